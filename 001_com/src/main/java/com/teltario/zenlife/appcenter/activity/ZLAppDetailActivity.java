/*
 * Shows the detail page of one app-center app: header icon, title, rating, size and download
 * metrics, description, a screenshot strip and an action button whose label follows download and
 * install state. onCreate picks the data source from intent extras, and each source feeds
 * updateViews, which fills the views from the shared appInfo field. The three sources are a local
 * folder lookup with a network fallback, a network fetch by package name, and a serialized
 * ZlAppInfo. After that, two receivers registered in onCreate keep appInfo current. Download
 * broadcasts replace its DownloadInfo and post message 0 to the handler, which reruns
 * updateProgress and updateActionButton. Package add/remove broadcasts flip its install flag.
 * onDestroy cancels pending requests and unregisters both receivers.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.common.download.db.DownloadDatabase;
import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;

public class ZLAppDetailActivity extends Activity {

    /**
     * Number of stars on the rating bar, and the scale factor that turns the 0–100 like rate into
     * a star rating in updateViews.
     */
    static final int STAR_COUNT = 5;

    Context context;
    ZLSubTitleLayout subTitleLayout;
    ZLLoadingLayout loadingLayout;
    ScrollView contentScroll;
    NetworkImageView iconImage;
    ImageView iconCloudImage;
    TextView nameText, subNameText, metricsText, descText;
    RatingBar ratingBar;
    LinearLayout imageLayout;
    ProgressBar downloadProgress;
    View actionLayout;
    Button runButton,secondRunButton;
    ImageView attentionImage,shareImage;
    TextView pointText, rewardText;
    ImageView pointImage;

    /**
     * Single source of truth for every view on the page; replaced by each loader and mutated in
     * place by both broadcast receivers, so anything reading it must tolerate it being null until
     * a load succeeds.
     */
    ZlAppInfo appInfo;
    /**
     * packageName and category come from intent extras and together decide which loading path
     * onCreate takes.
     */
    String packageName;
    String category;
    /**
     * Holds only the non-icon images (screenshots) of the current app; rebuilt by updateViews and
     * handed with a position to the image preview when a screenshot is tapped.
     */
    ArrayList<ZlAppIcon> appIcons;
    /**
     * Created in initViews, which runs from onCreate on the main thread, so its messages are
     * handled on the main looper where touching views is allowed.
     */
    Handler handler;
    /**
     * True when the page was opened with the isDownload extra; it suppresses the point and reward
     * display in updateViews.
     */
    boolean fromDownload = false;

    /**
     * Binds every view field and installs the listeners; must run after setContentView and before
     * any loader, since updateViews and the receivers use these fields and the handler.
     */
    void initViews() {
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.appSubTitleLayout);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.appLoadingLayout);
        contentScroll = (ScrollView) findViewById(R.id.ContentSV);
        iconImage = (NetworkImageView) findViewById(R.id.iconIv);
        iconCloudImage = (ImageView) findViewById(R.id.iconCloudIv);
        nameText = (TextView) findViewById(R.id.appNameTv);
        subNameText = (TextView) findViewById(R.id.appSubNameTv);
        metricsText = (TextView) findViewById(R.id.appMetricsTv);
        descText = (TextView) findViewById(R.id.appDescTv);
        ratingBar = (RatingBar)findViewById(R.id.likeRateBar);
        ratingBar.setNumStars(STAR_COUNT);
        actionLayout = findViewById(R.id.actionLayout);
        imageLayout = (LinearLayout) findViewById(R.id.appImgLayout);
        downloadProgress = (ProgressBar) findViewById(R.id.downloadingPb);
        runButton = (Button)findViewById(R.id.appRunBtn);
        attentionImage = (ImageView)findViewById(R.id.appAttentionIv);
        shareImage = (ImageView) findViewById(R.id.appShareIv);
        secondRunButton = (Button)findViewById(R.id.appRunBtn1);

        pointText = (TextView) findViewById(R.id.zl_point);
        rewardText = (TextView) findViewById(R.id.reward_id);
        pointImage = (ImageView) findViewById(R.id.image_point);

        // Back action in the title bar just closes this page; the empty title is replaced with the
        // app title once updateViews runs.
        subTitleLayout.setTitleAndBack("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        subTitleLayout.setAction(null, R.drawable.zl_btn_search_white_selector, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLActivityManager.searchApp(ZLAppDetailActivity.this);
            }
        });
        // Both run buttons hand the current appInfo to the activity manager whatever their label
        // says (install, pause, continue or run), so the action taken is decided there, not here.
        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLActivityManager.openZLCenterApp(ZLAppDetailActivity.this, appInfo);
            }
        });
        secondRunButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLActivityManager.openZLCenterApp(ZLAppDetailActivity.this, appInfo);
            }
        });
        
        attentionImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
			}
		});
        
        shareImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
			}
		});
        
        // Message 0 is the only code handled; it refreshes progress and the action button from
        // whatever DownloadInfo appInfo now holds.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){
                    updateProgress();
                    updateActionButton();
                }
            }
        };

        // Tapping the reward text opens a small info dialog built from a custom layout with a
        // single dismiss button.
        rewardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(ZLAppDetailActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();

                // The custom layout is set after show() because the AlertDialog installs its own
                // content when first shown, which would overwrite a layout set earlier.
                window.setContentView(R.layout.dialog_main_info);
                TextView tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
                Button button = (Button)window.findViewById(R.id.iknow_id);
                tv_title.setText(getString(R.string.zentips));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The status bar is made transparent before setContentView, and views are bound before any
     * loading, because every loading path ends by writing into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_app_detail_activity);

        initViews();
        ZLUtils.setTitlebarStyle2(this,subTitleLayout);

        packageName = getIntent().getStringExtra("packageName");
        category = getIntent().getStringExtra("category");
        fromDownload = getIntent().getBooleanExtra("isDownload", false);
        // Both extras present means the app sits in a local folder; for example packageName "a.b"
        // with category "games" tries the local copy first. Only a package name means a network
        // lookup; neither means the caller passed a serialized app object.
        if(!StringUtils2.isEmpty(packageName) && !StringUtils2.isEmpty(category)) {
            loadLocalApp();
        }else if(!StringUtils2.isEmpty(packageName)){
            loadAppByPackage(packageName);
        }else {
            // If the extra is missing the cast yields null and updateViews shows the empty state
            // instead of failing.
            appInfo = (ZlAppInfo)getIntent().getSerializableExtra("app_detail_key");
            updateViews();
        }

        // Listens for the app's own download progress broadcasts; handled by downloadReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        registerReceiver(downloadReceiver, filter);

        // The package data scheme is required for ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED
        // to match, since those broadcasts carry a package: URI.
        IntentFilter installFilter = new IntentFilter();
        installFilter.addDataScheme("package");
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(packageReceiver, installFilter);
    }

    /**
     * Loads the app from local folder data and enriches it with the live install state and any
     * stored download record before rendering; on a miss it falls back to fetching from the
     * network.
     */
    void loadLocalApp() {
        appInfo = AppInfoUtils.getFolderApp(category, packageName);
        if(appInfo != null) {
            appInfo.setInstallStatus(PackageUtils.isPackageInstalled(getPackageManager(), appInfo.getPackageName()));
            // The download record is keyed by the file id derived from the app, so a download
            // started elsewhere shows its state here; with no record the action button falls back
            // to install or run.
            DownloadInfo info = DownloadDatabase.getAppDownload(AppInfoUtils.createFileId(appInfo));
            if(info != null){
                appInfo.setDownloadInfo(info);
            }

            updateViews();
        }else {
            reloadApp();
        }
    }

    /**
     * Fetches the app info by package name without showing the loading overlay; when offline it
     * only shows a toast and leaves the page as it is.
     */
    void loadAppByPackage(String packageName) {
        if(NetworkUtils2.isNetworkAvailable(context)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("packageName", packageName);
            ApiUtils.postJsonMap(AppCenterUrls.appInfoUrl(packageName), map
                    , new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(response
                                    , new TypeToken<ZlAppInfo>(){});
                            // A null payload leaves the page unrendered, and a request error is
                            // only logged, so neither case changes the screen.
                            appInfo = result.getData();
                            if(appInfo != null) {
                                updateViews();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    }, this);
        }else{
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        }
    }

    void loadAppDetail(String packageName) {
        ApiUtils.getRequest(WandoujiaUrls.appDetailUrl(packageName)
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JsonResult<App> result = new JsonResult(response, new TypeToken<App>() {
                        });
                        appInfo = AppInfoUtils.toZlAppInfo(result.getValue());
                        if (appInfo != null) {
                            updateViews();
                        }else {
                            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_know));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        finish();
                    }
                }, this);
    }

    /**
     * Renders every field of appInfo; with a null appInfo it shows the empty state and touches
     * nothing else. Ends by refreshing the action button and progress bar so download state is
     * shown on first render.
     */
    void updateViews() {
        if(appInfo == null){
            loadingLayout.showEmpty();
        } else {
            loadingLayout.hide();
            subTitleLayout.setTitle(appInfo.getTitle());
            nameText.setText(appInfo.getTitle());
            Log.d("ZLAppDetailActivity", "isDownload:" + fromDownload);
            // Points are shown only when positive and the page was not opened from downloads; for
            // example a point value of 50 displays as 50 followed by the score suffix string.
            if (appInfo.getPoint() > 0 && !fromDownload) {
                rewardText.setVisibility(View.VISIBLE);
                pointText.setVisibility(View.VISIBLE);
                pointText.setText(appInfo.getPoint() + getString(R.string.zl_point_score));
            } else {
                rewardText.setVisibility(View.GONE);
                pointText.setVisibility(View.GONE);
            }
            if (!StringUtils2.isEmpty(appInfo.getTagline())) {
                subNameText.setText(appInfo.getTagline());
            } else {
                subNameText.setVisibility(View.GONE);
            }
            // Size text comes from the raw byte count and is combined with the download-count
            // string through a format resource with two placeholders.
            String size = DownloadDirectory.formatSize(appInfo.getBytes());
            metricsText.setText(String.format(getString(R.string.zl_app_metric_desc)
                    , size, appInfo.getDownloadCountStr()));

            // The integer product is computed before the float division: a like rate of 73 gives
            // 73 * 5 = 365, then 365 / 100.0 = 3.65 stars; 100 gives a full 5.0.
            int likeRate = appInfo.getLikesRate();
            float rating = likeRate * STAR_COUNT / 100.0F;
            ratingBar.setRating(rating);

            // Newlines become <br /> because Html.fromHtml treats raw newlines as ordinary
            // whitespace and would merge the paragraphs.
            String desc = appInfo.getDescription();
            if(!StringUtils2.isEmpty(desc)) {
                desc = desc.replaceAll("\n", "<br />");
            }
            // An empty description skips the replacement but is still passed to Html.fromHtml;
            // only null leaves the previous text untouched.
            if (desc != null) {
                descText.setText(Html.fromHtml(desc));
            }
            ZlAppTypeM typeM = appInfo.getZlAppType();
            if (typeM != null) {
                // The cloud badge marks apps whose type alias is exactly web; with no type object
                // its visibility is left as the layout set it.
                iconCloudImage.setVisibility("web".equals(typeM.getAlias()) ? View.VISIBLE : View.GONE);
            }

            // Images are split by type: entries whose type is icon, ignoring case, are header
            // icons and all others are screenshots.
            appIcons = new ArrayList<ZlAppIcon>();
            List<ZlAppIcon> icons = new ArrayList<ZlAppIcon>();
            List<ZlAppIcon> appPics = appInfo.getZlAppIcons();
            if (appPics != null && appPics.size() > 0) {
                for (ZlAppIcon icon : appPics) {
                    if (icon.getType().equalsIgnoreCase("icon")) {
                        icons.add(icon);
                    } else {
                        appIcons.add(icon);
                    }
                }
            }
            // Only the first icon is used for the header, loaded through the rounding image
            // loader.
            if (icons.size() > 0) {
                iconImage.setImageUrl(icons.get(0).getUrl()
                        , ImageCacheManager.getInstance().getRoundImageLoader(false));
            }
            // One fixed-size, horizontally padded NetworkImageView is created per screenshot and
            // appended to the strip.
            if (appIcons.size() > 0) {
                imageLayout.removeAllViews();
                for (int i = 0; i < appIcons.size(); i++) {
                    NetworkImageView iv = new NetworkImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources()
                            .getDimensionPixelOffset(R.dimen.zl_app_detail_screenshot_width)
                            , getResources().getDimensionPixelOffset(R.dimen.zl_app_detail_screenshot_height));
                    iv.setLayoutParams(params);
                    iv.setPadding(getResources().getDimensionPixelOffset(R.dimen.zl_app_screenshot_hor_padding)
                            , 0, getResources().getDimensionPixelOffset(R.dimen.zl_app_screenshot_hor_padding), 0);
                    iv.setImageUrl(appIcons.get(i).getUrl()
                            , ImageCacheManager.getInstance().getImageLoader(true));
                    // The index is copied into a final local so each click listener opens the
                    // preview at its own screenshot.
                    final int position = i;
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZLActivityManager.openZLAppImgPreView(ZLAppDetailActivity.this
                                    , appIcons, position);
                        }
                    });
                    imageLayout.addView(iv);
                }
            }

            updateActionButton();
            updateProgress();
        }
    }

    /**
     * Assumes appInfo is non-null; callers reach it only after a successful load or from a
     * download broadcast that already checked appInfo. A finished download (status 2) shows 100
     * whatever percent the record holds.
     */
    private void updateProgress(){
        if(appInfo.getDownloadInfo() != null){
            if(appInfo.getDownloadInfo().getStatus() == 2){
                downloadProgress.setProgress(100);
            }else {
                downloadProgress.setProgress(appInfo.getDownloadInfo().getDownloadPercent());
            }
        }
    }

    // Download status: 0 downloading, 1 paused, 2 finished
    private void updateActionButton(){
        // An unfinished download sets pause or continue on the main button; otherwise the button
        // offers install. Any other status value keeps the previous label.
        if(appInfo.getDownloadInfo() != null
                && appInfo.getDownloadInfo().getStatus() != 2) {
            switch (appInfo.getDownloadInfo().getStatus()) {
                case 0 :
                    runButton.setText(R.string.zl_app_action_pause);
                    break;
                case 1 :
                    runButton.setText(R.string.zl_app_action_continue);
                    break;
            }
            runButton.setVisibility(View.VISIBLE);
            pointImage.setVisibility(View.GONE);
            secondRunButton.setVisibility(View.GONE);
        } else {
            if(appInfo.getPoint() > 0 && !fromDownload) {
                runButton.setVisibility(View.VISIBLE);
                pointImage.setVisibility(View.GONE);
                secondRunButton.setVisibility(View.GONE);
                runButton.setText(R.string.zl_app_action_install);
            }else {
                runButton.setVisibility(View.VISIBLE);
                pointImage.setVisibility(View.GONE);
                secondRunButton.setVisibility(View.GONE);
                runButton.setText(R.string.zl_app_action_install);
            }
        }

        // Applied last so an installed app always shows run, overriding any pause, continue or
        // install label chosen above.
        if(appInfo.isInstalled()){
            runButton.setText(R.string.zl_app_action_run);
            runButton.setVisibility(View.VISIBLE);
            pointImage.setVisibility(View.GONE);
            secondRunButton.setVisibility(View.GONE);
        }
    }

    /**
     * Network fetch of the app info with the loading overlay shown; tapping the overlay retries by
     * calling this method again. Content and action areas stay hidden until a response arrives.
     */
    private void reloadApp() {
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadApp();
            }
        });
        contentScroll.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("packageName", packageName);
        ApiUtils.postJsonMap(AppCenterUrls.appInfoUrl(packageName), map
                , new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(response
                                , new TypeToken<ZlAppInfo>(){});
                        loadingLayout.hide();
                        contentScroll.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);

                        // Any response, even a failed result, restores the content area; only a
                        // successful result with data re-renders, so a failure leaves the previous
                        // views in place.
                        if (!result.success) {
                            Log.e("ZLApiUtils", "zl api error: " + result.getMessage());
                        } else {
                            appInfo = result.getData();
                            if (appInfo != null) {
                                // The same install-state and download-record enrichment as
                                // loadLocalApp is applied, so both paths render identical state.
                                appInfo.setInstallStatus(PackageUtils.isPackageInstalled(getPackageManager(), appInfo.getPackageName()));
                                DownloadInfo info = DownloadDatabase.getAppDownload(AppInfoUtils.createFileId(appInfo));
                                if(info != null){
                                    appInfo.setDownloadInfo(info);
                                }

                                updateViews();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network error the loading overlay stays up with its retry listener,
                        // so the user can try again.
                        NetworkUtils2.showToast(ZLAppDetailActivity.this, getString(R.string.error_network_timeout));
                    }
                }, this);
    }

    /**
     * Maps download broadcast types to the status codes that updateProgress and updateActionButton
     * read: types 0, 5 and 6 mean downloading (0), type 1 means finished (2), type 3 means paused
     * (1), and type 4 clears the record. Any other type is ignored.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null&&"com.teltario.zenlife.download.action".equals(intent.getAction())){
                int type;
                DownloadInfo notifyInfo;
                try {
                    // A malformed extra aborts the update; a payload that is not a DownloadInfo
                    // becomes null and is dropped just below.
                    type = intent.getIntExtra("type", -1);
                    Object extra = intent.getSerializableExtra("downloadInfo");
                    notifyInfo = extra instanceof DownloadInfo ? (DownloadInfo) extra : null;
                } catch (RuntimeException e) {
                    Log.w("ZLAppDetailActivity", "invalid download broadcast", e);
                    return;
                }
                if(notifyInfo == null){
                    return;
                }
                // Only app downloads whose file id parses to this page's package, compared
                // ignoring case, are applied; broadcasts for other files are ignored.
                if(appInfo != null && "app".equalsIgnoreCase(notifyInfo.getType())){
                    String packageName = AppInfoUtils.parsePackageName(notifyInfo.getFileId());
                    if(appInfo != null && appInfo.getPackageName().equalsIgnoreCase(packageName)){
                        switch (type){
                            case 0:{
                                notifyInfo.setStatus(0);
                                appInfo.setDownloadInfo(notifyInfo);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                            case 1:{
                                notifyInfo.setStatus(2);
                                appInfo.setDownloadInfo(notifyInfo);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                            case 3:{
                                notifyInfo.setStatus(1);
                                appInfo.setDownloadInfo(notifyInfo);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                            case 4:{
                                // A cleared download drops the record, so the button falls back to
                                // install or run; the progress bar keeps its last value because
                                // updateProgress skips a null record.
                                appInfo.setDownloadInfo(null);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                            case 5:{
                                notifyInfo.setStatus(0);
                                appInfo.setDownloadInfo(notifyInfo);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                            case 6:{
                                notifyInfo.setStatus(0);
                                appInfo.setDownloadInfo(notifyInfo);
                                handler.sendEmptyMessage(0);
                                break;
                            }
                        }

                    }
                }

            }
        }
    };

    /**
     * Keeps the install flag in step with the system: an added package marks the app installed and
     * a removed one marks it uninstalled. Only the action button is refreshed.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getData() != null){
                // For a URI such as package:com.example.app the scheme-specific part is the bare
                // package name com.example.app.
                String packageName = intent.getData().getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                        || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    if(appInfo != null
                            && appInfo.getPackageName().equalsIgnoreCase(packageName)) {
                        boolean installStatus = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                        appInfo.setInstallStatus(installStatus);
                        updateActionButton();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started here and ended in onPause so each visible period is recorded as
        // one page view.
        MobclickAgent.onPageStart("ZLAppDetailPage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZLAppDetailPage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Requests were issued with this activity as their last argument, and they are cancelled
        // first so no response callback writes into views of a destroyed activity.
        ApiUtils.cancelRequests(this);
        super.onDestroy();
        // Both receivers were registered in onCreate and must be unregistered here to avoid
        // leaking this activity through them.
        if(downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        unregisterReceiver(packageReceiver);
    }
}
