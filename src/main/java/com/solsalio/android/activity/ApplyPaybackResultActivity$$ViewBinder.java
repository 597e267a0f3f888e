package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the refund detail button and its click, then reads the title bar resources.
 */
public class ApplyPaybackResultActivity$$ViewBinder<T extends ApplyPaybackResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewdetail, "field 'viewdetail' and method 'onClick'");
    target.viewdetail = finder.castView(view, R.id.viewdetail, "field 'viewdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.paybackresult = res.getString(R.string.paybackresult);
  }

  @Override public void unbind(T target) {
    target.viewdetail = null;
  }
}
