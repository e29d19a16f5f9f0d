package com.teltario.zenlife.autoupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.autoupdate.receiver.AutoUpdateReceiver;
import com.teltario.zenlife.autoupdate.service.AutoUpdateService;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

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

    private static void connect(Application app, int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void onWifiTheNewerVersionIsFoundAndKeptForDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.appContext = app;
        AccountManager.setPermission(app, true);
        ZLController.refreshAgreedPrompt(true);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // On a mobile network nothing starts.
        connect(app, ConnectivityManager.TYPE_MOBILE);
        while (shadowOf(app).getNextStartedService() != null) {
        }
        new AutoUpdateReceiver().onReceive(app, change);
        assertNull(shadowOf(app).getNextStartedService());

        connect(app, ConnectivityManager.TYPE_WIFI);
        new AutoUpdateReceiver().onReceive(app, change);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AutoUpdateService.class.getName(), start.getComponent().getClassName());

        // With nothing pending yet, the service asks the server and keeps what it offers.
        Robolectric.buildService(AutoUpdateService.class, start).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        while (PrivateDataPrefs.getInt(app, AutoUpdateUtil.keyHasNewUrlFlag, 0) != 1) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("appCloud_sc9.0.0", PrivateDataPrefs.getStringOrEmpty(app, AutoUpdateUtil.keyNewApkName));
        assertTrue(PrivateDataPrefs.getStringOrEmpty(app, AutoUpdateUtil.keyNewApkUrl).endsWith("/update/appCloud_sc9.0.0.apk"));
        assertTrue(AutoUpdateUtil.hasPendingUpdate(app));
    }
}
