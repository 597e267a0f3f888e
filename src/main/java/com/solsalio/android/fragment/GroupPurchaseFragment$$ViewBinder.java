/*
 * Connects GroupPurchaseFragment's annotated fields to the views of its inflated layout and wires
 * click handling, through ButterKnife's ViewBinder contract. bind looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target.
 * Five of those views also get a listener that forwards to target.onClick. unbind sets every field
 * that bind assigned back to null, so the fragment holds no views once its layout is gone. The
 * fragment's ButterKnife.bind call reaches bind, which must finish before any code reads these
 * fields.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ab.view.sliding.AbSlidingPlayView;
import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;
import com.solsalio.android.widget.gridview.GridViewPager;

public class GroupPurchaseFragment$$ViewBinder<T extends com.solsalio.android.fragment.GroupPurchaseFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife.bind, here the inflated fragment layout.
   * findRequiredView throws instead of returning null when an id is absent, and the quoted text
   * names the field in that error, so a layout missing any of these ids fails while binding rather
   * than later with a NullPointerException.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mAbSlidingPlayView, "field 'mSlidingPlayView'");
    // castView casts to the field's declared type, so a layout that gives this id a different
    // widget type fails here with a message naming the field instead of a bare ClassCastException.
    target.mSlidingPlayView = finder.castView(view, R.id.mAbSlidingPlayView, "field 'mSlidingPlayView'");
    view = finder.findRequiredView(source, R.id.pointone, "field 'pointone'");
    target.pointone = finder.castView(view, R.id.pointone, "field 'pointone'");
    view = finder.findRequiredView(source, R.id.tv_care_title_right, "field 'tv_care_title_right'");
    target.tv_care_title_right = finder.castView(view, R.id.tv_care_title_right, "field 'tv_care_title_right'");
    view = finder.findRequiredView(source, R.id.tv_care_price_left, "field 'tv_care_price_left'");
    target.tv_care_price_left = finder.castView(view, R.id.tv_care_price_left, "field 'tv_care_price_left'");
    view = finder.findRequiredView(source, R.id.tv_care_distance_right, "field 'tv_care_distance_right'");
    target.tv_care_distance_right = finder.castView(view, R.id.tv_care_distance_right, "field 'tv_care_distance_right'");
    view = finder.findRequiredView(source, R.id.tv_care_distance_left, "field 'tv_care_distance_left'");
    target.tv_care_distance_left = finder.castView(view, R.id.tv_care_distance_left, "field 'tv_care_distance_left'");
    // Views named in the fragment's @OnClick carry "and method onClick" in their lookup text, so a
    // missing id reports both the field and the handler that needed it.
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'onClick'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores clicks on every debounced view until a re-enable it
        // posts to the main thread has run, so a quick double tap reaches doClick once.
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passing the clicked view through lets the fragment's single onClick pick the action by
          // id; target is captured from bind, so the listener keeps calling the fragment it was
          // bound to.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_care_right, "field 'img_care_right'");
    target.img_care_right = finder.castView(view, R.id.img_care_right, "field 'img_care_right'");
    view = finder.findRequiredView(source, R.id.nav_sweep, "field 'nav_sweep' and method 'onClick'");
    target.nav_sweep = finder.castView(view, R.id.nav_sweep, "field 'nav_sweep'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_care_saleammout_right, "field 'tv_care_saleammout_right'");
    target.tv_care_saleammout_right = finder.castView(view, R.id.tv_care_saleammout_right, "field 'tv_care_saleammout_right'");
    view = finder.findRequiredView(source, R.id.tv_care_discountprice_left, "field 'tv_care_discountprice_left'");
    target.tv_care_discountprice_left = finder.castView(view, R.id.tv_care_discountprice_left, "field 'tv_care_discountprice_left'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
    view = finder.findRequiredView(source, R.id.tv_care_title_left, "field 'tv_care_title_left'");
    target.tv_care_title_left = finder.castView(view, R.id.tv_care_title_left, "field 'tv_care_title_left'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.tv_care_discountprice_right, "field 'tv_care_discountprice_right'");
    target.tv_care_discountprice_right = finder.castView(view, R.id.tv_care_discountprice_right, "field 'tv_care_discountprice_right'");
    // Ids and field names differ here and at gifLoading, childviewpager and mAbSlidingPlayView;
    // the message strings use the field name, which is what a failure reports.
    view = finder.findRequiredView(source, R.id.city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_care_content_left, "field 'tv_care_content_left'");
    target.tv_care_content_left = finder.castView(view, R.id.tv_care_content_left, "field 'tv_care_content_left'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.searchbox, "field 'searchbox' and method 'onClick'");
    target.searchbox = finder.castView(view, R.id.searchbox, "field 'searchbox'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_care_content_right, "field 'tv_care_content_right'");
    target.tv_care_content_right = finder.castView(view, R.id.tv_care_content_right, "field 'tv_care_content_right'");
    // Both sale_postion views get this forwarding listener too, but the fragment's onClick has no
    // case for them; after a successful data load the fragment replaces it with one that opens the
    // product detail.
    view = finder.findRequiredView(source, R.id.sale_postionone, "field 'sale_postionone' and method 'onClick'");
    target.sale_postionone = finder.castView(view, R.id.sale_postionone, "field 'sale_postionone'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_care_price_right, "field 'tv_care_price_right'");
    target.tv_care_price_right = finder.castView(view, R.id.tv_care_price_right, "field 'tv_care_price_right'");
    view = finder.findRequiredView(source, R.id.childviewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.childviewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.img_care_left, "field 'img_care_left'");
    target.img_care_left = finder.castView(view, R.id.img_care_left, "field 'img_care_left'");
    view = finder.findRequiredView(source, R.id.tv_care_saleammout_left, "field 'tv_care_saleammout_left'");
    target.tv_care_saleammout_left = finder.castView(view, R.id.tv_care_saleammout_left, "field 'tv_care_saleammout_left'");
    view = finder.findRequiredView(source, R.id.pointtwo, "field 'pointtwo'");
    target.pointtwo = finder.castView(view, R.id.pointtwo, "field 'pointtwo'");
    view = finder.findRequiredView(source, R.id.sale_postiontwo, "field 'sale_postiontwo' and method 'onClick'");
    target.sale_postiontwo = finder.castView(view, R.id.sale_postiontwo, "field 'sale_postiontwo'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mainView is bound last, but the order of lookups does not matter, because each one is
    // independent and writes only its own field.
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
  }

  /**
   * Clears every field bind assigned, in the same order, but leaves the click listeners on the
   * views. Code that may run after this, such as the fragment's location callback, must null-check
   * fields like tv_city.
   */
  @Override public void unbind(T target) {
    target.mSlidingPlayView = null;
    target.pointone = null;
    target.tv_care_title_right = null;
    target.tv_care_price_left = null;
    target.tv_care_distance_right = null;
    target.tv_care_distance_left = null;
    target.ll_location = null;
    target.img_care_right = null;
    target.nav_sweep = null;
    target.tv_care_saleammout_right = null;
    target.tv_care_discountprice_left = null;
    target.ll_point = null;
    target.tv_care_title_left = null;
    target.gifloading = null;
    target.tv_care_discountprice_right = null;
    target.tv_city = null;
    target.tv_care_content_left = null;
    target.listview = null;
    target.rl_gif = null;
    target.searchbox = null;
    target.tv_care_content_right = null;
    target.sale_postionone = null;
    target.tv_care_price_right = null;
    target.mViewPager = null;
    target.img_care_left = null;
    target.tv_care_saleammout_left = null;
    target.pointtwo = null;
    target.sale_postiontwo = null;
    target.mainView = null;
  }
}
