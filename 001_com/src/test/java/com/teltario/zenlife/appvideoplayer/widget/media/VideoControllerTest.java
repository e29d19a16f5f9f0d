package com.teltario.zenlife.appvideoplayer.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The player's view and its controls as the play screens join them. */
@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    private static final String MOVIE = "http://127.0.0.1:18500/media.example/vod/10011_HIGH.mp4";
    private static final String OTHER = "http://127.0.0.1:18500/media.example/vod/10012_HIGH.mp4";

    private Activity activity;
    private IjkVideoView videoView;
    private AndroidMediaController controller;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MOVIE), new ShadowMediaPlayer.MediaInfo(30 * 60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(OTHER), new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        videoView = new IjkVideoView(activity);
        controller = new AndroidMediaController(activity);
        root.addView(videoView);
        root.addView(controller);
        activity.setContentView(root);
        controller.setMediaPlayerCallback(new AsusMediaController.MediaControlCallback() {
            public void onPreviewStateChanged(boolean buyNowEnabled) { events.add("preview:" + buyNowEnabled); }
            public void onPauseButtonAttached(View view) { events.add("pauseButton"); }
            public void onBackClicked() { events.add("back"); }
            public void onDirectionClicked() { events.add("direction"); }
            public void onResolutionSelected(int index) { events.add("resolution:" + index); }
            public void onVideoModeSelected(int index) { events.add("mode:" + index); }
            public void onSwitcherDismissed() { events.add("dismissed"); }
            public void onPaused() { events.add("paused"); }
        });
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            public void onPrepared(IMediaPlayer mp) { events.add("prepared"); }
        });
        videoView.setOnStartedListener(new IjkVideoView.OnStartedListener() {
            public void onStarted(IMediaPlayer mp) { events.add("started"); }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            public void onCompletion(IMediaPlayer mp) { events.add("completed"); }
        });
    }

    @After
    public void tearDown() {
        videoView.release(true);
    }

    private void idle(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(minutes, TimeUnit.MINUTES);
    }

    @Test
    public void previewPlaysUntilTenMinutesThenAsksToBuy() {
        videoView.setVideoInfo("星际远航", true, false, "2,1", 0, "3");
        videoView.play(MOVIE, 0, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("pauseButton", "prepared", "started"), events);
        assertTrue(videoView.isPlaying());
        assertEquals("星际远航", ((TextView) controller.findViewById(R.id.video_name)).getText().toString());
        // A preview hides the seek bar behind the buy panel.
        assertEquals(View.VISIBLE, controller.findViewById(R.id.buy_panel).getVisibility());
        assertEquals(View.GONE, controller.findViewById(R.id.mediacontroller_progress).getVisibility());
        // "2,1" sorts to SD then HD; play type 3 offers the 2D/3D/VR modes.
        EasySwitcher format = (EasySwitcher) controller.findViewById(R.id.video_format_switcher);
        assertEquals(activity.getString(R.string.VideoView_sd), format.getText().toString());

        idle(9);
        assertFalse(events.contains("preview:true"));
        idle(2);
        assertTrue(events.contains("preview:true"));
    }

    @Test
    public void pausingAsksForThePauseAdvertAndLiveHidesTheTimes() {
        videoView.setVideoInfo("新闻频道", false, true, "1", 0, "1");
        videoView.play(MOVIE, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, controller.findViewById(R.id.time_current).getVisibility());
        assertEquals(View.GONE, controller.findViewById(R.id.buy_panel).getVisibility());
        // One resolution and play type 1 leave nothing to switch.
        assertEquals(View.GONE, controller.findViewById(R.id.video_format_switcher).getVisibility());
        assertEquals(View.GONE, controller.findViewById(R.id.video_mode_switcher).getVisibility());

        controller.findViewById(R.id.pause).performClick();
        assertFalse(videoView.isPlaying());
        assertTrue(events.contains("paused"));
    }

    @Test
    public void oneProcessHoldsOnePlayer() {
        videoView.play(MOVIE, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        IMediaPlayer first = MediaPlayerService.getPlayer();

        IjkVideoView second = new IjkVideoView(activity);
        second.play(OTHER, 0, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotSame(first, MediaPlayerService.getPlayer());
        assertFalse(videoView.isInPlaybackState());
        assertTrue(second.isPlaying());

        idle(2);
        assertFalse(second.isPlaying());
        second.release(true);
        assertSame(null, MediaPlayerService.getPlayer());
    }
}
