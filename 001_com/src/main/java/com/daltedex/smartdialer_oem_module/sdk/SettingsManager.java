/*
 * Reads and writes dialer settings kept in PrefUtil and pushes the changes to the engine and
 * related services. Most methods return false, null or nothing when PrefUtil or TEngine is not
 * initialized. Turning network access on starts a chain of network-dependent services and
 * schedules a config-update broadcast, while turning it off only stores the flag.
 */
package com.daltedex.smartdialer_oem_module.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.noah.PhoneassistClient;
import com.daltedex.phoneservice.PhoneService;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.TEngine;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.smartdialer.utils.NoahAssist;
import com.daltedex.statistic.ThirdPartyStat;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.utils.ConfigUtil;
import com.daltedex.utils.LoginUtil;
import com.daltedex.utils.debug.TLog;

public class SettingsManager {
    private static final String TAG = "SettingsManager";

    private Context mContext;
    private String mDataPath;
    private PhoneService mPhoneService;

    public SettingsManager(Context context,String datapath,PhoneService phoneService){
        mContext =context;
        mPhoneService =phoneService;
        mDataPath=datapath;
    }

    /**
     * Reports false when PrefUtil isn't ready, the same as when access is off.
     */
    public boolean isNetworkAccessible() {
        if(TLog.DBG) {
            Log.e(TAG,"isNetworkAccessible");
        }
        if(!PrefUtil.isInitialized()) {
            Log.e(TAG,"prefutil has not been initialized");
            return false;
        }
        return PrefUtil.getKeyBoolean("ENABLE_NETWORK_ACCESS");
    }

    public void setNetworkAccessible(boolean enabled) {
        if(TLog.DBG) {
            Log.e(TAG,"setNetworkAccessible: " + enabled);
        }
        if(!PrefUtil.isInitialized()) {
            Log.e(TAG,"prefutil has not been initialized");
            return;
        }

        // The flag is stored for both values, but only true triggers the startup steps below.
        PrefUtil.setKey("ENABLE_NETWORK_ACCESS", enabled);

        if (enabled) {
            if (mPhoneService != null) {
                mPhoneService.activate("new");
            }
            if (PrefUtil.getKeyBoolean("INIT_TOUCHLIFE") && TouchLife.isInitialized()) {
                TouchLife.getInstance().locate();
            }
            // The "is_refresh" key defaults to true, so back_with_refresh is set unless is_refresh
            // was explicitly stored as false.
            if (PrefUtil.getKeyBoolean("is_refresh", true)) {
                PrefUtil.setKey("back_with_refresh", true);
            }
            PhoneassistClient.initialize(new NoahAssist());
            if (PhoneassistClient.isInitialized()) {
                PhoneassistClient.getInstance().startWork();
            }

            // The broadcast is limited to this app's own package and flagged DIRECT_UPDATE. It
            // fires one second later on the main looper, while ThirdPartyStat is initialized right
            // away.
            Runnable delayRun = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("com.daltedex.presentation.action.CONFIG_UPDATE");
                    intent.setPackage(mContext.getPackageName());
                    intent.putExtra("DIRECT_UPDATE", true);
                    mContext.sendBroadcast(intent);
                }
            };
            new Handler(Looper.getMainLooper()).postDelayed(delayRun, 1000);

            ThirdPartyStat.initialize(mContext);
        }
    }

    public void setSimOperator(String op) {
        if(TLog.DBG) {
            Log.e(TAG,"setSimOperator: " + op);
        }
        // Gated on TEngine rather than PrefUtil, so when the engine isn't ready the operator is
        // neither stored nor applied.
        if(TEngine.isInitialized()) {
            PrefUtil.setKey("SIM_OPERATOR", op);
            TEngine.getInst().setSIMOperator(op);
        }
    }

    public void setNetworkOperator(String op) {
        if(TLog.DBG) {
            TLog.e(TAG,"setNetworkOperator: " + op);
        }
        if(TEngine.isInitialized()) {
            PrefUtil.setKey("NETWORK_OPERATOR", op);
            TEngine.getInst().setNetworkOperator(op);
        }
    }

    public String getCountryISO() {
        if(TLog.DBG) {
            Log.e(TAG,"getCountryISO ");
        }
        if(!PrefUtil.isInitialized()) {
            Log.e(TAG,"prefutil has not been initialized");
            return null;
        }
        return PrefUtil.getKeyString("COUNTRY_ISO");
    }

    public void setCountryISO(String iso) {
        if(TLog.DBG) {
            Log.e(TAG,"setCountryISO: " + iso);
        }
        // Rejects null or empty codes. An unchanged code returns early without reloading SMS data.
        if(TextUtils.isEmpty(iso)){
            Log.e(TAG,"wrong param");
            return;
        }
        if (!PrefUtil.isInitialized()) {
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }
        String country = PrefUtil.getKeyString("COUNTRY_ISO");
        if (!TextUtils.isEmpty(country) && iso.equals(country)) {
            return;
        }
        PrefUtil.setKey("COUNTRY_ISO", iso);

        // For any country other than "CN", for example "US", city_ex is cleared to "" before
        // SmsManager reloads.
        if (!iso.equals("CN")) {
            PrefUtil.setKey("city_ex", "");
        }
        if (SmsManager.isInitialized()) {
            SmsManager.getInstance().load();
        }
    }

    /**
     * Treated as logged in whenever LoginUtil holds a non-empty phone number.
     */
    public boolean isVoipLogin() {
        String phoneStr = LoginUtil.getPhoneNumber();
        return !TextUtils.isEmpty(phoneStr);
    }

    public boolean isVoipEnable() {
        if (TLog.DBG) {
            Log.e(TAG, "isVoipEnable");
        }
        return ConfigUtil.isVoipFullVersion();
    }
}
