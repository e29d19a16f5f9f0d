package com.gg.migumusic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gg.migumusic.MusicHost;
import com.gg.migumusic.R;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.receiver.RemoteControlReceiver;
import com.gg.migumusic.util.Preferences;
import com.gg.migumusic.views.LrcView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private MainActivity activity;
    private PlayService service;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    /** Opens the first ranking (新歌榜: 春天的远方, 远方, 春风, 夜色) and taps its second song. */
    @Before
    public void playSecondSongOfTheFirstRanking() {
        activity = MusicHost.start();
        service = MusicHost.playService;
        ListView songs = MusicHost.openRanking(activity, 0, 4);
        songs.getAdapter().getView(1, null, songs).performClick();
        MusicHost.waitFor(() -> service.isPlaying());
    }

    @Test
    public void tappedSongPlaysAndNextFollowsTheList() {
        assertEquals("远方", service.getCurrentMusic().getMusicName());
        assertEquals("远方", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
        assertEquals("远方", MainActivity.recentLyPlayList.get(0).getMusicName());
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        activity.findViewById(R.id.iv_icon_right).performClick();
        MusicHost.waitFor(() -> service.isPlaying() && service.getCurrentIndex() == 2);
        assertEquals("春风", service.getCurrentMusic().getMusicName());
        activity.findViewById(R.id.iv_icon_left).performClick();
        MusicHost.waitFor(() -> service.isPlaying() && service.getCurrentIndex() == 1);
    }

    @Test
    public void playModesDecideWhatFollowsAFinishedSong() {
        activity.findViewById(R.id.bottom).performClick();
        MusicHost.idle();
        ImageView mode = (ImageView) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout)
                .getView().findViewById(R.id.iv_shuf);
        mode.performClick();
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayModeEnum.SHUFFLE.value(), mode.getDrawable().getLevel());
        mode.performClick();
        assertEquals(PlayModeEnum.ONE.value(), Preferences.getPlayMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        MusicHost.waitFor(() -> service.isPlaying());
        assertEquals(1, service.getCurrentIndex());

        mode.performClick();
        assertEquals("列表循环", ShadowToast.getTextOfLatestToast());
        service.playAt(3);
        MusicHost.waitFor(() -> service.isPlaying() && service.getCurrentIndex() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        MusicHost.waitFor(() -> service.isPlaying());
        assertEquals("the list loops back to its first song", 0, service.getCurrentIndex());
    }

    @Test
    public void headsetKeyAndUnpluggingPauseThePlayer() {
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        new RemoteControlReceiver().onReceive(activity, key);
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.gg.migumusic.ACTION_MEDIA_PLAY_PAUSE", command.getAction());
        service.onStartCommand(command, 0, 1);
        assertFalse(service.isPlaying());
        assertTrue(service.isPaused());
        assertFalse(activity.findViewById(R.id.iv_icon_play_or_pause).isSelected());

        service.onStartCommand(command, 0, 2);
        assertTrue(service.isPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        MusicHost.idle();
        command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("unplugging sends the play/pause command", command);
    }

    @Test
    public void playingPageLoadsTheSongsLyrics() {
        activity.findViewById(R.id.bottom).performClick();
        MusicHost.idle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout).getView();
        final LrcView lyrics = (LrcView) page.findViewById(R.id.lrc_view_single);
        MusicHost.waitFor(() -> lyrics.hasLyrics());
        assertEquals("远方", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void playListDeletesThePlayingSongAndClearingLeavesNothingToPlay() {
        activity.findViewById(R.id.bottom).performClick();
        MusicHost.idle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout).getView();
        page.findViewById(R.id.iv_menu_list).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView songs = (ListView) list.findViewById(R.id.list_dialog);
        songs.getAdapter().getView(1, null, songs).findViewById(R.id.delete).performClick();
        MusicHost.waitFor(() -> service.isPlaying());
        assertEquals("the next song moved into the deleted one's place", "春风", service.getCurrentMusic().getMusicName());
        assertEquals("播放列表(3)", ((TextView) list.findViewById(R.id.tv_play_count)).getText().toString());

        list.findViewById(R.id.tv_clear).performClick();
        assertFalse(service.isPlaying());
        assertEquals("暂时没有音乐", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
        activity.findViewById(R.id.rl_icon_play_or_pause).performClick();
        assertEquals("没有可以播放的歌曲", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isPlaying());
    }

    @Test
    public void sleepTimerChosenInThePersonalCenterClosesThePlayer() {
        activity.findViewById(R.id.rl_personal_center).performClick();
        MusicHost.idle();
        activity.findViewById(R.id.rl_timer_off).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog);
        choices.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((TextView) activity.findViewById(R.id.tv_timer_tick)).getText().toString().startsWith("00:09:5"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_timer_tick).getVisibility());
        assertEquals(1, service.getTimerOffPos());

        // Each tick is posted after the last one ran, so the countdown runs a little late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(620));
        assertFalse(service.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
