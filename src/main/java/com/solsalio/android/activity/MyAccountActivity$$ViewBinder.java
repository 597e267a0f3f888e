/*
 * Wires MyAccountActivity's annotated fields to its layout and resources. bind finds each required
 * view by id and casts it: the main container, the balance text, the recharge button, a GIF
 * loading view with its container, and the pull list. It sends recharge clicks to the activity's
 * onClick through ButterKnife's debouncing listener, then reads the color, title bar sizes and
 * title string. unbind nulls the six view fields and leaves the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.solsalio.android.R;

public class MyAccountActivity$$ViewBinder<T extends com.solsalio.android.activity.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.mainView = (RelativeLayout) finder.castView(view, R.id.mainView, "field 'mainView'");
    // The id and the field name differ: R.id.balance fills tv_balance, and the description uses
    // the field name, so a missing view is reported as 'tv_balance'.
    view = finder.findRequiredView(source, R.id.balance, "field 'tv_balance'");
    target.tv_balance = (TextView) finder.castView(view, R.id.balance, "field 'tv_balance'");
    // The description names both the field and onClick, because this one view supplies the button
    // field and the click binding.
    view = finder.findRequiredView(source, R.id.immeditelyRecharge, "field 'immeditelyRecharge' and method 'onClick'");
    target.immeditelyRecharge = (Button) finder.castView(view, R.id.immeditelyRecharge, "field 'immeditelyRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = (GifView) finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = (RelativeLayout) finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    // R.id.listview is cast to XListView, so the layout must declare that class there or the cast
    // fails during bind.
    view = finder.findRequiredView(source, R.id.listview, "field 'xListView'");
    target.xListView = (XListView) finder.castView(view, R.id.listview, "field 'xListView'");
    // The resource values are read once from the context of source and stored in plain fields.
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.myaacount = res.getString(R.string.myaacount);
  }

  /**
   * Only views are released; bgColor, the sizes and the title keep their values after unbind.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.tv_balance = null;
    target.immeditelyRecharge = null;
    target.gifloading = null;
    target.rl_gif = null;
    target.xListView = null;
  }
}
