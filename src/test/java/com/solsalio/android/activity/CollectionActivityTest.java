/*
 * Robolectric tests for CollectionActivity's two pager tabs, merchants and group purchases, run
 * against the in-process server. Each test logs in its own copy of the seeded user, so deleting
 * collections changes only that copy. Tests check edit mode, multi-delete, rows being bound again
 * for other positions, empty views, and leaving while a delete is under way.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Collected merchants and group purchases. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends AppTest {

    /**
     * Waits until both static flags of CollectionActivity are true, meaning each tab has loaded
     * its data.
     */
    private CollectionActivity open() throws Exception {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitFor(() -> CollectionActivity.collectionMerchantHasData && CollectionActivity.collectionProducttHasData);
        return collection;
    }

    /** The tab's page (0 merchants, 1 group purchases). */
    private static View page(CollectionActivity collection, int tab) {
        // Uses the tag FragmentPagerAdapter gives a page. Returns the page's view, which is null
        // until that fragment has a view.
        return collection.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
    }

    @Test
    public void editThenDeleteSeveralMerchantsAtOnce() throws Exception {
        JsonObject user = newLoggedInUser("13500000201");
        CollectionActivity collection = open();
        final ListView merchants = (ListView) page(collection, 0).findViewById(R.id.listview);
        // Three merchants plus the list's header and footer rows.
        assertEquals(3 + 2, merchants.getAdapter().getCount());

        // Edit shows editlayout on the tab being shown, where the delete button is.
        click(collection, R.id.edit);
        assertEquals(View.VISIBLE, page(collection, 0).findViewById(R.id.editlayout).getVisibility());
        ((CheckBox) merchants.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) merchants.getChildAt(3).findViewById(R.id.cb)).setChecked(true);
        // a row shown again for another merchant shows that one's choice, and changes none
        View first = merchants.getChildAt(1);
        // Row 1 is passed back as the reused view for position 2. The check box shows position 2's
        // own unchecked state, and binding position 1 again gives back its check.
        assertFalse(((CheckBox) merchants.getAdapter().getView(2, first, merchants).findViewById(R.id.cb)).isChecked());
        assertTrue(((CheckBox) merchants.getAdapter().getView(1, first, merchants).findViewById(R.id.cb)).isChecked());
        // Deletes the merchants at positions 1 and 3 in one request.
        page(collection, 0).findViewById(R.id.delete).performClick();
        // One merchant is left, plus the header and footer.
        waitFor(() -> merchants.getAdapter().getCount() == 1 + 2);
        JsonArray left = user.getAsJsonArray("collections");
        assertEquals(3, left.size());
        // The unchecked merchant at position 2 is the one kept, with mfID "2"; the collections
        // array keeps three entries in all.
        assertEquals("2", left.get(0).getAsJsonObject().get("mfID").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
        // After a delete, edit mode ends and editlayout is hidden again.
        assertEquals(View.GONE, page(collection, 0).findViewById(R.id.editlayout).getVisibility());
    }

    @Test
    public void groupPurchasesShowTheirTwoPrices() throws Exception {
        newLoggedInUser("13500000202");
        CollectionActivity collection = open();
        // R.id.two switches the pager to the group purchases tab.
        click(collection, R.id.two);
        ListView purchases = (ListView) page(collection, 1).findViewById(R.id.listview);
        View row = purchases.getChildAt(1);
        assertEquals("128", ((TextView) row.findViewById(R.id.commodityPrice)).getText().toString());
        // The row shows commodityPrice and commodityDiscountPrice as two separate prices.
        assertEquals("198", ((TextView) row.findViewById(R.id.commodityDiscountPrice)).getText().toString());
        click(collection, R.id.edit);
        assertEquals(View.VISIBLE, page(collection, 1).findViewById(R.id.editlayout).getVisibility());
        // Edit mode is per tab: the purchases tab shows editlayout while the merchants tab keeps
        // it hidden.
        assertEquals(View.GONE, page(collection, 0).findViewById(R.id.editlayout).getVisibility());
        ((CheckBox) row.findViewById(R.id.cb)).setChecked(true);
        // Row reuse here too keeps each position's own choice.
        assertFalse(((CheckBox) purchases.getAdapter().getView(2, row, purchases).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void leavingWhileADeleteIsUnderWayIsQuiet() throws Exception {
        newLoggedInUser("13500000204");
        // The controller is kept so that leaveWhileLoading can pause, stop and destroy the screen.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity collection = controller.get();
        ListView merchants = (ListView) page(collection, 0).findViewById(R.id.listview);
        // open is not used here, so the merchants' load is awaited directly.
        waitFor(() -> merchants.getAdapter() != null && merchants.getAdapter().getCount() == 3 + 2);
        click(collection, R.id.edit);
        ((CheckBox) merchants.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        // The delete is sent while the server holds its answers. The answer then comes in after
        // the screen is gone.
        leaveWhileLoading(controller, () -> page(collection, 0).findViewById(R.id.delete).performClick());
    }

    @Test
    public void noCollectionsShowTheEmptyViews() throws Exception {
        // Empties this user's collections before the screen loads, so both tabs have nothing.
        newLoggedInUser("13500000203").add("collections", new JsonArray());
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        waitFor(() -> page(collection, 1).findViewById(R.id.empty_order).getVisibility() == View.VISIBLE
                && page(collection, 0).findViewById(R.id.empty_order).getVisibility() == View.VISIBLE);
        // with nothing to edit, edit does nothing
        click(collection, R.id.edit);
        // Edit does not show editlayout while the list has no rows.
        assertEquals(View.GONE, page(collection, 0).findViewById(R.id.editlayout).getVisibility());
    }
}
