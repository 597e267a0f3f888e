/*
 * A ViewPager that cuts the adapter's list into pages of rows times columns. It builds a GridView
 * for each page, using the adapter's per-page BaseAdapter and click handler, and pages through
 * those prebuilt grids.
 */
package com.solsalio.android.widget.gridview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of grids: the list of a GridViewPagerDataAdapter split into pages of rows x columns.
 */
public class GridViewPager extends ViewPager {

	private final List<GridView> mPages = new ArrayList<GridView>();

	public GridViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public <T> void setGridViewPagerDataAdapter(final GridViewPagerDataAdapter<T> dataAdapter) {
		// Calling again drops the old grids and installs a new pager adapter.
		mPages.clear();
		int pageSize = dataAdapter.rowInOnePage * dataAdapter.columnInOnePage;
		// Ceiling division: 23 items at 2x4 give (23+7)/8 = 3 pages holding 8, 8 and 7 items. Rows
		// and columns must both be above 0, or the division fails.
		int pageCount = (dataAdapter.list.size() + pageSize - 1) / pageSize;
		for (int page = 0; page < pageCount; page++) {
			// The page's slice is copied into its own list.
			List<T> currentList = new ArrayList<T>(dataAdapter.list.subList(page * pageSize,
					Math.min(dataAdapter.list.size(), (page + 1) * pageSize)));
			GridView grid = new GridView(getContext());
			grid.setNumColumns(dataAdapter.columnInOnePage);
			grid.setAdapter(dataAdapter.getGridViewAdapter(currentList, page));
			// pageIndex is fixed for each grid, so a click reports its page along with its
			// position inside that page.
			final int pageIndex = page;
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					dataAdapter.onItemClick(parent, view, position, id, pageIndex);
				}
			});
			mPages.add(grid);
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mPages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The same prebuilt grid is added back each time the pager asks for that page.
				container.addView(mPages.get(position));
				return mPages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
