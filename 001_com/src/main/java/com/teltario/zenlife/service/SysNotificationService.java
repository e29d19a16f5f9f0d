package com.teltario.zenlife.service;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.appwidget.msgsetting.MsgFilterStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Notification listener that mirrors posted and removed notifications into AppState. When its
 * filter is checked, it also opens matching red-envelope notifications from the listed package.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SysNotificationService extends NotificationListenerService {

    private final String tag = "SysNotificationService";

    /**
     * Set by onCreate and by every callback. It stays null until the listener first runs, and
     * dismissNotification does nothing while it is null.
     */
    private static SysNotificationService instance;

    public static synchronized SysNotificationService getInstance() {

        return instance;
    }

    public static void start(Context cx) {

        cx.startService(new Intent(cx, SysNotificationService.class));
    }

    public static void stop(Context cx) {

        cx.stopService(new Intent(cx, SysNotificationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
    }

    /**
     * Calls the hidden PendingIntent.getIntent by reflection. Any failure to find or call it is
     * rethrown as IllegalStateException.
     */
    public Intent getIntentFromPending(PendingIntent pendingIntent) throws IllegalStateException{

        Intent pendingIntentReal;

        try {
            Method makeMethod = PendingIntent.class.getDeclaredMethod("getIntent");
            pendingIntentReal = (Intent) makeMethod.invoke(pendingIntent);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        return pendingIntentReal;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.d(tag, "onNotificationPosted:" + sbn.getPackageName() + sbn.getNotification().tickerText);

        Map<String, Boolean> isFilterSelectedMap = MsgFilterStore.loadFilter(this);

        String strQueryTickerText = "[微信红包]";

        // tickerText may be null, so it is checked before toString to avoid a
        // NullPointerException.
        boolean isWeChatRedEnvelope = sbn.getNotification().tickerText != null &&
                                      sbn.getNotification().tickerText.toString().contains(strQueryTickerText);

        Log.d(tag, (sbn.getPackageName().equals("com.tencent.mm")) + ":" + MsgFilterStore.isChecked(isFilterSelectedMap, sbn.getPackageName()));

        if (sbn.getPackageName().equals("com.tencent.mm") && isWeChatRedEnvelope && MsgFilterStore.isChecked(isFilterSelectedMap, sbn.getPackageName())) {

            try {

                // A failure here is only logged, so the notification's own PendingIntent is still
                // sent below.
                try {
                    Intent pendingIntentReal = getIntentFromPending(sbn.getNotification().contentIntent);
                    pendingIntentReal.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } catch (Exception e) {
                    Log.d(tag, "getIntent error:" + e.toString());
                }

                // Fires the notification's content intent as if it were tapped. CanceledException
                // means the sender has already cancelled that intent.
                sbn.getNotification().contentIntent.send();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    SysNotificationService.dismissNotification(sbn);
                }
            } catch (PendingIntent.CanceledException e) {
                Log.d("FTT", "exception");
            }
        }

        this.instance = this;
        // The widget is refreshed only when AppState reports that the notification was taken as a
        // message.
        if (AppState.onNotificationPosted(sbn, this)) {
            Log.d(tag,"onNotificationPosted:addMsg");
            AppWidgetHelper.refreshMsgInfo(this);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        this.instance = this;
        if(AppState.onNotificationRemoved(sbn)) {
            AppWidgetHelper.refreshMsgInfo(this);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        this.instance = this;
    }

    public static void dismissNotification(StatusBarNotification sbn) {

        if (instance != null) {

            // From API 21 a notification is identified by its key. Earlier versions need package,
            // tag and id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                instance.cancelNotification(sbn.getKey());
            else
                instance.cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

}
