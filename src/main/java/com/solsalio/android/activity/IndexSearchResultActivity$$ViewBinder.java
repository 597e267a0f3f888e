/*
 * Binds the search result screen's loading view and container layout onto an
 * IndexSearchResultActivity, and copies its title bar colour and two pixel sizes from resources.
 * Both view lookups are required, so bind fails if either id is missing from the source. unbind
 * clears only the two view fields and leaves the resource values in place.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solsalio.android.R;

public class IndexSearchResultActivity$$ViewBinder<T extends com.solsalio.android.activity.IndexSearchResultActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_gif, "field 'rl_gif'");
        target.rl_gif = finder.castView(view, R.id.rl_gif, "field 'rl_gif'");
        view = finder.findRequiredView(source, R.id.linerlayout, "field 'linerlayout'");
        target.linerlayout = finder.castView(view, R.id.linerlayout, "field 'linerlayout'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.bgColor = res.getColor(R.color.common_light_green);
        target.titlebar_height = res.getDimensionPixelSize(R.dimen.titlebar_height);
        target.titlebar_font_size = res.getDimensionPixelSize(R.dimen.titlebar_font_size);
    }

    @Override
    public void unbind(T target) {
        target.rl_gif = null;
        target.linerlayout = null;
    }
}
