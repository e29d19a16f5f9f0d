package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library in the modified form the launcher calls (no registry serves it):
 *
 * A pull-to-refresh ScrollView: children given in a layout go into the inner ScrollView, scroll
 * changes go to the ScrollListener, and dragging on past the bottom starts a refresh.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /** Told of each vertical scroll: the new and the old offset. */
    public interface ScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private ScrollListener scrollListener;
    private float lastY;
    private float pulled;

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollListener != null) {
                    scrollListener.onScroll(t, oldt);
                }
            }
        };
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == refreshableView) {
            super.addView(child, index, params);
        } else {
            refreshableView.addView(child, params);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public int getScrollViewScrollY() {
        return refreshableView.getScrollY();
    }

    public void scrollToPosition(int x, int y) {
        refreshableView.scrollTo(x, y);
    }

    /**
     * A drag upward of a tenth of the height while the content is at its bottom starts a refresh.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                if (getMode() == Mode.PULL_FROM_END && !refreshableView.canScrollVertically(1) && dy > 0) {
                    pulled += dy;
                    if (pulled > getHeight() / 10f) {
                        pulled = 0;
                        setRefreshing();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
