package com.teltario.launcher3;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * A view that dragged icons can be dropped on. The hit rectangle and location calls come in two
 * forms; the controller uses getHitRectRelativeToDragLayer and getLocationInDragLayer, which fall
 * back to computeHitRect and getDragLayerLocation.
 */
public interface DropTarget {

    class DragObject {
        public int x = -1;
        public int y = -1;

        /** Distance from the touch point to the drag view's top left corner. */
        public int xOffset = -1;
        public int yOffset = -1;

        public boolean dragComplete = false;
        public boolean cancelled = false;
        public boolean dropped = false;
        public boolean dragAccepted = false;
        public boolean folderAccepted = false;
        public boolean showDragView = true;

        /** When false, the drag view is removed at drop time instead of after an animation. */
        public boolean deferDragViewCleanupPostAnimation = true;

        public DragView dragView = null;
        public Object dragInfo = null;
        public DragSource dragSource = null;
    }

    boolean isDropEnabled();

    default boolean isShownOnScreen() {
        return true;
    }

    void onDrop(DragObject dragObject);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DragObject dragObject);

    void onDragExit(DragObject dragObject);

    void onFlingToDelete(DragObject dragObject, int x, int y, PointF vec);

    boolean acceptDrop(DragObject dragObject);

    default void getHitRectRelativeToDragLayer(Rect outRect) {
        computeHitRect(outRect);
    }

    default void computeHitRect(Rect outRect) {
    }

    default void getLocationInDragLayer(int[] loc) {
        getDragLayerLocation(loc);
    }

    default void getDragLayerLocation(int[] loc) {
    }
}
