package com.teltario.zenlife.collect;

import static com.teltario.zenlife.ZenlifeTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.teltario.zenlife.collect.item.DataFormatter;
import com.teltario.zenlife.collect.item.FileLogger;
import com.teltario.zenlife.collect.item.SendDataTimer;
import com.teltario.zenlife.collect.receiver.PackageDataReceiver;
import com.teltario.zenlife.collect.service.SendDataService;

import com.teltario.zenlife.ZenlifeTests;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.server.ReplacementServer;

/** Usage collection: installs are recorded in the usage files, a full file is sent and then dropped. */
@RunWith(RobolectricTestRunner.class)
public class UsageCollectionTest {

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

    private static int files(File dir, String ending) {
        int n = 0;
        for (String name : dir.list()) {
            if (name.endsWith(ending)) n++;
        }
        return n;
    }

    @Test
    public void anInstallIsRecordedAndAFullRecordFileIsSentThenDropped() throws Exception {
        final Application app = ZenlifeTests.freshApp(true);

        new PackageDataReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        await(() -> FileLogger.readErrorCodes(app).size() == 1);
        assertTrue(DataFormatter.decode(FileLogger.readErrorCodes(app).get(0)).startsWith("com.example.maps,1,"));

        // A file that grows past its size is put aside whole; the sender uploads it and drops it.
        final File logs = new File(app.getFilesDir(), "logs");
        for (int i = 0; files(logs, ".full") == 0; i++) {
            FileLogger.writePackageAdd(app, "com.example.app" + i);
        }
        Robolectric.buildService(SendDataService.class).create();
        await(() -> files(logs, ".full") == 0 && files(logs, ".up") == 0);
        assertEquals(1, files(logs, ".dat"));
    }

    @Test
    public void aDeviceWithoutWifiIsNotASendingNetwork() {
        Application app = ZenlifeTests.freshApp(true);
        // A device with no Wi-Fi at all has no Wi-Fi network info: the sender waits for Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(SendDataTimer.isNetAccess(app));
    }
}
