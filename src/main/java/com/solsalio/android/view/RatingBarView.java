/*
 * A horizontal row of star ImageViews, five by default, where the first mStar show the filled
 * drawable and the rest show the empty one. setStarCount rebuilds the row and reapplies the
 * current score, and setStar clamps the score and repaints. Star clicks change the score only
 * after setmClickable(true).
 */
package com.solsalio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solsalio.android.R;

/**
 * A row of stars, the first ones filled. When clickable, tapping star n fills n stars and tells
 * the OnRatingListener.
 */
public class RatingBarView extends LinearLayout {

	public interface OnRatingListener {
		void onRating(Object bindObject, int RatingScore);
	}

	private final Drawable mStarEmpty;
	private final Drawable mStarFill;
	private final int mStarImageSize;
	private boolean mClickable;
	private int mStar;
	private OnRatingListener mOnRatingListener;

	public RatingBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
		mStarImageSize = a.getDimensionPixelSize(R.styleable.RatingBarView_starImageSize, LayoutParams.WRAP_CONTENT);
		int starCount = a.getInt(R.styleable.RatingBarView_starCount, 5);
		Drawable empty = a.getDrawable(R.styleable.RatingBarView_starEmpty);
		Drawable fill = a.getDrawable(R.styleable.RatingBarView_starFill);
		a.recycle();
		// Drawables missing from the attributes fall back to the bundled star icons.
		mStarEmpty = empty != null ? empty : getResources().getDrawable(R.drawable.icon_star_empty);
		mStarFill = fill != null ? fill : getResources().getDrawable(R.drawable.icon_star_fill);
		setStarCount(starCount);
	}

	/** Shows this many stars. */
	public void setStarCount(int count) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView star = new ImageView(getContext());
			// Each star keeps its own 1-based score, so tapping the third star sets a score of 3.
			final int score = i + 1;
			star.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mClickable) {
						setStar(score);
						if (mOnRatingListener != null) {
							// The bind object passed here is always null.
							mOnRatingListener.onRating(null, score);
						}
					}
				}
			});
			addView(star, new LayoutParams(mStarImageSize, mStarImageSize));
		}
		// Reapplying the old score clamps it to the new count: a score of 4 becomes 3 when the row
		// shrinks to three stars.
		setStar(mStar);
	}

	/** Fills the first stars. */
	public void setStar(int star) {
		// Scores below 0 become 0, and scores above the star count become that count; for example,
		// 7 on five stars fills all five.
		mStar = Math.max(0, Math.min(star, getChildCount()));
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageDrawable(i < mStar ? mStarFill : mStarEmpty);
		}
	}

	public void setmClickable(boolean clickable) {
		mClickable = clickable;
	}

	public void setOnRatingListener(OnRatingListener listener) {
		mOnRatingListener = listener;
	}
}
