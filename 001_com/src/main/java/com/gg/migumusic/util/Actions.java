/*
 * Holds the action strings for play/pause, next and previous media commands in this app's
 * namespace, plus the android.media volume-change action name.
 */
package com.gg.migumusic.util;

public class Actions {
    public static final String ACTION_MEDIA_PLAY_PAUSE = "com.gg.migumusic.ACTION_MEDIA_PLAY_PAUSE";
    public static final String ACTION_MEDIA_NEXT = "com.gg.migumusic.ACTION_MEDIA_NEXT";
    public static final String ACTION_MEDIA_PREVIOUS = "com.gg.migumusic.ACTION_MEDIA_PREVIOUS";
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

}
