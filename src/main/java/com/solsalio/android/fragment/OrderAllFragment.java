/*
 * Shows the user's orders in a pull-to-refresh list that is loaded page by page from the server.
 * onCreateView binds the views, and init keeps the context, HTTP client and handler, then starts
 * the first load. initData posts a JSON request carrying the stored session id and currentPage,
 * and its success callback turns each returned entry into an AllOrderModel for the adapter.
 * onRefresh and onLoadMore change currentPage at once and rerun initData after a delay.
 * onDestroyView cancels any pending delayed run and unbinds the views, and the callbacks check for
 * those null views.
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
 * 全部订单
 */
public class OrderAllFragment extends Fragment implements XListView.IXListViewListener {
	/**
	 * Rows behind the adapter. A fresh load replaces this list; a load-more appends to it, so a
	 * load-more response relies on a list left by an earlier successful load.
	 */
	private List<AllOrderModel> modelList; // 定义订单集合model
	/**
	 * Scratch reference for the response loop; each entry gets a new instance before it is added.
	 */
	private AllOrderModel model; // 定义订单model
	private AllOrderAdapter adapter;
	/**
	 * These bound fields are filled by ButterKnife.bind in onCreateView and nulled by unbind in
	 * onDestroyView, and the null checks in the response callbacks depend on that.
	 */
	@Bind(R.id.listview)
	XListView xListview;
	@Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
	@Bind(R.id.empty_order)
    RelativeLayout empty_order;
	@Bind(R.id.btn_mycollection)
	Button btn_mycollection;
	@Bind(R.id.btn_goshoping)
	Button btn_goshoping;
	@Bind(R.id.gifLoading)
    GifView gifloading;
	private AbHttpUtil mAbHttpUtil = null;
	private Context mContext;

	/**
	 * Created in init; it runs the delayed refresh and load-more tasks, and onDestroyView empties
	 * its queue.
	 */
	private Handler handler;
    private String refreshTime;
    /**
     * Page number sent as NowPage, starting at 1. For example, two load-mores after the first page
     * send 2 and then 3, and a refresh sends 1 again.
     */
    private int currentPage = 1;

