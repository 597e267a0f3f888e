/*
 * Binds the views, click handling and resource values used by MyScoreActivity. bind finds nine
 * required views and casts each onto the target's field. Five of them (gain, introduce,
 * more_incomeandexpenses, more_exchangerecord and consume) also get a listener that forwards
 * clicks to the target's single onClick method. Finally it reads a colour, two pixel sizes and the
 * title string from resources. unbind nulls the nine view fields but does not detach the
 * listeners.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class MyScoreActivity$$ViewBinder<T extends com.solsalio.android.activity.MyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.scoreAmmount, "field 'scoreAmmount'");
    target.scoreAmmount = finder.castView(view, R.id.scoreAmmount, "field 'scoreAmmount'");
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = finder.findRequiredView(source, R.id.gain, "field 'gain' and method 'onClick'");
    target.gain = finder.castView(view, R.id.gain, "field 'gain'");
    // ButterKnife's DebouncingOnClickListener suppresses a rapid second click, so a double tap
    // does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same onClick, which decides what to do by switching on the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onClick'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.mainView, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.more_incomeandexpenses, "field 'more_incomeandexpenses' and method 'onClick'");
    target.more_incomeandexpenses = finder.castView(view, R.id.more_incomeandexpenses, "field 'more_incomeandexpenses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_exchangerecord, "field 'more_exchangerecord' and method 'onClick'");
    target.more_exchangerecord = finder.castView(view, R.id.more_exchangerecord, "field 'more_exchangerecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.consume, "field 'consume' and method 'onClick'");
    target.consume = finder.castView(view, R.id.consume, "field 'consume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are read after all views are bound, using the Context taken from the source.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.myscore = res.getString(R.string.myscore);
  }

  /**
   * Only references are dropped; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rl_gif = null;
    target.scoreAmmount = null;
    target.gain = null;
    target.introduce = null;
    target.mainView = null;
    target.gifloading = null;
    target.more_incomeandexpenses = null;
    target.more_exchangerecord = null;
    target.consume = null;
  }
}
