package com.gg.migumusic.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CollectAndRecentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void collectedAndPlayedSongsAreKeptForTheNextStart() {
        MainActivity activity = MusicHost.start();
        ListView songs = MusicHost.openRanking(activity, 1, 5);
        View row = songs.getAdapter().getView(0, null, songs);
        row.findViewById(R.id.song_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.online_item_collect).performClick();
        menu.getContentView().findViewById(R.id.online_item_collect).performClick();
        row.performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());

        MainActivity next = MusicHost.start();
        assertEquals(1, MainActivity.collectPlayList.size());
        assertEquals("春风", MainActivity.collectPlayList.get(0).getMusicName());
        assertEquals("春风", MainActivity.recentLyPlayList.get(0).getMusicName());
        assertEquals("1首歌曲", ((TextView) next.findViewById(R.id.tv_collect)).getText().toString());

        next.findViewById(R.id.rl_my_collect).performClick();
        MusicHost.idle();
        ListView collected = (ListView) next.getSupportFragmentManager().findFragmentById(R.id.main_layout)
                .getView().findViewById(R.id.listview);
        collected.getAdapter().getView(0, null, collected).findViewById(R.id.song_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.online_item_delete).performClick();
        assertEquals(0, new MusicDatabaseHelper(next).getMusicList("collect_music").size());
        assertEquals("0首歌曲", ((TextView) next.findViewById(R.id.tv_collect)).getText().toString());
    }
}
