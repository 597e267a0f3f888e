/*
 * Wires each widget field of a collection-purchase row holder to the view with the matching id
 * inside a given root, and clears those fields again. bind finds all six views through the
 * ButterKnife Finder and casts each one to its field's type. unbind sets the same six fields to
 * null, so the holder no longer refers to that row's views.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class CollectionPurchaseAdapter$ViewHolder$$ViewBinder<T extends CollectionPurchaseAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every view here is required. The Finder throws when an id is missing from source or a view is
   * not of the field's type, so the row layout must contain all six ids with matching widget
   * types. The quoted field text only labels that error.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.commodityDescription, "field 'commodityDescription'");
    target.commodityDescription = ((TextView)finder.castView(view, R.id.commodityDescription, "field 'commodityDescription'"));
    view = (View)finder.findRequiredView(source, R.id.commodityPrice, "field 'commodityPrice'");
    target.commodityPrice = ((TextView)finder.castView(view, R.id.commodityPrice, "field 'commodityPrice'"));
    view = (View)finder.findRequiredView(source, R.id.commodityDiscountPrice, "field 'commodityDiscountPrice'");
    target.commodityDiscountPrice = ((TextView)finder.castView(view, R.id.commodityDiscountPrice, "field 'commodityDiscountPrice'"));
    view = (View)finder.findRequiredView(source, R.id.commodityImage, "field 'commodityImage'");
    target.commodityImage = ((ImageView)finder.castView(view, R.id.commodityImage, "field 'commodityImage'"));
    view = (View)finder.findRequiredView(source, R.id.commodityName, "field 'commodityName'");
    target.commodityName = ((TextView)finder.castView(view, R.id.commodityName, "field 'commodityName'"));
    view = (View)finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = ((CheckBox)finder.castView(view, R.id.cb, "field 'cb'"));
  }

  /**
   * After this the holder's fields are all null, and CollectionPurchaseAdapter can read them only
   * once bind has run again.
   */
  public void unbind(T target)
  {
    target.commodityDescription = null;
    target.commodityPrice = null;
    target.commodityDiscountPrice = null;
    target.commodityImage = null;
    target.commodityName = null;
    target.cb = null;
  }
}
