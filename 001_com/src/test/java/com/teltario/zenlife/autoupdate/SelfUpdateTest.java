package com.teltario.zenlife.autoupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.more.ProductIntroActivity;
import com.teltario.zenlife.autoupdate.receiver.AutoUpdateReceiver;
import com.teltario.zenlife.autoupdate.service.AutoUpdateService;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;

import com.teltario.zenlife.ZenlifeTests;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.server.ReplacementServer;

/**
 * Self-update: on Wi-Fi, after consent, the update service learns of the newer version the server
 * offers; the product page's dialogs download its package and start the installer on it. On mobile
 * data the page's check offers it, and the download follows the data warning, its progress in a
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** The device's storage that the update folder sits in, which this machine lacks. */
    private static final File STORAGE = new File(AutoUpdateUtil.updateDirPath).getParentFile();
    private boolean storageMade;

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
        File[] files = new File(AutoUpdateUtil.updateDirPath).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        new File(AutoUpdateUtil.updateDirPath).delete();
        if (storageMade) {
            STORAGE.delete();
        }
    }

    @Test
    public void onWifiTheNewerVersionIsFoundDownloadedAndInstalled() throws Exception {
        Application app = ZenlifeTests.freshApp(true);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // On a mobile network nothing starts.
        ZenlifeTests.network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        while (shadowOf(app).getNextStartedService() != null) {
        }
        new AutoUpdateReceiver().onReceive(app, change);
        assertNull(shadowOf(app).getNextStartedService());

        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        new AutoUpdateReceiver().onReceive(app, change);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AutoUpdateService.class.getName(), start.getComponent().getClassName());

        // With nothing pending yet, the service asks the server and keeps what it offers.
        Robolectric.buildService(AutoUpdateService.class, start).create().startCommand(0, 1);
        ZenlifeTests.await(() -> PrivateDataPrefs.getInt(app, AutoUpdateUtil.keyHasNewUrlFlag, 0) == 1);
        assertEquals("appCloud_sc9.0.0", PrivateDataPrefs.getStringOrEmpty(app, AutoUpdateUtil.keyNewApkName));
        assertTrue(PrivateDataPrefs.getStringOrEmpty(app, AutoUpdateUtil.keyNewApkUrl).endsWith("/update/appCloud_sc9.0.0.apk"));
        assertTrue(AutoUpdateUtil.hasPendingUpdate(app));

        // The product page offers it: "立即下载" downloads the package the server names.
        storageMade = STORAGE.mkdir();
        Activity page = Robolectric.buildActivity(ProductIntroActivity.class).setup().get();
        page.findViewById(R.id.checkUpgradeBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ADialogOKBtn).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(PrivateDataPrefs.getStringOrEmpty(app, AutoUpdateUtil.keyNewApkUrl), download.getStringExtra(AutoUpdateUtil.keyNewApkUrl));
        Robolectric.buildService(AutoUpdateService.class, download).create().startCommand(0, 2);
        Button upgrade = (Button) page.findViewById(R.id.checkUpgradeBtn);
        ZenlifeTests.await(() -> PrivateDataPrefs.getInt(app, AutoUpdateUtil.keyHasNewApkFlag, 0) == 1
                && page.getString(R.string.au_install).equals(upgrade.getText().toString()));

        // Asked again, the page offers the downloaded package, and its OK starts the installer on it.
        page.findViewById(R.id.checkUpgradeBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ADialogOKBtn).performClick();
        Intent[] install = new Intent[1];
        ZenlifeTests.await(15000, () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(AutoUpdateUtil.updateDirPath + "/appCloud_sc9.0.0.apk", install[0].getData().getPath());
    }

    @Test
    public void onMobileDataTheDownloadAfterTheWarningFetchesThePackageWithItsProgressShown() throws Exception {
        Application app = ZenlifeTests.freshApp(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        storageMade = STORAGE.mkdir();
        Activity page = Robolectric.buildActivity(ProductIntroActivity.class).setup().get();

        // The check finds the newer version; "立即下载" warns of the data it costs, and "继续" downloads it.
        page.findViewById(R.id.checkUpgradeBtn).performClick();
        ZenlifeTests.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ADialogOKBtn).performClick();
        shadowOf(app).clearStartedServices();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(AutoUpdateService.class, download).create().startCommand(0, 1);
        Button upgrade = (Button) page.findViewById(R.id.checkUpgradeBtn);
        ZenlifeTests.await(() -> PrivateDataPrefs.getInt(app, AutoUpdateUtil.keyHasNewApkFlag, 0) == 1
                && page.getString(R.string.au_install).equals(upgrade.getText().toString()));

        // The download's notification, as the status bar shows it.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        View progress = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("已完成", ((TextView) progress.findViewById(R.id.ADialogShowStep)).getText().toString());
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.ADialogProgressBar)).getProgress());
    }
}
