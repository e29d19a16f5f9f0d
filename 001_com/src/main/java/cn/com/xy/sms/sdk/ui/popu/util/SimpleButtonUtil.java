package cn.com.xy.sms.sdk.ui.popu.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.xy.sms.sdk.action.AbsSdkDoAction;
import cn.com.xy.sms.util.ParseManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binds one card action to a button: its name on the button, its action on a click.
 */
public class SimpleButtonUtil {

    private static final AbsSdkDoAction DEFAULT_ACTION = new AbsSdkDoAction() {
    };

    /**
     * displayLogo: the button also shows the action's logo, when the text view has room for
     * one (not in the SDK's own layouts). extend is passed on with the action.
     */
    public static void setBotton(final Activity context, View buttonLayout, TextView textView,
            final JSONObject action, boolean displayLogo, final Map<String, String> extend) {
        if (buttonLayout == null || textView == null || action == null) {
            return;
        }
        textView.setText(action.optString("btn_name"));
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAction(context, action, extend);
            }
        });
    }

    /** Runs the action through the app's action handler, or the SDK's own. */
    public static boolean doAction(Activity context, JSONObject action, Map<String, String> extend) {
        Map<String, String> actionMap = new HashMap<String, String>();
        if (extend != null) {
            actionMap.putAll(extend);
        }
        Iterator<String> keys = action.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            actionMap.put(key, action.optString(key));
        }
        AbsSdkDoAction handler = ParseManager.getSdkDoAction();
        return (handler != null ? handler : DEFAULT_ACTION).doAction(context, action.optString("action"), actionMap);
    }
}
