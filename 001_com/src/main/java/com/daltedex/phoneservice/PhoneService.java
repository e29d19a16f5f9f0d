/*
 * Process-wide facade over NetServiceManager for caller-ID lookup, grading, user marks, survey
 * results and tracking. Some code creates an instance and calls initialize, which publishes it and
 * the context in static fields and runs a start-up check. That check activates as "new" or
 * "upgrade" based on a value stored in PrefUtil. Each public operation first checks sInitialized
 * and returns null, false or nothing when the service is not initialized or has been
 * deinitialized.
 */
package com.daltedex.phoneservice;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.phoneservice.netservice.NetServiceManager;
import com.daltedex.phoneservice.tracking.Tracking;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import org.json.JSONObject;

public class PhoneService {

    /**
     * Gate read by every public operation; true only between initialize and deinitialize.
     */
    private static boolean sInitialized = false;

    private static Context sContext = null;

    private static PhoneService sInstance = null;

    private NetServiceManager mNetServiceManager;

    public static Context getContext() {
        return sContext;
    }

    /**
     * Null before initialize and after deinitialize.
     */
    public static PhoneService getInstance() {
        return sInstance;
    }

    public static boolean initialized() {
        return sInitialized;
    }

    public void initialize(Context context) {
        // The context and instance are stored statically, so the last initialize call wins.
        sContext = context;
        sInstance = this;

        if (TLog.DBG) TLog.i("PhoneService", "initialize");

        mNetServiceManager = new NetServiceManager();

        // Must be set before onStart, because activate returns early while sInitialized is false
        // and the start-up activation would then be skipped.
        sInitialized = true;

        onStart();
    }

    public void deinitialize() {
        if (TLog.DBG) TLog.i("PhoneService", "deinitialize");

        // mNetServiceManager is kept, but the cleared flag stops every operation from reaching it.
        sInitialized = false;

        sContext = null;
        sInstance = null;
    }

    /**
     *
     * @param activateType: new, upgrade
     */
    public void activate(String activateType) {
        // Activation is silently skipped when not initialized.
        if (!sInitialized) return;

        mNetServiceManager.activate(activateType);
    }

    public AbsCallerIdDetail[] queryCallerId(int interval, String[] phoneNumberList, boolean queryUgcSurvey) {
        // Null here means "not initialized"; otherwise the result is whatever NetServiceManager
        // returns.
        if (!sInitialized) return null;

        return mNetServiceManager.queryCallerId(interval, phoneNumberList, queryUgcSurvey);
    }

    public JSONObject queryGrade(String phoneNumber, JSONObject bizProfile) {
        if (!sInitialized) return null;

        return mNetServiceManager.queryGrade(phoneNumber, bizProfile);
    }

    public boolean markCallerName(String phoneNumber, String name) {
        // False here may mean "not initialized" as well as a failed mark.
        if (!sInitialized) return false;

        return mNetServiceManager.markCallerName(phoneNumber, name);
    }

    public boolean markCallerClassify(String phoneNumber, String classify) {
        if (!sInitialized) return false;

        return mNetServiceManager.markCallerClassify(phoneNumber, classify);
    }

    public boolean unMarkCaller(String phoneNumber) {
        if (!sInitialized) return false;

        return mNetServiceManager.unMarkCaller(phoneNumber);
    }

    public boolean ugcSurveyResult(String phoneNumber, String targetName, String targetClassify, boolean matched) {
        if (!sInitialized) return false;

        return mNetServiceManager.ugcSurveyResult(phoneNumber, targetName, targetClassify, matched);
    }

    public void trackUserBehavior(String trackingId, int count) {
        if (!sInitialized) return;

        Tracking.trackUserBehavior(trackingId, count);
    }

    private void onStart() {
        if (TLog.DBG) TLog.i("PhoneService", "onStart");

        String oldVersion = PrefUtil.getKeyString("phone_service_version");
        String curVersion = "54030";

        // Trace: nothing stored, so oldVersion is null, then isEmpty is true and activate("new")
        // runs. Stored "" also counts as new. Stored "54029" differs from "54030", so
        // activate("upgrade") runs. Stored "54030" skips the block.
        if (oldVersion == null || !oldVersion.equals(curVersion)) {
            if (TextUtils.isEmpty(oldVersion)) {
                onNewInstall();
            } else if (!oldVersion.equals(curVersion)) {
                onUpgradeInstall();
            }

            // Written after activation, so later starts with the same value skip activation
            // entirely.
            PrefUtil.setKey("phone_service_version", curVersion);
        }
    }

    private void onNewInstall() {
        if (TLog.DBG) TLog.i("PhoneService", "onNewInstall");

        // Passes "new", one of the two activateType values named on activate.
        activate("new");
    }

    private void onUpgradeInstall() {
        if (TLog.DBG) TLog.i("PhoneService", "onUpgradeInstall");

        // Passes "upgrade", the other documented activateType value.
        activate("upgrade");
    }
}
