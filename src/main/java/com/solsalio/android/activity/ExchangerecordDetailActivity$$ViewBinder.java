/*
 * Stores the list view on the target, then reads the title bar colour, height, font size and title
 * text from the source's context resources. unbind clears only the list, because the other values
 * are plain numbers and strings that hold no view.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the list and the title bar resources.
 */
public class ExchangerecordDetailActivity$$ViewBinder<T extends ExchangerecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.listview, "field 'xListView'");
    // Resources come from the source's context, so the values follow that context's configuration.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.exchangerecord = res.getString(R.string.exchangerecord);
  }

  @Override public void unbind(T target) {
    target.xListView = null;
  }
}
