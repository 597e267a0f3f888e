/*
 * Screen for asking a refund on one order. On create it binds views, styles the title bar and
 * sends a page request carrying the order id taken from the "MOID" intent extra and a session id
 * read from the first User in the local "users-db" database. A successful reply fills the four
 * order text fields. The five reason boxes act as a single choice that stores a reason code. The
 * pay-back button posts a commit request with that code, the order id and the session id, and on
 * success opens the result screen with the same "MOID". Both requests send Gson JSON in an
 * "APPDATA" form field to Constant.BASEURL.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import com.solsalio.android.model.ApplyPayBackReqModel;
import com.solsalio.android.model.ApplyPayBackResModel;
import com.solsalio.android.model.CommitPayBackReqModel;
import com.solsalio.android.model.CommitPayBackResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.List;

/**
 * 申请退款
 */
public class ApplyPayBackActivity extends AbActivity{

    /**
     * Reason boxes; onCheckedChanged unticks the other four whenever one is ticked, so at most one
     * is ticked at a time.
     */
    @Bind(R.id.reson_type1)
    CheckBox reson_type1;
    @Bind(R.id.reson_type2)
    CheckBox reson_type2;
    @Bind(R.id.reson_type3)
    CheckBox reson_type3;
    @Bind(R.id.reson_type4)
    CheckBox reson_type4;
    @Bind(R.id.reson_type5)
    CheckBox reson_type5;
    @Bind(R.id.btn_payback)
    Button btn_payback;
    @Bind(R.id.orderId)
    TextView orderId;
    @Bind(R.id.orderName)
    TextView orderName;
    @Bind(R.id.orderAmmount)
    TextView orderAmmount;
    @Bind(R.id.orderPrice)
    TextView orderPrice;

