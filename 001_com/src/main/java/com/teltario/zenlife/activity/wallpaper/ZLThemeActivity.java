/*
 * Runs a theme screen with two parts: a banner carousel loaded from the server in onCreate, and a
 * two-tab pager of ThemeBaseFragment pages. The tab row is duplicated as a floating cover row,
 * which is shown once the banner has scrolled out of view. Tab clicks, page swipes and the initial
 * setup all go through selectTab. It marks both tab rows, moves the pager and calls onShow/onHide
 * on fragments the adapter has stored in the shared fragments array. A broadcast with a fixed
 * action finishes the activity; its receiver is registered in onResume and unregistered in
 * onDestroy.
 */
package com.teltario.zenlife.activity.wallpaper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.wallpaper.ThemeHotImageAdapter;
import com.teltario.zenlife.fragment.wallpaper.ThemeBaseFragment;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperBannerInfo;
import com.teltario.zenlife.ui.wallpaper.ZLThemeSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.ThemeUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.widget.MyViewPager;
import will.utils.NetworkUtils2;
import will.utils.widget.MyScrollView4Wallpaper;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

public class ZLThemeActivity extends Activity {

    private static final int TAB_NEW = 0;
    private static final int TAB_HOT = 1;
    /**
     * The tab arrays below are sized PAGE_COUNT + 1, which is 2: one slot for each of TAB_NEW (0)
     * and TAB_HOT (1).
     */
    private static final int PAGE_COUNT = 1;
    ZLThemeSubTitleLayout titleLayout;
    View newTab;
    View newTabCover;
    View hotTab;
    View hotTabCover;
    /**
     * Parallel arrays indexed by the TAB_ constants; tabCovers holds the floating copy of the tab
     * row shown over the scrolled content.
     */
    View[] tabs;
    View[] tabCovers;
    String[] tabNames;
    private ViewFlow bannerFlow;
    private ArrayList<String> bannerImageUrls;
    private ArrayList<Integer> bannerRedirectTypes;
    private ArrayList<String> bannerThemeNames;
    private ArrayList<String> bannerRedirectIds;
    private ArrayList<String> bannerRedirectUrls;
    private MyScrollView4Wallpaper scrollView;
    private MyViewPager pager;
    private Class<?>[] fragmentClasses;
    private ThemePagerAdapter pagerAdapter;
    /**
     * Filled only by ThemePagerAdapter as the pager creates pages, so a slot stays null until its
     * page exists; selectTab checks for that.
     */
    private ThemeBaseFragment[] fragments;
    private LinearLayout tabCoverLayout;
    private TextView noNetworkHint;
    private int currentTab;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Stops children of the scroll view from taking focus while a page is being dragged or
            // settled.
            scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);

            // Resizes the pager to the measured height of the child at that index, so the outer
            // scroll view's content length follows the selected page.
            View view = pager.getChildAt(position);
            if (view != null) {
                final int height = view.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pager.getLayoutParams();
                layoutParams.height = height;
                pager.setLayoutParams(layoutParams);
            }
        }
    };
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTabClick(v);
        }
    };
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Heights are read only once the window has focus, after layout, because
        // bannerFlow.getHeight() is 0 before the view has been measured.
        if (hasFocus) {
            if (scrollView != null && bannerFlow != null) {
                scrollView.setHeightOutOfScreen(bannerFlow.getHeight());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());

        setContentView(R.layout.zl_theme);

        initViews();

        loadBanners();
    }

    private void initViews() {
        noNetworkHint = (TextView) findViewById(R.id.zl_no_network_hint);
        tabCoverLayout = (LinearLayout) findViewById(R.id.tabLayout_cover);

        titleLayout = (ZLThemeSubTitleLayout) findViewById(R.id.appTitleLayout);
        ThemeUtils.applySubTitleStyle(this, titleLayout);
        titleLayout.setTitleAndBackListener(this.getString(R.string.zl_theme_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bannerFlow = (ViewFlow) findViewById(R.id.viewflow);
        scrollView = (MyScrollView4Wallpaper) findViewById(R.id.appCenterContentSV);

        // Show the floating tab bar once the banner has scrolled out of view
        scrollView.setOnScrollListener(new MyScrollView4Wallpaper.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // With a 300px banner, scrollY 300 shows the cover tabs and scrollY 299 hides them
                // again.
                if (scrollView.getScrollY() >= bannerFlow.getHeight()) {
                    tabCoverLayout.setVisibility(View.VISIBLE);
                } else if (scrollView.getScrollY() < bannerFlow.getHeight()) {
                    tabCoverLayout.setVisibility(View.INVISIBLE);
                }

            }
        });

        pager = (MyViewPager) findViewById(R.id.detailVP);

        newTab = findViewById(R.id.newTab);
        hotTab = findViewById(R.id.hotTab);

        newTabCover = findViewById(R.id.newTab_cover);
        hotTabCover = findViewById(R.id.hotTab_cover);

        tabs = new View[PAGE_COUNT + 1];
        tabs[TAB_NEW] = newTab;
        tabs[TAB_HOT] = hotTab;

        tabCovers = new View[PAGE_COUNT + 1];
        tabCovers[TAB_NEW] = newTabCover;
        tabCovers[TAB_HOT] = hotTabCover;

        tabNames = new String[PAGE_COUNT + 1];
        // Labels are handed to each fragment through setTabFlag in getItem.
        tabNames[TAB_NEW] = "新品";
        tabNames[TAB_HOT] = "热门";

        newTab.setOnClickListener(tabClickListener);
        hotTab.setOnClickListener(tabClickListener);
        newTabCover.setOnClickListener(tabClickListener);
        hotTabCover.setOnClickListener(tabClickListener);

        fragmentClasses = new Class<?>[PAGE_COUNT + 1];
        fragmentClasses[TAB_NEW] = ThemeBaseFragment.class;
        fragmentClasses[TAB_HOT] = ThemeBaseFragment.class;

        fragments = new ThemeBaseFragment[fragmentClasses.length];

        pagerAdapter = new ThemePagerAdapter(getFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(pageChangeListener);

        // currentTab already equals the tab passed, so selectTab skips onShow/onHide here and only
        // applies the selected state and pager position.
        currentTab = TAB_NEW;
        selectTab(currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.teltario.zenlife.WT.finishActivity.action");
        registerReceiver(finishReceiver, intentFilter);
    }

    private void onTabClick(View view) {
        int tabId = view.getId();
        // A view id matching neither tab nor cover falls back to TAB_NEW.
        int tab = TAB_NEW;
        if (tabId == R.id.newTab || tabId == R.id.newTab_cover) {
            tab = TAB_NEW;
        } else if (tabId == R.id.hotTab || tabId == R.id.hotTab_cover) {
            tab = TAB_HOT;
        }

        selectTab(tab);
    }

    private void selectTab(int tab) {
        updateTabState(tab);

        // Fragment callbacks fire only on an actual change: onShow for the new tab first, then
        // onHide for the old one, each only if that fragment has been created.
        if (currentTab != tab) {
            if (fragments[tab] != null) {
                fragments[tab].onShow();
            }
            if (currentTab >= 0 && fragments[currentTab] != null) {
                fragments[currentTab].onHide();
            }
        }

        currentTab = tab;
    }

    private void updateTabState(int selectedTab) {
        // Loops over fragmentClasses.length (2), so tabs and tabCovers must be at least that long.
        for (int i = 0; i < fragmentClasses.length; i++) {
            tabs[i].setSelected(selectedTab == i);
            tabCovers[i].setSelected(selectedTab == i);
        }

        // Jumps without animation, so a click on the cover row switches pages immediately.
        pager.setCurrentItem(selectedTab, false);
    }

    private void loadBanners() {
        Map<String, String> params = new HashMap<>();
        params.put("displayFlag", "1");

        // Passes the activity as the last argument; onDestroy hands the same object to
        // ApiUtils.cancelRequests.
        ApiUtils.postJsonMap(ClientApiUrls.getThemeBannerUrl(1), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<PageResult<ZlWallpaperBannerInfo>> apiResponse =
                                new ApiResponse<>(response,
                                        new TypeToken<PageResult<ZlWallpaperBannerInfo>>() {
                                        });
                        // On a failed response the hint is shown and any banner already displayed
                        // is left unchanged.
                        if (!apiResponse.success) {
                            noNetworkHint.setVisibility(View.VISIBLE);
                            return;
                        }

                        noNetworkHint.setVisibility(View.INVISIBLE);

                        PageResult<ZlWallpaperBannerInfo> result = apiResponse.getData();
                        List<ZlWallpaperBannerInfo> resultList = result.getList();

                        // Five parallel lists, where index i of each describes the same banner, in
                        // server order.
                        bannerImageUrls = new ArrayList<String>();
                        bannerRedirectTypes = new ArrayList<Integer>();
                        bannerThemeNames = new ArrayList<String>();
                        bannerRedirectIds = new ArrayList<String>();
                        bannerRedirectUrls = new ArrayList<String>();

                        for (ZlWallpaperBannerInfo info : resultList) {
                            bannerRedirectTypes.add(info.getRedirectType());
                            bannerThemeNames.add(info.getThemeName());
                            bannerImageUrls.add(info.getImageUrl());
                            bannerRedirectIds.add(info.getRedirectId());
                            bannerRedirectUrls.add(info.getRedirectUrl());
                        }
                        ThemeHotImageAdapter bannerImageFlowAdapter = new ThemeHotImageAdapter(
                                ZLThemeActivity.this);
                        bannerImageFlowAdapter.setData(bannerImageUrls, bannerRedirectTypes,
                                bannerThemeNames, bannerRedirectIds, bannerRedirectUrls);
                        bannerFlow.setAdapter(bannerImageFlowAdapter);
                        // The side buffer is set to the banner count, e.g. 4 banners give a buffer
                        // of 4.
                        bannerFlow.setmSideBuffer(bannerImageUrls.size());

                        CircleFlowIndicator indic = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
                        bannerFlow.setFlowIndicator(indic);
                        bannerFlow.setTimeSpan(6000);
                        // Starts far from position 0 at a multiple of the count: 4 banners give
                        // 4000, and an empty list gives 0.
                        bannerFlow.setSelection(bannerImageUrls.size() * 1000);

                        // The timer is started only after the adapter, indicator and interval are
                        // all set.
                        bannerFlow.startAutoFlowTimer();
                        bannerFlow.setShowing(true);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors show the same hint as a failed response.
                        noNetworkHint.setVisibility(View.VISIBLE);
                        error.printStackTrace();
                    }
                }, ZLThemeActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before teardown, so their callbacks do not touch views of
        // a destroyed activity.
        ApiUtils.cancelRequests(this);
        super.onDestroy();

        // finishReceiver is assigned at construction and never cleared, so this always
        // unregisters.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }

    /**
     * Creates one ThemeBaseFragment for each tab and records every instance in the enclosing
     * activity's fragments array.
     */
    public class ThemePagerAdapter extends FragmentPagerAdapter {
        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {

                // FragmentPagerAdapter reuses a fragment already held by the FragmentManager and
                // calls getItem only when none exists. Recording the result here keeps the array
                // filled after the activity is recreated as well.
                fragments[position] = (ThemeBaseFragment) super.instantiateItem(container,
                        position);
                return fragments[position];
            } catch (Exception e) {
                // failures are ignored; no fragment is returned
            }
            // Reached only when instantiation or the cast throws; that page then gets null.
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the class name from fragmentClasses and its own position; both slots
            // currently use ThemeBaseFragment.
            ThemeBaseFragment fragment = (ThemeBaseFragment) ThemeBaseFragment
                    .newInstance(ZLThemeActivity.this, fragmentClasses[position].getName(),
                            position);
            fragment.setTabFlag(tabNames[position]);
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 2, the length of the fragments array, matching the two tabs.
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles, because the activity draws its own tab views.
            return "";
        }
    }
}
