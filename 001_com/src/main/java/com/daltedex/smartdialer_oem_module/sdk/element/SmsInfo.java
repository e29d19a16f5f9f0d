package com.daltedex.smartdialer_oem_module.sdk.element;

import android.content.Context;

import org.json.JSONObject;

/**
 * What parseSMS finds in a message: its mode (1 pass, 3 spam), its kind (-1 none, 0 fee, 1
 * express, 2 coupon, 3 train, 4 flight, 5 code, 6 bank, 7 ticket, 8 registration, 9 traffic
 * violation) and the analyzer's data, if any.
 */
public class SmsInfo {
    private final int mMode;
    private final int mType;
    private final JSONObject mData;

    public SmsInfo(Context context, int mode, int type, JSONObject data) {
        mMode = mode;
        mType = type;
        mData = data;
    }

    public int getMode() {
        return mMode;
    }

    public int getType() {
        return mType;
    }

    /** The analyzer's answer (sms_type, sms_data), or null. */
    public JSONObject getData() {
        return mData;
    }
}
