/*
 * Wires a MerchantProjectFragment to its layout. bind finds each required view by id in the
 * source, casts it to the type of the matching fragment field and stores it there. For the clear
 * and gotoShopingCart views it also installs click listeners that forward to the fragment's
 * onClick. unbind sets the same seven fields back to null, and the fragment's response callbacks
 * test those fields to tell that its view is gone. The fragment pairs the two calls through
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;
import com.solsalio.android.widget.listview.PinnedHeaderListView;

public class MerchantProjectFragment$$ViewBinder<T extends MerchantProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error ButterKnife raises when the id is missing or the
    // view has the wrong type, so a required view is never left null here.
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.gotoShopingCart, "field 'gotoShopingCart' and method 'onClick'");
    target.gotoShopingCart = finder.castView(view, R.id.gotoShopingCart, "field 'gotoShopingCart'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap reaches onClick once.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.left_listview, "field 'leftListview'");
    target.leftListview = finder.castView(view, R.id.left_listview, "field 'leftListview'");
    // Both click listeners call the same onClick, which tells the two buttons apart by view id.
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field name differs from the id: the view with id pinnedListView fills rightListview.
    view = finder.findRequiredView(source, R.id.pinnedListView, "field 'rightListview'");
    target.rightListview = finder.castView(view, R.id.pinnedListView, "field 'rightListview'");
  }

  /**
   * Only the references are cleared and the views are left as they are, so the fragment can keep
   * its inflated layout and bind it again later.
   */
  @Override public void unbind(T target) {
    target.rl_gif = null;
    target.gifloading = null;
    target.gotoShopingCart = null;
    target.mainView = null;
    target.leftListview = null;
    target.clear = null;
    target.rightListview = null;
  }
}
