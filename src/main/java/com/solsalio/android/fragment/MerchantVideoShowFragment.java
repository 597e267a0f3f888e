/*
 * Shows a merchant's video list. onCreateView inflates and binds the layout, then initView reads
 * the merchant id from the hosting activity's intent and the session id from the first stored
 * user. It posts the request as JSON and shows the loading container in place of the list. On a
 * status-1 response each entry becomes a VideoShowModel in a new adapter, and onFinish then swaps
 * the loader back for the list if the views are still bound. The request is sent once per view
 * creation, and onDestroyView unbinds the fields that these callbacks test for null.
 */
package com.solsalio.android.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.MerchantVideoShowAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.MerchantVideoReqModel;
import com.solsalio.android.model.MerchantVideoResModel;
import com.solsalio.android.model.VideoShowModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家精彩秀
 * 
 */
public class MerchantVideoShowFragment extends Fragment
{
    /**
     * Scratch holder reused while copying the response; afterwards it refers to the last entry.
     */
    private VideoShowModel                  model;
    @Bind(R.id.listview)
    ListView                                listview;
    
    @Bind(R.id.gifLoading)
    GifView gifloading;
    
    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    // 联网框架用
    private AbHttpUtil                      mAbHttpUtil;

    private Context                         mContext;

    // 商家ID

    private String                          merchantId;

    /**
     * Rebuilt from each successful response and handed to a new adapter.
     */
    private List<VideoShowModel>            modelList;

    // 查Sesstionid用
    private DaoMaster                       daoMaster;
    private DaoSession                      daoSession;
    private SQLiteDatabase                  db;
    private UserDao                         userDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflated with a null parent each time the view is created, so every view re-creation
        // sends a new request.
        View videoshow = inflater.inflate(R.layout.fragment_merchantvideoshow,
                null);
        ButterKnife.bind(this, videoshow);
        // Must follow bind, since initView uses listview and rl_gif right away.
        initView();
        return videoshow;
    }

    private void initView()
    {
        listview.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        
        
        //获取精彩秀
        MerchantVideoReqModel merchantVideoReqModel = new MerchantVideoReqModel();
        merchantVideoReqModel.setReqCode(Constant.MERCHANTVIDEOLIST);
        MerchantVideoReqModel.ParamEntity param = new MerchantVideoReqModel.ParamEntity();
        if (getActivity() != null)
        {
            // When the fragment is detached, merchantId keeps any earlier value.
            merchantId = getActivity().getIntent().getStringExtra("MERCHANTID");
        }
        param.setBusinessID(merchantId);
        //查sessionid
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
                "users-db", null);

        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        // Loads every stored user, but only the first one's session id is sent, and none is sent
        // when the table is empty.
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        if (list.size() > 0)
        {
            User user = list.get(0);
            String sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }
        merchantVideoReqModel.setParam(param);
        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantVideoReqModel);
        AbRequestParams params = new AbRequestParams();
        // The whole request goes in the APPDATA field as one JSON string.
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
                        if (listview == null)
                        {
                            return;
                        }
                        Gson resGson = new Gson();
                        MerchantVideoResModel merchantVideoResModel = resGson
                                .fromJson(content, MerchantVideoResModel.class);
                        // Only status 1 fills the list. Other statuses set no new adapter, and
                        // onFinish still shows the list.
                        if (merchantVideoResModel.getStatus() == 1)
                        {
                            List<MerchantVideoResModel.InfoEntity> info = merchantVideoResModel
                                    .getInfo();
                            modelList = new ArrayList<VideoShowModel>();
                            // Example: three entries give three VideoShowModels in response order,
                            // with bigImg, bvname, summary and bvurl copied to image, name,
                            // description and video url.
                            for (int i = 0; i < info.size(); i++)
                            {
                                MerchantVideoResModel.InfoEntity infoEntity = info.get(i);
                                model = new VideoShowModel();
                                model.setVideoImg(infoEntity.getBigImg());
                                model.setName(infoEntity.getBvname());
                                model.setDescription(infoEntity.getSummary());
                                model.setVideoUrl(infoEntity.getBvurl());
                                modelList.add(model);
                            }

                            MerchantVideoShowAdapter adapter = new MerchantVideoShowAdapter(
                                    mContext, modelList);
                            listview.setAdapter(adapter);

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
                        // Skipped when unbind has already nulled the views.
                        if (listview!=null&&rl_gif!=null)
                    	{
                    		listview.setVisibility(View.VISIBLE);
                        	rl_gif.setVisibility(View.GONE);
                    	}
                    }
                });
    }

    @Override
    public void onDestroyView()
    {
        // Unbinds before the superclass call; the fields go null, so responses that arrive later
        // leave the views alone.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

}
