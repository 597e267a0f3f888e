/*
 * Lists the products of one category, a page at a time, in an XListView inside a drop-down menu of
 * sort and filter tabs. onCreate resolves the category and the session, then requests the menu
 * conditions and the first page. A chosen sort, a set of filters or a keyword from the keyword
 * screen resets to page 1 and reloads. Pull-to-refresh reloads page 1, and load-more appends the
 * next page. currentDefault, currentScreen and keywords persist between requests, so each new
 * request keeps the earlier choices.
 */
package com.solsalio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.DefaultSortAdapter;
import com.solsalio.android.adapter.ProductListAdapter;
import com.solsalio.android.adapter.ProductSortAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.ProductListResModel;
import com.solsalio.android.model.ProductReqModel;
import com.solsalio.android.model.ProductScreenConditionReqModel;
import com.solsalio.android.model.ProductScreenConditionResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.widget.DropDownMenu;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The group purchases of one category (extra TYPE), page by page, under sort and filter menus; the
 * search box asks the category's keyword screen for a keyword and lists what matches it.
 */
public class SearchResultActivity extends AbActivity implements XListView.IXListViewListener {

	/** The filter ids checked in the filter menu; ProductSortAdapter fills it. */
	public static List<String> dataList = new ArrayList<String>();

	/**
	 * The TYPES, KEYWORD_SCREENS and TITLES arrays are parallel by index, and the index plus one
	 * is the TypeID the server receives.
	 */
	private static final List<String> TYPES = Arrays.asList("FOOD", "ACCOMMODATION", "ENTERTAIMENT", "COMBINATION", "VOUCHERS", "BUSINESSCONFERENCE");
	private static final Class<?>[] KEYWORD_SCREENS = {FoodActivity.class, AccommodationActivity.class,
			EntertaimentActivity.class, ConbinationActivity.class, VoucherActivity.class, BusinessConferenceActivity.class};
	private static final int[] TITLES = {R.string.food, R.string.accommodation, R.string.entertaiment,
			R.string.conbination, R.string.voucher, R.string.businessconference};
	/**
	 * Tab texts of the drop-down menu; the first sort tab shows headers[0] again when the first
	 * sort entry is picked.
	 */
	private static final String[] headers = {"默认排序", "筛选"};
	private static final int REQUEST_KEYWORD = 1;

