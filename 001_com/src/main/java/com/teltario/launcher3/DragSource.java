package com.teltario.launcher3;

import android.view.View;

/**
 * A view that icons can be dragged out of. Two forms of the completion and start/end calls are in
 * use; the controller calls onDropCompleted, which hands over to onDragComplete unless a source
 * overrides it.
 */
public interface DragSource {

    float getIntrinsicIconScaleFactor();

    default boolean supportsFlingToDelete() {
        return false;
    }

    default boolean supportsAppInfoDropTarget() {
        return false;
    }

    default boolean supportsDeleteDropTarget() {
        return false;
    }

    default boolean isDragEnabled() {
        return true;
    }

    default boolean isFlingEnabled() {
        return supportsFlingToDelete();
    }

    default void onDragStart() {
    }

    default void onDragEnd() {
    }

    default void onFlingToDeleteCompleted() {
    }

    /**
     * Called once the drop is handled: target is the view that took it, or null.
     */
    default void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete,
                                 boolean success) {
        onDragComplete(target, d, isFlingToDelete, success);
    }

    default void onDragComplete(View target, DropTarget.DragObject d, boolean isFlingToDelete,
                                boolean success) {
    }
}
