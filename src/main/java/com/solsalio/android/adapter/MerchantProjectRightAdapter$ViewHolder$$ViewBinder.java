/*
 * Fills the seven view fields of a MerchantProjectRightAdapter.ViewHolder from a row view and
 * clears them again. bind looks up each id under source as a required view and casts it to the
 * field's declared type; unbind sets every field back to null so the holder no longer holds the
 * row's views.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class MerchantProjectRightAdapter$ViewHolder$$ViewBinder<T extends MerchantProjectRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in field order, and a required view that is absent makes ButterKnife throw at
     * that field, naming it in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.originalPrice, "field 'originalPrice'");
        target.originalPrice = finder.castView(view, R.id.originalPrice, "field 'originalPrice'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
        target.plus = finder.castView(view, R.id.plus, "field 'plus'");
        view = finder.findRequiredView(source, R.id.ammount, "field 'ammount'");
        target.ammount = finder.castView(view, R.id.ammount, "field 'ammount'");
        view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
        target.minus = finder.castView(view, R.id.minus, "field 'minus'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    /**
     * Only the references are dropped; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.originalPrice = null;
        target.name = null;
        target.plus = null;
        target.ammount = null;
        target.minus = null;
        target.price = null;
        target.img = null;
    }
}
