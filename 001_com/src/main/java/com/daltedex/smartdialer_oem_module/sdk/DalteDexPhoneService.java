package com.daltedex.smartdialer_oem_module.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.alarm.TimerUtil;
import com.daltedex.net.android.DownloadNotificationManager;
import com.daltedex.net.android.DownloadReceiver;
import com.daltedex.noah.PhoneassistClient;
import com.daltedex.oauth.asus.AuthLoginUtil;
import com.daltedex.phoneservice.CTUrl;
import com.daltedex.phoneservice.CTWebView;
import com.daltedex.phoneservice.ICTWebViewListener;
import com.daltedex.phoneservice.PhoneService;
import com.daltedex.phoneservice.netservice.cmd.HttpCmdLogout;
import com.daltedex.pref.PrefConfiguration;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.attr.AttrManager;
import com.daltedex.smartdialer.model.PhoneNumber;
import com.daltedex.smartdialer.model.TEngine;
import com.daltedex.smartdialer.model.provider.ISearchResult;
import com.daltedex.smartdialer.model.provider.YellowPageResult;
import com.daltedex.smartdialer.net.ConnectivityChangeReceiver;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.smartdialer.update.CityDataUpdater;
import com.daltedex.smartdialer.update.PackageListUpdater;
import com.daltedex.smartdialer.update.SmsDataUpdater;
import com.daltedex.smartdialer.update.SystemDialerEventUpdater;
import com.daltedex.smartdialer.update.UdpListUpdater;
import com.daltedex.smartdialer.update.WebPageUpdater;
import com.daltedex.smartdialer.utils.CallStateReceiver;
import com.daltedex.smartdialer.utils.CmdSender;
import com.daltedex.smartdialer.utils.ExtractCountryCodeUtil;
import com.daltedex.smartdialer.utils.LogoUtil;
import com.daltedex.smartdialer.utils.NoahAssist;
import com.daltedex.smartdialer.utils.VoipActionReceiver;
import com.daltedex.smartdialer.voip.aidl.VoipAIDL;
import com.daltedex.smartdialer.websearch.WebSearchUrlString;
import com.daltedex.smartdialer.yellowpage.YellowPageManager;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerCacheUtil;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetail;
import com.daltedex.smartdialer_oem_module.sdk.element.CallerIdDetailEx;
import com.daltedex.smartdialer_oem_module.sdk.element.SMSCallerIdDetail;
import com.daltedex.smartdialer_oem_module.sdk.element.SearchResult;
import com.daltedex.smartdialer_oem_module.sdk.element.SmsInfo;
import com.daltedex.systemdialer.SystemDialerEvent;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.touchlife.activity.VoipLoginAIDLActivity;
import com.daltedex.touchlife.activity.YPLoginActivity;
import com.daltedex.touchlife.element.EachHotCategoryItem;
import com.daltedex.touchlife.element.IndexItem;
import com.daltedex.touchlife.net.UpdateIndexV2JSON;
import com.daltedex.touchlife.utils.DataProvider;
import com.daltedex.update.PhoneAttrUpdater;
import com.daltedex.update.ProxyUpdater;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.DualSimUtil;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.LoginUtil;
import com.daltedex.utils.PermissionUtil;
import com.daltedex.utils.ResUtil;
import com.daltedex.utils.ShortcutUtil;
import com.daltedex.utils.UtilsHelper;
import com.daltedex.utils.debug.TLog;
import com.daltedex.webview.BSWebViewProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DalteDexPhoneService {

    /**
     * volatile is required by the double-checked locking in initialize. Without it, another thread
     * could see a non-null reference to a partly constructed instance.
     */
    private static volatile DalteDexPhoneService					sInstance	= null;
    private static final  String								TAG 		= "DalteDexPhoneService";

    private PhoneService										mPhoneService;
    private Context												mContext;
    private SettingsManager										mSettingsManager;
    private CityDataManager										mCityDataManager;
    private SmsDataDownloader									mSmsDataDownloader;
    private CityDataDownloader									mCityDataDownloader;
    private String												mRootPath;
    private String												mBasePath;
    private String												mYPDataPath;
    private String												mSmsDataPath;
    private String												mVoipDataPath;
    private String												mPhoneNumberPath;
    private DownloadReceiver									mDownloadReceiver;
    private ConnectivityChangeReceiver							mConnectivityChangeReceiver;
    private CallStateReceiver									mCallStateReceiver;

    public static final String									COUNTRY_ISO_CN		= "CN";
    public static final String									COUNTRY_ISO_HK		= "HK";
    public static final String									COUNTRY_ISO_TW		= "TW";

    public static final int SCENE_INOUT_CALL 					= 0;
    public static final int SCENE_CALL_LOG 						= 1;

    public static final int CALLERID_QUERY_STRATEGY_DEFAULT 	= 0;
    public static final int CALLERID_QUERY_STRATEGY_ONLINE_ONLY = 1;
    public static final int CALLERID_QUERY_STRATEGY_OFFLINE_ONLY= 2;

    //for touchlife
    private String  			 	localIndexJSONDir;
    /**
     * Read only inside initMainTools, so a value set after initialize has no effect until the next
     * initialization.
     */
    public static String    sRemoteSystemConfig = null;

    /**
     * Throws when ctx is null or dataPath is empty, or when config parsing or the native engine
     * load fails. initialize catches any of these and leaves the service uninitialized.
     */
    private DalteDexPhoneService(Context ctx, String dataPath, String simNum1, String simNum2) throws Exception {
        Log.e(TAG, "creator 20161212200218");
        if (ctx == null || TextUtils.isEmpty(dataPath)) {
            throw new IllegalArgumentException("ctx null or datapath null");
        }
        mContext = ctx;
        mRootPath = dataPath;
        // Every module directory hangs off dataPath. For example, "/x" gives "/x/base",
        // "/x/yellowpage", "/x/sms", "/x/voip" and "/x/phonenumber".
        mBasePath = dataPath + "/base";
        mYPDataPath = dataPath + "/yellowpage";
        mSmsDataPath = dataPath + "/sms";
        mVoipDataPath = dataPath + "/voip";
        mPhoneNumberPath = dataPath + "/phonenumber";
        long st , e;

        // init tool class (config etc.)
        st = System.currentTimeMillis();
        // This must run first. It parses the config files that every later init step reads its
        // INIT_* and ENABLE_* flags from. It also forces INIT_TOUCHLIFE, INIT_SMS and INIT_VOIP
        // off when their data directory is missing.
        initMainTools(simNum1, simNum2);
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "main tool time: " + (e - st));

        // init mPhoneService class
        st = System.currentTimeMillis();
        // mPhoneService must exist before initTools and SettingsManager, because both are handed
        // this reference during construction.
        initCmd();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "cmd time: " + (e - st));

        // init native engine
        st = System.currentTimeMillis();
        initNative();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "native time: " + (e - st));

        // init tool class (caller cache)
        st = System.currentTimeMillis();
        initTools();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "tool time: " + (e - st));

        // init extract country code
        st = System.currentTimeMillis();
        initExtraCountryCode();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "attr time: " + (e - st));

        // init yellow page class
        st = System.currentTimeMillis();
        initYellowPage();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "yellowpage time: " + (e - st));

        //init noah
        st = System.currentTimeMillis();
        initNoah();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "noah time: " + (e - st));

        // init sms class
        st = System.currentTimeMillis();
        initSms();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "sms time: " + (e - st));

        // init caller attribute class
        st = System.currentTimeMillis();
        initAttr();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "attr time: " + (e - st));

        // init touchlife
        st = System.currentTimeMillis();
        initTouchLife();
        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "touchlife time: " + (e - st));

        st = System.currentTimeMillis();
        //init small tools
        if(PrefUtil.getKeyBoolean("INIT_SMS")) mSmsDataDownloader = new SmsDataDownloader(mContext, mSmsDataPath);

        // When INIT_YELLOWPAGE is off, both city objects stay null and their getters return null.
        if(PrefUtil.getKeyBoolean("INIT_YELLOWPAGE")) {
            mCityDataDownloader = new CityDataDownloader(mContext, mRootPath);
            mCityDataManager = new CityDataManager();
        }
        mSettingsManager = new SettingsManager(mContext, mBasePath, mPhoneService);

        // Receivers go on the application context when there is one. unregisterReceiver makes the
        // same choice, and that choice must match, because Android refuses to unregister a
        // receiver through a different context.
        registerReceiver();
        addTimerObservers();

        e = System.currentTimeMillis();
        if( TLog.DBG ) TLog.e("time", "other time: " + (e - st));

        localIndexJSONDir = mContext.getFilesDir() + File.separator + "webpages";

        //init voip manager for voip setting
        VoipActionReceiver.register(mContext);
    }


    /**
     * get the static instance of DalteDexPhoneService
     * @return instance of DalteDexPhoneService
     */
    public static DalteDexPhoneService getInstance() {
        // Null before initialize, after deinitialize, or when construction failed.
        return sInstance;
    }


    /**
     * check whether the DalteDexPhoneService is initialized
     * @return true if is initialized, otherwise false
     */
    public static boolean isInitialized() {
        return sInstance != null;
    }


    /**
     * initialize the instance of DalteDexPhoneService, so it could be used from anywhere later.
     * @param ctx Android app application context
     * @param dataPath sdk data path, such as Environment.getExternalStorageDirectory().getPath() + "/daltedex_module_sdk"
     * @return instance of DalteDexPhoneService
     */
    private static DalteDexPhoneService initialize(Context ctx, String dataPath) {
        // Passing null SIM numbers makes setInitNumber fall back to the device's line-1 number.
        return initialize(ctx, dataPath, null, null);
    }


    /**
     * initialize the instance of DalteDexPhoneService, so it could be used from anywhere later.
     * @param ctx Android app application context
     * @param dataPath sdk data path, such as Environment.getExternalStorageDirectory().getPath() + "/daltedex_module_sdk"
     * @param simNum1 phone number of the first sim card which may be used later
     * @param simNum2 phone number of the second sim card which may be used later
     * @return instance of DalteDexPhoneService
     */
    public static DalteDexPhoneService initialize(Context ctx, String dataPath, String simNum1, String simNum2) {
        Log.e(TAG, "initialize  data:" + dataPath);
        // Double-checked locking. Once an instance exists, later calls return it and ignore the
        // new arguments. If construction throws, sInstance stays null and the exception is only
        // printed, so a later call tries again from scratch.
        if (sInstance == null) {
            synchronized (DalteDexPhoneService.class) {
                if (sInstance == null) {
                    try {
                        sInstance = new DalteDexPhoneService(ctx, dataPath, simNum1, simNum2);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        sInstance = null;
                    }
                }
            }
        }
        return sInstance;
    }

    public static void setWebViewProxyApplication(Context appContext){
        if (appContext != null) {
            Log.e(TAG, "setWebViewProxyApplication " + appContext.hashCode());
            BSWebViewProxy.sAppContext = appContext;
        }else{
            Log.e(TAG, "setWebViewProxyApplication: appContext is null! ");
        }
    }

    public static void setVoipPkgName(String pkgname) {
        Log.e(TAG, "setVoipPkgName " + pkgname);
        VoipAIDL.sPkgName = pkgname;
    }

    /**
     * enable / disable the debug log
     * @param ctx the context in app
     * @param flag true to open,  false to close
     */
    public static void setDebugMode(Context ctx, boolean flag){
        Log.e(TAG, "setDebugMode " + flag);
        SharedPreferences pref = ctx.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
        if (pref != null){
            SharedPreferences.Editor editor = pref.edit();

            // TLog.DBG is set in memory as well, so the change takes effect at once even though
            // apply writes the prefs asynchronously.
            editor.putBoolean("ENABLE_DEBUG_LOG", flag);
            editor.putBoolean("DBG_IS_MODIFIED", true);
            editor.apply();
        }

        TLog.DBG = flag;
    }


    /**
     * call it when user launch the app
     * @param ctx the context in app
     */
    public static void onResume(Context ctx){
        if (TLog.DBG) TLog.e(TAG, "onResume");
        SharedPreferences pref = ctx.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
        if (pref != null){
            SharedPreferences.Editor editor = pref.edit();

            editor.putBoolean("HasOnResumed", true);
            editor.apply();


            // The overlay touch event fires only when ENABLE_SYSTEM_DIALER_OVERLAY is true in
            // core_pref.
            boolean overlay = pref.getBoolean("ENABLE_SYSTEM_DIALER_OVERLAY", false);
            if (overlay) {
                SystemDialerEvent.onSystemDialerTouched(ctx);
            }
        }
    }

    /**
     * call this method after user select the sdk tab
     * @param ctx the context in app
     */
    public static void onSelectTab(Context ctx){
        if (TLog.DBG) TLog.e(TAG, "onSelectTab");
        SharedPreferences pref = ctx.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
        if (pref != null){
            SharedPreferences.Editor editor = pref.edit();

            editor.putBoolean("HasOnSelectTab", true);
            editor.apply();
        }

        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_select_tab");
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }

        if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            // The activation event is recorded at most 5 times. The count rises only when record
            // returns true, so a failed record is retried on a later selection. For example, with
            // count 4 the event is recorded once more and the count becomes 5, after which it
            // stops.
            int count = PrefUtil.getKeyInt("effective_show_index_count");
            if (count < 5) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", "action_show_index_page");
                boolean result = UsageUtil.record("oem_effective_activate", "yellowpage", map);
                if (result) {
                    count++;
                    PrefUtil.setKey("effective_show_index_count", count);
                }
            }
        }
    }


    /**
     * get the build number
     * @return the build number
     */
    public static long getBuildNumber(){
        // This is the same value the constructor logs, so the two must be kept in step.
        return Long.parseLong("20161212200218");
    }

    /**
     * Lets the host load SMS data without the full service. It is still gated by INIT_SMS, which
     * is read through PrefUtil, so the config must already be parsed.
     */
    public static void initSms(Context ctx, String smsDataPath){
        if(!PrefUtil.getKeyBoolean("INIT_SMS")){
            Log.e(TAG, "init sms false");
            return;
        }
        SmsManager.getInstance().init(ctx, smsDataPath);
        SmsManager.getInstance().load();
    }
    /**
     * destroy the instance of DalteDexPhoneService
     */
    public void deinitialize() {
        // Teardown runs roughly in reverse of construction. deinitTools stays last because it
        // tears down PrefConfiguration, and the earlier deinit steps still read their INIT_* flags
        // through PrefUtil to decide whether to run. sInstance is checked first, so a second call
        // does nothing.
        if (TLog.DBG) TLog.e(TAG, "deinitialize");
        if (sInstance != null)
        {
            unregisterReceiver();
            PrefUtil.setKey("HasOnResumed", false);
            PrefUtil.setKey("HasOnSelectTab", false);
            deinitTouchLife();
            deinitAttr();
            deinitSms();
            deinitNoah();
            deinitYellowPage();
            deinitExtraCountryCode();
            deinitNative();
            deinitCmd();
            deinitTools();
            VoipActionReceiver.unRegister(mContext);
            // Cleared last. After this, getInstance returns null and every query returns its
            // not-initialized value.
            sInstance = null;
        }
    }

    /**
     * query caller's info about possible matched business
     * @param query query string, could be both number or Chinese name.
     * @return the list possible results, which has been sorted by required strategy.
     */
    public List<SearchResult> queryYellowPage(String query) {
        // The public overload always queries by number (type 1) with no category.
        return queryYellowPage(query, 1, null);
    }


    /**
     * query caller's info about possible matched business
     * @param query query string, could be both number or Chinese name.
     * @param type query type (0, 1 or 2), 1 means query by number
     * @param categoryId specify the category of the query
     * @return the list possible results, which has been sorted by required strategy.
     */
    private List<SearchResult> queryYellowPage(String query, int type, String categoryId) {
        if (TLog.DBG) TLog.e(TAG, "queryYellowPage: " + query + " " + type);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if(!PrefUtil.getKeyBoolean("ENABLE_QUERY_YP") ) {
            Log.e(TAG, "ENABLE_QUERY_YP is false");
            return null;
        }
        // map the query type to the engine's key type
        int keytype = 2;
        switch (type) {
            case 0:
                keytype = 2;
                break;
            case 1:
                keytype = 1;
                break;
            case 2:
                keytype = 8;
                break;
        }

        // An empty query returns null, not an empty list.
        if (query == null || query.length() == 0) return null;

        // Spaces are removed and the text lowercased only when the query has no CJK ideograph, so
        // Chinese names keep their spaces.
        boolean isChinese = hasChinese(query);
        if (!isChinese) {
            query = query.replace(" ", "").toLowerCase();
        }

        // a number query accepts digits only
        if (keytype == 1) {
            if (query.equals("400")) return null;
            int length = query.length();
            for ( int j = 0; j < length; j ++ ) {
                char c = query.charAt(j);
                if (!Character.isDigit(c)) {
                    return null;
                }
            }
        }

        List<ISearchResult> rawResult = null;
        if(TEngine.isInitialized()) {
            // An empty categoryId means no category (-1). A non-empty one must be a decimal
            // integer string, otherwise Integer.valueOf throws.
            int cat = TextUtils.isEmpty(categoryId) ? -1 : Integer.valueOf(categoryId);
            rawResult = TEngine.getInst().queryYellowPage(query, keytype, cat);
        }
        // Returns null when the engine is not initialized or gives no result. If every entry is
        // filtered out, the result is an empty list, not null.
        if (rawResult == null) {
            return null;
        }

        List<SearchResult> wrappedResult = new ArrayList<>();
        for (ISearchResult tmp : rawResult) {
            if( null == tmp ) continue;
            String number = tmp.getAlt();
            // For number queries, entries without an alternate number are dropped. Every other
            // non-null entry is expected to be a YellowPageResult.
            if(type == 1 && (number == null || TextUtils.isEmpty(number))) {
                continue;
            }
            YellowPageResult ypresult = (YellowPageResult) tmp;
            wrappedResult.add(new SearchResult(ypresult));
        }

        return wrappedResult;
    }


    /**
     * get the tag (such as fraud, credit loan...) about number.
     * @param number query number
     * @return such as:"全国", "诈骗", "网络借贷", "预测: 100.00%", "地址:北京市", "拨打次数:21"
     */
    public String getPhoneAttribute(String number) {
        if (TLog.DBG) TLog.e(TAG, "getPhoneAttribute: number = " + number);
        return AttrManager.getInstance().getPhoneAttribute(number);
    }


    /**
     * get the tag (such as fraud, credit loan...) about numbers.
     * @param numbers query numbers
     * @return the attrs String array
     */
    public String[] getPhoneAttributes(String[] numbers) {
        // Results come back in input order, one per number. numbers itself must not be null.
        String[] result = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            result[i] = getPhoneAttribute(numbers[i]);
        }
        return result;
    }


    /**
     * get the tag (such as fraud, credit loan...) about numbers.
     * @param numbers query numbers
     * @return the attrs map, the key is fraud or recommendation, and the value is number linked list.
     * <pre>
     * {@code
     * 		{
     * 			"诈骗": ["12345678"],
     * 			"网络借贷": ["23456789"]（
     * 		}
     * }
     * </pre>
     */
    public HashMap<String, LinkedList<String>> getPhoneAttribute(String[] numbers) {
        HashMap<String, LinkedList<String>> resultMap = new HashMap<>();
        for (String number : numbers) {
            // The group key is the first space-separated word of the attribute. For example, "诈骗
            // 地址:北京市" groups under "诈骗", and an empty first word groups under "其他". A number given
            // twice appears twice in its list, and each list keeps input order.
            String[] split = getPhoneAttribute(number).split(" ");
            String key;
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                key = split[0];
            } else {
                key = "其他";
            }

            if (resultMap.containsKey(key)) {
                LinkedList<String> value = resultMap.get(key);
                value.add(number);
                resultMap.put(key, value);
            } else {
                LinkedList<String> value = new LinkedList<>();
                value.add(number);
                resultMap.put(key, value);
            }
        }
        return resultMap;
    }


    /**
     * get the reference to static class SettingsManager instance
     * @return the reference to SettingsManager instance
     */
    public SettingsManager getSettingsManager() {
        // Null before initialization. The city and SMS getters also return null when their module
        // flag was off.
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        return mSettingsManager;
    }


    /**
     * get the reference to static class CityDataManager instance
     * @return the reference to CityDataManager instance
     */
    public CityDataManager getCityDataManager() {
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        return mCityDataManager;
    }


    /**
     * get the reference to static class CityDataDownloader instance
     * @return the reference to CityDataDownloader instance
     */
    public CityDataDownloader getCityDataDownloader() {
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        return mCityDataDownloader;
    }


    /**
     * get the reference to static class SmsDataDownloader instance
     * @return the reference to SmsDataDownloader instance
     */
    public SmsDataDownloader getSmsDataDownloader() {
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        return mSmsDataDownloader;
    }


    /**
     * create a CTUrl object which could be used to launch a simple yellowpage browser
     * @param url the url to open
     * @return the CTUrl, or null if the sdk is not initialized
     */
    public CTUrl createCTUrl(String url) {
        if (TLog.DBG) TLog.e(TAG, "createCTUrl");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        return new CTUrl(url);
    }


    /**
     * launch yellow page
     * @param context the Activity context
     */
    public void launchYellowPage(Context context) {
        if (TLog.DBG) TLog.e(TAG, "launchYellowPage");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_launch_yellowpage");
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }

        // Pending web page and index.json replacements are applied before the page opens. Both
        // copy into webpages_online, so the index.json copy runs second and overwrites any
        // index.json that came with the replaced web pages.
        tryReplaceWebPage();
        tryReplaceIndexV2Json();
        UpdateIndexV2JSON.getInst().run(localIndexJSONDir);

        Intent intent = new Intent(mContext, TouchLifePageActivity.class);
        intent.putExtra("EXTRA_FROM", "api");
        intent.putExtra("EXTRA_URL_STRING", WebSearchUrlString.getHomePageUrl());
        // A null context falls back to the service's own context.
        if (context != null) {
            IntentUtil.startIntent(context, intent);
        } else {
            IntentUtil.startIntent(mContext, intent);
        }
    }


    /**
     * launch yellow page Specified by specified page's url
     * @param context the activity context
     * @param url specified page's url
     */
    public void launchUrl(Context context, CTUrl url) {
        launchUrl(context, url, null);
    }


    /**
     * launch yellow page Specified by specified page's url
     * @param context the activity context
     * @param url specified page's url
     * @param title the specified page's title
     */
    public void launchUrl(Context context, CTUrl url, String title) {
        // url must be non-null because it is dereferenced when debug logging is on. HasOnSelectTab
        // is set only when the caller passes a context.
        if (TLog.DBG) TLog.e(TAG, "launchUrl url:" + url.toString());
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();

                editor.putBoolean("HasOnSelectTab", true);
                editor.apply();
            }
        } else {
            context = mContext;
        }

        tryReplaceWebPage();
        tryReplaceIndexV2Json();
        UpdateIndexV2JSON.getInst().run(localIndexJSONDir);

        Intent intent = new Intent(mContext, TouchLifePageActivity.class);
        intent.putExtra("EXTRA_FROM", "api");
        intent.putExtra("EXTRA_URL_STRING", url.toString());
        if(title != null){
            intent.putExtra("EXTRA_TITLE", title);
        }
        IntentUtil.startIntent(context, intent);
    }


    /**
     * launch yellow page with the search page
     * @param context the activity context
     */
    public void launchYellowPageQuery(Context context) {
        if (TLog.DBG) TLog.e(TAG, "launchYellowPageQuery");
        // treat launchYellowPageQuery as onSelectTab
        SharedPreferences pref = context.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
        if (pref != null){
            SharedPreferences.Editor editor = pref.edit();

            editor.putBoolean("HasOnSelectTab", true);
            editor.apply();
        }
        launchYellowPageQuery(context, null);
    }


    /**
     * launch yellow page with the search page
     * @param context the activity context
     * @param query the search query
     */
    private void launchYellowPageQuery(Context context, String query) {
        if (TLog.DBG) TLog.e(TAG, "launchYellowPageQuery " + query);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();

                editor.putBoolean("HasOnSelectTab", true);
                editor.apply();
            }

            if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", "action_launch_yellowpage_query");
                UsageUtil.record("phone_service_usage", "path_api_usage", map);
            }
        }

        tryReplaceWebPage();
        tryReplaceIndexV2Json();
        UpdateIndexV2JSON.getInst().run(localIndexJSONDir);

        Intent intent = new Intent(context, TouchLifePageActivity.class);
        intent.putExtra("EXTRA_FROM", "api");
        intent.putExtra("EXTRA_URL_STRING", WebSearchUrlString.getBaseUrl() + "search.html");
        if (context != null) {
            IntentUtil.startIntent(context, intent);
        } else {
            IntentUtil.startIntent(mContext, intent);
        }
    }

    /**
     * launch the branch page of yellow page
     * @param context the activity context
     * @param category the category of yellow page, such as search, fujin, changyongdianhua, pinpaishouhou
     */
    public void launchYellowPageCategory(Context context, String category) {
        if (TLog.DBG) TLog.e(TAG, "launchYellowPageCategory category:" + category);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if(!DataProvider.isInitialized()) {
            Log.e(TAG, "DataProvider not initialized!");
            return ;
        }
        // category must be non-null. "fujin" and "changyongdianhua" store the section item in
        // prefs for the section page to read. Unknown categories are looked up as index items and
        // opened through TouchLife.
        if (category.equals("search")) {
            CTUrl url = createCTUrl(WebSearchUrlString.getSearchPageUrl());
            launchUrl(mContext, url);
        } else if (category.equals("fujin") || category.equals("changyongdianhua")) {
            EachHotCategoryItem categoryItem = DataProvider.getInst().getEachHotCategoryItem(category);
            PrefUtil.setKey("index_section_source", "index");
            PrefUtil.setKey("index_section_item", categoryItem.mObjString);
            CTUrl url = createCTUrl(WebSearchUrlString.getSectionPageUrl());
            launchUrl(mContext, url, categoryItem.mName);
        } else if (category.equals("pinpaishouhou")) {
            // The navigate page reads its classify and current city from navigate_info. A failed
            // put only drops that field.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("classify", "售后服务");
                jsonObject.put("_city", PrefUtil.getKeyString("city"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefUtil.setKey("navigate_info", jsonObject.toString());
            CTUrl url = createCTUrl(WebSearchUrlString.getNavigatePageUrl());
            launchUrl(mContext, url);
        } else {
            SharedPreferences pref = context.getSharedPreferences("core_pref", Context.MODE_PRIVATE);
            if (pref != null){
                SharedPreferences.Editor editor = pref.edit();

                editor.putBoolean("HasOnSelectTab", true);
                editor.apply();
            }
            tryReplaceWebPage();
            tryReplaceIndexV2Json();
            UpdateIndexV2JSON.getInst().run(localIndexJSONDir);

            IndexItem item = DataProvider.getInst().getIndexItem(category);
            if (item == null) {
                Log.e(TAG, "IndexItem is null");
                return ;
            }
            if (!TouchLife.isInitialized()) {
                Log.e(TAG, "TouchLife not initialized!");
                return ;
            }
            TouchLife.getInstance().startService(context, item.mTitle, item.mLink, "api");
        }
    }


    /**
     * create a CTWebView in activity context
     * @param activity the activity context
     * @param listener callback listener
     * @return the reference to the CTWebView
     */
    public CTWebView createCTWebViewForTab(Activity activity, ICTWebViewListener listener) {
        return createCTWebViewForTab(activity.getApplication(), activity, listener);
    }


    /**
     * create a CTWebView in some context
     * @param ctx the global application context
     * @param activity the activity context
     * @param listener callback listener
     * @return the reference to the CTWebView
     */
    public CTWebView createCTWebViewForTab(Context ctx, Activity activity, ICTWebViewListener listener) {
        if (TLog.DBG) TLog.e(TAG, "createCTWebViewForTab");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if (activity == null) {
            Log.e(TAG, "wrong param");
            return null;
        }

        tryReplaceWebPage();
        tryReplaceIndexV2Json();
        UpdateIndexV2JSON.getInst().run(localIndexJSONDir);

		CTWebView webview;
        if (TouchLife.isInitialized()) {
            webview = TouchLife.getInstance().createCTWebView(ctx, activity, listener);
            // The cache is cleared on every creation, so each new tab starts without cached
            // content.
            webview.clearCache(true);
        } else {
            TLog.e("nick", "mDexLoader is null");
            webview = null;
        }

        // Runs on every tab creation while ENABLE_CREATE_SHORTCUT is set.
        if (PrefUtil.getKeyBoolean("ENABLE_CREATE_SHORTCUT")) {
            TLog.e(TAG, "create shortcut");
            createShortcut();
        }
        return webview;
    }


    /**
     * destroy the CTWebView
     * @param webview the reference to the CTWebView
     */
    public void destroyCTWebViewForTab(CTWebView webview) {
        if (TLog.DBG) TLog.e(TAG, "destroyCTWebViewForTab");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if (webview == null) {
            Log.e(TAG, "wrong param");
            return ;
        }
        if (TouchLife.isInitialized()) {
            TouchLife.getInstance().destroyCTWebView(webview);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
    }


    /**
     * The input is the cut number from querySMSCallerId. Returns true when the number has at least
     * 3 characters and starts with 9, 10, 11, 12, 16 or 179, or equals 13800138000, or has at
     * least 8 characters whose second and third characters are both '0'. Examples: "95588" and
     * "10086" give true, "40012345" gives true through the last clause, and "95" gives false. The
     * length test short-circuits before indexing, so the array reads cannot go out of bounds.
     */
    private boolean isNotificationSMS(String cutNumber) {
        int cutNumberLength = cutNumber.length();
        char[] cutNumberArray = cutNumber.toCharArray();

        return (!(cutNumberLength < 3 || !cutNumber.startsWith("9")) ||
                !(cutNumberLength < 3 || !cutNumber.startsWith("10")) ||
                !(cutNumberLength < 3 || !cutNumber.startsWith("11")) ||
                !(cutNumberLength < 3 || !cutNumber.startsWith("12")) ||
                !(cutNumberLength < 3 || !cutNumber.startsWith("16")) ||
                !(cutNumberLength < 3 || !cutNumber.startsWith("179")) ||
                cutNumber.equals("13800138000") ||
                !(cutNumberLength < 8 || cutNumberArray[1] != '0' || cutNumberArray[2] != '0'));
    }

    public SMSCallerIdDetail querySMSCallerId(String number) {
        if (TLog.DBG) TLog.e(TAG, "querySMSCallerId");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if ( null == number || number.length() == 0 ) {
            return null;
        }

        boolean isChinaNumber;
        // Numbers with no '+' prefix, or with "+86", are treated as China numbers. Any other
        // international prefix returns null.
        if ( number.startsWith("+86") || !number.startsWith("+") ) {
            isChinaNumber = true;
        } else {
            isChinaNumber = false;
        }
        if ( !isChinaNumber ) return null;

        PhoneNumber pn = new PhoneNumber(number, true);
        String normalizedNumber = pn.getNormalized();
        String cutNumber = pn.getFormatted(4);

        if(TLog.DBG) TLog.e("nick", "normalized " + number + " " + normalizedNumber + " " + cutNumber);

        boolean isNotificationSMS = isNotificationSMS(cutNumber);
        String name = null;
        String[] tag = null;
        if( TEngine.isInitialized() ) {
            String result = TEngine.getInst().getSMSCallerIdResult(normalizedNumber);
            if (TLog.DBG) TLog.e("nick", "SMS callerid result: " + result);

            if ( !TextUtils.isEmpty(result) ) {
                // The engine result has the form name&tag&tag. For example, "X&a&b" gives name "X"
                // and tags ["a","b"]. With "X&" the trailing empty piece is dropped by split,
                // leaving tag null. With "&a" the name is the empty string rather than null, so a
                // detail is still returned.
                String[] split = result.split("&");
                if ( null != split && split.length >= 1 ) {
                    name = split[0];
                }

                if ( null != split && split.length >= 2 ) {
                    tag = new String[split.length - 1];
                    for ( int i = 1; i < split.length; i ++ ) {
                        tag[i - 1] = split[i];
                    }
                }
            }
        }

        if (TLog.DBG) {
            TLog.e("nick", "SMS callerid name: " + name);
            if( null != tag ) {
                for ( String t : tag ) {
                    TLog.e("nick", "-----SMS callerid tag: " + t);
                }
            } else {
                TLog.e("nick", "-----SMS callerid tag: " + "null");
            }
        }

        // A detail is built when the engine gave any name, or when the number looks like a
        // notification sender even without a name. Otherwise the result is null.
        if ( name != null || isNotificationSMS ) {
            String logoName = null;
            String logoPath = null;
            // The logo is found only for numbers present in smsCallerIdMap under their normalized
            // form. The file name is "YELLOWPAGE_" + mapped value + ".jpg".
            if ( null != CallerCacheUtil.smsCallerIdMap &&
                 CallerCacheUtil.smsCallerIdMap.containsKey(normalizedNumber) ) {
                logoName = "YELLOWPAGE_" + CallerCacheUtil.smsCallerIdMap.get(normalizedNumber) + ".jpg";
                logoPath = LogoUtil.getLogoPath(mYPDataPath, logoName);
            }
            return new SMSCallerIdDetail(number, name, tag, logoName, logoPath);
        } else {
            return null;
        }
    }


    /**
     * query callee's information, including caller id, callee's attribute(such as fraud, credit loan...).
     * @param numbers query numbers
     * @param sceneType type of the query, now the key value could be: SCENE_INOUT_CALL, SCENE_CALL_LOG.
     * @return the information of caller id and attr, in the order of query numbers.
     * <pre>
     * {@code
     * 		[
     * 			{
     * 				name: "友谊百货",
     * 				address: "上海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路11",
     * 				attr: "百货",
     * 				id: "",
     * 				type: "天域",
     * 				rate: "5.0",
     * 				tag: [
     * 					"消费热点务",
     * 					"210大型百货件",
     * 					"地上地下停车车库",
     * 					"停车"
     * 				],
     * 				image: "[{"i":{"delta":"false","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img2org","source":"local"}}]"
     * 			}
     * 		]
     * }
     * </pre>
     */
    public CallerIdDetail[] queryCallerIdDetail(String[] numbers, int sceneType) {
        // Uses the default strategy and no download callback.
        return queryCallerIdDetail(numbers, sceneType, CALLERID_QUERY_STRATEGY_DEFAULT, null);
    }


    /**
     * query callee's information, including caller id, callee's attribute(such as fraud, credit loan...).
     * @param numbers query numbers
     * @param sceneType type of the query, now the key value could be: SCENE_INOUT_CALL, SCENE_CALL_LOG.
     * @param strategy query strategy, now the key value could be: CALLERID_QUERY_STRATEGY_DEFAULT, CALLERID_QUERY_STRATEGY_ONLINE_ONLY, CALLERID_QUERY_STRATEGY_OFFLINE_ONLY;
     * @return the information of caller id and attr, in the order of query numbers.
     * <pre>
     * {@code
     * 		[
     * 			{
     * 				name: "友谊百货",
     * 				address: "上海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路11",
     * 				attr: "百货",
     * 				id: "",
     * 				type: "天域",
     * 				rate: "5.0",
     * 				tag: [
     * 					"消费热点务",
     * 					"210大型百货件",
     * 					"地上地下停车车库",
     * 					"停车"
     * 				],
     * 				image: "[{"i":{"delta":"false","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img2org","source":"local"}}]"
     * 			}
     * 		]
     * }
     * </pre>
     */
    public CallerIdDetail[] queryCallerIdDetail(String[] numbers, int sceneType, int strategy) {
        return queryCallerIdDetail(numbers, sceneType, strategy, null);
    }


    /**
     * query callee's information, including caller id, callee's attribute(such as fraud, credit loan...).
     * @param numbers query numbers
     * @param sceneType type of the query, now the key value could be: SCENE_INOUT_CALL, SCENE_CALL_LOG.
     * @param strategy query strategy, now the key value could be: CALLERID_QUERY_STRATEGY_DEFAULT, CALLERID_QUERY_STRATEGY_ONLINE_ONLY, CALLERID_QUERY_STRATEGY_OFFLINE_ONLY;
     * @return the information of caller id and attr, in the order of query numbers.
     * <pre>
     * {@code
     * 		[
     * 			{
     * 				name: "友谊百货",
     * 				address: "上海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路下海市黄浦区南京路11",
     * 				attr: "百货",
     * 				id: "",
     * 				type: "天域",
     * 				rate: "5.0",
     * 				tag: [
     * 					"消费热点务",
     * 					"210大型百货件",
     * 					"地上地下停车车库",
     * 					"停车"
     * 				],
     * 				image: "[{"i":{"delta":"false","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img0.org","source":"local"}},{"i":{"delta":"true","href":"http://img2org","source":"local"}}]"
     * 			}
     * 		]
     * }
     * </pre>
     */
    public CallerIdDetail[] queryCallerIdDetail(String[] numbers, int sceneType, int strategy, IDownloadCallback callback) {
        if (TLog.DBG) TLog.e(TAG, "queryCallerId");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if (numbers == null) {
            Log.e(TAG, "wrong param");
            return null;
        }
        CallerIdDetail[] details = null;
		try {
			// The output has one slot per input, in input order, and null inputs leave their slot
			// null. Any Exception or Error discards every result and returns null instead of a
			// partial array.
			details = new CallerIdDetail[numbers.length];

			for (int i = 0; i < numbers.length; i++) {
				if (numbers[i] != null) {
					// Spaces are stripped first. With a '+', the country code is extracted, then
					// the '+' and the first occurrence of the code's digits are removed. For
					// example, "+86 139 1234 5678" becomes code 86 and number "13912345678".
					// Without a '+', the current country code is used and the number passes
					// through unchanged.
					String number = numbers[i].replaceAll(" ", "");
					int countryCode;
					if (number.contains("+")) {
						countryCode = ExtractCountryCodeUtil.getInstance().extractCountryCodeFromFullNumber(number);
						number = number.replace("+", "").replaceFirst("" + countryCode, "");
					} else {
						countryCode = ExtractCountryCodeUtil.getInstance().getCurrentCountryCode();
					}
					// The callback is only non-null when the four-argument overload is called
					// directly.
					details[i] = CallerCacheUtil.queryCallerIdDetail(countryCode, number, sceneType, strategy, callback);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			details = null;
		}catch (Error e) {
			e.printStackTrace();
			details = null;
		}

        return details;
    }

    /**
     * query callee's information, including address, name, type...
     * @param numbers query numbers.
     * @return the information of caller id, in the order of query numbers.
     * <pre>
     * {@code
     * 		[
     * 			{
     * 				"name": 客户端填什么我就写什么CallerIdDetailEx,
     * 				"address": "全国",
     * 				"attr": "诈骗",
     * 				"id": "",
     * 				"type": "骚扰",
     * 				"rate": "5.0",
     * 				"tag": ["民调"],
     * 				"image": ""
     * 			}
     * 		]
     * }
     * </pre>
     */
    public CallerIdDetailEx[] queryCallerIdDetailEx(String[] numbers) {
        return queryCallerIdDetailEx(numbers, CALLERID_QUERY_STRATEGY_DEFAULT);
    }

    /**
     * query callee's information, including caller id, callee's attribute(such as fraud, credit loan...).
     * @param numbers query numbers
     * @param strategy query strategy, now the key value could be: CALLERID_QUERY_STRATEGY_DEFAULT, CALLERID_QUERY_STRATEGY_ONLINE_ONLY, CALLERID_QUERY_STRATEGY_OFFLINE_ONLY;
     * @return the information of caller id and attr, in the order of query numbers.
     * <pre>
     * {@code
     * 		[
     * 			{
     * 				"name": 客户端填什么我就写什么CallerIdDetailEx,
     * 				"address": "全国",
     * 				"attr": "诈骗",
     * 				"id": "",
     * 				"type": "骚扰",
     * 				"rate": "5.0",
     * 				"tag": ["民调"],
     * 				"image": ""
     * 			}
     * 		]
     * }
     * </pre>
     */
    public CallerIdDetailEx[] queryCallerIdDetailEx(String[] numbers, int strategy) {
        if (TLog.DBG) TLog.e(TAG, "queryCallerIdEx");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if (numbers == null) {
            Log.e(TAG, "wrong param");
            return null;
        }
        CallerIdDetailEx[] exs = null;
		try {
			exs = new CallerIdDetailEx[numbers.length];

			for (int i = 0; i < numbers.length; i++) {
				if (numbers[i] != null) {
					String number = numbers[i].replaceAll(" ", "");
					int countryCode;
					if (number.contains("+")) {
						countryCode = ExtractCountryCodeUtil.getInstance().extractCountryCodeFromFullNumber(number);
						number = number.replace("+", "").replaceFirst("" + countryCode, "");
					} else {
						countryCode = ExtractCountryCodeUtil.getInstance().getCurrentCountryCode();
					}
					exs[i] = CallerCacheUtil.queryCallerIdDetailEx(countryCode, number, strategy);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			exs = null;
		}catch (Error e) {
			e.printStackTrace();
			exs = null;
		}

		return exs;
    }

    public JSONObject queryGrade(String type, JSONObject params) {
        if (TLog.DBG) TLog.e(TAG, "queryGrade " + type);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if (TextUtils.isEmpty(type)) {
            Log.e(TAG, "wrong param");
            return null;
        }
        JSONObject object = null;
        // Null when PhoneService is absent, as well as on the guard failures above.
        if (mPhoneService != null) {
            object = mPhoneService.queryGrade(type, params);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
        return object;
    }

    public CallerIdDetail queryMarkedCallerIdDetail(String number) {
        if (TLog.DBG) TLog.e(TAG, "queryMarkedCallerId: " + number);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        if ( TextUtils.isEmpty(number) ) {
            Log.e(TAG, "wrong param");
            return null;
        }

        // Unlike queryCallerIdDetail, the number is passed as given, without removing spaces or
        // the country code.
        return CallerCacheUtil.queryMarkedCallerIdDetail(number);
    }


    /**
     * the caller ID detail
     * @param number the number to mark
     * @param name the name to mark
     * @return true if mark successfully, otherwise false
     */
    public boolean markCallerName(String number, String name) {
        if (TLog.DBG) TLog.e(TAG, "markCallerName: " + number + " " + name);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return false;
        }
        if ( TextUtils.isEmpty(number) ) {
            Log.e(TAG, "wrong param");
            return false;
        }

        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_mark_caller_name");
            map.put("name", name);
            map.put("number", number);
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }
        // The mark goes to PhoneService when present and is always written locally. The return
        // value reflects only the local database write.
        if (mPhoneService != null) {
            mPhoneService.markCallerName(number, name);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
        return CallerCacheUtil.markCallerName2Db(number, name);
    }

    /**
     * the caller ID detail of class id
     * @param number the number to mark
     * @param classify the id to mark
     * @return true if mark successfully, otherwise false
     */
    public boolean markCallerClassify(String number,String classify) {
        if (TLog.DBG) TLog.e(TAG, "markCallerClassify: " + number + " " + classify);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return false;
        }
        if ( TextUtils.isEmpty(number) ) {
            Log.e(TAG, "wrong param");
            return false;
        }

        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_mark_caller_classify");
            map.put("number", number);
            map.put("classify", classify);
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }
        if (mPhoneService != null) {
            mPhoneService.markCallerClassify(number, classify);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }

        return CallerCacheUtil.markCallerClassify2Db(number, classify);
    }

    /**
     * unmark the caller
     * @param number the number
     */
    public void unMarkCaller(String number) {
        if (TLog.DBG) TLog.e(TAG, "unMarkCaller: " + number);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        if ( TextUtils.isEmpty(number) ) {
            Log.e(TAG, "wrong param");
            return;
        }

        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_unmark_caller");
            map.put("number", number);
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }
        if (mPhoneService != null) {
            mPhoneService.unMarkCaller(number);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
        // The local unmark happens even without a PhoneService.
        CallerCacheUtil.unmarkCaller(number);
    }

    /**
     * the feedback to caller id survey
     * @param number the number to feedback
     * @param name the name to feedback
     * @param classify the class id to feedback
     * @param correct whether the surveyed result is correct
     * @return true if feedback successfully, otherwise false
     */
    public boolean ugcSurveyResult(String number, String name, String classify, boolean correct) {
        if (TLog.DBG) TLog.e(TAG, "ugcSurveyResult: " + name + " " + classify);
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return false;
        }

        boolean ret = false;
        if(PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", "action_ugc_survey_result");
            map.put("number", number);
            map.put("name", name);
            map.put("classify", classify);
            map.put("correct", Boolean.toString(correct));
            UsageUtil.record("phone_service_usage", "path_api_usage", map);
        }
        if (mPhoneService != null) {
            // No local record is kept here. The result is false whenever PhoneService is absent.
            ret = mPhoneService.ugcSurveyResult(number, name, classify, correct);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
        return ret;
    }


    /**
     * parse information from short message text, such as expressNumber, finance, flight and so on.
     * @param message object of sms text
     * @param sourceNumber the sender's number
     * @param messageCenter the message center number
     * @return object of parse information
     * <pre>
     * {@code
     *     {
     *     "expressNumber": "9313209920",       // express number
     *     "expressType": "国际包裹",     // mail type
     *     "expressCompany": [./aidl,./server],/       // mail company
     *     "finance": "广发核心企业",     //  data in local database
     *     "flight": "北京飞芝加哥",     //  data in local database
     *     "yellowPage": "which is liubai text",  //  data in local database
     *     "snippets": "北京飞芝加哥",  //  liubai , used to highlight view
     *     "smsNumber": "95588",     //  sms number
     *     "announcement": "57dada756",    // cancel
     *     }
     * }
     * </pre>
     */
    public SmsInfo parseSMS(String message, String sourceNumber, String messageCenter) {
        if(TLog.DBG) TLog.e(TAG, "parseSMS: " + message + " " + sourceNumber + " " + messageCenter);
        if (!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return null;
        }
        // A null or empty sender is passed through without normalization.
        String normalizedNumber = sourceNumber;
        if (!TextUtils.isEmpty(sourceNumber)) {
            PhoneNumber pn = new PhoneNumber(sourceNumber, true);
            normalizedNumber = pn.getNormalized();
        }
        if (TLog.DBG) TLog.e("nick", "sourceNumber " + sourceNumber + " " + normalizedNumber + " " + normalizedNumber);

        // Returns null until SmsManager is initialized and reports its yellow page load finished.
        if ( !SmsManager.isInitialized() || !SmsManager.isYpLoadFinish() ) {
            Log.e(TAG, "SmsManager has not been initialized");
            return null;
        } else {
            return SmsManager.getInstance().parseSMS(message, normalizedNumber, messageCenter);
        }
    }


    /**
     * track user's behavior
     * @param trackingInfo the tracking information
     * @param action the tracked action
     */
    public void trackUserBehavior(String trackingInfo, int action) {
        if (TLog.DBG) TLog.e(TAG, "trackUserBehavior");
        if(!isInitialized()) {
            Log.e(TAG, "sdk not initialized!");
            return ;
        }
        // An empty trackingInfo is ignored, which also makes the tracking step of the
        // four-argument launchUrl a no-op.
        if (TextUtils.isEmpty(trackingInfo)) {
            Log.e(TAG, "wrong param");
            return ;
        }
        if (mPhoneService != null) {
            mPhoneService.trackUserBehavior(trackingInfo, action);
        } else {
            Log.e(TAG, "mDexLoader is null");
        }
    }


    /**
     * launch VOIP feature setting page
     * @param ctx the activity context
     */
    public void launchVoipSetting(Context ctx) {
        if (TLog.DBG) TLog.e(TAG, "launchVoipSetting");
        // mSettingsManager is set only by the constructor, so nothing happens before
        // initialization.
        if (mSettingsManager != null) {
            if (mSettingsManager.isVoipLogin()) {
                // goto VOIPCenterActivity
                if (TLog.DBG) Log.e(TAG, "VOIPCenterActivity");
                Intent in = new Intent("com.daltedex.smartdialer.action.launchVoipCenter");
                IntentUtil.startIntent(ctx, in, 1);
            } else {
                // goto LoginActivity
                if (TLog.DBG) Log.e(TAG, "LoginActivity");
                Intent in;
                // The login screen carries the VoIP center intent as target_intent with type 1.
                // The full VoIP version uses the AIDL login activity.
                if (VoipAIDL.isVoipFullVersion()) {
                    in = new Intent(ctx, VoipLoginAIDLActivity.class);
                } else {
                    in = new Intent(ctx, YPLoginActivity.class);
                }
                Intent targetIntent	= new Intent("com.daltedex.smartdialer.action.launchVoipCenter");
                in.putExtra("target_intent", targetIntent);
                in.putExtra("target_intent_type", 1);
                IntentUtil.startIntent(ctx, in);
            }
        } else {
            Log.e(TAG, "launchVoipSetting mSettingsManager is null");
        }
    }


    public boolean asusAuthLogin(String token, int server) {
        return AuthLoginUtil.login(token, server);
    }

    /**
     * Executes synchronously and counts as success only when result_code is 2000. A null result or
     * a missing code returns false, and the login keys are erased only on success.
     */
    public boolean logout() {
        // do logout
        boolean ret = false;
        HttpCmdLogout logout = new HttpCmdLogout();
        logout.execute();
        try {
            JSONObject obj = (JSONObject)logout.getResult();
            if ( null == obj ) {
                return ret;
            }

            int code = obj.getInt("result_code");
            if ( code != 2000 ) {
                return ret;
            }

            // logout successfully, erase login flag
            LoginUtil.eraseLoginKeys();

            ret = true;
        } catch ( JSONException e ) {
        }
        return ret;
    }

    /**
     * launch yellow page Specified by specified page's url
     * @param context the activity context
     * @param url specified page's url
     * @param trackingInfo tracking information
     * @param action the action of track user's behavior
     */
    public void launchUrl(Context context, CTUrl url, String trackingInfo, int action) {
        if (TLog.DBG) TLog.e(TAG, "launchUrl url:" + url.toString() + " " + trackingInfo + " " + action);

        // Tracking is sent before the page opens, and the page opens even if tracking was skipped.
        trackUserBehavior(trackingInfo, action);
        launchUrl(context, url);
    }


    /**
     * update phone_number_attr db
     * @param callback callback to notify success or failure
     */
    public void updatePhoneAttr(PhoneAttrUpdater.IPhoneAttrUpdateCallback callback) {
        if (TLog.DBG) TLog.e(TAG, "updatePhoneAttr");
        PhoneAttrUpdater updater = new PhoneAttrUpdater(mContext, mYPDataPath);
        updater.updateWithCallback(callback);
    }


    /**
     * set the default selected city
     * @param city the default selected city
     */
    public void setSelectedCity(String city) {
        if (TLog.DBG) TLog.e(TAG, "setSelectedCity: " + city);
        PrefUtil.setKey("city", city);
        // The cache time is stored as a string of epoch milliseconds.
        PrefUtil.setKey("choose_city_cache_time", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * initialize tools
     */
    private void initMainTools(String sim1, String sim2) {
		// Both local config files must parse. A failure throws, which aborts construction and
		// leaves initialize returning null.
		PrefConfiguration.initialize();

        boolean success = PrefConfiguration.parseSystemConfigFile(mContext, mBasePath);
        if( !success ) {
            throw new IllegalArgumentException();
        }

        success = PrefConfiguration.parseConfigFile(mContext, mBasePath);
        if( !success ) {
            throw new IllegalArgumentException();
        }

        // The remote system config is applied after both local files and only when it is
        // non-empty. It must be set before initialize to have any effect.
        if(!TextUtils.isEmpty(sRemoteSystemConfig)){
            PrefConfiguration.parseSystemConfigFile(sRemoteSystemConfig);
        }

        // A missing data directory switches the matching features off in the config, so the later
        // init steps and the small-tool setup skip them.
        File dir = new File(mYPDataPath);
        if( !dir.exists() ) {
            PrefConfiguration.addCustomPref("INIT_TOUCHLIFE", false);
            PrefConfiguration.addCustomPref("ENABLE_XINGE_PUSH", false);
        }

        File smsDataDir = new File(mSmsDataPath);
        if( !smsDataDir.exists() ) {
            PrefConfiguration.addCustomPref("INIT_SMS", false);
        }
        File voipDataDir = new File(mVoipDataPath);
        if (!voipDataDir.exists()) {
            PrefConfiguration.addCustomPref("INIT_VOIP", false);
        }

        UtilsHelper.initialize(mContext, mRootPath, mBasePath, mPhoneNumberPath);
		ProxyUpdater.getProxyUrl(mBasePath, false);

        // The first-enter timestamp is written once, and the flag is then cleared so it is never
        // overwritten.
        if(PrefUtil.getKeyBoolean("first_enter_assistant")) {
            PrefUtil.setKey("first_time_enter_assistant", System.currentTimeMillis());
            PrefUtil.setKey("first_enter_assistant", false);
        }

        setInitNumber(sim1, sim2);
    }

    private void initCmd() {
		mPhoneService = new PhoneService();
        mPhoneService.initialize(mContext);
    }


    /**
     * initialize caller cache module
     */
    private void initTools() {
        CallerCacheUtil.initialize(mContext, mRootPath, mPhoneService);
    }


    /**
     * initialize TouchLife module
     */
    private void initTouchLife() {
        if(!PrefUtil.getKeyBoolean("INIT_TOUCHLIFE")) {
            Log.e(TAG, "init touchlife false");
            return;
        }

        // The flag stays true while the copy fails, so the replacement is retried on every
        // initialization. The source directory is deleted only after a successful copy.
        if(PrefUtil.getKeyBoolean("NEED_REPLACE_TOUCHLIFE")) {
            String sourceDir = PrefUtil.getKeyString("NEED_REPLACE_TOUCHLIFE_PATH");
            String targetDir = mYPDataPath + "/touchlife";
            if( TLog.DBG ) TLog.e("nick", "copy touchlife: " + sourceDir + " " + targetDir);
            boolean result = FileUtil.copyFileDir(sourceDir, targetDir);
            PrefUtil.setKey("NEED_REPLACE_TOUCHLIFE", !result);

            if( result ) {
                FileUtil.deleteDir(new File(sourceDir));
            }
        }

        TouchLife.getInstance().initialize(mContext, mYPDataPath, new TouchLife.ITouchLifeAssist() {

            @Override
            public void setNetworkAccessible(final boolean in) {
            	// This goes through the singleton, so it only works once the constructor has
            	// returned and sInstance is assigned. TouchLife must not call it while it is still
            	// initializing, because getInstance would return null then.
            	DalteDexPhoneService.getInstance().getSettingsManager().setNetworkAccessible(in);
            }

            @Override
            public String getPkgName() {
                return mContext.getPackageName();
            }

            @Override
            public String getProviderName() {
                return null;
            }
        });
    }

    /**
     * The shortcut intent is pinned to the host package and opens the home page directly, tagged
     * as coming from "shortcut".
     */
    private void createShortcut() {

        Intent actionIntent = new Intent(mContext, TouchLifePageActivity.class);
        actionIntent.putExtra("EXTRA_DATAPATH", mRootPath);
        actionIntent.putExtra("EXTRA_NUMBER", PrefUtil.getKeyString("SDK_INIT_NUMBER"));
        actionIntent.putExtra("EXTRA_URL_STRING", WebSearchUrlString.getHomePageUrl());
        actionIntent.putExtra("EXTRA_DIRECT_LAUNCH", true);
        actionIntent.putExtra("EXTRA_FROM", "shortcut");
        actionIntent.setPackage(mContext.getPackageName());

        Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource.fromContext(mContext, ResUtil.getDrawableId(mContext, "daltedex_shortcut_icon"));
        ShortcutUtil.createShortcut(mContext, actionIntent, "生活服务", shortcutIconResource);
    }


    /**
     * initialize native service module
     */
    private void initNative() {
        if(!PrefUtil.getKeyBoolean("INIT_NATIVE")) {
            Log.e(TAG, "init native false");
            return;
        }

        // When INIT_NATIVE is set, a failed engine load throws and aborts the whole construction.
        boolean successLoad = TEngine.init(mPhoneNumberPath);
        if( !successLoad ) {
            throw new IllegalArgumentException();
        }

        // The engine and the stored SIM_OPERATOR and NETWORK_OPERATOR prefs always get the same
        // fixed operator value, with roaming off.
        TEngine.getInst().setSIMOperator("46000");
        TEngine.getInst().setNetworkOperator("46000");
        TEngine.getInst().setRoamingStatus(false);
        PrefUtil.setKey("SIM_OPERATOR", "46000");
        PrefUtil.setKey("NETWORK_OPERATOR", "46000");
    }


    /**
     * initialize yellow page module
     */
    private void initYellowPage() {
        if(!PrefUtil.getKeyBoolean("INIT_YELLOWPAGE")) {
            Log.e(TAG, "init yellowpage false");
            return;
        }

        YellowPageManager.getInstance().init(mContext, mRootPath);
        YellowPageManager.getInstance().initAllCities();
    }


    /**
     * initialize sms module
     */
    private void initSms() {
        if(!PrefUtil.getKeyBoolean("INIT_SMS")) {
            Log.e(TAG, "init sms false");
            return;
        }
        SmsManager.getInstance().init(mContext, mSmsDataPath);
        SmsManager.getInstance().load();

    }


    /**
     * initialize ExtractCountryCode
     */
    private void initExtraCountryCode() {
        ExtractCountryCodeUtil.getInstance().init();
    }


    /**
     * initialize attr query module
     */
    private void initAttr() {
        if(!PrefUtil.getKeyBoolean("ATTR_ENABLE")) {
            Log.e(TAG, "init attr false");
            return;
        }

        AttrManager.getInstance().init(mContext, mPhoneNumberPath);
    }


    /**
     * Applies a downloaded web page bundle from NEED_REPLACE_WEBPAGE_PATH/webpages. The flag is
     * cleared only when the copy succeeds, so a failed copy is retried on the next launch.
     */
    private void tryReplaceWebPage() {
        if ( TLog.DBG ) TLog.e("nick", "tryReplaceWebPage: " + PrefUtil.getKeyBoolean("NEED_REPLACE_WEBPAGE"));
        if(PrefUtil.getKeyBoolean("NEED_REPLACE_WEBPAGE")) {
            String sourceParentDir = PrefUtil.getKeyString("NEED_REPLACE_WEBPAGE_PATH");
            String sourceDir = sourceParentDir + File.separator + "webpages";
            String targetDir = mYPDataPath + File.separator + "webpages_online";
            if( TLog.DBG ) TLog.e("nick", "copy webpage: " + sourceDir + " " + targetDir);
            boolean result = FileUtil.copyFileDir(sourceDir, targetDir);
            if( result ) {
                // The version code is the suffix after the last '_' of the source directory. For
                // example, ".../webpages_12" stores 12. A suffix that is not a decimal integer
                // makes Integer.valueOf throw.
                int dashIndex = sourceParentDir.lastIndexOf('_');
                if( dashIndex != -1 ) {
                    PrefUtil.setKey("webpage_version_code", Integer.valueOf(sourceParentDir.substring(dashIndex + 1)));
                }

                // The source is deleted and DataProvider reloaded only after a successful copy, so
                // a failed copy leaves the source in place for the retry.
                FileUtil.deleteDir(new File(sourceParentDir));
                DataProvider.getInst().initialize(mYPDataPath);
            }
            if( TLog.DBG ) TLog.e("nick", "copy webpage result: " + result);
            PrefUtil.setKey("NEED_REPLACE_WEBPAGE", !result);
        }
    }


    /**
     * Picks simNum1 if given. Otherwise it uses the line-1 number, but only when the READ_SMS
     * permission check passes, and a SecurityException leaves it empty. simNum2 is used only when
     * the result is still empty. SDK_INIT_NUMBER2 stores simNum2 exactly as passed, possibly null.
     */
    private String setInitNumber(String simNum1, String simNum2) {
        String number = "";
        if( TextUtils.isEmpty(simNum1) ) {
            try {
                if(PermissionUtil.checkSelfPermission("android.permission.READ_SMS")) {
                    number = DualSimUtil.getLine1Number(mContext);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                number = "";
            }
        } else {
            number = simNum1;
        }
        if( TextUtils.isEmpty(number) && !TextUtils.isEmpty(simNum2) ) {
            number = simNum2;
        }
        PrefUtil.setKey("SDK_INIT_NUMBER", number);
        PrefUtil.setKey("SDK_INIT_NUMBER2", simNum2);

        return number;
    }

    private void initNoah() {
        // startWork runs only if initialization succeeded, and deinitNoah stops the work before
        // deinitializing.
        PhoneassistClient.initialize(new NoahAssist());
        if ( PhoneassistClient.isInitialized() ) {
            PhoneassistClient.getInstance().startWork();
        }
    }

    private void deinitYellowPage() {
        // Each deinit checks the same flag its init checked, so these flags must still be readable
        // here, which is why PrefConfiguration is torn down after them.
        if(PrefUtil.getKeyBoolean("INIT_YELLOWPAGE") && YellowPageManager.isInitialized()) {
            YellowPageManager.getInstance().deinit();
        }
    }

    private void deinitNative() {
        if(PrefUtil.getKeyBoolean("INIT_NATIVE") && TEngine.isInitialized()) {
            TEngine.getInst().deinit();
        }
    }

    private void deinitSms() {
        if(PrefUtil.getKeyBoolean("INIT_SMS") && SmsManager.isInitialized()) {
            SmsManager.getInstance().deinit();
        }
    }

    private void deinitAttr() {
        if(AttrManager.isInitialized()) {
            AttrManager.getInstance().deinit();
        }
    }

    private void deinitExtraCountryCode() {
        if( ExtractCountryCodeUtil.isInitialized() ) {
            ExtractCountryCodeUtil.getInstance().deinit();
        }
    }

    private void deinitTouchLife() {
        if( PrefUtil.getKeyBoolean("INIT_TOUCHLIFE") && TouchLife.isInitialized() ) {
            TouchLife.getInstance().deinitialize();
        }
    }

    private void deinitNoah() {
        if ( PhoneassistClient.isInitialized() ) {
            PhoneassistClient.getInstance().stopWork();
            PhoneassistClient.getInstance().deinitialize();
        }
    }

    private void deinitTools() {
        CallerCacheUtil.deinitialize();
        PrefConfiguration.deinitialize();
        UtilsHelper.deinitialize();
    }

    private void deinitCmd() {
        if (mPhoneService != null) {
            mPhoneService.deinitialize();
        }
    }

    private void registerReceiver() {
        // register DownloadReceiver
        IntentFilter filter = new IntentFilter();
        // Registers the first two entries of ACTION_NOTIFICATION, so that array must hold at least
        // two actions.
        filter.addAction(DownloadNotificationManager.DownloadNotification.ACTION_NOTIFICATION[0]);
        filter.addAction(DownloadNotificationManager.DownloadNotification.ACTION_NOTIFICATION[1]);
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        mDownloadReceiver = new DownloadReceiver();
        if (mContext.getApplicationContext() != null) {
            mContext.getApplicationContext().registerReceiver(mDownloadReceiver, filter);
        }else{
            mContext.registerReceiver(mDownloadReceiver, filter);
        }

        // register ConnectivityChangeReceiver
        filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        mConnectivityChangeReceiver = new ConnectivityChangeReceiver();
        if (mContext.getApplicationContext() != null) {
            mContext.getApplicationContext().registerReceiver(mConnectivityChangeReceiver, filter);
        }else{
            mContext.registerReceiver(mConnectivityChangeReceiver, filter);
        }

        // register CallStateReceiver
        filter = new IntentFilter();
        // All five phone state actions are delivered to the same CallStateReceiver.
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction("android.intent.action.DUAL_PHONE_STATE");
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.PHONE_STATE_2");
        filter.addAction("com.daltedex.smartdialer.action.PHONE_STATE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        mCallStateReceiver = new CallStateReceiver();
        if (mContext.getApplicationContext() != null) {
            mContext.getApplicationContext().registerReceiver(mCallStateReceiver, filter);
        }else{
            mContext.registerReceiver(mCallStateReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        // Unregister failures are swallowed so that deinitialize carries on even if a receiver was
        // never registered.
        if(mDownloadReceiver != null) {
            try {
                if (mContext.getApplicationContext() != null) {
                    mContext.getApplicationContext().unregisterReceiver(mDownloadReceiver);
                }else{
                    mContext.unregisterReceiver(mDownloadReceiver);
                }
            } catch (Exception e) {}
        }

        if(mConnectivityChangeReceiver != null) {
            try {
                if (mContext.getApplicationContext() != null) {
                    mContext.getApplicationContext().unregisterReceiver(mConnectivityChangeReceiver);
                }else{
                    mContext.unregisterReceiver(mConnectivityChangeReceiver);
                }
            } catch (Exception e) {}
        }

        if(mCallStateReceiver != null) {
            try {
                if (mContext.getApplicationContext() != null) {
                    mContext.getApplicationContext().unregisterReceiver(mCallStateReceiver);
                }else{
                    mContext.unregisterReceiver(mCallStateReceiver);
                }
            } catch (Exception e) {}
        }
    }

    private void addTimerObservers() {
        if(PrefUtil.getKeyBoolean("ENABLE_SYSTEM_DIALER_OVERLAY")) {
            TimerUtil.addObserver(new SystemDialerEventUpdater(mContext));
        }
        if(PrefUtil.getKeyBoolean("ENABLE_COMMAND_SEND")) {
            TimerUtil.addObserver(new CmdSender());
        }
        if(PrefUtil.getKeyBoolean("enable_udplist_update")) {
            TimerUtil.addObserver(new UdpListUpdater(mYPDataPath));
        }
        if(PrefUtil.getKeyBoolean("ENABLE_PKGLIST_UPDATE")) {
            TimerUtil.addObserver(new PackageListUpdater());
        }
        if(PrefUtil.getKeyBoolean("ENABLE_CITYDATA_UPDATE")) {
            TimerUtil.addObserver(new CityDataUpdater(mContext, mRootPath));
        }
        if(PrefUtil.getKeyBoolean("ENABLE_WEBPAGE_UPDATE")) {
            TimerUtil.addObserver(new WebPageUpdater(mContext, mYPDataPath));
        }
        if(PrefUtil.getKeyBoolean("ENABLE_SMS_UPDATE")) {
            TimerUtil.addObserver(new SmsDataUpdater(mContext, mSmsDataPath));
        }
    }

    /**
     * True when at least one character falls in U+4E00..U+9FA5. For example, "肯德基 kfc" gives true
     * and "kfc" gives false.
     */
    private boolean hasChinese(String s) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(s);
        return m.find();
    }

    public PhoneService getPhoneService() {
        return mPhoneService;
    }

    // for touchlife index.json dynamic config
    private void tryReplaceIndexV2Json() {
        if( TLog.DBG ) TLog.e("nick", "tryReplaceIndexV2Json: " + PrefUtil.getKeyBoolean("need_replace_index_json"));
        // The flag and the file are cleared whether or not the copy succeeded, so a failed copy is
        // not retried; it is only recorded in index_json_last_copy. While index.json is absent,
        // the flag stays set and the check repeats on each launch.
        if(PrefUtil.getKeyBoolean("need_replace_index_json")) {
            File file = new File(localIndexJSONDir, "index.json");
            if( file.exists() ) {
                String targetDir = mYPDataPath + File.separator + "webpages_online";
                // The whole files/webpages directory is copied, not just index.json, and only
                // index.json is deleted afterwards.
                boolean result = FileUtil.copyFileDir(localIndexJSONDir, targetDir);
                if( TLog.DBG ) TLog.e("nick", "copy index json result: " + result);
                if( result ) {
                    DataProvider.getInst().initialize(mYPDataPath);
                } else {
                    PrefUtil.setKey("index_json_last_copy", false);
                }
                PrefUtil.setKey("need_replace_index_json", false);
                file.delete();
            }
        }
    }

}
