/*
 * Hosts a swipe pager with three tab views (recommend, category, ranking) and loads each view's
 * data when its page is selected. After a page change, only the selected view is marked as
 * showing. The recommend and ranking views register receivers during initialize, and refreshTabs
 * unregisters them.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.view.View;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ZLAppHomeTabLayout
        extends ZLAppHomeBaseLayout {
    ZLSwipeViewLayout tabPager;

    String[] tabTitles;
    AppTopLayout recommendLayout;
    ZLAppCategoryLayout categoryLayout;
    AppRankingLayout rankingLayout;

    ArrayList<View> tabViews;


    /**
     * Passed as the index argument to all three child constructors, which gives the category
     * layout tabIndex 2 and makes it load game categories.
     */
    private final int tabCount = 2;

    int pageIndex;


    public ZLAppHomeTabLayout(Context context) {
        super(context);


    }

    void initViews() {
        this.tabPager = (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);
    }

    void initTabs() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        inflate(context, R.layout.zl_app_home_apply_activity, this);
        initViews();

        initTabs();

        // The titles are listed in the same order as the views added to tabViews below: recommend,
        // category, ranking.
        this.tabTitles = new String[]{context.getString(R.string.zl_app_home_tab_recommend),
                context.getString(R.string.zl_app_home_tab_category),
                context.getString(R.string.zl_app_home_tab_ranking),
        };


        recommendLayout = new AppTopLayout(context, tabCount);

        categoryLayout = new ZLAppCategoryLayout(context, tabCount);

        rankingLayout = new AppRankingLayout(context, tabCount);


        // Page indexes 0 to 2 used by loadTabData and setShowed refer to positions in this list.
        tabViews = new ArrayList<View>();
        tabViews.add(0, recommendLayout);
        tabViews.add(1, categoryLayout);
        tabViews.add(2, rankingLayout);

        tabPager.setOnViewChangedListener(new ZLSwipeViewLayout.PageChangeListener() {
            @Override
            public void onPageChanged(int pageIndex) {
                // Loading comes first; hiding every tab and then flagging the chosen one leaves
                // exactly one view marked as showing.
                loadTabData(pageIndex);
                hideAllTabs();
                setShowed(pageIndex);
            }
        });
        tabPager.setData(tabTitles, tabViews, 0);


        // The same sequence is run for page 0 here, the start page given to setData.
        hideAllTabs();
        loadTabData(0);
        setShowed(0);

        if (recommendLayout != null) {
            recommendLayout.registerReceivers();
        }

        if (rankingLayout != null) {
            rankingLayout.registerReceivers();
        }



    }



    /**
     * Views are matched by identity against the three fields; an index outside 0 to 2 makes
     * ArrayList.get throw.
     */
    private void setShowed(int positon) {
        if (tabViews.get(positon) == recommendLayout) {
            recommendLayout.setShowing(true);
        } else if (tabViews.get(positon) == categoryLayout) {
            categoryLayout.setShowing(true);
        } else if (tabViews.get(positon) == rankingLayout) {
            rankingLayout.setShowing(true);
        }
    }


    private void hideAllTabs() {
        recommendLayout.setShowing(false);
        categoryLayout.setShowing(false);
        rankingLayout.setShowing(false);
    }

    /**
     * A negative index is ignored. Each view is cast to ZLAppHomeBaseLayout, and calls after the
     * first may do nothing for the category tab because of its needsLoad flag.
     */
    private void loadTabData(int tabIndex) {
        if (tabIndex >= 0) {
            if (tabViews != null && tabViews.size() > 0) {
                ZLAppHomeBaseLayout appView = (ZLAppHomeBaseLayout) tabViews.get(tabIndex);

                appView.loadData();
            }
        }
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * This only unregisters the recommend and ranking receivers; nothing here registers them
     * again.
     */
    public void refreshTabs() {
        if (recommendLayout != null) {
            recommendLayout.unregisterReceivers();
        }

        if (rankingLayout != null) {
            rankingLayout.unregisterReceivers();
        }
    }

    private void reset() {

    }

    private void showApps(List<ZlAppInfo> zlApps) {

    }



}
