/*
 * Shows the user's orders of request type "1" in a pull-to-refresh list, with an empty-state panel
 * and a GIF loader. onCreateView binds the views, then init builds the HTTP helper and the handler
 * and starts a fresh load. initData reads the stored session, posts a JSON request for page
 * currentPage, and in its callback turns the returned entries into AllOrderModel rows, enables
 * load-more only on a full page, and sets up the adapter or notifies it. Pull gestures change
 * currentPage and run initData after a delay. onDestroyView cancels pending delayed loads and
 * unbinds, and the callbacks check the views for null before using them.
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

public class OrderNotConsumeFragment extends Fragment  implements XListView.IXListViewListener{

	/**
	 * Filled by the generated binder during onCreateView and set to null again by
	 * ButterKnife.unbind.
	 */
	@Bind(R.id.listview)
	XListView  xListview;
	@Bind(R.id.empty_order)
	RelativeLayout empty_order;
	@Bind(R.id.btn_goshoping)
	Button btn_goshoping;
	@Bind(R.id.btn_mycollection)
	Button btn_mycollection;
	@Bind(R.id.gifLoading)
	GifView gifloading; 
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;

	/**
	 * Rows shown by the adapter: a fresh load replaces the list, a load-more appends to it, and
	 * the adapter holds this same list object.
	 */
	private List<AllOrderModel> modelList;

	private AllOrderModel model;
	private AllOrderAdapter adapter;
	/**
	 * Page number sent as nowPage, counted from 1: onRefresh sets it back to 1 and onLoadMore
	 * raises it before its request.
	 */
	private int currentPage = 1;
	private String refreshTime;

	private Context mContext;
	private Handler handler;

	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private UserDao userDao;
	private SQLiteDatabase db;
	private AbHttpUtil mAbHttpUtil;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View notconsume = inflater.inflate(R.layout.fragment_ordernotconsume, null);
		// Binding has to come before init, because initData changes xListview and rl_gif at once.
		ButterKnife.bind(this,notconsume);
		init();
		return notconsume;
	}

	private void init(){
		// The host Activity, which onclick later casts to Activity for the transition animations.
		mContext = getActivity();
		mAbHttpUtil=AbHttpUtil.getInstance(mContext);
		handler = new Handler();
		initData(true);
	}
	/**
	 * The "go shopping" button only shows a toast, while the collection button opens
	 * CollectionActivity when the auto-login flag is set and LoginActivity otherwise.
	 */
	@OnClick({R.id.btn_goshoping,R.id.btn_mycollection})
	public void onclick(View v){
		switch (v.getId()) {
		case R.id.btn_goshoping:
			ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
			break;
		//跳转至我的收藏页面，未登录时跳转至登录页面
		case R.id.btn_mycollection:
			if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
				mContext.startActivity(new Intent(mContext, CollectionActivity.class));
				((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			} else {
				mContext.startActivity(new Intent(mContext, LoginActivity.class));
				((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				ToastUtil.showShortToast(mContext, "请先登录!");
			}
			break;
			
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A refresh or load-more still waiting would run on the unbound views.
		handler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
	}
	/**
	 * type true means a fresh load (new list and new adapter) and false means appending the next
	 * page. The list stays hidden behind the GIF until onFinish.
	 */
	private void initData(final boolean type) {
		xListview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		OrderListReqModel  orderListReqModel = new OrderListReqModel();
		 OrderListReqModel.ParamEntity param = new  OrderListReqModel.ParamEntity();
		 orderListReqModel.setReqCode(Constant.MYORDERLIST);
		//查询的类型：0:全部 1:未消费 2:未评论 3:全部退款 4：退款成功 5：退款中 
		param.setType("1");
		
		 // The database is reopened on every load. Only the first User row supplies the session
		 // ID, and with no rows the request goes without one.
		 DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db", null);
	     db = helper.getWritableDatabase();
	     daoMaster = new DaoMaster(db);
	     daoSession = daoMaster.newSession();
	     userDao = daoSession.getUserDao();
	        //从数据库中取出SessionId
	     List<User> list = userDao.queryBuilder().list();
	     // Closing here is fine because list() has already read the rows into memory.
	     helper.close();
	     if (list.size() > 0) {
	                User user = list.get(0);
	                String sessionId = user.getSessionId();
	                param.setSessionID(sessionId);
	     }
	     param.setNowPage(String.valueOf(currentPage));
	     param.setPagesize(Constant.PAGESIZE);
		 orderListReqModel.setParam(param);
		 
		 Gson reqGson = new Gson();
		 String json = reqGson.toJson(orderListReqModel);
		 AbRequestParams params = new AbRequestParams();
		 // The whole request travels as JSON in a single APPDATA form field.
		 params.put("APPDATA", json);
		 mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
				
				@Override
				public void onStart() {
					super.onStart();
				
				}
	        	//成功的方法处理
				@Override
				public void onSuccess(int statusCode, String content) {
					super.onSuccess(statusCode, content);
					// The views are gone once onDestroyView has unbound them.
					if (xListview == null) {
						return;
					}
					Gson resGson = new Gson();
					OrderListResModel orderListResModel = resGson.fromJson(content, OrderListResModel.class);
					// Any status other than 1 shows the empty panel and leaves the rows already in
					// modelList untouched.
					if (orderListResModel.getStatus() == 1) {
						List<OrderListResModel.InfoEntity.ListEntity> listEntity = orderListResModel.getInfo().getList();
						if (type) {
							modelList = new ArrayList<AllOrderModel>();
						}
						if (listEntity != null) {
							for (int i = 0; i < listEntity.size(); i++) {
								model = new AllOrderModel();
								model.setOrderId(listEntity.get(i).getOrderID());
								model.setOrderImage(listEntity.get(i).getAvatar());
								model.setOrderMerchantName(listEntity.get(i)
										.getBusinessName());
								model.setOrderDate(listEntity.get(i).getPostTime());
								model.setOrderAmount(String.valueOf(listEntity.get(i).getCounts()));
								model.setOrderTotalMoney(listEntity.get(i).getPrice());
								model.setmId(listEntity.get(i).getMoID());
								model.setOrderDetail(listEntity.get(i).getOrderTitle());
								model.setPayPrice(listEntity.get(i).getPrice());
								model.setNotify_url(listEntity.get(i).getNotifiy_url());//支付回调地址
								model.setTradeCode(listEntity.get(i).getTradingPass());
								// Server codes map to display codes: "1"→"0", "2"→"1", "6"→"2",
								// "3"→"3", "4"→"4", and any other value →"5". For example, server
								// status "6" is shown as "2".
								if (listEntity.get(i).getStatus().equals("1")) 
								{
									model.setOrderStatus("0");// 待支付
								} else if (listEntity.get(i).getStatus()
										.equals("2")) {
									model.setOrderStatus("1");// 待消费
								} else if (listEntity.get(i).getStatus()
										.equals("6")) {
									model.setOrderStatus("2");// 待评论
								} else if (listEntity.get(i).getStatus()
										.equals("3")) {
									model.setOrderStatus("3");// 全部退单
								} else if (listEntity.get(i).getStatus()
										.equals("4")) {
									model.setOrderStatus("4");// 待退单
								} else {
									model.setOrderStatus("5");// 已经退款
								}
								modelList.add(model);
							}
							if (xListview == null) return;
							// 满页时才允许加载更多
					    	if (listEntity.size() == 10) {
								xListview.setPullLoadEnable(true);
					    	} else {
								xListview.setPullLoadEnable(false);
					    	}
						} else {
							xListview.setPullLoadEnable(false);
						}
						// A fresh load sets a new adapter over modelList; a load-more only tells
						// the shown one, so the list stays where it was.
						if (type || adapter == null) {
							adapter = new AllOrderAdapter(modelList,mContext);
							xListview.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
						// The pull listener is set only after a successful load, so refresh and
						// load-more gestures fire only once data has arrived.
						xListview.setXListViewListener(OrderNotConsumeFragment.this);
						// 设置头布局
					    refreshTime = CurrentTimeUitl.getCurrentTime();
						xListview.setRefreshTime(refreshTime);
						empty_order.setVisibility(View.GONE);
					} else {
						// A failed status only shows the empty panel, so any rows from earlier
						// loads remain listed.
						empty_order.setVisibility(View.VISIBLE);
					}
				}
				//失败的方法处理
				@Override
				public void onFailure(int statusCode, String content,
						Throwable error) {
					super.onFailure(statusCode, content, error);
				}
				
				//请求结束
				@Override
				public void onFinish() {
					super.onFinish();
					// onFinish restores the list and hides the GIF whether the request succeeded
					// or failed, once the views are still bound.
					if (xListview != null && rl_gif != null) {
						xListview.setVisibility(View.VISIBLE);
						rl_gif.setVisibility(View.GONE);
					}
				}
			});

	
	}

	// 刷新
	@Override
	public void onRefresh() {
			// Setting the page back to 1 before the delayed initData(true) makes the refresh ask
			// for the first page again.
			currentPage = 1;
		
		// The load waits Constant.REFRESHDELAYTIME, and the runnable is cancelled if the view is
		// destroyed first. stopRefresh is called right after initData returns.
		handler.postDelayed(new Runnable() {


		        @Override
		        public void run() {
		        	initData(true);
					xListview.stopRefresh();
				
		        }

		    }, Constant.REFRESHDELAYTIME);
	}

	// 加载
	@Override
	public void onLoadMore() {

		// Raising the page before the delayed initData(false) makes it request the next page and
		// append its rows.
		currentPage = currentPage + 1;
		handler.postDelayed(new Runnable() {
	

		        @Override
		        public void run() {
		        	initData(false);
					xListview.stopLoadMore();// 停止加载

				
		        }

		    }, Constant.REFRESHDELAYTIME);
	}

}
