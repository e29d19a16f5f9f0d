/*
 * Builds a three-tab App Center page (recommend, category, ranking) inside a swipe pager taken
 * from an inflated layout. initialize inflates the layout, binds the pager, creates the three tab
 * views and hands them with their titles to the pager, starting at position 0. On setup and on
 * each page change, the selected tab loads its data and becomes the only tab flagged as showing.
 * The recommend and ranking tabs register receivers during initialize, and refreshTabs unregisters
 * them, so the two calls form a pair.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.view.View;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * App Center 分栏页面
 */
public class AppHomeTabsLayout extends ZLAppHomeBaseLayout {

    ZLSwipeViewLayout tabPager;
    AppTopLayout recommendTab;

    ZLAppCategoryLayout categoryTab;
    AppRankingLayout rankingTab;

    String[] tabTitles;
    ArrayList<View> tabViews;

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at 0.
     */
    int recommendType;

    public AppHomeTabsLayout(Context context) {
        super(context);
    }

    public AppHomeTabsLayout(Context context, int type) {
        super(context);
        this.recommendType = type;
    }

    void bindViews() {
        // Must run after the layout is inflated, because findViewById only searches existing
        // children; a null tabPager would make initialize throw when it sets the listener.
        tabPager = (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);
    }

    void onPagerReady() {
    }

    @Override
    public void initialize(Context context) {

        super.initialize(context);
        inflate(context, R.layout.zl_app_home_apply_activity, this);

        bindViews();
        onPagerReady();

        // Titles and views are matched by position, so both arrays keep the order 0 recommend, 1
        // category, 2 ranking.
        tabTitles = new String[]{
                context.getString(R.string.zl_app_home_tab_recommend),
                context.getString(R.string.zl_app_home_tab_category),
                context.getString(R.string.zl_app_home_tab_ranking)};

        recommendTab = new AppTopLayout(context, 1);
        categoryTab = new ZLAppCategoryLayout(context, 1);
        rankingTab = new AppRankingLayout(context, 1);

        tabViews = new ArrayList<>();
        tabViews.add(0, recommendTab);
        tabViews.add(1, categoryTab);
        tabViews.add(2, rankingTab);
        // Loading comes first, then every flag is cleared before the new one is set, so exactly
        // one tab is marked as showing after each swipe.
        tabPager.setOnViewChangedListener(new ZLSwipeViewLayout.PageChangeListener() {
            @Override
            public void onPageChanged(int position) {
                refreshTab(position);
                clearShowing();
                setShowed(position);
            }
        });

        tabPager.setData(tabTitles, tabViews, 0);

        // Runs the same sequence for tab 0 directly, so the first visible tab loads and is flagged
        // without waiting for a page change.
        clearShowing();
        refreshTab(0);
        setShowed(0);

        // Receivers registered here stay active until refreshTabs unregisters them.
        if (recommendTab != null) {
            recommendTab.registerReceivers();
        }

        if (rankingTab != null) {
            rankingTab.registerReceivers();
        }
    }

    private void setShowed(int positon) {

        // Finds which tab sits at the position by comparing identity with the fields; an index
        // outside 0..2 throws from ArrayList.get.
        if (tabViews.get(positon) == recommendTab) {
            recommendTab.setShowing(true);

        } else if (tabViews.get(positon) == categoryTab) {
            categoryTab.setShowing(true);

        } else if (tabViews.get(positon) == rankingTab) {
            rankingTab.setShowing(true);

        }
    }

    private void clearShowing() {

        recommendTab.setShowing(false);
        categoryTab.setShowing(false);
        rankingTab.setShowing(false);

    }

    private void refreshTab(int tabIndex) {

        // Callers pass pager positions 0–2; the check rejects only negative indexes and a null or
        // empty list. The cast requires every tab view to extend ZLAppHomeBaseLayout.
        if (tabIndex >= 0 &&
                tabViews != null && tabViews.size() > 0) {
            ZLAppHomeBaseLayout appView = (ZLAppHomeBaseLayout) tabViews.get(tabIndex);
            appView.loadData();
        }

    }

    private void loadRecentApps() {
    }

    private void applyApps(List<ZlAppInfo> zlApps) {
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void refreshTabs() {
        // Only unregisters the receivers; it does not reload any tab.
        if (recommendTab != null) {
            recommendTab.unregisterReceivers();
        }
        if (rankingTab != null) {
            rankingTab.unregisterReceivers();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
