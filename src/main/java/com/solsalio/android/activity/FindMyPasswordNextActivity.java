/*
 * Performs the final step of the password reset. The title bar's right "confirm" button checks
 * that the two password fields match and reads the phone number passed by FindMyPasswordActivity
 * under "PHONENUMBER". It then posts a step "3" request carrying the mobile, new password and
 * confirmation as JSON in the "APPDATA" form field. The reply is parsed with the step-4 response
 * model, and its message is shown as a toast.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.FindMyPasswordStep3ReqModel;
import com.solsalio.android.model.FindMyPasswordStep4ResModel;

public class FindMyPasswordNextActivity extends AbActivity {
    /**
     * New password; it must equal passwordConfirm exactly before any request is built.
     */
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.passwordConfirm)
    EditText passwordConfirm;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.findpassword)
    String findpassword;
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_findmypasswordnext);
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
    /**
     * Must run after ButterKnife.bind, so that the bound title-bar dimensions, color and string
     * are already set.
     */
    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        AbTitleBar abTitleBar;
        abTitleBar = getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;//根据dimens.xml文件中titlebar_height的设置修改abTitle的高度
        abTitleBar.setTitleText(findpassword);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);//设置自定义的导航条左边按钮
        //设置导航条右边文本视图按钮
        View view = View.inflate(mContext, R.layout.titlebar_right_textview_layout, null);
        // The right view is inflated without a parent; its FrameLayout, not this TextView,
        // receives the click.
        TextView rightText = (TextView) view.findViewById(R.id.right_view_text);
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.righttext);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mismatch stops here, before any request is made.
                if (!checkPasswordWhetheTrue()) {
                    return;
                }
                // When the screen is opened without extras (for example, not through
                // FindMyPasswordActivity's success path), it shows an error toast and closes
                // instead of sending a request.
                Bundle extras = getIntent().getExtras();
                if (extras == null) {
                    showToast("非法状态,请联系客服!");
                    finish();
                } else {
                    // Same request shape as the earlier steps: reqCode FINDMYPASSWORD, with step
                    // "3" inside the param entity.
                    FindMyPasswordStep3ReqModel findMyPasswordStep3ReqModel = new FindMyPasswordStep3ReqModel();
                    findMyPasswordStep3ReqModel.setReqCode(Constant.FINDMYPASSWORD);
                    FindMyPasswordStep3ReqModel.ParamEntity paramEntity = new FindMyPasswordStep3ReqModel.ParamEntity();
                    paramEntity.setStep("3");
                    // Bundle.getString returns null for a missing key, so a bundle without
                    // "PHONENUMBER" yields a null mobile here.
                    paramEntity.setMobile(extras.getString("PHONENUMBER"));
                    paramEntity.setNewPwd(password.getText().toString());
                    // The confirmation is sent along with the new password; both are equal at this
                    // point because of the check above.
                    paramEntity.setConfirmPwd(passwordConfirm.getText().toString());
                    findMyPasswordStep3ReqModel.setParam(paramEntity);
                    Gson reqGson = new Gson();
                    String json = reqGson.toJson(findMyPasswordStep3ReqModel);
                    AbRequestParams abRequestParams = new AbRequestParams();
                    abRequestParams.put("APPDATA", json);
                    mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, String content) {
                            super.onSuccess(statusCode, content);
                            Gson gson = new Gson();
                            // Parsed into the step-4 model; only its message is used, and it is
                            // shown whatever the status.
                            FindMyPasswordStep4ResModel findMyPasswordStep4ResModel = gson.fromJson(content, FindMyPasswordStep4ResModel.class);
                            findMyPasswordStep4ResModel.getStatus();
                            showToast(findMyPasswordStep4ResModel.getMsg());
                        }

                        @Override
                        public void onFailure(int statusCode, String content,
                                              Throwable error) {
                            super.onFailure(statusCode, content, error);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                    });
                }
            }
        });
        rightText.setText("确定");
        abTitleBar.addRightView(view);
        // The left button only finishes this screen, returning to whatever started it.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Strings are compared exactly, without trimming: "abc" and "abc " differ and stop the
     * request, while two empty fields count as a match and pass.
     */
    private boolean checkPasswordWhetheTrue() {
        if (!password.getText().toString().equals(passwordConfirm.getText().toString())) {
            showToast("两次输入密码不一致,请重新输入！");
            return false;
        }
        return true;
    }
}
