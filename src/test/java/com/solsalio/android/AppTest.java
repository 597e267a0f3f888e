package com.solsalio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.example.afinal4listview.XListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Server;

/**
 * Base of the app's tests: starts the backend stand-in once per JVM and waits for its answers.
 */
public abstract class AppTest {

    /**
     * Static, so every test class in the JVM shares one server and its data. Each test logs in
     * under its own number so that users do not clash.
     */
    protected static final Server server = Server.start();

    /**
     * ButterKnife's click listeners ignore clicks until a task they post has run, in any test
     * after; so each test ends with the main looper idle.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Uses real time and sleeps between checks, so answers made off the main thread have time
        // to come in. Looper time alone would not let them.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Delivers what is already posted before each check. The condition is checked once
            // more after the deadline before the test fails.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Idles the main looper for half a second, time enough for any answer under way. */
    protected static void settle() throws Exception {
        // Takes the full half second whatever happens; there is no condition to end it early.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Makes the server drop the reqCode's requests, as a lost connection would, until the
     * returned handler is registered again.
     */
    protected static Server.Handler down(String reqCode) {
        // Returns the handler it replaced. The caller registers that handler again to bring the
        // reqCode back.
        return server.register(reqCode, param -> {
            throw new IllegalStateException("down");
        });
    }

    /** Idles the main looper until the latest toast says the text. */
    protected static void waitForToast(String text) throws Exception {
        // Only the latest toast counts. If an earlier step left a toast with the same text, this
        // returns at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into an EditText of the activity. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view of the activity and runs what the click posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the text at the right of the title bar (its listener sits on the text or its frame). */
    protected static void clickTitleRight(Activity activity) {
        View text = activity.findViewById(R.id.right_view_text);
        (text.hasOnClickListeners() ? text : (View) text.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen and returns its intent. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        // peek leaves the intent in place; get takes it off, so the next call waits for a newer
        // start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs the seeded user in on the server and stores it as LoginActivity does. */
    protected static String loginAs(String mobile) {
        // The number must belong to one of the server's users; otherwise user stays null.
        JsonObject user = null;
        for (JsonElement each : server.data.getAsJsonArray("users")) {
            if (mobile.equals(each.getAsJsonObject().get("mobile").getAsString())) {
                user = each.getAsJsonObject();
            }
        }
        String sessionId = server.login(user);
        // Id 1 with insertOrReplace keeps a single stored user, the latest one logged in.
        userDao().insertOrReplace(new User(1L, null, user.get("userName").getAsString(), null, null, null, null, null,
                mobile, sessionId));
        ((MyApplication) RuntimeEnvironment.getApplication()).setIsAutoLogin(true);
        return sessionId;
    }

    /** A new user on the server, a copy of the seeded one with a new number, logged in. */
    protected static JsonObject newLoggedInUser(String mobile) {
        // deepCopy keeps the new user's cart and orders apart from the first user's.
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject().deepCopy();
        user.addProperty("mobile", mobile);
        server.data.getAsJsonArray("users").add(user);
        loginAs(mobile);
        return user;
    }

    protected static UserDao userDao() {
        return new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "users-db", null)
                .getWritableDatabase()).newSession().getUserDao();
    }

    /** The seeded user's field on the server. */
    protected static String serverUser(String mobile, String field) {
        for (JsonElement each : server.data.getAsJsonArray("users")) {
            JsonObject user = each.getAsJsonObject();
            if (mobile.equals(user.get("mobile").getAsString())) {
                // Gives null both for a missing field and, below, for an unknown number.
                return user.has(field) ? user.get(field).getAsString() : null;
            }
        }
        return null;
    }

    /** The code the server last sent to the number. */
    protected static String sentCode(String mobile) {
        // If no code was sent to the number, getAsJsonObject gives null and the call throws
        // NullPointerException.
        return server.data.getAsJsonObject("codes").getAsJsonObject(mobile).get("code").getAsString();
    }

    /** The page of that class among the pages of the activity's ViewPager viewPager. */
    protected static <T> T page(FragmentActivity activity, Class<T> type) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". Only
        // five positions are tried, and pages not yet made come back null and are skipped.
        for (int i = 0; i < 5; i++) {
            Object page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Runs start with the server's answers held back, pulls each page of the screen's pager to
     * refresh, leaves the screen, then lets all that was under way come in.
     */
    protected static void leaveWhileLoading(ActivityController<? extends FragmentActivity> controller, Runnable start) throws Exception {
        // Requests sent inside this block get no answer until it ends, so every answer arrives
        // after destroy.
        synchronized (server) {
            start.run();
            for (int i = 0; i < 5; i++) {
                Object page = controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
                if (page instanceof XListView.IXListViewListener) {
                    ((XListView.IXListViewListener) page).onRefresh();
                }
            }
            controller.pause().stop().destroy();
        }
        // First runs the refreshes posted with the refresh delay, then lets their answers land on
        // the destroyed screen. The test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.REFRESHDELAYTIME));
        settle();
    }

    /** A private field's value. */
    protected static Object field(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not on its
        // superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
