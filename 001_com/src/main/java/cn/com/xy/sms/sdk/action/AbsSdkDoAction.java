package cn.com.xy.sms.sdk.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Runs the actions of the cards' buttons. An app gives the SDK its own subclass
 * (ParseManager.setSdkDoAction) to take over actions; this class opens web pages, dials and
 * writes messages itself.
 */
public abstract class AbsSdkDoAction {

    /** Opens actionMap's "url". */
    public static final String ACTION_OPEN_URL = "open_url";
    /** Dials actionMap's "phone". */
    public static final String ACTION_CALL_PHONE = "call_phone";
    /** Writes actionMap's "sms_body" to actionMap's "phone". */
    public static final String ACTION_SEND_SMS = "send_sms";

    /**
     * Runs the action of type actionType with its values; false when the type is unknown or no
     * app takes the action.
     */
    public boolean doAction(Activity context, String actionType, Map<String, String> actionMap) {
        if (context == null || actionType == null || actionMap == null) {
            return false;
        }
        Intent intent;
        if (ACTION_OPEN_URL.equals(actionType) && actionMap.get("url") != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionMap.get("url")));
        } else if (ACTION_CALL_PHONE.equals(actionType) && actionMap.get("phone") != null) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + actionMap.get("phone")));
        } else if (ACTION_SEND_SMS.equals(actionType) && actionMap.get("phone") != null) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + actionMap.get("phone")));
            intent.putExtra("sms_body", actionMap.get("sms_body"));
        } else {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
