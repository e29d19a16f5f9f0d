/*
 * Loads the app lists that launcher folders show for a category, first from a local cache and then
 * from the server. getRecommendApps hands any cached JSON to the listener and calls
 * callAppsFromServer when the cache is missing, stale, unreadable or the category is empty.
 * processServerData splits the server reply into per-category groups, converts each app with
 * castAppInfo, and serializes the groups with Gson. It writes every returned category to
 * ZenLifeDatabase, not only the one requested. When a stale cache has already been delivered, a
 * successful refresh is only stored and not delivered again, but refresh failures are still
 * reported.
 */
package com.teltario.zenlife.appcenter.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appcenter.model.ZlApp;
import com.teltario.zenlife.appcenter.model.ZlAppCategoryM;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.folder.app;
import com.teltario.zenlife.appcenter.model.folder.apptype;
import com.teltario.zenlife.appcenter.model.folder.icon;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.StringUtils2;

public class LauncherUtils {
    private static final String TAG = "LauncherUtils";

    /**
     * The cache counts as fresh for 24*60*60*1000 = 86,400,000 ms after cache.time. A fresh cache
     * gives one callback and no network call. A stale cache is still delivered first, then
     * reloaded with hasExpired set. An empty category skips the cache, and any exception while
     * reading it forces a reload.
     */
    public static void getRecommendApps(final String category,final onCallBackListner listner) {
    	boolean needReload = true;
    	boolean hasExpired = false;
        try{
            if (!StringUtils2.isEmpty(category)) {
            	Cache cache = AppInfoUtils.getFolderAppsCache(category);
	                Log.d(TAG, category + ": --- get from cache");
	                if (null != cache && !StringUtils2.isEmpty(cache.content)) {
	                	if(System.currentTimeMillis() - cache.time < 24*60*60*1000){
	                		needReload = false;
	                		hasExpired = false;
	                	}else{
	                		needReload = true;
	                		hasExpired = true;
	                	}
	                    if (null != listner) {
	                        listner.onLoad("", cache.content);
	                    }
	                }else{
	                	needReload = true;
	                }
            }
        }catch(Exception e){
        	needReload = true;
        }

        // hasExpired tells the server path whether the listener has already received content and
        // should not be called again on success.
        if(needReload){
        	callAppsFromServer(category,listner, hasExpired);
        }
    }

    /**
     * Sends the category both in the URL from AppCenterUrls.categoryUrl and in the posted map.
     * Results reach the caller only through onLoad, whose first argument carries the error text
     * and is empty on success.
     */
    private static void callAppsFromServer(final String category,final onCallBackListner listner, final boolean hasExpired) {

        Map<String, String> map = new HashMap<>();
        map.put("category", category);

        ApiUtils.postJsonMap(AppCenterUrls.categoryUrl(category),map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);
            }

