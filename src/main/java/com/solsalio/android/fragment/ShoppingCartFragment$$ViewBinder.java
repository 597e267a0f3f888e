/*
 * Attaches the views of a ShoppingCartFragment's inflated layout to its fields, routes clicks on
 * its two buttons to the fragment's onclick method, and clears those fields again on unbind. The
 * bind method looks each view up by resource id and casts it to its field's type. The fragment
 * reaches this class through ButterKnife.bind in onCreateView.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or wrong view type makes ButterKnife throw. The
   * quoted string names the field and method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    // The same view fills the field and gets the listener. DebouncingOnClickListener drops a click
    // that follows another too closely, so a quick double tap calls onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_shopingcart, "field 'empty_shopingcart'");
    target.empty_shopingcart = finder.castView(view, R.id.empty_shopingcart, "field 'empty_shopingcart'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.expandlistview, "field 'expandlistview'");
    target.expandlistview = finder.castView(view, R.id.expandlistview, "field 'expandlistview'");
  }

  /**
   * Nulls all six bound fields, which the fragment's null check on btn_mycollection relies on.
   */
  @Override public void unbind(T target) {
    target.gifloading = null;
    target.btn_mycollection = null;
    target.btn_goshoping = null;
    target.empty_shopingcart = null;
    target.rl_gif = null;
    target.expandlistview = null;
  }
}
