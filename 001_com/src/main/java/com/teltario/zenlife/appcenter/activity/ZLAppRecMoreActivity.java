/*
 * Shows a paged list of apps for one category and recommend type taken from the intent, fetching
 * 20 items per request and appending them to the adapter's list. loadNextPage decides from
 * totalCount and the loaded count whether another page exists, requestPage posts the query, and
 * the success and error callbacks update totalCount, currentPage, isLoading and the footer
 * flipper. The footer shows child 0 while loading, child 1 after a failed request so a tap
 * retries, and child 2 with noDataText in the empty cases. Two broadcast receivers, registered in
 * onCreate and unregistered in onDestroy, patch download and install state on matching list items.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.adapter.AppListAdapter;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.PageResult;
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

import will.common.download.models.DownloadInfo;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyViewFlipper;

public class ZLAppRecMoreActivity extends Activity {

	ZLSubTitleLayout titleLayout;
	ZLLoadingLayout loadingLayout;
	ListView recommendList;
	ZlAppTypeM category;
	int recommendType;
	AppListAdapter adapter;
	private MyViewFlipper footerFlipper;
	private TextView noDataText;
	/**
	 * -1 means no successful response yet; after that it holds the server's total, and a total of
	 * 0 stops further paging in loadNextPage.
	 */
	private int totalCount = -1;
	/**
	 * Page number of the latest request; the error callback steps it back so the same page is
	 * asked for again.
	 */
	private int currentPage = -1;
	/**
	 * True from requestPage until either callback runs; the footer tap only retries while it is
	 * false.
	 */
	private boolean isLoading = false;
	/**
	 * Adapter index of the last visible row, updated on every onScroll and compared with the
	 * footer index once scrolling stops.
	 */
	private int lastVisibleIndex = 0;

	private void initViews() {
		titleLayout = (ZLSubTitleLayout) findViewById(R.id.appTitleLayout);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.zlLoadingLayout);
		recommendList = (ListView) findViewById(R.id.appRecommendLv);
		recommendList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The footer sits right after the adapter's rows, so with 20 apps loaded
						// it is at position 20 and the rows are 0 to 19.
						int count = adapter.getCount();
						if (footerFlipper != null
								&& footerFlipper.getVisibility() == View.VISIBLE
								&& position == count) {
							// Only the retry state, child 1, reacts to a tap; taps while loading
							// or on the end state do nothing.
							if (footerFlipper.getDisplayedChild() == 1) {
								if (!isLoading) {
									loadNextPage();
									if (isLoading) {
										footerFlipper.setDisplayedChild(0);
									}
								}
							}
						} else if (position < count) {
							ZLActivityManager.openZLAppDetail(
									ZLAppRecMoreActivity.this,
									adapter.getList().get(position));
						}

					}
				});
		recommendList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView listview, int scrollState) {
				// 当不滚动时
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// 判断滚动到底部
					int itemIndex = adapter.getCount() - 1;
					// With no header views the footer's position equals the adapter count; if it
					// was the last visible row when scrolling stopped, the next page is requested.
					int footer = itemIndex + 1;
					if (lastVisibleIndex == footer) {
						loadNextPage();
					}

					if (listview.getLastVisiblePosition() == (listview
							.getCount() - 1)) {

					}
				}
			}

			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: first visible 15 with 6 visible gives 20, the footer's index when 20
				// apps are loaded.
				lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_app_more_rec_activity);
		initViews();
		ZLUtils.setTitlebarStyle2(this, titleLayout);
		Intent intent = getIntent();
		// The category is required: its name titles the screen and its alias goes into every
		// request.
		category = (ZlAppTypeM) intent
				.getSerializableExtra("app_recommend_category_key");
		// Defaults to 1 when absent; sent as appCardType and also passed to moreUrl.
		recommendType = intent.getIntExtra(
				"app_recommend_type_key",
				1);
		adapter = new AppListAdapter(this);
		adapter.setActionListener(new AppListAdapter.OnActionClickListener() {
			@Override
			public void onActionClick(ZlAppInfo info) {
				ZLActivityManager.openZLCenterApp(ZLAppRecMoreActivity.this,
						info);
			}

		});
		// 设置标题
		titleLayout.setTitleAndBack(category.getName(),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		titleLayout.setAction(null, R.drawable.zl_btn_search_white_selector,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ZLActivityManager.searchApp(ZLAppRecMoreActivity.this);
					}
				});
		// The footer is built and added before setAdapter and before the first load, because
		// requestPage shows and flips it right away.
		footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(
				R.layout.zl_list_footer, null);
		noDataText = (TextView) footerFlipper.findViewById(R.id.noDataTv);
		noDataText.setText(R.string.zl_find_nodata);
		recommendList.addFooterView(footerFlipper);
		// Starts with an empty list so getCount and the receivers' lookups work before the first
		// response.
		adapter.setList(new ArrayList<ZlAppInfo>());
		recommendList.setAdapter(adapter);
		// 加载第一页
		loadNextPage();
		//下载与安装状态监听
		IntentFilter downloadFilter = new IntentFilter();
		downloadFilter.addAction("com.teltario.zenlife.download.action");
		// Download events arrive under this custom action; downloadReceiver checks the same action
		// again.
		registerReceiver(downloadReceiver, downloadFilter);
		IntentFilter packageFilter = new IntentFilter();
		// Package broadcasts carry a package: URI, so without this data scheme the filter would
		// not match them.
		packageFilter.addDataScheme("package");
		packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		registerReceiver(packageReceiver, packageFilter);
	}

	
	@Override
	public void onDetachedFromWindow() {
		try {
			if (footerFlipper != null) {
				// Forwards the window detach to the footer flipper; any exception it throws is
				// swallowed so the activity's own detach still runs.
				footerFlipper.onDetachedFromWindow();
			}
		} catch (Exception e) {
		}
		super.onDetachedFromWindow();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The page name given to onPageStart here matches the one given to onPageEnd in onPause,
		// pairing the analytics page timing.
		MobclickAgent.onPageStart("ZLAppMoreRecommendPage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZLAppMoreRecommendPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Cancels pending requests tied to this activity, which requestPage passes as the last
		// argument of postJsonMap, before teardown.
		ApiUtils.cancelRequests(this);
		super.onDestroy();
		if(downloadReceiver!=null){
			unregisterReceiver(downloadReceiver);
		}
		
		// Both receivers were registered in onCreate, so each is unregistered here.
		unregisterReceiver(packageReceiver);
	}

	/**
	 * Trace: on the first call totalCount is -1, so page 1 is requested. With a total of 45 and 20
	 * loaded, page 2 follows, then page 3 at 40 loaded; at 45 loaded nothing is sent. A total of 0
	 * never requests again. If page 1 fails, currentPage drops to 0 but totalCount stays -1, so
	 * the next call starts at page 1 again.
	 */
	private void loadNextPage() {
		if (totalCount < 0) {
			currentPage = 1;
			requestPage(currentPage);
		} else if (totalCount > 0) {
			int loadedCount = adapter.getCount();
			if (loadedCount < totalCount) {
				currentPage++;
				requestPage(currentPage);
			}
		}
	}

	private void requestPage(int loadPage) {
		// Shows the loading child on every request, also when a retry replaces the error state.
		footerFlipper.setVisibility(View.VISIBLE);
		footerFlipper.setDisplayedChild(0);
		isLoading = true;
		Map<String, String> map = new HashMap<String, String>();
		map.put("appCardType", "" + recommendType);
		map.put("type", category.getAlias());
		// start comes from currentPage, not loadPage; callers pass currentPage, so page 3 gives
		// start 40 with limit 20.
		map.put("start", "" + (currentPage - 1) * 20);
		map.put("limit", "20");
		// The same recommend type, alias and page also go into the URL built by moreUrl.
		ApiUtils.postJsonMap(
				AppCenterUrls.moreUrl("" + recommendType,
						category.getAlias(), loadPage),
				map,
				new Response.Listener() {

					@Override
					public void onResponse(Object response) {
						handleResponse((JSONObject) response);
					}

					public void handleResponse(JSONObject response) {
						// Cleared first so later taps and scrolls can request again whatever the
						// outcome.
						isLoading = false;
						ApiResponse<PageResult<ZlAppInfo>> result = new ApiResponse<PageResult<ZlAppInfo>>(
								response,
								new TypeToken<PageResult<ZlAppInfo>>() {
								});
						// A failed API result shows its message but leaves the footer on the
						// loading child and totalCount unchanged.
						if (!result.success) {
							NetworkUtils2.showToast(
									ZLAppRecMoreActivity.this,
									result.getMessage());
						} else {
							PageResult<ZlAppInfo> pageResult = result.getData();
							List<ZlAppInfo> infos = pageResult.getList();
							// Only the first successful response clears the list; later pages are
							// appended.
							if (totalCount == -1) {
								// 第一次加载的情况下
								adapter.getList().clear();
							}
							totalCount = pageResult.getTotal();
							if (infos.size() > 0) {
								AppInfoUtils.fillDownloadStatus(
										ZLAppRecMoreActivity.this, infos);
								adapter.getList().addAll(infos);
								// countPages takes the total and the page size 20; a result of 0
								// shows the end child, any other hides the footer until the next
								// request shows it again.
								int pages = CommonUtils.countPages(totalCount, 20);
								if (pages == 0) {
									footerFlipper.setDisplayedChild(2);
								} else {
									footerFlipper.setVisibility(View.GONE);
								}
							} else {
								// An empty page switches the footer text to the second no-data
								// string before showing child 2.
								if (noDataText != null) {
									noDataText.setText(R.string.zl_find_nodata_2);
								}
								footerFlipper.setDisplayedChild(2);
							}
							adapter.notifyDataSetChanged();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						isLoading = false;
						// Steps back the page the failed request advanced, so the next
						// loadNextPage asks for it again.
						currentPage--;
						// Child 1 is the state the footer tap checks before retrying.
						footerFlipper.setDisplayedChild(1);
						NetworkUtils2.showToast(
								ZLAppRecMoreActivity.this,
								getString(R.string.error_network_timeout));
					}
				}, this);
	}
	/**
	 * Receives download events; the int extra type selects the event and defaults to -1, which
	 * matches no case.
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if (intent!=null && intent.getAction().equals("com.teltario.zenlife.download.action")) {
				int id = intent.getIntExtra("type", -1);
				DownloadInfo notifyInfo = (DownloadInfo)intent.getSerializableExtra("downloadInfo");
				// Only notifications of type app are applied, matched to a row by file id.
				if(notifyInfo.getType().equalsIgnoreCase("app")){
					//更新下载状态数据
					int position = adapter.getPositionById(notifyInfo.getFileId());

					// The file is not in the loaded list, so there is nothing to update.
					if (position < 0) {
						return;
					}
					switch (id) {
					// Event 0 copies percent, downloaded size and total size into the row's
					// existing DownloadInfo, or adopts the broadcast object when the row has none.
					case 0: {
						DownloadInfo locInfo = adapter.getList().get(position)
								.getDownloadInfo();
						if (locInfo != null) {
							locInfo.setDownloadPercent(notifyInfo.downloadPercent);
							locInfo.setDownloadSize(notifyInfo.downloadSize);
							locInfo.setTotalSize(notifyInfo.totalSize);
						}else{
							adapter.getList().get(position).setDownloadInfo(notifyInfo);
						}
						adapter.notifyDataSetChanged();
					}
						break;
					// Event 1 sets status 2 on the row's info, adopting the broadcast object when
					// the row has none.
					case 1:{
						DownloadInfo locInfo = adapter.getList().get(position)
								.getDownloadInfo();
						if (locInfo != null) {
							locInfo.setStatus(2);
						} else{
							notifyInfo.setStatus(2);
							adapter.getList().get(position).setDownloadInfo(notifyInfo);
						}
						adapter.notifyDataSetChanged();
					}
						break;
					// Event 6 replaces the row's info only when the broadcast status is 0 or 1.
					case 6:
						if(notifyInfo.getStatus()==1||notifyInfo.getStatus()==0){
							adapter.getList().get(position).setDownloadInfo(notifyInfo);
							adapter.notifyDataSetChanged();
						}
						break;
					// Event 5 sets status 0 on existing info, but an adopted broadcast object gets
					// status 1.
					case 5:{
						DownloadInfo locInfo = adapter.getList().get(position)
								.getDownloadInfo();
						if (locInfo != null) {
							locInfo.setStatus(0);
						}else{
							notifyInfo.setStatus(1);
							adapter.getList().get(position).setDownloadInfo(notifyInfo);
						}
						adapter.notifyDataSetChanged();
					}
						break;
					// Event 3 records and toasts a non-empty error on existing info; status
					// becomes 1 on whichever object the row ends up holding.
					case 3:{
						DownloadInfo locInfo = adapter.getList().get(position)
								.getDownloadInfo();
						if (locInfo != null) {
							if(!StringUtils2.isEmpty(notifyInfo.error)){
								locInfo.setError(notifyInfo.error);
								NetworkUtils2.showToast(context, ""+notifyInfo.error);
							}
							locInfo.setStatus(1);
						}
						else{
							notifyInfo.setStatus(1);
							adapter.getList().get(position).setDownloadInfo(notifyInfo);
						}
						adapter.notifyDataSetChanged();
					}
						break;
					// Event 4 drops the row's info and refreshes only if the row had one.
					case 4:{
						DownloadInfo locInfo = adapter.getList().get(position)
								.getDownloadInfo();
						if (locInfo != null) {
							adapter.getList().get(position).setDownloadInfo(null);
							adapter.notifyDataSetChanged();
						}
					}
						break;
					}
				}
			}
		}
	};
	private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				// For package broadcasts the scheme-specific part of the data URI is the package
				// name.
				String packageName = intent.getData().getSchemeSpecificPart();
				if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
						|| Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
					// Stops at the first row whose package name matches ignoring case; an add sets
					// the install status to true, a removal to false.
					for (int i = 0; i < adapter.getList().size(); i++) {
						if (adapter.getList().get(i).getPackageName().equalsIgnoreCase(packageName)) {
							boolean status = Intent.ACTION_PACKAGE_ADDED
									.equals(intent.getAction());
							adapter.getList().get(i).setInstallStatus(status);
							adapter.notifyDataSetChanged();
							return;
						}
					}
				}
			}
		}
	};
}
