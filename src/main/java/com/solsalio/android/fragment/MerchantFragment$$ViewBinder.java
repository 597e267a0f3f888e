/*
 * Looks up four views by id in the given source and casts each into the matching field of the
 * fragment, then routes clicks on the search view to the fragment's onClick. unbind later clears
 * the same four fields. findRequiredView fails when an id is absent, so the bound layout must
 * contain all four views.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cunoraz.gifview.library.GifView;
import com.solsalio.android.R;
import com.solsalio.android.widget.DropDownMenu;

public class MerchantFragment$$ViewBinder<T extends MerchantFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The debouncing listener ignores repeated taps that come in quick succession, so a burst of
    // taps on search is handled as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the search view itself.
   */
  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
    target.rl_gif = null;
    target.gifloading = null;
    target.search = null;
  }
}
