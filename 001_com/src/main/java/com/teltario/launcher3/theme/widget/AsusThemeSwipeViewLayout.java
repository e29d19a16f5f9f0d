/*
 * Shows a row of tabs above a paging view. setup takes matching titles and page views, builds one
 * tab per title, and each tab moves the pager when clicked. init inflates the layout and finds the
 * tab container and the pager, so it has to finish before setup. A tab click or a swipe moves the
 * pager. The pager's page-selected callback then restyles every tab and passes the position to the
 * optional OnViewChangedListener. getCurrentPage and setInitDatas read and move the pager
 * directly.
 */
package com.teltario.launcher3.theme.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.launcher3.R;
import com.teltario.launcher3.theme.util.StringUtils2;

import java.util.ArrayList;

public class AsusThemeSwipeViewLayout extends LinearLayout {
    Context context;
    LinearLayout tabLayout;
    AsusThemeViewPager viewPager;

    String[] titles;
    ArrayList<View> views;

    public AsusThemeSwipeViewLayout(Context context) {
        super(context);
        init(context);
    }

    public AsusThemeSwipeViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsusThemeSwipeViewLayout(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        this.context = context;

        this.inflate(context, R.layout.asus_theme_swipe_view_layout, this);

        tabLayout = (LinearLayout) this.findViewById(R.id.tabLinearLayout);
        viewPager = (AsusThemeViewPager) this.findViewById(R.id.viewPager);
    }

    /**
     * titles must not be null, because its length is read before any check. Each call appends a
     * fresh set of tabs without removing earlier ones, so call it once.
     */
    public void setup(String[] titles, ArrayList<View> views, int initTabIndex) {
        this.titles = titles;
        this.views = views;

        // An index past the last title skips building tabs entirely, while a negative index builds
        // them but keeps the pager's current page; for example, 3 titles with index 3 shows no
        // tabs.
        if (initTabIndex <= titles.length - 1) {
            populateTabs();

            if (initTabIndex >= 0) {
                // Runs after the page listener is attached, so moving to the initial page also
                // restyles the tabs through onPageSelected.
                viewPager.setCurrentItem(initTabIndex, true);
            }

        }
    }

    /**
     * Scrolls the pager to the index; if the page changes, the page-selected listener restyles the
     * tabs.
     */
    public void setInitDatas(int initTabIndex) {
        viewPager.setCurrentItem(initTabIndex, true);
    }

    private void populateTabs() {
        // Requires non-empty titles and views of equal length, one page per tab; otherwise no
        // adapter or tabs are set.
        if (titles == null || views == null
                || titles.length < 1 || views.size() < 1
                || titles.length != views.size()) {
            return;
        }


        UserPagerAdapter adapter = new UserPagerAdapter(context);
        adapter.setResItems(views);
        viewPager.setAdapter(adapter);


        for (int i = 0; i < titles.length; i++) {
            // A final copy of i, so each click listener captures its own tab position.
            final int currentIndex = i;
            View tabView = this.inflate(context, R.layout.asus_theme_tab, null);
            if (tabView == null) {
                return;
            }

            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tabView.setLayoutParams(params);
            // Only this first styling passes the title; later updateTab calls pass null and keep
            // the text already set.
            this.updateTab(tabView, currentIndex == viewPager.getCurrentItem(), titles[i]);

            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked tab lights up at once; the other tabs lose their highlight only
                    // when the pager reports the page change.
                    updateTab(view, true, null);
                    viewPager.setCurrentItem(currentIndex, true);
                    if (currentIndex == 0) {} else if (currentIndex == 1) {}
                }
            });
            tabLayout.addView(tabView);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffextPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabLayout.getChildCount(); i++) {
                    View tabChild = tabLayout.getChildAt(i);
                    // Passes null as the title, so only the colours and the bottom line change.
                    updateTab(tabChild, i == position, null);
                }

                 // Forwarded after the tabs are restyled; with no listener set, page changes stop
                 // here.
                 if(listener !=null){
                    listener.onPageSelected2(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * A selected tab gets the select colour and a 5-pixel bottom line in that colour; the others
     * get the normal title colour and a 1-pixel divider-coloured line. These heights are raw
     * pixels, and because they are FrameLayout params, tabBottomLine must sit inside a
     * FrameLayout.
     */
    private void updateTab(View view, boolean isSelect, String title) {
        TextView titleTv = ((TextView) view.findViewById(R.id.tabTitle));
        View bottomLine = view.findViewById(R.id.tabBottomLine);
        // A null, empty or "null" title leaves the current text unchanged.
        if (!StringUtils2.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (isSelect) {
            titleTv.setTextColor(getResources().getColor(R.color.asus_theme_tab_title_select));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 5);
            params.gravity = Gravity.BOTTOM;
            bottomLine.setLayoutParams(params);
            bottomLine.setBackgroundColor(getResources().getColor(R.color.asus_theme_tab_title_select));
        } else {
            titleTv.setTextColor(getResources().getColor(R.color.asus_theme_tab_title));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.BOTTOM;
            bottomLine.setLayoutParams(params);
            bottomLine.setBackgroundColor(getResources().getColor(R.color.asus_theme_tab_diver));
        }
    }

    /**
     * user adapter
     */
    private class UserPagerAdapter extends PagerAdapter {

        private ArrayList<View> views = new ArrayList<View>();
        private Context mContext;

        public UserPagerAdapter(Context context) {
            mContext = context;
        }

        /**
         * 设置资源
         *
         * @param views
         */
        public void setResItems(ArrayList<View> views) {
            // After the initial list is cleared, the caller's list is held by reference, so later
            // changes to it are seen by getCount and instantiateItem.
            this.views.clear();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identities is
            // enough.
            return view == object;
        }

        /**
         * Does nothing, so pages stay in the container once added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            // A page still attached from an earlier call is returned without adding it again,
            // since addView throws for a child that already has a parent.
            if (v.getParent() == null) {
                container.addView(v);
            }
            return v;
        }
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /**
     * Optional; stays null until setOnViewChangedListener is called.
     */
    private OnViewChangedListener listener;

    public void setOnViewChangedListener(OnViewChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of each newly selected page, after the tabs are restyled.
     */
    public interface OnViewChangedListener {
        public void onPageSelected2(int position);

    }
}
