/*
 * Covers the password screens: finding the login password with a sent code, changing it with the
 * current one, and moving the account to a new phone number. It also covers setting, finding and
 * changing the six-digit pay password. Each test gets its own user from the @Before step, drives a
 * first screen, takes the intent it starts and builds the next screen from that intent. Each test
 * ends by reading the changed field from the server's user record. Mismatched entries must end in
 * a toast, and where confirmIsRefused is used, with no request sent.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Finding and changing the login password, the phone number and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTest {

    /**
     * Static, so it keeps counting across the tests and each new user gets its own number.
     */
    private static int count;
    private String mobile;

    /** A fresh user per test, logged in and stored, with no pay password. */
    @Before
    public void newUser() {
        // Four-digit suffix from the counter: count 12 gives 13600000012.
        mobile = "1360000" + String.format("%04d", ++count);
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("pwd", "123456");
        user.addProperty("userName", "测试" + count);
        // The user is added to the server's data before loginAs logs in with that mobile.
        server.data.getAsJsonArray("users").add(user);
        loginAs(mobile);
    }

    /** The confirm tap shows the toast and sends nothing. */
    private static void confirmIsRefused(Activity screen, String toast) throws Exception {
        // The request counter is read before the tap, and settle lets anything the tap started
        // finish, so an unchanged count means nothing was sent.
        int requests = server.requests;
        clickTitleRight(screen);
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);
    }

    @Test
    public void findThePasswordWithACode() throws Exception {
        FindMyPasswordActivity find = Robolectric.buildActivity(FindMyPasswordActivity.class).setup().get();
        type(find, R.id.phonenumber, mobile);
        click(find, R.id.authcode);
        waitForToast("验证码已发送");
        // sentCode gives the code the server sent to that number, so the test types the real one.
        type(find, R.id.et_authCode, sentCode(mobile));
        clickTitleRight(find);
        // The title's right action starts the reset step, carrying the phone number as an extra.
        Intent next = waitForStarted(find);
        assertEquals(mobile, next.getStringExtra("PHONENUMBER"));

        FindMyPasswordNextActivity reset = Robolectric.buildActivity(FindMyPasswordNextActivity.class, next).setup().get();
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.passwordConfirm, "newpass2");
        // Two different entries are refused on the device before any request.
        confirmIsRefused(reset, "两次输入密码不一致,请重新输入！");
        type(reset, R.id.passwordConfirm, "newpass1");
        clickTitleRight(reset);
        waitForToast("密码设置成功");
        assertEquals("newpass1", serverUser(mobile, "pwd"));
    }

    @Test
    public void modifyThePasswordOnlyWithTheCurrentOne() throws Exception {
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(modify, R.id.currentPwd, "123456");
        type(modify, R.id.newPwd, "abcdefg");
        type(modify, R.id.newPwdConfirm, "abcdefx");
        clickTitleRight(modify);
        // The mismatch toast is read at once, without waiting.
        assertEquals("两次密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());

        // The confirm field now matches and only the current password is wrong, so this attempt is
        // refused on the current password.
        type(modify, R.id.currentPwd, "999999");
        type(modify, R.id.newPwdConfirm, "abcdefg");
        clickTitleRight(modify);
        waitForToast("当前密码错误");

        type(modify, R.id.currentPwd, "123456");
        clickTitleRight(modify);
        waitForToast("密码设置成功");
        assertEquals("abcdefg", serverUser(mobile, "pwd"));
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        ModifyPhoneNumberActivity modify = Robolectric.buildActivity(ModifyPhoneNumberActivity.class).setup().get();
        type(modify, R.id.currentPhoneNumber, mobile);
        clickTitleRight(modify);
        Intent next = waitForStarted(modify);

        // Keeps the last four digits and swaps the prefix: 13600000003 becomes 13500000003.
        String newMobile = "1350000" + mobile.substring(7);
        ModifyPhoneNumberNextActivity change = Robolectric.buildActivity(ModifyPhoneNumberNextActivity.class, next).setup().get();
        type(change, R.id.newPhoneNumber, newMobile);
        click(change, R.id.getAuthCode);
        waitForToast("验证码已发送");
        type(change, R.id.authCode, sentCode(newMobile));
        clickTitleRight(change);
        waitForToast("手机号修改成功");
        // The user's record is now found under the new number, still holding its old password.
        assertEquals("123456", serverUser(newMobile, "pwd"));
    }

    @Test
    public void setThePayPasswordTwiceAlike() throws Exception {
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        // Typing all six digits starts the confirm step by itself, with the password as an extra.
        type(set, R.id.pwd, "246810");
        Intent next = waitForStarted(set);
        assertEquals("246810", next.getStringExtra("PASSWORD"));

        SetPayPwdNextActivity confirm = Robolectric.buildActivity(SetPayPwdNextActivity.class, next).setup().get();
        // A confirm that differs empties the grid, and the server record still has no payPwd.
        type(confirm, R.id.confirmPwd, "246811");
        clickTitleRight(confirm);
        assertEquals("两次密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((GridPasswordView) confirm.findViewById(R.id.confirmPwd)).getPassWord());
        assertNull(serverUser(mobile, "payPwd"));

        type(confirm, R.id.confirmPwd, "246810");
        clickTitleRight(confirm);
        waitForToast("密码设置成功");
        assertEquals("246810", serverUser(mobile, "payPwd"));
    }

    @Test
    public void findAndModifyThePayPassword() throws Exception {
        FindMyPayActivity find = Robolectric.buildActivity(FindMyPayActivity.class).setup().get();
        // There is no phone field here; the code goes to the logged-in user's mobile.
        click(find, R.id.getAuthCode);
        waitForToast("验证码已发送");
        type(find, R.id.authCode, sentCode(mobile));
        clickTitleRight(find);
        Intent next = waitForStarted(find);

        FindMyPayNextActivity reset = Robolectric.buildActivity(FindMyPayNextActivity.class, next).setup().get();
        type(reset, R.id.password, "135790");
        type(reset, R.id.confirmPassword, "135791");
        confirmIsRefused(reset, "两次密码不一致,请重新输入!");
        type(reset, R.id.confirmPassword, "135790");
        clickTitleRight(reset);
        waitForToast("密码设置成功");
        assertEquals("135790", serverUser(mobile, "payPwd"));

        ModifyMyPayPwdActivity modify = Robolectric.buildActivity(ModifyMyPayPwdActivity.class).setup().get();
        // The original pay password is checked: 000000 is refused, the one set just above is
        // accepted.
        type(modify, R.id.originalPassword, "000000");
        type(modify, R.id.newPassword, "112233");
        type(modify, R.id.confirmNewPassword, "112233");
        clickTitleRight(modify);
        waitForToast("原支付密码错误");
        type(modify, R.id.originalPassword, "135790");
        clickTitleRight(modify);
        waitForToast("密码设置成功");
        assertEquals("112233", serverUser(mobile, "payPwd"));
    }
}
