package cn.com.xy.sms.sdk.ui.popu.util;

import android.app.Activity;
import android.content.Context;

import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.util.StringUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The buttons at the foot of a card: its actions ("ADACTION") that fit what the card shows.
 */
public class BottomButtonUtil {

    /** How many buttons a card's foot holds. */
    public static final int MAX_BUTTONS = 2;

    /**
     * Up to max actions of actionData that apply to groupValue: an action with no "groupValue"
     * applies to every card, one with a groupValue to cards showing that value (or a part of it).
     * Actions without a "btn_name" can't be shown and are left out.
     */
    public static JSONArray getAdAction(Context context, JSONArray actionData, String groupValue, int max,
            Map<String, String> extend) {
        JSONArray result = new JSONArray();
        if (actionData == null) {
            return result;
        }
        for (int i = 0; i < actionData.length() && result.length() < max; i++) {
            JSONObject action = actionData.optJSONObject(i);
            if (action == null || StringUtils.isNull(action.optString("btn_name"))) {
                continue;
            }
            String actionGroup = action.optString("groupValue");
            if (StringUtils.isNull(actionGroup) || (!StringUtils.isNull(groupValue)
                    && (actionGroup.equals(groupValue) || actionGroup.contains(groupValue)))) {
                result.put(action);
            }
        }
        return result;
    }

    /** True when the card has a button to show. */
    public static boolean hasBtn(Activity context, BusinessSmsMessage message, String groupValue) {
        if (message == null) {
            return false;
        }
        return getAdAction(context, message.getTableData("ADACTION"), groupValue, MAX_BUTTONS, null).length() > 0;
    }
}
