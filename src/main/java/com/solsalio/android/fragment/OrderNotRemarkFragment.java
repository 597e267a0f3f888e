/*
 * Shows an order list one page at a time in a pull-to-refresh XListView, fetched from the server
 * over HTTP. onCreateView binds the views and starts the first load. onRefresh and onLoadMore post
 * delayed calls to initData, which reads a session ID from the local user database, posts a JSON
 * request, and maps each returned entry into an AllOrderModel for AllOrderAdapter. currentPage is
 * shared state: the pull callbacks set it before each delayed request, and initData reads it while
 * building that request. The list stays hidden behind a GIF loader from the start of each request
 * until onFinish.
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
  * 待点评fragment
  */
public class OrderNotRemarkFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Set in init to the hosting activity, so the later casts to Activity for transitions hold.
     */
    private Context mContext;
    /**
     * Shared with the adapter: a fresh load replaces it, and a load-more appends to it.
     */
    private List<AllOrderModel> modelList;
    private AllOrderModel model;
    private AllOrderAdapter adapter;
    /**
     * Runs the delayed refresh and load-more tasks; onDestroyView clears it.
     */
    private Handler handler;
    private String refreshTime;
    /**
     * One-based page number sent as nowPage. onRefresh resets it to 1, and onLoadMore raises it
     * before its request.
     */
    private int currentPage=1;
    private AbHttpUtil mAbHttpUtil;
    /**
     * The generated binder fills these fields and unbind nulls them, which is why the response
     * callbacks check them for null.
     */
    @Bind(R.id.listview)         XListView xListview;
    @Bind(R.id.gifLoading)      GifView gifloading;
    @Bind(R.id.rl_gif)          RelativeLayout rl_gif;
    @Bind(R.id.btn_goshoping)   Button btn_goshoping;
    @Bind(R.id.empty_order)     RelativeLayout empty_order;
    @Bind(R.id.btn_mycollection)Button btn_mycollection;

    /**
     * Reassigned on each initData call, when the user database is opened for the session lookup.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View notremark = inflater.inflate(R.layout.fragment_ordernotremark, null);
        // Binding has to come before init, because initData touches xListview and rl_gif at once.
        ButterKnife.bind(this, notremark);
        init();
        return notremark;

    }

    private void init() {
        mContext=getActivity();

        mAbHttpUtil=AbHttpUtil.getInstance(mContext);


        handler = new Handler();
        initData(true);
    }

    /**
     * The generated binder also routes both buttons here.
     */
    @OnClick({R.id.btn_goshoping,R.id.btn_mycollection})
    public void onclick(View v){
        switch (v.getId()) {
            case R.id.btn_goshoping:
                ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
                break;
            case R.id.btn_mycollection:
                // The auto-login flag picks the target: if it is set, the collection screen opens;
                // otherwise the login screen opens and a toast asks the user to log in first.
                if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
                    mContext.startActivity(new Intent(mContext, CollectionActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);

                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                    ToastUtil.showShortToast(mContext, "请先登录!");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; later network callbacks must null-check them, which onSuccess
        // and onFinish do.
        // A refresh or load-more still waiting would run on the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * 请求数据
     * @param type true时重新建立列表,false时追加到现有列表
     */
    private void initData(final boolean type) {
        // Puts the view into its loading state; onFinish swaps the two views back after the
        // request ends.
        xListview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        OrderListReqModel orderListReqModel = new OrderListReqModel();
        OrderListReqModel.ParamEntity param=new OrderListReqModel.ParamEntity();
        orderListReqModel.setReqCode(Constant.MYORDERLIST);

        param.setType("3");

        // Opens the "users-db" database, reads every stored user, and closes the helper right
        // after the query; only the first row is used.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // With no stored user, the request goes out without a session ID.
        if (list.size() > 0) {
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }

        // For example, after a fresh load and two load-mores, nowPage is "3".
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);

        orderListReqModel.setParam(param);
        Gson reqGson = new Gson();
        // The whole request model becomes one JSON string, sent as the single form field APPDATA.
        String json = reqGson.toJson(orderListReqModel);
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);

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
                Gson resGson=new Gson();
                OrderListResModel orderListResModel = resGson.fromJson(content, OrderListResModel.class);
                // Only status 1 counts as success. Any other status shows the empty-order view and
                // leaves the list unchanged.
                if (orderListResModel.getStatus()==1) {
                    List<OrderListResModel.InfoEntity.ListEntity> listEntity = orderListResModel.getInfo().getList();
                    // On a load-more, the new entries are appended to the existing modelList.
                    if (type) {
                        modelList = new ArrayList<AllOrderModel>();
                    }
                    if (listEntity!=null) {
                        for (int i = 0; i <listEntity.size(); i++) {
                            model = new AllOrderModel();
                            model.setOrderId(listEntity.get(i).getOrderID());//orderID
                            model.setOrderImage(listEntity.get(i).getAvatar());//avatar
                            model.setOrderMerchantName(listEntity.get(i).getBusinessName());//商家名称businessName
                            model.setOrderDate(listEntity.get(i).getPostTime());//postTime
                            model.setOrderAmount(String.valueOf(listEntity.get(i).getCounts()));
                            model.setOrderTotalMoney(listEntity.get(i).getPrice());//支付金额
                            model.setmId(listEntity.get(i).getMoID());
                            model.setOrderDetail(listEntity.get(i).getOrderTitle());//orderTitle
                            model.setPayPrice(listEntity.get(i).getPrice());//支付价格
                            model.setNotify_url(listEntity.get(i).getNotifiy_url());//回调地址
                            model.setTradeCode(listEntity.get(i).getTradingPass());//交易码
                            // Server status codes map to the adapter's codes: "1" becomes "0", "2"
                            // becomes "1", "6" becomes "2", "3" stays "3", "4" stays "4", and any
                            // other string becomes "5". For example, an entry with status "6" gets
                            // order status "2".
                            if (listEntity.get(i).getStatus().equals("1")) {
                                model.setOrderStatus("0");//待付款
                            } else if (listEntity.get(i).getStatus().equals("2")) {
                                model.setOrderStatus("1");//待就餐
                            } else if (listEntity.get(i).getStatus().equals("6")) {
                                model.setOrderStatus("2");//待点评
                            } else if (listEntity.get(i).getStatus().equals("3")) {
                                model.setOrderStatus("3");//已完成
                            } else if (listEntity.get(i).getStatus().equals("4")) {
                                model.setOrderStatus("4");//已取消
                            } else {
                                model.setOrderStatus("5");//退款
                            }
                            modelList.add(model);

                        }
                        if (xListview==null) {
                            return;
                        }
                        // Paging continues only while a page holds exactly 10 entries. A page of 7
                        // turns load-more off, and so does a missing list.
                        if (listEntity.size()==10) {
                            xListview.setPullLoadEnable(true);
                        } else {
                                xListview.setPullLoadEnable(false);
                        }
                    } else {
                        xListview.setPullLoadEnable(false);
                    }
                    // A fresh load sets a new adapter over modelList; a load-more only tells the shown
                    // one, so the list stays where it was.
                    if (type || adapter == null) {
                        // The adapter == null case covers a load-more whose earlier fresh load
                        // never built an adapter.
                        adapter = new AllOrderAdapter(modelList, mContext);
                        xListview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Set only after a successful response, so pull gestures reach onRefresh and
                    // onLoadMore only once data has loaded.
                    xListview.setXListViewListener(OrderNotRemarkFragment.this);
                    // Records when the list was last filled; XListView shows it in its header.
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListview.setRefreshTime(refreshTime);
                    empty_order.setVisibility(View.GONE);
                }else {
                    // The list beneath is left as it was, so earlier pages stay loaded behind the
                    // empty view.
                    empty_order.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // Does nothing beyond the parent class; the loading state is undone in onFinish.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish can arrive after onDestroyView has cleared the bindings.
                if (xListview==null || rl_gif==null) {
                    return;
                }
                // Undoes the loading state set at the top of initData.
                xListview.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and initData(true) rebuilds the list from that
        // page.
        currentPage=1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                // Runs right after the request is sent, not when it completes, so the pull header
                // closes while the GIF loader is still showing.
                xListview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
            // Advanced before the request, so a load-more from page 1 asks for page 2.
            currentPage++;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData(false);
                    // Like stopRefresh, this closes the footer as soon as the request is sent.
                    xListview.stopLoadMore();
                }
            }, Constant.REFRESHDELAYTIME);

    }


}
