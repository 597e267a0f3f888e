/*
 * Robolectric tests that drive MainActivity's More tab: each test clicks one entry, rebuilds the
 * screen that the click started from its Intent, and asserts on views, toasts, dialogs or the JSON
 * held in server.data. Setup passes waitFor a condition that the fragment's aAout field is no
 * longer null before any test runs. Teardown puts the latest version in server.data back to "1.0",
 * because the update tests change it in place. Results that arrive after a network answer are
 * given to waitFor as conditions rather than asserted at once. Clicks that start activities go
 * through click, which runs the main looper before it reads the started Intent.
 */
package com.solsalio.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.activity.AboutUsActivity;
import com.solsalio.android.activity.AdviseActivity;
import com.solsalio.android.activity.MainActivity;
import com.solsalio.android.activity.NetWorkCheckActivity;
import com.solsalio.android.activity.NotificationActivity;
import com.solsalio.android.activity.PayHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** The More tab and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends AppTest {

    private MainActivity main;
    private MoreFragment more;

    @Before
    public void openMoreTab() throws Exception {
        // setup() takes the activity through create, start and resume, so the More tab's views can
        // be found from main in every test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        more = page(main, MoreFragment.class);
        // the about-us answer has arrived
        waitFor(() -> field(more, "aAout") != null);
    }

    /**
     * server.data is changed in place by setLatestVersion, so "latest" is reset after every test;
     * the up-to-date test relies on it matching the version name "1.0" that the about screen
     * shows.
     */
    @After
    public void latestVersion() {
        setLatestVersion("1.0");
    }

    /**
     * Idling the main looper runs work posted by the click listener before the started Intent is
     * read. getNextStartedActivity also removes that Intent from the queue, and gives null when
     * nothing was started.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aboutUsShowsVersionAndDialsTheServersNumber() {
        Intent intent = click(R.id.about);
        // The Intent from the click is passed in, so AboutUsActivity is built with exactly the
        // extras the More tab sent.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());

        about.findViewById(R.id.contactUs).performClick();
        // contactUs opens a dialog, and getLatestDialog returns the most recent one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button phone = (Button) dialog.findViewById(R.id.phoneNumber);
        assertEquals("4008001234", phone.getText().toString());
        phone.performClick();
        // The number shown on the button must match the data of the ACTION_CALL Intent, with a
        // "tel:" prefix.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class, click(R.id.advise)).setup().get();
        ((EditText) advise.findViewById(R.id.advise)).setText("希望多些商家");
        // After six characters the counter reads 194, so it shows the room left rather than the
        // number of characters typed.
        assertEquals("194", ((TextView) advise.findViewById(R.id.inputTextCount)).getText().toString());

        advise.findViewById(R.id.righttext).performClick();
        // The submit answer arrives asynchronously, so the thanks toast is waited for rather than
        // asserted at once.
        waitFor(() -> "感谢您的反馈!".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray advices = server.data.getAsJsonArray("advices");
        // The advice just sent must be the last entry of the advices array, which shows that the
        // server appends it.
        assertEquals("希望多些商家", advices.get(advices.size() - 1).getAsJsonObject().get("content").getAsString());

        // empty feedback is refused with the server's message
        ((EditText) advise.findViewById(R.id.advise)).setText("");
        advise.findViewById(R.id.righttext).performClick();
        // An empty submit must bring back the refusal toast and must leave no new entry in
        // advices.
        waitFor(() -> "请输入您的意见或建议".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(advices.size(), server.data.getAsJsonArray("advices").size());
    }

    @Test
    public void payHelpLoadsTheServersPage() throws Exception {
        PayHelpActivity help = Robolectric.buildActivity(PayHelpActivity.class, click(R.id.help)).setup().get();
        // The WebView's last loaded URL must be the server's payhelp page.
        String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl + "/page/payhelp", url);
        try (InputStream in = new URL(url).openStream()) {
            // The same URL is fetched over HTTP. The "\\A" delimiter makes Scanner return the
            // whole body as one token, which must contain the page title.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("支付帮助"));
        }
    }

    @Test
    public void networkCheckReportsTheConnection() {
        NetWorkCheckActivity check = Robolectric.buildActivity(NetWorkCheckActivity.class, click(R.id.network)).setup().get();
        check.findViewById(R.id.checkNetWork).performClick();
        // Robolectric's default active network is connected, so the first check reports success.
        assertEquals("网络连接正常!", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is replaced with a disconnected Wi-Fi network, so the next check must
        // report the error toast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // the click listener ignores a second click until the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.checkNetWork).performClick();
        assertEquals("网络连接错误，请检查你的网络连接!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationSettingsOpen() {
        Intent intent = click(R.id.notification);
        // The Intent must name NotificationActivity before the screen is built from it.
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        NotificationActivity settings = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // the title bar holds the left view, the title and the right views
        assertEquals("消息设置", ((TextView) settings.getTitleBar().getChildAt(1)).getText().toString());
    }

    @Test
    public void upToDateVersionIsReported() throws Exception {
        main.findViewById(R.id.update).performClick();
        // No dialog opens here; the check only raises a toast once the server's latest version
        // equals the app's own.
        waitFor(() -> "当前版本已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newerMinorVersionAsksThenDownloads() throws Exception {
        // A minor bump from 1.0 to 1.1 makes the app ask first; download only starts after the
        // positive button is clicked.
        setLatestVersion("1.1");
        main.findViewById(R.id.update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertInstalled();
    }

    @Test
    public void newerMajorVersionDownloadsAtOnce() throws Exception {
        // A major bump to 2.0 skips the question: the click alone starts the download, and the
        // dialog shown is the progress one that holds pg_progressBar.
        setLatestVersion("2.0");
        main.findViewById(R.id.update).performClick();
        assertInstalled();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pg_progressBar) != null);
    }

    private void assertInstalled() throws Exception {
        // peekNextStartedActivity leaves the Intent queued, so the wait does not consume it;
        // getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Intent's data path must point to a downloaded file that is not empty.
        File apk = new File(install.getData().getPath());
        assertTrue(apk.length() > 0);
    }

    private void setLatestVersion(String version) {
        // This replaces "latest" inside the "version" object of server.data, which the update
        // check reads on its next request.
        server.data.getAsJsonObject("version").addProperty("latest", version);
    }
}
