/*
 * Static helpers that take the user from the app centre to its screens, to a web page, or to an
 * installed app. openApp chooses between the browser and a package launch by whether the item has
 * a URL. A launch through launchPackage is counted in the app-centre database just before the
 * activity starts.
 */
package com.teltario.zenlife.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.app.activity.ZLAppCenterAppsActivity;
import com.teltario.zenlife.app.activity.ZLAppCenterClassifyActivity;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.model.AppInfo2;

import will.utils.StringUtils2;

public class AppCenterNavigator {

    public static String launcherPackage = "com.teltario.launcher3";

    /**
     * 打开分类列表
     * 
     * @param context
     */
    public static void openClassify(Context context) {
        Intent intent = new Intent(context, ZLAppCenterClassifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开应用：有网址时跳转浏览器，否则启动本地应用
     * 
     * @param context
     */
    public static void openApp(Context context, AppInfo2 app) {
        String url = app.url;
        // A non-empty url wins even when packageName is also set.
        if (!StringUtils2.isEmpty(url)) {
            openUrl(context, url);
        } else {
            String pkgId = app.packageName;
            launchPackage(context, pkgId);
        }
    }

    /**
     * 打开应用页面
     * 
     * @param context
     */
    public static void openApps(Context context) {
        Intent intent = new Intent(context, ZLAppCenterAppsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动App
     * 
     * @param context
     * @param pkgId
     */
    public static void launchPackage(Context context, String pkgId) {
        // Empty ids and packages without a launch intent are ignored with no feedback. The launch
        // count rises only when a launch intent exists, right before startActivity.
        if (!StringUtils2.isEmpty(pkgId)) {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgId);
            if (intent != null) {
                AppCenterDb.increaseLaunchCount(pkgId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 跳转到浏览器的指定openUrl
     * 
     * @param context
     * @param url
     */
    public static void openUrl(Context context, String url) {
        ZLActivityManager.openBrowser(context, url);
    }

}
