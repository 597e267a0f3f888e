/*
 * Tests the mine tab of MainActivity, reached by clicking R.id.four: the counts a logged-in user
 * sees, the screen each item opens, and what happens when no one is logged in. Each test sets main
 * before text or open is used. open clicks an item and takes the Intent it started, so each call
 * uses up one started activity.
 */
package com.solsalio.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.activity.CollectionActivity;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.activity.MainActivity;
import com.solsalio.android.activity.MessageCentralActivity;
import com.solsalio.android.activity.MyAccountActivity;
import com.solsalio.android.activity.MyAllLiangpiaoActivity;
import com.solsalio.android.activity.MyScoreActivity;
import com.solsalio.android.activity.OrderActivity;
import com.solsalio.android.activity.PersonInfoActivity;
import com.solsalio.android.view.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab: the user's counts and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTest {

    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Intent open(int id) {
        // getNextStartedActivity removes the Intent it returns, so each open sees only the
        // activity started by its own click.
        click(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheCountsAndOpensEveryScreen() throws Exception {
        newLoggedInUser("13500000601");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.four);
        // myOrderNum reaching 7 shows the user's data has arrived, so the counts below can be read
        // without waiting.
        waitFor(() -> "7".equals(text(R.id.myOrderNum)));
        assertEquals("1", text(R.id.unpaid));
        assertEquals("3", text(R.id.refund));
        assertEquals("128.50", text(R.id.balance));
        assertEquals("500", text(R.id.integral));
        assertEquals("2", text(R.id.lpNum));
        assertEquals("5", text(R.id.connectNum));
        FrameLayout message = (FrameLayout) main.findViewById(R.id.fl_message);
        // The message badge is the last child of the frame and shows 3 unread.
        assertEquals("3", ((BadgeView) message.getChildAt(message.getChildCount() - 1)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit).getVisibility());

        assertEquals(PersonInfoActivity.class.getName(), open(R.id.edit).getComponent().getClassName());
        assertEquals(MessageCentralActivity.class.getName(), open(R.id.message).getComponent().getClassName());
        // notpay and payback both open the order list, with a TYPE extra that names the filter.
        assertEquals("NOTPAY", open(R.id.notpay).getStringExtra("TYPE"));
        Intent orders = open(R.id.payback);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("PAYBACK", orders.getStringExtra("TYPE"));
        assertEquals(CollectionActivity.class.getName(), open(R.id.mycollection).getComponent().getClassName());
        assertEquals(MyAccountActivity.class.getName(), open(R.id.myaacount).getComponent().getClassName());
        assertEquals(MyScoreActivity.class.getName(), open(R.id.mysocre).getComponent().getClassName());
        assertEquals(MyAllLiangpiaoActivity.class.getName(), open(R.id.myliangpiao).getComponent().getClassName());
    }

    @Test
    public void tabsMadeVisibleBeforeTheyAreAddedWait() {
        // as a pager does with a page it has not added yet
        new MineFragment().setUserVisibleHint(true);
        // None of these fragments is attached to an activity or has a view; the test passes if
        // each call returns without throwing.
        new ShoppingCartFragment().setUserVisibleHint(true);
        new GroupPurchaseFragment().setUserVisibleHint(true);
        new MerchantProjectFragment().setUserVisibleHint(true);
    }

    @Test
    public void loggedOutTheGuardedItemsOpenLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.four);
        // With no one logged in, edit_notLogin shows, and each guarded item opens LoginActivity
        // and toasts a request to log in first.
        assertEquals(View.VISIBLE, main.findViewById(R.id.edit_notLogin).getVisibility());
        for (int id : new int[]{R.id.message, R.id.order_all, R.id.mycollection, R.id.myaacount, R.id.mysocre, R.id.myliangpiao}) {
            assertEquals(LoginActivity.class.getName(), open(id).getComponent().getClassName());
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        }
    }
}
