package com.gg.migumusic.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void rankingOpensItsSongsAndPlaysThemAll() {
        MainActivity activity = MusicHost.start();
        activity.findViewById(R.id.tv_ranking).performClick();
        MusicHost.openRanking(activity, 1, 5);
        View detail = activity.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView();
        assertEquals("热歌榜", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("(共5首)", ((TextView) detail.findViewById(R.id.tv_total_size)).getText().toString());

        detail.findViewById(R.id.ll_play_all).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        assertEquals("春风", MusicHost.playService.getCurrentMusic().getMusicName());
        assertEquals(5, com.gg.migumusic.service.PlayService.getMusicList2().size());

        activity.onBackPressed();
        MusicHost.idle();
        assertEquals(View.GONE, detail.getVisibility());
    }
}
