package com.teltario.zenlife.utils.api;

import android.content.Context;
import android.os.Build;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
import com.teltario.zenlife.ui.wallpaper.ZLThemeSubTitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.location.LocationManager2;

public class ThemeUtils {
    /**
     * A null info gives null. The item id is the composite from buildThemeId, while realId keeps
     * the plain numeric id.
     */
    public static ZLItem toZLItem(ZlThemeInfo info) {
        if (info == null)
            return null;
        
        ZLItem zlItem = new ZLItem();
        zlItem.setType(ActionConstants.THEME_TYPE);
        zlItem.setSource(info.getPackageUrl());
        
        String themeId = buildThemeId(info);
        zlItem.setId(themeId);
        zlItem.setRealId(info.getId());
        Gson gson = new Gson();
        zlItem.setData(gson.toJson(info));
        if (!StringUtils2.isEmpty(info.getAuthor())) {
            // The title is set only when an author is present. Author "A" with id 5 gives "A主题@5
            // ", including the two trailing spaces.
            zlItem.setTitle(info.getAuthor() + "主题@" + info.getId() + "  ");
        }
        return zlItem;
    }
    
    public static String buildThemeId(ZlThemeInfo info) {
        return info.getId() + ActionConstants.SEPARATOR + info.getTabFlag();
    }
    
    /**
     * Returns an array holding one stats record. A JSONException is only printed and leaves the
     * array without that record.
     */
    public static JSONArray buildThemeRecordsArray(String themeId, int action) {
        JSONObject result = new JSONObject();
        JSONArray recordsArray = new JSONArray();
        try {
            JSONObject data = new JSONObject();
            data.put("themeId", themeId);

            JSONObject record = buildStatsRecord(action, data);

            recordsArray.put(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return recordsArray;
    }

    /**
     * Any exception while filling the fields, such as no location being available, gives null
     * rather than a partial record.
     */
    private static JSONObject buildStatsRecord(int action, JSONObject data) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("time", System.currentTimeMillis());
            result.put("ip", NetworkUtils2.getLocalIpAddress());
            result.put("uid", AppState.getUserId());
            result.put("lat", LocationManager2.getInstance().getMyLocation().latitude);
            result.put("lng", LocationManager2.getInstance().getMyLocation().longitude);
            result.put("city", LocationManager2.getInstance().getMyLocation().city);
            result.put("province", LocationManager2.getInstance().getMyLocation().province);
            result.put("action", action);
            result.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * A field that fails to be added is skipped. The method always returns a JSON object string,
     * "{}" at worst.
     */
    public static String buildStatsPayload(String themeId, int action) {
       
        JSONObject result = new JSONObject();
        try {
            result.put("device", NetworkUtils2.getDeviceInfo());
            result.put("model", Build.MODEL);
            result.put("imei", AppState.getDeviceId2());
            result.put("records", buildThemeRecordsArray(themeId, action));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * A blocking network call, so it has to run off the main thread. UTF-8 is used only when the
     * response names no charset.
     */
    public static String downloadText(String url) throws IOException {
        HttpUriRequest request;
        request = new HttpGet(url);

        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = httpClient.execute(request);

        HttpEntity entity = response.getEntity();

        String text = EntityUtils.toString(entity, HTTP.UTF_8);
        
        return text;
    }

    public static Cache getCache(String type) {
        Cache result = null;
        
        // This key must match CacheKeys.getCacheKey: type "wallpaper" gives "WTOnline_wallpaper".
        String cacheKey = "WTOnline_" + type;
        result = ZenLifeDatabase.getCache(cacheKey);
        if (result == null) {
            result = null;
        }
        
        return result;
    }
    
    /**
     * Never returns null. Returns "" when there is no cache entry or its content is null.
     */
    public static String getCachedContent(String type) {
        String result = "";

        Cache cache = getCache(type);
        if (cache != null && cache.content != null)  {
            result = cache.content;
        }
        
        return result;
    }

    /**
     * tabFlag selects which cached list is searched. rawId is unboxed, so it must not be null. The
     * result is a new object holding only the copied fields.
     */
    public static ZlThemeInfo findCachedTheme(String tabFlag, Integer rawId) {
        ZlThemeInfo result = null;
        
        String content = getCachedContent(tabFlag);
        if (!StringUtils2.isEmpty(content)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ZlThemeInfo>>(){}.getType();
            ArrayList<ZlThemeInfo> themeList = gson.fromJson(content, type);
            // The loop keeps scanning after a match, so if ids repeat, the last match is returned.
            for (ZlThemeInfo theme : themeList) {
                if (theme.getId() == rawId.intValue()) {
                    result = new ZlThemeInfo();
                    result.setAuthor(theme.getAuthor());
                    result.setDisplayFlag(theme.getDisplayFlag());
                    result.setSize(theme.getSize());
                    result.setFreeFlag(theme.getFreeFlag());
                    result.setId(theme.getId());
                    result.setOrderNo(theme.getOrderNo());
                    result.setZenPrice(theme.getZenPrice());
                    result.setTabFlag(theme.getTabFlag());
                    result.setPackageUrl(theme.getPackageUrl());
                    result.setUrlPreview(theme.getUrlPreview());
                    result.setUrlThumbnail(theme.getUrlThumbnail());
                }
            }
        }
        return result;
    }
    
    public static void applySubTitleStyle(Context context, ZLThemeSubTitleLayout subTitleLayout) {
        // The top padding equals the status bar height, so the title sits below it.
        subTitleLayout.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.zl_statusbar_height), 0, 0);
        subTitleLayout.setBackgroundColor(context.getResources().getColor(R.color.zl_block_title_bg));
        subTitleLayout.applyThemeColor();
    }
}
