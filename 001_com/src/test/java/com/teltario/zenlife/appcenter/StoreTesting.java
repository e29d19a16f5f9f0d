package com.teltario.zenlife.appcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import android.support.v4.content.LocalBroadcastManager;

import com.teltario.zenlife.ZenlifeTests;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;

/** What the app-store tests share: consent, Wi-Fi, installed packages and services, settling the network. */
final class StoreTesting {
    private StoreTesting() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The user has accepted data use, the device is on Wi-Fi and has its storage card. The local
     * broadcasts the download service uses are delivered in this test's application.
     */
    static void onlineAndAgreed() throws Exception {
        Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024, 1024, 1024);
        ZenlifeTests.consent(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
    }

    /** A launchable package at the given version. */
    static void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.versionName = "" + versionCode;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = "/dev/null";
        shadowOf(app().getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = packageName;
        ri.activityInfo.name = packageName + ".Main";
        ri.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(launch, ri);
    }

    /** The latest start of the given service since the last call, skipping other services. */
    static Intent startedService(Class<?> service) {
        Intent found = null;
        for (Intent i = shadowOf(app()).getNextStartedService(); i != null; i = shadowOf(app()).getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Lets pending work on the main looper and the network run for a moment. */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
