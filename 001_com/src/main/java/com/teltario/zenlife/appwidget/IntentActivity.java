/*
 * Acts as a screen with no UI of its own: every intent, whether it reaches onCreate or
 * onNewIntent, goes through handleIntent. handleIntent first requires the user to have accepted
 * the prompt dialog, then switches on the action string to launch another screen, refresh widget
 * data or start a voice search. Most branches end in finishIfNeeded; the voice branch finishes
 * only from its listener callbacks. The window flags set in onCreate and onResume let the activity
 * open over the keyguard. getAlbumId turns the widget id extra into the card's album id for
 * logging, and reportMsgStats posts a click report for type 7 push messages.
 */
package com.teltario.zenlife.appwidget;

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.yunzhisheng.basic.USCRecognizerDialog;
import cn.yunzhisheng.basic.USCRecognizerDialogListener;
import cn.yunzhisheng.common.USCError;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.PushMsgModel;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.service.SysNotificationService;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.ModuleUrls;
import com.teltario.zenlife.utils.ShareHelper;
import com.teltario.zenlife.utils.SystemUtils2;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;

/**
 * Dispatches the intent actions sent to this activity, mostly from the app widgets.
 */
public class IntentActivity extends Activity {
    private Uri data;
    /**
     * Action of the most recently handled intent; it is overwritten on each handleIntent call that
     * gets past the consent check.
     */
    private String action;
    /**
     * Collects partial recognition results across onResult callbacks; it is emptied before each
     * new voice session and read in onEnd.
     */
    private StringBuilder recognizedText = new StringBuilder();
    /**
     * Holds the isLast flag from the latest onResult callback and is reset to false at the end of
     * every onEnd.
     */
    private boolean lastResultFlag;
    /**
     * Created on the first voice request and reused for later intents while this activity instance
     * lives.
     */
    private USCRecognizerDialog recognizerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = getWindow();
        // On Lollipop and later only the keyguard-dismiss flag is added; older releases also get
        // FLAG_SHOW_WHEN_LOCKED so the activity can appear above the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // requestWindowFeature must run before any content is set, which is why it comes here
        // ahead of handleIntent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = this.getIntent();

