/*
 * Checks whether installed apps have newer versions on the app-center server, at most once a day,
 * and stores the result in the local cache. onHandleIntent reads two cache entries (the last check
 * time and the list of updatable apps) and skips the network call if a check ran within 24 hours
 * and a list exists. Otherwise checkForUpdates posts every installed package's name and version
 * code, turns the reply into ZlAppInfo objects, waits for the reply on a CountDownLatch, saves
 * both cache entries and sends a broadcast. parseApps reads a differently shaped app array.
 */
package com.teltario.zenlife.appcenter.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.AppInfo;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class CheckUpdateService extends IntentService {
    public static final String EXTRA_DATA = "data";
    /**
     * Action of the broadcast sent after each completed check; EXTRA_DATA is the key of its single
     * extra.
     */
    public static final String ACTION_CHECK_UPDATE_GET = "com.teltario.action.CHECK_UPDATE_GET";
    private static final String TAG = "CheckUpdateService";

    public CheckUpdateService() {
        super("CheckUpdateService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand " + startId + ", flags:" + flags);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent " + intent.getAction());
        // Defaults to running the check, so any failure while reading the cache below leads to a
        // fresh network check.
        boolean doIt = true;
        final String checkUpdateTimeKey = "appCheckUpdateTime"; // unit:ms
        final String canBeUpdatedAppsKey = "canBeUpdatedApps";
        Cache cache = ZenLifeDatabase.getCache(checkUpdateTimeKey);
        // If the timestamp entry is missing or reading it throws, the empty catch swallows the
        // error and doIt stays true. The window is 1000*60*60*24 = 86,400,000 ms, so a check 23
        // hours after the last one is skipped only if a non-empty canBeUpdatedApps entry also
        // exists.
        try {
            // skip the check if it ran within the last day and a result is cached
            if(System.currentTimeMillis() - cache.time < 1000 * 60 * 60 * 24) {
                Cache updatableAppsCache = ZenLifeDatabase.getCache(canBeUpdatedAppsKey);
                if(updatableAppsCache != null && updatableAppsCache.content != null) {
                    doIt = false;
                }
            }
        } catch (Exception e) {
        }

        if(doIt) {
            checkForUpdates();
        }
    }

    /**
     * The apps argument is not written into the intent; the extra holds the fixed string "apps".
     * The list itself is in the canBeUpdatedApps cache entry that checkForUpdates saves just
     * before this call.
     */
    private void broadcastUpdates(ArrayList<ZlAppInfo> apps) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(ACTION_CHECK_UPDATE_GET);
        sendIntent.putExtra(EXTRA_DATA, "apps");
        sendBroadcast(sendIntent);
    }

    private void checkForUpdates(){
        // Filled only by the success listener and read after the latch releases; it stays empty on
        // error or on a non-zero code.
        final ArrayList<ZlAppInfo> mApps = new ArrayList<>();
        // Count of 2: one countDown comes from this thread after the request is queued, the other
        // from whichever listener fires. So await returns only after a response or an error has
        // arrived.
        final CountDownLatch threadSignal = new CountDownLatch(2);
        JSONObject postApps = buildAppsPayload(CheckUpdateService.this);
        Log.d(TAG, "apps \r\n"+postApps.toString());
        final PackageManager pm = CheckUpdateService.this.getPackageManager();
        // The body is the JSON text from buildAppsPayload, sent to the check-update endpoint.
        ApiUtils.postRequest(AppCenterUrls.checkUpdateUrl(), postApps.toString(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "our Api response \r\n" + response);
				try {
					// Only code 0 is treated as success, with the updatable apps as an array under
					// "msg". A missing field in any entry throws inside the loop before the merge,
					// so mApps stays empty for that reply.
					if (response.getInt("code") == 0) {
						JSONArray apps = response.getJSONArray("msg");
						if(apps.length() > 0) {
							final ArrayList<ZlAppInfo> appInfos = new ArrayList<>();
							for(int i=0; i<apps.length(); i++){
								JSONObject object = apps.getJSONObject(i);
								ZlAppInfo info = new ZlAppInfo();
								info.setPackageName(object.getString("packageName"));
								info.setVersionCode(object.getInt("versionCode"));
								info.setVersionName(object.getString("versionName"));
								info.setBytes(object.getLong("bytes"));
								info.setUpdateStatus(true);
								info.setChangelog(object.getString("changeLog"));
								info.setDownloadUrl(object.getString("validDownloadUrl"));
								// The title comes from the label of the locally installed package,
								// not from the server reply.
								info.setTitle(PackageUtils.getAppLabel(pm, info.getPackageName()));
								appInfos.add(info);
							}
							// The parsed entries are merged into the shared mApps list through
							// AppInfoUtils, with the flag false.
							AppInfoUtils.mergeAppInfos(appInfos, mApps, false);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
                threadSignal.countDown();  // notify the count down latch
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "ZL Error: time out");
                error.printStackTrace();
                threadSignal.countDown();  // notify the count down latch
            }
        });

        // This thread's own count. After it, only the listener's count is still needed to release
        // the latch.
        threadSignal.countDown();
        try {
            threadSignal.await();
            // Both entries are written after success and after error alike. A failed request
            // therefore also starts a new 24-hour window, with canBeUpdatedApps stored as the Gson
            // text of an empty list, "[]".
            ZenLifeDatabase.saveCache("appCheckUpdateTime", "", "", System.currentTimeMillis());
            ZenLifeDatabase.saveCache("canBeUpdatedApps", "", new Gson().toJson(mApps), System.currentTimeMillis());
            broadcastUpdates(mApps);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the array under the key given by mode, using the keys "title", "size" and
     * "downloadUrl". On a JSON error it returns the entries parsed before the failure.
     */
    private ArrayList<ZlAppInfo> parseApps(JSONObject response, String mode) {
        ArrayList<ZlAppInfo> appInfos = new ArrayList<>();
        try {
            JSONArray apps = response.getJSONArray(mode);
            if(apps.length() > 0) {
                for(int i=0; i<apps.length(); i++){
                    JSONObject object = apps.getJSONObject(i);
                    ZlAppInfo info = new ZlAppInfo();
                    info.setPackageName(object.getString("packageName"));
                    info.setVersionCode(object.getInt("versionCode"));
                    info.setVersionName(object.getString("versionName"));
                    info.setTitle(object.getString("title"));
                    info.setBytes(object.getLong("size"));
                    info.setUpdateStatus(true);
                    info.setChangelog(object.getString("changeLog"));
                    info.setDownloadUrl(object.getString("downloadUrl"));
                    appInfos.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfos;
    }

    /**
     * Builds {"apps":[{"packageName":...,"versionCode":...},...]} with one object per entry that
     * NetworkUtils2.getInstalledApps returns.
     */
    private JSONObject buildAppsPayload(Context context) {
        final JSONObject zlObject = new JSONObject();
        HashMap<String, AppInfo> appInfos = NetworkUtils2.getInstalledApps(context, 0, false);
        Iterator<String> iterator = appInfos.keySet().iterator();
        try {
            JSONArray zlArray = new JSONArray();
            while(iterator.hasNext()){
                String key = iterator.next();
                AppInfo appInfo = appInfos.get(key);
                JSONObject bObject = new JSONObject();
                PackageInfo packageInfo = appInfo.getPkgInfo();
                bObject.put("packageName", packageInfo.packageName);
                // Uses the integer PackageInfo.versionCode, which the server compares against its
                // own versions.
                bObject.put("versionCode", packageInfo.versionCode);
                zlArray.put(bObject);
            }
            zlObject.put("apps", zlArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return zlObject;
    }
}
