/*
 * Shows merchant search results in a pull-to-refresh list under a two-tab drop-down menu, one tab
 * for sort order and one for filters. On creation, init styles the title bar and calls initData to
 * fetch the sort and filter options. When the launching intent has extras, init also posts the
 * first search for the keyword they carry. initData's response builds both menu panels and hands
 * them, together with the list, to the drop-down menu. After that, picking a sort, confirming
 * filters, pulling to refresh and loading more all go through reLoadData, which reads the shared
 * fields currentPage, currentDefault and currentScreen.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.DefaultSortAdapter;
import com.solsalio.android.adapter.MerchantAdapter;
import com.solsalio.android.adapter.SortAdapter;
import com.solsalio.android.fragment.MerchantFragment;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.MerchantListReqModel;
import com.solsalio.android.model.MerchantListResModel;
import com.solsalio.android.model.MerchantModel;
import com.solsalio.android.model.MerchantScreenConditionReqModel;
import com.solsalio.android.model.MerchantScreenConditionResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also serves as the XListView listener, so onRefresh and onLoadMore are called when the user
 * pulls the list down or up.
 */
public class BusinessSearchResultActivity extends AbActivity implements XListView.IXListViewListener{

    /**
     * Created in code rather than taken from the layout; it only appears on screen once initData's
     * response passes it to the drop-down menu as its content view.
     */
    private XListView xListview;
    /**
     * Used only to delay refresh and load-more requests by Constant.REFRESHDELAYTIME.
     */
    private Handler refreshHandler;
    /**
     * Merchants currently shown: reLoadData either replaces it or appends to it, and each response
     * wraps it in a new MerchantAdapter.
     */
    private List<MerchantModel> list;
    private Context mContext;

    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Two panels: the sort list first and the filter view second, in the same order as the two
     * entries of headers.
     */
    private List<View> popupViews;

    /**
     * keywords holds the search text from the intent extra and is the default keyword for every
     * later request.
     */
    private String refreshTime,keywords;
    private SortAdapter sortAdapter;
    private DefaultSortAdapter defaultAdapter;
    /**
     * Maps each sort name shown to the user to the order ID sent to the server; LinkedHashMap
     * keeps the server's order, so list positions match menu rows.
     */
    private Map<String, String> defaultSorts;
    /**
     * Sort names in menu order; a click position indexes into this list to find the name, then
     * defaultSorts turns the name into an ID.
     */
    private List<String> defaultSortsStringList;
    private static String[] headers = { "默认排序", "筛选" };
    /**
     * 1-based page number sent as NowPage; reset to 1 by refresh, sort and filter changes and
     * raised by one on each load-more.
     */
    private int currentPage = 1;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Order ID sent as OrderBy; empty until a sort row is picked.
     */
    private String currentDefault = "";
    /**
     * Comma-joined filter IDs sent as ScreenID; empty until filters are confirmed.
     */
    private String currentScreen = "";
    /**
     * Filter group titles in server order, used as the groups of the expandable filter list.
     */
    private List<String> mParent = null;
    /**
     * Maps each filter group title to its own name-to-ID map, which keeps the children in server
     * order.
     */
    private Map<String, Map<String, String>> map = null;
    /**
     * The selected filter IDs: the list that SortAdapter fills, shared with MerchantFragment.
     */
    public static List<String> dataList = MerchantFragment.dataList;

    /**
     * These resource fields are only filled in by ButterKnife.bind in onCreate, so init must run
     * after that call.
     */
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindColor(R.color.common_light_green) int bgColor;
    @BindString(R.string.searchresult) String searchresult;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, or the bound views such as the
        // drop-down menu could not be found.
        setAbContentView(R.layout.activity_businesssearchresult);

        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with TCAgent.onPause below so the analytics SDK sees when this screen is visible.
        TCAgent.onResume(BusinessSearchResultActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(BusinessSearchResultActivity.this);
    }

