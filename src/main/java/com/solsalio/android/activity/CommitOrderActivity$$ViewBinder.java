/*
 * Each view is looked up by id in the source, cast to its field's type and stored on the target.
 * The two checkable views and the two clickable views get listeners that all forward to the
 * target's one onCheckedChanged or one onClick, which then tell the views apart by id. bind must
 * run before the activity reads any of these fields. unbind clears the same ten fields and leaves
 * the listeners on the views.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the order, price and payment views of CommitOrderActivity, its checked changes and its clicks.
 */
public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not in the layout instead of returning null. The quoted
   * third argument names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.discountPrice, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.discountPrice, "field 'discountPrice'");
    // cb_account is both a field and a listener source, so the one view found here is cast into
    // the field and also gets the checked listener.
    view = finder.findRequiredView(source, R.id.cb_account, "field 'cb_account' and method 'onCheckedChanged'");
    target.cb_account = finder.castView(view, R.id.cb_account, "field 'cb_account'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // The button and state pass straight through. The target switches on the button's id, so
        // cb_account and isshowpwd share one handler.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0,p1);
        }
      });
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.ll_account, "field 'll_account'");
    target.ll_account = finder.castView(view, R.id.ll_account, "field 'll_account'");
    view = finder.findRequiredView(source, R.id.needPayMoney, "field 'needPayMoney'");
    target.needPayMoney = finder.castView(view, R.id.needPayMoney, "field 'needPayMoney'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay'");
    target.rb_alipay = finder.castView(view, R.id.rb_alipay, "field 'rb_alipay'");
    view = finder.findRequiredView(source, R.id.needPay, "field 'needPay'");
    target.needPay = finder.castView(view, R.id.needPay, "field 'needPay'");
    // isshowpwd has no field, so the activity reaches it only as the button passed into
    // onCheckedChanged.
    view = finder.findRequiredView(source, R.id.isshowpwd, "method 'onCheckedChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0,p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_liangpiao, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread runs a queued
    // re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; isshowpwd, rl_liangpiao and confirmPay were never stored on the
   * target.
   */
  @Override public void unbind(T target) {
    target.orderName = null;
    target.totalPrice = null;
    target.discountPrice = null;
    target.cb_account = null;
    target.balance = null;
    target.ll_account = null;
    target.needPayMoney = null;
    target.password = null;
    target.rb_alipay = null;
    target.needPay = null;
  }
}
