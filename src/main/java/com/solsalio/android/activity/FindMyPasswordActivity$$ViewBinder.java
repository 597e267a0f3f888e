/*
 * Fills FindMyPasswordActivity's annotated fields. bind looks up the three required views by id
 * and routes clicks on the authcode button through a debouncing listener to target.onClick. It
 * then copies a color, two pixel dimensions and a string from the context's resources into the
 * target.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class FindMyPasswordActivity$$ViewBinder<T extends FindMyPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.authcode, "field 'authcode' and method 'onClick'");
    target.authcode = finder.castView(view, R.id.authcode, "field 'authcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'et_authCode'");
    target.et_authCode = finder.castView(view, R.id.et_authCode, "field 'et_authCode'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.findpassword = res.getString(R.string.findpassword);
  }

  /**
   * Only the view fields are cleared; the resource values copied in bind stay set.
   */
  @Override public void unbind(T target) {
    target.authcode = null;
    target.phonenumber = null;
    target.et_authCode = null;
  }
}
