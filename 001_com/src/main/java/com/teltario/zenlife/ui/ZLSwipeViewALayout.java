/*
 * A LinearLayout that inflates a tab strip above a paging view and keeps the two in step. setData
 * stores the titles and page views, and setupTabs then builds one equal-width tab per title and a
 * pager adapter over the given views. Tab clicks and swipes both move the pager. Its page-selected
 * callback recolours every tab and forwards the index to an optional listener. Each selection also
 * passes a label built from string resources to StatisticeUtil.saveClickNum. Selecting page 1 or 2
 * stores that index in the static selectedTab, which ZLSwipeViewLayout reads. updateBadge writes
 * counts into the per-tab number views collected during setup.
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

public class ZLSwipeViewALayout extends LinearLayout {

    // Param
    String[] titles;
    /**
     * Page views shown by the pager, in the same order as titles; the adapter holds this same
     * list, not a copy.
     */
    ArrayList<View> views;
    Context context;

    TextView  numberText;
    // Ui
    LinearLayout tabContainer;
    MyViewPager viewPager;
    /**
     * Maps tab index to that tab's textnum_id TextView. It is rebuilt on every setupTabs and stays
     * null until tabs are first built, which is why updateBadge checks it.
     */
    Map<Integer, View> badgeViews;
    /**
     * Static, so every instance shares it. onPageSelected writes it only for positions 1 and 2. It
     * starts at 0, and selecting position 0 or 3 and above leaves the previous value in place.
     */
    static int selectedTab;
    // Model
    public static int getCurentindex() {
        // ZLSwipeViewLayout reads this to pick which label family its tab clicks report. It
        // returns 0 until page 1 or 2 has been selected in some instance.
        return ZLSwipeViewALayout.selectedTab;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Init

    void initViews() {
        // Get UI
        tabContainer = (LinearLayout) findViewById(R.id.tabLinearLayout);
        // This must run after inflate, because findViewById only searches the children that
        // inflation attached to this layout.
        viewPager = (MyViewPager) findViewById(R.id.myViewPage);
    }

    public ZLSwipeViewALayout(Context context) {
        super(context);
        init(context);
    }

    public ZLSwipeViewALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLSwipeViewALayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's children directly to this view, so
        // initViews can find them.
        inflate(context, R.layout.zl_ui_view_pagera_layout, this);
        initViews();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Method

    public void setData(String[] titles, ArrayList<View> views, int index) {
        this.titles = titles;
        this.views = views;
        // An index past the last title stores the data but returns before any tabs or adapter are
        // built. With 3 titles, index 3 returns here and index 2 proceeds. titles must be
        // non-null, since its length is read before setupTabs' null check.
        if (index > titles.length - 1) {
            return;
        }
        setupTabs();
        // A negative index builds the tabs but leaves the pager on whatever item it reports after
        // the new adapter is set.
        if (index >= 0)
            viewPager.setCurrentItem(index, true);
    }

    private void setupTabs() {

        // Nothing is rebuilt if either list is null or empty or their sizes differ, so any earlier
        // adapter and tabs stay on screen.
        if (this.titles == null || this.views == null || this.titles.length < 1 || this.views.size() < 1) {
            return;
        }
        if (this.titles.length != this.views.size()) {
            return;
        }

        // Init ViewPage
        TabPagerAdapter vpAdpter = new TabPagerAdapter(context);
        vpAdpter.setResItems(views);
        viewPager.setAdapter(vpAdpter);

        badgeViews = new HashMap<Integer, View>();
        // Old tabs are cleared so that repeated setData calls replace the row instead of appending
        // to it.
        tabContainer.removeAllViews();

        // Init header tabs.
        for (int i = 0; i < this.titles.length; i++) {
            final int currentIndex = i;
            View indicator = inflate(context, R.layout.zl_user_centera_tab, null);
            if (indicator == null)
                return;
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            indicator.setLayoutParams(params);
            updateTab(indicator, i == viewPager.getCurrentItem(), titles[i]);
            indicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked tab is highlighted at once; the other tabs are reset only when
                    // onPageSelected fires for the new page.
                    updateTab(v, true,null);
                    viewPager.setCurrentItem(currentIndex, true);

                }
            });

            // numberText ends up holding only the last tab's view, while badgeViews keeps every
            // tab's view by index.
            numberText = (TextView) indicator.findViewById(R.id.textnum_id);
            badgeViews.put(i,numberText);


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
                    // A null title makes updateTab keep each tab's existing text and change only
                    // its colour.
                    updateTab(indicator, i == position, null);
                }

                if (listener != null) {
                    listener.onPageChanged(position);
                }


                // The label depends on the position: 0 reports the top label, 1 the apply and
                // recommend strings joined, 2 the game and recommend strings joined, and any other
                // position the ment string.
                if (position == 0) {
                    StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_top), null, null, null, null);
                    Log.i("xcz",context.getString(R.string.zl_app_home_tab_top)+"");
                }else if (position == 1) {


                    selectedTab = position;
                    StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_apply)+context.getString(R.string.zl_app_home_tab_recommend), null, null, null, null);

                    Log.i("xcz",context.getString(R.string.zl_app_home_tab_apply)+"--"+context.getString(R.string.zl_app_home_tab_recommend));

                }else if (position == 2 ) {
                    StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_game)+context.getString(R.string.zl_app_home_tab_recommend), null, null, null, null);

                    selectedTab = position;
                    Log.i("xcz",context.getString(R.string.zl_app_home_tab_game)+"--"+context.getString(R.string.zl_app_home_tab_recommend));

                }else {
                    StatisticeUtil.saveClickNum(context.getString(R.string.zl_app_home_tab_ment), null, null, null, null);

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
        // A null or empty title leaves the current text unchanged, which is how the click and page
        // handlers only recolour.
        if (!StringUtils2.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (selected) {
            titleTv.setTextColor(getResources().getColor(R.color.zl_magic_theme_line_thin));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 3);
            params.gravity = Gravity.BOTTOM;
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.shop_title));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.BOTTOM;
        }
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentPage(int page) {
        // Unlike setData, this calls the one-argument setCurrentItem, so the pager uses its
        // default scroll behaviour.
        viewPager.setCurrentItem(page);
    }

    public void updateBadge(Integer index, boolean isVisible, int badgeNumber ){
        if(badgeViews==null || badgeViews.size()<=0){
            return;
        }
        // The index is looked up as a map key, so it must be one of the tab indices from the last
        // setupTabs.
        View view = badgeViews.get(index);
        ((TextView) view).setText(badgeNumber+"");
        // GONE removes the badge from layout, so the tab title does not reserve space for it.
        view.setVisibility(isVisible?View.VISIBLE:View.GONE);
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
         * This clears only the adapter's own initial list and then switches to the caller's list.
         * Later changes to that list show through getCount.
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
            // Each page object is the page view itself, so identity comparison is enough.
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
            // A view that still has a parent is not added again, because Android's addView throws
            // for a child that already has one. Pages stay attached after they scroll away.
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
     * The listener is null until setOnViewChangedListener is called, and onPageSelected checks for
     * null before calling it.
     */
    private PageChangeListener listener;


    public void setOnViewChangedListener(PageChangeListener listener) {
        this.listener = listener;
    }

}
