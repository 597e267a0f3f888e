/*
 * Robolectric tests for registering through RegistActivity and logging in through LoginActivity,
 * run against the in-process server. Registration uses the code the server stores for each number
 * under "codes". That code is read back with sentCode, or changed in place to make it expire. A
 * successful login stores a single User row through userDao and sets auto-login on MyApplication.
 * A failed login stores nothing, and a second login replaces the stored row rather than adding
 * one.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.db.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Registering and logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Does not wait. Callers wait for a toast or for the database to change.
     */
    private void login(String mobile, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneNumber, mobile);
        type(login, R.id.password, pwd);
        click(login, R.id.login);
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // A number the seeded data does not use, so it can register.
        type(regist, R.id.phonenumber, "13700000001");
        click(regist, R.id.authcode);
        waitForToast("验证码已发送");
        // Types a code that is sure to differ from the one sent: if 000000 was sent, 111111 is
        // typed, otherwise 000000.
        type(regist, R.id.authCode, "000000".equals(sentCode("13700000001")) ? "111111" : "000000");
        type(regist, R.id.password, "abcdef");
        click(regist, R.id.confirm);
        // The wrong code is refused, so the number stays unregistered and can be confirmed below.
        waitForToast("验证码错误");

        type(regist, R.id.authCode, sentCode("13700000001"));
        click(regist, R.id.confirm);
        // Success starts LoginActivity before the toast shows, so the screen start is awaited
        // first.
        assertEquals(LoginActivity.class.getName(), waitForStarted(regist).getComponent().getClassName());
        waitForToast("注册成功");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phoneNumber, "13700000001");
        type(login, R.id.password, "abcdef");
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // Only one User row is stored, holding the number and a session id the server knows.
        List<User> users = userDao().queryBuilder().list();
        assertEquals(1, users.size());
        assertEquals("13700000001", users.get(0).getPhoneNumber());
        assertTrue(server.sessions.containsKey(users.get(0).getSessionId()));
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).getIsAutoLogin());
    }

    @Test
    public void anExpiredCodeIsRefused() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.phonenumber, "13700000002");
        click(regist, R.id.authcode);
        waitForToast("验证码已发送");
        JsonObject sent = server.data.getAsJsonObject("codes").getAsJsonObject("13700000002");
        // One millisecond in the past, so even the right code counts as expired.
        sent.addProperty("expires", System.currentTimeMillis() - 1);
        type(regist, R.id.authCode, sent.get("code").getAsString());
        type(regist, R.id.password, "abcdef");
        click(regist, R.id.confirm);
        waitForToast("验证码已过期");
    }

    @Test
    public void backGoesHomeInAClearedTask() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onBackPressed();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking checks that both flags are set, whatever other flags the intent has.
        assertEquals(task, main.getFlags() & task);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        // A seeded number with a wrong password.
        login("13800000000", "wrong!");
        waitForToast("密码错误");
        // A refused login stores no User row.
        assertEquals(0, userDao().queryBuilder().list().size());
    }

    @Test
    public void aSecondLoginUpdatesTheOneStoredUser() throws Exception {
        login("13800000000", "123456");
        // The first login must be stored before the second starts, or the check below could see
        // the first user's row.
        waitFor(() -> userDao().queryBuilder().list().size() == 1);
        login("13900000000", "654321");
        waitFor(() -> "13900000000".equals(userDao().queryBuilder().list().get(0).getPhoneNumber()));
        List<User> users = userDao().queryBuilder().list();
        assertEquals(1, users.size());
        // The nickname comes from the second user's record on the server, showing the stored row
        // was updated rather than kept.
        assertEquals("小红", users.get(0).getNickName());
    }
}
