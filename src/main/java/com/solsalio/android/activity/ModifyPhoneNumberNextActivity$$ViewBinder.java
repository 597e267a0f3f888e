/*
 * Wires ModifyPhoneNumberNextActivity's annotated fields to its layout and resources. bind finds
 * each required view by id, casts it to the field's type, and sends the code button's clicks to
 * the activity's onClick. It then reads the color, the title bar sizes and the strings. unbind
 * clears only the view fields.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class ModifyPhoneNumberNextActivity$$ViewBinder<T extends com.solsalio.android.activity.ModifyPhoneNumberNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the message names the
    // field, so the layout and the field must agree.
    view = finder.findRequiredView(source, R.id.authCode, "field 'authCode'");
    target.authCode = (EditText) finder.castView(view, R.id.authCode, "field 'authCode'");
    view = finder.findRequiredView(source, R.id.newPhoneNumber, "field 'newPhoneNumber'");
    target.newPhoneNumber = (EditText) finder.castView(view, R.id.newPhoneNumber, "field 'newPhoneNumber'");
    view = finder.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCode' and method 'onClick'");
    target.getAuthCode = (Button) finder.castView(view, R.id.getAuthCode, "field 'getAuthCode'");
    // Clicks pass through ButterKnife's debouncing listener before reaching target.onClick, so a
    // quick repeat tap is dropped instead of sending a second request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Resources come from the context of source and are read once at bind time, so later resource
    // changes don't reach these fields until bind runs again.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.confirm = res.getString(R.string.confirm);
    target.modifyphonenumber = res.getString(R.string.modifyphonenumber);
  }

  /**
   * The color, size and string fields keep their values; only view references are nulled.
   */
  @Override public void unbind(T target) {
    target.authCode = null;
    target.newPhoneNumber = null;
    target.getAuthCode = null;
  }
}
