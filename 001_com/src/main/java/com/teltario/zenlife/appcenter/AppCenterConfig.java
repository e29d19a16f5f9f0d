package com.teltario.zenlife.appcenter;

import java.util.HashMap;

/**
 * The app center's settings from the server and the times of its last fetches (ms), kept for the
 * life of the process.
 */
public class AppCenterConfig {

    public static final String GAME_DIVISION_KEY = "gameDivision";

    public static long lastFetchTime = 0L;
    public static long lastHotBannerFetch = 0L;
    public static long lastRecommendType1Fetch = 0L;
    public static long lastRecommendType2Fetch = 0L;
    public static long lastRecommendType0Fetch = 0L;
    public static long lastFetchU = 0L;
    public static long lastFetchV = 0L;
    public static long lastAppConfigFetch = 0L;
    public static long lastAppCategoryFetch = 0L;
    public static long lastGameCategoryFetch = 0L;

    /**
     * Name to value of the server's app configurations.
     */
    public static HashMap<String, String> gameDivisionMap = new HashMap<String, String>();

    /**
     * "1" lists game categories from the download site, "0" from the store; "0" until the server
     * says otherwise.
     */
    public static String getGameDivision() {
        String division = gameDivisionMap == null ? null : gameDivisionMap.get(GAME_DIVISION_KEY);
        return division == null ? "0" : division;
    }
}
