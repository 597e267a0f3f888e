/*
 * Wires the fragment's six view fields to views found by id in the inflated layout, and routes
 * clicks on the cancel and delete buttons to the fragment's onClick. unbind sets the same fields
 * back to null, which lets the fragment's late network callbacks tell that its views are gone.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class CollectionPurchaseFragment$$ViewBinder<T extends com.solsalio.android.fragment.CollectionPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the view tree, so every id bound here
    // must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = finder.castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // delete sends one delete request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
  }

  /**
   * Clears exactly the fields set in bind, so code that checks them for null after teardown sees
   * null.
   */
  @Override public void unbind(T target) {
    target.empty_order = null;
    target.gifloading = null;
    target.delete = null;
    target.xListview = null;
    target.cancel = null;
    target.rl_gif = null;
  }
}
