/*
 * Declares one class that holds nothing but public static final String constants, each set to a
 * literal name; nothing in the class reads, writes or checks them, so what each one means is
 * settled only by the code that uses it. Each field is a compile-time constant, so the Java
 * compiler copies its literal into every class that refers to it. A changed value therefore
 * reaches a caller only after that caller is recompiled. The string value, not the field name, is
 * what callers receive, and in several fields the two differ in case or in wording.
 */
package com.daltedex.pref;

/**
 * Has no instance state and no methods, so an instance offers nothing beyond the static fields.
 * Two fields holding the same string would be interchangeable to any code keyed by that string, so
 * a new value must not repeat an existing one.
 */
public class PrefKeys {

	/**
	 * Java string comparison is case-sensitive, and the first two values are lowercase while the
	 * third is uppercase. For example, "initial_quiet_days".equals("INITIAL_QUIET_DAYS") is false,
	 * so a value must be copied exactly, case included, wherever it is used without this constant.
	 */
	public static final String INITIAL_QUIET_DAYS = "initial_quiet_days";
	public static final String INITIAL_MOBILE_QUIET_DAYS = "initial_mobile_quiet_days";
	public static final String VOIP_COMMERCIAL_SILENT_DAYS = "VOIP_COMMERCIAL_SILENT_DAYS";

	/**
	 * Each INIT_ value repeats its field name letter for letter, so a text search for either the
	 * field or the literal finds the same uses.
	 */
	public static final String INIT_NATIVE = "INIT_NATIVE";
	public static final String INIT_VOIP = "INIT_VOIP";
	public static final String INIT_SMS = "INIT_SMS";
	public static final String INIT_TOUCHLIFE = "INIT_TOUCHLIFE";
	public static final String INIT_VISUAL_KEYBOARD = "INIT_VISUAL_KEYBOARD";
	public static final String INIT_YELLOWPAGE = "INIT_YELLOWPAGE";

	/**
	 * Every value from here through ENABLE_LOOP equals its field name exactly. The fields are
	 * typed String only as names; whether a flag, number or text is stored or read under each name
	 * is chosen by the callers, not here.
	 */
	public static final String ENABLE_ACTIONBAR = "ENABLE_ACTIONBAR";
	public static final String ENABLE_ACTIONMENU = "ENABLE_ACTIONMENU";
	public static final String ENABLE_NEW_TASK = "ENABLE_NEW_TASK";
	public static final String ENABLE_WEBPAGE_PROGRESS = "ENABLE_WEBPAGE_PROGRESS";
	public static final String ENABLE_WEBPAGE_TIMER = "ENABLE_WEBPAGE_TIMER";
	public static final String ENABLE_WEBPAGE_BRAND = "ENABLE_WEBPAGE_BRAND";
	public static final String ENABLE_WEBPAGE_ANIMATION = "ENABLE_WEBPAGE_ANIMATION";
	public static final String ENABLE_FIRSTPAGE_HOMEUP= "ENABLE_FIRSTPAGE_HOMEUP";
	public static final String ENABLE_WEBPAGE_LOCATION_CALLBACK = "ENABLE_WEBPAGE_LOCATION_CALLBACK";
	public static final String ENABLE_WEBPAGE_LOCATION_CALLBACK_RELOAD = "ENABLE_WEBPAGE_LOCATION_CALLBACK_RELOAD";
	public static final String ENABLE_HARDWARE_ACCELERATE = "ENABLE_HARDWARE_ACCELERATE";
	public static final String ENABLE_LOOP = "ENABLE_LOOP";

	/**
	 * This group keeps its values in uppercase except ACTIVATE_UMENG_TIMES, so code that builds a
	 * key from a field name's text instead of using the constant gets a string that does not match
	 * that entry.
	 */
	public static final String ENABLE_LOCATION = "ENABLE_LOCATION";
	public static final String ENABLE_GOOGLE_LOC = "ENABLE_GOOGLE_LOC";
	public static final String ENABLE_BAIDU_LOC = "ENABLE_BAIDU_LOC";
	public static final String ENABLE_HMT = "ENABLE_HMT";
	public static final String ENABLE_UMENG = "ENABLE_UMENG";
	/**
	 * The value "activate_umeng_times" is lowercase, unlike its uppercase field name and its
	 * neighbours.
	 */
	public static final String ACTIVATE_UMENG_TIMES = "activate_umeng_times";
	public static final String ENABLE_QT = "ENABLE_QT";
	public static final String ENABLE_XINGE_PUSH = "ENABLE_XINGE_PUSH";
	public static final String ENABLE_WEIXINPAY = "ENABLE_WEIXINPAY";
	public static final String ENABLE_SHARESDK = "ENABLE_SHARESDK";
	public static final String ENABLE_PRESENTATION = "ENABLE_PRESENTATION";

