/*
 * Binds and releases the three views GoodRemarkFragment reads. bind looks up each id in the
 * source, failing if it is absent, and casts it into the matching field. unbind nulls the same
 * fields, and the fragment's response callbacks check for null to see that the view is gone.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class GoodRemarkFragment$$ViewBinder<T extends com.solsalio.android.fragment.GoodRemarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.gifloading = null;
    target.rl_gif = null;
    target.listview = null;
  }
}
