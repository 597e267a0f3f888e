/*
 * Stand-in for the AndBase library's AbTitleBar (no registry serves it): a horizontal bar with a
 * left view, a title and right views. Sizes are in pixels.
 */
package com.ab.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbTitleBar extends LinearLayout {

    private final LinearLayout leftLayout;
    private final TextView titleText;
    private final LinearLayout rightLayout;

    public AbTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftLayout = new LinearLayout(context);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        addView(leftLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(titleText, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        addView(rightLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleTextSize(int px) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void addLeftView(int layoutResId) {
        leftLayout.removeAllViews();
        leftLayout.addView(View.inflate(getContext(), layoutResId, null),
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setleftViewOnClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void addRightView(View view) {
        rightLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
