/*
 * Connects the recharge screen's views and resources to an AccountRechargeActivity. bind looks up
 * each required view by id, casts it into the matching field, and attaches listeners that forward
 * events to the activity's own handler methods. unbind clears the view fields again. The colour,
 * the two pixel sizes and the string are read once from the context's Resources, and unbind leaves
 * them in place.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * The type parameter lets the same binder fill any subclass of AccountRechargeActivity.
 */
public class AccountRechargeActivity$$ViewBinder<T extends AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.moneyAmmout, "field 'moneyAmmout'");
    target.moneyAmmout = finder.castView(view, R.id.moneyAmmout, "field 'moneyAmmout'");
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rb_wechat' and method 'onCheckedChanged'");
    target.rb_wechat = finder.castView(view, R.id.rb_wechat, "field 'rb_wechat'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // All three radio buttons forward to the same activity method, which tells them apart by
        // the button's id.
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_unionpay, "field 'rb_unionpay' and method 'onCheckedChanged'");
    target.rb_unionpay = finder.castView(view, R.id.rb_unionpay, "field 'rb_unionpay'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rb_alipay' and method 'onCheckedChanged'");
    target.rb_alipay = finder.castView(view, R.id.rb_alipay, "field 'rb_alipay'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onClick'");
    target.nextStep = finder.castView(view, R.id.nextStep, "field 'nextStep'");
    // The debouncing listener filters taps that arrive in quick succession before forwarding one
    // to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Resources come from the source's context, so they match the activity's current
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.accountrecharge = res.getString(R.string.accountrecharge);
  }

  /**
   * Only view references are cleared, while the resource-backed fields keep their values.
   */
  @Override public void unbind(T target) {
    target.moneyAmmout = null;
    target.rb_wechat = null;
    target.rb_unionpay = null;
    target.rb_alipay = null;
    target.nextStep = null;
  }
}
