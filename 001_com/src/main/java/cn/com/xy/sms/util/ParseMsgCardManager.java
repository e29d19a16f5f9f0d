package cn.com.xy.sms.util;

import android.content.Context;

import cn.com.xy.sms.sdk.Iservice.ParseBubbleInterface;
import cn.com.xy.sms.sdk.Iservice.ParseUtilCommon;
import cn.com.xy.sms.sdk.constant.Constant;
import cn.com.xy.sms.sdk.dex.DexUtil;
import cn.com.xy.sms.sdk.log.LogManager;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a message into its card. The parsing plug-in (NetflowSmsParser, with PU02) reads the
 * message's fields; the card plug-in (ParseUtilBubble) turns them into what the card shows.
 * Both are loaded by name through DexUtil.
 */
public class ParseMsgCardManager {

    private static final String TAG = "ParseMsgCardManager";
    private static final String PARSER = "cn.com.xy.sms.sdk.Iservice.NetflowSmsParser";
    private static final String BUBBLE = "cn.com.xy.sms.sdk.Iservice.ParseUtilBubble";

    /** The other operators' scenes, by the short numbers an operator sends from. */
    private static final String[][] OPERATOR_SCENES = {
            {"1008", "02003001,02003003,02003004,02009001,02009003"},
            {"1001", "02003002,02003003,02009002,02009003"},
            {"1000", "02003001,02003002,02003004,02009001,02009002"},
    };

    /** The message's cards (one), or null when it makes none. */
    public static JSONArray parseMsgForCardArray(Context context, String phoneNum, String smsCenterNum,
            String smsContent, Map<String, String> extend) {
        JSONObject card = parseMsgForCard(context, phoneNum, smsCenterNum, smsContent, extend);
        if (card == null) {
            return null;
        }
        JSONArray cards = new JSONArray();
        cards.put(card);
        return cards;
    }

    /**
     * The card of the message, or null. extend may give "msgTime" (epoch milliseconds, the
     * default is now), "msgId" and the sender's "province".
     */
    public static JSONObject parseMsgForCard(Context context, String phoneNum, String smsCenterNum,
            String smsContent, Map<String, String> extend) {
        try {
            if (context != null) {
                Constant.initContext(context);
            }
            Map<String, Object> values = parseMsg(phoneNum, smsContent, extend);
            if (values == null) {
                return null;
            }
            ParseBubbleInterface bubble = (ParseBubbleInterface) DexUtil.getClassBymap(null, BUBBLE).newInstance();
            Map<String, Object> card = bubble.handerValueMap(values);
            return card == null ? null : toJson(card);
        } catch (Throwable e) {
            LogManager.e(TAG, "parseMsgForCard error:" + e.getMessage(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseMsg(String phoneNum, String smsContent, Map<String, String> extend)
            throws Exception {
        HashMap<String, String> parseContext = new HashMap<String, String>();
        if (extend != null) {
            parseContext.putAll(extend);
        }
        String brand = ParseManager.getConfig("classEndName");
        if (brand != null) {
            parseContext.put("classEndName", brand);
        }
        String otherScenes = otherOperatorScenes(phoneNum);
        if (otherScenes != null && !parseContext.containsKey(ParseUtilCommon.KEY_BREAK_SCENES)) {
            parseContext.put(ParseUtilCommon.KEY_BREAK_SCENES, otherScenes);
        }
        Class<?> parser = DexUtil.getClassBymap(null, PARSER);
        Method parse = parser.getMethod("parseFuncMessage", String.class, String.class, HashMap.class, Map.class);
        Map<String, Object> values = (Map<String, Object>) parse.invoke(null, phoneNum, smsContent,
                new HashMap<String, String>(), parseContext);
        if (values == null) {
            return null;
        }
        String msgTime = parseContext.get("msgTime");
        Method replays = parser.getMethod("toReplays", Map.class, String.class, int.class, String.class, String.class);
        replays.invoke(null, values, phoneNum, 1, parseContext.get("msgId"),
                msgTime == null ? String.valueOf(System.currentTimeMillis()) : msgTime);
        return values;
    }

    private static String otherOperatorScenes(String phoneNum) {
        if (phoneNum == null) {
            return null;
        }
        String number = phoneNum.replaceAll("^\\+?86", "");
        for (String[] operator : OPERATOR_SCENES) {
            if (number.startsWith(operator[0]) && number.length() == 5) {
                return operator[1];
            }
        }
        return null;
    }

    private static JSONObject toJson(Map<String, Object> card) throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : card.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof Collection) {
                value = new JSONArray((Collection<?>) value);
            } else if (value.getClass().isArray()) {
                value = new JSONArray(value);
            } else if (!(value instanceof JSONArray || value instanceof JSONObject || value instanceof String
                    || value instanceof Number || value instanceof Boolean)) {
                value = String.valueOf(value);
            }
            json.put(entry.getKey(), value);
        }
        return json;
    }
}
