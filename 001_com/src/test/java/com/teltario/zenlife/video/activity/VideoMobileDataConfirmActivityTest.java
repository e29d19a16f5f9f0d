package com.teltario.zenlife.video.activity;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.video.SwitchButton;
import com.teltario.zenlife.video.VideoTestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import stubs.server.ReplacementServer;

/** On mobile data with "Wi-Fi only" set the player asks first; the setting is the switch of the video settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoMobileDataConfirmActivityTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = VideoTestHost.server().base();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static VideoMobileDataConfirmActivity warning(final Application app) throws Exception {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoMobileDataConfirmActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(VideoMobileDataConfirmActivity.class, started).setup().get();
    }

    @Test
    public void mobileDataIsUsedOnlyOnceAllowed() throws Exception {
        Application app = VideoTestHost.signIn("20006");
        ZenlifeTests.network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        VideoTestHost.onTop(ZLVideoPlayActivity.class);
        VideoTestHost.media(base + "/media.example/vod/10014_HIGH.mp4", 30 * 60000);
        ZenlifePrefs.getInstance().setWifiOnly(true);

        // Declining closes the player without playing.
        ActivityController<ZLVideoPlayActivity> first = Robolectric.buildActivity(ZLVideoPlayActivity.class,
                new Intent().putExtra("relId", "10014")).setup();
        VideoMobileDataConfirmActivity ask = warning(app);
        // A dialog with no window title, whose warning reads on its white.
        assertNull(ask.getWindow().findViewById(android.R.id.title));
        ArrayList<View> tip = new ArrayList<View>();
        ask.getWindow().getDecorView().findViewsWithText(tip, ask.getString(R.string.video_mobile_data_tip), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(VideoTestHost.reads((TextView) tip.get(0), Color.WHITE));
        ask.findViewById(R.id.cancelBtn).performClick();
        assertTrue(first.get().isFinishing());
        assertNull(MediaPlayerService.getPlayer());

        // Going on plays on mobile data from the next resume.
        ActivityController<ZLVideoPlayActivity> second = Robolectric.buildActivity(ZLVideoPlayActivity.class,
                new Intent().putExtra("relId", "10014")).setup();
        warning(app).findViewById(R.id.commitBtn).performClick();
        assertFalse(second.get().isFinishing());
        second.pause().resume();
        await(VideoTestHost::playing);
    }

    @Test
    public void settingsSwitchAllowsMobileData() {
        VideoTestHost.signIn("20006");
        ZenlifePrefs.getInstance().setWifiOnly(true);
        VideoSettingsActivity settings = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        SwitchButton allow = (SwitchButton) settings.findViewById(R.id.wifiOnlyBtn);
        assertFalse(allow.isChecked());
        allow.performClick();
        assertTrue(allow.isChecked());
        assertFalse(ZenlifePrefs.getInstance().getWifiOnly());
    }
}