	/**
	 * These debug names are plain literals with no build-type condition attached in this class, so
	 * whether any of them has an effect depends wholly on the code that consults it.
	 */
	public static final String ENABLE_DEBUG_LOG = "ENABLE_DEBUG_LOG";
	public static final String ENABLE_DEBUG_PROXY = "ENABLE_DEBUG_PROXY";
	public static final String ENABLE_DEBUG_UPDATE = "ENABLE_DEBUG_UPDATE";
	public static final String ENABLE_DEBUG_UPDATE_JSON = "ENABLE_DEBUG_UPDATE_JSON";
	public static final String ENABLE_DEBUG_SERVER = "ENABLE_DEBUG_SERVER";
	public static final String ENABLE_ONLINE_SERVER = "ENABLE_ONLINE_SERVER";
	public static final String ENABLE_DEBUG_WEBPAGE_SERVER = "ENABLE_DEBUG_WEBPAGE_SERVER";
	public static final String ENABLE_DEBUG_QUIETDAYS = "ENABLE_DEBUG_QUIETDAYS";
	public static final String ENABLE_DEBUG_TRAFFICSTATS = "ENABLE_DEBUG_TRAFFICSTATS";
	public static final String ENABLE_DEBUG_STRICT_MODE = "ENABLE_DEBUG_STRICT_MODE";
	public static final String ENABLE_DEBUG_LOG_ALL = "ENABLE_DEBUG_LOG_ALL";
	public static final String ENABLE_DEBUG_LOCATION = "ENABLE_DEBUG_LOCATION";

	public static final String ENABLE_VISUAL_KEYBOARD = "ENABLE_VISUAL_KEYBOARD";
	public static final String ENABLE_RECORD_CALL_DETAIL = "ENABLE_RECORD_CALL_DETAIL";
	public static final String ENABLE_CALLLOG_SEND = "ENABLE_CALLLOG_SEND";
	public static final String ENABLE_CONTACT_SEND = "ENABLE_CONTACT_SEND";
	public static final String ENABLE_OFFLINE_WEBPAGE = "ENABLE_OFFLINE_WEBPAGE";
	public static final String ENABLE_ONLINEPKG_UPDATE = "ENABLE_ONLINEPKG_UPDATE";
	public static final String ENABLE_WEBPAGE_UPDATE = "ENABLE_WEBPAGE_UPDATE";
	public static final String ENABLE_AES = "ENABLE_AES";
	public static final String ENABLE_PROXY_UPDATE = "ENABLE_PROXY_UPDATE";
	public static final String ENABLE_UDP = "ENABLE_UDP";
	/**
	 * The value is "enable_udplist_update" in lowercase, while ENABLE_UDP just above is
	 * "ENABLE_UDP". "enable_udplist_update".equals("ENABLE_UDPLIST_UPDATE") is false, so only this
	 * constant, or the lowercase literal, reaches the same entry.
	 */
	public static final String ENABLE_UDPLIST_UPDATE = "enable_udplist_update";
	public static final String ENABLE_CDN = "ENABLE_CDN";
	public static final String ENABLE_ASSETS = "ENABLE_ASSETS";
	public static final String ENABLE_PKGLIST_UPDATE = "ENABLE_PKGLIST_UPDATE";
	public static final String ENABLE_INDEX_OPERATION = "ENABLE_INDEX_OPERATION";
	/**
	 * The two *_LOAD_OK values are lowercase, while the ENABLE_ values around them are uppercase.
	 */
	public static final String OFFLINE_HTML_LOAD_OK = "offline_html_load_ok";
	public static final String ONLINE_HTML_LOAD_OK = "online_html_load_ok";
	public static final String ENABLE_ZIP_UPDATE_MASTER = "ENABLE_ZIP_UPDATE_MASTER";
	public static final String ENABLE_INDEXJSON_UPDATE_MASTER = "ENABLE_INDEXJSON_UPDATE_MASTER";
	public static final String ENABLE_PHONE_ATTR_UPDATE = "ENABLE_PHONE_ATTR_UPDATE";
	public static final String ENABLE_SMS_UPDATE = "ENABLE_SMS_UPDATE";

	public static final String ENABLE_SERVICE_MAP = "ENABLE_SERVICE_MAP";
	public static final String ENABLE_CALLERID_DB = "ENABLE_CALLERID_DB";
	public static final String ENABLE_QUERY_YP = "ENABLE_QUERY_YP";
	public static final String ENABLE_SMS_YP = "ENABLE_SMS_YP";
	public static final String ENABLE_VOIP_TESTYP = "ENABLE_VOIP_TESTYP";
	public static final String ENABLE_EGUAN = "ENABLE_EGUAN";
	public static final String ENABLE_DUALSIM_ADAPTER = "ENABLE_DUALSIM_ADAPTER";
	public static final String ENABLE_SHOW_FREETIME_NOTIFICATION = "ENABLE_SHOW_FREETIME_NOTIFICATION";
	public static final String ENABLE_SHOW_BONUS_NOTIFICATION = "ENABLE_SHOW_BONUS_NOTIFICATION";
	public static final String ENABLE_CREATE_SHORTCUT = "ENABLE_CREATE_SHORTCUT";

