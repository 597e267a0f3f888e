/*
 * Finds the RadioGroup tab bar and the ViewPager of an OrderActivity's layout and stores them in
 * its fields. unbind drops both.
 */
package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the tab bar and the pager of OrderActivity.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the field name used in the error when the view is missing.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.viewPager = null;
  }
}
