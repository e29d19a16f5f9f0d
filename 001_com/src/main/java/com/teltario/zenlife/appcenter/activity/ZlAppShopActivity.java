/*
 * Hosts the app store home as a four-page swipe pager (recommended, apps, games, management) and
 * keeps the management tab's badge equal to the number of installed apps that have an update.
 * onCreate decides whether the first-launch dialog flag is set, builds the pages, starts
 * CheckUpdateService and registers two receivers. The service's CHECK_UPDATE_GET broadcast and
 * package-added broadcasts both rerun updateUninstallCount. A page switch reloads the new page's
 * data and marks only it as showing. onStop clears the first-launch preference once the dialog is
 * no longer pending, and onDestroy unregisters the receivers, stops the service and cancels API
 * requests.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.service.CheckUpdateService;
import com.teltario.zenlife.appcenter.ui.AppHomeTabsLayout;
import com.teltario.zenlife.appcenter.ui.AppRecommendLayout;
import com.teltario.zenlife.appcenter.ui.AppTopLayout;
import com.teltario.zenlife.appcenter.ui.RecommendHomeLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppHomeBaseLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppHomeTabLayout;
import com.teltario.zenlife.appcenter.ui.ZLAppMgrLayout;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.DeviceInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.ui.ZLSwipeViewALayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;

public class ZlAppShopActivity extends Activity {

	String[] tabTitles;

	int initialTabIndex;
	int recommendType;

	RecommendHomeLayout topView;
	AppHomeTabsLayout applyView;
	ZLAppHomeTabLayout gameView;
	ZLAppMgrLayout manageView;
	AppTopLayout commonView;
	AppRecommendLayout extraView;
	ZLSwipeViewALayout tabPager;
	ArrayList<View> tabViews;

	Intent checkUpdateIntent;

	CheckUpdateReceiver checkUpdateReceiver;

	Handler handler = new Handler();

    /**
     * Passed to RecommendHomeLayout; it is true only when the network is up and the stored
     * first-launch preference is still true.
     */
    private boolean dialogShown = false;

    private boolean firstLaunch;

    ImageButton searchButton;


    public static final String PREFS_NAME = "MyPr_ASUSFile";
    public static final String KEY_FIRST_LAUNCH = "first";

    public static boolean flag=false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d("lxj", "appshop oncreate");
		setContentView(R.layout.zl_app_home_shop_activity);
		NetworkUtils2.setTransparentStatusBar(getWindow());
        searchButton = (ImageButton)findViewById(R.id.searchBtn);
        tabPager = (ZLSwipeViewALayout) findViewById(R.id.tabWebPager);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.searchApp(ZlAppShopActivity.this);
            }
        });
        // Without a network the preference is not read, so firstLaunch and dialogShown both stay
        // false and onStop will not clear the preference either.
        if(NetworkUtils2.isNetworkAvailable(this)) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            firstLaunch = settings.getBoolean(KEY_FIRST_LAUNCH, true);
            if(firstLaunch) {
                dialogShown = true;
                Log.i("dialog","1"+dialogShown);
            }else {
                dialogShown = false;
                Log.i("dialog","2"+dialogShown);
            }

        }
        // initTabs needs dialogShown already decided, since it is handed to the recommended page's
        // constructor.
        initTabs();

		// Kept in a field because onDestroy stops the service with this same intent.
		checkUpdateIntent = new Intent(
				ZlAppShopActivity.this, CheckUpdateService.class);
		checkUpdateIntent.setAction("com.teltario.start_CheckUpdate");
		startService(checkUpdateIntent);


		checkUpdateReceiver = new CheckUpdateReceiver();
		registerReceiver(checkUpdateReceiver, new IntentFilter(
				"com.teltario.action.CHECK_UPDATE_GET"));

		// 应用安装监听
		IntentFilter appPackageFilter = new IntentFilter();
		// Package broadcasts carry a package: URI, and a filter without a matching data scheme
		// would match none of them.
		appPackageFilter.addDataScheme("package");
		appPackageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		appPackageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		registerReceiver(installReceiver, appPackageFilter);

		// These run on the main thread 500 ms and 1000 ms after posting, once onCreate has
		// returned.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 将管理标签的角标更新为可更新应用的数量
				updateUninstallCount();

			}
		}, 500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppInfoUtils.refreshAppConfigs();
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceInfoUtils.saveResolutionAndDpi(ZlAppShopActivity.this);
            }
        }, 500);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The index defaults to 0, the recommended page. The pager moves only when
		// app_games_tab_show is true, and this local value does not update the initialTabIndex
		// field.
		int initialTabIndex = intent.getIntExtra(
				"app_home_tab_index_key", 0);

		boolean showTab = intent.getBooleanExtra(
				"app_games_tab_show", false);

		if (showTab) {
			tabPager.setCurrentPage(initialTabIndex);
		}
	}

	void initTabs() {
		// The order must match tabViews: title i labels page i.
		tabTitles = new String[] {

		getString(R.string.zl_app_home_tab_top),
				getString(R.string.zl_app_home_tab_apply),
				getString(R.string.zl_app_home_tab_game),

				getString(R.string.zl_app_home_tab_ment)
		};

		Intent intent = getIntent();
		initialTabIndex = intent.getIntExtra(
				"app_home_tab_index_key", 0);

		recommendType = intent.getIntExtra(
				"app_recommend_type_key", 0);

			topView = new RecommendHomeLayout(this,recommendType,dialogShown);

		applyView = new AppHomeTabsLayout(this);
		gameView = new ZLAppHomeTabLayout(this);
		manageView = new ZLAppMgrLayout(this);

		tabViews = new ArrayList<View>();
		// Page positions are fixed, and position 3 is the management page, which is why
		// updateUninstallCount badges index 3.
		tabViews.add(0, topView);
		tabViews.add(1, applyView);
		tabViews.add(2, gameView);
		tabViews.add(3, manageView);

		tabPager.setOnViewChangedListener(new ZLSwipeViewALayout.PageChangeListener() {
			@Override
			public void onPageChanged(int currentPage) {
				// Data loads for the new page first; then every page is marked hidden so exactly
				// the current one ends up showing.
				refreshTab(currentPage);
				hideAllTabs();
				showTab(currentPage);
			}
		});

		tabPager.setData(tabTitles, tabViews, initialTabIndex);

		// Repeats the listener's load-and-show sequence directly for the starting page.
		hideAllTabs();
		refreshTab(initialTabIndex);
		showTab(initialTabIndex);
	}

	private void showTab(int positon) {
		// Matches by identity with the four field references, so a position holding none of them
		// leaves every page hidden.
		if (tabViews.get(positon) == topView) {
			topView.setShowing(true);
		} else if (tabViews.get(positon) == applyView) {
			applyView.setShowing(true);
		} else if (tabViews.get(positon) == gameView) {
			gameView.setShowing(true);
		} else if (tabViews.get(positon) == manageView) {
			manageView.setShowing(true);
		}
	}

	private void hideAllTabs() {
		if (topView != null)
			topView.setShowing(false);
		if (applyView != null)
			applyView.setShowing(false);
		if (gameView != null)
			gameView.setShowing(false);
		if (manageView != null)
			manageView.setShowing(false);
	}

	private void refreshTab(int tabIndex) {
		// The cast requires every page in tabViews to be a ZLAppHomeBaseLayout.
		if (tabIndex >= 0 && tabViews != null && tabViews.size() > 0) {
			ZLAppHomeBaseLayout appView = (ZLAppHomeBaseLayout)tabViews.get(tabIndex);
			appView.loadData();
		}
	}

	/**
	 * Reads the updatable-app list through AppInfoUtils. For example, a list of 2 entries puts a
	 * badge of 2 on the management tab, while a null or empty list hides the badge.
	 */
	private void updateUninstallCount() {
        if(tabPager != null && manageView != null) {
            boolean hasNewUpdatable = false;
            ArrayList<ZlAppInfo> canBeUpdatedAppList = AppInfoUtils.getCanBeUpdatedApps(this);

                if (canBeUpdatedAppList != null
                        && canBeUpdatedAppList.size() > 0) {
                    hasNewUpdatable = true;
                } else {
                    hasNewUpdatable = false;
                }

            manageView.getUninstallApp().booleanValue();

            // 应用有更新
            if (hasNewUpdatable) {
                tabPager.updateBadge(3, true, canBeUpdatedAppList.size());
            } else {
                tabPager.updateBadge(3, false, 0);
            }
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ZLAppCenterPage");
		MobclickAgent.onResume(this);
        // Records through StatisticeUtil with a last argument of 1 here and 0 in onPause.
        StatisticeUtil.saveClickNum(null, null, null, null, 1);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZLAppCenterPage");
		MobclickAgent.onPause(this);
        StatisticeUtil.saveClickNum(null, null, null, null, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("lxj", "zlappshop onDestroy");
		if (checkUpdateReceiver != null) {
			unregisterReceiver(checkUpdateReceiver);
		}
		if (checkUpdateIntent != null) {
			stopService(checkUpdateIntent);
		}

		// installReceiver is registered unconditionally in onCreate, so it is unregistered without
		// a null check.
		unregisterReceiver(installReceiver);
        ApiUtils.cancelRequests(this);

		// The pages are notified only after the receivers, service and pending requests have been
		// torn down.
		if (gameView != null) {
			gameView.refreshTabs();
		}

		if (applyView != null) {
			applyView.refreshTabs();
		}

		if (manageView != null) {
			manageView.postEvent(manageView);
		}

	}

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("dialog","" + RecommendHomeLayout.showInstallDialog);
        // The preference is cleared only after a launch that saw a network while
        // RecommendHomeLayout no longer has the install dialog pending. Until then, each launch
        // offers the dialog again.
        if(NetworkUtils2.isNetworkAvailable(this) && (RecommendHomeLayout.showInstallDialog == false) && firstLaunch ) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if(editor != null) {
                editor.putBoolean(KEY_FIRST_LAUNCH,false);
                editor.commit();
            }

        }
    }

    @Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing, so this activity and
		// the service it started are kept.
		moveTaskToBack(true);
	}

	private class CheckUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The registered filter already limits delivery to this action; this check repeats
			// that condition.
			if (intent.getAction().equalsIgnoreCase(
					"com.teltario.action.CHECK_UPDATE_GET")) {
				updateUninstallCount();
			}
		}
	}

	private BroadcastReceiver installReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			String action = intent.getAction();
			// Only installs lead to any work; removal broadcasts reach the receiver but change
			// nothing.
			if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				updateUninstallCount();
				// 安装成功，删除安装文件
				String pkgName = intent.getData().getSchemeSpecificPart();

                // Only a positive version code leads on to the download lookup.
                int verCode = PackageUtils.getVersionCode(getPackageManager(), pkgName);

                if(verCode > 0) {
                    // The download record is keyed by package name plus the installed version
                    // code, so only the file for the exact version just installed is removed.
                    String fileId = AppInfoUtils.createFileId(pkgName, "" + verCode);
                    DownloadInfo item = DownloadDatabase.getAppDownload(fileId);
                    if (item != null) {
                        // Failures while building the path or deleting the file are printed and
                        // swallowed, so the broadcast handler does not throw.
                        try {
                            File targetFile = new File(
                                    ZlDownloadHelper
                                            .getFilePathFromInfo(item));
                            if (targetFile.exists()) {
                                targetFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
			}
		}
	};

}