	public static final String ENABLE_SYSTEM_DIALER_OVERLAY = "ENABLE_SYSTEM_DIALER_OVERLAY";
	public static final String ENABLE_SYSTEM_DIALER_EVENT = "ENABLE_SYSTEM_DIALER_EVENT";
	public static final String ENABLE_PERMISSION_QUERY = "ENABLE_PERMISSION_QUERY";
	public static final String ENABLE_PERMISSION_CRASH = "ENABLE_PERMISSION_CRASH";
	public static final String ENABLE_PLUGINAPK_CRASH = "ENABLE_PLUGINAPK_CRASH";
	public static final String ENABLE_CALLERID_LRU = "ENABLE_CALLERID_LRU";
	public static final String ENABLE_NETWORKACCESS_CHECK = "ENABLE_NETWORKACCESS_CHECK";
	public static final String ENABLE_NETWORK_ACCESS = "ENABLE_NETWORK_ACCESS";
	public static final String ENABLE_FILEMISS_CHECK = "ENABLE_FILEMISS_CHECK";
	public static final String ENABLE_MULTIPROCESS = "ENABLE_MULTIPROCESS";

	/**
	 * The value equals its field name exactly. It is a separate string from
	 * ENABLE_NETWORKACCESS_CHECK and ENABLE_NETWORK_ACCESS above, despite the shared wording.
	 */
	public static final String IS_FIRST_CHECK_NETWORKACCESS = "IS_FIRST_CHECK_NETWORKACCESS";

	/**
	 * The NEED_REPLACE_INDEX_JSON value is lowercase, while the other NEED_REPLACE_ values are
	 * uppercase; each must be matched exactly as written.
	 */
	public static final String NEED_REPLACE_INDEX_JSON ="need_replace_index_json";
	public static final String NEED_REPLACE_WEBPAGE = "NEED_REPLACE_WEBPAGE";
	public static final String NEED_REPLACE_WEBPAGE_PATH = "NEED_REPLACE_WEBPAGE_PATH";
	/**
	 * The *_VERSION_CODE values mix cases. The proxy, sdk data, phone attr, sms model, yp json and
	 * webpage values are lowercase, while WEBCONFIG_VERSION_CODE and VOIP_LIB_VERSION_CODE are
	 * uppercase.
	 */
	public static final String PROXY_VERSION_CODE = "proxy_version_code";
	public static final String SDK_DATA_VERSION_CODE = "sdk_data_version_code";
	public static final String WEBCONFIG_VERSION_CODE = "WEBCONFIG_VERSION_CODE";
	public static final String PHONE_ATTR_VERSION_CODE="phone_attr_version_code";
	public static final String SMS_MODEL_VERSION_CODE="sms_model_version_code";
	public static final String YP_JSON_VERSION_CODE = "yp_json_version_code";
	public static final String WEBPAGE_VERSION_CODE = "webpage_version_code";
	public static final String VOIP_LIB_VERSION_CODE = "VOIP_LIB_VERSION_CODE";
	public static final String NEED_REPLACE_VOIP_LIB = "NEED_REPLACE_VOIP_LIB";
	public static final String VOIP_LIB_NEW_VERSION = "VOIP_LIB_NEW_VERSION";
	public static final String NEED_REPLACE_VOIP_LIB_PATH = "NEED_REPLACE_VOIP_LIB_PATH";
    public static final String NEED_REPLACE_TOUCHLIFE_PATH = "NEED_REPLACE_TOUCHLIFE_PATH";
    public static final String NEED_REPLACE_TOUCHLIFE = "NEED_REPLACE_TOUCHLIFE";

