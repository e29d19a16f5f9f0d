package com.daltedex.utils;

import android.graphics.Typeface;

import java.io.File;

/**
 * The SDK's icon font (touchpal.ttf in the update folder), when the update brought one.
 */
public final class TouchPalTypeface {

    public static Typeface ICON;

    private TouchPalTypeface() {
    }

    public static void initialize(String dataPath) {
        File font = new File(dataPath, "touchpal.ttf");
        ICON = font.isFile() ? Typeface.createFromFile(font) : null;
    }

    public static void deinitialize() {
        ICON = null;
    }
}
