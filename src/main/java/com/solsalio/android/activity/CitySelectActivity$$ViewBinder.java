package com.solsalio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

/**
 * Binds the located city with its click, the city lists, the no-result hint and the search box of CitySelectActivity.
 */
public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locate, "field 'locate' and method 'onClick'");
    target.locate = finder.castView(view, R.id.locate, "field 'locate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'all'");
    target.all = finder.castView(view, R.id.list_view, "field 'all'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'found'");
    target.found = finder.castView(view, R.id.search_result, "field 'found'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'listPage'");
    target.listPage = finder.castView(view, R.id.ll_item, "field 'listPage'");
    view = finder.findRequiredView(source, R.id.tv_noresult, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.tv_noresult, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
  }

  @Override public void unbind(T target) {
    target.locate = null;
    target.all = null;
    target.found = null;
    target.listPage = null;
    target.noResult = null;
    target.sh = null;
  }
}
