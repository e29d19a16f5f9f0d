/*
 * Shows the apps of one theme. It takes a theme title from the launching intent, posts it to a
 * theme search endpoint, and fills a list with the returned apps. Above the list sits a header
 * that shows either one static image or an auto-scrolling banner carousel. Banner data is kept in
 * five parallel lists filled together, so index i in each list describes the same banner. Two
 * broadcast receivers registered in onCreate keep each row's download and install state current,
 * and onDestroy cancels the requests tagged with this activity and unregisters both receivers.
 */
package com.teltario.zenlife.appcenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.AppListAdapter;
import com.teltario.zenlife.appcenter.adapter.BannerAdapter2;
import com.teltario.zenlife.appcenter.model.Block;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlHotBanners;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

/**
 * App的Theme列表展示页面
 */
public class ZLAppTopicActivity extends Activity {

    private String banner;
    @SuppressWarnings("unused")
    ZLSubTitleLayout subTitleLayout;
    @SuppressWarnings("unused")
    AppListAdapter appAdapter;
    ListView appListView;
    ZLLoadingLayout loadingLayout;
    /**
     * Theme name from the "title" intent extra. It is both the title bar text and the themeName
     * search parameter.
     */
    private String title;
    /**
     * Apps from the theme response. It is reassigned once per block, so after parsing it holds
     * only the last block's apps.
     */
    private ArrayList<ZlAppInfo> zlApps;
    private LinearLayout headerLayout;
    private ScrollView scrollView;
    private LinearLayout indicatorLayout;
    private ViewFlow bannerFlow;
    private NetworkImageView hotImage;
    /**
     * These five parallel lists are rebuilt on every successful response. Each banner adds exactly
     * one entry to each list, so the same index in every list refers to the same banner.
     */
    private ArrayList<String> bannerImageUrls;
    private ArrayList<String> themeNames;
    private ArrayList<Integer> redirectTypes;
    private ArrayList<String> bannerPackageNames;
    private ArrayList<String> redirectUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_app_topic);
        Intent intent = getIntent();
        banner = intent.getStringExtra("banner");
        title = intent.getStringExtra("title");
        appAdapter = new AppListAdapter(ZLAppTopicActivity.this);
        // Must run before the lines below, because it looks up appListView and subTitleLayout,
        // which are used right after.
        initViews();
        appListView.setFocusable(false);
        ZLUtils.setTitlebarStyle2(ZLAppTopicActivity.this, subTitleLayout);
        subTitleLayout.setTitleAndBack(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subTitleLayout.setAction(null, R.drawable.zl_btn_search_white_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.searchApp(ZLAppTopicActivity.this);
            }
        });

        // The adapter starts with an empty list. This lets the response handler addAll into
        // getList() and lets the receivers index it before any data arrives.
        appAdapter.setList(new ArrayList<ZlAppInfo>());
        appListView.setAdapter(appAdapter);
        // Starts the asynchronous request. The list and header are filled later from the Volley
        // listener, not here.
        loadTopicData();

        IntentFilter filter = new IntentFilter();
        // Download broadcasts with this action drive downloadReceiver, which matches them to rows
        // by file id.
        filter.addAction("com.teltario.zenlife.download.action");
        registerReceiver(downloadReceiver, filter);

        IntentFilter installFilter = new IntentFilter();
        // Package added and removed broadcasts carry a package: URI. Without this data scheme the
        // filter would not match them.
        installFilter.addDataScheme("package");
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(installReceiver, installFilter);

    }

    @SuppressLint("InflateParams")
    private void initViews() {

        // Inflated with no parent because it becomes the ListView header. It holds the carousel,
        // its indicator and the single hot image.
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.zl_list_rank_header, null);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.homeLoadingLayout);
        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.appTitleLayout);
        bannerFlow = (ViewFlow) headerLayout.findViewById(R.id.viewflow);
        indicatorLayout = (LinearLayout) headerLayout.findViewById(R.id.circle_id);
        hotImage = (NetworkImageView) headerLayout.findViewById(R.id.hotimgView);

        appListView = (ListView) findViewById(R.id.appRecommendLv);
        // Adding a header shifts ListView positions by one, and the click handler below undoes
        // that shift.
        appListView.addHeaderView(headerLayout, null, true);
        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int posi, long id) {
                int total = appAdapter.getCount();
                // Position 0 is the header. getCount counts adapter rows only, so with 3 apps,
                // positions 1..3 map to list indexes 0..2 and every other position is ignored.
                if (posi > 0 && posi < total + 1) {
                    ZLActivityManager.openZLAppDetail(ZLAppTopicActivity.this, appAdapter.getList().get(posi - 1));
                }
            }
        });
        appAdapter.setActionListener(new AppListAdapter.OnActionClickListener() {

            @Override
            public void onActionClick(ZlAppInfo appInfo) {

                // The row's action button goes to openZLCenterApp, while a tap on the row itself
                // goes to the detail page.
                ZLActivityManager.openZLCenterApp(ZLAppTopicActivity.this, appInfo);
            }
        });
    }

    // Banner数据加载
    private void loadTopicData() {
        // The empty click listener makes a tap on the loading view do nothing. The view is hidden
        // again on success or on a network error.
        loadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Log.i("xczxyz", "nn" + AppCenterUrls.themeSearchUrl(title));
        Map<String, String> params = new HashMap<String, String>();
        params.put("themeName", title);
        // The title goes both into the URL and into the posted map. The activity passed as the
        // last argument is the same object onDestroy hands to cancelRequests.
        ApiUtils.postJsonMap(AppCenterUrls.themeSearchUrl(title),
                params, new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        // The TypeToken carries the full generic type PageResult<Block>, so
                        // getData returns typed blocks.
                        ApiResponse<PageResult<Block>> response = new ApiResponse<PageResult<Block>>(
                                jsonObject, new TypeToken<PageResult<Block>>() {
                        });
                        // When success is false, the loading view stays visible and neither the
                        // list nor the header is filled.
                        if (response.success) {
                            loadingLayout.hide();
                            final PageResult<Block> pageResult = response.getData();
                            List<Block> App_BannersList = pageResult.getList();// 当前页面的block
                            // The lists are new on each response, so banners from an earlier load
                            // cannot shift the indexes.
                            bannerImageUrls = new ArrayList<String>();
                            redirectTypes = new ArrayList<Integer>();
                            themeNames = new ArrayList<String>();
                            bannerPackageNames = new ArrayList<String>();
                            redirectUrls = new ArrayList<String>();
                            zlApps = new ArrayList<ZlAppInfo>();
                            for (Block bannerandApp : App_BannersList
                                    ) {
                                for (ZlAppInfo zlapp : bannerandApp.getZlApps()
                                        ) {
                                    Log.i("xczxyz", zlapp.getTitle() + zlapp.getPackageName());
                                }
                                // This assigns rather than appends. With two blocks of 4 and 2
                                // apps, only the 2 are shown, while banners are collected from
                                // every block.
                                zlApps = bannerandApp.getZlApps();
                                for (ZlHotBanners bannersitem : bannerandApp.getZlAppBanners()
                                        ) {
                                    // The five add calls run together, which keeps the parallel
                                    // lists the same length.
                                    bannerImageUrls.add(bannersitem.getImageUrl());
                                    redirectTypes.add(bannersitem.getRedirectType());
                                    themeNames.add(bannersitem.getThemeName());
                                    bannerPackageNames.add(bannersitem.getPackageName());
                                    redirectUrls.add(bannersitem.getRedirectUrl());
                                    Log.i("mnb", "" + bannersitem.getImageUrl());
                                }
                            }
                            // Zero or one banner shows the static image instead of the carousel.
                            // With two or more, the else branch builds the carousel.
                            if (bannerImageUrls == null || bannerImageUrls != null && bannerImageUrls.size() <= 1) {//URL没加载下来或者Banner只有一张时:
                                hotImage.setVisibility(View.VISIBLE);
                                indicatorLayout.setVisibility(View.GONE);
                                bannerFlow.setVisibility(View.GONE);
                                // With no banners the image gets no URL, but the click listener is
                                // still set. The handler then returns early because redirectTypes
                                // is empty.
                                if (!bannerImageUrls.isEmpty()) {
                                    hotImage.setImageUrl(bannerImageUrls.get(0), ImageCacheManager.getInstance().getImageLoader(false));
                                }
                                hotImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (redirectTypes.isEmpty()) {
                                            return;
                                        }
                                        // Redirect type 1 first fetches the app by package name
                                        // and opens its detail page. The click count is saved only
                                        // after that fetch succeeds.
                                        if (redirectTypes.get(0) != null && redirectTypes.get(0) == 1 && bannerPackageNames.get(0) != null) {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("packageName", bannerPackageNames.get(0));
                                            ApiUtils.postJsonMap(AppCenterUrls.getAppUrl(bannerPackageNames.get(0)),
                                                    params, new Response.Listener() {

                                                        @Override
                                                        public void onResponse(Object response) {
                                                            handleResponse((JSONObject) response);
                                                        }

                                                        public void handleResponse(JSONObject jsonObj) {
                                                            ApiResponse<ZlAppInfo> response = new ApiResponse<ZlAppInfo>(jsonObj, new TypeToken<ZlAppInfo>() {
                                                            });
                                                            if (response.success) {
                                                                ZLActivityManager.openZLAppDetail(ZLAppTopicActivity.this, response.getData());
                                                                StatisticeUtil.saveClickNum(themeNames.get(0));
                                                            }
                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            error.printStackTrace();
                                                        }
                                                    }, this);
                                        } else if (redirectTypes.get(0) != null && redirectTypes.get(0) == 2) {
                                            // Redirect type 2 opens the topic for the first
                                            // banner's theme name, passing its image URL, and
                                            // counts the click at once.
                                            ZLActivityManager.getTopicIntent(ZLAppTopicActivity.this, bannerImageUrls.get(0), themeNames.get(0));
                                            StatisticeUtil.saveClickNum(themeNames.get(0));
                                        } else if (redirectTypes.get(0) != null && redirectTypes.get(0) == 3) {
                                            // Redirect type 3 opens the URL in a browser only when
                                            // it is non-empty. Any other redirect type does
                                            // nothing.
                                            if (!StringUtils2.isEmpty(redirectUrls.get(0))) {
                                                Log.i("nk", "" + redirectUrls.get(0));
                                                ZLActivityManager.openBrowser(ZLAppTopicActivity.this, redirectUrls.get(0), true);
                                                StatisticeUtil.saveClickNum(themeNames.get(0));
                                            }
                                        }
                                    }
                                });
                            } else {
                                BannerAdapter2 imageAdapter = new BannerAdapter2(ZLAppTopicActivity.this);
                                // The adapter gets all five parallel lists, so each page can
                                // resolve its own redirect by index.
                                imageAdapter.setData(bannerImageUrls, redirectTypes, themeNames, bannerPackageNames, redirectUrls);
                                bannerFlow.setAdapter(imageAdapter);
                                // The side buffer equals the real number of images, for example 4
                                // for four banners.
                                bannerFlow.setmSideBuffer(bannerImageUrls.size()); // 实际图片张数
                                Log.i("mnb", bannerImageUrls.size() + "");
                                // The indicator is looked up in the activity layout, not in
                                // headerLayout, unlike the other header views.
                                CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
                                bannerFlow.setFlowIndicator(indic);
                                // 6000 is the span for the auto-advance timer started two lines
                                // below.
                                bannerFlow.setTimeSpan(6000);
                                // The start position is a large multiple of the banner count, for
                                // example 3000 for three banners.
                                bannerFlow.setSelection(bannerImageUrls.size() * 1000); // 设置初始位置
                                bannerFlow.startAutoFlowTimer(); // 启动自动播放
                                bannerFlow.setShowing(true);
                                hotImage.setVisibility(View.GONE);
                                indicatorLayout.setVisibility(View.VISIBLE);
                                bannerFlow.setVisibility(View.VISIBLE);
                            }
                            if (zlApps.size() > 0) {
                                AppInfoUtils.filterUpdatableApps(ZLAppTopicActivity.this, zlApps);
                                // Apps are appended to the adapter's existing list rather than
                                // replacing it.
                                appAdapter.getList().addAll(zlApps);
                            }
                            appAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error, not just a timeout, hides the loading view and shows the timeout
                // message.
                error.printStackTrace();
                loadingLayout.hide();
                NetworkUtils2.showToast(ZLAppTopicActivity.this, getString(R.string.error_network_timeout));
            }
        }, this);
    }

    /**
     * Each download broadcast updates the matching row's DownloadInfo according to the int "type"
     * extra. A missing extra gives -1, which falls into default and is ignored.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("com.teltario.zenlife.download.action")) {
                int type = intent.getIntExtra("type", -1);
                DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");

                // Only downloads whose type is "app", compared case-insensitively, are applied to
                // rows.
                if (notifyInfo.getType().equalsIgnoreCase("app")) {
                    int position = appAdapter.getPositionById(notifyInfo.getFileId());
                    // A negative position means no row has this file id, so the broadcast is
                    // dropped.
                    if (position < 0) return;
                    switch (type) {
                        case 0: // progress update
                            // Copying the percent and sizes into the row's existing object keeps
                            // its identity. The broadcast object is adopted only when the row has
                            // none.
                            DownloadInfo locInfo = appAdapter.getList().get(position).getDownloadInfo();
                            if (locInfo != null) {
                                locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                                locInfo.setDownloadSize(notifyInfo.downloadSize);
                                locInfo.setTotalSize(notifyInfo.totalSize);
                            } else
                                appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                            appAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // Type 1 sets status 2, either on the row's existing info or on the
                            // adopted broadcast info.
                            DownloadInfo acquiredInfo = appAdapter.getList().get(position).getDownloadInfo();
                            if (acquiredInfo == null) {
                                notifyInfo.setStatus(2);
                                appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                            } else
                                acquiredInfo.setStatus(2);
                            appAdapter.notifyDataSetChanged();
                            break;
                        case 6:
                            // Type 6 replaces the row's info only when the broadcast status is 1
                            // or 0, and ignores other statuses.
                            if (notifyInfo.getStatus() == 1 || notifyInfo.getStatus() == 0) {
                                appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                                appAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 4: // download removed
                            // Type 4 clears the row's info, and the list refreshes only if there
                            // was something to clear.
                            DownloadInfo removeInfo = appAdapter.getList().get(position).getDownloadInfo();
                            if (removeInfo != null) {
                                appAdapter.getList().get(position).setDownloadInfo(null);
                                appAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            // Type 5 sets an existing info to status 0. With no existing info it
                            // adopts the broadcast info with status 1 instead.
                            DownloadInfo resumeInfo = appAdapter.getList().get(position).getDownloadInfo();
                            if (resumeInfo != null) {
                                resumeInfo.setStatus(0);
                            } else {
                                notifyInfo.setStatus(1);
                                appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                            }
                            appAdapter.notifyDataSetChanged();
                            break;
                        case 3:
                            DownloadInfo pauseInfo = appAdapter.getList().get(position).getDownloadInfo();
                            // Type 3 toasts any non-empty error stored on the row's info and then
                            // sets status 1. A row with no info adopts the broadcast info with
                            // status 1.
                            if (pauseInfo != null) {

                                if (!StringUtils2.isEmpty(pauseInfo.error)) {
                                    pauseInfo.setError(pauseInfo.error);
                                    NetworkUtils2.showToast(context, "" + pauseInfo.error);
                                }
                                pauseInfo.setStatus(1);
                            } else {
                                notifyInfo.setStatus(1);
                                appAdapter.getList().get(position).setDownloadInfo(notifyInfo);
                            }
                            appAdapter.notifyDataSetChanged();

                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The package name is the URI's scheme-specific part, so "package:com.example.app"
            // gives "com.example.app".
            String packageName = intent.getData().getSchemeSpecificPart();
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                // Linear scan over the rows. Only the first row whose package name matches,
                // ignoring case, is updated, then the loop breaks.
                for (int i = 0; i < appAdapter.getList().size(); i++) {
                    if (appAdapter.getList().get(i).getPackageName().equalsIgnoreCase(packageName)) {
                        // True for added and false for removed, so the row's install flag follows
                        // the broadcast.
                        boolean status = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                        appAdapter.getList().get(i).setInstallStatus(status);
                        appAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Volley does not deliver responses for cancelled requests. So the theme and banner
        // requests tagged with this activity cannot call back after it is destroyed.
        ApiUtils.cancelRequests(this);
        super.onDestroy();
        if (null != downloadReceiver) {
            unregisterReceiver(downloadReceiver);
        }
        // Both receivers registered in onCreate are removed here, because an activity that is
        // destroyed while still registered leaks its receivers.
        unregisterReceiver(installReceiver);
    }
}
