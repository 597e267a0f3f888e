/*
 * A ListView that watches its own scrolling, finds the section of the first visible row, and draws
 * that section's header over the top of the rows after they are drawn. The header is shifted
 * upward when the next header row comes within its height. Every scroll event is still forwarded
 * to an outside scroll listener, if one is set.
 */
package com.solsalio.android.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView of a SectionedBaseAdapter that keeps the header of the top section pinned at its
 * top; the next section's header pushes it up.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

	private OnScrollListener mOnScrollListener;
	private SectionedBaseAdapter mAdapter;
	private View mCurrentHeader;
	private int mCurrentSection = -1;
	private float mHeaderOffset;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registered through super, because the overridden setOnScrollListener only stores an
		// outside listener to forward to.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The adapter must be a SectionedBaseAdapter, or the cast throws; a new adapter also drops
		// the cached header.
		mAdapter = (SectionedBaseAdapter) adapter;
		mCurrentHeader = null;
		mCurrentSection = -1;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		if (mAdapter == null || mAdapter.getCount() == 0 || getChildCount() == 0) {
			mCurrentHeader = null;
			return;
		}
		int section = mAdapter.getSectionForPosition(firstVisibleItem);
		if (mCurrentHeader == null || section != mCurrentSection) {
			// A new header view is made only when the section changes; it is then measured to the
			// list's width with free height and laid out at 0,0.
			mCurrentHeader = mAdapter.getSectionHeaderView(section, null, this);
			mCurrentSection = section;
			mCurrentHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());
		}
		mHeaderOffset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (mAdapter.isSectionHeader(firstVisibleItem + i)) {
				float top = getChildAt(i).getTop();
				if (top < mCurrentHeader.getMeasuredHeight()) {
					// Example: a 60px pinned header and the next header's top at 20 give an offset
					// of -40, so the pinned header is drawn 40px higher.
					mHeaderOffset = top - mCurrentHeader.getMeasuredHeight();
				}
				break;
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mCurrentHeader != null) {
			canvas.save();
			canvas.translate(0, mHeaderOffset);
			mCurrentHeader.draw(canvas);
			canvas.restore();
		}
	}
}
