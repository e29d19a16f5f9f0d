/*
 * Shows a theme's preview and drives one action button through the buy, download and apply steps.
 * On each resume a background task reads the theme from the launching intent and any saved
 * download record. A point-check request then decides whether the theme is already bought and
 * fills in the screen. Taps go through handleRunClick, which chooses purchase, download or apply
 * from the theme's download info and free flag. Download broadcasts are copied into themeInfo and
 * handed to the handler, which redraws the progress bar and the button together.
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
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NavigationBarUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.ThemeUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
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

public class ZLThemeDetailActivity extends Activity {
    private static final String TAG = "ThemeDetail";

    private NetworkImageView previewImage;
    private Button runButton;
    private RelativeLayout panelLayout;

    private ProgressBar downloadProgress;
    private ImageView loadingImage;
    private TextView actionHint;

    /**
     * Stays null until the first point-check response with code 0 carries a theme. The click
     * handler and the download receiver both test for null, so nothing acts before the screen is
     * filled.
     */
    private ZlThemeInfo themeInfo;
    /**
     * Read from the "id" extra with 0 as default. A 0 here, or a missing "type" extra, skips the
     * saved-download lookup in loadThemeInfo.
     */
    private int themeId;
    private String themeType;
    /**
     * Set only by updateButtonState when it sees a finished download. handleRunClick reads it in
     * its status-2 branch.
     */
    private String downloadedFilePath;

    /**
     * Filled from the point-check response's Boolean data. A purchase made on this screen does not
     * set it; that flow starts the download from the end of the hint animation instead.
     */
    boolean purchased = false;
    /**
     * Message 0 is the only one handled.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_zltheme_detail);

        // The button starts disabled with a loading label and stays that way until showThemeInfo
        // enables it.
        initViews();

        themeId = getIntent().getIntExtra("id", 0);
        themeType = getIntent().getStringExtra("type");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // One receiver handles both download progress and connectivity changes. It stays
        // registered until onDestroy.
        registerReceiver(downloadReceiver, filter);
    }

    /**
     * Sends only the action-421 stats request on a pool thread. Each caller starts the file
     * download itself through ZlDownloadHelper.
     */
    private void startDownloadRequest() {
        ThemeDownloadTask asyncTask = new ThemeDownloadTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so returning to the screen re-reads the saved
        // download record and repeats the point check.
        ThemeInfoLoadTask asyncTask = new ThemeInfoLoadTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initViews() {
        panelLayout = (RelativeLayout) findViewById(R.id.rlyt_panel);
        if (NavigationBarUtils.hasNavigationBar(this)) {
            // Lifts the bottom panel by the navigation bar height so the button is not covered by
            // the bar.
            panelLayout.setTranslationY(-NetworkUtils2.getNavigationBarHeight(this));
        }

        // Setup UI
        loadingImage = (ImageView) findViewById(R.id.zl_theme_loading_image);
        startLoadingAnimation();

        previewImage = (NetworkImageView) findViewById(R.id.theme_preview);

        runButton = (Button) findViewById(R.id.RunBtn);
        runButton.setEnabled(false);
        runButton.setText(R.string.zl_data_loading);

        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleRunClick();
            }
        });

        actionHint = (TextView) findViewById(R.id.action_hint);
        downloadProgress = (ProgressBar) findViewById(R.id.downloadingPb);


        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The order matters: updateProgress runs before updateButtonState, which may clear
                // the download info when the file is gone and so stop the progress update.
                if (msg.what == 0) {
                    updateProgress();
                    updateButtonState();
                }
            }
        };
    }

    private void showPurchaseDialog() {
        // Offered only when the theme is not bought. A null price is formatted as 0.
        if (!purchased) {
            String costString = DownloadDirectory.formatZenPrice(
                    themeInfo.getZenPrice() == null ? 0L : themeInfo.getZenPrice().longValue());

            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.zl_zen_cost_hint))
                    .setMessage(String.format(getString(R.string.zl_theme_zen_cost_total), costString))
                    .setNegativeButton(getString(R.string.zl_cancel), new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond the dialog's own dismissal, so the button
                        // keeps its purchase label.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(getString(R.string.zl_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The button is disabled before the request so that a second tap
                            // cannot send another purchase while this one is pending.
                            runButton.setText(getString(R.string.zl_theme_purchasing));
                            runButton.setEnabled(false);
                            requestPurchase();
                        }
                    }).create();

            dialog.show();
        }
    }

    private void requestPurchase() {
        // The theme id is sent as text with action 420, the same action code that showThemeInfo
        // sends to the point-check URL.
        String relId = "" + themeInfo.getId();

        ApiUtils.postRequest(ClientApiUrls.getUserBehaviorUrl(), ThemeUtils.buildStatsPayload(relId, 420),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Code starts at 0. A null response skips every branch and leaves the
                        // button disabled with its purchasing label.
                        int code = 0;
                        String msg = "";

                        if (jsonObject != null) {

                            try {
                                code = jsonObject.getInt("code");
                                msg = jsonObject.getString("msg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.e(TAG, "Purchasing,code=" + code + ",msg=" + msg);
                            // Code 0 moves on to the hint animation, whose end starts the
                            // download. Each failure branch re-enables the button so the user can
                            // try again.
                            if (code == 0) {
                                showPurchaseHintAnimation();
                            } else {
                                // Purchase failed

                                if (code == -1103) {
                                    // -1103 shows the server's message and restores the priced
                                    // purchase label. -20029 gets its own zen-specific failure
                                    // text, and any other code gets a generic failure text.
                                    NetworkUtils2.showToast(ZLThemeDetailActivity.this, msg);
                                    String costString = DownloadDirectory.formatZenPrice(themeInfo.getZenPrice().longValue());
                                    runButton.setText(String.format(getString(R.string.zl_theme_purchase), costString));
                                    runButton.setEnabled(true);
                                } else if (code == -20029) {
                                    runButton.setText(getString(R.string.zl_wallpaper_purchase_failure_zen));
                                    runButton.setEnabled(true);
                                } else {
                                    runButton.setText(getString(R.string.zl_wallpaper_purchase_failure));
                                    runButton.setEnabled(true);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a timeout toast is shown; the button stays disabled with its
                        // purchasing label.
                        error.printStackTrace();
                        NetworkUtils2.showToast(ZLThemeDetailActivity.this,
                                getString(R.string.error_purchase_timeout));
                    }
                });
    }

    /**
     * Called from the confirm button of the no-network dialog in the receiver.
     */
    private void finishActivity() {
        finish();
    }

    private void startLoadingAnimation() {

        // The cast requires this resource to load as an AnimationSet; any other animation type
        // throws a ClassCastException.
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.zl_wallpaper_loading);
        loadingImage.startAnimation(anim);
    }

    private void showPurchaseHintAnimation() {
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.zl_wallpaper_action_hint);
        // The button is hidden while the hint plays. Only when the hint ends do the stats request
        // and the actual download start, and then the button comes back.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                runButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startDownloadRequest();
                ZlDownloadHelper.downloadItemWithHint(ThemeUtils.toZLItem(themeInfo), ZLThemeDetailActivity.this);

                runButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Formats the same price with formatZenAmount, while the dialog and button labels use
        // formatZenPrice. A null price is shown as 0.
        String costString = DownloadDirectory.formatZenAmount(
                themeInfo.getZenPrice() == null ? 0L : themeInfo.getZenPrice().longValue());

        actionHint.setText(String.format(getString(R.string.zl_theme_purchase_hint), costString));
        actionHint.startAnimation(anim);
    }

    private void updateProgress() {
        // Without download info nothing changes. A finished download is shown as 100 whatever
        // percent is stored.
        if (themeInfo.getDownloadInfo() != null) {
            // Status 2: download finished
            if (themeInfo.getDownloadInfo().getStatus() == 2) {
                downloadProgress.setProgress(100);
            } else {
                downloadProgress.setProgress(themeInfo.getDownloadInfo().getDownloadPercent());
            }
        }
    }

    private void updateButtonState() {

        if (themeInfo.getDownloadInfo() != null) {
            // Only status 0 (downloading) and status 2 (finished) change the button. Any other
            // status leaves its text and enabled state as they were.
            switch (themeInfo.getDownloadInfo().getStatus()) {
                case 0:
                    Log.d(TAG, "下载中");
                    runButton.setEnabled(false);
                    runButton.setText(R.string.zl_theme_downloading);
                    break;

                case 2:
                    Log.d(TAG, "下载完成");
                    runButton.setEnabled(true);

                    // The resolved path is kept for the apply step in handleRunClick.
                    downloadedFilePath = ZlDownloadHelper.getFilePathFromInfo(themeInfo.getDownloadInfo());

                    File f = new File(downloadedFilePath);
                    if (f.exists()) {
                        runButton.setText(R.string.zl_theme_set);
                    } else {
                        // When the finished file has been removed, the button falls back to the
                        // sized download label, with a null size shown as 0. Clearing the info
                        // then routes the next tap to the download branch.
                        String fileSize = DownloadDirectory.formatSize(
                                themeInfo.getSize() == null ? 0L : themeInfo.getSize().longValue());

                        runButton.setText(String.format(getString(R.string.zl_theme_download), fileSize));

                        // File is gone, clear the download info so it can be downloaded again
                        themeInfo.setDownloadInfo(null);
                    }
                    break;
            }
        }
    }

    public void handleRunClick() {
        // Taps are ignored until showThemeInfo has stored the theme.
        if (themeInfo != null) {
            if (themeInfo.getDownloadInfo() == null) {
                // A free flag of 1 or a bought theme downloads directly, and every other theme
                // opens the purchase dialog. An empty package URL stops here with a toast before
                // any request is sent.
                if (themeInfo.getFreeFlag() == 1 || purchased) {

                    if (StringUtils2.isEmpty(themeInfo.getPackageUrl())) {
                        ToastUtils.showShort(this, getString(R.string.zl_app_invalid_download_url));
                        return;
                    }

                    startDownloadRequest();
                    ZlDownloadHelper.downloadItemWithHint(ThemeUtils.toZLItem(themeInfo), this);
                } else {
                    showPurchaseDialog();
                }
            } else {
                // Only a finished download responds; a tap during status 0 does nothing.
                switch (themeInfo.getDownloadInfo().getStatus()) {
                    case 2:

                        File f = new File(downloadedFilePath);
                        // When the file is missing nothing happens.
                        if (f.exists()) {
                            applyTheme(this, downloadedFilePath);
                            // After the apply broadcast, a second broadcast with the finish action
                            // is sent and this screen closes.
                            sendBroadcast(new Intent("com.teltario.zenlife.WT.finishActivity.action"));
                            finish();
                        }
                        break;
                }
            }
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Download broadcasts are ignored until themeInfo is set, and only records whose real
            // id matches this theme's id are used.
            if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action") && themeInfo != null) {
                int type = intent.getIntExtra("type", -1);
                DownloadInfo info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");

                if (info != null && info.getRealId() == themeInfo.getId()) {

                    // Broadcast types are mapped to the statuses updateButtonState understands.
                    // Types 0 and 6 become downloading (0), and type 1 becomes finished (2) and
                    // also marks the theme downloaded. Other types are dropped.
                    switch (type) {
                        case 0:
                            info.setStatus(0);
                            themeInfo.setDownloadInfo(info);
                            handler.sendEmptyMessage(0);
                            break;

                        case 1:
                            info.setStatus(2);
                            themeInfo.setDownloadInfo(info);
                            themeInfo.setIsDownload(true);
                            handler.sendEmptyMessage(0);
                            break;

                        case 6:
                            info.setStatus(0);
                            themeInfo.setDownloadInfo(info);
                            handler.sendEmptyMessage(0);
                            break;
                    }
                }
            } else if (intent != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                // Check Network Connectivity
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    // Make an AlertDialog for notification
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle(context.getString(R.string.zl_friendly_hint));
                    dialog.setMessage(context.getString(R.string.error_no_network));
                    dialog.setPositiveButton(R.string.zl_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                        }
                    });

                    // Because the dialog cannot be cancelled, its confirm button, which closes the
                    // screen, is the only way out once the network is lost.
                    dialog.setCancelable(false);
                    dialog.show();
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver field is set when the activity is created and never reassigned, so this
        // releases the registration made in onCreate.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    public void applyTheme(Context context, String filename) {
        // The theme path goes in the "themeDir" extra. Nothing here waits for or checks a reply.
        Intent i = new Intent("com.teltario.launcher3.action.SET_THEME");
        i.putExtra("themeDir", filename);
        context.sendBroadcast(i);
    }

    private class ThemeInfoLoadTask extends AsyncTask<Integer, Integer, ZlThemeInfo> {

        @Override
        protected ZlThemeInfo doInBackground(Integer... params) {
            return loadThemeInfo(params);
        }

        @Override
        protected void onPostExecute(ZlThemeInfo themeInfo) {
            showThemeInfo(themeInfo);
        }

        protected ZlThemeInfo loadThemeInfo(Integer... params) {
            // The theme comes from the launching intent; this task only adds saved download state
            // to it.
            ZlThemeInfo themeInfo = (ZlThemeInfo) ZLThemeDetailActivity.this.getIntent().getSerializableExtra("theme_preview_key");

            // Look up an existing download of this theme
            if (ZLThemeDetailActivity.this.themeId != 0 && !StringUtils2.isEmpty(themeType) && themeInfo != null) {
                DownloadInfo downloadInfo = DownloadDatabase.getThemeDownload(ThemeUtils.buildThemeId(themeInfo));

                if (downloadInfo != null) {
                    // A saved record with status 1 triggers sendDownloadAction, and the theme is
                    // then treated as not downloaded. Any other status is attached as it is, so
                    // status 0 or 2 later drives updateButtonState.
                    if (downloadInfo.getStatus() == 1) {
                        ZlDownloadHelper.sendDownloadAction(ThemeUtils.toZLItem(themeInfo), ZLThemeDetailActivity.this);
                        themeInfo.setDownloadInfo(null);
                    } else {
                        themeInfo.setDownloadInfo(downloadInfo);
                    }
                }
            }
            return themeInfo;
        }

        protected void showThemeInfo(final ZlThemeInfo themeInfo) {
            String url;
            // The same relId and action 420 go into both the URL and the posted map.
            Map<String, String> params = new HashMap<>();
            params.put("action", "420");
            params.put("relId", "" + themeInfo.getId());

            String relId = "" + themeInfo.getId();
            url = ClientApiUrls.getUserPointCheckUrl(relId, "420");
            Log.e(TAG, "url=" + url);

            ApiUtils.postJsonMap(url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    ApiResponse<Boolean> apiResponse = new ApiResponse<Boolean>(response, new TypeToken<Boolean>() {
                    });

                    Log.e(TAG, "code=" + apiResponse.getCode() + ",msg=" + apiResponse.getMessage() + ",result=" + String.valueOf(apiResponse.getData()));
                    // A missing or non-zero code marks the load as failed and leaves themeInfo
                    // unset, so taps and download broadcasts stay ignored.
                    if (apiResponse.getCode() == null || apiResponse.getCode().intValue() != 0) {
                        runButton.setEnabled(false);
                        runButton.setText(R.string.zl_data_loading_failure);
                        return;
                    }

                    // purchased changes only when the data is a Boolean; otherwise it keeps its
                    // earlier value, which is false on the first load.
                    if (apiResponse.getData() instanceof Boolean) {
                        purchased = apiResponse.getData().booleanValue();
                    }

                    if (themeInfo != null) {
                        runButton.setEnabled(true);
                        ZLThemeDetailActivity.this.themeInfo = themeInfo;

                        previewImage.setImageUrl(ZLThemeDetailActivity.this.themeInfo.getUrlPreview(),
                                ImageCacheManager.getInstance().getImageLoader(true));

                        // Without download info, the label shows the download size for free (flag
                        // 1) or bought themes and the price for all others. With download info,
                        // the stored status decides through updateButtonState.
                        if (ZLThemeDetailActivity.this.themeInfo.getDownloadInfo() == null) {
                            if (ZLThemeDetailActivity.this.themeInfo.getFreeFlag() == 1 || purchased) {
                                String fileSize = DownloadDirectory.formatSize(
                                        ZLThemeDetailActivity.this.themeInfo.getSize() == null ? 0L : ZLThemeDetailActivity.this.themeInfo.getSize().longValue());

                                // Download Button
                                runButton.setText(String.format(getString(R.string.zl_theme_download), fileSize));
                            } else {

                                String costString = DownloadDirectory.formatZenPrice(
                                        ZLThemeDetailActivity.this.themeInfo.getZenPrice() == null ? 0L : ZLThemeDetailActivity.this.themeInfo.getZenPrice().longValue());

                                // Purchase Button
                                runButton.setText(String.format(getString(R.string.zl_theme_purchase), costString));
                            }
                        } else {
                            // Here the button is updated before the progress bar. If the file is
                            // missing, the info is cleared first and the bar is left untouched.
                            updateButtonState();
                            updateProgress();
                        }
                    } else {
                        runButton.setEnabled(false);
                        runButton.setText(R.string.zl_data_loading_failure);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, so the button keeps its disabled loading label.
                    error.printStackTrace();
                }
            }, this);
        }
    }

    private class ThemeDownloadTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected String doInBackground(Integer... params) {
            return requestThemeDownload(params);
        }

        protected String requestThemeDownload(Integer... params) {
            // Reads the activity's themeInfo, which both callers reach only after it is set. The
            // empty return value is not used.
            String relId = "" + themeInfo.getId();

            ApiUtils.postRequest(ClientApiUrls.getUserBehaviorUrl(), ThemeUtils.buildStatsPayload(relId, 421),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // Ignore the result
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failure only shows a download-timeout toast; it does not stop the
                            // file download the caller started.
                            error.printStackTrace();
                            NetworkUtils2.showToast(ZLThemeDetailActivity.this,
                                    getString(R.string.error_download_timeout));
                        }
                    });

            return "";
        }
    }
}
