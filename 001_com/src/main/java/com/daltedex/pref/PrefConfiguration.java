/*
 * Collects feature switches, intervals, version codes and server settings from JSON configuration
 * text into one static map that the rest of the program reads by key. Callers create the map with
 * initialize, then feed it JSON through parseConfigFile (external storage, then the data
 * directory, then assets), parseSystemConfigFile (a named file in the data directory) or the
 * String overload. Each of these hands its JSONObject to saveConfig, which copies each recognised
 * key into the map under its own map key, converting intervals from seconds to milliseconds.
 * Sources can be applied one after another: a later source overwrites only the keys it contains
 * and leaves the rest. The map can also be filled directly through addCustomPref and read through
 * getCustomPrefMap, and deinitialize empties and drops it.
 */
package com.daltedex.pref;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.utils.FileUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so there is one configuration per class loader and every caller
 * shares the same map and file-name setting.
 */
public class PrefConfiguration
{
	/**
	 * Log tag for the error-level messages written by parseSystemConfigFile(String) and
	 * saveConfig.
	 */
	private static final String TAG = "PrefConfiguration";
	//config json file name
	private static final String CONFIG_FILENAME = "config";
	/**
	 * File name that parseSystemConfigFile reads from the data directory whenever
	 * system_config_name is still null.
	 */
	private static final String SYSTEM_CONFIG_FILENAME = "system_config";

	/**
	 * Public JSON key read by saveConfig; its value is stored as a String under the map key
	 * PROVIDER_NAME.
	 */
	public static final String CONFIG_PROVIDER_NAME = "provider_name";

	//base switch
	private static final String CONFIG_DEBUG_LOCATION = "debug_location";

	/**
	 * The private key constants in this class are not passed to the JSON lookups in saveConfig,
	 * which spells out the same strings as literals, so renaming a private constant does not
	 * change what gets parsed.
	 */
	private static final String CONFIG_LOCATION = "location";

	private static final String CONFIG_LOCATION_ADDRESS = "location_address";

	private static final String CONFIG_LOCATION_CITY = "location_city";

	private static final String CONFIG_LOCATION_LATITUDE = "location_latitude";

	private static final String CONFIG_LOCATION_LONGITUDE = "location_longitude";

	private static final String CONFIG_CHECK_INTERVAL = "check_interval";

	private static final String CONFIG_CITYDATA_CHECK_INTERVAL = "citydata_check_interval";

	private static final String CONFIG_CITYDATA_CHECK_STRATEGY = "citydata_check_strategy";

	private static final String CONFIG_CITYDATA_UPDATE = "citydata_update";

    /**
     * Matches the JSON key network_access, which saveConfig stores as a Boolean under
     * ENABLE_NETWORK_ACCESS.
     */
    private static final String CONFIG_NETWORK_ACCESS = "network_access";

    private static final String CONFIG_NETWORKACCESS_CHECK = "networkaccess_check";

	private static final String CONFIG_PKGLIST_CHECK_STRATEGY = "pkglist_check_strategy";
	/**
	 * Matches pkglist_update, stored under ENABLE_PKGLIST_UPDATE; the check strategy above it is
	 * stored as an Integer under PKGLIST_CHECK_STRATEGY.
	 */
	private static final String CONFIG_PKGLIST_UPDATE = "pkglist_update";

	private static final String CONFIG_UDPLIST_CHECK_STRATEGY = "udplist_check_strategy";
	/**
	 * Matches udplist_update, which saveConfig stores under the lower-case map key
	 * enable_udplist_update, unlike most other switches.
	 */
	private static final String CONFIG_UDPLIST_UPDATE = "udplist_update";

	private static final String CONFIG_DATA_SEND_STRATEGY = "data_send_strategy";

	private static final String CONFIG_COMMAND_SEND_STRATEGY = "command_send_strategy";

	private static final String CONFIG_OEM_NAME = "oem_name";

	/**
	 * From here on the public constants are the JSON keys that saveConfig passes straight to has
	 * and getBoolean or getString, so changing one of their values changes which JSON entry is
	 * read.
	 */
	public static final String CONFIG_VOIP = "voip";

	/**
	 * Stored as a Boolean under ENABLE_VOIP_SILENT_RECEIVE_VOIP.
	 */
	public static final String CONFIG_VOIP_SILENT_RECEIVE_VOIP = "voip_silent_receive_voip";

    public static final String CONFIG_CREATE_SHORTCUT = "create_shortcut";

	public static final String CONFIG_VOIP_SILENT = "voip_silent";

	public static final String CONFIG_VOIP_IGNORE_SILENT = "voip_ignore_silent";

	public static final String CONFIG_VOIP_DEBUG = "voip_debug";

	/**
	 * Stored as a Boolean under ENABLE_VOIP_TESTYP.
	 */
	public static final String CONFIG_VOIP_TESTYP = "voip_test_yp";

	public static final String CONFIG_VOIP_LIBUPDATE_TEST = "voip_libupdate_test";

	/**
	 * Stored as a Boolean under ENABLE_VOIP_COEXIST_WITH_ONLINE, a map key that differs from this
	 * JSON key.
	 */
	public static final String CONFIG_VOIP_COEXIST_ONLINE = "voip_coexist_online";

	/**
	 * Read as a String and stored under VOIP_YP_TESTNUMBER.
	 */
	public static final String CONFIG_VOIP_YP_TESTNUM = "voip_yp_testnumber";

	/**
	 * Read as a String; besides being stored under VOIP_MODEL, the values c2c, c2p and slt also
	 * overwrite CHANNEL_CODE in saveConfig.
	 */
	public static final String CONFIG_VOIP_MODEL = "voip_model";

	public static final String CONFIG_VOIP_COMMERCIAL = "voip_commercial";

	public static final String CONFIG_VOIP_COMMERCIAL_SWITCH = "voip_commercial_switch";

	public static final String CONFIG_VOIP_HANGUP_COMMERCIAL = "voip_hangup_commercial";

	public static final String CONFIG_VOIP_C2P = "voip_c2p";

	/**
	 * Read with getInt and stored as an Integer under VOIP_COMMERCIAL_SILENT_DAYS.
	 */
	public static final String CONFIG_VOIP_COMMERCIAL_SILENT_DAYS =
		"voip_commercial_silent_days";

	//define voip control network

	public static final String CONFIG_VOIP_CONTROL_NETWORK
			= "voip_control_network_enable";

	/**
	 * Read as a String and stored under VOIP_KEEP_FUNCTION.
	 */
	public static final String CONFIG_VOIP_KEEP_FUNCTION = "voip_keep_function";

	//define voip commecial reword id
	public static final String CONFIG_VOIP_COMMECIAL_REWARD = "commecial_voip_reword";

	//define voip commecial remain minutes
	public static final String CONFIG_VOIP_COMMECIAL_REMAIN_MINUTES =
			"commecial_remain_minutes";

	//define voip commecial daily times
	public static final String CONFIG_VOIP_COMMECIAL_DAILY_TIMES
			= "commecial_daily_times";

	//define voip auto callback
	public static final String CONFIG_VOIP_AUTO_CALLBACK = "voip_auto_callback";

	/**
	 * Read as a Boolean and stored under ENABLE_VOIP_C2C_CALLBACK.
	 */
	public static final String CONFIG_VOIP_C2C_CALLBACK = "voip_c2c_callback";

	public static final String CONFIG_NOTIFICATION_BONUS = "notification_bonus";

	public static final String CONFIG_NOTIFICATION_FREETIME = "notification_freetime";

	/**
	 * Stored as a Boolean under ENABLE_ZIP_UPDATE_MASTER.
	 */
	public static final String CONFIG_ZIP_UPDATE_MASTER = "zip_update_master";

