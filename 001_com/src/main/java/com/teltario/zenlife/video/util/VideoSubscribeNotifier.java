/*
 * Decides whether to show a VIP subscription reminder in the app's push message list, at most once
 * per calendar month for each user and once for the logged-out state. maybeNotify checks the
 * agreement flag, the current-show flag and the month stored in ZenlifePrefs. A logged-out user
 * gets a show broadcast directly, while a logged-in user's subscription is first queried from the
 * server. Every decision goes out as an app-wide broadcast and comes back through onReceive, which
 * adds or removes the push message and updates the stored flags. The month is stored as a
 * "yyyy-MM" string under KEY_IN_LOGOUT or under KEY_PREFIX plus the user id, and it is written
 * only when the reminder is hidden or acted on.
 */
package com.teltario.zenlife.video.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

// 视频订阅推送消息
public class VideoSubscribeNotifier {
    private static String cachedKey;
    private static String cachedMonth;
    // 当前是否已显示提醒
    private static final String KEY_NOTIFY_CUR_SHOW = "videoSubscribe_notify_cur_show";
    // 显示/隐藏订阅提醒的广播Action
    public static final String ACTION_SHOW_MSG = "videoSubscribe_show_msg";
    // 登录后打开视频VIP价格页面的Intent标记
    public static final String ACTION_OPEN_VIP_PRICE = "openVideoVipPriceActivity";
    // 关于是否已订阅的广播Action
    public static final String ACTION_GET_DEAL_MSG = "videoSubscribe_get_deal_msg";
    private static boolean pendingFlag = false;
    private static final String EXTRA_SHOW_FLAG = "videoSubscribe_show_flag";
    private static final String EXTRA_SUB_FLAG = "videoSubscribe_sub_flag";
    private static final String KEY_PREFIX = "videoSubscribe_";
    private static final String KEY_IN_LOGOUT = "videoSubscribe_in_logout";

    /**
     * ignoreCurShow skips the check for a reminder that is already showing, but the monthly limit
     * still applies. After the month turns, the stored month differs from the current "yyyy-MM"
     * string, so the reminder becomes eligible again.
     */
    public static void maybeNotify(boolean ignoreCurShow) {
        // 用户同意协议后，每月最多提醒一次
        if (ZLController.isAgreedPrompt()) {
            ZenlifePrefs pref = ZenlifePrefs.getInstance();
            boolean bCurShow = pref.getBoolean(KEY_NOTIFY_CUR_SHOW);
            if (ignoreCurShow || !bCurShow) {
                String curMonth = currentMonth();
                if (!AppState.isLoggedIn()) {
                    String lastShowMonth = pref.getString(KEY_IN_LOGOUT);
                    if (lastShowMonth == null || !lastShowMonth.equals(curMonth)) {
                        sendShowBroadcast(true);
                    }
                } else {
                    String lastShowMonth = pref.getString(currentUserKey());
                    if (lastShowMonth == null || !lastShowMonth.equals(curMonth)) {
                        requestSubscribeStatus();
                    }
                }
            }
        }
    }

