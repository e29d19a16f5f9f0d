package com.teltario.zenlife.appcenter.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * A download-site answer: the JSON (object or array) is the value itself, with no status wrapper.
 */
public class JsonResult<T> {

    private T value;

    /**
     * json is a JSONObject or JSONArray; a value that does not parse leaves getValue() null.
     */
    public JsonResult(Object json, TypeToken<T> type) {
        try {
            value = new Gson().fromJson(json.toString(), type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public T getValue() {
        return value;
    }
}
