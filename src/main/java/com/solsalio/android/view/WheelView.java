/*
 * A view that draws a list of strings as a vertical wheel, with the selected row centred between
 * two lines and drawn in a larger paint. While the finger moves, the rows shift by the drag
 * offset. On release the offset is rounded to whole rows and passed to setSelected, which clamps
 * the index and can step past an empty entry. The view's height is the row height times the number
 * of visible items.
 */
package com.solsalio.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solsalio.android.R;

import java.util.ArrayList;

/**
 * A wheel of texts: the selected one in the middle between two lines, the others above and
 * below it; dragging up or down turns the wheel by whole rows. Item 1 is selected at first.
 */
public class WheelView extends View {

	private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mLinePaint = new Paint();
	private final int mUnitHeight;
	private final int mItemNumber;
	private final boolean mNoEmpty;
	private final boolean mEnable;
	private ArrayList<String> mData = new ArrayList<String>();
	private int mSelected;
	private float mDownY;
	private float mOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
		mNormalPaint.setColor(a.getColor(R.styleable.WheelView_normalTextColor, Color.GRAY));
		mNormalPaint.setTextSize(a.getDimension(R.styleable.WheelView_normalTextSize, 14 * density));
		mSelectedPaint.setColor(a.getColor(R.styleable.WheelView_selectedTextColor, Color.BLACK));
		mSelectedPaint.setTextSize(a.getDimension(R.styleable.WheelView_selectedTextSize, 18 * density));
		mUnitHeight = a.getDimensionPixelSize(R.styleable.WheelView_unitHight, (int) (40 * density));
		mItemNumber = a.getInt(R.styleable.WheelView_itemNumber, 5);
		mLinePaint.setColor(a.getColor(R.styleable.WheelView_lineColor, Color.LTGRAY));
		mLinePaint.setStrokeWidth(a.getDimension(R.styleable.WheelView_lineHeight, density));
		mNoEmpty = a.getBoolean(R.styleable.WheelView_noEmpty, true);
		mEnable = a.getBoolean(R.styleable.WheelView_isEnable, true);
		a.recycle();
		mNormalPaint.setTextAlign(Paint.Align.CENTER);
		mSelectedPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(ArrayList<String> data) {
		mData = data;
		// Selects index 1, the second entry, not the first; with a one-entry list the clamp brings
		// it back to 0.
		setSelected(1);
	}

	public void setSelected(int index) {
		// On an empty list the upper bound is -1 and max turns it into 0, so the index stays 0 and
		// getSelectedText guards the read.
		mSelected = Math.max(0, Math.min(index, mData.size() - 1));
		// an empty entry is passed over when the wheel may not rest on one
		if (mNoEmpty && mSelected < mData.size() - 1 && mData.get(mSelected).length() == 0) {
			// Only one step is taken, and never past the last entry, so of two empty entries in a
			// row the second can still be selected.
			mSelected++;
		}
		invalidate();
	}

	public String getSelectedText() {
		return mData.isEmpty() ? "" : mData.get(mSelected);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(mUnitHeight * mItemNumber, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mEnable) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset = event.getY() - mDownY;
			invalidate();
			break;
		default:
			// Any action other than down and move ends the drag. For example, 90px down with 40px
			// rows rounds 2.25 to 2; because dragging down brings earlier entries into the middle,
			// the index drops by 2.
			int rows = Math.round((event.getY() - mDownY) / mUnitHeight);
			mOffset = 0;
			setSelected(mSelected - rows);
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float x = getWidth() / 2f;
		for (int i = 0; i < mData.size(); i++) {
			float y = centerY + (i - mSelected) * mUnitHeight + mOffset;
			if (y < -mUnitHeight || y > getHeight() + mUnitHeight) {
				continue;
			}
			Paint paint = i == mSelected ? mSelectedPaint : mNormalPaint;
			// Subtracting half of descent plus ascent moves the baseline so the text is centred
			// vertically on y.
			canvas.drawText(mData.get(i), x, y - (paint.descent() + paint.ascent()) / 2, paint);
		}
		canvas.drawLine(0, centerY - mUnitHeight / 2f, getWidth(), centerY - mUnitHeight / 2f, mLinePaint);
		canvas.drawLine(0, centerY + mUnitHeight / 2f, getWidth(), centerY + mUnitHeight / 2f, mLinePaint);
	}
}
