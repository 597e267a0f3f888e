/*
 * Shows a paged merchant list under a two-tab drop-down menu, one tab for sort order and one for
 * filters, with both option sets filled from the server. onCreateView binds the views, and init
 * sends two separate POST requests: initData fetches the sort and filter options and builds their
 * popup views, while initView fetches page 1 and builds the XListView that becomes the menu's
 * content. Every later change of sort or filter, and every pull-to-refresh or load-more, goes
 * through reLoadData, which reads currentPage, currentDefault and currentScreen as the shared
 * query state. Each request is a Gson-serialized model posted as the APPDATA form field to
 * Constant.BASEURL, carrying the first stored user's session id when auto-login is on.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.solsalio.android.activity.MerchantSearchActivity;
import com.solsalio.android.adapter.DefaultSortAdapter;
import com.solsalio.android.adapter.MerchantAdapter;
import com.solsalio.android.adapter.SortAdapter;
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
import com.solsalio.android.utils.SPUtil;
import com.solsalio.android.utils.ToastUtil;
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
 * 商家列表界面
 */
public class MerchantFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Tab titles, kept in the same order as popupViews built in initView: index 0 for the sort
     * list, index 1 for the filter panel; headers[0] is shown again as the tab text when the first
     * sort item is picked.
     */
    private String[] headers = { "默认排序", "筛选" };
    /**
     * Maps sort display name to order id in server order; filled by initData's response and looked
     * up by name when a sort item is picked.
     */
    private Map<String, String> defaultSorts;
    /**
     * Maps filter group title to an inner map of option name to option id, each inner map in
     * server order; handed with mParent to SortAdapter.
     */
    private Map<String, Map<String, String>> map;

    private View sortView;
    private DefaultSortAdapter defaultAdapter;
    private ListView defaultView;

    private List<String> defaultSortsStringList;
    /**
     * Public and static, so its contents outlive this fragment and any class can change them; the
     * filter OK button joins whatever it holds into currentScreen.
     */
    public static List<String> dataList = new ArrayList<>();
    private XListView xListview;
    private List<View> popupViews;
    private SortAdapter sortAdapter;
    private List<String> mParent = null;

    /**
     * Merchants shown in the list; replaced when a response arrives with type true, appended to
     * when type is false.
     */
    private List<MerchantModel> list;
    private Context mContext;
    private String refreshTime;
    private Handler refreshHandler;
    private AbHttpUtil mAbHttpUtil;
    /**
     * 1-based page number sent as nowPage; reset to 1 on refresh and on each sort or filter
     * change, raised by one on load-more.
     */
    private int currentPage = 1;
    /**
     * Chosen order id and comma-joined filter ids, both empty until the user picks something;
     * reLoadData sends both with every request, initView sends neither.
     */
    private String currentDefault = "";
    private String currentScreen = "";
    /**
     * Reassigned by each session lookup and used only inside it; helper.close() follows the user
     * query directly.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private UserDao userDao;
    /**
     * Request code the search screen is started with in onClick.
     */
    public static int REQUESTCODE_MERCHANTSEARCH = 10010;


    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * The search screen is started through the host activity, so its result with
     * REQUESTCODE_MERCHANTSEARCH reaches that activity's onActivityResult rather than this
     * fragment's; the bound listener passes only the search view here.
     */
    @OnClick(R.id.search)
    public void onClick( View view ) {
        switch(view.getId()){
            case R.id.search:
                ((Activity)mContext).startActivityForResult(new Intent(mContext,MerchantSearchActivity.class),REQUESTCODE_MERCHANTSEARCH);
                ((Activity)mContext).overridePendingTransition(R.anim.activity_global_open_enter,R.anim.activity_global_open_exit);
                break;
            default:
                break;
        }
    }

    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    @Bind(R.id.gifLoading)
    GifView gifloading;

    @Bind(R.id.search)
    ImageView search;//搜索按钮



    /**
     * 加在XMl布局文件view
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied;
        // bind must come before init, which touches the bound views at once.
        View merchant = inflater.inflate(R.layout.fragment_merchant,null);
        ButterKnife.bind(this,merchant);
        init();
        return merchant;
    }


    /**
     * 先隐藏下拉框
     * 显示加载图标
     */
    private void init() {
        // The menu stays hidden behind the loading GIF until initData's request finishes, whether
        // it succeeds or fails.
        mDropDownMenu.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        // mContext and mAbHttpUtil must be set before initData and initView, which both use them
        // immediately.
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        refreshHandler = new Handler();
        // initData creates defaultView and sortView before it sends its request, so both exist
        // when initView's response places them in the menu; the two responses are handled
        // independently of each other.
        initData();
        initView(true);
    }



    /**
     * 获取筛选数据
     */
    private void initData(){
        // Created empty here so initView can add them to the menu even if this request fails; they
        // are filled only on a successful response.
        defaultView = new ListView(mContext);
        sortView = View.inflate(mContext, R.layout.custom_el_layout, null);

        MerchantScreenConditionReqModel merchantScreenConditionReqModel = new MerchantScreenConditionReqModel();
        merchantScreenConditionReqModel.setReqCode(Constant.MERCHANTSCREENCONDITION);
        MerchantScreenConditionReqModel.ParamEntity param = new MerchantScreenConditionReqModel.ParamEntity();
        //设置区域
        if (getActivity() != null) {
            String currentCity = ((MyApplication) getActivity().getApplication()).getCurrentCity();
            if (currentCity != null) {
                param.setArea(currentCity);
            }
            //自动登录，从数据库查询sessionId信息，并赋值
            if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
                // Opens the users-db database, reads every stored user and takes the first one's
                // session id; with no users, no session id is sent. reLoadData and initView repeat
                // the same lookup.
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                List<User> userList = userDao.queryBuilder().list();
                helper.close();
                if (userList.size() > 0) {
                    User user = userList.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            }
        }
        param.setTypeID("1");
        merchantScreenConditionReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantScreenConditionReqModel);
        params.put("APPDATA", json);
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
                // Any status other than 1 leaves both popups empty, though onFinish still reveals
                // the menu.
                if (status == 1) {
                    List<MerchantScreenConditionResModel.InfoEntity.OrderDataEntity> orderData = merchantScreenConditionResModel.getInfo().getOrderData();
                    // LinkedHashMap keeps the server's order, which becomes the list order; a
                    // repeated name keeps its first position but takes the later id.
                    defaultSorts = new LinkedHashMap<>();
                    for (int i = 0; i < orderData.size(); i++) {
                        defaultSorts.put(orderData.get(i).getOrderName(), orderData.get(i).getOrderID());
                    }

                    List<MerchantScreenConditionResModel.InfoEntity.ScreenDataEntity> screenData = merchantScreenConditionResModel.getInfo().getScreenData();

                    //用到的一些数据
                    mParent = new ArrayList<>();
                    // A plain HashMap is enough here because group order comes from mParent; a
                    // repeated title adds a second mParent entry but keeps only the later options.
                    map = new HashMap<>();
                    for (int i = 0; i < screenData.size(); i++) {
                        Map<String, String> listMap = new LinkedHashMap<>();
                        mParent.add(screenData.get(i).getScreenTitle());

                        List<MerchantScreenConditionResModel.InfoEntity.ScreenDataEntity.ChildrenEntity> children = screenData.get(i).getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            listMap.put(children.get(j).getScreenName(), children.get(j).getScreenID());
                        }
                        map.put(screenData.get(i).getScreenTitle(), listMap);
                    }

                    defaultView.setDividerHeight(0);

                    //获取集合
                    Set<Map.Entry<String, String>> entrySet = defaultSorts.entrySet();
                    // The outer loop repeats the same full pass once per entry, and each pass
                    // starts a new list, so what remains is the keys in insertion order. With no
                    // entries nothing runs and the field keeps its earlier value, which is null on
                    // first use.
                    for (int i = 0; i < entrySet.size(); i++) {
                        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
                        defaultSortsStringList = new ArrayList<>();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            defaultSortsStringList.add(entry.getKey());
                        }
                    }

                    //默认排序适配器
                    defaultAdapter = new DefaultSortAdapter(mContext, defaultSortsStringList);
                    defaultView.setAdapter(defaultAdapter);

                    //筛选适配器
                    sortAdapter = new SortAdapter(mContext, map, mParent);
                    ExpandableListView sort = (ExpandableListView) ButterKnife.findById(sortView, R.id.el);
                    sort.setAdapter(sortAdapter);

                    //全部展开
                    for (int i = 0; i < sortAdapter.getGroupCount(); i++) {
                        sort.expandGroup(i);
                    }

                    //屏蔽分组点击，保持全部展开
                    sort.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });

                    TextView ok_sort = (TextView) ButterKnife.findById(sortView, R.id.ok);
                    ok_sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDropDownMenu.closeMenu();
                            // Joins the ids in dataList with commas: ["3","7"] gives "3,7", and an
                            // empty list gives "", which is sent as an empty ScreenID.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (i == 0) {
                                    sb.append(dataList.get(i));
                                } else {
                                    sb.append(",");
                                    sb.append(dataList.get(i));
                                }
                            }
                                currentScreen = sb.toString();
                            // Loads page 1 with type true, so the list is replaced, not appended to.
                            currentPage = 1;
                            reLoadData(true,null);
                        }

                    });
                    defaultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            defaultAdapter.setCheckItem(position);
                            // Position 0 shows the tab's own title instead of the item name; with
                            // items ["A","B"], picking position 1 shows "B" and sets
                            // currentDefault to defaultSorts.get("B").
                            mDropDownMenu.setTabText(position == 0 ? headers[0] : defaultSortsStringList.get(position));
                            mDropDownMenu.closeMenu();
                                currentDefault = defaultSorts.get(defaultSortsStringList.get(position));
                            currentPage = 1;
                            reLoadData(true,null);
                        }
                    });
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
                // Runs on success and on failure, so the loading GIF never stays up; the views are
                // gone once onDestroyView has unbound them.
                if (mDropDownMenu == null || rl_gif == null) {
                    return;
                }
                mDropDownMenu.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches page currentPage with the stored sort and filter and shows it; type true replaces
     * list, false appends to it. It writes into xListview, so initView's response must already
     * have created that view. Every call in this class passes a null keyword.
     */
    private void reLoadData(final boolean type,String keyword) {
        MerchantListReqModel merchantListReqModel = new MerchantListReqModel();
        merchantListReqModel.setReqCode(Constant.MERCHANTLIST);
        MerchantListReqModel.ParamEntity param = new MerchantListReqModel.ParamEntity();
        //自动登录，从数据库查询sessionId信息，并赋值
        if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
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
        }
        // Location here comes from the application object, while initView reads it from shared
        // preferences.
        param.setLat(((MyApplication) getActivity().getApplication()).getLatitude());
        param.setLon(((MyApplication) getActivity().getApplication()).getLongitude());
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        //设置关键字
        if (keyword != null) {
            param.setKeywords(keyword);
        }
        // Both are sent even when empty, so a cleared filter or an unchosen sort goes out as an
        // empty string.
        param.setScreenID(currentScreen);
        param.setOrderBy(currentDefault);
        merchantListReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantListReqModel);
        params.put("APPDATA", json);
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
                // Any status other than 1, and any failure, leave the shown list as it was.
                if (status == 1) {
                    MerchantListResModel.InfoEntity info = merchantListResModel.getInfo();
                    List<MerchantListResModel.InfoEntity.ListEntity> listEntity = info.getList();

                    if (type) {
                        list = new ArrayList<>();
                    }
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            MerchantModel model = new MerchantModel();
                            model.setMerchantId(listEntity.get(i).getBusinessID());
                            model.setMerchantName(listEntity.get(i).getBusinessName());
                            model.setImageUrl(listEntity.get(i).getAvatar());
                            model.setScore("" + listEntity.get(i).getEvaluation());
                            model.setRemarkCount(listEntity.get(i).getCommentNum());
                            model.setAddress(listEntity.get(i).getAddress());
                            model.setDistance(listEntity.get(i).getDistance());
                            list.add(model);
                        }
                        // Load-more is offered only when exactly 10 items came back: 10 items
                        // enable it, while 7 items or a missing list disable it as the last page.
                        if (listEntity.size() == 10) {
                            xListview.setPullLoadEnable(true);
                        } else {
                            xListview.setPullLoadEnable(false);
                        }
                    } else {
                        xListview.setPullLoadEnable(false);
                    }

                    // A new adapter is set on every response instead of updating the old one, and
                    // the listener is attached again each time.
                    MerchantAdapter adapter = new MerchantAdapter(mContext, list);
                    xListview.setAdapter(adapter);
                    xListview.setXListViewListener(MerchantFragment.this);
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListview.setRefreshTime(refreshTime);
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
            }
        });
    }

    private void initView(final boolean type) {
        AbRequestParams params = new AbRequestParams();
        MerchantListReqModel merchantListReqModel = new MerchantListReqModel();
        merchantListReqModel.setReqCode(Constant.MERCHANTLIST);
        MerchantListReqModel.ParamEntity param = new MerchantListReqModel.ParamEntity();
        // Stored coordinates, with "s" returned when a key is absent.
        String latitude = (String) SPUtil.getSharedPreferences(mContext, Constant.COMMONDATA, Constant.LATITUDE, "s");
        String longitude = (String) SPUtil.getSharedPreferences(mContext, Constant.COMMONDATA, Constant.LONGITUDE, "s");
        // Both branches set the same values, so whatever was read, including "s", is sent
        // unchanged.
        if (latitude != null && longitude != null && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            param.setLat(latitude);
            param.setLon(longitude);

        } else {
            param.setLat(latitude);
            param.setLon(longitude);
        }
        //自动登录，从数据库查询sessionId信息，并赋值
        if (((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,"users-db",null);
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
        }
        // No sort, filter or keyword is set, so this first page is requested without them.
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        merchantListReqModel.setParam(param);
        Gson gson = new Gson();
        String json = gson.toJson(merchantListReqModel);
        params.put("APPDATA", json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The menu is gone once onDestroyView has unbound it.
                if (mDropDownMenu == null) {
                    return;
                }
                Gson resGson = new Gson();
                MerchantListResModel merchantListResModel = resGson.fromJson(content, MerchantListResModel.class);

                int status = merchantListResModel.getStatus();
                if (status == 1) {
                    MerchantListResModel.InfoEntity info = merchantListResModel.getInfo();
                    List<MerchantListResModel.InfoEntity.ListEntity> listEntity = info.getList();

                    // The list view is created only here, on the first successful response;
                    // reLoadData, onRefresh and onLoadMore all use it.
                    xListview = new XListView(mContext);

                    // init always passes true, so list starts fresh.
                    if (type) {
                        list = new ArrayList<>();
                    }
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            MerchantModel model = new MerchantModel();
                            model.setMerchantId(listEntity.get(i).getBusinessID());
                            model.setMerchantName(listEntity.get(i).getBusinessName());
                            model.setImageUrl(listEntity.get(i).getAvatar());
                            model.setScore("" + listEntity.get(i).getEvaluation());
                            model.setRemarkCount(listEntity.get(i).getCommentNum());
                            model.setAddress(listEntity.get(i).getAddress());
                            model.setDistance(listEntity.get(i).getDistance());
                            list.add(model);
                        }
                        // Same 10-item rule as in reLoadData.
                        if (listEntity.size() == 10) {
                            xListview.setPullLoadEnable(true);
                        } else {
                            xListview.setPullLoadEnable(false);
                        }
                    } else {
                        xListview.setPullLoadEnable(false);
                    }

                    MerchantAdapter adapter = new MerchantAdapter(mContext, list);
                    xListview.setAdapter(adapter);
                    xListview.setXListViewListener(MerchantFragment.this);
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListview.setRefreshTime(refreshTime);

                    // The popups are added in the same order as headers, so the first tab opens
                    // the sort list and the second the filter panel; xListview is passed as the
                    // content under the menu.
                    popupViews = new ArrayList<>();
                    popupViews.add(defaultView);
                    if (defaultView == null) {
                        System.out.println("--------->defaultView 为空");
                    }
                    popupViews.add(sortView);
                    if (sortView == null) {
                        System.out.println("--------->sortView 为空");
                    }

                    List<String> asList = Arrays.asList(headers);
                    mDropDownMenu.setDropDownMenu(asList, popupViews, xListview);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                // Without this first page there is no list; the user is told so.
                ToastUtil.showShortToast(mContext, Constant.NETERROR);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

    @Override
    public void onRefresh() {
        // Page 1 with type true, so after Constant.REFRESHDELAYTIME the list is rebuilt from a
        // fresh first page.
        currentPage = 1;
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLoadData(true,null);
                // stopRefresh runs as soon as reLoadData returns, not from its response callback,
                // so the header can close before new data arrives.
                xListview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {

        // Raised before the delay, for example from 1 to 2, and that page is appended because type
        // is false.
        currentPage++;
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reLoadData(false,null);
                // Like stopRefresh, this runs once reLoadData has returned rather than when the
                // data arrives.
                xListview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views. Callbacks still pending after this, such as onFinish,
        // would then see null views.
        // A refresh or load-more still waiting would run on the unbound views.
        refreshHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
