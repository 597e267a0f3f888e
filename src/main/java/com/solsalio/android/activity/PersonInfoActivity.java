/*
 * Drives the profile screen against the first stored user row. onResume re-reads that row into the
 * views, and closes the screen when none exists. Text fields are edited in ModifyUserInfoActivity
 * and come back through onActivityResult. Gender, birthday and head-image changes are gathered
 * here. Every change becomes a JSON request posted to the server, and a success copies the
 * returned profile into the row and redraws. The user field, the userDao and the dialog field are
 * shared by these steps, so onResume must have set user before any click.
 */
package com.solsalio.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.titlebar.AbTitleBar;
import com.google.gson.Gson;
import com.solsalio.android.R;
import com.solsalio.android.global.Constant;
import com.solsalio.android.model.EditUserInfoReqModel;
import com.solsalio.android.model.EditUserInfoResModel;
import com.solsalio.android.model.ModifyUserHeadImageReqModel;
import com.solsalio.android.model.db.User;
import com.solsalio.android.model.db.UserDao;
import com.solsalio.android.model.db.core.DaoMaster;
import com.solsalio.android.view.CircleImageView;
import com.solsalio.android.view.TimePicker;
import com.tendcloud.tenddata.TCAgent;

import net.tsz.afinal.FinalBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 个人资料: shows the stored user's profile, edits it on the server and in users-db, opens the
 * phone number and password screens, and logs out.
 */
public class PersonInfoActivity extends AbActivity {

	/**
	 * Request codes passed to startActivityForResult; onActivityResult treats every code other
	 * than REQUEST_EDIT as an image pick.
	 */
	private static final int REQUEST_EDIT = 1;
	private static final int REQUEST_CAMERA = 2;
	private static final int REQUEST_ALBUM = 3;

	private UserDao userDao;
	private User user;
	/**
	 * The open bottom sheet; showDialog replaces it each time, and the choice handlers in onClick
	 * dismiss it.
	 */
	private Dialog dialog;

