/*
 * Binds SearchResultActivity's keyword box and DropDownMenu and routes clicks on the box and on
 * the search button to onClick. In that activity, either click opens the category's keyword
 * screen.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the search box with its clicks and the drop-down menu of SearchResultActivity.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The keyword box is both a field and a click target, so a single lookup serves both and the
    // description names both.
    view = finder.findRequiredView(source, R.id.keyword, "field 'keyword' and method 'onClick'");
    target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drop-down menu is only stored here; SearchResultActivity fills it after the filter
    // conditions arrive.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    // The search button needs no field, only its click.
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached; only the two fields are cleared.
   */
  @Override public void unbind(T target) {
    target.keyword = null;
    target.mDropDownMenu = null;
  }
}
