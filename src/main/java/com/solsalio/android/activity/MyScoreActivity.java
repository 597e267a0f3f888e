/*
 * Shows the user's score total and sends taps to related score screens. onCreate binds views and
 * styles the title bar once. onResume reloads the score on every return to the foreground, so it
 * is refetched after coming back from a sub-screen. initData takes the session id from the first
 * User row, posts a SCOREINFO request as JSON and, on status 1, fills the score text and keeps the
 * rules-page URL. The loading gif covers the content from the start of each request until its
 * onFinish callback.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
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
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.ScoreInfoReqModel;
import com.solsalio.android.model.ScoreInfoResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.List;

public class MyScoreActivity extends AbActivity{
    private Context mContext;
    private AbHttpUtil mAbHttpUtil;
    @Bind(R.id.scoreAmmount)
    TextView scoreAmmount;
    @BindString(R.string.myscore)
    String myscore;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.mainView)
    ScrollView mainView;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.gain)
    LinearLayout gain;
    @Bind(R.id.consume)
    LinearLayout consume;

    /**
     * Stays null until a status-1 response arrives. A tap on introduce before then sends a null
     * SOCREHELPURL extra.
     */
    private String integral_url;//积分帮助页面

    /* 收支明细和兑换记录的更多按钮 */
    @Bind(R.id.more_incomeandexpenses)
    RelativeLayout more_incomeandexpenses;
    @Bind(R.id.more_exchangerecord)
    RelativeLayout more_exchangerecord;

    private UserDao userDao;
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_myscore);
        ButterKnife.bind(this);
        init();
    }

    protected void onPause() {
        // Pairs with TCAgent.onResume in onResume for TalkingData's per-page tracking.
        super.onPause();
        /**
         * TalkingData 统计使用
         */
        TCAgent.onPause(this);
    }

    /**
     * Does not load data, because onResume runs after onCreate and performs the first request.
     */
    private void init() {
        mContext=this;
        mAbHttpUtil= AbHttpUtil.getInstance(mContext);

        AbTitleBar abTitleBar=getTitleBar();
        abTitleBar.getLayoutParams().height=titlebar_height;
        abTitleBar.setTitleText(myscore);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyScoreActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * TalkingData 统计使用
         */
        TCAgent.onResume(this);
        // Runs on every resume, including the first one after onCreate, so each return to this
        // screen triggers a new request.
        initData();
    }

    /* 积分页面的各种按钮 */
    @OnClick({R.id.introduce,R.id.gain,R.id.consume,R.id.more_incomeandexpenses,R.id.more_exchangerecord})
    public void onClick(View view){
        // Every case opens a screen with the same open transition. Only introduce passes data, the
        // stored integral_url.
        switch (view.getId()){
            case R.id.introduce://积分规则
                    Intent intent=new Intent(mContext, ScoreHelpActivity.class);
                    intent.putExtra("SOCREHELPURL",integral_url);
                    startActivity(intent);
                    MyScoreActivity.this.overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.gain://获取积分
                startActivity(new Intent(mContext, GainScoreActivity.class));
                MyScoreActivity.this.overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.consume://积分商城
                startActivity(new Intent(mContext, ScoreShopActivity.class));
                MyScoreActivity.this.overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.more_incomeandexpenses://积分收益
                startActivity(new Intent(mContext, ScoreIncomeExpensesDetailActivity.class));
                MyScoreActivity.this.overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
            case R.id.more_exchangerecord://兑换记录
                startActivity(new Intent(mContext, ExchangerecordDetailActivity.class));
                MyScoreActivity.this.overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
                break;
        }
    }

    private void initData() {
        // Hides the content at the start of each request, including reloads triggered by later
        // resumes.
        mainView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        ScoreInfoReqModel scoreInfoReqModel=new ScoreInfoReqModel();
        scoreInfoReqModel.setReqCode(Constant.SCOREINFO);

        ScoreInfoReqModel.ParamEntity param=new ScoreInfoReqModel.ParamEntity();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        // Loads every User row into memory, so the helper can be closed before the first row is
        // read.
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // Assumes at least one stored user; only the first row's session id is sent.
        User user = list.get(0);
        String sessionId=user.getSessionId();
        param.setSessionID(sessionId);

        scoreInfoReqModel.setParam(param);

        AbRequestParams params=new AbRequestParams();

        Gson reqGson=new Gson();
        String json=reqGson.toJson(scoreInfoReqModel);
        // The serialised request is sent as the single form field APPDATA.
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
                ScoreInfoResModel scoreInfoResModel=resGson.fromJson(content,ScoreInfoResModel.class);

                // With any other status the previously shown score and URL are kept, and onFinish
                // still reveals the content.
                if(scoreInfoResModel.getStatus()==1){

                    scoreAmmount.setText(scoreInfoResModel.getInfo().getIntegral());
                    integral_url=scoreInfoResModel.getInfo().getIntegral_url();

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the request ends, so the content reappears even when the response
                // status is not 1.
                mainView.setVisibility(View.VISIBLE);
                rl_gif.setVisibility(View.GONE);
            }
        });
    }
}
