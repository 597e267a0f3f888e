/*
 * Performs ButterKnife's binding for ShopingCartActivity. It looks up each required view by ID in
 * the source, casts it into the matching target field, and forwards clicks on the two buttons to
 * target.onclick. It also reads the title bar color, dimension and string resources through the
 * source's context. unbind nulls the view fields, while the resource values stay set.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;

public class ShopingCartActivity$$ViewBinder<T extends com.solsalio.android.activity.ShopingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is not in the layout; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.expandlistview, "field 'expandlistview'");
    target.expandlistview = finder.castView(view, R.id.expandlistview, "field 'expandlistview'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.empty_shopingcart, "field 'empty_shopingcart'");
    target.empty_shopingcart = finder.castView(view, R.id.empty_shopingcart, "field 'empty_shopingcart'");
    // The description names both the field and the method because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    // DebouncingOnClickListener drops rapid repeat clicks; both buttons call the same onclick,
    // which tells them apart by view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    // The context comes from the source, so resources resolve against whatever is being bound.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    // getDimensionPixelSize converts the dimension into a whole number of pixels for the int
    // field.
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.shoppingcart = res.getString(R.string.shoppingcart);
  }

  /**
   * Only view references are cleared here; bgColor, titlebar_font_size, titlebar_height and
   * shoppingcart keep their values.
   */
  @Override public void unbind(T target) {
    target.expandlistview = null;
    target.mainView = null;
    target.empty_shopingcart = null;
    target.btn_goshoping = null;
    target.btn_mycollection = null;
    target.gifloading = null;
    target.rl_gif = null;
  }
}
