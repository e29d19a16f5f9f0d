/*
 * Builds a per-instance map of common tracking fields, ending with a fresh random UUID, and
 * exposes it either as the live map or as one JSON string. The static helpers take a caller's
 * behavior map, stamp the action code into it, and record it through UsageUtil under fixed
 * category names, sending at once only when asked. The string overload parses JSON text and passes
 * it to the map overload with sending deferred. Fields are put in order inside one try, so an
 * exception stops the fields after it from being set.
 */
package com.daltedex.phoneservice.tracking;

import android.text.TextUtils;

import com.daltedex.phoneservice.ITracking;
import com.daltedex.phoneservice.utils.JsonHelper;
import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.debug.TLog;

import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for tracking information, common tracking fields are:
 *<ul>
 * <li>app</li>
 * <li>version</li>
 * <li>channel</li>
 * <li>recommend</li>
 * <li>net</li>
 * <li>id</li>
 * <li>uuid</li>
 *</ul>
 * specified tracking module can add other necessary fields for extension
 *
 */
public class Tracking implements ITracking {
    public static final String PHONE_SERVICE_USAGE = "phone_service_usage";
    public static final String PHONE_SERVICE_USAGE_TRACKING = "phone_service_usage_tracking";


    public Tracking(String id) {
        try {
            mParams.put("app", "daltedex.contactplus.android.oem");
            mParams.put("version", "54030");
            mParams.put("channel", PrefUtil.getKeyString("CHANNEL_CODE"));
            mParams.put("recommend", PrefUtil.getKeyString("CHANNEL_CODE"));
            mParams.put("net", NetUtil.getNetName());
            mParams.put("id", id);
            mParams.put("uuid", UUID.randomUUID().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendToChain(Tracking info) {
    }

    public void appendToChildren(Tracking info) {
    }

    /**
     * Hashtable rejects null keys and values, so a null passed to addParam or produced in the
     * constructor throws NullPointerException.
     */
    private Map<String, Object> mParams = new Hashtable<String, Object>();

    /**
     * Track specific user behavior from client; the tracking info
     * is recorded as usage data and optionally sent at once.
     * @param info - user tracking info
     * @param act - tracked action */
    public static void trackUserBehavior(Map<String, Object> info, int act, boolean sendAtOnce){
        // Writes into the caller's own map, replacing any existing "act" entry, so the caller sees
        // the change after this returns.
        info.put("act", act);
        if(TLog.DBG) {
            TLog.i("Tracking", "info: " + info.toString());
        }
        UsageUtil.record(PHONE_SERVICE_USAGE, PHONE_SERVICE_USAGE_TRACKING, info);

        // When false, the record stays with UsageUtil and is sent on a later send.
        if(sendAtOnce) {
            UsageUtil.send();
        }
    }

    /**
     * Null or empty text, or text parsing to an empty JSON object, records nothing, and malformed
     * JSON is swallowed, with a stack trace only in debug builds; parsed input is never sent at
     * once.
     */
    public static void trackUserBehavior(String trackingInfo, int action) {
        try {
            if(!TextUtils.isEmpty(trackingInfo)) {
                JSONObject info = new JSONObject(trackingInfo);
                if(!JsonHelper.isEmptyObject(info)) {
                    trackUserBehavior(JsonHelper.toMap(info), action, false);
                }
            }
        } catch (JSONException e) {
            if(TLog.DBG) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getTrackingId() {
        // Serializes every parameter, not just "id", so the result is the whole JSON object, or
        // null when no field was set.
        if(!mParams.isEmpty()) {
            JSONObject info = new JSONObject(mParams);

        return info.toString();
        }
        return null;
    }

    public Map<String, Object> getTrackingInfo() {
        // Returns the backing map itself, so changes made by callers show up in later
        // getTrackingId results.
        return mParams;
    }

    public void addParam(String key, Object value) {
        mParams.put(key, value);
    }
}
