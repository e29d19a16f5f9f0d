/*
 * Gives AbsXStilAssist its hooks by passing each call straight through to usage recording, TLog's
 * debug state and PrefUtil boolean keys, and keeps no state of its own.
 */
package com.daltedex.utils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.debug.TLog;
import com.daltedex.xstil.AbsXStilAssist;

import java.util.Map;

public class XStilAssist extends AbsXStilAssist {

    @Override
    public boolean record(String path, Map map) {
        return UsageUtil.record(path,map);
    }

    @Override
    public boolean isDebug() {
        return TLog.isDebug();
    }

    @Override
    public boolean getKeyBoolean(String key) {
        return PrefUtil.getKeyBoolean(key);
    }

    @Override
    public void setKeyBoolean(String key, boolean value) {
        // Writes through PrefUtil.setKey, so getKeyBoolean reads the same value back.
        PrefUtil.setKey(key, value);
    }
}
