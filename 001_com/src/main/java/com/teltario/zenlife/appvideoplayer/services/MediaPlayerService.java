/*
 * Holds one media player in a static field that outlives any single screen, with static helpers
 * that start and stop the service by an explicit intent. onBind returns null, so binding is not
 * supported and it runs only as a started service.
 */
package com.teltario.zenlife.appvideoplayer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    private static IMediaPlayer player;

    public static Intent newIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static void startPlayerService(Context context) {
        context.startService(newIntent(context));
    }

    public static void stopPlayerService(Context context) {
        context.stopService(newIntent(context));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Stops and releases the previously held player before keeping the new one
    public static void setPlayer(IMediaPlayer mp) {
        // Passing the same instance again keeps it running, while passing null still stops and
        // releases the old one.
        if (player != null && player != mp) {
            if (player.isPlaying())
                player.stop();
            player.release();
            player = null;
        }

        player = mp;
    }

    public static IMediaPlayer getPlayer() {
        return player;
    }
}
