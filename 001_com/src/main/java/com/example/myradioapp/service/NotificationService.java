/*
 * Drives a custom radio notification with close, previous, play/pause and next buttons, and keeps
 * it in step with the activity through one broadcast action. Each button and each activity request
 * arrives as a broadcast on NotificationActions.notification_action, with an int code in the
 * notification_intent_name extra. actionReceiver reads the code and moves the shared play
 * position. It then redraws the notification and, for most codes, broadcasts a service_to_activity
 * code back. Shared state lives in static NotificationActions fields: currPlayPos indexes list
 * when switch_radio is 0 and list_banner otherwise. showNotification must run before
 * updateNotification, which writes into the views and notification built there.
 */
package com.example.myradioapp.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.soltetro.manager.PlayManager;
import cn.soltetro.utils.LogUtils;

import com.example.myradioapp.R;
import com.example.myradioapp.util.Logger;
import com.example.myradioapp.activity.MainActivity;
import com.example.myradioapp.common.NotificationActions;

/**
 * onBind returns null, so clients get no binder and reach the service only through the broadcast
 * action and start calls.
 */
@SuppressLint("HandlerLeak")
public class NotificationService extends Service {


    /**
     * Custom notification layout. It stays null until the first showNotification call, and the
     * notification play click checks that null to choose between building and redrawing.
     */
    RemoteViews notificationViews;

    /**
     * The object posted under notification_id; updateNotification re-posts this same instance
     * after changing the views it holds.
     */
    Notification notification;

    /**
     * The service's own idea of play state, which picks the play/pause image. A notification play
     * click flips it, an in-range move sets it true, and an empty or out-of-range redraw sets it
     * false.
     */
    boolean isPlaying = false;


