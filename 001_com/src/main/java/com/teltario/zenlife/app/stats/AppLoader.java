/*
 * Talks to the app-center web service and to the Android package manager to load categories and
 * app rankings, describe installed apps, and pick launchable packages. The request helpers share
 * one guard: they check the user prompt agreement and network availability, then queue a Volley
 * JsonObjectRequest on the shared RequestManager under a caller tag. Responses go through the
 * parse helpers, which turn the "msg" field into AppGroup or AppInfo2 lists, and the load helpers
 * save those lists through AppCenterDb. Label and icon lookups prefer the package's launcher
 * activity and fall back to the application entry. Pressed-state drawables built here hold dimmed
 * bitmaps that the caller must free with recycleBitmaps or track in its own cache.
 */
package com.teltario.zenlife.app.stats;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;

import com.android.volley.NetworkError;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.teltario.launcher3.BitmapUtils;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.app.AppCenterConstants;
import com.teltario.zenlife.app.database.AppCenterDb;
import com.teltario.zenlife.app.model.AppGroup;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.network.RequestManager;

public class AppLoader {
	
	/**
	 * Tag shared by the classify request in loadRankings and by its two listeners, which cancel
	 * everything queued under it once a response or error arrives.
	 */
	private static final String APPS_REQUEST_TAG = "APPS_REQUEST_TAG";
	
