package cn.soltetro.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads without throwing: a missing key gives "", 0 or null.
 */
public class JsonUtils
{
	public static String getString(JSONObject json, String key)
	{
		return json != null && json.has(key) && !json.isNull(key) ? json.optString(key, "") : "";
	}

	public static int getInt(JSONObject json, String key)
	{
		return json != null ? json.optInt(key, 0) : 0;
	}

	public static JSONObject getJSONObject(JSONObject json, String key)
	{
		return json != null ? json.optJSONObject(key) : null;
	}

	public static JSONArray getJSONArray(JSONObject json, String key)
	{
		return json != null ? json.optJSONArray(key) : null;
	}
}
