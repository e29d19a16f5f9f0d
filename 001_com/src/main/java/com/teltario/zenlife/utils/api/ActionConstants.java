/*
 * Shared constants: intent action names, the separator for composite theme ids, type names, and
 * tab ids and flags for the wallpaper and theme lists.
 */
package com.teltario.zenlife.utils.api;

public class ActionConstants {
    //intent
    public static final String ACTION_SET_THEME = "com.teltario.launcher3.action.SET_THEME";
    
    public static final String ACTION_FINISH_ACTIVITY = "com.teltario.zenlife.WT.finishActivity.action";
    
    public static final String SEPARATOR = "@#@";
    
    public static final String TYPE_WALLPAPER = "wallpaper";
    
    public static final String TYPE_THEME = "theme";

    public static final int WALLPAPER_TAB_FLAG = 9;

    //wallpaper
    public static final String WALLPAPER_PREVIEW_KEY = "wallpaper_preview_key";

    /**
     * The String and int forms hold the same tab id and have to be changed together; the theme
     * pair below follows the same rule.
     */
    public static final String WALLPAPER_TAB_ID = "410";
    public static final int WALLPAPER_TAB_ID_INT = 410;
    public static final int WALLPAPER_TAB_ID_ALT = 411;
    public static final String WALLPAPER_TYPE = "wallpaper";
    public static final int WALLPAPER_FLAG_ALT = 9;
    
    //theme
    public static final String THEME_PREVIEW_KEY = "theme_preview_key";
    public static final String THEME_TAB_ID = "420";
    public static final int THEME_TAB_ID_INT = 420;
    public static final int THEME_TAB_ID_ALT = 421;
    public static final String THEME_TYPE = "theme";

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
}
