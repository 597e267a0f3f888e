/*
 * Connects BadRemarkFragment's fields to the views in its inflated layout through ButterKnife's
 * finder, and clears those fields again on unbind.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.solsalio.android.R;

/**
 * findRequiredView fails with an error naming the quoted field when an id is missing, and castView
 * casts the found view to the field's declared type.
 */
public class BadRemarkFragment$$ViewBinder<T extends BadRemarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
  }

  /**
   * After this runs, listview is null, which is what BadRemarkFragment's response callbacks check
   * before touching views.
   */
  @Override public void unbind(T target) {
    target.rl_gif = null;
    target.listview = null;
    target.gifloading = null;
  }
}
