/*
 * Shows the installed apps that have updates, with their count and total size, and lets the user
 * update one app or all of them. onCreate loads the list through AppInfoUtils, fills the adapter,
 * registers three broadcast receivers and starts CheckUpdateService. Check-update and package
 * broadcasts reload the static updateAppList and post a handler message, so that refreshView
 * copies the list into the adapter. Download broadcasts change the matching row's DownloadInfo in
 * place. onDestroy unregisters the receivers and posts an event with code 1001 to the default
 * EventBus.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.AppUpgradeAdapter;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.service.CheckUpdateService;
import com.teltario.zenlife.appcenter.ui.ZLAppTitleActionBar;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

public class ZLAppUpdateMgrActivity extends Activity {
	
	final String logTag = "AppDownMgrActivity";
	ZLAppTitleActionBar titleBar;
	ZLLoadingLayout loadingLayout;
	ListView updateAppListView;
	TextView updateCountView;
	TextView updateSizeView;
	Button actionAllButton;
	AppUpgradeAdapter updateAdapter;
	/**
	 * Static, so all instances of this activity share it. loadUpdateList replaces it, refreshView
	 * copies it into the adapter's own list, and the update-all button passes it as it is.
	 */
	static ArrayList<ZlAppInfo> updateAppList;
	String updateSizeText;
	int updateCount;
	boolean hasLoaded = false;
	Intent checkUpdateIntent;
	
	private void initViews(){
		// 标题栏
		titleBar = (ZLAppTitleActionBar) findViewById(R.id.appTitleLayout);
		titleBar.setBarMode(false);
		
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);
		updateCountView = (TextView) findViewById(R.id.updateCountTv);
		updateSizeView = (TextView) findViewById(R.id.updateSizeTv);
		updateAppListView = (ListView) findViewById(R.id.updateAppLv);
		actionAllButton = (Button) findViewById(R.id.actionAllBtn);
	}

	/**
	 * 初始化界面监听器
	 */
	private void initListeners() {
		titleBar.hideSortAction();
		titleBar.setBarTitle(R.string.zl_app_mgr_update, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setBarQueryAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZLActivityManager.searchApp(ZLAppUpdateMgrActivity.this);
			}
		});

		actionAllButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZlDownloadHelper.downloadAppsWithPostPoint(
						ZLAppUpdateMgrActivity.this, updateAppList);
			}
		});
		updateAppListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Guards against a click position past the end of the adapter's list.
				if (updateAdapter.getList().size() > position){
					ZLActivityManager.openZLAppUpgradeDetail(ZLAppUpdateMgrActivity.this,
							updateAdapter.getList().get(position));
				}
			}
		});
	} 

	/**
	 * create this activity
	 * @param savedInstanceState
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_app_update_mgr_activity);
		// Starts with an empty list, so the update-all button has a non-null list before the first
		// load.
		updateAppList = new ArrayList<ZlAppInfo>();
		initViews();
		initListeners();
		updateAdapter = new AppUpgradeAdapter(this);
		updateAdapter.setActionListener(new AppUpgradeAdapter.OnAppActionListener() {
			@Override
			public void onAppAction(ZlAppInfo appInfo) {
				ZLActivityManager.openUpgradeApp(ZLAppUpdateMgrActivity.this, appInfo);
			}
		});
		updateAppListView.setAdapter(updateAdapter);
		// The adapter keeps its own list object; refreshView clears and refills that list rather
		// than sharing updateAppList with it.
		updateAdapter.setList(new ArrayList<ZlAppInfo>());
		// The load must come before refreshView, which reads updateCount and updateSizeText set by
		// the load.
		loadUpdateList();
		refreshView();
		//注册下载广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.teltario.zenlife.download.action");
		registerReceiver(downloadReceiver, filter);
		// 获取升级广播
		registerReceiver(checkUpdateReceiver, new IntentFilter(
				"com.teltario.action.CHECK_UPDATE_GET"));

		checkUpdateIntent = new Intent(this,CheckUpdateService.class);
		checkUpdateIntent.setAction("com.teltario.start_CheckUpdate");
		// The service's result comes back as the CHECK_UPDATE_GET broadcast, which
		// checkUpdateReceiver handles.
		startService(checkUpdateIntent);
		//注册apk安装广播
		IntentFilter packageFilter = new IntentFilter();
		// Package add and remove broadcasts carry a "package:" data URI, so the filter needs this
		// scheme to match them.
		packageFilter.addDataScheme("package");
		packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		registerReceiver(packageReceiver, packageFilter);
	}


	Handler refreshHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0){
				refreshView();
				// Runs after the refresh and drops any what-0 messages still queued; refreshView
				// reads the latest state, so they would only repeat the same work.
				removeMessages(0);
			}
		}
	};
	
	private BroadcastReceiver checkUpdateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction()
					.equalsIgnoreCase("com.teltario.action.CHECK_UPDATE_GET")) {
					// Reloads the list first so that the queued refresh shows the new result.
					loadUpdateList();
					refreshHandler.sendEmptyMessage(0);
			}
		}
	};
	
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles only app downloads whose file id matches a listed row; the int extra "type",
			// default -1, picks the branch, and an unmatched type does nothing.
			if(intent != null && intent.getAction().equals("com.teltario.zenlife.download.action")){
				int type = intent.getIntExtra("type", -1);
				DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
				if(notifyInfo.getType().equalsIgnoreCase("app")){
					// A negative position means the file is not in the current list, and the
					// broadcast is then ignored.
					int position = updateAdapter.findPositionById(notifyInfo.getFileId());
					if (position >= 0){
						switch(type){
							case 0:
								// Copies percent, downloaded size and total size into the row's
								// existing DownloadInfo, so the same object stays attached. A row
								// without one takes the broadcast object instead.
								DownloadInfo tempInfo = updateAdapter.getList().get(position).getDownloadInfo();
								if(tempInfo != null){
									tempInfo.setDownloadPercent(notifyInfo.downloadPercent);
									tempInfo.setDownloadSize(notifyInfo.downloadSize);
									tempInfo.setTotalSize(notifyInfo.totalSize);
								}else{
									updateAdapter.getList().get(position).setDownloadInfo(notifyInfo);
								}
								updateAdapter.notifyDataSetChanged();
								break;
							case 1:
								tempInfo = updateAdapter.getList().get(position).getDownloadInfo();
								if(tempInfo != null){
									tempInfo.setStatus(2);
								}else{
									notifyInfo.setStatus(2);
									updateAdapter.getList().get(position).setDownloadInfo(notifyInfo);
								}
								updateAdapter.notifyDataSetChanged();
								break;
							case 3:
								tempInfo = updateAdapter.getList().get(position).getDownloadInfo();
								if(tempInfo != null){
									// Shows the row's stored error text as a toast only when it is
									// non-empty.
									if(!StringUtils2.isEmpty(tempInfo.error)){
										tempInfo.setError(tempInfo.error);
										NetworkUtils2.showToast(context, "" + tempInfo.error);
									}
									tempInfo.setStatus(1);
								}else{
									notifyInfo.setStatus(1);
									updateAdapter.getList().get(position).setDownloadInfo(notifyInfo);
								}
								updateAdapter.notifyDataSetChanged();
								break;
							case 4:
								tempInfo = updateAdapter.getList().get(position).getDownloadInfo();
								if(tempInfo != null){
									//更新appentity
									updateAdapter.getList().get(position).setDownloadInfo(null);
									updateAdapter.notifyDataSetChanged();
								}
								break;
							case 5:
								tempInfo = updateAdapter.getList().get(position).getDownloadInfo();
								if(tempInfo != null){
									tempInfo.setStatus(0);
								}else{
									notifyInfo.setStatus(1);
									updateAdapter.getList().get(position).setDownloadInfo(notifyInfo);
								}
								updateAdapter.notifyDataSetChanged();
								break;
							case 6:
								// Attaches the broadcast info only when its status is 0 or 1; any
								// other status is ignored.
								if(notifyInfo.getStatus() == 1
										|| notifyInfo.getStatus() == 0){
									updateAdapter.getList().get(position).setDownloadInfo(notifyInfo);
									updateAdapter.notifyDataSetChanged();
								}
								break;
						}
					}
				}
			}
		}
	};

	private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
				if (intent != null) {
					// The package name is the scheme-specific part of the data URI, so
					// "package:com.example.app" gives "com.example.app".
					String packageName = intent.getData().getSchemeSpecificPart();
					for (int i = 0; i < updateAdapter.getList().size(); i ++){
						String tempPackage = updateAdapter.getList().get(i).getPackageName();
						// Reloads only when the changed package is listed, and breaks so that one
						// broadcast causes at most one reload.
						if (tempPackage.equalsIgnoreCase(packageName)){
							loadUpdateList();
							refreshHandler.sendEmptyMessage(0);
							break;
						}
					}
				}
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name matches the one in onPause, so analytics pairs the start and end of each
		// visit.
		MobclickAgent.onPageStart("ZLAppUpgradeMgrPage");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZLAppUpgradeMgrPage");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		// Pending API requests are cancelled and all three receivers are unregistered before the
		// activity goes, so none of them calls back into it afterwards.
		ApiUtils.cancelRequests(this);
		unregisterReceiver(checkUpdateReceiver);
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(packageReceiver);
		EventBus.getDefault().post(new Event<>(1001));
		super.onDestroy();
	}

	private void refreshView(){
		// With no updates, the count text becomes the not-found message and the size and
		// update-all views are hidden.
		if (updateCount > 0){
			actionAllButton.setVisibility(View.VISIBLE);
			updateSizeView.setVisibility(View.VISIBLE);
			updateCountView.setText(String.format(getString(R.string.zl_app_mgr_update_app_count), updateCount));
			updateSizeView.setText(String.format(getString(R.string.zl_app_mgr_update_app_size), updateSizeText));
		}else{
			updateCountView.setText(getString(R.string.zl_app_mgr_update_no_find));
			updateSizeView.setVisibility(View.GONE);
			actionAllButton.setVisibility(View.GONE);
		}
		// When updateAppList is null or empty, the adapter's rows are left as they are.
		if (updateAppList != null && updateAppList.size() > 0){
			updateAdapter.getList().clear();
			updateAdapter.getList().addAll(updateAppList);
			updateAdapter.notifyDataSetChanged();
		}
	}

	private void loadUpdateList() {
		// The total size is the sum of getBytes over all listed apps; for example, apps of
		// 1,048,576 and 524,288 bytes give 1,572,864, which formatSize turns into text. The count
		// and size fields change only when the new list is non-empty.
		updateAppList = AppInfoUtils.getCanBeUpdatedApps(this);
		if (updateAppList != null && updateAppList.size() > 0){
			updateCount = updateAppList.size();
			long sizeCount = 0;
			for (ZlAppInfo appInfo : updateAppList){
				sizeCount += appInfo.getBytes();
			}
			updateSizeText = DownloadDirectory.formatSize(sizeCount);
		}
	}
}
