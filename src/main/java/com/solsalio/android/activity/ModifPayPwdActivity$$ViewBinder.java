/*
 * Fills ModifPayPwdActivity's annotated fields when ButterKnife.bind runs on it. Each of the two
 * rows is looked up as a required view, cast into its field, and given a debouncing listener that
 * forwards to target.onClick, which switches on the view id. The bound color, pixel dimensions and
 * title string are then read from the context's resources. unbind clears only the two view fields.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class ModifPayPwdActivity$$ViewBinder<T extends ModifPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is missing from the layout. The description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_findmypay, "field 'rl_findmypay' and method 'onClick'");
    target.rl_findmypay = finder.castView(view, R.id.rl_findmypay, "field 'rl_findmypay'");
    // DebouncingOnClickListener ignores quick repeated taps, which keeps a double tap from
    // starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_updatemypay, "field 'rl_updatemypay' and method 'onClick'");
    target.rl_updatemypay = finder.castView(view, R.id.rl_updatemypay, "field 'rl_updatemypay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.paypassword = res.getString(R.string.paypassword);
  }

  /**
   * Only view references are cleared. The resource values copied into the target stay set.
   */
  @Override public void unbind(T target) {
    target.rl_findmypay = null;
    target.rl_updatemypay = null;
  }
}
