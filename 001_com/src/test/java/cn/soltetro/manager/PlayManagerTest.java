package cn.soltetro.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.utils.DownloadMp3Thread;
import cn.soltetro.utils.PlayEngineData;
import cn.soltetro.utils.PlaybackEngine;

import com.teltario.ServerSetting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PlayManagerTest {

    private PlayManager manager;
    private final List<Integer> states = new ArrayList<Integer>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000 && msg.arg1 == 1) {
                states.add(msg.arg2);
            }
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void setUp() {
        manager = PlayManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addHandler(handler, false);
    }

    @After
    public void tearDown() {
        manager.stop();
        manager.removeHandler(handler);
        SolteTroApplication.playManager = null;
    }

    /** Idles the main looper until the state has been posted, for at most 20 s. */
    private void awaitState(int state) throws InterruptedException {
        for (int i = 0; i < 400 && !states.contains(state); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("state " + state + " not among " + states, states.contains(state));
    }

    @Test
    public void aLiveStationConnectsThenPlaysAndFollowsPauseResumeAndStop() throws Exception {
        manager.play("中国之声", ServerSetting.url("http://biz.soltetro.cn/live/zgzs"), "");
        awaitState(PlayManager.STATE_PLAYING);
        assertEquals(PlayManager.STATE_CONNECTING, (int) states.get(0));
        assertFalse(manager.isStop());

        manager.pause();
        assertEquals(PlayManager.STATE_PAUSE, manager.getLastState());
        assertFalse(PlayManager.isPlaying(manager.getLastState()));
        manager.resume();
        assertTrue(PlayManager.isPlaying(manager.getLastState()));

        manager.stop();
        assertTrue(manager.isStop());
    }

    @Test
    public void anOnDemandMp3PlaysToItsEndAndThenCountsAsStopped() throws Exception {
        manager.play("经典音乐节目", ServerSetting.url("http://biz.soltetro.cn/aod/jdyy.mp3"), "");
        awaitState(PlayManager.STATE_PLAYING);
        awaitState(PlayManager.STATE_PAUSE);
        assertTrue(manager.isStop());
    }

    @Test
    public void aSeekWhileAnOnDemandFileDownloadsGoesOnFromTheNewPlaceAndStopEndsIt() throws Exception {
        // a file of 1000000 bytes, each the number of the 50000-byte block it lies in, resumable by Range
        ReplacementServer.start().on("aod.example", "/long.mp3", r -> {
            int from = r.headers.get("range") == null ? 0 : Integer.parseInt(r.headers.get("range").replaceAll("\\D", ""));
            byte[] body = new byte[1000000 - from];
            for (int i = 0; i < body.length; i++) body[i] = (byte) ((from + i) / 50000);
            return new ReplacementServer.Response(from > 0 ? 206 : 200, "audio/mpeg", body);
        });
        PlayEngineData data = new PlayEngineData();
        data.url_t = ServerSetting.url("http://aod.example/long.mp3");
        DownloadMp3Thread download = new DownloadMp3Thread(new PlaybackEngine(), data);
        download.setSeek(0);
        download.start();
        // the download fills its cache, about the first 200000 bytes, and waits for them to be played
        for (int i = 0; i < 400 && download.getCurSeek() < 0.2; i++) Thread.sleep(50);
        download.seek(0.25);
        AudioBuffer next = null;
        for (int i = 0; i < 8 && next == null; i++) next = download.getBuffer(-1);
        assertEquals(5, next.data[0]);
        // stopping wakes the download waiting on its full cache again, so it ends
        for (int i = 0; i < 100 && download.getState() != Thread.State.WAITING; i++) Thread.sleep(50);
        download.Stop();
        download.join(5000);
        assertFalse(download.isAlive());
    }

    @Test
    public void playlistsLeadToTheirStreams() throws Exception {
        // an HLS list that has an end plays its segments and then ends
        manager.play("中国之声", ServerSetting.url("http://biz.soltetro.cn/hls/zgzs.m3u8"), "");
        awaitState(PlayManager.STATE_PLAYING);
        awaitState(PlayManager.STATE_PAUSE);
        assertTrue(manager.isStop());

        // a pls list is followed to the live stream it names
        states.clear();
        manager.play("中国之声", ServerSetting.url("http://biz.soltetro.cn/pls/zgzs.pls"), "");
        awaitState(PlayManager.STATE_PLAYING);
    }

    @Test
    public void anAddressThatCanNotPlayEndsThePlay() throws Exception {
        manager.play("无", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayManager.STATE_CANNOT_PLAY, manager.getLastState());
        assertTrue(manager.isStop());

        // the server knows no such station: 404 ends the play rather than retrying
        states.clear();
        manager.play("无", ServerSetting.url("http://biz.soltetro.cn/live/nosuch"), "");
        awaitState(PlayManager.STATE_CANNOT_PLAY);
        assertTrue(manager.isStop());
    }
}
