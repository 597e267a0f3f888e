/*
 * Shows one group-purchase product. It loads the product details from the server, lets the user
 * pick a quantity, and adds the product to favorites or the shopping cart. onCreate binds views
 * with ButterKnife and then calls init, which hides the content behind a loading GIF, styles the
 * title bar and calls loadData. loadData posts a JSON request and fills the views from the
 * response. That response also sets bpId and businessID, which the later favorite, cart and review
 * actions depend on. Each server call reads the session id from the first stored User row when the
 * app reports an auto-login. The JSON request goes in the single form field APPDATA to
 * Constant.BASEURL.
 */
package com.solsalio.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solsalio.android.adapter.ConbinationDetailListAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.AddShopCartReqModel;
import com.solsalio.android.model.AddShopCartResModel;
import com.solsalio.android.model.ColletionReqModel;
import com.solsalio.android.model.ColletionResModel;
import com.solsalio.android.model.ConbinationDetailModel;
import com.solsalio.android.model.MerchantProductDetailReqModel;
import com.solsalio.android.model.MerchantProductDetailResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.SPUtil;
import com.solsalio.android.view.NoScrollListView;
import com.solsalio.android.view.RatingBarView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * The views, the quantity and the ids returned by the server all live on this activity, and every
 * network callback writes straight back into them.
 */
public class GroupPurchaseDetailActivity extends AbActivity
{
	@Bind(R.id.mainView)
	ScrollView mainView;
	
	@Bind(R.id.buttonTab)
	LinearLayout buttonTab;
	@Bind(R.id.expireDate)
	TextView expireDate;
	
	@Bind(R.id.summary)
	TextView summary;
	
