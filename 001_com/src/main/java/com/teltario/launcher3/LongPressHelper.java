/*
 * Arms a long-press check on one view with postCheck and disarms it with cancelCheck. The delayed
 * runnable performs the long click and records in a flag whether it fired, which hasPressed
 * reports.
 */
package com.teltario.launcher3;

import android.view.View;

/**
 * Posts a delayed long-click check on a view, using the launcher's own long press timeout
 * instead of the framework's.
 */
public class LongPressHelper {

    private View view;
    private boolean pressed;
    private CheckForLongPress checkTask;

    public LongPressHelper(View view) {
        this.view = view;
    }

    public void postCheck() {
        pressed = false;
        if (checkTask == null) {
            checkTask = new CheckForLongPress();
        }
        // The same runnable is reused, so calling postCheck twice without cancelCheck queues it
        // twice rather than restarting the delay.
        view.postDelayed(checkTask, LauncherAppState.getInstance().getLongPressTimeout());
    }

    public void cancelCheck() {
        pressed = false;
        if (checkTask != null) {
            view.removeCallbacks(checkTask);
            // Dropping the reference makes the next postCheck build a fresh runnable.
            checkTask = null;
        }
    }

    public boolean hasPressed() {
        return pressed;
    }

    class CheckForLongPress implements Runnable {
        @Override
        public void run() {
            // The check fires only while the view is attached, has window focus and has not
            // already fired; pressed stays false if performLongClick returns false.
            if ((view.getParent() != null) && view.hasWindowFocus()
                    && !pressed) {
                if (view.performLongClick()) {
                    view.setPressed(false);
                    pressed = true;
                }
            }
        }
    }
}
