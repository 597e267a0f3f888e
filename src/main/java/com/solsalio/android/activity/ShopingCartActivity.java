/*
 * Shows the shopping cart as an expandable list grouped by business. init hides the main layout,
 * shows a loading GIF, sets up the title bar, then calls initData. initData posts a cart-list
 * request as APPDATA JSON, adding the stored session ID when the auto-login flag is set. On status
 * 1 each business becomes a group name in parent with a list of ShopingCartModel children in map,
 * and both go to ShopingCartAdapter with the empty-cart layout. Every group is expanded and cannot
 * be collapsed. onFinish swaps the GIF for the main layout whether or not the request succeeded.
 */
package com.solsalio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.solsalio.android.adapter.ShopingCartAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.ShopCartListReqModel;
import com.solsalio.android.model.ShopCartListResModel;
import com.solsalio.android.model.ShopingCartModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @deprecation 购物车
 */
public class ShopingCartActivity extends AbActivity {
	@BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
	@BindDimen(R.dimen.titlebar_height) int titlebar_height;
	@BindColor(R.color.common_light_green) int bgColor;
	@BindString(R.string.shoppingcart) String shoppingcart;
	//视图绑定
	@Bind(R.id.expandlistview) ExpandableListView expandlistview;
	@Bind(R.id.mainView) LinearLayout mainView;
	@Bind(R.id.empty_shopingcart) RelativeLayout empty_shopingcart;
	@Bind(R.id.btn_goshoping) Button btn_goshoping;
	@Bind(R.id.btn_mycollection) Button btn_mycollection;
	@Bind(R.id.gifLoading) GifView gifloading;
	@Bind(R.id.rl_gif) RelativeLayout rl_gif;
	//成员变量
	private ShopingCartModel model;
	private Context mContext;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private SQLiteDatabase db;
	private UserDao userDao;
	AbHttpUtil mAbHttpUtil;;
	//第一行数据：商家名称
	private List<String> parent = null;
	//子数据，第一行下面的小项的数据
	private Map<String,List<ShopingCartModel>> map = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_shopingcart);
		ButterKnife.bind(this);
		init();
	}
	
	/**
	 * ButterKnife's binder attaches this method to both buttons through debouncing listeners.
	 */
	@OnClick({R.id.btn_goshoping,R.id.btn_mycollection})
	public void onclick(View v){
		switch (v.getId()) {
		case R.id.btn_goshoping:
			//每日推荐
			ToastUtil.showShortToast(mContext, "每日推荐即将推出,敬请期待~");
			break;
		case R.id.btn_mycollection:
			//我的收藏
			if(((MyApplication)getApplication()).getIsAutoLogin()){
				mContext.startActivity(new Intent(mContext, CollectionActivity.class));
				((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
			}else{
				// A user who is not logged in is sent to the login screen and shown a toast
				// instead of the collection.
				mContext.startActivity(new Intent(mContext, LoginActivity.class));
				((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
				ToastUtil.showShortToast(mContext, "请先登录!");
			}
			break;

		default:
			break;
		}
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
		// The main content stays hidden behind the loading GIF until onFinish of the cart request.
		mainView.setVisibility(View.GONE);
		rl_gif.setVisibility(View.VISIBLE);
		mContext=this;
		mAbHttpUtil=AbHttpUtil.getInstance(mContext);
		//初始化title
		AbTitleBar abTitleBar = this.getTitleBar();
		abTitleBar.getLayoutParams().height=titlebar_height;
		abTitleBar.setTitleText(shoppingcart);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//获取数据
		initData();
	}
	
	private void initData(){
		ShopCartListReqModel shopCartListReqModel=new ShopCartListReqModel();
		shopCartListReqModel.setReqCode(Constant.SHOPCARTLIST);
		ShopCartListReqModel.ParamEntity param=new ShopCartListReqModel.ParamEntity();
		// Without the auto-login flag, the request goes out with no session ID.
		if (((MyApplication)getApplication()).getIsAutoLogin()) {
			// The user database is opened and closed on each call, and only the first stored user
			// is used.
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
			db=helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession=daoMaster.newSession();
			userDao=daoSession.getUserDao();
			List<User> list=userDao.queryBuilder().list();
			helper.close();
			if (list.size()>0) {
				User user=list.get(0);
				String sessionId = user.getSessionId();
				param.setSessionID(sessionId);
			}
		}
		shopCartListReqModel.setParam(param);
		//序列化
		Gson reqGson=new Gson();
		String json = reqGson.toJson(shopCartListReqModel);
		AbRequestParams params = new AbRequestParams();
		params.put("APPDATA", json);
		// The request is asynchronous, so init returns while the list is still empty and hidden.
		mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener(){
			// These listener fields hold the adapter and server rows for this single request.
			private ShopingCartAdapter shopingCartAdapter;
			private List<ShopCartListResModel.InfoEntity.DataEntity> info;

			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				//反序列化
				Gson resGson=new Gson();
				ShopCartListResModel shopingCartListResModel = resGson.fromJson(content, ShopCartListResModel.class);
				//获取参数
				int status = shopingCartListResModel.getStatus();
				// Only status 1 fills the list; any other status leaves it unset, though onFinish
				// still reveals the main layout.
				if (status==1) {
					info = shopingCartListResModel.getInfo().getData();
					parent = new ArrayList<String>();
					map = new HashMap<String, List<ShopingCartModel>>();
					//获取数据
					for (int i = 0; i < info.size(); i++) {
						parent.add(info.get(i).getBusinessName());
						List<ShopingCartModel> tempList= new ArrayList<ShopingCartModel>();
						for (int j = 0; j < info.get(i).getProductList().size(); j++) {
							model = new ShopingCartModel();
							// Every child copies its group's cartIds, total number and total
							// price, so these repeat across items of one business.
							model.setTotalId(info.get(i).getCartIds());
							model.setCount(info.get(i).getProductList().get(j).getBpNumber());
							model.setImageurl(info.get(i).getProductList().get(j).getAvatar());
							// Only the exact string "1" marks a product as selected; any other
							// value leaves it unselected.
							if (info.get(i).getProductList().get(j).getSeled().equals("1")) {
								model.setSelect(true);
							}else{
								model.setSelect(false);
							}
							model.setTitle(info.get(i).getProductList().get(j).getBpTitle());
							model.setTotalcount(info.get(i).getTotalNumber());
							model.setTotalprice(info.get(i).getTotalPrice());
							model.setPrice(info.get(i).getProductList().get(j).getBpPrice());
							model.setItemId(info.get(i).getProductList().get(j).getCartId());
							tempList.add(model);
						}
						map.put(parent.get(i), tempList);
					}
					//初始化和设置
					if (info.size()==1) {
						shopingCartAdapter = new ShopingCartAdapter(mContext,map,parent,true,empty_shopingcart);
					}else{
						shopingCartAdapter = new ShopingCartAdapter(mContext,map,parent,false,empty_shopingcart);
					}
					expandlistview.setAdapter(shopingCartAdapter);
					expandlistview.setGroupIndicator(null);
					for (int i = 0; i < shopingCartAdapter.getGroupCount(); i++) {
						expandlistview.expandGroup(i);
					}
					expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
						@Override
						public boolean onGroupClick(ExpandableListView parent,
								View v, int groupPosition, long id) {
							// Returning true consumes the group click, so the expanded groups
							// cannot be collapsed by tapping.
							return true;
						}
					});
				}
			};
			@Override
			public void onFailure(int statusCode,
					String content, Throwable error) {
				super.onFailure(statusCode, content, error);
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				// The null check keeps a late callback from touching views that are no longer
				// bound.
				if (mainView!=null&&rl_gif!=null) {
					mainView.setVisibility(View.VISIBLE);
					rl_gif.setVisibility(View.GONE);
				}
		}});
	}
}
