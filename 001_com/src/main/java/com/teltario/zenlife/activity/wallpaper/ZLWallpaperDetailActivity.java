/*
 * Shows one wallpaper's preview and takes it through purchase, download and setting it as the
 * device wallpaper. Each onResume starts WallpaperLoadTask, which takes the wallpaper from the
 * launching intent and attaches any stored download record. It then asks the server whether the
 * user already owns the wallpaper, and sets the action button from the free flag, ownership and
 * download state. A click starts a download, opens a purchase dialog whose success plays a hint
 * animation and then downloads, or, once the download has finished, sets the file as wallpaper and
 * closes. Download progress arrives through a broadcast receiver registered in onCreate and
 * unregistered in onDestroy; it stores the new DownloadInfo on wallpaperInfo and posts to the
 * handler, which refreshes the progress bar and button.
 */
package com.teltario.zenlife.activity.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NavigationBarUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.ThemeUtils;
import com.teltario.zenlife.utils.api.WallpaperHelper;
import com.teltario.zenlife.utils.api.WallpaperSetter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.common.download.constants.DownloadDirectory;
import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.network.images.ImageCacheManager;

public class ZLWallpaperDetailActivity extends Activity {
	private static final String TAG = "WallpaperDetail";

	private NetworkImageView previewImage;
	private ProgressBar progressBar;
	private Button actionButton;
	private TextView hintText;
	private ZlWallpaperInfo wallpaperInfo;
	private ImageView loadingImage;
	private RelativeLayout panelLayout;

	/**
	 * Read from the intent extras "id" and "type"; a zero id or an empty type makes loading rely
	 * only on the serialized preview extra.
	 */
	private int wallpaperId;
	/**
	 * Path of the downloaded file, set by updateButtonState when the status is 2 and read by
	 * onActionClick, so setting the wallpaper depends on that update having run first.
	 */
	private String filePath;
	private String folderType;
	private Handler handler;
	/**
	 * Real display size including system bars, from getRealSize; the height drives scaleWallpaper
	 * and is passed to WallpaperSetter.
	 */
	private int screenHeight,screenWidth;