	@Bind(R.id.note)
	TextView note;
	@Bind(R.id.location_detail)
	TextView location_detail;
	@Bind(R.id.starView)
	RatingBarView starView;
	@Bind(R.id.rl_gif)
	RelativeLayout rl_gif;
	@Bind(R.id.favorite)
	RelativeLayout favorite;
	@Bind(R.id.shopcart)
	RelativeLayout shopcart;
	@Bind(R.id.remark)
	LinearLayout remark;
	@Bind(R.id.location_title)
	TextView location_title;
	@Bind(R.id.remarkAmmount)
	TextView remarkAmmount;
	@Bind(R.id.descriptionImage)
	ImageView descriptionImage;
	@Bind(R.id.ll_conbinationContent)
	LinearLayout ll_conbinationContent;
	@Bind(R.id.conbinationDetailList)
	NoScrollListView conbinationDetailList;
	@Bind(R.id.addShopCart)
	Button addShopCart;
	@Bind(R.id.plus)
	Button plus;
	@Bind(R.id.listDetail)
	TextView listDetail;
	@Bind(R.id.useableDate)
	TextView useableDate;
	@Bind(R.id.score)
	TextView score;
	@Bind(R.id.discountPrice)
	TextView discountPrice;
	@Bind(R.id.collection)
	ImageView collection;
	@Bind(R.id.call)
	ImageView call;
	@Bind(R.id.price)
	TextView price;
	@Bind(R.id.subtract)
	Button subtract;
	@Bind(R.id.gifLoading)
	GifView gifloading;
	@Bind(R.id.useRule)
	TextView useRule;
	@Bind(R.id.ammount)
	TextView ammount;
	@Bind(R.id.productName)
	TextView productName;
	/**
	 * mFinalBitmap loads remote images into ImageViews; it is used here for the product picture.
	 */
	private FinalBitmap mFinalBitmap;
	private AbHttpUtil mAbHttpUtil;
	private Context mContext;
	/**
	 * db, daoMaster, daoSession and userDao are reassigned on each session lookup. The helper
	 * behind them is closed right after the query.
	 */
	private SQLiteDatabase db;
	private DaoMaster daoMaster;
	private DaoSession daoSession;
	private UserDao userDao;
	/**
	 * Product id from the detail response. It stays null until a response with status 1 arrives,
	 * and the favorite and cart requests send it.
	 */
	private String bpId;
	private View view;
	/**
	 * view and dialog hold the most recent phone dialog, so the dialog's own click handlers can
	 * reach its buttons.
	 */
	private Dialog dialog;
	@BindDimen(R.dimen.titlebar_height)
	int titlebar_height;
	@BindDimen(R.dimen.titlebar_font_size)
	int titlebar_font_size;
	@BindColor(R.color.common_light_green)
	int bgColor;
	@BindString(R.string.gouppurchase_detail)
	String detail;
	/**
	 * "-1" means no business id has come back from the server yet. The review click checks for
	 * this value before opening RemarkActivity.
	 */
	private String businessID = "-1";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_grouppurchasedetail);
		// ButterKnife.bind must run before init, because init reads the bound views and the bound
		// dimension, color and string fields.
		ButterKnife.bind(this);
		init();		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports this screen's resume and pause to TCAgent so it can time the visit; the two
		// calls are paired across onResume and onPause.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	private void init()
	{
		// Shows only the loading GIF until the request in loadData finishes. onFinish reverses
		// these three visibility settings.
		rl_gif.setVisibility(View.VISIBLE);
		mainView.setVisibility(View.GONE);
		buttonTab.setVisibility(View.GONE);
		mContext = this;
		mFinalBitmap = FinalBitmap.create(mContext);
		mAbHttpUtil = AbHttpUtil.getInstance(mContext);

		AbTitleBar abTitleBar = this.getTitleBar();
		// The title bar height, text, size and background come from the bound resource fields. The
		// left view added below closes the screen.
		abTitleBar.getLayoutParams().height = titlebar_height;
		abTitleBar.setTitleText(detail);
		abTitleBar.setTitleTextSize(titlebar_font_size);
		abTitleBar.setBackgroundColor(bgColor);
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		loadData();
	}

	private void loadData()
	{
		// The product id comes from the PRODUCTID intent extra. With no extras the request is sent
		// with an empty bpID.
		Bundle extras = getIntent().getExtras();
		String productId = "";
		if (extras != null)
		{
			productId = extras.getString("PRODUCTID");
		}

		MerchantProductDetailReqModel merchantProductDetailReqModel = new MerchantProductDetailReqModel();
		merchantProductDetailReqModel.setReqCode(Constant.GOODDETAIL);
		MerchantProductDetailReqModel.ParamEntity param = new MerchantProductDetailReqModel.ParamEntity();
		param.setBpID(productId);
		// The session id is added only when the app reports an auto-login and the users table has
		// at least one row. Otherwise the request goes out without one.
		boolean isLogin = ((MyApplication) this.getApplication())
				.getIsAutoLogin();
		if (isLogin)
		{
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					mContext, "users-db", null);
			db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
			daoSession = daoMaster.newSession();
			userDao = daoSession.getUserDao();

			// Only the first stored user is used. helper.close() runs before the result is read,
			// which works because list() has already loaded the rows into memory.
			List<User> users = userDao.queryBuilder().list();
			helper.close();
			if (users.size() > 0)
			{
				User user = users.get(0);
				String sessionId = user.getSessionId();
				param.setSessionID(sessionId);
			}
		}
		// Coordinates come from the shared preferences file Constant.COMMONDATA. They are sent
		// only when both values are non-null and non-empty, so a stored longitude alone is never
		// sent.
		String longitude = (String) SPUtil.getSharedPreferences(this,
				Constant.COMMONDATA, Constant.LONGITUDE, "s");
		String latitude = (String) SPUtil.getSharedPreferences(this,
				Constant.COMMONDATA, Constant.LATITUDE, "s");
		if (longitude != null && latitude != null && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude))
		{
			param.setLat(latitude);
			param.setLon(longitude);
		}
		merchantProductDetailReqModel.setParam(param);
		Gson reqGson = new Gson();
		String json = reqGson.toJson(merchantProductDetailReqModel);
		AbRequestParams abRequestParams = new AbRequestParams();
		// The whole request, including reqCode and the nested param, travels as one JSON string in
		// the APPDATA form field.
		abRequestParams.put("APPDATA", json);
		mAbHttpUtil.post(Constant.BASEURL, abRequestParams,
				new AbStringHttpResponseListener()
				{

					@Override
					public void onStart()
					{
						super.onStart();
					}

					@Override
					public void onSuccess(int statusCode, String content)
					{
						super.onSuccess(statusCode, content);
						Gson resGson = new Gson();
						MerchantProductDetailResModel merchantProductDetailResModel = resGson
								.fromJson(content,
										MerchantProductDetailResModel.class);
						// Only status 1 fills the views and sets businessID and bpId. Any other
						// status leaves the views at their layout defaults, and onFinish still
						// reveals them.
						if (merchantProductDetailResModel.getStatus() == 1)
						{
							final MerchantProductDetailResModel.InfoEntity info = merchantProductDetailResModel
									.getInfo();
							// Saving businessID here is what allows the review screen to open.
							// Until this line runs, the remark click only shows a toast.
							businessID = info.getBusinessID();
							mFinalBitmap.display(descriptionImage,
									info.getAvatar());
							productName.setText(info.getBpTitle());
							discountPrice.setText(info.getTeamPrice());
							price.setText(info.getNormalPrice());
							// The normal price is shown struck through next to the team price.
							// Paint.ANTI_ALIAS_FLAG is added because setFlags replaces every
							// existing paint flag.
							price.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG
											| Paint.ANTI_ALIAS_FLAG);
							String evaluation = info.getEvaluation();
							if (evaluation != null)
							{
								// longer scores keep only their first digit for the star count
								if (evaluation.length() > 2)
								{
									evaluation = evaluation.substring(0, 1);
								}
								// Integer.valueOf needs a whole-number string; for example, "4.5"
								// is cut to "4" above and gives 4 stars. The score text below
								// still shows the full evaluation string.
								starView.setStar(Integer
										.valueOf(evaluation));
							}

							score.setText(info.getEvaluation());
							remarkAmmount.setText(info.getCommentNum());
							location_title.setText(info.getBusinessName());
							location_detail.setText(info.getAddress());
							summary.setText(info.getSummary());
							expireDate.setText(info.getExpiryDate());
							useableDate.setText(info.getTimeSlot());
							useRule.setText(info.getUseRule());
							note.setText(info.getNotice());
							// This replaces the debounced listener attached at bind time, so after
							// a successful load a tap on call opens the phone dialog with the
							// number from this response.
							call.setOnClickListener(new OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									showDialog(info.getPhone());
								}
							});
							listDetail.setOnClickListener(new OnClickListener()
							{

								@Override
								public void onClick(View v)
								{
									showToast("图文详情");
								}
							});
							// Each set-meal entry is copied into a ConbinationDetailModel (title,
							// count, price) for the list adapter. With no entries, the whole
							// combination section is hidden.
							if (info.getSetmeal().size() > 0)
							{
								List<ConbinationDetailModel> conbinationDetailModels = new ArrayList<ConbinationDetailModel>();
								for (int i = 0; i < info.getSetmeal().size(); i++)
								{
									ConbinationDetailModel conbinationDetailModel = new ConbinationDetailModel();
									conbinationDetailModel.setName(info
											.getSetmeal().get(i).getBpsTitle());
									conbinationDetailModel.setNum(info
											.getSetmeal().get(i).getNum());
									conbinationDetailModel.setPrice(info
											.getSetmeal().get(i).getPrice());
									conbinationDetailModels
											.add(conbinationDetailModel);
								}
								ll_conbinationContent
										.setVisibility(View.VISIBLE);
								ConbinationDetailListAdapter adapter = new ConbinationDetailListAdapter(
										mContext, conbinationDetailModels);
								conbinationDetailList.setAdapter(adapter);
							} else
							{
								ll_conbinationContent.setVisibility(View.GONE);
							}
							// An isConnect value of 1 shows the filled heart icon; any other value
							// shows the empty one.
							if (info.getIsConnect() == 1)
							{
								collection.setImageDrawable(getResources()
										.getDrawable(
												R.drawable.icon_love_checked));
							} else
							{
								collection.setImageDrawable(getResources()
										.getDrawable(R.drawable.icon_love));
							}
							bpId = info.getBpID();
						}
					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error)
					{
						super.onFailure(statusCode, content, error);
					}

					// onFinish runs after both success and failure, so the loading GIF always
					// gives way to the content and the bottom bar.
					@Override
					public void onFinish()
					{
						super.onFinish();
						rl_gif.setVisibility(View.GONE);
						mainView.setVisibility(View.VISIBLE);
						buttonTab.setVisibility(View.VISIBLE);
					}

				});
	}

	/**
	 * The seven ids here are the ones given debounced forwarding listeners at bind time. call is
	 * listed but has no case below, so its click falls to default.
	 */
	@OnClick({R.id.subtract, R.id.favorite, R.id.shopcart, R.id.addShopCart,
			R.id.plus, R.id.remark,R.id.call})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.subtract:

				// The quantity lives only in the ammount TextView and is parsed from its text on
				// each click. A minus click lowers it only while it is above 1: 3 becomes 2, but 1
				// stays 1.
				int currentAmmount = Integer.valueOf(ammount.getText().toString());
				if (currentAmmount > 1)

				{
					currentAmmount = Integer.valueOf(ammount.getText()
							.toString()) - 1;
					ammount.setText(String.valueOf(currentAmmount));
				}
				break;
			case R.id.plus:
				// A plus click raises the quantity by one, with no upper limit; 2 becomes 3.
				currentAmmount = Integer.valueOf(ammount.getText().toString()) + 1;
				ammount.setText(String.valueOf(currentAmmount));
				break;
				
			case R.id.remark:			
				Intent intent = new Intent(mContext, RemarkActivity.class);
				// Until loadData has received a business id, the review screen does not open and a
				// toast is shown instead.
				if (businessID.equals("-1")) {
					showToast("非法状态,请联系客服！");
				}else {
					intent.putExtra("BUSINESSID", businessID);
					startActivity(intent);
					overridePendingTransition(R.anim.activity_global_open_enter,
							R.anim.activity_global_open_exit);
				}				
				
				break;
				
			case R.id.favorite:
				addCollection();
				break;
			case R.id.shopcart:
				startActivity(new Intent(mContext, ShopingCartActivity.class));
				overridePendingTransition(R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
				break;
			case R.id.addShopCart:
				addShopCart();
				break;
			default:
				break;
		}
	}

	/**
	 * Sends a favorite request for bpId with mfType "0", but only for a logged-in user. Without a
	 * login, the user is sent to LoginActivity and no request is made.
	 */
	private void addCollection()
	{
		if (bpId == null && TextUtils.isEmpty(bpId))
		{
			showToast("出错了!");
		} else
		{
			ColletionReqModel collectionReqModel = new ColletionReqModel();
			collectionReqModel.setReqCode(Constant.COLLECTION);
			ColletionReqModel.ParamEntity param = new ColletionReqModel.ParamEntity();
			param.setInfoID(bpId);
			param.setMfType("0");
			boolean isLogin = ((MyApplication) this.getApplication())
					.getIsAutoLogin();
			// The session id and the request both sit inside this branch, so no favorite request
			// is ever sent without an auto-login.
			if (isLogin)
			{
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
						mContext, "users-db", null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();

				List<User> users = userDao.queryBuilder().list();
				helper.close();
				if (users.size() > 0)
				{
					User user = users.get(0);
					String sessionId = user.getSessionId();
					param.setSessionID(sessionId);
				}
				collectionReqModel.setParam(param);
				Gson gson = new Gson();
				String json = gson.toJson(collectionReqModel);
				AbRequestParams params = new AbRequestParams();
				params.put("APPDATA", json);
				mAbHttpUtil.post(Constant.BASEURL, params,
						new AbStringHttpResponseListener()
						{

							@Override
							public void onStart()
							{
								super.onStart();
							}

							@Override
							public void onSuccess(int statusCode, String content)
							{
								super.onSuccess(statusCode, content);
								Gson resGson = new Gson();
								ColletionResModel colletionResModel = resGson
										.fromJson(content,
												ColletionResModel.class);
								// Status 1 switches the heart to its filled icon. On other
								// statuses the icon is left as it was.
								if (colletionResModel.getStatus() == 1)
								{
									collection.setImageDrawable(getResources()
											.getDrawable(
													R.drawable.icon_love_checked));
								} else
								{
									// A failed response whose info message is "101" opens the
									// login screen.
									if ("101".equals(colletionResModel.getInfo()
											.getMesssage()))
									{
										startActivity(new Intent(mContext,
												LoginActivity.class));
										overridePendingTransition(
												R.anim.activity_global_open_enter,
												R.anim.activity_global_open_exit);
									}
								}
								// The server's msg is shown after every parsed response, whether
								// it succeeded or not.
								showToast(colletionResModel.getMsg());
							}

							@Override
							public void onFailure(int statusCode,
									String content, Throwable error)
							{
								super.onFailure(statusCode, content, error);
							}

							@Override
							public void onFinish()
							{
								super.onFinish();
							}
						});
			} else
			{
				startActivity(new Intent(mContext, LoginActivity.class));
				overridePendingTransition(R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
				showToast("请先登录!");
			}

		}
	}

	/**
	 * Posts the chosen quantity for bpId; without a login it opens the login screen instead.
	 */
	private void addShopCart()
	{
		if (bpId == null && TextUtils.isEmpty(bpId))
		{
			showToast("出错了!");
		} else
		{
			AddShopCartReqModel addShopCartReqModel = new AddShopCartReqModel();
			addShopCartReqModel.setReqCode(Constant.ADDSHOPCART);
			AddShopCartReqModel.ParamEntity param = new AddShopCartReqModel.ParamEntity();
			param.setBpID(bpId);
			// The quantity sent is the raw text of ammount, which the plus and minus clicks keep
			// at 1 or more.
			param.setBpNumber(ammount.getText().toString());
			Boolean isLogin = ((MyApplication) this.getApplication())
					.getIsAutoLogin();
			if (isLogin)
			{
				DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
						mContext, "users-db", null);
				db = helper.getWritableDatabase();
				daoMaster = new DaoMaster(db);
				daoSession = daoMaster.newSession();
				userDao = daoSession.getUserDao();

				List<User> users = userDao.queryBuilder().list();
				helper.close();
				if (users.size() > 0)
				{
					User user = users.get(0);
					String sessionId = user.getSessionId();
					param.setSessionID(sessionId);
				}
			} else
			{
				// Without a login the method returns before building the request, so nothing is
				// posted.
				startActivity(new Intent(mContext, LoginActivity.class));
				overridePendingTransition(R.anim.activity_global_open_enter,
						R.anim.activity_global_open_exit);
				showToast("请先登录!");
				return;
			}
			addShopCartReqModel.setParam(param);
			Gson addShopCartReqGson = new Gson();
			String json = addShopCartReqGson.toJson(addShopCartReqModel);
			AbRequestParams shopCartParams = new AbRequestParams();
			shopCartParams.put("APPDATA", json);
			mAbHttpUtil.post(Constant.BASEURL, shopCartParams,
					new AbStringHttpResponseListener()
			{

						@Override
						public void onStart()
						{
							super.onStart();
						}

						@Override
						public void onSuccess(int statusCode, String content)
						{
							super.onSuccess(statusCode, content);
							Gson addCartResGson = new Gson();
							AddShopCartResModel addShopCartResModel = addCartResGson
									.fromJson(content,
											AddShopCartResModel.class);
							// Status 1 sets the application's cart-changed flag, so other screens
							// can see that the cart contents have changed.
							if (addShopCartResModel.getStatus() == 1)
							{
								((MyApplication) getApplication())
										.setShopingCartStateChange(true);
							}
							showToast(addShopCartResModel.getMsg());
						}

						@Override
						public void onFailure(int statusCode, String content,
								Throwable error)
						{
							super.onFailure(statusCode, content, error);
						}

						@Override
						public void onFinish()
						{
							super.onFinish();
						}
			});
		}

	}

	/**
	 * Builds a dialog with a single phone-number button and a cancel button. It shows at full
	 * width with the y offset set to the display height, and it closes on an outside touch.
	 */
	private void showDialog(String phoneNumber)
	{
		view = this.getLayoutInflater()
				.inflate(R.layout.phone_choose_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT));
		((Button) ButterKnife.findById(dialog, R.id.phoneNumber))
				.setText(phoneNumber);
		((Button) ButterKnife.findById(dialog, R.id.phoneNumber))
				.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// The number dialled is read back from the button's text at tap time.
						// ACTION_CALL dials directly and needs the CALL_PHONE permission.
						Intent intent = new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:"
										+ ((Button) ButterKnife.findById(
												dialog, R.id.phoneNumber))
												.getText().toString()));
						startActivity(intent);

					}
				});
		ButterKnife.findById(dialog, R.id.cancel).setOnClickListener(
				new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// Checking isShowing first means cancel does nothing on a dialog that has
						// already been dismissed.
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
					}
				});

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();

		wl.x = 0;
		// The y offset equals the full display height in pixels; window gravity decides where that
		// places the dialog.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();

		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The changed attributes are passed to onWindowAttributesChanged before show, so the size,
		// offset and animation apply when the dialog appears.
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}
}
