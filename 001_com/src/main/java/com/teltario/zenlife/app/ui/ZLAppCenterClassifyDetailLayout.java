/*
 * A frame view that shows one category's apps as a native grid and a web list, filled by
 * setClassifyInfo. Every constructor runs setup, which inflates the layout into this frame, finds
 * the children and attaches new adapters, so the view can be filled as soon as it is constructed.
 * Taps open the chosen app, and there are no long-press actions.
 */
package com.teltario.zenlife.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teltario.zenlife.R;
import com.teltario.zenlife.app.AppCenterNavigator;
import com.teltario.zenlife.app.adapter.ClassifyDetailAdapter;
import com.teltario.zenlife.app.adapter.WebAppAdapter;
import com.teltario.zenlife.app.model.AppBucket;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;

import java.util.ArrayList;

import will.utils.widget.MultiGridView;
import will.utils.widget.MultiListView;

public class ZLAppCenterClassifyDetailLayout extends FrameLayout {
	MultiGridView nativeAppsGrid;
	MultiListView webAppsList;
	LinearLayout nativeLayout;
	ZLBlockTitleLayout nativeTitle, webTitle;
	private ClassifyDetailAdapter nativeAdapter;
	private WebAppAdapter webAdapter;

	public ZLAppCenterClassifyDetailLayout(Context context) {
		super(context);
		setup();
	}

	public ZLAppCenterClassifyDetailLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public ZLAppCenterClassifyDetailLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	/**
	 * Runs after inflate in setup, because findViewById only finds children once the layout has
	 * been inflated into this frame.
	 */
	private void initViews() {
		nativeLayout = (LinearLayout) findViewById(R.id.appCenterClassifyDetailNativeLayout);
		nativeAppsGrid = (MultiGridView) findViewById(R.id.appCenterClassifyNativeAppsGv);
		webAppsList = (MultiListView) findViewById(R.id.appCenterClassifyWebAppsLv);
		nativeTitle = (ZLBlockTitleLayout) findViewById(R.id.appCenterNativeTitle);
		nativeTitle.setTitle(getResources().getString(R.string.zl_app_center_classify_detail_native_title));
		nativeTitle.setActionVisible(false);
		webTitle = (ZLBlockTitleLayout) findViewById(R.id.appCenterWebTitle);
		webTitle.setTitle(getResources().getString(R.string.zl_app_center_classify_detail_web_title));
		webTitle.setActionVisible(false);
		// Tapping a row opens the web app at that index in the adapter's current list.
		webAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppCenterNavigator.openApp(getContext(), webAdapter.getList().get(position));
			}
		});

		nativeAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppCenterNavigator.openApp(getContext(), nativeAdapter.getList().get(position));
			}

		});

	}

	/**
	 * Hands the same listener to both lists as well as to the frame. Touches that land on a list
	 * go to that list's listener, not the frame's.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		webAppsList.setOnTouchListener(l);
		nativeAppsGrid.setOnTouchListener(l);
		super.setOnTouchListener(l);
	}

	private void setup() {
		// Inflating with this as the root attaches the layout's views directly under this frame.
		// The adapters are created only after initViews has found the grid and the list.
		inflate(getContext(), R.layout.zl_app_center_classify_detail_layout, this);
		initViews();
		nativeAdapter = new ClassifyDetailAdapter(getContext());
		nativeAppsGrid.setAdapter(nativeAdapter);
		webAdapter = new WebAppAdapter(getContext());
		webAppsList.setAdapter(webAdapter);
	}

	/**
	 * info must not be null. When there are no native apps, the native section is hidden but its
	 * adapter keeps its previous list; the web adapter always receives the bucket's web list.
	 */
	public void setClassifyInfo(AppBucket info) {
		ArrayList<AppInfo2> nativeApps = info.getNativeApps();
		if (nativeApps != null && nativeApps.size() > 0) {
			nativeAdapter.setList(nativeApps);
			nativeLayout.setVisibility(View.VISIBLE);
		} else {
			nativeLayout.setVisibility(View.GONE);
		}
		webAdapter.setList(info.getWebApps());
	}
}
