/*
 * Copies the views of an inflated order-list layout into the matching fields of the fragment, and
 * routes clicks on the shopping and collection buttons to its onclick method. bind must run before
 * the fragment touches those fields, and unbind clears them all again, which is why the fragment's
 * callbacks test them for null.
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

public class OrderNotConsumeFragment$$ViewBinder<T extends OrderNotConsumeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these six views cannot be bound.
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = finder.castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    // The debouncing listener drops quick repeat taps before they reach onclick, so one tap cannot
    // open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets late network callbacks detect that the views are gone.
    target.xListview = null;
    target.empty_order = null;
    target.btn_goshoping = null;
    target.btn_mycollection = null;
    target.gifloading = null;
    target.rl_gif = null;
  }
}
