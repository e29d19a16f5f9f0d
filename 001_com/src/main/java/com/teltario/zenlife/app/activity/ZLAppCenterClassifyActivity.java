/*
 * Shows the app categories as a wrapping ViewPager with one ClassifyDetailFragment per category.
 * loadClassifyData uses the category map from AppCenterDb when it exists and isAppStale does not
 * report it stale; otherwise requestClassifyData fetches the ranking list through AppLoader, saves
 * it and re-reads the map. Either way showViewPager builds a pager over 20 repeats of the category
 * list, starts in the middle and hands the pager to the title view. classifyInfo, categoryNames,
 * selectedIndex and the fragments array are shared by the pager adapter, the page listener and the
 * title sizing, and categoryNames must be set before any of them run.
 */
package com.teltario.zenlife.app.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.model.AppBucket;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.fragment.ClassifyDetailFragment;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.app.ui.ZLAppCenterClassifyDetailTitle;
import com.teltario.zenlife.fragment.ZLMagicBaseFragment;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import will.utils.StringUtils2;

public class ZLAppCenterClassifyActivity extends Activity {
	/**
	 * Number of repeats of the category list on each side of the start page; getCount doubles it,
	 * giving 20 copies in all.
	 */
	private static final int PAGE_FACTOR = 10;
	/**
	 * Subtracted by indexOfCategory and by callers of selectPage, then added back as selectedIndex
	 * = selectedPosition + 1, so selectedIndex ends up equal to the category's index in
	 * categoryNames.
	 */
	private static final int MIN_INDEX = 1;
	
	private int selectedIndex;
	ClassifyPagerAdapter pagerAdapter;
	private GestureDetector gestureDetector = null;
	private String selectedCategory;
	private int selectedPosition;
	private Map<String, AppBucket> classifyInfo;
	private final boolean pagingEnabled = true;
	/**
	 * Category keys in the iteration order of the map from AppCenterDb; pager item n shows
	 * categoryNames[n % length].
	 */
	private String[]	categoryNames;
	/**
	 * Filled by the pager adapter as pages are created and indexed by category, so onPageSelected
	 * can reach an existing fragment; slots stay null until their page is built.
	 */
	private ClassifyDetailFragment fragments[];
	private Class<?>[] fragmentClasses;
	private View.OnTouchListener touchListener;

	LinearLayout contentLayout;
	ZLLoadingLayout loadingLayout;
	ZLSearchbarLayout searchBar;
	ViewPager viewPager;
	ZLAppCenterClassifyDetailTitle titleView;

	private Handler handler = new Handler();
	
	private void initViews() {
		searchBar = (ZLSearchbarLayout) findViewById(R.id.searchBarLayout);
		searchBar.setVisibility(View.GONE);
		loadingLayout = (ZLLoadingLayout) findViewById(R.id.classifyLoadingLayout);
		contentLayout = (LinearLayout) findViewById(R.id.appCenterClassifyDetailContentLayout);
		viewPager = (ViewPager) findViewById(R.id.appCenterClassifyDetailVF);
		titleView = (ZLAppCenterClassifyDetailTitle) findViewById(R.id.appCenterClassifyTitle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.zl_app_center_classify_detail);
		initViews();
		
		loadClassifyData();
	}
	
