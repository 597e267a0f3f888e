package com.solsalio.android.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

/**
 * Binds the drop-down menu and the title bar resources.
 */
public class BusinessSearchResultActivity$$ViewBinder<T extends BusinessSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    Resources res = finder.getContext(source).getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.searchresult = res.getString(R.string.searchresult);
  }

  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
  }
}
