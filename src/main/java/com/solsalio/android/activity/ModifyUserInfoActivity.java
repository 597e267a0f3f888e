/*
 * Lets the user retype one profile field and returns it to the caller. The FIELD extra picks the
 * layout and the title, and the VALUE extra fills the input. The 确定 view in the title bar returns
 * RESULT_OK with the same FIELD and the edited text, and the back view closes without a result.
 * The delete icon empties the input.
 */
package com.solsalio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.solsalio.android.R;
import com.tendcloud.tenddata.TCAgent;

/**
 * Text input of one profile field (extra FIELD: userName, eMail, realName or contactAddress, and
 * its VALUE); 确定 hands the new value back to PersonInfoActivity.
 */
public class ModifyUserInfoActivity extends AbActivity {

	public static final String FIELD = "FIELD";
	public static final String VALUE = "VALUE";

	@Bind(R.id.et_inputtext)
	EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Final so that the confirm listener can send back the same field name it was opened with.
		final String field = getIntent().getStringExtra(FIELD);
		String title;
		if ("eMail".equals(field)) {
			setAbContentView(R.layout.activity_modifyemail);
			title = getString(R.string.email);
		} else if ("realName".equals(field)) {
			setAbContentView(R.layout.activity_modifyrealname);
			title = getString(R.string.modifyRealName);
		} else {
			setAbContentView(R.layout.activity_modifynickname);
			title = "userName".equals(field) ? getString(R.string.modifyNickName) : "联系地址";
		}
		// Must come after setAbContentView, because binding looks up R.id.et_inputtext in the
		// layout that call has just inflated.
		ButterKnife.bind(this);
		// A missing VALUE extra leaves the box empty, since TextView treats null text as empty.
		input.setText(getIntent().getStringExtra(VALUE));

		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText(title);
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		// Finishing without setResult gives the caller RESULT_CANCELED, which PersonInfoActivity
		// ignores.
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View rightView = View.inflate(this, R.layout.titlebar_right_textview_layout, null);
		((TextView) rightView.findViewById(R.id.right_view_text)).setText(R.string.confirm);
		rightView.findViewById(R.id.righttext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Echoing FIELD lets the caller choose which profile setter the text goes to,
				// without keeping its own state.
				setResult(RESULT_OK, new Intent().putExtra(FIELD, field).putExtra(VALUE, input.getText().toString()));
				finish();
			}
		});
		abTitleBar.addRightView(rightView);
	}

	@OnClick({R.id.icon_delete})
	public void onClick(View view) {
		// Clears only the box; nothing is sent until the confirm view is pressed.
		input.setText("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the TCAgent.onPause call below on every visit.
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
}
