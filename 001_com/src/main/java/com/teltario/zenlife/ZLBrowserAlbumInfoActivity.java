/*
 * Lets the user edit the title and description of a ZLItem, then runs a share or favourite action
 * on it. onCreate reads the operation type and the serialized item from the launching intent,
 * pre-fills both fields, and closes at once with a toast if no item arrived. The confirm button
 * runs submit, which checks that the title is not empty, writes both fields back into the same
 * item, passes it to ZLActivityManager.startAction and finishes. onResume/onPause report page
 * analytics, and onDestroy cancels this activity's API requests.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.ApiUtils;
import com.umeng.analytics.MobclickAgent;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

public class ZLBrowserAlbumInfoActivity extends Activity {

	/**
	 * Filled in by bindViews; everything in onCreate after that call relies on these references.
	 */
	TextView titleView;
	EditText albumTitleInput;
	EditText albumDescInput;
	Button cancelButton;
	Button sureButton;

	/**
	 * Taken from the "browserOpType" extra; submit only acts on the values "favor" and "share".
	 */
	String browserOpType;
	/**
	 * The item is edited in place: submit overwrites its title and description before handing it
	 * on.
	 */
	ZLItem browserItem;

	/**
	 * Must run after setContentView, because before that findViewById has no layout to search and
	 * returns null.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.titleTv);
		albumTitleInput = (EditText) findViewById(R.id.albumTitleTv);
		albumDescInput = (EditText) findViewById(R.id.albumDescTv);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
		sureButton = (Button) findViewById(R.id.sureBtn);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_activity_browser_album_info);

		bindViews();

		Intent i = getIntent();

		if (i.hasExtra("browserOpType")) {
			browserOpType = i.getStringExtra("browserOpType");
		}
		if (i.hasExtra("browserOpInfo")) {
			browserItem = (ZLItem) i.getSerializableExtra("browserOpInfo");
		}

		// With no item there is nothing to edit, so the screen closes; the return stops the rest
		// of the setup from running.
		if (browserItem == null) {
			NetworkUtils2.showToast(this, getString(R.string.error_invalid_browser_op_source));
			this.finish();
			return;
		}

		String title;
		// Any value other than "share", including "favor", gets the favourite heading.
		if (browserOpType.equals("share")) {
			title = getString(R.string.zl_action_share);
		} else {
			title = getString(R.string.zl_action_fav);
		}
		titleView.setText(title);

		// Only the title field gets the focus listener, so the keyboard and cursor handling apply
		// to it alone.
		albumTitleInput.setOnFocusChangeListener(focusListener);

		sureButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

		albumTitleInput.setText(browserItem.getTitle());
		albumDescInput.setText(browserItem.getDesc());
	}

	/**
	 * Runs only when focus is gained and the text is not empty, and puts the cursor after the last
	 * character: "Trip" gets selection index 4.
	 */
	public void moveCursorToEnd(EditText v, boolean hasFocus) {
		if (hasFocus) {
			if (v.getText().length() > 0) {
				v.requestFocusFromTouch();
				v.setSelection(v.getText().length());
			}
		}
	}

	public void cancel() {
		this.finish();
	}

	/**
	 * One listener serves both buttons and chooses the action by view id.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancelBtn:
					cancel();
					break;
				case R.id.sureBtn:
					submit();
					break;
				default:
					break;
			}
		}
	};

	private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The keyboard is requested before the cursor moves, so the field opens ready to
			// append.
			showSoftInputOnFocus(v, hasFocus);
			moveCursorToEnd((EditText) v, hasFocus);
		}
	};

	public void showSoftInputOnFocus(View v, boolean hasFocus) {
		if (hasFocus) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiUtils.cancelRequests(this);
	}

	/**
	 * Hides the keyboard on every attempt. On a validation failure it moves focus back to the
	 * failing field; otherwise it saves the edits and dispatches the action.
	 */
	public void submit() {
		String title = albumTitleInput.getText().toString();
		String desc = albumDescInput.getText().toString();

		View focusView = validateTitle(title);
		InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(albumTitleInput.getWindowToken(), 0);
		if (focusView != null) {
			focusView.requestFocus();
		} else {
			browserItem.setTitle(title);
			browserItem.setDesc(desc);

			// At most one of these two branches can match. Any other type leaves the item updated
			// but starts no action and keeps the screen open.
			if (browserOpType.equals("favor")) {
				ZLActivityManager.startAction(this, R.string.zl_action_fav, browserItem, null);

				resetInputFocus();
				this.finish();
			}

			if (browserOpType.equals("share")) {
				ZLActivityManager.startAction(this, R.string.zl_action_share, browserItem, null);

				resetInputFocus();
				this.finish();
			}
		}
	}

	private void resetInputFocus() {
		albumTitleInput.requestFocus();
		albumTitleInput.requestFocusFromTouch();

		CommonUtils.hideKeyboard(this);
	}

	/**
	 * Returns the view that should take focus, or null when the title is valid. The old error is
	 * cleared first, so a corrected title no longer shows it.
	 */
	private View validateTitle(String title) {
		View focusView = null;

		albumTitleInput.setError(null);

		if (TextUtils.isEmpty(title)) {
			albumTitleInput.setError(getString(R.string.error_invalid_browser_op_title));
			focusView = albumTitleInput;
		} else {

			if (browserItem == null) {
				NetworkUtils2.showToast(this, getString(R.string.error_invalid_browser_op_source));
				focusView = albumTitleInput;
			}
		}

		return focusView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AppState.PAGE_WEB_PAGE_INFO_CONFIRM);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_WEB_PAGE_INFO_CONFIRM);
		MobclickAgent.onPause(this);
	}

	/**
	 * Only passes the result to the superclass; nothing here handles the result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