	/**
	 * Index into the three parallel arrays above; onCreate sets it and it never changes
	 * afterwards.
	 */
	private int type;
	private String sessionId;
	private String keywords;
	private String currentScreen;
	private String currentDefault;
	/**
	 * One-based page number sent as NowPage.
	 */
	private int currentPage = 1;
	private List<ProductListResModel.InfoEntity.ListEntity> products;
	@Bind(R.id.keyword)
	EditText keyword;
	@Bind(R.id.dropDownMenu)
	DropDownMenu mDropDownMenu;
	/**
	 * Built in code, not from the layout; buildMenu hands it to the drop-down menu as its content
	 * view.
	 */
	private XListView xListView;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_searchresult);
		ButterKnife.bind(this);
		// An unknown or missing TYPE gives -1, which becomes 0, so the screen falls back to FOOD
		// with TypeID "1"; "BUSINESSCONFERENCE" gives index 5 and TypeID "6".
		type = Math.max(0, TYPES.indexOf(getIntent().getStringExtra("TYPE")));
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText(getString(TITLES[type]));
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		xListView = new XListView(this);
		xListView.setXListViewListener(this);
		dataList.clear();

		List<User> users = new DaoMaster(new DaoMaster.DevOpenHelper(this, "users-db", null).getWritableDatabase())
				.newSession().getUserDao().queryBuilder().list();
		if (((MyApplication) getApplication()).getIsAutoLogin() && users.size() > 0) {
			// Without auto-login or a stored row, sessionId stays null and Gson leaves it out of
			// every request.
			sessionId = users.get(0).getSessionId();
		}
		// Both requests go out together; the list is filled when its answer comes back.
		loadScreenCondition();
		loadProducts(true);
	}

	/** The search box asks the category's keyword screen for a keyword. */
	@OnClick({R.id.keyword, R.id.search})
	public void onClick(View view) {
		// Each category has its own keyword screen, chosen by type.
		startActivityForResult(new Intent(this, KEYWORD_SCREENS[type]), REQUEST_KEYWORD);
		overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the keyword screens answer with their own codes, 10020 to 10025
		if (requestCode == REQUEST_KEYWORD && resultCode >= 10020 && resultCode <= 10025 && data != null) {
			keywords = data.getStringExtra("KEYWORD");
			keyword.setText(keywords);
			// A new keyword restarts the listing from the first page.
			currentPage = 1;
			loadProducts(true);
		}
	}

	/** The sort options and the filters of this category, in the drop-down menu. */
	private void loadScreenCondition() {
		ProductScreenConditionReqModel req = new ProductScreenConditionReqModel();
		req.setReqCode(Constant.PRODUCTSCREENCONDITION);
		ProductScreenConditionReqModel.ParamEntity param = new ProductScreenConditionReqModel.ParamEntity();
		param.setSessionID(sessionId);
		// The same one-based category id as in the products request.
		param.setTypeID(String.valueOf(type + 1));
		param.setArea(((MyApplication) getApplication()).getCurrentCity());
		req.setParam(param);
		post(new Gson().toJson(req), new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				ProductScreenConditionResModel res = new Gson().fromJson(content, ProductScreenConditionResModel.class);
				if (res.getStatus() == 1) {
					// The menu is built only on status 1; otherwise the tabs and the list view are
					// never placed in the drop-down menu.
					buildMenu(res.getInfo());
				}
			}
		});
	}

	private void buildMenu(ProductScreenConditionResModel.InfoEntity info) {
		// A LinkedHashMap keeps the server's order, so list positions match sortNames; two sorts
		// with the same name collapse into one, keeping the later ID.
		final Map<String, String> sorts = new LinkedHashMap<String, String>();
		for (ProductScreenConditionResModel.InfoEntity.OrderDataEntity order : info.getOrderData()) {
			sorts.put(order.getOrderName(), order.getOrderID());
		}
		final List<String> sortNames = new ArrayList<String>(sorts.keySet());
		final DefaultSortAdapter sortAdapter = new DefaultSortAdapter(this, sortNames);
		ListView sortView = new ListView(this);
		sortView.setDividerHeight(0);
		sortView.setAdapter(sortAdapter);
		sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				sortAdapter.setCheckItem(position);
				// For example, picking position 2 shows that sort's name on the tab, while
				// position 0 puts back the "默认排序" header.
				mDropDownMenu.setTabText(position == 0 ? headers[0] : sortNames.get(position));
				mDropDownMenu.closeMenu();
				// The sort ID chosen here stays in force for later pages, refreshes and keyword
				// searches.
				currentDefault = sorts.get(sortNames.get(position));
				currentPage = 1;
				loadProducts(true);
			}
		});

		Map<String, Map<String, String>> screens = new LinkedHashMap<String, Map<String, String>>();
		List<String> titles = new ArrayList<String>();
		for (ProductScreenConditionResModel.InfoEntity.ScreenDataEntity screen : info.getScreenData()) {
			Map<String, String> children = new LinkedHashMap<String, String>();
			for (ProductScreenConditionResModel.InfoEntity.ScreenDataEntity.ChildrenEntity child : screen.getChildren()) {
				children.put(child.getScreenName(), child.getScreenID());
			}
			screens.put(screen.getScreenTitle(), children);
			titles.add(screen.getScreenTitle());
		}
		View filterView = View.inflate(this, R.layout.custom_el_layout, null);
		ExpandableListView el = (ExpandableListView) filterView.findViewById(R.id.el);
		el.setAdapter(new ProductSortAdapter(this, screens, titles));
		el.setGroupIndicator(null);
		for (int i = 0; i < titles.size(); i++) {
			// Every filter group starts open, and the group click handler below returns true, so
			// users cannot collapse a group.
			el.expandGroup(i);
		}
		el.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		filterView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDropDownMenu.closeMenu();
				// Checked filter IDs are joined with commas, for example ["3","7"] becomes "3,7";
				// with nothing checked an empty string is sent.
				currentScreen = TextUtils.join(",", dataList);
				currentPage = 1;
				loadProducts(true);
			}
		});
		// Sort list under the first tab, filter panel under the second, product list as the
		// content.
		mDropDownMenu.setDropDownMenu(Arrays.asList(headers), Arrays.asList((View) sortView, filterView), xListView);
	}

	/** Loads page currentPage; a first page replaces the list, a later one is added to it. */
	private void loadProducts(final boolean first) {
		ProductReqModel req = new ProductReqModel();
		req.setReqCode(Constant.PRODUCTLIST);
		ProductReqModel.ParamEntity param = new ProductReqModel.ParamEntity();
		param.setSessionID(sessionId);
		param.setLat(((MyApplication) getApplication()).getLatitude());
		param.setLon(((MyApplication) getApplication()).getLongitude());
		param.setOrderBy(currentDefault);
		param.setTypeID(String.valueOf(type + 1));
		param.setScreenID(currentScreen);
		param.setKeywords(keywords);
		param.setNowPage(String.valueOf(currentPage));
		param.setPagesize(Constant.PAGESIZE);
		req.setParam(param);
		post(new Gson().toJson(req), new AbStringHttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				ProductListResModel res = new Gson().fromJson(content, ProductListResModel.class);
				if (res.getStatus() != 1) {
					return;
				}
				List<ProductListResModel.InfoEntity.ListEntity> page = res.getInfo().getList();
				// A first page, or a list that has never loaded, starts a fresh list; otherwise
				// the page is appended.
				if (first || products == null) {
					products = new ArrayList<ProductListResModel.InfoEntity.ListEntity>();
				}
				if (page != null) {
					products.addAll(page);
				}
				// Load-more stays on only while the server returns full pages; if PAGESIZE were
				// "10", a page of 10 keeps it on and a page of 7 turns it off.
				xListView.setPullLoadEnable(page != null && page.size() == Integer.parseInt(Constant.PAGESIZE));
				// A new adapter is set on each answer, with the accumulated list.
				xListView.setAdapter(new ProductListAdapter(SearchResultActivity.this, products));
				xListView.setRefreshTime(CurrentTimeUitl.getCurrentTime());
			}
		});
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// The request starts after REFRESHDELAYTIME, and the refresh header is stopped straight
		// after it is sent, not when the answer arrives.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadProducts(true);
				xListView.stopRefresh();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the delayed request, so the request asks for the
		// following page.
		currentPage++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadProducts(false);
				xListView.stopLoadMore();
			}
		}, Constant.REFRESHDELAYTIME);
	}

	private void post(String json, AbStringHttpResponseListener listener) {
		AbRequestParams params = new AbRequestParams();
		// Same envelope as in PersonInfoActivity: JSON in the APPDATA field, posted to BASEURL.
		params.put("APPDATA", json);
		AbHttpUtil.getInstance(this).post(Constant.BASEURL, params, listener);
	}
}
