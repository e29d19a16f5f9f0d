package cn.com.xy.sms.sdk.net.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the number service: {"phones": [...], "area": "..."}. phone may list several
 * numbers, comma-separated; an empty phone asks for every number the server knows in the area.
 */
public class NumberRequestBuilder {

    public static String buildRequest(String phone, String area) {
        JSONObject request = new JSONObject();
        try {
            JSONArray phones = new JSONArray();
            if (phone != null) {
                for (String one : phone.split(",")) {
                    if (one.trim().length() > 0) {
                        phones.put(one.trim());
                    }
                }
            }
            request.put("phones", phones);
            request.put("area", area == null ? "" : area);
        } catch (JSONException e) {
            // plain strings can't fail
        }
        return request.toString();
    }
}
