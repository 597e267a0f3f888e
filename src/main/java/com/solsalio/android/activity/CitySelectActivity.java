package com.solsalio.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.solsalio.android.R;
import com.solsalio.android.global.MyApplication;
import com.tendcloud.tenddata.TCAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the current city: the located city first, then every city of assets/cities.txt; the search
 * box narrows the list. The pick becomes MyApplication's current city.
 */
public class CitySelectActivity extends AbActivity {

	private final List<String> cities = new ArrayList<String>();
	private String located;

	@Bind(R.id.locate)
	TextView locate;
	@Bind(R.id.list_view)
	ListView all;
	@Bind(R.id.search_result)
	ListView found;
	@Bind(R.id.ll_item)
	LinearLayout listPage;
	@Bind(R.id.tv_noresult)
	TextView noResult;
	@Bind(R.id.sh)
	EditText sh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_cityselect);
		ButterKnife.bind(this);
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText(getString(R.string.changecity));
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("cities.txt"), "UTF-8"));
			for (String line; (line = reader.readLine()) != null; ) {
				if (line.trim().length() > 0) {
					cities.add(line.trim());
				}
			}
			reader.close();
		} catch (IOException e) {
			showToast("城市列表读取失败");
		}

		located = ((MyApplication) getApplication()).getCurrentCity();
		locate.setText(located != null ? located : "正在定位...");
		AdapterView.OnItemClickListener onPick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pick((String) parent.getItemAtPosition(position));
			}
		};
		all.setAdapter(new ArrayAdapter<String>(this, R.layout.item_city, R.id.name, cities));
		all.setOnItemClickListener(onPick);
		found.setOnItemClickListener(onPick);
		sh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString().trim();
				List<String> matches = new ArrayList<String>();
				for (String city : cities) {
					if (city.contains(text)) {
						matches.add(city);
					}
				}
				found.setAdapter(new ArrayAdapter<String>(CitySelectActivity.this, R.layout.item_city, R.id.name, matches));
				listPage.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
				found.setVisibility(text.isEmpty() || matches.isEmpty() ? View.GONE : View.VISIBLE);
				noResult.setVisibility(!text.isEmpty() && matches.isEmpty() ? View.VISIBLE : View.GONE);
			}
		});
	}

	@OnClick({R.id.locate})
	public void onClick(View view) {
		if (located != null) {
			pick(located);
		}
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

	/** The picked city becomes the current one, kept over later location fixes. */
	private void pick(String city) {
		MyApplication app = (MyApplication) getApplication();
		app.setCurrentCity(city);
		app.setIsCityLocationChange(true);
		finish();
	}
}
