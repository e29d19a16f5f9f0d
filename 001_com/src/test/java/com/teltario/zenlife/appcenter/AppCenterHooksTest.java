package com.teltario.zenlife.appcenter;

import static com.teltario.zenlife.appcenter.StoreTesting.app;
import static com.teltario.zenlife.ZenlifeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltario.zenlife.app.ZLAppCenterApplication;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.receiver.DownloadThirdPartyReceiver;
import com.teltario.zenlife.appcenter.service.DownloadThirdPartyService;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.LauncherUtils;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.ReplacementServer;
import will.common.download.models.DownloadInfo;
import will.common.download.services.DownloadService;

/** What other apps and the launcher ask of the app store: downloads by broadcast, installs by list, folder apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZLAppCenterApplication.class)
public class AppCenterHooksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void online() throws Exception {
        StoreTesting.onlineAndAgreed();
    }

    @Test
    public void downloadBroadcastsQueueTheAppAndReportItsDownload() throws Exception {
        String url = ReplacementServer.start().base() + "/primary.example/zenlife_origin/files/com.example.chess.apk";
        app().sendBroadcast(new Intent("com.teltario.action.app_download_start").putExtra("app",
                "{\"packageName\":\"com.example.chess\",\"title\":\"象棋大师\",\"versionCode\":9,\"downloadUrl\":\"" + url + "\"}"));
        StoreTesting.settle();
        Intent queued = StoreTesting.startedService(DownloadService.class);
        assertNotNull(queued);
        DownloadInfo info = (DownloadInfo) queued.getSerializableExtra("downloadInfo");
        assertEquals(url, info.downloadUrl);
        assertEquals(AppInfoUtils.createFileId("com.example.chess", "9"), info.fileId);

        Robolectric.buildService(DownloadService.class, queued).create().startCommand(0, 1);
        app().sendBroadcast(new Intent("com.teltario.action.get_app_download")
                .putExtra("packageName", "com.example.chess").putExtra("versionCode", 9));
        final Intent[] answer = new Intent[1];
        assertTrue(waitFor(6000, () -> {
            for (Intent i : shadowOf(app()).getBroadcastIntents()) {
                if ("com.teltario.action.app_download_response".equals(i.getAction())) answer[0] = i;
            }
            return answer[0] != null;
        }));
        String reported = answer[0].getStringExtra("download");
        assertTrue(reported.contains(info.fileId));
        // the reply leaves out the download address
        assertTrue(!reported.contains(url));
    }

    @Test
    public void aDownloadAskedForAfterStopAllStillRuns() throws Exception {
        String url = ReplacementServer.start().base() + "/primary.example/zenlife_origin/files/com.example.notes.apk";
        app().sendBroadcast(new Intent("com.teltario.action.app_download_start").putExtra("app",
                "{\"packageName\":\"com.example.notes\",\"title\":\"随手记\",\"versionCode\":12,\"downloadUrl\":\"" + url + "\"}"));
        StoreTesting.settle();
        Intent queued = StoreTesting.startedService(DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        service.onStart(new Intent().putExtra("type", 7), 1);
        service.onStart(queued, 2);
        assertTrue(waitFor(6000, () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }));
    }

    @Test
    public void thirdPartyListDownloadsOnlyTheMissingApps() throws Exception {
        StoreTesting.install("com.example.weather", 30);
        app().sendBroadcast(new Intent().setClass(app(), DownloadThirdPartyReceiver.class)
                .putStringArrayListExtra("install_apps", new ArrayList<String>(Arrays.asList("com.example.weather", "com.example.notes"))));
        StoreTesting.settle();
        Intent start = StoreTesting.startedService(DownloadThirdPartyService.class);
        assertNotNull(start);
        Robolectric.buildService(DownloadThirdPartyService.class, start).create().get().onStartCommand(start, 0, 1);

        final ArrayList<DownloadInfo> queued = new ArrayList<DownloadInfo>();
        assertTrue(waitFor(6000, () -> {
            Intent i = StoreTesting.startedService(DownloadService.class);
            if (i != null) queued.add((DownloadInfo) i.getSerializableExtra("downloadInfo"));
            return queued.size() > 0;
        }));
        StoreTesting.settle();
        assertNull(StoreTesting.startedService(DownloadService.class));
        assertEquals(1, queued.size());
        assertEquals("com.example.notes", AppInfoUtils.parsePackageName(queued.get(0).fileId));
    }

    @Test
    public void launcherFolderAppsComeFromTheServerThenFromTheCache() throws Exception {
        final String[] loaded = new String[2];
        LauncherUtils.getRecommendApps("tool", (error, apps) -> {
            loaded[0] = error;
            loaded[1] = apps;
        });
        assertTrue(waitFor(6000, () -> loaded[1] != null));
        assertEquals("", loaded[0]);
        JSONArray groups = new JSONArray(loaded[1]);
        // cloud apps first, then the installable ones
        assertEquals("web", groups.getJSONObject(0).getString("key"));
        assertEquals(1, groups.getJSONObject(0).getJSONArray("apps").length());
        assertEquals("maxUse", groups.getJSONObject(1).getString("key"));
        assertEquals(2, groups.getJSONObject(1).getJSONArray("apps").length());

        // the store's detail screen finds a folder app in the stored folder
        ZlAppInfo notes = AppInfoUtils.getFolderApp("tool", "com.example.notes");
        assertEquals("随手记", notes.getTitle());

        final String[] again = new String[1];
        LauncherUtils.getRecommendApps("tool", (error, apps) -> again[0] = apps);
        assertEquals(loaded[1], again[0]);
    }
}
