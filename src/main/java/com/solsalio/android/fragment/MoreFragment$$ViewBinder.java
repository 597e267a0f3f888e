/*
 * Binds MoreFragment's six RelativeLayout fields to views in an inflated layout and sends each
 * view's clicks to the fragment's onClick. bind looks up each id in source, stores the view on the
 * target and attaches a click listener. unbind clears the six fields so the fragment no longer
 * holds the views.
 */
package com.solsalio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Repeats the same three steps for each of the six ids in a fixed order: find the view, assign
   * the field, attach the listener. The single local view is reused, so each listener goes on the
   * view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from source, so every one
    // of these six ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.network, "field 'network' and method 'onClick'");
    target.network = finder.castView(view, R.id.network, "field 'network'");
    // The debouncing listener drops clicks that follow too quickly after another. All six
    // listeners call the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notification, "field 'notification' and method 'onClick'");
    target.notification = finder.castView(view, R.id.notification, "field 'notification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'onClick'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advise, "field 'advise' and method 'onClick'");
    target.advise = finder.castView(view, R.id.advise, "field 'advise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.network = null;
    target.notification = null;
    target.about = null;
    target.help = null;
    target.update = null;
    target.advise = null;
  }
}
