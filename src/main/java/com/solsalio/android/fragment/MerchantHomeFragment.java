/*
 * Shows one merchant's details page. onCreateView binds the layout's views and calls initData,
 * which hides the content behind a loading animation. initData builds a JSON request from the
 * merchant id in the hosting activity's intent and, when the app is set to auto-login, the session
 * id of the first stored user, then posts it. onSuccess fills the header, featured product,
 * reviews and call button from the response, and onFinish swaps the loading view for the content.
 * The call icon opens a bottom dialog whose button dials the merchant's phone.
 */
package com.solsalio.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.adapter.RemarkAdapter;
import com.solsalio.android.global.Constant;
import com.solsalio.android.global.MyApplication;
import com.solsalio.android.model.MerchantInfoReqModel;
import com.solsalio.android.model.MerchantInfoResModel;
import com.solsalio.android.model.RemarkModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.model.db.core.DaoSession;
import com.solsalio.android.utils.ToastUtil;
import com.solsalio.android.view.RatingBarView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MerchantHomeFragment extends Fragment{
    /**
     * Bind fields are filled by the generated view binder when onCreateView calls
     * ButterKnife.bind, and stay null before that.
     */
    @Bind(R.id.banner)
    ImageView banner;

    @Bind(R.id.merchantName)
    TextView merchantName;

    @Bind(R.id.score)
    TextView score;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.call)
    ImageView call;

    @Bind(R.id.bp_name)
    TextView bp_name;

    @Bind(R.id.address_merchantName)
    TextView address_merchantName;

    @Bind(R.id.careForYou)
    LinearLayout careForYou;

    @Bind(R.id.normalPrice)
    TextView normalPrice;

    @Bind(R.id.discountPrice)
    TextView discountPrice;

    @Bind(R.id.care_img)
    ImageView care_img;

    @Bind(R.id.saleAmmount)
    TextView saleAmmount;

    /**
     * Animated loading image inside rl_gif; shown while the merchant request is in flight.
     */
    @Bind(R.id.gifLoading)
    GifView gifloading;

    @Bind(R.id.rl_gif)
    RelativeLayout rl_gif;

    @Bind(R.id.summary)
    TextView summary;

    @Bind(R.id.starView)
    RatingBarView starView;

    /**
     * Wrapper for the reviews section; hidden when the response carries no comments.
     */
    @Bind(R.id.remarkList)
    LinearLayout remarkList;

    @Bind(R.id.listview)
    ListView listview;

    @Bind(R.id.mainView)
    ScrollView mainView;

    /**
     * HTTP client for the single merchant request made from initData.
     */
    private AbHttpUtil mAbHttpUtil;
    private Context mContext;
    /**
     * Loads remote images by URL into the banner and the featured product image.
     */
    private FinalBitmap mFinalBitmap;
    /**
     * Review rows built from the latest successful response; model is the last row created.
     */
    private List<RemarkModel> list;
    private RemarkModel model;
    /**
     * view and dialog hold the most recent phone dialog; each showDialog call replaces both.
     */
    private View view;
    private Dialog dialog;
    /**
     * These database objects are created only when the application reports auto-login, and only to
     * read the stored session id.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UserDao userDao;
    private SQLiteDatabase db;
    /**
     * Taken from the intent extra MERCHANTID of the hosting activity; it selects the merchant the
     * request asks for.
     */
    private String merchantId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout root comes back unattached, and the fragment manager adds
        // the returned view to the container.
        View merchanthome = inflater.inflate(R.layout.fragment_merchanthome, null);
        // Binding has to happen before initData, which uses mainView and rl_gif at once.
        ButterKnife.bind(this,merchanthome);
        initData();
        return merchanthome;
    }

    private void initData() {

        // Content stays hidden behind the loading animation until onFinish reverses these two
        // visibilities.
        mainView.setVisibility(View.GONE);
        rl_gif.setVisibility(View.VISIBLE);
        mContext = getActivity();
        mAbHttpUtil = AbHttpUtil.getInstance(mContext);
        mFinalBitmap = FinalBitmap.create(mContext);

        final MerchantInfoReqModel merchantInfoReqModel = new MerchantInfoReqModel();
        merchantInfoReqModel.setReqCode(Constant.MERCHANTHOME);
        // getActivity returns null when the fragment is detached; merchantId then stays as it was.
        if(getActivity() != null) {
            merchantId = getActivity().getIntent().getStringExtra("MERCHANTID");
        }
        MerchantInfoReqModel.ParamEntity param = new MerchantInfoReqModel.ParamEntity();
        // Without a merchant id only a toast appears and no request is sent, so onFinish never
        // runs and the loading view stays in place.
        if(merchantId == null || TextUtils.isEmpty(merchantId)){
            ToastUtil.showShortToast(mContext, "非法状态,请联系客服人员!");
        }else{
            param.setBusinessID(merchantId);

            // The session id is added only for auto-login users; otherwise the request carries
            // just the business id.
            if(((MyApplication)getActivity().getApplication()).getIsAutoLogin())
            {
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "users-db", null);
                db = helper.getWritableDatabase();
                daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                userDao = daoSession.getUserDao();  //拿到UserDao对象
                // This local list shadows the remark field. Only the first stored user is used,
                // and with no rows the session id stays unset.
                List<User> list = userDao.queryBuilder().list();
                // The helper is closed right after the query has returned its rows.
                helper.close();
                if(list.size() > 0)
                {
                    User user = list.get(0);
                    String sessionId = user.getSessionId();
                    param.setSessionID(sessionId);
                }
            }

            merchantInfoReqModel.setParam(param);

            // The whole request model is serialised to JSON and sent as the single form field
            // APPDATA to the base URL.
            Gson reqGson = new Gson();
            final String json = reqGson.toJson(merchantInfoReqModel);
            AbRequestParams params = new AbRequestParams();
            params.put("APPDATA", json);
            mAbHttpUtil.post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                public void onSuccess(int statusCode, String jsonStr) {
                    super.onSuccess(statusCode, jsonStr);
                    Gson resgson = new Gson();
                    MerchantInfoResModel merchantInfoResModel = resgson.fromJson(jsonStr, MerchantInfoResModel.class);
                    // Only status 1 fills the views; any other status leaves the layout's
                    // defaults, which onFinish still reveals.
                    int status = merchantInfoResModel.getStatus();
                    if(status == 1)
                    {
                        final MerchantInfoResModel.InfoEntity info = merchantInfoResModel.getInfo();
                        MerchantInfoResModel.InfoEntity.ContentEntity contentEntity = info.getContent();

                        //设置banner图片
                        mFinalBitmap.display(banner,contentEntity.getAvatar());

                        //设置商家名称
                        merchantName.setText(contentEntity.getBusinessName());

                        //设置商家的评分
                        // The star count is the first character of the evaluation string, and it
                        // is only set when the string has at least two characters. For example,
                        // "4.5" gives 4 stars. A one-character value such as "5" leaves the stars
                        // unset but is still shown as text. A non-digit first character makes
                        // Integer.valueOf throw.
                        if(contentEntity.getEvaluation().length() > 1) {
                            starView.setStar(Integer.valueOf(contentEntity.getEvaluation().substring(0, 1)));
                        }
                        // The full evaluation string is shown as text whatever its length.
                        score.setText(contentEntity.getEvaluation());



                        //设置地址
                        address_merchantName.setText(contentEntity.getBusinessName());

                        //设置商家地址
                        address.setText(contentEntity.getAddress());

                        //设置商家摘要
                        summary.setText(contentEntity.getSummary());

                        //设置心选
                        MerchantInfoResModel.InfoEntity.SeledProductEntity seledProduct = info.getSeledProduct();
                        // The featured product block appears only when the product exists and has
                        // a non-empty image URL.
                        if(info.getSeledProduct() != null && !TextUtils.isEmpty(seledProduct.getAvatar())) {
                            careForYou.setVisibility(View.VISIBLE);
                            mFinalBitmap.display(care_img,seledProduct.getAvatar());
                            // setFlags replaces all paint flags with these two, striking through
                            // the normal price beside the team price.
                            normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            normalPrice.setText(seledProduct.getNormalPrice());
                            discountPrice.setText(seledProduct.getTeamPrice());
                            saleAmmount.setText(seledProduct.getSalesVolume());
                        }else{
                            careForYou.setVisibility(View.GONE);
                        }


                        //点评列表
                        List<MerchantInfoResModel.InfoEntity.CommentEntity> comment = info.getComment();
                        // Each comment becomes one RemarkModel in a fresh list and adapter; for
                        // example, three comments give three rows.
                        if(comment.size() > 0) {
                            remarkList.setVisibility(View.VISIBLE);
                            list = new ArrayList<RemarkModel>();
                            for (int i=0;i<comment.size();i++)
                            {
                                model = new RemarkModel();
                                model.setDate(comment.get(i).getPostTime());
                                model.setImageUrl(comment.get(i).getAvatar());
                                model.setNickName(comment.get(i).getUserName());
                                model.setRemark(comment.get(i).getSummary());
                                // The formatted evaluation is the score text, and the raw
                                // evaluation is passed as the star count.
                                model.setRemarkScore(comment.get(i).getFormat_evaluation());
                                model.setRemarkStarCount(comment.get(i).getEvaluation());
                                list.add(model);
                            }

                            RemarkAdapter adapter = new RemarkAdapter(list,mContext);
                            listview.setAdapter(adapter);
                        }else{
                            remarkList.setVisibility(View.GONE);
                        }

                        // The listener is attached only after a successful load, so before that
                        // the call icon does nothing; it reads the phone from the captured info.
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(info.getContent().getPhone());
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, String content,Throwable error) {
                    super.onFailure(statusCode, content,error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The views may already have been cleared by the binder's unbind when the
                    // response arrives late.
                    if(mainView != null && rl_gif != null){
                        mainView.setVisibility(View.VISIBLE);
                        rl_gif.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Builds and shows a new dialog on each call, with the given phone as the text of its button.
     */
    private void showDialog(String phone ) {
        view = View.inflate(mContext,
                R.layout.phone_choose_dialog, null);
        dialog = new Dialog(mContext,R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).setText(phone);
        ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the button text. ACTION_CALL dials directly, which
                // Android allows only with the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((Button) ButterKnife.findById(dialog, R.id.phoneNumber)).getText().toString()));
                startActivity(intent);
            }
        });
        // Cancel closes the dialog if it is still showing.
        ButterKnife.findById(dialog, R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x, y坐标设置窗口需要显示的位置
        wl.x = 0; // x小于0左移，大于0右移
        // y is set to the display height in pixels of the hosting activity's default display, so
        // mContext must be an Activity, as getActivity supplies.
        wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        // A touch outside the dialog also dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
