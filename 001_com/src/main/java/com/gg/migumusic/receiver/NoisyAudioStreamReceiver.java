/*
 * Asks PlayService to toggle play/pause whenever this broadcast arrives, but only while the
 * earphone-off setting read from Preferences is on; otherwise the broadcast is ignored.
 */
package com.gg.migumusic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gg.migumusic.service.PlayService;
import com.gg.migumusic.util.Preferences;

/**
 * @类描述:监听是否拔出耳机
 **/
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Preferences.getEarOff()) {
            Intent serviceIntent = new Intent(context, PlayService.class);
            serviceIntent.setAction("com.gg.migumusic.ACTION_MEDIA_PLAY_PAUSE");
            context.startService(serviceIntent);
        }
    }
}
