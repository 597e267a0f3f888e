/*
 * Builds a two-level list where mParent gives the group titles in order and mMap gives each
 * title's choices. Each group has exactly one child row, which holds a GridView of check boxes.
 * Checked state is kept in the static DIYActivity.list rather than in the views, so it survives
 * scrolling and view reuse.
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
import com.solsalio.android.activity.DIYActivity;

import java.util.List;
import java.util.Map;

/**
 * The DIY picker: each group shows its choices as a grid of check boxes; a checked choice is in
 * DIYActivity.list.
 */
public class DIYAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	/**
	 * Keyed by the group titles in mParent. A title with no entry yields null choices and fails in
	 * getCount of the grid.
	 */
	private Map<String, List<String>> mMap;
	private List<String> mParent;

	public DIYAdapter(Context context, Map<String, List<String>> map, List<String> parent) {
		mContext = context;
		mMap = map;
		mParent = parent;
	}

	@Override
	public int getGroupCount() {
		return mParent.size();
	}

	/** One row a group: the grid of its choices. */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mParent.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the whole choice list of the group, not a single string, because each group has
		// only one child.
		return mMap.get(mParent.get(groupPosition));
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
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parent_div_elist, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(mParent.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_child_div_elist, parent, false);
		}
		// A new grid adapter is set on every bind, so a recycled child row always shows the
		// choices of the group it is now bound to.
		final List<String> choices = mMap.get(mParent.get(groupPosition));
		((GridView) convertView.findViewById(R.id.gridview)).setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return choices.size();
			}

			@Override
			public Object getItem(int position) {
				return choices.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View cell, ViewGroup grid) {
				if (cell == null) {
					cell = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_checkbox, grid, false);
				}
				final String choice = choices.get(position);
				CheckBox cb = (CheckBox) cell.findViewById(R.id.cb);
				// The old listener is removed first. Otherwise setChecked on a recycled cell would
				// fire it and add or remove the previous choice in DIYActivity.list.
				cb.setOnCheckedChangeListener(null);
				cb.setText(choice);
				// Matching is by string equality, so the same text in two groups shares one
				// checked state.
				cb.setChecked(DIYActivity.list.contains(choice));
				cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							DIYActivity.list.add(choice);
						} else {
							// Removes one occurrence of the text from the shared list.
							DIYActivity.list.remove(choice);
						}
					}
				});
				return cell;
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable, so taps go to the check boxes in the grid.
		return false;
	}
}
