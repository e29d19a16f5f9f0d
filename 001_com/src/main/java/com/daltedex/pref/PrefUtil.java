package com.daltedex.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The SDK's settings. A key is looked up in the preference file first (values written with
 * setKey), then in the preset map (the parsed config files, see PrefConfiguration), then in the
 * defaults of DefaultValue; a key found nowhere gives false, 0 or "". Reads before initialize
 * skip the preference file.
 */
public class PrefUtil {

    private static SharedPreferences sPref = null;
    private static Map<String, Object> sPresetMap = null;

    public static void initialize(Context context, String name, int mode) {
        sPref = context.getSharedPreferences(name, mode);
    }

    public static void deinitialize() {
        sPref = null;
        sPresetMap = null;
    }

    public static boolean isInitialized() {
        return sPref != null;
    }

    public static void presetKeyMap(Map<String, Object> map) {
        sPresetMap = map;
    }

    private static Object getValue(String key) {
        SharedPreferences pref = sPref;
        if (pref != null && pref.contains(key)) {
            return pref.getAll().get(key);
        }
        Map<String, Object> preset = sPresetMap;
        if (preset != null && preset.containsKey(key)) {
            return preset.get(key);
        }
        return DefaultValue.getDefaultValue(key);
    }

    /** Whether key is one of the SDK's own settings: one with a preset or a default value. */
    public static boolean hasPresetOrDefault(String key) {
        Map<String, Object> preset = sPresetMap;
        return (preset != null && preset.containsKey(key)) || DefaultValue.getDefaultValue(key) != null;
    }

    public static boolean getKeyBoolean(String key) {
        return getKeyBoolean(key, false);
    }

    public static boolean getKeyBoolean(String key, boolean defValue) {
        Object v = getValue(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof String) return Boolean.parseBoolean((String) v);
        return defValue;
    }

    public static int getKeyInt(String key) {
        return getKeyInt(key, 0);
    }

    public static int getKeyInt(String key, int defValue) {
        Object v = getValue(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String) {
            try {
                return Integer.parseInt((String) v);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static long getKeyLong(String key) {
        return getKeyLong(key, 0L);
    }

    public static long getKeyLong(String key, long defValue) {
        Object v = getValue(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static String getKeyString(String key) {
        return getKeyString(key, "");
    }

    public static String getKeyString(String key, String defValue) {
        Object v = getValue(key);
        return v == null ? defValue : String.valueOf(v);
    }

    public static void setKey(String key, boolean value) {
        if (sPref != null) sPref.edit().putBoolean(key, value).apply();
    }

    public static void setKey(String key, int value) {
        if (sPref != null) sPref.edit().putInt(key, value).apply();
    }

    public static void setKey(String key, long value) {
        if (sPref != null) sPref.edit().putLong(key, value).apply();
    }

    public static void setKey(String key, String value) {
        if (sPref != null) sPref.edit().putString(key, value).apply();
    }

    public static void deleteKey(String key) {
        if (sPref != null) sPref.edit().remove(key).apply();
    }
}
