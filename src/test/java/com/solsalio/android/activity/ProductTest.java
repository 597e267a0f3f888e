/*
 * Tests the product screens: a group purchase's detail with its stars, collecting and cart, and
 * the category result lists with sorting, price filtering and a hot-word search. It also covers
 * the voucher keyword screen, the index search across merchants and products, and three screens
 * that are only set up and read. Result lists sit inside the drop-down menu's content container,
 * so list, rows and first reach them by child index and read their adapter. Screens opened for a
 * result hand back their result intent through receiveResult.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.ProductListResModel;
import com.solsalio.android.utils.SPUtil;
import com.solsalio.android.view.RatingBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** A group purchase's detail, the category lists and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppTest {

    /**
     * Builds a detail screen for the product id passed as the PRODUCTID extra.
     */
    private static GroupPurchaseDetailActivity detail(String id) {
        return Robolectric.buildActivity(GroupPurchaseDetailActivity.class, new Intent().putExtra("PRODUCTID", id)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailCollectsAndAddsToTheCart() throws Exception {
        JsonObject user = newLoggedInUser("13500000801");
        user.add("collections", new JsonArray());
        user.add("cart", new JsonArray());
        GroupPurchaseDetailActivity detail = detail("1");
        waitFor(() -> "双人涮肉套餐".equals(text(detail, R.id.productName)));
        // Product 1's combination list has three rows.
        assertEquals(3, ((ListView) detail.findViewById(R.id.conbinationDetailList)).getAdapter().getCount());
        // 4.5 shows four of five stars
        RatingBarView stars = (RatingBarView) detail.findViewById(R.id.starView);
        // Index 3 is the fourth star and index 4 the fifth, so the two checks mark the edge
        // between filled and empty.
        assertEquals(5, stars.getChildCount());
        assertEquals(R.drawable.icon_star_fill, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_star_empty, shadowOf(((ImageView) stars.getChildAt(4)).getDrawable()).getCreatedFromResId());

        click(detail, R.id.favorite);
        waitForToast("收藏成功");
        // After collecting, the heart image switches to the checked drawable.
        assertEquals(R.drawable.icon_love_checked, shadowOf(((ImageView) detail.findViewById(R.id.collection)).getDrawable()).getCreatedFromResId());
        click(detail, R.id.favorite);
        waitForToast("您已收藏过了");

        // One plus tap leaves 2 in the amount field, and the add stores that 2 as the cart entry's
        // bpNumber.
        click(detail, R.id.plus);
        assertEquals("2", text(detail, R.id.ammount));
        click(detail, R.id.addShopCart);
        waitForToast("已加入购物车");
        assertEquals(2, user.getAsJsonArray("cart").get(0).getAsJsonObject().get("bpNumber").getAsInt());
        // The application's cart-changed flag reads true after the add.
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).getShopingCartStateChange());

        click(detail, R.id.remark);
        // The remark row starts a screen with business id 1.
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("BUSINESSID"));
    }

    @Test
    public void loggedOutTheActionsOpenLogin() throws Exception {
        // Product 2 without a login: both actions start the login screen, and the toast asks the
        // user to log in first.
        GroupPurchaseDetailActivity detail = detail("2");
        waitFor(() -> "四人川菜套餐".equals(text(detail, R.id.productName)));
        click(detail, R.id.favorite);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.addShopCart);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The menu's third child is the content container; its first child is the result list once one
     * is added, and this returns null before that.
     */
    private static ListView list(SearchResultActivity search) {
        ViewGroup container = (ViewGroup) ((ViewGroup) search.findViewById(R.id.dropDownMenu)).getChildAt(2);
        return container.getChildCount() > 0 ? (ListView) container.getChildAt(0) : null;
    }

    private static int rows(SearchResultActivity search) {
        ListView list = list(search);
        // Gives -1 while there is no list or adapter yet, so no wait for a count passes early;
        // otherwise the adapter count less two, e.g. 12 for 10 results.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    private static String first(SearchResultActivity search) {
        // Item 1 is read as the first product, position 0 being the list's leading row.
        return ((ProductListResModel.InfoEntity.ListEntity) list(search).getAdapter().getItem(1)).getBpTitle();
    }

    @Test
    public void aCategorySortsFiltersAndSearchesByHotWord() throws Exception {
        SearchResultActivity food = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("TYPE", "FOOD")).setup().get();
        // Page one has 10 items; a load-more after two seconds of looper time brings the total to
        // 18, a second page of 8.
        waitFor(() -> rows(food) == 10);
        food.onLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> rows(food) == 18);

        ViewGroup menu = (ViewGroup) food.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
        // The first tab opens the sort list, the first child of the container's third child;
        // choosing its third option reloads page one with a different first item.
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(0);
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        waitFor(() -> rows(food) == 10 && "老北京涮肉四人套餐".equals(first(food)));

        ((ViewGroup) menu.getChildAt(0)).getChildAt(1).performClick();
        // The second tab opens the filter; the looper is idled so the expandable list lays out its
        // groups before the second group's price grid is read.
        ViewGroup filter = (ViewGroup) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView prices = (GridView) ((ExpandableListView) filter.findViewById(R.id.el)).getChildAt(1).findViewById(R.id.gridview);
        ((CheckBox) prices.getChildAt(2).findViewById(R.id.cb)).setChecked(true);
        // a box shown again for another price shows that one's choice, and changes none
        assertFalse(((CheckBox) prices.getAdapter().getView(0, prices.getChildAt(2), prices).findViewById(R.id.cb)).isChecked());
        // Position 2 built with no view to reuse still shows its box checked, the choice made
        // above.
        assertTrue(((CheckBox) prices.getAdapter().getView(2, null, prices).findViewById(R.id.cb)).isChecked());
        // OK applies the price filter, leaving 6 results.
        filter.findViewById(R.id.ok).performClick();
        waitFor(() -> rows(food) == 6);

        click(food, R.id.search);
        // Search starts FoodActivity for a result; a hot word there sets result code 10021, and
        // feeding that result back narrows the list to items whose first title contains 烤鸭.
        Intent ask = shadowOf(food).getNextStartedActivityForResult().intent;
        assertEquals(FoodActivity.class.getName(), ask.getComponent().getClassName());
        FoodActivity words = Robolectric.buildActivity(FoodActivity.class, ask).setup().get();
        GridView hot = (GridView) words.findViewById(R.id.gv);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3);
        hot.getChildAt(2).findViewById(R.id.btn).performClick();
        assertEquals(10021, shadowOf(words).getResultCode());
        shadowOf(food).receiveResult(ask, 10021, shadowOf(words).getResultIntent());
        waitFor(() -> rows(food) > 0 && rows(food) < 6 && first(food).contains("烤鸭"));
    }

    @Test
    public void eachCategoryListsItsOwnKindAndAKeywordIsNeeded() throws Exception {
        SearchResultActivity hotels = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("TYPE", "ACCOMMODATION")).setup().get();
        // Each category type lists its own count: 7 for accommodation, 1 for business conference.
        waitFor(() -> rows(hotels) == 7);
        SearchResultActivity meetings = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("TYPE", "BUSINESSCONFERENCE")).setup().get();
        waitFor(() -> rows(meetings) == 1);

        VoucherActivity vouchers = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        click(vouchers, R.id.search);
        // An empty keyword only toasts; once one is typed, the screen returns code 10022 with the
        // type VOUCHERS.
        assertEquals("亲,你还没有输入搜索内容哦~", ShadowToast.getTextOfLatestToast());
        type(vouchers, R.id.keyword, "代金券");
        click(vouchers, R.id.search);
        assertEquals(10022, shadowOf(vouchers).getResultCode());
        assertEquals("VOUCHERS", shadowOf(vouchers).getResultIntent().getStringExtra("TYPE"));
    }

    @Test
    public void searchEverythingByKeywordAndOpenAMerchantOrAProduct() throws Exception {
        IndextSearchActivity search = Robolectric.buildActivity(IndextSearchActivity.class).setup().get();
        GridView hot = (GridView) search.findViewById(R.id.gv);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4);
        type(search, R.id.searchbox, "火锅");
        click(search, R.id.search);
        type(search, R.id.searchbox, "烤鸭");
        click(search, R.id.search);
        // Both searches are recorded, so the stored set holds two words.
        Set<?> records = (Set<?>) SPUtil.getSharedPreferences(search, "INDEXSEARCHRECORD", "RECORD", "ss");
        assertEquals(2, records.size());
        // the latest start comes first
        Intent result = shadowOf(search).getNextStartedActivity();
        // The intent read here carries the second keyword, 烤鸭.
        assertEquals("烤鸭", result.getStringExtra("KEYWORD"));

        IndexSearchResultActivity found = Robolectric.buildActivity(IndexSearchResultActivity.class, result).setup().get();
        // One group view is added for the keyword; the row at index 0 opens merchant 9 and the row
        // at index 1 a group-purchase detail.
        waitFor(() -> ((ViewGroup) found.findViewById(R.id.linerlayout)).getChildCount() == 1);
        ExpandableListView groups = (ExpandableListView) ((ViewGroup) found.findViewById(R.id.linerlayout)).getChildAt(0);
        // Idling the looper lets the expandable list lay out its rows before they are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        groups.getChildAt(0).performClick();
        assertEquals("9", shadowOf(found).getNextStartedActivity().getStringExtra("MERCHANTID"));
        groups.getChildAt(1).performClick();
        assertEquals(GroupPurchaseDetailActivity.class.getName(), shadowOf(found).getNextStartedActivity().getComponent().getClassName());

        // An empty keyword ends in the toast asking for search content.
        IndexSearchResultActivity empty = Robolectric.buildActivity(IndexSearchResultActivity.class, new Intent().putExtra("KEYWORD", "")).setup().get();
        waitForToast("请输入搜索内容");
    }

    @Test
    public void theDiyVoucherAndGroupPurchaseScreensShowWhatTheirCodeBuilds() {
        // No waits here: every check is made right after setup.
        DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
        ExpandableListView groups = (ExpandableListView) diy.findViewById(R.id.elistview);
        GridView choices = (GridView) groups.getChildAt(1).findViewById(R.id.gridview);
        ((CheckBox) choices.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        // Checking the second choice of the second group and pressing the button shows the checked
        // choices as a list, here [钓鱼].
        diy.findViewById(R.id.bt).performClick();
        assertEquals("[钓鱼]", ShadowToast.getTextOfLatestToast());

        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        ListView list = (ListView) vouchers.findViewById(R.id.listview);
        // Three vouchers are listed, the first with serial number 123456789.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("123456789", ((TextView) list.getChildAt(0).findViewById(R.id.serialnumber)).getText().toString());
        // The group-purchase screen is only set up; the test passes if that does not throw.
        Robolectric.buildActivity(GroupPurchaseActivity.class).setup();
    }
}
