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
import com.teltario.zenlife.AppData;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.WidgetHelper;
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

public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {

    private final String TAG = ZLCardPoolFragment.class.getSimpleName();

    private ZlNews newsSubscription;
    private ZlNewsSubscribe userSubscribe;

    private boolean mAllNeedRefesh;
    private boolean mNewsNeedRefresh;// 用于记录新闻卡片的刷新
    private boolean mHasNewsRefreshOnly;
    private boolean mGetingLocInfoForServcie;

    private boolean mGetFriendFromServer;
    private boolean isLocSuccess;

    private RecyclerView cardLv;
    private CardAdapter mAdapter;
    public ArrayList<CategoryCard> allCards;
    public ArrayList<CategoryCard> defaultCards;

    private DownloadStockDataListener mStockListener;

    public interface DownloadStockDataListener {
        public void onFail(String err);

        public void onFinish();
    }

    public final int VIEW_TYPE_NEWS = 0;
    public final int VIEW_TYPE_LOCTAION = 1, VIEW_TYPE_MYFAVOR = 2,
            VIEW_TYPE_APP = 3, VIEW_TYPE_FRIENDS = 4, VIEW_TYPE_BIG_POSTER = 5,
            VIEW_TYPE_SMALL_POSTER = 6, VIEW_TYPE_CUSTOM_STOCK = 7,
            VIEW_TYPE_RADIO = 8, VIEW_TYPE_VIRGAME = 9,
            VIEW_TYPE_MOBILE_LOAN = 10;

    /**
     * Per-card data keyed by category id; a null value resets a card so the adapter redraws it
     * before new data arrives.
     */
    private HashMap<String, Object> mUpdateDataMap = new HashMap<String, Object>();
    private ArrayList<ZlNews> mBannerNews = new ArrayList<ZlNews>();
    private ArrayList<CategoryCard> mCurCards = new ArrayList<CategoryCard>();
    private int[] headLineIndicator = new int[]{R.drawable.scroolbar_1,
            R.drawable.scroolbar_2, R.drawable.scroolbar_3};
    private ArrayList<String> mFailGetCardId = new ArrayList<String>();

    private View noNetworkView;
    private View mServiceCardGuideView;

    private BroadcastReceiver mRefreshReceiver;

    private long newsUpdateTime;

    CategoryCard stockCard;
    private boolean insideStockMore = false;

    // periodic stock refresh while the card pool is visible
    Timer mTimer = null;
    MyTimerTask mTimerTask = null;
    int delay = 1000;
    int period = 60000;

    private boolean insideCardpool = false;
    private ArrayList<String> mHeadLineReadedIds = new ArrayList<String>();
    private ArrayList<long[]> mHeadLineTimeRange = new ArrayList<long[]>();
    private int bSubGuideShow = 8;

    /**
     * Runs on the Timer's background thread, so it only posts message 1 and leaves the fetch to
     * refreshStockHandler on that handler's looper thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshStockHandler.sendMessage(message);
        }
    }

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
     * One-shot listener: after either result it unregisters itself and stops LocationManager2,
     * then refreshes the "AI11" card to show the outcome.
     */
    private MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation myLocation) {
            Log.d("lxj", "onLocationChanged:" + myLocation.address);
            mLocing = false;
            isLocSuccess = true;
            mAdapter.notifyItemChange("AI11");
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
            // Server location data is requested only when AppData.locDataList is null or empty.
            if (AppData.locDataList == null || AppData.locDataList.size() <= 0) {
                getLocDataFromServer(null);
            }
            WidgetHelper.setLocationUpdated(getActivity(), true);
        }

        @Override
        public void onError(int errorCode, String errorInfo) {
            mLocing = false;
            isLocSuccess = false;
            mAdapter.notifyItemChange("AI11");
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zl_fragment_card_pool, container,
                false);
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

        // Until the prompt is agreed, no cards are requested and the no-network view stands in for
        // the list.
        if (!ZLController.isAgreedPrompt()) {
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
            GuideDeal.notifyGuideUsed(getActivity(),
                    "asus.subscription", false);
        } else {
            ZLController.getDefaultCards(getActivity());
        }

        ZLController.setCardDataUpdateListener(this);

        mRefreshReceiver = new refreshActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.action.locrefresh");
        filter.addAction("com.teltario.zenlife.action.launcherScreenToCardPool");
        filter.addAction("com.teltario.zenlife.action.launcherScreenToCardPool_fialcardupdate");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy.
        getActivity().registerReceiver(mRefreshReceiver, filter);

        // Registration paired with the EventBus call in onDestroy.
        EventBus.a().a(this);

        return v;
    }


    /**
     * Shows the user's card list. The "cardCategorys" cache replaces the parsed allCardJson
     * whenever it has content, and defaultCards is rebuilt from the cards whose isDefault() is
     * true.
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
        // The "AI28" card is searched for only when both JSON lists parsed.
        if (allCard != null && cards != null) {
            if (allCards == null) {
                allCards = new ArrayList<CategoryCard>();
            }
            if (defaultCards == null) {
                defaultCards = new ArrayList<CategoryCard>();
            }
            Cache categoryCards = ZenLifeDatabase.getCache("cardCategorys");
            if (categoryCards != null && categoryCards.content != null) {
                allCards = new Gson().fromJson(categoryCards.content,
                        new TypeToken<ArrayList<CategoryCard>>() {
                        }.getType());
            }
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

        // Any "AI28" entry is removed from the user's list and, if allCards holds one, that one is
        // put back at index 0. Example: user list [A, AI28, B] becomes [AI28, A, B]. If allCards
        // has no "AI28", the card is left out.
        if (cards != null) {
            if (cards.size() > 0) {
                Iterator<CategoryCard> iterator = cards.iterator();
                while (iterator.hasNext()) {
                    CategoryCard card = iterator.next();
                    if (card.getCategory().id.equals("AI28")) {
                        iterator.remove();
                    }
                }
            }
            if (findAICard != null) {
                cards.add(0, findAICard);
            }
            cardLv.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            // Data is set before sheduleDataUpdate so card lookups during scheduling see the new
            // list. mCurCards is replaced only afterwards, so the log shows the previous list.
            mAdapter.setData(cards);
            Log.d("FTT+onUpdate", "refresh mCurCards:"+mCurCards);
            mAdapter.notifyDataSetChanged();
            sheduleDataUpdate(cards);
            mCurCards = cards;
            CategoryCard newsCard = getNewsCard();
            if (newsCard == null) {
                GuideDeal.notifyGuideUsed(getActivity(),
                        "asus.subscription", false);
            }
        } else {
            // A null list (unparseable json) counts as no data and shows the no-network view.
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
            GuideDeal.notifyGuideUsed(getActivity(),
                    "asus.subscription", false);
        }
    }

    private boolean downloadData = false;

    @Override
    public void getCardDataFail(String err) {
        // Cards already on screen stay visible on failure; the no-network view is shown only when
        // nothing was loaded.
        if (mCurCards == null || mCurCards.size() <= 0) {
            noNetworkView.setVisibility(View.VISIBLE);
            cardLv.setVisibility(View.GONE);
        }
        GuideDeal.notifyGuideUsed(getActivity(),
                "asus.subscription", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("lxjZCPF", "onReusme");
        if (ZLController.isAgreedPrompt()) {
            if (mAdapter != null) {
                // A resume while the no-network view is showing retries the card list instead of
                // refreshing existing cards.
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
     * java.util.Timer accepts a given TimerTask only once, so stopTimer drops both objects and the
     * next call here builds fresh ones. The first run comes after delay (1000 ms), then every
     * period (60000 ms, once a minute).
     */
    private void startTimer() {
        Log.d("FTT+startTimer", "startTimer");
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.a().d(this);
        mCurCards.clear();
        mUpdateDataMap.clear();
        // Unregistering is wrapped so an exception from it does not abort the rest of teardown.
        try {
            if (mRefreshReceiver != null) {
                getActivity().unregisterReceiver(mRefreshReceiver);
                mRefreshReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops a pending refresh so it cannot run after destruction.
        mHandler.removeCallbacks(refreshRunnable);

    }

    private Handler mHandler = new Handler();
    /**
     * A full refresh takes precedence over a news-only one and clears both flags, so one pass
     * handles whichever was requested.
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

    private boolean mLocing;
    private boolean mHasAllRefesh;
    private long refreshTime = System.currentTimeMillis();
    /**
     * Event code 10 is handled as login, 12 as logout, 50 as a return from the stock page, 70 and
     * 71 as entering and leaving the card pool, and 556 as a news card refresh.
     */
    public void onEventMainThread(Event<Object> event) {
        if (event.getRequestCode() == 10) {
            Log.d("FTT+onEvent LOGIN", "login in cardpool:"+allCards);
            // After login, allCards is filled from the "cardCategorys" cache if it was never
            // loaded.
            if(allCards==null){
                Cache categoryCache = ZenLifeDatabase.getCache("cardCategorys");
                if(categoryCache!=null&&categoryCache.content!=null){
                    allCards = new Gson().fromJson(categoryCache.content, new TypeToken<ArrayList<CategoryCard>>() {
                    }.getType());
                }
            }
            CardPoolManager.refreshAddedCards(getActivity(),allCards);
            CategoryCard newsCard = getNewsCard();
            if(newsCard!=null){
                NewsRepository.fetchSubscribe("chinanews");
                // The listener keeps userSubscribe in step with the fetch result; on failure it is
                // cleared.
                NewsRepository.setSubscribeListener(new NewsRepository.SubscribeListener() {
                    @Override
                    public void onUpdate(ZlNewsSubscribe subscribe) {
                        userSubscribe = subscribe;
                        String userSubList = subscribe.getCategory();
                        String userProvince = subscribe.getProvince();
                        if(newsCard!=null){
                            mAdapter.notifyItemChange(newsCard.getCategory().id);
                        }
                    }

                    @Override
                    public void getSubscribeFail() {

                        userSubscribe = null;
                    }
                });


            }
            // Clearing the stock entry first makes the card redraw empty before the immediate
            // fetch, and the timer then repeats it each minute. Without an added stock card, the
            // timer stops and the reference is dropped.
            if (stockCard != null && stockCard.isAdded()) {
                mUpdateDataMap.put(stockCard.getCategory().id, null);
                mAdapter.notifyItemChange(stockCard.getCategory().id);
                getStockDataFromServer(stockCard);
                startTimer();
            } else {
                stopTimer();
                stockCard = null;
            }
        } else if (event.getRequestCode() == 12) {// logout
            CategoryCard newsCard = getNewsCard();
            // Logout clears the cached news subscription and resets the widget prefs and card data
            // to the default cards.
            if(newsCard!=null){
                ZenLifeDatabase.saveCache("newsSubscription", null, null, System.currentTimeMillis());
            }
            if(defaultCards==null){
                CardPoolManager.loadCards(getActivity());
            }

            ZenlifePrefs.getInstance().setWidgetCardsAdded(new Gson().toJson(defaultCards));
            ZLController.notifyCardDataUpdated(new Gson().toJson(defaultCards),new Gson().toJson(allCards));
            ZenlifePrefs.getInstance().setWidgetUserCards(null);

            // After logout, periodic stock refresh continues only if the stock card is a default
            // card.
            if (stockCard != null && stockCard.isDefault()) {
                startTimer();
            } else {
                stopTimer();
                stockCard = null;
            }
        }else if (stockCard!=null&&insideStockMore&&event.getRequestCode() == 50) {
            Log.d("FTT+browser", "inside OnEvent");
            insideStockMore = false;
            getStockDataFromServer(stockCard);
            mUpdateDataMap.put(stockCard.getCategory().id, null);
            ZenLifeDatabase.saveCache("stockCardpool", null, null, System.currentTimeMillis());
            mAdapter.notifyItemChange(stockCard.getCategory().id);
        } else if (event.getRequestCode() == 70) {// come to cardpool
            // Stock refresh runs only while the card pool is shown: started on entry, stopped on
            // leaving (71).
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
            Log.d("FTT+stock", "leave cardpool");
            insideCardpool = false;
            stopTimer();
        } else if (event.getRequestCode() == 556) {
            Log.d("lxjzc", "REQ_REFRESH_NEWSCARD");
            doNewsFresh();
        }
    }

    /**
     * Reads the album cached under "cardAlbum" + category id, e.g. "cardAlbumAI11". The card's
     * current layout overrides the cached one.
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
                // Items get the album's own id, or the card's album id when the album has none; if
                // neither exists they are left as cached.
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
     * Requests are tagged with the category id, which shadows the class TAG here. Cancelling by
     * that tag first means only the newest request per card delivers a result.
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
                        if (apiResp.success) {
                            ZLAlbum zlAlbum = apiResp.getData();
                            if (zlAlbum.getItems() != null) {
                                for (ZLItem item : zlAlbum.getItems()) {
                                    item.setZlAlbumId(zlAlbum.getId());
                                }
                            }

                            // Uses the same key format getFlowDataFromCache reads, so a later
                            // failure can fall back to this response.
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
                                // On a failed response the cached album is used, or an empty
                                // ZLAlbum if there is none, so the card still gets a non-null
                                // entry and its refresh ends with a false result.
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
                        // Network errors take the same cache-or-empty fallback as a failed
                        // response.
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

    private ArrayList<ZLAlbum> getMyFavorDataFromCache() {
        return ZenLifeDatabase.getAlbums(null);
    }
}
