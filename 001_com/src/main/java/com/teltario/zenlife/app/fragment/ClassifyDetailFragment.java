/*
 * Shows one category's apps in two sections, a grid of native apps and a list of web apps, both
 * filled from an AppBucket. The bucket can be stored with setClassifyInfo before the view exists,
 * and onCreateView then binds it through onBindData once the adapters are attached. It can also be
 * pushed in later through showClassifyInfo. Taps open an app, and long presses open an action
 * sheet whose callback reads the row index saved in selectedPosition.
 */
package com.teltario.zenlife.app.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.app.AppCenterNavigator;
import com.teltario.zenlife.app.adapter.ClassifyDetailAdapter;
import com.teltario.zenlife.app.adapter.WebAppAdapter;
import com.teltario.zenlife.app.model.AppBucket;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.stats.AppMarketLauncher;
import com.teltario.zenlife.fragment.ZLMagicBaseFragment;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet.OnMenuSelectListener;

import java.util.ArrayList;

import will.utils.NetworkUtils2;
import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;

public class ClassifyDetailFragment extends ZLMagicBaseFragment {
	MultiGridView nativeAppsGrid;
	MultiListView webAppsList;
	LinearLayout nativeLayout;
	ZLBlockTitleLayout nativeTitle, webTitle;
	private ClassifyDetailAdapter nativeAdapter;
	private WebAppAdapter webAdapter;
	/**
	 * Row index of the last long press. It is kept in a field because the action-sheet callback
	 * runs later, after the long-click handler has returned.
	 */
	private int selectedPosition;
	/**
	 * Set by showClassifyInfo and never cleared; isDataLoaded reports it.
	 */
	private boolean dataLoaded = false;
	public AppBucket classifyInfo;

	/**
	 * Looks up the children of the inflated layout, sets both section titles with their actions
	 * hidden, and wires the tap and long-press handlers. The handlers read the adapters, which
	 * onCreateView assigns right after this call.
	 */
	private void initViews(View v) {
		nativeLayout = (LinearLayout) v.findViewById(R.id.appCenterClassifyDetailNativeLayout);
		nativeAppsGrid = (MultiGridView) v.findViewById(R.id.appCenterClassifyNativeAppsGv);
		webAppsList = (MultiListView) v.findViewById(R.id.appCenterClassifyWebAppsLv);
		nativeTitle = (ZLBlockTitleLayout) v.findViewById(R.id.appCenterNativeTitle);
		nativeTitle.setTitle(getResources().getString(R.string.zl_app_center_classify_detail_native_title));
		nativeTitle.setActionVisible(false);
		webTitle = (ZLBlockTitleLayout) v.findViewById(R.id.appCenterWebTitle);
		webTitle.setTitle(getResources().getString(R.string.zl_app_center_classify_detail_web_title));
		webTitle.setActionVisible(false);
		webAppsList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppCenterNavigator.openApp(view.getContext(), webAdapter.getList().get(position));
			}
		});
		webAppsList.setOnItemLongClickListener(new OnItemLongClickListener() {

			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				selectedPosition = position;
				// Option 0 opens the web app, and option 1 adds a home-screen shortcut built from
				// its icon, name and url. Cancelling does nothing.
				ListActionSheet.show(getActivity(), null, new String[] { getString(R.string.zl_app_center_web_app_action_open), getString(R.string.zl_app_center_web_app_action_shortcut) }, null, new OnMenuSelectListener() {

					public void onSelect(int which) {
						switch (which) {
						case 0:
							AppCenterNavigator.openApp(getActivity(), webAdapter.getList().get(selectedPosition));
							break;

						case 1:
							// Any exception while building the shortcut, for example from a null
							// icon, is caught and turned into an error toast.
							try {
								AppInfo2 app = webAdapter.getList().get(selectedPosition);
								AppMarketLauncher.addShortcut(getActivity(), app.icon.getBitmap(), app.name, app.url);
							} catch (Exception ex) {
								NetworkUtils2.showToast(getActivity(), getString(R.string.zl_app_center_web_app_shortcut_add_err));
							}
							break;
						}
					}
				}, new OnCancelListener() {

					public void onCancel(DialogInterface dialog) {

					}
				});
				// Returning true consumes the long press, so no tap is delivered for it as well.
				return true;
			}
		});

		nativeAppsGrid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppCenterNavigator.openApp(getActivity(), nativeAdapter.getList().get(position));
			}
		});
		nativeAppsGrid.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				selectedPosition = position;
				ListActionSheet.show(getActivity(), null, new String[] { getString(R.string.zl_app_center_native_app_action_add) }, null, new OnMenuSelectListener() {

					public void onSelect(int which) {
						switch (which) {
						case 0:
							// The add is refused with a toast once countDisplayed reports 11 or
							// more, returning before anything is written.
							if (AppCenterDb.countDisplayed() >= 11) {
								NetworkUtils2.showToast(getActivity(), getString(R.string.zl_app_center_app_add_max));
								return;
							}
							AppInfo2 apk = nativeAdapter.getList().get(selectedPosition);
							// Marks the package as displayed, then refreshes the launcher so the
							// new entry shows up.
							AppCenterDb.setAppDisplay(apk.packageName, true);
							AppMarketLauncher.refreshLauncher(getActivity());
							break;
						}
					}
				}, new OnCancelListener() {
					public void onCancel(DialogInterface dialog) {

					}
				});
				return true;
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onBindData() {
		// With no bucket set yet, binding is skipped.
		if (classifyInfo != null) {
			showClassifyInfo(classifyInfo);
		}
	}

	@Override
	public void umengPageStart() {
	}

	@Override
	public void umengPageEnd() {
	}

	@Override
	public void onShow() {
		super.onShow();
	}

	@Override
	public void onHide() {
		super.onHide();
	}

	public void setClassifyInfo(AppBucket info) {
		this.classifyInfo = info;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.zl_app_center_classify_detail_layout, container, false);

		// The views must be found and the adapters created before onBindData runs, since
		// showClassifyInfo writes into both.
		initViews(v);
		nativeAdapter = new ClassifyDetailAdapter(getActivity());
		nativeAppsGrid.setAdapter(nativeAdapter);
		webAdapter = new WebAppAdapter(getActivity());
		webAppsList.setAdapter(webAdapter);

		onBindData();
		return v;
	}

	@Override
	public void onDestroy() {
		if (nativeAdapter != null) {
			// Releases the grid adapter's bitmaps. The null check covers a fragment destroyed
			// before its view was created.
			nativeAdapter.recycleBitmaps();
		}
		super.onDestroy();
	}

	public void showClassifyInfo(AppBucket info) {
		// Must run after onCreateView, since it writes into the adapters and views created there.
		dataLoaded = true;
		this.classifyInfo = info;
		ArrayList<AppInfo2> nativeApps = info.getNativeApps();
		// A null or empty native list hides the whole native section, including its title. The web
		// list is set either way.
		if (nativeApps != null && nativeApps.size() > 0) {
			nativeAdapter.setList(nativeApps);
			nativeLayout.setVisibility(View.VISIBLE);
		} else {
			nativeLayout.setVisibility(View.GONE);
		}
		webAdapter.setList(info.getWebApps());
	}

	public boolean isDataLoaded() {
		return dataLoaded;
	}
}
