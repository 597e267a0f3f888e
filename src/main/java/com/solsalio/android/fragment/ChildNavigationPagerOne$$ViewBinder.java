/*
 * Connects ChildNavigationPagerOne's four layout fields to their views and routes clicks on the
 * food view to the fragment's onClick, clearing the fields on unbind.
 */
package com.solsalio.android.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class ChildNavigationPagerOne$$ViewBinder<T extends ChildNavigationPagerOne> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play, "field 'play'");
    target.play = finder.castView(view, R.id.play, "field 'play'");
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.div = finder.castView(view, R.id.div, "field 'div'");
    view = finder.findRequiredView(source, R.id.rest, "field 'rest'");
    target.rest = finder.castView(view, R.id.rest, "field 'rest'");
    // The food view is looked up once and serves both as the field and as the click source.
    view = finder.findRequiredView(source, R.id.food, "field 'food' and method 'onClick'");
    target.food = finder.castView(view, R.id.food, "field 'food'");
    // ButterKnife's debouncing listener drops a click that follows another too quickly, then
    // passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.play = null;
    target.div = null;
    target.rest = null;
    target.food = null;
  }
}
