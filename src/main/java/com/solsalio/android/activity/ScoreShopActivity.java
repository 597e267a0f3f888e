/*
 * Lists score-shop products page by page in a pull-to-refresh list, hiding the list behind a GIF
 * loading overlay while each request is in flight. init styles the title bar and starts the first
 * load. initData shows the overlay, reads the session id from the local users database and posts a
 * JSON request for currentPage. On success it maps the reply rows to ScoreShopModel items and
 * rebuilds the adapter. onFinish removes the overlay and registers this activity as the list
 * listener, which enables onRefresh and onLoadMore; those set currentPage and call initData after
 * a delay.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.ScoreShopAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ScoreShopModel;
import com.solsalio.android.model.ScoreShopReqModel;
import com.solsalio.android.model.ScoreShopResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class ScoreShopActivity extends AbActivity implements XListView.IXListViewListener {
    @Bind(R.id.listview)
    XListView xListView;
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindString(R.string.scoreshop)
    String scoreshop;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Products gathered over all loaded pages; only a successful refresh replaces it, and a
     * load-more appends to it.
     */
    private List<ScoreShopModel> modelList;
    private ScoreShopModel model;
    private Context mContext;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    private String refreshTime;
    /**
     * Built on the main thread in init, so the delayed runnables may update the list view.
     */
    private Handler handler;
    //定义当前加载页面的页数
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_scoreshop);
        ButterKnife.bind(this);
        init();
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

    /**
     * 初始化
     */
    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        handler = new Handler();
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(scoreshop);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load is a refresh, so modelList exists before any rows are added to it.
        initData(true);
    }

    /**
     * 初始化数据
     *  @param type true:下拉刷新、false:加载更多
     */
    private void initData(final Boolean type) {
        // Every load, including load-more, hides the whole list and shows the overlay until
        // onFinish reverses it.
        xListView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        ScoreShopReqModel scoreShopReqModel = new ScoreShopReqModel();
        scoreShopReqModel.setReqCode(Constant.SCORESHOP);
        ScoreShopReqModel.ParamEntity param = new ScoreShopReqModel.ParamEntity();
        param.setPagesize(Constant.PAGESIZE);
        param.setNowPage(String.valueOf(currentPage));
        // The users database is opened only to read a session id and is closed before the request
        // goes out; with no stored user, the session id stays unset.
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
        scoreShopReqModel.setParam(param);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(scoreShopReqModel);
        // The request is sent as one JSON string under the APPDATA form key, with the page number
        // as a string, for example "3" for the third page.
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
                ScoreShopResModel scoreShopResModel = resGson.fromJson(content, ScoreShopResModel.class);
                // Any status other than 1 leaves the list and the load-more flag untouched, though
                // onFinish still brings the list view back.
                if (scoreShopResModel.getStatus() == 1) {
                    List<ScoreShopResModel.InfoEntity.ListEntity> listEntity = scoreShopResModel.getInfo().getList();
                    // A refresh begins a new list, while a load-more adds after the rows already
                    // shown.
                    if (type) {
                        modelList = new ArrayList<ScoreShopModel>();
                    }
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            model = new ScoreShopModel();
                            // Each reply row becomes one ScoreShopModel carrying its id, image,
                            // title and score for ScoreShopAdapter.
                            model.setId(listEntity.get(i).getBiID());
                            model.setImgUrl(listEntity.get(i).getAvatar());
                            model.setTitle(listEntity.get(i).getProductName());
                            model.setScore(listEntity.get(i).getNeedIntegral());
                            modelList.add(model);
                        }
                        //如果返回的长度为10，说明可能还可以继续加载，如果小于10则无法加载！
                        if (listEntity.size() == 10) {
                            xListView.setPullLoadEnable(true);
                        } else {
                            xListView.setPullLoadEnable(false);
                        }
                    } else {
                        xListView.setPullLoadEnable(false);
                    }
                    // A fresh adapter over the whole accumulated list replaces the old one after
                    // every successful load.
                    ScoreShopAdapter adapter = new ScoreShopAdapter(mContext, modelList);
                    xListView.setAdapter(adapter);
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListView.setRefreshTime(refreshTime);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (!type) {
                    currentPage--;
                }
                showToast(Constant.NETERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the overlay is always removed,
                // the list shown again and pulling can retry a failed first load.
                xListView.setXListViewListener(ScoreShopActivity.this);
                xListView.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        currentPage = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                // stopRefresh runs once the request is issued, not when its reply arrives; the
                // overlay covers the wait instead.
                xListView.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the reply; a failed request rolls it back.
        currentPage++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(false);
                // The footer indicator stops when the request is issued. The reply's row count
                // later decides whether load-more stays enabled: for example, 10 rows keep it on
                // and 7 turn it off.
                xListView.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }
}