    /**
     * Posts one merchant-list request built from the shared page, sort and filter fields; type
     * true starts a fresh list, while false appends the response to the current list, as load-more
     * needs.
     */
    private void reLoadData(final boolean type, String keyword){
        MerchantListReqModel merchantListReqModel = new MerchantListReqModel();
        merchantListReqModel.setReqCode(Constant.MERCHANTLIST);

        MerchantListReqModel.ParamEntity param = new MerchantListReqModel.ParamEntity();

        // Only when the app's auto-login flag is set does the request carry a session ID, taken
        // from the first User row in the local database.
        if (((MyApplication)getApplication()).getIsAutoLogin()){
            // 获取可写数据库
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            // 获取数据库对象
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            // 查询所有的User，取第一个
            List<User> list = userDao.queryBuilder().list();
            // The helper is closed as soon as the rows are read; the User objects stay usable
            // because the query has already returned them as a list.
            helper.close();
            if (list.size() > 0){
                User user = list.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        }

        param.setLat(((MyApplication) getApplication()).getLatitude());
        param.setLon(((MyApplication) getApplication()).getLongitude());
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        param.setKeywords(keywords);
        // A non-null keyword argument overrides the stored keywords for this request only; every
        // caller shown here passes null, so the stored search text is what gets sent.
        if (keyword != null){
            param.setKeywords(keyword);
        }
        param.setScreenID(currentScreen);
        param.setOrderBy(currentDefault);

        merchantListReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantListReqModel);
        // The whole request is serialized with Gson and sent as the single form field APPDATA.
        params.put("APPDATA",json);

        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Gson resGson = new Gson();
                MerchantListResModel merchantListResModel = resGson.fromJson(content, MerchantListResModel.class);
                int status = merchantListResModel.getStatus();
                // Only a status of 1 updates the list; any other status, like onFailure, leaves
                // the screen as it was.
                if (status == 1){
                    MerchantListResModel.InfoEntity info = merchantListResModel.getInfo();
                    List<MerchantListResModel.InfoEntity.ListEntity> listEntity = info.getList();
                    // Example: a refresh (type true) drops the old rows before adding the new
                    // page, while page 2 from load-more (type false) adds its rows after page 1.
                    if (type){
                        list = new ArrayList<MerchantModel>();
                    }
                    if (listEntity != null){
                        for (int i=0; i<listEntity.size(); i++){
                            MerchantModel merchantModel = new MerchantModel();
                            merchantModel.setMerchantId(listEntity.get(i).getBusinessID());
                            merchantModel.setMerchantName(listEntity.get(i).getBusinessName());
                            merchantModel.setImageUrl(listEntity.get(i).getAvatar());
                            merchantModel.setScore(String.valueOf(listEntity.get(i).getEvaluation()));
                            merchantModel.setRemarkCount(listEntity.get(i).getCommentNum());
                            merchantModel.setAddress(listEntity.get(i).getAddress());
                            merchantModel.setDistance(listEntity.get(i).getDistance());

                            list.add(merchantModel);
                        }

                        // A page of exactly 10 items is read as a sign that more may follow, so
                        // pull-to-load stays on; 7 items, or no list at all, turns it off.
                        if (listEntity.size() == 10){
                            xListview.setPullLoadEnable(true);
                        } else {
                            xListview.setPullLoadEnable(false);
                        }
                    } else {
                        xListview.setPullLoadEnable(false);
                    }

                    // A new adapter over the same list is installed on every success, so appended
                    // rows show up and the list view is redrawn from scratch.
                    MerchantAdapter merchantAdapter = new MerchantAdapter(mContext, list);
                    xListview.setAdapter(merchantAdapter);
                    xListview.setXListViewListener(BusinessSearchResultActivity.this);

                    // The time of the last successful load is shown in the pull-to-refresh header.
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListview.setRefreshTime(refreshTime);
                }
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
    }

