/*
 * Answers caller identification queries sent by broadcast. A query carrying a number is looked up
 * through DalteDexPhoneService, and when a result comes back the receiver broadcasts a reply
 * holding the name and classification. register and unRegister manage one static instance, so they
 * are meant to be called in pairs.
 */
package com.daltedex.smartdialer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetail;

public class VoipActionReceiver extends BroadcastReceiver {
    public static final String DISTINGUISH_QUERY = "com.android.daltedex.distinguishMes.query";
    public static final String DISTINGUISH_RECEIVE = "com.android.daltedex.distinguishMes.receive";
    private static VoipActionReceiver instance;

    /**
     * Each call replaces the stored instance, so after two registrations unRegister can only
     * remove the most recent one.
     */
    public static void register(Context context) {
        instance = new VoipActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DISTINGUISH_QUERY);
        context.registerReceiver(instance, intentFilter);
    }

    public static void unRegister(Context context) {
        context.unregisterReceiver(instance);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DISTINGUISH_QUERY.equals(action)) {
            String number = intent.getStringExtra("number");
            // Looks up a single number; when there is no result or its first entry is null, no
            // reply is sent at all.
            CallerIdDetail[] callerIdDetails = DalteDexPhoneService.getInstance().queryCallerIdDetail(new String[]{number}, 0);
            if (callerIdDetails != null && callerIdDetails.length > 0 && callerIdDetails[0] != null) {
                String name = callerIdDetails[0].getName() == null ? "" : callerIdDetails[0].getName();
                String type = callerIdDetails[0].getClassify() == null ? "" : callerIdDetails[0].getClassify();
                // The reply array is always two entries, name then classification, with null
                // values sent as empty strings.
                String[] ret = new String[]{name, type};
                Intent replyIntent = new Intent(DISTINGUISH_RECEIVE);
                replyIntent.putExtra("distinguishMes", ret);
                context.sendBroadcast(replyIntent);
            }
        }
    }

}
