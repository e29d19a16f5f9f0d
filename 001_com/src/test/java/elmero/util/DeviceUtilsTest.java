package elmero.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;

import org.apache.http.HttpHost;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import elmero.util.db.SimpleDbHelper;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static NetworkInfo mobile(String apn) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo(apn);
        return info;
    }

    @Test
    public void networkManagerNamesTheApnAndTheNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(mobile("CMWAP"));

        assertTrue(NetworkManager.isNetworkAvailable(app));
        assertEquals(NetworkManager.NETWORK_TYPE_CMWAP, NetworkManager.getNetworkType(app));
        assertEquals("cmwap", NetworkManager.getApnName(NetworkManager.getActiveNetworkInfo(app)));
        assertEquals("uninet", NetworkManager.getApnName(mobile("uninet")));
        assertTrue(NetworkManager.isChinaMobileCode("46007"));
        assertFalse(NetworkManager.isChinaMobileCode("46001"));
        assertTrue(NetworkManager.isChinaUnicomOperator(app, "46001"));
    }

    @Test
    public void networkStateMonitorRelaysConnectivityChanges() {
        NetworkManager.NetworkStateMonitor monitor = new NetworkManager.NetworkStateMonitor(app);
        final List<NetworkInfo> seen = new ArrayList<NetworkInfo>();
        monitor.addListener(new Handler(Looper.getMainLooper()), new NetworkManager.NetworkStateListener() {
            @Override
            public void onNetworkInfoChanged(NetworkManager.NetworkStateMonitor m, NetworkInfo info) {
                seen.add(info);
            }

            @Override
            public void onDataStateChanged(NetworkManager.NetworkStateMonitor m, int dataState) {
            }
        });
        monitor.register();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        change.putExtra("noConnectivity", true);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));

        assertEquals(NetworkManager.State.NOT_CONNECTED, monitor.getState2());
        assertEquals(1, seen.size());
        monitor.unregister();
    }

    @Test
    public void launchPackageStartsTheLauncherActivityOfThePackage() {
        ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        assertTrue(PackageUtil.launchPackage(app, "com.example.other"));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(PackageUtil.launchPackage(app, "com.example.absent"));
    }

    @Test
    public void storagesStartWithTheDataDirectory() throws Exception {
        StorageManager sm = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("sd", tmp.newFolder("sd"), "SD",
                android.os.Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 60, 50);

        StorageEnumerator.StorageItem[] items = StorageEnumerator.getStorageItems(app);
        assertTrue(items.length > 0);
        assertEquals(StorageEnumerator.TYPE_DATA, items[0].getType());
        assertEquals(Environment.getDataDirectory().getAbsolutePath(), items[0].getPath());
        assertEquals(50L * ShadowStatFs.BLOCK_SIZE, items[0].getAvailable());
        assertNotNull(StoragePaths.getInstance().getCachePath());
    }

    @Test
    public void sharedLibsAreCopiedOnlyFromTheArmeabiFolder() throws Exception {
        File apk = tmp.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[]{"lib/armeabi/libfoo.so", "lib/armeabi-v7a/libbar.so", "lib/armeabi/notes.txt"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes("UTF-8"));
                zip.closeEntry();
            }
        }
        File dataDir = tmp.newFolder("data");
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.applicationInfo.sourceDir = apk.getAbsolutePath();
        own.applicationInfo.dataDir = dataDir.getAbsolutePath();

        PackageSharedLibsCache.cachePackageSharedLibs(app, false);

        File libDir = new File(dataDir, "app_lib");
        assertArrayEquals(new String[]{"libfoo.so"}, libDir.list());
        byte[] copied = new byte[(int) new File(libDir, "libfoo.so").length()];
        try (FileInputStream in = new FileInputStream(new File(libDir, "libfoo.so"))) {
            assertEquals(copied.length, in.read(copied));
        }
        assertEquals("lib/armeabi/libfoo.so", new String(copied, "UTF-8"));
    }

    @Test
    public void kitKatProxyFixSetsTheJvmProxyAndHtcFlagIsWritten() {
        try {
            BugfixUtil.KitKatFix.fixWebViewProxyBug(app, new HttpHost("proxy.test", 8080));
            assertEquals("proxy.test", System.getProperty("http.proxyHost"));
            assertEquals("8080", System.getProperty("https.proxyPort"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }

        Object queue = new Object() {
            @SuppressWarnings("unused")
            Boolean flag_proxy_configured;
        };
        assertFalse(BugfixUtil.HtcFix.isProxyConfigured(queue));
        BugfixUtil.HtcFix.fixWebViewProxyBug(app, queue);
        assertTrue(BugfixUtil.HtcFix.isProxyConfigured(queue));
    }

    @Test
    public void dbHelperCreatesWithItsStatementsAndHandsUpgradesToTheListener() {
        SimpleDbHelper v1 = new SimpleDbHelper(app, "mm.db", 1, new String[]{"CREATE TABLE t (a TEXT)"}, null);
        v1.getWritableDatabase().execSQL("INSERT INTO t VALUES ('x')");
        v1.close();

        final int[] upgrade = new int[2];
        SimpleDbHelper v2 = new SimpleDbHelper(app, "mm.db", 2, null, new SimpleDbHelper.UpgradeListener() {
            @Override
            public void onUpgrade2(SQLiteDatabase db, int oldVersion, int newVersion) {
                upgrade[0] = oldVersion;
                upgrade[1] = newVersion;
            }

            @Override
            public void onDowngrade2(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        SQLiteDatabase db = v2.getWritableDatabase();
        assertArrayEquals(new int[]{1, 2}, upgrade);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "t"));
        v2.close();
        assertTrue(v2.deleteDatabase());
    }
}
