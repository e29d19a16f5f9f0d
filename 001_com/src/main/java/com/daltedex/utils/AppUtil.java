/*
 * Static helpers built on PackageManager and intents: they install, open and uninstall apps, and
 * check install state, the system flag and whether this app is in the foreground. They also read
 * package name and version code from installed packages or APK files, and read this app's manifest
 * meta-data. Every method uses Venus.getContext(). Most return false or null up front when the
 * context or the argument is missing. Launches go through IntentUtil.startIntent.
 */
package com.daltedex.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

public final class AppUtil {

    private final static String TAG = "AppUtil";

    private AppUtil() {}

    /**
     * Returns false before building any launch when the path is empty, does not end in ".apk", or
     * is not an existing non-empty regular file.
     */
    public static boolean installApp(String path) {
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return false;
        }

        if(TextUtils.isEmpty(path)){
            Log.e(TAG, "apkPath null");
            return false;
        }

        if (!path.endsWith(".apk")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (!file.exists() || !file.isFile() || file.length() <= 0)
            return false;
        // A file Uri with the package-archive MIME type asks the system installer to handle the
        // APK.
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        return IntentUtil.startIntent(Venus.getContext(), intent);
    }

    public static boolean openAppByPackageName(String packageName, String activityName) {
        boolean result = false;
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return false;
        }

        // When an activity name is given, an explicit component intent is used; packageName is not
        // checked for emptiness in this branch.
        if(!TextUtils.isEmpty(activityName)){
            Intent intent = new Intent();
            intent.setClassName(packageName, activityName);
            result = IntentUtil.startIntent(Venus.getContext(), intent);
        }
        else {
            if(TextUtils.isEmpty(packageName)){
                Log.e(TAG, "packageName null");
                return false;
            }

            PackageManager packManager = Venus.getContext().getPackageManager();
            // getLaunchIntentForPackage returns null for a package without a launcher activity,
            // and that value is passed to startIntent as is.
            Intent launchIntent = packManager.getLaunchIntentForPackage(packageName);
            result = IntentUtil.startIntent(Venus.getContext(), launchIntent);
        }

        return result;
    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package.
     * An empty task list gives false.
     */
    public static boolean isAppBackground(){
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return false;
        }

        ActivityManager am = (ActivityManager) Venus.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if(!tasks.isEmpty()){
            ComponentName topActivity = tasks.get(0).topActivity;
            if(!topActivity.getPackageName().equals(Venus.getContext().getPackageName())){
                return true;
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName){
        boolean result = false;
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return false;
        }

        if(TextUtils.isEmpty(packageName)){
            Log.e(TAG, "packageName null");
            return false;
        }

        try {
            PackageManager pm = Venus.getContext().getPackageManager();
            // Used only as an existence check; NameNotFoundException leaves result false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Value holder whose fields are filled only by the two getAppInfo methods.
     */
    public static class AppInfo {
        private String packagName;
        private int versionCode;

        public String getPackagName() {
            return packagName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

    public static AppInfo getAppInfoByPath(String apkPath){
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return null;
        }

        if(TextUtils.isEmpty(apkPath)){
            Log.e(TAG, "apkPath null");
            return null;
        }

        PackageManager pm = Venus.getContext().getPackageManager();
        // Parses an APK file that need not be installed; an unparsable file gives null.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if(packageInfo != null){
            AppInfo appInfo = new AppInfo();
            appInfo.packagName = packageInfo.packageName;
            appInfo.versionCode = packageInfo.versionCode;
            return appInfo;
        }
        return null;
    }

    public static AppInfo getAppInfoByName(String packageName){
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return null;
        }

        if(TextUtils.isEmpty(packageName)){
            Log.e(TAG, "packageName null");
            return null;
        }

        try {
            PackageManager pm = Venus.getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if(packageInfo != null){
                AppInfo appInfo = new AppInfo();
                appInfo.packagName = packageInfo.packageName;
                appInfo.versionCode = packageInfo.versionCode;
                return appInfo;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    //return true if the app is Sys app, or false if it is a third party app
    public static boolean isSysApp(String packageName){
        boolean result = false;
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return result;
        }

        if(TextUtils.isEmpty(packageName)){
            Log.e(TAG, "packageName null");
            return result;
        }

        try {
            PackageManager pm = Venus.getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if(packageInfo != null){
                // The app counts as a system app when the FLAG_SYSTEM bit is set; an unknown
                // package gives false.
                if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;

    }

    public static boolean uninstallApp(String packageName){
        boolean result = false;
        if(Venus.getContext() == null){
            Log.e(TAG, "context null");
            return result;
        }

        if(TextUtils.isEmpty(packageName)){
            Log.e(TAG, "packageName null");
            return result;
        }

        // ACTION_DELETE with a "package:" Uri asks the system to uninstall. The result only says
        // whether startIntent succeeded, not whether the app was removed.
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        return IntentUtil.startIntent(Venus.getContext(), intent);
    }

    /**
     * Reads this app's own manifest meta-data. It returns null when the key is absent, when there
     * is no meta-data bundle, or when the lookup fails. There is no context check here, so a null
     * context throws NullPointerException.
     */
    public static String getMetaData(String key){
        try {
            PackageManager packageManager = Venus.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(Venus.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (null != applicationInfo) {
                if (null != applicationInfo.metaData) {
                    return applicationInfo.metaData.getString(key);
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
