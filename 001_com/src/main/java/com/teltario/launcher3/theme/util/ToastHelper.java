package com.teltario.launcher3.theme.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {
    public static final int REPEAT_DURATION = -1;

    private Context context;
    private Handler handler;
    private Toast toast;
    private boolean idle = true;

    private static ToastHelper instance;

    /**
     * Created lazily without locking; init must run before any show or cancel call, or toast is
     * null.
     */
    public static ToastHelper getInstance() {
        if(instance==null) {
            instance = new ToastHelper();
        }

        return instance;
    }

    /**
     * initialize the toast helper
     *
     * @param context context used to create the toast.
     */
    public void init(Context context) {
        this.context = context;
        // new Handler() binds to the calling thread's looper, so init must run on a looper thread;
        // repeats are posted there.
        handler = new Handler();

        //default text is empty
        toast = Toast.makeText(this.context, "",Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * if duration is {@link #REPEAT_DURATION} the toast is shown repeatedly until {@link #cancel()},
     * else will only show once.
     *
     * @param id String resource id
     */
    public void showResource(int id, int duration) {
        toast.setText(id);
        //if duration not repeat
        if(duration !=REPEAT_DURATION) {
            toast.setDuration(duration);
            toast.show();
        } else {
            // While a repeat loop runs, another repeat request only swaps the text; no second loop
            // starts.
            if (idle) {
                toast.setDuration(Toast.LENGTH_LONG);
                idle = false;
                repeatShow();
            }
        }
    }

    /**
     * if duration is {@link #REPEAT_DURATION} the toast is shown repeatedly until {@link #cancel()},
     * else will only show once.
     *
     * @param text String text
     */
    public void showText(String text, int duration) {
        toast.setText(text);
        //if duration not repeat
        if(duration !=REPEAT_DURATION) {
            toast.setDuration(duration);
            toast.show();
        } else {
            if (idle) {
                toast.setDuration(Toast.LENGTH_LONG);
                idle = false;
                repeatShow();
            }
        }
    }

    /**
     * force to cancel the toast
     */
    public void cancel(){
        toast.cancel();
        idle = true;
    }

    /**
     * check toast is on showing
     */
    public boolean isShowing() {
        return !idle;
    }

    /**
     * use for repeat show a toast
     */
    private void repeatShow() {
        // Re-shows every 3000 ms until cancel sets idle; a callback already posted then stops at
        // this check.
        if (!idle) {
            toast.show();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    repeatShow();
                }
            }, 3000);
        }
    }

}
