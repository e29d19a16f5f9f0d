package com.gg.migumusic.util;

/**
 * The network state last reported to PlayService: 0 WLAN, 1 mobile data, 2 no network.
 */
public class NetworkUtils {
    public static int netWorkState = 0;
}
