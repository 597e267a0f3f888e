/*
 * ButterKnife view binder for SetPayPwdActivity. bind finds the required password grid view and
 * reads the colour, dimensions and title string from resources, while unbind clears only the view.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class SetPayPwdActivity$$ViewBinder<T extends com.solsalio.android.activity.SetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Binding fails with the quoted field name if the layout has no pwd view.
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.setphonenumber = res.getString(R.string.setphonenumber);
  }

  @Override
  public void unbind(T target) {
    target.pwd = null;
  }
}
