/*
 * Lets the user choose which apps the app center displays, with at most 11 selected at once.
 * onCreate shows a loading state and posts loadApps. loadApps builds entries from the stored
 * display ids, marked pinned, followed by the installed packages not already among them. It gives
 * the adapter the first 24 entries, then swaps in the full list 200 ms later. Grid taps toggle
 * selection in NativeAppAdapter and refresh the count in the title; confirm collects the selected
 * entries, writes them through AppCenterDb.setAppsDisplay, notifies AppMarketLauncher and closes,
 * while cancel just closes.
 */
package com.teltario.zenlife.app.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.app.adapter.NativeAppAdapter;
import com.teltario.zenlife.app.model.SortableApp;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.app.stats.AppMarketLauncher;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import will.utils.NetworkUtils2;
import will.utils.widget.MultiGridView;

public class ZLAppCenterAppsActivity extends Activity {
	/**
	 * Size of the quick first pass; pinned ids fill it first and installed apps take any room
	 * left, so with 30 pinned ids the first page holds only pinned entries.
	 */
	private static final int FIRST_PAGE_SIZE = 24;
	
	TextView titleView;
	MultiGridView appsGrid;
	TextView cancelButton, confirmButton;
	ZLLoadingLayout loadingLayout;
	FrameLayout selectedTitleFrame;
	LinearLayout selectedBtnLayout;
	NativeAppAdapter adapter;
	Handler handler = new Handler();

	/**
	 * Every entry built by loadApps, pinned display ids first; loadApps appends to it without
	 * clearing, and it becomes the adapter's full list after the delayed swap.
	 */
	ArrayList<SortableApp> allApps = new ArrayList<SortableApp>();

	private void initViews() {
		titleView = (TextView) findViewById(R.id.nativeAppsTitle);
		appsGrid = (MultiGridView) findViewById(R.id.nativeAppsGv);
		cancelButton = (TextView) findViewById(R.id.nativeAppsCancelBtn);
		confirmButton = (TextView) findViewById(R.id.nativeAppsConfirmBtn);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.allAppsLoadingLayout);
		selectedTitleFrame = (FrameLayout) findViewById(R.id.selectedAppTitleFrame);
		selectedBtnLayout = (LinearLayout) findViewById(R.id.appSelectedBtnLayout);

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selection is looked up by index in whatever list the adapter currently holds,
				// and only the selected entries are passed on as the set to display.
				ArrayList<SortableApp> list = adapter.getList();
				ArrayList<SortableApp> selectedList = new ArrayList<SortableApp>();
				for (int i = 0; i < list.size(); i++) {
					if (adapter.isSelected(i)) {
						selectedList.add(list.get(i));
					}
				}
				AppCenterDb.setAppsDisplay(selectedList, true);
				AppMarketLauncher.notifyAppsChanged(ZLAppCenterAppsActivity.this, "1");
				finish();
			}
		});

		appsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				boolean isSelected = adapter.isSelected(position);
				// The limit of 11 only blocks adding: with 11 selected, tapping an unselected app
				// shows a toast, while tapping a selected one drops the count to 10 and updates
				// the title.
				if (adapter.getSelectedCount() >= 11 && !isSelected) {
					NetworkUtils2.showToast(ZLAppCenterAppsActivity.this, getString(R.string.zl_app_center_app_add_max));
				} else {
					adapter.setSelected(position, !isSelected);
					titleView.setText(String.format(getString(R.string.zl_app_center_app_select_title),
							adapter.getSelectedCount(), 11));
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zl_app_center_native_apps);
		initViews();

		adapter = new NativeAppAdapter(this);
		appsGrid.setAdapter(adapter);

		initLoadingState();
		// loadApps runs from the main-thread handler after onCreate returns, so the database and
		// package queries still run on the UI thread, only after the loading state is set.
		handler.postDelayed(new Runnable() {
			public void run() {
				loadApps();
			}
		}, 100);
	}

	public void loadApps() {
		ArrayList<String> displayList = AppCenterDb.getDisplayIds(this);
		// The first count shown is the number of stored display ids, not a count read from the
		// adapter.
		titleView.setText(String.format(
				getString(R.string.zl_app_center_app_select_title),
				displayList.size(), 11));

		ArrayList<SortableApp> firstList = new ArrayList<SortableApp>();
		// Stored display ids are kept even when no installed package matches them; they come first
		// and are marked pinned.
		for (String pkgId : displayList) {
			SortableApp app = new SortableApp();
			app.packageId = pkgId;
			app.pinned = true;
			allApps.add(app);
			if (firstList.size() < FIRST_PAGE_SIZE) {
				firstList.add(app);
			}
		}

		List<ApplicationInfo> nativeApps = AppLoader.listInstalledApps(this);
		for (ApplicationInfo applicationInfo : nativeApps) {
			String pkgName = applicationInfo.packageName;
			// Installed packages already in the display list are skipped, so no package appears
			// twice; contains is a linear scan for each installed app.
			if (!displayList.contains(pkgName)) {
				SortableApp app = new SortableApp();
				app.packageId = pkgName;
				app.pinned = false;
				allApps.add(app);
				if (firstList.size() < FIRST_PAGE_SIZE) {
					firstList.add(app);
				}
			}
		}

		adapter.setList(firstList);
		showContent();
		// show the first page right away, then the full list shortly after
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// The first page holds the same SortableApp objects as the start of allApps, so
				// this swap only adds the entries after them.
				adapter.setList(allApps);
			}
		}, 200);
	}

	public void initLoadingState() {
		// The click listener is empty, so the loading view offers no working retry on this screen.
		loadingLayout.showLoading(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		selectedTitleFrame.setVisibility(View.INVISIBLE);
		selectedBtnLayout.setVisibility(View.INVISIBLE);
	}

	private void showContent() {
		loadingLayout.hide();
        selectedTitleFrame.setVisibility(View.VISIBLE);
        selectedBtnLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired with resume and pause, so the analytics page view covers
		// the time this screen is in the foreground.
		MobclickAgent.onPageStart(AppState.PAGE_APP_SELECT);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_APP_SELECT);
		MobclickAgent.onPause(this);
	}
}
