/*
 * Shows a paged history of the user's score income and expenses in a pull-to-refresh list. init
 * styles the title bar and starts the first load. initData reads a session id from the local users
 * database, posts a JSON request for the page held in currentPage, and on success turns the reply
 * rows into ScoreModel items and rebuilds the list adapter. onRefresh and onLoadMore only fire
 * after onFinish has registered this activity as the list listener; each sets currentPage and
 * calls initData after a delay. A refresh restarts at page 1 and replaces the list, while a
 * load-more advances the page and appends.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.solsalio.android.adapter.ScoreAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ScoreInAndOutReqModel;
import com.solsalio.android.model.ScoreInAndOutResModel;
import com.solsalio.android.model.ScoreModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分收支明细
 */
public class ScoreIncomeExpensesDetailActivity extends AbActivity implements XListView.IXListViewListener {
    @Bind(R.id.listview)
    XListView xListView;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindString(R.string.scoreincomeexpensesdetail)
    String scoreincomeexpensesdetail;
    private AbHttpUtil mAbHttpUtil;
    private ScoreModel model;
    /**
     * Rows gathered over every loaded page. Only a successful refresh load creates it anew, so a
     * load-more appends to whatever the last refresh built.
     */
    private List<ScoreModel> modelList;
    private Context mContext;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    private String refreshTime;
    /**
     * Created in init on the main thread, so the delayed refresh and load-more runnables also run
     * there and may touch the list view.
     */
    private Handler handler;
    //定义当前加载页面的页数
    private int currentPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_scoreincomeexpensesdetail);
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
        // The bound dimension and colour override the title bar's defaults, and the back view
        // added below simply closes this screen.
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(scoreincomeexpensesdetail);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load counts as a refresh, so modelList is created before any rows are added to
        // it.
        initData(true);
    }

    /**
     * 初始化数据
     *  @param type true:下拉刷新、false:加载更多
     */
    private void initData(final boolean type) {
        ScoreInAndOutReqModel scoreInAndOutReqModel = new ScoreInAndOutReqModel();
        scoreInAndOutReqModel.setReqCode(Constant.SCOREINANDOUT);
        ScoreInAndOutReqModel.ParamEntity param = new ScoreInAndOutReqModel.ParamEntity();
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        // The users database is opened on every load only to read a session id, and it is closed
        // again before the request is sent.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // With no stored user, the session id is left unset and the request goes out without one.
        if (list.size() > 0) {
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        scoreInAndOutReqModel.setParam(param);
        Gson reqGson = new Gson();
        String json = reqGson.toJson(scoreInAndOutReqModel);
        AbRequestParams params = new AbRequestParams();
        // The whole request travels as one JSON string under the APPDATA form key; for example,
        // page 2 sends nowPage "2" with Constant.PAGESIZE as pagesize.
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
                ScoreInAndOutResModel scoreInAndOutResModel = resGson.fromJson(content, ScoreInAndOutResModel.class);
                // A reply with any status other than 1 is ignored silently, and the list and
                // load-more flag stay as they were.
                if (scoreInAndOutResModel.getStatus() == 1) {
                    List<ScoreInAndOutResModel.InfoEntity.ListEntity> listEntity = scoreInAndOutResModel.getInfo().getList();
                    // A refresh starts a fresh list, while a load-more keeps the existing one so
                    // new rows go after the earlier pages.
                    if (type) {
                        modelList = new ArrayList<ScoreModel>();
                    }
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            model = new ScoreModel();
                            model.setName(listEntity.get(i).getMiTitle());
                            model.setDate(listEntity.get(i).getPostTime());
                            model.setScore(listEntity.get(i).getIntegral());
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
                    // A new adapter over the whole accumulated list is set each time, so the list
                    // redraws from all rows and not just the new page.
                    ScoreAdapter adapter = new ScoreAdapter(mContext, modelList);
                    xListView.setAdapter(adapter);
                    // The time of the last successful load is shown in the list's pull header.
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
                // Attached after success and failure alike, so pulling can retry a failed load.
                xListView.setXListViewListener(ScoreIncomeExpensesDetailActivity.this);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, whatever page load-more had reached.
        currentPage = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                // stopRefresh runs as soon as initData has handed the request to mAbHttpUtil,
                // without waiting for its listener callbacks.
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
                // The footer indicator stops as soon as the request is issued; later, the reply
                // decides through setPullLoadEnable whether load-more stays available.
                xListView.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }
}