	/**
	 * The *_CHECK_INTERVAL names here and the *_CHECK_STRATEGY names further down are separate
	 * strings per subject. For example, PROXY_CHECK_INTERVAL and PROXY_CHECK_STRATEGY share only
	 * their prefix.
	 */
	public static final String ONLINEPKG_CHECK_INTERVAL = "ONLINEPKG_CHECK_INTERVAL";
	public static final String WEBPAGE_CHECK_INTERVAL = "WEBPAGE_CHECK_INTERVAL";
	public static final String WEBPAGE_CHECK_INTERVAL_WIFI = "WEBPAGE_CHECK_INTERVAL_WIFI";
	public static final String PROXY_CHECK_INTERVAL = "PROXY_CHECK_INTERVAL";
	public static final String PHONE_ATTR_CHECK_INTERVAL = "PHONE_ATTR_CHECK_INTERVAL";
	public static final String SMS_MODEL_CHECK_INTERVAL = "SMS_MODEL_CHECK_INTERVAL";
	public static final String HMT_ONACTION_CHECK_INTERVAL = "HMT_ONACTION_CHECK_INTERVAL";
	public static final String ACTIVITY_CHECK_INTERVAL = "ACTIVITY_CHECK_INTERVAL";
	public static final String COMMERCIAL_DISCONNECT_FINISH_DELAYTIME = "COMMERCIAL_DISCONNECT_FINISH_DELAYTIME";
	public static final String VOIP_LIB_CHECK_INTERVAL = "VOIP_LIB_CHECK_INTERVAL";
	public static final String VOIP_LIB_CHECK_STRATEGY = "VOIP_LIB_CHECK_STRATEGY";
	public static final String UDPLIST_CHECK_INTERVAL = "UDPLIST_CHECK_INTERVAL";
	/**
	 * The field is WEBPAGE_NAME but its value is "WEBPAGES_NAME", with an extra S. A search for
	 * the field name's text will not find places that use the literal directly.
	 */
	public static final String WEBPAGE_NAME = "WEBPAGES_NAME";
	/**
	 * SDK_INIT_NUMBER and SDK_INIT_NUMBER2 differ only by the trailing 2 and are distinct keys.
	 */
	public static final String SDK_INIT_NUMBER = "SDK_INIT_NUMBER";
	public static final String SDK_INIT_NUMBER2 = "SDK_INIT_NUMBER2";
	/**
	 * The value is lowercase, unlike the interval names above it.
	 */
	public static final String INDEX_JSON_LAST_COPY = "index_json_last_copy";

	/**
	 * Apart from CITY, whose value is lowercase "city", these values repeat their field names in
	 * uppercase.
	 */
	public static final String NETWORK_OPERATOR = "NETWORK_OPERATOR";
	public static final String COUNTRY_ISO = "COUNTRY_ISO";
	public static final String CITY = "city";
	public static final String CHANNEL_CODE = "CHANNEL_CODE";
	public static final String PLATFORM = "PLATFORM";
	public static final String OEM_NAME = "OEM_NAME";
	/**
	 * The values of APP_KEY and APP_SECRET are only the names "APP_KEY" and "APP_SECRET", not
	 * credentials. Whatever is stored under them lives wherever the callers put it.
	 */
	public static final String APP_KEY = "APP_KEY";
	public static final String APP_SECRET = "APP_SECRET";
	public static final String TEST_SERVER = "TEST_SERVER";
	public static final String TEST_SERVER_PORT = "TEST_SERVER_PORT";
	public static final String TEST_SERVER_PORT_HTTPS = "TEST_SERVER_PORT_HTTPS";
	public static final String TEST_TL_SERVER = "TEST_TL_SERVER";
	public static final String TEST_TL_SERVER_PORT = "TEST_TL_SERVER_PORT";
	/**
	 * The value "phone_service_cookie" is lowercase, unlike the uppercase names around it.
	 */
	public static final String PHONE_SERVICE_COOKIE = "phone_service_cookie";
	public static final String CHECK_INTERVAL = "CHECK_INTERVAL";
	public static final String DUALSIM_ADAPTER_STRATEGY = "DUALSIM_ADAPTER_STRATEGY";

	/**
	 * The three AUTHORIZE_ values match their field names exactly.
	 */
	public static final String AUTHORIZE_LOGIN_ACTIVITY = "AUTHORIZE_LOGIN_ACTIVITY";
	public static final String AUTHORIZE_CONFIG_ACTIVITY = "AUTHORIZE_CONFIG_ACTIVITY";
	public static final String AUTHORIZE_OUTGOING_ACTIVITY = "AUTHORIZE_OUTGOING_ACTIVITY";


