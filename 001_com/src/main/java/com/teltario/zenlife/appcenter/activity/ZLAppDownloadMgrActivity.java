/*
 * Shows the user's app downloads in a list backed by a DownloadAdapter, keeps that list sorted,
 * and shows how many finished downloads can be installed, with a button that installs them all.
 * onCreate builds the views, creates the adapter before initListeners (which attaches listeners to
 * it), loads the stored downloads and registers two receivers that stay active until onDestroy.
 * One receiver applies download progress and state broadcasts to the matching list entry, and the
 * other refreshes when a listed package is installed or removed. Every path ends in refreshList,
 * which re-sorts the list, rebuilds installableItems and rewrites the header. A long press enters
 * a multi-select mode whose choices live in the adapter's selectedStates map, keyed by file id.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.DownloadAdapter;
import com.teltario.zenlife.appcenter.ui.ZLAppTitleActionBar;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.event.EventBus;
import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class ZLAppDownloadMgrActivity extends Activity {

    ZLAppTitleActionBar titleBar;
    ZLLoadingLayout loadingLayout;
    TextView downloadCountView;
    TextView downloadSizeView;
    ListView listView;
    Button actionAllButton;

    /**
     * Both are written only by refreshList; after each call downloadedCount equals the size of
     * installableItems and totalSizeText is the formatted sum of their total sizes.
     */
    String totalSizeText;
    int downloadedCount;

    /**
     * Rebuilt by every refreshList: finished entries whose APK file exists and whose package is
     * either not installed or installed with a lower versionCode. The same objects are also moved
     * to the end of the adapter list, so they appear in both lists.
     */
    List<DownloadInfo> installableItems;

    DownloadAdapter adapter;

    /**
     * selectMenu is built once and gets its click listener again on every tap; sortMenu is rebuilt
     * from its menu resource on every tap.
     */
    PopupMenu selectMenu;
    PopupMenu sortMenu;
    ArrayList<DownloadInfo> unusedList;


    final String TAG = "AppDownMgrActivity";

    /**
     * Flips on each choice of the select-all item and decides both the adapter call and the item's
     * next title.
     */
    private boolean selectAll = false;
    /**
     * 0 sorts by status then time, 1 by time only; refreshList stores its argument here so the
     * receivers and the delete path reuse the last chosen order.
     */
    private int sortMode = 0;

    /**
     * Must run after setContentView, because findViewById only finds views of the inflated layout;
     * the title bar starts in its non-select mode.
     */
    private void initViews() {
        titleBar = (ZLAppTitleActionBar) findViewById(R.id.appTitleLayout);
        titleBar.setBarMode(false);

        loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);
        downloadCountView = (TextView) findViewById(R.id.downloadCountTv);
        downloadSizeView = (TextView) findViewById(R.id.downloadSizeTv);
        listView = (ListView) findViewById(R.id.downloadAppLv);
        actionAllButton = (Button) findViewById(R.id.actionAllBtn);
    }

    private void initListeners() {
        titleBar.setBarTitle(R.string.zl_app_mgr_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setBarQueryAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.searchApp(ZLAppDownloadMgrActivity.this);
            }
        });
        // Anchored to the whole title bar rather than to the tapped view.
        selectMenu = new PopupMenu(this, titleBar);
        getMenuInflater().inflate(R.menu.zl_app_list_select_all, selectMenu.getMenu());
        titleBar.setSelectAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        if (R.id.menu_selectAll == id) {
                            // After the flip the title names the opposite action, so the next tap
                            // undoes this one; updateSelectTitle then recounts the checked
                            // entries.
                            selectAll = !selectAll;
                            menuItem.setTitle(selectAll ? R.string.zl_unselect_all : R.string.zl_select_all);
                            if (adapter != null) {
                                adapter.setAllSelected(selectAll);
                                updateSelectTitle();
                            }
                            selectMenu.dismiss();
                        } else if (R.id.menu_cancel == id) {
                            // Leaving select mode restores the normal title bar and hides the
                            // checkboxes; the selectedStates values are left as they are.
                            selectMenu.dismiss();
                            titleBar.setBarMode(false);
                            if (adapter != null) {
                                adapter.setShowCheckBox(false);
                            }
                        }
                        return true;
                    }
                });
                selectMenu.show();
            }
        });
        titleBar.setBarSortAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortMenu = new PopupMenu(ZLAppDownloadMgrActivity.this, view);
                getMenuInflater().inflate(R.menu.zl_app_download_mgr_sort, sortMenu.getMenu());
                sortMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        if (R.id.statusSort == id) {
                            sortMenu.dismiss();
                            // Passing true also makes refreshList call
                            // adapter.applySelection(false) after sorting.
                            refreshList(0, true);
                        } else if (R.id.timeSort == id) {
                            refreshList(1, true);
                            sortMenu.dismiss();
                        }
                        return true;
                    }
                });
                sortMenu.show();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Taps only toggle a selection while checkboxes are shown; otherwise they do
                // nothing here.
                if (adapter.isShowCheckBox()) {
                    final DownloadInfo item = adapter.getList().get(pos);
                    if (item != null) {
                        // Selection is keyed by file id, not by row, so it follows the entry when
                        // the list is re-sorted.
                        adapter.selectedStates.put(item.getFileId(), !adapter.selectedStates.get(item.getFileId()));

                        adapter.notifyDataSetChanged();
                        updateSelectTitle();
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                boolean res = false;
                // Only acts when not yet in select mode; otherwise res stays false and the long
                // press is reported as not handled.
                if (!adapter.isShowCheckBox()) {
                    adapter.setShowCheckBox(true);

                    final DownloadInfo item = adapter.getList().get(pos);
                    if (item != null) {
                        // The pressed row becomes the first selected entry, which is why the title
                        // starts with a count of 1.
                        adapter.selectedStates.put(item.getFileId(), true);
                        adapter.notifyDataSetChanged();
                        titleBar.setBarMode(true);
                        titleBar.setSelectTitle(String.format(getString(R.string.zl_app_multi_select_alert), 1));

                        // The delete action is registered again on each entry into select mode.
                        titleBar.setBarDeleteAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // At least one entry must be checked; otherwise only a toast is
                                // shown.
                                if (adapter.selectedStates.values().contains(true)) {
                                    NetworkUtils2.showOkCancelDialog(
                                            ZLAppDownloadMgrActivity.this,
                                            getString(R.string.zl_app_cancel_download_warn),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    List<DownloadInfo> removedItems = new ArrayList<DownloadInfo>();
                                                    List<String> removedMap = new ArrayList<>();
                                                    // Checked entries whose status is not 2 get download
                                                    // command 4 and stay in the list until a type 4
                                                    // broadcast removes them. Entries with status 2 have
                                                    // their file deleted, are queued for removal here,
                                                    // and cause one "deletedownapp" broadcast each.
                                                    for (String key : adapter.selectedStates.keySet()) {
                                                        if (adapter.selectedStates.get(key)) {
                                                            final int index = adapter.indexOfFileId(key);
                                                            DownloadInfo info = adapter.getList().get(index);
                                                            if (info != null) {
                                                                if (info.getStatus() != 2) {
                                                                    ZlDownloadHelper.sendDownloadCommand(info, ZLAppDownloadMgrActivity.this, 4);
                                                                } else {
                                                                    removedItems.add(info);
                                                                    removedMap.add(key);
                                                                    ZlDownloadHelper.deleteDownloadFile(info);
                                                                    final Intent intent = new Intent();
                                                                    intent.setAction("deletedownapp");
                                                                    sendBroadcast(intent);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Removal waits until after the loop, because
                                                    // removing keys from selectedStates while iterating
                                                    // its keySet would throw
                                                    // ConcurrentModificationException, and the indexes
                                                    // from indexOfFileId are only valid while the list
                                                    // is unchanged.
                                                    if (removedItems.size() > 0) {
                                                        adapter.getList().removeAll(removedItems);
                                                    }
                                                    for (String key : removedMap) {
                                                        adapter.selectedStates.remove(key);
                                                    }
                                                    // Refreshes with the current sort and resets the
                                                    // selection, then leaves select mode as the cancel
                                                    // menu item does.
                                                    refreshList(sortMode, true);
                                                    updateSelectTitle();
                                                    titleBar.setBarMode(false);
                                                    if (adapter != null) {
                                                        adapter.setShowCheckBox(false);
                                                    }
                                                }
                                            }
                                    );
                                } else {
                                    NetworkUtils2.showToast(
                                            ZLAppDownloadMgrActivity.this,
                                            getString(R.string.warn_app_select_cancel_download)
                                    );
                                }
                            }
                        });
                        res = true;
                    }
                }
                return res;
            }
        });
        actionAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands each installable APK path to PackageUtils.installApk one after another;
                // the list is as it was after the last refreshList.
                if (installableItems != null && installableItems.size() > 0) {
                    for (DownloadInfo downloadInfo : installableItems) {
                        PackageUtils.installApk(ZLAppDownloadMgrActivity.this, ZlDownloadHelper.getFilePathFromInfo(downloadInfo));
                    }
                }
            }
        });

        // The action listener opens the app center page for the download after
        // AppInfoUtils.toZlAppInfo converts it.
        adapter.setActionListener(new DownloadAdapter.ActionListener() {
            @Override
            public void onAction(DownloadInfo downloadInfo) {
                ZLActivityManager.openZLCenterApp(
                        ZLAppDownloadMgrActivity.this, AppInfoUtils.toZlAppInfo(ZLAppDownloadMgrActivity.this, downloadInfo)
                );
            }
        });
        // The per-item click asks for confirmation and then sends command 4 for that one download;
        // the list changes only when the matching broadcast arrives.
        adapter.setClickListener(new DownloadAdapter.ActionListener() {
            @Override
            public void onAction(final DownloadInfo downloadInfo) {

                NetworkUtils2.showOkCancelDialog(
                        ZLAppDownloadMgrActivity.this,
                        getString(R.string.zl_app_cancel_download_warn),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ZlDownloadHelper.sendDownloadCommand(downloadInfo, ZLAppDownloadMgrActivity.this, 4);
                            }
                        }
                );
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_app_download_mgr_activity);

        initViews();

        unusedList = new ArrayList<>();

        installableItems = new ArrayList<>();
        // Must exist before initListeners, which registers the adapter's listeners.
        adapter = new DownloadAdapter(this);

        initListeners();

        // An empty list is set first so that adapter.getList() is non-null even when no stored
        // downloads are found; refreshList and both receivers read it directly.
        adapter.setList(new ArrayList<DownloadInfo>());
        listView.setAdapter(adapter);

        IntentFilter intent = new IntentFilter();
        intent.addAction("com.teltario.zenlife.download.action");
        registerReceiver(downloadReceiver, intent);

        // Replaces the empty list only when stored downloads exist.
        ArrayList<DownloadInfo> downloadInfos = AppInfoUtils.getValidDownloadInfos(this);
        if (downloadInfos != null && downloadInfos.size() > 0) {
            adapter.setList(downloadInfos);
            adapter.notifyDataSetChanged();
        }

        // Runs even for an empty list, so the header shows the no-install text and hides the size
        // and install-all button.
        refreshList(sortMode, true);

        // 监听安装 卸载
        IntentFilter iFilter = new IntentFilter();
        // Package broadcasts carry a "package:" URI, so the filter must declare that data scheme
        // or these actions would not match.
        iFilter.addDataScheme("package");
        iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        iFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(packageReceiver, iFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is opened here and closed in onPause with the same page name.
        MobclickAgent.onPageStart("ZLAppDownloadMgrPage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZLAppDownloadMgrPage");
        MobclickAgent.onPause(this);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts for the "app" type are handled, and the entry is looked up by file
            // id; position -1 means it is not in the list.
            if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action")) {
                final int type = intent.getIntExtra("type", -1);
                final DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");

                if (notifyInfo.getType().equalsIgnoreCase("app")) { // App 类型
                    int position = adapter.indexOfFileId(notifyInfo.getFileId());
                    // Type 0 copies progress, downloaded size and total size; type 3 shows any
                    // stored error and sets status 1; type 1 sets status 2; type 5 sets status 0.
                    // These only change fields, so they refresh with false and keep the selection
                    // marks.
                    switch (type) {
                        case 0:
                            DownloadInfo info = position >= 0 ? adapter.getList().get(position) : null;
                            if (info != null) {
                                info.setDownloadPercent(notifyInfo.downloadPercent);
                                info.setDownloadSize(notifyInfo.downloadSize);
                                info.setTotalSize(notifyInfo.totalSize);
                            }
                            refreshList(sortMode, false);
                            break;

                        case 3:

                            DownloadInfo failureInfo = position >= 0 ? adapter.getList().get(position) : null;
                            if (failureInfo != null) {
                                if (!StringUtils2.isEmpty(failureInfo.error)) {
                                    failureInfo.setError(failureInfo.error);
                                    NetworkUtils2.showToast(context, "" + failureInfo.error);
                                }
                                failureInfo.setStatus(1);
                            }
                            refreshList(sortMode, false);
                            break;

                        case 1:
                            DownloadInfo downloadedInfo = position >= 0 ? adapter.getList().get(position) : null;
                            if (downloadedInfo != null) {
                                downloadedInfo.setStatus(2);
                            }
                            refreshList(sortMode, false);
                            break;
                        case 6:
                            // Type 6 adds the broadcast's own object only when its status is 0 or
                            // 1 and its file id is not listed yet.
                            if (notifyInfo.getStatus() != 1 &&
                                    notifyInfo.getStatus() != 0) {
                                break;
                            }
                            if (position < 0) {
                                adapter.getList().add(notifyInfo);
                            }
                            // List membership may have changed, so the selection state is reset
                            // too.
                            refreshList(sortMode, true);
                            break;
                        case 4:
                            DownloadInfo delInfo = position >= 0 ? adapter.getList().get(position) : null;
                            if (delInfo != null) {
                                // Removes a deleted entry; an unknown file id leaves the list
                                // unrefreshed.
                                adapter.getList().remove(delInfo);
                                refreshList(sortMode, true);
                            }
                            break;
                        case 5:
                            DownloadInfo pauseInfo = position >= 0 ? adapter.getList().get(position) : null;
                            if (pauseInfo != null) {
                                pauseInfo.setStatus(0);
                            }
                            refreshList(sortMode, false);
                            break;
                    }
                }
            }
        }
    };

    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String packageName;
            if (intent != null) {
                // The changed package name is the scheme-specific part of the "package:" URI.
                packageName = intent.getData().getSchemeSpecificPart();

                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    // Install state decides which entries count as installable, so a refresh is
                    // needed only when the changed package belongs to a listed download; one match
                    // is enough, hence the break.
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        DownloadInfo info = adapter.getList().get(i);
                        String pkgName = AppInfoUtils.parsePackageName(info.getFileId());
                        if (pkgName.equalsIgnoreCase(packageName)) {
                            refreshList(sortMode, false);
                            break;
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels ApiUtils requests tied to this activity, unregisters both receivers registered
        // in onCreate, and posts Event 1002 on the default EventBus.
        ApiUtils.cancelRequests(this);
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(packageReceiver);

        EventBus.getDefault().post(new Event<String>(1002));
        super.onDestroy();
    }

    // 0状态 1时间
    private void refreshList(int sort, boolean reInitMap) {
        sortMode = sort;

        if (adapter.getList().size() >= 0) {
            if (sort == 0) {
                Collections.sort(adapter.getList(), new StatusTimeComparator());
            } else if (sort == 1) {
                Collections.sort(adapter.getList(), new TimeComparator());
            }

            if (reInitMap) {
                adapter.applySelection(false);
            }

            final PackageManager pManager = getPackageManager();
            // These counters and installableItems are reset on every call, so the header always
            // reflects only the current list.
            long totalSize = 0;
            downloadedCount = 0;
            installableItems.clear();
            // 遍历所有的下载好的App
            for (int j = 0; j < adapter.getList().size(); j++) {
                DownloadInfo info = adapter.getList().get(j);
                String packageName = AppInfoUtils.parsePackageName(info.getFileId());
                final int downloadVersionCode = AppInfoUtils.parseVersionCode(info.getFileId());
                File file = new File(ZlDownloadHelper.getFilePathFromInfo(info));
                // 判断本地是否存在该App
                boolean bApkExist = PackageUtils.isPackageInstalled(pManager, packageName);
                // An entry counts as installable when its status is 2 and its file exists, and its
                // package is absent or the version parsed from its file id is higher than the
                // installed one.
                if (info.getStatus() == 2 && file.exists()) {
                    if (!bApkExist ||
                            bApkExist && downloadVersionCode > PackageUtils.getVersionCode(pManager, packageName)) {
                        downloadedCount++;
                        installableItems.add(info);
                        totalSize += info.getTotalSize();

                        // Stepping j back makes the loop revisit the slot that the next element
                        // moved into; removing index 2 of 5 moves the old index 3 to 2, and j--
                        // then j++ checks index 2 again.
                        adapter.getList().remove(j);
                        j = j - 1;
                    }
                }
            }
            // Installable entries always end up last, in the order the sort gave them, whatever
            // sort mode is chosen.
            adapter.getList().addAll(installableItems);
            totalSizeText = DownloadDirectory.formatSize(totalSize);
            adapter.notifyDataSetChanged();
        }

        // A nonzero count shows the count, the size and the install-all button; zero shows the
        // no-install text and hides the other two.
        if (downloadedCount != 0) {
            downloadSizeView.setVisibility(View.VISIBLE);
            downloadCountView.setText(String.format(getString(R.string.zl_app_mgr_downloaded_app_count), downloadedCount));
            downloadSizeView.setText(String.format(getString(R.string.zl_app_mgr_downloaded_app_size), totalSizeText));
            actionAllButton.setVisibility(View.VISIBLE);
        } else {
            downloadCountView.setText(getString(R.string.zl_app_mgr_downloaded_no_install));
            downloadSizeView.setVisibility(View.GONE);
            actionAllButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 trigger a refresh, which also resets the selection.
        if (requestCode == 100) {
            Log.d(TAG, "onActivityResult: requestCode:" + requestCode);
            refreshList(sortMode, true);
        }
    }

    /**
     * Counts the true values in selectedStates and writes that number into the select-mode title.
     */
    private void updateSelectTitle() {
        if (adapter != null) {
            int selectCount = 0;
            for (String key : adapter.selectedStates.keySet()) {
                if (adapter.selectedStates.get(key)) {
                    selectCount++;
                }
            }
            titleBar.setSelectTitle(String.format(getString(R.string.zl_app_multi_select_alert), selectCount));
        }
    }

    /**
     * Orders by ascending status, then by newer time first, with times parsed as longs. Statuses 0
     * and 2 put the 0 first; with equal status, times "200" and "100" put "200" first. Any
     * exception, such as a time that is not a number, makes the pair compare as equal.
     */
    private class StatusTimeComparator implements Comparator {

        @Override
        public int compare(Object o, Object o1) {
            return compareByStatusThenTime((DownloadInfo) o, (DownloadInfo) o1);
        }

        public final int compareByStatusThenTime(DownloadInfo lhs, DownloadInfo rhs) {
            int result = 0;
            try {
                if (lhs.getStatus() > rhs.getStatus()) {
                    result = 1;
                } else if (lhs.getStatus() < rhs.getStatus()) {
                    result = -1;
                } else {
                    long leftStart = Long.parseLong(lhs.getTime());
                    long rightStart = Long.parseLong(rhs.getTime());

                    if (leftStart > rightStart) {
                        result = -1;
                    } else if (leftStart < rightStart) {
                        result = 1;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Orders newest first by the time parsed as a long; if parsing throws, the pair compares as
     * equal.
     */
    private class TimeComparator implements Comparator {

        @Override
        public int compare(Object o, Object o1) {
            return compareByTime((DownloadInfo) o, (DownloadInfo) o1);
        }

        public final int compareByTime(DownloadInfo lhs, DownloadInfo rhs) {
            int result = 0;
            try {
                long leftStart = Long.parseLong(lhs.getTime());
                long rightStart = Long.parseLong(rhs.getTime());
                if (leftStart > rightStart) {
                    result = -1;
                } else if (leftStart < rightStart) {
                    result = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
