/*
 * Wraps PackageManager queries and system intents used to list, describe, install, uninstall and
 * inspect apps. getInstalledApps narrows the installed applications to non-system, launchable
 * packages other than this app, and can order them with one of the three nested comparators.
 * Labels and icons come first from the package's first launcher activity, found by
 * findLauncherActivity, and otherwise from the application entry. Most lookups catch the error for
 * an unknown package and return an empty string, zero or null instead of throwing, so callers must
 * check those values.
 */
package com.teltario.zenlife.appcenter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.teltario.zenlife.app.model.AppInfo2;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import will.utils.StringUtils2;

public class PackageUtils {

    private static final String PACKAGE_SCHEME = "package";

    /**
     * Extra names and component that openAppDetails uses on releases below API 9, where the
     * details-settings action is not available. API 8 uses PKG_EXTRA; older releases use
     * APP_PKG_NAME_EXTRA.
     */
    private static final String APP_PKG_NAME_EXTRA = "com.android.settings.ApplicationPkgName";
    private static final String PKG_EXTRA = "pkg";
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String INSTALLED_APP_DETAILS_CLASS = "com.android.settings.InstalledAppDetails";

    public static ArrayList<ApplicationInfo> getInstalledApps(final Context context) {
        // Passing -1 skips sorting, so apps come back in PackageManager order.
        return getInstalledApps(context, -1);
    }

