/*
 * Stores the text input on the target and forwards the delete icon's clicks to the target's
 * onClick. unbind clears only the input. The delete icon has no field, and its listener stays on
 * the view.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the input field of ModifyUserInfoActivity and its delete click.
 */
public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_inputtext, "field 'input'");
    target.input = finder.castView(view, R.id.et_inputtext, "field 'input'");
    view = finder.findRequiredView(source, R.id.icon_delete, "method 'onClick'");
    // Clicks pass through DebouncingOnClickListener, so a fast double tap on the delete icon
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.input = null;
  }
}
