package com.teltario.zenlife.appvideoplayer;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static com.teltario.zenlife.video.VideoTestHost.media;
import static com.teltario.zenlife.video.VideoTestHost.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.video.VideoTestHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;
import stubs.server.VideoApi;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** On-demand play from the video detail screen, against the replacement server's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ZLVideoPlayActivityTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = VideoTestHost.server().base() + "/media.example/vod/";
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @Before
    public void signIn() {
        VideoTestHost.signIn("20001");
        ZenlifePrefs.getInstance().setWifiOnly(false);
        VideoTestHost.onTop(ZLVideoPlayActivity.class);
    }

    private static ZLVideoPlayActivity open(String relId) {
        return Robolectric.buildActivity(ZLVideoPlayActivity.class, new Intent().putExtra("relId", relId)).setup().get();
    }

    @Test
    public void seriesPlaysItsEpisodesInTurn() throws Exception {
        media(base + "1002101_HIGH.mp4", 60000);
        media(base + "1002102_HIGH.mp4", 60000);
        ZLVideoPlayActivity activity = open("10021");
        await(VideoTestHost::playing);
        assertEquals("长街故事", ((TextView) activity.findViewById(R.id.tv_video_name)).getText().toString());
        // 18 episodes make two page tabs of 15.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.linear)).getChildCount());
        final IMediaPlayer first = MediaPlayerService.getPlayer();

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        await(() -> MediaPlayerService.getPlayer() != first && playing());
    }

    @Test
    public void aPausedScreenResumesWhereItWasPaused() throws Exception {
        media(base + "1002101_HIGH.mp4", 30 * 60000);
        ActivityController<ZLVideoPlayActivity> screen = Robolectric.buildActivity(ZLVideoPlayActivity.class,
                new Intent().putExtra("relId", "10021")).setup();
        await(VideoTestHost::playing);
        final IMediaPlayer first = MediaPlayerService.getPlayer();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.MINUTES);

        // Leaving the screen and coming back plays on from five minutes in, not from the start.
        screen.pause().resume();
        await(() -> MediaPlayerService.getPlayer() != first && playing());
        assertTrue(MediaPlayerService.getPlayer().getCurrentPosition() >= 5 * 60000 - 1000);
    }

    @Test
    public void theFavouriteBoxShowsWhetherTheVideoIsSaved() throws Exception {
        media(base + "1002101_HIGH.mp4", 60000);
        ZLVideoPlayActivity activity = open("10021");
        await(VideoTestHost::playing);
        ScreenTesting.idleUntilAnswered();
        // The player's own controls are the only bar: no window action bar above it.
        assertNull(activity.getActionBar());
        CheckBox box = (CheckBox) activity.findViewById(R.id.ckb_favorite);
        assertTrue(VideoTestHost.reads(box, Color.WHITE));
        assertFalse(box.isSelected());
        Drawable notSaved = box.getButtonDrawable().getCurrent();

        box.performClick();
        await(box::isSelected);
        assertNotSame(notSaved, box.getButtonDrawable().getCurrent());
    }

    @Test
    public void vipVideoIsAPreviewUntilPaidFor() throws Exception {
        media(base + "10011_HIGH.mp4", 30 * 60000);
        ZLVideoPlayActivity activity = open("10011");
        await(VideoTestHost::playing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_panel).getVisibility());

        // Ten minutes in, the preview stops and offers the membership.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.MINUTES);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payment_container).getVisibility());
        assertEquals(activity.getString(R.string.join_membership_preview_end),
                ((TextView) activity.findViewById(R.id.tv_pay_vip)).getText().toString());
        assertFalse(playing());

        VideoApi.markPaid("20001", "21");
        ZLVideoPlayActivity paid = open("10011");
        await(VideoTestHost::playing);
        assertEquals(View.GONE, paid.findViewById(R.id.buy_panel).getVisibility());
    }

    @Test
    public void preRollAdvertPlaysFirstForNonVipUsers() throws Exception {
        media(base.replace("/media.example/vod/", "/ads.example/preroll.mp4"), 15000);
        media(base + "10012_HIGH.mp4", 30 * 60000);
        open("10012");
        await(VideoTestHost::playing);
        final IMediaPlayer advert = MediaPlayerService.getPlayer();
        assertEquals(15000, advert.getDuration());

        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        await(() -> MediaPlayerService.getPlayer() != advert && playing());
        assertEquals(30 * 60000, MediaPlayerService.getPlayer().getDuration());
    }
}
