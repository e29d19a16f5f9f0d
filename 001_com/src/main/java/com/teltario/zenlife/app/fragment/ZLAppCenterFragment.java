/*
 * Shows a grid of the user's top apps with a trailing "add" tile, plus an optional collection
 * ranking block. onBindData calls refreshApps, which first shows the cached list or a loading
 * view. In manual mode it then builds the list from pinned display ids alone. Otherwise it asks
 * another app for launch counts and arms a 2-second fallback. LaunchCountReceiver turns the JSON
 * counts into a list via buildAppList; showTopApps caps it and showApps appends the add tile,
 * feeds the adapter and caches the result. PackageChangeReceiver drops uninstalled apps, and both
 * receivers live from onCreateView until onDestroy.
 */
package com.teltario.zenlife.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.app.AppCenterNavigator;
import com.teltario.zenlife.app.adapter.MineTopAdapter;
import com.teltario.zenlife.app.model.SortableApp;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.app.stats.AppMarketLauncher;
import com.teltario.zenlife.app.ui.ZLAppCenterRankingLayout;
import com.teltario.zenlife.fragment.ZLMagicBaseFragment;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.RequestManager;
import will.utils.widget.MultiGridView;

public class ZLAppCenterFragment extends ZLMagicBaseFragment {

	ZLSearchbarLayout searchBar;
	MultiGridView appGrid;
	ZLBlockTitleLayout topAppsTitle;
	ZLBlockTitleLayout rankingTitle;
	ZLAppCenterRankingLayout rankingLayout;
	ScrollView contentScrollView;
	ZLLoadingLayout loadingLayout;
	View moreAppsLayout;
	TextView moreText;

	/**
	 * Set by onBindData; a grid that already has items refreshes at most once per hour.
	 */
	private long lastRefreshTime;

	private Handler handler = new Handler();
	/**
	 * Home-screen packages, reloaded by loadNativeAppNames and kept out of the usage-based list.
	 */
	private ArrayList<String> nativeAppNames = new ArrayList<String>();
	/**
	 * When false, bindViews hides the ranking block and onBindData skips loadRanking.
	 */
	private boolean showCollection = true;
	
	/**
	 * Reset when counts are requested and set when the broadcast arrives; loadAppsRunnable reads
	 * it to decide whether to fall back to local data.
	 */
	private boolean launchCountReceived = false;

	/**
	 * Written on every showTopApps call, but by showApps only while still null.
	 */
	private ArrayList<SortableApp> currentAppList;

	private ZLAppCenterFragment.LaunchCountReceiver launchCountReceiver;
	private ZLAppCenterFragment.PackageChangeReceiver packageChangeReceiver;

	/**
	 * Sentinel tile built in onCreate; showApps removes it and re-appends it so it sits at the end
	 * of the list.
	 */
	SortableApp addItem;

	private MineTopAdapter adapter;
	
	/**
	 * Kept in a field because the action sheet callback runs after onItemLongClick has returned
	 * and needs the pressed index.
	 */
	int clickedPosition;

	/**
	 * Must run before onBindData, since refreshApps and showApps use loadingLayout.
	 */
	private void bindViews(View view) {
		searchBar = (ZLSearchbarLayout) view
				.findViewById(R.id.searchBarLayout);
		appGrid = (MultiGridView) view.findViewById(R.id.lifeGvAppCenter);
		topAppsTitle = (ZLBlockTitleLayout) view
				.findViewById(R.id.appCenterTopAppsTitle);
		rankingTitle = (ZLBlockTitleLayout) view
				.findViewById(R.id.appCenterRankingTitle);
		rankingLayout = (ZLAppCenterRankingLayout) view.findViewById(R.id.appCenterRankingLayout);
		contentScrollView = (ScrollView) view.findViewById(R.id.appCenterContentSV);
		loadingLayout = (ZLLoadingLayout) view
				.findViewById(R.id.topLoadingLayout);
		moreAppsLayout = view
				.findViewById(R.id.appCenterMoreAppsLayout);
		moreText = (TextView) view.findViewById(R.id.moreTv);
		
		moreText.setText(getString(R.string.zl_app_center_more_app));
		topAppsTitle.setTitle(getString(R.string.zl_app_center_mine_top_title));
		if(showCollection){
			rankingTitle.setTitle(getString(R.string.zl_app_center_mine_collection_title));
		}else{
			rankingTitle.setVisibility(View.GONE);
			rankingLayout.setVisibility(View.GONE);
		}
		
		moreAppsLayout.setOnClickListener(moreAppsClickListener);
		
		
	}

