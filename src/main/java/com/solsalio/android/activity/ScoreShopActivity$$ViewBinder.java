/*
 * ButterKnife view binder that fills ScoreShopActivity's annotated fields. bind looks up the three
 * required views and reads the colour, the two dimensions and the title string from resources,
 * while unbind clears only the view fields.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class ScoreShopActivity$$ViewBinder<T extends com.solsalio.android.activity.ScoreShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so the layout
    // and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.listview, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.listview, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.scoreshop = res.getString(R.string.scoreshop);
  }

  @Override
  public void unbind(T target) {
    // Fields set from resources are left as they are, and only the view references are dropped.
    target.xListView = null;
    target.rl_gif = null;
    target.gifloading = null;
  }
}
