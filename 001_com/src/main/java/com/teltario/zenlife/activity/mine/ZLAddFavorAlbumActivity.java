package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.favor.FavorHelper;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

/**
 * Shows only a progress dialog while the album passed in is added to favors. Every response path,
 * success or failure, finishes the activity.
 */
public class ZLAddFavorAlbumActivity extends Activity {

	private ZLInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The intent must carry a ZLInfo under "zlInfo". If the extra is missing, info is null and
		// the items check below throws.
		this.info = (ZLInfo) getIntent().getSerializableExtra("zlInfo");

		ProgressDialogHelper.showProgress(this, "",
				getString(R.string.zl_data_submiting), true,
				new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						ApiUtils.cancelRequests(this);
					}

				});

		// A null item list and an empty one are treated the same way: both fetch the items first,
		// so the cached album gets its items.
		if (info.getItems() == null || info.getItems().size() == 0) {
			// Items are not known yet: load them before saving the favor
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", info.getId());
			ApiUtils.postJsonMap(ZLUrls.getAlbumBaseUrl(info.getId()), params,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject result) {
							ProgressDialogHelper.dismissProgress();

							ApiResponse<ArrayList<ZLItem>> resp = new ApiResponse<ArrayList<ZLItem>>(
									result, new TypeToken<ArrayList<ZLItem>>() {
									});

							if (!resp.success) {
								NetworkUtils2.showToast(ZLAddFavorAlbumActivity.this,
										getString(R.string.zl_favor_fail));
								finish();
							} else {
								ArrayList<ZLItem> items = resp.getData();
								// The fetched list replaces info's items before saving, because
								// saveFavor copies info's items onto the album it caches.
								info.setItems(items);
								saveFavor();
							}
						}

					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							ProgressDialogHelper.dismissProgress();
							finish();
							NetworkUtils2
									.showToast(ZLAddFavorAlbumActivity.this,
											getString(R.string.error_network_timeout));
						}

					}, this);
		} else {
			saveFavor();
		}

	}

	/**
	 * Sends the favor request and caches only the first returned album whose id equals info's id.
	 * Other albums in the response are ignored.
	 */
	private void saveFavor() {

		Map<String, String> postParams = new HashMap<String, String>();
		postParams.put("id", info.getId());
		ApiUtils.putJsonMap(ZLUrls.getAlbumHotWordsUrl(info.getId()),
				postParams, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject result) {

						ProgressDialogHelper.dismissProgress();

						ApiResponse<ArrayList<ZLAlbum>> resp = new ApiResponse<ArrayList<ZLAlbum>>(
								result, new TypeToken<ArrayList<ZLAlbum>>() {
								});

						if (resp.success) {
							FavorHelper.onAlbumFavored(info.getId(),
									ZLAddFavorAlbumActivity.this);
							ArrayList<ZLAlbum> albums = resp.getData();
							// If no album matches, nothing is cached and no event is posted. The
							// widget is still refreshed and the success toast still shows.
							for (ZLAlbum album : albums) {
								if (album.getId()
										.equals(ZLAddFavorAlbumActivity.this.info
												.getId())) {
									album.setItems(ZLAddFavorAlbumActivity.this.info
											.getItems());

									// The server's poster wins. info's poster is used only when
									// the server's poster is empty and info's is not.
									if (TextUtils.isEmpty(album.getPoster())
											&& !TextUtils
													.isEmpty(ZLAddFavorAlbumActivity.this.info
															.getPoster())) {
										album.setPoster(ZLAddFavorAlbumActivity.this.info
												.getPoster());
									}

									ZenLifeDatabase.addAlbum(album);
									EventBus.getDefault()
											.e(new Event<ZLInfo>(
													110,
													album));

									break;
								}
							}

							AppWidgetHelper.refreshWidget(
									ZLAddFavorAlbumActivity.this, false);

							NetworkUtils2.showToast(ZLAddFavorAlbumActivity.this,
									getString(R.string.zl_favor_succ));

							ZLAddFavorAlbumActivity.this.finish();
						} else {
							// 失败提示
							NetworkUtils2.showToast(ZLAddFavorAlbumActivity.this,
									resp.getMessage());

							// 返回
							ZLAddFavorAlbumActivity.this.finish();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// 失败提示
						ProgressDialogHelper.dismissProgress();
						ZLAddFavorAlbumActivity.this.finish();
						NetworkUtils2.showToast(ZLAddFavorAlbumActivity.this,
								getString(R.string.error_network_timeout));
					}
				}, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiUtils.cancelRequests(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page constant and must stay paired across
		// onResume and onPause.
		MobclickAgent.onPageStart(AppState.DIALOG_ADD_ALBUM_TO_FAVOR);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.DIALOG_ADD_ALBUM_TO_FAVOR);
		MobclickAgent.onPause(this);
	}
}
