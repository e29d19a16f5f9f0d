/*
 * Shows the discover screen from its layout, with a subtitle bar whose back control closes the
 * screen and whose action icon opens search with no initial argument. Resume and pause are
 * reported to the Umeng analytics agent.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.umeng.analytics.MobclickAgent;

public class ZLDiscoverActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.zl_activity_discover);

		ZLSubTitleLayout subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
		subTitleLayout.setTitleAndBack(getString(R.string.zl_discover),
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});
		subTitleLayout.setActionIcon(R.drawable.zl_btn_search_grey_selector,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ZLActivityManager.search(ZLDiscoverActivity.this, null);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call below, so the analytics agent can time how long this screen
		// stays in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
