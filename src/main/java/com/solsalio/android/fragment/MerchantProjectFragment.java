/*
 * Shows a merchant's products as two linked columns: product categories on the left and a
 * sectioned list of all products on the right. initData reads the merchant id from the hosting
 * activity's intent and the session id from the first stored user, then posts a JSON request. A
 * status-1 response becomes two parallel lists, one name model and one product section per
 * category, so index i means the same category in both. Tapping a category scrolls the right list
 * to that section, and scrolling the right list moves the left highlight through setLeft, gated by
 * the isScroll toggle. The clear button posts a clear request for the merchant, and the cart
 * button opens ShopingCartActivity.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.activity.ShopingCartActivity;
import com.solsalio.android.adapter.MerchantProjectLeftAdapter;
import com.solsalio.android.adapter.MerchantProjectRightAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.MerchantProductReqModel;
import com.solsalio.android.model.MerchantProductResModel;
import com.solsalio.android.model.MerchantProjectDetailModel;
import com.solsalio.android.model.MerchantProjectModel;
import com.solsalio.android.model.ProjectNameModel;
import com.solsalio.android.model.ShopCartMerchantProjectClear;
import com.solsalio.android.model.ShopCartMerchantProjectClearResModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;
import com.solsalio.android.widget.listview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家项目
 * 
 */
public class MerchantProjectFragment extends Fragment
{

    /**
     * Left column: one row per product category, highlighted through the typeFlag of its
     * ProjectNameModel.
     */
    @Bind(R.id.left_listview)
    ListView                                leftListview;

    /**
     * Right column: the products of every category in one list, with a header row before each
     * category section.
     */
    @Bind(R.id.pinnedListView)
    PinnedHeaderListView                    rightListview;

    /**
     * Tapping it posts the SHOPCARTMERCHANTPROJECTCLEAR request for the current merchant and
     * session.
     */
    @Bind(R.id.clear)
    RelativeLayout                          clear;
    //商家ID 
    private String                          merchantId;

    /**
     * Rebuilt from each successful response; setLeft redraws it after changing the flags in
     * pNameList.
     */
    private MerchantProjectLeftAdapter      leftAdapter;

    private MerchantProjectRightAdapter     rightAdapter;

    /**
     * Scratch holder reused in the response loop; after the loop it refers to the last category's
     * model.
     */
    private ProjectNameModel                pNameModel;

    /**
     * Rebuilt for each category, and each MerchantProjectModel keeps its own list, so after the
     * loop this field points at the last category's products.
     */
    private List<MerchantProjectDetailModel> detailList;

    /**
     * Category names in response order. Index i matches section i of merchantProjectModel and row
     * i of leftListview.
     */
    private List<ProjectNameModel>          pNameList;

    /**
     * One section per category, in the same order as pNameList; it backs rightAdapter.
     */
    private List<MerchantProjectModel>      merchantProjectModel;

    /**
     * Toggle that lets the right list's onScroll move the left highlight only on every second
     * callback. Left-list scroll events and item clicks reset it to false.
     */
    private boolean                         isScroll       = false;

    /**
     * Root view kept across onDestroyView, so a re-created view reuses the same inflated layout.
     */
    private View                            merchantProject;

    /**
     * Loading container: initData shows it and hides mainView until the request finishes.
     */
    @Bind(R.id.rl_gif)
    RelativeLayout                          rl_gif;
    @Bind(R.id.gifLoading)
    GifView                                 gifloading;
    /**
     * Opens ShopingCartActivity through onClick.
     */
    @Bind(R.id.gotoShopingCart)
    RelativeLayout                          gotoShopingCart;
    //联网用
    private AbHttpUtil                      mAbHttpUtil;
    /**
     * Set to the hosting activity in initData and reused by the click handlers, which cast it to
     * Activity for the transition animation.
     */
    private Context                         mContext;
    /**
     * Holds both lists; hidden while data loads.
     */
    @Bind(R.id.mainView)
    LinearLayout                            mainView;

