/*
 * Opens the voucher list and the message centre for fresh logged-in users and checks what their
 * rows show, and follows the voucher rules link to its WebView. Both lists are checked by adapter
 * count: the voucher list adds a header and a footer to its data, while the message list counts
 * only its messages.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Vouchers (粮票) and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class VoucherAndMessageTest extends AppTest {

    @Test
    public void allVouchersWithTheirStateAndTheRulesPage() throws Exception {
        newLoggedInUser("13500000301");
        MyAllLiangpiaoActivity vouchers = Robolectric.buildActivity(MyAllLiangpiaoActivity.class).setup().get();
        ListView list = (ListView) vouchers.findViewById(R.id.listview);
        // 4 + 2 is four vouchers plus the header and footer rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4 + 2);
        // usable, usable, used, void
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_used).getVisibility());
        // Row views 1 to 4 are the four vouchers, row 0 being the header; the used mark shows on
        // the third and the status block on the fourth.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.img_used).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.ll_status).getVisibility());
        // The first voucher is worth 10.
        assertEquals("10", ((TextView) list.getChildAt(1).findViewById(R.id.account)).getText().toString());

        click(vouchers, R.id.ll_userguide);
        // The rules button starts LiangPiaoIntroductionActivity, whose WebView must load the
        // liangpiao page under the test server's base URL.
        Intent rules = shadowOf(vouchers).getNextStartedActivity();
        LiangPiaoIntroductionActivity page = Robolectric.buildActivity(LiangPiaoIntroductionActivity.class, rules).setup().get();
        assertEquals(server.baseUrl + "/page/liangpiao", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void noVouchersShowTheEmptyView() throws Exception {
        // An empty liangpiao array on the user leaves the list with no vouchers, and the screen's
        // empty view must turn visible.
        newLoggedInUser("13500000302").add("liangpiao", new JsonArray());
        MyAllLiangpiaoActivity vouchers = Robolectric.buildActivity(MyAllLiangpiaoActivity.class).setup().get();
        waitFor(() -> vouchers.findViewById(R.id.empty_liangpiao).getVisibility() == View.VISIBLE);
    }

    @Test
    public void readTheMessages() throws Exception {
        newLoggedInUser("13500000303");
        MessageCentralActivity messages = Robolectric.buildActivity(MessageCentralActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.listview);
        // A count of 3 with no extra rows means child 0 is the first message.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("系统消息1", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
