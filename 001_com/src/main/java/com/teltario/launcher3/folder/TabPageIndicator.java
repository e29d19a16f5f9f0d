/*
 * Draws a horizontal strip of tab labels for the folder pager: a blank spacer first, then one
 * label per page titled by the pager's adapter. It listens to the pager, scrolling the strip as
 * pages move so the current tab sits at screen centre, and highlights the selected label.
 * setViewPager must be given a pager that already has an adapter before notifyDataSetChanged or
 * setCurrentItem is used. FolderFragmentManager calls notifyDataSetChanged whenever its folder
 * lists change, and page events are passed on to an optional extra listener.
 */
package com.teltario.launcher3.folder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.launcher3.BubbleTextView;
import com.teltario.launcher3.DeviceProfile;
import com.teltario.launcher3.FolderInfo;
import com.teltario.launcher3.Launcher;
import com.teltario.launcher3.LauncherAppState;

public class TabPageIndicator extends LinearLayout implements
        ViewPager.OnPageChangeListener {

    private static final int COLOR_TEXT_NORMAL = 0xDEFFFFFF;
    private static final int COLOR_TEXT_HIGHLIGHTCOLOR = 0xFFFFFFFF;

    /**
     * Static, so the sizes set by the latest two-argument constructor apply to every instance.
     */
    private static float mTextSize;
    private static float mSelTextSize;
    private ViewPager.OnPageChangeListener mListener;
    private ViewPager mViewPager;
    /**
     * tab visible count
     */
    private int mTabVisibleCount = 5;
    /**
     * current selected tab text index
     */
    private int mSelectedTabIndex;
    /**
     * must set to layout tab
     */
    private int mScreenW;

    private Launcher mLauncher;

    public TabPageIndicator(Context context) {
        super(context, null);
    }

    /**
     * Only this constructor fills in the screen width, text sizes and launcher; the one-argument
     * constructor leaves mScreenW at 0 and mLauncher null. The context is cast to Launcher, so it
     * must be one.
     */
    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenW = getScreenWidth();
        LauncherAppState app = LauncherAppState.getInstance();
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        mSelTextSize = grid.selectedTabTextSize;
        mTextSize = grid.tabTextSize;
        mLauncher = (Launcher) context;
    }

    /**
     * pager view
     */
    public void setViewPager(ViewPager view) {
        // For the same pager nothing is done; otherwise the old pager's listener is cleared before
        // this strip becomes the new one.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        // The adapter must be attached before this call, because the tabs are built from it at
        // once.
        if (adapter == null) {
            throw new IllegalStateException("ViewPager is null");
        }
        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * The stored index is set first so that highLightTextView marks the new tab.
     */
    public void setCurrentItem(int item) {
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);
        this.resetTextViewColor();
        this.highLightTextView(mSelectedTabIndex);
    }

    public void notifyDataSetChanged() {
        // Rebuilds every label from scratch; the spacer is child 0, so page i becomes child i + 1.
        this.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        this.addBlankTab();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            this.addTab(i, title);
        }
        // An index above count is pulled back to count - 1; for example, 5 with three pages
        // becomes 2.
        if (mSelectedTabIndex > count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * Called by the pager after a swipe or setCurrentItem; it keeps the stored index and the
     * highlight in step, then forwards the event.
     */
    @Override
    public void onPageSelected(int position) {
        // set current tab index
        mSelectedTabIndex = position;

        this.resetTextViewColor();
        this.highLightTextView(position);

        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Scrolls the strip before forwarding, so the labels follow the finger.
        scroll(position, positionOffset);
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * The extra listener receives each page event after the strip has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * get Screen Width
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * scroll tab
     */
    private void scroll(int position, float offset) {
        /**
         * <pre>
         *  0-1:position=0 ;1-0:postion=0;
         * </pre>
         */
        int tabWidth = mScreenW / mTabVisibleCount;
        // text to scroll
        if (offset >= 0f) {
            // On a 1080-pixel screen each tab is 216 wide and the spacer 432, so tab 0 is centred
            // at 540. At page 2 with offset 0 the scroll is 432, which puts tab 2's centre (432 +
            // 2*216 + 108 = 972) at 540; halfway to page 3 the scroll is 540.
            int scrollTox = position * tabWidth + (int) (tabWidth * offset);
            this.scrollTo(scrollTox, 0);
        }
        this.invalidate();
    }

    /**
     * get real position,blank tab is 0, add offset
     */
    private int getRealPositon(int pagerPosition) {
        // Adds one for the spacer at child 0.
        return pagerPosition + 1;
    }

    /**
     * highlight text
     */
    private void highLightTextView(int position) {
        // getChildAt returns null for an index past the last child, and the instanceof check skips
        // it.
        View view = getChildAt(getRealPositon(position));
        if (view instanceof BubbleTextView) {
            ((BubbleTextView) view).setTextColor(COLOR_TEXT_HIGHLIGHTCOLOR);
            ((BubbleTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelTextSize);
        }
    }

    /**
     * reset tab text color
     */
    private void resetTextViewColor() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            // This loop also covers the spacer, since every child is a BubbleTextView label.
            if (view instanceof TextView) {
                ((BubbleTextView) view).setTextColor(COLOR_TEXT_NORMAL);
                ((BubbleTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
    }

    /**
     * generate a tab text view
     */
    private BubbleTextView generateTextView(String title) {
        BubbleTextView tv = new BubbleTextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (title == null) {
            // The spacer is half the screen minus half a tab wide, so the first tab is centred on
            // the screen when the scroll is 0.
            lp.width = mScreenW / 2 - mScreenW / mTabVisibleCount / 2;
        } else {
            lp.width = mScreenW / mTabVisibleCount;
        }
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(COLOR_TEXT_NORMAL);
        tv.setText(title);
        // The 16sp size lasts only until resetTextViewColor and highLightTextView apply the grid's
        // pixel sizes.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * add a blank tab to tabhost,blank tab size is screen/2-tab/2
     */
    private void addBlankTab() {
        BubbleTextView tv = this.generateTextView(null);
        addView(tv);
    }

    /**
     * add a tab
     */
    private void addTab(final int position, CharSequence text) {

        BubbleTextView tv = this.generateTextView(text.toString());
        if (text != null) {
            // A click only moves the pager; the selection and highlight follow through
            // onPageSelected.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            tv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press opens the rename dialog only on the tab that is already
                    // selected, placed using the strip's top. The folder is taken from
                    // FolderFragmentManager at the same index, so the tab order must match its
                    // icon list.
                    if (mSelectedTabIndex == position) {
                        int top = TabPageIndicator.this.getTop();
                        FolderInfo folderInfo = FolderFragmentManager.getInstance().getFolderAt(position).getInfo();
                        mLauncher.showRenameFolderDialog(folderInfo, top);
                    }
                    return true;
                }
            });
        }
        addView(tv);
    }
}
