/*
 * Lists the liangpiao entries passed in the "LIANGPIAOLIST" intent extra. init styles the title
 * bar. initData then turns each entry's end time, price and id into a LiangpiaoModel and shows
 * them through a LiangpiaoAdapter. A public static Handler lets other code close this screen by
 * sending it a message. onResume and onPause report to TCAgent.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.LiangpiaoAdapter;
import com.solsalio.android.model.LiangpiaoModel;
import com.solsalio.android.model.ViewOrderReadyToPayResModel;

import java.util.ArrayList;
import java.util.List;

public class UsableLiangpiaoActivity extends AbActivity {

    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @Bind(R.id.listview) ListView listview;
    @BindString(R.string.myliangpiao) String myliangpiao;

    /**
     * init reassigns this, so it points to the handler of the most recently initialized instance.
     * Any message sent to it finishes that activity.
     */
    public static Handler handle;
    private List<LiangpiaoModel> list;
    /**
     * Holds each new model only while it is filled; the list keeps the models.
     */
    private LiangpiaoModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_usableliangpiao);
        ButterKnife.bind(this);
        init();
    }

    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void initData() {
        // The extra is read as a serialized list and cast without a check. If it is missing, the
        // result is null and the list view gets no adapter.
        List<ViewOrderReadyToPayResModel.InfoEntity.MyLiangpiaoEntity> myLiangpiaoList = (List<ViewOrderReadyToPayResModel.InfoEntity.MyLiangpiaoEntity>) getIntent().getSerializableExtra("LIANGPIAOLIST");
        if (myLiangpiaoList != null) {
            list = new ArrayList<LiangpiaoModel>();
            for (int i = 0; i < myLiangpiaoList.size(); i++) {
                model = new LiangpiaoModel();
                model.setDate(myLiangpiaoList.get(i).getEndTime());
                // The price is stored as text through String.valueOf, whatever its source type.
                model.setPrice(String.valueOf(myLiangpiaoList.get(i).getPrice()));
                model.setmId(myLiangpiaoList.get(i).getMlID());
                list.add(model);
            }
            // Rows follow the order of the entries in the extra.
            LiangpiaoAdapter myLiangpiaoAdapter = new LiangpiaoAdapter(UsableLiangpiaoActivity.this, list);
            listview.setAdapter(myLiangpiaoAdapter);
        }
    }

    private void init() {
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(myliangpiao);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        // Created after the list is shown. The callback ignores the message's contents and always
        // finishes the activity.
        handle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                finish();
                return false;
            }
        });
    }
}
