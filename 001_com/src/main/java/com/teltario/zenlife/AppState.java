package com.teltario.zenlife;

import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;

import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.models.MobileInfo;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbumSubStatus;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.smartinformationcenter.SdkDoAction;
import com.teltario.zenlife.smartinformationcenter.SmsMessageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import will.utils.NetworkUtils2;

/**
 * Process-wide state of the life-services app: the signed-in user and session, page names for
 * analytics, in-memory lists shared between screens and widgets, and the icon tables.
 */
public class AppState {

    public static final String ACTION_TAB_SWITCH = "com.teltario.zenlife.action.TAB_SWITCH";
    public static final String ACTION_LAUNCHER_SCREEN_SWITCH = "com.teltario.zenlife.action.LAUNCHER_SCREEN_SWITCH";

    public static final String DIALOG_ADD_ALBUM_TO_FAVOR = "dialog_add_album_to_favor";
    public static final String MAIN_WIDGET_MSG_SETTING = "main_widget_msg_setting";
    public static final String PAGE_MY_TRACK = "page_my_track";
    public static final String NEWS_TAG = "news_tag";
    public static final String PAGE_ALBUM_INFO = "page_album_info";
    public static final String PAGE_ALBUM_ITEM_LIST = "page_album_item_list";
    public static final String PAGE_APP_CLASSIFY = "page_app_classify";
    public static final String PAGE_APP_SELECT = "page_app_select";
    public static final String PAGE_BROWSER = "page_browser";
    public static final String PAGE_FAVOR_ITEM_LIST_OF_CATEGORY = "page_favor_item_list_of_category";
    public static final String PAGE_FAVOR_TO_ALBUM = "page_favor_to_album";
    public static final String PAGE_FEEDBACK = "page_feedback";
    public static final String PAGE_FIND_PASSWORD = "page_find_password";
    public static final String PAGE_FIND_USER = "page_find_user";
    public static final String PAGE_FOLLOW_FRIEND = "page_follow_friend";
    public static final String PAGE_FRIENDS = "page_friends";
    public static final String PAGE_ITEM_MANAGE_FOR_FAVOR = "page_item_manage_for_favor";
    public static final String PAGE_LAUNCHER_OTHER_SCREEN = "page_launcher_other_screen";
    public static final String PAGE_LAUNCHER_ZENLIFE_SCREEN = "page_launcher_zenlife_screen";
    public static final String PAGE_LBS_LIST = "page_lbs_list";
    public static final String PAGE_LOCATION_CATEGORY_LIST = "page_location_category_list";
    public static final String PAGE_MISSION_CHECKIN = "page_mission_checkin";
    public static final String PAGE_MISSION_LIST = "page_mission_list";
    public static final String PAGE_MISSION_MAIN = "page_mission_main";
    public static final String PAGE_MISSION_SUBLIST = "page_mission_sublist";
    public static final String PAGE_MISSION_ZENBI = "page_mission_zenbi";
    public static final String PAGE_MY_ALBUMS = "page_my_albums";
    public static final String PAGE_MY_DOWNLOAD = "page_my_download";
    public static final String PAGE_NEW_ALBUM = "page_new_album";
    public static final String PAGE_PERSONAL_INFO = "page_personal_info";
    public static final String PAGE_PLAY_RADIO = "page_play_radio";
    public static final String PAGE_PRODUCT_INTRO = "page_product_intro";
    public static final String PAGE_SEARCH = "page_search";
    public static final String PAGE_SEARCH_APP = "page_search_app";
    public static final String PAGE_SETTING = "page_setting";
    public static final String PAGE_SHARE_ALBUM = "page_share_album";
    public static final String PAGE_SHARE_CENTER = "page_share_center";
    public static final String PAGE_SMART_INFO = "page_smart_info";
    public static final String PAGE_SUBJECT = "page_subject";
    public static final String PAGE_SUBSCRIBE = "page_subscribe";
    public static final String PAGE_TAB_APP = "page_tab_app";
    public static final String PAGE_TAB_DISCOVER = "page_tab_discover";
    public static final String PAGE_TAB_MINE = "page_tab_mine";
    public static final String PAGE_TAB_MORE = "page_tab_more";
    public static final String PAGE_TAB_RECOMMEND = "page_tab_recommend";
    public static final String PAGE_TUANGOU = "page_tuangou";
    public static final String PAGE_TUTORIAL_ASK = "page_tutorial_ask";
    public static final String PAGE_TUTORIAL_BROWSER = "page_tutorial_browser";
    public static final String PAGE_TUTORIAL_MAIN = "page_tutorial_main";
    public static final String PAGE_TUTORIAL_QUESTION = "page_tutorial_question";
    public static final String PAGE_TUTORIAL_SUBITEM = "page_tutorial_subitem";
    public static final String PAGE_USER_CENTER = "page_user_center";
    public static final String PAGE_USER_DISCOUNT = "page_user_discount";
    public static final String PAGE_USER_DISCOUNT_DETAIL = "page_user_discount_detail";
    public static final String PAGE_USER_DISCOUNT_SHOPS = "page_user_discount_shops";
    public static final String PAGE_USER_EXCHANGE_DETAIL = "page_user_exchange_detail";
    public static final String PAGE_USER_EXCHANGE_INFO = "page_user_exchange_info";
    public static final String PAGE_USER_EXCHANGE_RECORD = "page_user_exchange_record";
    public static final String PAGE_USER_GUIDE = "page_user_guide";
    public static final String PAGE_USER_INFO = "page_user_info";
    public static final String PAGE_USER_LOGIN = "page_user_login";
    public static final String PAGE_USER_MODIFY_PWD = "page_user_modify_pwd";
    public static final String PAGE_USER_POINT_RECORD = "page_user_point_record";
    public static final String PAGE_USER_REG = "page_user_reg";
    public static final String PAGE_USER_SET_MOBILE = "page_user_set_mobile";
    public static final String PAGE_USER_SET_PWD = "page_user_set_pwd";
    public static final String PAGE_VIDEO_CHANNEL = "page_video_channel";
    public static final String PAGE_VIDEO_HISTORY = "page_video_history";
    public static final String PAGE_VIDEO_ITEM_LIST = "page_video_item_list";
    public static final String PAGE_VIDEO_LIVE = "page_video_live";
    public static final String PAGE_VIDEO_MAIN = "page_video_main";
    public static final String PAGE_VIDEO_MINE_VIP = "page_video_mine_vip";
    public static final String PAGE_VIDEO_MOBILE_DATA_CONFIRM = "page_video_mobile_data_confirm";
    public static final String PAGE_VIDEO_PAY = "page_video_pay";
    public static final String PAGE_VIDEO_PAY_CONFIRM_DIALOG = "page_video_pay_confirm_dialog";
    public static final String PAGE_VIDEO_PLAY = "page_video_play";
    public static final String PAGE_VIDEO_SEA_RES = "page_video_sea_res";
    public static final String PAGE_VIDEO_SETTINGS = "page_video_settings";
    public static final String PAGE_VIDEO_VIP_PRICE = "page_video_vip_price";
    public static final String PAGE_VOICE_RECO = "page_voice_reco";
    public static final String PAGE_WEB_PAGE_INFO_CONFIRM = "page_web_page_info_confirm";
    public static final String SEARCH_PLUS = "search_plus";

