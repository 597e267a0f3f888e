/*
 * Checks the points screens against the backend in server: the balance on MyScoreActivity,
 * exchanges in ScoreShopActivity, the exchange and points records, and recovery after a load
 * fails. Each test logs in a fresh user whose server-side JSON it may change before opening a
 * screen. list and rows read every screen's R.id.listview as a list with one header and one
 * footer. The exchange test opens its screens in order, because the balance and both records only
 * change after the exchange that comes first.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.afinal4listview.XListView;
import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ExchangerecordModel;
import com.solsalio.android.model.ScoreModel;
import com.solsalio.android.model.ScoreShopModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Server;

/** Points: the balance, the score shop, and the records. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends AppTest {

    private static ListView list(android.app.Activity activity) {
        // Every activity tested here keeps its list under the same id, so one helper serves all of
        // them.
        return (ListView) activity.findViewById(R.id.listview);
    }

    /** Rows of an XListView, less its header and footer. */
    private static int rows(ListView list) {
        // -1 while no adapter is set; otherwise the count less the two extra rows, e.g. 12 means
        // 10 entries.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    @Test
    public void pointsShowAndTheHelpOpens() throws Exception {
        newLoggedInUser("13500000101");
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        // The new user's balance starts at 500 points.
        waitFor(() -> "500".equals(((TextView) score.findViewById(R.id.scoreAmmount)).getText().toString()));
        click(score, R.id.introduce);
        // The help button starts ScoreHelpActivity, whose WebView must load the scorehelp page
        // under the test server's base URL.
        Intent help = shadowOf(score).getNextStartedActivity();
        ScoreHelpActivity page = Robolectric.buildActivity(ScoreHelpActivity.class, help).setup().get();
        assertEquals(server.baseUrl + "/page/scorehelp", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The gain button starts GainScoreActivity; building it with no Intent below shows it
        // starts without extras.
        click(score, R.id.gain);
        assertEquals(GainScoreActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(GainScoreActivity.class).setup();
    }

    @Test
    public void exchangeAGoodForPoints() throws Exception {
        newLoggedInUser("13500000102");
        ScoreShopActivity shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        // Position 0 is the header, so adapter item 1 and row view 1 are the same first good.
        waitFor(() -> rows(list(shop)) == 10);
        // the first good needs 100 points
        ScoreShopModel good = (ScoreShopModel) list(shop).getAdapter().getItem(1);
        assertEquals("100", good.getScore());
        // Clicking the exchange button in the first good's row spends its 100 points.
        list(shop).getChildAt(1).findViewById(R.id.exchange).performClick();
        waitForToast("兑换成功");

        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        // The exchange leaves 500 - 100 = 400 points.
        waitFor(() -> "400".equals(((TextView) score.findViewById(R.id.scoreAmmount)).getText().toString()));
        ExchangerecordDetailActivity exchanges = Robolectric.buildActivity(ExchangerecordDetailActivity.class).setup().get();
        waitFor(() -> rows(list(exchanges)) == 10);
        // The first exchange record carries the title of the good just bought, and the first
        // points record shows the -100 it cost.
        assertEquals(good.getTitle(), ((ExchangerecordModel) list(exchanges).getAdapter().getItem(1)).getTitle());
        ScoreIncomeExpensesDetailActivity records = Robolectric.buildActivity(ScoreIncomeExpensesDetailActivity.class).setup().get();
        waitFor(() -> rows(list(records)) == 10);
        assertEquals("-100", ((ScoreModel) list(records).getAdapter().getItem(1)).getScore());
    }

    @Test
    public void notEnoughPointsIsRefused() throws Exception {
        JsonObject user = newLoggedInUser("13500000103");
        // integral is set to 50 in the backend's JSON before the shop opens, less than the 100 the
        // first good costs.
        user.addProperty("integral", "50");
        ScoreShopActivity shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        waitFor(() -> rows(list(shop)) == 10);
        list(shop).getChildAt(1).findViewById(R.id.exchange).performClick();
        waitForToast("积分不足");
        // The refusal leaves the stored balance at 50 points.
        assertEquals("50", user.get("integral").getAsString());
    }

    @Test
    public void aFailedFirstLoadOfTheShopCanBePulledAgain() throws Exception {
        newLoggedInUser("13500000105");
        // down takes the goods handler away and returns it; it is put back in finally whether or
        // not the error toast comes.
        Server.Handler goods = down(Constant.SCORESHOP);
        ScoreShopActivity shop;
        try {
            shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
            waitForToast(Constant.NETERROR);
        } finally {
            server.register(Constant.SCORESHOP, goods);
        }
        ((XListView.IXListViewListener) field(list(shop), "mListViewListener")).onRefresh();
        // Idling the main looper for REFRESHDELAYTIME runs the delayed refresh, after which the
        // first page of 10 goods shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows(list(shop)) == 10);
    }

    @Test
    public void pagingEndsAtTheLastPage() throws Exception {
        newLoggedInUser("13500000104");
        ScoreIncomeExpensesDetailActivity records = Robolectric.buildActivity(ScoreIncomeExpensesDetailActivity.class).setup().get();
        waitFor(() -> rows(list(records)) == 10);
        View footer = records.findViewById(R.id.xlistview_footer_content);
        // After a first page of 10 records the footer is visible, meaning more can be loaded.
        assertEquals(View.VISIBLE, footer.getVisibility());
        // a page that fails to come is asked for again
        Server.Handler scores = down(Constant.SCOREINANDOUT);
        // With the records handler down, onLoadMore fails with the network error toast and the
        // list stays at 10.
        records.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitForToast(Constant.NETERROR);
        server.register(Constant.SCOREINANDOUT, scores);
        // Once the handler is back, the same call loads the next page, bringing the list to 12;
        // that is the last page, so the footer is then hidden.
        records.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows(list(records)) == 12);
        assertEquals(View.GONE, footer.getVisibility());
        // Item 12 is the last of the 12 records, position 0 being the header, and it must have a
        // non-empty name.
        assertTrue(((ScoreModel) list(records).getAdapter().getItem(12)).getName().length() > 0);
    }
}
