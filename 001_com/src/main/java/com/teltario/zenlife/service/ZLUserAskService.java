package com.teltario.zenlife.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.tutorial.ZLTutorialAskActivity;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLUserQaRecord;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fetches Q&A records newer than a given time and notifies about the latest reply that did not
 * come from the user. All fetched records are saved for the current user.
 */
public class ZLUserAskService extends IntentService {
    private static final String LOG_TAG = "ZLUserAskService";
    public static final String className = "com.teltario.zenlife.service.ZLUserAskService";
    ArrayList<ZLUserQaRecord>records=new ArrayList<>();
    /**
     * Initial placeholder value. Any value containing "2005" counts as not yet set.
     */
    private static String lastAskTime="2005-12-18 12:07:05";

    public ZLUserAskService() {
        super("ZLUserAskService");
    }

    public ZLUserAskService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The intent must carry extras with a "lastTime" string; null extras throw here.
        if(lastAskTime.contains("2005"))
            lastAskTime=intent.getExtras().getString("lastTime");
        fetchQaRecords(intent.getExtras().getString("lastTime"));
    }

    private void showNotification(String msg){
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, ZLTutorialAskActivity.class);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.icon_system);
        builder.setTicker(msg);
        builder.setAutoCancel(true);
        builder.setContentTitle("帮助与反馈");
        builder.setContentText(msg);
        builder.setContentIntent(PendingIntent.getActivity(this, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification =builder.build();
        // The fixed id 7777 means each new reply notification replaces the previous one.
        mNotificationManager.notify(7777, notification);
    }
    private void fetchQaRecords(String createDateTime){
        ApiUtils.getRequest(ZlItemUrls.getByDateUrl(createDateTime), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLUserQaRecord>> result = new ApiResponse<ArrayList<ZLUserQaRecord>>(response, new TypeToken<ArrayList<ZLUserQaRecord>>() {});
                if(!result.success){
                    Log.d("ZLUserGuideActivity", result.getMessage());
                }
                else{
                    records.addAll(result.getData());
                    if(records!=null&&records.size()>0){
                        for(ZLUserQaRecord r:records){
                            // Only a record marked last and not written by the user counts as a
                            // reply. Such a record also moves lastAskTime to its creation time.
                            if (r.isLast()&&!r.isUser()){
                                lastAskTime=r.getCreateDateTime();
                                showNotification(r.getContext());}

                        }
                        // Records are saved under the user id current at the time the response
                        // arrives.
                        ZenLifeDatabase.saveQaRecords(records, AppState.getUserId());
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


}