    /** Build switches. */
    public static boolean isRelease = true;
    public static boolean isDebugPanelEnabled = false;
    public static String clientChannel = "zenlife";
    public static String umengChannel = "zenlife";

    /** Keys the requests carry; this build holds no keys of its own. */
    public static String apiKeyPrefix = "";
    public static String defaultKey = "";
    public static String storedKeyMaterial = "";
    public static final String SOGOU_APP_KEY_1 = "";
    public static final String SOGOU_APP_KEY_2 = "";
    public static final String CARD_SECRET_KEY = "";
    public static final String PRIVATE_KEY_1 = "";
    public static final String PRIVATE_KEY_2 = "";

    public static final String[] XIAMI_IMAGE_URLS = {"", "", "", "", "", ""};

    public static boolean isFirstRun = false;
    public static boolean needAdjustLayout = false;
    public static String pendingPageName;

    public static long lastRefreshTime;
    public static long lastAlbumLoadTime;
    public static long lastFetchTime;
    public static long lastRequestTime;
    public static long flowUpdateTime;

    public static MobileInfo mobileInfo;
    public static ZLAlbum flowNewsAlbum;
    public static ArrayList<LifeApp> lifeApps = new ArrayList<LifeApp>();
    public static ArrayList<LocLife> locDataList;
    public static ArrayList<RadioData> radioList = new ArrayList<RadioData>();
    public static SdkDoAction smartInfoConfig;
    public static ArrayList<SmsMessageItem> smartInfoList = new ArrayList<SmsMessageItem>();
    public static ArrayList<ZLAlbumSubStatus> subscribedAlbumStatus = new ArrayList<ZLAlbumSubStatus>();

