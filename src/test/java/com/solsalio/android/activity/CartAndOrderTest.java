/*
 * Robolectric tests for the cart screen, committing and paying an order, and the five order tabs,
 * run against the in-process server. Each test calls newLoggedInUser with its own mobile, which
 * gives it a separate copy of the seeded user. The server is static and its data lasts for the
 * whole JVM, so tests sharing a number would see each other's changes. Assertions read that user's
 * JsonObject directly, because the server stores what the screens change (cart, orders, balance,
 * liangpiao) in that same object. Server answers arrive only while the main looper is idled, so
 * every check on a result goes through waitFor.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.fragment.OrderNotConsumeFragment;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Server;

/** The cart, committing and paying an order, and the order lists. */
@RunWith(RobolectricTestRunner.class)
public class CartAndOrderTest extends AppTest {

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCartChecksChangesAmountsDeletesAndSettles() throws Exception {
        // A number no other test uses, so this cart starts as the seeded one, untouched by the
        // other tests.
        JsonObject user = newLoggedInUser("13500000501");
        ShopingCartActivity cart = Robolectric.buildActivity(ShopingCartActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expandlistview);
        // The adapter is null until the cart has loaded from the server, so both parts of the
        // check are needed; two groups is the seeded cart.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        // Group 0 is the first merchant's name string.
        assertEquals("老北京涮肉", list.getExpandableListAdapter().getGroup(0));

        // the first group: a header and its one product
        View product = list.getChildAt(1);
        // Row 1 is the product under the header in row 0.
        product.findViewById(R.id.plus).performClick();
        // The row's total updates only after the server has answered the amount change, so this
        // waits rather than asserting at once.
        waitFor(() -> "256".equals(((TextView) list.getChildAt(1).findViewById(R.id.totalprice)).getText().toString()));
        // A live reference into the server's data, so the waits below can watch the server change
        // it.
        JsonObject item = user.getAsJsonArray("cart").get(0).getAsJsonObject();
        // The plus click took the amount from 1 to 2.
        assertEquals(2, item.get("bpNumber").getAsInt());

        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb)).setChecked(false);
        // Unchecking is stored on the server as seled "0". The row's count drops to 0 only after
        // the server has answered.
        waitFor(() -> "0".equals(item.get("seled").getAsString()));
        waitFor(() -> "0".equals(((TextView) list.getChildAt(1).findViewById(R.id.totalcount)).getText().toString()));

        // The click starts the next screen at once, so getNextStartedActivity needs no wait.
        list.getChildAt(3).findViewById(R.id.settlement).performClick();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The id "2" passed here is what the commit test opens with.
        assertEquals("2", settle.getStringExtra("ORDERID"));

        // deleting a group deletes its checked products; the cart emptied shows its empty view
        list.getChildAt(2).findViewById(R.id.delete).performClick();
        // Both the server's cart and the adapter must shrink. Waiting on only one could let the
        // next step act on stale rows.
        waitFor(() -> user.getAsJsonArray("cart").size() == 1 && list.getExpandableListAdapter().getGroupCount() == 1);
        // the list lays out its rows again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        // The remaining product still has amount 2 from the plus click, so checking it shows a
        // count of 2.
        waitFor(() -> "2".equals(((TextView) list.getChildAt(1).findViewById(R.id.totalcount)).getText().toString()));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // Deleting the last group leaves the cart empty, which shows empty_shopingcart.
        waitFor(() -> cart.findViewById(R.id.empty_shopingcart).getVisibility() == View.VISIBLE);
        assertEquals(0, user.getAsJsonArray("cart").size());
    }

    @Test
    public void commitAnOrderAndPayItByBalanceWithAVoucher() throws Exception {
        // A number of its own, so the seeded order list and liangpiao are fresh for this test.
        JsonObject user = newLoggedInUser("13500000502");
        // Set before the screen opens so that paying by balance can succeed: 500.00 covers the
        // 388.0 still due after the voucher.
        user.addProperty("balance", "500.00");
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent().putExtra("ORDERID", "2")).setup().get();
        // Opening the screen commits the order on the server; 398.0 is the amount due before any
        // voucher.
        waitFor(() -> "¥398.0".equals(text(commit, R.id.needPay)));
        JsonObject order = user.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The committed order starts with status "1" and is still unpaid.
        assertEquals("1", order.get("status").getAsString());
        // The committed products have left the cart, which is down to one item.
        assertEquals(1, user.getAsJsonArray("cart").size());
        // the Cart tab reloads when next shown
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).getShopingCartStateChange());

        // The voucher list is started for a result. Robolectric does not run it, so the test
        // builds it itself from the same intent.
        click(commit, R.id.rl_liangpiao);
        Intent pick = shadowOf(commit).getNextStartedActivityForResult().intent;
        UsableLiangpiaoActivity vouchers = Robolectric.buildActivity(UsableLiangpiaoActivity.class, pick).setup().get();
        ListView list = (ListView) vouchers.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.rl_liangpiao).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Picking a voucher sets a result and finishes the list.
        assertTrue(vouchers.isFinishing());
        // Hands the list's result back to the commit screen, just as the framework would on
        // return.
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, shadowOf(vouchers).getResultIntent());
        // The picked voucher takes 10 off: 398.0 becomes 388.0.
        waitFor(() -> "¥388.0".equals(text(commit, R.id.needPay)));

        // cb_account chooses payment from the balance, which needs the password typed below.
        click(commit, R.id.cb_account);
        type(commit, R.id.password, "000000");
        click(commit, R.id.confirmPay);
        // The wrong password is refused with the server's message, so the order and balance stay
        // as they were.
        waitForToast("支付密码错误");
        type(commit, R.id.password, "123456");
        click(commit, R.id.confirmPay);
        waitForToast("支付成功");
        assertEquals("2", order.get("status").getAsString());
        // 500.00 − 388.00 = 112.00.
        assertEquals("112.00", user.get("balance").getAsString());
        // The voucher used in the payment is marked status "1" on the server.
        assertEquals("1", user.getAsJsonArray("liangpiao").get(0).getAsJsonObject().get("status").getAsString());
        // Paying gives the order an eight-character tradingPass.
        assertEquals(8, order.get("tradingPass").getAsString().length());
    }

    @Test
    public void aLowBalanceIsRefusedAndAlipayAnswersUnpaid() throws Exception {
        // No balance is added here, so the seeded balance falls short of the 256.0 due.
        JsonObject user = newLoggedInUser("13500000503");
        // MOID opens an order that already exists, where ORDERID commits a new one from the cart.
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent().putExtra("MOID", "1")).setup().get();
        waitFor(() -> "¥256.0".equals(text(commit, R.id.needPay)));
        click(commit, R.id.cb_account);
        type(commit, R.id.password, "123456");
        click(commit, R.id.confirmPay);
        waitForToast("余额不足");

        // Clicking cb_account again unchecks it, so the next payment goes by rb_alipay instead.
        click(commit, R.id.cb_account);
        click(commit, R.id.rb_alipay);
        click(commit, R.id.confirmPay);
        // The test environment answers with code 6001, and the screen reports it in the toast.
        waitForToast("支付失败错误码6001");
        // A failed payment leaves the order unpaid at status "1".
        assertEquals("1", user.getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Finds a tab's fragment by the tag FragmentPagerAdapter gives it, "android:switcher:<pager
     * id>:<position>". It throws NullPointerException if that page is not yet created.
     */
    private static ListView tab(OrderActivity orders, int tab) {
        return (ListView) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.listview);
    }

    /** Rows of an XListView, less its header and footer. */
    private static int rows(ListView list) {
        // Returns −1 while no adapter is set, so a wait for a count cannot match before loading.
        // For example, 7 orders give an adapter count of 9, and 9 − 2 = 7.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    @Test
    public void eachOrderTabShowsItsOrdersAndOpensTheDetailAndTradeCode() throws Exception {
        // A number of its own, so the seeded orders are all present and unchanged.
        newLoggedInUser("13500000504");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("TYPE", "NOTCONSUME")).setup().get();
        // Each tab loads from the server on its own, so all five counts are awaited together.
        waitFor(() -> rows(tab(orders, 0)) == 7 && rows(tab(orders, 1)) == 1 && rows(tab(orders, 2)) == 1
                && rows(tab(orders, 3)) == 1 && rows(tab(orders, 4)) == 3);
        // TYPE NOTCONSUME opens the pager at tab 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        // a refund that failed shows so under all orders too
        assertEquals("6", ((com.solsalio.android.model.AllOrderModel) tab(orders, 0).getAdapter().getItem(7)).getOrderStatus());

        // Child 0 is the list's header, so child 1 is the first order.
        View row = tab(orders, 1).getChildAt(1);
        assertEquals("未消费", ((TextView) row.findViewById(R.id.orderStatus)).getText().toString());
        row.findViewById(R.id.instanceUse).performClick();
        // The click starts the trade code screen directly. It is then built from the started
        // intent to read what it shows.
        Intent use = shadowOf(orders).getNextStartedActivity();
        TradeCodeActivity code = Robolectric.buildActivity(TradeCodeActivity.class, use).setup().get();
        assertEquals("88660002", text(code, R.id.tradeCode));

        row.findViewById(R.id.arrow_right).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // The detail fills in from a server request, so the merchant name is awaited.
        waitFor(() -> "川味小馆".equals(text(detail, R.id.merchantName)));
        ListView products = (ListView) detail.findViewById(R.id.listview);
        assertEquals(1, products.getAdapter().getCount());
        click(detail, R.id.goUse);
        TradeCodeActivity detailCode = Robolectric.buildActivity(TradeCodeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("88660002", text(detailCode, R.id.tradeCode));
        // Starts a screen for the same order, carrying MOID "2".
        click(detail, R.id.payBack);
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("MOID"));
    }

    @Test
    public void moreNotConsumedOrdersLoadBelowTheShownOnes() throws Exception {
        // Copies of the not-consumed order with moID "2" get ids 90 to 99, so this tab has 11
        // orders.
        JsonArray list = newLoggedInUser("13500000506").getAsJsonArray("orders");
        for (int i = 0; i < 10; i++) {
            JsonObject copy = Server.find(list, "moID", "2").deepCopy();
            copy.addProperty("moID", "9" + i);
            list.add(copy);
        }
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("TYPE", "NOTCONSUME")).setup().get();
        // The first load stops at 10 rows, leaving one for the next page.
        waitFor(() -> rows(tab(orders, 1)) == 10);
        Object shown = ((HeaderViewListAdapter) tab(orders, 1).getAdapter()).getWrappedAdapter();
        // Calls the page's load-more directly, as scrolling to the footer would.
        page(orders, OrderNotConsumeFragment.class).onLoadMore();
        // Moves the looper clock forward by REFRESHDELAYTIME, so work the load posted up to that
        // delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows(tab(orders, 1)) == 11);
        // The new row is appended to the same adapter, not to a new one, so the rows already shown
        // keep their place.
        assertSame(shown, ((HeaderViewListAdapter) tab(orders, 1).getAdapter()).getWrappedAdapter());
    }

    @Test
    public void leavingTheOrdersWhileTheyLoadIsQuiet() throws Exception {
        newLoggedInUser("13500000507");
        // Built but not set up, so that leaveWhileLoading can run setup while the server holds its
        // answers.
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("TYPE", "NOTPAY"));
        // The test passes if the answers arriving after destroy throw nothing on the main looper.
        leaveWhileLoading(orders, orders::setup);
    }

    @Test
    public void anOrderTabWithoutOrdersShowsItsEmptyView() throws Exception {
        // Empties this user's orders before the screen asks for them.
        newLoggedInUser("13500000505").add("orders", new JsonArray());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("TYPE", "NOTPAY")).setup().get();
        // Every tab loads separately, so each tab's empty view is awaited in turn.
        for (int tab = 0; tab < 5; tab++) {
            View page = orders.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView();
            waitFor(() -> page.findViewById(R.id.empty_order).getVisibility() == View.VISIBLE);
        }
    }
}