        // 处理intent
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        Window win = getWindow();
        // The flags are added again on every resume, so the keyguard behaviour also applies when
        // an existing instance comes back to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An existing instance that receives another intent dispatches it exactly as onCreate
        // does.
        handleIntent(intent);
    }

    /**
     * A null intent finishes at once. Until the prompt has been agreed, a dialog is shown instead,
     * and no action runs before consent: confirming retries this same intent, while rejecting
     * finishes the activity.
     */
    private void handleIntent(final Intent intent) {
        if (intent == null) {
            finishIfNeeded();
            return;
        }

        if (!ZLController.isAgreedPrompt()) {
            ZLController.showPromptDialog(this
                , new ZLController.PromptDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        handleIntent(intent);
                    }

                    @Override
                    public void onClickReject() {
                        finishIfNeeded();
                    }
                });
            return;
        }

        
        // Stored before dispatch; each branch below compares it either exactly or by prefix.
        action = intent.getAction();
        data = intent.getData();

        if (TextUtils.isEmpty(action)) {
            finishIfNeeded();

        } else if ("scan".equals(action)) {
            
            // A signed-in user goes to the mission screen; otherwise the login screen opens
            // instead.
            if (AppState.getCurrentUser() != null) {
                ZLActivityManager.mission(IntentActivity.this);
            } else {
                ZLActivityManager.userLogin(IntentActivity.this);
            }
            
            finishIfNeeded();
        } else {
            // Push start-up and share setup run only under this package name, and they run before
            // any of the action branches below.
            if ("com.teltario.zenlife".equals(this.getPackageName())) {
                final PushAgent mPushAgent = PushAgent.getInstance(IntentActivity.this);
                if (!mPushAgent.isEnabled()) {
                    mPushAgent.enable();
                }
                mPushAgent.onAppStart();

                ShareHelper.init(IntentActivity.this);
            }

            if ("mine".equals(action)) {
                if (AppState.getCurrentUser() != null) {
                    ZLActivityManager.userCenter(this);
                } else {
                    // Without a user, the login screen is started with the open user center flag
                    // set.
                    Intent nIntent = new Intent(this, ZLUserLoginActivity.class);
                    nIntent.putExtra("open user center", true);
                    startActivity(nIntent);
                }
                finishIfNeeded();
            } else if ("clickClock".equals(action)) {
                SystemUtils2.openDateSettings(IntentActivity.this);
                finishIfNeeded();
            } else if ("clickDate".equals(action)) {
                SystemUtils2.openCalendar(IntentActivity.this);
                finishIfNeeded();
            } else if ("clickAlarm".equals(action)) {
                SystemUtils2.openAlarms(IntentActivity.this);
                finishIfNeeded();
            } else if ("weatherDetail".equals(action)) {
                ZLActivityManager.openWeather(IntentActivity.this);
                finishIfNeeded();
            } else if (action.startsWith("checkNotificationMsg")) {
                try {
                    final String key = intent.getStringExtra("msgKey");
                    // The message is looked up by the msgKey extra; if no entry is found, the
                    // branch goes straight to finishing.
                    final PushMsg pushMsg = AppState.findPushMsgByKey(key);
                    if (pushMsg != null) {
                        Log.i("mms","ccccc"+pushMsg.getSmsImportance());
                        // Messages not marked important replay their original notification intent.
                        // Important ones open the smart information center and, on API 18 and
                        // above, also dismiss the system notification.
                        if(!pushMsg.getSmsImportance()){//短信
                            Log.i("mms","click enter sms");
                            pushMsg.sendSbnIntent();
                        }else{
                            Log.d("FTT+IntentActivity:","click enter smart infomation center");
                            Intent openSmsCard = new Intent(IntentActivity.this , SmartInformationCenterActivity.class) ;
                            IntentActivity.this.startActivity(openSmsCard);
                            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
                                SysNotificationService.dismissNotification(pushMsg.getSbn());
                        }
                        // In both cases the message is dropped from app state and the widget's
                        // message area is redrawn.
                        AppState.onNotificationRemoved(pushMsg.getSbn());
                        AppWidgetHelper.refreshMsgInfo(IntentActivity.this);
                    }
                } catch (Exception e) {
                }
                finishIfNeeded();
            } else if (action.startsWith("checkPushMsg")) {
                // The push message arrives as a serialized extra; only its content and its numeric
                // type decide where the user is taken.
                final PushMsg pushMsg = (PushMsg) intent.getSerializableExtra("pushMsg");
                final String content = pushMsg.getContent();
                if (content != null) {
                    // Types map as follows: 0 opens the content as a URL, 1 parses a business and
                    // opens its URL, 3 opens weather, 4 opens a user guide, 5 opens the smart info
                    // center, and 7 is a structured message. Any other type opens nothing but is
                    // still removed below.
                    final int type = pushMsg.getType();
                    if (type == 0) {
                        // 网页内容
                        ZLActivityManager.openBrowser(IntentActivity.this, content);
                    } else if (type == 1) {
                        // DP商户信息
                        DpBusiness b = new Gson().fromJson(content, DpBusiness.class);
                        ZLActivityManager.openBrowser(IntentActivity.this, b.business_url);
                    } else if (type == 3) {
                        // 天气信息
                        ZLActivityManager.openWeather(IntentActivity.this);
                    } else if (type == 4) {
                        // 用户引导
                        ZLUserGuide userGuide = new Gson().fromJson(content, ZLUserGuide.class);
                        ZLActivityManager.userGuide(IntentActivity.this, userGuide);
                    } else if (type == 5) {
                        //智能消息合集
                        ZLActivityManager.smartInfoCenter(IntentActivity.this);
                    }
                    else if (type == 7) {
                        final PushMsgModel msgModel = new Gson().fromJson(pushMsg.getContent(), PushMsgModel.class);
                        // The notification is cancelled by the message id, so it has to be the id
                        // it was posted with. The stats report is sent before navigation and its
                        // reply is ignored.
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancel(msgModel.getId());
                        reportMsgStats(msgModel);
                        if (msgModel.getMsgType().equals("")) {
                            // When login is required and nobody is signed in, the signed proxy URL
                            // opens only from the login callback; otherwise it opens at once.
                            if(AppState.getCurrentUser()==null && msgModel.needLogin()){
                                LoginHelper.login(IntentActivity.this, new LoginHelper.LoginListener() {
                                    @Override
                                    public void login() {
                                        ZLActivityManager.openBrowser(IntentActivity.this,ZLUrls.getSignedProxyUrl(msgModel.getIndexInfo()));
                                    }
                                    @Override
                                    public void finish() {
                                    }
                                });
                            }else{
                                ZLActivityManager.openBrowser(IntentActivity.this,ZLUrls.getSignedProxyUrl(msgModel.getIndexInfo()));
                            }
                        }
                    }

                    // Runs for every message with non-null content, whatever its type, so a tapped
                    // message leaves the widget list.
                    AppState.removePushMessage(pushMsg);
                    AppWidgetHelper.refreshMsgInfo(IntentActivity.this);
                }
                finishIfNeeded();
            } else if ("search".equals(action)) {
                ZLActivityManager.search(IntentActivity.this, null);
                finishIfNeeded();
            } else if ("com.teltario.zenlife.SEARCH".equals(action)
                    || "android.intent.action.ASSIST".equals(action)) {
                ZLActivityManager.searchAppForHome(IntentActivity.this);
                finishIfNeeded();
            } else if ("com.teltario.zenlife.appwidget.check_update_apps".equals(action)) {
                AppWidgetHelper.refreshAppWidgetsDefault(IntentActivity.this);
                finishIfNeeded();
            } else if ("moreApps".equals(action)) {
                // Each card action logs its album id, which is null when the widget id extra is
                // missing or no card is stored.
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                // Apps and games share the app center screen and are told apart by the second
                // argument, 1 or 2.
                ZLActivityManager.openZLAppCenter(IntentActivity.this, 1);
                finishIfNeeded();
            } else if ("moreGames".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                ZLActivityManager.openZLAppCenter(IntentActivity.this, 2);
                finishIfNeeded();
            } else if ("checkApp".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                final ZlAppInfo app = (ZlAppInfo) intent.getSerializableExtra("zlApp");
                ZLActivityManager.openZLAppDetail(IntentActivity.this, app);
                finishIfNeeded();
            } else if ("discover".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                ZLActivityManager.launchSearchDiscover(this);
                finishIfNeeded();
            } else if ("locLifeapps".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                ZLActivityManager.findNear(this);
                finishIfNeeded();
            } else if ("newsSubject".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                ZLActivityManager.newsSubject(this, "");
                finishIfNeeded();
            } else if ("refCardFlowData".equals(action)) {
                int awId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
                // Only the widget that sent the intent is refreshed; if the extra is missing, the
                // array holds INVALID_APPWIDGET_ID.
                AppWidgetHelper.startFlowService(this, true, new int[] { awId });
                finishIfNeeded();
            } else if ("refCardNewsData".equals(action)) {
                // Clearing the recent-news keys resets the counter that openCardItem uses to
                // trigger a news reload.
                AppWidgetConstants.recentNewsItems.clear();
                int awId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
                AppWidgetHelper.startNewsService(this, true, new int[] { awId });
                finishIfNeeded();
            } else if ("refLocation".equals(action)) {
                AppWidgetHelper.relocate(this);
                finishIfNeeded();
            } else if ("lifeapp".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                final LifeApp lifeApp = (LifeApp) intent.getSerializableExtra("lifeApp");
                ZLActivityManager.openLifeApp(IntentActivity.this, lifeApp);
                finishIfNeeded();
            } else if ("refLifeapp".equals(action)) {
                final long curMs = System.currentTimeMillis();
                // A fix older than 30 minutes (30 * 60000 = 1,800,000 ms) triggers a relocation; a
                // newer fix only redraws the location widgets.
                if (curMs - LocationManager2.getInstance().getMyLocation().timestamp > 30 * 60000) {
                    AppWidgetHelper.relocate(this);
                } else {
                    AppWidgetHelper.refreshLocWidgets(IntentActivity.this, true);
                }
                finishIfNeeded();
            } else if ("openCardItem".equals(action)) {
                final ZLInfo zlInfo = (ZLInfo) intent.getSerializableExtra("zlInfo");
                ZLActivityManager.openItem(IntentActivity.this, zlInfo, null);
                try {
                    // Each opened news item adds its key if the key is not already present. Once
                    // the list holds two entries, the sending widget's news is reloaded and the
                    // list is cleared, so the first tap never reloads and the second stored key
                    // does.
                    if (zlInfo instanceof ZLItem && "news".equals(((ZLItem) zlInfo).getType())) {
                        final ZLItem newsItem = (ZLItem) zlInfo;
                        final String key = String.format("",
                                newsItem.getId(), newsItem.getTitle());
                        if (!AppWidgetConstants.recentNewsItems.contains(key)) {
                            AppWidgetConstants.recentNewsItems.add(key);
                        }

                        if (AppWidgetConstants.recentNewsItems.size() >= 2) {
                            int awId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                    AppWidgetManager.INVALID_APPWIDGET_ID);
                            AppWidgetHelper.startNewsService(this, true, new int[] { awId });
                            AppWidgetConstants.recentNewsItems.clear();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishIfNeeded();
            } else if ("openCardItemForMyFavor".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                final ZLInfo zlInfo = (ZLInfo) intent.getSerializableExtra("zlInfo");
                ZLActivityManager.openItem(IntentActivity.this, zlInfo, null, false);
                finishIfNeeded();
            } else if ("openCardItemForFriendShareItem".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                final ZLInfo zlInfo = (ZLInfo) intent.getSerializableExtra("zlInfo");
                ZLActivityManager.openItem(IntentActivity.this, zlInfo, null, false);
                finishIfNeeded();
            } else if ("moreMyFavor".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));

                // Without a user, the manage screen opens only from the login callback, while
                // finishIfNeeded still runs right after login starts.
                if (AppState.getCurrentUser() == null) {
                    LoginHelper.login(IntentActivity.this, new LoginHelper.LoginListener() {
                        @Override
                        public void login() {
                            ZLActivityManager.albumItemToManage(IntentActivity.this, null);
                        }

                        @Override
                        public void finish() {
                        }
                    });
                } else {
                    ZLActivityManager.albumItemToManage(IntentActivity.this, null);
                }

                finishIfNeeded();
            } else if ("refreshMyFavorData".equals(action)) {
                // Without a user only login is started, and nothing refreshes afterwards; the
                // favour refresh runs only when someone is already signed in.
                if (AppState.getCurrentUser() == null) {
                    LoginHelper.login(IntentActivity.this, new LoginHelper.LoginListener() {
                        @Override
                        public void login() {
                        }

                        @Override
                        public void finish() {
                        }
                    });
                } else {
                    AppWidgetHelper.refreshFavorData(IntentActivity.this, true);
                }
                finishIfNeeded();
            } else if ("moreShares".equals(action)) {
                UserLogUtils.logCategoryAlbum("", getAlbumId(intent));
                ZLActivityManager.myFriendsCenter(IntentActivity.this);
                finishIfNeeded();
            } else if ("com.teltario.zenlife.appwidget.refresh.shares".equals(action)) {
                // Same pattern as the favour refresh: a login with empty callbacks when signed
                // out, and a forced friends-widget refresh when signed in.
                if (AppState.getCurrentUser() == null) {
                    LoginHelper.login(IntentActivity.this, new LoginHelper.LoginListener() {
                        @Override
                        public void login() {
                        }

                        @Override
                        public void finish() {
                        }
                    });
                } else {
                    AppWidgetHelper.refreshFriendsWidgetsData(IntentActivity.this, true);
                }
                finishIfNeeded();
            } else if ("".equals(action)) {
                try {
                    // Voice search shows the dialog and then attaches the listener. Nothing
                    // finishes here, so the activity stays alive while the dialog is open and
                    // closes only from onEnd.
                    if (recognizerDialog == null) {
                        recognizerDialog = new USCRecognizerDialog(this, AppState.storedKeyMaterial);
                    }
                    // The buffer is a field reused across intents, so text left from an earlier
                    // session is cleared first.
                    if (recognizedText.length() > 0) {
                        recognizedText.delete(0, recognizedText.length());
                    }
                    recognizerDialog.show();
                    recognizerDialog.setListener(new USCRecognizerDialogListener() {
                        @Override
                        public void onResult(String results, boolean isLast) {
                            recognizedText.append(results);
                            lastResultFlag = isLast;
                        }

                        @Override
                        public void onEnd(USCError error) {
                            MobclickAgent.onPageEnd(AppState.PAGE_VOICE_RECO);
                            // If there is no error and text was collected, the joined text starts
                            // a search. With no text, the activity finishes only when the last
                            // callback was not final. An error shows a toast and then finishes.
                            if (null == error) {
                                if (recognizedText.length() > 0) {
                                    String wordVoiceInput = recognizedText.toString();
                                    wordVoiceInput = wordVoiceInput.replace("", "");
                                    ZLActivityManager.search(IntentActivity.this, wordVoiceInput);
                                    finishIfNeeded();
                                } else if (!lastResultFlag) {
                                    finishIfNeeded();
                                }
                            } else {
                                NetworkUtils2.showToast(IntentActivity.this, error.msg);
                                finishIfNeeded();
                            }
                            lastResultFlag = false;
                        }
                    });
                    // Page timing starts once the dialog is shown and ends in onEnd, which pairs
                    // the analytics calls for each session.
                    MobclickAgent.onPageStart(AppState.PAGE_VOICE_RECO);
                } catch (Exception e) {
                }
            } else {
                // Any action not listed above just closes the activity.
                finishIfNeeded();
            }
        }
    }

    /**
     * Several paths can reach this, listener callbacks included, so finish is skipped once the
     * activity is already finishing.
     */
    private void finishIfNeeded() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * For example, an intent without EXTRA_APPWIDGET_ID yields INVALID_APPWIDGET_ID, skips the
     * card lookup and returns null; a widget with no stored card also gives null.
     */
    private String getAlbumId(Intent i) {
        String id = null;
        int appWidgetId = i.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            CategoryCard card = AppWidgetHelper.loadCardData(this, appWidgetId);
            if (card != null) {
                id = card.getAlbumId();
            }
        }

        return id;
    }
    
    /**
     * Posts the device id, message id and message type to the module detail URL. Both callbacks do
     * nothing, so the result of the report never affects navigation.
     */
    private void reportMsgStats(PushMsgModel msgModel){
        Map<String, String> params = new ArrayMap<>();
        params.put("imei", AppState.getDeviceId2());
        params.put("msgId", msgModel.getId()+"");
        params.put("msgType", msgModel.getMsgType());
        String module_url = ModuleUrls.getModuleDetailUrl();
        ApiUtils.postJsonMap(module_url, params, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                handleResponse((JSONObject) result);
            }
            public void handleResponse(JSONObject result){
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