    /** Icon tables: a name or id the table doesn't know gets the placeholder. */
    public static final Map<String, Integer> categoryIconByName = new ResMap<String>();
    public static final Map<String, Integer> radioIconByName = new ResMap<String>();
    public static final Map<String, Integer> smartInfoIconMap = new ResMap<String>();
    public static final Map<String, Integer> cardImageByAi = new ResMap<String>();
    public static final Map<String, Integer> categorySelectorByAi = new ResMap<String>();
    public static final Map<Integer, Object[]> brightnessLevels = new HashMap<Integer, Object[]>();
    public static final Map<Integer, String> ringModeNames = new HashMap<Integer, String>();
    public static final Map<String, String> cityCodeMap = new HashMap<String, String>();

    public static class NewsQueueHolder {
        public static long lastQueryTime;
    }

    private static class ResMap<K> extends HashMap<K, Integer> {
        @Override
        public Integer get(Object key) {
            Integer v = super.get(key);
            return v != null ? v : R.drawable.zl_poster_default_bg0;
        }
    }

    private static Context context;
    private static User currentUser;
    private static String userId = "";
    private static String token = "";
    private static String loginFlag = "0";
    private static final ArrayList<PushMsg> pushMessages = new ArrayList<PushMsg>();
    private static int posterWidth;

