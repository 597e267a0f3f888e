/*
 * Shows a paged list of remarks for the business id found in the hosting activity's intent extras.
 * initView posts a JSON request, adding the stored session id under auto-login. On success it maps
 * each returned entry to a RemarkModel, then either replaces mList or appends to it, and binds a
 * new adapter; onFinish then swaps the loading gif for the list. Pull-to-refresh and load-more
 * change currentPage and rerun initView after a delay on the shared handler. onDestroyView cancels
 * those pending runs before the ButterKnife fields are cleared, and the response callbacks check
 * those fields for null.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.example.afinal4listview.XListView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.RemarkAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.RemarkListResModel;
import com.solsalio.android.model.RemarkModel;
import com.solsalio.android.model.RemarkReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.CurrentTimeUitl;
import com.solsalio.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list's pull gestures reach onRefresh and onLoadMore through this interface, but only after a
 * successful response has attached the listener.
 */
public class MiddleRemarkFragment extends Fragment implements XListView.IXListViewListener
{
    @Bind(R.id.listview)
    XListView listview;

    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    @Bind(R.id.gifLoading)
    GifView gifloading;

    /**
     * Time stamp of the last successful load, shown in the list header.
     */
    private String refreshTime;
    private AbHttpUtil mAbHttpUtil;
    private Context mContext;
    private List<RemarkModel> mList;
    private RemarkAdapter adapter;
    private Handler handler;
    /**
     * One-based page number sent as nowPage; refresh sets it to 1 and load-more adds one before
     * the delayed request.
     */
    private int currentPage = 1;

    /**
     * Reused field, but each loop iteration assigns a new instance, so every list entry is a
     * distinct object.
     */
    private RemarkModel model;