    /**
     * Sets up the HTTP helper, list and title bar, fetches the menu data, and posts the first
     * search if the intent has extras; without extras no search request is posted and keywords
     * stays null.
     */
    private void init(){

        mContext = this;

        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        xListview = new XListView(mContext);
        refreshHandler = new Handler();

        AbTitleBar abTitleBar = getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(searchresult);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left title-bar view simply closes this screen.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initData and the search below both post at once, so either response may arrive first;
        // the search response fills the list whether or not the menu is built yet.
        initData();

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // The search text travels in the extra named MERCHANTSEARCHCONTENT.
            keywords = extras.getString("MERCHANTSEARCHCONTENT");

            // Builds the same request as reLoadData, with page 1, empty sort and filter, and the
            // extra's keywords.
            MerchantListReqModel merchantListReqModel = new MerchantListReqModel();
            merchantListReqModel.setReqCode(Constant.MERCHANTLIST);

            MerchantListReqModel.ParamEntity param = new MerchantListReqModel.ParamEntity();

            if (((MyApplication)getApplication()).getIsAutoLogin()){
                // 获取可写数据库
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                db = helper.getWritableDatabase();
                // 获取数据库对象
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                // 查询所有的User，取第一个
                List<User> list = userDao.queryBuilder().list();
                helper.close();
                if (list.size() > 0){
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            }

            param.setLat(((MyApplication) getApplication()).getLatitude());
            param.setLon(((MyApplication) getApplication()).getLongitude());
            param.setNowPage(String.valueOf(currentPage));
            param.setPagesize(Constant.PAGESIZE);
            param.setKeywords(keywords);
            param.setScreenID(currentScreen);
            param.setOrderBy(currentDefault);

            merchantListReqModel.setParam(param);

            AbRequestParams params = new AbRequestParams();
            Gson reqGson = new Gson();
            String json = reqGson.toJson(merchantListReqModel);
            params.put("APPDATA",json);

            mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);

                    Gson resGson = new Gson();
                    MerchantListResModel merchantListResModel = resGson.fromJson(content, MerchantListResModel.class);
                    int status = merchantListResModel.getStatus();

                    if (status == 1){
                        MerchantListResModel.InfoEntity info = merchantListResModel.getInfo();
                        List<MerchantListResModel.InfoEntity.ListEntity> listEntity = info.getList();
                        // The first search always starts a new list, matching reLoadData with type
                        // true.
                        list = new ArrayList<MerchantModel>();
                        if (listEntity != null){
                            for (int i=0; i<listEntity.size(); i++){
                                MerchantModel merchantModel = new MerchantModel();
                                merchantModel.setMerchantId(listEntity.get(i).getBusinessID());
                                merchantModel.setMerchantName(listEntity.get(i).getBusinessName());
                                merchantModel.setImageUrl(listEntity.get(i).getAvatar());
                                merchantModel.setScore(String.valueOf(listEntity.get(i).getEvaluation()));
                                merchantModel.setRemarkCount(listEntity.get(i).getCommentNum());
                                merchantModel.setAddress(listEntity.get(i).getAddress());
                                merchantModel.setDistance(listEntity.get(i).getDistance());

                                list.add(merchantModel);
                            }

                            if (listEntity.size() == 10){
                                xListview.setPullLoadEnable(true);
                            } else {
                                xListview.setPullLoadEnable(false);
                            }
                        } else {
                            xListview.setPullLoadEnable(false);
                        }

                        MerchantAdapter merchantAdapter = new MerchantAdapter(mContext, list);
                        xListview.setAdapter(merchantAdapter);
                        xListview.setXListViewListener(BusinessSearchResultActivity.this);

                        refreshTime = CurrentTimeUitl.getCurrentTime();
                        xListview.setRefreshTime(refreshTime);
                    }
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
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;

        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLoadData(true, null);
                // stopRefresh runs right after the request is posted, so the header closes before
                // the response arrives.
                xListview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the delayed request: for example page 1 becomes 2 and the
        // response is appended to the existing rows.
        currentPage = currentPage + 1;

        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLoadData(false, null);
                xListview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    /**
     * Fetches the sort options and filter groups for the current city (type ID 1) and, on success,
     * builds both drop-down panels and attaches them, with the list, to the drop-down menu.
     */
    private void initData(){

        MerchantScreenConditionReqModel merchantScreenConditionReqModel = new MerchantScreenConditionReqModel();
        merchantScreenConditionReqModel.setReqCode(Constant.MERCHANTSCREENCONDITION);

        MerchantScreenConditionReqModel.ParamEntity param = new MerchantScreenConditionReqModel.ParamEntity();
        String currentCity = ((MyApplication) getApplication()).getCurrentCity();
        // The area is only sent when the application knows the current city.
        if (currentCity != null){
            param.setArea(currentCity);
        }

        if (((MyApplication)getApplication()).getIsAutoLogin()){
            // 获取可写数据库
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
            db = helper.getWritableDatabase();
            // 获取数据库对象
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();
            // 查询所有的User，取第一个
            List<User> userList = userDao.queryBuilder().list();
            helper.close();
            if (userList.size() > 0){
                User user = userList.get(0);
                String sessionId = user.getSessionId();
                param.setSessionID(sessionId);
            }
        }

        param.setTypeID("1");

        merchantScreenConditionReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantScreenConditionReqModel);
        params.put("APPDATA",json);

        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Gson resGson = new Gson();
                MerchantScreenConditionResModel merchantScreenConditionResModel = resGson.fromJson(content, MerchantScreenConditionResModel.class);
                int status = merchantScreenConditionResModel.getStatus();
                if (status == 1){
                    List<MerchantScreenConditionResModel.InfoEntity.OrderDataEntity> orderData = merchantScreenConditionResModel.getInfo().getOrderData();
                    defaultSorts = new LinkedHashMap <String, String>();
                    for (int i=0; i<orderData.size(); i++){
                        // Name becomes the key, so two orders with the same name would leave only
                        // the later ID.
                        defaultSorts.put(orderData.get(i).getOrderName(), orderData.get(i).getOrderID());
                    }

                    List<MerchantScreenConditionResModel.InfoEntity.ScreenDataEntity> screenData = merchantScreenConditionResModel.getInfo().getScreenData();

                    mParent = new ArrayList<String>();
                    map = new HashMap<String, Map<String, String>>();

                    for (int i=0; i<screenData.size(); i++){
                        Map<String, String> listMap = new LinkedHashMap<String, String>();
                        mParent.add(screenData.get(i).getScreenTitle());
                        List<MerchantScreenConditionResModel.InfoEntity.ScreenDataEntity.ChildrenEntity> children = screenData.get(i).getChildren();

                        for (int j=0; j<children.size(); j++){
                            // Each child's name maps to its screen ID inside that group's map.
                            listMap.put(children.get(j).getScreenName(), children.get(j).getScreenID());
                        }
                        map.put(screenData.get(i).getScreenTitle(), listMap);
                    }

                    final ListView defaultView = new ListView(mContext);
                    defaultView.setDividerHeight(0);

                    Set<Map.Entry<String, String>> entrySet = defaultSorts.entrySet();
                    // Each pass of the outer loop rebuilds the list from scratch, so the result is
                    // the sort names in insertion order; with no order data the loop never runs
                    // and defaultSortsStringList keeps its previous value.
                    for (int i=0; i<entrySet.size(); i++){

                        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
                        defaultSortsStringList = new ArrayList<>();
                        while(iterator.hasNext()){
                            defaultSortsStringList.add(iterator.next().getKey());
                        }
                    }

                    defaultAdapter = new DefaultSortAdapter(mContext, defaultSortsStringList);
                    defaultView.setAdapter(defaultAdapter);

                    final View sortView = View.inflate(mContext, R.layout.custom_el_layout, null);
                    // SortAdapter gets the group titles and the per-group name-to-ID maps; it
                    // writes the chosen IDs into the shared dataList.
                    sortAdapter = new SortAdapter(mContext, map, mParent);

                    ExpandableListView sort = ButterKnife.findById(sortView, R.id.el);
                    sort.setAdapter(sortAdapter);

                    // Every group is opened at the start so all filter options are visible.
                    for (int i = 0; i < sortAdapter.getGroupCount(); i++) {
                        sort.expandGroup(i);
                    }
                    // 分组始终展开，屏蔽点击折叠
                    sort.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {

                            // Returning true consumes the click, so the default collapse never
                            // happens.
                            return true;
                        }
                    });

