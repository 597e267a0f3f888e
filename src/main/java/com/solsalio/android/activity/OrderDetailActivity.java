/*
 * Shows one voucher order fetched from the server. init hides the content behind a loading layer,
 * styles the title bar and calls initData. initData reads the MOID extra, takes the session id of
 * the first stored User, serialises both into a request, and posts it as the APPDATA form field. A
 * status of 1 in the reply fills the header text views, keeps the trading pass in tradeCode and
 * turns the product list into rows for the list view; when the request finishes, the loading layer
 * is swapped for the content. Button taps open follow-up screens carrying moId or tradeCode.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.OrderDetailAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.OrderDetailModel;
import com.solsalio.android.model.OrderDetailReqModel;
import com.solsalio.android.model.OrderDetailResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券订单详情
 *
 */
public class OrderDetailActivity extends AbActivity {

    @Bind(R.id.notConsume)
    LinearLayout notConsume;//未消费view
    @Bind(R.id.goUse)
    Button goUse;//去使用
    @Bind(R.id.viewDetail)
    Button viewDetail;//查看详情

    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.merchantName)
    TextView merchantName;

    /**
     * Shared HTTP helper obtained in init. initData posts through it, so init must set it first.
     */
    private AbHttpUtil mAbHttpUtil;
    private Context mContext;
    private OrderDetailModel model;
    private List<OrderDetailModel> modelList;
    /**
     * Set in initData from the MOID extra and passed as MOID to the pay, remark and pay-back
     * screens.
     */
    private String moId;//卡券订单id
    /**
     * Filled only by a status-1 response. goUse forwards it as TRADECODE, so a tap before that
     * forwards null.
     */
    private String tradeCode;//消费码
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.mainView)
    ScrollView mainView;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.orderId)
    TextView orderId;
    @Bind(R.id.instanceRemark)
    Button instanceRemark;
    @Bind(R.id.instancePay)
    Button instancePay;
    @Bind(R.id.totalAccount)
    TextView totalAccount;

    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
    @Bind(R.id.payBack)
    Button payBack;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.orderdetail)
    String orderdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_orderdetail);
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

    private void init(){
        // The content starts hidden behind the loading layer; onFinish of the request reverses
        // both visibilities.
        rl_gif.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);
        // mContext is assigned here, before AbHttpUtil.getInstance and initData read it.
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(orderdetail);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.finish();
            }
        });
        initData();
    }

    @OnClick({R.id.instancePay,R.id.instanceRemark,R.id.payBack,R.id.goUse,R.id.viewDetail,R.id.notConsume})
    public void onClick(View view){
        // Each branch starts a screen and then overrides the transition with the shared open
        // animations. notConsume is registered too but has no case, so its taps do nothing.
        switch (view.getId()){
            case R.id.instancePay:
                // instancePay, instanceRemark and payBack all pass the same moId under the key
                // MOID.
                startActivity(new Intent(mContext,CommitOrderActivity.class).putExtra("MOID", moId));
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.instanceRemark:
                startActivity(new Intent(mContext,InstanceRemarkActivity.class).putExtra("MOID", moId));
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.payBack:
                startActivity(new Intent(mContext,ApplyPayBackActivity.class).putExtra("MOID", moId));
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.goUse:
                startActivity(new Intent(mContext,TradeCodeActivity.class).putExtra("TRADECODE", tradeCode));
                overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.viewDetail:
                showToast("查看详情");
                break;
        }
    }
    private void initData() {
        OrderDetailReqModel orderDetailReqModel = new OrderDetailReqModel();
        // reqCode is set to Constant.ORDERDETAIL. param, filled below, is attached only at the
        // end, once MOID and the session id are in.
        orderDetailReqModel.setReqCode(Constant.ORDERDETAIL);
        OrderDetailReqModel.ParamEntity param = new OrderDetailReqModel.ParamEntity();
        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            moId = bundle.getString("MOID");
            // An empty or missing MOID closes the screen with a toast before any request is sent.
            if(moId != null && !TextUtils.isEmpty(moId)){

            }else{
                finish();
                this.showToast("非法状态,请联系客服!");
                // finish() only schedules the close, so this return is what keeps the request from
                // being built and sent.
                return;
            }
        }
        param.setMoID(moId);
        // The users-db database is opened just long enough to read the User table. The query's
        // list is fully loaded into memory before helper.close().
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // Only the first stored user is used; with an empty table no session id is set on the
        // request.
        if(list.size()>0){
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        orderDetailReqModel.setParam(param);
        Gson reqGson = new Gson();
        // The whole request, reqCode plus param with MOID and session id, becomes one JSON string
        // sent under the APPDATA key to Constant.BASEURL.
        String json = reqGson.toJson(orderDetailReqModel);
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            /**
             * 返回成功
             * @param statusCode
             * @param content
             */
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson = new Gson();
                // The raw reply is parsed straight into OrderDetailResModel, and its info entity
                // supplies every header field below.
                OrderDetailResModel orderDetailResModel = resGson.fromJson(content, OrderDetailResModel.class);
                // Any status other than 1 leaves the text views and the list empty; only the
                // loading layer is removed, in onFinish.
                if (orderDetailResModel.getStatus() == 1) {
                    orderId.setText(orderDetailResModel.getInfo().getOrderID());
                    merchantName.setText(orderDetailResModel.getInfo().getBusinessName());
                    date.setText(orderDetailResModel.getInfo().getPostTime());
                    price.setText(orderDetailResModel.getInfo().getPrice());
                    tradeCode = orderDetailResModel.getInfo().getTradingPass();
                    List<OrderDetailResModel.InfoEntity.ProductListEntity> productList = orderDetailResModel.getInfo().getProductList();
                    modelList = new ArrayList<>();
                    // Each product becomes one row: bpTitle goes to name, bpNum to amount and
                    // bpPrices to price. A reply with two products gives a two-row list.
                    for(int i = 0; i < productList.size(); i++){
                        model = new OrderDetailModel();
                        model.setName(productList.get(i).getBpTitle());
                        model.setAmount(productList.get(i).getBpNum());
                        model.setPrice(productList.get(i).getBpPrices());
                        modelList.add(model);
                    }
                    // A fresh adapter replaces any earlier one each time a successful reply
                    // arrives.
                    OrderDetailAdapter adapter = new OrderDetailAdapter(mContext,modelList);
                    listview.setAdapter(adapter);
                }
            }

            /**
             * 返回失败
             * @param statusCode
             * @param content
             */
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Failure does nothing beyond the base handler; no error is shown here.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading layer and reveals the content, reversing what init set up.
                rl_gif.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
            }
        });
    }
}
