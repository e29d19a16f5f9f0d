package cn.com.xy.sms.sdk.ui.popu.util;

import android.content.Context;
import android.widget.ImageView;

import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;

/**
 * Card state the parts share.
 */
public class ViewManger {

    /**
     * True for an expired card: the list marked it (extend "cardType" -1), or its "deadline" has
     * passed.
     */
    public static boolean isDeadline(BusinessSmsMessage message) {
        if (message == null) {
            return false;
        }
        if (message.extendParamMap != null) {
            Object cardType = message.extendParamMap.get("cardType");
            if (cardType instanceof Integer && ((Integer) cardType).intValue() == -1) {
                return true;
            }
        }
        long deadline = message.bubbleJsonObj == null ? 0 : message.bubbleJsonObj.optLong("deadline");
        return deadline > 0 && deadline < System.currentTimeMillis();
    }

    /** The drawable the card names, else defaultRes. */
    public static void setImageSrc(Context context, ImageView imageView, String imgName, int defaultRes) {
        if (imageView == null) {
            return;
        }
        int resId = ViewUtil.getDrawableId(context, imgName);
        imageView.setImageResource(resId != 0 ? resId : defaultRes);
    }
}
