/*
 * Builds the full table of default preference values, keyed by name: feature switches, update
 * intervals and strategies, data version codes, last-success markers, and server and identity
 * settings. getDefaultPrefMap creates a new HashMap on each call and returns it, so nothing is
 * cached or shared between calls. Value types differ by key (Boolean, Integer, Long or String), so
 * any reader casting a value must match the boxed type put here. The result has the Map<String,
 * Object> shape that DefaultValue.setDefaultValue(Map) accepts.
 */
package com.daltedex.pref;

import java.util.HashMap;

public class PrefDefaultValue {
	
	/**
	 * Set all the default value of key here.
	 */
	public static HashMap<String, Object> getDefaultPrefMap() {
		
		// Local variable despite the s prefix, unrelated to the static field in DefaultValue. If a
		// key were put twice, HashMap would keep the later value.
		HashMap<String, Object> sDefaultValueMap = new HashMap<String, Object>();

		// a.debug设置----------------------------------------------------------------------------------------------------
		sDefaultValueMap.put("ENABLE_DEBUG_LOG", false);
		// Every switch in the debug block defaults to false, so debug behaviour stays off unless
		// overridden.
		sDefaultValueMap.put("ENABLE_DEBUG_LOG_ALL", false);		
		sDefaultValueMap.put("ENABLE_DEBUG_SERVER", false);
		sDefaultValueMap.put("ENABLE_DEBUG_WEBPAGE_SERVER", false);
		sDefaultValueMap.put("ENABLE_DEBUG_PROXY", false);
		sDefaultValueMap.put("ENABLE_ONLINE_SERVER", false);
		sDefaultValueMap.put("ENABLE_DEBUG_QUIETDAYS", false); 	
		// debug
		sDefaultValueMap.put("ENABLE_DEBUG_UPDATE", false);
		sDefaultValueMap.put("ENABLE_DEBUG_UPDATE_JSON", false);
		sDefaultValueMap.put("ENABLE_DEBUG_TRAFFICSTATS", false);
		sDefaultValueMap.put("ENABLE_DEBUG_STRICT_MODE", false);
		

		// b.自定义设置----------------------------------------------------------------------------------------------------
		// 资源设置
		sDefaultValueMap.put("ENABLE_ASSETS", false);
		sDefaultValueMap.put("ENABLE_LOGO_DOWNLOAD", false);		// 在线Logo

		// 类型设置
		sDefaultValueMap.put("ENABLE_MULTIPROCESS", false);
		sDefaultValueMap.put("ENABLE_AES", false);

		// 第三方SDK支持设置
		sDefaultValueMap.put("ENABLE_SHARESDK", false);
		// The third-party and UI switches from ENABLE_SHARESDK through ENABLE_CREATE_SHORTCUT all
		// default to false.
		sDefaultValueMap.put("ENABLE_WEIXINPAY", false); //wxapi
		sDefaultValueMap.put("ENABLE_OFFLINE_WEBPAGE", false);
		sDefaultValueMap.put("ENABLE_UMENG", false);

		sDefaultValueMap.put("ENABLE_SYSTEM_DIALER_OVERLAY", false);
		sDefaultValueMap.put("ENABLE_ACTIONMENU", false);
		sDefaultValueMap.put("ENABLE_NEW_TASK", false);

		sDefaultValueMap.put("ENABLE_VISUAL_KEYBOARD",false);
		// 功能设置
		sDefaultValueMap.put("ENABLE_WEBPAGE_TIMER", false);
		sDefaultValueMap.put("ENABLE_WEBPAGE_LOCATION_CALLBACK", false);
		sDefaultValueMap.put("ENABLE_QUERY_YP", false);
		//快捷方式
		sDefaultValueMap.put("ENABLE_CREATE_SHORTCUT", false);

		// c.可选设置----------------------------------------------------------------------------------------------------
		// 注意：下面的设置是常用设置，请勿删除
		sDefaultValueMap.put("ENABLE_SERVICE_MAP", true); 			// 透传标准service的服务
		// Every switch from ENABLE_SERVICE_MAP through ENABLE_ALL_INTERNAL_LINK defaults to true
		// except ENABLE_ACTIONBAR.
		sDefaultValueMap.put("ENABLE_XINGE_PUSH", true);			// 信鸽推送
		sDefaultValueMap.put("ENABLE_PLUGINAPK_CRASH", true);		// 预置子app crash
		sDefaultValueMap.put("ENABLE_PERMISSION_CRASH", true);		// 单独处理权限crash问题
		sDefaultValueMap.put("ENABLE_INDEX_OPERATION", true);
		sDefaultValueMap.put("ENABLE_LOCATION", true);
		sDefaultValueMap.put("ENABLE_ON_SELECT_TAB", true);
		sDefaultValueMap.put("ENABLE_ON_RESUME", true);
		sDefaultValueMap.put("ENABLE_SYSTEM_DIALER_EVENT", true);
		sDefaultValueMap.put("ENABLE_DUALSIM_ADAPTER", true);
		// 后台服务
		sDefaultValueMap.put("ENABLE_PKGLIST_UPDATE", true);
		sDefaultValueMap.put("ENABLE_CITYDATA_UPDATE", true);
		sDefaultValueMap.put("ENABLE_SMS_UPDATE", true);
		sDefaultValueMap.put("ENABLE_PHONE_ATTR_UPDATE", true);
		sDefaultValueMap.put("ENABLE_PROXY_UPDATE", true);
		sDefaultValueMap.put("ENABLE_WEBPAGE_UPDATE", true);
		sDefaultValueMap.put("ENABLE_ZIP_UPDATE_MASTER", true);
		sDefaultValueMap.put("ENABLE_INDEXJSON_UPDATE_MASTER", true);
		sDefaultValueMap.put("ENABLE_UDP", true);					// 主动拉取broker更新
		sDefaultValueMap.put("ENABLE_COMMAND_SEND", true);			// 主动push到broker命令
		sDefaultValueMap.put("ENABLE_DATA_SEND", true);			// 主动push到broker数据
		sDefaultValueMap.put("ENABLE_CALLLOG_SEND", true);			// 大数据通话记录
		sDefaultValueMap.put("ENABLE_CONTACT_SEND", true);			// 大数据联系人
		sDefaultValueMap.put("ENABLE_NETWORK_ACCESS", true);
		// 小功能
		sDefaultValueMap.put("ENABLE_ACTIONBAR", false);
		sDefaultValueMap.put("ENABLE_CALLERID_LRU", true);
		sDefaultValueMap.put("ENABLE_CALLERID_DB", true);
		sDefaultValueMap.put("ENABLE_RECORD_CALL_DETAIL", true);
		sDefaultValueMap.put("ENABLE_FIRSTPAGE_HOMEUP", true);		// 首页置顶

		sDefaultValueMap.put("ENABLE_PERMISSION_QUERY", true);		// 权限查询
		sDefaultValueMap.put("ENABLE_NETWORKACCESS_CHECK", true);
		// 页面设置
		sDefaultValueMap.put("ENABLE_SMS_YP", true);
		sDefaultValueMap.put("ENABLE_WEBPAGE_ANIMATION", true);
		sDefaultValueMap.put("ENABLE_WEBPAGE_PROGRESS", true);
		sDefaultValueMap.put("ENABLE_WEBPAGE_BRAND", true);
		sDefaultValueMap.put("ENABLE_WEBPAGE_LOCATION_CALLBACK_RELOAD", true);
		// 调优
		sDefaultValueMap.put("ENABLE_CDN", true);					// CDN
		sDefaultValueMap.put("ENABLE_HARDWARE_ACCELERATE", true);	// 硬件加速
		// 开发测试
		sDefaultValueMap.put("ENABLE_BAIDU_LOC", true);			// 百度定位SDK
		sDefaultValueMap.put("ENABLE_GOOGLE_LOC", true);			// google定位api
		sDefaultValueMap.put("ENABLE_LOOP", true);
		sDefaultValueMap.put("ENABLE_CRASH_SDCARD", true);			// 记录崩溃日志到sdcard
		sDefaultValueMap.put("ENABLE_CRASH_MAIL", true);			// 记录崩溃日志到邮件 
		sDefaultValueMap.put("ENABLE_ALL_INTERNAL_LINK", true);	// 所有内部连接
		
		// 注意：下面的设置是常用设置，请勿删除
		sDefaultValueMap.put("INIT_NATIVE", true);
		sDefaultValueMap.put("INIT_YELLOWPAGE", true);				// 黄页webview
		sDefaultValueMap.put("INIT_SMS", true);					// 短信webview

		sDefaultValueMap.put("INIT_TOUCHLIFE", true);				// 老用户触屏版初始化
		// INIT_VISUAL_KEYBOARD is the only INIT_ flag defaulting to false, in line with
		// ENABLE_VISUAL_KEYBOARD above.
		sDefaultValueMap.put("INIT_VISUAL_KEYBOARD",false);
		// 功能设置
		sDefaultValueMap.put("INIT_VOIP", true);

		// CHECK_INTERVAL
		sDefaultValueMap.put("CHECK_INTERVAL", 1000 * 60 * 60 * 4L);
		// 常用的更新项，请保持预制
		sDefaultValueMap.put("WEBPAGE_CHECK_INTERVAL", 1000 * 60 * 60 * 48L);		// 48小时
		// Intervals are Long millisecond counts: 1000*60*60*2L = 7,200,000 for two hours, the
		// 48-hour value above is 172,800,000, and the 4-hour CHECK_INTERVAL is 14,400,000.
		sDefaultValueMap.put("WEBPAGE_CHECK_INTERVAL_WIFI", 1000 * 60 * 60 * 2L);	// 2小时
		
		// The trailing L makes only the last multiplication long: 1000*60*60*24 = 86,400,000 is
		// computed as int, then times 15 gives 1,296,000,000 as a Long. Without an L every factor
		// is int and the value is boxed as Integer, so a Long cast would fail.
		sDefaultValueMap.put("SYSTEMDIALEREVENT_DEX_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 15L);
		// The seven-day intervals are 86,400,000 * 7 = 604,800,000 ms.
		sDefaultValueMap.put("PKGLIST_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("UDPLIST_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 15L);
		sDefaultValueMap.put("CITYDATA_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("CITYDATA_LOC_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("SMS_MODEL_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("PHONE_ATTR_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("PROXY_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		sDefaultValueMap.put("NETWORKACCESS_CHECK_INTERVAL", 1000 * 60 * 60 * 24 * 7L);
		// ACTIVITY and HMT_ONACTION use hour-based intervals of 14,400,000 and 28,800,000 ms.
		sDefaultValueMap.put("ACTIVITY_CHECK_INTERVAL", 1000 * 60 * 60 * 4L);
		sDefaultValueMap.put("HMT_ONACTION_CHECK_INTERVAL", 1000 * 60 * 60 * 8L);
		
		// Strategy values are Integer, not Long. Most default to 0, while NETWORKACCESS_CHECK,
		// DATA_SEND and DUALSIM_ADAPTER default to 1.
		sDefaultValueMap.put("SYSTEMDIALEREVENT_DEX_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("PKGLIST_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("UDPLIST_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("CITYDATA_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("SMS_MODEL_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("PHONE_ATTR_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("PROXY_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("NETWORKACCESS_CHECK_STRATEGY", 1);
		sDefaultValueMap.put("DATA_SEND_STRATEGY", 1);
		sDefaultValueMap.put("COMMAND_SEND_STRATEGY", 0);
		sDefaultValueMap.put("DUALSIM_ADAPTER_STRATEGY", 1);

		// VERSION_CODE
		sDefaultValueMap.put("CHANNEL_CODE", "OEM 000 000 000");
		// Version codes are boxed Integer, unlike the Long intervals above, so they must be read
		// as Integer.
		sDefaultValueMap.put("webpage_version_code", 220);
		sDefaultValueMap.put("sdk_data_version_code", 5200);
		sDefaultValueMap.put("sms_model_version_code", 5207);
		sDefaultValueMap.put("phone_attr_version_code", 5209);	// android phone_attr 数据更新
		sDefaultValueMap.put("proxy_version_code", 5200);
		sDefaultValueMap.put("WEBCONFIG_VERSION_CODE", 0);
		sDefaultValueMap.put("yp_json_version_code", 5200);

		// Load and replace flags start false, and the two replace-path keys hold String values
		// rather than null.
		sDefaultValueMap.put("online_html_load_ok", false);
		sDefaultValueMap.put("offline_html_load_ok", false);
		sDefaultValueMap.put("NEED_REPLACE_WEBPAGE", false);
		sDefaultValueMap.put("NEED_REPLACE_WEBPAGE_PATH", "");
		sDefaultValueMap.put("NEED_REPLACE_TOUCHLIFE", false);
		sDefaultValueMap.put("NEED_REPLACE_TOUCHLIFE_PATH", "");

		// Every LAST_SUCCESS_* marker starts at 0L, boxed as Long, so reading one as Integer would
		// fail the cast.
		sDefaultValueMap.put("LAST_SUCCESS_LOOP", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_BGTASK", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_NETWORK_CHECKER", 0L);
		
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_WEBPAGE", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_SMS", 0L);

		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_PKGLIST", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_CITYDATA", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_LOC_CITYDATA", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_PHONE_ATTR", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_PROXY", 0L);

		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_SYSTEMDIALEREVENT_DEX", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_UDPLIST", 0L);
		sDefaultValueMap.put("LAST_SUCCESS_UPDATE_CALLBACKNUMBER", 0L);

		sDefaultValueMap.put("LAST_SUCCESS_HMT_ONACTION", 0L);
		
		sDefaultValueMap.put("IS_FIRST_CHECK_NETWORKACCESS", true);
		
		sDefaultValueMap.put("phone_service_cookie", "");

		sDefaultValueMap.put("location_param_gps", "");

		// 设置项
		sDefaultValueMap.put("ATTR_ENABLE", true);
		sDefaultValueMap.put("GET_ATTR_BY_GOOGLE", false);			// 是不是去google定位服务拿属地

		sDefaultValueMap.put("ENABLE_PRESENTATION", true);
		
		// 活动
		sDefaultValueMap.put("first_time_enter_assistant", 0L);		// 第一次进入助手的时间点
		sDefaultValueMap.put("first_enter_assistant", true);		// 第一次进入助手
		
		// Seven days: 86,400,000 * 7 = 604,800,000 ms.
		sDefaultValueMap.put("expired_time_calling", 1000 * 60 * 60 * 24 * 7L);// 一周 YP Cache
		// -1L is the only negative duration here; it is still a Long like the other expiry values.
		sDefaultValueMap.put("expired_time_calllog", -1L);			// CallLog Cache
		// 84 days: 86,400,000 * 84 = 7,257,600,000, which exceeds Integer.MAX_VALUE
		// (2,147,483,647). The L on 84 makes that step long, and the int prefix 86,400,000 fits,
		// so the result does not overflow.
		sDefaultValueMap.put("expired_time_logo", 1000 * 60 * 60 * 24 * 84L); // 12周 Logo Cache

		sDefaultValueMap.put("bgtask_force_open", false);

		// Quiet-day counts are Integer day numbers, not millisecond Longs.
		sDefaultValueMap.put("initial_quiet_days", 30);
		sDefaultValueMap.put("initial_mobile_quiet_days", 60);

		sDefaultValueMap.put("activate_umeng_times", 0);			// 统计激活次数
		sDefaultValueMap.put("enable_udplist_update", true);		// broker服务器默认开启
		
		// serviceMap
		sDefaultValueMap.put("TEST_SERVER", "203.0.113.1");
		// Ports are Integer values, kept apart from their host strings.
		sDefaultValueMap.put("TEST_SERVER_PORT", 80);
		sDefaultValueMap.put("TEST_TL_SERVER", "203.0.113.1");
		sDefaultValueMap.put("TEST_TL_SERVER_PORT", 80);
		
		sDefaultValueMap.put("WEBPAGES_NAME", "webpages_online");
		sDefaultValueMap.put("PROVIDER_NAME", "provider_online");
		
		sDefaultValueMap.put("CALLER_QUERY_STRATEGY", 1);
		sDefaultValueMap.put("CALLER_MARK_STRATEGY", 1);

		sDefaultValueMap.put("COUNTRY_ISO", "CN");						// 默认中国

		// Stored as the String "0", not an Integer, so it must be read as a String.
		sDefaultValueMap.put("webpage_liststyle", "0");
		sDefaultValueMap.put("OEM_NAME", "OEM");
		
		sDefaultValueMap.put("BAIDU_LOC_VERSION", 40);
		sDefaultValueMap.put("PLATFORM", ""); // 区分国际版和国内版本配置
		
		sDefaultValueMap.put("APP_KEY", "YOUR_APP_KEY");
		sDefaultValueMap.put("APP_SECRET","YOUR_APP_SECRET");
		sDefaultValueMap.put("ENABLE_DEBUG_LOCATION", false);
		
		sDefaultValueMap.put("ENABLE_FILEMISS_CHECK", true);
		
		sDefaultValueMap.put("ENABLE_VOIP_SILENT", true);
		sDefaultValueMap.put("ENABLE_VOIP_SILENT_RECEIVE_VOIP", false);
		// ENABLE_VOIP defaults to false while INIT_VOIP above is true; they are separate keys.
		sDefaultValueMap.put("ENABLE_VOIP", false);
		sDefaultValueMap.put("ENABLE_VOIP_TESTYP", false);
		sDefaultValueMap.put("ENABLE_VOIP_COEXIST_WITH_ONLINE", true);
		sDefaultValueMap.put("VOIP_YP_TESTNUMBER", "");
		sDefaultValueMap.put("VOIP_MODEL", "");
		sDefaultValueMap.put("ENABLE_ONLINEPKG_UPDATE", true);
		sDefaultValueMap.put("ONLINEPKG_CHECK_STRATEGY", 0);
		sDefaultValueMap.put("ENABLE_VOIP_LIBUPDATE_TEST", false);
		sDefaultValueMap.put("ENABLE_VOIP_IGNORE_SILENT", false);
		
		sDefaultValueMap.put("ENABLE_VOIP_COMMERCIAL", true);
		sDefaultValueMap.put("ENABLE_VOIP_COMMERCIAL_SWITCH", false);
		sDefaultValueMap.put("ENABLE_VOIP_HANGUP_COMMERCIAL", true);
		sDefaultValueMap.put("VOIP_COMMERCIAL_SILENT_DAYS", 0);
		sDefaultValueMap.put("ENABLE_VOIP_DEBUG", false);
		sDefaultValueMap.put("ENABLE_VOIP_CONTROL_NETWORK", true);
		
		// Keys match exactly, so lookups must use the VOIP_COMMECIAL_ spelling as written here,
		// which differs from ENABLE_VOIP_COMMERCIAL above.
		sDefaultValueMap.put("VOIP_COMMECIAL_REMAIN_MINUTES", 30);
		sDefaultValueMap.put("VOIP_COMMECIAL_DAILY_TIMES", 2);
		sDefaultValueMap.put("ENABLE_VOIP_AUTO_CALLBACK", false);
		sDefaultValueMap.put("ENABLE_VOIP_C2C_CALLBACK", false);
		
		sDefaultValueMap.put("index_json_last_copy", true);
		sDefaultValueMap.put("commecial_pull_again", false);
		// Held as a six-character String, not a number, so it must be read and compared as a
		// String.
		sDefaultValueMap.put("VOIP_LAST_INVITE_TIME", "197001");
		sDefaultValueMap.put("VOIP_FIRST_CALL", true);
		
		sDefaultValueMap.put("ENABLE_EGUAN", true);
		sDefaultValueMap.put("ENABLE_HMT", true);
		sDefaultValueMap.put("ENABLE_QT", true);
		
		// Key order has no effect in a HashMap, so new defaults can be added anywhere before the
		// return.
		sDefaultValueMap.put("ATTR_USE_ENGLISH", false);
		// Returns the freshly built map. The caller owns it, and changes to it do not affect later
		// calls, which each build a new one.
		return sDefaultValueMap;
		
	}

}
