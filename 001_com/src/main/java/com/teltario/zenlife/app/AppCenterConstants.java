/*
 * Holds shared app-centre constants: the launcher settings authority and key, broadcast action
 * names, size limits, durations in milliseconds, and two package-name lists built once in static
 * initialisers.
 */
package com.teltario.zenlife.app;

import java.util.ArrayList;

public class AppCenterConstants {

    public static final String LAUNCHER_SETTINGS_AUTHORITY = "com.teltario.launcher3.settings";
    public static final String LAUNCHER_LAUNCH_COUNT_KEY = "com.teltario.launcher3.launchcount";

    public static final String FAVOR_APPS_ACTION = "com.teltario.zenlife.action.favor_apps";
    public static final String NATIVE_APPS_LOAD_ACTION = "com.teltario.zenlife.action.native_apps_load";
    public static final String APP_LAUNCH_COUNT_ACTION = "com.teltario.zenlife.app_launchcount_action";
    public static final String APP_COLLECTION_ACTION = "com.teltario.zenlife.app_collection_action";
    public static final String APP_HOME_ACTION = "com.teltario.zenlife.app_home_action";

    // 当程序包被删除时触发
    public static final String PACKAGE_REMOVED_ACTION = "android.intent.action.PACKAGE_REMOVED";
    public static final String PACKAGE_ADDED_ACTION = "android.intent.action.PACKAGE_ADDED";

    public static final int MAX_FAVOR_APPS = 20;
    public static final int MAX_CLASSIFY_ITEMS = 11;
    public static final int LIST_COLUMN_COUNT = 4;
    public static final int PAGE_SIZE = 10;
    /**
     * 60 * 60 * 1000 = 3,600,000 is computed in int arithmetic and fits before widening to long.
     * ONE_DAY_MILLIS then multiplies in long, giving 86,400,000.
     */
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    public static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;

    /**
     * These cache lifetimes are aliases of the plain durations, so changing ONE_DAY_MILLIS or
     * ONE_HOUR_MILLIS changes them too.
     */
    public static final long ONE_DAY_CACHE_MILLIS = ONE_DAY_MILLIS;
    public static final long ONE_HOUR_CACHE_MILLIS = ONE_HOUR_MILLIS;
    public static final long TWO_SECONDS_MILLIS = 1000 * 2;

    /**
     * Four groups of package names in a fixed order: two, one, two and two entries. Only the
     * reference is final; the lists stay mutable and one instance is shared by every reader.
     */
    public static final ArrayList<ArrayList<String>> RECOMMENDED_APP_GROUPS;
    static {
        RECOMMENDED_APP_GROUPS = new ArrayList<ArrayList<String>>();

        ArrayList<String> chatApps = new ArrayList<String>();
        chatApps.add("com.tencent.mm");
        chatApps.add("com.tencent.mobileqq");
        RECOMMENDED_APP_GROUPS.add(chatApps);
        ArrayList<String> weiboApps = new ArrayList<String>();
        weiboApps.add("com.sina.weibo");
        RECOMMENDED_APP_GROUPS.add(weiboApps);
        ArrayList<String> appStoreApps = new ArrayList<String>();
        appStoreApps.add("com.zentezo.mm");
        appStoreApps.add("com.wandoujia.phoenix2");
        RECOMMENDED_APP_GROUPS.add(appStoreApps);
        ArrayList<String> shoppingApps = new ArrayList<String>();
        shoppingApps.add("com.taobao.taobao");
        shoppingApps.add("com.jingdong.app.mall");
        RECOMMENDED_APP_GROUPS.add(shoppingApps);
    }

    /**
     * Filled with four package names by the static block below when the class is first
     * initialised; like the groups above, it is one shared mutable list.
     */
    public static final ArrayList<String> DEFAULT_SYSTEM_APPS = new ArrayList<String>();
    static {
        DEFAULT_SYSTEM_APPS.add("com.teltario.gallery");
        DEFAULT_SYSTEM_APPS.add("com.teltario.music");
        DEFAULT_SYSTEM_APPS.add("com.teltario.calendar");
        DEFAULT_SYSTEM_APPS.add("com.android.settings");
    }
}
