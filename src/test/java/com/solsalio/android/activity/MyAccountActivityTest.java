/*
 * Checks the account screens against the test server. One test covers the balance with a paged
 * bill list, which asks again for a page that failed and shows page one again on resume. The other
 * covers the recharge screen, which refuses a missing pay method and leaves an unpaid recharge on
 * the server when the payment step fails. More pages load by calling onLoadMore directly and
 * advancing the main looper by the refresh delay.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Server;

/** The balance with its bills, and recharging. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest extends AppTest {

    /**
     * The adapter counts two rows that are not bills, so 10 bills read as an adapter count of 12.
     */
    private int rows(ListView list) {
        // less the header and footer of the XListView
        return list.getAdapter().getCount() - 2;
    }

    @Test
    public void balanceAndBillsPageByPage() throws Exception {
        loginAs("13800000000");
        ActivityController<MyAccountActivity> controller = Robolectric.buildActivity(MyAccountActivity.class).setup();
        MyAccountActivity account = controller.get();
        final ListView list = (ListView) account.findViewById(R.id.listview);
        // The first page holds 10 bills, and the balance is shown with two decimals.
        waitFor(() -> list.getAdapter() != null && rows(list) == 10);
        assertEquals("128.50", ((TextView) account.findViewById(R.id.balance)).getText().toString());

        // a page that fails to come is asked for again
        Server.Handler bills = down(Constant.BALANCELIST);
        // The looper is advanced by the refresh delay so the load that onLoadMore starts actually
        // runs.
        account.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitForToast(Constant.NETERROR);
        // The handler returned by down is registered again, and a second load-more adds the next
        // page: 10 + 2 = 12 rows.
        server.register(Constant.BALANCELIST, bills);
        account.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows(list) == 12);

        // coming back to the screen shows page 1 again
        controller.pause().resume();
        // Back to 10 rows, so the extra page loaded before is not kept.
        waitFor(() -> rows(list) == 10);
    }

    @Test
    public void rechargeReachesThePayStepAndReportsUnpaid() throws Exception {
        loginAs("13800000000");
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class).setup().get();
        // With no pay method chosen, next step only raises a toast.
        click(recharge, R.id.nextStep);
        waitForToast("亲,你还没有选择支付方式哦~");

        type(recharge, R.id.moneyAmmout, "50");
        click(recharge, R.id.rb_alipay);
        click(recharge, R.id.nextStep);
        // Once the failure toast with code 6001 shows, the server's last recharge holds the typed
        // 50 as its price and is marked unpaid.
        waitForToast("支付失败错误码6001");
        JsonArray recharges = server.data.getAsJsonArray("recharges");
        JsonObject last = recharges.get(recharges.size() - 1).getAsJsonObject();
        assertEquals("50", last.get("payPrice").getAsString());
        assertEquals(false, last.get("paid").getAsBoolean());
    }
}
