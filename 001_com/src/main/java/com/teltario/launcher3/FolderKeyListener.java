package com.teltario.launcher3;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on a folder icon: Enter opens the item like a tap.
 */
public class FolderKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
            return v.performClick();
        }
        return false;
    }
}
