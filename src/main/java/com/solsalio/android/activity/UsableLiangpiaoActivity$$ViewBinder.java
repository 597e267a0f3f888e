/*
 * Binds a UsableLiangpiaoActivity. bind fetches the required list view and loads the title bar
 * color, height, font size and title string from resources. unbind clears only the list view
 * reference. No click handlers are attached.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class UsableLiangpiaoActivity$$ViewBinder<T extends UsableLiangpiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    // getDimensionPixelSize turns the dimension into whole pixels. These pixel values become the
    // title bar's layout height and its text size.
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.myliangpiao = res.getString(R.string.myliangpiao);
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