	/**
	 * PKGLIST_CHECK_INTERVAL sits among the strategy names rather than with the intervals above.
	 * Constants are used by their string value, so where a field is declared in the class has no
	 * effect on callers.
	 */
	public static final String PROXY_CHECK_STRATEGY = "PROXY_CHECK_STRATEGY";
	public static final String SMS_MODEL_CHECK_STRATEGY = "SMS_MODEL_CHECK_STRATEGY";
	public static final String PKGLIST_CHECK_STRATEGY = "PKGLIST_CHECK_STRATEGY";
	public static final String UDPLIST_CHECK_STRATEGY = "UDPLIST_CHECK_STRATEGY";
	public static final String PKGLIST_CHECK_INTERVAL = "PKGLIST_CHECK_INTERVAL";
	public static final String ONLINEPKG_CHECK_STRATEGY = "ONLINEPKG_CHECK_STRATEGY";
	public static final String PHONE_ATTR_CHECK_STRATEGY = "PHONE_ATTR_CHECK_STRATEGY";
	public static final String NETWORKACCESS_CHECK_STRATEGY = "NETWORKACCESS_CHECK_STRATEGY";
	public static final String NETWORKACCESS_CHECK_INTERVAL = "NETWORKACCESS_CHECK_INTERVAL";
	public static final String SYSTEMDIALEREVENT_DEX_CHECK_STRATEGY = "SYSTEMDIALEREVENT_DEX_CHECK_STRATEGY";
	public static final String SYSTEMDIALEREVENT_DEX_CHECK_INTERVAL = "SYSTEMDIALEREVENT_DEX_CHECK_INTERVAL";

	/**
	 * The SEND_STRATEGY and ENABLE_*_SEND pairs are separate strings. For example,
	 * "COMMAND_SEND_STRATEGY" and "ENABLE_COMMAND_SEND" share no key.
	 */
	public static final String COMMAND_SEND_STRATEGY = "COMMAND_SEND_STRATEGY";
	public static final String DATA_SEND_STRATEGY = "DATA_SEND_STRATEGY";
	public static final String ENABLE_COMMAND_SEND = "ENABLE_COMMAND_SEND";
	public static final String ENABLE_DATA_SEND = "ENABLE_DATA_SEND";
	public static final String ENABLE_CRASH_SDCARD = "ENABLE_CRASH_SDCARD";
	public static final String ENABLE_CRASH_MAIL = "ENABLE_CRASH_MAIL";
	public static final String ENABLE_ON_RESUME = "ENABLE_ON_RESUME";
	public static final String ENABLE_ON_SELECT_TAB = "ENABLE_ON_SELECT_TAB";

	/**
	 * Each value in this ENABLE_VOIP group repeats its field name, except the one on the fourth
	 * line.
	 */
	public static final String ENABLE_VOIP = "ENABLE_VOIP";
	public static final String ENABLE_VOIP_C2C_CALLBACK = "ENABLE_VOIP_C2C_CALLBACK";
	public static final String ENABLE_VOIP_AUTO_CALLBACK = "ENABLE_VOIP_AUTO_CALLBACK";
	/**
	 * The field is ENABLE_VOIP_CALLBACK_DIRECT but its value is
	 * "ENABLE_VOIP_CALLBACK_AUTO_DIRECT". It is still distinct from ENABLE_VOIP_AUTO_CALLBACK on
	 * the line above.
	 */
	public static final String ENABLE_VOIP_CALLBACK_DIRECT = "ENABLE_VOIP_CALLBACK_AUTO_DIRECT";
	public static final String ENABLE_VOIP_CALLBACK_NO_PERCEPTION = "ENABLE_VOIP_CALLBACK_NO_PERCEPTION";
	public static final String ENABLE_VOIP_COMMERCIAL = "ENABLE_VOIP_COMMERCIAL";
	public static final String ENABLE_VOIP_COMMERCIAL_SWITCH = "ENABLE_VOIP_COMMERCIAL_SWITCH";
	public static final String ENABLE_VOIP_HANGUP_COMMERCIAL = "ENABLE_VOIP_HANGUP_COMMERCIAL";
	public static final String ENABLE_VOIP_DEBUG = "ENABLE_VOIP_DEBUG";
	public static final String ENABLE_VOIP_SILENT = "ENABLE_VOIP_SILENT";
	public static final String ENABLE_VOIP_SILENT_RECEIVE_VOIP = "ENABLE_VOIP_SILENT_RECEIVE_VOIP";
	public static final String ENABLE_VOIP_LIBUPDATE_TEST = "ENABLE_VOIP_LIBUPDATE_TEST";
	public static final String ENABLE_VOIP_COEXIST_WITH_ONLINE = "ENABLE_VOIP_COEXIST_WITH_ONLINE";

	public static final String VOIP_NUMBER = "VOIP_NUMBER";
	public static final String VOIP_MODEL = "VOIP_MODEL";

	/**
	 * These values are lowercase, and "voip_auto_callback" differs by case from
	 * "ENABLE_VOIP_AUTO_CALLBACK", so the two never match each other.
	 */
	public static final String VOIP_AUTO_CALLBACK = "voip_auto_callback";
	public static final String VOIP_MODE_ON = "voip_mode_on";
	public static final String VOIP_3G4G_ON = "voip_3g4g_on";
	public static final String VOIP_SILENT_3G4G_ON = "voip_silent_3g4g_on";
	public static final String VOIP_LOGIN_STATUS = "voip_login_status";
	/**
	 * The field says LOGIN, but its value is "voip_silent_register_status"; only the value matters
	 * to callers.
	 */
	public static final String VOIP_SILENT_LOGIN_STATUS = "voip_silent_register_status";

