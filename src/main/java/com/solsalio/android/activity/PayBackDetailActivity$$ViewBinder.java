/*
 * Wires a PayBackDetailActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by id and casts it into the matching field on the target, and it attaches a click
 * handler to the view-process button. It then copies one color, two pixel sizes and one string
 * from resources into fields. unbind clears only the view fields and leaves the resource values in
 * place. bind must run after the layout is set, because every lookup is required.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class PayBackDetailActivity$$ViewBinder<T extends PayBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a missing id throws instead of leaving the field null;
    // the quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.orderAmmount, "field 'orderAmmount'");
    target.orderAmmount = finder.castView(view, R.id.orderAmmount, "field 'orderAmmount'");
    view = finder.findRequiredView(source, R.id.payBackReson, "field 'payBackReson'");
    target.payBackReson = finder.castView(view, R.id.payBackReson, "field 'payBackReson'");
    view = finder.findRequiredView(source, R.id.orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.liangpiaoPrice, "field 'liangpiaoPrice'");
    target.liangpiaoPrice = finder.castView(view, R.id.liangpiaoPrice, "field 'liangpiaoPrice'");
    view = finder.findRequiredView(source, R.id.viewprocess, "field 'viewprocess' and method 'onClick'");
    target.viewprocess = finder.castView(view, R.id.viewprocess, "field 'viewprocess'");
    // DebouncingOnClickListener ignores rapid repeat taps and forwards one tap at a time to the
    // activity's onClick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderDate, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.orderDate, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.payBackPrice, "field 'payBackPrice'");
    target.payBackPrice = finder.castView(view, R.id.payBackPrice, "field 'payBackPrice'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.payBackStatus, "field 'payBackStatus'");
    target.payBackStatus = finder.castView(view, R.id.payBackStatus, "field 'payBackStatus'");
    view = finder.findRequiredView(source, R.id.orderTotalPrice, "field 'orderTotalPrice'");
    target.orderTotalPrice = finder.castView(view, R.id.orderTotalPrice, "field 'orderTotalPrice'");
    // Resources come from the context of the source object, which is the activity itself when
    // bound with ButterKnife.bind(this).
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    // getDimensionPixelSize converts the dimension to whole pixels, so these two fields hold
    // pixels, not dp.
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.paybackDetail = res.getString(R.string.paybackDetail);
  }

  /**
   * Only the view references are nulled here; the int and String resource fields keep the values
   * set in bind.
   */
  @Override public void unbind(T target) {
    target.orderAmmount = null;
    target.payBackReson = null;
    target.orderName = null;
    target.liangpiaoPrice = null;
    target.viewprocess = null;
    target.orderDate = null;
    target.payBackPrice = null;
    target.orderPrice = null;
    target.payBackStatus = null;
    target.orderTotalPrice = null;
  }
}
