package com.teltario.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Runs one drag at a time: moves the drag view with the finger, tells the drop target under it
 * when the drag enters, moves over and leaves it, and on release drops there and tells the
 * source how the drop went.
 */
public class DragController {
    private final Launcher launcher;
    private final ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
    private DropTarget.DragObject dragObject;
    private DropTarget lastDropTarget;
    private final Rect tempRect = new Rect();
    private final int[] tempLoc = new int[2];

    public DragController(Launcher launcher) {
        this.launcher = launcher;
    }

    public void addDropTarget(DropTarget target) {
        if (!dropTargets.contains(target)) {
            dropTargets.add(target);
        }
    }

    public void removeDropTarget(DropTarget target) {
        dropTargets.remove(target);
    }

    public boolean hasDropTarget(DropTarget target) {
        return dropTargets.contains(target);
    }

    public boolean isDragging() {
        return dragObject != null;
    }

    /**
     * Starts dragging a picture of v, with the touch point at the view's centre.
     */
    public void startDrag(View v, DragSource source, Object dragInfo) {
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        DragLayer dragLayer = launcher.getDragLayer();
        dragLayer.getLocationInDragLayer(v, tempLoc);

        dragObject = new DropTarget.DragObject();
        dragObject.dragSource = source;
        dragObject.dragInfo = dragInfo;
        dragObject.xOffset = b.getWidth() / 2;
        dragObject.yOffset = b.getHeight() / 2;
        dragObject.x = tempLoc[0] + dragObject.xOffset;
        dragObject.y = tempLoc[1] + dragObject.yOffset;
        dragObject.dragView = new DragView(launcher, b);
        dragObject.dragView.show(dragLayer, tempLoc[0], tempLoc[1]);
        lastDropTarget = null;
        source.onDragStart();
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDragging();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (!isDragging()) {
            return false;
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                handleMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handleMove(x, y);
                drop(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        return true;
    }

    void handleMove(int x, int y) {
        dragObject.x = x;
        dragObject.y = y;
        dragObject.dragView.move(x - dragObject.xOffset, y - dragObject.yOffset);
        DropTarget target = findDropTarget(x, y);
        if (target != lastDropTarget) {
            if (lastDropTarget != null) {
                lastDropTarget.onDragExit(dragObject);
            }
            if (target != null) {
                target.onDragEnter(dragObject);
            }
            lastDropTarget = target;
        }
        if (target != null) {
            target.onDragOver(dragObject);
        }
    }

    /**
     * The last added target that is enabled, shown and hit at (x, y), in drag layer
     * coordinates.
     */
    DropTarget findDropTarget(int x, int y) {
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = dropTargets.get(i);
            if (!target.isDropEnabled() || !target.isShownOnScreen()) {
                continue;
            }
            if (target instanceof View && !((View) target).isShown()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(tempRect);
            if (tempRect.contains(x, y)) {
                return target;
            }
        }
        return null;
    }

    void drop(int x, int y) {
        DropTarget.DragObject d = dragObject;
        DropTarget target = findDropTarget(x, y);
        d.dragComplete = true;
        boolean accepted = false;
        if (target != null) {
            target.onDragExit(d);
            if (target.acceptDrop(d)) {
                accepted = true;
                d.dragAccepted = true;
                d.dropped = true;
                target.onDrop(d);
            }
        }
        endDrag(target instanceof View ? (View) target : null, accepted);
    }

    public void cancelDrag() {
        if (isDragging()) {
            if (lastDropTarget != null) {
                lastDropTarget.onDragExit(dragObject);
            }
            dragObject.cancelled = true;
            dragObject.dragComplete = true;
            endDrag(null, false);
        }
    }

    private void endDrag(View target, boolean success) {
        DropTarget.DragObject d = dragObject;
        dragObject = null;
        lastDropTarget = null;
        d.dragSource.onDropCompleted(target, d, false, success);
        d.dragSource.onDragEnd();
        d.dragView.remove();
    }
}