	/**
	 * Fire-and-forget refresh: returns without doing anything unless the stored categories are
	 * stale, the prompt is agreed and a network is available; a good response is parsed and saved.
	 */
	public static void loadCategories(final Context context, Object tag) { //load categories in background
		final boolean shouldRefresh =AppCenterDb.isCategoryStale(null);
		if(!shouldRefresh){
			return;
		}
		if(!ZLController.isAgreedPrompt() || !NetworkUtils2.isNetworkAvailable(ZLController.appContext)){
			return;
		}
		String url = AppUriHelper.buildUri(Uri.parse("/app/categories").buildUpon());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, 
											url, 
											(JSONObject) null, 
											new Listener<JSONObject>(){

													public void onResponse(JSONObject jsObject) {
														handleResponse(jsObject);												
													}
													
													// Any parse or save exception is printed and
													// swallowed, so a malformed response leaves nothing
													// saved from it.
													private void handleResponse(JSONObject jsObject) {
														try {
															ArrayList<AppGroup> resultList = parseCategories(jsObject);
															AppCenterDb.saveCategories(resultList);
														} catch (Exception e) {
															e.printStackTrace();
														}
													} 
													
												}, 
											new ErrorListener(){

													@Override
													public void onErrorResponse(VolleyError arg0) {
													}
													
												}
											);
		RequestManager.getInstance().addRequest(request, tag);
	}
	
	/**
	 * When the prompt is not agreed or there is no network, nothing is queued and errListener, if
	 * given, gets a NetworkError at once, on the calling thread.
	 */
	public static void requestCategories(Listener<JSONObject> listener, ErrorListener errListener, Object tag) {
		if(!ZLController.isAgreedPrompt() || !NetworkUtils2.isNetworkAvailable(ZLController.appContext)){
			if(errListener != null){
				errListener.onErrorResponse(new NetworkError());
			}
			return;
		}
		
		String url = AppUriHelper.buildUri(Uri.parse("/app/categories").buildUpon());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, (JSONObject) null, listener, errListener);
		RequestManager.getInstance().addRequest(request, tag);
	}
	
	/**
	 * Reads the "msg" array; "id" and "title" are required and any entry missing them throws,
	 * aborting the whole list, while a missing "poster" becomes an empty string.
	 */
	public static ArrayList<AppGroup> parseCategories(JSONObject jsObject) throws Exception {
		JSONArray categoriesArrsy = jsObject.getJSONArray("msg");
		// Captured once, so every category from one response has the same time.
		String time = String.valueOf(System.currentTimeMillis());
		ArrayList<AppGroup> categoryInfoList = new ArrayList<AppGroup>();
		for(int i=0;i<categoriesArrsy.length();i++){
			JSONObject jsonObject = categoriesArrsy.getJSONObject(i);
			AppGroup categoryInfo =  new AppGroup();
			categoryInfo.id = jsonObject.getString("id");
			categoryInfo.title = jsonObject.getString("title");
			categoryInfo.poster = getOptString(jsonObject,"poster");
			categoryInfo.time = time;
			categoryInfoList.add(categoryInfo);
		}
		return categoryInfoList;
	}
	
	/**
	 * Same guard and error path as requestCategories, but for the "/app/rankings" endpoint; the
	 * response shape matches parseRankings.
	 */
	public static void requestRankings(Context context,Listener<JSONObject> listener, ErrorListener errListener, Object tag) {
		if(!ZLController.isAgreedPrompt() || !NetworkUtils2.isNetworkAvailable(ZLController.appContext)){
			if(errListener != null){
				errListener.onErrorResponse(new NetworkError());
			}
			return;
		}
		
		String url = AppUriHelper.buildUri(Uri.parse("/app/rankings").buildUpon());
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url, (JSONObject) null, listener, errListener);
		RequestManager.getInstance().addRequest(request, tag);
	}
	
	/**
	 * Expects "msg" to be an array of web apps; id, url, name and isPartner are required, and the
	 * other fields fall back to empty strings through getOptString.
	 */
	public static ArrayList<AppInfo2> parseRankings(JSONObject jsObject) throws Exception{
		JSONArray webApps = jsObject.getJSONArray("msg");
		ArrayList<AppInfo2> rankingAppList = new ArrayList<AppInfo2>();
		// One timestamp for the whole batch, so every entry parsed from this response has the same
		// time.
		String time = String.valueOf(System.currentTimeMillis());
		for(int i = 0; i<webApps.length();i++){
			JSONObject jsonObject = webApps.getJSONObject(i);
			AppInfo2 appInfo = new AppInfo2();
			appInfo.appId = jsonObject.getString("id");
			appInfo.url = jsonObject.getString("url");
			appInfo.name = jsonObject.getString("name");
			appInfo.description = getOptString(jsonObject,"desc");
			appInfo.iconUrl = getOptString(jsonObject,"icon");
			appInfo.category = getOptString(jsonObject,"category");
			appInfo.isPartner = jsonObject.getBoolean("isPartner");
			appInfo.revision = getOptString(jsonObject,"revision");
			appInfo.time = time;
			appInfo.isWeb = true;
			// Rank is 1-based and follows array order, so the third entry gets ranking 3.
			appInfo.ranking = i+1;
			rankingAppList.add(appInfo);
		}
		return rankingAppList;
	}
	
	/**
	 * Returns "" instead of throwing when the key is missing, and prints the JSONException; other
	 * JSON value types are coerced to strings by getString.
	 */
	private static String getOptString(JSONObject jsObject,String key){
		String value = "";
		try {
			value = jsObject.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Runs only when the database has no apps yet, sending the installed-app list to the classify
	 * endpoint and saving the parsed local and web entries.
	 */
	public static void loadRankings(final Context context) {
		if(!AppCenterDb.hasApps()){
			Listener<JSONObject> listener = new Listener<JSONObject>(){

				public void onResponse(JSONObject jsObject) {
					handleResponse(jsObject);												
				}
				
				private void handleResponse(JSONObject jsObject) {
					try {
						// The classify response is a "msg" object with "local" and "web" arrays,
						// which is why parseRankingList is used here and not parseRankings.
						ArrayList<AppInfo2> resultList = parseRankingList(jsObject);
						AppCenterDb.saveApps(resultList);
					} catch (Exception e) {
						e.printStackTrace();
					}finally{
						RequestManager.getInstance().cancelAll(APPS_REQUEST_TAG);
					}
				} 
				
			};
			ErrorListener errorListener = new ErrorListener(){

					@Override
					public void onErrorResponse(VolleyError arg0) {
						try {
							RequestManager.getInstance().cancelAll(APPS_REQUEST_TAG);
						} catch (Exception e) {}
					}
					
				};
			requestClassifiedApps(context, listener , errorListener, APPS_REQUEST_TAG);
		}
	}
	
	/**
	 * Unlike the other requests, this one posts a JSON body of installed apps to the APPCLOUD host
	 * resolved by ApiUtils, and passes an extra argument of 2 to addRequest.
	 */
	public static void requestClassifiedApps(Context context,Listener<JSONObject> listener, ErrorListener errListener, Object tag) {
		if(!ZLController.isAgreedPrompt() || !NetworkUtils2.isNetworkAvailable(ZLController.appContext)){
			if(errListener != null){
				errListener.onErrorResponse(new NetworkError());
			}
			return;
		}
		
		// The payload is built before the URL and request are created, so every installed app's
		// label is looked up on the calling thread.
		JSONObject pObject = buildAppsPayload(context);
		
		String url = ApiUtils.resolveUrl(ApiUrls.APPCLOUD_API_HOST, Uri.parse("/app/classify").buildUpon());
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, url, pObject, listener, errListener);
		RequestManager.getInstance().addRequest(request, tag, 2);
	}
	
	/**
	 * Produces {"isFull":true,"apps":[{"name":..,"pkgId":..},..]} with the apps in label order
	 * from listInstalledApps.
	 */
	private static JSONObject buildAppsPayload(Context context) {
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> appList = listInstalledApps(context);
		JSONObject pObject = new JSONObject();
		try {
			pObject.put("isFull", true);
			JSONArray appArray = new JSONArray();
			// The array is added before it is filled; later puts still show up because the object
			// holds the same JSONArray instance.
			pObject.put("apps", appArray);
			for(ApplicationInfo app : appList){
				JSONObject aObject = new JSONObject();
				aObject.put("name", resolveLabel(pm, app, app.packageName));
				aObject.put("pkgId", app.packageName);
				appArray.put(aObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pObject;
	}
	
	/**
	 * Returns an empty list for a null context; otherwise every installed package except this
	 * app's own that has a launch intent, kept in the order set by LabelComparator.
	 */
	public static List<ApplicationInfo> listInstalledApps(Context context){
		List<ApplicationInfo> resultList = new ArrayList<ApplicationInfo>();
		if(context != null){
			PackageManager pm = context.getPackageManager();
			List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);  
			// Sorting happens before filtering, and filtering keeps relative order, so the result
			// stays sorted by label.
			Collections.sort(appList, new LabelComparator(pm));
			for(ApplicationInfo app : appList){
				if(context.getPackageName().equals(app.packageName)){
					continue;
				}
				if(isPackageLaunchable(context, app.packageName)){
					resultList.add(app);
				}
			}
		}
		return resultList;
	}
	
	/**
	 * Prefers the launcher activity's label, since it is what a launcher shows, and falls back to
	 * the application label, then to "".
	 */
	private static String resolveLabel(PackageManager pm, ApplicationInfo app,String pkgName){
		String activityName = getActivityLabel(pm, pkgName);
		if(StringUtils2.isEmpty(activityName)){
			CharSequence charSequence = app.loadLabel(pm);
			activityName = charSequence == null ? "" : charSequence.toString();
		}
		return activityName;
	}
	
	/**
	 * Returns "" when the package cannot be found, because the swallowed exception leaves appInfo
	 * null.
	 */
	public static String getAppLabel(PackageManager pm, String pkgName){
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {}
		return appInfo == null ? "" : resolveLabel(pm, appInfo, pkgName);
	}
	
	/**
	 * Returns "" when the package is missing or has no launcher activity, and when the label loads
	 * as null.
	 */
	public static String getActivityLabel(PackageManager pm,String pkgName){
		ActivityInfo activityInfo = findLauncherActivity(pm, pkgName);
		if(activityInfo == null){
			return "";
		}
		CharSequence charSequence = activityInfo.loadLabel(pm);
		return charSequence == null ? "" : charSequence.toString();
	}
	
	/**
	 * Tries the launcher activity icon first, then the application icon; a missing package is
	 * caught and printed, and the method returns null.
	 */
	public static Drawable getAppIcon(PackageManager pm, String pkgName){
		Drawable drawable = null;
        drawable = getActivityIcon(pm, pkgName);
        try {
                if (drawable == null) {
                	drawable=pm.getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES).loadIcon(pm);
                }
        } catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
	private static Drawable getActivityIcon(PackageManager pm, String pkgName) {
        ActivityInfo activityInfo = findLauncherActivity(pm, pkgName);
        return activityInfo == null?null:activityInfo.loadIcon(pm);
	}
	
	/**
	 * Finds the first MAIN/LAUNCHER activity inside the package, or null when the package is
	 * unknown or has none; label and icon lookups both rely on it.
	 */
	private static ActivityInfo findLauncherActivity(PackageManager pm, String pkgName){
		PackageInfo pi = null;
		ActivityInfo info = null;
		try {
		    pi = pm.getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
		}
		if(pi!=null){
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		    resolveIntent.setPackage(pi.packageName);
		    List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, PackageManager.GET_INTENT_FILTERS);
		    if(apps!=null && apps.size()>0){
		        // With several launcher activities, only the first one the package manager returns
		        // is used.
		        ResolveInfo ri = apps.iterator().next();
		        info=ri.activityInfo;
		    }
		}
		return info;
	}

	/**
	 * Local entries are added before web ones, so 3 local and 2 web entries give a 5-item list
	 * with the local apps at indexes 0 to 2.
	 */
	public static ArrayList<AppInfo2> parseRankingList(JSONObject response)  throws Exception{
		JSONObject object = response.getJSONObject("msg");
		
		ArrayList<AppInfo2> resultList = new ArrayList<AppInfo2>();
		
		addRankingApps(object, resultList, false);
		addRankingApps(object, resultList, true);
		
		return resultList;
	}

	/**
	 * Any missing key in any entry throws out of here and through parseRankingList, so a caller
	 * gets either the full list or nothing.
	 */
	private static void addRankingApps(JSONObject jsObject,
			ArrayList<AppInfo2> resultList, boolean isWeb) throws Exception {
		String key;
		if(isWeb){
			key = "web";
		}else{
			key = "local";
		}
		
		JSONArray webApps = jsObject.getJSONArray(key);
		
		for(int i=0;i<webApps.length();i++){
			JSONObject object = webApps.getJSONObject(i);
			
			AppInfo2 appInfo;
			if(isWeb){
				appInfo = parseWebApp(object);
			}else{
				appInfo = parseLocalApp(object);
			}
			
			resultList.add(appInfo);
		}
	}

	/**
	 * Every field is required here, unlike parseRankings; time and ranking are not set.
	 */
	private static AppInfo2 parseWebApp(JSONObject jsonObject) throws JSONException {
		AppInfo2 appInfo = new AppInfo2();
		appInfo.appId = jsonObject.getString("id");
		appInfo.category = jsonObject.getString("category");
		appInfo.isPartner = jsonObject.getBoolean("isPartner");
		appInfo.url = jsonObject.getString("url");
		appInfo.name = jsonObject.getString("name");
		appInfo.description = jsonObject.getString("desc");
		appInfo.iconUrl = jsonObject.getString("icon");
		appInfo.revision = jsonObject.getString("revision");
		appInfo.isWeb = true;
		return appInfo;
	}
	
	/**
	 * Each local entry gets its own timestamp when it is parsed, unlike the batch timestamp in
	 * parseRankings.
	 */
	private static AppInfo2 parseLocalApp(JSONObject jsonObject) throws JSONException {
		AppInfo2 appInfo = new AppInfo2();
		appInfo.packageName = jsonObject.getString("pkgId");
		appInfo.category = jsonObject.getString("category");
		appInfo.isPartner = jsonObject.getBoolean("isPartner");
		appInfo.name = jsonObject.getString("name");
		appInfo.revision = jsonObject.getString("revision");
		appInfo.downloads = jsonObject.getInt("downloads");
		appInfo.isWeb = false;
		appInfo.time = String.valueOf(System.currentTimeMillis());
		return appInfo;
	}
	
	/**
	 * Web apps count as always available; local ones only when their package has a launch intent.
	 */
	public static boolean isAppAvailable(Context context, AppInfo2 appInfo){
		if(appInfo.isWeb){
			return true;
		}else{
			return isPackageLaunchable(context, appInfo.packageName);
		}
	}

	public static boolean isPackageLaunchable(Context context, String pkgId) {
		// without a context nothing can be checked, so the package is assumed launchable
		if(context==null){
			return true;
		}
		// An empty or null id is rejected before the package manager is asked.
		if(StringUtils2.isEmpty(pkgId)){
			return false;
		}
	    PackageManager packageManager=context.getPackageManager();
	    // A package counts as launchable exactly when the package manager can build a launch
	    // intent for it.
	    Intent intent = packageManager.getLaunchIntentForPackage(pkgId);
	    if(intent==null){
	    	return false;
	    }
	    return true;
	}
	
	/**
	 * Same as pickDefaultApps with nothing excluded.
	 */
	public static ArrayList<String> getDefaultApps(Context context){
		return pickDefaultApps(context,new ArrayList<String>());
	}
	
	/**
	 * Packages in displayNoneList are never picked. For groups [[a,b],[c]] where a cannot launch
	 * and b and c can, the first pass gives [b,c]; the fill then adds more launchable group
	 * members, then system apps, until four. The first pass has no cap, so more than four groups
	 * can yield more than four entries.
	 */
	public static ArrayList<String> pickDefaultApps(Context context,ArrayList<String> displayNoneList){
		ArrayList<String> list = new ArrayList<String>();
		// first launchable package of each group
		for(ArrayList<String> group : AppCenterConstants.RECOMMENDED_APP_GROUPS){
			for(String pkgId : group){
				if(displayNoneList.contains(pkgId)){
					continue;
				}
				if(isPackageLaunchable(context, pkgId)){
					list.add(pkgId);
					break;
				}
			}
		}
		
		// fill up to four packages from the groups, then from the system apps
		if(list.size()<4){
			// Inside the fill loops the method returns as soon as the list reaches four, so later
			// groups and system apps are not checked.
			for(ArrayList<String> group : AppCenterConstants.RECOMMENDED_APP_GROUPS){
				for(String pkgId : group){
					if(list.contains(pkgId) || displayNoneList.contains(pkgId)){
						continue;
					}
					if(isPackageLaunchable(context, pkgId)){
						list.add(pkgId);
						if(list.size()>=4){
							return list;
						}
					}
				}
			}
			
			for(String pkgId : AppCenterConstants.DEFAULT_SYSTEM_APPS){
				if(list.contains(pkgId) || displayNoneList.contains(pkgId)){
					continue;
				}
				if(isPackageLaunchable(context, pkgId)){
					list.add(pkgId);
					if(list.size()>=4){
						return list;
					}
				}
			}
		}
		return list;
	}

	/**
	 * Orders apps by their application label with the default locale's Collator, using the package
	 * name when the label is null.
	 */
	public static class LabelComparator implements Comparator<ApplicationInfo> {
		private final Collator collator = Collator.getInstance();
		private PackageManager packageManager;
		public LabelComparator(PackageManager pm){
			packageManager = pm;
		}
		
		public final int compare(ApplicationInfo a, ApplicationInfo b) {
			return compareLabels(a,b);
		}
		
		public final int compareLabels(ApplicationInfo aa, ApplicationInfo ab) {
			CharSequence sa = packageManager.getApplicationLabel(aa);
			if (sa == null) {
				sa = aa.packageName;
			}
			CharSequence sb = packageManager.getApplicationLabel(ab);
			if (sb == null) {
				sb = ab.packageName;
			}
			return collator.compare(sa.toString(), sb.toString());
		}
	}
	
	/**
	 * Orders apps by last update time, newest first, and breaks ties by label with the same
	 * fallback as LabelComparator.
	 */
	public static class UpdateTimeComparator implements Comparator<ApplicationInfo> {
		private final Collator collator = Collator.getInstance();
		private PackageManager packageManager;
		public UpdateTimeComparator(PackageManager pm){
			packageManager = pm;
		}
		
		public final int compare(ApplicationInfo a, ApplicationInfo b) {
			return compareApps(a,b);
		}
		
		// most recently updated first, then by label
		public final int compareApps(ApplicationInfo aa, ApplicationInfo ab) {
			int result = 0;
			
			try {
				// If either package lookup throws, result stays 0 and the order falls to the label
				// comparison.
				PackageInfo pa = packageManager.getPackageInfo(aa.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				PackageInfo pb = packageManager.getPackageInfo(ab.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				// A larger lastUpdateTime means more recent, so it returns -1 to sort that app
				// first.
				if(pa.lastUpdateTime>pb.lastUpdateTime){
					result = -1;
				}else if(pa.lastUpdateTime<pb.lastUpdateTime){
					result = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(result == 0){
				CharSequence sa = packageManager.getApplicationLabel(aa);
				if (sa == null) {
					sa = aa.packageName;
				}
				CharSequence sb = packageManager.getApplicationLabel(ab);
				if (sb == null) {
					sb = ab.packageName;
				}
				result = collator.compare(sa.toString(), sb.toString());
			}
			
			return result;
		}
	}
	
	/**
	 * The dimmed bitmap is added to bitmapList so the caller can free it with recycleBitmaps.
	 */
	public static StateListDrawable createPressedStateDrawable(Drawable normal,ArrayList<Bitmap> bitmapList){
		if(normal==null){
			return null;
		}
		StateListDrawable drawable = new StateListDrawable();
		Bitmap srcBitmap = BitmapUtils.drawableToBitmap(normal);
		Bitmap bmp = createDimmedBitmap(srcBitmap);
		Drawable pressed = new BitmapDrawable(null, bmp);
		// StateListDrawable uses the first entry whose states match, so pressed and selected must
		// come before enabled; otherwise an enabled, pressed view would show the normal icon.
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[] { android.R.attr.state_selected }, pressed);
		drawable.addState(new int[] { android.R.attr.state_enabled }, normal);
		bitmapList.add(bmp);
		return drawable;
	}
	
	/**
	 * Reuses the dimmed bitmap cached under pkgId and makes a new one only when none is cached or
	 * the cached one was recycled. The cache owns the bitmaps, so freeing them is up to the
	 * caller.
	 */
	public static StateListDrawable createCachedStateDrawable(Drawable normal,HashMap<String,Bitmap> bitmapCache,String pkgId){
		if(normal==null){
			return null;
		}
		StateListDrawable drawable = new StateListDrawable();
		Bitmap srcBitmap = BitmapUtils.drawableToBitmap(normal);
		Bitmap bmp = null;
		if(bitmapCache.containsKey(pkgId)){
			bmp = bitmapCache.get(pkgId);
		}
		if(bmp==null || bmp.isRecycled()){
			bmp = createDimmedBitmap(srcBitmap);
			bitmapCache.put(pkgId, bmp);
		}
		Drawable pressed = new BitmapDrawable(null, bmp);
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[] { android.R.attr.state_selected }, pressed);
		drawable.addState(new int[] { android.R.attr.state_enabled }, normal);
		return drawable;
	}

	// copy of the bitmap with the RGB channels darkened, used for the pressed state
	private static Bitmap createDimmedBitmap(Bitmap srcBitmap) {
		int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		
		// The matrix adds -127 to each of R, G and B and leaves alpha alone; results are clamped
		// to 0..255, so a red of 200 becomes 73 and a red of 100 becomes 0.
		int brightness = -127;
        ColorMatrix cMatrix = new ColorMatrix();
        cMatrix.set(new float[] { 1, 0, 0, 0, brightness, 
								  0, 1, 0, 0, brightness, 
								  0, 0, 1, 0, brightness,
								  0, 0, 0, 1, 0 });
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		Canvas canvas = new Canvas(bmp);
		canvas.drawBitmap(srcBitmap, 0, 0, paint);
		return bmp;
	}
	
	/**
	 * A null or empty list does nothing; entries that are null or already recycled are skipped.
	 */
	public static void recycleBitmaps(ArrayList<Bitmap> bitmapList){
		if(bitmapList==null || bitmapList.isEmpty()){
			return;
		}
		for(Bitmap bitmap : bitmapList){
			recycleBitmap(bitmap);
		}
	}
	
	private static void recycleBitmap(Bitmap bitmap) {
		if(bitmap!=null && !bitmap.isRecycled()){
			bitmap.recycle();
		}
	}
	
	public static ArrayList<String> getDesktopPackages(Context context){
		// Starts the recursive favorites search at container "-101".
		return queryFavoritePackages(context,"-101");
	}
	
	// reads the launcher favorites of a container; items without an intent and of type 2 are searched as containers themselves
	private static ArrayList<String> queryFavoritePackages(Context context,String container){
		ArrayList<String> list = new ArrayList<String>();
		try {
			String intent = "intent";
			String _id = "_id";
			String itemType = "itemType";
			ContentResolver cr = context.getContentResolver();
			// Queries the launcher favorites provider for _id, intent and itemType of the rows in
			// the given container.
			Uri uri = Uri.parse("content://com.teltario.launcher3.settings/favorites");
			String projection[] = { _id, intent, itemType};
			String selection = "container=?";
			String[] selectionArgs = new String[] { container };
			String sortOrder = null;
			Cursor cur = cr.query(uri, 
					projection, 
					selection, 
					selectionArgs, 
					sortOrder);
			if (cur != null) {
				while (cur.moveToNext()) {
					String childIntent = cur.getString(cur.getColumnIndex(intent));
					if(!StringUtils2.isEmpty(childIntent)){
						// For an intent containing "component=com.a/.Main;end", the package is the
						// text between "component=" and the last "/", giving "com.a"; it is kept
						// only if it can be launched.
						int componentIndex = childIntent.lastIndexOf("component=");
						if(componentIndex>=0){
							int startIndex = componentIndex + "component=".length();
							int endIndex = childIntent.lastIndexOf("/");
							String pkgId = childIntent.substring(startIndex, endIndex);
							if(isPackageLaunchable(context, pkgId)){
								list.add(pkgId);
							}
						}
					}else{
						// A row with no intent and itemType 2 is queried again with its own _id as
						// the container, and the packages found there are appended in place.
						int type = cur.getInt(cur.getColumnIndex(itemType));
						if(type==2){
							String id = cur.getString(cur.getColumnIndex(_id));
							list.addAll(queryFavoritePackages(context,id));
						}
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return list;
	}
	
}
