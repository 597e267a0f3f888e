/*
 * Looks up each view the fragment's fields need in the given layout, casts it to the field's type
 * and stores it on the target. It also puts a debounced click listener on both buttons that
 * forwards to the target's onclick. unbind nulls the same six fields, which the fragment's network
 * callbacks test to tell that its views are gone.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.solsalio.android.R;

public class OrderBackPayFragment$$ViewBinder<T extends OrderBackPayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats each id as required, so all six ids must exist in the layout passed as
   * source; the quoted strings only feed the error raised when one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = (Button) finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    // The listener goes on the button just cast, and debouncing drops rapid repeat taps so one
    // press calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = (Button) finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = (XListView) finder.castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = (RelativeLayout) finder.castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = (RelativeLayout) finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = (GifView) finder.castView(view, R.id.gifLoading, "field 'gifloading'");
  }

  /**
   * Only the fragment's references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btn_mycollection = null;
    target.btn_goshoping = null;
    target.xListview = null;
    target.empty_order = null;
    target.rl_gif = null;
    target.gifloading = null;
  }
}