    public static void init(Context cx) {
        context = cx.getApplicationContext() != null ? cx.getApplicationContext() : cx;
        ZenlifePrefs prefs = ZenlifePrefs.getInstance();
        userId = nonNull(prefs.getString("userId"));
        token = nonNull(prefs.getString("token"));
        loginFlag = "1".equals(prefs.getString("loginFlag")) ? "1" : "0";
        String userJson = prefs.getString("currentUser");
        if (userJson != null && userJson.length() > 0) {
            currentUser = AccountManager.USER_GSON.fromJson(userJson, User.class);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        posterWidth = dm.widthPixels;
        brightnessLevels.put(1, new Object[]{context.getString(R.string.zl_brightness_auto), R.drawable.zl_poster_default_bg0});
        brightnessLevels.put(2, new Object[]{context.getString(R.string.zl_brightness_low), R.drawable.zl_poster_default_bg0});
        brightnessLevels.put(3, new Object[]{context.getString(R.string.zl_brightness_mid), R.drawable.zl_poster_default_bg0});
        brightnessLevels.put(4, new Object[]{context.getString(R.string.zl_brightness_high), R.drawable.zl_poster_default_bg0});
        ringModeNames.put(0, context.getString(R.string.zl_ring_silent));
        ringModeNames.put(1, context.getString(R.string.zl_ring_vibrate));
        ringModeNames.put(2, context.getString(R.string.zl_ring_normal));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public static boolean isScCmcc() {
        return "SiChuanCmcc".equals(umengChannel);
    }

    public static boolean isCloudMobileBuild() {
        return isScCmcc();
    }

    public static boolean isShareRestricted() {
        return isScCmcc();
    }

    public static boolean isShareDisabled() {
        return isScCmcc();
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static User getUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }

    public static boolean isLoggedIn() {
        return "1".equals(loginFlag) && currentUser != null;
    }

    /** Stores the user, and in the account provider too, whose observer reads it back in every process. */
    public static void saveUser(User user) {
        currentUser = user;
        ZenlifePrefs.getInstance().putString("currentUser", user == null ? "" : AccountManager.USER_GSON.toJson(user), true);
        if (context != null) {
            AccountManager.setUser(context, user);
        }
    }

    public static void saveUserAndRefresh(User user, boolean refresh) {
        saveUser(user);
    }

    public static void refreshCurrentUser() {
        saveUser(currentUser);
    }

    public static void clearUserSession() {
        setUserId("");
        setToken("");
        setLoginFlag("0");
        saveUser(null);
    }

    public static void downloadHeadImage(String url) {
        if (currentUser != null) {
            currentUser.setHeadImg(url);
            saveUser(currentUser);
        }
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = nonNull(id);
        ZenlifePrefs.getInstance().putString("userId", userId, true);
    }

    public static String getUid() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String t) {
        token = nonNull(t);
        ZenlifePrefs.getInstance().putString("token", token, true);
    }

    public static void setLoginFlag(String flag) {
        loginFlag = nonNull(flag);
        ZenlifePrefs.getInstance().putString("loginFlag", loginFlag, true);
    }

    public static String getDeviceId2() {
        return nonNull(NetworkUtils2.getImei());
    }

    public static String getImei() {
        return nonNull(NetworkUtils2.getImei());
    }

    public static String getModel() {
        return NetworkUtils2.getDeviceModel();
    }

    public static String getAppVersionName() {
        return context == null ? "" : NetworkUtils2.getVersionName(context);
    }

    public static int getPosterWidth() {
        return posterWidth;
    }

    public static int nextPosterResId() {
        return R.drawable.zl_poster_default_bg0;
    }

    public static int nextPosterLargeResId() {
        return R.drawable.zl_poster_default_bg0;
    }

    public static int getDefaultPosterResId() {
        return R.drawable.zl_poster_default_bg0;
    }

    public static int getCategoryIcon(String type) {
        return categoryIconByName.get(type);
    }

    public static int getTypeIconResId(String type) {
        return categoryIconByName.get(type);
    }

    /** The card titles the user renamed locally replace those the server sent. */
    public static void applyCardTitleOverrides(List<CategoryCard> cards) {
        if (cards == null) return;
        for (CategoryCard card : cards) {
            String title = ZenlifePrefs.getInstance().getString("cardTitle_" + card.getCategory().id);
            if (title != null && title.length() > 0) {
                card.getCategory().title = title;
            }
        }
    }

    public static void clearCaches() {
        flowNewsAlbum = null;
        flowUpdateTime = 0;
        lastAlbumLoadTime = 0;
        mobileInfo = null;
        radioList.clear();
        lifeApps.clear();
    }

    public static synchronized void addPushMessage(Context cx, PushMsg msg) {
        PushMsg old = findPushMsgByKey(msg.getKey());
        if (old != null) pushMessages.remove(old);
        pushMessages.add(0, msg);
    }

    public static synchronized ArrayList<PushMsg> getPushMessages() {
        return new ArrayList<PushMsg>(pushMessages);
    }

    public static synchronized void removePushMessage(PushMsg msg) {
        pushMessages.remove(msg);
    }

    public static synchronized void removePushMessagesOfType(int type) {
        for (Iterator<PushMsg> it = pushMessages.iterator(); it.hasNext(); ) {
            if (it.next().getType() == type) it.remove();
        }
    }

    public static synchronized PushMsg findPushMsgByKey(String key) {
        for (PushMsg m : pushMessages) {
            if (m.getKey().equals(key)) return m;
        }
        return null;
    }

    /** A posted system notification that can be cleared becomes a message; true when one was added. */
    public static boolean onNotificationPosted(StatusBarNotification sbn, Context cx) {
        if (sbn == null || !sbn.isClearable() || sbn.getNotification() == null) return false;
        CharSequence title = sbn.getNotification().extras.getCharSequence("android.title");
        CharSequence text = sbn.getNotification().extras.getCharSequence("android.text");
        if (title == null && text == null) return false;
        PushMsg msg = new PushMsg();
        msg.setType(PushMsg.MSG_TYPE_NOTIFICATION);
        msg.setTitle(title == null ? "" : title.toString());
        msg.setContent(text == null ? "" : text.toString());
        msg.setTime(String.valueOf(sbn.getPostTime()));
        msg.setSbn(sbn);
        addPushMessage(cx, msg);
        return true;
    }

    /** True when the removed notification was held as a message. */
    public static synchronized boolean onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null) return false;
        for (Iterator<PushMsg> it = pushMessages.iterator(); it.hasNext(); ) {
            PushMsg m = it.next();
            if (m.getType() == PushMsg.MSG_TYPE_NOTIFICATION && m.getSbn() != null
                    && m.getKey().equals(keyOf(sbn))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private static String keyOf(StatusBarNotification sbn) {
        PushMsg probe = new PushMsg();
        probe.setType(PushMsg.MSG_TYPE_NOTIFICATION);
        probe.setSbn(sbn);
        return probe.getKey();
    }
}
