package com.daltedex.noah;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {
    public NotificationActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!PhoneassistClient.isInitialized()) return;
        String action = intent.getAction();
        String toastId = intent.getStringExtra(PhoneassistConst.EXTRA_STRING_TOAST_ID);
        if(PhoneassistConst.ACTION_DELETE_NOTIFICATION.equals(action)) {
            PhoneassistClient.getInstance().cancelShowNotification(toastId);
            PhoneassistClient.getInstance().closeToast(toastId);
        }
        else if(PhoneassistConst.ACTION_CLICK_NOTIFICATION.equals(action)) {
            PhoneassistClient.getInstance().clickToast(toastId);
        }
        else if(PhoneassistConst.ACTION_CLOSE_NOTIFICATION.equals(action)) {
            PhoneassistClient.getInstance().cancelShowNotification(toastId);
            PhoneassistClient.getInstance().closeToast(toastId);
        }
    }
}
