/*
 * Holds the string keys that name each guide and the intent extra key that carries one of them
 * between the launcher, GuideActivity and its result. The same guide keys are looked up in
 * guideOrder and, through GuideManager, used as SharedPreferences keys.
 */
package com.teltario.launcher3.guide;

public class GuideConstants {
    public static final String GUIDE_MORE = "asus.more";
    public static final String GUIDE_CLOUD = "asus.clound";
    public static final String GUIDE_SERVICE_CARD = "asus.servicecard";
    public static final String GUIDE_SUBSCRIPTION = "asus.subscription";
    public static final String GUIDE_USER_CENTER = "asus.usercenter";
    public static final String GUIDE_SMS_PLUS = "asus.smsplus";
    public static final String GUIDE_MONEY_PLUS = "asus.moneyplus";
    public static final String GUIDE_APP_STORE = "asus.appstore";
    /**
     * A full class name, unlike the short keys above, so it matches a component's class name
     * directly.
     */
    public static final String GUIDE_TUTORIAL = "com.teltario.zenlife.activity.tutorial.ZLNewTutorialActivity";

    /**
     * Used for the request extra and for the result extra alike.
     */
    public static final String EXTRA_GUIDE_CLS_NAME = "guide_clsName_key";
}
