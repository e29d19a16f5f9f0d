package com.daltedex.noah;

public final class PhoneassistConst {
    private PhoneassistConst() {}

    public static final String ACTION_DELETE_NOTIFICATION = "com.daltedex.sdk.presentation.ACTION_DELETE_NOTIFICATION";
    public static final String ACTION_CLICK_NOTIFICATION = "com.daltedex.sdk.presentation.ACTION_CLICK_NOTIFICATION";
    public static final String ACTION_CLOSE_NOTIFICATION = "com.daltedex.sdk.presentation.ACTION_CLOSE_NOTIFICATION";

    public static final int ACTION_TYPE_WEBPAGE_OPENED = 1;
    public static final int ACTION_TYPE_WEBPAGE_LOADED = 2;

    public static final String DOWNLOAD_PARAM_APPNAME = "appName";
    public static final String DOWNLOAD_PARAM_PKGNAME = "pkgName";
    public static final String DOWNLOAD_PARAM_REQUEST_TOKEN = "requestToken";
    public static final String DOWNLOAD_PARAM_NEED_CONFIRM = "needConfirm";
    public static final String DOWNLOAD_PARAM_NON_WIFI_REMINDER = "nonWifiReminder";
    public static final String DOWNLOAD_PARAM_URL = "url";
    public static final String DOWNLOAD_PARAM_AUTO_INSTALL = "autoInstall";
    public static final String DOWNLOAD_PARAM_AUTO_START = "autoStart";

    public static final String DOWNLOAD_CONFIRM_MESSAGE = "下载可能引起3G/GPRS流量费，是否马上下载？";
    public static final String NO_WIFI_MESSAGE = "当前不是WLA网络，是否继续下载?";

    public static final String EXTRA_STRING_ACTION_CONFIRM_TEXT = "com.daltedex.sdk.presentation.EXTRA_ACTION_CONFIRM_TEXT";
    public static final String EXTRA_PARCELABLE_ACTION_INTENT = "com.daltedex.sdk.presentation.EXTRA_ACTION_INTENT";
    public static final String EXTRA_BOOL_REQUEST_TOKEN = "com.daltedex.sdk.presentation.EXTRA_REQUEST_TOKEN";
    public static final String EXTRA_STRING_URL = "com.daltedex.sdk.presentation.EXTRA_URL";
    public static final String EXTRA_STRING_TITLE = "com.daltedex.sdk.presentation.EXTRA_TITLE";
    public static final String EXTRA_INT_ACTION_TYPE = "com.daltedex.sdk.presentation..EXTRA_ACTION_TYPE";
    public static final String EXTRA_INT_NOTIFICATION_ID = "com.daltedex.sdk.presentation.NOTIFICATION__ID";
    public static final String EXTRA_STRING_PKGNAME = "com.daltedex.sdk.presentation.EXTRA_PKGNAME";
    public static final String EXTRA_INT_CLEAN_ACKNOWLEDGE = "com.daltedex.sdk.presentation.EXTRA_CLEAN_ACKNOWLEDGE";
    public static final String EXTRA_STRING_TOAST_ID = "com.daltedex.sdk.presentation.EXTRA_TOAST_ID";
}