    //查Sesstionid用
    private DaoMaster                       daoMaster;
    private DaoSession                      daoSession;
    private SQLiteDatabase                  db;
    private UserDao                         userDao;

    /**
     * Taken from the first stored User in initData and reused by the clear request; it stays null
     * if no user row has ever been found.
     */
    private String                          sessionId;

    /**
     * The inflated view is cached in merchantProject and the same instance is returned on later
     * calls. ButterKnife binds it on every call, as onDestroyView unbinds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflation happens only the first time, with a null parent, so no container layout params
        // are applied to the root.
        if (merchantProject == null)
        {
            merchantProject = View.inflate(getActivity(),
                    R.layout.fragment_merchant_project, null);
        }
        ButterKnife.bind(this, merchantProject);
        return merchantProject;
    }

    /**
     * The fragment loads data both here, when it becomes visible with its view made, and in
     * onResume. A single appearance can therefore send two identical requests.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // mainView is non-null only while the view is bound. The hint can arrive before
        // onCreateView or after onDestroyView, and initData would then dereference null views.
        if (isVisibleToUser && mainView != null)
        {
            // fragment可见时加载数据
            initData();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // By onResume the view is bound, so initData can touch mainView and rl_gif directly.
        initData();
    }

    /**
     * Shows the loader, builds the product request from the intent's merchant id and the stored
     * session id, and posts it. The response callbacks build both adapters and wire the two lists
     * together; each call makes fresh lists and adapters, so a repeated call replaces the earlier
     * data.
     */
    private void initData()
    {
        mainView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        // Refreshed on every call; the click handlers later use mContext and mAbHttpUtil, so they
        // rely on initData having run at least once.
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);

