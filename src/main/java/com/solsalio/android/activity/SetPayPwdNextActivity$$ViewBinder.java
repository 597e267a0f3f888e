/*
 * Binds the screen for re-entering the pay password. bind looks up the confirmPwd grid, which must
 * exist in the layout, and loads the colour, title bar sizes and a string from the resources of
 * the source's context. unbind clears only the view field; the resource values stay on the target.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the confirming pay password grid and the title bar resources.
 */
public class SetPayPwdNextActivity$$ViewBinder<T extends SetPayPwdNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The required-view lookup fails at once if the layout has no confirmPwd. The description string
   * names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirmPwd, "field 'confirmPwd'");
    target.confirmPwd = finder.castView(view, R.id.confirmPwd, "field 'confirmPwd'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.setphonenumber = res.getString(R.string.setphonenumber);
  }

  /**
   * Only the view reference is dropped. The resource values are plain values that hold no view.
   */
  @Override public void unbind(T target) {
    target.confirmPwd = null;
  }
}
