/*
 * A LinearLayout with the same tab-strip-and-pager structure as ZLSwipeViewALayout. It takes
 * titles as a list, either copied from an array or used as given. setupTabs builds one equal-width
 * tab per title, each with a bottom line that thickens and changes colour when selected, plus a
 * red-dot view that setDotVisible toggles. Page changes recolour all tabs and notify an optional
 * listener. Tab clicks, not swipes, report an analytics label built from this tab's index together
 * with ZLSwipeViewALayout's static selected tab. This ties the labels here to the last page chosen
 * in that other layout.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import will.utils.StringUtils2;
import will.utils.widget.MyViewPager;

public class ZLSwipeViewLayout extends LinearLayout {

    // Param
    ArrayList<String> titles;
    ArrayList<View> views;
    Context context;

    // Ui
    LinearLayout tabContainer;
    MyViewPager viewPager;
    /**
     * Maps tab index to the redDotIcon view inside that tab. It stays null until setupTabs has
     * built the tabs.
     */
    Map<Integer, View> dotViews;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Init

    void initViews() {
        // Get UI
        tabContainer = (LinearLayout) findViewById(R.id.tabLinearLayout);
        viewPager = (MyViewPager) findViewById(R.id.myViewPage);
    }

    public ZLSwipeViewLayout(Context context) {
        super(context);
        init(context);
    }

    public ZLSwipeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLSwipeViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        this.context = context;
        inflate(context, R.layout.zl_ui_view_pager_layout, this);
        initViews();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Method

    public void setData(String[] titles, ArrayList<View> views, int index) {
        // The array is copied into a fresh list, so later changes to the caller's array do not
        // affect the tabs. titles must be non-null for the loop.
        this.titles = new ArrayList<>();
        for (String title :
                titles) {
            this.titles.add(title);
        }
        this.views = views;
        // As with the list overload, an index past the last title stores the data but builds
        // nothing. For 3 titles, index 3 returns early.
        if (index > titles.length - 1) {
            return;
        }
        setupTabs();
        if (index >= 0)
            viewPager.setCurrentItem(index, true);
    }

    public void setData(ArrayList<String> titles, ArrayList<View> views, int index) {
        // Unlike the array overload, this keeps the caller's list itself.
        this.titles = titles;
        this.views = views;
        if (index > titles.size() - 1) {
            return;
        }
        setupTabs();
        if (index >= 0)
            viewPager.setCurrentItem(index, true);
    }

    public void setInitDatas(int index) {
        // This only moves the pager with animation; it neither rebuilds tabs nor checks the index.
        viewPager.setCurrentItem(index, true);
    }

    private void setupTabs() {

        // Nothing is rebuilt when either list is null or empty or their sizes differ, so the
        // previous tabs and adapter remain.
        if (this.titles == null || this.views == null || this.titles.size() < 1 || this.views.size() < 1) {
            return;
        }
        if (this.titles.size() != this.views.size()) {
            return;
        }

        // Init ViewPage
        TabPagerAdapter vpAdpter = new TabPagerAdapter(context);
        vpAdpter.setResItems(views);
        viewPager.setAdapter(vpAdpter);

        dotViews = new HashMap<Integer, View>();
        // Clearing the container lets repeated setData calls replace the tab row instead of
        // appending to it.
        tabContainer.removeAllViews();

        // Init header tabs.
        for (int i = 0; i < this.titles.size(); i++) {
            final int currentIndex = i;
            View indicator = inflate(context, R.layout.zl_user_center_tab, null);
            if (indicator == null)
                return;
            // A width of 0 with weight 1 splits the row equally between the tabs.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            indicator.setLayoutParams(params);
            updateTab(indicator, i == viewPager.getCurrentItem(), this.titles.get(i));
            indicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTab(v, true,null);
                    viewPager.setCurrentItem(currentIndex, true);

                    // The label's suffix comes from this tab's index: 0 gives recommend, 1 gives
                    // category, and anything else gives ranking. Its prefix is apply when
                    // ZLSwipeViewALayout's selected tab is 1, and game otherwise. For example, if
                    // that layout last selected page 2, tapping tab 1 here reports game plus
                    // category.
                    if (currentIndex == 0){
                    int current = ZLSwipeViewALayout.getCurentindex();
                        if(current == 1){
                            StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_apply)+context.getString(R.string.zl_app_home_tab_recommend), null, null, null, null);
                        }else{
                            StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_game)+context.getString(R.string.zl_app_home_tab_recommend), null, null, null, null);
                        }
                        Log.i("xcz","a"+current);
                    } else if (currentIndex == 1) {
                        int current = ZLSwipeViewALayout.getCurentindex();
                        if(current == 1) {
                            StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_apply) + context.getString(R.string.zl_app_home_tab_category), null, null, null, null);
                        }else{
                        StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_game)+context.getString(R.string.zl_app_home_tab_category), null, null, null, null);
                        }
                        Log.i("xcz","aa"+current);
                    }else  {
                        int current = ZLSwipeViewALayout.getCurentindex();
                        if(current == 1){
                        StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_apply)+context.getString(R.string.zl_app_home_tab_ranking), null, null, null, null);
                        }else{
                            StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_game)+context.getString(R.string.zl_app_home_tab_ranking), null, null, null, null);
                        }
                    }

                }
            });

            // Each tab's red dot is kept by index so that setDotVisible can toggle it later
            // without searching the views.
            View dotView = indicator.findViewById(R.id.redDotIcon);
            dotViews.put(i, dotView);

            tabContainer.addView(indicator);
        }

        // Add ViewPage listener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View indicator = tabContainer.getChildAt(i);
                    // A null title makes updateTab keep each tab's text and change only its colour
                    // and bottom line.
                    updateTab(indicator, i == position, null);
                }

                if (listener != null) {
                    listener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // TabBar

    private void updateTab(View view, boolean selected, String title) {
        TextView titleTv = (TextView) view.findViewById(R.id.tabTitle);
        View indicator = view.findViewById(R.id.tabBottomLine);
        // A null or empty title leaves the current text unchanged.
        if (!StringUtils2.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (selected) {
            titleTv.setTextColor(getResources().getColor(R.color.zl_magic_theme_desc_blue));
            // The selected tab gets a 5-pixel bottom line and an unselected tab a 1-pixel one.
            // Both are pinned to the bottom, so the thicker line grows upward.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 5);
            params.gravity = Gravity.BOTTOM;
            indicator.setLayoutParams(params);
            // The line takes the same blue as the selected title, while an unselected tab uses the
            // divider colour.
            indicator.setBackgroundColor(getResources().getColor(R.color.zl_magic_theme_desc_blue));
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.zl_magic_theme));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.BOTTOM;
            indicator.setLayoutParams(params);
            indicator.setBackgroundColor(getResources().getColor(R.color.zl_magic_diver));
        }
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public void setDotVisible(Integer index, boolean isVisible) {
        // This does nothing before tabs exist. Otherwise the index must be a key from the last
        // setupTabs.
        if (dotViews == null || dotViews.size() <= 0) {
            return;
        }
        View view = dotViews.get(index);
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // ViewPage Adapter

    private class TabPagerAdapter extends PagerAdapter {

        private ArrayList<View> views = new ArrayList<View>();
        private Context mContext;

        public TabPagerAdapter(Context context) {
            super();
            mContext = context;
        }

        /**
         * This empties the adapter's initial list and then uses the caller's list directly, so
         * getCount follows that list's size.
         */
        public void setResItems(ArrayList<View> views) {
            this.views.clear();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own key objects, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (views != null && views.size() > 0) {
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            // A page that still has a parent is not added again. Android's addView throws for a
            // child that already has one, and pages stay attached after they scroll out.
            if (v.getParent() == null) {
                container.addView(v);
            }
            return v;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Listener

    public interface PageChangeListener {
        public void onPageChanged(int index);

    }

    /**
     * The listener is null until set, and onPageSelected checks for null before calling it.
     */
    private PageChangeListener listener;

    public void setOnViewChangedListener(PageChangeListener listener) {
        this.listener = listener;
    }

}
