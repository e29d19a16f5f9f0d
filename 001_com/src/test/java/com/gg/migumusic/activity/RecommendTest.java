package com.gg.migumusic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltetro.manager.PlayManager;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.fragment.RecommendFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Test
    public void startShowsTheRecommendPageWithBannersAlbumsAndDailySongs() {
        MainActivity activity = MusicHost.start();
        final ListView daily = (ListView) activity.findViewById(R.id.lv_daily_recommend);
        MusicHost.waitFor(() -> daily.getAdapter() != null && daily.getAdapter().getCount() == 3);
        assertTrue(activity.findViewById(R.id.tv_recommend).isSelected());
        assertEquals(2, ((GridView) activity.findViewById(R.id.choise_music_gridview)).getAdapter().getCount());
        // Three banners, the last and the first repeated at the ends so that swiping goes round.
        assertEquals(5, banners(activity).getAdapter().getCount());
    }

    @Test
    public void bannerOpensItsSongsOrItsWebPage() {
        MainActivity activity = MusicHost.start();
        MusicHost.waitFor(() -> banners(activity).getAdapter() != null);
        ViewPager pager = banners(activity);

        // Pages 0 to 2 are on show; 3 is the web page banner and 4 the copy of the first banner.
        bannerView(pager, 4).performClick();
        MusicHost.idle();
        final View detail = activity.getSupportFragmentManager().findFragmentById(R.id.main_layout).getView();
        final ListView songs = (ListView) detail.findViewById(R.id.listview);
        MusicHost.waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getCount() == 3);
        assertEquals("(共3首)", ((TextView) detail.findViewById(R.id.tv_total_size)).getText().toString());

        bannerView(pager, 3).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAcitvity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/music/banner/page/event"));
    }

    @Test
    public void liveRadioStationPlaysThroughTheRadioPlayerInsteadOfTheMusic() {
        MainActivity activity = MusicHost.start();
        ListView songs = MusicHost.openRanking(activity, 0, 4);
        songs.getAdapter().getView(0, null, songs).performClick();
        MusicHost.waitFor(() -> MusicHost.playService.isPlaying());
        final List<Integer> states = new ArrayList<Integer>();
        PlayManager.getInstance(activity).addHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.arg1 == 1) {
                    states.add(msg.arg2);
                }
            }
        }, false);

        activity.findViewById(R.id.video_2).performClick();
        assertFalse("the song is paused for the station", MusicHost.playService.isPlaying());
        assertTrue(MusicHost.playService.videoMode);
        assertEquals("CRI Hit FM", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
        // The station's stream (a short HLS list) plays to its end.
        MusicHost.waitFor(() -> states.contains(PlayManager.STATE_PLAYING));

        activity.findViewById(R.id.iv_icon_right).performClick();
        assertEquals("岷江音乐", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
        assertFalse(PlayManager.getInstance(activity).isStop());
        activity.findViewById(R.id.rl_icon_play_or_pause).performClick();
        assertTrue(PlayManager.getInstance(activity).isStop());
        assertFalse(activity.findViewById(R.id.iv_icon_play_or_pause).isSelected());
    }

    @Test
    public void aClosedAppsRecommendPageNoLongerFollowsTheRadioPlayer() throws Exception {
        ActivityController<MainActivity> app = MusicHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Field field = RecommendFragment.class.getDeclaredField("mhandle");
        field.setAccessible(true);
        Handler page = (Handler) field.get(app.get().recommendFragment);
        app.pause().stop().destroy();
        PlayManager.getInstance(RuntimeEnvironment.getApplication()).play("音乐之声", "", "");
        assertFalse(page.hasMessages(PlayManager.MSG_PLAY));
    }

    private static ViewPager banners(MainActivity activity) {
        return (ViewPager) activity.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content)
                .getView().findViewById(R.id.viewPager);
    }

    /** The view of a page that the pager has not laid out yet. */
    private static View bannerView(ViewPager pager, int position) {
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }
}
