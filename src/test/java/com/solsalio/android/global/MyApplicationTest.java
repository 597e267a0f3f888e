/*
 * Robolectric tests of MyApplication's start-up state. One test writes a User row with greenDAO
 * into the "users-db" database, then calls onCreate again by hand, so the auto-login flag reflects
 * the row present at that call. The other test starts mLocationClient and idles the main looper so
 * that the fix is delivered. It then checks that the city and coordinates land in memory and in
 * shared preferences, and that a city the user picked is not overwritten by a later fix.
 */
package com.solsalio.android.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The cast holds only because Robolectric builds the manifest's application class,
     * MyApplication.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private void storeUser(String sessionId) {
        UserDao userDao = new DaoMaster(new DaoMaster.DevOpenHelper(app, "users-db", null).getWritableDatabase())
                .newSession().getUserDao();
        // The fixed id 1L makes insertOrReplace overwrite the earlier row, so each onCreate sees
        // only the latest session id; the session id is the last constructor argument.
        userDao.insertOrReplace(new User(1L, null, "张三", null, null, null, null, null, "13800000000", sessionId));
    }

    @Test
    public void autoLoginAtStartNeedsAStoredSession() {
        assertFalse(app.getIsAutoLogin());

        storeUser("");
        app.onCreate();
        // A stored user whose session id is empty does not switch auto-login on.
        assertFalse(app.getIsAutoLogin());

        storeUser("abc123");
        app.onCreate();
        assertTrue(app.getIsAutoLogin());
    }

    @Test
    public void fixesSetTheLocationAndAPickedCityStays() {
        assertNull(app.getCurrentCity());
        app.mLocationClient.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", app.getCurrentCity());
        assertEquals("39.9087", app.getLatitude());
        // The longitude is read back from preferences file COMMONDATA with tag "s", which shows
        // that the fix is also persisted as a string.
        assertEquals("116.3975", SPUtil.getSharedPreferences(app, Constant.COMMONDATA, Constant.LONGITUDE, "s"));

        app.setCurrentCity("上海市");
        app.setIsCityLocationChange(true);
        app.mLocationClient.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Once a city has been set and the change flag raised, a later fix leaves the current city
        // as it was.
        assertEquals("上海市", app.getCurrentCity());
    }
}
