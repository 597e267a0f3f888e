package com.solsalio.android.widget.gridview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The data of a GridViewPager: a list shown rowInOnePage x columnInOnePage items a page, and the
 * grid adapter and item click of each page.
 */
public abstract class GridViewPagerDataAdapter<T> {

	public List<T> list;
	public int rowInOnePage;
	public int columnInOnePage;

	public GridViewPagerDataAdapter(List<T> list, int rowInOnePage, int columnInOnePage) {
		this.list = list;
		this.rowInOnePage = rowInOnePage;
		this.columnInOnePage = columnInOnePage;
	}

	/** The adapter of one page's grid, given that page's part of the list. */
	public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int pageIndex);

	/**
	 * position is the index within this page's part of the list.
	 */
	public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex);
}
