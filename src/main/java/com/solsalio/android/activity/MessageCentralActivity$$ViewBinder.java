/*
 * Stores the message list, the loading GIF view and its container on the target. It also reads the
 * title bar colour, height, font size, title text and the clear text from resources. unbind clears
 * only the three view fields. The strings and numbers stay, because they hold no view.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the message list, the loading overlay and the title bar resources.
 */
public class MessageCentralActivity$$ViewBinder<T extends MessageCentralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The field gifloading is bound to the id gifLoading; the field and the id differ in case, and
    // both must stay as they are.
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    // Both the title and the clear label come from resources, so they follow the context's locale.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.messagecentral = res.getString(R.string.messagecentral);
    target.clear = res.getString(R.string.clear);
  }

  /**
   * Only the three view fields are cleared; the resource values stay on the target.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.gifloading = null;
    target.rl_gif = null;
  }
}
