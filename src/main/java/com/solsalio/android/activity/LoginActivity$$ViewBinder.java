/*
 * Wires a LoginActivity to its layout and resources. Each required view is looked up in the
 * source, cast to its field's type and stored on the target. The forget-password and login views
 * also get click listeners that forward to the activity's one onClick method, which tells them
 * apart by view id. A colour, two pixel sizes and a string are then read from the source's
 * resources. unbind clears only the four view fields, and the resource values stay set.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class LoginActivity$$ViewBinder<T extends com.solsalio.android.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field and method, when the id is absent from the
    // source, so a layout without this view cannot be bound.
    view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forgetPassword, "field 'forgetPassword'");
    // The debouncing base class drops rapid repeat clicks, and both listeners call the same
    // target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login, "field 'bt_login' and method 'onClick'");
    target.bt_login = finder.castView(view, R.id.login, "field 'bt_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    // Resources come from the source's context, so colour, dimensions and string are resolved for
    // the current configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.login = res.getString(R.string.login);
  }

  /**
   * Only view references are released here, and the primitive and string resource fields keep
   * their values.
   */
  @Override public void unbind(T target) {
    target.forgetPassword = null;
    target.bt_login = null;
    target.password = null;
    target.phoneNumber = null;
  }
}
