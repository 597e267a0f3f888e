/*
 * Second screen for changing the bound phone number. onCreate inflates the layout, binds views and
 * resources with ButterKnife, then runs init, which reads the session id passed in the intent and
 * builds the title bar. Tapping the code button checks the new number, starts a 60-second
 * countdown that locks the button, and posts a step-2 request. The title bar's confirm text checks
 * both inputs and posts two requests in a row; the second carries step 3, the session id and the
 * code, and is sent only after the first succeeds. Every request is Gson JSON posted to
 * Constant.BASEURL in an APPDATA form field.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.AuthCodeResModel;
import com.solsalio.android.model.ModifyMobileStep2Req;
import com.solsalio.android.model.ModifyMobileStep3ReqModel;
import com.solsalio.android.model.ModifyPhoneNumberStep3ResModel;

/**
 * 类描述：换绑第二个activity
 */
public class ModifyPhoneNumberNextActivity extends AbActivity {

    /**
     * Set in onCreate and again in init; used as the context for the HTTP helper.
     */
    private Context mContext;

    @Bind(R.id.authCode)
    EditText authCode;
    //controller
    @Bind(R.id.newPhoneNumber)
    EditText newPhoneNumber;

    /**
     * One helper is shared by every request on this screen; it is obtained in init, which onCreate
     * runs after binding.
     */
    private AbHttpUtil mAbHttpUtil;

    @Bind(R.id.getAuthCode)
    Button getAuthCode;

    /**
     * Holds the countdown started most recently by timeLeft.
     */
    private TimeCount time; // 计时倒数类

    /**
     * Comes from the intent extra "SESSIONID" set by the previous screen; it stays null when the
     * intent has no extras, and is sent as it is in steps 2 and 3.
     */
    private String sessionId;
    //view
    @BindColor(R.color.common_light_green)
    int bgColor;//背景颜色

    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;//标题栏高度

    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;//标题栏字体大小

    @BindString(R.string.confirm)
    String confirm;//确认

    @BindString(R.string.modifyphonenumber)
    String modifyphonenumber;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must exist before ButterKnife.bind looks up ids, and bind
        // must come before init, because init reads the bound size, color and string fields.
        super.onCreate(savedInstanceState);
        mContext = this;
        //设置布局内容
        setAbContentView(R.layout.activity_phonenumbernext);
        //绑定控件
        ButterKnife.bind(this);
        //绑定数据
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TCAgent is given every resume of this screen, paired with the onPause call below.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @OnClick({R.id.getAuthCode})
    public void onClick(View view) {
        // The binder routes only getAuthCode here, so default is never reached from the bound
        // views.
        switch (view.getId()) {
            case R.id.getAuthCode:
                // An empty number stops here; otherwise the countdown starts and the code is asked.
                if (!checkPhoneWhetherNull()) {
                    return;
                }

                // The step-2 request puts reqCode at the top level, and the step "2", the typed
                // new number and the session id inside param.
                final ModifyMobileStep2Req modifyMobileStep2Req = new ModifyMobileStep2Req();
                ModifyMobileStep2Req.ParamEntity param = new ModifyMobileStep2Req.ParamEntity();
                modifyMobileStep2Req.setReqCode(Constant.MODIFYPHONENUBER);
                param.setStep("2");
                param.setMobile(newPhoneNumber.getText().toString());
                param.setSessionID(sessionId);
                modifyMobileStep2Req.setParam(param);

                Gson gson_req = new Gson();
                String json_req = gson_req.toJson(modifyMobileStep2Req);
                AbRequestParams params_req = new AbRequestParams();
                // The server receives the whole JSON request as one form field named APPDATA.
                params_req.put("APPDATA", json_req);
                //第二步获取验证码请求
                mAbHttpUtil.post(Constant.BASEURL, params_req, new AbStringHttpResponseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Gson gson = new Gson();
                        AuthCodeResModel authCodeResModel = gson.fromJson(content, AuthCodeResModel.class);
                        authCodeResModel.getStatus();
                        showToast(authCodeResModel.getMsg());
                    }

                    @Override
                    public void onFailure(int statusCode, String content, Throwable error) {
                        super.onFailure(statusCode, content, error);
                        showToast(Constant.NETERROR);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

                break;
            default:
                break;
        }
    }

    //判断手机号是否为空
    private boolean checkPhoneWhetherNull() {
        // Only a non-empty string passes; nothing is trimmed, so input made only of spaces counts
        // as filled.
        String phoneNumber = newPhoneNumber.getText().toString();
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            // The countdown starts inside the check, so every passing check locks the button
            // before the step-2 request is even built.
            timeLeft();
            return true;
        } else {
            showToast("手机好不能为空!");
            return false;
        }
    }