    /**
     * Bound to the main looper, so toasts posted from clampAndPlay are shown on the UI thread
     * whichever thread runs the receiver.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;

    Toast toast;

    /**
     * Reuses one Toast instance, so rapid clicks replace the text of the visible toast instead of
     * queueing new ones.
     */
    public void showToast(String msg){
        if (toast == null){
            toast = Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT);
        }else {
            toast.setText(msg);
        }
        toast.show();
    }


    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * service. A message with what 1000 and arg1 1 passes arg2 on as a play state.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    switch (msg.arg1) {
                        case 1:
                            onPlayStateChanged(msg.arg2);
                            break;
                        case 4:

                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached here; showNotification skips its whole build while this is null.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter(NotificationActions.notification_action);
        // Registered here and unregistered in onDestroy. The notification buttons and the activity
        // share this one action and differ only in the int extra.
        registerReceiver(actionReceiver, filter);
        Log.e("NotificationService", "onCreate");
    }

    private void onPlayStateChanged(int playState) {
        // Logs the state it is given; the switch has no cases, so no state changes anything.
        Log.e("manager playState", "" + playState);
        switch (playState) {
            default:
                break;
        }

    }

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(NotificationActions.notification_action)) {
                // When the extra is absent the code read is 0.
                int actions = intent.getIntExtra(
                        NotificationActions.notification_intent_name, 0);
                switch (actions) {

//                    =====================通知点击==等于广播===========================
                    case NotificationActions.notification_status_x:
                        //取消通知
                        notificationManager.cancel(NotificationActions.notification_id);
                        // Close from the notification: cancel the notification, stop playback
                        // through PlayManager, then tell the activity with service_to_activity_x.
                        PlayManager manager = PlayManager.getInstance(getApplicationContext());
                        manager.stop();
                        Log.e("收到状态栏点击", "x");

//                        通知 MainActivity
                        Intent send_to_activity_intent0  = new Intent(NotificationActions.notification_action);

                        send_to_activity_intent0.putExtra(NotificationActions.notification_intent_name,
                                NotificationActions.service_to_activity_x);

                        sendBroadcast(send_to_activity_intent0);

                        break;
                    case NotificationActions.notification_status_left:
                        Log.e("收到状态栏点击", "left");
                        // Previous from the notification: step back, then clamp. For example, at
                        // position 0 it becomes -1, clampAndPlay resets it to 0 and shows
                        // no_radio_left, and the notification keeps its old station. The left
                        // broadcast to the activity is sent either way.
                        NotificationActions.currPlayPos--;
                        clampAndPlay();
                        Intent send_to_activity_intent = new Intent(NotificationActions.notification_action);

                        send_to_activity_intent.putExtra(NotificationActions.notification_intent_name,
                                NotificationActions.service_to_activity_left);

                        sendBroadcast(send_to_activity_intent);
                        break;
                    case NotificationActions.notification_status_play:
                        Log.e("收到状态栏点击", "play");

                        // switch_radio 0 reads stations from list; any other value reads
                        // list_banner, whose items wrap the station in getRadio_play().
                        if (NotificationActions.switch_radio == 0) {
                            // An out-of-range position leaves isPlaying, the notification and the
                            // activity untouched.
                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list.size()) {
                                // Toggled before use. If it was false it becomes true, the pause
                                // image is shown and service_to_activity_play goes out; the next
                                // click reverses this and sends service_to_activity_pause.
                                isPlaying = !isPlaying;
                                if (isPlaying) {
                                    // The first play click builds the notification.
                                    // showNotification does not set the play/pause image, so it
                                    // keeps whatever the layout defines.
                                    if (notificationViews == null) {
                                        showNotification(NotificationService.this, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());

                                    } else {
                                        updateNotification(true, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
                                    }

                                    Intent send_to_activity_intent1  = new Intent(NotificationActions.notification_action);

                                    send_to_activity_intent1.putExtra(NotificationActions.notification_intent_name,
                                            NotificationActions.service_to_activity_play);

                                    sendBroadcast(send_to_activity_intent1);


                                } else {
                                    updateNotification(false, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
                                    Intent send_to_activity_intent2  = new Intent(NotificationActions.notification_action);

                                    send_to_activity_intent2.putExtra(NotificationActions.notification_intent_name,
                                            NotificationActions.service_to_activity_pause);

                                    sendBroadcast(send_to_activity_intent2);
                                }
                            }
                        }else {

//                            banner点击处理
                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list_banner.size()) {
                                // Same toggle as the list branch, taking name and frequency from
                                // the banner item's getRadio_play().
                                isPlaying = !isPlaying;
                                if (isPlaying) {
                                    if (notificationViews == null) {
                                        showNotification(NotificationService.this, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());

                                    } else {
                                        updateNotification(true, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
                                    }

                                    Intent send_to_activity_intent3  = new Intent(NotificationActions.notification_action);

                                    send_to_activity_intent3.putExtra(NotificationActions.notification_intent_name,
                                            NotificationActions.service_to_activity_play);

                                    sendBroadcast(send_to_activity_intent3);


                                } else {
                                    updateNotification(false, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
                                    Intent send_to_activity_intent4  = new Intent(NotificationActions.notification_action);

                                    send_to_activity_intent4.putExtra(NotificationActions.notification_intent_name,
                                            NotificationActions.service_to_activity_pause);

                                    sendBroadcast(send_to_activity_intent4);
                                }
                            }
                        }


                        break;
                    case NotificationActions.notification_status_right:
                        Log.e("收到状态栏点击", "right");
                        // Next from the notification: step forward, then clamp. For example, with
                        // three stations and position 2 it becomes 3, clampAndPlay pulls it back
                        // to 2 and shows no_radio_right. The right broadcast is still sent.
                        NotificationActions.currPlayPos++;
                        clampAndPlay();
                        Intent send_to_activity_intent1  = new Intent(NotificationActions.notification_action);


                        send_to_activity_intent1.putExtra(NotificationActions.notification_intent_name,
                                NotificationActions.service_to_activity_right);


                        sendBroadcast(send_to_activity_intent1);
                        break;

//                    =================通知接口========================

                    case NotificationActions.notification_x:
//                        取消通知被点击
                        notificationManager.cancel(NotificationActions.notification_id);
                        // Codes below this point come from the activity. Close only cancels the
                        // notification; it does not stop PlayManager or reply to the activity.
                        Log.e("收到activity点击", "x");
                        break;

                    case NotificationActions.notification_left:
                        Log.e("收到activity点击", "left");

                        // Unlike the notification's left click, this does not change currPlayPos.
                        // It redraws for the current position, or shows no_radio when that
                        // position is out of range.
                        playOrShowEmpty();

                        break;

                    case NotificationActions.notification_play:
                        // Play from the activity builds a fresh notification every time, rather
                        // than reusing one that exists, and replies with
                        // service_to_activity_states.
                        if (NotificationActions.switch_radio == 0) {

                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list.size()) {
                                // The fresh views leave the play/pause image as the layout defines
                                // it, so the updateNotification call after it sets the pause
                                // image.
                                showNotification(NotificationService.this, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
                                updateNotification(true, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
                                isPlaying = true;
                                Intent send_to_activity_intent_2 = new Intent(NotificationActions.notification_action);
                                send_to_activity_intent_2.putExtra(NotificationActions.notification_intent_name,
                                        NotificationActions.service_to_activity_states);
                                sendBroadcast(send_to_activity_intent_2);
                            }
                        }else {

                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list_banner.size()) {
                                showNotification(NotificationService.this, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
                                // Logs the banner station's play URL before the redraw.
                                Log.e("banner3", NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getPlay_url());
                                updateNotification(true, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
                                isPlaying = true;
                                Intent send_to_activity_intent_2 = new Intent(NotificationActions.notification_action);
                                send_to_activity_intent_2.putExtra(NotificationActions.notification_intent_name,
                                        NotificationActions.service_to_activity_states);
                                sendBroadcast(send_to_activity_intent_2);
                            }
                        }
                        break;

                    case NotificationActions.notification_pause:
                        // Pause from the activity only redraws with the play image; isPlaying
                        // keeps its value and nothing is sent back.
                        if (NotificationActions.switch_radio == 0) {
                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list.size()) {
                                updateNotification(false, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
                            }
                        }else {
                            if (NotificationActions.currPlayPos >= 0 && NotificationActions.currPlayPos < NotificationActions.list_banner.size()) {
                                updateNotification(false, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
                            }
                        }
                        break;

                    case NotificationActions.notification_right:
                        Log.e("收到activity点击", "right");
                        // Same as the activity's left code: no position change, only a redraw or
                        // the empty state.
                        playOrShowEmpty();
                        break;

                }
            }
        }
    };

    // 边界处理
    public void clampAndPlay() {
        // Pulls currPlayPos back into the active list. It redraws only when the position was
        // already in range; a clamped position shows a toast and the notification keeps its
        // previous station. With an empty list a right step sets currPlayPos to -1, because size
        // minus one is -1.
        Logger.logError("serivice currPlayPos", NotificationActions.currPlayPos + "");
        if (NotificationActions.switch_radio == 0) {
            if (NotificationActions.currPlayPos < 0) {
                NotificationActions.currPlayPos = 0;
                // The list branch posts its toasts through mainHandler and the reused showToast.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getResources().getString(R.string.no_radio_left));
                    }
                });
            } else if (NotificationActions.list.size() <= NotificationActions.currPlayPos) {
                NotificationActions.currPlayPos = NotificationActions.list.size() - 1;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getResources().getString(R.string.no_radio_right));
                    }
                });
            } else {
                // Landing on a valid station counts as playing, so the pause image is shown.
                isPlaying = true;
                updateNotification(true, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
            }
        }else {
            if (NotificationActions.currPlayPos < 0) {
                NotificationActions.currPlayPos = 0;
                // The banner branch builds a new Toast on the calling thread each time instead of
                // using showToast.
                Toast.makeText(NotificationService.this, getResources().getString(R.string.no_radio_left), Toast.LENGTH_SHORT).show();
            } else if (NotificationActions.list_banner.size() <= NotificationActions.currPlayPos) {
                NotificationActions.currPlayPos = NotificationActions.list_banner.size() - 1;
                Toast.makeText(NotificationService.this, getResources().getString(R.string.no_radio_right), Toast.LENGTH_SHORT).show();
            } else {
                isPlaying = true;
                updateNotification(true, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
            }
        }
    }

    /**
     * Redraws for the current position without moving it. Out-of-range positions show the no_radio
     * string as title with empty content and the play image, and isPlaying becomes false.
     */
    public void playOrShowEmpty() {
        Logger.logError("serivice currPlayPos",NotificationActions.currPlayPos+"");

        if (NotificationActions.switch_radio == 0) {
            if (NotificationActions.currPlayPos < 0) {
                updateNotification(false, getResources().getString(R.string.no_radio), "");
                isPlaying = false;

            } else if (NotificationActions.list.size() <= NotificationActions.currPlayPos) {
                updateNotification(false, getResources().getString(R.string.no_radio), "");
                isPlaying = false;

            } else {
                isPlaying = true;
                updateNotification(true, NotificationActions.list.get(NotificationActions.currPlayPos).getName(), NotificationActions.list.get(NotificationActions.currPlayPos).getFm_frequency());
            }
        }else {
            if (NotificationActions.currPlayPos < 0) {
                updateNotification(false, getResources().getString(R.string.no_radio), "");
                isPlaying = false;

            } else if (NotificationActions.list_banner.size() <= NotificationActions.currPlayPos) {
                updateNotification(false, getResources().getString(R.string.no_radio), "");
                isPlaying = false;

            } else {
                isPlaying = true;
                updateNotification(true, NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getName(), NotificationActions.list_banner.get(NotificationActions.currPlayPos).getRadio_play().getFm_frequency());
            }
        }
    }

    /**
     * Edits the cached RemoteViews in place and re-posts the cached notification. showNotification
     * must have run first, since both fields are null until then.
     */
    public void updateNotification(boolean isPlay, String title, String content) {

        if (isPlay) {
            notificationViews.setImageViewResource(R.id.notification_play_or_pause, R.drawable.notification_pause);
        } else {
            notificationViews.setImageViewResource(R.id.notification_play_or_pause, R.drawable.notification_play);

        }

        notificationViews.setTextViewText(R.id.notification_title, title);
        notificationViews.setTextViewText(R.id.notification_content,content);
        // Reusing notification_id makes the system replace the existing entry instead of adding a
        // second one.
        notificationManager.notify(NotificationActions.notification_id, notification);
    }




    /**
     * 显示正在播放的通知栏
     *
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showNotification(Context context, String title, String content) {
        if (notificationManager != null) {

            Log.e("创建状态栏", "创建状态栏");
            IntentFilter filter = new IntentFilter(NotificationActions.notification_action);
            registerReceiver(actionReceiver, filter);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // The flags assignment below overwrites what these builder settings put in
            // notification.flags.
            builder.setOngoing(false); // 设置是否可以清除
            builder.setAutoCancel(true); // 设置为true, 点击该条会自动消失. 和setOngoing(true)矛盾

            /**
             * 设置自定义的Notification布局
             */
            notificationViews = new RemoteViews(context.getPackageName(),
                    R.layout.notification_layout);
            // The icon is the same drawable that is later used as the small icon.
            notificationViews.setImageViewResource(R.id.notification_icon,
                    R.drawable.diskbg);
            notificationViews.setTextViewText(R.id.notification_title, title);
            notificationViews.setTextViewText(R.id.notification_content, content);
            /**
             * 设置关闭按钮的响应事件
             */

            int requestCode1 = 100001;
            Intent intent1 = new Intent(NotificationActions.notification_action);

            intent1.putExtra(NotificationActions.notification_intent_name,
                    NotificationActions.notification_status_x);

            // All five intents share one action and differ only in extras, which PendingIntent
            // matching ignores. Distinct request codes keep them as separate PendingIntents, and
            // FLAG_UPDATE_CURRENT refreshes the extras of any existing one.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context,
                    requestCode1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

            // The close button sends notification_status_x, which actionReceiver answers by
            // cancelling the notification and stopping playback.
            notificationViews.setOnClickPendingIntent(R.id.notification_close,
                    pendingIntent1);



            /**
             * 设置上一个按钮的响应事件
             */

            int requestCode2 = 100002;
            Intent intent21 = new Intent(NotificationActions.notification_action);

            intent21.putExtra(NotificationActions.notification_intent_name,
                    NotificationActions.notification_status_left);

            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context,
                    requestCode2, intent21, PendingIntent.FLAG_UPDATE_CURRENT);

            // The previous button sends notification_status_left.
            notificationViews.setOnClickPendingIntent(R.id.notification_left,
                    pendingIntent2);



            int requestCode3 = 100003;
            Intent intent31 = new Intent(NotificationActions.notification_action);

            intent31.putExtra(NotificationActions.notification_intent_name,
                    NotificationActions.notification_status_play);

            PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context,
                    requestCode3, intent31, PendingIntent.FLAG_UPDATE_CURRENT);

            // The play/pause button sends notification_status_play, and updateNotification swaps
            // its image.
            notificationViews.setOnClickPendingIntent(
                    R.id.notification_play_or_pause, pendingIntent3);



            int requestCode4 = 100004;
            Intent intent41 = new Intent(NotificationActions.notification_action);

            intent41.putExtra(NotificationActions.notification_intent_name,
                    NotificationActions.notification_status_right);

            PendingIntent pendingIntent4 = PendingIntent.getBroadcast(context,
                    requestCode4, intent41, PendingIntent.FLAG_UPDATE_CURRENT);

            // The next button sends notification_status_right.
            notificationViews.setOnClickPendingIntent(R.id.notification_right,
                    pendingIntent4);




            /**
             * 使整个通知栏有条跳转逻辑
             *
             */
            int requestCode5 = 100005;

            Intent intent5 = new Intent();

            // 此处通知栏跳转的 Activity 可改
            intent5.setClass(this, MainActivity.class);// 要跳转的界面可改
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            // CLEAR_TASK also clears the existing task, so MainActivity starts as a fresh root.
            intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            // Marks the launch so MainActivity can tell it was opened from this notification.
            intent5.putExtra(NotificationActions.comeToNotification,true);
            PendingIntent intentContent5 = PendingIntent.getActivity(this,
                    requestCode5, intent5, PendingIntent.FLAG_UPDATE_CURRENT);


            // A notification without a small icon is not shown, so this must be set before build.
            builder.setSmallIcon(R.drawable.diskbg);

            notification = builder.build();
            // A plain assignment replaces every flag the builder set, including auto-cancel. It
            // leaves only FLAG_NO_CLEAR, so clearing notifications does not remove this one.
            notification.flags = Notification.FLAG_NO_CLEAR;// 通知无法去除
            // Sets the custom views directly; updateNotification relies on this same RemoteViews
            // object staying attached to the notification.
            notification.contentView = notificationViews;

            /**
             * 整个通知栏对应的跳转 意图
             */
            notification.contentIntent = intentContent5;
            // The same id is used by updateNotification and by both close paths' cancel calls.
            notificationManager.notify(NotificationActions.notification_id,
                    notification);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Only logs the start id and defers to the default behaviour.
        LogUtils.DebugLog("PlayServer.onStart startId: " + startId);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(actionReceiver);
    }
}