	class PackageChangeReceiver extends BroadcastReceiver {
		private String removedPackage;
		private ArrayList<String> pendingRemovals = new ArrayList<String>();
		/**
		 * The data string looks like "package:com.example.app", so cutting off this prefix leaves
		 * "com.example.app".
		 */
		private int prefixLength = "package:".length();
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				// This field is overwritten by every removal broadcast, so the delayed runnable
				// copies it when posted.
				removedPackage = intent.getDataString().substring(prefixLength);
				if(!pendingRemovals.contains(removedPackage)){
					pendingRemovals.add(removedPackage);
				}
				// Wait a little: an update fires REMOVED followed by ADDED
				handler.postDelayed(new Runnable(){
					// Captured when the runnable is created, so a later broadcast cannot change
					// which package this delayed check looks at.
					String pkg = removedPackage;
					@Override
					public void run() {
						if(adapter!=null){
							// If ACTION_PACKAGE_ADDED arrived within the 2-second delay, the
							// package was taken out of pendingRemovals and the removal is treated
							// as an update and ignored.
							if(pendingRemovals.contains(pkg)){
								ArrayList<SortableApp> list = adapter.getList();
								if(list!=null){
									SortableApp item = new SortableApp();
									item.packageId = pkg;
									// The probe item carries only packageId, so this match depends
									// on SortableApp's own equality.
									if(list.contains(item)){
										// In manual mode the app is dropped from the grid and from
										// the stored display set; otherwise the list is rebuilt
										// from fresh launch counts.
										boolean isManual = AppCenterDb.hasManualFlag();
										if(isManual){
											list.remove(item);
											showApps(list, true);
											AppCenterDb.removeDisplaySet(item.packageId);
										}else{
											requestLaunchCounts();
										}
									}
								}
							}
						}
					}
				}, 2000L);
			}else if(Intent.ACTION_PACKAGE_ADDED.equals(action)){
				String addedPkg = intent.getDataString().substring(prefixLength);
				pendingRemovals.remove(addedPkg);
			}
			
			
		}
	};

	class LaunchCountReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.teltario.launcher3.launchcount".equals(action)) {
				// Set before parsing, so loadAppsRunnable will not overwrite the grid even if the
				// JSON turns out to be malformed.
				launchCountReceived = true;
				try {
					HashMap<String, Integer> appMap = new HashMap<String, Integer>();

					String value = intent.getStringExtra("launchcount");
					if (!StringUtils2.isEmpty(value)) {
						JSONArray array = new JSONArray(value);
						for (int i = 0; i < array.length(); i++) {
							JSONObject jo = array.getJSONObject(i);
							String pkgId = jo.getString("packageName");
							if (!StringUtils2.isEmpty(pkgId)) {
								// Entries may be "package/activity"; keep the package part
								int index = pkgId.indexOf("/");
								if (index > 0) {
									pkgId = pkgId.substring(0, index);
								}
								// This app and the launcher package are never ranked.
								if (pkgId.equals(getActivity().getPackageName())) {
									continue;
								}
								if (pkgId.equals(AppCenterNavigator.launcherPackage)){
									continue;
								}
								if (AppLoader.isPackageLaunchable(context, pkgId)) {
									// Counts for the same package are summed, e.g. "a/x" with 3
									// and "a/y" with 5 give a:8.
									if (appMap.containsKey(pkgId)) {
										appMap.put(pkgId, appMap.get(pkgId)
												+ jo.getInt("launchCount"));
									} else {
										appMap.put(pkgId,
												jo.getInt("launchCount"));
									}
								}
							}
						}
					}

					// buildAppList merges these counts with stored ones; only JSONException is
					// caught, so a parse failure leaves the grid unchanged.
					ArrayList<SortableApp> list = buildAppList(context, appMap);
					showTopApps(list);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if("com.teltario.zenlife.action.favor_apps".equals(action)){
				// nothing to do
			}else if("com.teltario.zenlife.action.native_apps_load".equals(action)){
				String intentAction = intent.getStringExtra("action");
				// Action "1" triggers a full refresh; any other value merges the pinned display
				// ids into what is shown.
				if("1".equals(intentAction)){
					refreshApps();
				}else{
					ArrayList<String> lifeDisplayIds = AppCenterDb.getDisplayIds(context);
					ArrayList<SortableApp> list = adapter.getList();
					if(list == null){
						list = AppCenterDb.getCacheApps(context);
					}
					
					// With fewer pinned ids than shown items, missing pinned ids are appended and
					// the whole list is saved as displayed, e.g. 5 items and 2 ids give at most 7.
					// Otherwise the grid is replaced by the pinned ids alone.
					if(lifeDisplayIds.size()<list.size()){
						for(String pkgId : lifeDisplayIds){
							SortableApp item = new SortableApp();
							item.packageId = pkgId;
							item.pinned = true;
							if(!list.contains(item)){
								list.add(item);
							}
						}
						AppCenterDb.setAppsDisplay(list, true);
					}else{
						list = new ArrayList<SortableApp>();
						for(String pkgId : lifeDisplayIds){
							SortableApp item = new SortableApp();
							item.packageId = pkgId;
							item.pinned = true;
							list.add(item);
						}
					}
					
					showTopApps(list);
				}
			}
		}
	}

	private void refreshApps() {
		// A non-empty grid is left as is. An empty one shows the cache, or a loading view whose
		// click re-requests counts.
		if(adapter.getCount()>0){
		}else{
			ArrayList<SortableApp> list = AppCenterDb
					.getCacheApps(getActivity());
			if (list != null && !list.isEmpty()) {
				showApps(list, false);
			}else{
				loadingLayout.showLoading(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						AppMarketLauncher.requestLaunchCount(getActivity());
					}
				});
			}
		}
		
		// Manual mode builds from pinned ids only, passing an empty count map; auto mode waits for
		// launch counts.
		if(AppCenterDb.hasManualFlag()){
			ArrayList<SortableApp> list = buildAppList(getActivity(), new HashMap<String, Integer>());
			showTopApps(list);
		}else{
			requestLaunchCounts();
		}
	}

	/**
	 * The flag is reset before the 2-second timeout is posted, so the fallback fires only if no
	 * broadcast arrives after this request.
	 */
	private void requestLaunchCounts() {
		AppMarketLauncher.requestLaunchCount(getActivity());
		launchCountReceived = false;
		handler.postDelayed(loadAppsRunnable, 2000L);
	}

	// Falls back to local data when no launch counts arrived in time
	private Runnable loadAppsRunnable = new Runnable() {
		@Override
		public void run() {
			if (!launchCountReceived) {
				Activity act = getActivity();
				// The fragment may have been detached during the 2-second wait.
				if (act != null) {
					 ArrayList<SortableApp> list = buildAppList(act,
					 new HashMap<String, Integer>());
					showTopApps(list);
				}
			}
		}
	};
	
	
	/**
	 * Mutates the caller's list. More than 11 apps are cut to the first 11, e.g. 15 show items
	 * 0–10, so the grid holds at most 12 tiles with the add tile.
	 */
	private void showTopApps(ArrayList<SortableApp> list){
		currentAppList = list;
		if(list.contains(addItem)){
			list.remove(addItem);
		}
		if(list.size()<=11){
			showApps(list, true);
		}else{
			ArrayList<SortableApp> top = new ArrayList<SortableApp>();
			for(int i=0;i<11;i++){
				top.add(list.get(i));
			}
			showApps(top, true);
		}
	}

	/**
	 * The list passed in is modified to end with addItem, and that list, add tile included, is
	 * what gets cached when saveCache is true.
	 */
	private void showApps(ArrayList<SortableApp> list, boolean saveCache) {
		if(currentAppList == null){
			currentAppList = list;
		}
		if(list.contains(addItem)){
			list.remove(addItem);
		}
		list.add(addItem);
		adapter.setList(list);			
		loadingLayout.hide();
		if(saveCache){
			AppCenterDb.saveCacheApps(list);	
		}
	}
	
	/**
	 * Pinned display ids, if any, are returned as they are. With none in auto mode, stored counts
	 * are merged in and apps used at least 10 times are kept, excluding hidden, pinned and
	 * home-screen ones. The result is then sorted and brought to four entries, padded from default
	 * apps or truncated. In manual mode with no pinned ids the result is empty.
	 */
	private ArrayList<SortableApp> buildAppList(Context context,
			HashMap<String, Integer> appMap) {

		ArrayList<String> lifeDisplayIds = AppCenterDb.getDisplayIds(context);
		ArrayList<SortableApp> appList = new ArrayList<SortableApp>();
		for (String pkgId : lifeDisplayIds) {
			SortableApp item = new SortableApp();
			item.packageId = pkgId;
			item.pinned = true;
			appList.add(item);
		}
		if (appList.isEmpty()) {
			boolean isAutoCategory = !AppCenterDb.hasManualFlag();
			if (isAutoCategory) {
				loadNativeAppNames();
				ArrayList<String> displayNoneList = AppCenterDb
						.getHiddenIds(context);
				ArrayList<String> defaultApps = new ArrayList<String>();
				if(isAutoCategory){
					defaultApps = AppLoader.pickDefaultApps(context, nativeAppNames);
				}
				
				// Merge the locally stored launch counts into the given ones
				HashMap<String, Integer> hm = AppCenterDb
						.getLaunchCounts(getActivity());
				// Example: given a:7 and stored a:5, a becomes 12 and passes the threshold of 10.
				if (hm != null && hm.size() > 0) {
					Iterator<String> ii = hm.keySet().iterator();
					while (ii.hasNext()) {
						String key = ii.next();
						if (appMap.containsKey(key)) {
							int newCount = appMap.get(key) + hm.get(key);
							appMap.put(key, newCount);
						} else {
							appMap.put(key, hm.get(key));
						}
					}
				}

				appList = new ArrayList<SortableApp>();

				ArrayList<String> appListTmp = new ArrayList<String>();
				for (String pkgId : appMap.keySet()) {
					if (!displayNoneList.contains(pkgId)
							&& !lifeDisplayIds.contains(pkgId)
							&& !nativeAppNames.contains(pkgId)) {
						int count = appMap.get(pkgId);
						if (count >= 10) {
							appListTmp.add(pkgId);
							SortableApp item = new SortableApp();
							item.packageId = pkgId;
							item.rank = count;
							if(defaultApps.contains(pkgId)){
								// The position in defaultApps is stored for use by SortableApp's
								// sort order.
								item.sortOrder = defaultApps.indexOf(pkgId);
							}
							appList.add(item);
						}
					}
				}
				Collections.sort(appList);
				if(isAutoCategory){
					int total = appList.size();
					// With two qualifying apps, defaults not already counted are appended as
					// pinned until there are four. A short default list can leave fewer than four.
					if(total == 4){
						return appList;
					}else if(total < 4){
						// Fill up with default apps
						for(String pkgName : defaultApps){
							if(!appListTmp.contains(pkgName)){
								SortableApp item = new SortableApp();
								item.packageId = pkgName;
								item.pinned = true;
								appList.add(item);
								if(appList.size()>=4){
									break;
								}
							}
						}
						return appList;
					}else{
						// Above four, only the first four after sorting are kept.
						ArrayList<SortableApp> top4 = new ArrayList<SortableApp>();
						for(int i=0;i<4;i++){
							top4.add(appList.get(i));
						}
						return top4;
					}
				}else{
					List<ApplicationInfo> applications = AppLoader
							.listInstalledApps(context);
					for (ApplicationInfo a : applications) {
						String pkgName = a.packageName;
						if (!appMap.containsKey(pkgName)
								&& !displayNoneList.contains(pkgName)
								&& !lifeDisplayIds.contains(pkgName)) {
							SortableApp item = new SortableApp();
							item.packageId = pkgName;
							item.rank = 0;
							appList.add(item);
							appMap.put(pkgName, 0);
						}
					}
				}

			}
		}

		return appList;
	}

	@Override
	public void onBindData() {
		contentScrollView.scrollTo(0, 0);
		if(adapter.getCount()>0){
			long now = System.currentTimeMillis();
			// 3600000 ms is one hour; an empty grid always refreshes and resets the timer.
			if(now-lastRefreshTime>3600000L){
				lastRefreshTime = now;
				refreshApps();
			}
		}else{
			lastRefreshTime = System.currentTimeMillis();
			refreshApps();
		}
		if(showCollection){
			rankingLayout.loadRanking();
		}
	}
	
	@Override
	public void umengPageStart() {
		MobclickAgent.onPageStart(AppState.PAGE_TAB_APP);
	}
	
	@Override
	public void umengPageEnd(){
		MobclickAgent.onPageEnd(AppState.PAGE_TAB_APP);
	}
	
	@Override
	public void onShow() {
		super.onShow();
		umengPageStart();
	}
	
	@Override
	public void onHide() {
		super.onHide();
		umengPageEnd();
		// Leaving the tab also hides the keyboard and cancels network requests tagged with this
		// fragment.
		NetworkUtils2.hideKeyboard(getActivity());
		RequestManager.getInstance().cancelAll(this);
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		// Only the current tab reports page start and end on resume and pause.
		if(isCurTab){
			umengPageStart();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(isCurTab){
			umengPageEnd();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which attaches this adapter to the grid.
		addItem = createAddItem();
		adapter = new MineTopAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.zl_app_center_fragment, container, false);
		bindViews(view);
		appGrid.setAdapter(adapter);

		IntentFilter launchCountFilter = new IntentFilter();
		launchCountFilter.addAction("com.teltario.launcher3.launchcount");
		launchCountFilter.addAction("com.teltario.zenlife.action.favor_apps");
		launchCountFilter.addAction("com.teltario.zenlife.action.native_apps_load");

		launchCountReceiver = new LaunchCountReceiver();
		getActivity().registerReceiver(launchCountReceiver, launchCountFilter);
		
		IntentFilter packageChangeFilter = new IntentFilter();
		packageChangeFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		packageChangeFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a "package:" URI, so the filter needs this scheme to match
		// them.
		packageChangeFilter.addDataScheme("package");
		packageChangeReceiver = new PackageChangeReceiver();
		getActivity().registerReceiver(packageChangeReceiver, packageChangeFilter);
		
		if (bindDataImmediately) {
			onBindData();
		}
		
		appGrid.setOnItemClickListener(new AppItemClickListener());
		
		appGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				clickedPosition = position;
				// Long-pressing the add tile does nothing.
				if(adapter.getList().get(clickedPosition).hidden){
					return true;
				}
				
				ListActionSheet.show(getActivity(),null, new String[]{getString(R.string.zl_app_center_native_app_action_delete)}, null, 
						new ListActionSheet.OnMenuSelectListener(){
					@Override
					public void onSelect(int index) {
						switch (index) {
						case 0:
							boolean isManual = AppCenterDb.hasManualFlag();
							ArrayList<SortableApp> list = adapter.getList();
							SortableApp selectedItem = list.get(clickedPosition);
							// The app is marked as not displayed. In auto mode the remaining list
							// is then saved as the displayed set.
							AppCenterDb.setAppDisplay(selectedItem.packageId, false);
							list.remove(clickedPosition);
							if(!isManual){
								AppCenterDb.setAppsDisplay(list, true);
							}
							showApps(list, true);
							break;
						}
					}
				},
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
					}
				});
				return true;
			}
		});

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the two registrations made in onCreateView.
		getActivity().unregisterReceiver(launchCountReceiver);
		getActivity().unregisterReceiver(packageChangeReceiver);
		adapter.clearBitmapCache();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(rankingLayout!=null){
			rankingLayout.applyTheme();
		}
	}

	private void loadNativeAppNames() {
		// The field is cleared, then replaced with a fresh list from AppLoader.
		nativeAppNames.clear();
		nativeAppNames = AppLoader.getDesktopPackages(getActivity());
	}
	
	class AppItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position,
				long arg3) {
			SortableApp item = adapter.getList().get(position);
			// The add tile opens the app picker; any other tile launches its package.
			if(item.hidden){
				AppCenterNavigator.openApps(getActivity());
			}else{
				AppCenterNavigator.launchPackage(getActivity(), item.packageId);
			}
		}
	}
	
	// The trailing "add" tile of the grid
	private SortableApp createAddItem(){
		SortableApp addItem = new SortableApp();
		addItem.hidden = true;
		addItem.label = getString(R.string.zl_app_center_app_add);
		// For this tile, count holds a drawable resource id rather than a launch count.
		addItem.count = R.drawable.zl_app_center_app_add_selector;
		return addItem;
	}
	
	private View.OnClickListener moreAppsClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// The "more apps" row opens the app category screen.
			AppCenterNavigator.openClassify(getActivity());
		}
	};
	

}
