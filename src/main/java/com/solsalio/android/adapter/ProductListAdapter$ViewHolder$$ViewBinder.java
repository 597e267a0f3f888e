/*
 * Fills the eight view fields of a product list row holder from a row view and clears them again.
 * The holder's constructor starts bind through ButterKnife, and unbind drops the references.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class ProductListAdapter$ViewHolder$$ViewBinder<T extends com.solsalio.android.adapter.ProductListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each field takes two steps. findRequiredView looks up the id in the source and fails, naming
    // the quoted field, if the id is absent. castView then fits the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.saleAmmount, "field 'saleAmmount'");
    target.saleAmmount = finder.castView(view, R.id.saleAmmount, "field 'saleAmmount'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.teamPrice, "field 'teamPrice'");
    target.teamPrice = finder.castView(view, R.id.teamPrice, "field 'teamPrice'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so the holder no longer keeps the row's views.
    target.saleAmmount = null;
    target.name = null;
    target.price = null;
    target.img = null;
    target.teamPrice = null;
    target.distance = null;
    target.content = null;
    target.item = null;
  }
}
