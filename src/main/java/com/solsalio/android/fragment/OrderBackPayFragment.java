/*
 * Shows one tab of the user's orders: when the view is created it binds its views and posts a
 * paged order-list request of type "4" carrying the session id of the first stored user, then
 * fills an XListView from the JSON reply. Each server order becomes an AllOrderModel whose server
 * status is remapped to the adapter's own status code. Pull-down resets to page 1 and rebuilds the
 * list, while pull-up moves to the next page and appends; both run after a fixed delay through one
 * shared Handler. After onDestroyView the view fields are null, and the callbacks check for that
 * before touching them.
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
 * The list only calls onRefresh and onLoadMore after the first successful reply, because that is
 * where this fragment registers itself as the list's listener.
 */
public class OrderBackPayFragment extends Fragment implements XListView.IXListViewListener{
	@Bind(R.id.btn_mycollection) Button btn_mycollection;
	@Bind(R.id.btn_goshoping) Button btn_goshoping;
	@Bind(R.id.empty_order) 
	RelativeLayout empty_order;
	@Bind(R.id.listview) 
	XListView xListview;
	@Bind(R.id.rl_gif) RelativeLayout rl_gif;
	@Bind(R.id.gifLoading) GifView gifloading;
	private AbHttpUtil mAbHttpUtil;
	private UserDao userDao;
	private DaoSession daoSession;
	private DaoMaster daoMaster;
	private SQLiteDatabase db;
	private Handler handler;
	/**
	 * Holds only the row being built in onSuccess; each loop pass replaces it.
	 */
	private AllOrderModel model;
	private AllOrderAdapter adapter;
	private String refreshTime;
	/**
	 * Rows shared with the adapter: a fresh load replaces this list, and a load-more appends to
	 * the instance the adapter already holds.
	 */
	private List<AllOrderModel> modelList;
	/**
	 * Page number sent as nowPage, starting at 1; onRefresh resets it and onLoadMore raises it
	 * before the delayed request.
	 */
	private int currentPage = 1;
	/**
	 * The hosting activity, set in init; onclick casts it to Activity to apply the transition
	 * animations.
	 */
	private Context mContext;
	
