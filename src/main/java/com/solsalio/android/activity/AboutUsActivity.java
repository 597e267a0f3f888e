/*
 * Shows the app version and a contact entry on an about screen. onCreate inflates the layout and
 * binds fields and resources through ButterKnife. init then fills the version label from the
 * package manager, reads the contact phone from the launching intent and styles the title bar.
 * Tapping the contact row calls showDialog, which builds a dialog whose button places a call to
 * that number and whose cancel button closes it. onResume and onPause report to the analytics
 * agent.
 */
package com.solsalio.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.model.MoreResModel;

public class AboutUsActivity extends AbActivity {
    /**
     * Reassigned on every showDialog call, and the click listeners read this field, so they always
     * act on the most recently built dialog.
     */
    private Dialog dialog;
    private View view;
    @BindString(R.string.aboutus) String aboutus;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @Bind(R.id.versionName) TextView versionName;
    @Bind(R.id.contactUs) RelativeLayout contactUs;
    private String versionNameStr;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can tell when this screen is
        // visible.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        try {
            // The version is looked up by a fixed package name, not by getPackageName(), so it is
            // the versionName of that package.
            versionNameStr = getPackageManager().getPackageInfo("com.solsalio.android", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty version string leaves the label showing whatever text the layout gives it.
        if(!versionNameStr.equals("")) {
            versionName.setText(versionNameStr);
        }

        // The caller must put an AAoutEntity under the key ABOUTUS, because this cast assumes that
        // type.
        MoreResModel.InfoEntity.AAoutEntity aboutUs =
            (MoreResModel.InfoEntity.AAoutEntity) getIntent().getSerializableExtra("ABOUTUS");

        // The number is captured once here, so the listener always dials the phone that was
        // present when the screen was created.
        final String phone = aboutUs.getPhone();
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showDialog(phone);
            }
        });

        //标题栏的设置
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(aboutus);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void showDialog(String phoneNumber) {
        // A new view and dialog are built on each tap instead of being reused.
        view = getLayoutInflater().inflate(R.layout.phone_choose_dialog, null);

        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).setText(phoneNumber);
        ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).setOnClickListener(
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // ACTION_CALL places the call directly instead of opening the dialer, which on
                    // Android needs the CALL_PHONE permission. The number is read back from the
                    // button, so it matches what was shown.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).getText().toString()));
                    startActivity(intent);
                }
            });
        ButterKnife.findById(dialog, R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only a dialog that is still showing is dismissed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Changes to wl take effect only when they are passed back through
        // onWindowAttributesChanged.
        dialog.onWindowAttributesChanged(wl);
        // Touching outside the dialog also dismisses it, in addition to the cancel button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
