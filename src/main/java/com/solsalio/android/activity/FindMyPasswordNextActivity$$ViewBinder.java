/*
 * Stores both password fields on the target and reads the title bar colour, height, font size and
 * title text from resources. unbind clears only the two view fields and leaves the resource values
 * in place.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the two new password fields and the title bar resources.
 */
public class FindMyPasswordNextActivity$$ViewBinder<T extends FindMyPasswordNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if either password id is missing from the layout, so both fields are
    // non-null after bind.
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.passwordConfirm, "field 'passwordConfirm'");
    target.passwordConfirm = finder.castView(view, R.id.passwordConfirm, "field 'passwordConfirm'");
    // These values are read after the views are bound and are independent of them.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.findpassword = res.getString(R.string.findpassword);
  }

  @Override public void unbind(T target) {
    target.password = null;
    target.passwordConfirm = null;
  }
}
