/*
 * Describes an installed app by its label, package name, package metadata, a launch Intent and an
 * icon. The icon can be set directly, or it is loaded from the stored ApplicationInfo or
 * ActivityInfo the first time getAppIcon(Context) runs, and then kept. The launch Intent exists
 * only after setIntent has been called; before that getIntent returns null.
 */
package com.teltario.zenlife.models;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltario.launcher3.BitmapUtils;

public class AppInfo {
    private String appLabel; // 应用程序标签
    private BitmapDrawable appIcon; // 应用程序图标
    private String pkgName; // 应用程序所对应的包名
    private ApplicationInfo applicationInfo;
    private PackageInfo pkgInfo;
    private ActivityInfo activityInfo;
    private Intent intent;
    public AppInfo() {

    };

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appName) {
        this.appLabel = appName;
    }

    public BitmapDrawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(BitmapDrawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public PackageInfo getPkgInfo() {
        return pkgInfo;
    }

    public void setPkgInfo(PackageInfo pkgInfo) {
        this.pkgInfo = pkgInfo;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * Loads the icon once and caches it. ApplicationInfo wins over ActivityInfo when both are set.
     * When neither is set it returns null and tries again on the next call. The no-argument
     * getAppIcon never loads anything; it only returns what is cached.
     */
    public BitmapDrawable getAppIcon(Context context) {
        if (appIcon == null) {
            PackageManager packageManager = context.getPackageManager();
            if (applicationInfo != null) {
                this.appIcon = toBitmapDrawable(context, applicationInfo.loadIcon(packageManager));
            }else if(activityInfo != null){
                this.appIcon = toBitmapDrawable(context, activityInfo.loadIcon(packageManager));
            }
        }
        return appIcon;
    }

    /**
     * A BitmapDrawable is returned as it is. Any other drawable is rendered to a bitmap by
     * BitmapUtils.drawableToBitmap and wrapped with the context's resources.
     */
    private static BitmapDrawable toBitmapDrawable(Context context, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        return new BitmapDrawable(context.getResources(), BitmapUtils.drawableToBitmap(drawable));
    }


    /**
     * Builds a new explicit launcher Intent on every call and replaces any earlier one. setFlags
     * overwrites rather than adds, so NEW_TASK and RESET_TASK_IF_NEEDED are the only flags.
     * NEW_TASK is what lets the Intent start from a non-Activity context.
     */
    public void setIntent(String pkgName, String className){
        ComponentName component = new ComponentName(pkgName, className);
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(component);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public Intent getIntent(){
        return intent;
    }
}
