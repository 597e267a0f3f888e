/*
 * Shows a fixed expandable list of option groups under a styled title bar, with every group kept
 * open. A button toasts the shared static list. onCreate sets the layout, binds views and
 * resources, styles the title bar, builds the group names and their children, then hands both to
 * DIYAdapter. Group clicks are consumed, so the list never changes shape.
 */
package com.solsalio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.adapter.DIYAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 组装页面
 */
public class DIYActivity extends AbActivity{
    @Bind(R.id.elistview)
    ExpandableListView elistview;
    /**
     * Holds the group titles in display order; it is null until initData runs.
     */
    private List<String> parent = null;
    /**
     * Maps each group title to its children. All four keys point at one list object, so a change
     * to one group's children shows under every group.
     */
    private Map<String, List<String>> map = null;
    @BindColor(R.color.common_light_green)
    int bgColor;
    @BindDimen(R.dimen.titlebar_height)
    int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size)
    int titlebar_font_size;
    @BindString(R.string.div)
    String div;
    /**
     * Static, so its contents outlive this activity and are shared by every instance. The button
     * shows it through List.toString, for example "[a, b]".
     */
    public static List<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_div);
        ButterKnife.bind(this);
        init();
        // Must run before the adapter is built, because map and parent are null until then.
        initData();
        DIYAdapter adapter = new DIYAdapter(DIYActivity.this, map, parent);
        elistview.setAdapter(adapter);
        // Passing null removes the expand and collapse arrow, which suits groups that cannot
        // close.
        elistview.setGroupIndicator(null);
        // keep every group expanded and ignore group clicks
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elistview.expandGroup(i);
        }
        elistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so the list never collapses the group.
                return true;
            }
        });

        // The button is not bound by ButterKnife and is looked up directly, so the layout must
        // hold a Button with id bt.
        Button bt = (Button) findViewById(R.id.bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DIYActivity.this,list.toString(),Toast.LENGTH_SHORT).show();
            }
        });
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

    private void initData() {
        parent = new ArrayList<String>();
        parent.add("美食");
        parent.add("娱乐");
        parent.add("住宿");
        parent.add("区域");
        map = new HashMap<String, List<String>>();
        List<String> child = new ArrayList<String>();
        // The repeated first item stays a separate child, so each group shows eight rows.
        child.add("野味");
        child.add("钓鱼");
        child.add("野味");
        child.add("捞鱼");
        child.add("嗯嗯");
        child.add("嗷嗷");
        child.add("消息");
        child.add("痴痴");
        map.put("美食", child);
        map.put("娱乐", child);
        map.put("住宿", child);
        map.put("区域", child);

    }

    private void init() {
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(div);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        // The left title bar view closes the page.
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
