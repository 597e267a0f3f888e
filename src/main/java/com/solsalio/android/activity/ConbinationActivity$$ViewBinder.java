/*
 * Wires a ConbinationActivity instance to its layout and resources. bind looks up the grid, the
 * search button and the keyword box, hooks the search button to the activity's onClick, and copies
 * one color, two pixel sizes and one string into the activity's fields. unbind later clears only
 * the three view fields and leaves the resource values in place. Each view is required, so bind
 * must run after the layout holding them has been set.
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

public class ConbinationActivity$$ViewBinder<T extends com.solsalio.android.activity.ConbinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    // The description names both the field and the click method, so a failed lookup reports every
    // use of this view.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debounced listener forwards to target.onClick and drops a repeat tap that arrives before
    // the first one has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    // getDimensionPixelSize rounds the dimension to whole pixels, giving the int fields the
    // activity expects.
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.conbination = res.getString(R.string.conbination);
  }

  @Override
  public void unbind(T target) {
    target.gv = null;
    target.search = null;
    target.keyword = null;
  }
}
