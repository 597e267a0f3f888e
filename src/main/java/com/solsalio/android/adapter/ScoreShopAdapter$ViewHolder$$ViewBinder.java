/*
 * Fills and clears the image, score, title and exchange-button fields of a score shop row holder.
 * The holder's constructor starts bind through ButterKnife.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class ScoreShopAdapter$ViewHolder$$ViewBinder<T extends com.solsalio.android.adapter.ScoreShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup fails, naming the quoted field, when the row has no view with that id. castView
    // then fits the view to the field's type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
  }

  @Override
  public void unbind(T target) {
    // Clears all four references, so the holder no longer keeps the row's views.
    target.img = null;
    target.score = null;
    target.title = null;
    target.exchange = null;
  }
}
