package com.gg.migumusic.fragment;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.database.DatabaseHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private MainActivity activity;
    private View search;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void openSearch() {
        activity = MusicHost.start();
        activity.findViewById(R.id.rl_search).performClick();
        MusicHost.idle();
        search = activity.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView();
    }

    private void searchFor(String key) {
        ((EditText) search.findViewById(R.id.search_text)).setText(key);
        search.findViewById(R.id.search_fragment_search).performClick();
    }

    @Test
    public void songSearchListsTheMatchingSongsAndKeepsTheKeyInHistory() {
        searchFor("春");
        final ListView songs = (ListView) search.findViewById(R.id.search_songname_listview);
        MusicHost.waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getCount() == 2);
        searchFor("春");
        MusicHost.waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getCount() == 2);

        Cursor records = new DatabaseHelper(activity).getReadableDatabase().rawQuery("select name from records", null);
        assertEquals("a key is kept once", 1, records.getCount());
        records.close();
        ((EditText) search.findViewById(R.id.search_text)).setText("");
        MusicHost.idle();
        ListView history = (ListView) search.findViewById(R.id.listView);
        assertEquals(1, history.getAdapter().getCount());
        search.findViewById(R.id.tv_clearAll).performClick();
        assertEquals(0, ((ListView) search.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void searchWithoutHitsOrWithoutServerSaysSo() throws Exception {
        searchFor("无此歌");
        final ViewFlipper songs = (ViewFlipper) search.findViewById(R.id.search_songname_vf);
        MusicHost.waitFor(() -> songs.getDisplayedChild() == 2
                && search.findViewById(R.id.singer_nodate).getVisibility() == View.VISIBLE
                && search.findViewById(R.id.album_nodate).getVisibility() == View.VISIBLE);

        ReplacementServer.stop();
        try {
            searchFor("林");
            MusicHost.waitFor(() -> songs.getDisplayedChild() == 3
                    && search.findViewById(R.id.singer_internet).getVisibility() == View.VISIBLE
                    && search.findViewById(R.id.album_internet).getVisibility() == View.VISIBLE);
        } finally {
            ReplacementServer.start();
        }
    }

    @Test
    public void singerSearchOpensTheSingersSongsAndAlbums() {
        searchFor("林");
        final ListView singers = (ListView) search.findViewById(R.id.search_singer_listview);
        MusicHost.waitFor(() -> singers.getVisibility() == View.VISIBLE && singers.getAdapter().getCount() == 1);
        singers.performItemClick(null, 0, 0);
        MusicHost.idle();
        final View detail = activity.findViewById(R.id.singer_page_vp);
        assertEquals("林一", ((TextView) activity.findViewById(R.id.singer_title)).getText().toString());
        final ListView songs = (ListView) detail.findViewById(R.id.singer_list);
        final ListView albums = (ListView) detail.findViewById(R.id.album_list);
        MusicHost.waitFor(() -> songs.getAdapter().getCount() == 3 && albums.getVisibility() == View.VISIBLE);
        assertEquals(1, albums.getAdapter().getCount());
    }

    @Test
    public void albumSearchOpensTheAlbumsSongs() {
        searchFor("旅");
        final ListView albums = (ListView) search.findViewById(R.id.search_album_listview);
        MusicHost.waitFor(() -> albums.getVisibility() == View.VISIBLE && albums.getAdapter().getCount() == 1);
        albums.performItemClick(null, 0, 0);
        MusicHost.idle();
        final ListView songs = (ListView) activity.findViewById(R.id.album_listview);
        MusicHost.waitFor(() -> songs.getVisibility() == View.VISIBLE && songs.getAdapter().getCount() == 3);
        assertEquals("共3首歌曲", ((TextView) activity.findViewById(R.id.album_total_size)).getText().toString());
        activity.findViewById(R.id.album_play_all).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        assertEquals("旅途", ((TextView) activity.findViewById(R.id.album_title)).getText().toString());
    }
}
