package com.teltario.zenlife.autoupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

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

import stubs.server.ReplacementServer;

/** Self-update: on Wi-Fi, after consent, the update service learns of the newer version the server offers. */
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

    @After
    public void withdrawConsent() {
        ZenlifeTests.withdrawConsent();
    }

    @Test
    public void onWifiTheNewerVersionIsFoundAndKeptForDownload() throws Exception {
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
    }
}
