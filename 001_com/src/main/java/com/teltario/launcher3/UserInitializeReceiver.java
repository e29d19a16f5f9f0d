/*
 * Broadcast receiver whose onReceive returns at once, ignoring its context and intent.
 */
package com.teltario.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserInitializeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive( Context context, Intent data ) {
    }
}
