/*
 * Shows the signed-in user's saved group-purchase items in a pull-to-refresh list and lets the
 * user select and delete them. initData reads the session id from the local user database, posts a
 * paged list request, and in its callback rebuilds the adapter. The adapter sits in a static field
 * so that the static handler and isEditOrNot can switch edit mode from outside the fragment.
 * Refresh and load-more run initData on refreshHandler after a delay, and delete posts the checked
 * ids and then reloads page one. Callbacks check the bound views for null because onDestroyView
 * unbinds them.
 */
package com.solsalio.android.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.solsalio.android.adapter.CollectionPurchaseAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.CollectionPurchaseModel;
import com.solsalio.android.model.DeleteColletionReqModel;
import com.solsalio.android.model.DeleteColletionResModel;
import com.solsalio.android.model.MyCollectionListReqModel;
import com.solsalio.android.model.MyCollectionListResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

public class CollectionPurchaseFragment extends Fragment implements XListView.IXListViewListener {

	@Bind(R.id.empty_order)
	RelativeLayout empty_order;
	@Bind(R.id.gifLoading)
	GifView gifloading;

	/** 编辑键 */
	public static final int EDIT_PURCHASE = 1;

	private List<CollectionPurchaseModel> modelList;
	private CollectionPurchaseModel model;
	@Bind(R.id.delete)
	Button delete;
	/**
	 * Static and looked up by hand in onCreateView so the static isEditOrNot can show or hide it;
	 * it refers to the layout of the most recently created view.
	 */
	public static LinearLayout editlayout;
	@Bind(R.id.listview)
	XListView xListview;
	@Bind(R.id.cancel)
	Button cancel;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private UserDao userDao;
	private String sessionId;
	/**
	 * Replaced on every successful load and null until the first one returns, which is why
	 * isEditOrNot returns early on null.
	 */
	public static CollectionPurchaseAdapter adapter = null;
	/**
	 * Lets other screens switch edit mode by sending EDIT_PURCHASE; any other message code is
	 * ignored.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case EDIT_PURCHASE:
				isEditOrNot();
				break;
			}
		}
	};
	private String refreshTime;
	private Context mContext;
	private AbHttpUtil mAbHttpUtil;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;
	private Handler refreshHandler;
	/**
	 * One-based page number sent with each list request; onLoadMore raises it and a refresh resets
	 * it to 1.
	 */
	private int currentPage = 1;
	private SQLiteDatabase db;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View purchase = inflater.inflate(R.layout.fragment_collection_merchant, null);
		// Found before binding and loading so that the edit bar exists as soon as an adapter does.
		editlayout = (LinearLayout) purchase.findViewById(R.id.editlayout);
		ButterKnife.bind(this, purchase);