	/**
	 * Ownership flag from the point-check answer; together with a free flag of 1 it decides
	 * between download and purchase, and showPurchaseDialog does nothing once it is true.
	 */
	boolean purchased = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zlwallpaper_detail);

		Point p = new Point();
		Display display = getWindowManager().getDefaultDisplay();
        display.getRealSize(p);
		screenWidth = p.x;
		screenHeight = p.y;

		initViews();

		wallpaperId = getIntent().getIntExtra("id", 0);
		folderType = getIntent().getStringExtra("type");

		// One receiver handles both the app's download broadcasts and connectivity changes; this
		// registration pairs with the unregister in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.teltario.zenlife.download.action");
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(downloadReceiver, intentFilter);
	}

	/**
	 * Runs loadWallpaperInfo on a pool thread, then reportPreview on the main thread with its
	 * result.
	 */
	private class WallpaperLoadTask extends AsyncTask<Integer, Integer, ZlWallpaperInfo> {

		@Override
		protected ZlWallpaperInfo doInBackground(Integer... params) {
			return loadWallpaperInfo(params);
		}

		@Override
		protected void onPostExecute(ZlWallpaperInfo wallpaperInfo) {
			reportPreview(wallpaperInfo);
		}

		protected ZlWallpaperInfo loadWallpaperInfo(Integer... params) {
			ZlWallpaperInfo wallpaperInfo;

			if (wallpaperId == 0 || StringUtils2.isEmpty(folderType)) {
				wallpaperInfo = (ZlWallpaperInfo)getIntent().getSerializableExtra("wallpaper_preview_key");
			} else {
				wallpaperInfo = (ZlWallpaperInfo)getIntent().getSerializableExtra("wallpaper_preview_key");

				// When the wallpaper is found, its stored download record is looked up by key.
				// Status 1 re-sends the download action and clears the record. Any other status is
				// attached, so the button and progress bar reflect it.
				ZlWallpaperInfo wallpaper = WallpaperHelper.findWallpaper(folderType, wallpaperId);
				if (wallpaper == null) {
					wallpaperInfo = (ZlWallpaperInfo)getIntent().getSerializableExtra("wallpaper_preview_key");
				} else {
					DownloadInfo downloadInfo = DownloadDatabase.getWallpaperDownload(WallpaperHelper.wallpaperKey(wallpaper));
					if (downloadInfo != null) {
						if (downloadInfo.getStatus() == 1) {
							ZlDownloadHelper.sendDownloadAction(WallpaperHelper.toZLItem(wallpaper), ZLWallpaperDetailActivity.this);
							wallpaperInfo.setDownloadInfo(null);
						} else {
							wallpaperInfo.setDownloadInfo(downloadInfo);
						}
					}
				}
			}

			return wallpaperInfo;
		}

		/**
		 * Posts the point-check request with action 410 for this id; the boolean data in the
		 * answer says whether the user owns the wallpaper, and the button is only enabled and
		 * labelled once this answer arrives.
		 */
		protected void reportPreview(ZlWallpaperInfo wallpaperInfo) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("action", "410");
			map.put("relId", wallpaperInfo.getId() + "");

			String wallpaperIdentity = wallpaperInfo.getId() + "";
			String url = ClientApiUrls.getUserPointCheckUrl(wallpaperIdentity, "410");
			Log.e(TAG, "url=" + url);
			ApiUtils.postJsonMap(url, map, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					handleWallpaperResponse(response);
				}

				public void handleWallpaperResponse(JSONObject response) {
					ApiResponse<Boolean> apiResponse = new ApiResponse<Boolean>(response,
							new TypeToken<Boolean>() {
							});
					Log.e(TAG, "code=" + apiResponse.getCode() + ",msg=" + apiResponse.getMessage()
							+ ",result=" + apiResponse.getData());
					// Only a code of 0 counts as success; a null or any other code disables the
					// button with the loading-failure text.
					if (apiResponse.getCode() != null && apiResponse.getCode() == 0) {
						if (apiResponse.getData() instanceof Boolean){
							purchased = apiResponse.getData();
						}

						if (wallpaperInfo != null) {
							actionButton.setEnabled(true);
							// The activity field is only filled here, so onActionClick and the
							// download receiver ignore the wallpaper until the server has
							// answered.
							ZLWallpaperDetailActivity.this.wallpaperInfo = wallpaperInfo;
							previewImage.setImageUrl(wallpaperInfo.getUrlPreview(), ImageCacheManager.getInstance().getImageLoader(true));
							if (wallpaperInfo.getDownloadInfo() == null) {
								// Free or owned wallpapers show the formatted file size in the
								// download label, others the formatted Zen price in the purchase
								// label; a null size or price is shown as 0.
								if (wallpaperInfo.getFreeFlag() == 1 || purchased) {
									final String str = DownloadDirectory.formatFileSize(wallpaperInfo.getSize() != null ? wallpaperInfo.getSize() : 0);
									actionButton.setText(String.format(getString(R.string.zl_wallpaper_download), str));
								} else {
									final String str = DownloadDirectory.formatZenPrice(wallpaperInfo.getZenPrice() != null ? wallpaperInfo.getZenPrice() : 0);
									actionButton.setText(String.format(getString(R.string.zl_wallpaper_purchase), str));
								}
							} else {
								// An attached download record decides the label and progress
								// instead of free or purchase state.
								updateButtonState();
								updateProgress();
							}
						} else {
							actionButton.setEnabled(false);
							actionButton.setText(R.string.zl_data_loading_failure);
						}
					} else {
						actionButton.setEnabled(false);
						actionButton.setText(R.string.zl_data_loading_failure);
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					error.printStackTrace();
				}
			}, this);
		}
	}

	/**
	 * Fires the download report on the thread pool without waiting for its result.
	 */
	private void reportDownload() {
		DownloadReportTask task = new DownloadReportTask();
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private class DownloadReportTask extends AsyncTask<Integer, Integer, String> {

		@Override
		protected String doInBackground(Integer... params) {
			return requestDownload(params);
		}

		/**
		 * Posts the behavior payload with code 411 for the current wallpaper; a successful answer
		 * is ignored, while an error shows the download-timeout toast.
		 */
		protected String requestDownload(Integer... params) {
			String wallpaperId = wallpaperInfo.getId() + "";
			ApiUtils.postRequest(ClientApiUrls.getUserBehaviorUrl(),
					ThemeUtils.buildStatsPayload(wallpaperId, 411),
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							handleDownloadResponse(response);
						}

						public void handleDownloadResponse(JSONObject response) {

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							NetworkUtils2.showToast(ZLWallpaperDetailActivity.this, getString(R.string.error_download_timeout));
						}
					});

			return "";
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new load task runs on every resume, so returning to this screen re-reads the download
		// record and re-checks ownership.
		WallpaperLoadTask task = new WallpaperLoadTask();
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void initViews() {
		panelLayout = (RelativeLayout) findViewById(R.id.rlyt_panel);
		// Shifts the bottom panel up by the navigation bar height so the bar does not cover it.
		if (NavigationBarUtils.hasNavigationBar(this)) {
			panelLayout.setTranslationY(-NetworkUtils2.getNavigationBarHeight(this));
		}


		loadingImage = (ImageView) findViewById(R.id.zl_wallpaper_loading_image);
		startLoadingAnimation();

		previewImage = (NetworkImageView) findViewById(R.id.wallpaper_preview);
		
		actionButton = (Button) findViewById(R.id.RunBtn);
		// Disabled with the loading text until reportPreview gets a successful answer.
		actionButton.setEnabled(false);
		actionButton.setText(R.string.zl_data_loading);
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onActionClick();
			}
		});
		hintText = (TextView) findViewById(R.id.action_hint);

		progressBar = (ProgressBar) findViewById(R.id.downloadingPb);
		
		// Message 0 refreshes the progress bar, then the button; the receiver sends it after each
		// accepted download broadcast.
		handler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					updateProgress();
					updateButtonState();
				}
			}
		};
	}

	/**
	 * Asks the media scanner to index the file so it shows up in media listings.
	 */
	public void scanMediaFile(final Context context, final String filePath) {
		 Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		 intent.setData(Uri.fromFile(new File(filePath)));
		 context.sendBroadcast(intent);
	}

	private void showPurchaseDialog() {
		if (!purchased) {
			// A null price is formatted as 0.
			final String str = DownloadDirectory.formatZenPrice(wallpaperInfo.getZenPrice() == null ? 0 : wallpaperInfo.getZenPrice());
			Dialog alertDialog = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.zl_zen_cost_hint))
					.setMessage(String.format(getString(R.string.zl_wallpaper_zen_cost_total), str))
					.setNegativeButton(getString(R.string.zl_cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setPositiveButton(getString(R.string.zl_sure), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Disabling before the request prevents starting a second purchase
							// while one is pending; cancelling leaves the button unchanged.
							actionButton.setText(getString(R.string.zl_wallpaper_purchasing));
							actionButton.setEnabled(false);
							purchaseWallpaper();
						}
					})
					.create();
			alertDialog.show();
		}
	}

	/**
	 * Posts action code 410 to the behavior URL and maps the response code onto the button and the
	 * next step.
	 */
	private void purchaseWallpaper() {
		String wallpaperId = wallpaperInfo.getId() + "";

		ApiUtils.postRequest(ClientApiUrls.getUserBehaviorUrl(),
				ThemeUtils.buildStatsPayload(wallpaperId, 410),
				new Response.Listener() {
					@Override
					public void onResponse(Object o) {
						handlePurchaseResponse((JSONObject) o);
					}

					public void handlePurchaseResponse(JSONObject response) {
						if (response != null) {
							// Defaults kept when a field cannot be read from the response.
							int code = 0;
							String msg = "";

							try {
								code = response.getInt("code");
								msg = response.getString("msg");
							} catch (JSONException e) {
								e.printStackTrace();
							}

							Log.e(TAG, "Purchasing,code=" + code + ",msg=" + msg);

							// Code 0 plays the hint animation, whose end starts the download;
							// -1103 shows the server message and restores the purchase label;
							// -20029 and any other code show failure text. Each non-zero branch
							// re-enables the button.
							if (code == 0) {
								playHintAnimation();
							} else if (code == -1103) {
								NetworkUtils2.showToast(ZLWallpaperDetailActivity.this, msg);

								final String str = DownloadDirectory.formatZenPrice(wallpaperInfo.getZenPrice());
								actionButton.setText(String.format(getString(R.string.zl_wallpaper_purchase), str));
								actionButton.setEnabled(true);
							} else if (code == -20029) {
								actionButton.setText(getString(R.string.zl_wallpaper_purchase_failure_zen));
								actionButton.setEnabled(true);
							} else {
								actionButton.setText(getString(R.string.zl_wallpaper_purchase_failure));
								actionButton.setEnabled(true);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error only shows a toast; the button keeps its disabled
						// purchasing state.
						error.printStackTrace();
						NetworkUtils2.showToast(ZLWallpaperDetailActivity.this, getString(R.string.error_purchase_timeout));
					}
				});
	}

	private void closeActivity() {
		finish();
	}

	private void startLoadingAnimation() {
		AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.zl_wallpaper_loading);
		loadingImage.startAnimation(set);
	}

	/**
	 * Hides the button while the hint text animates the Zen cost; when the animation ends, the
	 * download is reported and started and the button shows again.
	 */
	private void playHintAnimation() {
		AnimationSet animationSet = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.zl_wallpaper_action_hint);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				actionButton.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				reportDownload();
				actionButton.setVisibility(View.VISIBLE);
				ZlDownloadHelper.downloadItemWithHint(WallpaperHelper.toZLItem(wallpaperInfo), ZLWallpaperDetailActivity.this);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		final String str = DownloadDirectory.formatZenCost(wallpaperInfo.getZenPrice() == null ? 0 : wallpaperInfo.getZenPrice());
		hintText.setText(String.format(getString(R.string.zl_wallpaper_purchase_hint), str));

		hintText.startAnimation(animationSet);
	}

	/**
	 * Status 2 sets the bar to 100, any other status shows the record's percent; without a record
	 * the bar is left as it is.
	 */
	private void updateProgress() {
		if (wallpaperInfo.getDownloadInfo() != null) {
			if (wallpaperInfo.getDownloadInfo().getStatus() == 2) {
				progressBar.setProgress(100);
			} else {
				progressBar.setProgress(wallpaperInfo.getDownloadInfo().getDownloadPercent());
			}
		}
	}
	
	private void updateButtonState(){
		if (wallpaperInfo.getDownloadInfo() != null) {
			// Status 0 disables the button with the downloading text. Status 2 re-enables it and
			// offers setting the file, or, if the file is gone, clears the record so the next
			// click starts a fresh download. Other statuses leave the button unchanged.
			switch (wallpaperInfo.getDownloadInfo().getStatus()) {
			case 0:
				Log.d("WallpaperDetail","下载中");
				actionButton.setEnabled(false);
				actionButton.setText(R.string.zl_wallpaper_downloading);

				break;
			case 2:
				Log.d("WallpaperDetail","下载完成");

				actionButton.setEnabled(true);

				filePath = ZlDownloadHelper.getFilePathFromInfo(wallpaperInfo.getDownloadInfo());
				File file=new File(filePath);
				if (file.exists()) {
				    // Runs on every status-2 update; after the first pass the image height equals
				    // screenHeight, so later passes scale by 1.0 but still re-encode the file.
				    scaleWallpaper(file.getAbsolutePath());
					actionButton.setText(R.string.zl_wallpaper_set);
					scanMediaFile(this, filePath);
				} else {
					final String str = DownloadDirectory.formatFileSize(wallpaperInfo.getSize() == null ? 0 : wallpaperInfo.getSize());
					actionButton.setText(String.format(getString(R.string.zl_wallpaper_download), str));
					wallpaperInfo.setDownloadInfo(null);
				}
				break;
			default:
				break;
			}
		}
	}
	
	public void onActionClick() {
		// Nothing happens until the load task has stored the wallpaper info.
		if (wallpaperInfo == null) {
			return;
		}

		// 壁纸还没有下载
		if(wallpaperInfo.getDownloadInfo() == null){
			if(wallpaperInfo.getFreeFlag() == 1 || purchased){
				// A missing download URL stops here with a toast, before any report or download is
				// sent.
				if(StringUtils2.isEmpty(wallpaperInfo.getUrl())) {
					ToastUtils.showShort(this, getString(R.string.zl_app_invalid_download_url));
					return;
				}

				reportDownload(); //上报下载
				ZlDownloadHelper.downloadItemWithHint(WallpaperHelper.toZLItem(wallpaperInfo), ZLWallpaperDetailActivity.this);
			}else{
				// Paid wallpapers that are not owned go through the confirmation dialog first.
				showPurchaseDialog();
			}
		} else{
			// Only status 2 acts on a click; a record that is still downloading ignores it.
			switch (wallpaperInfo.getDownloadInfo().getStatus()) {
			case 2:
				File file=new File(filePath);
				if(file.exists()) {
					WallpaperSetter.setWallpaper(this, WallpaperSetter.TYPE_PATH, file.getAbsolutePath(), screenHeight);
					NetworkUtils2.showToast(this, getString(R.string.zl_wallpaper_set_success_hint));
				} else {
					NetworkUtils2.showToast(this, getString(R.string.zl_wallpaper_set_fail_hint));
				}

				// The activity closes after either toast.
				finish();
				break;
			default:
				break;
			}
		}
	}

	// 通过缩放使壁纸适应屏幕高度
	private boolean scaleWallpaper(String filePath) {
		// Any exception while decoding, scaling or writing, or an IOException on close, makes the
		// result false; an unreadable file makes decodeFile return null, so getHeight throws and
		// lands in the catch.
		boolean result = true;
		FileOutputStream fos = null;
		try {
			File wallpaperFile = new File(filePath);
			String fileDir = wallpaperFile.getParent();
			String fileName = wallpaperFile.getName() + "_t.jpg";
			String tmpPath = fileDir + File.separator + fileName;
			File tmpFile = new File(tmpPath);
			Bitmap wallpaperOriginal = BitmapFactory.decodeFile(filePath);
			// Both axes scale by screenHeight over the image height: a 1200x1280 image on a
			// 1920-pixel-high screen gives 1.5 and becomes 1800x1920.
			float scale = (float) screenHeight/wallpaperOriginal.getHeight();
			Matrix matr = new Matrix();  
			matr.postScale(scale, scale);  
			Bitmap bit= Bitmap.createBitmap(wallpaperOriginal, 0, 0, wallpaperOriginal.getWidth(),  
			        wallpaperOriginal.getHeight(), matr, true);  
			// The scaled image is written as JPEG at quality 100 to the name plus _t.jpg in the
			// same folder, then replaces the original by delete and rename; the last check removes
			// the temporary file if the rename left it in place.
			fos = new FileOutputStream(tmpFile);
			bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			if(wallpaperFile.exists()) {
				wallpaperFile.delete();
			}
			tmpFile.renameTo(wallpaperFile);
			if(tmpFile.exists()) {
				tmpFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					result = false;
				}
			}
			
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		if (downloadReceiver != null) {
			unregisterReceiver(downloadReceiver);
		}
	}

	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Download broadcasts are dropped until wallpaperInfo is set, and unless the record's
			// real id matches this wallpaper.
			if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action")) {
				if (wallpaperInfo == null) {
					return;
				}
				int type = intent.getIntExtra("type", -1);
				DownloadInfo downloadInfo = (DownloadInfo) intent
						.getSerializableExtra("downloadInfo");

				if (downloadInfo != null && downloadInfo.getRealId() == wallpaperInfo.getId()) {

					// Types 0 and 6 are stored as status 0 and type 1 as status 2, which also
					// marks the wallpaper downloaded; other types are dropped. Each accepted type
					// replaces the record and posts message 0.
					switch (type) {
					case 0:
						downloadInfo.setStatus(0);
						wallpaperInfo.setDownloadInfo(downloadInfo);
						handler.sendEmptyMessage(0);
						break;
					case 1:
						downloadInfo.setStatus(2);
						wallpaperInfo.setDownloadInfo(downloadInfo);
						wallpaperInfo.setIsDownload(true);
						handler.sendEmptyMessage(0);
						break;
					case 6:
						downloadInfo.setStatus(0);
						wallpaperInfo.setDownloadInfo(downloadInfo);
						handler.sendEmptyMessage(0);
						break;
					default:
						break;
					}
				}
			} else if (intent != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					// Losing the network shows a non-cancelable dialog whose only button closes
					// the activity.
					boolean isConnected = NetworkUtils2.isNetworkAvailable(context);
					if (!isConnected) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle(context.getString(R.string.zl_friendly_hint));
						builder.setMessage(context.getString(R.string.error_no_network));
						builder.setPositiveButton(R.string.zl_sure, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								closeActivity();
							}
						});
						builder.setCancelable(false);
						builder.show();
					}
			}
		}
	};

}
