/*
 * Turns JSON push payloads into app actions and exposes preference flags for the push channel.
 * updatePushMsg parses one message string and fakePushMsg builds two samples. Both hand a
 * JSONArray to showPushMsg, which walks its entries. An entry holding a message_new object goes to
 * the FuWuHao message manager. Any other entry needs module, action, oid and a non-zero time, and
 * a click_hidden action turns its module and oid into a tab bar red point. The flag methods read
 * and write PrefUtil under the key constants declared here.
 */
package com.daltedex.smartdialer.websearch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.publicnumber.engine.FuWuHaoMessageManager;
import com.daltedex.utils.debug.TLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinGePushManager {

    public static final String TAG = "ycs XinGePushManager";

    public static final String XINGE_CAN_OPEN = "XINGE_KEY_CAN_OPEN";
    public static final String XINGE_HAS_REGISTER = "XINGE_HAS_REGISTER";
    public static final String XINGE_CLIENTID = "XINGE_KEY_CLIENTID";
    public static final String XINGE_ADDUSER_SUCCESS = "XINGE_KEY_ADDUSER_SUCCESS";
    public static final String XINGE_CLOSED = "XINGE_CLOSED";
    public static final String NOTIFICATION_MSG = "notification_msg";
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_URL = "notification_url";

    /**
     * Handler message codes 0, 1 and 2; each is derived from the one before, so the values stay
     * distinct.
     */
    private static final int HANDLER_REGISTER = 0;
    private static final int HANDLER_BEGIN_ADD_USER = HANDLER_REGISTER + 1;
    private static final int HANDLER_ADD_USER_SUCCESS = HANDLER_BEGIN_ADD_USER + 1;
    public static final String CLIENTID = "clientid";
    public static final String ERROR_CODE = "error_code";

    public static final String FUWUHAO = "fuwuhao";
    public static final String FUWUHAO_MESSAGE_NEW = "message_new";

    // retrieve keys
    public static final String MODULE = "module";
    public static final String ACTION = "action";
    public static final String TIME = "time";
    public static final String SUB_ACTION = "sub_action";
    public static final String ICON_PATH = "icon_path";
    public static final String OID = "oid";
    public static final String PAYLOAD = "payload";

    // module
    public static final String MODULE_EXPRESS = "express";
    public static final String MODULE_FLIGHT = "flight";
    public static final String MODULE_TRAIN_TIME = "train_time";


    // actions
    public static final String ACTION_NOTIFICATION = "notification";
    public static final String ACTION_TODO = "todo";
    public static final String ACTION_INDEX_RED_POINT = "index_red_point";
    public static final String ACTION_CLICK_HIDDEN = "click_hidden";

    // for todo action only
    public static final String TODO_TITLE = "todo_title";
    public static final String TODO_KEY = "todo_key";
    public static final String TODO_CONTENT = "todo_content";
    public static final String TODO_CLICKURL = "todo_clickUrl";
    public static final String TODO_NOTIFY_TIME = "todo_notify_time";


    private static final String INTENT_ID = "websearch_notification_intent_id";

    private static Context mContext;

    private static Handler mHandler = null;

    public static boolean canOpenXinGePush() {
        return PrefUtil.getKeyBoolean("ENABLE_XINGE_PUSH");
    }

    public static boolean getXinGeClosed() {
        // If the key was never written, the channel is reported closed, since the default is true.
        return PrefUtil.getKeyBoolean(XINGE_CLOSED, true);
    }

    public static void setXinGeClosed(boolean flag) {
        PrefUtil.setKey(XINGE_CLOSED, flag);
    }

    public static void cancelClientidMap() {
        // Clears only the add-user success flag; the client id stored under XINGE_CLIENTID is left
        // in place.
        PrefUtil.setKey(XINGE_ADDUSER_SUCCESS, false);
    }

    public static String getClientid() {
        // Returns null, not an empty string, when no client id has been stored.
        return PrefUtil.getKeyString(XINGE_CLIENTID, null);
    }

    public static void updatePushMsg(String pushMsg) {
        if (TLog.DBG) {
            TLog.i(TAG, String.format("updatePushMsg receive msg: %s (%s)", pushMsg, System.currentTimeMillis()));
        }
        JSONObject jsonObject = null;
        try {
            // Malformed input is logged and dropped and never reaches showPushMsg.
            jsonObject = new JSONObject(pushMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            TLog.e(TAG, String.format("updatePushMsg json load error, msg: %s", pushMsg));
            return;
        }
        // Wraps the single parsed object in a one-element array so it takes the same path as a
        // batch.
        JSONArray arr = new JSONArray();
        arr.put(jsonObject);
        showPushMsg(arr);
    }

    public static void fakePushMsg() {
        // Sample payloads in the message_new shape, which showPushMsg hands to the FuWuHao
        // manager.
        String todoMsg = "{\"message_new\":{\"description\":{\"color\":\"#333\",\"value\":\"您在星辰话费充值成功，立即评价送30分钟免费电话时长\"},\"msg_type\":\"template\",\"msg_id\":\"02f056e2-2b55-4fae-919c-e3423743c896\",\"create_time\":1451900763,\"link\":{\"url\":\"http://search.vendor.example/page_v3/comment_submit.html?service_id=recharge&order_id=V2_10_6_145190059283\",\"needWrap\":true},\"notify\":\"num-noti\",\"remark\":{\"color\":\"#173177\",\"value\":\"点击去评价\"},\"title\":\"邀请你对服务进行评价\",\"notification\":{\"msg\":\"您在星辰话费充值成功，立即评价送30分钟免费电话时长\",\"title\":\"邀请你对服务进行评价\"},\"keynotes\":[{\"color\":\"#757575\",\"value\":\"30分钟免费电话时长\",\"key\":\"奖励详情\"},{\"color\":\"#757575\",\"value\":\"完成评价，即时到帐\",\"key\":\"奖励方式\"}],\"service_id\":\"recharge\",\"template_id\":\"TP0028\"}}";
        String expressMsg = "{\"message_new\":{\"description\":{\"color\":\"#173177\",\"value\":\"您的圆通速递正在配送中，请保持手机畅通\"},\"msg_type\":\"template\",\"msg_id\":\"f0e55cda-db8e-4d9b-9df1-28c33a8017c1\",\"create_time\":1451900570,\"link\":{\"url\":\"http://search.vendor.example/page/express_result.html?type=history_query&self_source=xinge_notification&company=yuantong&postid=881027498340636406\",\"needWrap\":true},\"notify\":\"num-noti\",\"remark\":{\"color\":\"#173177\",\"value\":\"\"},\"title\":\"快递派送提醒\",\"notification\":{\"msg\":\"您的圆通速递正在配送中，请保持手机畅通\",\"title\":\"快递派送提醒\"},\"keynotes\":[{\"color\":\"#173177\",\"value\":\"881027498340636406\",\"key\":\"快递单号\"}],\"service_id\":\"express\",\"template_id\":\"TP0002\"}}";

        JSONObject todoMessage = null;
        JSONObject expressMessage = null;
        try {
            todoMessage = new JSONObject(todoMsg);
            expressMessage = new JSONObject(expressMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray todoMessages = new JSONArray();
        JSONArray expressMessages = new JSONArray();
        todoMessages.put(todoMessage);
        expressMessages.put(expressMessage);
        // Each sample gets its own showPushMsg call, because the message_new branch returns and
        // would stop a shared array after its first entry.
        showPushMsg(todoMessages);
        showPushMsg(expressMessages);
    }

    public static void showPushMsg(JSONArray messages) {
        // A null array is ignored.
        if (messages == null) {
            return;
        }
        for (int i = 0; i < messages.length(); ++i) {
            JSONObject jsonObject;
            try {
                // An entry that is not a JSON object is skipped, and the loop moves on to the next
                // one.
                jsonObject = messages.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }

            if (jsonObject.has(FUWUHAO_MESSAGE_NEW)) {
                // optJSONObject gives null when message_new exists but is not an object, and the
                // method then returns.
                JSONObject message = jsonObject.optJSONObject(FUWUHAO_MESSAGE_NEW);
                if (null == message) {
                    return;
                }
                String msgId = message.optString("msg_id");

                // The message is passed on with "xinge" as its source tag.
                FuWuHaoMessageManager.getInst().receiveMessage(message, "xinge");
                // Returning here ends the whole loop, so later entries in the same array are not
                // examined.
                return;

            } else {
                // optString gives "" and optLong gives 0 for missing keys, so the check below
                // skips any entry lacking module, action, oid or a time.
                String module = jsonObject.optString(MODULE);
                String action = jsonObject.optString(ACTION);
                // 参数合法性判断
                String oid = jsonObject.optString(OID);
                long time = jsonObject.optLong(TIME);

                if (TextUtils.isEmpty(module) || TextUtils.isEmpty(action) || TextUtils.isEmpty(oid) || time == 0) {
                    continue;
                }

                // Actions are matched exactly and by case; an unknown action does nothing.
                if (action.equals(ACTION_NOTIFICATION)) {
                } else if (action.equals(ACTION_TODO)) {
                    /*
						todo_title: (string)
						todo_key: (string)
						todo_content: (string)
						todo_clickUrl: (string)
						todo_notify_time: (long)
					*/

                    String todo_title = jsonObject.optString(TODO_TITLE);
                    String todo_key = jsonObject.optString(TODO_KEY);
                    String todo_content = jsonObject.optString(TODO_CONTENT);
                    String todo_clickUrl = jsonObject.optString(TODO_CLICKURL);
                    long todo_notify_time = jsonObject.optLong(TODO_NOTIFY_TIME);
                    if (TextUtils.isEmpty(todo_title) || TextUtils.isEmpty(todo_clickUrl) || TextUtils.isEmpty(todo_content) || TextUtils.isEmpty(todo_key)) {

                    }
                } else if (action.equals(ACTION_CLICK_HIDDEN)) {
                    // show red point
                    /*
						需要显示小红点的模块呈现为"module:oid"
					*/
                    JSONArray redPointOids = new JSONArray();

                    // The red point is keyed as "module:oid"; for example, module "express" with
                    // oid "42" gives "express:42".
                    String oid4RedPoint = module + ":" + oid;
                    TLog.e(TAG, String.format("showPushMsg==== %s", oid4RedPoint));
                    redPointOids.put(oid4RedPoint);

                    // Passes a fresh one-element array with the flag set to true, once for each
                    // matching entry.
                    TabbarRedPointManager.setFlagAndContent(true, redPointOids);
                }
            }
        }
    }
}
