/*
 * Shows a business's good remarks in a pull-to-refresh list that is fetched page by page from the
 * server. onCreateView binds the views and calls init, which creates the HTTP helper and the
 * Handler and loads the first page through initView. initView posts a JSON request built from the
 * intent's business id, the currentPage counter and, under auto-login, a stored session id. Its
 * response callback turns the entries into RemarkModel rows in mList and rebuilds the adapter.
 * onRefresh and onLoadMore change currentPage and rerun initView after a delay on the shared
 * Handler, which onDestroyView clears before unbinding.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.RemarkAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.RemarkListResModel;
import com.solsalio.android.model.RemarkModel;
import com.solsalio.android.model.RemarkReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:商家详情好评界面的fragment
 */
public class GoodRemarkFragment extends Fragment implements XListView.IXListViewListener {
	/**
	 * Set in init to the host activity, and cast back to Activity to read the intent and the
	 * application.
	 */
	private Context mContext;
	@Bind(R.id.listview)
	XListView listview;
	private AbHttpUtil mAbHttpUtil;
	private RemarkAdapter adapter;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;
	@Bind(R.id.gifLoading)
	GifView gifloading;
	private Handler handler;
	//刷新的时间
	private String refreshTime;
	//数据实体类
	private RemarkModel model;
	//当前页
	private int currentPage = 1;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private UserDao userDao;
	private SQLiteDatabase db;
	/**
	 * Rows behind the adapter: replaced by a new list on each first-page response and appended to
	 * on each load-more response.
	 */
	private List<RemarkModel> mList;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View goodRemark = inflater.inflate(R.layout.fragment_goodremark, null);
		ButterKnife.bind(this, goodRemark);
		//初始化对象
		init();
		return goodRemark;
	}
	
	/**
	 *  初始化对象
	 */
	private void init(){
		//得到上下文
		mContext = getActivity();
		//初始化http工具类
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);
		// Runs the delayed refresh and load-more tasks, so onDestroyView can cancel them through
		// this one instance.
		handler = new Handler();
		//初始化视图
		initView(true);
	}
	
	/**
	 * 初始化视图
	 * @param type{true:刷新数据;false:加载更多数据}
	 */
	private void initView(final Boolean type){
		// The list stays hidden behind the loading animation until onFinish swaps them back;
		// without extras no request is sent, so the animation stays up.
		listview.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		Bundle extras = ((Activity) mContext).getIntent().getExtras();
		if(extras != null){
			String businessId = extras.getString("BUSINESSID");
			RemarkReqModel remarkReqModel = new RemarkReqModel();
			remarkReqModel.setReqCode(Constant.REMARKLIST);
			RemarkReqModel.ParamEntity param = new RemarkReqModel.ParamEntity();
			param.setPagesize(Constant.PAGESIZE);
			// Pages start at 1; after one load-more, currentPage 2 is sent as "2".
			param.setNowPage(String.valueOf(currentPage));
			param.setType("1");
			param.setBpID(businessId);
			// A session id is attached only when auto-login is on and the users database has at
			// least one row; the first row's id is used, and the helper is closed right after the
			// query.
			if(((MyApplication)((Activity) mContext).getApplication()).getIsAutoLogin()){
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();
				List<User> list = userDao.queryBuilder().list();
				helper.close();
				if(list.size() > 0){
					User user = list.get(0);
					String sessionId = user.getSessionId();
					param.setSessionID(sessionId);
				}
			}
			remarkReqModel.setParam(param);
			AbRequestParams params = new AbRequestParams();
			Gson reqGson = new Gson();
			String json = reqGson.toJson(remarkReqModel);
			// The whole request travels as JSON in a single APPDATA form field.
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
					if (listview == null) {
						return;
					}
					//解析返回的数据
					Gson resGson = new Gson();
					final RemarkListResModel remarkListResModel = resGson.fromJson(content, RemarkListResModel.class);
					// Only status 1 changes the list; any other status leaves the old rows in
					// place.
					if(remarkListResModel.getStatus() == 1){
						List<RemarkListResModel.InfoEntity.ListEntity> listEntity = remarkListResModel.getInfo().getList();
						if(type){
							mList = new ArrayList<RemarkModel>();
							if(listEntity != null){
								for(int i = 0;i < listEntity.size();i ++){
									model = new RemarkModel();
									model.setImageUrl(listEntity.get(i).getAvatar());
									model.setNickName(listEntity.get(i).getNickName());
									model.setRemarkStarCount(listEntity.get(i).getEvaluation());
									model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
									model.setDate(listEntity.get(i).getPostTime());
									model.setRemark(listEntity.get(i).getSummary());
									mList.add(model);
								}
								// A first page of exactly 10 entries allows pull-to-load-more; a
								// page of 7 means there is no next page, so loading is turned off.
								if(listEntity.size() == 10){
									listview.setPullLoadEnable(true);
								}else{
									listview.setPullLoadEnable(false);
								}
							}else{
								// A response with no list turns off both pull gestures.
								listview.setPullLoadEnable(false);
								listview.setPullRefreshEnable(false);
							}
						}else{
							if(listEntity != null){
								for(int i = 0;i < listEntity.size();i ++){
									model = new RemarkModel();
									model.setImageUrl(listEntity.get(i).getAvatar());
									model.setNickName(listEntity.get(i).getNickName());
									model.setRemarkStarCount(listEntity.get(i).getEvaluation());
									model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
									model.setDate(listEntity.get(i).getPostTime());
									model.setRemark(listEntity.get(i).getSummary());
									mList.add(model);
								}
								// Only this page's size is checked, by modulo: a page of 10 or of
								// 0 entries keeps loading on, and any other count turns it off.
								if(listEntity.size() % 10 == 0){
									listview.setPullLoadEnable(true);
								}else{
									listview.setPullLoadEnable(false);
								}
							}else{
								listview.setPullLoadEnable(false);
								listview.setPullRefreshEnable(false);
							}
						}
						// The adapter and listener are reattached on every success, so refresh and
						// load-more gestures only reach this fragment after a first successful
						// response.
						adapter = new RemarkAdapter(mList, mContext);
						listview.setAdapter(adapter);
						listview.setXListViewListener(GoodRemarkFragment.this);
						refreshTime = CurrentTimeUitl.getCurrentTime();
						listview.setRefreshTime(refreshTime);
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
					// Both views are checked because the response can arrive after onDestroyView
					// has nulled them.
					if(listview != null && rl_gif != null){
						listview.setVisibility(View.VISIBLE);
						rl_gif.setVisibility(View.GONE);
					}
				}
				
			});
		}else{
			ToastUtil.showShortToast(mContext, "非法状态,请联系客服!");
		}
	}

	@Override
	public void onDestroyView() {
		// A refresh or load-more still waiting would run on the unbound views.
		handler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		// Refresh restarts from page 1 and calls initView(true), whose response replaces mList.
		currentPage = 1;
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				initView(true);
				// Ends the pull gesture as soon as initView has issued the request.
				listview.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, so from page 1 the next call asks for page 2.
		currentPage ++;
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				initView(false);
				listview.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
	}

}
