/*
 * Wires the fragment's layout views into its fields and click handling. bind looks up each
 * required view by ID in the source, casts it to the field's type and stores it. It also hooks the
 * delete and cancel buttons to the fragment's single onClick through debounced listeners. unbind
 * nulls the same six fields, and the fragment's network callbacks test those fields to tell
 * whether its views are still live.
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

public class CollectionMerchantFragment$$ViewBinder<T extends CollectionMerchantFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the ID is absent, so every bound view
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.<Button>castView(view, R.id.delete, "field 'delete'");
    // Both buttons share target.onClick, which tells them apart by switching on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.gifLoading, "field 'gifloading'");
    target.gifloading = finder.<GifView>castView(view, R.id.gifLoading, "field 'gifloading'");
    view = finder.findRequiredView(source, R.id.empty_order, "field 'empty_order'");
    target.empty_order = finder.<RelativeLayout>castView(view, R.id.empty_order, "field 'empty_order'");
    view = finder.findRequiredView(source, R.id.listview, "field 'xListview'");
    target.xListview = finder.<XListView>castView(view, R.id.listview, "field 'xListview'");
    view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
    target.rl_gif = finder.<RelativeLayout>castView(view, R.id.rl_gif, "field 'rl_gif'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.<Button>castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.delete = null;
    target.gifloading = null;
    target.empty_order = null;
    target.xListview = null;
    target.rl_gif = null;
    target.cancel = null;
  }
}
