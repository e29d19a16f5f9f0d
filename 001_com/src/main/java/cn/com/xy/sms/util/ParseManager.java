package cn.com.xy.sms.util;

import android.content.Context;

import cn.com.xy.sms.sdk.Iservice.ParseUtilCommon;
import cn.com.xy.sms.sdk.action.AbsSdkDoAction;
import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.service.number.PhoneNumServeService;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's entry: starting it, the app's action handler, and the look-ups and card state the
 * cards share.
 */
public class ParseManager {

    private static AbsSdkDoAction sSdkDoAction = null;
    private static final Map<String, String> sConfig = new ConcurrentHashMap<String, String>();
    /** Card values changed on screen (a station picked, for instance), by message id. */
    private static final Map<String, JSONObject> sMatchCache = new ConcurrentHashMap<String, JSONObject>();

    /** Service numbers: SMS gateways (106...), 95xxx/96xxx and the short numbers of operators and services. */
    private static final Pattern SERVICE_NUMBER = Pattern.compile("^(?:\\+?86)?(?:106\\d*|9[56]\\d{3,6}|1\\d{4}|12\\d{3,4})$");
    /** A company's signature, 【name】, at the start or the end of the text. */
    private static final Pattern SIGNATURE = Pattern.compile("^\\s*【[^】]{2,12}】|【[^】]{2,12}】\\s*$");

    /**
     * Starts the SDK: keeps the application context and the settings exchangeMap gives (string
     * values), and drops expired number records. sn and simSerial identify the app and the SIM
     * to the SDK's server.
     */
    public static void initSdk(Context context, String sn, String simSerial, boolean isDebug, boolean isTestSmsLocate,
            HashMap exchangeMap) {
        Constant.initContext(context);
        ParseUtilCommon.debug = isDebug;
        if (exchangeMap != null) {
            for (Object key : exchangeMap.keySet()) {
                Object value = exchangeMap.get(key);
                if (key != null && value != null) {
                    sConfig.put(key.toString(), value.toString());
                }
            }
        }
        if (sn != null) {
            sConfig.put("SN", sn);
        }
        if (simSerial != null) {
            sConfig.put("SIM_SERIAL", simSerial);
        }
        PhoneNumServeService.cleanExpiredNumbers();
    }

    /** A setting given to initSdk, or null. */
    public static String getConfig(String key) {
        return key == null ? null : sConfig.get(key);
    }

    public static void setSdkDoAction(AbsSdkDoAction sdkDoAction) {
        sSdkDoAction = sdkDoAction;
    }

    public static AbsSdkDoAction getSdkDoAction() {
        return sSdkDoAction;
    }

    /** True for a message from a company: a service number, or a signed text. */
    public static boolean isEnterpriseSms(Context context, String phone, String smsBody, Map<String, String> paramMap) {
        String number = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (SERVICE_NUMBER.matcher(number).matches()) {
            return true;
        }
        return smsBody != null && SIGNATURE.matcher(smsBody).find();
    }

    /**
     * Asks the server for the train's stations, on a thread of its own. The callback gets
     * (smsId, the answer with its "station_list", trainNum, departCity, arriveCity, extend);
     * ("offNetwork") with no network; (null, reason) when nothing was found.
     */
    public static void queryTrainInfo(final String smsId, final String trainNum, final String departCity,
            final String arriveCity, final HashMap<String, Object> extend, final SdkCallBack callBack) {
        if (!NetUtil.checkAccessNetWork()) {
            callBack.execute("offNetwork");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject request = new JSONObject();
                try {
                    request.put("train", trainNum);
                    request.put("from", departCity);
                    request.put("to", arriveCity);
                } catch (JSONException e) {
                    // plain strings can't fail
                }
                NetUtil.executeServiceHttpRequest("trainquery", request.toString(), null, new SdkCallBack() {
                    @Override
                    public void execute(Object... p) {
                        try {
                            if (p != null && p.length > 1 && ((Integer) p[0]).intValue() == NetUtil.STATE_OK) {
                                callBack.execute(smsId, new JSONObject((String) p[1]), trainNum, departCity,
                                        arriveCity, extend);
                                return;
                            }
                        } catch (JSONException e) {
                            // an unreadable answer counts as none
                        }
                        callBack.execute(null, p == null || p.length < 2 ? null : p[1]);
                    }
                });
            }
        }).start();
    }

    /** Keeps what the card of the message now holds, for the next time it is shown. */
    public static void updateMatchCacheManager(BusinessSmsMessage message) {
        if (message != null && message.bubbleJsonObj != null) {
            sMatchCache.put(String.valueOf(message.getSmsId()), message.bubbleJsonObj);
        }
    }

    /** What updateMatchCacheManager kept for the message, or null. */
    public static JSONObject getMatchCache(String msgId) {
        return StringUtils.isNull(msgId) ? null : sMatchCache.get(msgId);
    }
}
