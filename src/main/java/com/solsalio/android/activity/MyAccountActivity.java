/*
 * Shows the account balance and a paged bill list. Each onResume resets to page 1 and runs init,
 * which sets up the HTTP helper, a Handler and the title bar, then calls initData(true). initData
 * hides the content behind a loading GIF, reads the session id from the first User row in the
 * local greenDAO database, and posts a paged balance request. On status 1 it fills the balance and
 * the list, and onFinish shows the content again and registers this activity as the list's pull
 * listener. Refresh and load-more change currentPage and rerun initData after
 * Constant.REFRESHDELAYTIME.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.BillAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.BalanceReqModel;
import com.solsalio.android.model.BalanceResModel;
import com.solsalio.android.model.BillModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * The pull callbacks below reach this class only after the first request finishes, because the
 * listener is registered in onFinish.
 */
public class MyAccountActivity extends AbActivity implements XListView.IXListViewListener {

    //top view
    @Bind(R.id.balance)
    TextView tv_balance;

    @Bind(R.id.immeditelyRecharge)
    Button immeditelyRecharge;//立即充值

    @Bind(R.id.listview)
    XListView xListView;

    @Bind(R.id.gifLoading)
    GifView gifloading;

    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    @Bind(R.id.mainView)
    RelativeLayout mainView;

    @BindColor(R.color.common_light_green)
    int bgColor;//背景颜色

    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;//标题栏高度

    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;//标题栏字体大小

    @BindString(R.string.myaacount)
    String myaacount;

    /**
     * Rows shown so far: a load with type true replaces the list, and a load with type false
     * appends to it.
     */
    private List<BillModel> billlist;
    private BillModel model;

    private Context mContext;

    private AbHttpUtil mAbHttpUtil;

    private Handler handler;

    /**
     * The page number is sent as nowPage. It is reset to 1 on resume and refresh, raised by
     * load-more, and lowered again when a load-more fails.
     */
    private int currentPage = 1;

    /**
     * The database handles are kept in fields, but initData creates them again on every call.
     */
    private
    DaoMaster daoMaster;
    private
    DaoSession daoSession;
    private
    UserDao userDao;
    private
    SQLiteDatabase db;

    private String refreshTime;//刷新的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_myaccount);
        // onCreate only binds; loading waits for onResume, so coming back from the recharge screen
        // reloads the balance.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        init();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void initData(final Boolean type) {
        // The loading GIF covers the content until onFinish, whether the request succeeds or
        // fails.
        rl_gif.setVisibility(View.VISIBLE);
        mainView.setVisibility(View.GONE);

        BalanceReqModel balanceReqModel = new BalanceReqModel();
        balanceReqModel.setReqCode(Constant.BALANCELIST);
        BalanceReqModel.ParamEntity param = new BalanceReqModel.ParamEntity();
        param.setNowPage(String.valueOf(currentPage));
        param.setPagesize(Constant.PAGESIZE);
        //--------greendao取出sessionid------------------------------------------------------
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();

        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // With no stored user, the request is sent without a session id.
        if (list.size() > 0) {
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        //---------------------------------------------------------------------------------
        balanceReqModel.setParam(param);
        AbRequestParams params = new AbRequestParams();
        Gson reqGson = new Gson();
        String json = reqGson.toJson(balanceReqModel);
        params.put("APPDATA", json);

        mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                Gson reqGson = new Gson();
                BalanceResModel balanceResModel = reqGson.fromJson(content, BalanceResModel.class);
                int status = balanceResModel.getStatus();

                // Any other status leaves the balance and the list as they were and shows no
                // message; only the loading view is hidden, in onFinish.
                if (status == 1) {
                    String balance = balanceResModel.getInfo().getBalance();
                    tv_balance.setText(balance);
                    // type is a Boolean that gets unboxed; true starts a new list before this
                    // page's rows are added.
                    if (type) {
                        billlist = new ArrayList<>();
                    }

                    List<BalanceResModel.InfoEntity.ListEntity> listEntity = balanceResModel.getInfo().getList();
                    if (listEntity != null) {
                        for (int i = 0; i < listEntity.size(); i++) {
                            model = new BillModel();
                            model.setImageUrl(listEntity.get(i).getAvatar());
                            model.setName(listEntity.get(i).getMbTitle());
                            model.setDate(listEntity.get(i).getPostTime());
                            model.setPrice(listEntity.get(i).getPrice());
                            billlist.add(model);
                        }
                        // Exactly 10 rows is taken as a full page, so more may follow. Page 1 with
                        // 10 rows enables pull-up; a later page with 7 rows turns it off. Any
                        // other count disables it.
                        if (listEntity.size() == 10) {
                            xListView.setPullLoadEnable(true);
                        } else {
                            xListView.setPullLoadEnable(false);
                        }

                    } else {
                        xListView.setPullLoadEnable(false);
                    }

                    // A new adapter wraps the whole accumulated list on every load, so page 2's
                    // rows show after page 1's.
                    BillAdapter adapter = new BillAdapter(billlist, mContext);
                    xListView.setAdapter(adapter);

                    //记录刷新时间
                    refreshTime = CurrentTimeUitl.getCurrentTime();
                    xListView.setRefreshTime(refreshTime);

                }

            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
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
                rl_gif.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
                // Registering here means pulls made before the first response has finished do not
                // reach onRefresh or onLoadMore.
                xListView.setXListViewListener(MyAccountActivity.this);
            }
        });
    }

    private void init() {
        mContext = this;
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        // Handler() is created on the main thread during onResume, so the delayed runnables below
        // run on the UI thread.
        handler = new Handler();

        AbTitleBar abTitleBar = getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(myaacount);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAccountActivity.this.finish();
            }
        });

        // Every init requests page 1 again with a fresh list.
        initData(true);
    }

    /**
     * 立即充值
     */

    @OnClick({R.id.immeditelyRecharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.immeditelyRecharge:
                // The recharge screen opens with custom transitions; when the user comes back,
                // onResume reloads the balance.
                startActivity(new Intent(mContext, AccountRechargeActivity.class));
                overridePendingTransition(R.anim.activity_global_open_enter,
                        R.anim.activity_global_open_exit);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before the delay, so the delayed reload requests page 1.
        currentPage = 1;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                initData(true);
                // stopRefresh runs as soon as the request is posted, not when its reply arrives,
                // so the refresh header closes while the loading GIF is still showing.
                xListView.stopRefresh();


            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
        // The page number moves ahead before the request; a failed load rolls it back.
        currentPage++;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                initData(false);

                // stopLoadMore also runs as soon as the request is posted; the pull-up state is
                // set again later from the reply's row count.
                xListView.stopLoadMore();

            }
        }, Constant.REFRESHDELAYTIME);
    }
}
