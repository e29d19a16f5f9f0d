/*
 * Collects user-behaviour records and uploads them as JSON to the upload URL from ZlUserUrls. Most
 * log methods wrap one value in a data object and pass it to buildEnvelope, which stamps it with
 * time, IP, user id, location and an action code. enqueue then buffers the record in the shared
 * pendingLogs list and posts a batch to the handler once five records are waiting or the caller
 * asks for immediate upload. sendBatch wraps that batch with device fields in buildBatch and posts
 * it. reportAppPoint takes its own path: it builds and posts its request directly, and keeps
 * records in a persistent cache when the upload fails.
 */
package com.teltario.zenlife.userlog;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.account.AccountInfo;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.appcenter.model.App_point;
import com.teltario.zenlife.utils.api.CacheKeys;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlUserUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.StringUtils2;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;

public class UserLogUtils {

	
	/**
	 * Buffer size that triggers an upload even when no caller asked for an immediate one.
	 */
	private static final int MAX_BATCH_SIZE = 5;
	/**
	 * Serialized record envelopes waiting to be sent; enqueue reads and changes it only while
	 * holding the list's own monitor.
	 */
	private static ArrayList<String> pendingLogs = new ArrayList<String>();
	/**
	 * A no-argument Handler binds to the Looper of the thread that initializes this class, so
	 * every batch upload starts on that thread.
	 */
	private static Handler handler = new Handler();

	
	/**
	 * 类别页面：有相册 ID 时统计相册浏览，否则只打印日志
	 *
	 * */
	public static void logCategoryAlbum(String rel,String albumId){
		// A non-null album id is counted as an album view (action 112) with the application
		// context; otherwise rel only goes to the debug log.
		if(albumId!=null){
			logAlbumView(albumId, ZLController.appContext);
		}else{
			Log.d("UserLogUtils", rel);
		}
	}
	
	
	/**
	 * 安装，更新，卸载统计
	 * 
	 * */
public static void reportAppPoint(final Integer appId, final String appPackageName,Context context,int code){
    // A code of -1 is only logged; nothing is built or uploaded for it.
    if(code == -1){ //这是更新
        
        Log.i("user", "update");
    

    
    }else{ //这是安装与卸载
        

        
        // Records to persist if the upload fails: the new record plus the cached records whose uid
        // matches the current user.
        final List<App_point> list = new ArrayList<App_point>();
        AccountInfo account = AccountManager.getAccountInfo(context);
        final boolean status = account.isLoggedIn();
        final String userid = account.getUserId();

			try {
				JSONObject baseObject = new JSONObject();
				baseObject.put("device", ApiUrls.deviceToken);
				baseObject.put("platform", "shengshier_sc");
				baseObject.put("model", AppState.getModel());

				baseObject.put("imei", AppState.getImei());

				JSONArray jsonarray = new JSONArray();

				JSONObject jsonObj = new JSONObject();
				JSONObject jsonRelObj = new JSONObject();

				jsonObj.put("time", System.currentTimeMillis());
				jsonObj.put("ip", NetworkUtils2.getLocalIpAddress());

				// Logged-out users are sent with an empty uid instead of the account's id.
				if (!status) {
					jsonObj.put("uid", "");
				} else {
					jsonObj.put("uid", userid);
				}

				jsonObj.put("lat", LocationManager2.getInstance().getMyLocation().latitude);
				jsonObj.put("lng", LocationManager2.getInstance().getMyLocation().longitude);

				jsonObj.put("city", LocationManager2.getInstance().getMyLocation().city);
				jsonObj.put("province", LocationManager2.getInstance().getMyLocation().province);
				// Action 401 is used for every record this method sends, and the same code is
				// stored in the App_point copy below.
				jsonObj.put("action", 401);

				// rel joins package name and id with @#@, e.g. package com.example.app and id 42
				// give com.example.app@#@42.
				jsonRelObj.put("rel", appPackageName+ "@#@"+appId);
				jsonObj.put("data", jsonRelObj);

				jsonarray.put(jsonObj);
				
				// Records saved by an earlier failed upload are read back from the persistent
				// cache under key 8 and merged into this request.
				final Cache cache = ZenLifeDatabase.getPersistentCache(CacheKeys.getCacheKey(8));
				
				// The App_point mirrors the JSON record so it can be stored with Gson if the
				// upload fails.
				App_point app_Point = new App_point();
				
				app_Point.setTime(System.currentTimeMillis());
				app_Point.setIp(NetworkUtils2.getLocalIpAddress());
				
				if (!status) {
					jsonObj.put("uid", "");
					app_Point.setUid("");
				} else {
					app_Point.setUid(userid);
				}

				app_Point.setLat(LocationManager2.getInstance().getMyLocation().latitude);
				app_Point.setLng(LocationManager2.getInstance().getMyLocation().longitude);
				app_Point.setCity(LocationManager2.getInstance().getMyLocation().city);
				app_Point.setProvince(LocationManager2.getInstance().getMyLocation().province);
				app_Point.setAction(401);
				app_Point.setRel(appPackageName+ "@#@"+appId);
				
				
				list.add(app_Point);
				
				// Each cached record is re-sent and kept in list only when its uid equals the
				// current user id; records of other users are skipped and are absent from any list
				// saved on failure.
				if(cache!=null&&cache.content!=null){
					List<App_point> getlist = new Gson().fromJson(
							cache.content,
							new TypeToken<List<App_point>>() {
							}.getType());
					for(App_point appoint : getlist){
						App_point app_Point1 = new App_point();
						app_Point1.setTime(appoint.getTime());
						app_Point1.setIp(appoint.getIp());
						app_Point1.setUid(appoint.getUid());
						app_Point1.setLat(appoint.getLat());
						app_Point1.setLng(appoint.getLng());
				        app_Point1.setCity(appoint.getCity());
				        app_Point1.setProvince(appoint.getProvince());
				        app_Point1.setAction(appoint.getAction());
				        app_Point1.setRel(appoint.getRel());
				        
				        
				        JSONObject jsonObj1 = new JSONObject();
						JSONObject jsonRelObj1 = new JSONObject();
						
						jsonObj1.put("time", appoint.getTime());
						jsonObj1.put("ip", appoint.getIp());
			
						jsonObj1.put("uid", appoint.getUid());
			
						jsonObj1.put("lat", appoint.getLat());
						jsonObj1.put("lng", appoint.getLng());
			
						jsonObj1.put("city", appoint.getCity());
						jsonObj1.put("province", appoint.getProvince());
						jsonObj1.put("action", appoint.getAction());
			
						jsonRelObj1.put("rel", appoint.getRel());
						jsonObj1.put("data", jsonRelObj1);
						
						if(userid.equals(appoint.getUid())){
							jsonarray.put(jsonObj1);
							 list.add(app_Point1);
						}
						
				      
					}
					
				}
				
				baseObject.put("records", jsonarray);
				
				if(!StringUtils2.isEmpty(baseObject.toString())){
				
                Log.i("install","URL"+ZlUserUrls.getUploadUrl());
				// On success the cache is cleared and events 555 and 120 are posted on the default
				// EventBus; on failure list is saved under the same key for the next call.
				ApiUtils.postRequest(ZlUserUrls.getUploadUrl(),
						baseObject.toString(),
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
							// Cleared only when cached records were read, because those records
							// were part of this request.
							if(cache!=null&&cache.content!=null){
								   ZenLifeDatabase.clearPersistentCache();
							}
							  EventBus.getDefault().post(new Event<>(555));
							  EventBus.getDefault().post(new Event<>(120));
							}

						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
								Log.i("install","4"+error);
								 // The saved JSON holds the new record and the current user's
								 // cached records, so the next install or uninstall report sends
								 // them again.
								 ZenLifeDatabase.savePersistentCache(CacheKeys.getCacheKey(8),null,new Gson().toJson(list), System.currentTimeMillis());
							}
						});
			  }
			} catch (JSONException e) {
				e.printStackTrace();
			}

        
        
        
        
    }
}
	
	

	/**
	 * 统计曝光
	 * 
	 * */
	public static void logRelationExposure(String rel,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("rel", rel);
			Log.d("UserLogUtils", rel);
			// Exposure records use action 403 and are flagged immediate, so they are sent at once
			// together with anything already buffered.
			enqueue(buildEnvelope(403, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计资讯浏览
	 * 
	 * */
	public static void logInfoView(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("infoId", ref);
			enqueue(buildEnvelope(301, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计指南浏览
	 * 
	 * */
	public static void logGuideView(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("guideId", ref);
			// Guide views (610) are not immediate and stay in the buffer until five records are
			// waiting or an immediate record arrives.
			enqueue(buildEnvelope(610, jsonObject), false, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 统计文章浏览
	 * 
	 * */
	public static void logArticleView(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("articleId", ref);
			// Article views (600) also wait in the buffer rather than triggering an upload.
			enqueue(buildEnvelope(600, jsonObject), false, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计用户切换头像行为
	 * 
	 * */
	public static void logHeadImageChange(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("headImg", ref);
			enqueue(buildEnvelope(120, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计相册浏览行为
	 * 
	 * */
	public static void logAlbumView(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("albumId", ref);
			enqueue(buildEnvelope(112, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计关联行为
	 * 
	 * */
	public static void logRelationClick(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("rel", ref);
			enqueue(buildEnvelope(200, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计分享行为
	 * 
	 * */
	public static void logShareClick(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("shareId", ref);
			enqueue(buildEnvelope(300, jsonObject), true, context);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计相册列表浏览行为
	 * 
	 * */
	public static void logAlbumList(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("albumId", ref);
			enqueue(buildEnvelope(111, jsonObject), true, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 手机提交行为
	 * 
	 * */
	public static void logMobileSubmit(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mobile", ref);
			enqueue(buildEnvelope(100, jsonObject), true, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 验证手机行为
	 * 
	 * */
	public static void logMobileVerify(String ref,Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mobile", ref);
			enqueue(buildEnvelope(102, jsonObject), true, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// -------helper methods--------//
	private static String buildEnvelope(int actionType, JSONObject jsonData) {
		// Stays null if building the envelope throws, and enqueue then drops the record.
		String finaldata = null;
		try {
			JSONObject obj = new JSONObject();
			obj.put("time", System.currentTimeMillis());
			obj.put("ip", NetworkUtils2.getLocalIpAddress());
			obj.put("uid", AppState.getUserId());
			obj.put("province", LocationManager2.getInstance().getMyLocation().province);
			obj.put("city", LocationManager2.getInstance().getMyLocation().city);
			obj.put("lat", LocationManager2.getInstance().getMyLocation().latitude);
			obj.put("lng", LocationManager2.getInstance().getMyLocation().longitude);
			obj.put("action", actionType);
			obj.put("data", jsonData);
			finaldata = obj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finaldata;
	}

	/**
	 * Each stored string is parsed back into a JSONObject so records appear as objects in the
	 * records array; any exception makes the whole batch null.
	 */
	private static String buildBatch(ArrayList<String> datas, Context context) {
		String batch = null;
		try {
			JSONObject obj = new JSONObject();
			obj.put("device", NetworkUtils2.getDeviceInfo());
			obj.put("model", Build.MODEL);
			obj.put("imei", NetworkUtils2.readImei(context));
			obj.put("platform", "shengshier_sc");
			JSONArray records = new JSONArray();
			for (String data : datas) {
				records.put(new JSONObject(data));
			}
			obj.put("records", records);
			batch = obj.toString();
		} catch (Exception e) {
		}
		return batch;
	}

	// 攒够一批或要求立即上传时，把缓存的记录一起提交
	private static void enqueue(String s, boolean immediate, final Context context) {
		// Null means buildEnvelope failed, so nothing is buffered.
		if (s == null) {
			return;
		}
		synchronized (pendingLogs) {
			pendingLogs.add(s);
			// Example: four buffered article views plus a fifth make the size 5 and all five are
			// sent; one buffered guide view followed by an exposure sends both at once.
			if ((pendingLogs.size() >= MAX_BATCH_SIZE || immediate)) {
				// The runnable sends this copy because it runs later on the handler's thread,
				// after the shared list has been cleared below.
				final ArrayList<String> pDatas = new ArrayList<String>(pendingLogs);
				handler.post(new Runnable() {
					@Override
					public void run() {
						sendBatch(pDatas, context);
						handler.removeCallbacks(this);
					}
				});
				// Copying and clearing under the same lock puts each buffered record into exactly
				// one batch.
				pendingLogs.clear();
			}
		}
	}

	/**
	 * The response is only wrapped in an ApiResponse and not used, and errors are ignored, so a
	 * batch that fails to upload is not re-queued.
	 */
	private static void sendBatch(ArrayList<String> datas, Context context) {
		String finalData = buildBatch(datas,context);
		ApiUtils.postRequest(ZlUserUrls.getUploadUrl(), finalData,

		new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject json) {
				ApiResponse<String> response = new ApiResponse<String>(json, new TypeToken<String>() {
				});
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
	}

}
