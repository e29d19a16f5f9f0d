package com.teltario.zenlife.video;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static com.teltario.zenlife.video.VideoTestHost.media;
import static com.teltario.zenlife.video.VideoTestHost.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.video.activity.VideoChanelActivity;
import com.teltario.zenlife.video.activity.VideoFavoriteActivity;
import com.teltario.zenlife.video.activity.VideoHistoryActivity;
import com.teltario.zenlife.video.activity.VideoItemListActivity;
import com.teltario.zenlife.video.activity.VideoLiveActivity;
import com.teltario.zenlife.video.activity.VideoMineVipActivity;
import com.teltario.zenlife.video.activity.VideoPayActivity;
import com.teltario.zenlife.video.activity.VideoSettingsActivity;
import com.teltario.zenlife.video.adapter.VideoVipPagerAdapter;
import com.teltario.zenlife.video.card.VideoCardData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;

/** The video home as the life-services app opens it: home cards, the VIP page, search and "mine". */
@RunWith(RobolectricTestRunner.class)
public class VideoMainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        VideoTestHost.server();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void signIn() {
        VideoTestHost.signIn("20003");
    }

    private static VideoMainActivity open() {
        // A card of the life-services home opens the video app.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.videoMain(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VideoMainActivity.class, started).setup().get();
    }

    @Test
    public void homeShowsTheServersCardsAndTheVipPageItsOwn() throws Exception {
        VideoMainActivity activity = open();
        final ListView home = (ListView) activity.findViewById(R.id.VideoMainScrollView);
        // One header (banners and channel icons), then a card for each subject that has videos.
        await(() -> home.getAdapter() != null && home.getAdapter().getCount() == 7);
        assertEquals("热门电影", ((VideoCardData) home.getAdapter().getItem(1)).title);
        assertEquals(6, ((VideoCardData) home.getAdapter().getItem(1)).items.size());
        // The home answer is kept for later visits.
        assertTrue(ZenLifeDatabase.getCache("Video_mainPage") != null);

        activity.findViewById(R.id.VideoBottomBtnVIP).performClick();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.VideoVipPager);
        // The VIP page: its own main page, and the channels the home marks as VIP ("会员电视剧").
        await(() -> pager.getAdapter().getCount() == 2);
        final ListView vipMain = ((VideoVipPagerAdapter) pager.getAdapter()).getMainPage();
        await(() -> vipMain.getAdapter() != null && vipMain.getAdapter().getCount() == 2);
        VideoCardData vipCard = (VideoCardData) vipMain.getAdapter().getItem(1);
        assertEquals("会员独享", vipCard.title);
        assertTrue(vipCard.isVip);
    }

    @Test
    public void aRecreatedHomeHoldsItsFiveTabsOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZLActivityManager.videoMain(host);
        ActivityController<VideoMainActivity> screen = Robolectric.buildActivity(VideoMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Turning the device rebuilds the screen from its saved state: its five tabs, the home shown alone.
        screen.recreate();
        int shown = 0;
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) shown++;
        }
        assertEquals(5, screen.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, shown);
    }

    /** Searches the search tab for a name; returns the first result row once it is drawn. */
    private static View firstFound(VideoMainActivity activity, String name) throws Exception {
        activity.findViewById(R.id.VideoBottomBtnSearch).performClick();
        ((EditText) activity.findViewById(R.id.VideoSeaInputEdit)).setText(name);
        activity.findViewById(R.id.VideoSeaDel).performClick();
        final ListView results = (ListView) activity.findViewById(R.id.VideoSearchResultLay);
        // The row is drawn as the series it is: its episodes listed (the list's footer has no name).
        await(() -> results.getChildCount() > 0 && results.getChildAt(0).findViewById(R.id.VideoName) != null);
        return results.getChildAt(0);
    }

    @Test
    public void searchFindsVideosByNameAndMineShowsNoSubscription() throws Exception {
        VideoMainActivity activity = open();
        View row = firstFound(activity, "长街");
        assertEquals("长街故事", ((TextView) row.findViewById(R.id.VideoName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.VideoAllShow).getVisibility());

        activity.findViewById(R.id.VideoBottomBtnMane).performClick();
        final TextView status = (TextView) activity.findViewById(R.id.tv_vip_status);
        await(() -> "未开通".equals(status.getText().toString()));
        for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_vip_status, R.id.dataAmountTv}) {
            assertTrue(VideoTestHost.reads((TextView) activity.findViewById(id), VideoTestHost.TEAL));
        }
    }

    /** Each video screen draws its own title bar with no window action bar above it; the channel and live titles read on its teal. */
    @Test
    public void screensShowTheirOwnTitleBarAlone() {
        Class<?>[] screens = {VideoChanelActivity.class, VideoLiveActivity.class, VideoMainActivity.class,
                VideoFavoriteActivity.class, VideoHistoryActivity.class, VideoItemListActivity.class,
                VideoMineVipActivity.class, VideoPayActivity.class, VideoSettingsActivity.class};
        int[] titles = {R.string.video_channel, R.string.video_live};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertNull(screens[i].getSimpleName(), activity.getActionBar());
            if (i < titles.length) {
                ArrayList<View> title = new ArrayList<View>();
                activity.getWindow().getDecorView().findViewsWithText(title, activity.getString(titles[i]), View.FIND_VIEWS_WITH_TEXT);
                assertTrue(VideoTestHost.reads((TextView) title.get(0), VideoTestHost.TEAL));
            }
        }
    }

    @Test
    public void aSeriesFoundBySearchPlaysItsEpisodesInTurn() throws Exception {
        ZenlifePrefs.getInstance().setWifiOnly(false);
        VideoTestHost.onTop(ZLVideoPlayActivity.class);
        String vod = VideoTestHost.server().base() + "/media.example/vod/";
        media(vod + "1002101_HIGH.mp4", 60000);
        media(vod + "1002102_HIGH.mp4", 61000);
        media(vod + "1002103_HIGH.mp4", 63000);
        VideoMainActivity activity = open();
        View row = firstFound(activity, "长街");

        // The row opens the series' first episode, and the next one follows it.
        row.performClick();
        Robolectric.buildActivity(ZLVideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> playing() && MediaPlayerService.getPlayer().getDuration() == 60000);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        await(() -> playing() && MediaPlayerService.getPlayer().getDuration() == 61000);

        // An episode cell of the row opens that episode.
        GridView cells = (GridView) row.findViewById(R.id.VideoSubPageLay);
        cells.getAdapter().getView(2, null, cells).performClick();
        Robolectric.buildActivity(ZLVideoPlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> playing() && MediaPlayerService.getPlayer().getDuration() == 63000);
    }
}
