/*
 * Builds the home group-purchase tab: a banner slider, a grid of category buttons, two featured
 * deal cards and a list of suggested deals, all filled from POST requests to Constant.BASEURL.
 * onCreateView runs init, inflates and binds the layout, and starts the application's shared Baidu
 * LocationClient. It then calls initView, which shows the loading gif, requests banners and fills
 * the category grid. The cards and list wait for a location fix: MyLocationListener sets the city
 * text and calls loadData with the coordinates, optionally adding a stored session ID, and that
 * request's onFinish swaps the loading gif for the content. onDestroyView detaches from the
 * location client, and onResume and setUserVisibleHint pull a changed city from MyApplication.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.CitySelectActivity;
import com.solsalio.android.activity.GroupPurchaseDetailActivity;
import com.solsalio.android.activity.IndextSearchActivity;
import com.solsalio.android.adapter.FavoriteAdapter;
import com.solsalio.android.adapter.NavigationButtonAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.BannerResModel;
import com.solsalio.android.model.FavoriteItemModel;
import com.solsalio.android.model.IndexReqModel;
import com.solsalio.android.model.IndexResModel;
import com.solsalio.android.model.NavigationButtonModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;
import com.solsalio.android.widget.gridview.GridViewPager;
import com.solsalio.android.widget.gridview.GridViewPagerDataAdapter;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页团购页
 */
public class GroupPurchaseFragment extends Fragment {
    /**
     * The host activity, set in init; onClick and the card listeners cast it to Activity for the
     * transition animation, and the request callbacks use it for adapters and toasts.
     */
    private Context mContext;

    @Bind(R.id.mAbSlidingPlayView)
    AbSlidingPlayView mSlidingPlayView;

    @Bind(R.id.ll_point)
    LinearLayout ll_point;

    @Bind(R.id.pointone)
    ImageView pointone;

    @Bind(R.id.pointtwo)
    ImageView pointtwo;

    /**
     * The category grid; its two pages are tracked by pointone and pointtwo, whose images the page
     * listener in initView swaps.
     */
    @Bind(R.id.childviewpager)
    GridViewPager mViewPager;

    @Bind(R.id.img_care_left)
    ImageView img_care_left;
    @Bind(R.id.tv_care_title_left)
    TextView tv_care_title_left;
    @Bind(R.id.tv_care_content_left)
    TextView tv_care_content_left;
    @Bind(R.id.tv_care_discountprice_left)
    TextView tv_care_discountprice_left;
    @Bind(R.id.tv_care_price_left)
    TextView tv_care_price_left;
    @Bind(R.id.tv_care_saleammout_left)
    TextView tv_care_saleammout_left;
    @Bind(R.id.tv_care_distance_left)
    TextView tv_care_distance_left;

    @Bind(R.id.img_care_right)
    ImageView img_care_right;
    @Bind(R.id.tv_care_title_right)
    TextView tv_care_title_right;
    @Bind(R.id.tv_care_content_right)
    TextView tv_care_content_right;
    @Bind(R.id.tv_care_discountprice_right)
    TextView tv_care_discountprice_right;
    @Bind(R.id.tv_care_price_right)
    TextView tv_care_price_right;
    @Bind(R.id.tv_care_saleammout_right)
    TextView tv_care_saleammout_right;
    @Bind(R.id.tv_care_distance_right)
    TextView tv_care_distance_right;

