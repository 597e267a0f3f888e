/*
 * Binds the views and resource values that MyAllLiangpiaoActivity reads from its annotated fields.
 * bind looks up six required views by id and casts each onto the matching field of the target. It
 * then reads a colour, two pixel sizes and a title string from the source's resources. unbind
 * clears only the six view fields and leaves the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class MyAllLiangpiaoActivity$$ViewBinder<T extends com.solsalio.android.activity.MyAllLiangpiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.listview, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.listview, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.empty_liangpiao, "field 'empty_liangpiao'");
    target.empty_liangpiao = finder.castView(view, R.id.empty_liangpiao, "field 'empty_liangpiao'");
    view = finder.findRequiredView(source, R.id.ll_userguide, "field 'll_userguide'");
    target.ll_userguide = finder.castView(view, R.id.ll_userguide, "field 'll_userguide'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    // The Context comes from the same source the views were found in, so resources resolve against
    // that activity's configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.myliangpiao = res.getString(R.string.myliangpiao);
  }

  /**
   * The primitives and the String are not reset, because they hold no reference to the view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.gifloading = null;
    target.mainView = null;
    target.empty_liangpiao = null;
    target.ll_userguide = null;
    target.rl_gif = null;
  }
}
