package com.teltario.zenlife.core;

import android.content.Context;

import com.teltario.zenlife.pref.ZenlifePrefs;

/**
 * Sets up what the other subsystems read from the start: the app's preferences.
 */
public class CoreInitializer {

    public static void init(Context context) {
        ZenlifePrefs.initialize(context);
    }
}
