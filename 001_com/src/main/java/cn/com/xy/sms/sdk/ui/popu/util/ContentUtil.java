package cn.com.xy.sms.sdk.ui.popu.util;

import android.content.Context;
import android.widget.TextView;

import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.util.StringUtils;

/**
 * Texts of the card parts.
 */
public class ContentUtil {

    /** Shown where a value is missing. */
    public static final String NO_DATA = "暂无";
    /** Shown where a value of a Latin field (a code, a number) is missing. */
    public static final String NO_DATA_EN = "N/A";
    public static final String NO_DEPART_TIME_DATA = "待定";
    public static final String NO_ARRIVE_TIME_DATA = "待定";

    /** Sets text, or defaultText when text is empty; a null defaultText clears the view. */
    public static void setText(TextView textView, String text, String defaultText) {
        if (textView == null) {
            return;
        }
        String value = StringUtils.isNull(text) ? defaultText : text;
        textView.setText(value == null ? "" : value);
    }

    /** True when there is no message or it carries no card values. */
    public static boolean bubbleDataIsNull(BusinessSmsMessage message) {
        return message == null || message.bubbleJsonObj == null;
    }

    /** The string resource, or "" before the SDK has a context. */
    public static String getResourceString(Context context, int resId) {
        return context == null ? "" : context.getString(resId);
    }
}
