/*
 * Handles taps and dismissals of an activity notification. A tap rebuilds the launch as an intent
 * for TouchLifePageActivity inside TouchLife's package. That intent copies the title, URL and data
 * path extras and adds the stored SDK init number. A dismissal clears the stored notification
 * data.
 */
package com.daltedex.smartdialer.websearch.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.pref.PrefUtil;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.debug.TLog;

public class ActivityNotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICK = "activity_notification_click";

    public static final String ACTION_DELETE = "activity_notification_delete";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TLog.DBG) {
            TLog.e("ActivityNotificationReceiver", "onReceive: " + intent.getAction());
        }
        String action = intent.getAction();
        // Extras missing from the broadcast are passed on as null. EXTRA_DIRECT_LAUNCH and an
        // origin of notification are set on every tap.
        if (ACTION_CLICK.equals(action)) {
            String title = intent.getStringExtra("EXTRA_TITLE");
            String url = intent.getStringExtra("EXTRA_URL_STRING");
            String dataPath = intent.getStringExtra("EXTRA_DATAPATH");

            Intent notifIntent = new Intent();
            notifIntent.setClassName(TouchLife.getTouchLifeAssist().getPkgName(), TouchLifePageActivity.class.getName());
            notifIntent.putExtra("EXTRA_TITLE", title);
            notifIntent.putExtra("EXTRA_DATAPATH", dataPath);
            notifIntent.putExtra("EXTRA_NUMBER", PrefUtil.getKeyString("SDK_INIT_NUMBER"));
            notifIntent.putExtra("EXTRA_URL_STRING", url);
            notifIntent.putExtra("EXTRA_DIRECT_LAUNCH", true);
            notifIntent.putExtra("EXTRA_FROM", "notification");
            IntentUtil.startIntent(context, notifIntent);
        } else if (ACTION_DELETE.equals(action)) {
            // Dismissal clears the stored notification data. Any action other than these two
            // constants does nothing.
            PrefUtil.setKey("INDEX_NOTIFICATION_DATA", null);
        }
    }
}
