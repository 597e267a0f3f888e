/*
 * Generated ButterKnife binder for AccommodationActivity. bind finds each required view by id,
 * casts it into the matching target field and routes clicks on the search view to target.onClick.
 * It also loads the title bar color, sizes and text from resources. unbind clears only the three
 * view fields.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class AccommodationActivity$$ViewBinder<T extends AccommodationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debouncing listener drops repeat clicks until the main thread has run again after the
    // first one, so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.accommodation = res.getString(R.string.accommodation);
  }

  /**
   * Resource-derived fields stay as they are; only the view references are released.
   */
  @Override public void unbind(T target) {
    target.keyword = null;
    target.gv = null;
    target.search = null;
  }
}
