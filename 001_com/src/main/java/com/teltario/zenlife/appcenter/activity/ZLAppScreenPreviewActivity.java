/*
 * Shows an app's screenshots full screen in a ViewPager, with one dot indicator per image,
 * starting at the index given in the intent. showScreens builds an image view and a dot for each
 * ZlAppIcon URL, hands the image views to ViewListPagerAdapter, and keeps the dots in step through
 * onPageSelected. Tapping any image closes the screen.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.utils.ApiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import will.utils.network.images.ImageCacheManager;

public class ZLAppScreenPreviewActivity extends Activity {
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	ZlAppInfo appInfo;
	/**
	 * Filled from the intent in onCreate; showScreens builds nothing when it is empty.
	 */
	ArrayList<ZlAppIcon> screens;

	void initViews() {
		viewPager = (ViewPager) findViewById(R.id.appScreenVp);
		indicatorLayout = (LinearLayout) findViewById(R.id.IndicatorLL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl_app_screen_preview_activity);
		initViews();
		screens = (ArrayList<ZlAppIcon>) getIntent().getSerializableExtra(
				"app_preview_screens_key");
		// A missing index defaults to the first screenshot.
		int current = getIntent().getIntExtra(
				"app_preview_screen_index_key", 0);
		showScreens(current);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ZLAppScreenPreviewPage");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ZLAppScreenPreviewPage");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		ApiUtils.cancelRequests(this);
		super.onDestroy();
	}

	private void showScreens(int indicater) {
		// With no screenshots the pager gets no adapter and no dots are added.
		if (screens.size() != 0) {
			ArrayList<View> mViews = new ArrayList<View>();
			for (int i = 0; i < screens.size(); i++) {
				NetworkImageView iv_screen = new NetworkImageView(this);
				LinearLayout.LayoutParams iv_params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				iv_screen.setLayoutParams(iv_params);
				// Each image loads its URL through the round image loader from the shared
				// ImageCacheManager instance.
				iv_screen
						.setImageUrl(
								screens.get(i).getUrl(),
								ImageCacheManager.getInstance()
										.getRoundImageLoader(true));
				iv_screen.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				mViews.add(iv_screen);
				ImageView indicator = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = getResources().getDimensionPixelOffset(
						R.dimen.zl_default_margin);
				params.rightMargin = getResources().getDimensionPixelOffset(
						R.dimen.zl_default_margin);
				indicator.setLayoutParams(params);
				indicator.setImageResource(R.drawable.zl_page_indicator_selector);
				// No adapter is set yet, so getCurrentItem returns 0 and only the first dot starts
				// selected.
				indicator.setSelected(i == viewPager.getCurrentItem());
				indicatorLayout.addView(indicator);
			}
			ViewListPagerAdapter vpAdpter = new ViewListPagerAdapter(this);
			vpAdpter.setResItems(mViews);
			viewPager.setAdapter(vpAdpter);
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Dots and pages share indices, so the dot at the selected position is lit and
					// every other one is cleared.
					for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
						View indicator = indicatorLayout.getChildAt(i);
						indicator.setSelected(i == position);
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});
			// Moving to a different page fires onPageSelected and fixes the dots: for index 2 of
			// 4, dot 0 starts lit, then dot 2 takes over. Index 0 needs no change.
			viewPager.setCurrentItem(indicater, true);
		}
	}

	private class ViewListPagerAdapter extends PagerAdapter {

		private ArrayList<View> views = new ArrayList<View>();

		private Context mContext;

		public ViewListPagerAdapter(Context currentContext) {
			mContext = currentContext;
		}

		/**
		 * Clears the adapter's previous list, then keeps a reference to the given list rather than
		 * a copy.
		 */
		public void setResItems(ArrayList<View> items) {

			views.clear();
			views = items;
		}

		@Override
		public int getCount() {

			int size = 0;

			// A null list counts as zero pages.
			if (null != views) {

				size = views.size();

			}
			return size;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is detached from the pager but stays in the list, so instantiateItem can
			// add it again when the page comes back.
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Views are built up front in showScreens; this only attaches the one for the
			// requested position.
			View v = views.get(position);
			container.addView(v);
			return v;
		}
	}
}
