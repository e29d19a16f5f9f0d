package com.daltedex.systemdialer;

import android.content.Context;

import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events of the system dialer overlay: a touch is recorded as usage; checkNewDexFile looks up the
 * overlay's newest version on the server (dex.ver) and keeps it in SYSTEMDIALER_DEX_VERSION.
 */
public final class SystemDialerEvent {

    private SystemDialerEvent() {
    }

    public static void onSystemDialerTouched(Context context) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "system_dialer_touched");
        UsageUtil.record("path_system_dialer", map);
    }

    public static void checkNewDexFile(Context context) {
        String root = PrefUtil.getKeyBoolean("ENABLE_CDN")
                ? "http://oem.cdn.dataservice.example/data/android/default"
                : "http://oem.dataservice.example/data/android/default";
        String response = HttpHelper.send(root + "/systemdialer/v" + PrefUtil.getKeyInt("sdk_data_version_code") + "/dex.ver");
        if (response == null) {
            return;
        }
        try {
            int version = new JSONObject(response).getInt("version");
            if (version > PrefUtil.getKeyInt("SYSTEMDIALER_DEX_VERSION")) {
                PrefUtil.setKey("SYSTEMDIALER_DEX_VERSION", version);
            }
        } catch (JSONException e) {
            // a bad version file changes nothing
        }
    }
}
