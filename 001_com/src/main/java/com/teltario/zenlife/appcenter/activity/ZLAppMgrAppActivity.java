/*
 * Hosts the app center home as three swipeable tabs, recommend, category and manage, and makes
 * each tab load its data when it is selected. On creation it starts CheckUpdateService and listens
 * for its result broadcast to show or hide a dot on the manage tab. The dot is shown when
 * AppInfoUtils reports updatable apps or a ZLAppMgrLayout reports getUninstallApp() as true. When
 * a package is installed, the downloaded file whose id matches that package and its version code
 * is deleted. onDestroy unregisters both receivers, stops the service and cancels API requests for
 * this activity.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.service.CheckUpdateService;
import com.teltario.zenlife.appcenter.ui.RecommendHomeLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppCategoryLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppHomeBaseLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppMgrLayout;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;

public class ZLAppMgrAppActivity extends Activity {

    View backBtn;
    TextView titleTv;

    LinearLayout searchBar;
    ZLSwipeViewLayout swipeLayout;

    RecommendHomeLayout recommendLayout;// app recommend home
    ZLAppCategoryLayout categoryLayout;// app category home
    ZLAppMgrLayout mgrLayout;// app mgr home

    String[] tabTitles;//tab titles
    ArrayList<View> tabViews;//tab items
    /**
     * Starting tab read from the launching intent, defaulting to 0, the recommend tab.
     */
    int tabIndex;
    int recommendType;
    Intent checkUpdateIntent;
    CheckUpdateReceiver checkUpdateReceiver;

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_app_home_activity);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        backBtn = findViewById(R.id.backBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);

        searchBar = (LinearLayout) findViewById(R.id.searchBar);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.searchApp(ZLAppMgrAppActivity.this);
            }
        });

        swipeLayout = (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);
        initTabs();

        // The same intent is kept so onDestroy can stop exactly the service started here.
        checkUpdateIntent = new Intent(this, CheckUpdateService.class);
        checkUpdateIntent.setAction("com.teltario.start_CheckUpdate");
        startService(checkUpdateIntent);

        checkUpdateReceiver = new CheckUpdateReceiver();
        // CheckUpdateReceiver refreshes the manage tab dot whenever this broadcast arrives.
        IntentFilter i = new IntentFilter("com.teltario.action.CHECK_UPDATE_GET");
        registerReceiver(checkUpdateReceiver, i);

        IntentFilter installFilter = new IntentFilter();
        installFilter.addDataScheme("package");
        installFilter.addAction("android.intent.action.PACKAGE_ADDED");
        installFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        registerReceiver(packageReceiver, installFilter);

        // The dot is first computed 500 ms after creation, then again on each update broadcast and
        // package install.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMgrTabDot();
            }
        }, 500);

        // App configs are refreshed 1000 ms after creation, after the first dot refresh has been
        // queued.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppInfoUtils.refreshAppConfigs();
            }
        }, 1000);
    }

    void initTabs() {
        tabTitles = new String[]{getString(R.string.zl_app_home_tab_recommend),
                getString(R.string.zl_app_home_tab_category),
                getString(R.string.zl_app_home_tab_manger)};
        Intent intent = getIntent();
        tabIndex = intent.getIntExtra("app_home_tab_index_key", 0);
        recommendType = intent.getIntExtra("app_recommend_type_key", 0);

        recommendLayout = new RecommendHomeLayout(this, recommendType, false);
        categoryLayout = new ZLAppCategoryLayout(this);
        mgrLayout = new ZLAppMgrLayout(this);

        tabViews = new ArrayList<View>();
        // The list order must match tabTitles, and the manage layout must stay at index 2 because
        // refreshMgrTabDot targets dot 2.
        tabViews.add(0, recommendLayout);
        tabViews.add(1, categoryLayout);
        tabViews.add(2, mgrLayout);

        swipeLayout.setOnViewChangedListener(new ZLSwipeViewLayout.PageChangeListener() {
            @Override
            public void onPageChanged(int i) {
                selectTab(i);
            }
        });
        // selectTab is called directly after setData so the starting tab loads its data without
        // waiting for a page change.
        swipeLayout.setData(tabTitles, tabViews, tabIndex);
        selectTab(tabIndex);
    }

    private void selectTab(int index) {
        if (index >= 0 && tabViews != null && tabViews.size() > 0) {
            // Every view in tabViews must extend ZLAppHomeBaseLayout, or this cast throws.
            ZLAppHomeBaseLayout appView = (ZLAppHomeBaseLayout) tabViews.get(index);
            appView.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ZLAppCenterPage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZLAppCenterPage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The null checks keep teardown from failing on a receiver or intent that was never
        // created.
        if (checkUpdateReceiver != null) {
            unregisterReceiver(checkUpdateReceiver);
        }
        if (checkUpdateIntent != null) {
            stopService(checkUpdateIntent);
        }
        unregisterReceiver(packageReceiver);
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }

    private void refreshMgrTabDot() {
        if (swipeLayout != null) {

            // update app tab dots
            ArrayList<ZlAppInfo> lt = AppInfoUtils.getCanBeUpdatedApps(this);
            final boolean hasUpdateApps = lt != null && lt.size() > 0;

            // A separate ZLAppMgrLayout is built only to query getUninstallApp; the manage tab's
            // own mgrLayout is not used here.
            ZLAppMgrLayout g = new ZLAppMgrLayout(this);
            final boolean hasUninstalledApp = g.getUninstallApp();

            // Dot index 2 is the manage tab; either condition is enough to show it.
            if (hasUpdateApps || hasUninstalledApp) {
                swipeLayout.setDotVisible(2, true);
            } else {
                swipeLayout.setDotVisible(2, false);
            }
        }
    }

    private class CheckUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.teltario.action.CHECK_UPDATE_GET")) {
                refreshMgrTabDot();
            }
        }
    }

    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {

                    // Only installs refresh the dot here; a removal broadcast is matched by the
                    // filter but ignored.
                    refreshMgrTabDot();

                    // check if file exist
                    String name = intent.getData().getSchemeSpecificPart();
                    int c = PackageUtils.getVersionCode(getPackageManager(), name);
                    // A version code of zero or less skips cleanup; otherwise the id combines name
                    // and code, for example a.b.c with code 12 becomes createFileId("a.b.c",
                    // "12").
                    if (c > 0) {
                        String id = AppInfoUtils.createFileId(name, "" + c);
                        DownloadInfo downloadInfo = DownloadDatabase.getAppDownload(id);
                        if (downloadInfo != null) {
                            // A failure while resolving the path or deleting the file is printed
                            // and ignored, so the receiver keeps running.
                            try {
                                File f = new File(ZlDownloadHelper.getFilePathFromInfo(downloadInfo));
                                if (f.exists()) {
                                    f.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };
}
