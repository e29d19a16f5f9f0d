/*
 * One-shot timer that posts itself to a Handler and calls the listener once the stored absolute
 * fire time has passed. schedule sets that time, cancel zeroes it, and run either re-posts for the
 * time left or fires; isActive reports an armed alarm that has not fired.
 */
package com.teltario.launcher3;

import android.os.Handler;

public class AlarmTimer implements Runnable {

    private Handler handler = new Handler();
    private boolean scheduled;
    private long fireTime;
    private boolean active = false;
    private AlarmCallback listener;

    public void setListener(AlarmCallback alarmListener) {
        this.listener = alarmListener;
    }

    public void schedule( long millisecondsInFuture ) {
        final long curTime = System.currentTimeMillis();
        active = true;
        fireTime = curTime + millisecondsInFuture;
        // When a post is already pending, it is reused and only fireTime moves; run then re-posts
        // if the new time is still ahead.
        if(!scheduled) {
            handler.postDelayed( this, fireTime - curTime );
            scheduled = true;
        }
    }

    public void cancel() {
        fireTime = 0;
        active = false;
    }

    @Override
    public void run() {
        scheduled = false;
        if(fireTime != 0) {
            final long curTime = System.currentTimeMillis();
            if(fireTime > curTime) {
                handler.postDelayed( this,
                    Math.max( 0, fireTime - curTime ) );
                scheduled = true;
            } else {
                active = false;
                if(listener!=null) listener.onAlarm( this );
            }
        }
    }

    public boolean isActive(){
        return active;
    }
}
