/*
 * Binds a ModifyPasswordActivity for ButterKnife. bind looks up the three required EditText views
 * by id and casts them into the target's fields. It then reads a color, two pixel sizes and two
 * strings from the resources of the source's context. unbind clears only the three view fields and
 * leaves the resource values set.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, findRequiredView throws, and the description string names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.currentPwd, "field 'currentPwd'");
    target.currentPwd = finder.castView(view, R.id.currentPwd, "field 'currentPwd'");
    view = finder.findRequiredView(source, R.id.newPwd, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.newPwd, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.newPwdConfirm, "field 'newPwdConfirm'");
    target.newPwdConfirm = finder.castView(view, R.id.newPwdConfirm, "field 'newPwdConfirm'");
    // These resource values do not depend on the views, so they are read once per bind, after the
    // lookups.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.modifyPassword = res.getString(R.string.modifyPassword);
    target.confirm = res.getString(R.string.confirm);
  }

  @Override public void unbind(T target) {
    target.currentPwd = null;
    target.newPwd = null;
    target.newPwdConfirm = null;
  }
}
