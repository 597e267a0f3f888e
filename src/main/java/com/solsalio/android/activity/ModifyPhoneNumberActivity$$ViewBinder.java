/*
 * Stores the current phone number view on the target and reads the title bar colour, height, font
 * size, title text and next-step label from resources. unbind clears only the view field.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the current phone number field and the title bar resources.
 */
public class ModifyPhoneNumberActivity$$ViewBinder<T extends ModifyPhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so currentPhoneNumber is non-null after bind.
    view = finder.findRequiredView(source, R.id.currentPhoneNumber, "field 'currentPhoneNumber'");
    target.currentPhoneNumber = finder.castView(view, R.id.currentPhoneNumber, "field 'currentPhoneNumber'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.modifyphonenumber = res.getString(R.string.modifyphonenumber);
    // The next-step label is read along with the title bar values.
    target.nextstep = res.getString(R.string.nextstep);
  }

  @Override public void unbind(T target) {
    target.currentPhoneNumber = null;
  }
}