            /**
             * 处理成功返回结果
             *
             * @param response *
             */
            public void handleResponse(JSONObject response) {
                ApiResponse<ArrayList<ZlAppCategoryM>> result = new ApiResponse<ArrayList<ZlAppCategoryM>>(response, new TypeToken<ArrayList<ZlAppCategoryM>>() {

                });
                // When the server reports failure, the listener gets the server message and an
                // empty data string, even after stale content was delivered.
                if (!result.success) {
                	if(null != listner){
                    	listner.onLoad(result.getMessage(),"");
                    }
                } else {
                	List<ZlAppCategoryM> categoryMs = result.getData();
                	Log.d(TAG," --- get from server");
                	// Parsing and caching run even when hasExpired is set, because refreshing the
                	// stored copy is the only purpose of a reload after a stale hit.
                	String data = processServerData(categoryMs, category);
                    if(null != listner &&  !hasExpired){
                    	listner.onLoad("",data);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(null != listner){
                	// Network failures carry the literal error text "VolleyError" with empty data.
                	listner.onLoad("VolleyError","");
                }
                error.printStackTrace();
            }
        });
    }

    /**
     * Each category becomes a JSON list of at most two groups: web apps first, then all other
     * apps. Apps without a type are dropped. For example, apps [web A, native B, untyped C] give
     * [{key:"web", apps:[A]}, {key:"maxUse", apps:[B]}]. Returns the JSON for returnCategory, or
     * "[]" if no category matches. Every cache entry written in one call shares the same
     * timestamp.
     */
    private static String processServerData(final List<ZlAppCategoryM> categoryMs,String returnCategory){
    	String returnData =new Gson().toJson(new ArrayList<apptype>());
        long currentTime = System.currentTimeMillis();
	        for(int i=0 ;i < categoryMs.size();i++) {
	            List<apptype> appTypes = new ArrayList<apptype>();
	            apptype cloudAppType = null;
	            apptype useAppType = null;
	            List<ZlApp> zlApps = categoryMs.get(i).getZlApps();
	            if (null != zlApps && zlApps.size() > 0) {
	                for (ZlApp zlApp : zlApps) {
	                    if (null != zlApp.getZlAppType()) {
	                        // The type alias is matched case-insensitively, but the group key
	                        // keeps the alias as sent, so "Web" stays "Web".
	                        if (zlApp.getZlAppType().getAlias().equalsIgnoreCase("web")) {
	                            if (null == cloudAppType) {
	                                cloudAppType = new apptype();
	                                cloudAppType.key = zlApp.getZlAppType().getAlias();
	                                cloudAppType.name = zlApp.getZlAppType().getName();
	                                cloudAppType.apps = new ArrayList<>();
	                            }
	                            cloudAppType.apps.add(castAppInfo(zlApp));
	                        } else {
	                            if (null == useAppType) {
	                                useAppType = new apptype();
	                                // All non-web apps share one group with the fixed key
	                                // "maxUse", named after the type of the first such app seen.
	                                useAppType.key = "maxUse";
	                                useAppType.name = zlApp.getZlAppType().getName();
	                                useAppType.apps = new ArrayList<>();
	                            }
	                            useAppType.apps.add(castAppInfo(zlApp));
	                        }
	                    }
	                }
	            }
	
	            if (null != cloudAppType) {
	                appTypes.add(cloudAppType);
	            }
	            if (null != useAppType) {
	                appTypes.add(useAppType);
	            }

                String cacheKey = "folderApps@#@" + categoryMs.get(i).getAlias();
                String data = new Gson().toJson(appTypes);
                // Alias matching ignores case; when several categories match, the last one wins.
                if(categoryMs.get(i).getAlias().equalsIgnoreCase(returnCategory)){
                	returnData = data;
                }
                ZenLifeDatabase.saveCache(cacheKey,"",data,currentTime);
	        }
	        // A request with an empty category stores the marker "all" under the bare key prefix,
	        // but only when the server returned at least one category.
	        if(categoryMs.size() > 0){
	        	if(StringUtils2.isEmpty(returnCategory)){
	        		ZenLifeDatabase.saveCache("folderApps@#@","","all",currentTime);
	        	}
	        }
        return returnData;
    }


    /**
     * Copies the server model field by field into the folder model. The icon list is set only when
     * the server sent at least one icon; otherwise the folder model's own default is left in
     * place.
     */
    private static app castAppInfo(ZlApp zlApp) {
        app folderApp = new app();
        folderApp.packageName = zlApp.getPackageName();
        folderApp.title = zlApp.getTitle();
        folderApp.tagline = zlApp.getTagline();
        folderApp.publishDate = zlApp.getPublishDate();
        folderApp.versionCode = zlApp.getVersionCode();
        folderApp.versionName = zlApp.getVersionName();
        folderApp.bytes = zlApp.getBytes();
        folderApp.description = zlApp.getDescription();
        folderApp.downloadCount = zlApp.getDownloadCount();
        folderApp.downloadCountStr = zlApp.getDownloadCountStr();
        folderApp.downloadUrl = zlApp.getDownloadUrl();
        folderApp.installedCount = zlApp.getInstalledCount();
        folderApp.installedCountStr = zlApp.getInstalledCountStr();
        folderApp.downloadCount = zlApp.getDownloadCount();
        folderApp.installedCountStr = zlApp.getDownloadCountStr();
        folderApp.likesRate = zlApp.getLikesRate();
        folderApp.outputNo = zlApp.getOutputNo();
        folderApp.appId = zlApp.getAppId();
        if (null != zlApp.getZlAppIcons() && zlApp.getZlAppIcons().size() > 0) {
            ArrayList<icon> icons = new ArrayList<>();
            for (ZlAppIcon zlIcon : zlApp.getZlAppIcons()) {
                icon ic = new icon();
                ic.type = zlIcon.getType();
                ic.size = zlIcon.getSize();
                ic.url = zlIcon.getUrl();
                icons.add(ic);
            }
            folderApp.icons = icons;
        }
        return folderApp;
    }

    /**
     * Receives an empty error and a JSON group list on success, or an error text and an empty
     * string on failure.
     */
    public interface onCallBackListner {
    	public void onLoad(String error, String allApps);
    }
    
}
