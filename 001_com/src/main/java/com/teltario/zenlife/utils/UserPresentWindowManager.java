/*
 * Keeps a list of windows that were allowed to appear over the keyguard and strips those flags
 * once the user unlocks. register() hooks a broadcast receiver for ACTION_USER_PRESENT on the
 * given context. Windows flagged through addShowOnLockFlags must also be passed to addWindow to be
 * cleared later. On each unlock broadcast, if ZLController's keyguard manager reports unlocked,
 * every listed window loses the flags that addShowOnLockFlags sets for its API level and stays in
 * the list.
 */
package com.teltario.zenlife.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.teltario.zenlife.ZLController;

import java.util.ArrayList;

//this class is used to deal with window which can be shown when locking screen
//This manager could add/remove the flags FLAG_DISMISS_KEYGUARD and FLAG_SHOW_WHEN_LOCKED from those windows


public class UserPresentWindowManager {

    private static UserPresentWindowManager instance ;

    private Context context;

    private UserPresentReceiver receiver;

    private ArrayList<Window> windows = new ArrayList<>();


    /**
     * Throws if an instance already exists, including one created lazily by getInstance, so init
     * has to come before any getInstance call.
     */
    public static void init(){

        if(instance != null){

            throw new RuntimeException("you needn't init twice");

        }

        instance = new UserPresentWindowManager();
    }

    public static UserPresentWindowManager getInstance(){

        if(instance == null){

            instance = new UserPresentWindowManager();
        }
        return instance;
    }

    /**
     * you must register this manager
     * @param context
     */
    public void register(Context context){

        // A second call registers another receiver and overwrites both fields, leaving only the
        // latest receiver reachable by unregister.
        this.context = context;

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_USER_PRESENT);

        receiver = new UserPresentReceiver();

        this.context.registerReceiver(this.receiver,intentFilter);
    }

    public void unregister(){

        if(this.context != null){

            // Does nothing if register was never called or the receiver is already unregistered.
            this.context.unregisterReceiver(receiver);
            this.context = null;
        }
    }


    /**
     * Duplicates are allowed; removeWindow drops one occurrence per call, since ArrayList.remove
     * removes the first equal element.
     */
    public void addWindow(Window window){

        if(windows != null){

            windows.add(window);
        }
    }

    public void removeWindow(Window window){

        if(windows != null){

            windows.remove(window);
        }
    }



    /**
     * add show over lock activity flags to window
     * */
    public static void addShowOnLockFlags(Window window){
        // Flags are added only while the keyguard is locked. Lollipop and later get
        // FLAG_DISMISS_KEYGUARD alone, while older releases also get FLAG_SHOW_WHEN_LOCKED.
        if (ZLController.mKeyguardManager.isKeyguardLocked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            else window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); //showOnLockscreen
        }
    }


    /**
     * An inner rather than static class, so it reads the enclosing instance's window list.
     */
    private class UserPresentReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if(Intent.ACTION_USER_PRESENT.equals(action)){

                if(windows != null) {

                    if (!ZLController.mKeyguardManager.isKeyguardLocked()) {

                        for (Window w : windows) {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

                                w.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

                            else w.clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);


                        }

                    }


                }

            }
        }
    }








}
