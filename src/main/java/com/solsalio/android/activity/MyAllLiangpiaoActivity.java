/*
 * Shows a paged list of the signed-in user's liangpiao entries fetched from the server. onCreate
 * binds views and calls init, which styles the title bar and requests page 1. initData takes the
 * session id from the first User row in the local "users-db" database and posts the request as
 * JSON. On status 1 it converts each returned entry into an AllLiangpiaoModel and shows the
 * accumulated modelList through a fresh adapter. Pull-to-refresh resets to page 1 and rebuilds the
 * list, while load-more advances the page and appends to it.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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
import com.solsalio.android.adapter.MyAllLiangpiaoAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.AllLiangpiaoModel;
import com.solsalio.android.model.MyLiangPiaoListReqModel;
import com.solsalio.android.model.MyLiangPiaoListResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

public class MyAllLiangpiaoActivity extends AbActivity implements XListView.IXListViewListener{
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    @Bind(R.id.empty_liangpiao)
    RelativeLayout empty_liangpiao; //用户没有领券时，界面显示
    @Bind(R.id.ll_userguide)
    LinearLayout ll_userguide; //领券规则页面
    @BindString(R.string.myliangpiao)
    String myliangpiao;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @Bind(R.id.listview)
    XListView xListView;
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.mainView)
    LinearLayout mainView;
    private Handler handler;
    private UserDao userDao;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Page number sent as nowPage, starting at 1. onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int currentPage = 1;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    private String refreshTime;
    /**
     * Holds the last row built. A new instance is assigned for every entry, so rows in modelList
     * never share an object.
     */
    private AllLiangpiaoModel model;
    /**
     * Accumulates rows across pages. It is replaced by a new list only when initData runs with
     * true; otherwise new rows are appended to the existing list.
     */
    private List<AllLiangpiaoModel> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_myallliangpiao);
        ButterKnife.bind(this);
        init();
    }

    /**
     * TalkingData 统计使用
     */
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
    /**
     * TalkingData 统计使用
     */
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        // The content stays hidden behind the loading gif until the request's onFinish swaps the
        // two back.
        mainView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        mContext=this;
        mAbHttpUtil= AbHttpUtil.getInstance(mContext);
        handler=new Handler();

        AbTitleBar abTitleBar=getTitleBar();
        // Sets the height directly on the existing layout params, so it applies at the next layout
        // pass.
        abTitleBar.getLayoutParams().height=titlebar_height;
        abTitleBar.setTitleText(myliangpiao);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAllLiangpiaoActivity.this.finish();
            }
        });

        // The first load uses true so that modelList is created before any rows are added.
        initData(true);

    }

    /**
     * type true means start a new list (first load or pull-to-refresh); false means append the
     * next page to the existing rows.
     */
    private void initData(final Boolean type) {
        MyLiangPiaoListReqModel myLiangPiaoListReqModel= new MyLiangPiaoListReqModel();
        myLiangPiaoListReqModel.setReqCode(Constant.MYLIANGPIAOLIST);

        MyLiangPiaoListReqModel.ParamEntity param=new MyLiangPiaoListReqModel.ParamEntity();
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);

        // The database is opened for every request and closed again once the user query has run.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        List<User> list = userDao.queryBuilder().list();
        // Closing is safe here because list() has already loaded the rows into memory.
        helper.close();
        // Assumes at least one stored user; only the first row's session id is sent.
        User user = list.get(0);
        String sessionId=user.getSessionId();
        param.setSessionID(sessionId);

        myLiangPiaoListReqModel.setParam(param);

        AbRequestParams params=new AbRequestParams();

        Gson reqGson=new Gson();
        String json=reqGson.toJson(myLiangPiaoListReqModel);
        // The whole request travels as a single form field named APPDATA.
        params.put("APPDATA", json);

        mAbHttpUtil.post(Constant.BASEURL,params,new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson resGson=new Gson();
                MyLiangPiaoListResModel myLiangPiaoListResModel=resGson.fromJson(content,MyLiangPiaoListResModel.class);

                // Only status 1 touches the list. Any other status, or a failure, leaves the
                // current rows as they are, but onFinish still reveals the content.
                if(myLiangPiaoListResModel.getStatus()==1){
                    // Captured as final so the click listener can pass it to the introduction
                    // screen as the LIANGPIAOURL extra.
                    final String explain=myLiangPiaoListResModel.getInfo().getExplain();

                    ll_userguide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext, LiangPiaoIntroductionActivity.class);
                            intent.putExtra("LIANGPIAOURL",explain);
                            startActivity(intent);
                        }
                    });

                    List<MyLiangPiaoListResModel.InfoEntity.ListEntity> listEntity=myLiangPiaoListResModel.getInfo().getList();
                    if (type) { //下拉刷新，将集合清空
                        modelList = new ArrayList<AllLiangpiaoModel>();
                    }
                    if(listEntity!=null){
                        for(int i=0;i<listEntity.size();i++){
                            model=new AllLiangpiaoModel();
                            model.setAccount(listEntity.get(i).getPrice());
                            model.setDate(listEntity.get(i).getEndTime());

                            // Status "0" maps to type "0" and "1" maps to "1". Any other value,
                            // for example "3", becomes "2".
                            if(listEntity.get(i).getStatus().equals("0")){
                                model.setType("0");
                            }else if(listEntity.get(i).getStatus().equals("1")){
                                model.setType("1");
                            }else{
                                model.setType("2");
                            }
                            modelList.add(model);
                        }
                        // Load-more stays enabled only when exactly 10 entries arrive. For
                        // example, 10 entries suggest another page, while 7 mark the last page.
                        if (listEntity.size()==10){
                            xListView.setPullLoadEnable(true);
                        }else{
                            xListView.setPullLoadEnable(false);
                        }
                    }else{
                        xListView.setPullLoadEnable(false);
                    }
                    // A new adapter is built over the whole modelList on each response, so
                    // appended pages appear together with earlier ones.
                    MyAllLiangpiaoAdapter adapter = new MyAllLiangpiaoAdapter(mContext, modelList);
                    xListView.setAdapter(adapter);
                    // This is the only place the refresh and load-more listener is registered.
                    // Those gestures therefore do nothing until a status-1 response has arrived.
                    xListView.setXListViewListener(MyAllLiangpiaoActivity.this);
                    //设置刷新时间
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListView.setRefreshTime(refreshTime);

                    // The empty view depends only on a null list. An empty but non-null list keeps
                    // it hidden.
                    if (listEntity==null){
                        empty_liangpiao.setVisibility(View.VISIBLE);

                    }else{
                        empty_liangpiao.setVisibility(View.GONE);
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
                mainView.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reload is delayed by REFRESHDELAYTIME. stopRefresh is called as soon as initData
        // returns, not from the response callbacks.
        currentPage=1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(true);
                xListView.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }
    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page advances before the request is made, so the first load-more after page 1 asks
        // for page 2.
        currentPage++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData(false);
                xListView.stopLoadMore();
            }
        },Constant.REFRESHDELAYTIME);
    }
}
