/*
 * Fills ModifyMyPayPwdActivity's three password EditText fields and its title bar resources when
 * ButterKnife.bind runs. No click listeners are set here, because the activity wires its confirm
 * button itself. unbind clears only the three EditText references.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class ModifyMyPayPwdActivity$$ViewBinder<T extends ModifyMyPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is required, so a layout without one of these ids makes the bind fail with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.originalPassword, "field 'originalPassword'");
    target.originalPassword = finder.castView(view, R.id.originalPassword, "field 'originalPassword'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.confirmNewPassword, "field 'confirmNewPassword'");
    target.confirmNewPassword = finder.castView(view, R.id.confirmNewPassword, "field 'confirmNewPassword'");
    // Resources come from the context of the bound source. The dimensions are read as whole pixel
    // sizes.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.modifypaypassword = res.getString(R.string.modifypaypassword);
  }

  @Override public void unbind(T target) {
    target.originalPassword = null;
    target.newPassword = null;
    target.confirmNewPassword = null;
  }
}
