/*
 * Binds AdviseActivity's three text views plus its title bar colour, sizes and title string. bind
 * must run after the content view is set, and unbind clears only the view references. The
 * advise_feedback string is stored in the field named message_setting.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class AdviseActivity$$ViewBinder<T extends AdviseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inputTextCount, "field 'inputTextCount'");
    target.inputTextCount = finder.castView(view, R.id.inputTextCount, "field 'inputTextCount'");
    view = finder.findRequiredView(source, R.id.advise, "field 'advise'");
    target.advise = finder.castView(view, R.id.advise, "field 'advise'");
    view = finder.findRequiredView(source, R.id.maxTextCount, "field 'maxTextCount'");
    target.maxTextCount = finder.castView(view, R.id.maxTextCount, "field 'maxTextCount'");
    // Resource values are read through the source's context and are not cleared by unbind.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.message_setting = res.getString(R.string.advise_feedback);
  }

  @Override public void unbind(T target) {
    target.inputTextCount = null;
    target.advise = null;
    target.maxTextCount = null;
  }
}
