package com.teltario.zenlife.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.appwidget.IntentActivity;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.PushMsgModel;
import com.teltario.zenlife.utils.ModuleUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.PollingUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Daily job that reschedules itself, then asks the server for one push message. When that message
 * is of type "h5", it stores it and posts a notification.
 */
public class PushMsgService extends IntentService {
    private static final String LOG_TAG = "PushMsgService";
    public static final String className = "com.teltario.zenlife.service.PushMsgService";
    public PushMsgService() {
        super("PushMsgService");
    }
    public PushMsgService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The pending alarm is cancelled before a new one is set, so at most one run stays
        // scheduled.
        PollingUtils.cancelPolling(this, PushMsgService.class, className);
        // Schedule the next run for tomorrow at a random time between 6:00 and 8:59
        Calendar mCurrentTime = new GregorianCalendar();
        mCurrentTime.setTimeInMillis(System.currentTimeMillis());
        Log.d(LOG_TAG,"old:"+mCurrentTime.getTime().toString());
        // Calendar is lenient, so the last day of a month plus one rolls over, e.g. Jan 31 becomes
        // Feb 1.
        mCurrentTime.set(Calendar.DAY_OF_MONTH, mCurrentTime.get(Calendar.DAY_OF_MONTH)+1);
        mCurrentTime.set(Calendar.HOUR_OF_DAY, 6);
        Log.d(LOG_TAG,"new1:"+mCurrentTime.getTime().toString());
        Random rand = new Random(System.currentTimeMillis());
        mCurrentTime.set(Calendar.MINUTE, rand.nextInt(60));
        // The hour becomes 6 plus 0 to 2. Seconds and milliseconds keep the values of the current
        // time.
        mCurrentTime.set(Calendar.HOUR_OF_DAY, mCurrentTime.get(Calendar.HOUR_OF_DAY)+rand.nextInt(3));
        Log.d(LOG_TAG,"new2:"+mCurrentTime.getTime().toString());
        PollingUtils.startPolling(this, mCurrentTime.getTimeInMillis(), PushMsgService.class, className);
        Log.d(LOG_TAG,"new:"+mCurrentTime.getTime().toString());
        // The next run is already scheduled before this request, so a failed fetch does not stop
        // tomorrow's run.
        fetchPushMsg();
    }

    private void processPushMsg(PushMsgModel msg) {
        PushMsg pm = new PushMsg();
        pm.setTitle(msg.getContent());
        Log.d(LOG_TAG, new Gson().toJson(msg));
        pm.setContent(new Gson().toJson(msg));
        // Stored as message type 7. The title holds only the message text, while the full model is
        // kept as JSON in the content.
        pm.setType(7);
        AppState.addPushMessage(this,pm);
        AppWidgetHelper.refreshMsgInfo(this);
        showNotification(msg,pm);
    }

    private void showNotification(PushMsgModel msg,PushMsg pm){
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, IntentActivity.class);
        intent.setAction("checkPushMsg");
        intent.putExtra("pushMsg",pm);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.icon_video_sub);
        builder.setTicker(msg.getContent());
        builder.setAutoCancel(true);
        builder.setContentTitle(getString(R.string.cloud_mobile_name));
        builder.setContentText(msg.getContent());
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. The newest extras replace those of earlier notifications still shown.
        builder.setContentIntent(PendingIntent.getActivity(this, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification =builder.build();
        // The message id is used as the notification id, so a repeated id replaces the earlier
        // notification.
        mNotificationManager.notify(msg.getId(), notification);
    }
    private void fetchPushMsg(){
        Map<String,String> params= new ArrayMap<>();
        params.put("imei",AppState.getDeviceId2());
        ApiUtils.postJsonMap(ModuleUrls.getModuleUrl(), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<PushMsgModel> msgs = new ApiResponse<PushMsgModel>(response, new TypeToken<PushMsgModel>() {});
                Log.d(LOG_TAG,response.toString());
                // Only successful responses whose message type is "h5" are kept. Anything else is
                // dropped silently.
                if(msgs.getSuccess()&&msgs.getData().getMsgType().equals("h5"))
                    processPushMsg(msgs.getData());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

}
