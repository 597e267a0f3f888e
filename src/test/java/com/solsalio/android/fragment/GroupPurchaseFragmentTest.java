/*
 * Tests the home page of MainActivity: what it shows once its data arrives, where its buttons
 * lead, and how it deals with the location client and the chosen city. text and drawable read one
 * view of the activity; drawable gives the resource id a dot's image was made from, so the page
 * indicator can be compared with R.drawable ids. Navigation is checked by reading the Intent each
 * click starts, and the scan round trip hands CaptureActivity's result back to MainActivity by
 * hand.
 */
package com.solsalio.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.activity.CitySelectActivity;
import com.solsalio.android.activity.GroupPurchaseDetailActivity;
import com.solsalio.android.activity.IndextSearchActivity;
import com.solsalio.android.activity.MainActivity;
import com.solsalio.android.activity.SearchResultActivity;
import com.solsalio.android.global.MyApplication;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Home tab: banner, categories, products, city and scan. */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseFragmentTest extends AppTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int drawable(MainActivity main, int id) {
        // getCreatedFromResId is the id of the resource the drawable was loaded from.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theHomeTabShowsTheBannerButtonsAndProducts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mainView turns visible once the home data has loaded; by then the city shows the located
        // one.
        waitFor(() -> main.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        assertEquals("北京市", text(main, R.id.city));
        // The banner pager is the first child of the sliding play view, and the wait is for its
        // adapter to reach 3 pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mAbSlidingPlayView)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 3);
        assertEquals("双人涮肉套餐", text(main, R.id.tv_care_title_left));
        // The product list has no extra rows, so its 10 is the product count.
        assertEquals(10, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());

        ViewPager grid = (ViewPager) main.findViewById(R.id.childviewpager);
        // The category grid spans two pages; each dot shows play_display while its page is current
        // and play_hide otherwise.
        assertEquals(2, grid.getAdapter().getCount());
        grid.setCurrentItem(1);
        assertEquals(R.drawable.play_hide, drawable(main, R.id.pointone));
        assertEquals(R.drawable.play_display, drawable(main, R.id.pointtwo));
        grid.setCurrentItem(0);
        assertEquals(R.drawable.play_display, drawable(main, R.id.pointone));

        ViewGroup firstPage = (ViewGroup) grid.getChildAt(0);
        // The first item on page one opens the search results with TYPE set to FOOD.
        firstPage.getChildAt(0).findViewById(R.id.item).performClick();
        Intent food = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("FOOD", food.getStringExtra("TYPE"));

        // The first sale position opens the detail of product 1, and the search box opens the
        // search screen.
        click(main, R.id.sale_postionone);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupPurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getExtras().getString("PRODUCTID"));
        click(main, R.id.searchbox);
        assertEquals(IndextSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.nav_sweep);
        // The scan button starts CaptureActivity for a result; clicking its first content child
        // sets the result, which receiveResult passes back to MainActivity, and MainActivity
        // answers with the coming-soon toast.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("扫一扫关注商家功能即将推出,敬请期待!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomeTabGoneNoLongerHearsTheLocation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GroupPurchaseFragment home = page(controller.get(), GroupPurchaseFragment.class);
        // Once the activity is destroyed, the application's location client must no longer list
        // the home fragment's myListener, read from its private listeners field.
        controller.pause().stop().destroy();
        Object listeners = field(((MyApplication) RuntimeEnvironment.getApplication()).mLocationClient, "listeners");
        assertFalse(((java.util.List<?>) listeners).contains(home.myListener));
    }

    @Test
    public void aPickedCityIsShownAndSearched() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // no fix yet: no city to offer
        CitySelectActivity early = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        assertEquals("正在定位...", ((TextView) early.findViewById(R.id.locate)).getText().toString());
        assertNull(app.getCurrentCity());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Once the home tab shows the located city, the picker opened from ll_location offers it
        // as the located city.
        waitFor(() -> "北京市".equals(text(main, R.id.city)));
        click(main, R.id.ll_location);
        Intent choose = shadowOf(main).getNextStartedActivity();
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, choose).setup().get();
        assertEquals("北京市", ((TextView) cities.findViewById(R.id.locate)).getText().toString());
        ((EditText) cities.findViewById(R.id.sh)).setText("xyz");
        // A query that matches no city shows tv_noresult; the next query gives exactly one match.
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_noresult).getVisibility());
        ((EditText) cities.findViewById(R.id.sh)).setText("上海");
        ListView found = (ListView) cities.findViewById(R.id.search_result);
        assertEquals(1, found.getAdapter().getCount());
        // Picking that match sets the application's current city to its full name.
        found.performItemClick(null, 0, 0);
        assertEquals("上海市", app.getCurrentCity());

        // After a pause and resume, the home tab shows the city that was picked.
        controller.pause().resume();
        assertEquals("上海市", text(main, R.id.city));
    }
}
