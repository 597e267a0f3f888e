/*
 * Binds a search-result product row holder's five text fields to the views with their ids inside a
 * root, and sets them to null again in unbind. Each view is required: ButterKnife's Finder throws
 * if one is missing or is not a TextView, so the child row layout must contain all five ids.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class IndexSearchResultAdapter$ChildViewHolder$$ViewBinder<T extends IndexSearchResultAdapter.ChildViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.productNormalPrice, "field 'productNormalPrice'");
    target.productNormalPrice = ((TextView)finder.castView(view, R.id.productNormalPrice, "field 'productNormalPrice'"));
    view = (View)finder.findRequiredView(source, R.id.productDescription, "field 'productDescription'");
    target.productDescription = ((TextView)finder.castView(view, R.id.productDescription, "field 'productDescription'"));
    view = (View)finder.findRequiredView(source, R.id.productCurrentPrice, "field 'productCurrentPrice'");
    target.productCurrentPrice = ((TextView)finder.castView(view, R.id.productCurrentPrice, "field 'productCurrentPrice'"));
    view = (View)finder.findRequiredView(source, R.id.productSaleAmmout, "field 'productSaleAmmout'");
    target.productSaleAmmout = ((TextView)finder.castView(view, R.id.productSaleAmmout, "field 'productSaleAmmout'"));
    view = (View)finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = ((TextView)finder.castView(view, R.id.productName, "field 'productName'"));
  }

  /**
   * After this the holder can't fill a product row until bind runs again.
   */
  public void unbind(T target)
  {
    target.productNormalPrice = null;
    target.productDescription = null;
    target.productCurrentPrice = null;
    target.productSaleAmmout = null;
    target.productName = null;
  }
}
