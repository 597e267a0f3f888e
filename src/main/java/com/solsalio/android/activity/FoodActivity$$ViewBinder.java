/*
 * Binds the food search screen's views and resources onto a FoodActivity. bind looks up the grid,
 * the search button and the keyword field in the source, routes search clicks to the target's
 * onClick, and copies a colour, two pixel sizes and a string from resources into the target's
 * fields. unbind clears only the three view fields, so the resource values stay set.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solsalio.android.R;

public class FoodActivity$$ViewBinder<T extends com.solsalio.android.activity.FoodActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the given description in its message, if the id is absent,
        // so every bound id must be in the layout before bind runs.
        view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
        target.gv = finder.castView(view, R.id.gv, "field 'gv'");
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        // DebouncingOnClickListener lets rapid repeat taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.keyword, "field 'keyword'");
        target.keyword = finder.castView(view, R.id.keyword, "field 'keyword'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.bgColor = res.getColor(R.color.common_light_green);
        target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
        target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
        target.food = res.getString(R.string.food);
    }

    @Override
    public void unbind(T target) {
        target.gv = null;
        target.search = null;
        target.keyword = null;
    }
}
