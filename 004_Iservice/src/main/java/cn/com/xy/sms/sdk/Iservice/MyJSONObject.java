package cn.com.xy.sms.sdk.Iservice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of a card table: the title under "t1", the content under "t2", and their colours
 * ("c1", "c2") and text sizes ("s1", "s2"). The setters return the row so that they chain; an
 * empty value is left out.
 */
public class MyJSONObject {

    public JSONObject json = new JSONObject();

    public MyJSONObject setTitleColor(String color) {
        return set("c1", color);
    }

    public MyJSONObject setContentColor(String color) {
        return set("c2", color);
    }

    public MyJSONObject setTitleSize(String size) {
        return set("s1", size);
    }

    public MyJSONObject setContentSize(String size) {
        return set("s2", size);
    }

    private MyJSONObject set(String key, String value) {
        if (value != null && value.length() > 0) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a plain string key and value can't fail
            }
        }
        return this;
    }
}