    /**
     * rl_gif holds the loading animation and mainView the content; initView shows the first and
     * hides the second, and only loadData's onFinish swaps them back.
     */
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
    @Bind(R.id.mainView)
    ScrollView mainView;
    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.ll_location)
    LinearLayout ll_location;
    @Bind(R.id.city)
    TextView tv_city;

    @Bind(R.id.searchbox)
    EditText searchbox;

    @Bind(R.id.nav_sweep)
    ImageView nav_sweep;

    @Bind(R.id.sale_postionone)
    LinearLayout sale_postionone;
    @Bind(R.id.sale_postiontwo)
    LinearLayout sale_postiontwo;

    /**
     * Category button models built in initView; model is only the loop's working instance and
     * keeps the last one afterwards.
     */
    private List<NavigationButtonModel> mlist;
    private NavigationButtonModel model;
    private AbHttpUtil abHttpUtil;

    private FinalBitmap mFinalBitmap;

    /**
     * Set from MyApplication in initLocationClient, so this fragment drives one client shared with
     * the rest of the app rather than owning its own.
     */
    public LocationClient mLocationClient = null;


    /**
     * Created with the fragment instance, so the same listener object is registered in
     * initLocationClient and unregistered in onDestroyView.
     */
    public BDLocationListener myListener = new MyLocationListener();

    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "gcj02";


    /**
     * Parallel to imgId: index i pairs a label with its icon. The loop in initView walks
     * name.length, so imgId needs at least as many entries; both hold six.
     */
    private String[] name = new String[]{"餐饮", "住宿", "娱乐", "套餐", "代金券", "商务会议"};

    private int[] imgId = new int[]{R.drawable.food_normal, R.drawable.rest_normal, R.drawable.play_normal,
            R.drawable.div_normal, R.drawable.daijinquan_normal, R.drawable.businessconference};

    /**
     * Opened afresh on each auto-login loadData call; the helper is closed right after the user
     * query, so these are not reused between requests.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private UserDao userDao;

    /**
     * init must run first because initLocationClient reads mContext and the requests use
     * abHttpUtil; ButterKnife.bind must precede initView, which writes to bound views from its
     * first line.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        init();

        View groupPurchase = inflater.inflate(R.layout.fragment_grouppurchase, container, false);

        ButterKnife.bind(this, groupPurchase);

        initLocationClient();
        initView(groupPurchase, inflater);

        return groupPurchase;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the city-change flag kept by MyApplication; when it is false the text keeps
        // whatever the last location fix set.
        if (((MyApplication) getActivity().getApplication()).getIsCityLocationChange()) {

            tv_city.setText(((MyApplication) getActivity().getApplication()).getCurrentCity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before onCreateView, with no activity yet. tv_city is null until binding, so
        // the null check, made first, keeps an early visibility change from touching either.
        if (isVisibleToUser && tv_city != null && ((MyApplication) getActivity().getApplication()).getIsCityLocationChange())
            tv_city.setText(((MyApplication) getActivity().getApplication()).getCurrentCity());
    }

    /**
     * 初始化BaiDuLocation
     */
    private void initLocationClient() {
        // The client is taken from the application, not created, so registering, starting and
        // stopping here act on the app-wide instance. initLocation runs before start so the
        // options are in place when locating begins.
        mLocationClient = ((MyApplication) mContext.getApplicationContext()).mLocationClient;
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //设置定位参数
        initLocation();
        mLocationClient.start();
    }


    /**
     * Called only from onCreateView, where getActivity() is available; abHttpUtil and mFinalBitmap
     * are both built on that activity context.
     */
    private void init() {
        mContext = getActivity();
        abHttpUtil = AbHttpUtil.getInstance(mContext);

        mFinalBitmap = FinalBitmap.create(mContext);
    }

    /**
     * Starts the banner request, fills the category grid and wires the page dots; the grid and
     * dots are set up at once, while the slider fills only when the response arrives.
     */
    private void initView(View groupPurchase, final LayoutInflater inflater) {

        //加载动画初始化
        rl_gif.setVisibility(View.VISIBLE);
        // The content stays hidden until loadData's onFinish; the banner request below never
        // changes visibility.
        mainView.setVisibility(View.GONE);

        AbRequestParams abRequestParams = new AbRequestParams();
        // The request body is a JSON object carried as the form field APPDATA, here holding only
        // reqCode. JSONObject.put declares a checked JSONException; if it were thrown the request
        // would still go out without reqCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reqCode", Constant.BANNER);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        abRequestParams.put("APPDATA", jsonObject.toString());

        abHttpUtil.post(Constant.BASEURL, abRequestParams, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson gson = new Gson();

                BannerResModel bannerResModel = gson.fromJson(content, BannerResModel.class);

                // Status 1 marks success; any other status leaves the slider empty with no
                // message.
                if (bannerResModel.getStatus() == 1) {

                    List<BannerResModel.InfoEntity> info = bannerResModel.getInfo();

                    // Each banner entry becomes one inflated play_view_item whose image
                    // FinalBitmap loads from the avatar URL in the background; startPlay runs
                    // once, after every page has been added.
                    for (int i = 0; i < info.size(); i++) {
                        //初始化轮播条目
                        String avatar = info.get(i).getAvatar();
                        View mPlayView = inflater.inflate(R.layout.play_view_item, null);
                        ImageView mPlayImage = (ImageView) mPlayView.findViewById(R.id.mPlayImage);

                        mFinalBitmap.display(mPlayImage, avatar);


                        mSlidingPlayView.addView(mPlayView);
                    }

                    mSlidingPlayView.startPlay();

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


        // 数据源
        mlist = new ArrayList<NavigationButtonModel>();
        for (int i = 0; i < name.length; i++) {
            model = new NavigationButtonModel();
            model.setName(name[i]);
            // BitmapFactory decodes each icon on this thread, before the grid is given its
            // adapter.
            model.setBitmap(BitmapFactory.decodeResource(getResources(), imgId[i]));
            mlist.add(model);
        }

        // Each page's list arrives as currentList and is shown through a NavigationButtonAdapter;
        // onItemClick is empty, so category taps do nothing.
        mViewPager.setGridViewPagerDataAdapter(new GridViewPagerDataAdapter<NavigationButtonModel>(mlist, 1, 4) {

            @Override
            public BaseAdapter getGridViewAdapter(List<NavigationButtonModel> currentList, int pageIndex) {
                return new NavigationButtonAdapter(mContext, currentList);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex) {

            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only positions 0 and 1 are handled, matching the two dot views: the selected
                // page's dot gets play_display and the other play_hide. A third page would leave
                // the dots as they were.
                switch (position) {
                    case 0:
                        pointone.setImageDrawable(getResources().getDrawable(R.drawable.play_display));
                        pointtwo.setImageDrawable(getResources().getDrawable(R.drawable.play_hide));
                        break;
                    case 1:
                        pointone.setImageDrawable(getResources().getDrawable(R.drawable.play_hide));
                        pointtwo.setImageDrawable(getResources().getDrawable(R.drawable.play_display));
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.searchbox, R.id.ll_location, R.id.nav_sweep, R.id.sale_postionone, R.id.sale_postiontwo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchbox:
                mContext.startActivity(new Intent(mContext, IndextSearchActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.ll_location:
                Intent intent = new Intent(mContext, CitySelectActivity.class);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.nav_sweep:
                Intent openCameraIntent = new Intent(mContext, CaptureActivity.class);
                // The fragment's own startActivityForResult is used so the result returns to this
                // fragment's onActivityResult; request code 0 is not checked there.
                startActivityForResult(openCameraIntent, 0);

                break;
            default:
                break;
        }
    }

    /**
     * 加载团购数据
     *
     * @param lat
     * @param lon
     */
    private void loadData(String lat, String lon) {

        // Builds the index request from the fix's coordinates, passed as decimal strings, and
        // serialises it with Gson into the same APPDATA field the banner request uses. Each
        // location callback runs it again with a fresh listener.
        IndexReqModel indexReqModel = new IndexReqModel();

        indexReqModel.setReqCode(Constant.INDEX);

        IndexReqModel.ParamEntity param = new IndexReqModel.ParamEntity();

        param.setLat(lat);
        param.setLon(lon);

        // The getActivity() check lets a callback after detach skip the session lookup instead of
        // failing; the request then goes out without a session ID.
        if (getActivity() != null && ((MyApplication) getActivity().getApplication()).getIsAutoLogin()) {

            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);

            db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
            userDao = daoSession.getUserDao();

            // All stored users are read and only the first row's session ID is sent; an empty
            // table leaves the request without one. The helper is closed once the list is in
            // memory.
            List<User> list = userDao.queryBuilder().list();
            helper.close();

            if (list.size() > 0) {

                User user = list.get(0);

                String sessionId = user.getSessionId();

                param.setSessionID(sessionId);
            }
        }

        indexReqModel.setParam(param);

        Gson gson = new Gson();

        String json = gson.toJson(indexReqModel);

        AbRequestParams params = new AbRequestParams();
        params.put("APPDATA", json);

        abHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            // Per-request state: the two product IDs read by the card listeners below, and one
            // Intent field that both listeners overwrite on each tap.
            private String bpId_one;
            private String bpId_two;
            private Intent intent;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                Gson gson = new Gson();

                IndexResModel indexResModel = gson.fromJson(content, IndexResModel.class);

                if (indexResModel.getStatus() == 1) {

                    // The care list is read by index: entry 0 fills the left card and entry 1 the
                    // right one, so the response is expected to carry at least two entries.
                    List<IndexResModel.InfoEntity.CareEntity> care = indexResModel.getInfo().getCare();

                    final IndexResModel.InfoEntity.CareEntity careEntity = care.get(0);

                    mFinalBitmap.display(img_care_left, careEntity.getAvatar());

                    tv_care_title_left.setText(careEntity.getBpTitle());
                    tv_care_content_left.setText(careEntity.getSummary());
                    tv_care_discountprice_left.setText(careEntity.getTeamPrice());
                    // setFlags replaces the paint's flags with exactly these two, so the original
                    // price is drawn struck through and anti-aliased; repeated loads set the same
                    // value.
                    tv_care_price_left.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_care_price_left.setText(careEntity.getNormalPrice());
                    tv_care_saleammout_left.setText(careEntity.getSalesVolume());
                    tv_care_distance_left.setText(careEntity.getDistance());

                    bpId_one = careEntity.getBpID();

                    // Replaces the debounced listener the binder set, so from here on a tap opens
                    // GroupPurchaseDetailActivity with PRODUCTID set to this card's bpID rather
                    // than reaching onClick.
                    sale_postionone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(mContext, GroupPurchaseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("PRODUCTID", bpId_one);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                        }
                    });


                    IndexResModel.InfoEntity.CareEntity careEntity_right = care.get(1);

                    mFinalBitmap.display(img_care_right, careEntity_right.getAvatar());

                    tv_care_title_right.setText(careEntity_right.getBpTitle());
                    tv_care_content_right.setText(careEntity_right.getSummary());
                    tv_care_discountprice_right.setText(careEntity_right.getTeamPrice());
                    tv_care_price_right.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_care_price_right.setText(careEntity_right.getNormalPrice());
                    tv_care_saleammout_right.setText(careEntity_right.getSalesVolume());
                    tv_care_distance_right.setText(careEntity_right.getDistance());

                    bpId_two = careEntity_right.getBpID();

                    sale_postiontwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(mContext, GroupPurchaseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("PRODUCTID", bpId_two);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                        }
                    });


                    // Each guess entry is copied field by field into a FavoriteItemModel; a new
                    // adapter replaces the old one on every successful load, so the list shows
                    // only the latest response.
                    List<IndexResModel.InfoEntity.GuessEntity> guess = indexResModel.getInfo().getGuess();

                    List<FavoriteItemModel> list = new ArrayList<FavoriteItemModel>();

                    for (int i = 0; i < guess.size(); i++) {
                        FavoriteItemModel model = new FavoriteItemModel();
                        model.setImageUrl(guess.get(i).getAvatar());
                        model.setCommonPrice(guess.get(i).getNormalPrice());
                        model.setContent(guess.get(i).getSummary());
                        model.setDistance(guess.get(i).getDistance());
                        model.setPrice(guess.get(i).getTeamPrice());
                        model.setSaleCount(guess.get(i).getSalesVolume());
                        model.setTitle(guess.get(i).getBpTitle());
                        model.setBpId(guess.get(i).getBpID());

                        list.add(model);
                    }

                    FavoriteAdapter adapter = new FavoriteAdapter(mContext, list);
                    listview.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);

                // A response with a status other than 1 goes to onSuccess and shows no toast; this
                // toast covers the request itself failing.
                ToastUtil.showShortToast(mContext, Constant.NETERROR);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This is the only place that hides rl_gif and shows mainView, so the content
                // appears only once a request started by a location fix has finished.
                rl_gif.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Stops the shared client and leaves it, so no further fix calls loadData() into views that
        // are about to be unbound; the next view registers again.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myListener);
        super.onDestroyView();
    }

    /**
     * 百度地图定位参数设置
     */
    private void initLocation() {
        // Built from tempMode and tempcoor and set on the shared client before initLocationClient
        // calls start.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType(tempcoor);//可选，默认gcj02，设置返回的定位结果坐标系
        option.setIsNeedAddress(true); //设置是否需要地址数据
        option.setOpenGps(true);//设置是否允许gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1s1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//设置百度位置SDK在终端的service和内核短线连接是否继续运行
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果
        option.setIsNeedLocationDescribe(true);      //可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);      //可选，设置是否需要周边poi信息


        mLocationClient.setLocOption(option);
    }

    /**
     * 百度地图定位回调监听类
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            String city = bdLocation.getCity();

            if (city != null && !TextUtils.isEmpty(city) && tv_city != null)
                tv_city.setText(city);

            loadData(String.valueOf(bdLocation.getLatitude()), String.valueOf(bdLocation.getLongitude()));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any request code shows the coming-soon toast; the returned data is not
        // read.
        if (resultCode == Activity.RESULT_OK) {
            ToastUtil.showShortToast(mContext, "扫一扫关注商家功能即将推出,敬请期待!");
        }
    }
}