	public static final String VOIP_CTOP_REMAIN_TIME = "voip_ctop_remain_time";
	public static final String VOIP_TIMECHARGE_ENABLE = "VOIP_TIMECHARGE_ENABLE";
	public static final String VOIP_ONLINE_ENABLE = "VOIP_ONLINE_ENABLE";

	public static final String VOIP_C2C_CALLING_NOTIFICATION_ID = "voip_c2c_calling_notification_id";
	/**
	 * The field is VOIP_C2C_ACCOUNT_NEW, but its value is "voip_new_account", with no c2c part and
	 * the words in a different order.
	 */
	public static final String VOIP_C2C_ACCOUNT_NEW = "voip_new_account";
	public static final String VOIP_C2C_HISTORY_DATE = "voip_c2c_history_date";
	public static final String VOIP_FIRST_CALL = "VOIP_FIRST_CALL";
	public static final String VOIP_FIEST_CALL_USED = "VOIP_FIEST_CALL_USED";
	public static final String VOIP_FIEST_CALLSUCCESS_USED = "VOIP_FIEST_CALLSUCCESS_USED";
	public static final String VOIP_KEEP_FUNCTION = "VOIP_KEEP_FUNCTION";
	/**
	 * Lowercase values continue to the first uppercase one, VOIP_FIRST_INVITE_ONLINE_TIME.
	 */
	public static final String VOIP_FLOW_HISTORY_DATE = "voip_flow_history_date";
	public static final String VOIP_TRAFFIC_ACCOUNT_BALANCE = "voip_traffic_account_balance";
	public static final String TRAFFIC_CENTER_HAS_POINT_ALERT = "traffic_center_has_point_alert";
	public static final String VOIP_INVITE_CODE = "voip_invite_code";
	public static final String VOIP_INVITE_CODE_USED_TIMES = "voip_invite_code_used_times";
	public static final String VOIP_SELF_USED_INVITE_CODE = "voip_self_used_invite_code";
	public static final String VOIP_SHARE_TIMES = "voip_share_times";
	public static final String VOIP_FIRST_INVITE_ONLINE_TIME = "VOIP_FIRST_INVITE_ONLINE_TIME";
	public static final String VOIP_LAST_INVITE_TIME = "VOIP_LAST_INVITE_TIME";

	/**
	 * The field says LOGINOUT, but its value is "AUTHORIZE_LOGIN_TIMECOUNT_START", without OUT.
	 */
	public static final String AUTHORIZE_LOGINOUT_TIMECOUNT_START = "AUTHORIZE_LOGIN_TIMECOUNT_START";

	public static final String VOIP_YP_TESTNUMBER = "VOIP_YP_TESTNUMBER";

	public static final String VOIP_YP_ENABLE_RECOMMEND = "VOIP_YP_ENABLE_RECOMMEND";

	/**
	 * The four values repeat their field names exactly in uppercase.
	 */
	public static final String VOIP_DISCONNECT_INVITE_DIALOG = "VOIP_DISCONNECT_INVITE_DIALOG";
	public static final String VOIP_INVITE_HINT_DAYS = "VOIP_INVITE_HINT_DAYS";
	public static final String VOIP_CALLBACK_NUMS = "VOIP_CALLBACK_NUMS";
	public static final String VOIP_CALLBACK_NUM_VERSION_CODE = "VOIP_CALLBACK_NUM_VERSION_CODE";

    public static final String AVATAR_ID="AVATAR_ID";
	public static final String VOIP_SIGNIN_LEAD_DIALOG = "VOIP_SIGNIN_LEAD_DIALOG";

	//定位参数控制条件
	public static final String LOCATION_PARAM_GPS = "location_param_gps";

	//定位SDK版本控制
	public static final String BAIDU_LOC_VERSION = "BAIDU_LOC_VERSION";

	/**
	 * The LAST_SUCCESS_ values repeat their field names in uppercase, while BGTASK_FORCE_OPEN in
	 * this same block is lowercase.
	 */
	public static final String LAST_SUCCESS_BGTASK = "LAST_SUCCESS_BGTASK";
	public static final String LAST_SUCCESS_LOOP = "LAST_SUCCESS_LOOP";
	public static final String LAST_SUCCESS_HMT_ONACTION = "LAST_SUCCESS_HMT_ONACTION";
	public static final String LAST_SUCCESS_UPDATE_ONLINEPKG = "LAST_SUCCESS_UPDATE_ONLINEPKG";
	public static final String LAST_SUCCESS_UPDATE_PROXY = "LAST_SUCCESS_UPDATE_PROXY";
	public static final String LAST_SUCCESS_NETWORK_CHECKER = "LAST_SUCCESS_NETWORK_CHECKER";
	public static final String LAST_SUCCESS_UPDATE_VOIP_LIB = "LAST_SUCCESS_UPDATE_VOIP_LIB";
	public static final String BGTASK_FORCE_OPEN = "bgtask_force_open";

