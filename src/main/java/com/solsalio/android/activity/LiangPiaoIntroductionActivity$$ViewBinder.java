/*
 * Stores the WebView on the target and reads its title bar colour, height, font size and title
 * text from resources. unbind clears only the WebView, the one field that holds a view.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the rules page's WebView and the title bar resources.
 */
public class LiangPiaoIntroductionActivity$$ViewBinder<T extends LiangPiaoIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // castView casts to the field's declared type. A webview id bound to another view class fails
    // here rather than later.
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.liangpiao_help = res.getString(R.string.liangpiao_help);
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
