package com.teltario.zenlife.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.BytesRequest;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.sql.Timestamp;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.network.RequestManager;

/**
 * Checks the server's guide update time. If it is newer than the stored one, the service downloads
 * the guides, saves them to the database and caches their icon and media files.
 */
public class TutorialService extends IntentService {
    private static final String LOG_TAG = "TutorialService";
    public static final String className = "com.teltario.zenlife.service.TutorialService";
    ArrayList<ZLUserGuide> guides = new ArrayList<ZLUserGuide>();
    long startTime;
    String pendingUpdateTime;

    public TutorialService() {
        super("TutorialService");
    }

    public TutorialService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        boolean ask=intent.getBooleanExtra("ask",false);
        if(ask){
        }
        startTime=System.currentTimeMillis();
        // Nothing is checked until the prompt has been agreed and a network is available.
        if(ZLController.isAgreedPrompt()&&will.utils.NetworkUtils2.isNetworkAvailable(getApplicationContext()))
            checkUpdate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void checkUpdate(){
        ApiUtils.postRequest2(ZlItemUrls.getNewsUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleUpdateTime(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        },this,1);
    }
    public void fetchUserGuides(){
        ApiUtils.postRequest2(ZlItemUrls.getTopicsUrl(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleUserGuides(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        },this,1);
    }


    public void handleUpdateTime(JSONObject response){
        Timestamp ts_new = null;
        try {
            // A non-zero code ends handling here. A null msg leaves ts_new null, which skips the
            // fetch below.
            if(response.getInt("code")!=0)
                return;
            if(response.isNull("msg"))
                ;
            else{
                // Timestamp.valueOf needs the form yyyy-mm-dd hh:mm:ss[.fffffffff]. Any other form
                // throws IllegalArgumentException, which the JSONException handler does not catch.
                ts_new = Timestamp.valueOf(response.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The stored value must parse in the same format, or this line throws.
        Timestamp ts_old = Timestamp.valueOf(ZenlifePrefs.getInstance().getUserGuideUpdateTime());
        Log.d(LOG_TAG, ts_old.toString());
        if(ts_new!=null&&ts_new.after(ts_old)&&will.utils.NetworkUtils2.isNetworkAvailable(getApplicationContext())){
            // The new time is stored only once the fetch returns a successful reply.
            pendingUpdateTime = ts_new.toString();
            fetchUserGuides();
        }
    }







    public void handleUserGuides(JSONObject response){
        ApiResponse<ArrayList<ZLUserGuide>> result = new ApiResponse<ArrayList<ZLUserGuide>>(response, new TypeToken<ArrayList<ZLUserGuide>>() {});
        if(!result.success){
            Log.d("ZLUserGuideActivity", result.getMessage());
        }
        else {
             // The list is cleared first, so a reply replaces the previous guides rather than
             // adding to them.
             guides.clear();
            guides.addAll(result.getData());
            if(pendingUpdateTime!=null){
                ZenlifePrefs.getInstance().setUserGuideUpdateTime(pendingUpdateTime);
                pendingUpdateTime=null;
            }
            if(guides.size()>0&&will.utils.NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                ZenLifeDatabase.saveUserGuides(guides);
                for(ZLUserGuide guide:guides){
                    downloadFile(guide.getIconUrl());
                    downloadFile(guide.getMediaUrl());
                }
            }
        }
    }
    private String getLocalPath(String remote){
        Uri uri = Uri.parse(remote);
        // Only the last path segment is kept, so two URLs ending in the same name map to one local
        // file.
        String fileName = uri.getLastPathSegment();
        return getApplicationContext().getExternalFilesDir(null)+"/"+fileName;
    }
    private boolean isInsideFilesDir(File file){
        try {
            String basePath = new File(String.valueOf(getApplicationContext().getExternalFilesDir(null))).getCanonicalPath();
            // Canonical paths resolve ".." segments. The separator suffix stops a sibling prefix
            // match, e.g. base /a/files would otherwise accept /a/files2/x.
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    public void downloadFile(final String url) {
        BytesRequest bRequest = new BytesRequest(
                Request.Method.GET,
                url,
                new com.android.volley.Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        saveFile(response, url);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );

        // 20-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        bRequest.setRetryPolicy(new DefaultRetryPolicy(20*1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getInstance().addRequest(bRequest);
    }
    private void saveFile(byte[] content, String src) {
        FileLock fl = null;
        BufferedOutputStream bos = null;
        try {
            File file = new File(getLocalPath(src));
            if (!isInsideFilesDir(file)) {
                return;
            }
            // An existing file is never overwritten, so a remote file that changes under the same
            // name keeps its old local copy.
            if (!file.exists()) {
                try {
                    startTime=System.currentTimeMillis()-startTime;
                    Log.d(LOG_TAG,"time:"+startTime);
                    if (file.createNewFile()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        fl = fos.getChannel().lock(); // 利用FileOutputStream.getChannel()获得文件通道FileChannel,调用lock()或者tryLock()方法获得文件排他锁
                        if (fl != null && fl.isValid()) {
                            bos = new BufferedOutputStream(fos);
                            bos.write(content);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // The lock is released before the buffered stream is closed.
            if (fl != null) {
                try {
                    fl.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
