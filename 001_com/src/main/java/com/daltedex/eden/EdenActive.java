package com.daltedex.eden;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.phoneservice.net.CTHttpResponse;
import com.daltedex.phoneservice.net.HttpChannel;
import com.daltedex.pref.ConstantValue;
import com.daltedex.utils.debug.TLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activation with the SDK's server: the device's activation info (Activator.getActivationInfo)
 * is posted to /auth/activate, and the answer's cookie (its Set-Cookie, else result.cookie)
 * holds the token that later calls carry.
 * activate and getToken block, so callers run them on a worker thread.
 */
public final class EdenActive {

    private static final String TAG = "EdenActive";
    private static final String API_ACTIVATE = "/auth/activate";

    private static AbsEdenAssist sAssist;
    private static String sCookie;
    private static String sRecommend;
    private static boolean sActivated;

    private EdenActive() {
    }

    public static void initialize(AbsEdenAssist assist) {
        sAssist = assist;
    }

    public static boolean activate(ActivateType type, Context context) {
        if (sAssist == null || context == null) {
            if (sAssist != null) sAssist.onInputError();
            return false;
        }
        JSONObject info = Activator.getActivationInfo();
        try {
            info.put("activate_type", type.value);
            info.put("identifier", sAssist.getCurrentIdentifier());
        } catch (JSONException e) {
            sAssist.onInputError();
            return false;
        }
        CTHttpResponse res = new HttpChannel().send(false, true, "POST", info.toString(),
                ConstantValue.HTTP_ADDRESS, ConstantValue.HTTP_PORT, API_ACTIVATE, "");
        sActivated = false;
        if (res != null && res.code == 200 && res.body != null) {
            try {
                JSONObject body = new JSONObject(res.body);
                JSONObject result = body.optJSONObject("result");
                if (body.optInt("result_code") == 2000 && result != null) {
                    sCookie = TextUtils.isEmpty(res.cookie) ? result.optString("cookie", null) : res.cookie;
                    sRecommend = result.optString("recommend_channel", null);
                    sActivated = !TextUtils.isEmpty(sCookie);
                }
            } catch (JSONException e) {
                sActivated = false;
            }
        }
        if (sActivated) {
            Map<String, Object> value = new HashMap<String, Object>();
            value.put("title", type.value);
            sAssist.saveActive("path_active", value);
        }
        if (sAssist.isDebugMode()) TLog.i(TAG, "activate " + type.value + ": " + sActivated);
        return sActivated;
    }

    /** Tells the requirer the last activation's outcome and, when it succeeded, its token. */
    public static void getToken(Context context, ITokenRequirer requirer) {
        requirer.onActivateResult(sActivated);
        if (sActivated) {
            requirer.onTokenAvailable(sCookie);
            if (sRecommend != null) {
                requirer.onRecommendAvailable(sRecommend);
            }
        }
    }
}
