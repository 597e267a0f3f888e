/*
 * Binds a PayHelpActivity to its layout. bind finds the required WebView and stores it in webview,
 * then reads the title bar color, height, font size and title string from resources. unbind clears
 * only webview.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class PayHelpActivity$$ViewBinder<T extends PayHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing webview id makes findRequiredView throw, with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.pay_help = res.getString(R.string.pay_help);
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
