/*
 * Wires NetWorkCheckActivity for ButterKnife. bind finds the checkNetWork button in the source,
 * stores it in the target and routes its clicks to target.onClick. It then copies the title bar
 * color, two pixel sizes and the title string from resources into the target's fields. unbind
 * clears only the button reference; the resource values stay.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class NetWorkCheckActivity$$ViewBinder<T extends com.solsalio.android.activity.NetWorkCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkNetWork, "field 'checkNetWork' and method 'onClick'");
    target.checkNetWork = finder.castView(view, R.id.checkNetWork, "field 'checkNetWork'");
    // The debouncing listener suppresses clicks that follow too closely, so rapid repeated taps do
    // not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.network_check = res.getString(R.string.network_check);
  }

  @Override public void unbind(T target) {
    target.checkNetWork = null;
  }
}
