/*
 * Binds the merchant row holder of IndexSearchResultAdapter: five plain widgets plus a
 * RatingBarView for the stars. Each one is found by its item_-prefixed id in the given root and
 * cast to its field's type. bind and unbind cover the same six fields, and unbind sets them all to
 * null.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;
import com.solsalio.android.view.RatingBarView;

public class IndexSearchResultAdapter$ViewHolder$$ViewBinder<T extends IndexSearchResultAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Every id must exist in the parent row layout with a matching type. Otherwise the Finder
    // throws, and no later field is bound.
    View view = (View)finder.findRequiredView(source, R.id.item_merchantDistance, "field 'merchantDistance'");
    target.merchantDistance = ((TextView)finder.castView(view, R.id.item_merchantDistance, "field 'merchantDistance'"));
    view = (View)finder.findRequiredView(source, R.id.item_merchantAddress, "field 'merchantAddress'");
    target.merchantAddress = ((TextView)finder.castView(view, R.id.item_merchantAddress, "field 'merchantAddress'"));
    view = (View)finder.findRequiredView(source, R.id.item_remarkAmmout, "field 'remarkAmmout'");
    target.remarkAmmout = ((TextView)finder.castView(view, R.id.item_remarkAmmout, "field 'remarkAmmout'"));
    view = (View)finder.findRequiredView(source, R.id.item_merchantImage, "field 'merchantImage'");
    target.merchantImage = ((ImageView)finder.castView(view, R.id.item_merchantImage, "field 'merchantImage'"));
    view = (View)finder.findRequiredView(source, R.id.item_merchantName, "field 'merchantName'");
    target.merchantName = ((TextView)finder.castView(view, R.id.item_merchantName, "field 'merchantName'"));
    // The layout must hold a RatingBarView under this id, because a view of any other type fails
    // the cast.
    view = (View)finder.findRequiredView(source, R.id.item_starView, "field 'starView'");
    target.starView = ((RatingBarView)finder.castView(view, R.id.item_starView, "field 'starView'"));
  }

  public void unbind(T target)
  {
    target.merchantDistance = null;
    target.merchantAddress = null;
    target.remarkAmmout = null;
    target.merchantImage = null;
    target.merchantName = null;
    target.starView = null;
  }
}