		initData(true);
		return purchase;
	}

	/**
	 * Toggles edit mode; does nothing until a load has produced an adapter.
	 */
	protected static void isEditOrNot() {
		if (adapter == null) {
			return;
		}
		if (adapter.getIsEditing()) {
			adapter.setIsEditing(false);
			adapter.notifyDataSetChanged();
			editlayout.setVisibility(View.GONE);
		} else {
			adapter.setIsEditing(true);
			adapter.notifyDataSetChanged();
			editlayout.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("serial")
	private void initData(final boolean type) {
		// The list stays hidden behind the loading animation until onFinish swaps them back.
		xListview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		mContext=getActivity();
		mAbHttpUtil= AbHttpUtil.getInstance(mContext);
		refreshHandler=new Handler();
		// 构造提交对象
		final MyCollectionListReqModel myCollectionListReqModel = new MyCollectionListReqModel();
		myCollectionListReqModel.setReqCode(Constant.MYCOLLECTIONLIST);
		MyCollectionListReqModel.ParamEntity param = new MyCollectionListReqModel.ParamEntity();
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
		db = helper.getWritableDatabase();
		daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
		userDao = daoSession.getUserDao();
		List<User> list = userDao.queryBuilder().list();
		helper.close();
		// Needs at least one stored User row, since get(0) throws on an empty table; the first
		// row's session id authenticates both the list and the delete requests.
		User user = list.get(0);
		// 获取sessionID
		sessionId = user.getSessionId();
		param.setSessionID(sessionId);
		// 刷新时从第一页开始
		if (type) {
			currentPage = 1;
		}
		param.setNowPage(String.valueOf(currentPage));
		param.setPagesize(Constant.PAGESIZE);
		// type ==0--团购 1--优惠券
		param.setType("0");
		myCollectionListReqModel.setParam(param);
		// 使用Gson解析
		Gson reqGson = new Gson();
		String json = reqGson.toJson(myCollectionListReqModel);
		// 通过httputil请求数据
		AbRequestParams params = new AbRequestParams();
		params.put("APPDATA", json);
		// The whole request travels as JSON in the single APPDATA form field.
		mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
			// 开始执行前
			@Override
			public void onStart() {
				super.onStart();

			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				if (xListview != null) {
					Gson resGson = new Gson();
					MyCollectionListResModel myCollectionListResModel = resGson
							.fromJson(content, MyCollectionListResModel.class);
					// Only status 1 updates the screen; any other status leaves the current list
					// and adapter in place.
					if (myCollectionListResModel.getStatus() == 1) {
						List<MyCollectionListResModel.InfoEntity.ListEntity> listEntity = myCollectionListResModel
								.getInfo().getList();
						if (type) {
							modelList = new ArrayList<CollectionPurchaseModel>();
						}

						if (listEntity != null) {
							for (int i = 0; i < listEntity.size(); i++) {
								model = new CollectionPurchaseModel();

								model.setIamgeUrl(listEntity.get(i).getAvatar());
								model.setCommodityName(listEntity.get(i).getTitle());
								model.setCommodityDesctiption(listEntity.get(i).getSummary());
								model.setCommodityPrice(listEntity.get(i).getNormalPrice());
								model.setCommodityDiscountPrice(listEntity.get(i).getTeamPrice());
								model.setMfId(listEntity.get(i).getMfID());
								modelList.add(model);
							}
							// A page of exactly 10 rows is taken to mean more may follow: 10 rows
							// enables load-more, 7 rows disables it.
							if (listEntity.size() == 10) {
								xListview.setPullLoadEnable(true);
							} else {
								xListview.setPullLoadEnable(false);
							}
						}else {
							xListview.setPullLoadEnable(false);
						}
						// A new adapter is built even when appending, and the static adapter now
						// points at this list.
						adapter = new CollectionPurchaseAdapter(mContext, modelList);
						xListview.setAdapter(adapter);
						xListview.setXListViewListener(CollectionPurchaseFragment.this);
						refreshTime = CurrentTimeUitl.getCurrentTime();
						xListview.setRefreshTime(refreshTime);
						// A null list marks the collection empty for CollectionActivity; an empty
						// but non-null list still counts as having data.
						if (listEntity==null) {
							empty_order.setVisibility(View.VISIBLE);
							CollectionActivity.collectionProducttHasData=false;
						}else {
							empty_order.setVisibility(View.GONE);
							CollectionActivity.collectionProducttHasData=true;
						}
					}
				}
			}

			// Failures change nothing here; onFinish still restores the list view.
			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);

			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after success or failure; the null check skips the swap when the views were
				// unbound in the meantime.
				if (xListview!=null&&rl_gif!=null) {
					xListview.setVisibility(View.VISIBLE);
					rl_gif.setVisibility(View.GONE);
				}
				
				
			}
		});
	}

	@OnClick({ R.id.cancel, R.id.delete })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancel:
			// 取消
			if (adapter.getIsEditing()) {
				adapter.setIsEditing(false);
				adapter.notifyDataSetChanged();
				editlayout.setVisibility(View.GONE);
			}
			break;
		case R.id.delete:
			// 删除
			StringBuffer sb = new StringBuffer();
			// Joins the checked ids with commas and no trailing separator: checked 12 and 37 give
			// "12,37", and an empty selection sends an empty string.
			for (int i = 0; i < CollectionPurchaseAdapter.checkItem.size(); i++) {
				if (i == CollectionPurchaseAdapter.checkItem.size() - 1) {
					sb.append(CollectionPurchaseAdapter.checkItem.get(i));
				} else {
					sb.append(CollectionPurchaseAdapter.checkItem.get(i));
					sb.append(",");
				}
			}
			DeleteColletionReqModel deleteColletionReqModel = new DeleteColletionReqModel();
			deleteColletionReqModel.setReqCode(Constant.DELETECOLLECTION);
			DeleteColletionReqModel.ParamEntity param = new DeleteColletionReqModel.ParamEntity();
			// 收藏里面团购mfID的删除拼接
			param.setMfID(sb.toString());
			param.setSessionID(sessionId);
			deleteColletionReqModel.setParam(param);
			// 使用Gson解析
			Gson reqGson = new Gson();
			String json = reqGson.toJson(deleteColletionReqModel);
			// 通过httputil请求数据
			AbRequestParams params = new AbRequestParams();
			params.put("APPDATA", json);
			mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
				// 开始执行前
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
					DeleteColletionResModel deleteColletionResModel = resGson.fromJson(content,
							DeleteColletionResModel.class);
					deleteColletionResModel.getStatus();
					// 代表是刷新
					initData(true);
					isEditOrNot();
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
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {

		// checkItem is static and shared, so selections are dropped here instead of carrying into
		// the next view.
		if (CollectionPurchaseAdapter.checkItem != null) {
			CollectionPurchaseAdapter.checkItem.clear();
		}
		// A refresh or load-more still waiting would run on the unbound views.
		refreshHandler.removeCallbacksAndMessages(null);
		// Unbinding nulls the view fields, which the network callbacks test before touching any
		// view.
		ButterKnife.unbind(this);

		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		// Reloads page one after REFRESHDELAYTIME and then ends the pull-to-refresh animation; the
		// animation stops once the request is sent, not when it returns.
		refreshHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				initData(true);
				xListview.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	@Override
	public void onLoadMore() {
		// initData reads currentPage when the runnable runs, so the page requested is the
		// counter's value at that moment: starting from page 1, one call requests page 2.
		currentPage++;
		refreshHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				initData(false);
				xListview.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
	}

}
