/*
 * Binds the seven views of IndextSearchActivity's layout to the activity's fields by resource id,
 * and clears them again on unbind. bind looks each view up in the source with findRequiredView,
 * which fails with the quoted description when a view is absent. It then casts the view to the
 * field's type, and for back and search it also attaches a debouncing listener that forwards the
 * click to the activity's onClick.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class IndextSearchActivity$$ViewBinder<T extends com.solsalio.android.activity.IndextSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // One onClick receives the clicks from both back and search and tells them apart by view id,
    // so each listener passes the clicked view through unchanged.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.searchbox, "field 'searchbox'");
    target.searchbox = finder.castView(view, R.id.searchbox, "field 'searchbox'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
  }

  /**
   * Nulls every field that bind set; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.gv = null;
    target.back = null;
    target.searchbox = null;
    target.rl_gif = null;
    target.search = null;
    target.listview = null;
    target.mainView = null;
  }
}
