/*
 * A TextView drawn as a red rounded pill with white, centred, small text. It attaches itself to
 * the top right corner of a FrameLayout and shows whatever count string it is given.
 */
package com.solsalio.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count shown at the top right corner of a FrameLayout.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
				getResources().getDisplayMetrics()));
		setBackground(background);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		setPadding(padding, 0, padding, 0);
	}

	/** Puts the badge on the target; a badge it had before is removed. */
	public void setTargetView(View target) {
		// The target must be a FrameLayout, or the cast throws ClassCastException.
		FrameLayout container = (FrameLayout) target;
		// Walks the children from the last one down, so removing index i does not shift the ones
		// still to be checked. Every BadgeView child is removed, this one included if it was
		// already there, so calling twice still leaves a single badge.
		for (int i = container.getChildCount() - 1; i >= 0; i--) {
			if (container.getChildAt(i) instanceof BadgeView) {
				container.removeViewAt(i);
			}
		}
		container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public void setBadgeCount(String count) {
		setText(count);
	}
}
