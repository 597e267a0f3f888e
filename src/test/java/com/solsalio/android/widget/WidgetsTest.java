/*
 * Robolectric tests of three list widgets. GridViewPager cuts its list into pages and asks the
 * data adapter for one grid adapter per page. SectionedBaseAdapter maps flat list positions to a
 * section header or to a section and position, and gives headers their own view type. DropDownMenu
 * keeps at most one tab's popup visible, can relabel the open tab, and closes on closeMenu or when
 * the open tab is tapped again.
 */
package com.solsalio.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsalio.android.widget.gridview.GridViewPager;
import com.solsalio.android.widget.gridview.GridViewPagerDataAdapter;
import com.solsalio.android.widget.listview.SectionedBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gridViewPagerSplitsTheListIntoPagesOfRowsTimesColumns() {
        final List<List<String>> pages = new ArrayList<List<String>>();
        GridViewPager pager = new GridViewPager(context, null);
        pager.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<String>(
                Arrays.asList("a", "b", "c", "d", "e", "f"), 1, 4) {
            @Override
            public BaseAdapter getGridViewAdapter(List<String> currentList, int pageIndex) {
                // getGridViewAdapter is called once per page with that page's sub-list, which is
                // recorded here for the assertion below.
                pages.add(currentList);
                return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, currentList);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex) {
            }
        });
        // The pager has two pages, which is six items divided into pages of four, rounded up.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Arrays.asList(Arrays.asList("a", "b", "c", "d"), Arrays.asList("e", "f")), pages);
    }

    /** Sections of 2, 0 and 3 items. */
    private static class Sections extends SectionedBaseAdapter {
        /**
         * Section 1 is empty; it still takes a header position in the flat list.
         */
        final int[] counts = {2, 0, 3};

        @Override
        public Object getItem(int section, int position) {
            return section + ":" + position;
        }

        @Override
        public long getItemId(int section, int position) {
            return section * 10 + position;
        }

        @Override
        public int getSectionCount() {
            return counts.length;
        }

        @Override
        public int getCountForSection(int section) {
            return counts[section];
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // Both view methods return null because the test checks only position mapping and
            // never renders a view.
            return null;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            return null;
        }
    }

    @Test
    public void sectionedAdapterMapsFlatPositionsToSectionsAndViewTypes() {
        Sections adapter = new Sections();
        // H0 0:0 0:1 H1 H2 2:0 2:1 2:2
        assertEquals(8, adapter.getCount());
        assertTrue(adapter.isSectionHeader(0));
        // Flat position 2 is the second item of section 0, after header 0 and item 0:0.
        assertEquals("0:1", adapter.getItem(2));
        assertEquals(1, adapter.getSectionForPosition(3));
        // Positions 3 and 4 are the headers of section 1 and section 2, back to back because
        // section 1 has no items.
        assertTrue(adapter.isSectionHeader(3));
        assertTrue(adapter.isSectionHeader(4));
        assertEquals(2, adapter.getSectionForPosition(5));
        assertEquals("2:2", adapter.getItem(7));
        // A header position has no item, so getItem gives null.
        assertNull(adapter.getItem(4));
        assertEquals(2, adapter.getViewTypeCount());
        assertFalse(adapter.getItemViewType(0) == adapter.getItemViewType(1));
        // There are two view types, one for headers and one for items; headers at positions 0 and
        // 4 share a type, while header and item differ.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(4));
    }

    @Test
    public void dropDownMenuOpensOneTabsPopupAtATime() {
        DropDownMenu menu = new DropDownMenu(context, null);
        View sortView = new View(context);
        View filterView = new View(context);
        View content = new View(context);
        menu.setDropDownMenu(Arrays.asList("默认排序", "筛选"), Arrays.asList(sortView, filterView), content);
        // The tab row is the menu's first child, and each tab is one of its children, in the order
        // of the labels.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);

        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, sortView.getVisibility());
        assertEquals(View.GONE, filterView.getVisibility());
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, sortView.getVisibility());
        // Opening the second tab hides the first tab's popup view, so only one popup is visible at
        // a time.
        assertEquals(View.VISIBLE, filterView.getVisibility());

        menu.setTabText("价格");
        // setTabText relabels the tab that is open, here the one at index 1.
        assertEquals("价格", ((TextView) tabs.getChildAt(1)).getText().toString());
        menu.closeMenu();
        // closeMenu hides the popup view of the open tab.
        assertEquals(View.GONE, filterView.getVisibility());
        // with no tab open nothing is relabelled
        menu.setTabText("x");
        assertEquals("默认排序", ((TextView) tabs.getChildAt(0)).getText().toString());

        // tapping the open tab again closes it
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals(View.GONE, sortView.getVisibility());
        // The content view stays visible while popups open and close.
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
