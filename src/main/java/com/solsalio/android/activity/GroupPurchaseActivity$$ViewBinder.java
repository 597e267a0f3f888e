/*
 * Reads the title bar colour, height, font size and title text into the target from the source
 * context's resources. Since no view is stored, unbind has nothing to clear.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * GroupPurchaseActivity binds no views; this reads its title bar resources.
 */
public class GroupPurchaseActivity$$ViewBinder<T extends GroupPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.allgroupchase = res.getString(R.string.allgroupchase);
  }

  /**
   * Nothing to release; the fields set in bind are numbers and a string.
   */
  @Override public void unbind(T target) {
  }
}
