package com.zentezo.mmdistributessdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.zentezo.mmdistributessdk.model.AppDetail;
import com.zentezo.mmdistributessdk.model.AppState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DistributesClientTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** Records what the client reports. */
    static class Recorder implements DistributesListener {
        int channelCode = Integer.MIN_VALUE, totalRows, totalPage, currentPage;
        String channelError;
        ArrayList<AppDetail> details;
        List<AppState> states;
        Integer statusCode;
        String statusMsg;

        @Override
        public void onAppListResult(int code, List<AppState> datas) {
            states = datas;
        }

        @Override
        public void onChannelResult(int code, String error, int totalRows, int totalPage, int currentPage,
                ArrayList<AppDetail> datas) {
            channelCode = code;
            channelError = error;
            this.totalRows = totalRows;
            this.totalPage = totalPage;
            this.currentPage = currentPage;
            details = datas;
        }

        @Override
        public void onStatus(int code, String msg) {
            statusCode = code;
            statusMsg = msg;
        }
    }

    private static void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Lets the loader's thread and the main looper run until done() holds. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void channelPageMarksEachAppInstalledUpgradableOrAbsent() throws Exception {
        install("com.example.store.weather", 12); // same version as the store's
        install("com.example.store.clock", 1);    // store has version 3
        Recorder r = new Recorder();
        DistributesClient client = new DistributesClient(RuntimeEnvironment.getApplication(), r);

        client.requestChannelPage(1, 3, "1001");
        await(() -> r.states != null);

        assertEquals(0, r.channelCode);
        assertEquals(5, r.totalRows);
        assertEquals(2, r.totalPage);
        assertEquals(1, r.currentPage);
        assertEquals(3, r.details.size());
        assertEquals("com.example.store.weather", r.details.get(0).getAppUid());
        assertEquals(3, r.states.size());
        assertEquals(0, r.states.get(0).state);
        assertEquals(1, r.states.get(1).state);
        assertEquals("com.example.store.calendar", r.states.get(2).packageName);
        assertEquals(2, r.states.get(2).state);
    }

    @Test
    public void laterPagesAndUnknownChannels() throws Exception {
        Recorder r = new Recorder();
        DistributesClient client = new DistributesClient(RuntimeEnvironment.getApplication(), r);
        client.requestChannelPage(2, 3, "1001");
        await(() -> r.states != null);
        assertEquals(2, r.details.size());
        assertEquals(2, r.currentPage);
        assertEquals("com.example.store.photos", r.details.get(1).getAppUid());

        Recorder unknown = new Recorder();
        new DistributesClient(RuntimeEnvironment.getApplication(), unknown).requestChannelPage(1, 3, "9999");
        await(() -> unknown.states != null);
        assertEquals(-2, unknown.channelCode);
    }

    @Test
    public void downloadUrlOfAGoodsId() throws Exception {
        Recorder r = new Recorder();
        DistributesClient client = new DistributesClient(RuntimeEnvironment.getApplication(), r);
        client.requestDownloadUrl("300003");
        await(() -> r.statusCode != null);
        assertEquals(0, (int) r.statusCode);
        assertEquals("http://api.appstore.example/dl/300003.apk", r.statusMsg);

        Recorder missing = new Recorder();
        new DistributesClient(RuntimeEnvironment.getApplication(), missing).requestDownloadUrl("1");
        await(() -> missing.statusCode != null);
        assertEquals(-1, (int) missing.statusCode);
    }

    @Test
    public void startupBroadcastReachesStoppedPackages() {
        Application app = RuntimeEnvironment.getApplication();
        new StartupBroadcaster(app).sendStartupBroadcast();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.zentezo.action.STARTUP", sent.getAction());
        assertEquals(Intent.FLAG_INCLUDE_STOPPED_PACKAGES, sent.getFlags());
    }
}
