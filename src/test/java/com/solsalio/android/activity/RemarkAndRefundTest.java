/*
 * Drives the remark and refund screens under Robolectric against the backend held in server, each
 * test starting from a fresh user or a freshly built activity. remarks builds a RemarkActivity for
 * the business id passed as the BUSINESSID extra; tab reaches one pager page's list through the
 * tag FragmentPagerAdapter gives its fragments; rows turns that list's adapter count into data
 * rows. The remark tests write a remark through InstanceRemarkActivity and read it back through
 * RemarkActivity. The refund test walks from ApplyPayBackActivity to the result, detail and
 * process screens, feeding each the Intent the screen before it started.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.fragment.AllRemarkFragment;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.RemarkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Server;

/** Remarks by tab, remarking an order, and asking for a refund. */
@RunWith(RobolectricTestRunner.class)
public class RemarkAndRefundTest extends AppTest {

    /**
     * setup runs the whole create-to-resume cycle, but returning from it does not mean the remarks
     * have arrived, so callers still wait on the lists.
     */
    private static RemarkActivity remarks(String businessId) {
        return Robolectric.buildActivity(RemarkActivity.class, new Intent().putExtra("BUSINESSID", businessId)).setup().get();
    }

    /**
     * The tag has the form android:switcher:<pager id>:<position>, so position 0 is the first tab;
     * if that page's fragment is missing, getView is called on null and this throws.
     */
    private static ListView tab(RemarkActivity remark, int tab) {
        return (ListView) remark.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.listview);
    }

    /** Rows of an XListView, less its header and footer. */
    private static int rows(ListView list) {
        // -1 marks a list with no adapter yet, so a wait on a count cannot match early; the 2
        // taken off are the header and footer, e.g. an adapter count of 12 gives 10 rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - 2;
    }

    @Test
    public void eachTabShowsItsRemarksPageByPage() throws Exception {
        // Business 1 shows 10 remarks on the first page of tab 0 and 8, 2, 2 and 4 on the other
        // tabs; the five counts are tested in one condition, so every page must be loaded at the
        // same time.
        RemarkActivity remark = remarks("1");
        waitFor(() -> rows(tab(remark, 0)) == 10 && rows(tab(remark, 1)) == 8 && rows(tab(remark, 2)) == 2
                && rows(tab(remark, 3)) == 2 && rows(tab(remark, 4)) == 4);
        // Position 0 of the adapter is the header, so item 1 is the first remark on tab 2.
        assertEquals("3", ((RemarkModel) tab(remark, 2).getAdapter().getItem(1)).getRemarkStarCount());

        AllRemarkFragment all = (AllRemarkFragment) remark.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // onLoadMore is called on the fragment directly instead of by scrolling; idling the main
        // looper for REFRESHDELAYTIME runs the work it posted with that delay, and the list grows
        // from 10 to 12, so the next page brings 2 more.
        all.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        waitFor(() -> rows(tab(remark, 0)) == 12);
    }

    @Test
    public void leavingTheRemarksWhileTheyLoadIsQuiet() throws Exception {
        ActivityController<RemarkActivity> remark = Robolectric.buildActivity(RemarkActivity.class, new Intent().putExtra("BUSINESSID", "1"));
        // The controller is built but not set up, so leaveWhileLoading is given setup as the step
        // that starts the load and can leave the screen before the remarks come back.
        leaveWhileLoading(remark, remark::setup);
    }

    @Test
    public void remarkAConsumedOrderAndSeeItAmongTheRemarks() throws Exception {
        // the consumed order is one of the hotel's, whose remarks no other test counts
        newLoggedInUser("13500000401").getAsJsonArray("orders").get(2).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().addProperty("productID", "3");
        // MOID picks the order to remark; the remark is later read back under business 3, the same
        // id written as the item's productID above.
        InstanceRemarkActivity instance = Robolectric.buildActivity(InstanceRemarkActivity.class,
                new Intent().putExtra("MOID", "3")).setup().get();
        // without scores, or without a summary, nothing is sent
        int requests = server.requests;
        // server.requests is read before this first send so that the check after the second send
        // shows neither refused attempt reached the backend; with no bar rated, the send is
        // refused with the not-rated toast.
        click(instance, R.id.sendRemark);
        assertEquals("您还未评分哦~", ShadowToast.getTextOfLatestToast());
        // Clicking child 4 of each of the three bars rates all of them; with ratings but no
        // summary, the next send is still refused, this time asking for a written remark.
        for (int bar : new int[]{R.id.environmentRatingbar, R.id.equimentRatingbar, R.id.serverRatingbar}) {
            ((ViewGroup) instance.findViewById(bar)).getChildAt(4).performClick();
        }
        click(instance, R.id.sendRemark);
        // settle lets the work started by the click finish before the toast and the request count
        // are read, so a late request would still be counted.
        settle();
        assertEquals("您还未评价哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);
        for (int bar : new int[]{R.id.environmentRatingbar, R.id.equimentRatingbar, R.id.serverRatingbar}) {
            ((ViewGroup) instance.findViewById(bar)).getChildAt(4).performClick();
        }
        // With every bar rated and a summary typed, the send goes out and the backend answers with
        // the success toast.
        type(instance, R.id.summary, "锅底很香");
        click(instance, R.id.sendRemark);
        waitForToast("评价成功");

        RemarkActivity remark = remarks("3");
        // Business 3's first tab then holds 2 remarks; item 1, the first data row, is the remark
        // just written, with its summary and a star count of 5.
        waitFor(() -> rows(tab(remark, 0)) == 2);
        RemarkModel first = (RemarkModel) tab(remark, 0).getAdapter().getItem(1);
        assertEquals("锅底很香", first.getRemark());
        assertEquals("5", first.getRemarkStarCount());
    }

    @Test
    public void anOrderNotConsumedCannotBeRemarked() throws Exception {
        newLoggedInUser("13500000402");
        // The same steps as the successful remark, rating at child 2 this time, but the backend
        // refuses because order 2 of this user has not been consumed.
        InstanceRemarkActivity instance = Robolectric.buildActivity(InstanceRemarkActivity.class,
                new Intent().putExtra("MOID", "2")).setup().get();
        for (int bar : new int[]{R.id.environmentRatingbar, R.id.equimentRatingbar, R.id.serverRatingbar}) {
            ((ViewGroup) instance.findViewById(bar)).getChildAt(2).performClick();
        }
        type(instance, R.id.summary, "还没去");
        click(instance, R.id.sendRemark);
        waitForToast("该订单不能评价");
    }

    @Test
    public void askForARefundThenSeeItsResultAndDetail() throws Exception {
        // paid with a voucher of 20: that part is not refunded
        Server.find(newLoggedInUser("13500000403").getAsJsonArray("orders"), "moID", "2").addProperty("lpCreditPrice", "20");
        // The activity is opened for order 2, the order given a voucher part above.
        ApplyPayBackActivity apply = Robolectric.buildActivity(ApplyPayBackActivity.class,
                new Intent().putExtra("MOID", "2")).setup().get();
        // orderPrice fills in only once the refund page answers, so the test waits for 179; the
        // same amount shows again later as payBackPrice on the detail screen.
        waitFor(() -> "179".equals(((TextView) apply.findViewById(R.id.orderPrice)).getText().toString()));
        assertEquals("川味小馆", ((TextView) apply.findViewById(R.id.orderName)).getText().toString());
        // With no reason chosen, pressing refund is refused with a toast asking for a reason.
        click(apply, R.id.btn_payback);
        waitForToast("请选择退款原因~");

        // Choosing reason 2 lets the request go out; waitForStarted returns the Intent of the
        // result screen it opened, which is then built as a real activity.
        click(apply, R.id.reson_type2);
        click(apply, R.id.btn_payback);
        Intent result = waitForStarted(apply);
        ApplyPaybackResultActivity done = Robolectric.buildActivity(ApplyPaybackResultActivity.class, result).setup().get();
        // The result screen's detail button starts the detail screen, whose Intent is replayed
        // into a new PayBackDetailActivity in the same way.
        click(done, R.id.viewdetail);
        Intent detail = shadowOf(done).getNextStartedActivity();
        PayBackDetailActivity payBack = Robolectric.buildActivity(PayBackDetailActivity.class, detail).setup().get();
        // The detail shows the pending status, the text of reason 2 from Constant, so the reason
        // picked earlier is the one the backend stored, and 179 as the amount.
        waitFor(() -> "退款中".equals(((TextView) payBack.findViewById(R.id.payBackStatus)).getText().toString()));
        assertEquals(Constant.PAYBACKREASONTYPE2, ((TextView) payBack.findViewById(R.id.payBackReson)).getText().toString());
        assertEquals("179", ((TextView) payBack.findViewById(R.id.payBackPrice)).getText().toString());
        click(payBack, R.id.viewprocess);
        // Only the class of the process screen is checked; building it below with no extras shows
        // it can start without them.
        assertEquals(PayBackProcessQueryActivity.class.getName(), shadowOf(payBack).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(PayBackProcessQueryActivity.class).setup();
    }

    @Test
    public void aRefundPageAnsweredWithoutItsOrderShowsOnlyTheMessage() throws Exception {
        newLoggedInUser("13500000404");
        // The refund page handler is replaced by one that answers success with a message and null
        // data; the old handler is restored in finally so later tests see the normal page again.
        Server.Handler page = server.register(Constant.PAYBACKPAGE, param -> Server.ok("暂无订单信息", null));
        try {
            ApplyPayBackActivity apply = Robolectric.buildActivity(ApplyPayBackActivity.class,
                    new Intent().putExtra("MOID", "2")).setup().get();
            // The message comes up as a toast, and orderPrice stays empty since no order came back
            // to fill it.
            waitForToast("暂无订单信息");
            assertEquals("", ((TextView) apply.findViewById(R.id.orderPrice)).getText().toString());
        } finally {
            server.register(Constant.PAYBACKPAGE, page);
        }
    }
}
