/*
 * Tests the profile screen of a user made and logged in by the @Before step. It edits the nickname
 * through a separate input screen whose result is handed back, picks a gender in a dialog and a
 * birthday on a wheel picker, and sets a head image from a camera result. It also covers logging
 * out. Changes are checked on the screen, in the server's user record and in the local user row
 * read through userDao.
 */
package com.solsalio.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsalio.android.AppTest;
import com.solsalio.android.R;
import com.solsalio.android.model.db.User;
import com.solsalio.android.view.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile: view, edit, head image and logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest extends AppTest {

    private PersonInfoActivity info;
    private String mobile;

    @Before
    public void open() {
        mobile = "1340000" + String.format("%04d", (int) (System.nanoTime() % 10000));
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("pwd", "123456");
        user.addProperty("userName", "老王");
        server.data.getAsJsonArray("users").add(user);
        loginAs(mobile);
        // The screen is built after login, so it shows the logged-in user.
        info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void editsReachTheServerAndTheStoredUser() throws Exception {
        assertEquals("老王", text(R.id.tv_nickname));
        assertEquals(mobile, text(R.id.tv_phoneNumber));

        click(info, R.id.nickName);
        // The nickname row starts the input screen for a result; the test builds that screen
        // itself and hands its result intent back to the profile with receiveResult.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        ModifyUserInfoActivity input = Robolectric.buildActivity(ModifyUserInfoActivity.class, edit).setup().get();
        // The input opens holding the current nickname.
        assertEquals("老王", ((TextView) input.findViewById(R.id.et_inputtext)).getText().toString());
        type(input, R.id.et_inputtext, "王老板");
        clickTitleRight(input);
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        waitFor(() -> "王老板".equals(text(R.id.tv_nickname)));
        assertEquals("王老板", serverUser(mobile, "userName"));
        // The first row of the local user table carries the new nickname too.
        assertEquals("王老板", userDao().queryBuilder().list().get(0).getNickName());

        click(info, R.id.gender);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The woman button in the gender dialog sets the gender text to 女.
        dialog.findViewById(R.id.woman).performClick();
        waitFor(() -> "女".equals(text(R.id.tv_gender)));

        click(info, R.id.birthday);
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_datePicker).getVisibility());
        TimePicker picker = (TimePicker) info.findViewById(R.id.datePicker);
        // Selects index 10 on the year wheel before confirming.
        picker.mWheelYear.setSelected(10);
        // another profile screen's picker leaves this one's choice alone
        Robolectric.buildActivity(PersonInfoActivity.class).setup();
        // After confirm the expected birthday is read from the three wheels, joined year-month-day
        // with hyphens, and must match the server's birthday field.
        click(info, R.id.datePicker_confirm);
        String birthday = picker.mWheelYear.getSelectedText() + "-" + picker.mWheelMonth.getSelectedText()
                + "-" + picker.mWheelDay.getSelectedText();
        waitFor(() -> birthday.equals(serverUser(mobile, "birthday")));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheHeadImage() throws Exception {
        click(info, R.id.headImage);
        // Take-photo starts the camera for a result; the test answers with an 8x8 bitmap under the
        // data extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        Bundle extras = new Bundle();
        extras.putParcelable("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(extras));
        waitFor(() -> userDao().queryBuilder().list().get(0).getHeadImage() != null);
        String url = userDao().queryBuilder().list().get(0).getHeadImage();
        // The head image URL lies under the server's /img/head- path with the mobile in it, and
        // its file name, taken after the last slash, names a non-empty upload on the server.
        assertTrue(url.startsWith(server.baseUrl + "/img/head-" + mobile));
        assertTrue(server.uploads.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void logoutKeepsTheRowWithoutASession() {
        // Exit keeps the local row with its phone number but sets its session id to the empty
        // string, and finishes the screen.
        click(info, R.id.exitApplication);
        User user = userDao().queryBuilder().list().get(0);
        assertEquals(mobile, user.getPhoneNumber());
        assertEquals("", user.getSessionId());
        assertTrue(info.isFinishing());
    }
}