    private void timeLeft() {
        // 60000 ms in 1000 ms steps gives about sixty ticks before onFinish.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        time.start();
    }

    /*
     * 计时器
     */

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the time is up, the button shows a retry label and accepts taps again.
            getAuthCode.setText("重新获取");
            getAuthCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the button locked, so taps during the countdown do nothing.
            getAuthCode.setClickable(false);
            // Integer division drops the remainder: 59999 ms left shows "59秒", and 999 ms shows
            // "0秒".
            getAuthCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        //获取通过填写手机号码跳过来的时候传递过来的sessionId;
        if ((getIntent().getExtras()) != null) {
            sessionId = getIntent().getExtras().getString("SESSIONID");
        }

        AbTitleBar abTitleBar = getTitleBar();
        // The bound dimensions set the bar's height and text size, and the bound color sets its
        // background, so the look comes only from resources.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(modifyphonenumber);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left view only finishes this activity; nothing is sent.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The confirm text is inflated from its own layout, gets its listener, and is attached
        // with addRightView at the end of init.
        View rightView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
        TextView text = (TextView) rightView.findViewById(R.id.right_view_text);
        text.setText(confirm);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取输入的新的要绑定的手机号码
                final String afterModifyPhoneNumber = newPhoneNumber.getText().toString();
                // The number is checked before the code, so with both fields empty only the number
                // message is shown.
                if (afterModifyPhoneNumber != null && !TextUtils.isEmpty(afterModifyPhoneNumber)) {
                    final String code = authCode.getText().toString();
                    if (code != null && !TextUtils.isEmpty(code)) {
                        // The first request of the confirm chain carries only reqCode and the new
                        // number, with no step, session id or code.
                        final ModifyMobileStep3ReqModel modifyMobileStep3ReqModel = new ModifyMobileStep3ReqModel();
                        modifyMobileStep3ReqModel.setReqCode(Constant.MODIFYPHONENUBER);
                        ModifyMobileStep3ReqModel.ParamEntity param = new ModifyMobileStep3ReqModel.ParamEntity();
                        param.setMobile(afterModifyPhoneNumber);
                        modifyMobileStep3ReqModel.setParam(param);

                        AbRequestParams params = new AbRequestParams();
                        Gson reqGson = new Gson();
                        String json = reqGson.toJson(modifyMobileStep3ReqModel);
                        params.put("APPDATA", json);
                        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onSuccess(int statusCode, String content) {
                                // The reply to the first request is not read; any successful reply
                                // sends the step-3 request.
                                super.onSuccess(statusCode, content);
                                //第三步完成换绑手机
                                final ModifyMobileStep3ReqModel modifyMobileStep3ReqModel = new ModifyMobileStep3ReqModel();
                                modifyMobileStep3ReqModel.setReqCode(Constant.MODIFYPHONENUBER);
                                ModifyMobileStep3ReqModel.ParamEntity param = new ModifyMobileStep3ReqModel.ParamEntity();
                                param.setStep("3");
                                param.setMobile(afterModifyPhoneNumber);
                                param.setSessionID(sessionId);
                                param.setCode(code);
                                modifyMobileStep3ReqModel.setParam(param);

                                Gson reqGson = new Gson();
                                String json_step3 = reqGson.toJson(modifyMobileStep3ReqModel);
                                AbRequestParams params = new AbRequestParams();
                                params.put("APPDATA", json_step3);
                                mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, String content) {
                                        super.onSuccess(statusCode, content);
                                        Gson rgson = new Gson();
                                        ModifyPhoneNumberStep3ResModel modifyPhoneNumberStep3ResModel = rgson.fromJson(content, ModifyPhoneNumberStep3ResModel.class);
                                        // The result message is shown as a toast, and the activity
                                        // stays open whatever the status.
                                        modifyPhoneNumberStep3ResModel.getStatus();

                                        showToast(modifyPhoneNumberStep3ResModel.getMsg());
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String content, Throwable error) {
                                        // Neither failure callback in the confirm chain shows a
                                        // message; only the step-2 request reports network errors.
                                        super.onFailure(statusCode, content, error);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int statusCode, String content, Throwable error) {
                                super.onFailure(statusCode, content, error);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
                    } else {
                        showToast("验证码不能为空");
                    }

                } else {
                    showToast("换绑的手机号码不能为空");
                }

            }
        });
        abTitleBar.addRightView(rightView);

    }

}
