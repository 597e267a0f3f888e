/*
 * Shows a list of voucher entries. onCreate inflates the layout, binds views and resources, then
 * init styles the title bar, and initData fills the list. initData builds one VoucherModel per
 * index from three parallel arrays held in fields and hands the list to a VoucherAdapter on the
 * bound ListView. Nothing is loaded from storage or the network.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.solsalio.android.adapter.VoucherAdapter;
import com.solsalio.android.model.VoucherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的餐券列表
 *
 */
public class MyVoucherActivity extends AbActivity {

    private VoucherModel model;
    private List<VoucherModel> list;
    /**
     * serialNumber, description and date are read together by index, so entry i of each belongs to
     * the same voucher. All three must hold at least three entries for the fixed loop in initData.
     */
    private String[] serialNumber = new String[]{"123456789","987654321","00000000"};
    private String[] description = new String[]{"仅提莫便当可使用","仅爱奇艺可使用","仅汤山一号温泉可使用"};
    private String[] date = new String[]{"2015-11-11","2015-11-12","2015-11-13"};
    @Bind(R.id.listview)
    ListView listview;
    private Context mContext;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.myvoucher)
    String myvoucher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setAbContentView(R.layout.activity_myvoucher);
        // Binding comes after setAbContentView so the listview can be found, and before init,
        // which reads the bound title bar resources. If bound later, those ints would still be 0
        // and the title null.
        ButterKnife.bind(this);
        init();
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

    private void init(){
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(myvoucher);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyVoucherActivity.this.finish();
            }
        });
        initData();
    }

    private void initData() {
        list = new ArrayList<VoucherModel>();
        // Three passes give three rows; for i = 1 the model takes serialNumber[1], description[1]
        // and date[1].
        for (int i = 0; i < 3; i++) {
            model = new VoucherModel();
            model.setSerialNumber(serialNumber[i]);
            model.setDescription(description[i]);
            model.setDate(date[i]);
            list.add(model);
        }
        VoucherAdapter adapter = new VoucherAdapter(list, mContext);
        listview.setAdapter(adapter);
    }


}
