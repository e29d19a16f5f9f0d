/*
 * Builds a cache key from a numeric type: 0 gives WTOnline_wallpaper, 1 gives WTOnline_theme, and
 * any other value gives the bare prefix WTOnline.
 */
package com.teltario.zenlife.utils.api;

public class CacheKeys {
    private static final String PREFIX = "WTOnline";

    public static String getCacheKey(int type) {
        String result = "";
        switch (type) {
        case 0:
            result = "_wallpaper";
            break;
        case 1:
            result = "_theme";
            break;
        default:
            break;
        }
        
        return PREFIX + result;
    }
}
