/*
 * Turns media-button key events carried in a broadcast into commands for PlayService. The headset
 * hook and the play, pause and play/pause keys all map to a single toggle action. Next and
 * previous each get their own action, and every other key is dropped.
 */
package com.gg.migumusic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.gg.migumusic.service.PlayService;

/**
 * @类描述: 面板控制
 **/
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Only the key release is acted on, so one press sends one command instead of one for down
        // and one for up; a broadcast with no key event is ignored.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                Intent serviceIntent = new Intent(context, PlayService.class);
                serviceIntent.setAction("com.gg.migumusic.ACTION_MEDIA_PLAY_PAUSE");
                context.startService(serviceIntent);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                serviceIntent = new Intent(context, PlayService.class);
                serviceIntent.setAction("com.gg.migumusic.ACTION_MEDIA_NEXT");
                context.startService(serviceIntent);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                serviceIntent = new Intent(context, PlayService.class);
                serviceIntent.setAction("com.gg.migumusic.ACTION_MEDIA_PREVIOUS");
                context.startService(serviceIntent);
                break;
            default:
                break;
        }
    }
}
