/*
 * Wires a BusinessConferenceActivity to its layout and resources. bind looks up the grid, the
 * search button and the keyword field by id, casts each into the target's fields, and routes
 * search taps to the target's onClick. It also fills the color, dimension and title string fields
 * from the source's resources. unbind clears only the three view fields.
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

public class BusinessConferenceActivity$$ViewBinder<T extends BusinessConferenceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports a missing id using the quoted description, so the layout must
        // contain every id looked up here.
        view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
        target.gv = finder.castView(view, R.id.gv, "field 'gv'");
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0) {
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
        target.businessconference = res.getString(R.string.businessconference);
    }

    /**
     * Resource values stay on the target; only the view references are set back to null.
     */
    @Override public void unbind(T target) {
        target.gv = null;
        target.search = null;
        target.keyword = null;
    }
}
