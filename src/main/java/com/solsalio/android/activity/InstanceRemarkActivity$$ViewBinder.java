/*
 * Binds InstanceRemarkActivity's three rating bars, its summary field and its send button by
 * resource id. It then reads the title bar's color, two pixel sizes and the title string from the
 * source's resources into the activity's fields. Each view lookup uses findRequiredView, so a
 * missing id makes bind fail with the quoted field name.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class InstanceRemarkActivity$$ViewBinder<T extends com.solsalio.android.activity.InstanceRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.environmentRatingbar, "field 'environmentRatingbar'");
    target.environmentRatingbar = finder.castView(view, R.id.environmentRatingbar, "field 'environmentRatingbar'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summary'");
    target.summary = finder.castView(view, R.id.summary, "field 'summary'");
    view = finder.findRequiredView(source, R.id.sendRemark, "field 'sendRemark'");
    target.sendRemark = finder.castView(view, R.id.sendRemark, "field 'sendRemark'");
    view = finder.findRequiredView(source, R.id.serverRatingbar, "field 'serverRatingbar'");
    target.serverRatingbar = finder.castView(view, R.id.serverRatingbar, "field 'serverRatingbar'");
    view = finder.findRequiredView(source, R.id.equimentRatingbar, "field 'equimentRatingbar'");
    target.equimentRatingbar = finder.castView(view, R.id.equimentRatingbar, "field 'equimentRatingbar'");
    // The resource values come from the context of the same source, and the activity's init reads
    // them to style its title bar.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.bgColor = res.getColor(R.color.common_light_green);
    target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
    target.instanceremark = res.getString(R.string.instanceremark);
  }

  /**
   * Only the view fields are cleared; the color, sizes and string stay in the activity.
   */
  @Override public void unbind(T target) {
    target.environmentRatingbar = null;
    target.summary = null;
    target.sendRemark = null;
    target.serverRatingbar = null;
    target.equimentRatingbar = null;
  }
}
