/*
 * Runs the first two steps of a phone-number password reset. Tapping the authcode button checks
 * the phone field, starts a 60-second countdown on the button when the field is filled, and posts
 * a step "1" request with the mobile number. The server's message is then shown as a toast. The
 * title bar's right "next" button requires a non-empty code and posts a step "2" request with the
 * code and mobile. On status 1 it opens FindMyPasswordNextActivity with the number under
 * "PHONENUMBER", which that screen reads back for step 3. Each request is a request model's JSON
 * in one "APPDATA" form field posted to Constant.BASEURL.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.solsalio.android.model.FindMyPasswordStep1ReqModel;
import com.solsalio.android.model.FindMyPasswordStep1ResModel;
import com.solsalio.android.model.FindMyPasswordStep2ReqModel;
import com.solsalio.android.model.FindMyPasswordStep2ResModel;

public class FindMyPasswordActivity extends AbActivity{
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.findpassword)
    String findpassword;
    /**
     * Sends the code request and also serves as the countdown display; TimeCount rewrites its text
     * and clickability.
     */
    @Bind(R.id.authcode)
    Button authcode;
    @Bind(R.id.phonenumber)
    EditText phonenumber;
    @Bind(R.id.et_authCode)
    EditText et_authCode;
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_findmypassword);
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
     * Must run after ButterKnife.bind, since it reads the bound dimension, color and string fields
     * to style the title bar.
     */
    private void init(){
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
        View view = View.inflate(mContext,R.layout.titlebar_right_textview_layout,null);
        TextView rightText = (TextView)view.findViewById(R.id.right_view_text);
        FrameLayout fl = (FrameLayout)view.findViewById(R.id.righttext);
        // The right-hand view is inflated without a parent and only added to the title bar once
        // its click listener and text are set; the FrameLayout, not the TextView, takes the tap.
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early with a toast when the code field is empty, so no step-2 request is
                // sent.
                if (!checkAuthCodeWhetherNull()) {
                    return;
                }
                FindMyPasswordStep2ReqModel findMyPasswordStep2ReqModel = new FindMyPasswordStep2ReqModel();
                findMyPasswordStep2ReqModel.setReqCode(Constant.FINDMYPASSWORD);
                FindMyPasswordStep2ReqModel.ParamEntity paramEntity = new FindMyPasswordStep2ReqModel.ParamEntity();
                paramEntity.setStep("2");
                paramEntity.setCode(et_authCode.getText().toString());
                // The mobile is read from the field at tap time, so a number edited after
                // requesting a code is sent as edited.
                paramEntity.setMobile(phonenumber.getText().toString());
                findMyPasswordStep2ReqModel.setParam(paramEntity);
                Gson gson = new Gson();
                String json = gson.toJson(findMyPasswordStep2ReqModel);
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
                        Gson resGson = new Gson();
                        FindMyPasswordStep2ResModel findMyPasswordStep2ResModel = resGson.fromJson(content, FindMyPasswordStep2ResModel.class);
                        // Only status 1 navigates. The toast below shows the server message in
                        // every case, after the next screen has been started on success.
                        if(findMyPasswordStep2ResModel.getStatus()==1){
                            Intent intent = new Intent(mContext,FindMyPasswordNextActivity.class);
                            // FindMyPasswordNextActivity closes with a toast when it receives no
                            // extras, so this extra is what lets it build its step-3 request.
                            intent.putExtra("PHONENUMBER",phonenumber.getText().toString());
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
                        }
                        showToast(findMyPasswordStep2ResModel.getMsg());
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
        });
        rightText.setText("下一步");
        abTitleBar.addRightView(view);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Nothing is trimmed: a code made only of spaces is not empty for TextUtils.isEmpty and
     * passes.
     */
    private boolean checkAuthCodeWhetherNull() {
        if(TextUtils.isEmpty(et_authCode.getText().toString())){
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }
    /**
     * Reached from the authcode button through the debouncing listener; the switch has a single
     * case, so other ids do nothing.
     */
    @OnClick({R.id.authcode})
    public void onClick(View view){
        switch (view.getId()){
            case  R.id.authcode:
                // Shows a toast for an empty number; otherwise starts the 60-second countdown on
                // the button.
                checkPhoneWhetherNull();
                FindMyPasswordStep1ReqModel findMyPasswordStep1ReqModel = new FindMyPasswordStep1ReqModel();
                findMyPasswordStep1ReqModel.setReqCode(Constant.FINDMYPASSWORD);
                FindMyPasswordStep1ReqModel.ParamEntity paramEntity = new FindMyPasswordStep1ReqModel.ParamEntity();
                paramEntity.setMobile(phonenumber.getText().toString());
                paramEntity.setStep("1");
                findMyPasswordStep1ReqModel.setParam(paramEntity);
                Gson regGson = new Gson();
                String json  = regGson.toJson(findMyPasswordStep1ReqModel);
                AbRequestParams abRequestParams = new AbRequestParams();
                abRequestParams.put("APPDATA",json);
                mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        Gson resGson = new Gson();
                        FindMyPasswordStep1ResModel findMyPasswordStep1ResModel = resGson.fromJson(content, FindMyPasswordStep1ResModel.class);
                        findMyPasswordStep1ResModel.getStatus();
                        // The step-1 reply's message is shown as returned; nothing else in the
                        // reply is acted on here.
                        showToast(findMyPasswordStep1ResModel.getMsg());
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
                break;
            default:
                break;
        }
    }
    private void checkPhoneWhetherNull() {
        if(TextUtils.isEmpty(phonenumber.getText().toString())){
            showToast("手机号不能为空");
        }else{
            timeLeft();
        }
    }
    private TimeCount time;
    /**
     * Each call builds and starts a new timer of 60000 ms that ticks every 1000 ms. The button
     * stays unclickable while it runs and becomes clickable again when it ends.
     */
    private void timeLeft(){
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();
    }
    /**
     * The timer is created on the main thread, so its onTick and onFinish callbacks run there and
     * can update the button directly.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // At the end the button reads "重新获取" and accepts taps again, allowing another code
            // request.
            authcode.setText("重新获取");
            authcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            // Whole seconds come from integer division: with 45500 ms left the button shows "45秒".
            // Clickability is turned off again on every tick.
            authcode.setClickable(false);
            authcode.setText(millisUntilFinished/1000 + "秒");
        }
    }
}
