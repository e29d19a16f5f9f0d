/*
 * Loads new SMS from the system provider into card models, saves them, and merges them into
 * AppState.smartInfoList. The time of the newest message seen is kept in ZenlifePrefs and acts as
 * a watermark. loadNewMessages reads only messages after that watermark and passes each row to
 * SmartInfoHelper.buildModelsFromCursor. mergeMessages then keeps a single card per "02003" title
 * across the new batch and the shared list.
 */
package com.teltario.zenlife.smartinformationcenter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SmsCardHelper {

	public static final String DATE_COLUMN = "date";
	public static final String ADDRESS_COLUMN = "address";
	public static final String BODY_COLUMN = "body";
	public static final String ID_COLUMN = "_id";

	public static final Uri ALL_MESSAGES_URI = Telephony.MmsSms.CONTENT_URI;
	public static final Uri INBOX_URI = Telephony.Sms.Inbox.CONTENT_URI;
	public static final String NETFLOW_TITLE_PREFIX = "02003";

	/**
	 * Returns 0 when the query fails or returns no cursor.
	 */
	public static int getInboxCount(Context context) {
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = context.getContentResolver().query(
					INBOX_URI,
					null,
					null,
					null,
					null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 从偏好设置中获取最后一次加载时间，未设置时以当前时间初始化
	 */
	public static long getLastSmartGetTime () {
		ZenlifePrefs prefs = ZenlifePrefs.getInstance();
		long time = prefs.getSmartSmsLastGetTime();
		// Because the first call stores the current time, messages received before it are never
		// loaded.
		if (time == 0) {
			time = System.currentTimeMillis();
			prefs.setSmartSmsLastGetTime(time);

		}
		Log.d("smsPlus", "getLastSmartGetTime:"+time);
		return time;
	}
	/**
	 * Synchronized so that two loads cannot read the same watermark and save the same messages
	 * twice. The listener gets null when there are no new rows, and it is not called at all if an
	 * exception is thrown.
	 */
	public synchronized static void loadNewMessages(final Context context,  final SmsLoadListener listener) {
		Cursor cursor = null;
		ContentResolver cr = context.getContentResolver();

		ArrayList<SmsMessageItem> msgModelList = new ArrayList<SmsMessageItem>();

		//下面进行拉取短信操作
		long lastGetTime = getLastSmartGetTime();
		try {
			cursor = cr.query(Telephony.Sms.CONTENT_URI, new String[]{DATE_COLUMN, ADDRESS_COLUMN, BODY_COLUMN, ID_COLUMN},
					"(" + DATE_COLUMN + ">" + lastGetTime + ")", null, "date desc");

			Log.d("smsPlus","smsCursor count"+cursor.getCount());

			if (cursor != null && cursor.getCount() > 0) {
				// Rows are sorted newest first, so the first row's date becomes the new watermark.
				// It is stored before any parsing, so a row that fails to parse is not retried
				// later.
				cursor.moveToFirst();
				long time = cursor.getLong(cursor.getColumnIndex("date"));
				ZenlifePrefs.getInstance().setSmartSmsLastGetTime(time);
				do{
					ArrayList<SmsMessageItem> list = SmartInfoHelper.buildModelsFromCursor(context, cursor);
					if(list!=null&&list.size()>0)
						msgModelList.addAll(list);

				}while (cursor.moveToNext()) ;

				//更新到数据库中
				for (SmsMessageItem messageModel: msgModelList) {
					// Saved under the card id, with the whole item serialised to JSON by Gson.
					ZenLifeDatabase.saveSmartInformationMessage(messageModel.getMsgid(), String.valueOf(messageModel.getMsgTime()), new Gson().toJson(messageModel), messageModel.getTitleNo());
				}

				if (listener != null) {
					listener.onMessagesLoaded(msgModelList);
				}

			} else {
				if (listener != null) {
					listener.onMessagesLoaded(null);
				}
			}
			Log.d("smsPlus", "msgModelList count"+msgModelList.size() + " " + msgModelList);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Assumes every item has a non-null titleNo. The batch is changed in place and ends up at the
	 * head of the shared list.
	 */
	public static void mergeMessages(ArrayList<SmsMessageItem> msgModel) {
		ArrayList<SmsMessageItem> delList = new ArrayList<SmsMessageItem>();
		for (SmsMessageItem model : msgModel) {
			String netflowId = model.getTitleNo();
			if (netflowId.startsWith(NETFLOW_TITLE_PREFIX)) { //02003
				delList.add(model);
			}
		}

		// remove repeated netflow item from this msgModel
		for (SmsMessageItem model : delList) {
			int samename =0;
			String netflowId = model.getTitleNo();
			// Each pass removes at most one extra copy. With three items of the same title, the
			// delList holds three entries, and the passes leave one copy.
			for (SmsMessageItem item : msgModel) {
				String itemId = item.getTitleNo();
				if (itemId.equals(netflowId)) {
					if (samename >= 1) {
						msgModel.remove(item);
						break;
					}
					samename++;
				}
			}
		}
		//remove all netflow items from smartInfoList
		for (SmsMessageItem model : msgModel) {
			String netflowId = model.getTitleNo();
			if (netflowId.startsWith(NETFLOW_TITLE_PREFIX)) {

				// Removes only the first older card with the same title, so the new card replaces
				// it.
				for (SmsMessageItem item : AppState.smartInfoList) {
					String itemId = item.getTitleNo();
					if (itemId.equals(netflowId)) {
						AppState.smartInfoList.remove(item);
						break;
					}
				}

			}
		}
		//add to the head of smartInfoList
		AppState.smartInfoList.addAll(0, msgModel);
	}

	public static void showNewCardNotification(Context context, SmsMessageItem msgModel) {
		PushMsg pushMsg = new PushMsg();
		String content = msgModel.getContent();
		// Shows at most the first 20 characters. Shorter content is shown whole, which avoids
		// substring going out of range.
		int end = 20;
		if (content.length() < 20)
			end = content.length();
		String title = String.format(context.getString(R.string.zl_new_card), content.substring(0, end));
		pushMsg.setTitle(title);
		pushMsg.setContent(title);
		pushMsg.setType(5);
		AppState.addPushMessage(context, pushMsg);
		AppWidgetHelper.refreshMsgInfo(context);
	}


	public interface SmsLoadListener {
		public void onMessagesLoaded(ArrayList<SmsMessageItem> items);
	}
	
}
