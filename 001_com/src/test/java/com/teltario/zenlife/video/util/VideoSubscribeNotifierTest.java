package com.teltario.zenlife.video.util;

import static com.teltario.zenlife.video.VideoTestHost.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.video.VideoTestHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubs.server.ReplacementServer;
import stubs.server.VideoApi;

/** The monthly VIP reminder: shown to a user without a subscription, put away once subscribed, once a month. */
@RunWith(RobolectricTestRunner.class)
public class VideoSubscribeNotifierTest {

    @BeforeClass
    public static void startServer() throws Exception {
        VideoTestHost.server();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private Application app;

    @Before
    public void signIn() {
        app = VideoTestHost.signIn("20007");
        // The home window hands both broadcasts to the notifier.
        IntentFilter filter = new IntentFilter(VideoSubscribeNotifier.ACTION_SHOW_MSG);
        filter.addAction(VideoSubscribeNotifier.ACTION_GET_DEAL_MSG);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VideoSubscribeNotifier.onReceive(context, intent);
            }
        }, filter);
    }

    private static boolean reminderShown() {
        for (PushMsg m : AppState.getPushMessages()) {
            if (m.getType() == 6) return true;
        }
        return false;
    }

    private int shows(boolean show) {
        int n = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (VideoSubscribeNotifier.ACTION_SHOW_MSG.equals(i.getAction())
                    && i.getBooleanExtra("videoSubscribe_show_flag", !show) == show) n++;
        }
        return n;
    }

    @Test
    public void reminderGoesToUsersWithoutASubscriptionOnceAMonth() throws Exception {
        VideoSubscribeNotifier.maybeNotify(true);
        await(VideoSubscribeNotifierTest::reminderShown);

        // Once subscribed the reminder is put away, and that uses up this month's reminder.
        VideoApi.markPaid("20007", "21");
        VideoSubscribeNotifier.maybeNotify(true);
        await(() -> shows(false) == 1);

        VideoApi.markPaid("20007", null);
        VideoSubscribeNotifier.maybeNotify(true);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shows(true));
    }
}
