package cn.com.xy.sms.sdk.util;

import org.json.JSONObject;

/**
 * JSON reads of the SDK.
 */
public class JsonUtil {

    /** The value under key, or null when the object or the key is missing. */
    public static Object getValueFromJsonObject(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return null;
        }
        return jsonObject.opt(key);
    }
}
