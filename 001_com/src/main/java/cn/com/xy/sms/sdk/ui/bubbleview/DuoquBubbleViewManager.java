package cn.com.xy.sms.sdk.ui.bubbleview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.xy.sms.sdk.R;
import cn.com.xy.sms.sdk.log.LogManager;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleAirBody;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleBottomTwo;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleNewTwoTitleHead;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleTitleHead;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleTrainBody;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleTwoTitleHead;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleTwoVertTable;
import cn.com.xy.sms.sdk.ui.popu.part.BubbleVertTable;
import cn.com.xy.sms.sdk.ui.popu.part.UIPart;
import cn.com.xy.sms.sdk.ui.popu.popupview.BasePopupView;
import cn.com.xy.sms.sdk.util.StringUtils;
import cn.com.xy.sms.util.ParseManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Builds the rich card of a message from its parse result. The card's "View_fdes" lists its parts
 * by code, head (H), body (B) and foot (F), for instance "H103;B503;F901": a two-title head, a
 * table and a foot of buttons. Codes the SDK has no part for are passed over; a card with no
 * known part gets the plain head, table and foot.
 */
public class DuoquBubbleViewManager {

    private static final String TAG = "DuoquBubbleViewManager";
    private static final String DEFAULT_PARTS = "H101;B503;F901";

    /**
     * The card of the message, or null. docObj is the message's parse result; the card's parts
     * read and write it (a picked station, for instance), and the list item keeps it. extend
     * carries the item's state ("cardType" -1 for an expired card).
     */
    public static View getRichBubbleView(Activity activity, JSONObject docObj, String msgId, String msgContent,
            String phoneNum, long smsReceiveTime, View itemView, ViewGroup parentView,
            HashMap<String, Object> extend) {
        if (activity == null || docObj == null) {
            return null;
        }
        try {
            restoreMatchCache(docObj, msgId);
            if (!docObj.has("phoneNum") && phoneNum != null) {
                docObj.put("phoneNum", phoneNum);
            }
            if (!docObj.has("msgTime")) {
                docObj.put("msgTime", String.valueOf(smsReceiveTime));
            }
            BusinessSmsMessage message = new BusinessSmsMessage(docObj, toLong(msgId), msgContent);
            message.extendParamMap = extend;
            BasePopupView card = new BasePopupView(activity);
            String parts = docObj.optString("View_fdes");
            if (addParts(activity, card, message, parentView, StringUtils.isNull(parts) ? DEFAULT_PARTS : parts) == 0
                    && addParts(activity, card, message, parentView, DEFAULT_PARTS) == 0) {
                return null;
            }
            return card;
        } catch (Throwable e) {
            LogManager.e(TAG, "getRichBubbleView error:" + e.getMessage(), e);
            return null;
        }
    }

    /** Adds the parts the description names, in order; returns how many. */
    private static int addParts(Activity activity, BasePopupView card, BusinessSmsMessage message,
            ViewGroup root, String description) throws Exception {
        int count = 0;
        for (String segment : description.split(";")) {
            if (segment.length() < 4) {
                continue;
            }
            char kind = segment.charAt(0);
            String codes = segment.substring(1).split(",")[0];
            for (int i = 0; i + 3 <= codes.length(); i += 3) {
                UIPart part = createPart(activity, message, root, kind + codes.substring(i, i + 3));
                if (part != null) {
                    card.addPart(part);
                    count++;
                }
            }
        }
        return count;
    }

    private static UIPart createPart(Activity activity, BusinessSmsMessage message, ViewGroup root, String code) {
        if ("H101".equals(code)) {
            return new BubbleTitleHead(activity, message, null, R.layout.duoqu_bubble_title_head, root, 0);
        } else if ("H102".equals(code)) {
            return new BubbleTwoTitleHead(activity, message, null, R.layout.duoqu_bubble_two_title_head, root, 0);
        } else if ("H103".equals(code)) {
            return new BubbleNewTwoTitleHead(activity, message, null, R.layout.duoqu_bubble_two_title_head2, root, 0);
        } else if ("B501".equals(code)) {
            return new BubbleAirBody(activity, message, null, R.layout.duoqu_air_body, root, 0);
        } else if ("B502".equals(code)) {
            return new BubbleTrainBody(activity, message, null, R.layout.duoqu_train_body, root, 0);
        } else if ("B503".equals(code)) {
            return new BubbleVertTable(activity, message, null, R.layout.duoqu_vert_table, root, 0);
        } else if ("B504".equals(code)) {
            return new BubbleTwoVertTable(activity, message, null, R.layout.duoqu_two_vert_table, root, 0);
        } else if ("F901".equals(code)) {
            return new BubbleBottomTwo(activity, message, null, R.layout.duoqu_bubble_bottom_two, root, 0);
        }
        return null;
    }

    /** Puts back what the card of this message held when it was last changed on screen. */
    private static void restoreMatchCache(JSONObject docObj, String msgId) throws Exception {
        JSONObject cached = ParseManager.getMatchCache(msgId);
        if (cached == null || cached == docObj) {
            return;
        }
        Iterator<String> keys = cached.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!docObj.has(key)) {
                docObj.put(key, cached.get(key));
            }
        }
    }

    private static long toLong(String msgId) {
        try {
            return Long.parseLong(msgId);
        } catch (Exception e) {
            return -1;
        }
    }
}
