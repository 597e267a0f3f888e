/*
 * Binds a shopping-cart child row: each of the eleven ViewHolder fields is found in the source by
 * its resource ID and cast to the field's declared type. unbind sets those same eleven fields back
 * to null. ShopingCartAdapter.ViewHolder calls ButterKnife.bind from its constructor, which fills
 * the fields before getChildView reads them.
 */
package com.solsalio.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T may be ShopingCartAdapter.ViewHolder or any subtype, so the same binder fills the inherited
 * fields of subclasses.
 */
public class ShopingCartAdapter$ViewHolder$$ViewBinder<T extends ShopingCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        
        // One local is reused for every lookup. Each field is set on its own, so the order of
        // these pairs has no effect on the result.
        View view;
		// findRequiredView throws if the layout lacks this ID, and the message names the field.
		// castView then casts to the field's type, so a view of the wrong class fails here at bind
		// time.
		view = finder.findRequiredView(source, com.solsalio.android.R.id.minus, "field 'minus'");
		target.minus = finder.castView(view, com.solsalio.android.R.id.minus, "field 'minus'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.rl, "field 'rl'");
		target.rl = finder.castView(view, com.solsalio.android.R.id.rl, "field 'rl'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.settlement, "field 'settlement'");
		target.settlement = finder.castView(view, com.solsalio.android.R.id.settlement, "field 'settlement'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.ammount, "field 'ammount'");
		target.ammount = finder.castView(view, com.solsalio.android.R.id.ammount, "field 'ammount'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.image, "field 'image'");
		target.image = finder.castView(view, com.solsalio.android.R.id.image, "field 'image'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.totalprice, "field 'totalprice'");
		target.totalprice = finder.castView(view, com.solsalio.android.R.id.totalprice, "field 'totalprice'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.totalcount, "field 'totalcount'");
		target.totalcount = finder.castView(view, com.solsalio.android.R.id.totalcount, "field 'totalcount'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.title, "field 'title'");
		target.title = finder.castView(view, com.solsalio.android.R.id.title, "field 'title'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.cb, "field 'cb'");
		target.cb = finder.castView(view, com.solsalio.android.R.id.cb, "field 'cb'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.plus, "field 'plus'");
		target.plus = finder.castView(view, com.solsalio.android.R.id.plus, "field 'plus'");
        
		view = finder.findRequiredView(source, com.solsalio.android.R.id.price, "field 'price'");
		target.price = finder.castView(view, com.solsalio.android.R.id.price, "field 'price'");
        }
    
    @Override
	public void unbind(T target) {
        // These are the same fields bind set, now cleared so the holder stops referencing the
        // row's views. The target's view fields must not be used after this call.
        target.minus = null;
		target.rl = null;
		target.settlement = null;
		target.ammount = null;
		target.image = null;
		target.totalprice = null;
		target.totalcount = null;
		target.title = null;
		target.cb = null;
		target.plus = null;
		target.price = null;
        }
    }