	/**
	 * This second LAST_SUCCESS_ block follows the same exact-match pattern. Each subject gets its
	 * own string, separate from that subject's *_CHECK_INTERVAL name.
	 */
	public static final String LAST_SUCCESS_UPDATE_UDPLIST = "LAST_SUCCESS_UPDATE_UDPLIST";
	public static final String LAST_SUCCESS_UPDATE_WEBPAGE = "LAST_SUCCESS_UPDATE_WEBPAGE";
	public static final String LAST_SUCCESS_UPDATE_PKGLIST = "LAST_SUCCESS_UPDATE_PKGLIST";
	public static final String LAST_SUCCESS_UPDATE_PHONE_ATTR = "LAST_SUCCESS_UPDATE_PHONE_ATTR";
	public static final String LAST_SUCCESS_UPDATE_SMS ="LAST_SUCCESS_UPDATE_SMS";
	public static final String LAST_SUCCESS_UPDATE_CITYDATA = "LAST_SUCCESS_UPDATE_CITYDATA";
	public static final String LAST_SUCCESS_UPDATE_LOC_CITYDATA = "LAST_SUCCESS_UPDATE_LOC_CITYDATA";
	public static final String LAST_SUCCESS_UPDATE_CALLBACKNUMBER = "LAST_SUCCESS_UPDATE_CALLBACKNUMBER";
	public static final String LAST_SUCCESS_UPDATE_SYSTEMDIALEREVENT_DEX = "LAST_SUCCESS_UPDATE_SYSTEMDIALEREVENT_DEX";

	public static final String ENABLE_VOIP_IGNORE_SILENT = "ENABLE_VOIP_IGNORE_SILENT";
	public static final String HAS_VOIP_SILENT_NUMBER = "HAS_VOIP_SILENT_NUMBER";
	/**
	 * The middle word is spelled COMMECIAL here and on the REMAIN_MINUTES line, and COMMERCIAL on
	 * the line between them. The values follow the field names, so a text search for one spelling
	 * misses the others.
	 */
	public static final String VOIP_COMMECIAL_DAILY_TIMES = "VOIP_COMMECIAL_DAILY_TIMES";
	public static final String VOIP_COMMERCIAL_OPEN_CURMONTH = "VOIP_COMMERCIAL_OPEN_CURMONTH";
	public static final String VOIP_COMMECIAL_REMAIN_MINUTES = "VOIP_COMMECIAL_REMAIN_MINUTES";
	public static final String VOIP_ACTIVITY_REDDOT_LASTTIME = "VOIP_ACTIVITY_REDDOT_LASTTIME";
	public static final String CASH_ACCOUNT_BALANCE = "CASH_ACCOUNT_BALANCE";
	public static final String CARD_ACCOUNT_COUNT = "CARD_ACCOUNT_COUNT";
	public static final String NEW_MSG_ARRIVE_FUWUHAO = "NEW_MSG_ARRIVE_FUWUHAO";
	/**
	 * The BACK_WITH_* values are lowercase, while their NEW_MSG_ARRIVE_* neighbours are uppercase.
	 */
	public static final String BACK_WITH_FUWUHAO_REFRESH = "back_with_fuwuhao_refresh";
	public static final String NEW_MSG_ARRIVE_EXPRESS = "NEW_MSG_ARRIVE_EXPRESS";
	public static final String BACK_WITH_EXPRESS_REFRESH = "back_with_express_refresh";
	public static final String VOIP_WEBPAGE_CACHE_CLEAR_FLAG = "voip_webpage_cache_clear_flag";
	public static final String COMMECIAL_PULL_AGAIN = "commecial_pull_again";

	/**
	 * ENABLE_VOIP_CONTROL_NETWORK is uppercase, while the websearch and c2c values after it are
	 * lowercase.
	 */
	public static final String ENABLE_VOIP_CONTROL_NETWORK ="ENABLE_VOIP_CONTROL_NETWORK";
	public static final String WEBSEARCH_SHOW_TABBAR_RED_POINT = "websearch_show_tabbar_red_point";
	public static final String WEBSEARCH_RED_POINT_WEB_CONTENT = "websearch_red_point_web_content";;
	public static final String C2C_CENTER_HAS_POINT_ALERT = "c2c_center_has_point_alert";
	