	@Bind(R.id.imageview_head)
	CircleImageView imageview_head;
	@Bind(R.id.tv_nickname)
	TextView tv_nickname;
	@Bind(R.id.tv_email)
	TextView tv_email;
	@Bind(R.id.tv_realName)
	TextView tv_realName;
	@Bind(R.id.tv_gender)
	TextView tv_gender;
	@Bind(R.id.tv_birthday)
	TextView tv_birthday;
	@Bind(R.id.tv_contactAddress)
	TextView tv_contactAddress;
	@Bind(R.id.tv_phoneNumber)
	TextView tv_phoneNumber;
	@Bind(R.id.ll_datePicker)
	LinearLayout ll_datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_personinfo);
		ButterKnife.bind(this);
		// Opens users-db each time the activity is created; the first row of the user table stands
		// for the logged-in user.
		userDao = new DaoMaster(new DaoMaster.DevOpenHelper(this, "users-db", null).getWritableDatabase())
				.newSession().getUserDao();
		AbTitleBar abTitleBar = getTitleBar();
		abTitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
		abTitleBar.setTitleText(getString(R.string.personinfo));
		abTitleBar.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.titlebar_font_size));
		abTitleBar.setBackgroundColor(getResources().getColor(R.color.common_light_green));
		abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
		abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		// Re-reading on every resume shows changes made by other screens, such as a new phone
		// number, when the user comes back.
		showUser();
	}

	private void showUser() {
		List<User> users = userDao.queryBuilder().list();
		// Only the first row is used; any further rows are ignored.
		user = users.size() > 0 ? users.get(0) : null;
		if (user == null) {
			// With no stored user there is nothing to show or edit, and the click handlers below
			// would dereference null.
			finish();
			return;
		}
		FinalBitmap.create(this).display(imageview_head, user.getHeadImage());
		tv_nickname.setText(user.getNickName());
		tv_email.setText(user.getEmail());
		tv_realName.setText(user.getRealName());
		tv_gender.setText(user.getGender());
		tv_birthday.setText(user.getBirthday());
		tv_contactAddress.setText(user.getContactAddress());
		tv_phoneNumber.setText(user.getPhoneNumber());
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@OnClick({R.id.headImage, R.id.nickName, R.id.email, R.id.realName, R.id.gender, R.id.birthday,
			R.id.contactAddress, R.id.modifyphonenumber, R.id.modifyPwd, R.id.modifyPayPwd, R.id.exitApplication,
			R.id.datePicker_cancel, R.id.datePicker_confirm})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headImage:
			showDialog(R.layout.photo_choose_dialog, new int[]{R.id.takePhoto, R.id.selectFromAlbum});
			break;
		case R.id.nickName:
			// The field names must match the names that ModifyUserInfoActivity and
			// onActivityResult compare against.
			edit("userName", user.getNickName());
			break;
		case R.id.email:
			edit("eMail", user.getEmail());
			break;
		case R.id.realName:
			edit("realName", user.getRealName());
			break;
		case R.id.contactAddress:
			edit("contactAddress", user.getContactAddress());
			break;
		case R.id.gender:
			showDialog(R.layout.gender_choose_dialog, new int[]{R.id.man, R.id.woman, R.id.secret});
			break;
		case R.id.birthday:
			// Birthday is picked in an in-layout wheel panel rather than a dialog, so it only
			// needs to be shown.
			ll_datePicker.setVisibility(View.VISIBLE);
			break;
		case R.id.datePicker_cancel:
			ll_datePicker.setVisibility(View.GONE);
			break;
		case R.id.datePicker_confirm:
			ll_datePicker.setVisibility(View.GONE);
			EditUserInfoReqModel.ParamEntity param = new EditUserInfoReqModel.ParamEntity();
			TimePicker datePicker = (TimePicker) findViewById(R.id.datePicker);
			// Joins the three wheels' shown texts with dashes; for example wheels showing 1990, 05
			// and 03 send "1990-05-03".
			param.setBirthday(datePicker.mWheelYear.getSelectedText() + "-" + datePicker.mWheelMonth.getSelectedText()
					+ "-" + datePicker.mWheelDay.getSelectedText());
			editUserInfo(param);
			break;
		case R.id.man:
		case R.id.woman:
		case R.id.secret:
			dialog.dismiss();
			param = new EditUserInfoReqModel.ParamEntity();
			// The chosen button's own label is sent as the sex value, so changing those labels
			// changes what the server receives.
			param.setSex(((TextView) v).getText().toString());
			editUserInfo(param);
			break;
		case R.id.takePhoto:
			dialog.dismiss();
			// The camera returns a small bitmap in the result's "data" extra, which
			// onActivityResult compresses.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
			break;
		case R.id.selectFromAlbum:
			dialog.dismiss();
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
			break;
		case R.id.modifyphonenumber:
			open(ModifyPhoneNumberActivity.class);
			break;
		case R.id.modifyPwd:
			open(ModifyPasswordActivity.class);
			break;
		case R.id.modifyPayPwd:
			new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.paypasswordsetting),
					getString(R.string.modifypaypassword)}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					// Item 0 sets a pay password; item 1 changes it.
					open(which == 0 ? SetPayPwdActivity.class : ModifPayPwdActivity.class);
				}
			}).show();
			break;
		case R.id.exitApplication:
			// the row stays, so that the Mine tab shows the logged-out state
			user.setSessionId("");
			userDao.update(user);
			showToast("已退出登录");
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens a screen with no result expected; onResume picks up whatever it changed.
	 */
	private void open(Class<?> screen) {
		startActivity(new Intent(this, screen));
		overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
	}

	/** Opens the text input of one profile field. */
	private void edit(String field, String value) {
		Intent intent = new Intent(this, ModifyUserInfoActivity.class);
		intent.putExtra(ModifyUserInfoActivity.FIELD, field);
		intent.putExtra(ModifyUserInfoActivity.VALUE, value);
		startActivityForResult(intent, REQUEST_EDIT);
		overridePendingTransition(R.anim.activity_global_open_enter, R.anim.activity_global_open_exit);
	}

	/** A bottom sheet whose choices come back to onClick; its cancel closes it. */
	private void showDialog(int layout, int[] choices) {
		// Only the ids in choices, plus R.id.cancel, get listeners; the layout must contain all of
		// them or findViewById returns null.
		View view = getLayoutInflater().inflate(layout, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		View.OnClickListener choose = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routes the choice through the activity's onClick, whose cases dismiss the dialog
				// before acting.
				PersonInfoActivity.this.onClick(v);
			}
		};
		for (int id : choices) {
			view.findViewById(id).setOnClickListener(choose);
		}
		view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// Setting the y offset to the whole display height pushes the sheet to the bottom edge;
		// with the MATCH_PARENT width it spans the screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled editor, camera or picker changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_EDIT) {
			EditUserInfoReqModel.ParamEntity param = new EditUserInfoReqModel.ParamEntity();
			String value = data.getStringExtra(ModifyUserInfoActivity.VALUE);
			String field = data.getStringExtra(ModifyUserInfoActivity.FIELD);
			if ("userName".equals(field)) {
				param.setUserName(value);
			} else if ("eMail".equals(field)) {
				param.setEMail(value);
			} else if ("realName".equals(field)) {
				param.setRealName(value);
			} else {
				param.setContactAddress(value);
			}
			editUserInfo(param);
			return;
		}
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// The camera bitmap is always written as PNG; only picked images may switch to "jpg".
		String suffix = "png";
		try {
			if (requestCode == REQUEST_CAMERA) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, image);
			} else {
				Uri uri = data.getData();
				// Only an image/png MIME type keeps "png"; image/jpeg, image/gif or an unknown
				// type all become "jpg", while the bytes are uploaded unchanged.
				suffix = "image/png".equals(getContentResolver().getType(uri)) ? "png" : "jpg";
				InputStream in = getContentResolver().openInputStream(uri);
				byte[] buffer = new byte[4096];
				// Copies the picked file in 4096-byte chunks until read returns -1 at the end of
				// the stream.
				for (int n; (n = in.read(buffer)) != -1; ) {
					image.write(buffer, 0, n);
				}
				in.close();
			}
		} catch (IOException e) {
			showToast("读取图片失败");
			return;
		}
		ModifyUserHeadImageReqModel req = new ModifyUserHeadImageReqModel();
		req.setReqCode(Constant.MODIFYHEADIMAGE);
		ModifyUserHeadImageReqModel.ParamEntity param = new ModifyUserHeadImageReqModel.ParamEntity();
		param.setSessionID(user.getSessionId());
		// NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON string.
		param.setHeadPic(Base64.encodeToString(image.toByteArray(), Base64.NO_WRAP));
		param.setSuffix(suffix);
		req.setParam(param);
		post(new Gson().toJson(req));
	}

	private void editUserInfo(EditUserInfoReqModel.ParamEntity param) {
		// Gson leaves out null fields, so only the field set on param, plus the session id, is
		// sent.
		param.setSessionID(user.getSessionId());
		EditUserInfoReqModel req = new EditUserInfoReqModel();
		req.setReqCode(Constant.EDITUSERINFO);
		req.setParam(param);
		post(new Gson().toJson(req));
	}

	/** Posts an edit; the answer's profile goes into the stored user and the screen. */
	private void post(String json) {
		AbRequestParams params = new AbRequestParams();
		// The whole request travels as JSON in the single APPDATA form field.
		params.put("APPDATA", json);
		AbHttpUtil.getInstance(this).post(Constant.BASEURL, params, new AbStringHttpResponseListener() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// Head-image and profile edits are both read as EditUserInfoResModel; status 1
				// means success.
				EditUserInfoResModel res = new Gson().fromJson(content, EditUserInfoResModel.class);
				if (res.getStatus() == 1) {
					EditUserInfoResModel.InfoEntity info = res.getInfo();
					// All seven profile fields are overwritten from the answer; the phone number
					// and the session are kept.
					user.setHeadImage(info.getHeadImg());
					user.setNickName(info.getUserName());
					user.setEmail(info.getEMail());
					user.setRealName(info.getRealName());
					user.setGender(info.getSex());
					user.setBirthday(info.getBirthday());
					user.setContactAddress(info.getContactAddress());
					userDao.update(user);
					showUser();
				}
				// The server's message is shown whether or not the status was 1.
				showToast(res.getMsg());
			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				// Only transport failures reach here; a server refusal arrives in onSuccess with
				// another status.
				showToast(Constant.NETERROR);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}
}
