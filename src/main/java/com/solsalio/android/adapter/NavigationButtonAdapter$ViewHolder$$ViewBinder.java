/*
 * Fills the btn, text and item fields of a NavigationButtonAdapter.ViewHolder from a row view and
 * clears them again, with each id looked up as required and cast to its field's type.
 */
package com.solsalio.android.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class NavigationButtonAdapter$ViewHolder$$ViewBinder<T extends NavigationButtonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * An absent id makes ButterKnife throw, naming the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.item, "field 'item'");
        target.item = finder.castView(view, R.id.item, "field 'item'");
    }

    /**
     * Drops the three view references so the holder keeps none of the row's views.
     */
    @Override public void unbind(T target) {
        target.btn = null;
        target.text = null;
        target.item = null;
    }
}