	public static final String CONFIG_INDEXJSON_UPDATE_MASTER = "indexjson_update_master";

	/**
	 * This key and the two after it are read as Strings and stored under
	 * AUTHORIZE_OUTGOING_ACTIVITY, AUTHORIZE_LOGIN_ACTIVITY and AUTHORIZE_CONFIG_ACTIVITY.
	 */
	public static final String CONFIG_AUTHORIZE_OUTGOING = "authorize_outgoing_activity";

	public static final String CONFIG_AUTHORIZE_LOGIN = "authorize_login_activity";

	public static final String CONFIG_AUTHORIZE_CONFIG = "authorize_config_activity";


    /**
     * Stored as a Boolean under ENABLE_FILEMISS_CHECK.
     */
    public static final String CONFIG_FILEMISS_CHECK = "filemiss_check";

	private static final String CONFIG_ASSETS = "assets";

    private static final String CONFIG_APP_KEY = "app_key";

    private static final String CONFIG_APP_SECRET = "app_secret";

	private static final String CONFIG_GOOGLE_LOC = "google_loc";

	private static final String CONFIG_BAIDU_LOC_VERSION = "baidu_loc_version";

	private static final String CONFIG_VISUAL_KEYBOARD = "visual_keyboard";

	private static final String CONFIG_WEBPAGE_UPDATE = "webpage_update";

	private static final String CONFIG_LOGO_DOWNLOAD = "logo_download";

	private static final String CONFIG_WEBPAGE_VERSION_CODE = "webpage_version_code";

	private static final String CONFIG_WEBPAGE_NAME = "webpage_name";

	private static final String CONFIG_PKGLIST_CHECK_INTERVAL = "pkglist_check_interval";

	private static final String CONFIG_UDPLIST_CHECK_INTERVAL = "udplist_check_interval";

	private static final String CONFIG_HMT_ONACTION_CHECK_INTERVAL = "hmt_onaction_check_interval";

	private static final String CONFIG_YP_JSON_VERSION_CODE = "yp_json_version_code";

	private static final String CONFIG_SMS_UPDATE = "sms_update";

	private static final String CONFIG_SMS_YP = "sms_yp";

    /**
     * Matches actionbar, stored as a Boolean under ENABLE_ACTIONBAR.
     */
    private static final String CONFIG_ACTIONBAR = "actionbar";

    private static final String CONFIG_ACTIONMENU = "actionmenu";

    /**
     * Matches dualsim, which saveConfig stores under ENABLE_DUALSIM_ADAPTER rather than a name
     * built from this key.
     */
    private static final String CONFIG_DUALSIM = "dualsim";

	private static final String CONFIG_COUNTRY_ISO = "country_iso";

    private static final String CONFIG_ON_RESUME = "on_resume";

    private static final String CONFIG_ON_SELECT_TAB = "on_select_tab";

    private static final String CONFIG_SYSTEM_DIALER_EVENT = "system_dialer_event";

    private static final String CONFIG_SYSTEM_DIALER_OVERLAY = "system_dialer_overlay";

	private static final String CONFIG_AES = "aes";

    private static final String CONFIG_CDN = "cdn";

	private static final String CONFIG_WEBPAGE_ANIMATION = "webpage_animation";

	private static final String CONFIG_WEBPAGE_PROGRESS = "webpage_progress";

	private static final String CONFIG_WEBPAGE_BRAND = "webpage_brand";

	private static final String CONFIG_WEBPAGE_TIMER = "webpage_timer";

	private static final String CONFIG_WEBPAGE_LOCATION_CALLBACK = "webpage_location_callback";

	private static final String CONFIG_WEBPAGE_LOCATION_CALLBACK_RELOAD = "webpage_location_callback_reload";

	private static final String CONFIG_WEBPAGE_LISTSTYLE = "webpage_liststyle";

	private static final String CONFIG_NEED_MODIFY_WEBPAGE = "need_modify_webpage";

	private static final String CONFIG_NEED_COPY_WEBPAGE = "need_copy_webpage";

	private static final String CONFIG_PLATFORM = "platform";

	private static final String CONFIG_HARDWARE_ACCELERATE = "hardware_accelerate";

	private static final String CONFIG_BAIDU_LOC = "baidu_loc";

	private static final String CONFIG_MULTIPROCESS = "multiprocess";

	private static final String CONFIG_SHARESDK = "sharesdk";

	private static final String CONFIG_PROXY_UPDATE = "proxy_update";

	private static final String CONFIG_FIRSTPAGE_HOMEUP = "firstpage_homeup";

	private static final String CONFIG_UMENG = "umeng";

	private static final String CONFIG_UDP = "udp";

	//debug switch
	private static final String CONFIG_DEBUG_MEMORY_CHECK = "debug_memory_check";

	private static final String CONFIG_DEBUG_STACKTRACE_CHECK = "debug_stacktrace_check";

	private static final String CONFIG_DEBUG_FUNCTION_CHECK = "debug_function_check";

	private static final String CONFIG_DEBUG_INTEGRATION_CHECK = "debug_integration_check";

	private static final String CONFIG_DEBUG_LOG = "debug_log";

	private static final String CONFIG_DEBUG_LOG_ALL = "debug_log_all";

	private static final String CONFIG_DEBUG_SERVER = "debug_server";

	private static final String CONFIG_DEBUG_WEBPAGE_SERVER = "debug_webpage_server";

	private static final String CONFIG_ONLINE_SERVER = "online_server";

	private static final String CONFIG_TEST_SERVER = "test_server";

	private static final String CONFIG_TEST_SERVER_PORT = "test_server_port";

	private static final String CONFIG_TEST_SERVER_PORT_HTTPS = "test_server_port_https";

	private static final String CONFIG_TEST_TL_SERVER = "test_tl_server";

	private static final String CONFIG_TEST_TL_SERVER_PORT = "test_tl_server_port";

	private static final String CONFIG_DEBUG_QUIETDAYS = "debug_quietdays";

	private static final String CONFIG_DEBUG_STRICT_MODE = "debug_strict_mode";

	private static final String CONFIG_QUERY_YP = "query_yp";

	private static final String CONFIG_DEBUG_PROXY = "debug_proxy";

    private static final String CONFIG_CRASH_SDCARD = "crash_sdcard";

    private static final String CONFIG_CRASH_MAIL = "crash_mail";

	private static final String CONFIG_ALL_INTERNAL_LINK = "all_internal_link";

	private static final String CONFIG_PRESENTATION = "presentation";

	/**
	 * Public key whose JSON entry is stored as a Boolean under ENABLE_PLUGINAPK_CRASH; saveConfig
	 * reads it through a literal string.
	 */
	public static final String CONFIG_PLUGINAPK_CRASH = "pluginapk_crash";

	public static final String CONFIG_PERMISSION_CRASH = "permission_crash";

	private static final String CONFIG_PERMISSION_QUERY = "permission_query";

	//behavior switch
	private static final String CONFIG_DATA_SEND_INTERVAL = "data_send_interval";

	private static final String CONFIG_INDEX_OPERATION = "index_operation";

	private static final String CONFIG_DATA_SEND = "data_send";

	private static final String CONFIG_COMMAND_SEND = "command_send";

	private static final String CONFIG_CALLLOG_SEND = "calllog_send";

    private static final String CONFIG_CALLERID_LRU = "callerid_lru";

    private static final String CONFIG_CALLERID_DB = "callerid_db";

	private static final String CONFIG_CONTACT_SEND = "contact_send";

	private static final String CONFIG_LOOP = "loop";

	private static final String CONFIG_PHONE_ATTR_VERSION_CODE = "phone_attr_version_code";

	private static final String CONFIG_PHONE_ATTR_UPDATE = "phone_attr_update";

