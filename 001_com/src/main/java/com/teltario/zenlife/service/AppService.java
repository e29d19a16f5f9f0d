/*
 * Background service that keeps widget card data and system-driven refreshes running. On creation
 * it watches the next-alarm setting, the screen, connectivity and wallpaper broadcasts, and a
 * backup-status broadcast; onDestroy unregisters them. A start intent with the default-cards
 * action builds the card list from saved prefs, from the cached categories or from a server fetch.
 * It reports the result through ZLController and a CARDS_UPDATED or GET_DEFAULT_CARDS_FAIL
 * broadcast. The static helpers build and save the default card JSON and refresh the cached
 * category list when it is older than 12 hours.
 */
package com.teltario.zenlife.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.receiver.ZLReceiver;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.video.util.VideoSubscribeNotifier;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class AppService extends Service {
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or the
     * receiver stays registered after the service ends.
     */
    private SystemEventReceiver screenReceiver;
    /**
     * Time of the last location refresh trigger; it is set at creation, so the first screen-on
     * refresh can happen only an hour after the service starts.
     */
    private long lastScreenOnTime;

    /**
     * Starting a service that is already running only delivers a new intent; this one has no
     * action, so getDefaultCards does nothing with it.
     */
    public static void start(Context context){
        Intent it = new Intent(context,AppService.class);
        context.startService(it);
    }
    public static void stop(Context context){
        Intent it = new Intent(context,AppService.class);
        context.stopService(it);
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The content observer fires when the formatted next-alarm system setting changes, so the
        // widget alarm text can follow it.
        Uri uri = Settings.System.getUriFor(Settings.System.NEXT_ALARM_FORMATTED);
        getContentResolver().registerContentObserver(uri, true, alarmObserver);
        lastScreenOnTime = System.currentTimeMillis();
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        // The display size in pixels is handed to deleteBlurCache; the wallpaper-change branch of
        // SystemEventReceiver repeats this with the same size lookup.
        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();
        NetworkUtils2.deleteBlurCache(this, w, h);
        IntentFilter sysFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        sysFilter.addAction(Intent.ACTION_SCREEN_OFF);
        sysFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        sysFilter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
        sysFilter.setPriority (Integer.MAX_VALUE); // maximum priority
        screenReceiver = new SystemEventReceiver();
        registerReceiver(screenReceiver, sysFilter);

        // Stores the boolean "has" extra in prefs, false when it is absent, and then posts an
        // EventBus Event so subscribers can read the new value.
        backupReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent != null &&  intent.getAction().equals("asus.com.backup.action.HAS_BACKUP_DATA")) {
                    boolean has = intent.getBooleanExtra("has", false);
                    Log.d("ZLUserCenterActivity","has backup data:" + has);
                    ZenlifePrefs.getInstance().setHasBackupData(has);
                    EventBus.getDefault().post(new Event<>(2000));
                }
            }
        };
        IntentFilter backupFilter = new IntentFilter();
        backupFilter.addAction("asus.com.backup.action.HAS_BACKUP_DATA");
        registerReceiver(backupReceiver,backupFilter);
    }
    /**
     * Assigned in onCreate and unregistered in onDestroy.
     */
    private static BroadcastReceiver backupReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(alarmObserver);
        unregisterReceiver(screenReceiver);
        unregisterReceiver(backupReceiver);
    }

    /**
     * Built with a Handler on the thread that creates the service, so onChange runs there; both
     * onChange forms refresh the widget alarm info.
     */
    private ContentObserver alarmObserver = new ContentObserver(new Handler()){
        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            AppWidgetHelper.refreshAlarmInfo(AppService.this);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            AppWidgetHelper.refreshAlarmInfo(AppService.this);
        }
    };
    /**
     * Routes the request through onStartCommand, so the card work runs in the service rather than
     * in the caller, such as ZLReceiver.
     */
    public static void requestDefaultCards(Context context){
        Intent intent = new Intent(context,AppService.class);
        intent.setAction(ZLReceiver.GET_DEFAULT_CARDS_ACTION);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command goes to getDefaultCards, which acts only on the default-cards
        // action.
        return getDefaultCards(intent, flags, startId);
    }

    private int getDefaultCards(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String action = intent.getAction();
                if (ZLReceiver.GET_DEFAULT_CARDS_ACTION.equals(action)) {
                    // Cancels requests tagged with this service, so an older card fetch cannot
                    // report after this one.
                    ApiUtils.cancelRequests(this);
                    boolean requestedFromServer = false;
                    // A null value here lets the cached categories supply the defaults below.
                    String jsonData = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                    Log.d("lxjAS", "onStartCommand data:" + jsonData);
                    Log.d("FTT+AppService:", "onStartCommand" + jsonData);
                    ArrayList<CategoryCard> cardList = new ArrayList<>();
                    Cache cache = ZenLifeDatabase.getCache("cardCategorys");
                    if (cache != null && cache.content != null) {
                        // Cached categories are stored as a Gson JSON array of CategoryCard, the
                        // same form that saveCache writes after a fetch.
                        cardList = new Gson().fromJson(cache.content, new TypeToken<ArrayList<CategoryCard>>() {
                        }.getType());
                    }
                    // Fills in from the cache only when no saved JSON exists;
                    // buildDefaultCardsJson also saves the result to prefs if any card is marked
                    // default.
                    if (jsonData == null && cardList != null && cardList.size() > 0) {
                        jsonData = buildDefaultCardsJson(cardList);
                    }
                    // A length above 4 filters out empty results: an empty array "[]" has length
                    // 2, so data with no cards falls through to the network check or a server
                    // fetch.
                    if (jsonData != null && jsonData.length() > 4) {
                        ZLController.notifyCardDataUpdated(jsonData, new Gson().toJson(cardList));
                        Intent updatedIntent = new Intent(ZLReceiver.CARDS_UPDATED_ACTION);
                        updatedIntent.putExtra("data", jsonData);
                        sendBroadcast(updatedIntent);
                    } else if (!NetworkUtils2.isNetworkAvailable(this)) {
                        ZLController.notifyGetCardDataFail(getString(R.string.zl_network_disconnected));
                        Intent failIntent = new Intent(ZLReceiver.GET_DEFAULT_CARDS_FAIL_ACTION);
                        failIntent.putExtra("data", getString(R.string.zl_network_disconnected));
                        sendBroadcast(failIntent);
                    } else {
                        // Marks that a fresh fetch is under way, so refreshCardList below is
                        // skipped and the categories are not fetched twice.
                        requestedFromServer = true;
                        ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                handleResponse(response);
                            }

                            public void handleResponse(JSONObject response) {
                                // Wraps the raw response and parses its data as a page of
                                // CategoryCard through the type token.
                                ApiResponse<PageResult<CategoryCard>> resp = new ApiResponse<PageResult<CategoryCard>>(response, new TypeToken<PageResult<CategoryCard>>() {
                                });
                                if (!resp.success) {
                                    ZLController.notifyGetCardDataFail(resp.getMessage());
                                    Intent intent = new Intent(ZLReceiver.GET_DEFAULT_CARDS_FAIL_ACTION);
                                    intent.putExtra("data", resp.getMessage());
                                    sendBroadcast(intent);
                                    return;
                                }
                                List<CategoryCard> list = resp.getData().getList();
                                // Title overrides are applied before caching, so the saved cache
                                // and the reported JSON carry the same titles.
                                AppState.applyCardTitleOverrides(list);
                                // An empty server list does not overwrite the existing cache, but
                                // the empty default JSON is still reported.
                                if (list.size() > 0) {
                                    ZenLifeDatabase.saveCache("cardCategorys", null, new Gson().toJson(list), System.currentTimeMillis());
                                }
                                Log.d("FTT+AppService:", "onStartCommand2");
                                String cardJson = buildDefaultCardsJson(list);
                                ZLController.notifyCardDataUpdated(cardJson, new Gson().toJson(list));
                                Intent intent = new Intent(ZLReceiver.CARDS_UPDATED_ACTION);
                                intent.putExtra("data", cardJson);
                                sendBroadcast(intent);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Every network error maps to the disconnected message; exceptions
                                // raised while reporting are dropped.
                                try {
                                    ZLController.notifyGetCardDataFail(getString(R.string.zl_network_disconnected));
                                    Intent intent = new Intent(ZLReceiver.GET_DEFAULT_CARDS_FAIL_ACTION);
                                    intent.putExtra("data", getString(R.string.zl_network_disconnected));
                                    sendBroadcast(intent);
                                } catch (Exception e) {
                                }
                            }
                        }, this, 2);
                    }
                    // When local data or an offline failure answered this request, the category
                    // cache is still refreshed in the background if it is stale.
                    if (!requestedFromServer) {
                        refreshCardList();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Exceptions above are caught and dropped, and the default start mode from Service is
        // returned either way.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks the cards flagged default and returns them as a JSON array. For example, of three
     * cards with one default, the JSON holds that one card and is saved as the widget cards in
     * prefs; with no defaults it returns "[]" and leaves prefs untouched.
     */
    public static String buildDefaultCardsJson(List<CategoryCard> list) {
        Log.d("FTT+AppService:", "setCardList");
        ArrayList<CategoryCard> defaultCards = new ArrayList<>();
        for (CategoryCard card : list) {
            if (card.isDefault()) {
                defaultCards.add(card);
            }
        }
        String cardJson;
        if (defaultCards.size() > 0) {
            ArrayList<CategoryCard> originCards = new ArrayList<>();
            originCards.addAll(defaultCards);
            cardJson = new Gson().toJson(originCards);
            ZenlifePrefs.getInstance().setWidgetCardsAdded(cardJson);
        } else {
            cardJson = new Gson().toJson(defaultCards);
        }
        return cardJson;
    }

    /**
     * Refreshes the cached category list from the server when the cache is missing or older than
     * 43200000 ms (12 hours), then reconciles the saved widget cards with the new list. Pending
     * requests tagged cardList are cancelled first, so only the latest fetch runs.
     */
    public static void refreshCardList() {
        String REQUEST_TAG = "cardList";
        Cache cache = ZenLifeDatabase.getCache("cardCategorys");
        Log.d("lxjAS", "getCardListUpdate cache:" + cache);
        if (cache == null || System.currentTimeMillis() - cache.time > 43200000) {
            ApiUtils.cancelRequests((Object) REQUEST_TAG);
            ApiUtils.postRequest2(ZLUrls.getStoreCategoryUrl(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    handleResponse(response);
                }

                public void handleResponse(JSONObject response) {
                    ApiResponse<PageResult<CategoryCard>> apiResponse = new ApiResponse<PageResult<CategoryCard>>(response, new TypeToken<PageResult<CategoryCard>>() {
                    });
                    if (apiResponse.success) {
                        ArrayList<CategoryCard> curCardsAdded = null;
                        List<CategoryCard> cardList = apiResponse.getData().getList();
                        AppState.applyCardTitleOverrides(cardList);
                        if (cardList.size() > 0) {
                            boolean isCurCardChange = false;
                            boolean hasCurCard = false;
                            // The cache is rewritten only for a non-empty list, stamped with the
                            // current time so the next 12-hour check starts from now.
                            ZenLifeDatabase.saveCache("cardCategorys", null, new Gson().toJson(cardList), System.currentTimeMillis());
                            String currentCardsJson = ZenlifePrefs.getInstance().getWidgetCardsAdded();
                            if (currentCardsJson != null) {
                                curCardsAdded = (ArrayList) new Gson().fromJson(currentCardsJson, new TypeToken<ArrayList<CategoryCard>>(){}.getType());
                                if (curCardsAdded != null && curCardsAdded.size() > 0) {
                                    hasCurCard = true;
                                    // Missing cards are gathered first and removed after the loop,
                                    // since removing from curCardsAdded while iterating over it
                                    // would throw ConcurrentModificationException.
                                    ArrayList<CategoryCard> removeCard = new ArrayList<CategoryCard>();
                                    for (CategoryCard c : curCardsAdded) {
                                        // A saved card that isInCard reports as absent from the
                                        // server list is dropped; for example, saved cards A and B
                                        // checked against a server list holding only A leave just
                                        // A.
                                        if (!ZLUtils.isInCard(cardList, c)) {
                                            isCurCardChange = true;
                                            removeCard.add(c);
                                        }
                                    }
                                    if (isCurCardChange) {
                                        for (CategoryCard c : removeCard) {
                                            // The removed objects come from curCardsAdded itself,
                                            // so remove finds each one.
                                            curCardsAdded.remove(c);
                                        }
                                    }
                                }
                            }
                            // With no saved cards, defaults are built from the new list and saved;
                            // when every saved card still exists, no notification is sent.
                            if (!hasCurCard) {
                                String cardJson = buildDefaultCardsJson(cardList);
                                ZLController.notifyCardDataUpdated(cardJson, new Gson().toJson(cardList));
                            } else if (isCurCardChange) {
                                String newJson = new Gson().toJson(curCardsAdded);
                                ZenlifePrefs.getInstance().setWidgetCardsAdded(newJson);
                                ZLController.notifyCardDataUpdated(newJson, new Gson().toJson(cardList));
                                Log.d("lxjAS", "getCardListUpdate cardData:" + newJson);
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {
                // Fetch errors are ignored, so the stale or missing cache stays as it is until the
                // next call.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }, REQUEST_TAG, 2);
        }
    }

    /**
     * Inner receiver for the system broadcasts registered in onCreate; it reads and updates
     * lastScreenOnTime on the service.
     */
    private class SystemEventReceiver extends BroadcastReceiver {

        @Override
         public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(Intent.ACTION_SCREEN_ON.equals(action)){
                // Keeps the shared wake lock for up to 2000 ms while the screen-on work is
                // started.
                ZLController.getWakeLock().acquire(2000);
                //refresh at most once an hour
                if(System.currentTimeMillis() - lastScreenOnTime > 1000 * 60 * 60){
                    AppWidgetHelper.startLocationIfAgreed(context);
                    lastScreenOnTime = System.currentTimeMillis();
                }
                // The API-used data is copied on screen on and cleared on screen off, pairing the
                // two ZLController calls.
                ZLController.copyApiUsed(context);
	            VideoSubscribeNotifier.maybeNotify(false);
            } else if(Intent.ACTION_SCREEN_OFF.equals(action)){
                ZLController.clearApiUsed();
            } else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
                Log.d("lxj","CONNECTIVITY_change");
                // Only a regained connection triggers the weather retry broadcast; a lost
                // connection sends nothing.
                if (NetworkUtils2.isNetworkAvailable(AppService.this)) {
                    Intent it = new Intent("com.teltario.zenlife.appwidget.weather_alarm_fail_retry");
                    sendBroadcast(it);
                }
            } else if(Intent.ACTION_WALLPAPER_CHANGED.equals(action)){
                WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
                int w = wm.getDefaultDisplay().getWidth();
                int h = wm.getDefaultDisplay().getHeight();
                NetworkUtils2.deleteBlurCache(AppService.this, w, h);
            }
        }
    }
}
