/*
 * Wires MiddleRemarkFragment's three view fields to views in a layout source, and clears them
 * again. bind looks up each id as a required view and casts it to the field's type, and unbind
 * nulls the same three fields.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class MiddleRemarkFragment$$ViewBinder<T extends com.solsalio.android.fragment.MiddleRemarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
  }

  /**
   * The fragment's response callbacks test these fields for null to tell that its views are gone.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.rl_gif = null;
    target.gifloading = null;
  }
}
