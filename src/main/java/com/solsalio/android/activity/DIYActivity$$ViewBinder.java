/*
 * Connects a DIYActivity to its layout. bind finds the required expandable list and fills the
 * title bar color, two pixel sizes and the title string from resources. unbind clears only the
 * list field and leaves the resource values set.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class DIYActivity$$ViewBinder<T extends com.solsalio.android.activity.DIYActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elistview, "field 'elistview'");
    target.elistview = finder.castView(view, R.id.elistview, "field 'elistview'");
    // Resource values are read through the context of the bound source, so bind needs a source
    // that has a context.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.div = res.getString(R.string.div);
  }

  @Override
  public void unbind(T target) {
    target.elistview = null;
  }
}
