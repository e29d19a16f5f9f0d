/*
 * Wraps ParseMsgCardManager.parseMsgForCardArray, passing every argument through unchanged.
 */
package cn.com.xy.sms.sdk.ui.popu.util;

import android.content.Context;

import cn.com.xy.sms.util.ParseMsgCardManager;

import java.util.Map;

import org.json.JSONArray;

public class CardUtil {

    public static JSONArray parseMsgForCardArray(Context ctx, String address, String originalAddress,
            String body, final Map<String, String> parameterMap) {

        JSONArray parseMsgForCardArray = null;
        // Any exception from the manager is swallowed, so callers get null both for a thrown error
        // and for a null result and must check for it.
        try {
            parseMsgForCardArray = ParseMsgCardManager.parseMsgForCardArray(ctx, address, originalAddress,
                    body, parameterMap);
        } catch (Exception e) {

        }
        return parseMsgForCardArray;
    }
}
