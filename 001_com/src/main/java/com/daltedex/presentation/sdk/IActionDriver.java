package com.daltedex.presentation.sdk;

/**
 * What a pushed message (toast) can make the host do: download or open an app, open an address,
 * change a setting, record usage. PhoneassistClient calls it when a toast is clicked.
 */
public interface IActionDriver {

    void download(int id, String url, String pkgName, String appName, boolean needInstall);

    boolean launchApp(String pkgName, String intentAction, String data, String flags);

    boolean openUrl(String url, String webTitle, boolean requestToken);

    void autoInstall(String apkPath);

    void close(String toastId);

    void showActionConfirmDialog(String actionId, String confirmText);

    void saveTypeUsage(String category, String id, String metadata);

    void contentUpdated();

    void search(String title);

    boolean sendBroadcast(String pkgName, String intentAction, String data, String flags);

    boolean changeBoolSetting(String key, boolean value, boolean setDefault);

    boolean changeIntSetting(String key, int value, boolean setDefault);

    boolean changeStringSetting(String key, String value, boolean setDefault);

    boolean changeLongSetting(String key, long value, boolean setDefault);

    String getDownloadConfirmMessage();

    String getNonWifiMessage();
}
