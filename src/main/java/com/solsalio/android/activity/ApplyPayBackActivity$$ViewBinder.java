/*
 * Connects ApplyPayBackActivity's annotated fields and handlers to its layout and resources. bind
 * looks up each required view by id in the source, casts it into the matching field on the target,
 * and attaches listeners that call back into the activity. It then fills four resource fields from
 * the same context. unbind later clears only the view fields. bind must run after the layout is
 * set and before the activity reads any of these fields.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Type parameter T lets the same binder fill ApplyPayBackActivity or any subclass of it, writing
 * straight into its package-visible fields.
 */
public class ApplyPayBackActivity$$ViewBinder<T extends ApplyPayBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the order they are written here, not field order. The first id missing
   * from the layout makes findRequiredView fail, and the quoted description names the field or
   * method in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both stored in btn_payback and given the click listener, so the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.btn_payback, "field 'btn_payback' and method 'onClick'");
    target.btn_payback = finder.castView(view, R.id.btn_payback, "field 'btn_payback'");
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so one burst of taps on the
    // pay-back button reaches onClick once rather than sending several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    // All five reason boxes forward to the one target.onCheckedChanged, which tells them apart by
    // view id, so adding a reason box means binding it here and adding a case there.
    view = finder.findRequiredView(source, R.id.reson_type5, "field 'reson_type5' and method 'onCheckedChanged'");
    target.reson_type5 = finder.castView(view, R.id.reson_type5, "field 'reson_type5'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    view = finder.findRequiredView(source, R.id.orderAmmount, "field 'orderAmmount'");
    target.orderAmmount = finder.castView(view, R.id.orderAmmount, "field 'orderAmmount'");
    view = finder.findRequiredView(source, R.id.reson_type1, "field 'reson_type1' and method 'onCheckedChanged'");
    target.reson_type1 = finder.castView(view, R.id.reson_type1, "field 'reson_type1'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    view = finder.findRequiredView(source, R.id.orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.reson_type3, "field 'reson_type3' and method 'onCheckedChanged'");
    target.reson_type3 = finder.castView(view, R.id.reson_type3, "field 'reson_type3'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    view = finder.findRequiredView(source, R.id.reson_type2, "field 'reson_type2' and method 'onCheckedChanged'");
    target.reson_type2 = finder.castView(view, R.id.reson_type2, "field 'reson_type2'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.reson_type4, "field 'reson_type4' and method 'onCheckedChanged'");
    target.reson_type4 = finder.castView(view, R.id.reson_type4, "field 'reson_type4'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.onCheckedChanged(p0, p1);
          }
        });
    // Resources come from the source's context, after all views are bound. The activity's init
    // reads these values to style its title bar.
    Resources res = finder.getContext(source).getResources();
    // Colour and the two dimensions arrive as plain ints; getDimensionPixelSize converts the
    // dimension to whole pixels.
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.applypayback = res.getString(R.string.applypayback);
  }

  /**
   * Only view references are cleared; the colour, sizes and title string stay on the target.
   */
  @Override public void unbind(T target) {
    target.btn_payback = null;
    target.orderPrice = null;
    target.reson_type5 = null;
    target.orderAmmount = null;
    target.reson_type1 = null;
    target.orderName = null;
    target.reson_type3 = null;
    target.reson_type2 = null;
    target.orderId = null;
    target.reson_type4 = null;
  }
}