    /**
     * Resource values filled by the binder and used only in init to style the title bar.
     */
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.applypayback)
    String applypayback;

    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Stays null until initData reads the extras. It is sent in the commit request and passed to
     * the result screen.
     */
    private String moID;//订单号
    /**
     * Empty means no reason picked yet, and onClick refuses to submit while it is empty. Unticking
     * a box does not reset it, so it keeps the last reason ticked.
     */
    private String payBackReason = "";
    private DaoMaster daoMaster;
    private SQLiteDatabase db;
    private UserDao userDao;
    private DaoSession daoSession;
    /**
     * Stays null when the user table is empty. The commit request then carries a null session id.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_applypayback);
        // Binding must follow setAbContentView so the views exist in the layout, and must precede
        // init, which reads the bound resource fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        AbTitleBar abTitleBar = getTitleBar();
        // Height is written into the title bar's existing layout params as the pixel value read
        // from titlebar_height.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(applypayback);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left view added just above acts as a back button that closes this screen.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    @Override protected void onResume() {
        super.onResume();
        // TCAgent is told of each resume here and of each pause in onPause, so the two calls stay
        // paired.
        TCAgent.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        ApplyPayBackReqModel applyPayBackReqModel = new ApplyPayBackReqModel();
        applyPayBackReqModel.setReqCode(Constant.PAYBACKPAGE);

        ApplyPayBackReqModel.ParamEntity param = new ApplyPayBackReqModel.ParamEntity();

        // A missing extras bundle sends no request and closes the screen (else branch). An extras
        // bundle without "MOID" still goes ahead with a null order id.
        Bundle extras = getIntent().getExtras();
        if (extras!=null) {
            moID = extras.getString("MOID");
            param.setMoID(moID);

            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();

            // All users are read, but only the first supplies a session id. The list is fetched
            // before helper.close so the query runs on an open database.
            List<User> list = userDao.queryBuilder().list();
            helper.close();
            // With no stored user, setSessionID is never called and the request goes out without a
            // session id.
            if (list.size()>0) {
                User user = list.get(0);
                sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }


            applyPayBackReqModel.setParam(param);

            /* 发送Http,展示页面数据 */
            AbRequestParams abRequestParams = new AbRequestParams();
            Gson reqGson = new Gson();
            String json = reqGson.toJson(applyPayBackReqModel);
            // The whole request model travels as one JSON string under the form key "APPDATA".
            abRequestParams.put("APPDATA", json);
            // The post is asynchronous, so this method returns before any order field is filled. A
            // failed request shows nothing beyond what the listener's superclass does.
            mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {
                @Override public void onStart() {
                    super.onStart();
                }

                @Override public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Gson resGson = new Gson();
                    // An empty or "null" body gives an empty model, as in the submit handler.
                    ApplyPayBackResModel applyPayBackResModel = resGson.fromJson(content, ApplyPayBackResModel.class);
                    if (applyPayBackResModel == null) {
                        applyPayBackResModel = new ApplyPayBackResModel();
                    }
                    // Status 1 with an info object fills the order fields; the server message is
                    // toasted whatever the status.
                    ApplyPayBackResModel.InfoEntity info = applyPayBackResModel.getInfo();
                    if (applyPayBackResModel.getStatus()==1 && info != null) {
                        orderId.setText(info.getOrderID());
                        orderName.setText(info.getBusinessName());
                        // String.valueOf turns the count into text, so setText gets a string
                        // rather than a number it could take as a resource id.
                        orderAmmount.setText(String.valueOf(info.getProductNum()));
                        orderPrice.setText(info.getRefundPrice());
                    }
                    ToastUtil.showShortToast(mContext, applyPayBackResModel.getMsg());
                }

                @Override public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }

                @Override public void onFinish() {
                    super.onFinish();
                }
            });

        } else {
            // The screen closes and the toast tells the user why.
            finish();
            ToastUtil.showShortToast(mContext, "非法状态,请联系客服!");
        }
    }

    @OnCheckedChanged({R.id.reson_type1, R.id.reson_type2, R.id.reson_type3, R.id.reson_type4, R.id.reson_type5})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: ticking reson_type3 unticks boxes 2, 1, 4 and 5. Each untick calls back here
        // with the box now unchecked, which matches no isChecked test, and payBackReason ends as
        // PAYBACKREASONTYPE3.
        switch (buttonView.getId()) {
            case R.id.reson_type1:
                if (reson_type1.isChecked()) {
                    reson_type2.setChecked(false);
                    reson_type3.setChecked(false);
                    reson_type4.setChecked(false);
                    reson_type5.setChecked(false);
                    payBackReason = Constant.PAYBACKREASONTYPE1;
                }
                break;
            case R.id.reson_type2:
                if (reson_type2.isChecked()) {
                    reson_type1.setChecked(false);
                    reson_type3.setChecked(false);
                    reson_type4.setChecked(false);
                    reson_type5.setChecked(false);
                    payBackReason = Constant.PAYBACKREASONTYPE2;
                }
                break;
            case R.id.reson_type3:
                if (reson_type3.isChecked()) {
                    reson_type2.setChecked(false);
                    reson_type1.setChecked(false);
                    reson_type4.setChecked(false);
                    reson_type5.setChecked(false);
                    payBackReason = Constant.PAYBACKREASONTYPE3;
                }
                break;
            case R.id.reson_type4:
                if (reson_type4.isChecked()) {
                    reson_type2.setChecked(false);
                    reson_type3.setChecked(false);
                    reson_type1.setChecked(false);
                    reson_type5.setChecked(false);
                    payBackReason = Constant.PAYBACKREASONTYPE4;
                }
                break;
            case R.id.reson_type5:
                if (reson_type5.isChecked()) {
                    reson_type2.setChecked(false);
                    reson_type3.setChecked(false);
                    reson_type4.setChecked(false);
                    reson_type1.setChecked(false);
                    payBackReason = Constant.PAYBACKREASONTYPE5;
                }
                break;
        }
    }

    @OnClick(R.id.btn_payback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_payback://提交退款申请
                // TextUtils.isEmpty treats null and "" alike, so nothing is sent until a reason
                // box has been ticked at least once.
                if (TextUtils.isEmpty(payBackReason)) {
                    ToastUtil.showShortToast(mContext, "请选择退款原因~");
                } else {
                    CommitPayBackReqModel commitPayBackReq = new CommitPayBackReqModel();
                    commitPayBackReq.setReqCode(Constant.COMMITPAYBACK);
                    CommitPayBackReqModel.ParamEntity paramEntity = new CommitPayBackReqModel.ParamEntity();
                    paramEntity.setContent(payBackReason);
                    paramEntity.setMoID(moID);
                    // sessionId and moID are whatever initData left; either may be null if no user
                    // was stored or the extra was absent.
                    paramEntity.setSessionID(sessionId);
                    commitPayBackReq.setParam(paramEntity);

                    Gson gson = new Gson();
                    String json = gson.toJson(commitPayBackReq);
                    AbRequestParams abRequestParams = new AbRequestParams();
                    abRequestParams.put("APPDATA", json);
                    mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {
                        @Override public void onStart() {
                            super.onStart();
                        }

                        @Override public void onSuccess(int statusCode, String content) {
                            super.onSuccess(statusCode, content);
                            CommitPayBackResModel commitPayBackResModel = new Gson().fromJson(content, CommitPayBackResModel.class);
                            if (commitPayBackResModel == null) {
                                commitPayBackResModel = new CommitPayBackResModel();
                            }
                            // Only status 1 opens the result screen, and this screen is not
                            // finished, so going back returns here. The server message is shown
                            // whatever the status.
                            if (commitPayBackResModel.getStatus()==1) {//退款申请提交成功
                                // The result screen receives the same order id under "MOID" and
                                // forwards its extras to the detail screen.
                                startActivity(new Intent(mContext, ApplyPaybackResultActivity.class).putExtra("MOID", moID));
                                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                            }
                            showToast(commitPayBackResModel.getMsg());
                        }

                        @Override public void onFailure(int statusCode, String content, Throwable error) {
                            super.onFailure(statusCode, content, error);
                        }

                        @Override public void onFinish() {
                            super.onFinish();
                        }
                    });

                }

                break;
        }
    }
}