	public static final String SAVED_ACCOUNT_BALANCE = "SAVED_ACCOUNT_BALANCE";
	public static final String VOIP_COMMECIAL_HASSHOW_TIMES = "VOIP_COMMECIAL_HASSHOW_TIMES";

	/**
	 * The LAST_CHECK_ values are uppercase, while WEBPAGE_LISTSTYLE is lowercase
	 * "webpage_liststyle".
	 */
	public static final String LAST_CHECK_REMAIN_FREETIME = "LAST_CHECK_REMAIN_FREETIME";
	public static final String LAST_CHECK_LOGOUT_START_TIME = "LAST_CHECK_LOGOUT_START_TIME";
	public static final String LAST_CHECK_UNGET_FREETIME = "LAST_CHECK_UNGET_FREETIME";
	public static final String WEBPAGE_LISTSTYLE = "webpage_liststyle";
	
	public static final String HAS_CREATE_SHORTCUT = "HAS_CREATE_SHORTCUT";
	/**
	 * The field name is uppercase ENABLE_, but its value is lowercase
	 * "enable_global_roaming_3g_online".
	 */
	public static final String ENABLE_GLOBAL_ROAMING_3G_ONLINE = "enable_global_roaming_3g_online";

	/**
	 * FIRST_ENTER_ASSISTANT and FIRST_TIME_ENTER_ASSISTANT hold different strings, so they are
	 * separate keys even though the names are close.
	 */
	public static final String FIRST_ENTER_ASSISTANT = "first_enter_assistant";

	public static final String FIRST_TIME_ENTER_ASSISTANT = "first_time_enter_assistant";

	public static final String CHARACTER_SIZE = "CHARACTER_SIZE";
	public static final String CONFIG_VOIP_COMMECIAL_REWARD = "CONFIG_VOIP_COMMECIAL_REWARD";

	/**
	 * SDK获取网络运营商
	 */
	public static final String SIM_OPERATOR = "SIM_OPERATOR";

	/**
	 * SDK获取运营商名字
	 */
	public static final String PROVIDER_NAME = "PROVIDER_NAME";

	/**
	 * 是否通过Google获取属性
	 */
	public static final String GET_ATTR_BY_GOOGLE = "GET_ATTR_BY_GOOGLE";
	/**
	 * VoIP通话时缓存的音量
	 */
	public static final String CACHED_VOIP_VOICE_CALL_VOLUME = "CACHED_VOIP_VOICE_CALL_VOLUME";

	/**
	 * 系统通话时缓存的音量
	 */
	public static final String CACHED_SYSTEM_VOICE_CALL_VOLUME = "CACHED_SYSTEM_VOICE_CALL_VOLUME";

	/**
	 * The value equals its field name exactly.
	 */
	public static final String ENABLE_ALL_INTERNAL_LINK = "ENABLE_ALL_INTERNAL_LINK";

	/**
	 * The QUERY and MARK strategy values are separate strings that share only the CALLER_ prefix.
	 */
	public static final String CALLER_QUERY_STRATEGY = "CALLER_QUERY_STRATEGY";
	public static final String CALLER_MARK_STRATEGY = "CALLER_MARK_STRATEGY";

	/**
	 * The two interval values differ by the LOC part, so the plain and location variants are
	 * separate entries.
	 */
	public static final String CITYDATA_CHECK_INTERVAL = "CITYDATA_CHECK_INTERVAL";
	public static final String CITYDATA_LOC_CHECK_INTERVAL = "CITYDATA_LOC_CHECK_INTERVAL";
	public static final String ENABLE_CITYDATA_UPDATE = "ENABLE_CITYDATA_UPDATE";
	public static final String CITYDATA_CHECK_STRATEGY = "CITYDATA_CHECK_STRATEGY";

	/**
	 * The value is just the lowercase name "access_token", not a token.
	 */
	public static final String ACCESS_TOKEN = "access_token";

	/**
	 * The three EXPIRED_TIME_ values are lowercase and differ only in their last word.
	 */
	public static final String EXPIRED_TIME_LOGO = "expired_time_logo";
	public static final String EXPIRED_TIME_CALLING = "expired_time_calling";
	public static final String EXPIRED_TIME_CALLLOG = "expired_time_calllog";

	/**
	 * ATTR_ENABLE and ATTR_USE_ENGLISH repeat their field names exactly, in uppercase.
	 */
	public static final String ATTR_ENABLE = "ATTR_ENABLE";;

	public static final String ATTR_USE_ENGLISH = "ATTR_USE_ENGLISH";

	public static final String ENABLE_LOGO_DOWNLOAD = "ENABLE_LOGO_DOWNLOAD";

    /**
     * The last value equals its field name exactly and differs from ENABLE_VOIP by its _C2P
     * suffix.
     */
    public static final String ENABLE_VOIP_C2P = "ENABLE_VOIP_C2P";

}
