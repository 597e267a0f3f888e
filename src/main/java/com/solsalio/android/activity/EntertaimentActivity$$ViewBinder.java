/*
 * Wires an EntertaimentActivity instance to its layout and resources. bind looks up the search
 * button, the keyword box and the grid, routes search taps to the activity's onClick, and copies a
 * color, two pixel sizes and the title string into the activity. unbind clears just the three view
 * fields. Every view lookup is required, so the layout must already be set when bind runs.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class EntertaimentActivity$$ViewBinder<T extends com.solsalio.android.activity.EntertaimentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a failed lookup reports each
    // use of this view.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debounced listener passes taps on to target.onClick and ignores a repeat tap that
    // arrives before the first one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    // getDimensionPixelSize rounds the dimension to whole pixels for the int size fields.
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.entertaiment = res.getString(R.string.entertaiment);
  }

  @Override
  public void unbind(T target) {
    target.search = null;
    target.keyword = null;
    target.gv = null;
  }
}
