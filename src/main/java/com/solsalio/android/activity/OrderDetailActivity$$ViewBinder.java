/*
 * Connects OrderDetailActivity's views and resources for ButterKnife. bind looks up fifteen views
 * by id in the source, casts each to its field type and stores it in the target. Six of them
 * (notConsume, goUse, viewDetail, instanceRemark, instancePay, payBack) also get a listener that
 * forwards the click to target.onClick, where a switch on the view id picks the action. The last
 * step copies the color, title bar sizes and title string from resources. unbind nulls all fifteen
 * view fields but leaves the resource values.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class OrderDetailActivity$$ViewBinder<T extends com.solsalio.android.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout the
    // source has inflated, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.notConsume, "field 'notConsume' and method 'onClick'");
    // castView casts the found view to the field's type, so the view class in the layout must
    // match; for example, notConsume must be a LinearLayout.
    target.notConsume = finder.castView(view, R.id.notConsume, "field 'notConsume'");
    // Each clickable view gets its own listener, and all of them end in the same onClick; the
    // activity tells them apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goUse, "field 'goUse' and method 'onClick'");
    target.goUse = finder.castView(view, R.id.goUse, "field 'goUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewDetail, "field 'viewDetail' and method 'onClick'");
    target.viewDetail = finder.castView(view, R.id.viewDetail, "field 'viewDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.merchantName, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.merchantName, "field 'merchantName'");
    // The id gifLoading maps to the field gifloading; the two names differ only in case, and the
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.instanceRemark, "field 'instanceRemark' and method 'onClick'");
    target.instanceRemark = finder.castView(view, R.id.instanceRemark, "field 'instanceRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.instancePay, "field 'instancePay' and method 'onClick'");
    target.instancePay = finder.castView(view, R.id.instancePay, "field 'instancePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalAccount, "field 'totalAccount'");
    target.totalAccount = finder.castView(view, R.id.totalAccount, "field 'totalAccount'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.payBack, "field 'payBack' and method 'onClick'");
    target.payBack = finder.castView(view, R.id.payBack, "field 'payBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources are read through the source's context after the views, so a missing view aborts
    // bind before any resource field is set.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.orderdetail = res.getString(R.string.orderdetail);
  }

  /**
   * Only view references are released. bgColor, the two sizes and orderdetail are plain values and
   * keep what bind stored.
   */
  @Override public void unbind(T target) {
    target.notConsume = null;
    target.goUse = null;
    target.viewDetail = null;
    target.listview = null;
    target.merchantName = null;
    target.gifloading = null;
    target.mainView = null;
    target.price = null;
    target.date = null;
    target.orderId = null;
    target.instanceRemark = null;
    target.instancePay = null;
    target.totalAccount = null;
    target.rl_gif = null;
    target.payBack = null;
  }
}
