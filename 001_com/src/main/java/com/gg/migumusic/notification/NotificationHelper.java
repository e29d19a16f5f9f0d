/*
 * Builds and posts the player's status-bar notification from a custom layout. createNotification
 * fills in the title, subtitle and play/pause icon. It then wires each button to a broadcast with
 * action ACTION_BROADCAST, whose int extra under EXTRA_NAME carries one of the ACTION_* codes. Any
 * receiver registered for that action reads the extra to tell the buttons apart. Tapping the
 * notification body sends the ACTION_OPEN_PLAYER broadcast.
 */
package com.gg.migumusic.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.gg.migumusic.R;
import com.gg.migumusic.util.LogUtil;

public class NotificationHelper {
    /**关闭通知栏*/
    public static final  int ACTION_CLOSE = 1000006;
    /**上一首*/
    public static final  int ACTION_LEFT = 1000007;
    /**播放或暂停*/
    public static final  int ACTION_PLAY_OR_PAUSE = 1000008;
    /**下一首*/
    public static final  int ACTION_RIGHT = 1000009;
    /**保留*/
    public static final  int ACTION_RESERVED = 10000010;
    /**打开播放界面*/
    public static final  int ACTION_OPEN_PLAYER = 10000011;

    /**通知栏ID*/
    public static int NOTIFICATION_ID = R.string.app_name;

    /**ACTION_BROADCAST*/
    public static String  ACTION_BROADCAST="com.gg.migumusic.action";
    /**ACTION的键*/
    public static String EXTRA_NAME="com.gg.migumusic.intent.name";
    /**点击状态栏处理标志*/
    public static String ACTION_COME_TO_NOTIFICATION = "com.gg.migumusic.comeToNotification";

    /**
     * name and zhuanji are shown unchanged as title and content text. notificationManager must be
     * non-null, because the method posts the notification as well as building it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification createNotification(Context context, String name, String zhuanji,boolean isPlay, NotificationManager notificationManager){
        LogUtil.e("创建状态栏", "创建状态栏"+name+"--"+zhuanji);
        /**建立通知栏*/
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setOngoing(false);//不设为常驻通知
        mBuilder.setAutoCancel(true);//点击后自动消失
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.migu_music_notification_layout);
        // While isPlay is true the button shows the pause drawable; otherwise it shows the play
        // drawable.
        if(isPlay){
            remoteViews.setImageViewResource(R.id.iv_notification_play_or_pause, R.drawable.migu_music_notification_pause);
        } else{
            remoteViews.setImageViewResource(R.id.iv_notification_play_or_pause, R.drawable.migu_music_notification_play);
        }
        remoteViews.setImageViewResource(R.id.notification_icon,R.drawable.play_page_default_cover);
        remoteViews.setTextViewText(R.id.notification_title, name);
        remoteViews.setTextViewText(R.id.notification_content, zhuanji);

        // Each button uses its own request code. The five intents share one action and differ only
        // in extras, which PendingIntent matching ignores. Equal codes would collapse them into
        // one PendingIntent, and FLAG_UPDATE_CURRENT would leave every button carrying the last
        // extra.
        int MINE_REQUST_CODE1=100001;
        Intent intent1= new Intent(ACTION_BROADCAST);
        intent1.putExtra(EXTRA_NAME, ACTION_CLOSE);
        PendingIntent buttonIntent1=PendingIntent.getBroadcast(context, MINE_REQUST_CODE1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_close, buttonIntent1);

        int MINE_REQUST_CODE2=100002;
        Intent intent2= new Intent(ACTION_BROADCAST);
        intent2.putExtra(EXTRA_NAME, ACTION_LEFT);
        PendingIntent buttonIntent2=PendingIntent.getBroadcast(context, MINE_REQUST_CODE2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_left, buttonIntent2);

        int MINE_REQUST_CODE3=100003;
        Intent intent3= new Intent(ACTION_BROADCAST);
        intent3.putExtra(EXTRA_NAME, ACTION_PLAY_OR_PAUSE);
        PendingIntent buttonIntent3=PendingIntent.getBroadcast(context, MINE_REQUST_CODE3, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_play_or_pause, buttonIntent3);

        int MINE_REQUST_CODE4=100004;
        Intent intent4= new Intent(ACTION_BROADCAST);
        intent4.putExtra(EXTRA_NAME, ACTION_RIGHT);
        PendingIntent buttonIntent4=PendingIntent.getBroadcast(context, MINE_REQUST_CODE4, intent4, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notification_right, buttonIntent4);

        int MINE_REQUST_CODE5=100005;
        Intent intent5= new Intent(ACTION_BROADCAST);
        intent5.putExtra(EXTRA_NAME, ACTION_OPEN_PLAYER);
        // This intent gets no button binding. It becomes the content intent below, which fires
        // when the notification body is tapped.
        PendingIntent buttonIntent5=PendingIntent.getBroadcast(context, MINE_REQUST_CODE5, intent5, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setSmallIcon(R.drawable.default_cover);
        Notification n=mBuilder.build();
        // Setting the flags on the built Notification keeps it in place when the user clears all
        // notifications.
        n.flags=Notification.FLAG_NO_CLEAR;
        // Setting contentView after build attaches the custom RemoteViews layout in place of the
        // builder's default content.
        n.contentView = remoteViews;
        n.contentIntent = buttonIntent5;


        // NOTIFICATION_ID is fixed, so each call replaces the previously posted notification
        // instead of adding another. The returned object is the same Notification that was just
        // posted.
        notificationManager.notify(NOTIFICATION_ID, n);
        return n;
    }
}
