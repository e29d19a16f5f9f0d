/*
 * Usage-statistics settings that pass most queries on to the global assist from Venus.getAssist().
 * When that assist is null, each forwarding method logs an error and returns a fixed fallback:
 * debug off, a null proxy list, a default host, port 80, or an empty phone string. The class also
 * supplies a fixed upload-strategy XML, returns false for location and -1 for the alarm interval,
 * and works out the info interval from the recorded first-use time.
 */
package com.daltedex.usage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.eden.Activator;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.AbsVenusAssist;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.util.List;

public class UsageAssist extends AbsUsageAssist {

    private final static String TAG = "UsageAssist";
    private static final int USAGE_INTERVAL = 7;
    /**
     * Declares three named upload strategies and maps data paths to them with sampling settings;
     * getStrategyFileContent returns it verbatim.
     */
    private static final String USAGE_STRATEGY = "<Usage><UploadStrategy><Strategy name='default' wifi='0' mobile='0' count='2000' /><Strategy name='unique' wifi='0' mobile='0' count='2000' /><Strategy name='timely' wifi='0' mobile='0' /></UploadStrategy><UploadControl><data path='yellowpage' strategy='unique' sampling='100' /><data path='path_noah_ararat_noti' strategy='timely'></data></UploadControl></Usage>";
    /**
     * Number of days after first use beyond which getInfoInterval returns USAGE_INTERVAL.
     */
    private static final int USAGE_THRESHOLD = 29;

    @Override
    protected Context getContext() {
        return Venus.getContext();
    }

    @Override
    protected String getToken() {
        return Activator.getToken();
    }

    @Override
    protected boolean isDebugMode() {
        if(Venus.getAssist() == null){
            Log.e(TAG, "assist is null");
            return false;
        }
        return Venus.getAssist().isDebugMode();
    }

    @Override
    protected void onTokenInvalid() {

    }

    @Override
    protected void onStrategyUpdate(boolean isSuccess) {

    }

    /**
     * The argument defRes is ignored. Elapsed milliseconds are divided by 86400000 (one day), and
     * integer division truncates. Example: 30 full days gives 30 > 29, so 7 is returned; 29 days
     * and some hours gives 29, so -1 is returned.
     */
    @Override
    protected int getInfoInterval(int defRes) {
        long cur = System.currentTimeMillis();
        long first = PrefUtil.getKeyLong("FIRST_USE_TIMESTAMP");
        // days since first use
        if((cur - first) / 86400000L > USAGE_THRESHOLD){
            return USAGE_INTERVAL;
        }
        else {
            return -1;
        }
    }

    @Override
    protected List<String> getProxyAddress() {
        if(Venus.getAssist() == null){
            Log.e(TAG, "assist is null");
            return null;
        }
        return Venus.getAssist().getProxyAddress();
    }

    @Override
    protected String getServerAddress() {
        if(Venus.getAssist() == null){
            Log.e(TAG, "assist is null");
            return "ws2.stats.example";
        }
        return Venus.getAssist().getServerAddress();
    }

    @Override
    protected int getHttpPort() {
        if(Venus.getAssist() == null){
            Log.e(TAG, "assist is null");
            return 80;
        }
        return Venus.getAssist().getHttpPort();
    }

    @Override
    protected long getAlarmInterval() {
        return -1;
    }

    @Override
    protected String getStrategyFileContent() {
        return USAGE_STRATEGY;
    }

    @Override
    protected boolean getLocation() {
        return false;
    }

    /**
     * Joins the numbers from both SIM slots. Both present gives "n1|n2", one present gives that
     * number, and none gives null. A null assist gives "" instead.
     */
    @Override
    protected String getPhoneAccount() {
        if(Venus.getAssist() == null){
            Log.e(TAG, "assist is null");
            return "";
        }
        String initNum1 = Venus.getAssist().getPhoneNumber(AbsVenusAssist.SLOT_ONE);
        String initNum2 = Venus.getAssist().getPhoneNumber(AbsVenusAssist.SLOT_TWO);

        String phone = null;
        if (!TextUtils.isEmpty(initNum1)) {
            if (!TextUtils.isEmpty(initNum2))
                phone = initNum1 + "|" + initNum2;
            else
                phone = initNum1;
        } else if (!TextUtils.isEmpty(initNum2)) {
            phone = initNum2;
        }
        if (TLog.DBG)
            TLog.i("Usage/UsageProcessor", "phone is: " + phone);
        return phone;
    }
}
