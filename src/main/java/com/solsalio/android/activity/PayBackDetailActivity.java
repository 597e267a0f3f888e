/*
 * Shows the details of one refund request. onCreate inflates the layout and binds views and
 * resources, then init styles the title bar and calls initData. initData reads the MOID extra,
 * takes the session id from the first stored User row, posts a JSON request to Constant.BASEURL
 * and fills the text views from the reply. Without extras the activity finishes at once. The
 * view-process button opens PayBackProcessQueryActivity, and onResume and onPause report the
 * screen to TCAgent.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.solsalio.android.model.PayBackResultReqModel;
import com.solsalio.android.model.PayBackResultResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.List;

public class PayBackDetailActivity extends AbActivity{


    /**
     * Set to this activity in init and then used for the HTTP helper, the database helper and the
     * toasts.
     */
    private Context mContext;

    /**
     * The database fields are set only inside initData, and only when the intent carries extras.
     */
    private  SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    /**
     * Copied from the first User row when the table has rows; otherwise it stays null and is never
     * put on the request.
     */
    private String sessionId;
    /**
     * Read from the "MOID" intent extra and sent as the request's moID.
     */
    private String moID;

    private AbHttpUtil mAbHttpUtil;

    @Bind(R.id.orderName)
    TextView orderName;
    @Bind(R.id.orderAmmount)
    TextView orderAmmount;
    @Bind(R.id.orderDate)
    TextView orderDate;
    @Bind(R.id.orderPrice)
    TextView orderPrice;
    @Bind(R.id.orderTotalPrice)
    TextView orderTotalPrice;
    @Bind(R.id.liangpiaoPrice)
    TextView liangpiaoPrice;
    @Bind(R.id.payBackReson)
    TextView payBackReson;
    @Bind(R.id.payBackStatus)
    TextView payBackStatus;
    @Bind(R.id.payBackPrice)
    TextView payBackPrice;
    @Bind(R.id.viewprocess)
    Button viewprocess;


    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.paybackDetail)
    String paybackDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_paybackdetail);
        // Binding must follow setAbContentView, because the binder looks up required views in the
        // inflated layout; init relies on the resource fields bound here.
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause are paired so TCAgent records each period the screen is visible.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }


    private void init(){
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        AbTitleBar abTitleBar = getTitleBar();
        // The title bar's layout height is set in pixels from titlebar_height, replacing its own
        // height.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(paybackDetail);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        // The left view inflated here receives the finish listener below, so it acts as a back
        // button.
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last because the request callback writes into the bound TextViews.
        initData();
    }



    private void initData(){
        final PayBackResultReqModel payBackResultReqModel = new PayBackResultReqModel();
        payBackResultReqModel.setReqCode(Constant.VIEWPAYBACKDETAIL);
        final PayBackResultReqModel.ParamEntity param = new PayBackResultReqModel.ParamEntity();
        // getExtras returns null when the starter passed no extras; the else branch then finishes
        // without sending a request.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            moID = bundle.getString("MOID");
            param.setMoID(moID);

            // Opens the local "users-db" database through DaoMaster's DevOpenHelper to read the
            // stored user.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao =  daoSession.getUserDao();
            // list() loads every User row into memory before the helper is closed, and only the
            // first row is used.
            List<User> userList= userDao.queryBuilder().list();
            helper.close();
            // An empty table leaves sessionID unset, so the request is sent without it.
            if(userList.size()>0){
                User user = userList.get(0);
                sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }

            payBackResultReqModel.setParam(param);

            AbRequestParams abRequestParams = new AbRequestParams();
            Gson reqGson = new Gson();
            // The whole request model, including reqCode VIEWPAYBACKDETAIL and param, is
            // serialized to JSON and sent as the single form field APPDATA.
            String reqJson = reqGson.toJson(payBackResultReqModel);
            abRequestParams.put("APPDATA", reqJson);
            // The callbacks below run when the response arrives; onStart, onFailure and onFinish
            // only defer to the base listener.
            mAbHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Gson resGson = new Gson();
                    PayBackResultResModel payBackResultResModel = resGson.fromJson(content,PayBackResultResModel.class);
                    // Status 1 fills the text views; any other status leaves them as laid out,
                    // although the message toast below still shows in both cases.
                    if(payBackResultResModel.getStatus()==1){

                        PayBackResultResModel.InfoEntity infoEntity = payBackResultResModel.getInfo();
                        orderName.setText(infoEntity.getBusinessName());
                        // For a product count of 3 the text reads 共计3个商品.
                        orderAmmount.setText("共计"+infoEntity.getProductNum()+"个商品");
                        // The unit price line gets a "￥" prefix, while orderTotalPrice below shows
                        // the same getPrice value without it.
                        orderPrice.setText("￥"+infoEntity.getPrice());
                        orderDate.setText(infoEntity.getPostTime());
                        orderTotalPrice.setText(infoEntity.getPrice());
                        liangpiaoPrice.setText(infoEntity.getLpCreditPrice());
                        payBackPrice.setText(infoEntity.getRefundPrice());
                        payBackReson.setText(infoEntity.getContent());
                        payBackStatus.setText(infoEntity.getStatusName());
                    }
                    // Shown for every parsed reply, success or not, using the server's own
                    // message.
                    ToastUtil.showShortToast(mContext,payBackResultResModel.getMsg());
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
        }else{
            // Without extras there is no MOID to query, so the activity closes and shows a short
            // toast.
            finish();
            ToastUtil.showShortToast(mContext, "非法状态,请联系客服!");
        }
    }

    /**
     * Wired to the view-process button by the generated binder; opens the refund process.
     */
    @OnClick({R.id.viewprocess})
    public void onClick(View view){
        // Starts the process screen with no extras, then applies the global open enter and exit
        // animations to this transition.
        startActivity(new Intent(this, PayBackProcessQueryActivity.class));
        overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
    }

}