	/**
	 * Inflated without a parent; bind must run before init, because initData touches xListview and
	 * rl_gif at once.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View backpay = inflater.inflate(R.layout.fragment_orderbackpay, null);
		ButterKnife.bind(this, backpay);
		init();
		return backpay;
	}

	@OnClick({R.id.btn_goshoping,R.id.btn_mycollection})
	public void onclick(View v){
		switch (v.getId()) {
		//跳转我的收藏
		case R.id.btn_mycollection:
			// Opens the collection screen only when the application reports auto-login; otherwise
			// it opens the login screen and shows a short toast.
			if(((MyApplication)getActivity().getApplication()).getIsAutoLogin()){
				//跳转我的收藏	
				mContext.startActivity(new Intent(mContext, CollectionActivity.class));
				((Activity) mContext).overridePendingTransition(
						R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
			}else{
				mContext.startActivity(new Intent(mContext, LoginActivity.class));
				((Activity) mContext).overridePendingTransition(
						R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
				ToastUtil.showShortToast(mContext, "请先登录!");
			}
			break;
		// This button only shows a toast and opens no screen.
		case R.id.btn_goshoping:
			ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
			break;
		}
	}

	/**
	 * initData needs mContext and mAbHttpUtil right away, and the refresh and load-more callbacks
	 * need handler later.
	 */
	private void init(){
		mContext = getActivity();
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		handler = new Handler();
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
	 * type true is a fresh load that discards earlier rows; false is a load-more that appends page
	 * currentPage. The list stays hidden behind the loading GIF until onFinish.
	 */
	private void initData(final boolean type) {
		xListview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		OrderListReqModel orderListReqModel = new OrderListReqModel();
		OrderListReqModel.ParamEntity param = new OrderListReqModel.ParamEntity();
		orderListReqModel.setReqCode(Constant.MYORDERLIST);
		param.setType("4");
		// Opens the local user database only to read the stored session id, then closes the
		// helper; with no stored user the request goes out without a session id.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		userDao = daoSession.getUserDao();
		List<User> list = userDao.queryBuilder().list();
		helper.close();
		if (list.size() > 0) {
			User user = list.get(0);
			String sessionId = user.getSessionId();
			param.setSessionID(sessionId);
		}
		//当前页数
		param.setNowPage(String.valueOf(currentPage));
		param.setPagesize(Constant.PAGESIZE);
		orderListReqModel.setParam(param);
		Gson reqGson = new Gson();
		String json = reqGson.toJson(orderListReqModel);
		AbRequestParams params = new AbRequestParams();
		// The whole request travels as one JSON form field named APPDATA, posted to the base URL.
		params.put("APPDATA", json);
		mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener(){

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
				// Status 1 means success; any other status shows the empty-order layout and leaves
				// the current rows in place.
				if(orderListResModel.getStatus()==1){
					List<OrderListResModel.InfoEntity.ListEntity> listEntity = orderListResModel.getInfo().getList();
					// The first call is always a fresh load, so modelList exists by the time a
					// load-more appends to it.
					if(type){
						modelList = new ArrayList<AllOrderModel>();
					}
					if(listEntity !=null){
					for(int i=0; i<listEntity.size(); i++){
						// Copies each server row into a new model; the server price fills both the
						// total money and the pay price.
						model = new AllOrderModel();
						//订单号
						model.setOrderId(listEntity.get(i).getOrderID());
						//图片url
						model.setOrderImage(listEntity.get(i).getAvatar());
						//商家名称
						model.setOrderMerchantName(listEntity.get(i).getBusinessName());
						//下单时间
						model.setOrderDate(listEntity.get(i).getPostTime());
						//商品总数
						model.setOrderAmount(String.valueOf(listEntity.get(i).getCounts()));
						//订单总金额
						model.setOrderTotalMoney(listEntity.get(i).getPrice());
						//商品mId
						model.setmId(listEntity.get(i).getMoID());
						//订单详情
						model.setOrderDetail(listEntity.get(i).getOrderTitle());
						//订单价格
						model.setPayPrice(listEntity.get(i).getPrice());
						//回调地址
						model.setNotify_url(listEntity.get(i).getNotifiy_url());
						//交易密码
						model.setTradeCode(listEntity.get(i).getTradingPass());
						//订单状态
						if(listEntity.get(i).getStatus().equals("1")){
							// Status mapping: 1→0, 2→1, 6→2, 3→3, 4→4, 7→5, 8→6, and any other
							// value also →5. For example, a row with status "6" is shown with code
							// "2".
							model.setOrderStatus("0");
						}else if(listEntity.get(i).getStatus().equals("2")){
							model.setOrderStatus("1");
						}else if(listEntity.get(i).getStatus().equals("6")){
							model.setOrderStatus("2");
						}else if(listEntity.get(i).getStatus().equals("3")){
							model.setOrderStatus("3");
						}else if(listEntity.get(i).getStatus().equals("4")){
							model.setOrderStatus("4");
						}else if(listEntity.get(i).getStatus().equals("7")){
							model.setOrderStatus("5");
						}else if(listEntity.get(i).getStatus().equals("8")){
							model.setOrderStatus("6");
						}else{
							model.setOrderStatus("5");
						}
						modelList.add(model);
					}
					if(xListview==null)
						return;
					// A page of exactly 10 rows enables pull-up for another page; a shorter page
					// or a null list disables it.
					if (listEntity.size()==10)
						xListview.setPullLoadEnable(true);
					else
						xListview.setPullLoadEnable(false);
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
					// Registered again on every success; the first success is what starts the
					// refresh and load-more callbacks.
					xListview.setXListViewListener(OrderBackPayFragment.this);
					//刷新时间
					refreshTime = CurrentTimeUitl.getCurrentTime();
					xListview.setRefreshTime(refreshTime);
					empty_order.setVisibility(View.GONE);
				}else{
					empty_order.setVisibility(View.VISIBLE);
				}
				
			}

			// A failed request changes neither the rows nor the empty-order layout.
			@Override
			public void onFailure(int statusCode, String content,
					Throwable error) {
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after the reply and swaps the loading GIF back for the list, unless the
				// views were already unbound.
				if(xListview==null||rl_gif == null)
					return;
				xListview.setVisibility(View.VISIBLE);
				rl_gif.setVisibility(View.GONE);
			}
			
		});
		
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		// Reset before the delay, so the delayed request asks for page 1.
		currentPage=1;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initData(true);
				// stopRefresh runs as soon as the request is posted, not when its reply arrives,
				// so the header closes while the GIF still shows loading.
				xListview.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	//上拉加载
	@Override
	public void onLoadMore() {
		// Raised before the delay; from page 1, the next request asks for nowPage 2 and appends
		// its rows.
		currentPage++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initData(false);
				// As with refresh, the footer is closed as soon as the request is posted, before
				// any rows arrive.
				xListview.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
		
	}
}
