/*
 * Wires a MerchantSearchActivity to its layout. Seven required views are looked up in the source,
 * cast to their field types and stored on the target. The back and search views also get debounced
 * click listeners that forward to the activity's single onClick, which switches on the view id.
 * unbind sets every bound field back to null.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class MerchantSearchActivity$$ViewBinder<T extends com.solsalio.android.activity.MerchantSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is missing, so the layout has to
    // contain all seven views.
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.searchbox, "field 'searchbox'");
    target.searchbox = finder.castView(view, R.id.searchbox, "field 'searchbox'");
    // Back and search are the only views with listeners, and both reach the same target.onClick.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Every field set in bind is cleared, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rl_gif = null;
    target.gv = null;
    target.searchbox = null;
    target.back = null;
    target.mainView = null;
    target.search = null;
    target.listview = null;
  }
}
