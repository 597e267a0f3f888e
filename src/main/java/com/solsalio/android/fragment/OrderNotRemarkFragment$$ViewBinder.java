/*
 * Connects the views in the order-list fragment's layout to its fields, and wires two of its
 * buttons to its click handler. bind looks up each view by id in the source and casts it to the
 * type of the target field. It attaches a click listener to the go-shopping button and the
 * collection button, and each listener forwards to target.onclick. unbind clears the same six
 * fields, so the fragment must not touch them after that.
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

public class OrderNotRemarkFragment$$ViewBinder<T extends OrderNotRemarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so every bound view must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one on to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = finder.castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btn_goshoping = null;
    target.empty_order = null;
    target.rl_gif = null;
    target.xListview = null;
    target.gifloading = null;
    target.btn_mycollection = null;
  }
}
