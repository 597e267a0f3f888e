/*
 * Shows the signed-in user's unpaid orders in a pull-to-refresh list and fetches them one page at
 * a time over HTTP. Creating the view binds the widgets and starts a first load. initData reads a
 * session id from the local user table and posts the page request, and its success callback turns
 * each returned entry into an AllOrderModel, fills or extends modelList, and updates the adapter
 * and the paging state. onRefresh and onLoadMore change currentPage and call initData after a
 * delay through handler, which onDestroyView clears before unbinding.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CollectionActivity;
import com.solsalio.android.activity.LoginActivity;
import com.solsalio.android.adapter.AllOrderAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.AllOrderModel;
import com.solsalio.android.model.OrderListReqModel;
import com.solsalio.android.model.OrderListResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心->未支付
 */
public class OrderNotPayFragment extends Fragment implements XListView.IXListViewListener {
     /**
      * The generated binder fills these in onCreateView and sets them back to null in
      * onDestroyView, so the HTTP callbacks test them before use.
      */
     @Bind(R.id.empty_order) RelativeLayout empty_order;
     @Bind(R.id.rl_gif) RelativeLayout rl_gif;
     @Bind(R.id.btn_goshoping) Button btn_goshoping;
     @Bind(R.id.listview) XListView xListview;
     @Bind(R.id.btn_mycollection) Button btn_mycollection;
     @Bind(R.id.gifLoading) GifView gifloading;


    private AbHttpUtil mAbHttpUtil;

    private Handler handler;

    /**
     * The page number is 1-based and is sent as nowPage. onRefresh resets it to 1, and onLoadMore
     * raises it before the delayed load runs.
     */
    private  int currentPage = 1;

    private  AllOrderModel model;
    private AllOrderAdapter adapter;
    /**
     * Holds every order shown so far. A fresh load replaces it and a load-more appends to it, and
     * the adapter is built over this same list object, so notifyDataSetChanged picks up the
     * appended items.
     */
    private  List<AllOrderModel> modelList;

    private Context mContext;
    private String refreshTime;

