/*
 * Lists the apps installed on the device with their count and total size, and lets the user open
 * an app's details, re-sort the list, or uninstall one or many apps. A long press switches the
 * list and title bar into selection mode. Row taps then toggle check states, the select menu can
 * select all or cancel, and the delete action uninstalls the flagged apps. Before any uninstall
 * request, each download record whose package name matches the app is sent command 4 or, if its
 * status is 2, has its file deleted. The list is rebuilt through loadApps on start, on package add
 * or remove broadcasts, on sort choices and on result code 100.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.InstalledAppAdapter;
import com.teltario.zenlife.appcenter.ui.ZLAppTitleActionBar;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class ZLAppInstalledMgrActivity extends Activity {
    ZLAppTitleActionBar titleBar;
    ZLLoadingLayout loadingLayout;
    TextView installedCountTv;
    TextView installedSizeTv;
    ListView installedAppLv;
    /**
     * Formatted total size of the listed apps; it is only reassigned inside loadApps, which always
     * sets it before the size label is written.
     */
    String totalSizeText;
    InstalledAppAdapter adapter;
    PopupMenu selectMenu;
    PopupMenu sortMenu;

    final String TAG = "AppInstallMgrActivity";

    /**
     * Flipped on each tap of the select-all item, so the menu item's title always offers the
     * opposite action of the current state.
     */
    private boolean allSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_app_installed_mgr_activity);
        initViews();
        setupListeners();

        adapter = new InstalledAppAdapter(this);
        // Called by the adapter with a single row's ApplicationInfo, so this path uninstalls one
        // app, separately from the batch delete in selection mode.
        adapter.setActionListener(new InstalledAppAdapter.ActionListener() {
            @Override
            public void onAction(ApplicationInfo info) {
                // Only downloads with a non-empty package name equal to this app's package are
                // touched; a null or empty result skips straight to the uninstall.
                ArrayList<DownloadInfo> validDownloads = AppInfoUtils.getValidDownloadInfos(ZLAppInstalledMgrActivity.this);
                if (validDownloads != null && validDownloads.size() > 0) {
                    for (DownloadInfo downloadInfo : validDownloads) {
                        if (!StringUtils2.isEmpty(downloadInfo.getAppPackageName()) && !StringUtils2.isEmpty(info.packageName) && downloadInfo.getAppPackageName().equals(info.packageName)) {
                            // A download with status 2 has its file deleted; any other status is
                            // sent a download command instead.
                            if (downloadInfo.getStatus() != 2) {
                                // downCode 4: stop the download completely
                                ZlDownloadHelper.sendDownloadCommand(downloadInfo, ZLAppInstalledMgrActivity.this, 4);
                            } else {
                                ZlDownloadHelper.deleteDownloadFile(downloadInfo);
                            }
                        }
                    }
                }
                // The list is not reloaded here; the PACKAGE_REMOVED broadcast handled by
                // packageReceiver triggers the reload once the system actually removes the app.
                PackageUtils.uninstallApp(ZLAppInstalledMgrActivity.this, info.packageName);
                // Leaves selection mode, so the title bar and checkboxes return to normal whether
                // or not the uninstall goes ahead.
                titleBar.setBarMode(false);
                if (adapter != null) {
                    adapter.setShowCheckBox(false);
                }
            }
        });

        // An empty list is set before the adapter is attached, so the first loadApps call has a
        // list to read the size of and clear.
        adapter.setList(new ArrayList<ApplicationInfo>());
        installedAppLv.setAdapter(adapter);

        // Sort code -1 is used for the first load and for every broadcast or result reload; the
        // sort menu passes 1, 2 or 3.
        loadApps(-1);

        IntentFilter installFilter = new IntentFilter();
        // Package add and remove broadcasts carry a package: URI, so without this data scheme the
        // filter would match neither action.
        installFilter.addDataScheme("package");
        installFilter.addAction("android.intent.action.PACKAGE_ADDED");
        installFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        registerReceiver(packageReceiver, installFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ZLAppInstalledMgrPage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZLAppInstalledMgrPage");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; leaving it out would leak the receiver
        // after the activity is gone.
        unregisterReceiver(packageReceiver);
        // EventBus subscribers receive an Event with code 1003 each time this screen is destroyed.
        EventBus.getDefault().post(new Event<>(1003));
        super.onDestroy();
    }

    private void initViews() {
        titleBar = (ZLAppTitleActionBar) findViewById(R.id.appTitleLayout);
        titleBar.setBarMode(false);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);
        installedCountTv = (TextView) findViewById(R.id.installedCountTv);
        installedSizeTv = (TextView) findViewById(R.id.installedSizeTv);
        installedAppLv = (ListView) findViewById(R.id.installedAppLv);
    }

    private void setupListeners() {
        titleBar.setBarTitle(R.string.zl_app_mgr_installed, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.setBarQueryAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZLActivityManager.searchApp(ZLAppInstalledMgrActivity.this);
            }
        });

        // Built once and anchored to the title bar; its click listener is set again on every tap
        // of the select action before the menu is shown.
        selectMenu = new PopupMenu(this, titleBar);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.zl_app_list_select_all, selectMenu.getMenu());

        titleBar.setSelectAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //popupmenu
                selectMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        if (R.id.menu_selectAll == id) {
                            // Example: the first tap selects every row and retitles the item to
                            // unselect all, and the second tap clears them again.
                            allSelected = !allSelected;
                            item.setTitle(allSelected ? R.string.zl_unselect_all : R.string.zl_select_all);
                            if (adapter != null) {
                                adapter.setAllSelected(allSelected);
                                updateSelectTitle();
                            }
                            selectMenu.dismiss();
                        } else if (R.id.menu_cancel == id) {
                            // Cancel dismisses the menu and leaves selection mode, hiding the
                            // checkboxes the same way a finished uninstall does.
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
            public void onClick(View v) {
                // The sort menu is rebuilt on every tap and anchored to the tapped view rather
                // than the title bar.
                sortMenu = new PopupMenu(ZLAppInstalledMgrActivity.this, v);
                MenuInflater menuInflater = getMenuInflater();
                menuInflater.inflate(R.menu.zl_app_installed_sort, sortMenu.getMenu());
                sortMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        // Name, size and time map to sort codes 1, 2 and 3, which loadApps passes
                        // on to PackageUtils.getInstalledApps.
                        if (R.id.nameSort == id) {
                            sortMenu.dismiss();
                            loadApps(1);
                        } else if (R.id.sizeSort == id) {
                            loadApps(2);
                            sortMenu.dismiss();
                        } else if (R.id.timeSort == id) {
                            loadApps(3);
                            sortMenu.dismiss();
                        }
                        return true;
                    }
                });
                sortMenu.show();
            }
        });

        installedAppLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!adapter.isShowCheckBox()) {
                    //go to app details
                    if (adapter.getList().size() > position) {
                        PackageUtils.openAppDetails(ZLAppInstalledMgrActivity.this, adapter.getList().get(position).packageName);
                    }
                } else {
                    // In selection mode a tap flips the row's flag, redraws the rows and recounts
                    // the title.
                    adapter.selectedStates.put(position, !adapter.selectedStates.get(position));
                    adapter.notifyDataSetChanged();
                    updateSelectTitle();
                }
            }
        });

        installedAppLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press only starts selection mode from normal mode; when already selecting
                // it returns false so the press is not consumed.
                if (!adapter.isShowCheckBox()) {
                    adapter.setShowCheckBox(true);
                    // The long-pressed row starts out selected, which is why the title is set with
                    // a count of 1.
                    adapter.selectedStates.put(position, true);
                    adapter.notifyDataSetChanged();
                    titleBar.setBarMode(true);
                    titleBar.setSelectTitle(String.format(getString(R.string.zl_app_multi_select_alert), 1));
                    // The delete action is installed anew each time selection mode starts, so it
                    // always reads the current adapter list and states.
                    titleBar.setBarDeleteAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<DownloadInfo> validDownloads = AppInfoUtils.getValidDownloadInfos(ZLAppInstalledMgrActivity.this);
                            // Indexes 0 up to selectedStates.size() - 1 are treated as list
                            // positions into adapter.getList().
                            for (int i = 0; i < adapter.selectedStates.size(); i++) {
                                if (validDownloads != null && validDownloads.size() > 0) {
                                    for (DownloadInfo downloadInfo : validDownloads) {
                                        Log.i("down", "批量卸载>>>>>>>>>>>>>" + downloadInfo.getAppPackageName());
                                        if (!StringUtils2.isEmpty(downloadInfo.getAppPackageName()) && !StringUtils2.isEmpty(adapter.getList().get(i).packageName) && downloadInfo.getAppPackageName().equals(adapter.getList().get(i).packageName)) {
                                            if (downloadInfo.getStatus() != 2) {
                                                ZlDownloadHelper.sendDownloadCommand(downloadInfo, ZLAppInstalledMgrActivity.this, 4);
                                            } else {
                                                ZlDownloadHelper.deleteDownloadFile(downloadInfo);
                                            }
                                        }
                                    }
                                }
                                // Only positions flagged true are sent an uninstall request; the
                                // reload comes later from the package broadcast.
                                if (adapter.selectedStates.get(i)) {
                                    PackageUtils.uninstallApp(ZLAppInstalledMgrActivity.this, adapter.getList().get(i).packageName);
                                }
                            }
                            titleBar.setBarMode(false);
                            if (adapter != null) {
                                adapter.setShowCheckBox(false);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Counts the true entries in selectedStates; for example {0: true, 1: false, 2: true} produces
     * a title with 2.
     */
    private void updateSelectTitle() {
        if (adapter != null) {
            int count = 0;
            for (Integer i : adapter.selectedStates.keySet()) {
                if (adapter.selectedStates.get(i)) {
                    count++;
                }
            }
            titleBar.setSelectTitle(String.format(getString(R.string.zl_app_multi_select_alert), count));
        }
    }

    /**
     * Clears the adapter list, fetches the installed apps in the given sort order, redraws, then
     * updates the count and size labels.
     */
    private void loadApps(int sort) {
        if (adapter.getList().size() >= 0) {
            adapter.getList().clear();
            ArrayList<ApplicationInfo> lst = PackageUtils.getInstalledApps(this, sort);
            adapter.setList(lst);
            adapter.notifyDataSetChanged();
            long count = 0;
            // Sums PackageUtils.getApkSize over every listed app; for example, three apps produce
            // one total that DownloadDirectory.formatSize turns into display text.
            for (ApplicationInfo info : lst) {
                count += PackageUtils.getApkSize(info);
            }
            totalSizeText = DownloadDirectory.formatSize(count);
        }
        // Both labels are written after the reload so they match the list the adapter now shows.
        installedCountTv.setText(String.format(getString(R.string.zl_app_mgr_installed_app_count), adapter.getList().size()));
        installedSizeTv.setText(String.format(getString(R.string.zl_app_mgr_installed_app_size), totalSizeText));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a reload, and it uses the default order rather than the
        // last sort choice.
        if (requestCode == 100) {
            Log.d(TAG, "onActivityResult: requestCode:" + requestCode);
            loadApps(-1);
        }
    }

    /**
     * Reloads with sort code -1 on every install or removal, so a sort picked from the menu is
     * replaced by the default order.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction()) || "android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
                    loadApps(-1);
                }
            }
        }
    };
}
