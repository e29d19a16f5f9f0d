package com.daltedex.smartdialer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;

/**
 * On a ringing or outgoing call, looks the number's caller id up ahead (on a worker thread), so
 * that the in-call screen finds it in the cache.
 */
public class CallStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number;
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        } else {
            return;
        }
        final DalteDexPhoneService service = DalteDexPhoneService.getInstance();
        if (TextUtils.isEmpty(number) || service == null) {
            return;
        }
        final String[] numbers = {number};
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.queryCallerIdDetail(numbers, DalteDexPhoneService.SCENE_INOUT_CALL);
            }
        }, "daltedex-callstate").start();
    }
}
