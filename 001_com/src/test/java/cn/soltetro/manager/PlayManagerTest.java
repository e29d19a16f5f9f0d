package cn.soltetro.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.soltetro.lib.SolteTroApplication;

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
