/*
 * Binds a PayBackProcessQueryActivity to its layout. bind finds the required call image, stores it
 * in the call field and routes its clicks through a debouncing listener to onClick. It then loads
 * the title bar color, two pixel sizes and the title string from resources. unbind clears only
 * call.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class PayBackProcessQueryActivity$$ViewBinder<T extends PayBackProcessQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    // The listener passes the tapped view along, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.paybackProcess = res.getString(R.string.paybackProcess);
  }

  @Override public void unbind(T target) {
    target.call = null;
  }
}
