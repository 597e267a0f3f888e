/*
 * Tests the merchant page of MainActivity, whose list sits inside a DropDownMenu. open runs before
 * each test: it builds the activity, finds the fragment and the menu, and waits for a first page
 * of 10 merchants. The helpers reach the list and the popups by child position inside the menu,
 * child 0 holding the tab headers and child 2 the content, so the checks depend on that layout.
 * MerchantFragment.dataList is static, so open clears it first to keep one test's state out of the
 * next.
 */
package com.solsalio.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.example.afinal4listview.XListView;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.activity.MainActivity;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.MerchantModel;
import com.solsalio.android.widget.DropDownMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Server;

/** The Merchant tab: merchants page by page, sorted and filtered. */
@RunWith(RobolectricTestRunner.class)
public class MerchantFragmentTest extends AppTest {

    private MerchantFragment merchants;
    private DropDownMenu menu;

    @Before
    public void open() throws Exception {
        MerchantFragment.dataList.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        merchants = page(main, MerchantFragment.class);
        menu = (DropDownMenu) main.findViewById(R.id.dropDownMenu);
        waitFor(() -> list() != null && rows() == 10);
    }

    /** The merchant list: the content under the menu's tabs. */
    private XListView list() {
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        // null until the container's first child is the XListView, so the wait in open can keep
        // checking before the list exists.
        return container.getChildCount() > 0 && container.getChildAt(0) instanceof XListView ? (XListView) container.getChildAt(0) : null;
    }

    private int rows() {
        // The header and footer are taken off, so 10 means one full page.
        return list().getAdapter() == null ? -1 : list().getAdapter().getCount() - 2;
    }

    private String first() {
        // Position 0 is the header, so item 1 is the first merchant.
        return ((MerchantModel) list().getAdapter().getItem(1)).getMerchantName();
    }

    private void loadMore() throws Exception {
        // Calls onLoadMore on the fragment, runs the load it posts by idling the main looper for
        // REFRESHDELAYTIME, and waits for the next page to bring the list to 12.
        merchants.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows() == 12);
    }

    @Test
    public void pageBySortAndFilter() throws Exception {
        assertEquals("老北京涮肉", first());
        loadMore();

        // sort by evaluation: page 1 again, the best first
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // The sort list is the first child of the popup views held at child 2 of the content;
        // choosing entry 2 reloads from page 1, so rows drop back to 10 after the 12 loaded
        // earlier.
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(0);
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        waitFor(() -> "海底火锅".equals(first()) && rows() == 10);

        // filter hotels: the three of them
        ((ViewGroup) menu.getChildAt(0)).getChildAt(1).performClick();
        // The filter view is child 1 of the same popup views; the main looper is idled so the
        // expandable list lays out its rows before the grid in row 1 is read.
        ViewGroup filter = (ViewGroup) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(1);
        ExpandableListView groups = (ExpandableListView) filter.findViewById(R.id.el);
        shadowOf(Looper.getMainLooper()).idle();
        GridView kinds = (GridView) groups.getChildAt(1).findViewById(R.id.gridview);
        ((CheckBox) kinds.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        // a box made again shows the choice kept; one shown again for another kind changes nothing
        assertTrue(((CheckBox) kinds.getAdapter().getView(1, null, kinds).findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) kinds.getAdapter().getView(0, kinds.getChildAt(1), kinds).findViewById(R.id.cb)).isChecked());
        // Confirming the filter reloads with only the 3 hotels, and dataList then holds one entry.
        filter.findViewById(R.id.ok).performClick();
        waitFor(() -> rows() == 3);
        assertEquals(1, MerchantFragment.dataList.size());
    }

    @Test
    public void aFirstPageThatFailsIsTold() throws Exception {
        // The merchant list handler is down only while a new MainActivity loads, and is restored
        // in finally so later tests get the list again.
        Server.Handler list = down(Constant.MERCHANTLIST);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitForToast(Constant.NETERROR);
        } finally {
            server.register(Constant.MERCHANTLIST, list);
        }
    }

    @Test
    public void leavingWhileTheMerchantsLoadIsQuiet() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // The controller is not set up yet, so leaveWhileLoading is given setup as the step that
        // starts the load and can leave while the merchants are still loading.
        leaveWhileLoading(main, main::setup);
    }
}
