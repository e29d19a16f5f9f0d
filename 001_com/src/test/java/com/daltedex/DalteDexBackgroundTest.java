package com.daltedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.daltedex.net.android.DownloadApk;
import com.daltedex.noah.PackageActionReceiver;
import com.daltedex.noah.PhoneassistConst;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.PrefReceiver;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.ReplacementServer;

/** What the SDK does by itself: its timer's jobs, pushed messages, usage upload, settings from the main app. */
@RunWith(RobolectricTestRunner.class)
public class DalteDexBackgroundTest {

    private Context ctx;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        ctx = SdkSession.start();
    }

    @After
    public void tearDown() {
        SdkSession.stop();
    }

    /**
     * On Wi-Fi, the repeating alarm runs the observers: the SMS model, the attribute data and the
     * pages are brought up to date; the model works at once, the pages on the next launch, the
     * attribute data from the SDK's next start.
     */
    @Test
    public void timerRunsTheUpdaters() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        alarm.operation.send();
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return PrefUtil.getKeyInt("phone_attr_version_code") == 5210 && PrefUtil.getKeyInt("sms_model_version_code") == 5208
                        && PrefUtil.getKeyBoolean("NEED_REPLACE_WEBPAGE") && SmsManager.isYpLoadFinish();
            }
        });

        assertEquals(3, DalteDexPhoneService.getInstance().parseSMS("贷款秒批，回复1办理", "10659000", "").getMode());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DalteDexPhoneService.getInstance().launchYellowPageCategory(host, "movie");
        assertEquals("http://search.oem.vendor.example/page/movie.html",
                shadowOf(host).getNextStartedActivity().getStringExtra("EXTRA_URL_STRING"));

        assertEquals("", DalteDexPhoneService.getInstance().getPhoneAttribute("13777771234"));
        SdkSession.stop();
        SdkSession.start();
        assertEquals("广州 移动", DalteDexPhoneService.getInstance().getPhoneAttribute("13777771234"));
    }

    /**
     * Pushed messages become notifications; a click runs the message's action: open an address, fetch and install an
     * APK. The app's toast closes once the app is installed, and the download and the install are reported.
     */
    @Test
    public void pushedMessagesRunTheirActions() throws Exception {
        NotificationManager nm = showStatusbarToasts();
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());

        Notification offer = shadowOf(nm).getNotification(null, "t1".hashCode());
        assertEquals("话费充值优惠", shadowOf(offer).getContentTitle().toString());
        offer.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent page = app.getNextStartedActivity();
        assertEquals(TouchLifePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://search.oem.vendor.example/page/recharge.html", page.getStringExtra("EXTRA_URL_STRING"));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        shadowOf(nm).getNotification(null, "t2".hashCode()).contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        ctx.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = app.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("download.apk"));

        // Robolectric gives manifest receivers their actions only, so a broadcast with package data reaches none.
        new PackageActionReceiver().onReceive(ctx, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app")));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        UsageUtil.send();
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                String sent = records();
                return sent.contains("\"action\":\"downloaded\"") && sent.contains("\"action\":\"installed\"");
            }
        });
    }

    /**
     * A dummy toast shows nothing and runs its action when the SDK is asked to; a shortcut toast becomes a desktop
     * shortcut to its address, which goes when the toast closes.
     */
    @Test
    public void dummyAndShortcutToasts() throws Exception {
        NotificationManager nm = showStatusbarToasts();
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        ctx.sendBroadcast(new Intent("com.daltedex.presentation.action.CHECK_DUMMY_TOAST"));
        ctx.sendBroadcast(new Intent("com.daltedex.presentation.action.CHECK_DESKTOP_SHORTCUT_TOAST"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, sent(app, "com.example.app.action.REFRESH").size());
        Intent shortcut = sent(app, "com.android.launcher.action.INSTALL_SHORTCUT").get(0);
        assertEquals("快递查询", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("http://search.oem.vendor.example/page/express.html", target.getStringExtra("EXTRA_URL_STRING"));

        ctx.sendBroadcast(new Intent("com.daltedex.presentation.action.CHECK_DUMMY_TOAST"));
        ctx.sendBroadcast(new Intent(PhoneassistConst.ACTION_CLICK_NOTIFICATION).putExtra(PhoneassistConst.EXTRA_STRING_TOAST_ID, "t4"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, sent(app, "com.example.app.action.REFRESH").size());
        assertEquals("快递查询", sent(app, "com.android.launcher.action.UNINSTALL_SHORTCUT").get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    /** The SDK is asked for its status-bar toasts: the two of them become notifications. */
    private NotificationManager showStatusbarToasts() throws InterruptedException {
        final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        ctx.sendBroadcast(new Intent("com.daltedex.presentation.action.CHECK_STATUS_TOAST"));
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return shadowOf(nm).getAllNotifications().size() == 2;
            }
        });
        return nm;
    }

    private static java.util.List<Intent> sent(ShadowApplication app, String action) {
        java.util.List<Intent> sent = new java.util.ArrayList<Intent>();
        for (Intent i : app.getBroadcastIntents()) {
            if (action.equals(i.getAction())) sent.add(i);
        }
        return sent;
    }

    /** Two APK downloads without a file name, run at once, each keep their own file. */
    @Test
    public void apkDownloadsKeepTheirOwnFiles() throws Exception {
        final java.util.List<String> paths = new java.util.ArrayList<String>();
        DownloadApk.DownloadProgressListener listener = new DownloadApk.DownloadProgressListener() {
            public void onStart() {
            }

            public void onFinished(String filePath, NotificationManager manager, int notificationId) {
                paths.add(filePath);
            }
        };
        new DownloadApk(ctx, "http://primary.example/zenlife_origin/files/com.example.chess.apk", false, false, listener).startDownload();
        new DownloadApk(ctx, "http://primary.example/zenlife_origin/files/com.example.notes.apk", false, false, listener).startDownload();
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return paths.size() == 2;
            }
        });
        assertFalse(paths.get(0).equals(paths.get(1)));
        assertTrue(new java.io.File(paths.get(0)).exists() && new java.io.File(paths.get(1)).exists());
    }

    /** A download of an APK that the server does not have fails without bringing the app down. */
    @Test
    public void missingApkDownloadFails() throws Exception {
        new DownloadApk(ctx, "http://primary.example/zenlife_origin/files/com.example.none.apk", false, false, null).startDownload();
        final int[] rounds = {0};
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return ++rounds[0] == 50;
            }
        });
    }

    /** A download that failed while the server could not be reached can be made again once it can. */
    @Test
    public void aFailedApkDownloadCanBeMadeAgain() throws Exception {
        final String url = "http://primary.example/zenlife_origin/files/com.example.weather.apk";
        ReplacementServer.stop();
        new DownloadApk(ctx, url, false, false, null).startDownload();
        final int[] rounds = {0};
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return ++rounds[0] == 50;
            }
        });
        ReplacementServer.start();
        final java.util.List<String> paths = new java.util.ArrayList<String>();
        new DownloadApk(ctx, url, false, false, new DownloadApk.DownloadProgressListener() {
            public void onStart() {
            }

            public void onFinished(String filePath, NotificationManager manager, int notificationId) {
                paths.add(filePath);
            }
        }).startDownload();
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return paths.size() == 1;
            }
        });
        assertTrue(new java.io.File(paths.get(0)).exists());
    }

    /** Usage records go to the usage server when sent. */
    @Test
    public void usageIsUploaded() throws Exception {
        DalteDexPhoneService.getInstance().trackUserBehavior("{\"page\":\"recharge\"}", 2);
        UsageUtil.send();
        SdkSession.await(new SdkSession.Condition() {
            public boolean met() {
                return records().contains("\"page\":\"recharge\"");
            }
        });
    }

    /** The main app of the SDK sets settings by broadcast; the same broadcast from this app is ignored. */
    @Test
    public void settingsFromTheMainApp() {
        Intent set = new Intent(PrefReceiver.ACTION_SETKEY).putExtra(PrefReceiver.EXTRA_KEY, "ENABLE_CREATE_SHORTCUT")
                .putExtra(PrefReceiver.EXTRA_TYPE, "boolean").putExtra(PrefReceiver.EXTRA_VALUE, false);
        ctx.sendBroadcast(new Intent(set).putExtra(PrefReceiver.EXTRA_PACKAGE_NAME, ctx.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(PrefUtil.getKeyBoolean("ENABLE_CREATE_SHORTCUT"));

        ctx.sendBroadcast(new Intent(set).putExtra(PrefReceiver.EXTRA_PACKAGE_NAME, PrefReceiver.MAIN_APK_PACKAGE_NAME));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(PrefUtil.getKeyBoolean("ENABLE_CREATE_SHORTCUT"));
    }

    private static String records() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ReplacementServer.start().base()
                    + "/ws2.stats.example/statistic/usage/records").openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
