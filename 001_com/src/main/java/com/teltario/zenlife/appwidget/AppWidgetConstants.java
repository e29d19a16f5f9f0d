/*
 * Holds the shared vocabulary of the widget code: intent action strings, click-type keys for agent
 * intents, millisecond spans and groups of package names. It also keeps process-wide mutable state
 * in static fields. packageIconMap is filled partly by the static block and partly by
 * initPackageLists, and packageList is filled only by initPackageLists, so that call must happen
 * before either is read for phone, email or calendar entries. isSpecialPackage also reads
 * lastPackageName, so its answer changes whenever other code assigns that field.
 */
package com.teltario.zenlife.appwidget;

import android.content.Context;
import android.os.Build;

import com.teltario.zenlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppWidgetConstants {

	/**
	 * Every ACTION_ string is matched by plain equality, so changing one breaks any sender or
	 * receiver still using the old text.
	 */
	public static final String ACTION_CHANGE_MAINPAGE_STYLE = "com.teltario.zenlife.appwidget.change_mainpage_style";

	/**
	 * These products are computed in int before widening to long. The largest, WEEK_MILLIS, is
	 * 604,800,000, which is under the int limit of 2,147,483,647. A span of four weeks written the
	 * same way would be 2,419,200,000 and would overflow.
	 */
	public static final long HOUR_MILLIS = 60 * 60 * 1000;
	public static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;
	public static final long HALF_HOUR_MILLIS = 30 * 60 * 1000;
	public static final long HOUR_INTERVAL_MILLIS = HOUR_MILLIS;
	
	/**
	 * These click-type keys travel in intents and are compared by value. For example, the
	 * favorites grid uses OPEN_CARD_ITEM_FOR_MY_FAVOR, and the favorites widget uses MORE_MY_FAVOR
	 * and REFRESH_MY_FAVOR_DATA.
	 */
	public static final String SEARCH_TYPE = "search";
	public static final String DISCOVER_TYPE = "discover";
	public static final String LOC_LIFEAPPS_TYPE = "locLifeapps";
	public static final String REF_LOCATION_TYPE = "refLocation";
	public static final String MIC_TYPE = "mic";
	public static final String SCAN_TYPE = "scan";
	public static final String MINE_TYPE = "mine";
	public static final String OPEN_CARD_ITEM = "openCardItem";
	public static final String OPEN_CARD_ITEM_FOR_MY_FAVOR = "openCardItemForMyFavor";
	public static final String OPEN_CARD_ITEM_FOR_FRIEND_SHARE_ITEM = "openCardItemForFriendShareItem";
	public static final String MORE_MY_FAVOR = "moreMyFavor";
	public static final String MORE_APPS = "moreApps";
	public static final String MORE_GAMES = "moreGames";
	public static final String CHECK_APP = "checkApp";
	public static final String WEATHER_DETAIL = "weatherDetail";
	public static final String CHECK_PUSH_MSG = "checkPushMsg";
	public static final String CHECK_NOTIFICATION_MSG = "checkNotificationMsg";
	public static final String MORE_SHARES = "moreShares";
	public static final String REFRESH_MY_FAVOR_DATA = "refreshMyFavorData";
	public static final String LIFEAPP_TYPE = "lifeapp";
	public static final String REF_LIFEAPP_TYPE = "refLifeapp";
	public static final String CARD_DATA_KEY = "cardData";
	public static final String REF_CARD_FLOW_DATA = "refCardFlowData";
	public static final String REF_CARD_NEWS_DATA = "refCardNewsData";
	public static final String NEWS_SUBJECT = "newsSubject";
	public static final String REFRESH_APPS = "refreshApps";
	public static final String CLICK_CLOCK = "clickClock";
	public static final String CLICK_DATE = "clickDate";
	public static final String CLICK_ALARM = "clickAlarm";
	
	/**
	 * The first entry depends on the SDK level read when the class loads: KitKat and earlier get
	 * one name and later releases get another.
	 */
	public static final String[] PHONE_PACKAGES = new String[] {
		(android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)?"com.android.phone":"com.android.phone.nouse", 
		"com.teltario.phone", 
		"com.android.server.telecom"};
	public static final String[] MESSAGE_PACKAGES = new String[] {"com.android.mms", "com.teltario.message", "com.example.demo_user.sendsms"};
	public static final String[] EMAIL_PACKAGES = new String[] {"com.android.email", "com.teltario.email"};
	public static final String[] CALENDAR_PACKAGES = new String[] {"com.android.calendar", "com.teltario.calendar"};
	/**
	 * The static block below maps indexes 0 to 5 to icons. Reordering this array reassigns icons,
	 * and fewer than six entries makes class loading throw.
	 */
	public static final String[] IM_PACKAGES = new String[] {"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo", "com.qzone", "im.yixin", "com.immomo.momo"};
	public static ArrayList<String> packageList = new ArrayList<String>();
	/**
	 * Before initPackageLists runs, only the six IM packages have icons here, so a lookup for a
	 * phone, email or calendar package returns null.
	 */
	public static final Map<String, Integer> packageIconMap  = new HashMap<String, Integer>();
	static {
		packageIconMap.put(IM_PACKAGES[0], R.drawable.icon_wechat);
		packageIconMap.put(IM_PACKAGES[1], R.drawable.icon_qq);
		packageIconMap.put(IM_PACKAGES[2], R.drawable.icon_weibo);
		packageIconMap.put(IM_PACKAGES[3], R.drawable.icon_qq_space);
		packageIconMap.put(IM_PACKAGES[4], R.drawable.icon_yixin);
		packageIconMap.put(IM_PACKAGES[5], R.drawable.icon_momo);
	}
	
	public static ArrayList<String> recentNewsItems = new ArrayList<String>();
	public static ArrayList<String> recentFavorItems = new ArrayList<String>();
	
	public static String lastPackageName = null;
		
	public static final String OUT_OF_CARD_POOL = "outOfCardPool";
	
	public static final String ACTION_SEARCH = "com.teltario.zenlife.SEARCH";
	public static final String ACTION_ASSIST = "android.intent.action.ASSIST";
	public static final String ACTION_REFRESH_DATA = "com.teltario.zenlife.appwidget.refresh.data";
	public static final String ACTION_REFRESH_WIDGET = "com.teltario.zenlife.appwidget.refresh.widget";
	public static final String ACTION_REFRESH_USER_INFO = "com.teltario.zenlife.appwidget.refresh.userInfo";
	public static final String ACTION_REFRESH_MSG_INFO = "com.teltario.zenlife.appwidget.refresh.msgInfo";
	public static final String ACTION_CLEAR_SMARTCARD_MSG_INFO = "com.teltario.zenlife.appwidget.clear.smartcard.msgInfo";
	public static final String ACTION_REFRESH_WEATHER_INFO = "com.teltario.zenlife.appwidget.refresh.weatherInfo";
	public static final String ACTION_REFRESH_PUSH_MSG = "com.teltario.zenlife.appwidget.refresh.pushMsg";
	public static final String ACTION_REFRESH_ALARM_INFO = "com.teltario.zenlife.appwidget.refresh.alarmInfo";
	
	public static final String ACTION_REFRESH_WEATHER_INFO_WIDGET = "com.teltario.zenlife.appwidget.refresh.weatherInfo_widget";
	public static final String ACTION_REFRESH_WEATHER_INFO_DONE = "com.teltario.zenlife.appwidget.refresh.weatherInfo.done";

	public static final String ACTION_CHECK_UPDATE_NEWS = "com.teltario.zenlife.appwidget.check_update_news";
	public static final String ACTION_CHECK_UPDATE_MY_FAVOR = "com.teltario.zenlife.appwidget.check_update_myfavor";
	public static final String ACTION_CHECK_UPDATE_APPS = "com.teltario.zenlife.appwidget.check_update_apps";
	public static final String ACTION_RELOCATION = "com.teltario.zenlife.appwidget.relocation";
	public static final String ACTION_LOCATION_DONE = "com.teltario.zenlife.appwidget.location_done";
	public static final String ACTION_LOCATION_FAIL = "com.teltario.zenlife.appwidget.location_fail";
	public static final String ACTION_WEATHER_ALARM_AM = "com.teltario.zenlife.appwidget.weather_alarm_am";
	public static final String ACTION_WEATHER_ALARM_PM = "com.teltario.zenlife.appwidget.weather_alarm_pm";
	public static final String ACTION_WEATHER_ALARM_FAIL_RETRY = "com.teltario.zenlife.appwidget.weather_alarm_fail_retry";
	public static final String ACTION_LOC_SERVICE_ALARM = "com.teltario.zenlife.appwidget.loc_service_alarm";
	public static final String ACTION_UPDATE_BLUR_BG = "com.teltario.zenlife.updateBlurBg";
	public static final String ACTION_REFRESH_SHARES = "com.teltario.zenlife.appwidget.refresh.shares";
	
	/**
	 * Maps phone and email packages to icon_phone and calendar packages to icon_calendar, and
	 * keeps the IM icons from the static block. Each call appends every entry to packageList
	 * again, so a second call leaves duplicates there, while the map puts just overwrite.
	 */
	public static void initPackageLists(Context context) {
		for (int i = 0; i < PHONE_PACKAGES.length; i++) {
			packageList.add(PHONE_PACKAGES[i]);
			packageIconMap.put(PHONE_PACKAGES[i], R.drawable.icon_phone);
		}
		for (int i = 0; i < IM_PACKAGES.length; i++) {
			packageList.add(IM_PACKAGES[i]);
		}
		for (int i = 0; i < EMAIL_PACKAGES.length; i++) {
			packageList.add(EMAIL_PACKAGES[i]);
			packageIconMap.put(EMAIL_PACKAGES[i], R.drawable.icon_phone);
		}
		for (int i = 0; i < CALENDAR_PACKAGES.length; i++) {
			packageList.add(CALENDAR_PACKAGES[i]);
			packageIconMap.put(CALENDAR_PACKAGES[i], R.drawable.icon_calendar);
		}
	}
	
	/**
	 * Returns true when packageName matches a MESSAGE_PACKAGES entry or the current
	 * lastPackageName. A null packageName gives false on both checks. Example: if lastPackageName
	 * holds a calendar package, that package returns true.
	 */
	public static boolean isSpecialPackage(String packageName) {
		boolean isPublic = false;
		
		for (int i = 0; i < MESSAGE_PACKAGES.length; i++) {
			if (MESSAGE_PACKAGES[i].equals(packageName)) {
				isPublic = true;
				break;
			}
		}
		
		if (lastPackageName != null && lastPackageName.equals(packageName)) {
			isPublic = true;
		}
		
		return isPublic;
	}
}
