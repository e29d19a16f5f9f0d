/*
 * Shows the app center's recommended-apps page. It inflates its layout and starts a background
 * task that loads the recommended app list. While the banner data is still unset, the task also
 * loads the banner carousel from the local cache and, when that cache is empty or twelve hours
 * have passed, from the server. Returned apps are sorted into a grid of at most four "web" apps
 * and per-type groups of uninstalled apps shown in a list. While attached to a window, the page
 * patches the grouped apps' DownloadInfo from download broadcasts and reloads when a listed
 * package is installed or removed. A touch listener flips a static idle flag that holds back
 * progress redraws while the scroll view is being touched.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.AppCenterConfig;
import com.teltario.zenlife.appcenter.adapter.AppVersionListAdapter;
import com.teltario.zenlife.appcenter.adapter.HotImageAdapter;
import com.teltario.zenlife.appcenter.adapter.RecommendAdapter;
import com.teltario.zenlife.appcenter.model.ObservableScrollView;
import com.teltario.zenlife.appcenter.model.ScrollViewListener;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.model.ZlHotBanners;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingaAsLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

public class RecommendHomeLayout extends ZLAppHomeBaseLayout implements ScrollViewListener {

    ZLBlockTitleLayout titleLayout;
    ZLLoadingaAsLayout loadingLayout;
    MultiGridView cloudAppGrid;
    MultiListView recommendListView;
    /**
     * Apps whose type alias is "web", capped at MAX_WEB_APPS and shown in cloudAppGrid; the first
     * entry's type supplies the block title and the target of the "more" button.
     */
    List<ZlAppInfo> webAppList;
    /**
     * One ZlAppTypeM per non-web alias, each carrying its uninstalled apps; the download receiver
     * searches and mutates these objects in place, and refreshViews copies them into
     * recommendListAdapter.
     */
    List<ZlAppTypeM> appTypeList;
    RecommendAdapter recommendListAdapter;
    AppVersionListAdapter cloudAppAdapter;

    private static final int MAX_WEB_APPS = 4;
    /**
     * Used only when a type's getNum() is 0; a non-zero getNum() is the cap instead.
     */
    private static final int MAX_APPS_PER_TYPE = 3;

    /**
     * Static, so it is shared by every instance: each constructor overwrites it, and refreshViews
     * clears it once the install alert has been shown.
     */
    public static boolean showInstallDialog;
    /**
     * Static and reset to a new list only in initialize; classifyApps appends uninstalled apps
     * whose type alias is "necessary", and refreshViews passes the list to the install alert.
     */
    public static List<ZlAppInfo> necessaryApps;
    public ViewFlow bannerFlow;

    /**
     * These five lists run in parallel, one index per banner; loadApps creates them the first time
     * hotBanners is null, and showBanners clears and refills them.
     */
    private ArrayList<String> bannerImageUrls;
    private ArrayList<Integer> bannerRedirectTypes;
    private ArrayList<String> bannerThemeNames;
    private ArrayList<String> bannerPackageNames;
    private ArrayList<String> bannerRedirectUrls;
    /**
     * Each outer entry holds its own banner list in getZlAppBanners. It stays null until the first
     * load, and while it is null loadApps repeats the banner setup.
     */
    private List<ZlHotBanners> hotBanners;
    /**
     * Set when the cache yields no banners, which forces a server request regardless of the
     * twelve-hour interval.
     */
    private boolean needRefreshBanners;
    private LinearLayout bannerLayout;
    private ObservableScrollView contentScrollView;
    Handler handler = new Handler();
    /**
     * Static and written from the touch listener; case 0 of the download receiver redraws only
     * while this is true.
     */
    private static boolean scrollIdle = true;

    private boolean isLoading = false;
    private LinearLayout networkTryLayout;
    private final static String hotStatisticsKey = "remenstatistice";
    int recommendType;

    /**
     * The showDioalog argument goes into the static flag, so it affects every instance that later
     * runs refreshViews.
     */
    public RecommendHomeLayout(Context context, int recommendType, boolean showDioalog) {
        super(context);
        this.recommendType = recommendType;
        showInstallDialog = showDioalog;
    }

    void initViews() {
        titleLayout = (ZLBlockTitleLayout) findViewById(R.id.cloudTitleLayout);
        loadingLayout = (ZLLoadingaAsLayout) findViewById(R.id.homeLoadingLayout);
        cloudAppGrid = (MultiGridView) findViewById(R.id.cloudAppGv);
        recommendListView = (MultiListView) findViewById(R.id.recommendLV);
        bannerFlow = (ViewFlow) findViewById(R.id.viewflow);
        bannerLayout = (LinearLayout) findViewById(R.id.bannerImgLayout);
        contentScrollView = (ObservableScrollView) findViewById(R.id.appCenterContentSV);
        networkTryLayout = (LinearLayout) findViewById(R.id.network_try);
        contentScrollView.setScrollViewListener(this);
        contentScrollView.smoothScrollTo(0, 20);
        recommendListView.setFocusable(false);
        contentScrollView.setLongClickable(true);
        // ACTION_DOWN and ACTION_MOVE mark the scroll view busy and ACTION_UP marks it idle; other
        // actions leave the flag unchanged.
        contentScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollIdle = false;
                        Log.i("scroll", ">>>>ACTION_DOWN" + scrollIdle);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        scrollIdle = false;
                        Log.i("scroll", ">>>>ACTION_MOVE" + scrollIdle);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollIdle = true;
                        Log.i("scroll", ">>>>ACTION_UP" + scrollIdle);

                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the scroll view, so scrolling and long
                // clicks still work.
                return false;
            }
        });
        networkTryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh task is created on every retry, because an AsyncTask instance can be
                // executed only once.
                RecommendLoadTask asyncTask = new RecommendLoadTask();
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

    }

    void initListeners() {
        // Opens the full list for the first web app's type; nothing happens if the grid is empty
        // or that app has no type.
        titleLayout.setMoreBtn(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webAppList!=null&&webAppList.size()>0) {
                    ZlAppTypeM typeM=webAppList.get(0).getZlAppType();;
                    if(typeM!=null) {
                        ZLActivityManager.openMoreRecommendList(mContext, typeM, recommendType);
                    }
                }
            }
        });

        cloudAppGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // The bounds check ignores clicks on positions beyond the adapter's current list.
                if(cloudAppAdapter.getList().size()>i){
                    ZlAppInfo app=cloudAppAdapter.getList().get(i);
                    if(app!=null){
                        ZLActivityManager.openBrowser(mContext,app.getPackageName(),true);
                    }
                }
            }
        });

    }
    /**
     * The carousel follows the page's visibility, and the same flag lets downloadReceiver ignore
     * broadcasts while the page is hidden.
     */
    @Override
    public void setShowing(boolean showing) {
        this.showing = showing;
        this.bannerFlow.setShowing(showing);
    }

    /**
     * The layout is inflated before initViews, since findViewById only finds inflated children,
     * and initListeners needs the views initViews looked up. The adapters start with empty lists,
     * which refreshViews later clears and refills in place.
     */
    @Override
    public void initialize(Context context) {
        super.initialize(context);
        inflate(context, R.layout.zl_app_home_recommend, this);
        initViews();
        initListeners();
        webAppList = new ArrayList<ZlAppInfo>();
        appTypeList = new ArrayList<ZlAppTypeM>();
        necessaryApps = new ArrayList<ZlAppInfo>();
        cloudAppAdapter = new AppVersionListAdapter(context);
        cloudAppAdapter.setList(new ArrayList<ZlAppInfo>());
        cloudAppGrid.setAdapter(cloudAppAdapter);


        recommendListAdapter = new RecommendAdapter(context,recommendType);
        recommendListAdapter.setList(new ArrayList<ZlAppTypeM>());
        recommendListView.setAdapter(recommendListAdapter);
        cloudAppAdapter.setOnAppClickListener(new AppVersionListAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(ZlAppInfo app) {
                if(app!=null){
                    ZLActivityManager.openBrowser(mContext,app.getPackageName(),true);
                }
            }
        });
        // Records a click statistic keyed on the tab's title string.
        StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_top), null, null, null, null);
    }

    /**
     * packageReceiver also calls this to reload after an install or removal. Each call runs a new
     * task on the shared thread pool.
     */
    @Override
    public void loadData() {
        super.loadData();
        RecommendLoadTask asyncTask = new RecommendLoadTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Flattens the nested banners into the parallel lists and restarts the carousel. hasDate
     * becomes true as soon as any outer entry has a non-null inner list, even an empty one.
     */
    private void showBanners() {
        // Clearing first matters because this can run twice for one load, from onLoaded and from
        // the network callback; without it the second call would append duplicates.
        bannerImageUrls.clear();
        bannerRedirectTypes.clear();
        bannerThemeNames.clear();
        bannerPackageNames.clear();
        bannerRedirectUrls.clear();
        boolean hasDate = false;
        for (ZlHotBanners banneritems : hotBanners) {
            if (banneritems.getZlAppBanners() != null) {
                for (ZlHotBanners bannersitem : banneritems.getZlAppBanners()) {
                    bannerImageUrls.add(bannersitem.getImageUrl());
                    bannerRedirectTypes.add(bannersitem.getRedirectType());
                    bannerThemeNames.add(bannersitem.getThemeName());
                    bannerPackageNames.add(bannersitem.getPackageName());
                    bannerRedirectUrls.add(bannersitem.getRedirectUrl());
                }
                hasDate = true;
            }
        }
        if (hasDate) {
            HotImageAdapter imageAdapter = new HotImageAdapter(mContext);
            if (bannerImageUrls != null && bannerImageUrls.size() > 0) {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            imageAdapter.setData(bannerImageUrls, bannerRedirectTypes, bannerThemeNames,
                    bannerPackageNames, bannerRedirectUrls);
            bannerFlow.setAdapter(imageAdapter);
            // The side buffer equals the banner count, so with three banners it is 3.
            bannerFlow.setmSideBuffer(bannerImageUrls.size());
            CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
            bannerFlow.setFlowIndicator(indic);
            // Six seconds between automatic page turns.
            bannerFlow.setTimeSpan(6000);
            // The start position is a multiple of the banner count; with 3 banners it is 3000,
            // which is 0 modulo 3.
            bannerFlow.setSelection(bannerImageUrls.size() * 1000); // 设置初始位置
            bannerFlow.startAutoFlowTimer(); // 启动自动播放
        }


    }

    /**
     * Required by ScrollViewListener; scroll offsets are not used here.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView,
                                int x, int y, int oldx, int oldy) {

    }


    @Override
    public void refreshData() {
        super.refreshData();
    }

    /**
     * Both receivers are registered on attach and unregistered on detach, so broadcasts only reach
     * the page while it is in a window. From API 33 the download receiver is not exported, so only
     * broadcasts from within the app reach it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.teltario.zenlife.download.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(downloadReceiver, intentFilter);
        }
        IntentFilter installFilter = new IntentFilter();
        // Package broadcasts carry a package: URI, so a filter without this data scheme would
        // match none of them.
        installFilter.addDataScheme("package");
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mContext.registerReceiver(packageReceiver, installFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mContext.unregisterReceiver(downloadReceiver);
        mContext.unregisterReceiver(packageReceiver);
    }

    /**
     * Matches a download broadcast to the listed apps by file id, then updates the matching app's
     * DownloadInfo according to the "type" extra and redraws the list.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Broadcasts that arrive while the page is hidden are dropped, so its download state
            // stays as it was until the next load.
            if ("com.teltario.zenlife.download.action".equals(intent.getAction()) && showing) {
                int type = intent.getIntExtra("type", -1);
                Object extra = intent.getSerializableExtra("downloadInfo");
                // Also returns for a missing extra, since instanceof is false for null.
                if (!(extra instanceof DownloadInfo))
                    return;
                DownloadInfo notifyInfo = (DownloadInfo) extra;
                if ("app".equalsIgnoreCase(notifyInfo.getType())) {
                    // Holds one slot per group: the index of the app whose file id matches, or -1.
                    // For two groups where the second app of the first group matches, the result
                    // is [1, -1]. If several apps in a group match, the last one wins.
                    int[] appPositionIndex = new int[appTypeList.size()];
                    for (int i = 0; i < appTypeList.size(); i++) {
                        boolean appGetted = false;
                        for (int j = 0; j < appTypeList.get(i).getApps().size(); j++) {
                            String fieldID = AppInfoUtils.createFileId(appTypeList.get(i).getApps().get(j));
                            if (fieldID.equalsIgnoreCase(notifyInfo.getFileId())) {
                                appGetted = true;
                                appPositionIndex[i] = j;
                            }
                        }
                        if (!appGetted) appPositionIndex[i] = -1;
                    }
                    for (int index = 0; index < appPositionIndex.length; index++) {
                        if (appPositionIndex[index] > -1) {
                            DownloadInfo locInfo = appTypeList.get(index).getApps().get(appPositionIndex[index]).getDownloadInfo();
                            // Type codes other than 6, 0, 1, 3, 4 and 5 change nothing.
                            switch (type) {
                                // Replaces the app's info only when the incoming status is 0 or 1,
                                // but redraws in every case.
                                case 6:
                                {
                                    if (notifyInfo.getStatus() == 1 || notifyInfo.getStatus() == 0) {
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(notifyInfo);
                                    }
                                    recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Copies the progress numbers into the existing info, or adopts
                                // the incoming info when there is none.
                                case 0:
                                {
                                    if (locInfo != null) {
                                        locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                                        locInfo.setDownloadSize(notifyInfo.downloadSize);
                                        locInfo.setTotalSize(notifyInfo.totalSize);
                                    } else {
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(notifyInfo);
                                    }
                                    // Progress is stored either way, but the list is redrawn only
                                    // while the scroll view is not being touched; the next redraw
                                    // shows the stored values.
                                    if (scrollIdle) recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Marks the existing info with status 2, or adopts the incoming
                                // info.
                                case 1: {
                                    if (locInfo != null) {
                                        locInfo.setStatus(2);
                                    } else {
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(notifyInfo);
                                    }
                                    recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Shows the existing info's error text, if any, as a toast and
                                // sets its status to 1.
                                case 3: {
                                    if (locInfo != null) {
                                        if (!StringUtils2.isEmpty(locInfo.error)){
                                            locInfo.setError(locInfo.error);
                                            NetworkUtils2.showToast(context, "" + locInfo.error);
                                        }
                                        locInfo.setStatus(1);
                                    } else {
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(notifyInfo);
                                    }
                                    recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Drops the app's download info so it is shown without any
                                // download state.
                                case 4: {

                                    if (locInfo != null) {
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(null);
                                    }
                                    recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }
                                // Sets the existing info's status to 0; with no existing info, it
                                // stores the incoming info after forcing its status to 1.
                                case 5: {

                                    if (locInfo != null) {
                                        locInfo.setStatus(0);
                                    } else {
                                        notifyInfo.setStatus(1);
                                        appTypeList.get(index).getApps().get(appPositionIndex[index]).setDownloadInfo(notifyInfo);
                                    }
                                    recommendListAdapter.notifyDataSetChanged();
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
    };

    // Reloads the list when one of the listed apps is installed or removed.
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        // The package name comes from the URI's scheme-specific part and is compared
        // case-insensitively. The break only leaves the inner loop, but bRefresh stays true, so
        // the outcome is the same.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                    || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))) {
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean bRefresh = false;
                for (ZlAppTypeM typeM : appTypeList) {
                    for (ZlAppInfo info : typeM.getApps()) {
                        if (info.getPackageName().equalsIgnoreCase(packageName)) {
                            bRefresh = true;
                            break;
                        }
                    }
                }
                if (bRefresh) {
                    loadData();
                }
            }
        }
    };

    /**
     * fillDownloadStatus runs before classifyApps, so classification sees the apps as
     * fillDownloadStatus left them; refreshViews then copies the result into the adapters.
     */
    private void applyApps(List<ZlAppInfo> zlApps){

        AppInfoUtils.fillDownloadStatus(mContext, zlApps);
        classifyApps(zlApps);
        refreshViews();
    }

    /**
     * Copies webAppList and appTypeList into the adapters' own lists in place, then shows the
     * install alert when it is pending.
     */
    private void refreshViews(){
        if (webAppList.size() > 0) {
            titleLayout.setVisibility(View.VISIBLE);
            // getZlAppType is non-null here, because classifyApps adds only apps with a type to
            // webAppList.
            titleLayout.setTitle(webAppList.get(0).getZlAppType().getName());
            cloudAppAdapter.getList().clear();
            cloudAppAdapter.getList().addAll(webAppList);
            cloudAppAdapter.notifyDataSetChanged();
        } else {
            titleLayout.setVisibility(View.GONE);
            cloudAppAdapter.getList().clear();
        }
        if (appTypeList.size() > 0) {
            recommendListAdapter.getList().clear();
            recommendListAdapter.getList().addAll(appTypeList);
            recommendListAdapter.notifyDataSetChanged();

        } else {
            recommendListAdapter.getList().clear();
        }
        // The alert shows at most once per time the static flag is set. The flag is cleared only
        // after show returns, so an exception leaves it set for the next refresh.
        if(necessaryApps != null && necessaryApps.size() > 0 &&  showInstallDialog) {

            try {
                InstallAlert actionSheetInstallAlert = new InstallAlert();
                actionSheetInstallAlert.show(mContext, necessaryApps, new InstallAlert() {
                }, null);
                showInstallDialog = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes web apps in input order up to four, whether installed or not. Every other app with a
     * type is grouped by alias, case-insensitively, and only if it is not installed. The first app
     * of an alias donates its ZlAppTypeM object as the group.
     */
    private void classifyApps(List<ZlAppInfo> apps){
        // webAppList is cleared on every call, but appTypeList only when the input is non-empty; a
        // null or empty input keeps the previous groups.
        if(webAppList != null && webAppList.size() > 0) {
            webAppList.clear();
        }
        if(apps != null && apps.size() > 0) {
            if(appTypeList != null) {
                appTypeList.clear();
            }
            // An exception from any app stops the loop, keeping the apps classified so far.
            try {
                for (ZlAppInfo app: apps) {
                    ZlAppTypeM appType = null;
                    appType = app.getZlAppType();
                    if (appType != null) {
                        if (appType.getAlias().equalsIgnoreCase("web")) {
                            if (webAppList.size() < MAX_WEB_APPS) {
                                webAppList.add(app);
                            }
                        }
                        else {
                            if (appType.getAlias().equalsIgnoreCase("necessary") && !app.isInstalled()) {
                                necessaryApps.add(app);
                            }
                            boolean existType = false;
                            if (!app.isInstalled()) {
                                for (int i = 0; i < appTypeList.size(); i++)
                                    if (appTypeList.get(i).getAlias().equalsIgnoreCase(appType.getAlias())) {
                                        existType = true;
                                        // The cap comes from the type object that started the
                                        // group. For example, with getNum() of 2 and four
                                        // uninstalled apps of that alias, only the first two are
                                        // kept; with getNum() of 0 the cap is 3.
                                        int nums = appTypeList.get(i).getNum();
                                        if (nums != 0) {
                                            if (appTypeList.get(i).getApps().size() < nums)
                                                appTypeList.get(i).getApps().add(app);
                                        } else {
                                            if (appTypeList.get(i).getApps().size() < MAX_APPS_PER_TYPE)
                                                appTypeList.get(i).getApps().add(app);
                                        }
                                    }
                                if (!existType) {
                                    // Replaces any apps list the type object already carried, so
                                    // the group starts with just this app.
                                    appType.setApps(new ArrayList<ZlAppInfo>());
                                    appType.getApps().add(app);
                                    appTypeList.add(appType);
                                }
                            }

                        }
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * doInBackground runs loadApps off the main thread, and onPostExecute hands the returned list
     * to onLoaded on the main thread.
     */
    private class RecommendLoadTask extends AsyncTask<Integer,Integer,List<ZlAppInfo>> {

        @Override
        protected List<ZlAppInfo> doInBackground(Integer... params) {
            return loadApps(params);
        }

        @Override
        protected void onPostExecute(List<ZlAppInfo> data) {
            onLoaded(data);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The banner setup runs only while hotBanners is null. The parallel lists are created
         * before the cache is read, so they exist whenever hotBanners is non-null.
         */
        protected List<ZlAppInfo> loadApps(Integer... integers){
            if (hotBanners == null) {
                needRefreshBanners = true;
                boolean IsRecallFromServer=false;
                bannerImageUrls = new ArrayList<String>();
                bannerRedirectTypes = new ArrayList<Integer>();
                bannerThemeNames = new ArrayList<String>();
                bannerPackageNames = new ArrayList<String>();
                bannerRedirectUrls = new ArrayList<String>();
                // Cached banners stored under recommend cache key 3 are parsed first; a non-empty
                // result means no forced refresh.
                Cache cache = ZenLifeDatabase.getCache(AppInfoUtils.getRecommendCacheKey(3));
                if (cache != null && cache.content != null) {
                    hotBanners = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlHotBanners>>(){}.getType());
                    if (hotBanners != null && hotBanners.size() > 0) {
                        needRefreshBanners = false;
                    }
                }

                // refetch from the server at most every 12 hours
                if (System.currentTimeMillis()-AppCenterConfig.lastHotBannerFetch > 43200000L){
                    // The timestamp lives in the static AppCenterConfig and is updated before the
                    // request is sent, so a failed request also waits out the full interval.
                    AppCenterConfig.lastHotBannerFetch = System.currentTimeMillis();
                    IsRecallFromServer=true;
                }


                // The response arrives later through the listener, which replaces hotBanners,
                // saves it to the cache and redraws the carousel.
                if (needRefreshBanners || IsRecallFromServer) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("pageType", "hot");
                    ApiUtils.postJsonMap(AppCenterUrls.blockUrl("hot"), map, new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            parseHotBanners((JSONObject)o);
                        }

                        public void parseHotBanners(JSONObject response) {
                            ApiResponse<PageResult<ZlHotBanners>> result = new ApiResponse<PageResult<ZlHotBanners>>(
                                    response, new TypeToken<PageResult<ZlHotBanners>>() {
                            });
                            // When the response is not a success, nothing changes and any cached
                            // banners stay in use.
                            if (result.success) {
                                PageResult<ZlHotBanners> pageResult = result.getData();
                                hotBanners = pageResult.getList();

                                try {
                                    // Saving under the same key lets the next page instance start
                                    // from these banners; a save failure is only logged.
                                    ZenLifeDatabase.saveCache(AppInfoUtils.getRecommendCacheKey(3),null
                                            , new Gson().toJson(hotBanners),System.currentTimeMillis());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showBanners();

                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                        }
                    }, this);
                }
            }

            // The list returned here goes to onLoaded. The load listener also hides the loading
            // view and either shows an error toast, applies the apps or shows the empty state.
            return  AppInfoUtils.getRecommendApps(recommendType, new AppInfoUtils.AppLoadListener() {
                @Override
                public void onLoad(String error, List<ZlAppInfo> orginData) {
                    loadingLayout.hide();
                    if (!StringUtils2.isEmpty(error)) {
                        NetworkUtils2.showToast(mContext, error);
                    } else if (orginData != null && orginData.size() > 0) {

                        applyApps(orginData);
                    } else {
                        loadingLayout.showEmpty();
                    }
                }
            }, new AppInfoUtils.AppErrorListener() {
                @Override
                public void onError(String error, List<ZlAppInfo> orginData) {
                    try {
                          // Any exception thrown while building or showing the timeout toast is
                          // ignored.
                          NetworkUtils2.showToast(mContext,mContext.getString(R.string.error_network_timeout));
                    } catch (Exception e) {
                    }
                }
            });
        }

        /**
         * With apps present, it hides the loading view and applies them after 300 ms. With no apps
         * and no network, it hides the banners, shows a retry prompt and returns before the banner
         * step. With no apps but a network, it shows the loading view with a click that starts
         * another task.
         */
        protected void onLoaded(final List<ZlAppInfo> zlAppInfos) {

            super.onPostExecute(zlAppInfos);


           if(zlAppInfos!=null&&zlAppInfos.size()>0) {
                    loadingLayout.hide();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyApps(zlAppInfos);
                        }
                    }, 300);

            } else {
                   if(!NetworkUtils2.isNetworkAvailable(mContext)) {
                       bannerLayout.setVisibility(View.GONE);
                       loadingLayout.showRetry();
                       return;
                   }
                   loadingLayout.showLoading(new OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           RecommendLoadTask task = new RecommendLoadTask();
                           // Unlike the other load paths, this one uses execute, which runs on
                           // AsyncTask's default executor rather than the thread pool.
                           task.execute();
                       }
                   });
            }

            // Shows banners already held, such as those read from the cache. Because showBanners
            // clears its lists first, a later call from the network callback replaces them rather
            // than duplicating them.
            if (hotBanners != null && hotBanners.size() > 0) {
                bannerLayout.setVisibility(View.VISIBLE);
                showBanners();

            } else {
                // INVISIBLE keeps the banner area's space in the layout, unlike the GONE used in
                // the offline branch.
                bannerLayout.setVisibility(View.INVISIBLE);
            }

            if (webAppList != null && webAppList.size() > 0) {
            }


        }
    }

}
