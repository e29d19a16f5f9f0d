/*
 * Queues downloads of apps that are not yet on the device. onHandleIntent takes a list of package
 * names from the intent, checks each against the PackageManager, and for each missing one asks the
 * app-center API for its details. A successful reply is converted into a download item and handed
 * to ZlDownloadHelper as a Wi-Fi-only download. fetchAppAndInstall does the same from an
 * app-detail endpoint built by WandoujiaUrls. isInstalled offers a second installed check that
 * also counts packages whose data was kept.
 */
package com.teltario.zenlife.appcenter.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadThirdPartyService extends IntentService {
    private static final String TAG = "DownloadThirdPartyService";

    public DownloadThirdPartyService() {
        super("DownloadThirdPartyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent must carry the "install_apps" string list; the loop dereferences it directly.
        ArrayList<String> apps = intent.getStringArrayListExtra("install_apps");
        for (String packageName : apps) {
            // Packages already present are skipped whatever their version; only absent ones are
            // fetched.
            boolean flag = packageExists(this,packageName);
            Log.e(TAG,"flag="+flag+",packageName="+packageName);
            if(!flag){
                fetchAppInfoAndInstall(getApplicationContext(), packageName);
            }
        }
    }

    /**
     * Sends the package name both in the URL and as a JSON body. ApiResponse parses the reply into
     * a ZlAppInfo, and a null result means nothing is downloaded. An error is only logged, with no
     * retry.
     */
    private void fetchAppInfoAndInstall(final Context context, String packageName) {
        Map<String, String> map = new HashMap<>();
        map.put("packageName", packageName);
        ApiUtils.postJsonMap(AppCenterUrls.appInfoUrl(packageName), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZlAppInfo> result = new ApiResponse<ZlAppInfo>(response, new TypeToken<ZlAppInfo>(){});
                ZlAppInfo mApp = result.getData();
                if(mApp != null) {
                    ZlDownloadHelper.downloadItemWifiOnly(AppInfoUtils.toZLItem(mApp), context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, this);
    }

    /**
     * Same flow as fetchAppInfoAndInstall, but uses a GET to the Wandoujia app-detail URL. The
     * reply is parsed as JsonResult<App> and converted by AppInfoUtils.toZlAppInfo, and a null
     * conversion skips the download.
     */
    void fetchAppAndInstall(final Context context, String packageName) {
        ApiUtils.getRequest(WandoujiaUrls.appDetailUrl(packageName), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JsonResult<App> result = new JsonResult<App>(response, new TypeToken<App>(){});
                ZlAppInfo mApp = AppInfoUtils.toZlAppInfo(result.getValue());
                if(mApp != null) {
                    ZlDownloadHelper.downloadItemWifiOnly(AppInfoUtils.toZLItem(mApp), context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, this);
    }

    /**
     * A null or empty name returns false without a lookup. GET_UNINSTALLED_PACKAGES also matches
     * packages removed with their data kept, and NameNotFoundException yields false.
     */
    public boolean isInstalled(Context context, String packageName){
        boolean installed = false;
        if(packageName == null || packageName.isEmpty()){
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if(info != null){
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * The lookup throws NameNotFoundException when the package is absent, which maps to false. A
     * stack trace is printed for every missing package.
     */
    private boolean packageExists(Context context,String targetPackage){
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage,PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e)
          {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