                    TextView ok_sort = ButterKnife.findById(sortView, R.id.ok);
                    ok_sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming filters closes the panel and joins the chosen IDs with
                            // commas, e.g. ["3","7"] gives "3,7" and an empty selection gives "".
                            mDropDownMenu.closeMenu();

                            StringBuffer sb = new StringBuffer();
                            for (int i=0; i<dataList.size(); i++){
                                if (i==0){
                                    sb.append(dataList.get(i));
                                } else {
                                    sb.append(",").append(dataList.get(i));
                                }
                            }

                            currentScreen = sb.toString();
                            // A new filter always restarts the list from page 1.
                            currentPage = 1;
                            reLoadData(true, null);
                        }
                    });

                    popupViews = new ArrayList<View>();
                    popupViews.add(defaultView);
                    popupViews.add(sortView);

                    defaultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Marks the picked row, then shows its name on the tab; position 0
                            // puts the original tab title back instead of the row's name.
                            defaultAdapter.setCheckItem(position);
                            mDropDownMenu.setTabText(position == 0 ?
                                    headers[0] :
                                    defaultSortsStringList.get(position));
                            mDropDownMenu.closeMenu();

                            // Looks up the order ID by name, e.g. picking the row at position 1
                            // sends that row's ID from defaultSorts as OrderBy.
                            currentDefault = defaultSorts.get(defaultSortsStringList.get(position));
                            currentPage = 1;
                            reLoadData(true, null);
                        }
                    });

                    // The menu is only wired up once the panels exist; it is given the two tab
                    // titles, the two panels in the same order, and the list as its content.
                    if (mDropDownMenu != null && xListview != null && popupViews != null && headers != null){
                        mDropDownMenu.setDropDownMenu(Arrays.asList(headers),popupViews ,xListview);
                    }
                }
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
    }
}
