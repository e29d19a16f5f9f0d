package cn.com.xy.sms.sdk.util;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.log.LogManager;

/**
 * Reports results to the SDK's callbacks. A missing callback is passed over, and a callback that
 * throws is logged, so a caller's fault never ends the SDK's own work.
 */
public class XyUtil {

    private static final String TAG = "XyUtil";

    public static void doXycallBackResult(XyCallBack callBack, Object... result) {
        if (callBack == null) {
            return;
        }
        try {
            callBack.execute(result);
        } catch (Throwable e) {
            LogManager.e(TAG, "doXycallBackResult error:" + e.getMessage(), e);
        }
    }
}
