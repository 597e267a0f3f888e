/*
 * Connects an order row's views to the fields of AllOrderAdapter.ViewHolder and releases them
 * again. bind fills fourteen fields, one for each view id in the row layout: it looks each view up
 * in the source with findRequiredView and then casts it to the field's declared type with
 * castView. unbind sets the same fourteen fields back to null, so the holder no longer refers to
 * the row's views.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * ButterKnife finds this class by the holder's class name with the $$ViewBinder suffix. So
 * ButterKnife.bind(this, view) in the holder's constructor runs bind here, with the row view as
 * source.
 */
public class AllOrderAdapter$ViewHolder$$ViewBinder<T extends AllOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from the source view, or its view is not of
   * the field's type, ButterKnife throws and the quoted description names the field in the
   * message. The row layout must therefore contain all fourteen ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderTotalMoney, "field 'orderTotalMoney'");
    target.orderTotalMoney = (TextView) finder.castView(view, R.id.orderTotalMoney, "field 'orderTotalMoney'");
    view = finder.findRequiredView(source, R.id.orderMerchantName, "field 'orderMerchantName'");
    target.orderMerchantName = (TextView) finder.castView(view, R.id.orderMerchantName, "field 'orderMerchantName'");
    view = finder.findRequiredView(source, R.id.ll_notConsume, "field 'll_notConsume'");
    target.ll_notConsume = (LinearLayout) finder.castView(view, R.id.ll_notConsume, "field 'll_notConsume'");
    view = finder.findRequiredView(source, R.id.orderDate, "field 'orderDate'");
    target.orderDate = (TextView) finder.castView(view, R.id.orderDate, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.instanceUse, "field 'instanceUse'");
    target.instanceUse = (Button) finder.castView(view, R.id.instanceUse, "field 'instanceUse'");
    view = finder.findRequiredView(source, R.id.instanceRemark, "field 'instanceRemark'");
    target.instanceRemark = (Button) finder.castView(view, R.id.instanceRemark, "field 'instanceRemark'");
    view = finder.findRequiredView(source, R.id.viewDetail, "field 'viewDetail'");
    target.viewDetail = (Button) finder.castView(view, R.id.viewDetail, "field 'viewDetail'");
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = (TextView) finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = (TextView) finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = (TextView) finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.instancePayBack, "field 'instancePayBack'");
    target.instancePayBack = (Button) finder.castView(view, R.id.instancePayBack, "field 'instancePayBack'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrow_right'");
    target.arrow_right = (RelativeLayout) finder.castView(view, R.id.arrow_right, "field 'arrow_right'");
    view = finder.findRequiredView(source, R.id.instancePay, "field 'instancePay'");
    target.instancePay = (Button) finder.castView(view, R.id.instancePay, "field 'instancePay'");
    view = finder.findRequiredView(source, R.id.orderImage, "field 'orderImage'");
    target.orderImage = (ImageView) finder.castView(view, R.id.orderImage, "field 'orderImage'");
  }

  /**
   * Clears the same fourteen fields that bind fills, so adding a view to the holder means adding a
   * line to both methods.
   */
  @Override public void unbind(T target) {
    target.orderTotalMoney = null;
    target.orderMerchantName = null;
    target.ll_notConsume = null;
    target.orderDate = null;
    target.instanceUse = null;
    target.instanceRemark = null;
    target.viewDetail = null;
    target.orderStatus = null;
    target.orderId = null;
    target.orderAmount = null;
    target.instancePayBack = null;
    target.arrow_right = null;
    target.instancePay = null;
    target.orderImage = null;
  }
}
