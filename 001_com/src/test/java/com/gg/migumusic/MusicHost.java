package com.gg.migumusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import cn.soltetro.lib.SolteTroApplication;

import com.android.volley.RequestQueue;
import com.gg.migumusic.activity.MainActivity;
import com.gg.migumusic.fragment.RecommendFragment;
import com.gg.migumusic.service.DownloadService;
import com.gg.migumusic.service.PlayService;
import com.gg.migumusic.volley.HttpClientManager;
import com.gg.migumusic.volley.ImageLoaderManager;
import com.gg.migumusic.volley.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Plays the host's part for the music app in tests: each start is a new process (no request
 * queue or download left from an earlier test), the system binds MainActivity to the two services
 * (run in this process), the storage card is mounted, and the media player knows every source (a
 * song of 200 s, ready at once).
 */
public final class MusicHost {
    public static PlayService playService;
    public static DownloadService downloadService;

    private MusicHost() {
    }

    public static ActivityController<MainActivity> start(Intent intent) {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        playService = Robolectric.buildService(PlayService.class).create().get();
        downloadService = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PlayService.class),
                new ComponentName(app, PlayService.class), playService.onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                new ComponentName(app, DownloadService.class), downloadService.onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Static state outlives a test here, unlike a process: Robolectric drops the answers still
     * queued for the main thread, and Volley would then wait for them forever.
     */
    private static void newProcess() {
        try {
            for (Class<?> c : new Class<?>[]{RequestManager.class, ImageLoaderManager.class, HttpClientManager.class}) {
                Field instance = c.getDeclaredField("instance");
                instance.setAccessible(true);
                Object old = instance.get(null);
                if (old != null && c != HttpClientManager.class) {
                    Field queue = c.getDeclaredField("requestQueue");
                    queue.setAccessible(true);
                    ((RequestQueue) queue.get(old)).stop();
                }
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (SolteTroApplication.playManager != null) {
            SolteTroApplication.playManager.stop();
            SolteTroApplication.playManager = null;
        }
        DownloadService.downloadTasks.clear();
        DownloadService.downloadBeans.clear();
        RecommendFragment.listVideo.clear();
    }

    public static MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
    }

    /** Taps a ranking on the ranking tab and returns the song list of the page it opens. */
    public static ListView openRanking(MainActivity activity, int position, final int songCount) {
        final ListView rankings = (ListView) activity.findViewById(R.id.listview);
        waitFor(() -> rankings.getAdapter().getCount() == 2);
        rankings.performItemClick(null, position, 0);
        idle();
        final ListView songs = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.main_layout)
                .getView().findViewById(R.id.listview);
        waitFor(() -> songs.getAdapter() != null && songs.getAdapter().getCount() == songCount);
        return songs;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from server threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }
}
