package com.teltario.zenlife.autoupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A wrapper class for SharedPreferences that stores private data.
 * It always uses the private preference.
 */
public class PrivateDataPrefs {
  /** The preference name */
  private static final String PREF_NAME = "PrivDataL";

  /**
   * Helper method to get the editor.
   */
  private static SharedPreferences.Editor getEditor(Context ctx)
  {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file.
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.edit();
  }

  /**
   * Set the string value for shared preference.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param val   The string value.
   */
  public static void setString(Context ctx, String key, String val)
  {
    SharedPreferences.Editor editor = getEditor(ctx);
    editor.putString(key, val);
    // apply() returns at once and writes to disk in the background, so a disk failure is never
    // reported here. A read right after still sees the new value from memory.
    editor.apply();
  }

  /**
   * Set the int value for shared preference.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param val   The int value.
   */
  public static void setInt(Context ctx, String key, int val)
  {
    SharedPreferences.Editor editor = getEditor(ctx);
    editor.putInt(key, val);
    editor.apply();
  }

  /**
   * Set the long value for shared preference.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param val    The long value.
   */
  public static void setLong(Context ctx, String key, long val) {
    SharedPreferences.Editor editor = getEditor(ctx);
    editor.putLong(key, val);
    editor.apply();
  }

  /**
   * Set the long value for shared preference.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param value The long value.
   */
  public static void setLongValue(Context ctx, String key, long value) {
    // Does the same as setLong. Both write to the same preference file.
    SharedPreferences.Editor editor = getEditor(ctx);
    editor.putLong(key, value);
    editor.apply();
  }

  /**
   * Set the int value for shared preference.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param value The int value.
   */
  public static void setIntValue(Context ctx, String key, int value) {
    // Does the same as setInt. Both write to the same preference file.
    SharedPreferences.Editor editor = getEditor(ctx);
    editor.putInt(key, value);
    editor.apply();
  }

  /**
   * Get the string value of a key.  If the key is not found, the defValue would be returned.
   *
   * @param ctx   The context.
   * @param key   The key.
   * @param defValue The value to be returned if the key is not found.
   * @return The string value.
   */
  public static String getString(Context ctx, String key, String defValue)
  {
    // If the key holds a value of another type, SharedPreferences throws ClassCastException
    // instead of returning defValue.
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.getString(key, defValue);
  }

  /**
   * A missing key reads as an empty string, so callers can't tell it apart from a stored empty
   * value.
   */
  public static String getStringOrEmpty(Context ctx, String key) {
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.getString(key, "");
  }

  /**
   * @param ctx The context.
   * @param key The key.
   * @param defaultValue The default value.
   * @return The long value.
   */
  public static long getLong(Context ctx, String key, long defaultValue) {
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.getLong(key, defaultValue);
  }

  /**
   * @param ctx The context.
   * @param key The key.
   * @param defaultValue The default value.
   * @return The int value.
   */
  public static int getInt(Context ctx, String key, int defaultValue) {
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.getInt(key, defaultValue);
  }

  /**
   * @param ctx The context.
   * @param key The key.
   * @return The int value or 0 if the key does not exist.
   */
  public static int getIntOrZero(Context ctx, String key) {
    // A missing key reads as 0, so callers can't tell it apart from a stored 0.
    SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    return sp.getInt(key, 0);
  }
}
