/*
 * Supplies EdenActive, through the AbsEdenAssist callbacks, with the app context, name, channel
 * code, debug flag and identifier, most of them taken from Venus.getAssist(), and sends activation
 * records to UsageUtil. When the assist object is missing, isDebugMode returns false, getAppName
 * an empty string and getChannelCode null.
 */
package com.daltedex.eden;

import android.content.Context;
import android.util.Log;

import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.util.Map;

public class EdenAssit extends AbsEdenAssist {

  private static final String TAG = "EdenAssit";

  @Override
  protected boolean isDebugMode() {
    TLog.e(TAG, "isDebugMode");
    if (Venus.getAssist() == null) {
      boolean debug_mode = false;
      Log.e(TAG, "assist is null");
      return debug_mode;
    }
    boolean debug_mode;
    debug_mode = Venus.getAssist().isDebugMode();
    return debug_mode;
  }

  @Override
  protected void onInputError() {
    TLog.e(TAG, "Active input error");
  }

  @Override
  protected Context getContext() {
    TLog.i(TAG, "getContext");
    return Venus.getContext();
  }

  @Override
  protected String getAppName() {
    TLog.i(TAG, "getAppName");
    if (Venus.getAssist() == null) {
      String app_name = "";
      Log.e(TAG, "assist is null");
      return app_name;
    }
    String app_name;
    app_name = Venus.getAssist().getAppName();
    return app_name;
  }

  @Override
  protected String getCurrentIdentifier() {
    TLog.i(TAG, "getCurrentIdentifier");
    // Uses the same cached identifier that Activator.getActivationInfo sends, so both report one
    // value.
    String identify = Activator.getUniqueIdentifier(Venus.getContext());
    TLog.i(TAG, "Identifier is: " + identify);
    return identify;
  }

  @Override
  protected boolean useHttps() {
    return true;
  }

  @Override
  protected void saveActive(String path, Map<String, Object> value) {
    TLog.i(TAG, "saveActive");
    // Activation records go to the same usage recorder that Activator.maintain uses, with the
    // caller's path as the event name.
    UsageUtil.record(path, value);
  }

  @Override
  protected String getChannelCode() {

    TLog.i(TAG, "getChannelCode");
    if (Venus.getAssist() == null) {
      Log.e(TAG, "assist is null");
      return null;
    }
    String channel_code = Venus.getAssist().getChannelCode();
    return channel_code;
  }
}
