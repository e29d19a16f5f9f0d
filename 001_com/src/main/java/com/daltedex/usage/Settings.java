package com.daltedex.usage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The usage recorder's own small settings (time calibration), kept in the "usage" preferences.
 */
class Settings {

    private static Settings sInst;

    private final SharedPreferences mPref;

    private Settings(Context context) {
        mPref = context.getSharedPreferences("usage", Context.MODE_PRIVATE);
    }

    static synchronized Settings getInst() {
        if (sInst == null) {
            sInst = new Settings(UsageRecorder.sAssist.getContext());
        }
        return sInst;
    }

    static synchronized void release() {
        sInst = null;
    }

    int getTimeCalibration(String key) {
        return mPref.getInt(key, 0);
    }

    void setTimeCalibration(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    long getCalibrationTimeInterval(String key) {
        return mPref.getLong(key, 0L);
    }

    void setCalibrationTimeInterval(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    int getHasTimeCalibration(String key) {
        return mPref.getInt(key, 0);
    }

    void setHasTimeCalibration(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    long getCorrectTime(String key) {
        return mPref.getLong(key, 0L);
    }

    void setCorrectTime(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }
}
