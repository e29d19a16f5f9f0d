package com.gg.migumusic.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.ActivityOpenVip;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.bean.DownloadBean;
import com.gg.migumusic.bean.Music;
import com.gg.migumusic.service.DownloadService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private MainActivity activity;
    private ListView songs;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void openRanking() {
        activity = MusicHost.start();
        songs = MusicHost.openRanking(activity, 0, 4);
    }

    /** Song row's menu → 下载 → the quality dialog, where the quality row is picked and 下载 pressed. */
    private void download(int position, int qualityRow) {
        songs.getAdapter().getView(position, null, songs).findViewById(R.id.song_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.online_item_download).performClick();
        MusicHost.idle();
        Dialog quality = ShadowDialog.getLatestDialog();
        quality.findViewById(qualityRow).performClick();
        quality.findViewById(R.id.tv_download).performClick();
    }

    @Test
    public void standardQualityIsDownloadedAndListed() {
        download(0, R.id.rl_standard);
        MusicHost.waitFor(() -> MainActivity.downloadPlayList.size() == 1);
        File file = new File(DownloadDir.getDownloadDir(), "春天的远方-陈二-标清.mp3");
        assertEquals(2048 * 2, file.length());
        assertEquals(file.getPath(), MainActivity.downloadPlayList.get(0).getUri());
        assertEquals(1, MainActivity.downloadPlayList.get(0).getIsDownload());

        activity.findViewById(R.id.rl_my_download).performClick();
        MusicHost.idle();
        assertEquals("已下载(1)", ((TextView) activity.findViewById(R.id.tv_downloaded)).getText().toString());
    }

    @Test
    public void eachFinishedDownloadIsScannedIntoTheMediaLibrary() {
        download(0, R.id.rl_standard);
        download(2, R.id.rl_standard);
        MusicHost.waitFor(() -> MainActivity.downloadPlayList.size() == 2);
        String dir = DownloadDir.getDownloadDir() + File.separator;
        assertEquals(new HashSet<String>(Arrays.asList(dir + "春天的远方-陈二-标清.mp3", dir + "春风-林一-标清.mp3")),
                ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void pausedDownloadGoesOnFromWhereItStopped() throws IOException {
        // A download paused after 1000 bytes: its file part and its entry in the service.
        File dir = new File(DownloadDir.getDownloadDir());
        dir.mkdirs();
        FileOutputStream part = new FileOutputStream(new File(dir, "远方-陈二-标清.mp3"));
        part.write(new byte[1000]);
        part.close();
        DownloadBean paused = new DownloadBean();
        paused.setMusic((Music) songs.getAdapter().getItem(1));
        paused.setDownloadid("远方-陈二-标清");
        paused.setType(1);
        paused.setPause(true);
        DownloadService.downloadBeans.put(paused.getDownloadid(), paused);

        activity.findViewById(R.id.rl_my_download).performClick();
        MusicHost.idle();
        View goOn = activity.findViewById(R.id.tv_downloading_go_on);
        shadowOf((ListView) ((View) goOn.getParent().getParent()).findViewById(R.id.listview)).populateItems();
        goOn.performClick();
        MusicHost.waitFor(() -> MainActivity.downloadPlayList.size() == 1);
        assertEquals(4096 * 2, new File(dir, "远方-陈二-标清.mp3").length());
    }

    @Test
    public void highQualityNeedsAMembership() {
        download(0, R.id.rl_high_definition);
        MusicHost.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent vip = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityOpenVip.class.getName(), vip.getComponent().getClassName());
        assertTrue(DownloadService.downloadTasks.isEmpty());
        assertTrue(MainActivity.downloadPlayList.isEmpty());
    }
}
