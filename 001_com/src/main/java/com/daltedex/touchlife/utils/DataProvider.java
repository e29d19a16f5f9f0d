package com.daltedex.touchlife.utils;

import com.daltedex.phoneservice.ICTWebViewListener;
import com.daltedex.touchlife.ITouchLifeMessage;
import com.daltedex.touchlife.element.CTLink;
import com.daltedex.touchlife.element.EachHotCategoryItem;
import com.daltedex.touchlife.element.IndexItem;
import com.daltedex.utils.JSONUtil;
import com.daltedex.utils.debug.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The yellow-page index: read from index.json of the pages (webpages_online, shipped and then
 * updated). index.json holds "hot_category" [{key, name, ...}] and "items"
 * [{key, title, link: {url, params, native_params, wrap, external, need_login, need_sign,
 * navigate_bar, quit_alert, service_id}}]. Messages for the pages wait here until they are read.
 */
public class DataProvider {

    private static final String TAG = "DataProvider";
    private static DataProvider sInst;
    private static boolean sInitialized = false;

    private final HashMap<String, EachHotCategoryItem> mHotCategories = new HashMap<String, EachHotCategoryItem>();
    private final HashMap<String, IndexItem> mIndexItems = new HashMap<String, IndexItem>();
    private final List<ITouchLifeMessage> mMessages = new ArrayList<ITouchLifeMessage>();
    private ICTWebViewListener mWebViewListener;

    public static synchronized DataProvider getInst() {
        if (sInst == null) {
            sInst = new DataProvider();
        }
        return sInst;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public synchronized void initialize(String dataPath) {
        mHotCategories.clear();
        mIndexItems.clear();
        JSONObject index = JSONUtil.parseJSONObjectFromFile(dataPath + "/webpages_online", "index.json");
        if (index != null) {
            JSONArray hot = index.optJSONArray("hot_category");
            for (int i = 0; hot != null && i < hot.length(); i++) {
                JSONObject item = hot.optJSONObject(i);
                if (item != null) {
                    String key = item.optString("key");
                    mHotCategories.put(key, new EachHotCategoryItem(key, item.optString("name"), item.toString()));
                }
            }
            JSONArray items = index.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                JSONObject link = item == null ? null : item.optJSONObject("link");
                if (link != null) {
                    String key = item.optString("key");
                    mIndexItems.put(key, new IndexItem(key, item.optString("title"), link(link, item.optString("title"))));
                }
            }
        } else {
            TLog.e(TAG, "no index.json under " + dataPath);
        }
        sInitialized = true;
    }

    private static CTLink link(JSONObject link, String title) {
        ArrayList<String> nativeParams = new ArrayList<String>();
        JSONArray params = link.optJSONArray("native_params");
        for (int i = 0; params != null && i < params.length(); i++) {
            nativeParams.add(params.optString(i));
        }
        return new CTLink(link.optString("url"), link.optString("service_id", null), link.optString("params", null),
                nativeParams, link.optBoolean("wrap"), link.optBoolean("external"), title,
                link.optBoolean("navigate_bar", true), link.optString("quit_alert", null),
                link.optBoolean("need_login"), link.optBoolean("need_sign"));
    }

    public synchronized void deinitialize() {
        mHotCategories.clear();
        mIndexItems.clear();
        mMessages.clear();
        mWebViewListener = null;
        sInitialized = false;
    }

    public synchronized EachHotCategoryItem getEachHotCategoryItem(String key) {
        return mHotCategories.get(key);
    }

    public synchronized IndexItem getIndexItem(String key) {
        return mIndexItems.get(key);
    }

    public synchronized void addWebViewListener(ICTWebViewListener listener) {
        mWebViewListener = listener;
    }

    public synchronized void removeWebViewListener() {
        mWebViewListener = null;
    }

    public synchronized void receiveMessage(ITouchLifeMessage message) {
        mMessages.add(message);
    }
}
