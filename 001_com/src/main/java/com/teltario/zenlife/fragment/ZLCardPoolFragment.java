/*
 * Shows a vertical list of category cards, each filled from a local cache, a shared AppState list
 * or a server request, and keeps that content current. The card list arrives from ZLController
 * through onUpdate. sheduleDataUpdate then starts a loader, chosen by category id, for each card
 * not already shown. Loaders put results into mUpdateDataMap, the database cache or AppState, call
 * notifyItemChange to rebind that card, and report through dealUpdateCard so failed ids can be
 * retried later. CardAdapter picks a view type per card, and its holders read that shared state in
 * bindView. Broadcasts, EventBus events and a Timer drive refreshes, login changes and a stock
 * reload every 60 s, and onDestroy undoes the receiver, the EventBus registration, pending
 * runnables and the timer.
 */
package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.guide.GuideDeal;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsSubscribe;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsRepository;
import com.teltario.zenlife.utils.CardPoolManager;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;
import de.greenrobot.event.EventBus;


import android.net.Uri;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.BaiduStockData;
import com.teltario.zenlife.models.BaiduStockDetail;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.models.ZLMobileLoanItem;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.NearbyUrls;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.UrlHelper;
import java.util.List;
import org.json.JSONException;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import android.support.v4.util.ArrayMap;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.AdBannerItem;
import com.teltario.zenlife.models.MiguMusicModel;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ScenicSpotLiveModel;
import com.teltario.zenlife.models.ShareItem;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.utils.ZlAlbumUrls;
import will.utils.CommonUtils;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.AppWidgetHelper;
import com.teltario.zenlife.utils.ZLUtils;
import org.json.JSONArray;
import will.utils.NetworkUtils2;
import will.utils.network.images.ImageCacheManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.teltario.zenlife.PlayRadioActivity;
import com.teltario.zenlife.cardpool.AlbumItemAdapter;
import com.teltario.zenlife.cardpool.RadioCardAdapter;
import com.teltario.zenlife.cardpool.StockAdapter;
import will.utils.widget.MultiGridView;
import com.teltario.zenlife.ui.ZLNetworkImageView;
import com.teltario.zenlife.utils.LoginPromptDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import com.teltario.zenlife.cardpool.AlbumAdapter2;
import com.teltario.zenlife.cardpool.AppCardAdapter;
import com.teltario.zenlife.cardpool.CardPoolPosterAdapter;
import com.teltario.zenlife.cardpool.FriendShareAdapter;
import com.teltario.zenlife.cardpool.NewsPagerAdapter;
import com.teltario.zenlife.cardpool.VirtualGameCardAdapter;
import com.teltario.zenlife.utils.LoginHelper;
import will.utils.widget.viewPager.LoopViewPager;
import android.support.v4.view.ViewPager;
import android.widget.Toast;
import android.widget.AdapterView;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.adapter.AdBannerAdapter;
import com.teltario.zenlife.adapter.HotImageAdapter;
import com.teltario.zenlife.adapter.HotImageAdapter2;
import com.teltario.zenlife.cardpool.NewsChannelAdapter;
import will.utils.widget.viewPager.ViewFlow;public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {

    /**
     * Also used as the Volley tag of the friend-share request, so ApiUtils.cancelRequests(TAG) in
     * getShareItemsFromServer cancels only an earlier friend-share call still in flight.
     */
    private final String TAG = ZLCardPoolFragment.class.getSimpleName();

    /**
     * Subscribed news item shown in the subscription area of the news card. Listener callbacks and
     * clicks set it; it is set to null whenever the user's subscription changes, so the holder
     * then reads the cached copy again.
     */
    private ZlNews newsSubscription;
    /**
     * The user's subscribed news category and province. It stays null until NewsRepository reports
     * it or the user picks a channel in openSubscribePage, and refreshSubscription requests it
     * while it is null.
     */
    private ZlNewsSubscribe userSubscribe;
    /**
     * Set by the launcherScreenToCardPool broadcast. Nothing reloads at that moment:
     * refreshRunnable, posted 3 s after the screen turns off, sees the flag and reloads every
     * card.
     */
    private boolean mAllNeedRefesh = false;
    /**
     * Set by refreshNew once 20 minutes have passed since newsUpdateTime. refreshRunnable
     * refreshes only the news card when no full refresh is pending.
     */
    private boolean mNewsNeedRefresh = false;
    /**
     * Tells the screen-on branch of the receiver that only the news card changed while the screen
     * was off, so it rebinds just that card instead of the whole list.
     */
    private boolean mHasNewsRefreshOnly = false;
    /**
     * True while the life-app request from getLocDataFromServer is in flight. LocViewHolder shows
     * its loading layout while it is set.
     */
    private boolean mGetingLocInfoForServcie;

    /**
     * True while the friend-share request runs. FriendsViewHolder shows its loading layout instead
     * of the content while it is set.
     */
    private boolean mGetFriendFromServer = false;
    /**
     * Outcome of the last location attempt, written by locationListener. The no-data click in
     * LocViewHolder uses it to choose between fetching life apps and locating again.
     */
    private boolean isLocSuccess;

    /**
     * Vertical list hosting every card; hidden while noNetworkView is shown in its place.
     */
    private RecyclerView cardLv;

    private CardAdapter mAdapter;
    /**
     * Full card catalog parsed from the "cardCategorys" cache entry. It is null until onUpdate or
     * a login event loads it. The login and connectivity paths pass it to
     * CardPoolManager.refreshAddedCards.
     */
    public ArrayList<CategoryCard> allCards;
    /**
     * Catalog cards flagged as default, rebuilt by onUpdate whenever the catalog has entries. On
     * logout this list is written back as the user's card list.
     */
    public ArrayList<CategoryCard> defaultCards;

    /**
     * Set by the CustomStockViewHolder constructor, so only the newest stock holder gets the
     * callbacks. getStockDataFromServer calls it to put that holder's refresh controls back after
     * a download.
     */
    private DownloadStockDataListener mStockListener;

    /**
     * Result callback for a stock download: onFinish after a successful response, onFail with a
     * message otherwise.
     */
    public interface DownloadStockDataListener {

        public void onFail(String err);

        public void onFinish();
}

    /**
     * View type numbers returned by getItemViewType. CardAdapter switches on the same literal
     * numbers, so any change here must be made there too.
     */
    public final int VIEW_TYPE_NEWS = 0;
    public final int VIEW_TYPE_LOCTAION = 1, VIEW_TYPE_MYFAVOR = 2,
            VIEW_TYPE_APP = 3, VIEW_TYPE_FRIENDS = 4, VIEW_TYPE_BIG_POSTER = 5,
            VIEW_TYPE_SMALL_POSTER = 6, VIEW_TYPE_CUSTOM_STOCK = 7,
            VIEW_TYPE_RADIO = 8, VIEW_TYPE_VIRGAME = 9,
            VIEW_TYPE_MOBILE_LOAN = 10;

    /**
     * Per-card data keyed by category id. The value type depends on the card: a ZLAlbum for album
     * cards, a stock data object for the stock card, lists for app, game, banner and music cards.
     * Most holders treat a missing or null value as still loading.
     */
    private HashMap<String, Object> mUpdateDataMap = new HashMap<String, Object>();
    /**
     * Banner news shown in the headline pager of the news card. Loaders replace its contents only
     * when they get a non-empty list, so an empty response keeps the previous banner.
     */
    private ArrayList<ZlNews> mBannerNews = new ArrayList<ZlNews>();
    /**
     * Cards currently shown. sheduleDataUpdate loads only cards absent from this list, so cards
     * already on screen keep their data across updates. After onUpdate it is the same list object
     * the adapter holds.
     */
    private ArrayList<CategoryCard> mCurCards = new ArrayList<CategoryCard>();
    /**
     * Three pager indicator drawables. The headline pager uses position % 3 to pick one, so the
     * fourth page shows the first drawable again.
     */
    private int[] headLineIndicator = new int[]{R.drawable.scroolbar_1,
            R.drawable.scroolbar_2, R.drawable.scroolbar_3};
    /**
     * Category ids whose last load failed. dealUpdateCard maintains it, and doFailUpdateRetry
     * reloads exactly these ids when the launcher reports a failed card update.
     */
    private ArrayList<String> mFailGetCardId = new ArrayList<String>();

    /**
     * Shown instead of the card list when the prompt is not agreed, no card list arrived or
     * parsing gave null.
     */
    private View noNetworkView;// 需要重新加载
    /**
     * Guide overlay for the more button; setGuidIconVibisble switches it for the servicecard guide
     * id.
     */
    private View mServiceCardGuideView;

    /**
     * Created and registered in onCreateView; onDestroy unregisters it and sets it to null so a
     * second unregister is skipped.
     */
    private BroadcastReceiver mRefreshReceiver;

    /**
     * Start of the current 20-minute news window. refreshNew compares the clock against it and
     * resets it when it schedules a news refresh.
     */
    private long newsUpdateTime;

    /**
     * Stock card found by getItemViewType while the list is laid out. The timer, the login, logout
     * and card-pool events and the connectivity branch all read it, and each sets it to null when
     * the card is no longer added.
     */
    CategoryCard stockCard;
    /**
     * Set when the stock "more" page is opened in the browser. Event 50 consumes it once to reload
     * stock data and clears it, so later events with code 50 do nothing.
     */
    private boolean insideStockMore = false;

    // periodic stock refresh while the card pool is visible
    Timer mTimer = null;
    /**
     * Scheduled with delay and period: the first tick comes 1000 ms after startTimer, then one
     * every 60000 ms. Example: ticks at 1 s, 61 s and 121 s after start.
     */
    MyTimerTask mTimerTask = null;
    int delay = 1000;
    int period = 60000;

    /**
     * Tracks whether the card pool is on screen, from events 70 and 71. The connectivity branch
     * reloads stock data only while this is true.
     */
    private boolean insideCardpool = false;
    /**
     * Ids of headlines the user opened, persisted as JSON in ZenlifePrefs. New server results are
     * filtered against it, and it is wiped together with the stored headlines once read plus
     * stored exceed 200.
     */
    private ArrayList<String> mHeadLineReadedIds = new ArrayList<String>();
    /**
     * Time spans already fetched from the headline server. Each entry is long[]{newest, oldest},
     * and the list is kept ordered from newest span to oldest. addSearchTime merges into it and
     * getSearchTime uses it to skip spans already covered.
     */
    private ArrayList<long[]> mHeadLineTimeRange = new ArrayList<long[]>();
    /**
     * Visibility applied to the subscription guide view on each news-card bind. The starting value
     * 8 is View.GONE, and setGuidIconVibisble changes it.
     */
    private int bSubGuideShow = 8;

    /**
     * Runs on the Timer's background thread, so it posts message 1 instead of calling the network
     * code itself; refreshStockHandler then fetches on the thread that created the handler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshStockHandler.sendMessage(message);
        }
    }

    /**
     * Handler created with the fragment. Message 1 reloads stockCard. onDestroy removes pending
     * messages with what 1 so none arrive after teardown.
     */
    Handler refreshStockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("FTT+stock", "start refresh");
                getStockDataFromServer(stockCard);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One-shot location listener. Both outcomes clear mLocing, rebind the location card "AI11",
     * remove this listener and stop LocationManager2, so each startLocing call gets at most one
     * result.
     */
    private MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation myLocation) {
            Log.d("lxj", "onLocationChanged:" + myLocation.address);
            mLocing = false;
            isLocSuccess = true;
            // Rebinds the location card so LocViewHolder leaves its "locating" state and shows the
            // new address.
            mAdapter.notifyItemChange("AI11");
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
            // Server location data is requested only when AppState.locDataList is null or empty.
            if (AppState.locDataList == null || AppState.locDataList.size() <= 0) {
                getLocDataFromServer(null);
            }
            // Tells app widgets that locating succeeded; the error path sends no such broadcast.
            AppWidgetHelper.broadcastLocationResult(getActivity(), true);
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            // No life-app request follows a failed fix; the card is only rebound so it leaves the
            // locating state.
            mLocing = false;
            isLocSuccess = false;
            mAdapter.notifyItemChange("AI11");
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }
    };

    /**
     * Builds the view and wires the search and more buttons. It asks ZLController for the card
     * list only once the user has agreed to the prompt, then registers the card listener, the
     * broadcast receiver and EventBus.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zl_fragment_card_pool, container,
                false);
        // Opens the first 20-minute news window at view creation, so refreshNew schedules no news
        // refresh in the first 20 minutes.
        newsUpdateTime = System.currentTimeMillis();

        ImageButton btn = (ImageButton) v.findViewById(R.id.moreBtn);
        RelativeLayout searchLayout = (RelativeLayout) v.findViewById(R.id.searchLayout);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealMoreBtnClick();
            }
        };
        btn.setOnClickListener(listener);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.searchLayout:
                        ZLActivityManager.search(getActivity(), null);
                        break;
                }
            }
        });

        noNetworkView = v.findViewById(R.id.nonetwork);
        mServiceCardGuideView = v.findViewById(R.id.seviceCardGuideView);

        cardLv = (RecyclerView) v.findViewById(R.id.cardLv);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity());
        cardLv.setLayoutManager(mLayoutManager);
        mAdapter = new CardAdapter();
        cardLv.setAdapter(mAdapter);

        // Before the prompt is agreed no cards are requested: the placeholder replaces the list
        // and the subscription guide is marked unused. dealMoreBtnClick shows the prompt later.
        if (!ZLController.isAgreedPrompt()) {
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
            GuideDeal.notifyGuideUsed(getActivity(),
                    "asus.subscription", false);
        } else {
            ZLController.getDefaultCards(getActivity());
        }

        // The controller reports results through onUpdate and getCardDataFail below.
        ZLController.setCardDataUpdateListener(this);

        mRefreshReceiver = new refreshActionReceiver();
        IntentFilter filter = new IntentFilter();
        // Three app-defined actions plus system screen, shutdown and connectivity actions;
        // refreshActionReceiver handles each one.
        filter.addAction("com.teltario.zenlife.action.locrefresh");
        filter.addAction("com.teltario.zenlife.action.launcherScreenToCardPool");
        filter.addAction("com.teltario.zenlife.action.launcherScreenToCardPool_fialcardupdate");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mRefreshReceiver, filter);

        // Routes EventBus events to onEventMainThread. onDestroy unregisters, so events stop with
        // the fragment.
        EventBus.getDefault().register(this);

        return v;
    }


    /**
     * Receives the user's card list and the catalog as JSON. The catalog is read from the
     * "cardCategorys" cache instead of from allCardJson, which is only checked for null. Any
     * "AI28" card in the user list is dropped and the catalog's "AI28" card is put first. Example:
     * user list [AI25, AI28, AI11] with AI28 in the cached catalog gives [AI28, AI25, AI11];
     * without it in the catalog, [AI25, AI11].
     */
    @Override
    public void onUpdate(String json, String allCardJson) {
        ArrayList<CategoryCard> cards = new Gson().fromJson(json,
                new TypeToken<ArrayList<CategoryCard>>() {
                }.getType());

        ArrayList<CategoryCard> allCard = new Gson().fromJson(allCardJson,
                new TypeToken<ArrayList<CategoryCard>>() {
                }.getType());

        CategoryCard findAICard = null;
        if (allCard != null && cards != null) {
            if (allCards == null) {
                allCards = new ArrayList<CategoryCard>();
            }
            if (defaultCards == null) {
                defaultCards = new ArrayList<CategoryCard>();
            }
            // The cached catalog replaces allCards only when the cache entry has content;
            // otherwise the earlier list is kept.
            Cache categoryCards = ZenLifeDatabase.getCache("cardCategorys");
            if (categoryCards != null && categoryCards.content != null) {
                allCards = new Gson().fromJson(categoryCards.content,
                        new TypeToken<ArrayList<CategoryCard>>() {
                        }.getType());
            }
            // Looks for the "AI28" card and rebuilds defaultCards from the isDefault flags in one
            // pass; clearing first keeps repeated updates from adding duplicates.
            if (allCards != null && allCards.size() > 0) {
                defaultCards.clear();
                for (CategoryCard card : allCards) {
                    if (card.getCategory().id.equals("AI28")) {
                        findAICard = card;
                    }
                    if (card.isDefault()) {
                        defaultCards.add(card);
                    }
                }
            }
        }

        if (cards != null) {
            if (cards.size() > 0) {
                // Removes every "AI28" entry through the iterator, which is the only way to delete
                // while iterating without a ConcurrentModificationException.
                Iterator<CategoryCard> iterator = cards.iterator();
                while (iterator.hasNext()) {
                    CategoryCard card = iterator.next();
                    if (card.getCategory().id.equals("AI28")) {
                        iterator.remove();
                    }
                }
            }
            // The catalog copy, not the user's copy, is inserted at position 0.
            if (findAICard != null) {
                cards.add(0, findAICard);
            }
            // A non-null list, even an empty one, replaces the placeholder with the card list.
            cardLv.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            mAdapter.setData(cards);
            Log.d("FTT+onUpdate", "refresh mCurCards:"+mCurCards);
            mAdapter.notifyDataSetChanged();
            // Must run before mCurCards is replaced: it compares the new cards against the old
            // list and loads only the ones not shown yet. Swapping the two lines would skip every
            // load.
            sheduleDataUpdate(cards);
            // From here mCurCards and the adapter's list are the same object, so changes to one
            // show in the other.
            mCurCards = cards;
            // With no news card there is no subscription area, so the subscription guide is marked
            // unused.
            CategoryCard newsCard = getNewsCard();
            if (newsCard == null) {
                GuideDeal.notifyGuideUsed(getActivity(),
                        "asus.subscription", false);
            }
        } else {
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
            GuideDeal.notifyGuideUsed(getActivity(),
                    "asus.subscription", false);
        }
    }

    /**
     * True while a stock request is in flight. CustomStockViewHolder shows the loading layout
     * instead of the empty view when it has no data and this is set.
     */
    private boolean downloadData = false;

    /**
     * A failed card-list request hides the list only when nothing is shown yet; cards already on
     * screen stay visible.
     */
    @Override
    public void getCardDataFail(String err) {
        if (mCurCards == null || mCurCards.size() <= 0) {
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
        }
        GuideDeal.notifyGuideUsed(getActivity(),
                "asus.subscription", false);
    }

    /**
     * Does nothing until the prompt is agreed and the adapter exists. If the placeholder is
     * showing, the card list is requested again; otherwise doWhenResme refreshes the cards that
     * depend on login state.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("lxjZCPF", "onReusme");
        if (ZLController.isAgreedPrompt()) {
            if (mAdapter != null) {
                if (isNoNetWorkViewShow()) {
                    if (ZLController.isAgreedPrompt()) {
                        ZLController.getDefaultCards(getActivity());
                    }
                } else {
                    doWhenResme();
                }
            }
        }
    }

    /**
     * Cancels any running schedule first so only one timer ever ticks. A java.util.Timer cannot be
     * scheduled again after cancel, so stopTimer discards it and this method always creates a new
     * Timer and task.
     */
    private void startTimer() {
        Log.d("FTT+startTimer", "startTimer");
        stopTimer();
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new MyTimerTask();
        }
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, delay, period);
        }
    }

    /**
     * Cancels and forgets both the timer and its task. A task that has already posted its message
     * still causes one fetch unless that message is removed from refreshStockHandler.
     */
    private void stopTimer() {
        Log.d("FTT+stopTimer", "stopTimer");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Undoes the work of onCreateView and stops all background refresh: EventBus, the receiver,
     * the pending refreshRunnable, the stock timer and queued stock messages.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Empties the shown list, which is also the adapter's list after onUpdate.
        mCurCards.clear();
        mUpdateDataMap.clear();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps teardown going.
        try {
            if (mRefreshReceiver != null) {
                getActivity().unregisterReceiver(mRefreshReceiver);
                mRefreshReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mHandler.removeCallbacks(refreshRunnable);
        stopTimer();
        refreshStockHandler.removeMessages(1);

    }

    private Handler mHandler = new Handler();
    /**
     * Does the work deferred to screen-off. A full refresh takes precedence and also clears the
     * news flag, since it reloads the news card too. The mHas flags tell the screen-on branch
     * which cards to redraw. Example: both need flags true leads to dealRefresh, mHasAllRefesh
     * true and both need flags false.
     */
    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d("lxj","ready to refreshRunnable:"+mAllNeedRefesh+";"+mNewsNeedRefresh);
            if (mAllNeedRefesh) {
                dealRefresh();
                Log.d("lxjzc", "mAllNeedRefesh");
                mHasAllRefesh = true;
                mAllNeedRefesh = false;
                mNewsNeedRefresh = false;
            } else if (mNewsNeedRefresh) {
                doNewsFresh();
                Log.d("lxjzc", "mNewsNeedRefresh");
                mHasNewsRefreshOnly = true;
                mNewsNeedRefresh = false;
            }

        }
    };

    /**
     * True from startLocing until locationListener reports a result. LocViewHolder then shows
     * "locating" and hides its refresh button.
     */
    private boolean mLocing;
    /**
     * Set after a full refresh ran while the screen was off, so the next screen-on redraws the
     * whole list once.
     */
    private boolean mHasAllRefesh = false;
    /**
     * Time of the last successful stock download. The stock card's refresh click shows the time
     * elapsed since then.
     */
    private long refreshTime = System.currentTimeMillis();
    /**
     * Event code 10 is handled as login, 12 as logout, 50 as a return from the stock page, 70 and
     * 71 as entering and leaving the card pool, 556 as a news card refresh, and 30 as a guide of
     * the launcher entered.
     */
    public void onEventMainThread(Event<Object> event) {
        // Login reloads the catalog from cache if needed, refreshes the added cards, and asks
        // again for the news subscription when a news card is shown. If the stock card is added,
        // its stale data is dropped so it shows loading, then it is fetched and the timer starts;
        // otherwise the timer stops.
        if (event.getRequestCode() == 10) {
            Log.d("FTT+onEvent LOGIN", "login in cardpool:"+allCards);
            if(allCards==null){
                Cache categoryCache = ZenLifeDatabase.getCache("cardCategorys");
                if(categoryCache!=null&&categoryCache.content!=null){
                    allCards = new Gson().fromJson(categoryCache.content, new TypeToken<ArrayList<CategoryCard>>() {
                    }.getType());
                }
            }
            CardPoolManager.refreshAddedCards(getActivity(),allCards);
            // Read inside the listener below, so the local must stay effectively final.
            CategoryCard newsCard = getNewsCard();
            if(newsCard!=null){
                NewsRepository.fetchSubscribe("chinanews");
                NewsRepository.setSubscribeListener(new NewsRepository.SubscribeListener() {
                    @Override
                    public void onUpdate(ZlNewsSubscribe subscribe) {
                        // The subscription found after login is kept and only the news card is
                        // rebound; no news is fetched here.
                        userSubscribe = subscribe;
                        String userSubList = subscribe.getCategory();
                        String userProvince = subscribe.getProvince();
                        if(newsCard!=null){
                            mAdapter.notifyItemChange(newsCard.getCategory().id);
                        }
                    }

                    @Override
                    public void getSubscribeFail() {

                        // A failed lookup clears the subscription, so the news card falls back to
                        // the prompt to subscribe.
                        userSubscribe = null;
                    }
                });


            }
            if (stockCard != null && stockCard.isAdded()) {
                // A null value makes CustomStockViewHolder show loading or empty instead of the
                // previous user's stocks.
                mUpdateDataMap.put(stockCard.getCategory().id, null);
                mAdapter.notifyItemChange(stockCard.getCategory().id);
                getStockDataFromServer(stockCard);
                startTimer();
            } else {
                stopTimer();
                stockCard = null;
            }
        } else if (event.getRequestCode() == 12) {// logout
            // Logout removes the cached subscription news, then publishes the default cards as the
            // user's widget cards and through ZLController. It also clears the stored user card
            // list. The stock timer keeps running only if the stock card is a default card.
            CategoryCard newsCard = getNewsCard();
            if(newsCard!=null){
                ZenLifeDatabase.saveCache("newsSubscription", null, null, System.currentTimeMillis());
            }
            // CardPoolManager.loadCards is called only while defaultCards is null; the lines below
            // serialize defaultCards either way.
            if(defaultCards==null){
                CardPoolManager.loadCards(getActivity());
            }

            ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(defaultCards));
            ZLController.notifyCardDataUpdated(new Gson().toJson(defaultCards),new Gson().toJson(allCards));
            ZenlifePrefs.getInstance().setWidgetUserCards(null);

            if (stockCard != null && stockCard.isDefault()) {
                startTimer();
            } else {
                stopTimer();
                stockCard = null;
            }
        }else if (stockCard!=null&&insideStockMore&&event.getRequestCode() == 50) {
            // Runs only after the stock "more" page was opened from the card: the flag is cleared,
            // the cached stock entry is blanked and the card shows loading until the new download
            // lands.
            Log.d("FTT+browser", "inside OnEvent");
            insideStockMore = false;
            getStockDataFromServer(stockCard);
            mUpdateDataMap.put(stockCard.getCategory().id, null);
            // Saving null content blanks the "stockCardpool" entry, so getStockDataFromCache
            // returns null if the download fails.
            ZenLifeDatabase.saveCache("stockCardpool", null, null, System.currentTimeMillis());
            mAdapter.notifyItemChange(stockCard.getCategory().id);
        } else if (event.getRequestCode() == 70) {// come to cardpool
            // Entering the pool restarts the minute timer and also fetches at once instead of
            // waiting for the first tick.
            insideCardpool = true;
            Log.d("FTT+stock", "come to cardpool");
            if (stockCard != null && stockCard.isAdded()) {
                startTimer();
                getStockDataFromServer(stockCard);
            } else {
                stopTimer();
                stockCard = null;
            }

        } else if (event.getRequestCode() == 71) {
            // Leaving the pool only stops the timer; data already shown stays.
            Log.d("FTT+stock", "leave cardpool");
            insideCardpool = false;
            stopTimer();
        } else if (event.getRequestCode() == 556) {
            // Event 556 refreshes the news card directly, without waiting for screen-off.
            Log.d("lxjzc", "REQ_REFRESH_NEWSCARD");
            doNewsFresh();
        } else if (event.getRequestCode() == 30) {// the launcher's guide was entered
            // The event target is a guide id string, which doWhenGuideAskEnter maps to the more
            // button or to the subscription flow.
            doWhenGuideAskEnter((String) event.getTarget());
        }
    }

    /**
     * Reads the album cached under "cardAlbum" plus the category id, for example "cardAlbumAI23",
     * and returns null when nothing is cached. The card's layout is copied onto it, and every item
     * gets an album id: the album's own id when present, otherwise the card's album id.
     */
    private ZLAlbum getFlowDataFromCache(CategoryCard card) {
        ZLAlbum zlAlbum = null;
        if (card != null) {
            String cardId = card.getCategory().id;
            String key = String.format("%s%s", "cardAlbum", cardId);
            Cache cache = ZenLifeDatabase.getCache(key);
            if (cache != null && cache.content != null) {
                zlAlbum = new Gson().fromJson(cache.content, ZLAlbum.class);
            }
            if (zlAlbum != null) {
                zlAlbum.setLayout(card.getLayout());
                if (zlAlbum.getItems() != null) {
                    if (zlAlbum.getId() != null) {
                        for (ZLItem item : zlAlbum.getItems()) {
                            item.setZlAlbumId(zlAlbum.getId());
                        }

                    } else if (card.getAlbumId() != null) {
                        for (ZLItem item : zlAlbum.getItems()) {
                            item.setZlAlbumId(card.getAlbumId());
                        }
                    }
                }
            }
        }

        return zlAlbum;
    }

    /**
     * Loads the album for any card without its own loader. A new call cancels the pending request
     * for the same card because the category id is the request tag. Success fills item album ids,
     * caches the album and stores it in mUpdateDataMap. Failure falls back to the cache or to an
     * empty album, and each path rebinds the card and reports to dealUpdateCard.
     */
    protected void getFlowDataFromServer(final CategoryCard card) {
        final String TAG = card.getCategory().id;
        ApiUtils.cancelRequests(TAG);
        String url = ZLUrls.getStoreAppsUrl(card);
        Log.d("lxjzc", "getFlowDataFromServer start");

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", card.getId());
        params.put("categoryId", card.getCategory().id);
        ApiUtils.postJsonMap(url, params,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject r) {
                        ApiResponse<ZLAlbum> apiResp = new ApiResponse<ZLAlbum>(r,
                                new TypeToken<ZLAlbum>() {
                                });
                        Log.d("lxjzc", "getFlowDataFromServer result:"
                                + r.toString());
                        // success comes from the response envelope that ApiResponse parses; a
                        // transport error goes to the error listener below instead.
                        if (apiResp.success) {
                            ZLAlbum zlAlbum = apiResp.getData();
                            if (zlAlbum.getItems() != null) {
                                for (ZLItem item : zlAlbum.getItems()) {
                                    item.setZlAlbumId(zlAlbum.getId());
                                }
                            }

                            // Same key format as getFlowDataFromCache, so a later cache read finds
                            // this album.
                            String key = String.format("%s%s", "cardAlbum",
                                    card.getCategory().id);
                            ZenLifeDatabase.saveCache(key, zlAlbum.getId(), new Gson()
                                            .toJson(zlAlbum),
                                    System.currentTimeMillis());

                            if (card != null) {
                                mUpdateDataMap.put(card.getCategory().id,
                                        zlAlbum);
                                mAdapter.notifyItemChange(card.getCategory().id);
                                // cancle refresh;
                                dealUpdateCard(card.getCategory().id, true);
                            }

                        } else {
                            Log.d("lxjzc", "getFlowDataFromServer erro:");
                            if (card != null) {
                                // An empty ZLAlbum instead of null makes the holder show the
                                // no-data view; a null value would leave it on the loading layout.
                                ZLAlbum zlAlbum = getFlowDataFromCache(card);
                                if (zlAlbum == null) {
                                    zlAlbum = new ZLAlbum();
                                }
                                mUpdateDataMap.put(card.getCategory().id,
                                        zlAlbum);
                                mAdapter.notifyItemChange(card.getCategory().id);
                                // cancle refresh;
                                dealUpdateCard(card.getCategory().id, false);
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (card != null) {
                            ZLAlbum zlAlbum = getFlowDataFromCache(card);
                            if (zlAlbum == null) {
                                zlAlbum = new ZLAlbum();
                            }
                            mUpdateDataMap.put(card.getCategory().id, zlAlbum);
                            mAdapter.notifyItemChange(card.getCategory().id);
                            // cancle refresh;
                            dealUpdateCard(card.getCategory().id, false);
                        }
                    }
                }, TAG, 1);
    }

    /**
     * Albums saved by getMyFavorDataFromServer, read back with a null argument.
     */
    private ArrayList<ZLAlbum> getMyFavorDataFromCache() {
        return ZenLifeDatabase.getAlbums(null);
    }


    /**
     * Loads the user's favourite albums and saves them to the database instead of mUpdateDataMap;
     * MyFavorViewHolder reads the database on every bind. A successful but empty result neither
     * rebinds nor reports, so the card keeps its current state.
     */
    private void getMyFavorDataFromServer(final CategoryCard card) {

        String tag = "MyFavor";
        ApiUtils.cancelRequests(tag);
        Map<String, String> map = new HashMap<>();
        map.put("withItems", "true");
        String url = ZLUrls.getHotWordsUrl();
        ApiUtils.postJsonMap(url, map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLAlbum>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLAlbum>>() {
                });
                if (result.success) {
                    // The load time goes both to AppState and to prefs, so it is also available
                    // after a restart.
                    AppState.lastAlbumLoadTime = System.currentTimeMillis();
                    ZenlifePrefs.getInstance().setUserDataUpdateTime(AppState.lastAlbumLoadTime);
                    ArrayList<ZLAlbum> myFavorAlbums = result.getData();
                    if (myFavorAlbums != null && myFavorAlbums.size() > 0) {

                        for (ZLAlbum zlAlbum : myFavorAlbums) {
                            zlAlbum.setMyFavor(true);
                            // An album without a poster takes the poster of its first item; an
                            // album with no items keeps the empty poster.
                            if (StringUtils2.isEmpty(zlAlbum.getPoster())) {
                                if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
                                    zlAlbum.setPoster(zlAlbum.getItems().get(0).getPoster());
                                }
                            }
                        }
                        ZenLifeDatabase.saveAlbums(myFavorAlbums);
                        if (card != null) {
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, true);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (card != null) {
                    mAdapter.notifyItemChange(card.getCategory().id);
                    dealUpdateCard(card.getCategory().id, false);
                }
            }
        }
                , tag, 1);
    }

    /**
     * Last stock data saved by getStockDataFromServer, or null when the entry is missing or was
     * blanked by event 50.
     */
    private BaiduStockData getStockDataFromCache() {
        BaiduStockData data = null;
        Cache cache = ZenLifeDatabase.getCache("stockCardpool");
        if (cache != null && cache.content != null) {
            data = new Gson().fromJson(cache.content, new TypeToken<BaiduStockData>() {
            }.getType());
        }
        return data;
    }
    /**
     * Downloads the user's stocks. downloadData is true while the request runs so the holder can
     * show loading. A new call cancels any stock request still pending under the "Stock" tag,
     * which matters because the timer, events and clicks can all start one.
     */
    private void getStockDataFromServer(final CategoryCard card) {

        String tag = "Stock";
        ApiUtils.cancelRequests(tag);
        downloadData = true;
        String url = UrlHelper.buildPrimaryUrl();
        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<BaiduStockData> result = new ApiResponse<>(response, new TypeToken<BaiduStockData>() {
                        });
                        // An unsuccessful envelope only clears the flag and tells mStockListener;
                        // the card keeps whatever it showed.
                        if (!result.getSuccess()) {
                            downloadData = false;
                            if (mStockListener != null) {
                                mStockListener.onFail("下载数据失败");
                            }
                        } else {
                            if (mStockListener != null) {
                                mStockListener.onFinish();
                            }

                            refreshTime = System.currentTimeMillis();

                            ArrayList<BaiduStockDetail> list = new ArrayList<>();
                            // Keeps at most six entries in their server order. Example: 9 stocks
                            // give the first 6, and 4 stocks stay 4.
                            if (result.getData().getList().size() > 6) {
                                for (int i = 0; i < 6; i++) {
                                    list.add(result.getData().getList().get(i));
                                }
                            } else {
                                for (int i = 0; i < result.getData().getList().size(); i++) {
                                    list.add(result.getData().getList().get(i));
                                }
                            }
                            result.getData().setList(list);

                            // The trimmed data is cached, so the fallback after a failed download
                            // also holds at most six stocks.
                            ZenLifeDatabase.saveCache("stockCardpool",
                                    null, new Gson().toJson(result.getData()), System.currentTimeMillis());
                            if (card != null) {
                                mUpdateDataMap.put(card.getCategory().id, result.getData());
                                mAdapter.notifyItemChange(card.getCategory().id);
                                dealUpdateCard(card.getCategory().id, true);
                            }
                            // Cleared only after the card is rebound, so the rebind still sees a
                            // download in progress.
                            downloadData = false;
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        downloadData = false;
                        if (mStockListener != null){
                            mStockListener.onFail("下载自选股数据失败");
                        }
                        if (card != null) {
                            // May be null when nothing is cached, which makes the holder show its
                            // empty view.
                            BaiduStockData baiduStockData = getStockDataFromCache();
                            mUpdateDataMap.put(card.getCategory().id, baiduStockData);
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, false);
                        }
                    }
                }

                , tag, 2);
    }

    /**
     * Asks the server for the stock "more" page URL. Code 0 with a message sets insideStockMore
     * and opens the message as a URL, so event 50 reloads stocks on return. Any other code shows
     * the timeout toast, and transport errors are ignored.
     */
    private void callApiGetStockMoreUrl(CategoryCard mCard) {
        ApiUtils.postRequest(UrlHelper.buildSecondaryUrl(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("code") == 0 && jsonObject.getString("msg") != null) {
                        insideStockMore = true;
                        if (mCard != null) {
                            UserLogUtils.logCategoryAlbum("AI19", mCard.getAlbumId());
                        }
                        ZLActivityManager.openBrowser(getActivity(), jsonObject.getString("msg"));
                    } else {
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network_timeout));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }
    /**
     * Headline list cached for the news card under "cardPoolHOTSPOT" plus "AI25". It is null until
     * doGetHeandLinesFormServerSuc or a hot-spot click writes it.
     */
    private ArrayList<ZlNews> getHeadLinesFromCache() {
        ArrayList<ZlNews> newses = null;
        String cacheName = String.format("%s%s", "cardPoolHOTSPOT", "AI25");
        Cache news_cardpool = ZenLifeDatabase.getCache(cacheName);
        if (news_cardpool != null && news_cardpool.content != null) {
            newses = new Gson().fromJson(news_cardpool.content, new TypeToken<ArrayList<ZlNews>>() {
            }.getType());
        }
        return newses;
    }

    /**
     * Returns the oldest bound of the first stored span containing l, so the next headline request
     * starts below everything already fetched around that time; otherwise l itself. Example: with
     * spans [{500, 300}], l = 400 gives 300 and l = 200 gives 200.
     */
    private long getSearchTime(long l) {
        long ret = l;
        for (long[] longs : mHeadLineTimeRange) {
            if (l >= longs[1] && l <= longs[0]) {
                ret = longs[1];
                break;
            }
        }
        return ret;
    }

    /**
     * Merges the span start..end into mHeadLineTimeRange and persists the list. End inside a span
     * with start below it lowers that span's oldest bound and may absorb the next span. Start
     * inside with end above raises the span's newest bound. A start newer than a span's newest
     * bound inserts a new span before it. Anything else is appended at the end.
     */
    private void addSearchTime(long start, long end) {

        int size = mHeadLineTimeRange.size();
        int changeIndedx = -1;
        int insertInexex = -1;
        for (int i = 0; i < size; i++) {
            long[] longs = mHeadLineTimeRange.get(i);
            if (end >= longs[1] && end <= longs[0]) {
                // Example: spans [{500, 300}, {250, 100}] and span 200..400. The end 400 lies in
                // the first span and 200 ≤ 300, so it becomes {500, 200}. The next span's newest
                // bound 250 ≥ 200, so both join as {500, 100}.
                if (start <= longs[1]) {
                    longs[1] = start;
                    changeIndedx = i;
                    if (i + 1 < size) {
                        long[] longs1 = mHeadLineTimeRange.get(i + 1);
                        if (longs[1] <= longs1[0]) {
                            longs[1] = longs1[1];
                            mHeadLineTimeRange.remove(i + 1);
                        }
                    }
                    // Once a lower bound has moved, no other span is examined.
                    break;
                } else {
                    // Both bounds lie inside this span, so nothing changes, but marking the index
                    // stops a new entry from being added.
                    changeIndedx = i;
                }
            }
            // Example: span [{500, 300}] and span 400..700. The start lies inside and the end is
            // newer, so the span becomes {700, 300}.
            if (start >= longs[1] && start <= longs[0] && end >= longs[0]) {
                longs[0] = end;
                changeIndedx = i;
                break;
            }
            // Spans are ordered newest first, so the first span older than the whole new span
            // marks the insert position. Example: [{500, 300}] and span 600..700 inserts {700,
            // 600} at index 0.
            if (start > longs[0]) {
                insertInexex = i;
                break;
            }
        }
        if (changeIndedx == -1) {
            if (insertInexex == -1)
                insertInexex = size;
            // Stored as {end, start}, that is newest then oldest, like every other entry.
            long[] addlongs = new long[]{end, start};
            mHeadLineTimeRange.add(insertInexex, addlongs);
        }
        String json = new Gson().toJson(mHeadLineTimeRange);
        ZenlifePrefs.getInstance().setHeadLineGetTimeRangs(json);
    }

    /**
     * Handles a headline response. Read ids and stored headlines are wiped once together they
     * exceed 200. Unread headlines are stored and the fetched span recorded. If fewer than 5
     * stored headlines remain, older ones are requested and this method runs again; otherwise the
     * stored ones are cached for the card, which is rebound.
     */
    private void doGetHeandLinesFormServerSuc(boolean forceSwitchNews, CategoryCard card, JSONObject jsonObject) {
        ApiResponse<ArrayList<ZlNews>> result = new ApiResponse<>(jsonObject, new TypeToken<ArrayList<ZlNews>>() {
        });
        if (!result.getSuccess()) {
            if (card != null) {
                Log.d("lxj", "doGetHeandLinesFormServer fail0");
                mAdapter.notifyItemChange(card.getCategory().id);
                dealUpdateCard(card.getCategory().id, false);
            }
        } else {
            ArrayList<ZlNews> headLineNews = result.getData();
            if (headLineNews == null || headLineNews.size() == 0) {
                Log.d("lxj", "doGetHeandLinesFormServer get size =0");
                // An empty list returns without rebinding or reporting unless the caller forced a
                // switch; forced calls still rebuild the card from the database below.
                if (!forceSwitchNews) return;
            }
            Log.d("lxj", "doGetHeandLinesFormServer suc");
            long searchTime = 0;
            int storedCount = ZenLifeDatabase.getHeadLinesCount();
            //已读和已存新闻超过200条时全部清空
            if (mHeadLineReadedIds.size() + storedCount > 200) {
                // Read ids, fetched spans and stored headlines are cleared together, so the span
                // list never describes headlines that are no longer stored.
                ZenlifePrefs.getInstance().setHeadLineReadedIds("");
                mHeadLineReadedIds.clear();
                ZenlifePrefs.getInstance().setHeadLineGetTimeRangs("");
                mHeadLineTimeRange.clear();
                ZenLifeDatabase.clearHeadLines();
            }
            if (headLineNews != null && headLineNews.size() > 0) {
                ArrayList<ZlNews> unreadNewses = new ArrayList<>();
                int size = headLineNews.size();

                //过滤读过的，并且倒转
                for (int i = size - 1; i >= 0; i--) {
                    // The list is walked backwards, so headlines are stored in reverse server
                    // order with read ones skipped.
                    ZlNews news = headLineNews.get(i);
                    if (!mHeadLineReadedIds.contains(news.getId())) {
                        unreadNewses.add(news);
                    }
                }
                if (unreadNewses.size() > 0)
                    ZenLifeDatabase.saveHeadLines(unreadNewses);
                long timeMin = 0;
                // The code treats the last item as the oldest and the first as the newest, and
                // records that span.
                if (size > 0) {
                    timeMin = headLineNews.get(size - 1).getTimeStamp();
                    addSearchTime(timeMin, headLineNews.get(0).getTimeStamp());
                }
                int count1 = ZenLifeDatabase.getHeadLinesCount();
                // Fewer than five stored headlines triggers a request for older ones, starting
                // below any span already covered. Example: 3 stored and timeMin 1000 inside {1500,
                // 800} give a request with timeEarly 800.
                if (count1 < 5 && timeMin > 0) {
                    searchTime = getSearchTime(timeMin);
                    Log.d("lxj", "restartHeandLinesFormServer");
                    getHeadLinesFromServer(forceSwitchNews, card, searchTime);
                    return;
                }
            }
            // Reads with the arguments 5 and 0 and caches the result as the list the hot-spot
            // tiles show.
            ArrayList<ZlNews> newses = ZenLifeDatabase.getHeadLines(5, 0);
            String cacheName = String.format("%s%s", "cardPoolHOTSPOT", "AI25");
            ZenLifeDatabase.saveCache(cacheName,
                    null, new Gson().toJson(newses), System.currentTimeMillis());
            if (card != null) {
                mAdapter.notifyItemChange(card.getCategory().id);
                dealUpdateCard(card.getCategory().id, true);
            }
        }
    }

    /**
     * Transport failure: the card is rebound and the id recorded for retry.
     */
    private void doGetHeandLinesFormServerFial(CategoryCard card) {
        if (card != null) {
            Log.d("lxj", "doGetHeandLinesFormServer fail1");
            mAdapter.notifyItemChange(card.getCategory().id);
            dealUpdateCard(card.getCategory().id, false);
        }
    }

    /**
     * Requests headlines from the slide endpoint. A positive earliestTime asks for headlines
     * earlier than that time; 0 asks without a time limit. Each call cancels any pending
     * "HeadLines" request, so only the latest request in a paging chain completes. earliestTime is
     * unboxed, so callers pass 0L rather than null.
     */
    private void getHeadLinesFromServer(final boolean forceSwitchNews, final CategoryCard card, Long earliestTime) {

        String tag = "HeadLines";
        ApiUtils.cancelRequests(tag);

        Log.d("lxj", "start getHeadLinesFromServer");
        String api = NewsUrls.getSlideUrl();
        if (earliestTime > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("timeEarly", "" + earliestTime);
            map.put("timeLate", "0");
            map.put("type", "chinanews");
            ApiUtils.postJsonMap(api, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            doGetHeandLinesFormServerSuc(forceSwitchNews, card, jsonObject);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            doGetHeandLinesFormServerFial(card);
                        }
                    },
                    tag, 1);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("type", "chinanews");
            ApiUtils.postJsonMap(api, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            doGetHeandLinesFormServerSuc(forceSwitchNews, card, jsonObject);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            doGetHeandLinesFormServerFial(card);
                        }
                    },
                    tag, 1);
        }
    }

    /**
     * Marks the location card as locating, rebinds it and starts LocationManager2. The listener is
     * removed before it is added so repeated calls do not register it twice.
     */
    public void startLocing(final CategoryCard card) {
        mLocing = true;
        mAdapter.notifyItemChange(card.getCategory().id);
        Log.d("lxj", "start locing");
        LocationManager2.getInstance().start();
        LocationManager2.getInstance().removeListener(locationListener);
        LocationManager2.getInstance().addListener(locationListener);
    }


    /**
     * Fills AppState.lifeApps from the "lifeApps" cache only when the list is empty, so data
     * already loaded is never overwritten.
     */
    private void getLocDataFromCache() {
        if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            Cache lifeApps = ZenLifeDatabase.getCache("lifeApps");
            if (lifeApps != null && lifeApps.content != null) {
                LocLife locs = new Gson().fromJson(lifeApps.content, LocLife.class);
                AppState.lifeApps.addAll(locs.list);
            }
        }
    }

    /**
     * Fetches nearby life apps. A null card means the call came from locationListener, and the
     * location card id "AI11" is used for rebinds and reporting. mGetingLocInfoForServcie covers
     * the request so the card shows loading.
     */
    private void getLocDataFromServer(final CategoryCard card) {
        mGetingLocInfoForServcie = true;
        if (card != null)
            mAdapter.notifyItemChange(card.getCategory().id);
        else mAdapter.notifyItemChange("AI11");
        String tag = "lbs";
        ApiUtils.cancelRequests(tag);
        String url = NearbyUrls.getBaseUrl();
        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mGetingLocInfoForServcie = false;
                        ApiResponse<LocLife> result = new ApiResponse<LocLife>(response, new TypeToken<LocLife>() {
                        });
                        // Only a successful result replaces AppState.lifeApps and the cache; the
                        // raw JSON is cached so the LocLife parsers can read it back.
                        if (result.getSuccess()) {
                            ZenLifeDatabase.saveCache("lifeApps",
                                    null, result.getRawJson(), System.currentTimeMillis());
                            AppState.lifeApps.clear();
                            AppState.lifeApps.addAll(result.getData().list);
                        }
                        if (card != null) {
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, true);
                        } else {
                            mAdapter.notifyItemChange("AI11");
                            dealUpdateCard("AI11", true);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mGetingLocInfoForServcie = false;
                        if (card != null) {
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, false);
                        } else {
                            mAdapter.notifyItemChange("AI11");
                            dealUpdateCard("AI11", false);
                        }
                    }
                }

                , tag, 1);
    }

    /**
     * Loads the cached radio list into AppState.radioList and returns it only while that list is
     * empty. It returns null both when nothing is cached and when the list is already filled, so
     * getRadioData then goes to the server.
     */
    private ArrayList<RadioData> getRadioFromCache(CategoryCard card) {
        if (AppState.radioList == null || AppState.radioList.size() == 0) {
            Cache radios = ZenLifeDatabase.getCache("radios");
            if (radios != null && radios.content != null) {
                ArrayList<RadioData> radioDatas = new Gson().fromJson(radios.content, new TypeToken<ArrayList<RadioData>>() {
                }.getType());
                AppState.radioList.addAll(radioDatas);
                return radioDatas;
            }
        }
        return null;
    }

    /**
     * Fetches radio channels from a path resolved by ApiUtils. A successful result replaces
     * AppState.radioList, which RadioViewHolder reads directly.
     */
    protected void getRadioFromServer(final CategoryCard card) {
        String tag = "radio";
        ApiUtils.cancelRequests(tag);
        String url = ApiUtils.resolveUrl("", Uri.parse(ApiUrls.ChinaRadioApi.chinaRadioChannelPath).buildUpon());
        ApiUtils.postRequest2(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<List<RadioData>> result = new ApiResponse<List<RadioData>>(response, new TypeToken<List<RadioData>>() {
                        });
                        // A successful response refreshes the list and the cache, then redraws
                        // the card and reports it as updated.
                        if (result.getSuccess()) {
                            ZenLifeDatabase.saveCache("radios",
                                    null, result.getRawJson(), System.currentTimeMillis());
                            AppState.radioList.clear();
                            AppState.radioList.addAll(result.getData());
                            if (card != null) {
                                mAdapter.notifyItemChange(card.getCategory().id);
                                dealUpdateCard(card.getCategory().id, true);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (card != null) {
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, false);
                        }
                    }
                }

                , tag, 1);
    }

    /**
     * Fetches the card's album and opens its item page. Unlike the card loaders, nothing is cached
     * or rebound here. A transport error shows the timeout toast.
     */
    protected void getRadioMoreUrlFromServer(final CategoryCard card) {
        String url = ZLUrls.getStoreAppsUrl(card);
        Map<String, String> map = new HashMap<>();
        map.put("id", card.getId());
        map.put("categoryId", card.getCategory().id);
        ApiUtils.postJsonMap(url, map, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ZLAlbum> result = new ApiResponse<>(response, new TypeToken<ZLAlbum>() {
                });
                if (result.success) {
                    //打开单品页面。
                    ZLActivityManager.openItem(getActivity(), result.getData(), null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShort(getActivity(), getString(R.string.error_network_timeout));
            }
        });
    }

    /**
     * Reads the "mobileLoan" cache entry; the card argument does not affect the result.
     */
    private ArrayList<ZLMobileLoanItem> getMobileLoanFromCache(final CategoryCard card) {
        Cache cache = ZenLifeDatabase.getCache("mobileLoan");
        if (cache != null && cache.content != null) {
            ArrayList<ZLMobileLoanItem> zlMobileLoanItems = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZLMobileLoanItem>>() {
            }.getType());
            return zlMobileLoanItems;
        }
        return null;
    }


    /**
     * Fetches the "AI27" card items. Only a successful result caches, stores, rebinds and reports;
     * errors and unsuccessful results leave the card and the failure list unchanged.
     */
    protected void getMobileLoanFromServer(final CategoryCard card) {
        String tag = "MobileLoan";
        ApiUtils.cancelRequests(tag);
        String url = ZLUrls.getWallpaperListUrl();
        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZLMobileLoanItem>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZLMobileLoanItem>>() {
                });
                if (result.getSuccess()) {
                    ZenLifeDatabase.saveCache("mobileLoan", null, result.getRawJson(), System.currentTimeMillis());
                    mUpdateDataMap.put(card.getCategory().id, result.getData());
                    mAdapter.notifyItemChange(card.getCategory().id);
                    dealUpdateCard(card.getCategory().id, true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
                , tag, 1);
    }

    /**
     * Same item type as the mobile-loan cache, but stored under its own "globalShopping" entry.
     */
    private ArrayList<ZLMobileLoanItem> getGlobalShoppingFromCache(final CategoryCard card) {
        Cache cache = ZenLifeDatabase.getCache("globalShopping");
        if (cache != null && cache.content != null) {
            ArrayList<ZLMobileLoanItem> zlMobileLoanItems = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZLMobileLoanItem>>() {
            }.getType());
            return zlMobileLoanItems;
        }
        return null;
    }

	// Callback without arguments
	public interface listener {
		void doListener();
}

	/**
	 * Fetches the "AI30" card items from the theme-list URL, with the same success-only handling
	 * as getMobileLoanFromServer.
	 */
	protected void getGlobalShoppingFromServer(final CategoryCard card) {
		final String tag = "GlobalShopping";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getThemeListUrl(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				TypeToken<ArrayList<ZLMobileLoanItem>> typeToken = new TypeToken<ArrayList<ZLMobileLoanItem>>() {
				};
				ApiResponse<ArrayList<ZLMobileLoanItem>> result = new ApiResponse<>(response, typeToken);
				if (result.getSuccess()) {
					ZenLifeDatabase.saveCache("globalShopping", null, result.getRawJson(),
							System.currentTimeMillis());
					mUpdateDataMap.put(card.getCategory().id, result.getData());
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, tag, 1);
	}

	/**
	 * Cached banner items for the "AI28" card, or null when nothing is cached.
	 */
	private ArrayList<AdBannerItem> getAdBannerFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("adBanner");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<AdBannerItem>> pageResultTypeToken = new TypeToken<ArrayList<AdBannerItem>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}


	/**
	 * Fetches the "AI28" banner items. On success it caches, stores, rebinds and reports; errors
	 * are ignored.
	 */
	protected void getAdBannerFromServer(final CategoryCard card) {
		final String tag = "AdBanner";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getRankUrl(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ZLCardPoolFragment123", response.toString());
						TypeToken<ArrayList<AdBannerItem>> typeToken = new TypeToken<ArrayList<AdBannerItem>>() {
						};
						ApiResponse<ArrayList<AdBannerItem>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("adBanner", null, result.getRawJson(),
									System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, tag,
				1);
	}

	/**
	 * Cached live scenic items for the "AI33" card.
	 */
	private ArrayList<ScenicSpotLiveModel> getScenicSpotLiveFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("scenicSpotLive");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ScenicSpotLiveModel>> pageResultTypeToken = new TypeToken<ArrayList<ScenicSpotLiveModel>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	/**
	 * Fetches the "AI33" live items, with the same success-only handling as the banner loader.
	 */
	protected void getScenicSpotLiveFromServer(final CategoryCard card) {
		final String tag = "ScenicSpotAdapter";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getSearchUrl(),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ScenicSpotAdapter", response.toString());
						TypeToken<ArrayList<ScenicSpotLiveModel>> typeToken = new TypeToken<ArrayList<ScenicSpotLiveModel>>() {
						};
						ApiResponse<ArrayList<ScenicSpotLiveModel>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("scenicSpotLive", null,
									result.getRawJson(), System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				},
				tag, 1);
	}

	/**
	 * Cached music items for the "AI13" card.
	 */
	private ArrayList<MiguMusicModel> getMiguMusicFromCache(final CategoryCard card) {
		final Cache cache = ZenLifeDatabase.getCache("miguMusic");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<MiguMusicModel>> pageResultTypeToken = new TypeToken<ArrayList<MiguMusicModel>>() {
			};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	/**
	 * Unlike the other list loaders, a transport error here also rebinds and records the id for
	 * retry.
	 */
	protected void getMiguMusicFromServer(final CategoryCard card) {
		final String tag = "MiguMusic";
		ApiUtils.cancelRequests(tag);
		ApiUtils.postRequest2(ZLUrls.getDownloadUrl(), new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.d("ZLCardPoolFragment123", response.toString());
						TypeToken<ArrayList<MiguMusicModel>> typeToken = new TypeToken<ArrayList<MiguMusicModel>>() {
						};
						ApiResponse<ArrayList<MiguMusicModel>> result = new ApiResponse<>(response, typeToken);

						if (result.getSuccess()) {
							ZenLifeDatabase.saveCache("miguMusic", null, result.getRawJson(),
									System.currentTimeMillis());
							mUpdateDataMap.put(card.getCategory().id, result.getData());
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (card != null) {
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, false);
						}
					}
				}, tag,
				1);
	}

	/**
	 * Recommendation type 1 is used for "AI6" and 2 for every other id, the same mapping
	 * AppViewHolder's more button uses. A non-null list returned at once is shown straight away
	 * without reporting; onLoad later replaces it and reports success.
	 */
	private void getAppGameData(final CategoryCard card) {
		List<ZlAppInfo> zlApps = AppInfoUtils.getRecommendApps("AI6".equals(card.getCategory().id) ? 1 : 2, new AppInfoUtils.AppLoadListener() {
			@Override
			public void onLoad(String exception, List<ZlAppInfo> result) {
				if (card != null) {
					mUpdateDataMap.put(card.getCategory().id, result);
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new AppInfoUtils.AppErrorListener() {
			// An error only records the failure; the card keeps any list shown from the immediate
			// result.
			@Override
			public void onError(String error, List<ZlAppInfo> result) {
				if (card != null) {
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
		if (zlApps != null && card != null) {
			mUpdateDataMap.put(card.getCategory().id, zlApps);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	/**
	 * Same pattern as getAppGameData for virtual games: an immediate list is shown, and onLoad
	 * replaces it and reports.
	 */
	private void getVirGame(final CategoryCard card) {
		List<ZLVirtualGameInfo> appgames = AppInfoUtils.getVirtualGames(new AppInfoUtils.VirtualGameLoadListener() {
			@Override
			public void onLoad(String exception, List<ZLVirtualGameInfo> result) {
				if (card != null) {
					mUpdateDataMap.put(card.getCategory().id, result);
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}
		}, new AppInfoUtils.VirtualGameErrorListener() {
			@Override
			public void onError(String error, ArrayList<ZLVirtualGameInfo> result) {
				if (card != null) {
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
		if (appgames != null && card != null) {
			mUpdateDataMap.put(card.getCategory().id, appgames);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	/**
	 * Cached friend shares, or null. FriendsViewHolder reads this on every bind instead of
	 * mUpdateDataMap.
	 */
	private ArrayList<ShareItem> getShareItemsFrom() {
		final Cache cache = ZenLifeDatabase.getCache("friendShares");
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ShareItem>> pageResultTypeToken = new TypeToken<ArrayList<ShareItem>>() {};
			return new Gson().fromJson(cache.content, pageResultTypeToken.getType());
		}
		return null;
	}

	/**
	 * Fetches the first page of friend shares, ten per request, and caches at most two.
	 * mGetFriendFromServer makes the card show loading during the request. Example: 10 shares
	 * returned leads to the first 2 being cached.
	 */
	private void getShareItemsFromServer(final CategoryCard card) {
        mGetFriendFromServer = true;
		if (card != null) {
			mAdapter.notifyItemChange(card.getCategory().id);
		}
		ApiUtils.cancelRequests(TAG);
		String callUrl = ZlAlbumUrls.getFeedUrl(1);
		Map<String, String> map = new HashMap<String, String>();
		map.put("start", "" + CommonUtils.pageOffset(1));
		map.put("limit", "10");
		ApiUtils.postJsonMap(callUrl, map, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						TypeToken<PageResult<ShareItem>> typeToken = new TypeToken<PageResult<ShareItem>>() {
						};
						ApiResponse<PageResult<ShareItem>> result = new ApiResponse<>(response, typeToken);
						// A response without a list leaves the old cache in place, but the card is
						// still rebound and reported as updated.
						if(result.success && result.getData() != null && result.getData().getList() != null) {
							List<ShareItem> shareItems = result.getData().getList();
							if(shareItems.size() > 2) {
								shareItems = shareItems.subList(0, 2);
							}
							ZenLifeDatabase.saveCache("friendShares", null, new Gson().toJson(shareItems),
									System.currentTimeMillis());
						}
						if(card != null) {
							mGetFriendFromServer = false;
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, true);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if(card != null) {
							mGetFriendFromServer = false;
							mAdapter.notifyItemChange(card.getCategory().id);
							dealUpdateCard(card.getCategory().id, false);
						}
					}
				},
				TAG, 2);
	}

	/**
	 * Uses the cached album when there is one, without reporting to dealUpdateCard; only a cache
	 * miss goes to the server.
	 */
	private void getFlowData(final CategoryCard card) {
		ZLAlbum album = getFlowDataFromCache(card);
		if (album == null) {
			getFlowDataFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, album);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
	}

	/**
	 * Returns an empty list, not null, when the channel cache entry is missing.
	 */
	public ArrayList<ZlNewsCategoryM> getNewsChannelsFromCache() {
		String chinaNewsAI = "newsCategoriesAI25";
		ArrayList<ZlNewsCategoryM> channels = new ArrayList<ZlNewsCategoryM>();
		final Cache cache;
		cache = ZenLifeDatabase.getCache(chinaNewsAI);
		if (cache != null && cache.content != null) {
			TypeToken<ArrayList<ZlNewsCategoryM>> typeToken = new TypeToken<ArrayList<ZlNewsCategoryM>>() {};
			channels = new Gson().fromJson(cache.content, typeToken.getType());
		}
		return channels;
	}


		/**
		 * Runs only for a logged-in user. Without a known subscription it asks for one, and the
		 * answer resets the cached subscription news and rebinds. With a known subscription it
		 * fetches subscription news, and the answer becomes newsSubscription. The second block
		 * only runs if userSubscribe is already set when it is reached.
		 */
		private void refreshSubscription(final CategoryCard card) {
			if (AppState.getCurrentUser() != null) {
				//获取用户的订阅
				if (userSubscribe == null) {
					Log.d("NewsDebug", "userSubscribe is null");
					NewsRepository.fetchSubscribe("chinanews");
					NewsRepository.setSubscribeListener(new NewsRepository.SubscribeListener() {
						@Override
						public void onUpdate(ZlNewsSubscribe subscribe) {
							// The cached subscription news belongs to the previous subscription,
							// so it is blanked before the new one is kept.
							newsSubscription = null;
							ZenLifeDatabase.saveCache("newsSubscription", null, null,
									System.currentTimeMillis());

							userSubscribe = subscribe;
							if (card != null) {
								mAdapter.notifyItemChange(card.getCategory().id);
							}
						}

						@Override
						public void getSubscribeFail() {
							userSubscribe = null;
						}
					});
				}
				if (userSubscribe != null) {
					NewsRepository.fetchNewsSubscription(getActivity(),
							0, 0, userSubscribe.getProvince(),
							userSubscribe.getCategory(), "chinanews");
					NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
						@Override
						public void onUpdate(ZlNews data) {
							newsSubscription = data;
							mAdapter.notifyItemChange(card.getCategory().id);
						}

						@Override
						public void getNewsDataFail(String res) {
						}
					});
				}
		}
	}
    /**
     * Posts the card's album id and hands the response to the caller's listener; the caller
     * decides what to do with the returned URL. Errors show the timeout toast.
     */
    private void callApiGetMoreUrl(CategoryCard categoryCard,
                                   Response.Listener<JSONObject> listener) {
        Map<String, String> map = new ArrayMap<String, String>();
        String albumId;
        albumId = categoryCard.getAlbumId();
        map.put("id", albumId);
        ApiUtils.postJsonMap(ZLUrls.getBannerUrl(),
                map, listener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.showShort(getActivity(),
                                getActivity().getString(R.string.error_network_timeout));
                    }
                });
    }

	/**
	 * Requests banner news for the current province. Success replaces mBannerNews only with
	 * non-empty data. Failure copies a non-empty repository cache into it. Both paths rebind and
	 * report.
	 */
	private void refreshCardpoolBanner(final CategoryCard card) {
		Log.d("BannerDebug", "getBannerNews start");
		String province =   LocationManager2.getInstance().getMyLocation().province;
		NewsRepository.fetchBannerNews(getActivity(), province, "news", "chinanews");
		NewsRepository.setBannerListener(new NewsRepository.BannerNewsListener() {
			@Override
			public void onUpdate(ArrayList<ZlNews> data) {
				Log.d("BannerDebug", "getBannerNews suc");
				if (mBannerNews == null){
					mBannerNews = new ArrayList<ZlNews>();
				}
				if(data != null && data.size() > 0)
				{
					mBannerNews.clear();
					mBannerNews.addAll(data);
				}
				if (card != null && card.getCategory() != null) {
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, true);
				}
			}

			@Override
			public void getBannerNewsFail(String res) {
				Log.e("BannerDebug", "getBannerNewsFail:" + res);
				ArrayList<ZlNews> cache = NewsRepository.getCachedBannerNews();
				if (cache == null) {
					cache = new ArrayList<ZlNews>();
				}
				if (cache.size() > 0) {
					mBannerNews.clear();
					mBannerNews.addAll(cache);
				}
				if (card != null && card.getCategory() != null) {
					mAdapter.notifyItemChange(card.getCategory().id);
					dealUpdateCard(card.getCategory().id, false);
				}
			}
		});
	}

	/**
	 * Fills the news card from several sources: cached headlines or a forced server load, banner
	 * news from the repository cache or the network, and channels when none are cached. It then
	 * refreshes the subscription. A headline cache hit is shown without reporting.
	 */
	private void getNewsData(final CategoryCard card) {
		Log.d("NewsDebug", "getNewsData+A");
		ArrayList<ZlNews> zlNewsList = getHeadLinesFromCache();
		if (zlNewsList == null) {
			Log.d("NewsDebug", "getNewsData+B");
			getHeadLinesFromServer(true, card, 0L);
		} else {
			Log.d("NewsDebug", "getNewsData+C:" + zlNewsList.size());
			mUpdateDataMap.put(card.getCategory().id, zlNewsList);
			mAdapter.notifyItemChange(card.getCategory().id);
		}
		//普通的获取缓存中的图片
		ArrayList<ZlNews> cache = NewsRepository.getCachedBannerNews();
		// A cached banner avoids the network entirely; the banner is fetched only when the cache
		// is empty.
		if (cache != null && cache.size() > 0) {
			if (mBannerNews == null){
				mBannerNews = new ArrayList<ZlNews>();
			}
			if(cache.size() > 0)
			{
				mBannerNews.clear();
				mBannerNews.addAll(cache);
			}
			mAdapter.notifyItemChange(card.getCategory().id);
		} else {

			refreshCardpoolBanner(card);

		}
		// Channels are only requested here; openSubscribePage reads them from the cache later.
		ArrayList<ZlNewsCategoryM> channels = getNewsChannelsFromCache();
		if (channels == null || channels.size() <= 0) {
			NewsRepository.fetchCategories(getActivity(),"chinanews");
		}
		refreshSubscription(card);
	}


	/**
	 * Uses the radio cache when it yields a list, otherwise the server. A cache hit is reported as
	 * a success, so a retry after an earlier failure clears the id.
	 */
	private void getRadioData(final CategoryCard card) {
		ArrayList<RadioData> radioList = getRadioFromCache(card);
		if (radioList == null || radioList.size() == 0) {
			getRadioFromServer(card);
		} else {
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * Cache first, otherwise server; a cache hit stores the list and counts as a success.
	 */
	private void getMobileLoanData(final CategoryCard card) {
		ArrayList<ZLMobileLoanItem> list = getMobileLoanFromCache(card);
		if (list == null || list.size() == 0) {
			getMobileLoanFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * Same cache-first pattern for the banner card.
	 */
	private void getAdData(final CategoryCard card) {
		ArrayList<AdBannerItem> list = getAdBannerFromCache(card);
		if (list == null || list.size() == 0) {
			getAdBannerFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * Same cache-first pattern for the music card.
	 */
	private void getMiguMusicData(final CategoryCard card) {
		ArrayList<MiguMusicModel> list = getMiguMusicFromCache(card);
		if (list == null || list.size() == 0) {
			getMiguMusicFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * Same cache-first pattern for the live scenic card.
	 */
	private void getScenicSpotLiveData(final CategoryCard card) {

		ArrayList<ScenicSpotLiveModel> list = getScenicSpotLiveFromCache(card);
		if (list == null || list.size() == 0) {
			getScenicSpotLiveFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}

	/**
	 * Same cache-first pattern for the "AI30" card. MobileLoanViewHolder also calls it from its
	 * no-data and missing-data paths.
	 */
	private void getGlobalShoppingData(final CategoryCard card) {
		ArrayList<ZLMobileLoanItem> list = getGlobalShoppingFromCache(card);
		if (list == null || list.size() == 0) {
			getGlobalShoppingFromServer(card);
		} else {
			mUpdateDataMap.put(card.getCategory().id, list);
			mAdapter.notifyItemChange(card.getCategory().id);
			dealUpdateCard(card.getCategory().id, true);
		}
	}


	/**
	 * A location fix older than ten minutes (600 × 1000 ms) starts a new fix. Otherwise life apps
	 * are fetched only when none are loaded. Example: a fix 15 minutes old relocates, and
	 * locationListener then fetches server location data if needed.
	 */
	private void getLocData(final CategoryCard card) {
		long setTime = LocationManager2.getInstance().getMyLocation().timestamp;
		long nowTime = System.currentTimeMillis();
		if(nowTime - setTime > 600 * 1000) {
			startLocing(card);
		} else {
			if(AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
				getLocDataFromServer(card);
			}
		}
	}

	/**
	 * Only rebinds: MyFavorViewHolder reads saved albums straight from the database.
	 */
	private void getMyFavorData(final CategoryCard card) {
		mAdapter.notifyItemChange(card.getCategory().id);
	}

	/**
	 * Friend shares are fetched only for a logged-in user; the holder shows the login text
	 * otherwise.
	 */
	private void getFriendsData(final CategoryCard card) {
		if(AppState.getCurrentUser() != null) {
			getShareItemsFromServer(card);
		}
	}
    /**
     * Starts the initial load for each card not already in mCurCards, choosing the loader by
     * category id. Ids with no branch use the album flow. Cards already shown keep their data, so
     * a list update only loads cards that are new to it.
     */
    private void sheduleDataUpdate(ArrayList<CategoryCard> updateCards){
    	for(CategoryCard card : updateCards){
    		if(!ZLUtils.isInCard(mCurCards, card)){
    			String id = card.getCategory().id;
    			if("AI6".equals(id)||"AI4".equals(id)){
    				getAppGameData(card);
    			}else if("AI25".equals(id)){
                    // The read ids and fetched spans are loaded from prefs before the news load,
                    // so filtering and span merging start from the persisted state.
                    getHeadLineReadedIds();
                    getHeadLineTimeRange();
                    getNewsData(card);
                }else if("AI21".equals(id)){
    				getVirGame(card);
    			}else if("AI19".equals(id)){
                    getStockDataFromServer(card);
                }else if("AI11".equals(id)){
    				getLocData(card);
    			}else if("AI10".equals(id)){
    				getMyFavorData(card);
    			}else if("AI12".equals(id)){
    				getFriendsData(card);
    			} else if("AI16".equals(id)){
                    getRadioData(card);
                }else if("AI27".equals(id)){
                    getMobileLoanData(card);
                }else if("AI28".equals(id)){
                    getAdData(card);
                }else if("AI30".equals(id)){
                    getGlobalShoppingData(card);
                }else if ("AI13".equals(id)) {
                    getMiguMusicData(card);
                }else if("AI33".equals(id)){
                    getScenicSpotLiveData(card);
                }else{
                    getFlowData(card);
                }
    		}
    	}
    }
    /**
     * Refreshes headlines, banner and subscription of the news card, if one is shown.
     */
    private void doNewsFresh(){
        CategoryCard card = getNewsCard();
        if(card!=null){
            getHeadLinesFromServer(true,card,(long) 0);
            refreshCardpoolBanner(card);
            refreshSubscription(card);
        }
    }
    /**
     * Schedules a news-only refresh once 20 minutes (1,200,000 ms) have passed since
     * newsUpdateTime. Example: 25 minutes later with a news card sets mNewsNeedRefresh and
     * restarts the window. Without a news card it returns before the window is reset.
     */
    private void refreshNew(){
        long updateInTime = 1000*60*20;
        Log.d("lxj", "refreshNew check:"+newsUpdateTime+"cur"+System.currentTimeMillis());
        if(System.currentTimeMillis()-newsUpdateTime>updateInTime){
            CategoryCard newsCard = getNewsCard();
            if(newsCard==null) {
                Log.d("lxj", "newsCard is null");
                return;
            }
            mNewsNeedRefresh = true;
            newsUpdateTime = System.currentTimeMillis();
        }
        // The list of read subscription ids is emptied once it has more than 200 entries, so it
        // cannot grow without limit.
        if(AppWidgetConstants.recentFavorItems.size()>200)
            AppWidgetConstants.recentFavorItems.clear();
    }
    /**
     * checkCurCards may request the card list when nothing is shown; the loop then finds no card
     * and null is returned.
     */
    private CategoryCard getNewsCard(){
        checkCurCards();
        CategoryCard newsCard = null;
        for(CategoryCard card : mCurCards){
            if(card!=null&&card.getCategory().id.equals("AI25")){
                newsCard = card;
                break;
            }
        }
        return newsCard;
    }
    /**
     * Reloads every shown card from its source, bypassing the caches that sheduleDataUpdate
     * prefers.
     */
    private void dealRefresh(){
        Log.d("lxj", "dealRefresh:");
        checkCurCards();
        for(CategoryCard card : mCurCards){
            String id = card.getCategory().id;
            Log.d("lxj", "dealRefresh id:" + id);
            realDoRefresh(id,card);
        }
    }
    /**
     * Server-side reload for one card. The news card refreshes all three parts, the location card
     * relocates, and favourites load only for a logged-in user. Any id without a branch here goes
     * to getFlowDataFromServer.
     */
    private void realDoRefresh(String id,CategoryCard card){
        if("AI6".equals(id)||"AI4".equals(id)){
            getAppGameData(card);
        }else if("AI21".equals(id)){
            getVirGame(card);
        }else if("AI25".equals(id)){
            getHeadLinesFromServer(true,card,(long) 0);
            refreshCardpoolBanner(card);
            refreshSubscription(card);
        }else if("AI11".equals(id)){
            startLocing(card);
        }else if("AI10".equals(id)){
            if(AppState.getCurrentUser()!=null)
                getMyFavorDataFromServer(card);
        }else if("AI12".equals(id)){
            getFriendsData(card);
        }
        else if("AI19".equals(id)){
            getStockDataFromServer(card);
        }else if("AI27".equals(id)){
            getMobileLoanFromServer(card);
        }else if("AI28".equals(id)){
            getAdBannerFromServer(card);
        }else if ("AI30".equals(id)) {
            getGlobalShoppingFromServer(card);
        }else if("AI13".equals(id)){
            getMiguMusicFromServer(card);
        }else if("AI33".equals(id)){
            getScenicSpotLiveFromServer(card);
        } else {
            getFlowDataFromServer(card);
        }
    }
    /**
     * Reloads every shown card whose id is in mFailGetCardId. The list is cleared only when cards
     * were shown at the start; successful reloads also remove their own ids through
     * dealUpdateCard.
     */
    private  void doFailUpdateRetry(){
        Log.d("lxj", "doFailUpdateRetry");
        boolean allCardRight = checkCurCards();
        for(CategoryCard card : mCurCards){

            String id = card.getCategory().id;
            Log.d("lxj", "doFailUpdateRetry id:" + id);
            boolean needRefresh = mFailGetCardId.contains(id);
            if(needRefresh){
                Log.d("lxj", "doFailUpdateRetry needRefreshId:" + id);
                realDoRefresh(id,card);
            }
        }
        if(allCardRight)
            mFailGetCardId.clear();
    }
    /**
     * First shown card with the given id, or null.
     */
    private CategoryCard getCategoryCard(String id){
        CategoryCard retCard = null;
        for(CategoryCard card : mCurCards){
            if(card.getCategory().id.equals(id)){
                retCard = card;
                break;
            }
        }
        return retCard;
    }
    /**
     * Reloads the stock card whatever the login state. A logged-out user gets the favourite and
     * friend cards rebound to show the login text. A logged-in user gets stored data, or a server
     * load when nothing is stored.
     */
    private void doWhenLogin(){
            CategoryCard myFavorCard = null;
            CategoryCard friendCard = null;
            for(CategoryCard card  : mCurCards){
               String id = card.getCategory().id;
               if("AI10".equals(id)){
                    myFavorCard = card;
               }else if("AI12".equals(id)){
                    friendCard = card;
                }
               else if("AI19".equals(id)){
                    getStockDataFromServer(card);
               }
            }
            if(AppState.getCurrentUser()==null){
                if(myFavorCard!=null){
                    mAdapter.notifyItemChange(myFavorCard.getCategory().id);
                }
                if(friendCard!=null){
                    mAdapter.notifyItemChange(friendCard.getCategory().id);
                }
            }else{
                ArrayList<ZLAlbum> zlAlbums = null;
                if(myFavorCard!=null){
                    zlAlbums = getMyFavorDataFromCache();
                    if(zlAlbums!=null&&zlAlbums.size()!=0){
                        mAdapter.notifyItemChange(myFavorCard.getCategory().id);
                    }else{
                        getMyFavorDataFromServer(myFavorCard);
                    }
                }
                if(friendCard!=null){
                    ArrayList<ShareItem> shareItems = getShareItemsFrom();
                    if(shareItems!=null&&shareItems.size()!=0){
                        mAdapter.notifyItemChange(friendCard.getCategory().id);
                    }else{
                        getShareItemsFromServer(friendCard);
                    }
                }
            }
    }
    /**
     * Resuming does the same work as a login change, because the user may have logged in or out
     * while away.
     */
    private void doWhenResme(){
        doWhenLogin();
    }
    /**
     * True only when the placeholder exists and is visible.
     */
    private boolean isNoNetWorkViewShow(){
        return noNetworkView!=null&&noNetworkView.getVisibility()==View.VISIBLE;
    }
    /**
     * Tracks failed ids as a small state machine. A first failure adds the id; a later success
     * removes it; a repeated failure or a success for an unlisted id changes nothing. Example:
     * "AI19" fails, then succeeds, and ends outside the list.
     */
    private void dealUpdateCard(String id,boolean suc){
        if(mFailGetCardId.contains(id)){
            // 重新加载的情况
            if(suc)
                mFailGetCardId.remove(id);
        }else{ // 第一次加载的情况
            if(!suc)
                mFailGetCardId.add(id);
        }
    }
    /**
     * Handles screen, launcher, location, connectivity and shutdown broadcasts; null intents and
     * null actions are ignored.
     */
    private class refreshActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent==null)
                return;
            String action = intent.getAction();
            Log.d("lxj", "refreshActionReceiver action:" + action);
            if (action == null)
                return;

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            	// Without a network nothing is scheduled, since the deferred refresh would only
            	// fail.
            	if(!will.utils.NetworkUtils2.isNetworkAvailable(context)) return;
                Log.d("lxj", "ACTION_SCREEN_OFF");
                // Removing before posting means only the last screen-off within 3 s triggers the
                // refresh.
                mHandler.removeCallbacks(refreshRunnable);
                mHandler.postDelayed(refreshRunnable, 3*1000);

            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Rebinds cards that the deferred refresh changed while the screen was off: the
                // whole list after a full refresh, or only the news card.
                Log.d("lxj","ACTION_SCREEN_ON:"+mHasAllRefesh+";"+mHasNewsRefreshOnly);

                if(mHasAllRefesh){
                    mAdapter.notifyDataSetChanged();
                    mHasAllRefesh = false;
                    mHasNewsRefreshOnly = false;
                }else if(mHasNewsRefreshOnly){
                    // The news-only flag is cleared only when a news card was found and rebound.
                    CategoryCard card = getNewsCard();
                    if(card!=null){
                        mAdapter.notifyItemChange(card.getCategory().id);
                        mHasNewsRefreshOnly = false;
                    }
                }
            } else if ("com.teltario.zenlife.action.launcherScreenToCardPool".equals(action)) {
                // Only marks a full refresh; the actual reload waits until the next screen-off.
                mAllNeedRefesh = true;
            } else if ("com.teltario.zenlife.action.launcherScreenToCardPool_fialcardupdate".equals(action)) {
                // Checks the news window, then retries failed cards on a later pass of the main
                // loop.
                refreshNew();
                 mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        doFailUpdateRetry();
                    }
                 });
            }
            else if("com.teltario.zenlife.action.locrefresh".equals(action)){
                // A subscription post stored but not yet sent is posted again with the current
                // province added as "location".
                String msg = ZenlifePrefs.getInstance().getPostNewsSubscriptionData();
                if(msg!=null&&!ZenlifePrefs.getInstance().getPostNewsSubscription()){
                    Log.d("FTT","CARDPOOL_NEED_REFRESH_LOC:"+msg);
                    String newLoc = LocationManager2.getInstance().getMyLocation().province;
                    // parseJson returns an empty object on bad JSON, so json is never null here.
                    JSONObject json = parseJson(msg);
                    try {
                        json.put("location",newLoc);
                    } catch (JSONException e) {
                       e.printStackTrace();
                    }
                    NewsRepository.postNewsSubscribe(getActivity(),json.toString(),"chinanews");
                }
                // Rebinds only the location card so it shows the new location name.
                Iterator<CategoryCard> iter = mCurCards.iterator();
                CategoryCard locCard = null;
                while(iter.hasNext()){
                    CategoryCard card = iter.next();
                    if("AI11".equals(card.getCategory().id)){
                        locCard = card;
                        break;
                    }
                }
                if(locCard!=null){
                    if(mAdapter!=null)
                        mAdapter.notifyItemChange(locCard.getCategory().id);
                }
            }else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // When the network comes back, the code re-requests the card list and refreshes
                // added cards unless the stored cards were already updated. It reloads stocks if
                // the pool is shown and resends a pending subscription. After the first run it
                // also sends the subscription state of the stored widget cards.
                if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                    if (ZLController.isAgreedPrompt()) {
                        ZLController.getDefaultCards(getActivity());
                    }

                    // 卡片公用数据刷新
                    // 卡片数据刷新
                    if (!ZenlifePrefs.getInstance().getWidgetUserCardsUpdate() &&
                            allCards != null) {
                        // Inside this receiver, allCards still refers to the fragment field here;
                        // the variable with the same name further down is a local that shadows it.
                        CardPoolManager.refreshAddedCards(getActivity(), allCards);
                    }

                    if (stockCard != null && stockCard.isAdded() && insideCardpool) {
                        getStockDataFromServer(stockCard);
                    }

                    boolean postNewsSubscription = ZenlifePrefs.getInstance().getPostNewsSubscription();
                    if(!postNewsSubscription){
                        String postData = ZenlifePrefs.getInstance().getPostNewsSubscriptionData();
                        if(postData!=null){
                        	JSONObject json = parseJson(postData);
                        	try {
                        		// A stored location is posted unchanged; a missing one is filled
                        		// with the current province first.
                        		String location = json.optString("location", null);
                                if(location!=null){
                                    NewsRepository.postNewsSubscribe(getActivity(), ZenlifePrefs.getInstance().getPostNewsSubscriptionData(), "chinanews");
                                }else{
                                	String newLoc = LocationManager2.getInstance().getMyLocation().province;
                                    json.put("location",newLoc);
                                    NewsRepository.postNewsSubscribe(getActivity(),json.toString(),"chinanews");
                                }
                        	} catch (JSONException e) {
                    			e.printStackTrace();
                    		}
                        }
                    }
                    // 订阅公用数据刷新，如果还没有获取
                    if(!AppState.isFirstRun){
                        String cards = ZenlifePrefs.getInstance().getWidgetUserCards();
                        if (cards != null) {
                            // Local list that shadows the field allCards; the field is not changed
                            // here.
                            ArrayList<CategoryCard> allCards = AppWidgetHelper.parseCardList(cards);
                            JSONArray jsonArray = new JSONArray();
                            if (allCards != null && allCards.size() > 0) {
                                for (int i = 0; i < allCards.size(); i++) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        // Each stored card is sent with its id, its added flag and
                                        // its list index as order. Example: cards [A, B] give
                                        // orderNo 0 and 1.
                                        json.put("albumId", allCards.get(i).getCategory().id);
                                        json.put("subscribed", allCards.get(i).isAdded());
                                        json.put("orderNo", i);
                                        // Put at index i, which fills the array in list order.
                                        jsonArray.put(i, json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Entries from AppState.subscribedAlbumStatus follow the widget cards,
                            // each with its own order number.
                            if (AppState.subscribedAlbumStatus != null && AppState.subscribedAlbumStatus.size() > 0) {
                                for (int i = 0; i < AppState.subscribedAlbumStatus.size(); i++) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("albumId", AppState.subscribedAlbumStatus.get(i).albumId);
                                        json.put("subscribed", AppState.subscribedAlbumStatus.get(i).subscribed);
                                        json.put("orderNo", AppState.subscribedAlbumStatus.get(i).orderNo);
                                        jsonArray.put(json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            CardPoolManager.SubscribeCards(jsonArray.toString());
                        }
                    }
                }
            } else if (Intent.ACTION_SHUTDOWN.equals(action)) {
                // Clears the disk image cache when the device shuts down.
                ImageCacheManager.getInstance().clearDiskCache();
            }
        }
    }

	/**
	 * Replaces mHeadLineReadedIds with the list stored in prefs; an empty preference keeps the
	 * current list.
	 */
	private void getHeadLineReadedIds(){
        String tmp = ZenlifePrefs.getInstance().getHeadLineReadedIds();
        if(!TextUtils.isEmpty(tmp)) {
            mHeadLineReadedIds = new Gson().fromJson(tmp,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
        }
    }
    /**
     * Returns an empty JSONObject when s is not valid JSON, so callers can call put without a null
     * check.
     */
    private JSONObject parseJson(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
    /**
     * Replaces mHeadLineTimeRange with the spans stored in prefs; an empty preference keeps the
     * current list.
     */
    private void getHeadLineTimeRange(){
        String tmp = ZenlifePrefs.getInstance().getHeadLineGetTimeRangs();
        if(!TextUtils.isEmpty(tmp)) {
            mHeadLineTimeRange = new Gson().fromJson(tmp,
                    new TypeToken<ArrayList<long[]>>() {
                    }.getType());
        }
    }
    /**
     * Returns false when no cards are shown, and also requests the card list as a side effect.
     */
    private boolean checkCurCards(){
        boolean rightNow = true;
        if(mCurCards==null||mCurCards.size()<=0){
            Log.d("lxj", "mCurCards size is 0");
            ZLController.getDefaultCards(getActivity());
            rightNow = false;
        }
        return rightNow;
    }

    /**
     * Opens the card manager. Before the prompt is agreed a dialog asks first and only
     * confirmation goes on. GuideDeal.dealOnClick returning true means a guide handled the click,
     * and then the manager is not opened.
     */
    private void dealMoreBtnClick(){
        boolean prompt = ZLController.isAgreedPrompt();
        if(!prompt){
            ZLController.showPromptDialog(getActivity(), new ZLController.PromptDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    boolean needAsk = GuideDeal.dealOnClick(getActivity(), "asus.servicecard");
                    if(!needAsk){
                        ZLActivityManager.appwidgetCardManager(getActivity());
                    }
                }
                @Override
                public void onClickReject() {
                }
            });
        }else{
            boolean needAsk = GuideDeal.dealOnClick(getActivity(), "asus.servicecard");
            if(!needAsk){
                ZLActivityManager.appwidgetCardManager(getActivity());
            }
        }
    }
    /**
     * Starts the subscription flow through the last created news holder; nothing happens before
     * that holder exists.
     */
    private void dealSubcribeClick(){
    	if(mAdapter!=null){
    		if(mAdapter.mNewSubscribeViewHolder!=null){
    			Log.d("lxj123", "dealSubcribeClick2");
    			mAdapter.mNewSubscribeViewHolder.subscribeNews();
    		}
    	}
    }
	/**
	 * visible is a View visibility constant. For the subscription guide it is stored in
	 * bSubGuideShow and takes effect when the news card is rebound, and only once the news holder
	 * exists.
	 */
	public void setGuidIconVibisble(String id,int visible){
		if(id!=null){
			Log.d("lxj123", "setGuidIconVibisble v:"+visible);
			if(id.equals("asus.servicecard")){
				mServiceCardGuideView.setVisibility(visible);
			}else if(id.equals("asus.subscription")){
				if(mAdapter!=null&&mAdapter.mNewSubscribeViewHolder!=null){
                    bSubGuideShow = visible;
                    CategoryCard card = getNewsCard();
                    if(card!=null){
                        mAdapter.notifyItemChange(card.getCategory().id);
                    }
                }
			}
			
		}
	}
	/**
	 * Called for event 30: the guide id decides whether the more button or the subscription flow
	 * runs.
	 */
	public void doWhenGuideAskEnter(String id){
		if(id!=null){
			if(id.equals("asus.servicecard")){
				dealMoreBtnClick();
			}else if(id.equals("asus.subscription")){
				dealSubcribeClick();
			}
		}
	}

    /**
     * Adds space above every item except the first. Example: space 20 puts 20 px between item 0
     * and item 1, while item 0 stays at the top.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.MyViewHolder>{
        /**
         * After onUpdate this is the same object as mCurCards.
         */
        private ArrayList<CategoryCard> cards;
        /**
         * Holder of the news card created most recently; the guide and subscription paths call
         * into it.
         */
        public NewsSubscribeViewHolder mNewSubscribeViewHolder;

        public void setData(ArrayList<CategoryCard> cards) {
            this.cards = cards;
            notifyDataSetChanged();

        }
        // 类似notifyDataSetChanged的原理，避免了刷新全部
        public void notifyItemChange(String id){
            if(cards!=null){
                int i = 0;
                for(CategoryCard card : cards){
                    if(card.getCategory().id.equals(id)){
                        notifyItemChanged(i);
                        return;
                    }
                    i++;
                }
            }
        }

        /**
         * Builds the holder for a view type. The numbers match the VIEW_TYPE constants. Types 2
         * and 5 share the big poster layout, 4 and 6 the small poster layout, 3 and 9 the apps
         * layout. An unmatched type returns null.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MyViewHolder holder = null;
            switch (viewType) {
                case 0:
                    // Every new news holder replaces the stored reference, so the guide and
                    // subscription calls reach the latest one.
                    mNewSubscribeViewHolder = new NewsSubscribeViewHolder(inflater
                            .inflate(R.layout.zl_cardpool_news_subscription, parent, false));
                    holder = mNewSubscribeViewHolder;
                    break;
                case 1:
                    holder = new LocViewHolder(inflater.inflate(R.layout.zl_cardpool_loc, parent,
                            false));
                    break;
                case 2:
                    holder = new MyFavorViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_big_poster, parent, false));
                    break;
                case 3:
                    holder = new AppViewHolder(inflater.inflate(R.layout.zl_cardpool_apps, parent,
                            false));
                    break;
                case 4:
                    holder = new FriendsViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_small_poster, parent, false));
                    break;
                case 5:
                    holder = new BigPosterViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_big_poster, parent, false));
                    break;
                case 6:
                    holder = new SmallPosterViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_flow_small_poster, parent, false));
                    break;
                case 7:
                    holder = new CustomStockViewHolder(inflater.inflate(
                            R.layout.zl_cardpool_custom_stock, parent, false));
                    break;
                case 8:
                    holder = new RadioViewHolder(inflater.inflate(R.layout.zl_cardpool_radio,
                            parent, false));
                    break;
                case 9:
                    holder = new AppVirGameViewHolder(inflater.inflate(R.layout.zl_cardpool_apps, parent,
                            false));
                    break;
                case 10:
                    holder = new MobileLoanViewHolder(inflater.inflate(R.layout.zl_cardpool_flow_mobile_loan,
                            parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Positions beyond the list are not bound, so a stale position after a data change
            // cannot throw.
            if (cards != null && position < cards.size()) {
                CategoryCard card = cards.get(position);
                holder.bindView(card);
            }
        }

        @Override
        public void onViewAttachedToWindow(MyViewHolder holder) {
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
        }

        /**
         * A position outside the list gives 0. Otherwise the category id is tested against fixed
         * strings in order, and the first match decides. A card matching none gets 5 for layout 2,
         * 6 for layout 1, and the initial 2 for anything else.
         */
        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            if (cards != null && position < cards.size()) {
                viewType = 2;
                CategoryCard card = cards.get(position);
                if ("".equals(card.getCategory().id)) {
                    viewType = 0;
                } else if ("".equals(card.getCategory().id)) {
                    // Laying out the list records stockCard here; the timer and event handlers
                    // read it from this point.
                    stockCard = cards.get(position);
                    viewType = 7;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 1;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 2;
                } else if ("".equals(card.getCategory().id)
                            || "".equals(card.getCategory().id)) {
                    viewType = 3;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 9;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 4;
                } else if ("".equals(card.getCategory().id) || "".equals(card.getCategory().id)) {
                    viewType = 8;
                } else if ("".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)
                        || "".equals(card.getCategory().id)) {
                    viewType = 10;
                } else if ("".equals(card.getCategory().id)) {
                    viewType = 6;
                } else if (card.getLayout() == 2) {
                    viewType = 5;
                } else if (card.getLayout() == 1) {
                    viewType = 6;
                }
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            // No list yet means no items.
            return cards == null ? 0 : cards.size();
        }

        /**
         * Shows an album as a list. A null album means loading, and an album without items shows
         * flipper child 1, the no-data view.
         */
        class SmallPosterViewHolder extends MyViewHolder {

            private ListView mDataGv;
            private AlbumItemAdapter appGvAdapter;

            public SmallPosterViewHolder(View view) {
                super(view);
                mDataGv = (ListView) view.findViewById(R.id.dataGv);
                appGvAdapter = new AlbumItemAdapter(getActivity());
                mDataGv.setAdapter(appGvAdapter);
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);
                // Reads the album stored by getFlowData or getFlowDataFromServer for this card.
                final ZLAlbum zlAlbum = (ZLAlbum) mUpdateDataMap.get(card.getCategory().id);
                if (zlAlbum == null) {
                    mViewFlipper.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                    background.setVisibility(View.GONE);
                } else {
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
                    mViewFlipper.setVisibility(View.VISIBLE);
                    if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
                        mViewFlipper.setDisplayedChild(0);
                        appGvAdapter.setData(zlAlbum, card);
                        // Setting the adapter again makes the list rebuild its rows after setData.
                        mDataGv.setAdapter(appGvAdapter);
                    } else {
                        mViewFlipper.setDisplayedChild(1);
                    }
                    // Some category ids open the news subject page; every other id opens the
                    // album's item page.
                    mMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                Log.d("SmallPosterViewHolder", card.getCategory().id);
                                if (card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("") ||
                                        card.getCategory().id.equals("")) {
                                    ZLActivityManager.newsSubject(getActivity(), card);
                                } else {
                                    ZLActivityManager.openItem(getActivity(), zlAlbum, null);
                                }
                            }
                        }
                    });


                    // The no-data view reloads the album from the server.
                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getFlowDataFromServer(mCard);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Has two modes chosen by the category id compared at the top of bindView. Radio mode
         * shows AI State radio channels, loading them from cache when the shared list is empty.
         * The other mode shows the music list from mUpdateDataMap and its own play and more
         * actions.
         */
        class RadioViewHolder extends MyViewHolder {

            private RadioCardAdapter radioGvAdapter;
            private GridView mRadioGv;
            private ZLNetworkImageView mBiggerImage;

            public RadioViewHolder(View view) {
                super(view);
                mRadioGv = (GridView) view.findViewById(R.id.radioGv);
                mBiggerImage = (ZLNetworkImageView) view.findViewById(R.id.biggerPoster);
                mBiggerImage.setRound(true);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);
                // Starts every bind from loading with refresh and no-data hidden; each branch
                // below decides what to reveal.
                mRefreshLayout.setVisibility(View.GONE);
                mNoDataTv.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
                if (card.getCategory().id.equals("")) {
                    // A new adapter on every bind, so no rows of the previous mode remain.
                    radioGvAdapter = new RadioCardAdapter(getActivity(), true);
                    mRadioGv.setAdapter(radioGvAdapter);

                    if (AppState.radioList != null && AppState.radioList.size() != 0) {
                        mNoDataTv.setVisibility(View.GONE);
                        radioGvAdapter.setData(AppState.radioList, mCard);
                        // Requires an entry in AppState.radioIconByName for the first channel's
                        // name; without one, intValue() throws a NullPointerException.
                        mBiggerImage.setDefaultImageResId(AppState.radioIconByName.get(AppState.radioList.get(0).channelName).intValue());
                        mBiggerImage.setImageUrl(AppState.radioList.get(0).url, ImageCacheManager.getInstance().getImageLoader(true));
                        radioGvAdapter.notifyDataSetChanged();
                        mLoadingLayout.setVisibility(View.GONE);

                    } else {
                        // With no radio cache the loading layout stays visible and the no-data
                        // view stays hidden.
                        Cache cache = ZenLifeDatabase.getCache("radios");
                        if (cache == null || cache.content == null) {
                            mNoDataTv.setVisibility(View.GONE);
                        } else {
                            mNoDataTv.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            ArrayList<RadioData> _demoList = gson.fromJson(cache.content,
                                    new TypeToken<ArrayList<RadioData>>() {
                                    }.getType());
                            AppState.radioList.clear();
                            AppState.radioList.addAll(_demoList);
                            radioGvAdapter.setData(AppState.radioList, mCard);
                            mBiggerImage.setDefaultImageResId(AppState.radioIconByName.get(AppState.radioList.get(0).channelName).intValue());
                            mBiggerImage.setImageUrl(AppState.radioList.get(0).url, ImageCacheManager.getInstance().getImageLoader(true));
                            radioGvAdapter.notifyDataSetChanged();
                            mLoadingLayout.setVisibility(View.GONE);
                        }
                    }

                    // Opens the player with the first channel and position -1.
                    mBiggerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), PlayRadioActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("radio", AppState.radioList.get(0));
                            bundle.putInt("position", -1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getRadioFromServer(mCard);
                            }
                        }
                    });

                    mMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                            ZLActivityManager.openRadioMore(getActivity());
                        }
                    });
                } else {

                    // Music list stored by the music loaders; in this mode a missing list shows
                    // the no-data view.
                    final ArrayList<MiguMusicModel> miguMusicArrayList = (ArrayList<MiguMusicModel>) mUpdateDataMap.get(card.getCategory().id);
                    if (miguMusicArrayList != null && miguMusicArrayList.size() > 0) {
                        radioGvAdapter = new RadioCardAdapter(getActivity(), false);
                        radioGvAdapter.setData(miguMusicArrayList, mCard);
                        mRadioGv.setAdapter(radioGvAdapter);
                        mBiggerImage.setDefaultImageResId(R.drawable.zl_app_default_card);
                        mBiggerImage.setImageUrl(miguMusicArrayList.get(0).getPicUrl(), ImageCacheManager.getInstance().getImageLoader(true));
                        radioGvAdapter.notifyDataSetChanged();
                        mLoadingLayout.setVisibility(View.GONE);
                        // The big image plays the first music item, passed on as JSON.
                        mBiggerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                                Log.d("RadioViewHolder", new Gson().toJson(miguMusicArrayList.get(0)));
                                ZLActivityManager.miguMusicPlay(getActivity(), new Gson().toJson(miguMusicArrayList.get(0)));
                            }
                        });


                        mMoreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mCard != null) {
                                    UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
                                    if (mCard.getCategory().id.equals("")) {
                                        ZLActivityManager.videoMain(getActivity());
                                    } else {
                                        ZLActivityManager.miguMusicMain(getActivity());
                                    }
                                }
                            }
                        });


                    } else {
                        mNoDataTv.setVisibility(View.VISIBLE);
                    }

                    // The no-data view in music mode reloads the music list from the server.
                    mNoDataTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCard != null) {
                                getMiguMusicFromServer(mCard);
                            }
                        }
                    });
                }

            }
        }

        /**
         * Stock card holder. Its constructor starts the refresh timer when none runs and installs
         * mStockListener. Because that listener is replaced by each new holder, only the newest
         * stock holder gets its callbacks.
         */
        class CustomStockViewHolder extends MyViewHolder implements
                View.OnClickListener {

            BaiduStockData stockData;
            private StockAdapter stockGvAdapter;
            private MultiGridView stockGv;

            private TextView stockFooter;
            private String moreUrl;
            /**
             * This field hides MyViewHolder.mCard. super.bindView sets the base field and bindView
             * sets this one, and the click handlers here read this one.
             */
            private CategoryCard mCard;

            public CustomStockViewHolder(View view) {
                super(view);
                stockGv = (MultiGridView) view.findViewById(R.id.rowGv);
                stockFooter = (TextView) view.findViewById(R.id.stockFooter);
                // The footer starts hidden; bindView decides whether to show it.
                stockFooter.setVisibility(View.GONE);

                mRefreshLayout.setVisibility(View.VISIBLE);

                // Starts the timer only when none is running, so creating several stock holders
                // does not reschedule it.
                if (mTimerTask == null || mTimer == null) {
                    startTimer();
                }
                mStockListener = new DownloadStockDataListener() {
                    @Override
                    public void onFinish() {
                        Log.d("FTT+refreshText", "onFinish");
                        refreshText.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String err) {
                        Log.d("FTT+refreshText", err);
                        refreshText.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                };
            }

            /**
             * Requires a logged-in user. A known moreUrl opens directly and sets insideStockMore;
             * otherwise the URL is fetched first by callApiGetStockMoreUrl.
             */
            @Override
            public void onClick(View view) {
                if (AppState.getCurrentUser() == null) {
                    LoginPromptDialog.showLoginPrompt(getActivity(), "需要登录才可查看自选股");
                } else {
                    if (moreUrl != null) {
                        insideStockMore = true;
                        ZLActivityManager.openBrowser(getActivity(), moreUrl);
                        if (null != mCard) {
                            UserLogUtils.logCategoryAlbum("", mCard.getAlbumId());
                        }
                    } else {
                        callApiGetStockMoreUrl(mCard);
                    }
                }
            }

            /**
             * Rebuilds the adapter on every bind and picks one of three states: stock data shown,
             * loading while a download runs, or the empty view.
             */
            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);

                 stockFooter.setOnClickListener(this);
                 mMoreLayout.setOnClickListener(this);

                // A value of another type in the map would throw ClassCastException here; the
                // catch treats that as no data.
                try {
                    stockData = (BaiduStockData) mUpdateDataMap.get(card.getCategory().id);
                } catch (Exception e) {
                    stockData = null;
                }

                stockGvAdapter = new StockAdapter(getActivity());
                stockGv.setAdapter(stockGvAdapter);
                mViewFlipper.setVisibility(View.VISIBLE);

                if (stockData != null) {
                    mViewFlipper.setDisplayedChild(0);
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
                    // Copies the stocks into a new list so the adapter does not hold the list
                    // stored in mUpdateDataMap.
                    stockGvAdapter.setList(new ArrayList());
                    stockGvAdapter.getList().addAll(stockData.getList());
                    stockGvAdapter.notifyDataSetChanged();
                    // Remembers the server's more URL, so a later click opens it without another
                    // request.
                    moreUrl = stockData.getMoreUrl();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    refreshText.setVisibility(View.GONE);
                } else if (downloadData) {
                    background.setVisibility(View.GONE);
                    mLoadingLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewFlipper.setDisplayedChild(1);
                    background.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    refreshText.setVisibility(View.GONE);
                }

                // The footer shows when the user is logged out or has four or fewer stocks.
                // Example: a logged-in user with 3 stocks sees it, with 6 does not.
                if (stockGvAdapter.getList() != null
                        && (AppState.getCurrentUser() == null || stockGvAdapter.getList().size() <= 4)) {
                    stockFooter.setVisibility(View.VISIBLE);
                } else {
                    stockFooter.setVisibility(View.GONE);
                }

                // Set after the views are filled, so click handlers created below use this bind's
                // card.
                mCard = card;
                Log.d("FTT+CustomStock1", mCard.getTitle() + ":" + mCard.getCategory().id + ":" + mCard.getCategory().title);

                // The no-data view starts a download and shows loading until the response rebinds
                // the card.
                mNoDataTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getStockDataFromServer(mCard);
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        background.setVisibility(View.GONE);
                    }
                });

                // Starts a download and shows the age of the current data in its largest whole
                // unit: days, then hours, minutes, seconds. Example: 5,400,000 ms elapsed is 0
                // days but 1 hour, so the text is 1. Under one second the text is left unchanged.
                mRefreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("FTT+refreshText", "refresh on Click");
                        getStockDataFromServer(mCard);
                        mRefreshLayout.setVisibility(View.GONE);
                        // Elapsed time since the last refresh, shown in days, hours, minutes or seconds
                        long delta = (System.currentTimeMillis() - refreshTime) / 86400000;
                        if (delta > 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 86400000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 3600000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 3600000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 60000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 60000 + "");
                        } else if ((System.currentTimeMillis() - refreshTime) / 1000 != 0) {
                            refreshText.setText(""
                                    + (System.currentTimeMillis() - refreshTime)
                                    / 1000 + "");
                        }
                        refreshText.setVisibility(View.VISIBLE);
                        mLoadingLayout.setVisibility(View.VISIBLE);
                        background.setVisibility(View.GONE);
                    }
                });

            }
        }

		/**
		 * Shows an album as a poster grid, with the same loading and empty states as the small
		 * poster card.
		 */
		class BigPosterViewHolder extends MyViewHolder {

			private CardPoolPosterAdapter appGvAdapter;
			private GridView mDataGv;

			public BigPosterViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new CardPoolPosterAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				final ZLAlbum zlAlbum = (ZLAlbum) mUpdateDataMap.get(card.getCategory().id);
				if (zlAlbum == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					background.setVisibility(View.VISIBLE);
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.bindData(zlAlbum, card);
						mDataGv.setAdapter(appGvAdapter);
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
					mMoreLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mCard != null) {
								UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
								// "AI23" opens the video page and "AI18" the reader page; every
								// other id opens the album's item page.
								switch (card.getCategory().id) {
								case "AI23":
									ZLActivityManager.videoMain(getActivity());
									break;
								case "AI18":
									ZLActivityManager.miguReaderMain(getActivity());
									break;
								default:
									ZLActivityManager.openItem(getActivity(), zlAlbum,null);
									break;
								}
							}
						}
					});
					mNoDataTv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mCard != null) {
								getFlowDataFromServer(mCard);
							}
						}
					});
				}
			}
		}

		/**
		 * Friend-share card. It shows loading while mGetFriendFromServer is set. Logged out, it
		 * shows the login text; logged in, it shows the cached shares or the text for finding
		 * friends when none are cached.
		 */
		class FriendsViewHolder extends MyViewHolder {

			private FriendShareAdapter appGvAdapter;
			private ListView mDataGv;

			public FriendsViewHolder(View itemView) {
				super(itemView);
				mDataGv = (ListView) itemView.findViewById(R.id.dataGv);
                mRefreshLayout.setVisibility(View.VISIBLE);
				appGvAdapter = new FriendShareAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				if(mGetFriendFromServer){
					mLoadingLayout.setVisibility(View.VISIBLE);
					// While loading, the flipper is hidden only if it was showing the no-data
					// child.
					if(mViewFlipper.getDisplayedChild()==1){
						mViewFlipper.setVisibility(View.GONE);
					}
					background.setVisibility(View.GONE);
				}else{
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
				}
                if(AppState.getCurrentUser()==null){
                    mViewFlipper.setDisplayedChild(1);
                    mNoDataTv.setText(getString(R.string.login_to_get_content));
                    // The flipper is shown only once the loading layout is gone, so both are never
                    // visible at once.
                    mViewFlipper.setVisibility(mLoadingLayout.getVisibility() == View.GONE ? View.VISIBLE:View.GONE);
                }else{
                    ArrayList<ShareItem> shareItems = getShareItemsFrom();
                    if (shareItems == null || shareItems.size() == 0) {
                        mViewFlipper.setDisplayedChild(1);
                        mViewFlipper.setVisibility(mLoadingLayout.getVisibility() == View.GONE ? View.VISIBLE:View.GONE);
                        mNoDataTv.setText(getString(R.string.zl_click_to_find_friends));
                    } else {
                        mViewFlipper.setDisplayedChild(0);
                        mViewFlipper.setVisibility(View.VISIBLE);
                        appGvAdapter.bindData(shareItems, card);
                        appGvAdapter.notifyDataSetChanged();
                    }
                }
				// Logged out, refresh only opens login; logged in, it reloads the shares.
				mRefreshLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        if(AppState.getCurrentUser()==null){
                            LoginHelper.login(getActivity(), new LoginHelper.LoginListener() {
                                @Override
                                public void login() {}
                                @Override
                                public void finish() {}
                            });
                        }else{
					        getShareItemsFromServer(mCard);
                        }
					}
				});
				// The more button logs the click, then asks for login with a message or opens the
				// friends centre.
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						UserLogUtils.logCategoryAlbum("com.teltario.zenlife.appwidget.ZLFriendsProvider",mCard.getAlbumId());
                        if(AppState.getCurrentUser()==null){
                            LoginHelper.loginWithAction(getActivity(),R.string.zl_share_friend,null);
                        }else{
					        ZLActivityManager.myFriendsCenter(getActivity());
                        }
					}
				});
				// Logged out, the no-data view logs in and loads shares once login reports
				// success.
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        if(AppState.getCurrentUser()==null){
                            LoginHelper.login(getActivity(), new LoginHelper.LoginListener() {
                                @Override
                                public void login() {
                                    getShareItemsFromServer(mCard);
                                }
                                @Override
                                public void finish() {}
                            });
                        }else{
					        getShareItemsFromServer(mCard);
                        }

					}
				});
			}
		}
	
		/**
		 * Virtual game card: a null list means loading and an empty list shows no-data. The more
		 * button passes the current list on.
		 */
		class AppVirGameViewHolder extends MyViewHolder {

			private VirtualGameCardAdapter appGvAdapter;
			private GridView mDataGv;

			public AppVirGameViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new VirtualGameCardAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				final ArrayList<ZLVirtualGameInfo> apps = (ArrayList<ZLVirtualGameInfo>) mUpdateDataMap.get(card.getCategory().id);
				if (apps == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
					if (apps.size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.setData(apps, card);
						appGvAdapter.notifyDataSetChanged();
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
						    ZLActivityManager.openZLVirtualGames(getActivity(),apps);
						}
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mCard != null) {
							getVirGame(mCard);
						}
					}
				});
			}
		}

		/**
		 * App card for "AI6" and "AI4": a null list means loading and an empty list shows no-data.
		 */
		class AppViewHolder extends MyViewHolder {

			private AppCardAdapter appGvAdapter;
			private GridView mDataGv;
			public AppViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new AppCardAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				final ArrayList<ZlAppInfo> apps = (ArrayList<ZlAppInfo>) mUpdateDataMap.get(card.getCategory().id);
				if (apps == null) {
					mViewFlipper.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					background.setVisibility(View.VISIBLE);
					if (apps.size() > 0) {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.setData(apps, card);
						appGvAdapter.notifyDataSetChanged();
					} else {
						mViewFlipper.setDisplayedChild(1);
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
						    // Same type mapping as getAppGameData: 1 for "AI6", 2 for other ids.
						    // "AI4" opens the game centre instead of the app centre.
						    int recommendType = 2;
						    if("AI6".equals(mCard.getCategory().id)){
						        recommendType = 1;
						    }
						    UserLogUtils.logCategoryAlbum(mCard.getCategory().id,mCard!=null?mCard.getAlbumId():null);
    						if("AI4".equals(mCard.getCategory().id)){
    						    ZLActivityManager.openZLGameCenter(getActivity());
    						}else{
    						    ZLActivityManager.openZLAppCenter(getActivity(), recommendType);
    						}
						}
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mCard != null) {
							getAppGameData(mCard);
						}
					}
				});
			}
		}
	
		/**
		 * Favourite albums card. It reads saved albums from the database on every bind and never
		 * shows the loading layout.
		 */
		class MyFavorViewHolder extends MyViewHolder {
			private AlbumAdapter2 appGvAdapter;
			private GridView mDataGv;

			public MyFavorViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
				appGvAdapter = new AlbumAdapter2(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				mLoadingLayout.setVisibility(View.GONE);
				background.setVisibility(View.VISIBLE);
				if (AppState.getCurrentUser() == null) {
					mViewFlipper.setDisplayedChild(1);
					mNoDataTv.setText(getString(R.string.login_to_get_content));
				} else {
					// Read on each bind, so albums saved by getMyFavorDataFromServer show as soon
					// as the card is rebound.
					ArrayList<ZLAlbum> defaultMyFavor = ZenLifeDatabase.getAlbums(null);
					if (defaultMyFavor == null || defaultMyFavor.size() == 0) {
						mViewFlipper.setDisplayedChild(1);
						mNoDataTv.setText(getString(R.string.zl_appwidget_nodata));
					} else {
						mViewFlipper.setDisplayedChild(0);
						appGvAdapter.bindData(defaultMyFavor, card);
						appGvAdapter.notifyDataSetChanged();
					}
				}
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mCard!=null){
						    UserLogUtils.logCategoryAlbum("AI10", mCard.getAlbumId());
							if (AppState.getCurrentUser() == null) {
								LoginHelper.login(getActivity(), new LoginHelper.LoginListener() {
									@Override
									public void login() {
										ZLActivityManager.albumItemToManage(getActivity(), null);
									}

									@Override
									public void finish() {

									}
								});
							} else {
								ZLActivityManager.albumItemToManage(getActivity(), null);
							}

						}
					}
				});
				// Logged out, the no-data view only opens login; logged in, it reloads favourites
				// from the server.
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (AppState.getCurrentUser() == null) {
							LoginHelper.login(getActivity(), new LoginHelper.LoginListener() {
								@Override
								public void login() {
								}

								@Override
								public void finish() {

								}
							});
						} else {
							getMyFavorDataFromServer(mCard);
						}

					}
				});
			}
		}

		/**
		 * Location card. It shows loading during the life-app request and a "locating" text during
		 * a fix. The grid holds AppState.lifeApps, loaded from cache when empty, and the title is
		 * the current location name.
		 */
		class LocViewHolder extends MyViewHolder {
            private com.teltario.zenlife.cardpool.LifeAppAdapter appGvAdapter;
			private GridView mDataGv;

			public LocViewHolder(View itemView) {
				super(itemView);
				mDataGv = (GridView) itemView.findViewById(R.id.dataGv);
                mRefreshLayout.setVisibility(View.VISIBLE);
                appGvAdapter = new com.teltario.zenlife.cardpool.LifeAppAdapter(getActivity());
				mDataGv.setAdapter(appGvAdapter);
			}

			@Override
			public void bindView(final CategoryCard card) {
				super.bindView(card);
				if (mGetingLocInfoForServcie) {
					mLoadingLayout.setVisibility(View.VISIBLE);
					background.setVisibility(View.GONE);
				} else {
					mLoadingLayout.setVisibility(View.GONE);
					background.setVisibility(View.VISIBLE);
				}

				// The same cache read as getLocDataFromCache; it runs on every bind while the
				// shared list is empty.
				if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
					Cache cache = ZenLifeDatabase.getCache("lifeApps");
					if (cache != null && cache.content != null) {
						LocLife locLife = new Gson().fromJson(cache.content, LocLife.class);
						AppState.lifeApps.addAll(locLife.list);
					}
				}
				mViewFlipper.setVisibility(View.VISIBLE);
				if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
					mViewFlipper.setDisplayedChild(0);
					appGvAdapter.bindData(AppState.lifeApps, mCard);
					appGvAdapter.notifyDataSetChanged();
				} else {
					mViewFlipper.setDisplayedChild(1);
				}
				// The title falls back to the default text when no location name can be built.
				MyLocation mylocation = LocationManager2.getInstance().getMyLocation();
				String locStr = CommonUtils.getLocationName(mylocation);
				android.util.Log.d("ZLCardPool", "LocViewHolder locstr:  " + locStr);
				// While locating, the loading layout shows only if there are no life apps to show
				// meanwhile.
				if (mLocing) {
					refreshText.setText(R.string.zl_locating);
					refreshText.setVisibility(View.VISIBLE);
					mRefreshLayout.setVisibility(View.GONE);
					if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
						mLoadingLayout.setVisibility(View.GONE);
					} else {
						mLoadingLayout.setVisibility(View.VISIBLE);
					}
					background.setVisibility(View.GONE);
				} else {
					refreshText.setText("");
					refreshText.setVisibility(View.GONE);
						mRefreshLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    background.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(locStr)) {
					mTile.setText(locStr);
				} else {
					mTile.setText(getString(R.string.zl_find_near));
				}
				// Refresh starts a new fix and shows the locating state at once, without waiting
				// for the rebind.
				mRefreshLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
							startLocing(card);
							refreshText.setText(R.string.zl_locating);
							refreshText.setVisibility(View.VISIBLE);
							mRefreshLayout.setVisibility(View.GONE);
							if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
								mLoadingLayout.setVisibility(View.GONE);
							} else {
								mLoadingLayout.setVisibility(View.VISIBLE);
							}
							background.setVisibility(View.GONE);
					}
				});
				mNoDataTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The timestamp test passes only when the fix time is not earlier than now
						// and the last fix succeeded. Then the life apps are fetched unless the
						// cache is fresh; every other case locates again.
						if (System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp <= 0 && isLocSuccess) {
							boolean hasCache = true;
							Cache cache = ZenLifeDatabase.getCache("lifeApps");
							// cached life apps younger than a week are not reloaded
							if (cache != null && cache.content != null) {
								// A week is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still
								// fits in an int.
								if (System.currentTimeMillis() - cache.time <= 7 * 24 * 60 * 60 * 1000) {
									hasCache = false;
								}
							}
							if (hasCache) {
								getLocDataFromServer(mCard);
							}
						} else {							
							startLocing(card);
						}
					}
				});
				// The more button logs the click and opens the nearby page.
				mMoreLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					    UserLogUtils.logCategoryAlbum("AI11",mCard.getAlbumId());
						ZLActivityManager.findNear(getActivity());
					}
				});
			}
		}

        /**
         * News card holder with three areas: a looping banner pager, hot-spot tiles flipping
         * through cached headlines, and a subscription area. The subscription area either shows
         * the latest subscribed news item or invites the user to subscribe.
         */
        class NewsSubscribeViewHolder extends MyViewHolder{
            private LoopViewPager headLineVp;
            private ImageView indicatorIv;
            private TextView headLineTitle;

            private RelativeLayout subscribedNews;
            private TextView subscribedTitle;

            private ZLNetworkImageView posterIv;
            private GridView columnGv;
            private ViewFlipper hotSpotVF;
            private RelativeLayout no_data;
            private RelativeLayout progress_bar_for_subscription;// 订阅前的layout
            private LinearLayout normalParent;// 正常显示时的layout
            private LinearLayout subscriptionParent;// 订阅后的layout
            private LinearLayout beforeSubscribe;
            private TextView backToNormal;
            private View mSubcribeGuideView;
            /**
             * Created once per holder and reused across binds; each bind gives it the current card
             * and banner items.
             */
            private NewsPagerAdapter headLineVpAdapter;

            public NewsSubscribeViewHolder(View itemView) {
                super(itemView);
                normalParent= (LinearLayout) itemView.findViewById(R.id.normalParent);
                headLineVp= (LoopViewPager) itemView.findViewById(R.id.headLineVp);
                headLineTitle= (TextView) itemView.findViewById(R.id.headLineTitle);
                indicatorIv= (ImageView) itemView.findViewById(R.id.barSign);
                subscribedNews= (RelativeLayout) itemView.findViewById(R.id.subscribedNews);
                posterIv= (ZLNetworkImageView) itemView.findViewById(R.id.subscribedIv);
                posterIv.setRound(true);
                subscribedTitle= (TextView) itemView.findViewById(R.id.subscribedTitle);
                subscriptionParent= (LinearLayout) itemView.findViewById(R.id.subscriptionParent);
                columnGv= (GridView) itemView.findViewById(R.id.columnGv);
                beforeSubscribe= (LinearLayout) itemView.findViewById(R.id.beforeSubscribe);
                hotSpotVF= (ViewFlipper) itemView.findViewById(R.id.hotSpotVF);
                progress_bar_for_subscription= (RelativeLayout) itemView.findViewById(R.id.progress_bar_for_subscription);
                no_data= (RelativeLayout) itemView.findViewById(R.id.no_data);
                backToNormal= (TextView) itemView.findViewById(R.id.backToNormal);
                mSubcribeGuideView = itemView.findViewById(R.id.subcribeGuideView);
                headLineVpAdapter = new NewsPagerAdapter(getActivity());
                mRefreshLayout.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                subscribeTv.setVisibility(View.VISIBLE);
                // subscribe is the same view as mRefreshLayout, so this ties its starting
                // visibility to the subscribed-news area.
                if(subscribedNews.getVisibility()==View.VISIBLE){
                    subscribe.setVisibility(View.VISIBLE);
                }else{
                    subscribe.setVisibility(View.GONE);
                }
            }
	
			/**
			 * Shows content only when both the cached headline list and mBannerNews exist;
			 * otherwise only the loading layout is visible.
			 */
			@Override
			public void bindView(CategoryCard card) {
				super.bindView(card);
				// 热点
				ArrayList<ZlNews> zlNews = getHeadLinesFromCache();
				Log.d("lxj123", " bind news : " + (zlNews != null ? zlNews.size() : "zlNews is null"));
				Log.d("lxj123", " bSubGuideShow" + bSubGuideShow);
				headLineVpAdapter.setCard(card);
				// Applies the guide visibility stored by setGuidIconVibisble.
				mSubcribeGuideView.setVisibility(bSubGuideShow);
				if (zlNews != null && mBannerNews != null) {
					mLoadingLayout.setVisibility(View.GONE);
					background.setVisibility(View.GONE);
					mViewFlipper.setVisibility(View.VISIBLE);
					if (mBannerNews != null && mBannerNews.size() > 0) {
						 Log.d("FTT","D mBannerNews:"+mBannerNews);
						mViewFlipper.setDisplayedChild(0);
						// The adapter is set again so the pager takes the current banner list.
						headLineVpAdapter.setItems(mBannerNews);
						headLineVp.setAdapter(headLineVpAdapter);
						String text = headLineVpAdapter.getItem(0).getTitle();
						text = CommonUtils.unescapeHtml(text); 
						headLineTitle.setText(text);
						indicatorIv.setImageResource(headLineIndicator[0]);
						// A single banner needs no page indicator.
						if (mBannerNews.size() <= 1) {
							indicatorIv.setVisibility(View.GONE);
						} else {
							indicatorIv.setVisibility(View.VISIBLE);
						}
					} else {
						mViewFlipper.setDisplayedChild(1);
						background.setVisibility(View.VISIBLE);
						// Without banners the flipper shows its no-data child and the subscription
						// guide is marked unused.
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
					}
					
					// 方格热点
					if (zlNews != null && zlNews.size()> 0) {
						// Tiles slide upward and change every 5 s.
						hotSpotVF.setInAnimation(getActivity(), R.anim.push_up_in);
						hotSpotVF.setOutAnimation(getActivity(), R.anim.push_up_out);
						hotSpotVF.setFlipInterval(5000);
						hotSpotVF.startFlipping();
						hotSpotVF.requestFocus();
						hotSpotVF.setClickable(true);
						// Each flipper child takes the title at its own position, for as many
						// children as zlNews has items.
						for (int i = 0; i < hotSpotVF.getChildCount() && i < zlNews.size(); i++) {
							// Each tile gets the headline at its own index, for as many tiles as
							// there are headlines.
							Log.d("FTT","E:"+zlNews.size());
							String title = CommonUtils.unescapeHtml(zlNews.get(i).getTitle());
							((TextView) (hotSpotVF.getChildAt(i))).setText(title);
						}	
						// A tile click opens the headline, removes it from the database and marks
						// it read. It then puts the next stored headline in its place, loads older
						// headlines when few remain, and caches the new tile list.
						hotSpotVF.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
									Toast.makeText(getActivity(), R.string.error_network_timeout, Toast.LENGTH_SHORT)
											.show();
								} else {
									String url = "";
									int index = -1;
									// A tile past the last headline has none to open.
									if (hotSpotVF.getDisplayedChild() >= zlNews.size()) {
										return;
									}
									// The tile is found by view id, so each of the five tile ids
									// is tied to one list index.
									int visibleId = hotSpotVF.getChildAt(hotSpotVF.getDisplayedChild()).getId();
									if (visibleId == R.id.hotSpot1) {
										url = zlNews.get(0).getUrl();
										index = 0;
									} else if (visibleId == R.id.hotSpot2) {
										url = zlNews.get(1).getUrl();
										index = 1;
									} else if (visibleId == R.id.hotSpot3) {
										url = zlNews.get(2).getUrl();
										index = 2;
									} else if (visibleId == R.id.hotSpot4) {
										url = zlNews.get(3).getUrl();
										index = 3;
									} else if (visibleId == R.id.hotSpot5) {
										url = zlNews.get(4).getUrl();
										index = 4;
									}
									if (url != null && url.length() > 0) {
										ZLActivityManager.openBrowser(getActivity(), url, "news");
										if(mCard!= null){
											UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
										}
										// The opened headline leaves the store, so it is not
										// chosen as a replacement later.
										ZenLifeDatabase.deleteHeadLine(zlNews.get(index).getId());
										// The read id is persisted at once, so the filtering in
										// doGetHeandLinesFormServerSuc still applies after a
										// restart.
										if (index!=-1&&!mHeadLineReadedIds.contains(zlNews.get(index).getId())) {
											mHeadLineReadedIds.add(zlNews.get(index).getId());
											Gson gson = new Gson();
											String readIds = gson.toJson(mHeadLineReadedIds);
											ZenlifePrefs.getInstance().setHeadLineReadedIds(readIds);
										}
	
										// Reads stored headlines with the arguments 7 and 5; the
										// first result replaces the headline just opened.
										ArrayList<ZlNews> newsItem = ZenLifeDatabase.getHeadLines(7, 5);
										if (newsItem != null && newsItem.size() > 0) {
											if (index != -1) {
												// Removing shifts later headlines left and the
												// replacement goes to the end. Example: opening tile
												// 1 of 5 moves items 2, 3 and 4 to 1, 2 and 3 and
												// puts the new item at 4.
												zlNews.remove(index);
												zlNews.add(newsItem.get(0));
												final int index1 = index;
												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														// Rewrites titles from the clicked index on, after 1
														// s, because every later tile moved one place.
														for (int i = index1; i < hotSpotVF.getChildCount() && i < zlNews.size(); i++) {
															String title = CommonUtils.unescapeHtml(zlNews.get(i).getTitle());
															((TextView) (hotSpotVF.getChildAt(i))).setText(title);
														}
													}
												}, 1000);
											}
										}
	
										// Six or fewer stored headlines trigger a request for
										// older ones, starting below the oldest known headline.
										// With none stored, the oldest tile's time is used.
										if (newsItem != null && newsItem.size() <= 6) {									
											long startTtime;
											if (newsItem.size() == 0) {
												startTtime = zlNews.get(zlNews.size() - 1).getTimeStamp();
											} else {
												startTtime = newsItem.get(newsItem.size() - 1).getTimeStamp();
											}								
											getHeadLinesFromServer(true,  mCard, getSearchTime(startTtime));
										}
										// The edited tile list is stored for the card and cached,
										// so the next bind shows the same tiles.
										mUpdateDataMap.put(mCard.getCategory().id, zlNews);
										String key = String.format("%s%s", "cardPoolHOTSPOT", "AI25");
										String content = new Gson().toJson(zlNews);
										ZenLifeDatabase.saveCache(key, null, content, System.currentTimeMillis());
									}
								}
							}
						});
					}else {
						mViewFlipper.setDisplayedChild(1);
						background.setVisibility(View.VISIBLE);
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
					}
	
					// Page position % 3 picks both the title and the indicator drawable. Example:
					// position 4 shows banner 1 and indicator 1.
					headLineVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	
						@Override
						public void onPageSelected(int position) {
							String text = headLineVpAdapter.getItem(position % 3).getTitle();
							Log.d("FTT+i", "" + position);
							text = CommonUtils.unescapeHtml(text);
							headLineTitle.setText(text);
							indicatorIv.setImageResource(headLineIndicator[position % 3]);
						}
	
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						}
	
						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
	
					mMoreLayout.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							if(mCard!= null){
								UserLogUtils.logCategoryAlbum(card.getCategory().id, mCard.getAlbumId());
								ZLActivityManager.newsSubject(getActivity(), card);
							}	
						}
					});
					
					// The no-data view reloads the whole news card and shows loading until it is
					// rebound.
					mNoDataTv.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							if(mCard!= null){
								getNewsData(mCard);
								mViewFlipper.setVisibility(View.GONE);
								mLoadingLayout.setVisibility(View.VISIBLE);
								background.setVisibility(View.GONE);
							}
						}
					});
	
					// Logged out, the card invites the user to subscribe. Logged in, it shows the
					// cached subscription news, or fetches news for a known subscription, or
					// invites again when neither exists.
					if (AppState.getCurrentUser() == null) {
						beforeSubscribe.setVisibility(View.VISIBLE);
						GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
						progress_bar_for_subscription.setVisibility(View.GONE);
						no_data.setVisibility(View.GONE);
						subscribedNews.setVisibility(View.GONE);
						subscribe.setVisibility(View.GONE);
					} else {
						beforeSubscribe.setVisibility(View.GONE);
						progress_bar_for_subscription.setVisibility(View.GONE);
						no_data.setVisibility(View.GONE);
						subscribedNews.setVisibility(View.VISIBLE);
						subscribe.setVisibility(View.VISIBLE);
						// newsSubscription is replaced by the cached copy on every logged-in bind.
						newsSubscription = NewsRepository.getCachedSubscription();
						
						if (newsSubscription != null) {
							Log.d("FTT+posterIv1:", newsSubscription.getThumbRecommend() + ";");
							posterIv.setImageUrl(newsSubscription.getThumbRecommend(),
									ImageCacheManager.getInstance().getImageLoader(false));
							subscribedTitle.setText(newsSubscription.getTitle());
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
						} else if (userSubscribe != null) {
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
							// The listener below fills the subscribed area when the news arrives,
							// or switches to the no-data view on failure.
							NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, userSubscribe.getProvince(),
									userSubscribe.getCategory(), "chinanews");
							NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
								@Override
								public void onUpdate(ZlNews news) {
									Log.d("FTT+posterIv2:", news.getThumbRecommend() + ":");
									posterIv.setImageUrl(news.getThumbRecommend(),
											ImageCacheManager.getInstance().getImageLoader(true));
									String title = news.getTitle();
									title = CommonUtils.unescapeHtml(title);
									subscribedTitle.setText(title);
								}
	
								@Override
								public void getNewsDataFail(String errorMsg) {
									beforeSubscribe.setVisibility(View.GONE);
									progress_bar_for_subscription.setVisibility(View.GONE);
									no_data.setVisibility(View.VISIBLE);
									subscribedNews.setVisibility(View.GONE);
									subscribe.setVisibility(View.GONE);
								}
							});
						} else {
							beforeSubscribe.setVisibility(View.VISIBLE);
							progress_bar_for_subscription.setVisibility(View.GONE);
							no_data.setVisibility(View.GONE);
							subscribedNews.setVisibility(View.GONE);
							subscribe.setVisibility(View.GONE);
							GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
						}
					}
	
					// The guide can take the click; only when it does not does the subscription
					// page open.
					beforeSubscribe.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							boolean b = GuideDeal.dealOnClick(getActivity(), "asus.subscription");
							if (!b){
								subscribeNews();
							}
						}
					});
					// A long press on the subscribed news opens the channel page to change the
					// subscription.
					subscribedNews.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							subscribeNews();
							return true;
						}
					});
					
					
					mRefreshLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							subscribeNews();
						}
					});
					
					posterIv.setDefaultImageResId(R.drawable.img_subscription);
	
					// Retries the subscription news when a subscription is known; otherwise it
					// returns to the invitation.
					no_data.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (userSubscribe != null) {
								progress_bar_for_subscription.setVisibility(View.VISIBLE);
								no_data.setVisibility(View.GONE);
								subscribedNews.setVisibility(View.GONE);
								subscribe.setVisibility(View.GONE);
	
								GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", false);
								NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, userSubscribe.getProvince(),
										userSubscribe.getCategory(), "chinanews");
								NewsRepository.setNewsDataListener(new NewsRepository.NewsDataListener() {
									@Override
									public void onUpdate(ZlNews news) {
										progress_bar_for_subscription.setVisibility(View.GONE);
										no_data.setVisibility(View.GONE);
										subscribedNews.setVisibility(View.VISIBLE);
										subscribe.setVisibility(View.VISIBLE);
										Log.d("FTT+posterIv5:", news.getThumbRecommend() + ":");
										posterIv.setImageUrl(news.getThumbRecommend(),
												ImageCacheManager.getInstance().getImageLoader(true));
										String title = news.getTitle();
										title = CommonUtils.unescapeHtml(title);
										subscribedTitle.setText(title);
										newsSubscription = news;
									}
	
									@Override
									public void getNewsDataFail(String errorMsg) {
										beforeSubscribe.setVisibility(View.GONE);
										progress_bar_for_subscription.setVisibility(View.GONE);
										no_data.setVisibility(View.VISIBLE);
										subscribedNews.setVisibility(View.GONE);
										subscribe.setVisibility(View.GONE);
									}
								});
							} else {
								beforeSubscribe.setVisibility(View.VISIBLE);
								progress_bar_for_subscription.setVisibility(View.GONE);
								no_data.setVisibility(View.GONE);
								subscribedNews.setVisibility(View.GONE);
								subscribe.setVisibility(View.GONE);
								GuideDeal.notifyGuideUsed(getActivity(), "asus.subscription", true);
							}
						}
					});
	
					// Leaves the channel page without changing the subscription.
					backToNormal.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							normalParent.setVisibility(View.VISIBLE);
							subscriptionParent.setVisibility(View.GONE);
						}
					});
					
					// Opens the current subscription news. It then moves through stored
					// subscription news by the offset kept in prefs and shows the next item 1 s
					// later. When six or fewer items remain from the offset it starts over at 0
					// and fetches more. The current item is cached at the end.
					subscribedNews.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View v) {
							if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
								Toast.makeText(getActivity(), R.string.error_network_timeout, Toast.LENGTH_SHORT)
										.show();
							} else {
								if (newsSubscription == null) {
									newsSubscription = NewsRepository.getCachedSubscription();
								}
								if (newsSubscription != null) {
									ZLActivityManager.openBrowser(getActivity(), newsSubscription.getUrl(), "news");
									if (mCard != null) {
										UserLogUtils.logCategoryAlbum(mCard.getCategory().id, mCard.getAlbumId());
									}
	
									String province = LocationManager2.getInstance().getMyLocation().province;
									int offset = ZenlifePrefs.getInstance().getNewsSubGetOffset();
									ArrayList<ZlNews> newsItem = ZenLifeDatabase.getNewsSubForCardpool(100, offset);
									// Example: offset 40 with 5 items left resets the offset to 0,
									// reads again and fetches more news for the subscribed
									// category.
									if (newsItem == null || newsItem.size() <= 6) {
										Log.d("FTT+subscribedNews", "newsItem is null");
										offset = 0;
										newsItem = ZenLifeDatabase.getNewsSubForCardpool(100, offset);
										NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, province,
												newsSubscription.getCategoryM().getCategory(), "chinanews");
									}
									if (newsItem != null && newsItem.size() > 0) {
										final ZlNews newscontent = newsItem.get(0);
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												newsSubscription = newscontent;
												posterIv.setImageUrl(newsSubscription.getThumbRecommend(),
														ImageCacheManager.getInstance().getImageLoader(true));
												subscribedTitle.setText(newsSubscription.getTitle());
											}
										}, 1000);
										// The offset moves one item per click and is saved, so the
										// sequence continues after a restart.
										offset += 1;
										ZenlifePrefs.getInstance().setNewsSubGetOffset(offset);
									}
	
									// Each opened subscription id is added once; refreshNew
									// empties the list after 200 entries.
									if (!AppWidgetConstants.recentFavorItems.contains(newsSubscription.getId())) {
										Log.d("FTT", "add to readNewsIds");
										AppWidgetConstants.recentFavorItems.add(newsSubscription.getId());
									}
	
									if (newsItem != null && newsItem.size() <= 6) {
										Log.d("FTT+subscribedNews", "2:newsItem is smaller than 6");
										NewsRepository.fetchNewsSubscription(getActivity(), 0, 0, province,
												newsSubscription.getCategoryM().getCategory(), "chinanews");
									}
	
									// The item shown now is cached, so the next bind reads it
									// through getCachedSubscription.
									String json = new Gson().toJson(newsSubscription);
									ZenLifeDatabase.saveCache("newsSubscription", null, json,
											System.currentTimeMillis());
								}
	
							}
						}
					});
				} else {					
					// Without cached headlines or banner list, only the loading layout is shown.
					mViewFlipper.setVisibility(View.GONE);
					mLoadingLayout.setVisibility(View.VISIBLE);
					background.setVisibility(View.GONE);
				}
			}

            /**
             * Opens the channel page and installs a listener for the next subscription news.
             * Success shows the subscribed area and returns to the normal layout; failure shows
             * the no-data view.
             */
            public void subscribeNews() {
                Log.d("lxj123", "enter subscribeNews");
                openSubscribePage();
                NewsRepository
                        .setNewsDataListener(new NewsRepository.NewsDataListener() {

                            @Override
                            public void onUpdate(ZlNews news) {
                                beforeSubscribe.setVisibility(View.GONE);
                                subscribedNews.setVisibility(View.VISIBLE);
                                subscribe.setVisibility(View.VISIBLE);
                                progress_bar_for_subscription
                                        .setVisibility(View.GONE);
                                no_data.setVisibility(View.GONE);
                                newsSubscription = news;
                                Log.d("FTT+posterIv4:",
                                        news.getThumbRecommend() + ":");
                                posterIv.loadImageUrl(
                                        news.getThumbRecommend(),
                                        ImageCacheManager.getInstance()
                                                .getImageLoader(true));
                                String title = news.getTitle();
                                title = CommonUtils.unescapeHtml(title);
                                subscribedTitle.setText(title);
                                subscriptionParent.setVisibility(View.GONE);
                                normalParent.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void getNewsDataFail(String err) {
                                beforeSubscribe.setVisibility(View.GONE);
                                progress_bar_for_subscription
                                        .setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                subscribedNews.setVisibility(View.GONE);
                                subscribe.setVisibility(View.GONE);
                            }
                        });
            }

            /**
             * Does nothing until channels are cached. A channel click requires login. It then
             * blanks the cached subscription news, shows progress, fetches news for that channel
             * and the current province, updates userSubscribe and posts the new category to the
             * server.
             */
            public void openSubscribePage() {
                final ArrayList<ZlNewsCategoryM> channelList = getNewsChannelsFromCache();
                if (channelList != null && channelList.size() > 0) {
                    normalParent.setVisibility(View.GONE);

                    subscriptionParent.setVisibility(View.VISIBLE);
                    final NewsChannelAdapter columnGvAdapter = new NewsChannelAdapter(
                            getActivity());
                    columnGvAdapter.setChannels(channelList);
                    columnGv.setAdapter(columnGvAdapter);
                    columnGv.requestFocus();
                    columnGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
                            if (AppState.getCurrentUser() == null) {
                                LoginPromptDialog.showLoginPrompt(
                                        getActivity(), "您还没有登录，立即登录订阅您感兴趣的栏目");
                            } else {
                                // Blanks the cached subscription news so a bind before the new
                                // news arrives does not show the old channel.
                                newsSubscription = null;
                                ZenLifeDatabase.saveCache(
                                        "newsSubscription",
                                        null, null, System.currentTimeMillis());
                                subscriptionParent.setVisibility(View.GONE);
                                normalParent.setVisibility(View.VISIBLE);
                                progress_bar_for_subscription
                                        .setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                beforeSubscribe.setVisibility(View.GONE);
                                subscribedNews.setVisibility(View.GONE);
                                subscribe.setVisibility(View.GONE);
                                String province = LocationManager2
                                        .getInstance().getMyLocation().province;
                                NewsRepository.fetchNewsSubscription(
                                        getActivity(), 0, 0, province,
                                        columnGvAdapter.getChannel(position)
                                                .getCategory(), "chinanews");
                                // Creates userSubscribe when none is known yet, so later refreshes
                                // use the channel just chosen.
                                if (userSubscribe == null) {
                                    userSubscribe = new ZlNewsSubscribe();
                                }
                                userSubscribe.setCategory(columnGvAdapter
                                        .getChannel(position).getCategory());
                                userSubscribe.setProvince(province);
                                // 订阅新闻频道
                                JSONObject object1 = new JSONObject();
                                // The posted body carries only the category, as {"category":
                                // value}.
                                try {
                                    object1.put("category", columnGvAdapter
                                            .getChannel(position).getCategory());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                NewsRepository.postNewsSubscribe(getActivity(),
                                        object1.toString(), "chinanews");
                            }
                        }
                    });
                }
            }
}

        /**
         * Base holder: it finds the views every card layout shares. bindView sets the card, the
         * title, the icon and the divider, and subclasses call it first.
         */
        abstract class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Card of the last bind; click handlers read it, so they act on whatever card the
             * holder shows when clicked.
             */
            protected CategoryCard mCard;

            protected TextView mTile;
            protected TextView mNoDataTv;
            protected ViewFlipper mViewFlipper;
            protected LinearLayout mMoreLayout;
            protected LinearLayout mRefreshLayout;

            protected View mLoadingLayout;
            protected LinearLayout background;

            protected TextView refreshText;
            protected TextView refresh;
            protected LinearLayout subscribe;
            protected TextView subscribeTv;

            protected NetworkImageView mIconIv;
            protected View divideView;

            public MyViewHolder(View itemView) {
                super(itemView);
                mTile = (TextView) itemView.findViewById(R.id.titleTv);
                mNoDataTv = (TextView) itemView.findViewById(R.id.noDataTv);
                mMoreLayout = (LinearLayout) itemView
                        .findViewById(R.id.moreLayout);
                mRefreshLayout = (LinearLayout) itemView
                        .findViewById(R.id.refreshLayout);
                mViewFlipper = (ViewFlipper) itemView
                        .findViewById(R.id.contentVf);

                mLoadingLayout = itemView.findViewById(R.id.loadingLayout);

                background = (LinearLayout) itemView
                        .findViewById(R.id.background);

                refreshText = (TextView) itemView
                        .findViewById(R.id.refreshText);
                refresh = (TextView) itemView.findViewById(R.id.refresh);
                // subscribe and mRefreshLayout are the same view, so changing the visibility of
                // one changes both.
                subscribe = mRefreshLayout;
                subscribeTv = (TextView) itemView.findViewById(R.id.subscribe);

                mIconIv = (NetworkImageView) itemView.findViewById(R.id.iconIv);
                divideView = itemView.findViewById(R.id.divideView);
                // The icon is shown only when AppState.isScCmcc() returns true.
                if (AppState.isScCmcc()) {
                    mIconIv.setVisibility(View.VISIBLE);
                }

            }

            public void bindView(CategoryCard card) {
                mCard = card;
                mTile.setText(mCard.getTitle());

                try {
                    // get returns an Integer that is unboxed here; a category id missing from
                    // cardImageByAi throws a NullPointerException, which is caught and leaves the
                    // icon unchanged.
                    int drawId = AppState.cardImageByAi.get(card.getCategory().id);
                    mIconIv.setImageResource(drawId);
                    mIconIv.setDefaultImageResId(drawId);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                if (cards!=null&&mCard!=null) {
                    // The first card in the list has no divider above it.
                    int index = cards.indexOf(mCard);
                    divideView.setVisibility(index == 0 ? View.GONE
                            : View.VISIBLE);
                }

            }

        }

        /**
         * Carousel card. "AI27" and "AI30" show list items with a title, "AI28" banner ads without
         * one, and "AI33" live scenic items. A value that is not an ArrayList starts a load from
         * bind; an empty list keeps the loading layout.
         */
        class MobileLoanViewHolder extends MyViewHolder {

            ViewFlow viewPager;
            LinearLayout pointLayout;
            /**
             * One dot per carousel item, rebuilt on each bind.
             */
            ArrayList<ImageView> pointList;
            View titleView;

            public MobileLoanViewHolder(View itemView) {
                super(itemView);
                viewPager = (ViewFlow) itemView.findViewById(R.id.viewPager);
                // The refresh and more buttons start hidden; only the "AI30" card shows more.
                mRefreshLayout.setVisibility(View.GONE);
                mMoreLayout.setVisibility(View.GONE);
                pointLayout = (LinearLayout) itemView
                        .findViewById(R.id.pointLayout);
                titleView = itemView.findViewById(R.id.titleView);
                pointList = new ArrayList<ImageView>();
            }

            @Override
            public void bindView(final CategoryCard card) {
                super.bindView(card);
                if (card.getCategory().id.equals("AI27")
                        || card.getCategory().id
                        .equals("AI30")) {

                    titleView.setVisibility(View.VISIBLE);

                    // Anything other than an ArrayList, including null, counts as not loaded yet.
                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<ZLMobileLoanItem> items = (ArrayList<ZLMobileLoanItem>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            // One item needs no dots.
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final HotImageAdapter2 adapter = new HotImageAdapter2(
                                    getActivity(), card);
                            // Old dots are removed before new ones are added, so a rebind does not
                            // add a second set.
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            // Dot i is selected when position % count == i.
                                            // Example: 3 items and position 3001 select dot 1.
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            adapter.setBanners(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            // Starts at a multiple of the item count, so position % count is 0 and
                            // the first dot matches the first item. Example: 4 items start at
                            // 4000.
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);
                            // Only the "AI30" card shows the more button.
                            mMoreLayout
                                    .setVisibility(card
                                            .getCategory()
                                            .id
                                            .equals("AI30") ? View.VISIBLE
                                            : View.GONE);
                            mMoreLayout
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // The more button asks for the card's URL and opens it
                                            // when the response code is 0.
                                            callApiGetMoreUrl(card,
                                                    new Response.Listener<JSONObject>() {
                                                        @Override
                                                        public void onResponse(
                                                                JSONObject response) {
                                                            try {
                                                                int code = response
                                                                        .getInt("code");
                                                                // Get URL
                                                                // Successfully
                                                                if (code == 0) {
                                                                    String url = response
                                                                            .getString("msg");
                                                                    // 訪問
                                                                    ZLActivityManager
                                                                            .openBrowser(
                                                                                    getActivity(),
                                                                                    url);
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        }
                                    });

                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {

                                                // "AI27" reloads from the server, while the "AI30"
                                                // path reads the cache first.
                                                if (card.getCategory().id
                                                        .equals("AI27")) {
                                                    getMobileLoanFromServer(card);

                                                } else {
                                                    getGlobalShoppingData(card);
                                                }
                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            // An empty list keeps the loading layout visible; no load starts.
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料

                        if (card.getCategory().id
                                .equals("AI27")) {
                            // The load rebinds this card when it succeeds, and the bind then finds
                            // a list in the map.
                            getMobileLoanFromServer(card);

                        } else {
                            getGlobalShoppingData(card);
                        }

                    }
                } else if (card.getCategory().id
                        .equals("AI28")) {
                    // The banner card hides the title row.
                    titleView.setVisibility(View.GONE);

                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<AdBannerItem> items = (ArrayList<AdBannerItem>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final AdBannerAdapter adapter = new AdBannerAdapter(
                                    getActivity(), card);
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            adapter.setBanners(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            // Same start position as the other carousels: a multiple of the item
                            // count so the first dot matches.
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);

                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {

                                                // Retry for the banner card always goes to the
                                                // server.
                                                getAdBannerFromServer(card);

                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料
                        getAdBannerFromServer(card);

                    }
                } else if (card.getCategory().id
                        .equals("AI33")) {
                    // The live scenic card shows its title row.
                    titleView.setVisibility(View.VISIBLE);

                    if (mUpdateDataMap.get(card.getCategory().id) instanceof ArrayList) {

                        ArrayList<ScenicSpotLiveModel> items = (ArrayList<ScenicSpotLiveModel>) mUpdateDataMap
                                .get(card.getCategory().id);

                        if (items != null && items.size() > 0) {
                            if (items.size() == 1) {
                                pointLayout.setVisibility(View.GONE);
                            } else {
                                pointLayout.setVisibility(View.VISIBLE);
                            }

                            final HotImageAdapter adapter = new HotImageAdapter(
                                    getActivity(), card);
                            pointLayout.removeAllViewsInLayout();
                            pointList.clear();
                            for (int i = 0; i < items.size(); i++) {
                                final ImageView pointIv = new ImageView(
                                        getActivity());
                                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                                pointIv.setImageResource(R.drawable.mobile_loan_point_selector);
                                pointIv.setLayoutParams(lp);
                                pointIv.setPadding(10, 0, 10, 0);
                                pointList.add(pointIv);

                                pointLayout.addView(pointIv);

                            }

                            viewPager
                                    .setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

                                        @Override
                                        public void onSwitched(View view,
                                                int position) {
                                            for (int i = 0; i < pointList
                                                    .size(); i++) {
                                                pointList
                                                        .get(i)
                                                        .setSelected(
                                                                position
                                                                        % pointList
                                                                        .size() == i);
                                            }
                                        }
                                    });

                            viewPager.getSelectedItemPosition();
                            // Live items go to the adapter through setLives instead of setBanners.
                            adapter.setLives(items);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);

                            viewPager.setmSideBuffer(items.size());
                            viewPager.setShowing(true);
                            viewPager.setTimeSpan(6000L);
                            viewPager.setSelection(items.size() * 1000);

                            viewPager.startAutoFlowTimer();

                            mLoadingLayout.setVisibility(View.GONE);

                            mNoDataTv
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (mCard != null) {
                                                // Retry for the live card reloads from the server
                                                // and shows loading until it is rebound.
                                                getScenicSpotLiveFromServer(card);
                                                mLoadingLayout
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                        } else {
                            mLoadingLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // 獲取資料
                        getScenicSpotLiveFromServer(card);

                    }
                }
            }

        }
}
}
