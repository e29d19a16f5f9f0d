package com.daltedex.smartdialer.websearch;

import com.daltedex.pref.PrefUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The red points of the yellow-page tab: pushed messages set which modules ("module:oid") show
 * one (kept in the "web_module_content" setting) and the registered tabs are told.
 */
public final class TabbarRedPointManager {

    private static final String KEY_CONTENT = "web_module_content";
    private static final List<TabbarRedPointListener> sListeners = new ArrayList<TabbarRedPointListener>();

    private TabbarRedPointManager() {
    }

    public static synchronized void registerTRPListener(TabbarRedPointListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static synchronized void unregisterTRPListener(TabbarRedPointListener listener) {
        sListeners.remove(listener);
    }

    public static String getWebModuleContent() {
        return PrefUtil.getKeyString(KEY_CONTENT);
    }

    public static void setWebModuleContent(String content) {
        PrefUtil.setKey(KEY_CONTENT, content);
    }

    public static void setFlagAndContent(boolean forever, JSONArray oids) {
        String content = oids.toString();
        setWebModuleContent(content);
        List<TabbarRedPointListener> listeners;
        synchronized (TabbarRedPointManager.class) {
            listeners = new ArrayList<TabbarRedPointListener>(sListeners);
        }
        for (TabbarRedPointListener listener : listeners) {
            listener.onRedPointReceive(forever, content);
        }
    }
}
