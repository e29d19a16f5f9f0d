package will.common.download.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import will.common.download.models.DownloadInfo;

/** Downloads are kept in the database: a paused one is found again with its progress, a finished one moves to the finished list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseTest {

    @Before
    public void setUp() {
        DownloadDatabase.init(RuntimeEnvironment.getApplication());
    }

    private static DownloadInfo download(String type, String fileName) {
        DownloadInfo info = new DownloadInfo();
        info.type = type;
        info.fileId = fileName + "-id";
        info.title = "title " + fileName;
        info.downloadUrl = "http://content.example/files/" + fileName;
        info.fileName = fileName;
        info.downloadDir = type;
        info.status = 1;
        return info;
    }

    @Test
    public void downloadsAreKeptWithTheirProgress() {
        DownloadInfo song = download("music", "song.mp3");
        DownloadDatabase.insertDownload(song);
        song.setDownloadSize(4096);
        song.setTotalSize(10240);
        song.setDownloadPercent(40);
        DownloadDatabase.updateDownload(song, 3, "paused");

        ArrayList<DownloadInfo> pending = DownloadDatabase.getDownloads(false);
        assertEquals(1, pending.size());
        DownloadInfo back = pending.get(0);
        assertEquals(song._id, back._id);
        assertEquals(4096, back.downloadSize);
        assertEquals(10240, back.totalSize);
        assertEquals(40, back.downloadPercent);
        assertEquals("paused", back.error);

        DownloadDatabase.updateStatus(song._id, 2, null);
        assertTrue(DownloadDatabase.getDownloads(false).isEmpty());
        assertEquals("song.mp3", DownloadDatabase.getDownloads(true).get(0).fileName);
        assertEquals("paused", DownloadDatabase.getDownloads(true).get(0).error);
        DownloadDatabase.deleteDownload(song._id);

        // A second row with the same file name replaces the first; finished apps stay out of the
        // finished list and are found by their file id.
        DownloadInfo first = download("app", "game.apk");
        DownloadDatabase.insertDownload(first);
        DownloadInfo again = download("app", "game.apk");
        again.status = 2;
        again.appPackageName = "com.example.game";
        DownloadDatabase.insertDownload(again);

        assertTrue(DownloadDatabase.getDownloads(false).isEmpty());
        assertTrue(DownloadDatabase.getDownloads(true).isEmpty());
        assertEquals(1, DownloadDatabase.getAppDownloads().size());
        assertEquals("com.example.game", DownloadDatabase.getAppDownloads().get(0).appPackageName);
        DownloadInfo app = DownloadDatabase.getAppDownload("game.apk-id");
        assertNotNull(app);
        assertEquals(2, app.status);

        DownloadDatabase.deleteDownload(app._id);
        assertNull(DownloadDatabase.getAppDownload("game.apk-id"));
    }
}
