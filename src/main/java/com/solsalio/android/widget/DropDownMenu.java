/*
 * A vertical layout made of a strip of equal-width text tabs, a one-pixel underline and a content
 * area. setDropDownMenu fills the strip and stacks the content, a tinted mask and a frame of popup
 * views inside the content area. A tab click goes through switchMenu, which opens that tab's popup
 * and the mask, or calls closeMenu when the tab is already open. current_tab_position is the open
 * state shared by these methods, and popup i belongs to tab i.
 */
package com.solsalio.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsalio.android.R;

import java.util.List;

/**
 * A strip of tabs above a content view; tapping a tab opens its popup view over the content,
 * under a mask, and tapping it again (or the mask) closes it.
 */
public class DropDownMenu extends LinearLayout {

	private final LinearLayout tabMenuView;
	private final FrameLayout containerView;
	private final FrameLayout popupMenuViews;
	private View maskView;
	/** The open tab's index in tabMenuView, or -1. */
	private int current_tab_position = -1;

	private final int textSelectedColor;
	private final int textUnselectedColor;
	private final int maskColor;
	private final int menuBackgroundColor;
	private final int menuTextSize;
	private final Drawable menuSelectedIcon;
	private final Drawable menuUnselectedIcon;

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
		int underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, Color.LTGRAY);
		int dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, Color.LTGRAY);
		// When an attribute is absent, colours fall back to app colour resources, the background
		// to white and the text size to 14sp converted to pixels.
		textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, getResources().getColor(R.color.drop_down_selected));
		textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, getResources().getColor(R.color.drop_down_unselected));
		menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, Color.WHITE);
		maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, getResources().getColor(R.color.mask_color));
		menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		Drawable selectedIcon = a.getDrawable(R.styleable.DropDownMenu_ddmenuSelectedIcon);
		Drawable unselectedIcon = a.getDrawable(R.styleable.DropDownMenu_ddmenuUnselectedIcon);
		a.recycle();
		menuSelectedIcon = selectedIcon != null ? selectedIcon : getResources().getDrawable(R.drawable.triangle_checked);
		menuUnselectedIcon = unselectedIcon != null ? unselectedIcon : getResources().getDrawable(R.drawable.triangle_normal);

		tabMenuView = new LinearLayout(context);
		tabMenuView.setBackgroundColor(menuBackgroundColor);
		tabMenuView.setShowDividers(SHOW_DIVIDER_MIDDLE);
		// A ColorDrawable reports no intrinsic width, so it is given one pixel here; otherwise the
		// dividers between tabs would not show.
		tabMenuView.setDividerDrawable(new ColorDrawable(dividerColor) {
			@Override
			public int getIntrinsicWidth() {
				return 1;
			}
		});
		addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		View underLine = new View(context);
		underLine.setBackgroundColor(underlineColor);
		addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		containerView = new FrameLayout(context);
		// Zero height with weight 1 lets the content area take all the height left under the tabs
		// and the underline.
		addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		popupMenuViews = new FrameLayout(context);
	}

	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		for (int i = 0; i < tabTexts.size(); i++) {
			addTab(tabTexts.get(i), i);
		}
		// The fixed indices set the stacking order: content at the bottom, the mask over it and
		// the popups on top, so the mask dims the content and catches taps on it.
		containerView.addView(contentView, 0);
		maskView = new View(getContext());
		maskView.setBackgroundColor(maskColor);
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		maskView.setVisibility(GONE);
		containerView.addView(maskView, 1);
		// popupViews must follow the order of tabTexts and be at least as long, since showTab
		// reaches popup i through tab index i.
		for (View popupView : popupViews) {
			popupView.setVisibility(GONE);
			popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		popupMenuViews.setVisibility(GONE);
		containerView.addView(popupMenuViews, 2);
	}

	private void addTab(String text, final int index) {
		TextView tab = new TextView(getContext());
		tab.setSingleLine();
		tab.setGravity(Gravity.CENTER);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
		tab.setTextColor(textUnselectedColor);
		tab.setCompoundDrawablesWithIntrinsicBounds(null, null, menuUnselectedIcon, null);
		tab.setText(text);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		tab.setPadding(padding, padding, padding, padding);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMenu(index);
			}
		});
		// Width 0 with weight 1 makes the tabs share the strip equally.
		tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	/** Relabels the open tab. */
	public void setTabText(String text) {
		if (current_tab_position != -1) {
			((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
		}
	}

	public void closeMenu() {
		// With nothing open this does nothing, which also keeps it away from the mask before
		// setDropDownMenu has created it.
		if (current_tab_position != -1) {
			showTab(current_tab_position, false);
			popupMenuViews.setVisibility(GONE);
			maskView.setVisibility(GONE);
			current_tab_position = -1;
		}
	}

	private void switchMenu(int index) {
		if (current_tab_position == index) {
			closeMenu();
			return;
		}
		// Moving from one open tab to another resets the old tab and hides its popup, while the
		// mask and the popup frame stay visible. Example: with tab 0 open, tapping tab 2 greys tab
		// 0, hides popup 0 and shows popup 2.
		if (current_tab_position != -1) {
			showTab(current_tab_position, false);
		}
		current_tab_position = index;
		showTab(index, true);
		popupMenuViews.setVisibility(VISIBLE);
		maskView.setVisibility(VISIBLE);
	}

	private void showTab(int index, boolean open) {
		TextView tab = (TextView) tabMenuView.getChildAt(index);
		tab.setTextColor(open ? textSelectedColor : textUnselectedColor);
		tab.setCompoundDrawablesWithIntrinsicBounds(null, null, open ? menuSelectedIcon : menuUnselectedIcon, null);
		popupMenuViews.getChildAt(index).setVisibility(open ? VISIBLE : GONE);
	}
}
