package com.teltario.zenlife.video.activity;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static com.teltario.zenlife.video.VideoTestHost.media;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity;
import com.teltario.zenlife.models.video.FavoriteModel;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.video.VideoTestHost;
import com.teltario.zenlife.video.data.VideoHistory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;

/** What was watched and bookmarked in the player shows in the history and favourites, and is deleted there. */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryActivityTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = VideoTestHost.server().base();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void watchedAndBookmarkedFilmsAreListedAndDeleted() throws Exception {
        VideoTestHost.signIn("20004");
        ZenlifePrefs.getInstance().setWifiOnly(false);
        VideoTestHost.onTop(ZLVideoPlayActivity.class);
        media(base + "/media.example/vod/10013_HIGH.mp4", 30 * 60000);
        final ActivityController<ZLVideoPlayActivity> player = Robolectric.buildActivity(ZLVideoPlayActivity.class,
                new Intent().putExtra("relId", "10013")).setup();
        await(VideoTestHost::playing);
        // Bookmark it, watch two minutes and leave: the pause point goes to the history.
        final View bookmark = player.get().findViewById(R.id.ckb_favorite);
        bookmark.performClick();
        await(bookmark::isSelected);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        player.pause();

        VideoHistoryActivity history = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        final ListView historyList = (ListView) history.findViewById(R.id.lv_history);
        await(() -> items(historyList).getCount() == 1);
        VideoHistory watched = (VideoHistory) items(historyList).getItem(0);
        assertEquals("10013", watched.getRelId());
        assertEquals("120", watched.getPausePoint());

        VideoFavoriteActivity favorites = Robolectric.buildActivity(VideoFavoriteActivity.class).setup().get();
        final ListView favoriteList = (ListView) favorites.findViewById(R.id.lv_favorite_direct);
        await(() -> items(favoriteList).getCount() == 1);
        assertEquals("10013", ((FavoriteModel) items(favoriteList).getItem(0)).getRelId());

        // Edit, select all, delete: the server forgets it, and the history reopens empty.
        history.findViewById(R.id.btn_cancel).performClick();
        history.findViewById(R.id.selectAllBtn).performClick();
        history.findViewById(R.id.btn_delete).performClick();
        await(() -> items(historyList).getCount() == 0);
        VideoHistoryActivity again = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        final ListView againList = (ListView) again.findViewById(R.id.lv_history);
        final ViewFlipper footer = (ViewFlipper) ((HeaderViewListAdapter) againList.getAdapter()).getView(0, null, againList);
        await(() -> footer.getDisplayedChild() == 2);
        assertEquals(0, items(againList).getCount());
    }
}
