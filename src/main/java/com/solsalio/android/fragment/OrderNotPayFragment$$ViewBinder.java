/*
 * Connects the fragment's layout views to its fields and routes its two buttons to one click
 * handler. bind looks up each view by id in source, casts it into the matching field of target,
 * and attaches a debounced listener to each button that calls target.onclick. unbind sets the same
 * six fields back to null, and the fragment's response callbacks check for that null before they
 * touch a view.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class OrderNotPayFragment$$ViewBinder<T extends OrderNotPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so a missing view stops binding at this point and never leaves a null field behind.
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = finder.castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.btn_goshoping, "field 'btn_goshoping' and method 'onclick'");
    target.btn_goshoping = finder.castView(view, R.id.btn_goshoping, "field 'btn_goshoping'");
    // Both buttons call the same target method, and onclick tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = finder.castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.btn_mycollection, "field 'btn_mycollection' and method 'onclick'");
    target.btn_mycollection = finder.castView(view, R.id.btn_mycollection, "field 'btn_mycollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
  }

  @Override public void unbind(T target) {
    target.empty_order = null;
    target.rl_gif = null;
    target.btn_goshoping = null;
    target.xListview = null;
    target.btn_mycollection = null;
    target.gifloading = null;
  }
}