    // 定义GreenDao
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private UserDao userDao;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before init, because initData changes xListview and rl_gif right
        // away.
        View all = inflater.inflate(R.layout.fragment_orderall, null);
        ButterKnife.bind(this, all);
        init();
        return all;
    }

    @OnClick({ R.id.btn_goshoping, R.id.btn_mycollection })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_mycollection:
                // The application's auto-login flag picks the screen: collections when it is set,
                // otherwise the login screen plus a prompt to log in first. mContext is the host
                // activity, which is why it can be cast to Activity for the transition animation.
                if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
                    mContext.startActivity(new Intent(mContext, CollectionActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter,
                            R.anim.activity_global_open_exit);
                }else{
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    ((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
                    ToastUtil.showShortToast(mContext,"请先登录!");
                }
                break;
            case R.id.btn_goshoping:
                // This button only shows a notice that daily recommendations are coming soon.
                ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
                break;

        }
    }


    private void init() {
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        handler = new Handler();
        // true marks a fresh load, so the first response builds a new list and adapter.
        initData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refresh or load-more still waiting would run on the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * type true is a fresh load (first page or pull-to-refresh); false is a load-more that adds to
     * modelList.
     */
    private void initData(final boolean type) {
        // The loading GIF replaces the list until onFinish swaps them back.
        xListview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        // 定义请求model
        OrderListReqModel orderListReqModel = new OrderListReqModel();
        OrderListReqModel.ParamEntity param = new OrderListReqModel.ParamEntity();
        orderListReqModel.setReqCode(Constant.MYORDERLIST);
        // 订单参数
        param.setType("0");
        // 得到Dao对象
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        // 查询数据得到集合
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // Only the first stored user row supplies the session id; with no rows the request is sent
        // without one.
        if (list.size() > 0) {
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        orderListReqModel.setParam(param);
        Gson reqGson = new Gson();
        // The whole request object goes to the base URL as JSON in the single form field APPDATA.
        String json = reqGson.toJson(orderListReqModel);
        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params,
                new AbStringHttpResponseListener() {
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
                        // 数据接收
                        Gson resGson = new Gson();
                        OrderListResModel orderListResModel = resGson.fromJson(
                                content, OrderListResModel.class);
                        // Status 1 is the only success case; any other status shows the
                        // empty-order view and leaves the current rows in place.
                        if (orderListResModel.getStatus() == 1) {
                            List<OrderListResModel.InfoEntity.ListEntity> listEntity = orderListResModel
                                    .getInfo().getList();

                            if (type) {
                                modelList = new ArrayList<>();
                            }
                            if (listEntity != null) {
                                for (int i = 0; i < listEntity.size(); i++) {
                                    model = new AllOrderModel();
                                    model.setOrderId(listEntity.get(i)
                                            .getOrderID());
                                    model.setOrderImage(listEntity.get(i)
                                            .getAvatar());
                                    model.setOrderMerchantName(listEntity.get(i)
                                            .getBusinessName());
                                    model.setOrderDate(listEntity.get(i)
                                            .getPostTime());
                                    model.setOrderAmount(String
                                            .valueOf(listEntity.get(i)
                                                    .getCounts()));
                                    model.setOrderTotalMoney(listEntity.get(i)
                                            .getPrice());
                                    model.setmId(listEntity.get(i).getMoID());
                                    model.setOrderDetail(listEntity.get(i)
                                            .getOrderTitle());
                                    model.setPayPrice(listEntity.get(i)
                                            .getPrice());
                                    model.setNotify_url(listEntity.get(i)
                                            .getNotifiy_url());
                                    model.setTradeCode(listEntity.get(i)
                                            .getTradingPass());
                                    // Server status codes are mapped to the adapter's codes: 1 to
                                    // 0, 2 to 1, 6 to 2, 3 to 3, 4 to 4, 8 to 6, and any other
                                    // value to 5. For example, a server status of "6" is stored as
                                    // "2".
                                    if (listEntity.get(i).getStatus()
                                            .equals("1")) {
                                        model.setOrderStatus("0");
                                    } else if (listEntity.get(i).getStatus()
                                            .equals("2")) {
                                        model.setOrderStatus("1");
                                    } else if (listEntity.get(i).getStatus()
                                            .equals("6")) {
                                        model.setOrderStatus("2");
                                    } else if (listEntity.get(i).getStatus()
                                            .equals("3")) {
                                        model.setOrderStatus("3");
                                    } else if (listEntity.get(i).getStatus()
                                            .equals("4")) {
                                        model.setOrderStatus("4");
                                    } else if (listEntity.get(i).getStatus()
                                            .equals("8")) {
                                        model.setOrderStatus("6");
                                    } else {
                                        model.setOrderStatus("5");
                                    }
                                    modelList.add(model);
                                }
                                if(xListview==null) return;
                                // 满一页时允许继续加载
                                if (listEntity.size() == 10) {
                                    xListview.setPullLoadEnable(true);
                                } else {
                                    xListview.setPullLoadEnable(false);
                                }
                            } else {
                                // A response with no list also turns pull-up loading off.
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
                            // This listener is only set after a successful response, so
                            // pull-to-refresh and load-more callbacks start only once the first
                            // load has succeeded.
                            xListview.setXListViewListener(OrderAllFragment.this);
                            // The label shows the time of the last successful load.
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
                        // No extra handling on failure, so the rows already shown stay as they
                        // were.
                        super.onFailure(statusCode, content, error);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish can arrive after the views have been unbound, so both are
                        // checked before the list comes back and the GIF is hidden.
                        if(xListview == null || rl_gif == null) return;
                        xListview.setVisibility(View.VISIBLE);
                        rl_gif.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 下拉刷新接口回调
     */
    @Override
    public void onRefresh() {
        // Reset before the delay so that the delayed initData asks for page 1.
        currentPage = 1;
        handler.postDelayed(new Runnable() {
            public void run() {
                initData(true);
                // stopRefresh is called as soon as initData returns, not from the response
                // callback.
                xListview.stopRefresh();
            }

        }, Constant.REFRESHDELAYTIME);
    }

    /**
     * 上拉加载接口回调
     */
    @Override
    public void onLoadMore() {
        // Raised at once, before the delayed initData reads it, so each pull-up moves one page
        // further.
        currentPage++;
        handler.postDelayed(new Runnable() {
            public void run() {
                initData(false);
                // stopLoadMore likewise runs right after the request is posted, not when its
                // response arrives.
                xListview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }

}
