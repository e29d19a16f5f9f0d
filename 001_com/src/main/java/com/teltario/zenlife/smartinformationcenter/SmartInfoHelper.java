/*
 * Turns SMS messages into card models by parsing them with ParseManager and ParseMsgCardManager,
 * and wraps calls into the bubble-view and action parts of that SDK. initXySdk sets up the SDK and
 * stores the SIM serial in simSerial, which every card built afterwards carries. Data flows from
 * buildModelsFromCursor, which reads one cursor row into a MsgInfo, to createCards, which gets a
 * JSON card array for it, to buildMessageModels, which makes one SmsMessageItem per JSON object.
 * The static messageSeq counter is shared across calls and is reset for each message.
 */
package com.teltario.zenlife.smartinformationcenter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.com.xy.sms.sdk.action.AbsSdkDoAction;
import cn.com.xy.sms.sdk.ui.bubbleview.DuoquBubbleViewManager;
import cn.com.xy.sms.sdk.util.StringUtils;
import cn.com.xy.sms.util.ParseManager;
import cn.com.xy.sms.util.ParseMsgCardManager;

import com.teltario.zenlife.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartInfoHelper {
	static BitmapDrawable placeholderIcon = null;
	private static Context appContext;
	/**
	 * Suffix counter for card ids. buildMessageModels resets it to 1 and increments it before each
	 * card, so the first card's suffix is 2.
	 */
	public static long messageSeq = 1;
	public static String simSerial;
	
	public static boolean isEnterpriseSms (Context context, String phone, String smsBody, Map<String, String> paramMap) {
		return ParseManager.isEnterpriseSms(context, phone, smsBody, paramMap);
	}
	
	
	/**
	 * Reads the current cursor row only and does not move the cursor. It returns null if a column
	 * read or the parse throws, or if createCards returns null.
	 */
	public static ArrayList<SmsMessageItem> buildModelsFromCursor(Context context, Cursor smscursor) {
		ArrayList<SmsMessageItem> msgModelList = null;
		long mtime = 0; String address = null; String body = null; String msgid = null;

		try {
			mtime = smscursor.getLong(smscursor.getColumnIndex("date"));
			body = smscursor.getString(smscursor.getColumnIndex("body"));
			address = smscursor.getString(smscursor.getColumnIndex("address"));
			msgid = smscursor.getString(smscursor.getColumnIndex("_id"));

			MsgInfo msgInfo = new MsgInfo();
			msgInfo.phone = address;
			msgInfo.content = body;
			msgInfo.time = mtime;

			// 取时间戳后5位与短信ID拼接作为唯一ID
			String timeTmep = String.valueOf(mtime);
			// Example: date 1700000012345 with _id "42" gives id "12345" + "42" = "1234542". Times
			// with five or fewer digits are used whole.
			if (timeTmep.length() > 5) {
				timeTmep = timeTmep.substring(timeTmep.length() - 5);
			}

			msgInfo.msgId = timeTmep + msgid;
			msgModelList = SmartInfoHelper.createCards(context, msgInfo);
		} catch(Exception e) {
			e.printStackTrace();
		}

		return msgModelList;
	}

	private static String formatTime(Context context, long time) {
		CharSequence formattor = DateFormat.format("yyyy/MM/dd kk:mm:ss", time);
		return formattor.toString();
	}

	/**
	 * The SIM serial falls back to "" when reading it throws. The same SdkDoAction instance is
	 * stored in AppState.smartInfoConfig and registered with ParseManager. Any failure during
	 * setup is only logged, so the SDK can be left uninitialised without the caller knowing.
	 */
	public static void initXySdk(Context context) {

		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				simSerial = tm.getSimSerialNumber();
			} catch (Exception e) {
				simSerial = "";
			}
			String sn =  AppState.CARD_SECRET_KEY;
			boolean isDebug = true;
			boolean isTestSmsLocate = true;
			HashMap exchangeMap =new HashMap();
			exchangeMap.put("ONLINE_UPDATE_SDK","1");
			exchangeMap.put("SUPPORT_NETWORK_TYPE","2");
			exchangeMap.put("SECRETKEY", AppState.PRIVATE_KEY_1);
			exchangeMap.put("RSAPRVKEY", AppState.PRIVATE_KEY_2);
			exchangeMap.put("RECOGNIZE_LEVEL", "2");
			ParseManager.initSdk(context, sn, simSerial , isDebug, isTestSmsLocate, exchangeMap);
			AppState.smartInfoConfig = new SdkDoAction();
			ParseManager.setSdkDoAction(AppState.smartInfoConfig);
		} catch (Exception e) {
			Log.d("smsPlus", "initXYSdk error:"+ e.toString());
		}

	}

	/**
	 * Returns null when the parser finds no card array or when anything throws, because the
	 * exception is swallowed. An empty service-centre number is passed to the parser.
	 */
	public static ArrayList<SmsMessageItem> createCards(Context context,
			MsgInfo msginfo) {

		ArrayList<SmsMessageItem> msgModelList = null;
		try {
			// simSerial is null if initXySdk has not run or has not reached the point where it is
			// set. Using "" here stops later cards from carrying null.
			simSerial = simSerial==null?"":simSerial;
			Log.d("FTT+createOneCard:","A"+ msginfo.content);
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("isNeedRes", "false");
			map.put("msgTime", msginfo.time + "");
			JSONArray jsobj = ParseMsgCardManager.parseMsgForCardArray(context, msginfo.phone, "", msginfo.content, map);
			Log.i("Card","jsobj="+jsobj);
			if (jsobj == null)
				return null;
			Log.d("FTT+createOneCard:","B");
			msgModelList = buildMessageModels(context, msginfo.msgId, msginfo.phone, "", msginfo.content, msginfo.time, jsobj);
		} catch (Exception e) {}

		return msgModelList;
	}

	/**
	 * Each card id is the message id followed by messageSeq. For msgIds "1234542", the cards are
	 * "12345422", "12345423" and so on. Array entries that are not JSON objects are skipped and do
	 * not use up a sequence number.
	 */
	public static ArrayList<SmsMessageItem> buildMessageModels(Context context,
			String msgIds, String phoneNum, String smsCenterNum,
			String smsContent, long msgTime, JSONArray jsonArray) {
		ArrayList<SmsMessageItem> msgModelList = new ArrayList<SmsMessageItem>();

		try {

			messageSeq = 1;

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsobj = jsonArray.optJSONObject(i);

				if (jsobj != null) {
					SmsMessageItem messageModel = new SmsMessageItem();
					messageSeq++;

					messageModel.setMsgId(msgIds+messageSeq);
					messageModel.setPhoneNum(phoneNum);
					messageModel.setParseJson(jsobj.toString());
					messageModel.setContent(smsContent);
					messageModel.setOrderTime(jsobj.optLong("orderTime"));
					messageModel.setDeadline(jsobj.optLong("deadline"));
					messageModel.setTitleNo(jsobj.optString("title_num"));
					messageModel.setMsgTime(msgTime);

					messageModel.setSimIccid(simSerial);

					msgModelList.add(messageModel);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure throws away the whole list, so the caller gets either every card of the
			// message or none of them.
			msgModelList = null; // 避免存在部分数据的情况，全部丢弃
		}

		return msgModelList;
	}

	/**
	 * An action is kept when the result's value for its groupKey equals its groupValue or is
	 * contained in it, or when both the key and the value are empty as StringUtils.isNull judges.
	 * For example, groupKey "type" with groupValue "A,B" and a result type of "B" is kept. Returns
	 * null for null or empty input.
	 */
	public static JSONArray filterActions(JSONArray actionArr, JSONObject resultObj) {

		JSONArray resultArr = null;
		if (actionArr == null || actionArr.length() == 0)
			return null;

		resultArr = new JSONArray();
		int len = actionArr.length();

		for (int i = 0; i < len; i++) {

			try {
				// An entry that is not an object, or that lacks groupKey or groupValue, throws
				// here and is skipped. The loop then goes on to the next entry.
				JSONObject tempObj = actionArr.getJSONObject(i);

				String groupKey = tempObj.getString("groupKey");
				String groupValue = tempObj.getString("groupValue");

				String resultValue = resultObj.optString(groupKey);

				if ((!StringUtils.isNull(resultValue))
						&& (!StringUtils.isNull(groupValue))
						&& (resultValue.equals(groupValue) || groupValue
								.contains(resultValue))) {
					resultArr.put(tempObj);

				} else if (StringUtils.isNull(groupValue)
						&& StringUtils.isNull(groupKey)) {
					resultArr.put(tempObj);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return resultArr;
	}




	// 执行动作
	public void doSdkAction(AbsSdkDoAction sdkDoAction, Activity context, String filePath, Map<String, String> actionMap) {
		sdkDoAction.doAction(context, filePath, actionMap);
	}

	public JSONObject parseMsgCard(Context context,
			String phoneNum, String smsCenterNum, String smsContent, Map<String, String> map) {
		return ParseMsgCardManager.parseMsgForCard(context, phoneNum, smsCenterNum, smsContent, map);
	}

	public static View getRichBubbleView(final Activity activity,
			JSONObject docObj, String msgId, String msgContent, String phoneNum,
			long smsReceiveTime, View bubbleView, ViewGroup adViews, HashMap<String,Object> hashMap) {

		return DuoquBubbleViewManager.getRichBubbleView(activity, docObj, msgId,
				msgContent, phoneNum, smsReceiveTime, bubbleView, adViews, hashMap);
	}


}