	private static final String CONFIG_PHONE_ATTR_CHECK_STRATEGY = "phone_attr_check_strategy";

	private static final String CONFIG_PHONE_ATTR_CHECK_INTERVAL = "phone_attr_check_interval";

	private static final String CONFIG_SMS_MODEL_VERSION_CODE = "sms_model_version_code";

	private static final String CONFIG_SMS_FILTER_VERSION_CODE = "sms_filter_version_code";

	private static final String CONFIG_SMS_MODEL_CHECK_INTERVAL = "sms_model_check_interval";

	private static final String CONFIG_SMS_MODEL_CHECK_STRATEGY = "sms_model_check_strategy";

	private static final String CONFIG_SDK_VERSION_CODE = "sdk_version_code";

	private static final String CONFIG_DEX_VERSION_CODE = "dex_version_code";

	private static final String CONFIG_DEX_UPDATE = "dex_update";

	private static final String CONFIG_DEX_CHECK_INTERVAL = "dex_check_interval";

	private static final String CONFIG_DEX_CHECK_STRATEGY = "dex_check_strategy";

	private static final String CONFIG_CATEGORY_TITLES = "category_titles";

	/**
	 * Read with getBoolean, so a JSON value other than a boolean or the text true or false raises
	 * JSONException in saveConfig.
	 */
	public static final String CONFIG_SERVICE_MAP = "service_map";

	// is xinge push open, support: true/false
	public static final String CONFIG_XINGE_OPEN = "xinge_can_open";

	/**
	 * Stored as a Boolean under ENABLE_VOIP_CALLBACK_NO_PERCEPTION.
	 */
	public static final String CONFIG_VOIP_CALLBACK_NO_PERCEPTION = "voip_callback_no_perception";

	/**
	 * Used as both the JSON key and the map key, so readers look up commecial_pull_again itself.
	 */
	public static final String CONFIG_COMMECIAL_PULL_AGAIN = "commecial_pull_again";

	/**
	 * Stored as a Boolean under VOIP_TIMECHARGE_ENABLE.
	 */
	public static final String CONFIG_VOIP_TIMECHARGE = "voip_timecharge";

	/**
	 * Shared store for every parsed value; values are Boolean, Integer, Long or String depending
	 * on the key, so readers must cast to the type saveConfig used for that key. It is null until
	 * initialize runs and again after deinitialize.
	 */
	private static HashMap<String, Object> sCustomValueMap;

	/**
	 * Optional override for the system configuration file name; it has to be set before
	 * parseSystemConfigFile(Context, String) runs to take effect, and null selects
	 * SYSTEM_CONFIG_FILENAME.
	 */
	public static String system_config_name = null;

	/**
	 * Replaces any existing map with a new empty one, so calling it again discards every value
	 * parsed or added before. It has to run before any parse method, because saveConfig writes
	 * into this map.
	 */
	public static void initialize()
	{
		sCustomValueMap = new HashMap<String, Object>();
	}

	/**
	 * Clears the map and then drops the reference, so any caller still holding the Map from
	 * getCustomPrefMap sees it empty, and later addCustomPref calls are ignored until initialize
	 * runs again.
	 */
	public static void deinitialize()
	{
		if (sCustomValueMap != null)
		{
			sCustomValueMap.clear();
		}

		sCustomValueMap = null;
	}

