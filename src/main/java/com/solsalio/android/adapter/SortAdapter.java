/*
 * Shows a two-level selection list. Each group title from the parent list expands into one child
 * row, and that row holds a grid of checkboxes, one for each key of the group's inner map. The
 * outer map links a group title to its options, each label mapped to a value. The label is the
 * checkbox text, and the value is what gets selected. Checking or unchecking a box adds or removes
 * that value in MerchantFragment.dataList, a list shared through a static field. The same list
 * decides which boxes render checked, so selections survive view recycling and rebuilt grids.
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
import com.solsalio.android.fragment.MerchantFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SortAdapter extends BaseExpandableListAdapter{
      
    private Context mContext;  
    /**
     * Group title to its options, each option label mapped to the value that is stored when the
     * option is selected.
     */
    private Map<String,Map<String,String>> mMap;  
    /**
     * Group titles in display order; every group position indexes this list.
     */
    private List<String> mParent;  
    /**
     * Labels of the group last read by getChild, rebuilt on every call.
     */
    private List<String> childItemTitleList;  
      
    public SortAdapter(Context context,Map<String,Map<String,String>> map,List<String> array){  
        mMap = map;  
        mContext = context;  
        mParent = array;  
    }  
      
    @Override  
    public int getGroupCount() {  
        // A null parent list shows no groups instead of failing.
        return mParent==null?0:mParent.size();  
    }  
  
    @Override  
    public int getChildrenCount(int groupPosition) {  
        // Each group has a single child row holding a grid of all its entries
        return 1;
    }  
  
    @Override  
    public Object getGroup(int groupPosition) {  
        return mParent.get(groupPosition);  
    }  
  
    @Override  
    public Object getChild(int groupPosition, int childPosition) {  
        // Collects the group's option labels in the map's iteration order, the same order the grid
        // uses, and returns the one at childPosition; the outer loop rebuilds the whole list once
        // per entry, so what remains is the final pass.
        Map<String,String> childItemTitle = mMap.get(mParent.get(groupPosition));  
        Set<Entry<String,String>> childItemTitleSet = childItemTitle.entrySet();  
        for(int i=0;i<childItemTitleSet.size();i++){  
            Iterator<Entry<String,String>> iterator = childItemTitleSet.iterator();  
            childItemTitleList = new ArrayList<>();  
            while(iterator.hasNext()){  
                Entry<String,String> entry = iterator.next();  
                childItemTitleList.add(entry.getKey());  
            }  
        }  
        return childItemTitleList.get(childPosition);  
    }  
  
    @Override  
    public long getGroupId(int groupPosition) {  
        // Ids are plain positions, which hasStableIds reports as stable.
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
        // The group row is inflated only when there is no recycled view; the title is still set on
        // every call because a recycled row holds another group's text.
        if(convertView == null){  
           LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
           convertView = layoutInflater.inflate(R.layout.item_parent_div_elist,null);  
        }  
        TextView tv = (TextView) convertView.findViewById(R.id.title);  
        tv.setText(mParent.get(groupPosition));  
        return convertView;  
    }  
  
    @Override  
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,  
            View convertView, ViewGroup parent) {  
        if(convertView == null){  
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
            convertView = layoutInflater.inflate(R.layout.item_child_div_elist,null);  
        }  
        // A new grid adapter is built on every call, so a recycled child row always shows the
        // current group's options and reads fresh selection state.
        GridView gv = (GridView)convertView.findViewById(R.id.gridview);
        Adapter adapter = new Adapter(groupPosition);
        gv.setAdapter(adapter);
        // Tags the row with its group position so code holding the view can tell which group it
        // shows.
        convertView.setTag(groupPosition);
        return convertView;  
    }  
  
    @Override  
    public boolean isChildSelectable(int groupPosition, int childPosition) {  
        return true;  
    }  
    
    /**
     * Grid adapter for one group: one checkbox per option label, with the group fixed when the
     * adapter is built.
     */
    class Adapter extends BaseAdapter
    {
    	private int mGroupPosition;
    	/**
    	 * Labels captured in the constructor; grid positions index this list while getCount reads
    	 * the live map, so the group's map must not change while this adapter is in use.
    	 */
    	private List<String> childItemContentKeyList; 
    	public Adapter(int groupPosition)
    	{
    		mGroupPosition = groupPosition;
    		// Same key collection as getChild: the outer loop repeats the full pass once per
    		// entry, and the final list holds each label once, in map order.
    		Map<String,String> childItemContent = mMap.get(mParent.get(groupPosition));  
            Set<Entry<String,String>> childItemContentSet = childItemContent.entrySet();  
            for(int i=0;i<childItemContentSet.size();i++){  
                Iterator<Entry<String,String>> iterator = childItemContentSet.iterator();  
                childItemContentKeyList = new ArrayList<>();  
                while(iterator.hasNext()){  
                    Entry<String,String> entry = iterator.next();  
                    childItemContentKeyList.add(entry.getKey());  
                }  
            }  
    	}
		@Override
		public int getCount() {
			// Zero when the parent list is null or the group has no map; otherwise the live number
			// of options.
			return mParent== null?0:mMap.get(mParent.get(mGroupPosition))!=null?mMap.get(mParent.get(mGroupPosition)).size():0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){  
	            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	            convertView = layoutInflater.inflate(R.layout.item_gridview_checkbox,null);  
	        }  
			// The label is only the checkbox text; its mapped value is what is looked up in the
			// shared selection list and written to it.
			CheckBox cb = (CheckBox)convertView.findViewById(R.id.cb);
			cb.setText(childItemContentKeyList.get(position));
			// The old listener goes before the box shows whether this option is selected, so a
			// recycled or rebuilt box matches the shared list and reports only for its position.
			cb.setOnCheckedChangeListener(null);
			cb.setChecked(MerchantFragment.dataList.contains(mMap.get(mParent.get(mGroupPosition)).get(childItemContentKeyList.get(position))));
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Example: checking a box whose label maps to value v adds v, and unchecking
					// it removes v, so any box with value v renders unchecked when it is next
					// rebuilt.
					if(isChecked)
					{
						MerchantFragment.dataList.add(mMap.get(mParent.get(mGroupPosition)).get(childItemContentKeyList.get(position)));
					}
					else
					{
						MerchantFragment.dataList.remove(mMap.get(mParent.get(mGroupPosition)).get(childItemContentKeyList.get(position)));
					}
				}
			});
			return convertView;
		}
    }
}
