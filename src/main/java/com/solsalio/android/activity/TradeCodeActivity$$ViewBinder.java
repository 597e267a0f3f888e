/*
 * Connects a TradeCodeActivity to its layout. bind looks up the trade-code text view and the back
 * button, and sends clicks on the button to the activity's onClick. It also copies one color, two
 * pixel dimensions and the title string from resources into the activity's fields. unbind clears
 * only the two view references and leaves the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class TradeCodeActivity$$ViewBinder<T extends TradeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so both ids must exist there.
    view = finder.findRequiredView(source, R.id.tradeCode, "field 'tv_tradeCode'");
    target.tv_tradeCode = finder.castView(view, R.id.tradeCode, "field 'tv_tradeCode'");
    view = finder.findRequiredView(source, R.id.backToLastPage, "field 'backToLastPage' and method 'onClick'");
    target.backToLastPage = finder.castView(view, R.id.backToLastPage, "field 'backToLastPage'");
    // The debouncing listener passes the click to onClick, where the back button's id leads to
    // finish().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.tradeCode = res.getString(R.string.tradeCode);
  }

  @Override public void unbind(T target) {
    target.tv_tradeCode = null;
    target.backToLastPage = null;
  }
}
