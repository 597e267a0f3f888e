/*
 * Copies three views out of a source view into AllRemarkFragment's list, loading-GIF and
 * GIF-container fields. Every lookup is required, so ButterKnife throws when an id is absent and
 * names the field in its message. unbind sets all three fields back to null, and the fragment's
 * network callbacks check for that before they use the views.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.solsalio.android.R;

public class AllRemarkFragment$$ViewBinder<T extends AllRemarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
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
