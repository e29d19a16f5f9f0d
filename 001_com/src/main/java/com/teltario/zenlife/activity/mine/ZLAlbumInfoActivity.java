/*
 * Shows an album's poster, title, description, publish date and owner, and lets the album's owner
 * edit the title and description in place. onCreate reads the album from the "zlInfo" extra, wires
 * the views, adds an edit action only for the owner, and binds the data. The action button drives
 * toggleEdit: the first press makes both text fields focusable and opens the keyboard, and the
 * second validates the title, locks the fields and posts the update. The shared editing flag
 * decides both which half of toggleEdit runs and whether the fields can take focus.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.DateUtils2;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLAlbumInfoActivity extends Activity {

	NetworkImageView posterView;
	LinearLayout posterLayout;
	EditText titleEdit;
	EditText descEdit;
	TextView pubdateView;
	TextView ownerView;
	ZLSubTitleLayout subTitleLayout;

	private ZLAlbum album;

	/**
	 * True between the first and second press of the action button; setFocusable reads it to lock
	 * or unlock both text fields.
	 */
	private boolean editing = false;

	/**
	 * Looks up every view this screen touches; it must run after setContentView and before
	 * bindData, which writes into these views.
	 */
	private void initViews() {
		subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);

		posterView = (NetworkImageView) findViewById(R.id.zl_album_poster);
		titleEdit = (EditText) findViewById(R.id.zlAlbumTitle);
		descEdit = (EditText) findViewById(R.id.zlAblumDesc);
		posterLayout = (LinearLayout) findViewById(R.id.posterLayout);
		subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);

		pubdateView = (TextView) findViewById(R.id.pudateTv);
		ownerView = (TextView) findViewById(R.id.ownerTv);

		titleEdit.setOnFocusChangeListener(focusListener);
		descEdit.setOnFocusChangeListener(focusListener);

		// This default image is shown while a poster loads and when bindData passes an empty URL.
		posterView.setDefaultImageResId(AppState.nextPosterResId());
	}

	/**
	 * Shared by both text fields; it forwards focus changes to onFocusChanged, which moves the
	 * cursor to the end.
	 */
	private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			onFocusChanged((EditText) v, hasFocus);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_activity_album_info);

		album = (ZLAlbum) getIntent().getSerializableExtra("zlInfo");

		initViews();

		subTitleLayout.setTitleAndBack(
				getString(R.string.zl_album_items_title),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						titleEdit.requestFocusFromTouch();

						CommonUtils.hideKeyboard(ZLAlbumInfoActivity.this);
						finish();
					}
				});

		// Only the owner of the album may edit it
		if (album != null && AppState.getCurrentUser() != null) {
			// A missing album, user or owner id leaves the screen read-only with no action button;
			// otherwise the two ids are compared with equals.
			if (album.getOwnerId() != null
					&& album.getOwnerId().equals(
							AppState.getCurrentUser().getId())) {
				subTitleLayout.setActionButton(getString(R.string.zl_edit),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								toggleEdit();
							}
						});
			}
		}

		bindData();
	}

	/**
	 * Two-phase toggle. Entering edit mode sets the save label, unlocks the fields, focuses the
	 * title and shows the keyboard. Leaving it hides the keyboard, then checks the title; an empty
	 * title keeps editing true and the save label, so the user can correct it and press again.
	 */
	private void toggleEdit() {
		if (!editing) {
			// 开始编辑
			subTitleLayout.setActionText(getString(R.string.zl_save));
			editing = true;
			refreshFocusable();
			titleEdit.requestFocus();

			titleEdit.requestFocusFromTouch();
			CommonUtils.showKeyboard(this);

		} else {
			// 结束编辑，发送更新请求

			titleEdit.requestFocusFromTouch();
			CommonUtils.hideKeyboard(this);

			// Editing is switched off before submitUpdate, so after a failed request the fields
			// are locked while the edited text is still shown.
			if (validateTitle()) {
				subTitleLayout.setActionText(getString(R.string.zl_edit));
				editing = false;
				refreshFocusable();

				submitUpdate();
			}
		}

	}

	/**
	 * Returns false and puts an error on the title field when it is empty; any old error is
	 * cleared first so a corrected title does not keep it.
	 */
	private boolean validateTitle() {

		boolean proceed = true;

		// Reset errors.
		titleEdit.setError(null);

		if (NetworkUtils2.isEmpty(titleEdit)) {
			titleEdit.requestFocus();
			titleEdit.setError(getString(R.string.error_album_name_require));
			proceed = false;
		}


		return proceed;

	}

	private void refreshFocusable() {
		setFocusable(titleEdit);
		setFocusable(descEdit);
	}

	private void bindData() {

		if (album != null) {

			titleEdit.setText(album.getTitle());
			// An empty poster still calls setImageUrl, with an empty string, so the Volley view
			// falls back to the default image set in initViews.
			if (!StringUtils2.isEmpty(album.getPoster())) {
				posterView.setImageUrl(album.getPoster(),
						ImageCacheManager.getInstance().getImageLoader(true));
			} else {
				posterView.setImageUrl("", ImageCacheManager.getInstance()
						.getImageLoader(true));
			}
			descEdit.setText(album.getDesc());

			// The pubdate is in seconds and the formatter takes milliseconds; the long literal
			// makes the product long, so 2,000,000,000 s becomes 2,000,000,000,000 ms without int
			// overflow.
			pubdateView.setText(DateUtils2.formatTimestamp(
					album.getPubdate() * 1000L, "yyyy-MM-dd"));
			ownerView.setText(album.getOwner());

		}

	}

	/**
	 * Sends the trimmed title and description with the album id. On success the server's album is
	 * written to the database and posted on the EventBus with code 102 before the screen closes.
	 * On a failed reply or network error a toast is shown and the screen stays open.
	 */
	private void submitUpdate() {
		ProgressDialogHelper.showProgress(this, "",
				getString(R.string.zl_data_submiting), true,
				new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						ApiUtils.cancelRequests(this);
					}

				});

		Map<String, String> params = new HashMap<String, String>();
		params.put("title", titleEdit.getText().toString().trim());
		params.put("desc", descEdit.getText().toString().trim());
		params.put("id", album.getId());

		ApiUtils.postJsonMap(ZLUrls.getRecommendUrl(), params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject result) {

						ProgressDialogHelper.dismissProgress();

						ApiResponse<ZLAlbum> resp = new ApiResponse<ZLAlbum>(
								result, new TypeToken<ZLAlbum>() {
								});

						if (!resp.success) {
							NetworkUtils2.showToast(ZLAlbumInfoActivity.this,
									resp.getMessage());
						} else {
							NetworkUtils2.showToast(ZLAlbumInfoActivity.this,
									getString(R.string.zl_update_succ));
							ZLAlbum album = resp.getData();

							// The album from the reply is flagged with setMyFavor(true), and then
							// only its title and description are written to the local database.
							album.setMyFavor(true);
							ZenLifeDatabase.updateAlbumTitleDesc((ZLInfo) album);
							de.greenrobot.event.EventBus
									.getDefault()
									.post(new Event<ZLAlbum>(
											102,
											album));
							finish();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ProgressDialogHelper.dismissProgress();
						NetworkUtils2.showToast(ZLAlbumInfoActivity.this,
								getString(R.string.error_network_timeout));
					}
				}, this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiUtils.cancelRequests(this);
	}

	/**
	 * When a field gains focus with text in it, the cursor is placed after the last character, for
	 * example at 5 for a five-letter title, rather than where the tap landed.
	 */
	public void onFocusChanged(EditText v, boolean hasFocus) {
		if (hasFocus && v.getText().length() > 0) {
			v.requestFocusFromTouch();
			v.setSelection(v.getText().length());
		}
	}

	/**
	 * Both focusable flags follow editing, so a locked field can be focused neither by touch nor
	 * by keys.
	 */
	private void setFocusable(TextView input) {
		input.setFocusable(editing);
		input.setFocusableInTouchMode(editing);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(AppState.PAGE_ALBUM_INFO);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_ALBUM_INFO);
		MobclickAgent.onPause(this);
	}
}
