package com.teltario.zenlife.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.appvideoplayer.services.MediaPlayerService;
import com.teltario.zenlife.models.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.concurrent.Callable;

import stubs.server.ReplacementServer;
import stubs.server.VideoApi;

/**
 * The host's part in the video tests: consent given, a signed-in user without a subscription (one of
 * the viewer accounts that the replacement server stores), the
 * device's network and top activity, and waiting for the server's answers.
 */
public final class VideoTestHost {

    private VideoTestHost() {
    }

    /** Starts the server. */
    public static ReplacementServer server() throws Exception {
        return ReplacementServer.start();
    }

    /** Signs the user in as the log-in screen does: the account provider and AppState hold the user. */
    public static Application signIn(String uid) {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.setPermission(app, true);
        User user = new User();
        user.setId(uid);
        user.setDeviceId("device" + uid);
        user.setNickname("观众" + uid);
        user.setMobile("138000" + uid);
        AppState.saveUserAndRefresh(user, true);
        app.getContentResolver().update(ZlAccountProvider.CONTENT_URI,
                ZlAccountProvider.buildAccountValues("1", uid, "token" + uid), "_id=?", new String[]{"1"});
        AppState.setLoginFlag("1");
        AppState.setToken("token" + uid);
        AppState.setUserId(uid);
        shadowOf(Looper.getMainLooper()).idle();
        VideoApi.markPaid(uid, null);
        MediaPlayerService.setPlayer(null);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        return app;
    }

    /** The device reports this screen at the top of the running task. */
    public static void onTop(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** A media address the player can open, of the given length. */
    public static String media(String url, int millis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return url;
    }

    /** The teal of the video screens' title bars and user headers. */
    public static final int TEAL = 0xff14bed2;

    /**
     * Whether the text stands out from the background as the app's white titles on its teal bars do
     * (2.3:1); the greys that the window's theme gave unstyled text measured 1.4:1 there and 1.9:1 on white.
     */
    public static boolean reads(TextView text, int background) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), background) > 2;
    }

    public static void await(Callable<Boolean> done) throws Exception {
        ZenlifeTests.await(20000, done);
    }

    public static boolean playing() {
        return MediaPlayerService.getPlayer() != null && MediaPlayerService.getPlayer().isPlaying();
    }
}
