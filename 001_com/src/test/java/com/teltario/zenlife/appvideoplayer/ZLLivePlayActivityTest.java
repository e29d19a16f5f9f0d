package com.teltario.zenlife.appvideoplayer;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static com.teltario.zenlife.video.VideoTestHost.media;
import static com.teltario.zenlife.video.VideoTestHost.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.ScreenTesting;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.video.VideoTestHost;
import com.teltario.zenlife.video.adapter.VideoLiveContentAdapter;
import com.teltario.zenlife.video.data.VideoLivePlayingData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stubs.server.ReplacementServer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** A live channel, its schedule by date, and the replay of a programme that has begun. */
@RunWith(RobolectricTestRunner.class)
public class ZLLivePlayActivityTest {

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
        VideoTestHost.signIn("20002");
        ZenlifePrefs.getInstance().setWifiOnly(true);
        VideoTestHost.onTop(ZLLivePlayActivity.class);
    }

    @Test
    public void channelPlaysAndYesterdaysProgrammeReplays() throws Exception {
        media(base + "9001_HIGH.mp4", 3600000);
        ZLLivePlayActivity activity = Robolectric.buildActivity(ZLLivePlayActivity.class,
                new Intent().putExtra("relId", "9001")).setup().get();
        final ListView channels = (ListView) activity.findViewById(R.id.lv_playing);
        final ListView dates = (ListView) activity.findViewById(R.id.lv_date);
        ListView schedule = (ListView) activity.findViewById(R.id.lv_content);
        await(() -> playing() && dates.getAdapter().getCount() > 0 && channels.getAdapter().getCount() == 3);
        final IMediaPlayer live = MediaPlayerService.getPlayer();
        // The channel that was opened is highlighted among the three.
        View first = channels.getAdapter().getView(0, null, channels);
        assertEquals(0xff14bed2, ((ColorDrawable) first.findViewById(R.id.container).getBackground()).getColor());

        // The dates run to today; picking yesterday shows its programmes, newest first.
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String yesterday = day.format(new Date(System.currentTimeMillis() - 24 * 3600000L));
        int row = -1;
        for (int i = 0; i < dates.getAdapter().getCount(); i++) {
            if (yesterday.equals(dates.getAdapter().getItem(i))) row = i;
        }
        assertTrue(row >= 0);
        dates.performItemClick(dates.getAdapter().getView(row, null, dates), row, row);
        VideoLiveContentAdapter programmes = (VideoLiveContentAdapter) schedule.getAdapter();
        assertTrue(programmes.getCount() > 0);

        // "回看" on the bottom row, yesterday's last programme, plays its replay.
        VideoLivePlayingData programme = programmes.getList().get(0);
        media(base + "9001_HIGH.mp4?start=" + programme.getStartTime() / 1000, 1800000);
        View last = programmes.getView(programmes.getCount() - 1, null, schedule);
        assertEquals(View.VISIBLE, last.findViewById(R.id.reviewTv).getVisibility());
        last.findViewById(R.id.reviewTv).performClick();
        await(() -> MediaPlayerService.getPlayer() != live && playing());
        assertEquals(1800000, MediaPlayerService.getPlayer().getDuration());
    }

    @Test
    public void theEarliestDayListsAllSevenProgrammes() throws Exception {
        media(base + "9001_HIGH.mp4", 3600000);
        ZLLivePlayActivity activity = Robolectric.buildActivity(ZLLivePlayActivity.class,
                new Intent().putExtra("relId", "9001")).setup().get();
        final ListView dates = (ListView) activity.findViewById(R.id.lv_date);
        ListView schedule = (ListView) activity.findViewById(R.id.lv_content);
        await(() -> playing() && dates.getAdapter().getCount() > 0);

        // The bottom date row is the schedule's first day, two days back; it lists all seven of
        // its programmes, down to the morning news that opens it.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, -2);
        int row = dates.getAdapter().getCount() - 1;
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(first.getTime()),
                dates.getAdapter().getItem(row));
        dates.performItemClick(dates.getAdapter().getView(row, null, dates), row, row);
        VideoLiveContentAdapter programmes = (VideoLiveContentAdapter) schedule.getAdapter();
        assertEquals(7, programmes.getCount());
        assertEquals("06:00", programmes.getList().get(6).getStartString());
    }

    @Test
    public void theFavouriteBoxReadsAndShowsWhetherTheChannelIsSaved() throws Exception {
        media(base + "9001_HIGH.mp4", 3600000);
        ZLLivePlayActivity activity = Robolectric.buildActivity(ZLLivePlayActivity.class,
                new Intent().putExtra("relId", "9001")).setup().get();
        await(VideoTestHost::playing);
        ScreenTesting.idleUntilAnswered();
        // The player's own controls are the only bar: no window action bar above it.
        assertNull(activity.getActionBar());
        CheckBox box = (CheckBox) activity.findViewById(R.id.ckb_favorite);
        assertTrue(VideoTestHost.reads(box, Color.WHITE));
        Drawable notSaved = box.getButtonDrawable().getCurrent();

        box.performClick();
        await(box::isSelected);
        assertNotSame(notSaved, box.getButtonDrawable().getCurrent());
    }
}
