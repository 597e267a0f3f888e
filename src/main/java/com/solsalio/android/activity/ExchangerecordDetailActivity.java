/*
 * Shows a paged list of the signed-in user's score exchange records, with pull-to-refresh and
 * pull-to-load-more on an XListView. init styles the title bar and issues the first request.
 * initData reads the session id from the first stored User row and posts page currentPage as JSON
 * under "APPDATA"; on a status of 1 it maps each returned entry into modelList and rebinds the
 * adapter. onRefresh and onLoadMore are called by the list once the activity registers as its
 * listener; they adjust currentPage and rerun initData after a delay. currentPage and modelList
 * are shared between these calls, so a load-more appends to a list created by an earlier replacing
 * call.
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
import com.solsalio.android.adapter.ExchangeRecordAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ExchangerecordModel;
import com.solsalio.android.model.ScoreChargeRecordReqModel;
import com.solsalio.android.model.ScoreChargeRecordResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

public class ExchangerecordDetailActivity extends AbActivity implements XListView.IXListViewListener{
    @Bind(R.id.listview)
    XListView xListView;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindString(R.string.exchangerecord)
    String exchangerecord;
    private Context mContext;
    private Handler handler;
    /**
     * Rows shown by the adapter: replaced by a refresh-type response and appended to by a
     * load-more response.
     */
    private List<ExchangerecordModel> modelList;
    private ExchangerecordModel model;
    /**
     * One-based page number sent as nowPage; onRefresh resets it to 1 and onLoadMore increments it
     * before each request.
     */
    private int currentPage = 1;
    private String refreshTime;
    private AbHttpUtil mAbHttpUtil;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_exchangerecord);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        handler = new Handler();
        //设置标题栏
        AbTitleBar abTitleBar;
        abTitleBar = getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;//根据dimens.xml文件中titlebar_height的设置修改abTitle的高度
        abTitleBar.setTitleText(exchangerecord);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);//设置自定义的导航条左边按钮
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The first load passes true, so modelList exists before any load-more can append to it.
        initData(true);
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
     * type true starts a fresh list (first load or refresh) and false appends the next page. The
     * post is asynchronous, so the list only changes later in onSuccess, using the page
     * currentPage held when this method ran.
     */
    private void initData(final  Boolean type) {
        ScoreChargeRecordReqModel scoreChargeRecordReqModel = new ScoreChargeRecordReqModel();
        scoreChargeRecordReqModel.setReqCode(Constant.SCORECHARGERECORD);
        ScoreChargeRecordReqModel.ParamEntity paramEntity = new ScoreChargeRecordReqModel.ParamEntity();
        paramEntity.setNowPage(String.valueOf(currentPage));
        paramEntity.setPagesize(Constant.PAGESIZE);
        // The local database is opened on every call just to read the session id, and the helper
        // is closed once the user row has been read.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        // Requires at least one stored User; only the first row returned by the query supplies the
        // session id.
        User  user  = userDao.queryBuilder().list().get(0);
        helper.close();
        String sessionId = user.getSessionId();
        paramEntity.setSessionID(sessionId);
        scoreChargeRecordReqModel.setParam(paramEntity);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(scoreChargeRecordReqModel);
        // The whole request model travels as one form field holding its JSON; for example, page 2
        // yields a param entity with nowPage "2".
        params.put("APPDATA",json);
        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode,content);
                Gson resGson = new Gson();
                ScoreChargeRecordResModel scoreChargeRecordResModel = resGson.fromJson(content,ScoreChargeRecordResModel.class);
                // Any other status, or a failed request, leaves the list and adapter as they were.
                if(scoreChargeRecordResModel.getStatus()==1){
                    List<ScoreChargeRecordResModel.InfoEntity.ListEntity> listEntity  = scoreChargeRecordResModel.getInfo().getList();
                    if(type){
                        modelList = new ArrayList<>();
                    }
                    if(listEntity!=null){
                        for(int i=0;i<listEntity.size();i++){
                            model = new ExchangerecordModel();
                            model.setTitle(listEntity.get(i).getProductName());
                            model.setImgUrl(listEntity.get(i).getAvatar());
                            model.setScore(listEntity.get(i).getIntegral());
                            model.setDate(listEntity.get(i).getPostTime());
                            modelList.add(model);//添加数据源
                        }
                        // Load-more stays enabled only when exactly 10 entries arrive. Page 1 with
                        // 10 items enables it; page 2 with 4 items brings the list to 14 and
                        // disables it, so no further page is requested.
                        if (listEntity.size() == 10) {
                            xListView.setPullLoadEnable(true);
                        }else{
                            xListView.setPullLoadEnable(false);
                        }
                    }else{
                        xListView.setPullLoadEnable(false);
                    }
                    // A new adapter is built over the whole of modelList on each success. The list
                    // listener is only registered here, so refresh and load-more callbacks start
                    // after the first successful response.
                    ExchangeRecordAdapter adapter = new ExchangeRecordAdapter(modelList,mContext);
                    xListView.setAdapter(adapter);
                    xListView.setXListViewListener(ExchangerecordDetailActivity.this);
                    refreshTime =  CurrentTimeUitl.getCurrentTime();
                    xListView.setRefreshTime(refreshTime);
                }
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode,content,error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }
    @Override
    public void onRefresh() {
        // Back to the first page, so the later initData(true) replaces the list rather than
        // appending to it.
        currentPage = 1;
        // The reload is posted on the handler after Constant.REFRESHDELAYTIME; stopRefresh runs
        // right after the request is issued, not when its response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                xListView.stopRefresh();
            }},Constant.REFRESHDELAYTIME);
    }
    @Override
    public void onLoadMore() {
        // Incremented before the delayed call so that initData(false) asks for the next page;
        // after a first load of page 1, one load-more requests page 2.
        currentPage++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(false);
                xListView.stopLoadMore();
            }},Constant.REFRESHDELAYTIME);
    }
}