    //greendao
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View notpay = inflater.inflate(R.layout.fragment_ordernotpay, null);
        // Binding has to happen before init, because initData at once changes the visibility of
        // the bound list and loading views.
        ButterKnife.bind(this, notpay);
        init();
        return notpay;
    }


    private void init() {
        // The hosting activity serves as the context for HTTP, the database, toasts and starting
        // screens; onclick also casts it to Activity to set the transition.
        this.mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        // Fragment lifecycle methods run on the main thread, so this handler posts the delayed
        // refresh and load-more runnables to that thread.
        handler = new Handler();
        initData(true);
    }


    @OnClick({R.id.btn_goshoping,R.id.btn_mycollection})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.btn_goshoping:
                ToastUtil.showShortToast(mContext,"每日推荐即将推出,敬请期待~");
                break;
            case R.id.btn_mycollection:
                // The application's auto-login flag chooses between opening the collection screen
                // and opening the login screen with a prompt.
                Boolean isAutoLogin = ((MyApplication) getActivity().getApplication()).getIsAutoLogin();
                if (isAutoLogin) {
                    Intent intent=new Intent(mContext, CollectionActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
                }else{
                    Intent intent=new Intent(mContext,LoginActivity.class);
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
                    ToastUtil.showShortToast(mContext,"请先登录!");
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refresh or load-more still waiting would run on the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);//解绑
    }


    /**
     * When type is true, the call loads the first page and replaces the list; when false, it loads
     * the next page and appends it. The list stays hidden behind the loading view until onFinish
     * swaps them back.
     */
    private void initData(final boolean type) {

        xListview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        OrderListReqModel orderListReqModel = new OrderListReqModel();
        OrderListReqModel.ParamEntity param=new OrderListReqModel.ParamEntity();
        orderListReqModel.setReqCode(Constant.MYORDERLIST);
        param.setType("2");

        // The users-db database is opened on every call only to read the stored user, and the
        // helper is closed once the query has returned.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // Only the first stored user supplies the session id. With no stored user, the request
        // goes out without one.
        if (list.size() > 0 ) {
            User user = list.get(0);
            String sessionId=user.getSessionId();
            param.setSessionID(sessionId);
        }
        // With currentPage at 3, the request asks for the third page of size PAGESIZE.
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        orderListReqModel.setParam(param);

        // The whole request object is serialised to JSON and sent to BASEURL as the single APPDATA
        // form field.
        Gson reqGson= new Gson();
        String json=reqGson.toJson(orderListReqModel);

        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json );

        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The views are gone once onDestroyView has unbound them.
                if (xListview == null) {
                    return;
                }
                Gson resGson = new Gson();
                OrderListResModel orderListResModel = resGson.fromJson(content, OrderListResModel.class);
                // A status of 1 is treated as success. Any other status shows the empty-order view
                // and leaves the list and adapter as they were.
                if (orderListResModel.getStatus() == 1) {
                    List<OrderListResModel.InfoEntity.ListEntity> listEntity = orderListResModel.getInfo().getList();
                    // Only a fresh load starts a new list; a load-more keeps modelList and adds to
                    // it.
                    if (type) {
                        modelList = new ArrayList<>();
                    }
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            model = new AllOrderModel();
                            model.setOrderId(listEntity.get(i).getOrderID());//订单号
                            model.setOrderImage(listEntity.get(i).getAvatar());
                            model.setOrderMerchantName(listEntity.get(i).getBusinessName());
                            model.setOrderDate(listEntity.get(i).getPostTime());//下单时间
                            model.setOrderAmount(String.valueOf(listEntity.get(i).getCounts()));//实付版数量
                            model.setOrderTotalMoney(listEntity.get(i).getPrice());//实付版总价
                            //特殊字段
                            model.setmId(listEntity.get(i).getMoID());//菠萝版id
                            model.setOrderDetail(listEntity.get(i).getOrderTitle());//描述
                            model.setPayPrice(listEntity.get(i).getPrice());//支付金额 需要传回去
                            model.setNotify_url(listEntity.get(i).getNotifiy_url());//url
                            model.setTradeCode(listEntity.get(i).getTradingPass());//商品交易号
                            // Server status codes map to the adapter's order-status codes: 1 to 0,
                            // 2 to 1, 6 to 2, 3 to 3, 4 to 4, and anything else to 5. For example,
                            // an entry with status 6 gets order status 2.
                            if (listEntity.get(i).getStatus().equals("1")) {
                                model.setOrderStatus("0");//待付款
                            } else if (listEntity.get(i).getStatus().equals("2")) {
                                model.setOrderStatus("1");//待验证
                            } else if (listEntity.get(i).getStatus().equals("6")) {
                                model.setOrderStatus("2");//准备中
                            } else if (listEntity.get(i).getStatus().equals("3")) {
                                model.setOrderStatus("3");//待使用
                            } else if (listEntity.get(i).getStatus().equals("4")) {
                                model.setOrderStatus("4");//待评价
                            } else {
                                model.setOrderStatus("5");//已完成
                            }
                            modelList.add(model);
                        }

                        if (xListview == null) {
                            return;
                        }
                        // A page of exactly 10 entries means more may follow, so pull-up loading
                        // stays on. A page of 7 entries, or an empty page, turns it off.
                        if (listEntity.size() == 10) {
                            xListview.setPullLoadEnable(true);
                        } else {
                            xListview.setPullLoadEnable(false);
                        }
                    }else{
                        xListview.setPullLoadEnable(false);
                    }

                    // A fresh load sets a new adapter over modelList; a load-more only tells the shown
                    // one, so the list stays where it was.
                    if (type || adapter == null) {
                        adapter = new AllOrderAdapter(modelList, mContext);
                        xListview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every successful load, so pull gestures begin
                    // to work only after a first successful page.
                    xListview.setXListViewListener(OrderNotPayFragment.this);
                    // The time of this successful load is shown in the list's refresh header.
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListview.setRefreshTime(refreshTime);
                    empty_order.setVisibility(View.GONE);
                } else {
                    empty_order.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Unless the views were unbound in the meantime, the list comes back and the
                // loading view is hidden when the request finishes.
                if (xListview == null || rl_gif == null) {
                    return;
                }
                xListview.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 before the delayed initData(true) makes the refresh rebuild the
        // list from the first page.
        currentPage = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                // stopRefresh runs as soon as the request has been posted, not when the response
                // arrives, so the refresh header closes while the loading view is still showing.
                xListview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the first load-more asks for page 2. A
        // failed request does not move the page back.
        currentPage++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(false);
                // The load-more footer is reset right after the request is posted, ahead of the
                // response.
                xListview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }
}
