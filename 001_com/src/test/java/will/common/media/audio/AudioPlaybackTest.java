package will.common.media.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.utils.PlaybackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import will.common.media.audio.model.Playlist;
import will.common.media.audio.receiver.KeyEventReceiver;
import will.common.media.audio.service.PlayerService;

/** Audio: a playlist handed to the player service plays there; the headset button pauses and resumes it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackTest {

    private static ZLItem track(String id, String title) {
        String url = "http://portal.example/audio/" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ZLItem item = new ZLItem();
        item.setId(id);
        item.setTitle(title);
        item.setSource(url);
        return item;
    }

    private static void press(Application app, int keyCode) {
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        new KeyEventReceiver().onReceive(app, button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlaylistPlaysInThePlayerServiceAndTheHeadsetButtonTogglesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.appContext = app;
        ArrayList<ZLItem> items = new ArrayList<ZLItem>();
        items.add(track("a1", "第一首"));
        items.add(track("a2", "第二首"));

        // With no player running yet, the player service is asked to play.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        PlaybackManager.playPlaylist(items, 1, Playlist.PlaylistPlaybackMode.NORMAL);
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals(PlayerService.ACTION_PLAY, play.getAction());

        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PlaybackManager.isPlaying());
            assertEquals("第二首", PlaybackManager.getCurrentEntry().getTrack().getName());
            // The player's notification, as the status bar inflates it, names the track playing.
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = shadowOf(manager).getAllNotifications().stream()
                    .filter(n -> n.contentView.getLayoutId() == R.layout.zl_music_player).findFirst().get();
            View views = shown.contentView.apply(app, new FrameLayout(app));
            assertEquals("第二首", ((TextView) views.findViewById(R.id.musicNameTv)).getText().toString());

            press(app, KeyEvent.KEYCODE_HEADSETHOOK);
            assertFalse(PlaybackManager.isPlaying());
            press(app, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
            assertTrue(PlaybackManager.isPlaying());
            press(app, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            assertEquals("第一首", PlaybackManager.getCurrentEntry().getTrack().getName());
        } finally {
            service.destroy();
        }
        assertFalse(PlaybackManager.isPlaying());
    }

    @Test
    public void thePlaylistClearsWhileThePlayerServicePlays() {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.appContext = app;
        ArrayList<ZLItem> items = new ArrayList<ZLItem>();
        items.add(track("b1", "第一首"));
        while (shadowOf(app).getNextStartedService() != null) {
        }
        PlaybackManager.playPlaylist(items, 0, Playlist.PlaylistPlaybackMode.NORMAL);
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PlaybackManager.isPlaying());

            // Clearing leaves the player with no playlist and stops the player service.
            AudioPlayer.getInstance().clearPlaylist();
            assertNull(AudioPlayer.getInstance().engine.getPlaylist());
            Intent stop = shadowOf(app).getNextStartedService();
            assertEquals(PlayerService.ACTION_STOP, stop.getAction());
            service.withIntent(stop).startCommand(0, 2);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            service.destroy();
        }
    }
}
