package com.teltario.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The launcher's root view: it holds the workspace, the folders and the drag view, and hands
 * touches to the drag controller while a drag runs.
 */
public class DragLayer extends FrameLayout {
    private DragController dragController;
    private final int[] tmpXY = new int[2];

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(DragController controller) {
        dragController = controller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.onInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragController != null && dragController.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The descendant's top left corner in this layer's coordinates.
     */
    public void getDescendantCoordRelativeToSelf(View descendant, int[] coord) {
        coord[0] = 0;
        coord[1] = 0;
        View v = descendant;
        while (v != this && v != null) {
            coord[0] += v.getLeft() - v.getScrollX() + (int) v.getTranslationX();
            coord[1] += v.getTop() - v.getScrollY() + (int) v.getTranslationY();
            if (!(v.getParent() instanceof View)) {
                break;
            }
            v = (View) v.getParent();
        }
        if (v != null && v != this) {
            coord[0] += v.getScrollX();
            coord[1] += v.getScrollY();
        }
    }

    public void getLocationInDragLayer(View child, int[] loc) {
        getDescendantCoordRelativeToSelf(child, loc);
    }

    public void getDescendantRectRelativeToSelf(View descendant, Rect r) {
        getDescendantCoordRelativeToSelf(descendant, tmpXY);
        r.set(tmpXY[0], tmpXY[1], tmpXY[0] + descendant.getWidth(), tmpXY[1] + descendant.getHeight());
    }

    public void animateViewIntoPosition(DragView dragView, View child, Runnable onFinishAnimationRunnable, View anchorView) {
        animateViewIntoPosition(dragView, child, -1, onFinishAnimationRunnable, anchorView);
    }

    /**
     * Puts the dragged item's view back in sight where it now sits and clears the drag view.
     */
    public void animateViewIntoPosition(DragView dragView, View child, int duration,
                                        Runnable onFinishAnimationRunnable, View anchorView) {
        dragView.remove();
        if (child != null) {
            child.setVisibility(VISIBLE);
        }
        if (onFinishAnimationRunnable != null) {
            onFinishAnimationRunnable.run();
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