    /**
     * These four are filled only on the auto-login path of initView.
     */
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the root's layout params are not resolved against the container.
        View middleRemark = inflater.inflate(R.layout.fragment_middleremark, null);
        // Binding has to come before init, because initView touches listview and rl_gif at once.
        ButterKnife.bind(this, middleRemark);
        init();
        return middleRemark;
    }

    private void init()
    {
        // mContext is the host activity; initView casts it to Activity to reach the intent and the
        // application.
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        handler = new Handler();
        initView(true);
    }

    /**
     * type true rebuilds mList from the first page, false appends the response to the existing
     * mList; the response callback captures the flag.
     */
    private void initView(final Boolean type)
    {
        // The loading gif replaces the list until onFinish swaps them back.
        listview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        // Without extras no request is sent and onFinish never runs, so the gif stays visible and
        // only a toast appears.
        Bundle extras = ((Activity) mContext).getIntent().getExtras();
        if (extras != null)
        {
            String businessId = extras.getString("BUSINESSID");
            RemarkReqModel remarkReqModel = new RemarkReqModel();
            remarkReqModel.setReqCode(Constant.REMARKLIST);
            RemarkReqModel.ParamEntity param = new RemarkReqModel.ParamEntity();
            param.setPagesize(Constant.PAGESIZE);
            param.setNowPage(String.valueOf(currentPage));
            param.setType("2");
            param.setBpID(businessId);
            // The session id is added only when auto-login is on; otherwise the request carries
            // none.
            if (((MyApplication) ((Activity) mContext).getApplication())
                    .getIsAutoLogin())
            {
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);//创建sqlite数据库对象
                db = helper.getWritableDatabase();//创建可写数据库
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                // Every stored user is read, but only the first one's session id is used; list()
                // has loaded the rows before the helper is closed.
                List<User> list = userDao.queryBuilder().list();
                helper.close();
                // An empty users table leaves the session id unset.
                if (list.size() > 0)
                {
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            }
            remarkReqModel.setParam(param);
            AbRequestParams params = new AbRequestParams();
            Gson reqGson = new Gson();
            // The whole request goes as one JSON string in the APPDATA form field posted to
            // BASEURL.
            String json = reqGson.toJson(remarkReqModel);
            params.put("APPDATA", json);
            mAbHttpUtil.post(Constant.BASEURL, params,
                    new AbStringHttpResponseListener()
                    {
                        @Override
                        public void onStart()
                        {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, String content)
                        {
                            super.onSuccess(statusCode, content);
                            // The views are gone once onDestroyView has unbound them.
                            if (listview == null) {
                                return;
                            }
                            Gson resGson = new Gson();
                            RemarkListResModel remarkListResModel = resGson.fromJson(content, RemarkListResModel.class);
                            // Any status other than 1 leaves the list and adapter as they were;
                            // only onFinish runs.
                            if (remarkListResModel.getStatus() == 1)
                            {
                                List<RemarkListResModel.InfoEntity.ListEntity>
                                        listEntity = remarkListResModel.getInfo().getList();
                                if (type)
                                {
                                    // A fresh list drops every page loaded earlier.
                                    mList = new ArrayList<RemarkModel>();
                                    if (listEntity != null)
                                    {
                                        for (int i = 0; i < listEntity.size(); i++)
                                        {
                                            model = new RemarkModel();
                                            model.setImageUrl(listEntity.get(i).getAvatar());
                                            model.setNickName(listEntity.get(i).getNickName());
                                            model.setRemarkStarCount(listEntity.get(i).getEvaluation());
                                            model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
                                            model.setDate(listEntity.get(i).getPostTime());
                                            model.setRemark(listEntity.get(i).getSummary());
                                            mList.add(model);
                                        }
                                        // A full page allows load-more: 10 entries enable it, 7
                                        // disable it.
                                        if (listEntity.size() == 10)
                                        {
                                            listview.setPullLoadEnable(true);
                                        }
                                        else
                                        {
                                            listview.setPullLoadEnable(false);
                                        }
                                    }
                                    else
                                    {
                                        // A null list turns off both pull gestures.
                                        listview.setPullLoadEnable(false);
                                        listview.setPullRefreshEnable(false);
                                    }

                                }
                                else
                                {
                                    // Appends to the mList that earlier loads built.
                                    if (listEntity != null)
                                    {
                                        for (int i = 0; i < listEntity.size(); i++)
                                        {
                                            model = new RemarkModel();

                                            model.setImageUrl(listEntity.get(i).getAvatar());
                                            model.setNickName(listEntity.get(i).getNickName());
                                            model.setRemarkStarCount(listEntity.get(i).getEvaluation());
                                            model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
                                            model.setDate(listEntity.get(i).getPostTime());
                                            model.setRemark(listEntity.get(i).getSummary());

                                            mList.add(model);
                                        }
                                        // Example: 10 entries give 10 % 10 == 0 and enable
                                        // load-more, 7 give 7 and disable it; an empty non-null
                                        // list gives 0 % 10 == 0 and leaves it enabled.
                                        if (listEntity.size() % 10 == 0)
                                        {
                                            listview.setPullLoadEnable(true);
                                        }
                                        else
                                        {
                                            listview.setPullLoadEnable(false);
                                        }
                                    }
                                    else
                                    {
                                        listview.setPullLoadEnable(false);
                                        listview.setPullRefreshEnable(false);
                                    }

                                }
                                // The new adapter covers all of mList, old pages included.
                                adapter = new RemarkAdapter(mList, mContext);
                                listview.setAdapter(adapter);
                                // Attaching the listener here is what turns on pull handling after
                                // the first success.
                                listview.setXListViewListener(MiddleRemarkFragment.this);
                                // The header shows when the last successful load finished.
                                refreshTime = CurrentTimeUitl.getCurrentTime();
                                listview.setRefreshTime(refreshTime);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String content,
                                              Throwable error)
                        {
                            super.onFailure(statusCode, content, error);
                        }

                        @Override
                        public void onFinish()
                        {
                            super.onFinish();
                            // onFinish can arrive after unbind has nulled the views, so both are
                            // checked before use.
                            if (listview != null && rl_gif != null)
                            {
                                // This runs after success and failure alike, so the gif is always
                                // hidden once a request ends.
                                listview.setVisibility(View.VISIBLE);
                                rl_gif.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        else
        {
            // The user sees only this toast, and currentPage is left unchanged.
            ToastUtil.showShortToast(mContext, "非法状态,请联系客服!");
        }
    }

    @Override
    public void onDestroyView()
    {
        // Unbind clears the view fields, so a refresh or load-more still waiting on the handler
        // goes first.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh()
    {
        // The reset happens at once, before the delayed reload reads it.
        currentPage = 1;
        // Waits Constant.REFRESHDELAYTIME before rebuilding from page 1.
        handler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                initView(true);
                // stopRefresh is called right after initView returns, not from the response
                // callbacks.
                listview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore()
    {
        // Each gesture adds one at once, so two gestures before the delay ends skip a page number.
        currentPage++;
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initView(false);
                // As in onRefresh, the footer stops as soon as the request has been started.
                listview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }
}
