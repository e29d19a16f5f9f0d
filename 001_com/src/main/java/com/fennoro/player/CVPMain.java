/*
 * Runs on its own thread and watches an SDLActivity's playback, reporting problems to a Handler.
 * After a 5 s start delay it loops until the static bExit flag is set. While playing, it checks
 * dropped frames about every 10 s and sends what=18 when they jump by 240 or more. After more than
 * 10 checks in a row with playback stopped, it sends what=17 and stops itself.
 */
package com.fennoro.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.libsdl.app.SDLActivity;

class CVPMain implements Runnable {
    private String mzt="";
    /**
     * Static, so it is shared by every CVPMain; stopping one instance stops all of them.
     */
    private static boolean bExit = false;

    private Handler mhandler;
    private SDLActivity mSoftPlayer;
    private static final String TAG = "exit";

    CVPMain(Handler handler, SDLActivity SoftPlayer)
    {
        mhandler = handler;
        mSoftPlayer = SoftPlayer;
    }

    /**
     * Once run() ends, bExit stays true, so it must be set back to false before another monitor
     * thread is started, or the loop exits at once.
     */
    public void setbExit(boolean exit) {
        bExit = exit;
    }

    synchronized public void stopCurrentThread() {
        bExit = true;
    }

    /**
     * Wraps the code in Message.what and the text in Message.obj and posts it to the handler given
     * to the constructor.
     */
    public void SendMsg(int msg, String str)
    {
        Message message = new Message();
        message.what = msg;
        message.obj = str;
        mhandler.sendMessage(message);
    }

    /**
     * Compares two cumulative drop counts. For example, 100 then 350 is a rise of 250, which is
     * 240 or more, so message 18 is sent with an empty string.
     */
    public void TestDropFrames(int curDrops, int lastDrops) {
        if ((curDrops - lastDrops) >= 240) {
            Log.v(TAG, "bad network, LGPlayer will exit!");
            SendMsg(18, "");
        }
        Log.v("drop", "drop: "+curDrops+" last: "+lastDrops);
    }

    //Watches playback: reports heavy frame drops and a broken stream to the handler
    @Override
    public void run() {
        try {
            // If interrupted, the wait is logged and cut short, and monitoring starts anyway.
            Thread.sleep (5*1000);//delay 5 secs
        }catch (InterruptedException ie) {
            Log.v(TAG, "CVPMain Interrupt +++++++++++++++++++++");
        }
        int lastDrops = 0;
        int stream_cut = 0;
        int i;

        while(!bExit) {
            boolean bRet = mSoftPlayer.isPlaying();
            if(bRet) {
                // Any playing check resets the counter, so only checks in a row with playback
                // stopped count toward the limit.
                stream_cut = 0;
                int curDrops = mSoftPlayer.DropFrame();
                TestDropFrames(curDrops, lastDrops);
                lastDrops = curDrops;

                // Waits up to 50 × 200 ms = 10 s between drop checks, but polls bExit every 200 ms
                // so a stop request ends the wait early; an interrupt also ends the wait.
                for(i=0; i<50;i++) {
                    try {
                        Thread.sleep (200);
                        if(bExit)
                            break;
                    }catch (InterruptedException ie) {
                        Log.v(TAG, "CVPMain Interrupt +++++++++++++++++++++");
                        break;
                    }
                }
            } else {
                stream_cut++;
                Log.v(TAG, "ts stream cut "+stream_cut+" times");

                // Requires 11 non-playing checks in a row: at the 11th, stream_cut becomes 11 >
                // 10, the loop flag is set and message 17 is sent with no object.
                if(stream_cut > 10) {
                    bExit = true;
                    Log.v(TAG, "ts stream is broken!!");
                    Message message = new Message();
                    message.what = 17;
                    mhandler.sendMessage(message);
                }
            }
        }

        Log.v(TAG, "exit CVPMain");
    }
}
