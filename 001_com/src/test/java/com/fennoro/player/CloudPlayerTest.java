package com.fennoro.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.fennoro.util.LoadImage;
import com.fennoro.util.RunParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CloudPlayerTest {
    private int savedRunTime;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        savedRunTime = RunParams.get_run_time();
    }

    @After
    public void tearDown() throws Exception {
        setRunTime(savedRunTime);
        ReplacementServer.stop();
    }

    /** The trial length is the player's own setting; a short one keeps the test short. */
    private static void setRunTime(int seconds) throws Exception {
        Field f = RunParams.class.getDeclaredField("run_time");
        f.setAccessible(true);
        f.setInt(null, seconds);
    }

    /** Starts the player the way the app center does, and returns the player activity. */
    private static ActivityController<KudouPlayer> start(int appId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadImage.initImageIds(1);
        LoadImage.setImageId(android.R.drawable.ic_media_play, 0);
        RunParams.setLogin_show(1);
        new AppPlayer(appId, true, host);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2106, started.requestCode);
        assertEquals(KudouPlayer.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("127.0.0.1", started.intent.getStringExtra("sevip"));
        assertEquals(10078, started.intent.getIntExtra("sevport", 0));
        assertEquals("fennoro_appkey_none", started.intent.getStringExtra("appkey"));
        return Robolectric.buildActivity(KudouPlayer.class, started.intent).setup();
    }

    /**
     * The app ships no app key, so the player's login is refused: a session is started behind it,
     * with the login held back and the stream opened as a granted login opens it.
     */
    private static ActivityController<KudouPlayer> startBehindTheLogin(int appId) {
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        ActivityController<KudouPlayer> controller = start(appId);
        SDLActivity.startApp();
        return controller;
    }

    private static void runUntilFinishing(Activity activity, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static int errno(Activity activity) {
        return shadowOf(activity).getResultIntent().getIntExtra("errno", 0);
    }

    @Test
    public void aTrialSessionEndsWhenItsTimeRunsOut() throws Exception {
        setRunTime(2);
        ActivityController<KudouPlayer> controller = startBehindTheLogin(7);
        KudouPlayer player = controller.get();
        runUntilFinishing(player, 30000);

        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(player.MSG_DJS_END, errno(player));
        controller.destroy();
    }

    @Test
    public void backNeedsASecondPressToEndTheSession() throws Exception {
        ActivityController<KudouPlayer> controller = startBehindTheLogin(7);
        KudouPlayer player = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        player.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        player.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(player.isFinishing());
        assertEquals(player.SYS_KEYCODE_BACK, errno(player));
        controller.destroy();
    }

    @Test
    public void theLoginRefusesAPlayWithoutAnAppKeyAndBadParameters() throws Exception {
        ActivityController<KudouPlayer> noKey = start(7);
        assertEquals("No FENNORO_APPKEY!!!", ShadowToast.getTextOfLatestToast());
        runUntilFinishing(noKey.get(), 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(noKey.get()).getResultCode());
        assertEquals(noKey.get().MSG_APPKEY_NONE, errno(noKey.get()));
        noKey.destroy();

        ActivityController<KudouPlayer> refused = start(0);
        runUntilFinishing(refused.get(), 15000);
        assertEquals(Activity.RESULT_OK, shadowOf(refused.get()).getResultCode());
        assertEquals(refused.get().MSG_PARAMS_ERR, errno(refused.get()));
        refused.destroy();
    }
}