    /**
     * Sort codes: 1 sorts by label, 2 by APK size with the largest first, 3 by first install time
     * with the newest first. Any other value leaves the list unsorted. A null context gives an
     * empty list.
     */
    public static ArrayList<ApplicationInfo> getInstalledApps(final Context context, final int sort) {
        ArrayList<ApplicationInfo> resultList = new ArrayList<ApplicationInfo>();
        if(context != null) {
            final PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also lists packages that were removed with their data kept.
            final List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            for(final ApplicationInfo app : appList) {
                // Each remaining app costs one launch-intent query through isLaunchable, so the
                // filter runs the cheap flag and self checks first.
                if(((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) && !context.getPackageName().equals(app.packageName) &&
                        isLaunchable(context, app.packageName)) {
                    resultList.add(app);
                }
            }
            if(sort != -1) {
            	switch (sort) {
				case 1:
					Collections.sort(resultList, new LabelComparator(pm));
					break;
				case 2:
					Collections.sort(resultList, new SizeComparator(pm));
					break;
				case 3:
					Collections.sort(resultList, new InstallTimeComparator(pm));
					break;
				default:
					break;
				}
            }
        }
        return resultList;
    }

    /**
     * 判断app是否能启动, 网页应用总是可以启动
     * @param context
     * @param appInfo
     * @return
     */
    public static boolean isAppLaunchable(Context context,AppInfo2 appInfo){
    	// Web entries have no package to resolve and always count as launchable.
    	if(appInfo.isWeb){
    		return true;
    	}
    	return isLaunchable(context,appInfo.packageName);
    }

    /**
     * 判断包名对应的应用是否有启动入口
     * @param context
     * @param pkgId
     * @return
     */
    public static boolean isLaunchable(Context context, String pkgId) {
        // A null context skips the check and reports true. An empty package id reports false.
        // Otherwise the result depends on whether PackageManager supplies a launch intent.
        boolean isLaunchable = true;
        if (null != context) {
            if (StringUtils2.isEmpty(pkgId)) {
                isLaunchable = false;
            } else {
                final PackageManager pm = context.getPackageManager();
                if (null == pm.getLaunchIntentForPackage(pkgId)) {
                    isLaunchable = false;
                }
            }
        }
        return isLaunchable;
    }

    /**
     * 是否是预装的系统应用
     * @param context
     * @param appInfo
     * @return
     */
    public static boolean isSystemApp(final Context context, final ApplicationInfo appInfo) {
        // Tests only FLAG_SYSTEM. Preinstalled apps that were later updated keep this flag and so
        // still count as system apps.
        if((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
            // system app
            return true;
        }else{
            return false;
        }
    }

    /**
     * Prefers the launcher activity's label, then the application label, and returns "" when both
     * are missing.
     */
    private static String resolveAppLabel(PackageManager pm, ApplicationInfo app, String pkgName) {
        String label = getActivityLabel(pm, pkgName);
        if (StringUtils2.isEmpty(label)) {
            CharSequence excp = app.loadLabel(pm);
            if (null == excp) {
                label = "";
            } else {
                label = excp.toString();
            }
        }
        return label;
    }

    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        boolean isInstalled = false;
        if (StringUtils2.isEmpty(packageName)) {
            //packageName is empty.
            return false;
        }
        // If the first lookup fails, a second lookup with GET_ACTIVITIES is tried; only when both
        // fail is the package reported as not installed.
        try {
            pm.getApplicationInfo(packageName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo mPackageInfo = null;
            try {
                mPackageInfo = pm.getPackageInfo(packageName,
                        PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e2) {
                mPackageInfo = null;
            }
            if (mPackageInfo != null) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }

    public static String getAppLabel(PackageManager pm, String pkgName) {
        String label = "";
        ApplicationInfo app = null;
        try {
            // Any exception, including a null or unknown name, leaves app null and yields "".
            app = pm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        }catch(Exception e){}
        if (null == app) {
            return "";
        }
        label = resolveAppLabel(pm, app, pkgName);
        return label;
    }

    public static String getActivityLabel(PackageManager pm, String pkgName) {
        String label = "";
        // A package with no launcher activity yields "" here, which lets resolveAppLabel move on
        // to the application label.
        ActivityInfo aInfo = findLauncherActivity(pm, pkgName);
        if (null == aInfo) {
            label = "";
        } else {
            CharSequence name = aInfo.loadLabel(pm);
            if (null == name) {
                return "";
            }
            label = name.toString();
        }
        return label;
    }

    public static Drawable getAppIcon(PackageManager pm, String pkgName) {
    	// Falls back to the application icon when no launcher activity exists. Returns null if the
    	// package is also unknown, with the exception printed rather than thrown.
    	Drawable icon = getActivityIcon(pm, pkgName);
        if (null == icon) {
            try {
            	icon = pm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES).loadIcon(pm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return icon;
    }

    private static Drawable getActivityIcon(final PackageManager pm,final String pkgName) {
        ActivityInfo aInfo = findLauncherActivity(pm, pkgName);
        if (null == aInfo) {
            return null;
        }
        return aInfo.loadIcon(pm);
    }

    /**
     * Queries MAIN/LAUNCHER activities restricted to the package and returns the first match in
     * the order PackageManager returns them. Returns null for an unknown package or one with no
     * launcher entry.
     */
    private static ActivityInfo findLauncherActivity(final PackageManager pm,final String pkgName) {
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        if (null == pi) {
            return null;
        }
        List<ResolveInfo> apps = null;
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        apps = pm.queryIntentActivities(resolveIntent, PackageManager.GET_INTENT_FILTERS);
        if (null == apps || apps.size() <= 0) {
            return null;
        }
        ResolveInfo ri = apps.get(0);
        ActivityInfo aInfo = ri.activityInfo;
        return aInfo;
    }

    /**
     * Returns "" for an unknown package. The log lines are side output only and do not affect the
     * result.
     */
    public static String getVersionName(PackageManager pm,String pkgName){
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName,0 );
            versionName = packageInfo.versionName;
            Log.d("ZLAppUtils-app", "versionCode:"+packageInfo.versionCode +" installTime:" + new Date(packageInfo.firstInstallTime).toString() );
            if(packageInfo.signatures != null){
                for(int i=0;i<packageInfo.signatures.length;i++){
                    Signature signature = packageInfo.signatures[i];
                    Log.d("ZLAppUtils-app", "signature_"+i+": "+signature);
                }
            }
        }catch(PackageManager.NameNotFoundException ex){

        }
        return versionName;
    }

    /**
     * Returns 0 when the package is not installed.
     */
    public static int getVersionCode(PackageManager pm,String pkgName){
        int versionCode = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName,0 );
            versionCode = packageInfo.versionCode;
        }catch(PackageManager.NameNotFoundException ex){

        }
        return versionCode;
    }

    /**
     * Returns null when the package is not installed; callers must null-check before reading the
     * array.
     */
    public static Signature[] getSignatures(PackageManager pm,String pkgName){
        Signature[] signatures = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        }catch(PackageManager.NameNotFoundException ex){

        }
        return signatures;
    }

    /**
     * Measures only the base APK at sourceDir, not data or cache. A null app gives 0, and
     * File.length also gives 0 when the file is absent.
     */
    public static long getApkSize(final ApplicationInfo app) {
        long size = 0;
        if (null == app) {
            return size;
        }
        File file = new File(app.sourceDir);
        size = file.length();
        return size;
    }

    /**
     * Returns 0 for an empty name or an unknown package. The context must not be null.
     */
    public static long getApkSizeByPackage(final Context context,final String packageName){
    	if(StringUtils2.isEmpty(packageName)){
    		return 0;
    	}
    	long size = 0;
    	try{
	    	ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
	    	if (null != app) {
		        File file = new File(app.sourceDir);
		        size = file.length();
	    	}
    	}catch(PackageManager.NameNotFoundException ex){

    	}
    	return size;
    }

    /**
     * The result returns to the activity's onActivityResult with request code 100, which is how a
     * caller can tell that the uninstall dialog closed.
     */
    public static void uninstallApp(final Activity context,final String packageName) {
        Intent deleteIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        deleteIntent.setType(Intent.ACTION_DELETE);
        deleteIntent.setData(Uri.parse("package:" + packageName));
        context.startActivityForResult(deleteIntent, 100);
    }

    /**
     * Opens the system installer on a file URI. FLAG_ACTIVITY_NEW_TASK allows the call from a
     * non-Activity context such as a service or the application.
     */
    public static void installApk(final Context context, final String filePath) {
        File file = new File(filePath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppDetails(final Context context, final String packageName) {
        final Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // API 9 and above uses the details-settings action with a package URI; older releases
        // address the settings component directly and pass the name as an extra.
        if (apiLevel >= 9) { // above 2.3
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            final Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else { // below 2.3
            final String appPkgName = (apiLevel == 8 ? PKG_EXTRA : APP_PKG_NAME_EXTRA);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(SETTINGS_PACKAGE, INSTALLED_APP_DETAILS_CLASS);
            intent.putExtra(appPkgName, packageName);
        }
        context.startActivity(intent);
    }

    /**
     * Sorts by the locale-aware Collator, so accented and non-Latin labels order as the user
     * expects. When a label is missing, the package name is used instead.
     */
    public static class LabelComparator implements Comparator<Object> {
        private PackageManager packageManager;
        private final Collator collator = Collator.getInstance();

        public LabelComparator(PackageManager pm) {
            this.packageManager = pm;
        }

        public int compare(Object a, Object b) {
            return compareLabel((ApplicationInfo) a, (ApplicationInfo) b);
        }

        public final int compareLabel(ApplicationInfo aa, ApplicationInfo ab) {
            CharSequence sa = packageManager.getApplicationLabel(aa);
            if (sa == null) {
                sa = aa.packageName;
            }
            CharSequence sb = packageManager.getApplicationLabel(ab);
            if (sb == null) {
                sb = ab.packageName;
            }
            return collator.compare(sa.toString(), sb.toString());
        }
    }
    public static class SizeComparator implements Comparator<Object> {
        private PackageManager packageManager;

        public SizeComparator(PackageManager pm) {
            this.packageManager = pm;
        }

        public int compare(Object a, Object b) {
            return compareSize((ApplicationInfo) a, (ApplicationInfo) b);
        }

        /**
         * Sorts in descending order of size: a 5 MB APK against a 3 MB one returns -1, so the
         * larger APK comes first. Any failure returns 0 and treats the two as equal.
         */
        public final int compareSize(ApplicationInfo aa, ApplicationInfo ab) {
            int ret = 0;
            try {
                long sa = getApkSize(aa);
                long sb = getApkSize(ab);
                if (sa > sb) {
                    ret = -1;
                } else if (sa < sb) {
                    ret = 1;
                } else {
                    ret = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }
    public static class InstallTimeComparator implements Comparator<Object> {
        private PackageManager packageManager;

        public InstallTimeComparator(PackageManager pm) {
            this.packageManager = pm;
        }

        public int compare(Object a, Object b) {
            return compareInstallTime((ApplicationInfo) a, (ApplicationInfo) b);
        }

        /**
         * Sorts with the newest install first. If either package lookup fails, it returns 0, so
         * that pair keeps its relative order in the stable Collections.sort.
         */
        public final int compareInstallTime(ApplicationInfo aa, ApplicationInfo ab) {
            int ret = 0;
            try {
                PackageInfo pa = packageManager.getPackageInfo(aa.packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                PackageInfo pb = packageManager.getPackageInfo(ab.packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                if (pa.firstInstallTime > pb.firstInstallTime) {
                    ret = -1;
                } else if (pa.firstInstallTime < pb.firstInstallTime) {
                    ret = 1;
                } else {
                    ret = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

}
