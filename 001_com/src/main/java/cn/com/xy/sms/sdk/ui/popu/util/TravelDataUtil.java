package cn.com.xy.sms.sdk.ui.popu.util;

import android.widget.TextView;

import cn.com.xy.sms.sdk.util.StringUtils;

/**
 * Checks of the travel cards' fields.
 */
public class TravelDataUtil {

    /** True when the view shows a real value: some text other than the placeholder. */
    public static boolean hasValue(TextView textView, String placeholder) {
        if (textView == null) {
            return false;
        }
        String text = textView.getText() == null ? null : textView.getText().toString();
        return !StringUtils.isNull(text) && !text.equals(placeholder);
    }
}
