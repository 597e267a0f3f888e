/*
 * Shows one business's remarks in a pull-to-refresh list and loads them page by page from the
 * server. Every load goes through initView. It hides the list behind a loading GIF, builds a JSON
 * request from the page number, the remark type and the business id in the activity's intent, adds
 * the stored session id when auto-login is on, and posts the request. A successful reply either
 * replaces the rows, for the first page, or appends to them, and then binds a new adapter. The
 * list reappears in onFinish whether or not the request succeeded, and refresh and load-more
 * change currentPage and rerun initView after a delay.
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

public class AllRemarkFragment extends Fragment implements XListView.IXListViewListener {

    private Context mContext;
    /**
     * Page number sent in the request, starting at 1; onRefresh resets it and onLoadMore raises it
     * before the delayed reload.
     */
    private int currentPage = 1; // 当前页面
    /** The remark type asked for: "0" all; RemarkWithPictureFragment asks for "4". */
    protected String remarkType = "0";
    private String refreshTime;
    private AbHttpUtil mAbHttpUtil;
    /**
     * Rows shown by the list; a first-page load creates it afresh and later pages append to it, so
     * appending needs an earlier successful first-page load.
     */
    private List<RemarkModel> mList;
    /**
     * Runs the delayed refresh and load-more requests on the thread that created it, here the one
     * that ran onCreateView.
     */
    private Handler handler;

    @Bind(R.id.listview)
    XListView listview;
    @Bind(R.id.gifLoading)
    GifView gifloading;
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    /**
     * Set from the local users database on each load made while auto-login is on.
     */
    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;

    private RemarkModel model;
    private RemarkAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View allRemark = inflater.inflate(R.layout.fragment_allremark, null);
        // Views must be bound before init because initView touches the list and the GIF container
        // at once.
        ButterKnife.bind(this, allRemark);
        init();
        return allRemark;
    }

    private void init() {
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        handler = new Handler();
        initView(true);
    }

    /**
     * true loads the first page and replaces the rows; false loads currentPage and appends to
     * them.
     */
    private void initView(final Boolean type) {
        // The loading GIF takes the list's place until onFinish swaps them back.
        listview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);

        // Without intent extras no request is sent, an error toast is shown, and the loading GIF
        // stays on screen.
        Bundle extras = ((Activity) mContext).getIntent().getExtras();
        if (null != extras) {
            // A missing BUSINESSID key still sends the request, with a null business id.
            String businessId = extras.getString("BUSINESSID");

            RemarkReqModel remarkReqModel = new RemarkReqModel();
            remarkReqModel.setReqCode(Constant.REMARKLIST);
            RemarkReqModel.ParamEntity param = new RemarkReqModel.ParamEntity();
            param.setPagesize(Constant.PAGESIZE);
            param.setNowPage(String.valueOf(currentPage));
            param.setType(remarkType);
            param.setBpID(businessId);
            // The session id is looked up only when the application reports auto-login; otherwise
            // the request goes without one.
            if (((MyApplication) ((Activity) mContext).getApplication()).getIsAutoLogin()) {
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();
                List<User> list = userDao.queryBuilder().list();
                helper.close();
                // Only the first stored user's session id is used; an empty table leaves the field
                // unset.
                if (list.size() > 0) {
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            }
            remarkReqModel.setParam(param);
            AbRequestParams params = new AbRequestParams();
            Gson reqGson = new Gson();
            String json = reqGson.toJson(remarkReqModel);
            // The whole request travels as one JSON string in the APPDATA form field.
            params.put("APPDATA", json);

            mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    // The views are gone once onDestroyView has unbound them.
                    if (listview == null) {
                        return;
                    }
                    Gson resGson = new Gson();
                    RemarkListResModel remarkListResModel = resGson.fromJson(content, RemarkListResModel.class);
                    // A reply with any other status changes nothing and leaves the current rows
                    // and adapter in place.
                    if (remarkListResModel.getStatus() == 1) {
                        List<RemarkListResModel.InfoEntity.ListEntity> listEntity = remarkListResModel.getInfo().getList();
                        if (type) {
                            mList = new ArrayList<RemarkModel>();
                            if (null != listEntity) {
                                for (int i = 0; i < listEntity.size(); i++) {
                                    model = new RemarkModel();
                                    model.setImageUrl(listEntity.get(i).getAvatar());
                                    model.setNickName(listEntity.get(i).getNickName());
                                    model.setRemarkStarCount(listEntity.get(i).getEvaluation());
                                    model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
                                    model.setDate(listEntity.get(i).getPostTime());
                                    model.setRemark(listEntity.get(i).getSummary());
                                    mList.add(model);
                                }
                                // A first page of exactly 10 rows may have more after it, so
                                // load-more is turned on; 7 rows, for example, turns it off.
                                if (listEntity.size() == 10) {
                                    listview.setPullLoadEnable(true);
                                } else {
                                    listview.setPullLoadEnable(false);
                                }
                            } else {
                                // A reply with no list turns off both the pull-to-refresh and
                                // load-more gestures.
                                listview.setPullLoadEnable(false);
                                listview.setPullRefreshEnable(false);
                            }
                        } else {
                            if (null != listEntity) {
                                for (int i = 0; i < listEntity.size(); i++) {
                                    model = new RemarkModel();
                                    model.setImageUrl(listEntity.get(i).getAvatar());
                                    model.setNickName(listEntity.get(i).getNickName());
                                    model.setRemarkStarCount(listEntity.get(i).getEvaluation());
                                    model.setRemarkScore(listEntity.get(i).getFormat_evaluation());
                                    model.setDate(listEntity.get(i).getPostTime());
                                    model.setRemark(listEntity.get(i).getSummary());
                                    mList.add(model);
                                }
                                // For appended pages any multiple of 10 turns load-more on, for
                                // example 10 or 20 rows; 15 turns it off.
                                if (listEntity.size() % 10 == 0) {
                                    listview.setPullLoadEnable(true);
                                } else {
                                    listview.setPullLoadEnable(false);
                                }
                            } else {
                                listview.setPullLoadEnable(false);
                                listview.setPullRefreshEnable(false);
                            }
                        }
                        // A new adapter over the whole mList is set after every successful reply,
                        // so the list redraws from its full content.
                        adapter = new RemarkAdapter(mList, mContext);
                        listview.setAdapter(adapter);
                        listview.setXListViewListener(AllRemarkFragment.this);
                        // The refresh time shown is the time this reply was handled.
                        refreshTime = CurrentTimeUitl.getCurrentTime();
                        listview.setRefreshTime(refreshTime);
                    }

                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success and after failure, so the list reappears either way; null
                    // views mean onDestroyView has already unbound them.
                    if (null != listview && null != rl_gif) {
                        listview.setVisibility(View.VISIBLE);
                        rl_gif.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ToastUtil.showShortToast(mContext, "非法状态,请联系客服!");
        }
    }

    @Override
    public void onDestroyView() {
        // A refresh or load-more still waiting would run on the unbound views.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Back to the first page; initView(true) then replaces all rows.
        currentPage = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView(true);
                // stopRefresh is called right after initView returns.
                listview.stopRefresh();
            }
        }, Constant.REFRESHDELAYTIME);
    }

    @Override
    public void onLoadMore() {
        // The page rises before the delay, so each load-more asks for the page after the last one
        // requested.
        currentPage++;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                initView(false);
                listview.stopLoadMore();
            }
        }, Constant.REFRESHDELAYTIME);
    }
}