	public void loadClassifyData() {
		// On the call from onCreate classifyInfo is still null, so the database branch runs; this
		// first branch only reuses data this instance already holds.
		if (classifyInfo != null && classifyInfo.size() > 0) {
			showLoading(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// ignored
				}
			});
			handler.postDelayed(new Runnable() {
				public void run() {
					showViewPager();
				}
			}, 100);
		} else {
			Map<String, AppBucket> localInfos = AppCenterDb.getAppsByCategory(this);
			// use the local data unless it is missing or stale
			boolean needRefresh = true;
			// A missing or empty local map forces a network request.
			if (localInfos != null && localInfos.size() > 0) {
				setClassifyInfo(localInfos);
				// Staleness is judged only from the save time of the first web app in the first
				// category. That time is null when the category has no web apps.
				if (!AppCenterDb.isAppStale(getFirstAppKey())) {
					needRefresh = false;
				}
			}
			if (needRefresh) {
				requestClassifyData();
			} else {
				showLoading(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// ignored
					}
				});
				handler.postDelayed(new Runnable() {
					public void run() {
						showViewPager();
					}
				}, 100);
			}
		}
	}
	
	private void setClassifyInfo(Map<String, AppBucket> dataMap) {
		classifyInfo = dataMap;
		// categoryNames is rebuilt together with classifyInfo because every pager index reads
		// both.
		categoryNames = classifyInfo.keySet().toArray(new String[classifyInfo.keySet().size()]);
	}

	private void selectCategory(String category) {
    	selectedCategory = category;
		selectedPosition = indexOfCategory(categoryNames, selectedCategory);
		// Example: with categories A, B, C and category C, indexOfCategory gives 1,
		// selectedPosition 1 and selectedIndex 2, which is C's array index; a category not found
		// also yields -1 and lands on index 0.
		selectedIndex = selectedPosition + 1;
	}

	private void selectPage(int i) {
		selectedPosition = i;
		selectedIndex = selectedPosition + 1;
		// Callers pass pos - MIN_INDEX, so selectedIndex becomes pos and selectedCategory names
		// the category of the selected page.
		selectedCategory = categoryNames[selectedIndex];
	}
	
	private String getFirstAppKey() {
		// Called only after setClassifyInfo with a non-empty map, so categoryNames[0] exists.
		ArrayList<AppInfo2> apps = classifyInfo.get(categoryNames[0]).getWebApps();
		return (apps != null && apps.size() > 0) ? apps.get(0).time : null;
	}
	
	private void requestClassifyData() {
		showLoading(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The retry click reissues the same request and shows the loading state again.
				requestClassifyData();
			}
		});
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					ArrayList<AppInfo2> apps = AppLoader.parseRankingList(response);
					AppCenterDb.saveApps(apps);
					// Categories are re-read from the database after saving, so the network and
					// local paths build the pager from the same grouping; setClassifyInfo stores
					// this local map in the field.
					Map<String, AppBucket> classifyInfo = AppCenterDb.getAppsByCategory(ZLAppCenterClassifyActivity.this);
					setClassifyInfo(classifyInfo);
					showViewPager();
				} catch (Exception e) {
					// A parse or save failure is only printed, which leaves the loading view in
					// place.
					e.printStackTrace();
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					// The retry view uses the listener set above, which calls requestClassifyData
					// again.
					loadingLayout.showRetry();
				} catch (Exception e) {}
			}
		};
		AppLoader.requestClassifiedApps(this, listener, errorListener, this);
	}
	
	private void showViewPager() {
		if (classifyInfo == null || classifyInfo.size() <= 0) {
			return;
		}
		// A category chosen earlier survives a rebuild; only the first build picks the first
		// category.
		if (StringUtils2.isEmpty(selectedCategory)) {
			selectCategory(categoryNames[0]);
		}
		int categoryNumber = categoryNames.length;
		// The arrays are reallocated only when the category count changes; otherwise fragment
		// slots from the previous build stay until the adapter overwrites them.
		if (fragmentClasses == null || fragmentClasses.length != categoryNumber) {
			fragmentClasses = new Class<?>[categoryNumber];
			for (int i = 0; i < categoryNumber; i++) {
				fragmentClasses[i] = ClassifyDetailFragment.class;
			}
			fragments = new ClassifyDetailFragment[categoryNumber];
		}
        pagerAdapter = new ClassifyPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setOffscreenPageLimit(1);
		// start in the middle of the repeated pages so the pager can wrap both ways
		viewPager.setCurrentItem(selectedIndex + categoryNames.length * PAGE_FACTOR, true);
        titleView.setViewPager(viewPager);
        showContent();
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
			// ignored
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// ignored
		}

		@Override
		public void onPageSelected(int position) {
			// Example: with 5 categories, position 53 gives pos 3; if selectedIndex differs,
			// selectPage(2) sets selectedIndex to 3 and the fragment for category 3 is asked to
			// load if it has not yet.
			int pos = position % categoryNames.length;
			int curIndex = selectedIndex;
			if (curIndex != pos) {
				selectPage(pos - MIN_INDEX);
				ClassifyDetailFragment fragment = fragments[pos];
				// Fragments not built yet are skipped here; the adapter gives them their data when
				// it creates them.
				if (fragment != null && !fragment.isDataLoaded()) {
					fragment.onShow();
				}
			}
		}
		
	};

	public class ClassifyPagerAdapter extends FragmentPagerAdapter {
		public ClassifyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Every repeat of a category maps to the same slot, and the fragment is created from
			// its class name with the reduced position.
			position = position % categoryNames.length;
			ClassifyDetailFragment fragment = (ClassifyDetailFragment) ZLMagicBaseFragment.newInstance(ZLAppCenterClassifyActivity.this, 
					fragmentClasses[position].getName(), position);
			fragments[position] = fragment;
			fragment.setClassifyInfo(classifyInfo.get(categoryNames[position]));
			return fragment;
		}

		@Override
		public int getCount() {
			return categoryNames.length * PAGE_FACTOR * 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			position = position % categoryNames.length;
			int textSize = (int) getResources().getDimension(R.dimen.zl_app_center_title_textsize_1);
			// The selected category's title uses the larger dimension and every other title the
			// smaller one.
			if (position == selectedIndex) {
				textSize = (int) getResources().getDimension(R.dimen.zl_app_center_title_textsize);
			}

			SpannableString s = new SpannableString(categoryNames[position]);
			s.setSpan(new AbsoluteSizeSpan(textSize), 0, categoryNames[position].length(), 33);
			return s;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ClassifyDetailFragment fragment = null;
			// Passing the reduced position to the superclass makes every repeat of a category
			// resolve to the same fragment id, so FragmentPagerAdapter reuses one fragment per
			// category; its data is set again each time, so it follows a refresh.
			position = position % categoryNames.length;
			try {
				fragment = fragments[position] = (ClassifyDetailFragment) super.instantiateItem(container, position);
				fragment.setClassifyInfo(classifyInfo.get(categoryNames[position]));
			} catch (Exception e) {
			}
			return fragment;
		}

	}
	
	private int indexOfCategory(String[] itemArray, String key) {
		for (int i = 0; i < itemArray.length; i++) {
			if (itemArray[i].equals(key)) {
				return i - MIN_INDEX;
			}
		}
		return -1;
	}

	private void showLoading(View.OnClickListener clickRetryListener) {
		// hide the content while loading
		contentLayout.setVisibility(View.GONE);
		loadingLayout.showLoading(clickRetryListener);
	}

	private void showContent() {
		loadingLayout.hide();
		contentLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onDestroy() {
		// Page views are detached and pending requests for this activity are cancelled through
		// ApiUtils before the base teardown runs.
		viewPager.removeAllViews();
		ApiUtils.cancelRequests(this);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired with resume and pause, so the analytics page view covers
		// only the time this screen is in the foreground.
		MobclickAgent.onPageStart(AppState.PAGE_APP_CLASSIFY);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AppState.PAGE_APP_CLASSIFY);
		MobclickAgent.onPause(this);
	}
	
}
