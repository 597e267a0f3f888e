/*
 * Binds MerchantVideoShowFragment's list and loading views by id, each required to exist and to
 * match its field type. unbind sets the three fields back to null so the fragment's response
 * callbacks can see that the view is gone.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;

public class MerchantVideoShowFragment$$ViewBinder<T extends MerchantVideoShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // This GifView field is filled, although the fragment only shows and hides its container
    // rl_gif.
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.gifloading = null;
    target.rl_gif = null;
  }
}
