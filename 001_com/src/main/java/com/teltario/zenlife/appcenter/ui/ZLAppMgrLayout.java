/*
 * Shows the app-center management panel with three rows: available updates, finished downloads not
 * yet installed, and installed apps. Each row shows a count and a size and opens its own screen
 * when tapped. Figures are recomputed on a thread-pool AsyncTask by loadData/refreshData, or
 * synchronously per row when an EventBus Event with code 1001, 1002 or 1003 arrives. Package
 * add/remove broadcasts and a custom "deletedownapp" broadcast trigger a full refresh. The
 * receivers are registered while the view is attached to a window, and the EventBus registration
 * starts in initialize.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.utils.ZlDownloadHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import will.common.download.constants.DownloadDirectory;
import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;

public class ZLAppMgrLayout extends ZLAppHomeBaseLayout {
    final static int REFRESH_REQUEST_CODE = 1000;

    /**
     * Assigned in initViews during the super constructor. These fields have no initializers, so
     * those assignments are not overwritten afterwards.
     */
    LinearLayout updateLayout;
    LinearLayout downloadLayout;
    LinearLayout installedLayout;
    TextView updateInfoView;
    TextView downloadInfoView;
    TextView installedInfoView;
    /**
     * Written by the background task or the refresh methods, then read when the row texts are set.
     */
    int updateCount;
    String updateSize;
    int installedCount;
    String installedSize;
    /**
     * Its initializer runs after initialize, when the super constructor returns, so it starts as
     * false whatever initialize did.
     */
    private boolean hasDownloadedApps = false;
    int downloadedCount = 0;
    int pausedCount = 0;

    ImageView mRedDotIcon;
    ImageView mRedDotUpdateIcon;

    public ZLAppMgrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLAppMgrLayout(Context context) {
        super(context);
    }

    /**
     * The IDs must exist in zl_app_home_mgr, which initialize inflates before calling this method.
     * Each row opens its own screen through ZLActivityManager.
     */
    void initViews() {
        updateLayout = (LinearLayout)findViewById(R.id.updateMgrLayout);
        downloadLayout = (LinearLayout)findViewById(R.id.downloadMgrLayout);
        installedLayout = (LinearLayout)findViewById(R.id.installedMgrLayout);
        updateInfoView = (TextView)findViewById(R.id.updateInfoTv);
        downloadInfoView = (TextView)findViewById(R.id.downloadInfoTv);
        installedInfoView = (TextView)findViewById(R.id.installedInfoTv);
        mRedDotIcon = (ImageView)findViewById(R.id.redDotIcon);
        mRedDotUpdateIcon = (ImageView)findViewById(R.id.redDotUpdateIcon);
        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.AppUpdateManager(mContext);
            }
        });
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open new activity
                ZLActivityManager.DownloadAppMgr(mContext);
            }
        });
        installedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open new activity
                ZLActivityManager.InstalledAppMgr(mContext);
            }
        });

    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        inflate(context, R.layout.zl_app_home_mgr, this);
        initViews();
        EventBus.getDefault().register(this);
    }

    /**
     * Removes the given layout from the default EventBus, undoing the register call in initialize.
     */
    public void postEvent(ZLAppMgrLayout appMgrLayout){
        EventBus.getDefault().unregister(appMgrLayout);
    }

    @Override
    public void loadData() {
        super.loadData();
        UpdateInfoTask asyncTask = new UpdateInfoTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        UpdateInfoTask asyncTask = new UpdateInfoTask();
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The codes select a single row: 1001 updates, 1002 downloads, 1003 installed. The row refresh
     * runs on the delivering thread and sets view text directly.
     */
    public void onEvent(Event<Object> event) {
        if(event.getRequestCode() == 1001) {
            refreshUpdateInfo();
        }
        if(event.getRequestCode() == 1002) {
            refreshDownloadInfo();
        }
        if(event.getRequestCode() == 1003) {
            refreshInstalledInfo();
        }
    }

    /**
     * Any install or uninstall recomputes all three rows through a new background task.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null &&
                    (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))
                    ){
                refreshData();
            }
        }
    };

    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        public void onReceive(Context context,Intent intent){
            if(intent != null && "deletedownapp".equals(intent.getAction()) ){
                refreshData();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final IntentFilter installFilter = new IntentFilter();
        // Package broadcasts carry a package: data URI, so a filter with only the actions would
        // not match them.
        installFilter.addDataScheme("package");
        installFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mContext.registerReceiver(packageReceiver, installFilter);

        final IntentFilter deleteUninstallFilter = new IntentFilter();
        deleteUninstallFilter.addAction("deletedownapp");
        // Custom action, refreshed the same way as a package change.
        mContext.registerReceiver(deleteReceiver,deleteUninstallFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must pair with the registration in onAttachedToWindow; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        mContext.unregisterReceiver(packageReceiver);
        mContext.unregisterReceiver(deleteReceiver);
    }

    /**
     * Synchronous counterpart of the update section of UpdateInfoTask. A null list gives a count
     * of 0 and the "none found" text.
     */
    private void refreshUpdateInfo() {
        ArrayList<ZlAppInfo> apps = AppInfoUtils.getCanBeUpdatedApps(mContext);
        updateCount = 0;
        if(apps != null) {
            updateCount = apps.size();
            long totalSize = 0;
            for(ZlAppInfo info : apps) {
                totalSize += info.getBytes();
            }
            updateSize = DownloadDirectory.formatSize(totalSize);
        }
        if(updateCount > 0) {
            // Example: three apps of 1,000,000, 2,000,000 and 500,000 bytes give totalSize
            // 3,500,000, formatted by DownloadDirectory.formatSize, with updateCount 3.
            updateInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_update_desc), updateCount, updateSize));
            mRedDotIcon.setVisibility(VISIBLE);
        } else {
            updateInfoView.setText(mContext.getString(R.string.zl_app_mgr_update_no_find));
            mRedDotIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sums the APK file sizes at publicSourceDir. File.length returns 0 for a missing path, so
     * such apps add nothing. A null list leaves the row unchanged.
     */
    private void refreshInstalledInfo() {
        List<ApplicationInfo> apps = PackageUtils.getInstalledApps(mContext);
        long totalSize = 0;
        if(apps != null) {
            installedCount = apps.size();
            for(ApplicationInfo app : apps) {
                long fileLen = new File(app.publicSourceDir).length();
                totalSize += fileLen;
            }
            installedSize = DownloadDirectory.formatSize(totalSize);
            if(installedCount > 0){
                installedInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_installed_desc), installedCount, installedSize));
            } else {
                // With no installed apps, the row text is hidden instead of showing zero.
                installedInfoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These local counters shadow the fields of the same names, so the fields are not touched
     * here.
     */
    private void refreshDownloadInfo() {
        ArrayList<DownloadInfo> infos = DownloadDatabase.getAppDownloads();
        int downloadedCount = 0;
        int pausedCount = 0;
        if (infos!=null && infos.size()>0) {
            PackageManager pm = mContext.getPackageManager();
            for (DownloadInfo downloadInfo : infos) {
                String pkgName = AppInfoUtils.parsePackageName(downloadInfo.getFileId());
                int versionCode = AppInfoUtils.parseVersionCode(downloadInfo.getFileId());
                File file = new File(ZlDownloadHelper.getFilePathFromInfo(downloadInfo));
                boolean bApkExist = PackageUtils.isPackageInstalled(pm, pkgName);
                // finished downloads that are not installed or newer than the installed version
                if (downloadInfo.getStatus() == 2 && file.exists()) {
                    // Counted when the APK is not installed or is newer. Example: a fileId that
                    // parses to version 12 counts if 10 is installed, but not if 12 is installed.
                    // The file must also still exist on disk.
                    if (!bApkExist || (bApkExist && versionCode > PackageUtils.getVersionCode(pm, pkgName))) {
                        downloadedCount++;
                    }
                }
                // Downloads with status 1 are counted as paused.
                if (downloadInfo.getStatus() == 1) {
                    pausedCount++;
                }
            }
        }
        if(downloadedCount > 0){
            downloadInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_downloaded_desc), downloadedCount));
            mRedDotUpdateIcon.setVisibility(VISIBLE);
            hasDownloadedApps = true;
        }else{
            downloadInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_downloaded_no_install), downloadedCount));
            mRedDotUpdateIcon.setVisibility(INVISIBLE);
            hasDownloadedApps = false;
        }
    }

    /**
     * Recomputes the download row synchronously, including database and package queries, and sets
     * views, so it belongs on the UI thread. It returns the flag that refresh just set.
     */
    public Boolean getUninstallApp(){
        refreshDownloadInfo();
        return hasDownloadedApps;
    }

    /**
     * doInBackground computes all three rows into the shared fields off the UI thread;
     * onPostExecute then writes them to the views on the UI thread.
     */
    private class UpdateInfoTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            ArrayList<ZlAppInfo> apps = AppInfoUtils.getCanBeUpdatedApps(mContext);
            updateCount = 0;
            if(apps != null) {
                updateCount = apps.size();
                long totalSize = 0;
                for(ZlAppInfo info : apps) {
                    totalSize += info.getBytes();
                }
                updateSize = DownloadDirectory.formatSize(totalSize);
            }

            ArrayList<DownloadInfo> infos = DownloadDatabase.getAppDownloads();
            if (infos!=null && infos.size()>0) {
                PackageManager pm = mContext.getPackageManager();
                // downloadedCount is reset in both branches, so each run counts from zero.
                downloadedCount = 0;
                for (DownloadInfo downloadInfo : infos) {
                    String pkgName = AppInfoUtils.parsePackageName(downloadInfo.getFileId());
                    int versionCode = AppInfoUtils.parseVersionCode(downloadInfo.getFileId());
                    File file = new File(ZlDownloadHelper.getFilePathFromInfo(downloadInfo));
                    boolean bApkExist = PackageUtils.isPackageInstalled(pm, pkgName);
                    if (downloadInfo.getStatus() == 2 && file.exists()) {
                        if (!bApkExist || (bApkExist && versionCode > PackageUtils.getVersionCode(pm, pkgName))) {
                            downloadedCount++;
                        }
                    }

                    if (downloadInfo.getStatus() == 1) {
                        pausedCount++;
                    }
                }
            }else{
                downloadedCount = 0;
            }

            // Same installed-size sum as refreshInstalledInfo. A null list keeps the previous
            // installedCount and installedSize.
            List<ApplicationInfo> appss = PackageUtils.getInstalledApps(mContext);
            long totalSize = 0;
            if(appss != null) {
                installedCount = appss.size();
                long individualAppSize;
                for(ApplicationInfo app : appss) {
                    individualAppSize = new File(app.publicSourceDir).length();
                    totalSize += individualAppSize;
                }
                installedSize = DownloadDirectory.formatSize(totalSize);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if(updateCount > 0) {
                updateInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_update_desc), updateCount, updateSize));
                mRedDotIcon.setVisibility(VISIBLE);
            } else {
                updateInfoView.setText(mContext.getString(R.string.zl_app_mgr_update_no_find));
                mRedDotIcon.setVisibility(INVISIBLE);
            }

            if(downloadedCount > 0){
                downloadInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_downloaded_desc), downloadedCount));
                mRedDotUpdateIcon.setVisibility(VISIBLE);
                hasDownloadedApps = true;
            }else{
                downloadInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_downloaded_no_install), downloadedCount));
                mRedDotUpdateIcon.setVisibility(INVISIBLE);
                hasDownloadedApps = false;
            }
            if(installedCount > 0){
                installedInfoView.setText(String.format(mContext.getString(R.string.zl_app_mgr_installed_desc), installedCount, installedSize));
            }else{
                installedInfoView.setVisibility(View.GONE);
            }
        }
    }
}
