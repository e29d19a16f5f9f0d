package com.daltedex.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /** The JSON object stored in folder/fileName, or null when missing or not an object. */
    public static JSONObject parseJSONObjectFromFile(String folder, String fileName) {
        String text = FileUtil.readFromFile(folder, fileName, false);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
