/*
 * Turns connectivity-change broadcasts into callbacks on an optional listener, reporting whether
 * Wi-Fi or mobile data is connected. The no-argument constructor leaves the listener null, so a
 * receiver built that way only logs.
 */
package com.teltario.zenlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Optional callback target; each call on it is null-checked, so a receiver built without one
     * still runs.
     */
    NetworkChangeListener listener;

    public NetworkReceiver(){

    }

    public NetworkReceiver(NetworkChangeListener networkChangeListener){
        this.listener=networkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // a network type the device lacks yields null
            if(wifiNetInfo != null && wifiNetInfo.isConnected()){
                Log.d("NetworkReceiver", "wifi");
                if(listener !=null)
                    listener.onWifiConnected();
            }else if(mobNetInfo != null && mobNetInfo.isConnected()){
                Log.d("NetworkReceiver", "mobile");
                if(listener !=null)
                    listener.onMobileConnected();

            }
        }
    }

    /**
     * Callbacks for the link type found connected; at most one of them runs per broadcast.
     */
    public interface NetworkChangeListener{
        void onWifiConnected();
        void onMobileConnected();
    }
}