        // 获取商家商品详细
        //请求实体类
        MerchantProductReqModel merchantProductReqModel = new MerchantProductReqModel();
        merchantProductReqModel.setReqCode(Constant.MERCHANTPRODUCTDETAIL);
        MerchantProductReqModel.ParamEntity param = new MerchantProductReqModel.ParamEntity();
        // When the fragment is detached, merchantId keeps the value from an earlier call.
        if (getActivity() != null)
        {
            merchantId = getActivity().getIntent().getStringExtra("MERCHANTID");
        }
        param.setBusinessID(merchantId);
        // 查Sessionid
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext,
                "users-db", null);

        // The DAO objects are kept in fields but are only usable until helper.close below ends
        // this database handle.
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
        // Loads every User row, though only the first one is read.
        List<User> list = userDao.queryBuilder().list();
        helper.close();
        // With no stored user the request goes out without a session id, and the sessionId field
        // keeps whatever an earlier call found.
        if (list.size() > 0)
        {
            User user = list.get(0);
            sessionId = user.getSessionId();
            param.setSessionID(sessionId);
        }

        merchantProductReqModel.setParam(param);

        AbRequestParams params = new AbRequestParams();

        Gson reqGson = new Gson();
        String json = reqGson.toJson(merchantProductReqModel);
        // The server takes the whole request as one JSON string in the APPDATA form field.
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

                        Gson resGson = new Gson();
                        MerchantProductResModel merchantProductResModel = resGson
                                .fromJson(content, MerchantProductResModel.class);
                        // Only status 1 is handled. Any other status leaves the lists and adapters
                        // as they were, while onFinish still swaps the loader for mainView.
                        if (merchantProductResModel.getStatus() == 1)
                        {
                            List<MerchantProductResModel.InfoEntity> infoEntity = merchantProductResModel
                                    .getInfo();
                            // Fresh lists each time, so adapters from an earlier response keep
                            // their own data and are not changed here.
                            pNameList = new ArrayList<ProjectNameModel>();

                            merchantProjectModel = new ArrayList<MerchantProjectModel>();

                            if (infoEntity != null && infoEntity.size() > 0)
                            {
                                // Example: info [Hair with 2 products, Nails with 3] yields
                                // pNameList [Hair (flag true), Nails (false)] and
                                // merchantProjectModel [Hair with 2 details, Nails with 3
                                // details].
                                for (int i = 0; i < infoEntity.size(); i++)
                                {
                                    pNameModel = new ProjectNameModel();
                                    pNameModel
                                            .setName(infoEntity.get(i).getTypeName());
                                    // The first category starts highlighted, matching the right
                                    // list, which opens at its first section.
                                    if (i == 0)
                                    {
                                        pNameModel.setTypeFlag(true);
                                    }
                                    else
                                    {
                                        pNameModel.setTypeFlag(false);
                                    }
                                    pNameList.add(pNameModel);

                                    List<MerchantProductResModel.InfoEntity.ProductListEntity> productList = infoEntity
                                            .get(i).getProductList();

                                    MerchantProjectModel model = new MerchantProjectModel();
                                    detailList = new ArrayList<MerchantProjectDetailModel>();

                                    for (int j = 0; j < productList.size(); j++)
                                    {
                                        MerchantProjectDetailModel detailModel = new MerchantProjectDetailModel();
                                        detailModel.setId(productList.get(j)
                                                .getBpID());
                                        // The product number is stored as text in the account
                                        // field.
                                        detailModel.setAccount(String
                                                .valueOf(productList.get(j)
                                                        .getBpNumber()));
                                        detailModel.setImgUrl(productList
                                                .get(j).getAvatar());
                                        detailModel.setName(productList
                                                .get(j).getBpTitle());
                                        detailModel.setOriginalPrice(productList
                                                .get(j).getNormalPrice());
                                        detailModel.setPrice(productList.get(j)
                                                .getTeamPrice());
                                        detailList.add(detailModel);
                                    }

                                    model.setList(detailList);
                                    model.setProjectName(infoEntity.get(i)
                                            .getTypeName());
                                    merchantProjectModel.add(model);

                                }
                            }

                            // The adapters are built before the view check, so even a late
                            // response replaces these fields.
                            leftAdapter = new MerchantProjectLeftAdapter(
                                    mContext, pNameList);

                            rightAdapter = new MerchantProjectRightAdapter(
                                    mContext, merchantProjectModel);

                            // If the views are already unbound when the response arrives, the stale
                            // response is dropped.
                            if (leftListview == null)
                            {
                                return;
                            }
                            else
                            {

                                leftListview.setAdapter(leftAdapter);
                                leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                {
                                    @Override
                                    public void onItemClick(
                                            AdapterView<?> parent, View view,
                                            int position, long id)
                                    {
                                        // Reset so that scroll events caused by setSelection below
                                        // do not move the highlight at once: the first right-list
                                        // onScroll only flips the flag back to true.
                                        isScroll = false;
                                        setLeft(position);
                                        // Sums the products of every earlier section plus one
                                        // header row each. Example: for position 2 with sections
                                        // of 3 and 4 products, rightSection = (3+1) + (4+1) = 9,
                                        // the header of the third section.
                                        int rightSection = 0;
                                        for (int i = 0; i < position; ++i)
                                        {
                                            rightSection += rightAdapter
                                                    .getCountForSection(i) + 1;
                                        }

                                        // Brings that section's header to the top of the right
                                        // list.
                                        rightListview
                                                .setSelection(rightSection);
                                    }
                                });
                                leftListview
                                        .setOnScrollListener(new AbsListView.OnScrollListener()
                                        {
                                            @Override
                                            public void onScrollStateChanged(
                                                    AbsListView view,
                                                    int scrollState)
                                            {
                                                // Any left-list scroll event rearms the skip, so the
                                                // right list's next onScroll leaves the highlight
                                                // alone.
                                                isScroll = false;
                                            }

                                            @Override
                                            public void onScroll(
                                                    AbsListView view,
                                                    int firstVisibleItem,
                                                    int visibleItemCount,
                                                    int totalItemCount)
                                            {
                                                isScroll = false;
                                            }
                                        });

                                rightListview.setAdapter(rightAdapter);
                                rightListview
                                        .setOnScrollListener(new AbsListView.OnScrollListener()
                                        {
                                            @Override
                                            public void onScrollStateChanged(
                                                    AbsListView view,
                                                    int scrollState)
                                            {
                                            }

                                            @Override
                                            public void onScroll(
                                                    AbsListView view,
                                                    int firstVisibleItem,
                                                    int visibleItemCount,
                                                    int totalItemCount)
                                            {
                                                // A true flag applies the highlight and clears
                                                // itself, and a false flag only sets it. So, with no
                                                // left-list events in between, every second callback
                                                // updates the left column.
                                                if (isScroll)
                                                {
                                                    // getSectionForPosition maps the flat row index,
                                                    // headers included, to a section index, which is
                                                    // also the category's index in pNameList.
                                                    setLeft(rightAdapter
                                                            .getSectionForPosition(firstVisibleItem));
                                                    isScroll = false;
                                                }
                                                else
                                                {
                                                    isScroll = true;
                                                }
                                            }
                                        });

                            }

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
                        // The view may have been unbound before the request ended, and the swap
                        // back is skipped then.
                        if (mainView != null && rl_gif != null)
                        {
                            mainView.setVisibility(View.VISIBLE);
                            rl_gif.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound fields; merchantProject itself is kept and rebound in the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Marks only the row at position as selected, clears the rest and redraws the left list; an
     * out-of-range position clears every flag. It needs pNameList and leftAdapter from a
     * successful response, and that holds because only listeners installed by that response call
     * it.
     */
    public void setLeft(int position)
    {
        for (int i = 0; i < pNameList.size(); i++)
        {
            if (i == position)
            {
                pNameList.get(i).setTypeFlag(true);
            }
            else
            {
                pNameList.get(i).setTypeFlag(false);
            }
        }
        leftAdapter.notifyDataSetChanged();

    }

    @OnClick({ R.id.clear, R.id.gotoShopingCart })
    public void onClick(View view)
    {
        // Both buttons reach this method through the bound click listeners and are told apart by
        // id.
        switch (view.getId())
        {
            case R.id.clear:
                // 清空项目
                ShopCartMerchantProjectClear shopCartMerchantProjectClear = new ShopCartMerchantProjectClear();
                shopCartMerchantProjectClear
                        .setReqCode(Constant.SHOPCARTMERCHANTPROJECTCLEAR);
                ShopCartMerchantProjectClear.ParamEntity param = new ShopCartMerchantProjectClear.ParamEntity();
                // Uses the merchantId and sessionId left by the last initData; the product lists
                // are not reloaded after clearing.
                param.setBusinessID(merchantId);
                param.setSessionID(sessionId);
                shopCartMerchantProjectClear.setParam(param);
                Gson reqGson = new Gson();
                String json = reqGson.toJson(shopCartMerchantProjectClear);
                AbRequestParams params = new AbRequestParams();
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
                                Gson resGson = new Gson();
                                ShopCartMerchantProjectClearResModel shopCartMerchantProjectClearResModel = resGson
                                        .fromJson(content,
                                                ShopCartMerchantProjectClearResModel.class);
                                // Both outcomes show the server's msg as a short toast.
                                if (shopCartMerchantProjectClearResModel
                                        .getStatus() == 1)
                                {
                                    ToastUtil.showShortToast(mContext,
                                            shopCartMerchantProjectClearResModel
                                                    .getMsg());
                                }
                                else
                                {
                                    ToastUtil.showShortToast(mContext,
                                            shopCartMerchantProjectClearResModel
                                                    .getMsg());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode,
                                    String content, Throwable error)
                            {
                                super.onFailure(statusCode, content, error);
                            }

                            @Override
                            public void onFinish()
                            {
                                super.onFinish();
                            }
                        });
                break;
            // The cast holds because mContext is the hosting activity set in initData; after
            // starting the activity this case falls through to default, which only breaks.
            case R.id.gotoShopingCart:
                // 进入购物车
                startActivity(new Intent(mContext, ShopingCartActivity.class));
                ((Activity) mContext).overridePendingTransition(
                        R.anim.activity_global_open_enter,
                        R.anim.activity_global_open_exit);
            default:
                break;
        }

    }
}