    /**
     * Routes the two broadcasts this class sends back to their handlers; intents with any other
     * action are ignored.
     */
    public static void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(ACTION_SHOW_MSG)) {
                boolean show = intent.getBooleanExtra(EXTRA_SHOW_FLAG, false);
                showPushMessage(context, show);
            } else if (action.equals(ACTION_GET_DEAL_MSG)) {
                boolean sub = intent.getBooleanExtra(EXTRA_SUB_FLAG, false);
                handleDealMessage(sub);
            }
        }
    }

    /**
     * Opening the price page counts as this month's reminder and clears the current-show flag
     * before navigating. A logged-out user is sent to login with the ACTION_OPEN_VIP_PRICE extra
     * set to true.
     */
    public static void openVipPrice(Context context) {
        VideoSubscribeNotifier.markShownMonth();
        VideoSubscribeNotifier.setNotifyCurShow(false);
        if (AppState.isLoggedIn())
            ZLActivityManager.videoPrice(context);
        else {
            Intent i = new Intent(context, ZLUserLoginActivity.class);
            i.putExtra(ACTION_OPEN_VIP_PRICE, true);
            context.startActivity(i);
        }
    }

    public static void sendDealBroadcast(boolean subScribe) {
        Intent intent = new Intent(ACTION_GET_DEAL_MSG);
        intent.putExtra(EXTRA_SUB_FLAG, subScribe);
        ZLController.appContext.sendBroadcast(intent);
    }

    /**
     * A subscribed user gets a hide broadcast. Otherwise the reminder is shown only if none is
     * showing and the current user's key holds no month or a different one.
     */
    private static void handleDealMessage(boolean subScribe) {
        if (subScribe) {
            sendShowBroadcast(false);
        } else {
            ZenlifePrefs pref = ZenlifePrefs.getInstance();
            boolean bCurShow = pref.getBoolean(KEY_NOTIFY_CUR_SHOW);
            if (!bCurShow) {
                String curMonth = currentMonth();
                String lastShowMonth = pref.getString(currentUserKey());
                if (lastShowMonth == null || !lastShowMonth.equals(curMonth)) {
                    sendShowBroadcast(true);
                }
            }
        }
    }

    /**
     * For user id "42" the key is "videoSubscribe_42".
     */
    private static String currentUserKey() {
        String id = AppState.getUserId();
        return KEY_PREFIX + id;
    }

    private static void requestSubscribeStatus() {
        Map<String, String> map = new ArrayMap<>();
        map.put("uid", AppState.getUserId());
        ApiUtils.postJsonMap(VideoApiUrls.curSubscribeUrl(), map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                ApiResponse<VideoUserPackage> result = new ApiResponse<VideoUserPackage>(jsonObject, new TypeToken<VideoUserPackage>() {
                });
                // A successful reply is taken as an active subscription and hides the reminder;
                // any other reply shows it.
                if (result.getSuccess()) {
                    sendShowBroadcast(false);
                } else {
                    sendShowBroadcast(true);
                }
            }
        }, new Response.ErrorListener() {
            // A failed request sends no broadcast, so the reminder state stays as it was until a
            // later call.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, "SubscribeNotifyDeal", 1);
    }

    /**
     * Both branches build an identical message, so the one removed on hide has the same title,
     * content and type as the one added on show.
     */
    private static void showPushMessage(Context context, boolean show) {
        PushMsg pushMsg = new PushMsg();
        pushMsg.setTitle("客官戳我，享流量 VIP！");
        pushMsg.setContent("客官戳我，享流量 VIP！");
        pushMsg.setType(6);
        if (show) {
            VideoSubscribeNotifier.setNotifyCurShow(true);
            AppState.addPushMessage(context, pushMsg);
            AppWidgetHelper.refreshMsgInfo(context);
        } else {
            VideoSubscribeNotifier.markShownMonth();
            VideoSubscribeNotifier.setNotifyCurShow(false);
            AppState.removePushMessage(pushMsg);
            AppWidgetHelper.refreshMsgInfo(context);
        }
    }

    private static String currentMonth() {
        // Uses the device's default time zone and locale, so the stored month changes at local
        // midnight at the start of a month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    // 记录本月已提醒过（按登录用户或未登录状态分别记录）
    private static void markShownMonth() {
        boolean login = AppState.isLoggedIn();
        String key = KEY_IN_LOGOUT;
        if (login) key = currentUserKey();
        ZenlifePrefs pref = ZenlifePrefs.getInstance();
        pref.putString(key, currentMonth(), false);
    }

    public static void setNotifyCurShow(boolean show) {
        ZenlifePrefs pref = ZenlifePrefs.getInstance();
        pref.putBoolean(KEY_NOTIFY_CUR_SHOW, show, false);
    }

    private static void sendShowBroadcast(boolean show) {
        Intent intent = new Intent(ACTION_SHOW_MSG);
        intent.putExtra(EXTRA_SHOW_FLAG, show);
        ZLController.appContext.sendBroadcast(intent);
    }
}
