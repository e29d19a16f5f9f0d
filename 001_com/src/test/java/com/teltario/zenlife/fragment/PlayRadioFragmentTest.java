package com.teltario.zenlife.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.manager.PlayManager;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.PlayRadioActivity;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeApplication;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.models.RadioData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ReplacementServer;

/** A radio channel's page: play asks the server for the channel's stream and hands it to the PlayManager; pause and back stop it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZenlifeApplication.class)
public class PlayRadioFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    @After
    public void stopPlaying() {
        PlayManager.getInstance(RuntimeEnvironment.getApplication()).stop();
        SolteTroApplication.playManager = null;
    }

    @Test
    public void playPauseAndBack() throws Exception {
        AccountManager.setPermission(RuntimeEnvironment.getApplication(), true);
        // the radio card hands over the server's channel list and the tapped channel's position
        RadioData channel = new RadioData();
        channel.id = "r2";
        channel.channelName = "频道 2";
        channel.channelNo = "2";
        channel.type = "radio";
        AppState.radioList.clear();
        AppState.radioList.add(channel);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRadioActivity.class).putExtra("position", -1);
        final PlayRadioActivity screen = Robolectric.buildActivity(PlayRadioActivity.class, intent).setup().get();
        assertEquals("频道 2", ((TextView) screen.findViewById(R.id.channelName)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.playRadio).getVisibility());

        screen.findViewById(R.id.playRadio).performClick();
        ZLCardPoolFragmentTest.waitFor(new ZLCardPoolFragmentTest.Check() {
            @Override
            public boolean done() {
                return !screen.playManager.isStop();
            }
        });
        assertTrue(SolteTroApplication.lastUrl, SolteTroApplication.lastUrl.endsWith("/biz.soltetro.cn/live/jjzs"));
        // The notification, as the status bar inflates it, names the channel and offers pause.
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification playing = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentView.getLayoutId() == R.layout.my_notification).findFirst().get();
        View shown = playing.contentView.apply(screen, new FrameLayout(screen));
        assertEquals("频道 2", ((TextView) shown.findViewById(R.id.radioName)).getText().toString());
        assertEquals("2", ((TextView) shown.findViewById(R.id.radioNo)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.pause).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.play).getVisibility());

        screen.findViewById(R.id.pauseRadio).performClick();
        assertEquals(PlayManager.STATE_PAUSE, screen.playManager.getLastState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.playRadio).getVisibility());

        screen.findViewById(R.id.backIv).performClick();
        assertTrue(screen.playManager.isStop());
        assertTrue(screen.isFinishing());
    }
}
