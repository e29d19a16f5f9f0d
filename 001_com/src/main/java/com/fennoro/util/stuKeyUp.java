package com.fennoro.util;

import android.view.KeyEvent;

/**
 * Key release, laid out like stuKeyDown.
 */
public class stuKeyUp extends stuKeyDown {
    static final int TYPE = 2;

    public stuKeyUp(KeyEvent event) {
        super(TYPE, event);
    }
}
