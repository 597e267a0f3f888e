/*
 * Shows a pull-to-refresh, load-more list of ListEntity items, each holding a message and an image
 * path, with a swipe-out delete button on each row. onCreate fills 15 entries, binds them through
 * ListAdapter, enables both gestures, registers this activity as the XListView listener and
 * restores the last refresh time. XListView calls onRefresh and onLoadMore; each posts a runnable
 * on mHandler that rebuilds or extends the list and then calls onLoad. onLoad stops both
 * indicators and stores the current time under the "time" key, which onCreate reads back.
 */
package com.example.afinal4listview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;

public class MainActivity extends FinalActivity implements XListView.IXListViewListener {
	
	private ListAdapter listAdapter;//创建适配器

	/**
	 * Shared by all callbacks: onRefresh replaces it with a fresh list of 15 entries, and
	 * onLoadMore appends to whichever list is current.
	 */
	private List<ListEntity> list = new ArrayList<ListEntity>();//创建一个List集合：显示List里面的ListEntity实体对象所指内容

	Context ctx = this;

	/**
	 * Created in onCreate on the main thread, so the runnables posted to it run on the UI thread,
	 * where changing xList is allowed.
	 */
	private Handler mHandler;
    XListView xList = null;//创建一个XListView对象
    
    SharedPreferences userMessage;//创建一个SharedPreferences对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		xList = (XListView) this.findViewById(R.id.list);//获取在activity_main中自定义属性的Xlistview
		for (int i = 0; i < 15 ; i++) {    //创建15条数据
			ListEntity l = new ListEntity();
			l.setMessage("信息条目" + i);
			l.setImg_path("http://g.hiphotos.baidu.com/album/w%3D2048/sign=cfa3338bd043ad4ba62e41c0b63a5baf/4bed2e738bd4b31c91915a9586d6277f9e2ff86b.jpg");
			list.add(l);
		}
		listAdapter = new ListAdapter(this, list);
		xList.setAdapter(listAdapter);
		xList.setPullLoadEnable(true);// 设置滑动到底部，自动获取新的List
		xList.setPullRefreshEnable(true);
		// Without this, XListView has no one to call, and onRefresh and onLoadMore here never run.
		xList.setXListViewListener(this);
		mHandler = new Handler();

		// The key "time" here must match the one written in onLoad.
		userMessage = ctx.getSharedPreferences("shuaxin", Context.MODE_PRIVATE);
		// The empty default means no refresh has been recorded yet, so the header keeps its own
		// time text.
		if (userMessage.getString("time", "").length() > 0) {
			xList.setRefreshTime(userMessage.getString("time", ""));
		}

		SwipeMenuCreator creator = new SwipeMenuCreator() {
           //滑动菜单创建
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getBaseContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(180);
				deleteItem.setTitle("删除");
				deleteItem.setTitleColor(Color.WHITE);
				deleteItem.setTitleSize(18);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		xList.setMenuCreator(creator);

		// onMenuItemClick(int position, SwipeMenu menu, int index)
		// position:哪个Item被触发了
		// menu:是哪个滑动菜单呗触发了
		// index:哪个item被触发了
		xList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu,int index) {
				return false;
			}
		});

		
	}

	/**
	 * 加载完毕后，停止刷新显示的时间
	 * */
	private void onLoad() {
		xList.stopRefresh();
		xList.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
		String date = sdf.format(new Date());

		// The header gets the previously stored time before the new one is saved, so it shows when
		// the last load finished, not this one.
		if (userMessage.getString("time", "").length() > 0) {
			xList.setRefreshTime(userMessage.getString("time", ""));
		}

		// 先得到一个SharedPreferences.Editor对象
		SharedPreferences.Editor editor = userMessage.edit();

		// 添加值
		editor.putString("time", date);

		// 一定要去提交,不然就不会保存
		editor.commit();

	}

	@Override
	public void onRefresh() {
		
		// Waits 2000 ms before rebuilding the list.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A new list and a new adapter are made together, so the list field stays the one
				// the current adapter was built over.
				list = new ArrayList<ListEntity>();
				
				for (int i = 0; i < 15; i++) {
					ListEntity l = new ListEntity();
					l.setMessage("信息条目" + i);
					l.setImg_path("http://g.hiphotos.baidu.com/album/w%3D2048/sign=cfa3338bd043ad4ba62e41c0b63a5baf/4bed2e738bd4b31c91915a9586d6277f9e2ff86b.jpg");
					list.add(l);
				}
				listAdapter = new ListAdapter(MainActivity.this, list);
				xList.setAdapter(listAdapter);
				onLoad();
			}
		}, 2000);
		
	}

	@Override
	public void onLoadMore() {
		
		// A zero delay still defers the work to a later pass of the main message queue, after this
		// callback returns.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				// Numbering continues from the current size: with 15 items, this loop adds entries
				// 15 through 29.
				int num = list.size();
				for (int i = num; i < num + 15; i++) {
					ListEntity l = new ListEntity();
					l.setMessage("信息条目" + i);
					Log.v("信息条目" + i, "信息条目" + i);
					l.setImg_path("http://g.hiphotos.baidu.com/album/w%3D2048/sign=cfa3338bd043ad4ba62e41c0b63a5baf/4bed2e738bd4b31c91915a9586d6277f9e2ff86b.jpg");
					list.add(l);
				}
				// Redraws through the existing adapter, which was built over this same list object
				// in onCreate or onRefresh.
				listAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 0);
		
	}
	
}
