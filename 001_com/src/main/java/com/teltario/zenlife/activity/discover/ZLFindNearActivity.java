/*
 * Shows the nearby screen under a transparent status bar, with a styled subtitle bar whose back
 * control closes the screen. The ZLLifeLayout does the loading: it starts a load in onCreate,
 * re-requests the location when its refresh action is tapped, and has its requests cancelled on
 * destroy. Resume and pause report the nearby category page to Umeng analytics.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ui.ZLLifeLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.umeng.analytics.MobclickAgent;

import will.utils.NetworkUtils2;

public class ZLFindNearActivity extends Activity {

	ZLSubTitleLayout subTitleLayout;
	ZLLifeLayout lifeLayout;

	/**
	 * Must run after setContentView, since both views come from the inflated layout.
	 */
	private void initViews() {
		subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		lifeLayout = (ZLLifeLayout) findViewById(R.id.lifeLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NetworkUtils2.setTransparentStatusBar(getWindow());
		setContentView(R.layout.zl_activity_find_near);

		initViews();

		// Styled before the title and back listener are set, with the status bar already made
		// transparent.
		ZLUtils.setTitlebarStyle2(this, subTitleLayout);

		subTitleLayout.setTitleAndBack(getString(R.string.zl_find_near),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});

		lifeLayout.setTitleAction(getString(R.string.zl_refresh),
				R.drawable.zl_btn_ref_selector, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Refresh asks the layout for a new location rather than just reloading
						// the list.
						lifeLayout.requestLocation();
					}
				});
		// Starts the first load as soon as the screen is built, without waiting for a refresh tap.
		lifeLayout.loadLifeApps(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the layout's outstanding requests once the activity is gone.
		lifeLayout.cancelRequests();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired across onResume and onPause so the page's visible time is
		// counted.
		MobclickAgent.onPageStart(AppState.PAGE_LOCATION_CATEGORY_LIST);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_LOCATION_CATEGORY_LIST);
		MobclickAgent.onPause(this);
	}

}
