package com.teltario.launcher3;

import android.support.v4.widget.AutoScrollHelper;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Scrolls a folder's content while an icon is dragged near its top or bottom edge.
 */
public class FolderAutoScrollHelper extends AutoScrollHelper {
    private final PullToRefreshScrollView target;

    public FolderAutoScrollHelper(PullToRefreshScrollView target) {
        super(target);
        this.target = target;
        setActivationDelay(0);
        setEdgeType(EDGE_TYPE_INSIDE_EXTEND);
        setExclusive(true);
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        target.getRefreshableView().scrollBy(deltaX, deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        return target.getRefreshableView().canScrollVertically(direction);
    }
}
