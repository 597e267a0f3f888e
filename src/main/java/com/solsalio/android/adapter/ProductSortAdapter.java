/*
 * Shows product attribute groups as an expandable list. Each group title comes from the parent
 * list, and each group has one child row: a grid with one checkbox per option key in that group's
 * map. Ticking a box adds the option's value to the static SearchResultActivity.dataList, and
 * unticking removes it, so the selection lives in that shared list rather than in the adapter. A
 * new grid adapter is made each time a child row is drawn, and each box reads its checked state
 * back from the shared list.
 */
package com.solsalio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.solsalio.android.R;
import com.solsalio.android.activity.SearchResultActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索结果商品属性适配器
 */
public class ProductSortAdapter extends BaseExpandableListAdapter {
	/**
	 * Group titles in display order; each title is also the key into mMap.
	 */
	private List<String> mParent;
	/**
	 * Maps a group title to its options. Within a group, each option label (the text shown on a
	 * checkbox) maps to the value stored in the selection list.
	 */
	private Map<String, Map<String, String>> mMap;
	private Context mContext;
	/**
	 * Filled by getChild with the option keys of the group it was last asked for, and shared
	 * across calls.
	 */
	private List<String> childItemTitleList;

	public ProductSortAdapter(Context context,
			Map<String, Map<String, String>> map, List<String> parent) {
		mMap = map;
		mContext = context;
		mParent = parent;
	}

	@Override
	public int getGroupCount() {
		return mParent == null ? 0 : mParent.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child: the grid row that holds all its options.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the option key at childPosition. The keys are collected into childItemTitleList
		// in the order the group's map iterates its entries.
		Map<String, String> mapChild = mMap.get(mParent.get(groupPosition));
		Set<Map.Entry<String, String>> entrySet = mapChild.entrySet();
		for (int i = 0; i < entrySet.size(); i++) {
			Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
			childItemTitleList = new ArrayList<String>();
			while (iterator.hasNext()) {
				childItemTitleList.add(iterator.next().getKey());
			}
		}
		return childItemTitleList.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// A group header is inflated only when no recycled view is supplied. The title is set on
		// every call, so a recycled header shows its new group.
		if (convertView == null) {
			convertView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_parent_div_elist, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.title);
		tv.setText(mParent.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_child_div_elist, null);
		}
		// A new grid adapter is built on every draw, so the grid follows the group's current map.
		// The row is tagged with its group index.
		GridView gv = (GridView) convertView.findViewById(R.id.gridview);
		Adapter adapter = new Adapter(groupPosition);
		gv.setAdapter(adapter);
		convertView.setTag(groupPosition);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Grid adapter for one group's options. It takes the group's option keys once, at
	 * construction, and reads values from mMap when it draws or toggles a box.
	 */
	class Adapter extends BaseAdapter {
		private int mGroupPosition;
		/**
		 * Option keys in the map's iteration order; it turns a grid position into a label, and
		 * through mMap into a value. It stays null when the group has no map, and getCount then
		 * returns 0.
		 */
		private List<String> childItemContentKeyList;

		public Adapter(int groupPosition) {
			mGroupPosition = groupPosition;
			Map<String, String> mapChild = mMap.get(mParent
					.get(groupPosition));
			// A group missing from the map has no options; getCount shows it as an empty grid.
			if (mapChild == null) {
				return;
			}
			Set<Map.Entry<String, String>> entrySet = mapChild.entrySet();
			// Each pass of the outer loop builds the same key list afresh. A map that iterates S,
			// M, L gives [S, M, L] at positions 0 to 2.
			for (int i = 0; i < entrySet.size(); i++) {
				Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
				childItemContentKeyList = new ArrayList<String>();
				while (iterator.hasNext()) {
					childItemContentKeyList.add(iterator.next().getKey());
				}
			}
		}

		@Override
		public int getCount() {
			// Size of the group's option map, or 0 when there is no parent list or the group has
			// no map.
			return (mParent != null && mMap.get(mParent.get(mGroupPosition)) != null) ? mMap
					.get(mParent.get(mGroupPosition)).size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mMap.get(mParent.get(mGroupPosition)).get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				convertView = ((LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.item_gridview_checkbox, null);
			}

			final CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb);
			cb.setText(childItemContentKeyList.get(position));

			// The old listener goes before the box shows whether this option is selected, so a
			// recycled or rebuilt box matches the shared selection list.
			cb.setOnCheckedChangeListener(null);
			// Ticked when the shared list holds this option's value, found through its key. For
			// example, key M with value 102 is ticked if dataList contains 102.
			cb.setChecked(SearchResultActivity.dataList.contains(mMap.get(
					mParent.get(mGroupPosition)).get(
					childItemContentKeyList.get(position))));
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Each change writes straight to the shared selection list. What is stored is
					// the option's value, not the label shown on the box.
					if (isChecked) {
						SearchResultActivity.dataList.add(mMap.get(
								mParent.get(mGroupPosition)).get(
								childItemContentKeyList.get(position)));
					} else {
						SearchResultActivity.dataList.remove(mMap.get(
								mParent.get(mGroupPosition)).get(
								childItemContentKeyList.get(position)));
					}
				}
			});

			return convertView;
		}
	}
}
