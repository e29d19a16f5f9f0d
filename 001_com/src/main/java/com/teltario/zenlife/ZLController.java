/*
 * Provides static, process-wide control for the launcher integration. init sets up caches,
 * networking, location, background services, a wake lock and the content observers exactly once.
 * end stops those services and unregisters the observers. The cached isAgreedPrompt flag decides
 * whether card-pool screen changes refresh card data or show the permission prompt, and confirming
 * that prompt stores the choice and notifies registered listeners. In the main process, SMS inbox
 * changes are debounced through a handler, loaded on a serial background thread and merged back on
 * the handler thread. All state is static, so init must run before anything that reads appContext,
 * mHandler or mKeyguardManager.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.account.AccountInfo;
import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.account.ZlAccountProvider;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.LauncherUtils;
import com.teltario.zenlife.app.AppCenterFacade;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.collect.item.AppLog;
import com.teltario.zenlife.collect.item.FileLogger;
import com.teltario.zenlife.collect.item.SendDataTimer;
import com.teltario.zenlife.core.CoreInitializer;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.service.AppService;
import com.teltario.zenlife.service.PushMsgService;
import com.teltario.zenlife.service.SysNotificationService;
import com.teltario.zenlife.service.TutorialService;
import com.teltario.zenlife.smartinformationcenter.SmartInfoHelper;
import com.teltario.zenlife.smartinformationcenter.SmsCardHelper;
import com.teltario.zenlife.smartinformationcenter.SmsMessageItem;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.ui.gprs.GprsWarningDialog;
import com.teltario.zenlife.ui.gprs.GprsWarningPrefs;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.AppUsagePoster;
import com.teltario.zenlife.utils.CardPoolManager;
import com.teltario.zenlife.utils.PlaybackManager;
import com.teltario.zenlife.utils.PollingUtils;
import com.teltario.zenlife.utils.UserPresentWindowManager;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import will.common.download.db.DownloadDatabase;
import will.utils.NetworkUtils2;
import will.utils.contact.ContactSearch;
import will.utils.location.LocationManager2;
import will.utils.network.RequestManager;
import will.utils.network.images.ImageCacheManager;

public class ZLController {
    /**
     * Broadcast sent after the user agrees to the prompt shown from the card-pool screen.
     */
    private static final String UNREAD_REGISTER_ACTION = "com.teltario.launcher3.action.UNREAD_REGISTER";

    /**
     * When set, this context is used for the prompt dialog in place of the caller's context.
     */
    private static Context mContext = null;

    public static void setContext(Context cx) {
        mContext = cx;
    }

    /**
     * Makes init run its setup only once per process; end returns early while this is false.
     */
    public static boolean isInit = false;

    public static Context appContext;
    public static Activity mainActivity;

    /**
     * 1024 * 1024 * 128 = 134,217,728 bytes, or 128 MiB, of disk image cache.
     */
    private static final int DISK_IMAGECACHE_SIZE = 1024 * 1024 * 128;
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private static final int DISK_IMAGECACHE_QUALITY = 100;

    /**
     * Makes CardPoolManager.refreshCards run only the first time the card-pool screen is shown
     * with permission granted.
     */
    private static boolean isGetNewCard = false;

    private static GprsWarningDialog mGPRSDialog;
    /**
     * Cached permission flag. It is set by init, the prompt dialog and the account observer, and
     * read through isAgreedPrompt().
     */
    private static boolean isAgreedPrompt;

    /**
     * Start of the hourly card-refresh window used by launcherScreenChanged.
     */
    private static long lastUpdateTime;

    public static KeyguardManager mKeyguardManager;
    private static PowerManager.WakeLock wakeLock;
    private static PushAgent mPushAgent;

    public static void init(Context context) {
        appContext = context;
        // Set outside the isInit guard, so every call to init restarts the one-hour window.
        lastUpdateTime = System.currentTimeMillis();
        Log.d("ZLController", "isinit:" + isInit);
        if (!isInit) {
            isInit = true;

            GprsWarningPrefs.init(context);
            isAgreedPrompt = AccountManager.hasPermission(context);

            MobclickAgent.openActivityDurationTrack(false);


            // init ZenLife Cache
            ZenLifeDatabase.initialize(context);

            // init http request manager
            RequestManager.getInstance().setContext(context);

            CoreInitializer.init(context);

            // init image cache manager
            int MAX_MEM = (int) Runtime.getRuntime().maxMemory();
            int MEM_DIV_FACTOR = 10;
            int MEM_CACHE_SIZE = MAX_MEM / MEM_DIV_FACTOR;
            ImageCacheManager.getInstance().init(context,
                    "com.teltario.zenlife",
                    MEM_CACHE_SIZE, DISK_IMAGECACHE_SIZE,
                    DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY);

            // init location manager
            LocationManager2.getInstance().init(context);

            AppState.init(context);

            AppWidgetConstants.initPackageLists(context);

            // init network utils
            NetworkUtils2.initDeviceIds(context);

            PlaybackManager.init(context);

            // init download database
            DownloadDatabase.init(context);

            ContactSearch.getInstance().setContext(context);

            AppCenterFacade.openAppCenter(context);

            AppService.start(context);
            // Started only on API 18 and later; end uses the same check, so start and stop stay
            // matched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            	SysNotificationService.start(context);
            }
            UserPresentWindowManager.init();
            UserPresentWindowManager.getInstance().register(context);
            // Needs appContext, which is set earlier in this method, because otherInit passes it
            // to the SMS SDK setup.
            otherInit(context);
            mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock is only created here and not acquired; getWakeLock hands it to
            // callers.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getPackageName());

            if (!AppState.isScCmcc()) {
                // Not scheduled in the ScCmcc build. Elsewhere the interval argument is 12 * 60 *
                // 60 = 43,200.
                PollingUtils.startPolling(context, 12 * 60 * 60L, TutorialService.class, "com.teltario.zenlife.service.TutorialService");
            }

        }
    }

    /**
     * Undoes the service starts and observer registrations made by init. It does nothing if init
     * never ran or appContext is null.
     */
    public static void end() {
        Log.d("lxjzl", "end:" + isInit);
        if (!isInit || (appContext == null)) {
            return;
        }
        AppService.stop(appContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        	SysNotificationService.stop(appContext);
        }

        UserPresentWindowManager.getInstance().unregister();
        String processName = NetworkUtils2.getCurrentProcessName(appContext);
        Log.d("lxjzl", "otherInit:" + processName);
        // The SMS observer was registered only in the main process, so it is unregistered only
        // there.
        if (isMainProcess(processName)) {
            if (mHandler != null) {
                mHandler.removeMessages(SMART_SMS_CHANG_MAG);
            }
            appContext.getContentResolver().unregisterContentObserver(smsInboxContentObserver);
        }
        // The account observer is registered in every process, so it is always unregistered.
        appContext.getContentResolver().unregisterContentObserver(accountObserver);
    }

    public static PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    /**
     * When the card-pool screen is entered without permission, shows the prompt; confirming
     * fetches default cards and sends the unread-register broadcast. With permission, it refreshes
     * cards the first time, refreshes data at most once an hour, then updates the card list and
     * posts Event 70. Leaving the card-pool screen posts Event 71.
     */
    public static void launcherScreenChanged(final Context context, boolean isCardPoolScreen) {
        if (isCardPoolScreen) {
            if (!isAgreedPrompt()) {
                final Context cx = mContext != null ? mContext : context;
                showPromptDialog(cx, new PromptDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        getDefaultCards(cx);
                        Intent intent = new Intent(UNREAD_REGISTER_ACTION);
                        cx.sendBroadcast(intent);
                    }

                    @Override
                    public void onClickReject() {
                    }
                });
            } else {
                if (!isGetNewCard) {
                    isGetNewCard = true;
                    CardPoolManager.refreshCards();
                }
                // 3,600,000 ms is one hour. If the last update was 61 minutes ago, data is
                // refreshed when online. If it was 30 minutes ago, this block is skipped and the
                // method goes on to refreshCardList.
                if (System.currentTimeMillis() - lastUpdateTime > 3600000L) {
                    if (isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(context)) {
                        refreshCardData(context);
                        lastUpdateTime = System.currentTimeMillis();
                    } else {
                        // Once the hour has passed but there is no network or no permission, the
                        // method returns early, skipping the list refresh, broadcast and Event 70;
                        // lastUpdateTime stays old, so the next visit tries again.
                        return;
                    }
                }

                AppService.refreshCardList();
                Intent intent = new Intent("com.teltario.zenlife.action.launcherScreenToCardPool_fialcardupdate");
                context.sendBroadcast(intent);
                EventBus.getDefault().post(new Event<>(70));
                if (AppState.isScCmcc()) {
                    AppLog.logDebug("launcherScreenChanged>>>y");
                    FileLogger.writeLeftInfo(context);
                }
            }
        } else {
            EventBus.getDefault().post(new Event<>(71));
        }
    }

    /**
     * Refreshes each widget group's data, then broadcasts so the card pool reloads.
     */
    public static void refreshCardData(Context context) {
        AppWidgetHelper.startLocationIfAgreed(context);
        AppWidgetHelper.refreshNewsWidgetsDefault(context);
        AppWidgetHelper.refreshFavorData(context, true);
        AppWidgetHelper.refreshFlowWidgetsDefault(context);
        AppWidgetHelper.refreshAppWidgetsDefault(context);
        AppWidgetHelper.refreshFriendsWidgetsData(context, true);

        Intent intent = new Intent("com.teltario.zenlife.action.launcherScreenToCardPool");
        context.sendBroadcast(intent);
    }

    public static void wallpaperChanged(Context context, int wallpaperStyle) {
        AppWidgetHelper.changeMainPageStyle(context, wallpaperStyle);
    }

    public static void getDefaultCards(Context context) {
        AppService.requestDefaultCards(context);
    }

    /**
     * Only one listener is kept; a later setter call replaces it, and both notify methods do
     * nothing while it is null.
     */
    private static CardDataUpdateListener cardDataUpdateListener;

    public static void setCardDataUpdateListener(CardDataUpdateListener updateListener) {
        cardDataUpdateListener = updateListener;
    }

    public static void notifyCardDataUpdated(String cardDataInvloved, String allCardData) {
        if (cardDataUpdateListener != null) {
            cardDataUpdateListener.onUpdate(cardDataInvloved, allCardData);
        }
    }

    public static void notifyGetCardDataFail(String errorMsg) {
        if (cardDataUpdateListener != null) {
            cardDataUpdateListener.getCardDataFail(errorMsg);
        }

    }

    public interface CardDataUpdateListener {
        public void onUpdate(String cardDataInvloved, String allCardData);

        public void getCardDataFail(String errorMsg);
    }

    /**
     * Depends on init having set mKeyguardManager.
     */
    public static boolean isKeyguardSecure() {
        return mKeyguardManager.isKeyguardSecure();
    }

    public static void initFromMainActivity(Activity activity) {
        mainActivity = activity;
    }

    public static void startUmengPush() {
    }

    public static void addApiUsed(String apiName) {
    }

    public static void clearApiUsed() {
    }

    public static void copyApiUsed(Context context) {
    }

    /**
     * Registration refuses null and duplicates, so each listener is notified at most once per
     * confirmation.
     */
    private static ArrayList<PromptPrefChangedListener> promptPrefChangedListeners = new ArrayList<PromptPrefChangedListener>();

    public static void addPromptPrefChangedListener(PromptPrefChangedListener promptPrefChangedListener) {
        if (promptPrefChangedListener != null && !promptPrefChangedListeners.contains(promptPrefChangedListener))
            promptPrefChangedListeners.add(promptPrefChangedListener);
    }

    public static void removePromptPrefChangedListener(PromptPrefChangedListener promptPrefChangedListener) {
        promptPrefChangedListeners.remove(promptPrefChangedListener);
    }

    public interface PromptDialogClickListener {
        public void onClickConfirm();
        public void onClickReject();
    }

    /**
     * Closes any earlier prompt so only one is shown. Touching outside does not dismiss it, and
     * the key listener consumes Back. The confirm callback stores the choice, notifies the prompt
     * listeners, starts push and recommendation work only when the user agreed, and finally calls
     * clickListener's confirm or reject method.
     */
    public static void showPromptDialog(final Context context, final PromptDialogClickListener clickListener) {
        if ((mGPRSDialog != null) && mGPRSDialog.isShowing()) {
            mGPRSDialog.dismiss();
        }
        mGPRSDialog = new GprsWarningDialog(context, R.style.prompt_dialog_style_gprs_warnning);
        mGPRSDialog.setCanceledOnTouchOutside(false);
        mGPRSDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        mGPRSDialog.setConfirmListener(new GprsWarningDialog.ConfirmListener() {
            @Override
            public void onConfirm(boolean isChecked) {
                isAgreedPrompt = isChecked;
                // Saved through AccountManager, which isAgreedPrompt() re-reads when its cached
                // flag is false.
                AccountManager.setPermission(context, isChecked);

                if ((isChecked == true) && (mainActivity != null) && !(mainActivity.isDestroyed())) {
                    initFromMainActivity(mainActivity);
                }
                AppWidgetHelper.startLocationIfAgreed(context);
                if (promptPrefChangedListeners.size() > 0) {
                    for (PromptPrefChangedListener promptPrefChangedListener : promptPrefChangedListeners) {
                        promptPrefChangedListener.onPromptAgreed(isChecked);
                    }
                }
                if (isChecked) {
                    context.startService(new Intent(context, PushMsgService.class));
                    LauncherUtils.getRecommendApps("", null);
                    VideoSubscribeNotifier.maybeNotify(true);
                    launcherUsed(context);
                }
                if (clickListener != null) {
                    if (isChecked) {
                        clickListener.onClickConfirm();
                    } else {
                        clickListener.onClickReject();
                    }
                }
            }
        });
        mGPRSDialog.show();
    }

    public static void closePromptDialog() {
        if (mGPRSDialog != null && mGPRSDialog.isShowing()) {
            mGPRSDialog.dismiss();
        }
    }

    public interface PromptPrefChangedListener {
        public void onPromptAgreed(boolean isAgreed);
    }

    /**
     * Reads storage again only while the cached flag is false, so a true value stays cached until
     * refreshAgreedPrompt or the dialog sets it back. Needs init to have set appContext.
     */
    public static boolean isAgreedPrompt() {
        if (!isAgreedPrompt) {
            isAgreedPrompt = AccountManager.hasPermission(appContext);
        }
        return isAgreedPrompt;
    }

    public static void refreshAgreedPrompt(boolean promptAgreed) {
        isAgreedPrompt = promptAgreed;
    }

    /**
     * Gets its answer from the GPRS warning preference alone: agreed means the warning is no
     * longer set to show. It does not read or change the cached flag.
     */
    public static boolean checkPromptAgreedFromSharedPreferences (Context context) {
        boolean isAgreedPrompt =  !GprsWarningPrefs.isShow(context);
        return isAgreedPrompt;
    }

    /**
     * Blocks the calling thread until the request succeeds or fails, then returns the "alias" from
     * "msg" when "code" is 0, and null otherwise. If the callbacks ran on the same thread that is
     * waiting, await would never return.
     */
    public static String getAppTypeFromServer(final String packageName) {
        final CountDownLatch getCountDown = new CountDownLatch(1);
        final long tid = android.os.Process.myTid();
        // A one-element array lets the anonymous callbacks store the result in a variable the
        // method can return.
        final String[] appType = new String[1];
        String url = AppCenterUrls.folderUrl(packageName);
        Map<String, String> map = new HashMap<String, String>();
        map.put("packageName", packageName);
        ApiUtils.postJsonMap(url, map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseAppTypeResponse(response);
            }

            public void parseAppTypeResponse(JSONObject response) {
                try {
                    int status = response.getInt("code");
                    long ltid = android.os.Process.myTid();
                    if (status == 0) {
                        JSONObject jj = response.getJSONObject("msg");
                        String alias = jj.getString("alias");
                        appType[0] = alias;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Reached after both success and parse errors, so a malformed response still
                // releases the waiting caller.
                getCountDown.countDown();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getCountDown.countDown();
            }
        }, "appType");
        try {
            getCountDown.await();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appType[0];
    }

    private static Handler mHandler = null;
    /**
     * Message code used to merge bursts of SMS changes into a single load.
     */
    private static final int SMART_SMS_CHANG_MAG = 1999;

    /**
     * The Handler is built when the class initializes, so this class must first be loaded on a
     * thread that has a Looper.
     */
    private static ContentObserver smsInboxContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Log.d("smsPlus", "sms change");
            // Removing the pending message before posting a new one debounces: changes at 0 ms,
            // 400 ms and 900 ms produce one load at 1,900 ms.
            mHandler.removeMessages(SMART_SMS_CHANG_MAG);
            mHandler.sendEmptyMessageDelayed(SMART_SMS_CHANG_MAG, 1000L);
        }

    };

    private static ContentObserver accountObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

        // Copies the account provider's current user, token, user id, login flag and permission
        // into AppState and the cached permission flag whenever the provider reports a change.
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            AccountInfo info = AccountManager.getAccountInfo(appContext);
            User user = AccountManager.getUser(appContext);
            final boolean isAgreedPrompt = AccountManager.hasPermission(appContext);
            refreshAgreedPrompt(isAgreedPrompt);
            AppState.setCurrentUser(user);
            Log.d("lxja", "onchange login:" + info.isLoggedIn() + " perm:" + isAgreedPrompt);
            AppState.setToken(info.getToken());
            AppState.setUserId(info.getUserId());
            AppState.setLoginFlag(info.isLoggedIn() ? "1" : "0");
        }
    };

    /**
     * Runs the SMS load on a serial background worker, then posts the merge, notification and
     * Event 55 back to mHandler, so shared SMS state is only changed on the handler's thread. An
     * empty or null result does nothing.
     */
    private static class SmsSyncHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == SMART_SMS_CHANG_MAG) {
                ZLUtils.runAsyncSerial(new Runnable() {
                    @Override
                    public void run() {
                        SmsCardHelper.loadNewMessages(appContext, new SmsCardHelper.SmsLoadListener() {
                            @Override
                            public void onMessagesLoaded(final ArrayList<SmsMessageItem> msgModel) {
                                if (msgModel != null && msgModel.size() > 0) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //store the new sms first
                                            SmsCardHelper.mergeMessages(msgModel);
                                            // show notification
                                            SmsCardHelper.showNewCardNotification(appContext, msgModel
                                                    .get(0));
                                            // notify the smart info list
                                            EventBus.getDefault().post(
                                                    new Event<>(55));
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Accepts the launcher process name for the current build, or "com.teltario.zenlife" in either
     * build; the comparison ignores case, and a null name gives false.
     */
    private static boolean isMainProcess (String processName) {
        boolean isMainProcess;
        if (AppState.isScCmcc()) {
            isMainProcess = "com.appcloud_launcher.sc.cmcc".equalsIgnoreCase(processName);
        } else {
            isMainProcess = "com.teltario.launcher3".equalsIgnoreCase(processName);
        }
        if (!isMainProcess) {
            isMainProcess = "com.teltario.zenlife".equalsIgnoreCase(processName);
        }
        return isMainProcess;
    }

    /**
     * In the main process it starts push, sets up the SMS SDK, creates mHandler, registers the SMS
     * observer and loads stored smart messages into AppState. The account observer is registered
     * in every process.
     */
    private static void otherInit(final Context context) {
        final String processName = NetworkUtils2.getCurrentProcessName(context);
        Log.d("smsPlus", "otherInit:" + processName);
        if (isMainProcess(processName)) {
            context.startService(new Intent(context, PushMsgService.class));
            SmartInfoHelper.initXySdk(appContext);
            // Must be created before the observer is registered and before the background load
            // below, because both post to mHandler.
            mHandler = new SmsSyncHandler();
            //sms
            context.getContentResolver().registerContentObserver(SmsCardHelper.ALL_MESSAGES_URI,
                    false, smsInboxContentObserver);
            SmsCardHelper.getLastSmartGetTime();
            ZLUtils.runAsyncSerial(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<SmsMessageItem> smartSmslist = ZenLifeDatabase
                            .getAllSmartInformationMessages();
                    // The list is filled on the handler thread. An existing list is cleared and
                    // refilled rather than replaced, so code holding a reference to it sees the
                    // new contents.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (AppState.smartInfoList != null) {
                                AppState.smartInfoList.clear();
                                AppState.smartInfoList.addAll(smartSmslist);
                            } else {
                                AppState.smartInfoList = new ArrayList<SmsMessageItem>();
                                AppState.smartInfoList.addAll(smartSmslist);
                            }
                        }
                    });
                }
            });
        }
        context.getContentResolver().registerContentObserver(ZlAccountProvider.CONTENT_URI, false, accountObserver);
    }

    public static void dealWhenPullDown(Context mContext) {
        Log.d("zlController", "dealWhenPullDown");
        Intent openSmsCard = new Intent(mContext, SmartInformationCenterActivity.class);
        mContext.startActivity(openSmsCard);
    }

    /**
     * Logs exposure only for intents that name a component; any exception is logged and swallowed
     * so launching is not interrupted.
     */
    public static void appOpened(Intent intent, Context context) {
        try {
            ComponentName component = intent.getComponent();
            if (component != null) {
                String pkgName = component.getPackageName();
                UserLogUtils.logRelationExposure(pkgName, context);
            }
        } catch (Exception ex) {
            Log.d("ZLControl", "appOpened error");
        }
    }

    public static boolean hasInstallApp(Context ctx) {
        return AutoUpdateUtil.hasPendingUpdate(ctx);
    }

    public static void ShowUpAskDialog(Context activity) {
        AutoUpdateUtil.askForUpdateIfDue(activity);
    }

    /**
     * The analytics calls below are wrapped so a logging failure is recorded and never reaches the
     * caller.
     */
    public static void appUserStart(Context context,Intent intent) {
        try {
            AppLog.recordAppStart(context, intent);
        } catch (Exception ex) {
            AppLog.logErrorTagged("appUserStart","Exception>>"+ex);
        }
    }


    public static void appUserEnd(Context context) {
        try {
            AppLog.recordAppUserEnd(context);
        } catch (Exception ex) {
            AppLog.logErrorTagged("appUserEnd","Exception>>"+ex);
        }
    }
    public static void appStartTimer(Context context) {
        try {
            SendDataTimer.startTimer(context);
        } catch (Exception ex) {
            AppLog.logErrorTagged("startTimer","Exception>>"+ex);
        }
    }
    public static void launcherUsed(Context ctx) {
        AppUsagePoster.reportIfNeeded(ctx);
    }
}
