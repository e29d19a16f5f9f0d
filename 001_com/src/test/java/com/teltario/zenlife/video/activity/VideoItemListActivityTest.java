package com.teltario.zenlife.video.activity;

import static com.teltario.zenlife.video.VideoTestHost.await;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.video.VideoTestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

/** A channel's filtered list: its category rows, and results narrowed by the one picked. */
@RunWith(RobolectricTestRunner.class)
public class VideoItemListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        VideoTestHost.server();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void categoryNarrowsTheChannelsVideos() throws Exception {
        VideoTestHost.signIn("20008");
        VideoItemListActivity activity = Robolectric.buildActivity(VideoItemListActivity.class, new Intent()
                .putExtra("titleId", 1001).putExtra("titleName", "电影").putExtra("isVip", "0")).setup().get();
        final ListView filters = (ListView) activity.findViewById(R.id.VideoFilterList);
        final ListView results = (ListView) activity.findViewById(R.id.VideoResultList);
        // Six films in rows of three; a filter row each for 类型, 地区 and 年代.
        await(() -> rows(results) == 2 && filters.getAdapter().getCount() == 3);

        // 类型: 全部, 动作, 喜剧 ... picking 喜剧 leaves its two films.
        LinearLayout types = (LinearLayout) filters.getAdapter().getView(0, null, filters).findViewById(R.id.VideoTitleRootLay);
        types.getChildAt(2).performClick();
        await(() -> rows(results) == 1);
    }
}