	/**
	 * Loads the main configuration from the first source that exists: a file named config in a
	 * fixed folder at the external storage root, then a file of the same name in dataPath, then
	 * the config asset. It returns true when the JSON was parsed and saved, and also when a
	 * FileNotFoundException was raised. It returns false on malformed JSON or another I/O error.
	 * Because saveConfig may throw partway through, values stored before the bad entry stay in the
	 * map even when the result is false.
	 */
	public static boolean parseConfigFile(Context context, String dataPath)
	{
		boolean success = false;

		InputStream inStream = null;
		// Flag handed to FileUtil.readFromStream; it is set only when the external-storage copy is
		// used, so the data-directory and asset copies are read with false.
		boolean encode = false;
		try {
			//parse json file from sd card first
			File sdCard = Environment.getExternalStorageDirectory();
			// The folder is only checked for existence; if it or the file inside is missing,
			// inStream stays null and the next source is tried.
			File coototDir = new File(sdCard, "DalteDex");
			if (coototDir.exists()) {
				File file = new File(coototDir, CONFIG_FILENAME);
				if (file.exists()) {
					inStream = new FileInputStream(file);
					encode = true;
					//encode data
				}
			}

			//if unsuccessfully openning configuration file on sd cards,let's try loading it in data directory
			if(inStream==null){
				// Reached only when no external file was opened, so a copy in dataPath is used
				// only when the external one is missing.
				File configFile = new File(dataPath,CONFIG_FILENAME);
				if(configFile.exists()){
					inStream = new FileInputStream(configFile);
				}
			}

			//otherwise,fall back to default:loading it from assets directory
			if(inStream==null){
				// Last fallback, tried only when neither file was opened. An error while opening
				// the asset is an IOException handled by the catch clauses below.
				inStream = context.getAssets().open(CONFIG_FILENAME);
			}

			//convert json string to json object and save config
			String json = FileUtil.readFromStream(inStream,encode);
			// Throws JSONException on malformed text, which skips saveConfig and leaves success
			// false.
			JSONObject yp = new JSONObject(json);
			// Merges into the existing map, so keys absent from this file keep the values set by
			// earlier sources or addCustomPref.
			PrefConfiguration.saveConfig(yp);
			if(TLog.DBG){
				TLog.d("dev","parseConfigFile success");
			}
			// Only reached when saveConfig finished without throwing for any key.
			success = true;
		} catch (FileNotFoundException e) {
			// A FileNotFoundException still reports success, leaving the map as it was before this
			// call.
			success = true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return success;
	}

	/**
	 * Reads the system configuration from dataPath, using system_config_name when set and
	 * SYSTEM_CONFIG_FILENAME otherwise, and merges it into the map through saveConfig. It returns
	 * false when the read gives null or empty text or the JSON cannot be parsed or applied, and
	 * true only after every key was saved.
	 */
	public static boolean parseSystemConfigFile(Context context, String dataPath)
	{
		boolean success = false;

		String filename;
		// The override is read on every call, so changing system_config_name between calls
		// switches the file that is read.
		if (PrefConfiguration.system_config_name == null){
			filename = SYSTEM_CONFIG_FILENAME;
		} else {
			filename = PrefConfiguration.system_config_name;
		}

		// The third argument true is passed through to FileUtil.readFromFile.
		String json = FileUtil.readFromFile(dataPath, filename, true);
		// TextUtils.isEmpty treats both null and a zero-length string as empty, so a missing or
		// empty file gives false without attempting to parse.
		if (TextUtils.isEmpty(json)) {
            success = false;
		} else {
			try {
				JSONObject yp = new JSONObject(json);
				// Because saveConfig overwrites existing keys, calling this after parseConfigFile
				// lets the system file override values from the main config file.
				PrefConfiguration.saveConfig(yp);
				// These debug lines are written with android.util.Log and not TLog, so they appear
				// whether or not TLog.DBG is set.
				Log.d("dev", "parseSystemConfigFile success");
				Log.d("dev", "build number: 20161212200218");
				Log.d("dev", "build version: 54030");
				success = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	/**
	 * Applies configuration text that the caller already holds, for example JSON received from
	 * elsewhere, through the same saveConfig path. It returns true only when parsing and saving
	 * both succeed, and logs the outcome at error level in both cases.
	 */
	public static boolean parseSystemConfigFile(String json)
	{
		boolean result = false;
		try {
			JSONObject yp = new JSONObject(json);
			PrefConfiguration.saveConfig(yp);
			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Logged unconditionally, so a successful parse also produces an error-level entry under
		// TAG.
		Log.e(TAG, "parse extra sysconfig: " + result);
		return result;
	}

	/**
	 * Copies each recognised JSON key that is present into sCustomValueMap. Absent keys are
	 * skipped and leave any earlier value untouched. Map keys are mostly upper case with an
	 * ENABLE_ prefix for switches, but several keep lower case or differ from the JSON key, so
	 * readers must use the exact map key written here. Lookups use getBoolean, getInt and
	 * getString, which raise JSONException on values of the wrong type; that stops the method at
	 * that key, keeping entries already written.
	 */
	private static void saveConfig(JSONObject yp) throws JSONException {

		// Only logs; the method continues, so initialize must have been called before any parse
		// method.
		if (sCustomValueMap == null) {
			Log.e(TAG, "sCustomValueMap null");
		}

		if (yp.has("channel_code")) {
			// Read with getString, so a number in the JSON is stored as its text form, for example
			// 12 becomes "12".
			String isChannelCodeValid = yp.getString("channel_code");
			sCustomValueMap.put("CHANNEL_CODE", isChannelCodeValid);
		}

		if (yp.has("new_task")) {
			boolean isEnableNewTask = yp.getBoolean("new_task");
			sCustomValueMap.put("ENABLE_NEW_TASK", isEnableNewTask);
		}

		if (yp.has("init_native")) {
			boolean isInitNative = yp.getBoolean("init_native");
			sCustomValueMap.put("INIT_NATIVE", isInitNative);
		}

		if (yp.has("init_yellowpage")) {
			boolean isInitYellowpage = yp.getBoolean("init_yellowpage");
			sCustomValueMap.put("INIT_YELLOWPAGE", isInitYellowpage);
		}

		if (yp.has("init_sms")) {
			boolean isInitSMS = yp.getBoolean("init_sms");
			sCustomValueMap.put("INIT_SMS", isInitSMS);
		}

		if (yp.has("init_touchlife")) {
			boolean isInitTouchLife = yp.getBoolean("init_touchlife");
			sCustomValueMap.put("INIT_TOUCHLIFE", isInitTouchLife);
		}

		if (yp.has("attr_enable")) {
			boolean isEnableAttr = yp.getBoolean("attr_enable");
			sCustomValueMap.put("ATTR_ENABLE", isEnableAttr);
		}

		if (yp.has("google_attr")) {
			boolean isUseGoogleAttr = yp.getBoolean("google_attr");
			sCustomValueMap.put("GET_ATTR_BY_GOOGLE", isUseGoogleAttr);
		}

		if (yp.has("google_attr_english")) {
			boolean isEnglishGoogle = yp.getBoolean("google_attr_english");
			sCustomValueMap.put("ATTR_USE_ENGLISH", isEnglishGoogle);
		}

		if (yp.has("init_visual_keyboard")) {
			boolean isInitVisualKeyboard = yp.getBoolean("init_visual_keyboard");
			sCustomValueMap.put("INIT_VISUAL_KEYBOARD", isInitVisualKeyboard);
		}

		if (yp.has("init_voip")) {
			boolean isInitVOIP = yp.getBoolean("init_voip");
			sCustomValueMap.put("INIT_VOIP", isInitVOIP);
		}

		if (yp.has("enable_eguan")) {
			boolean isEnableEGuan = yp.getBoolean("enable_eguan");
			sCustomValueMap.put("ENABLE_EGUAN", isEnableEGuan);
		}

		if (yp.has("enable_hmt")) {
			boolean isEnableHMT = yp.getBoolean("enable_hmt");
			sCustomValueMap.put("ENABLE_HMT", isEnableHMT);
		}

		if (yp.has("enable_qt")) {
			boolean isEnableQT = yp.getBoolean("enable_qt");
			sCustomValueMap.put("ENABLE_QT", isEnableQT);
		}

        // Setting debug_log also switches TLog.DBG, the flag that parseConfigFile checks before
        // its success log, and it affects callers that read TLog.DBG after this point.
        if (yp.has("debug_log")) {
            boolean isEnableDebugLog = yp.getBoolean("debug_log");
            sCustomValueMap.put("ENABLE_DEBUG_LOG", isEnableDebugLog);
			TLog.DBG = isEnableDebugLog;
        }

        // Runs after debug_log, so when both keys are present TLog.DBG ends with the debug_log_all
        // value; for example debug_log true with debug_log_all false leaves logging off.
        if (yp.has("debug_log_all")) {
            boolean isEnableDebugLogAll = yp.getBoolean("debug_log_all");
            sCustomValueMap.put("ENABLE_DEBUG_LOG_ALL", isEnableDebugLogAll);
			TLog.DBG = isEnableDebugLogAll;
        }

        if (yp.has("debug_server")) {
            boolean isEnableDebugServer = yp.getBoolean("debug_server");
            sCustomValueMap.put("ENABLE_DEBUG_SERVER", isEnableDebugServer);
        }

        if (yp.has("debug_webpage_server")) {
            boolean isEnableDebugWebPageServer = yp.getBoolean("debug_webpage_server");
            sCustomValueMap.put("ENABLE_DEBUG_WEBPAGE_SERVER", isEnableDebugWebPageServer);
        }

        if (yp.has("debug_proxy")) {
            boolean isEnableDebugProxy = yp.getBoolean("debug_proxy");
            sCustomValueMap.put("ENABLE_DEBUG_PROXY", isEnableDebugProxy);
        }

        if (yp.has("online_server")) {
            boolean isEnableOnlineServer = yp.getBoolean("online_server");
            sCustomValueMap.put("ENABLE_ONLINE_SERVER", isEnableOnlineServer);
        }

        if(yp.has("debug_location")){
            boolean isEnableDebugLocation = yp.getBoolean("debug_location");
            sCustomValueMap.put("ENABLE_DEBUG_LOCATION", isEnableDebugLocation);
        }

        if(yp.has("debug_quietdays")){
            boolean isEnableDebugQuietdays = yp.getBoolean("debug_quietdays");
            sCustomValueMap.put("ENABLE_DEBUG_QUIETDAYS", isEnableDebugQuietdays);
        }

        if(yp.has("debug_strict_mode")){
            boolean isEnableDebugStrictMode = yp.getBoolean("debug_strict_mode");
            sCustomValueMap.put("ENABLE_DEBUG_STRICT_MODE", isEnableDebugStrictMode);
        }

        if(yp.has("query_yp")){
            boolean isEnableQueryYP = yp.getBoolean("query_yp");
            sCustomValueMap.put("ENABLE_QUERY_YP", isEnableQueryYP);
        }

		if(yp.has("pluginapk_crash")){
			boolean isEnablePluginApkCrash = yp.getBoolean("pluginapk_crash");
			sCustomValueMap.put("ENABLE_PLUGINAPK_CRASH", isEnablePluginApkCrash);
		}

		if(yp.has("permission_crash")){
			boolean isEnablePermissionCrash = yp.getBoolean("permission_crash");
			sCustomValueMap.put("ENABLE_PERMISSION_CRASH", isEnablePermissionCrash);
		}

        if (yp.has("pkglist_update")) {
            boolean isEnablePkglistUpdate = yp.getBoolean("pkglist_update");
            sCustomValueMap.put("ENABLE_PKGLIST_UPDATE", isEnablePkglistUpdate);
        }

        if (yp.has("udplist_update")) {
            boolean isEnableUdplistUpdate = yp.getBoolean("udplist_update");
            // Stored under the lower-case key enable_udplist_update, unlike the upper-case
            // ENABLE_PKGLIST_UPDATE just above.
            sCustomValueMap.put("enable_udplist_update", isEnableUdplistUpdate);
        }

        if (yp.has("citydata_update")) {
            boolean isEnableCityDataUpdate = yp.getBoolean("citydata_update");
            sCustomValueMap.put("ENABLE_CITYDATA_UPDATE", isEnableCityDataUpdate);
        }

        if (yp.has("sms_update")) {
            boolean isEnableSmsUpdate = yp.getBoolean("sms_update");
            sCustomValueMap.put("ENABLE_SMS_UPDATE", isEnableSmsUpdate);
        }

		if(yp.has("proxy_update")){
			boolean isEnableProxyUpdate = yp.getBoolean("proxy_update");
			sCustomValueMap.put("ENABLE_PROXY_UPDATE", isEnableProxyUpdate);
		}

		if (yp.has("phone_attr_update")) {
			boolean isEnablePhoneAttrUpdate = yp.getBoolean("phone_attr_update");
			sCustomValueMap.put("ENABLE_PHONE_ATTR_UPDATE", isEnablePhoneAttrUpdate);
		}

        if (yp.has("webpage_update")) {
            boolean isEnableWebpageUpdate = yp.getBoolean("webpage_update");
            sCustomValueMap.put("ENABLE_WEBPAGE_UPDATE", isEnableWebpageUpdate);
        }

        if (yp.has("umeng")) {
            boolean isEnableUMeng = yp.getBoolean("umeng");
            sCustomValueMap.put("ENABLE_UMENG", isEnableUMeng);
        }

		if(yp.has("udp")){
			boolean isEnableUDP = yp.getBoolean("udp");
			sCustomValueMap.put("ENABLE_UDP",isEnableUDP);
		}

        if (yp.has("sharesdk")) {
            boolean isEnableShareSDK = yp.getBoolean("sharesdk");
            sCustomValueMap.put("ENABLE_SHARESDK", isEnableShareSDK);
        }

        if (yp.has("assets")) {
            boolean isEnableAssets = yp.getBoolean("assets");
            sCustomValueMap.put("ENABLE_ASSETS", isEnableAssets);
        }

        if (yp.has("location")) {
            boolean isEnableLocation = yp.getBoolean("location");
            sCustomValueMap.put("ENABLE_LOCATION", isEnableLocation);
        }

        if (yp.has("visual_keyboard")) {
            boolean isEnableVisualKeyboard = yp.getBoolean("visual_keyboard");
            sCustomValueMap.put("ENABLE_VISUAL_KEYBOARD", isEnableVisualKeyboard);
        }

		// Stored under ENABLE_DUALSIM_ADAPTER, a map key that differs from the JSON key dualsim.
		if(yp.has("dualsim")){
			boolean isEnableDualsim = yp.getBoolean("dualsim");
			sCustomValueMap.put("ENABLE_DUALSIM_ADAPTER", isEnableDualsim);
		}

        if (yp.has("on_resume")){
            boolean isEnableOnResume = yp.getBoolean("on_resume");
            sCustomValueMap.put("ENABLE_ON_RESUME", isEnableOnResume);
        }

        if (yp.has("on_select_tab")){
            boolean isEnableOnSelectTab = yp.getBoolean("on_select_tab");
            sCustomValueMap.put("ENABLE_ON_SELECT_TAB", isEnableOnSelectTab);
        }

		if (yp.has("system_dialer_event")){
			boolean isEnableSystemDialer = yp.getBoolean("system_dialer_event");
			sCustomValueMap.put("ENABLE_SYSTEM_DIALER_EVENT", isEnableSystemDialer);
		}

		if (yp.has("system_dialer_overlay")){
			boolean isEnableSystemDialerOverlay = yp.getBoolean("system_dialer_overlay");
			sCustomValueMap.put("ENABLE_SYSTEM_DIALER_OVERLAY", isEnableSystemDialerOverlay);
		}

        if (yp.has("logo_download")){
            boolean isEnableLogoDownload = yp.getBoolean("logo_download");
            sCustomValueMap.put("ENABLE_LOGO_DOWNLOAD", isEnableLogoDownload);
        }

        if (yp.has("actionbar")){
            boolean isEnableActionbar = yp.getBoolean("actionbar");
            sCustomValueMap.put("ENABLE_ACTIONBAR", isEnableActionbar);
        }

        if (yp.has("actionmenu")){
            boolean isEnableActionmenu = yp.getBoolean("actionmenu");
            sCustomValueMap.put("ENABLE_ACTIONMENU", isEnableActionmenu);
        }

		if (yp.has("multiprocess")){
			boolean isEnableMultiProcess = yp.getBoolean("multiprocess");
			sCustomValueMap.put("ENABLE_MULTIPROCESS", isEnableMultiProcess);
		}

        if (yp.has("presentation")){
            boolean isEnablePresentation = yp.getBoolean("presentation");
            sCustomValueMap.put("ENABLE_PRESENTATION", isEnablePresentation);
        }

		if (yp.has("aes")){
			boolean isEnableAes = yp.getBoolean("aes");
			sCustomValueMap.put("ENABLE_AES", isEnableAes);
		}

        if (yp.has("cdn")){
            boolean isEnableCdn = yp.getBoolean("cdn");
            sCustomValueMap.put("ENABLE_CDN", isEnableCdn);
        }

		if (yp.has("hardware_accelerate")){
			boolean isEnableHa = yp.getBoolean("hardware_accelerate");
			sCustomValueMap.put("ENABLE_HARDWARE_ACCELERATE", isEnableHa);
		}

		if (yp.has("baidu_loc")){
			boolean isEnableBaidu = yp.getBoolean("baidu_loc");
			sCustomValueMap.put("ENABLE_BAIDU_LOC", isEnableBaidu);
		}

		if (yp.has("google_loc")){
			boolean isEnableGoogle = yp.getBoolean("google_loc");
			sCustomValueMap.put("ENABLE_GOOGLE_LOC", isEnableGoogle);
		}

        if (yp.has("loop")) {
            boolean isenableLoop = yp.getBoolean("loop");
            sCustomValueMap.put("ENABLE_LOOP", isenableLoop);
        }

        //save crash sdcard state
        if (yp.has("crash_sdcard")) {
            boolean isEnableSDCard = yp.getBoolean("crash_sdcard");
            sCustomValueMap.put("ENABLE_CRASH_SDCARD", isEnableSDCard);
        }

        if (yp.has("crash_mail")) {
            boolean isEnableMail = yp.getBoolean("crash_mail");
            sCustomValueMap.put("ENABLE_CRASH_MAIL", isEnableMail);
        }

		if (yp.has("all_internal_link")) {
			boolean isAllInternalLink = yp.getBoolean("all_internal_link");
			sCustomValueMap.put("ENABLE_ALL_INTERNAL_LINK", isAllInternalLink);
		}

        if (yp.has("index_operation")) {
            boolean isEnableIndexOperation = yp.getBoolean("index_operation");
            sCustomValueMap.put("ENABLE_INDEX_OPERATION", isEnableIndexOperation);
        }

        //save data send state
        if (yp.has("data_send")) {
            boolean isEnableDataSend = yp.getBoolean("data_send");
            sCustomValueMap.put("ENABLE_DATA_SEND", isEnableDataSend);
        }

        //save command send state
        if (yp.has("command_send")) {
            boolean isEnableCommandSend = yp.getBoolean("command_send");
            sCustomValueMap.put("ENABLE_COMMAND_SEND", isEnableCommandSend);
        }

        //save calllog send state
        if (yp.has("calllog_send")) {
            boolean isEnableCalllogSend = yp.getBoolean("calllog_send");
            sCustomValueMap.put("ENABLE_CALLLOG_SEND", isEnableCalllogSend);
        }

        //save contact send state
        if (yp.has("contact_send")) {
            boolean isEnableContactSend = yp.getBoolean("contact_send");
            sCustomValueMap.put("ENABLE_CONTACT_SEND", isEnableContactSend);
        }

        if(yp.has("callerid_lru")){
            boolean isEnableCalleridLru = yp.getBoolean("callerid_lru");
            sCustomValueMap.put("ENABLE_CALLERID_LRU", isEnableCalleridLru);
        }

		if(yp.has("callerid_db")){
			boolean isEnableCalleridDb = yp.getBoolean("callerid_db");
			sCustomValueMap.put("ENABLE_CALLERID_DB", isEnableCalleridDb);
		}

        if (yp.has("network_access")) {
            boolean isEnableNetworkAccess = yp.getBoolean("network_access");
            sCustomValueMap.put("ENABLE_NETWORK_ACCESS", isEnableNetworkAccess);
        }

        // intervals are given in seconds and stored in milliseconds
        if (yp.has("check_interval")) {
            // Multiplying by the long literal 1000L makes the product a long, so large values do
            // not wrap; for example 3,000,000 seconds becomes 3,000,000,000 ms, which exceeds
            // Integer.MAX_VALUE. A value of 3600 is stored as the Long 3,600,000.
            long interval = yp.getInt("check_interval") * 1000L;
            sCustomValueMap.put("CHECK_INTERVAL", interval);
        }

        if (yp.has("pkglist_check_interval")) {
            long interval = yp.getInt("pkglist_check_interval") * 1000L;
            sCustomValueMap.put("PKGLIST_CHECK_INTERVAL", interval);
        }

        if (yp.has("udplist_check_interval")) {
            long interval = yp.getInt("udplist_check_interval") * 1000L;
            sCustomValueMap.put("UDPLIST_CHECK_INTERVAL", interval);
        }

        if (yp.has("citydata_check_interval")) {
            long interval = yp.getInt("citydata_check_interval") * 1000L;
            sCustomValueMap.put("CITYDATA_CHECK_INTERVAL", interval);
        }

        if (yp.has("sms_model_check_interval")) {
            long interval = yp.getInt("sms_model_check_interval") * 1000L;
            sCustomValueMap.put("SMS_MODEL_CHECK_INTERVAL", interval);
        }

		if (yp.has("phone_attr_check_interval")) {
			long interval = yp.getInt("phone_attr_check_interval") * 1000L;
			sCustomValueMap.put("PHONE_ATTR_CHECK_INTERVAL", interval);
		}

		if (yp.has("hmt_onaction_check_interval")) {
			long interval = yp.getInt("hmt_onaction_check_interval") * 1000L;
			sCustomValueMap.put("HMT_ONACTION_CHECK_INTERVAL", interval);
		}

        // Strategies, version codes and ports are stored as Integer, while the intervals above are
        // Long, so readers must cast each key to the type written here.
        if (yp.has("pkglist_check_strategy")) {
            int strategy = yp.getInt("pkglist_check_strategy");
            sCustomValueMap.put("PKGLIST_CHECK_STRATEGY", strategy);
        }

        if (yp.has("udplist_check_strategy")) {
            int strategy = yp.getInt("udplist_check_strategy");
            sCustomValueMap.put("UDPLIST_CHECK_STRATEGY", strategy);
        }

        if (yp.has("citydata_check_strategy")) {
            int strategy = yp.getInt("citydata_check_strategy");
            sCustomValueMap.put("CITYDATA_CHECK_STRATEGY", strategy);
        }

        if (yp.has("sms_model_check_strategy")) {
            int strategy = yp.getInt("sms_model_check_strategy");
            sCustomValueMap.put("SMS_MODEL_CHECK_STRATEGY", strategy);
        }

		if (yp.has("phone_attr_check_strategy")) {
			int strategy = yp.getInt("phone_attr_check_strategy");
			sCustomValueMap.put("PHONE_ATTR_CHECK_STRATEGY", strategy);
		}

        if (yp.has("data_send_strategy")) {
            int strategy = yp.getInt("data_send_strategy");
            sCustomValueMap.put("DATA_SEND_STRATEGY", strategy);
        }

        if (yp.has("command_send_strategy")) {
            int strategy = yp.getInt("command_send_strategy");
            sCustomValueMap.put("COMMAND_SEND_STRATEGY", strategy);
        }

        // Version codes keep their lower-case JSON names as map keys, unlike the strategy keys
        // above.
        if (yp.has("webpage_version_code")) {
            int versioncode = yp.getInt("webpage_version_code");
            sCustomValueMap.put("webpage_version_code", versioncode);
        }

        if (yp.has("sms_model_version_code")) {
            int versioncode = yp.getInt("sms_model_version_code");
            sCustomValueMap.put("sms_model_version_code", versioncode);
        }

		if (yp.has("phone_attr_version_code")) {
			int versioncode = yp.getInt("phone_attr_version_code");
			sCustomValueMap.put("phone_attr_version_code", versioncode);
		}

        if (yp.has("yp_json_version_code")) {
            int versioncode = yp.getInt("yp_json_version_code");
            sCustomValueMap.put("yp_json_version_code", versioncode);
        }

        // Stored as an Integer under the upper-case key BAIDU_LOC_VERSION.
        if(yp.has("baidu_loc_version")) {
            int baidu_loc_version = yp.getInt("baidu_loc_version");
            sCustomValueMap.put("BAIDU_LOC_VERSION",baidu_loc_version);
        }

        // Test server hosts are kept as Strings and their ports as Integers under separate keys.
        if (yp.has("test_server")) {
            String string = yp.getString("test_server");
            sCustomValueMap.put("TEST_SERVER", string);
        }

        if (yp.has("test_server_port")) {
            int port = yp.getInt("test_server_port");
            sCustomValueMap.put("TEST_SERVER_PORT", port);
        }

        if (yp.has("test_server_port_https")) {
            int port = yp.getInt("test_server_port_https");
            sCustomValueMap.put("TEST_SERVER_PORT_HTTPS", port);
        }

        if (yp.has("test_tl_server")) {
            String string = yp.getString("test_tl_server");
            sCustomValueMap.put("TEST_TL_SERVER", string);
        }

        if (yp.has("test_tl_server_port")) {
            int port = yp.getInt("test_tl_server_port");
            sCustomValueMap.put("TEST_TL_SERVER_PORT", port);
        }

        // Stored under WEBPAGES_NAME, with a plural that the JSON key webpage_name does not have.
        if (yp.has("webpage_name")) {
            String name = yp.getString("webpage_name");
            sCustomValueMap.put("WEBPAGES_NAME", name);
        }

        if (yp.has("country_iso")) {
            String iso = yp.getString("country_iso");
            sCustomValueMap.put("COUNTRY_ISO",iso);
        }

        if (yp.has("oem_name")) {
            String name = yp.getString("oem_name");
            sCustomValueMap.put("OEM_NAME",name);
        }

        if (yp.has("platform")) {
            String platform = yp.getString("platform");
            sCustomValueMap.put("PLATFORM",platform);
        }

        // Both app_key and app_secret are stored as plain Strings, readable by any caller of
        // getCustomPrefMap.
        if (yp.has("app_key")) {
            String app_key = yp.getString("app_key");
            sCustomValueMap.put("APP_KEY",app_key);
        }

        if (yp.has("app_secret")) {
            String app_secret = yp.getString("app_secret");
            sCustomValueMap.put("APP_SECRET",app_secret);
        }

		if (yp.has("firstpage_homeup")){
			boolean islistenFirstPageHome = yp.getBoolean("firstpage_homeup");
			sCustomValueMap.put("ENABLE_FIRSTPAGE_HOMEUP", islistenFirstPageHome);
		}

		if (yp.has("permission_query")){
			boolean islistenPermissionQuery= yp.getBoolean("permission_query");
			sCustomValueMap.put("ENABLE_PERMISSION_QUERY", islistenPermissionQuery);
		}

		if(yp.has("networkaccess_check")){
			boolean isEnableNetworkAccessCheck = yp.getBoolean("networkaccess_check");
			sCustomValueMap.put("ENABLE_NETWORKACCESS_CHECK", isEnableNetworkAccessCheck);
		}

		if (yp.has("webpage_animation")){
			boolean isEnableWebpageAnimation = yp.getBoolean("webpage_animation");
			sCustomValueMap.put("ENABLE_WEBPAGE_ANIMATION", isEnableWebpageAnimation);
		}

		if (yp.has("webpage_progress")){
			boolean isEnableWebpageProgress = yp.getBoolean("webpage_progress");
			sCustomValueMap.put("ENABLE_WEBPAGE_PROGRESS", isEnableWebpageProgress);
		}

		if (yp.has("webpage_brand")){
			boolean isEnableWebpageBrand = yp.getBoolean("webpage_brand");
			sCustomValueMap.put("ENABLE_WEBPAGE_BRAND", isEnableWebpageBrand);
		}

		if (yp.has("webpage_timer")){
			boolean isEnableWebpageTimer = yp.getBoolean("webpage_timer");
			sCustomValueMap.put("ENABLE_WEBPAGE_TIMER", isEnableWebpageTimer);
		}

		if (yp.has("webpage_location_callback")){
			boolean webpage_location_callback = yp.getBoolean("webpage_location_callback");
			sCustomValueMap.put("ENABLE_WEBPAGE_LOCATION_CALLBACK", webpage_location_callback);
		}

	    if (yp.has("webpage_location_callback_reload")){
		    boolean webpage_location_callback_reload = yp.getBoolean("webpage_location_callback_reload");
		    sCustomValueMap.put("ENABLE_WEBPAGE_LOCATION_CALLBACK_RELOAD", webpage_location_callback_reload);
		}

		if (yp.has("sms_yp")){
			boolean isEnableSmsYP = yp.getBoolean("sms_yp");
			sCustomValueMap.put("ENABLE_SMS_YP", isEnableSmsYP);
		}

        // Stored as a String under the lower-case key webpage_liststyle.
        if(yp.has("webpage_liststyle")){
            String list_style = yp.getString("webpage_liststyle");
            sCustomValueMap.put("webpage_liststyle", list_style);
        }

        // From here on the lookups use the public constants rather than literals, so the JSON key
        // follows the constant's value.
        if (yp.has(CONFIG_CREATE_SHORTCUT)){
            boolean isEnableCreateShortcut = yp.getBoolean(CONFIG_CREATE_SHORTCUT);
            sCustomValueMap.put("ENABLE_CREATE_SHORTCUT", isEnableCreateShortcut);
        }

        if (yp.has(CONFIG_XINGE_OPEN)) {
            boolean xinge_open = yp.getBoolean(CONFIG_XINGE_OPEN);
            sCustomValueMap.put("ENABLE_XINGE_PUSH", xinge_open);
        }

		if (yp.has(CONFIG_SERVICE_MAP)) {
			boolean service_map = yp.getBoolean(CONFIG_SERVICE_MAP);
			sCustomValueMap.put("ENABLE_SERVICE_MAP", service_map);
		}

		if (yp.has(CONFIG_PROVIDER_NAME)) {
			String channel_code = yp.getString(CONFIG_PROVIDER_NAME);
			sCustomValueMap.put("PROVIDER_NAME", channel_code);
		}

        if (yp.has(CONFIG_FILEMISS_CHECK)) {
            boolean filemiss_check = yp.getBoolean(CONFIG_FILEMISS_CHECK);
            sCustomValueMap.put("ENABLE_FILEMISS_CHECK", filemiss_check);
        }

        if (yp.has(CONFIG_VOIP_SILENT)) {
            boolean isEnableVOIPSilent = yp.getBoolean(CONFIG_VOIP_SILENT);
            sCustomValueMap.put("ENABLE_VOIP_SILENT", isEnableVOIPSilent);
        }

	if (yp.has(CONFIG_VOIP_SILENT_RECEIVE_VOIP)) {
		boolean isEnableVOIPReceiveSilent= yp.getBoolean(CONFIG_VOIP_SILENT_RECEIVE_VOIP);
		sCustomValueMap.put("ENABLE_VOIP_SILENT_RECEIVE_VOIP", isEnableVOIPReceiveSilent);
	}

	if (yp.has(CONFIG_VOIP)) {
		boolean isEnableVoip = yp.getBoolean(CONFIG_VOIP);
		sCustomValueMap.put("ENABLE_VOIP", isEnableVoip);
	}

	if (yp.has(CONFIG_VOIP_DEBUG)) {
		boolean isEnableVoipDebug = yp.getBoolean(CONFIG_VOIP_DEBUG);
		sCustomValueMap.put("ENABLE_VOIP_DEBUG", isEnableVoipDebug);
	}

	if(yp.has(CONFIG_VOIP_TESTYP)){
		boolean isEnableVoipTestYP = yp.getBoolean(CONFIG_VOIP_TESTYP);
		sCustomValueMap.put("ENABLE_VOIP_TESTYP", isEnableVoipTestYP);
	}

	if(yp.has(CONFIG_VOIP_COEXIST_ONLINE)){
		boolean isEnableCoexistOnline = yp.getBoolean(CONFIG_VOIP_COEXIST_ONLINE);
		sCustomValueMap.put("ENABLE_VOIP_COEXIST_WITH_ONLINE", isEnableCoexistOnline);
	}

	if(yp.has(CONFIG_VOIP_YP_TESTNUM)){
		String testYPNumber = yp.getString(CONFIG_VOIP_YP_TESTNUM);
		sCustomValueMap.put("VOIP_YP_TESTNUMBER", testYPNumber);
	}

	if(yp.has(CONFIG_VOIP_MODEL)){
		String voipModel = yp.getString(CONFIG_VOIP_MODEL);
		sCustomValueMap.put("VOIP_MODEL", voipModel);
		// Runs after channel_code was handled, so for the models c2c, c2p or slt the fixed channel
		// string replaces any channel_code from the same JSON. Any other model leaves CHANNEL_CODE
		// unchanged, and equals is case-sensitive, so C2C does not match.
		if(voipModel.equals("c2c")){
			sCustomValueMap.put("CHANNEL_CODE", "OEM VVV VVV C2C");
		}else if(voipModel.equals("c2p")){
			sCustomValueMap.put("CHANNEL_CODE", "OEM VVV VVV C2P");
		}else if(voipModel.equals("slt")) {
			sCustomValueMap.put("CHANNEL_CODE", "OEM VVV VVV SLT");
		}
	}

	if (yp.has(CONFIG_VOIP_LIBUPDATE_TEST)) {
		boolean libUpdate = yp.getBoolean(CONFIG_VOIP_LIBUPDATE_TEST);
		sCustomValueMap.put("ENABLE_VOIP_LIBUPDATE_TEST", libUpdate);
	}

	if(yp.has(CONFIG_VOIP_IGNORE_SILENT)){
		boolean isIgnoreSilent = yp.getBoolean(CONFIG_VOIP_IGNORE_SILENT);
		sCustomValueMap.put("ENABLE_VOIP_IGNORE_SILENT",isIgnoreSilent);
	}

	if(yp.has(CONFIG_VOIP_COMMERCIAL)){
		boolean isEnableVoipCommercial = yp.getBoolean(CONFIG_VOIP_COMMERCIAL);
		sCustomValueMap.put("ENABLE_VOIP_COMMERCIAL", isEnableVoipCommercial);
	}

	if(yp.has(CONFIG_VOIP_COMMERCIAL_SWITCH)){
		sCustomValueMap.put("ENABLE_VOIP_COMMERCIAL_SWITCH",
			yp.getBoolean(CONFIG_VOIP_COMMERCIAL_SWITCH));
	}

	if(yp.has(CONFIG_VOIP_HANGUP_COMMERCIAL)){
		sCustomValueMap.put("ENABLE_VOIP_HANGUP_COMMERCIAL",
			yp.getBoolean(CONFIG_VOIP_HANGUP_COMMERCIAL));
	}

	// Read with getInt; org.json also accepts a numeric string here and truncates a fractional
	// number, for example 7.9 becomes 7.
	if(yp.has(CONFIG_VOIP_COMMERCIAL_SILENT_DAYS)){
		sCustomValueMap.put("VOIP_COMMERCIAL_SILENT_DAYS",
			yp.getInt(CONFIG_VOIP_COMMERCIAL_SILENT_DAYS));
	}
	if(yp.has(CONFIG_VOIP_C2P)){
		boolean isEnableVoipC2P = yp.getBoolean(CONFIG_VOIP_C2P);
		sCustomValueMap.put("ENABLE_VOIP_C2P",isEnableVoipC2P);
	}

	if(yp.has(CONFIG_VOIP_CONTROL_NETWORK)){
		boolean voip_network_control = yp.getBoolean(CONFIG_VOIP_CONTROL_NETWORK);
		sCustomValueMap.put("ENABLE_VOIP_CONTROL_NETWORK",voip_network_control);
	}

	if(yp.has(CONFIG_VOIP_KEEP_FUNCTION)){
		String function = yp.getString(CONFIG_VOIP_KEEP_FUNCTION);
		sCustomValueMap.put("VOIP_KEEP_FUNCTION",function);
	}

	if(yp.has(CONFIG_VOIP_COMMECIAL_REWARD)){
		String rewardId = yp.getString(CONFIG_VOIP_COMMECIAL_REWARD);
		sCustomValueMap.put("CONFIG_VOIP_COMMECIAL_REWARD",rewardId);
	}

	// This block and the next test the same key and write the same map key, so the String stored
	// here is replaced by the Integer from getInt when that succeeds; a value getInt cannot read
	// throws JSONException and stops saveConfig at the second block.
	if(yp.has(CONFIG_VOIP_COMMECIAL_REMAIN_MINUTES)){
		String remainMunites = yp.getString(CONFIG_VOIP_COMMECIAL_REMAIN_MINUTES);
		sCustomValueMap.put("VOIP_COMMECIAL_REMAIN_MINUTES",remainMunites);
	}

	if(yp.has(CONFIG_VOIP_COMMECIAL_REMAIN_MINUTES)){
		int remainMunites = yp.getInt(CONFIG_VOIP_COMMECIAL_REMAIN_MINUTES);
		sCustomValueMap.put("VOIP_COMMECIAL_REMAIN_MINUTES", remainMunites);
	}

	if(yp.has(CONFIG_VOIP_COMMECIAL_DAILY_TIMES)){
		int dailyTimes = yp.getInt(CONFIG_VOIP_COMMECIAL_DAILY_TIMES);
		sCustomValueMap.put("VOIP_COMMECIAL_DAILY_TIMES", dailyTimes);
	}

	if(yp.has(CONFIG_VOIP_AUTO_CALLBACK)){
		boolean autoCallback = yp.getBoolean(CONFIG_VOIP_AUTO_CALLBACK);
		sCustomValueMap.put("ENABLE_VOIP_AUTO_CALLBACK",autoCallback);
	}

	if(yp.has(CONFIG_VOIP_C2C_CALLBACK)){
		boolean autoCallback = yp.getBoolean(CONFIG_VOIP_C2C_CALLBACK);
		sCustomValueMap.put("ENABLE_VOIP_C2C_CALLBACK",autoCallback);
	}

	if(yp.has(CONFIG_ZIP_UPDATE_MASTER)) {
		boolean zipUpdateMaster = yp.getBoolean(CONFIG_ZIP_UPDATE_MASTER);
		sCustomValueMap.put("ENABLE_ZIP_UPDATE_MASTER", zipUpdateMaster);
	}

	if(yp.has(CONFIG_INDEXJSON_UPDATE_MASTER)) {
		boolean indexJsonUpdateMaster = yp.getBoolean(CONFIG_INDEXJSON_UPDATE_MASTER);
		sCustomValueMap.put("ENABLE_INDEXJSON_UPDATE_MASTER", indexJsonUpdateMaster);
	}

	if(yp.has(CONFIG_AUTHORIZE_OUTGOING) ){
		String activity = yp.getString(CONFIG_AUTHORIZE_OUTGOING);
		sCustomValueMap.put("AUTHORIZE_OUTGOING_ACTIVITY", activity);
	}

	if(yp.has(CONFIG_AUTHORIZE_LOGIN) ){
		String activity = yp.getString(CONFIG_AUTHORIZE_LOGIN);
		sCustomValueMap.put("AUTHORIZE_LOGIN_ACTIVITY", activity);
	}

	if(yp.has(CONFIG_AUTHORIZE_CONFIG) ){
		String activity = yp.getString(CONFIG_AUTHORIZE_CONFIG);
		sCustomValueMap.put("AUTHORIZE_CONFIG_ACTIVITY", activity);
	}

	if(yp.has(CONFIG_NOTIFICATION_BONUS)){
		boolean isNoti = yp.getBoolean(CONFIG_NOTIFICATION_BONUS);
		sCustomValueMap.put("ENABLE_SHOW_BONUS_NOTIFICATION", isNoti);
	}

	if(yp.has(CONFIG_NOTIFICATION_FREETIME)){
		boolean isNoti = yp.getBoolean(CONFIG_NOTIFICATION_FREETIME);
		sCustomValueMap.put("ENABLE_SHOW_FREETIME_NOTIFICATION", isNoti);
	}

	if(yp.has(CONFIG_VOIP_CALLBACK_NO_PERCEPTION)){
		boolean isNoPerception = yp.getBoolean(CONFIG_VOIP_CALLBACK_NO_PERCEPTION);
		sCustomValueMap.put("ENABLE_VOIP_CALLBACK_NO_PERCEPTION", isNoPerception);
	}

	// Uses the constant as the map key too, so this value is stored under commecial_pull_again
	// rather than an upper-case name.
	if(yp.has(CONFIG_COMMECIAL_PULL_AGAIN)){
		boolean isPullAgian = yp.getBoolean(CONFIG_COMMECIAL_PULL_AGAIN);
		sCustomValueMap.put(CONFIG_COMMECIAL_PULL_AGAIN, isPullAgian);
	}

	if (yp.has(CONFIG_VOIP_TIMECHARGE)) {
        boolean showTimecharge = yp.getBoolean(CONFIG_VOIP_TIMECHARGE);
        sCustomValueMap.put("VOIP_TIMECHARGE_ENABLE" , showTimecharge);
    }
    }

	/**
	 * Returns the shared map itself, so changes made through it affect every reader. The result is
	 * null before initialize and after deinitialize.
	 */
	public static Map<String, Object>  getCustomPrefMap() {
		return sCustomValueMap;
	}

	/**
	 * Adds or overwrites a single entry without any JSON; when the map has not been created it
	 * does nothing, so values added before initialize are not kept.
	 */
	public static void addCustomPref(String key, Object value) {
		if (sCustomValueMap != null) {
			sCustomValueMap.put(key, value);
		}
	}
}
