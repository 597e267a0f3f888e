/*
 * A TextView that starts limited to a styled number of lines, three by default, and switches
 * between that limit and no limit on each click. Its text, size and colour can also come from its
 * own attributes.
 */
package com.solsalio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.solsalio.android.R;

/**
 * A text that shows its first lines only, and all of it after a tap (a second tap folds it again).
 */
public class MoreTextView extends TextView {

	private final int mMaxLine;
	private boolean mExpanded;

	public MoreTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle);
		mMaxLine = a.getInt(R.styleable.MoreTextStyle_mMaxLine, 3);
		if (a.hasValue(R.styleable.MoreTextStyle_mTextSize)) {
			// The size attribute is read in pixels, so it is applied with COMPLEX_UNIT_PX and is
			// not scaled a second time.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.MoreTextStyle_mTextSize, 0));
		}
		if (a.hasValue(R.styleable.MoreTextStyle_mTextColor)) {
			setTextColor(a.getColor(R.styleable.MoreTextStyle_mTextColor, 0));
		}
		if (a.hasValue(R.styleable.MoreTextStyle_mText)) {
			setText(a.getString(R.styleable.MoreTextStyle_mText));
		}
		a.recycle();
		setMaxLines(mMaxLine);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mExpanded = !mExpanded;
				// Integer.MAX_VALUE removes the line limit.
				setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLine);
			}
		});
	}
}
