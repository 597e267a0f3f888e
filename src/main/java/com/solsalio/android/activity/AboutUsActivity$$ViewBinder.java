package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds AboutUsActivity's version text and contact row, then reads the title bar resources.
 */
public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.contactUs, "field 'contactUs'");
    target.contactUs = finder.castView(view, R.id.contactUs, "field 'contactUs'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.aboutus = res.getString(R.string.aboutus);
  }

  @Override public void unbind(T target) {
    target.versionName = null;
    target.contactUs = null;
  }
}
