/*
 * Drives the merchant screens under Robolectric against the test server kept by AppTest. It covers
 * the merchant search with its hot words and stored history, and a merchant's home page with its
 * call dialog and collecting. It also covers the product page, whose plus buttons write into the
 * user's cart, and the video list that starts a player. Each test builds its activity and waits
 * until an adapter reaches an expected count. It then clicks views and checks started intents,
 * toasts, shared preferences or the user's JSON held by the server, which can be read with no
 * request.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.fragment.MerchantProjectFragment;
import com.solsalio.android.fragment.MerchantVideoShowFragment;
import com.solsalio.android.global.Constant;
import com.solsalio.android.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import backend.Server;

/** Searching merchants, and a merchant's home, products and videos. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends AppTest {

    @Test
    public void searchByHotWordOrTextWithTheHistoryKeptAndCleared() throws Exception {
        // The history is seeded in shared preferences before the search screen is built, so the
        // screen lists it when created; the check at the end relies on this one word being at row
        // 0.
        SPUtil.addSharedPreferences(RuntimeEnvironment.getApplication(), "INDEXSEARCHRECORD", "RECORD",
                new HashSet<String>(Arrays.asList("烤鸭")));
        MerchantSearchActivity search = Robolectric.buildActivity(MerchantSearchActivity.class).setup().get();
        GridView hot = (GridView) search.findViewById(R.id.gv);
        // Four hot words are expected; clicking the second (index 1) starts a search whose content
        // extra is that word.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4);
        hot.getChildAt(1).findViewById(R.id.btn).performClick();
        Intent byWord = shadowOf(search).getNextStartedActivity();
        assertEquals("川菜", byWord.getStringExtra("MERCHANTSEARCHCONTENT"));

        // An empty search box only raises a toast and starts nothing, so the next started intent
        // below is the one from the typed text.
        click(search, R.id.search);
        assertEquals("亲,你还没有输入搜索内容呢~", ShadowToast.getTextOfLatestToast());
        type(search, R.id.searchbox, "酒店");
        click(search, R.id.search);
        Intent byText = shadowOf(search).getNextStartedActivity();
        // The result screen is built from the intent the search started, so the keyword reaches it
        // as an extra; the wait reaches into the drop-down menu's third child, whose first child
        // is the result list, and is null until the menu exists.
        BusinessSearchResultActivity result = Robolectric.buildActivity(BusinessSearchResultActivity.class, byText).setup().get();
        waitFor(() -> {
            ListView list = result.findViewById(R.id.dropDownMenu) == null ? null
                    : (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) result.findViewById(R.id.dropDownMenu)).getChildAt(2)).getChildAt(0);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2 + 2;
        });

        // The history list is read back from the search screen, which still shows the seeded word.
        ListView history = (ListView) search.findViewById(R.id.listview);
        assertEquals("烤鸭", ((TextView) history.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // The row's delete control clears the stored history, after which the record key reads
        // back as null.
        history.getChildAt(0).findViewById(R.id.buttom).performClick();
        assertNull(SPUtil.getSharedPreferences(search, "INDEXSEARCHRECORD", "RECORD", "ss"));
    }

    /**
     * Builds and sets up a merchant home for the given id, passing the same name the home test
     * later waits for in the title.
     */
    private MerchantHomeActivity home(String id) {
        return Robolectric.buildActivity(MerchantHomeActivity.class,
                new Intent().putExtra("MERCHANTID", id).putExtra("MERCHANTNAME", "老北京涮肉")).setup().get();
    }

    @Test
    public void theHomePageShowsTheMerchantAndDialsIt() throws Exception {
        // An empty collections array, so the first collect succeeds and the second gets the
        // already-collected answer.
        newLoggedInUser("13500000701").add("collections", new com.google.gson.JsonArray());
        MerchantHomeActivity home = home("1");
        waitFor(() -> "老北京涮肉".equals(((TextView) home.findViewById(R.id.merchantName)).getText().toString()));
        assertEquals(3, ((ListView) home.findViewById(R.id.listview)).getAdapter().getCount());
        click(home, R.id.call);
        // The call button opens a dialog whose phone button starts a dial intent; its data must be
        // tel: followed by the number on that button.
        Button phone = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.phoneNumber);
        phone.performClick();
        assertEquals("tel:" + phone.getText(), shadowOf(home).getNextStartedActivity().getDataString());

        // Collecting twice through the title bar's right action: the first toast confirms, the
        // second says the merchant is already collected.
        clickTitleRight(home);
        waitForToast("收藏成功");
        clickTitleRight(home);
        waitForToast("您已收藏过了");
    }

    @Test
    public void productsByTypeGoIntoTheCartAndOut() throws Exception {
        JsonObject user = newLoggedInUser("13500000702");
        user.add("cart", new com.google.gson.JsonArray());
        MerchantHomeActivity home = home("1");
        // The second tab shows the product fragment; page() fetches it from the home so its views
        // can be reached.
        click(home, R.id.two);
        View project = page(home, MerchantProjectFragment.class).getView();
        ListView products = (ListView) project.findViewById(R.id.pinnedListView);
        // 2 + 3 is two type headers plus three products, matching the two rows of the type list on
        // the left.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2 + 3);
        assertEquals(2, ((ListView) project.findViewById(R.id.left_listview)).getAdapter().getCount());

        // the first product, under the first type's header: added twice, its amount is 2
        View row = products.getChildAt(1);
        // Resetting the toast between the two taps lets the second wait see a new toast rather
        // than the first one.
        row.findViewById(R.id.plus).performClick();
        waitForToast("已加入购物车");
        ShadowToast.reset();
        row.findViewById(R.id.plus).performClick();
        waitForToast("已加入购物车");
        // The cart entry lives in the user's JSON on the server, so the amount is read without
        // another request.
        assertEquals(2, user.getAsJsonArray("cart").get(0).getAsJsonObject().get("bpNumber").getAsInt());
        // an amount the server never gets is shown as it was
        Server.Handler add = down(Constant.ADDSHOPCARTMERCHANTPROJECT);
        // With the add endpoint down the tap ends in the network-error toast; the handler returned
        // by down is registered again so later steps reach the endpoint.
        row.findViewById(R.id.plus).performClick();
        waitForToast(Constant.NETERROR);
        server.register(Constant.ADDSHOPCARTMERCHANTPROJECT, add);
        // The row still shows 2, the last amount that was accepted, not 3.
        assertEquals("2", ((TextView) row.findViewById(R.id.ammount)).getText().toString());

        // The cart button only starts the cart activity; clear then empties this merchant's items,
        // leaving the user's cart array at size 0.
        click(home, R.id.gotoShopingCart);
        assertEquals(ShopingCartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.clear);
        waitForToast("已清空该商家的商品");
        assertEquals(0, user.getAsJsonArray("cart").size());
    }

    @Test
    public void withoutALoginAProductOpensTheLoginAndStaysOut() throws Exception {
        MerchantHomeActivity home = home("1");
        click(home, R.id.two);
        ListView products = (ListView) page(home, MerchantProjectFragment.class).getView().findViewById(R.id.pinnedListView);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2 + 3);
        TextView amount = (TextView) products.getChildAt(1).findViewById(R.id.ammount);
        String shown = amount.getText().toString();
        // Settling first lets the page's own requests finish, so the counter taken next changes
        // only if the tap sends something.
        settle();
        int requests = server.requests;
        products.getChildAt(1).findViewById(R.id.plus).performClick();
        // Without a login the plus tap starts the login screen instead of adding.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After settling, the amount still shows what it did and the server has counted no new
        // request.
        settle();
        assertEquals(shown, amount.getText().toString());
        assertEquals(requests, server.requests);
    }

    @Test
    public void leavingTheMerchantWhileItLoadsIsQuiet() throws Exception {
        // The controller is built but not set up, so leaveWhileLoading can run setup itself and
        // leave the screen while its first load is pending.
        ActivityController<MerchantHomeActivity> home = Robolectric.buildActivity(MerchantHomeActivity.class,
                new Intent().putExtra("MERCHANTID", "1").putExtra("MERCHANTNAME", "老北京涮肉"));
        leaveWhileLoading(home, home::setup);
    }

    @Test
    public void aVideoPlays() throws Exception {
        MerchantHomeActivity home = home("1");
        // The third tab holds the video fragment, which is expected to list one video.
        click(home, R.id.three);
        ListView videos = (ListView) page(home, MerchantVideoShowFragment.class).getView().findViewById(R.id.listview);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 1);
        // Tapping the video info starts the player, which is then built from that same intent; its
        // video view must point at the server's base URL joined with the merchant's video path.
        videos.getChildAt(0).findViewById(R.id.videoInfo).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        assertEquals(server.baseUrl + "/video/merchant1.mp4",
                shadowOf((VideoView) video.findViewById(R.id.video)).getVideoURIString());
    }
}
