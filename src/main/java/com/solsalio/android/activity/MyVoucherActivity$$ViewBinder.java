/*
 * Fills MyVoucherActivity's list field from its layout and its title-bar colour, height, font size
 * and title from resources. This is done when the activity binds.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the voucher list and the title bar resources.
 */
public class MyVoucherActivity$$ViewBinder<T extends MyVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the field in its message, when the layout has no R.id.listview.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // Resource values are read once per bind; they do not follow later configuration changes.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.myvoucher = res.getString(R.string.myvoucher);
  }

  /**
   * Only the view reference is cleared; the resource values stay in place.
   */
  @Override public void unbind(T target) {
    target.listview = null;
  }
}
