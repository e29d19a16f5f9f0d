package com.daltedex.smartdialer.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.phoneservice.netservice.PostProcesser;
import com.daltedex.utils.NetworkAccessUtil;

/**
 * When the device comes online, sends the server commands that waited for the network.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkAccessUtil.enableNetworkAccess() && PostProcesser.getInst() != null) {
            PostProcesser.getInst().send(0);
        }
    }
}
