/*
 * Shows a list of recommended app or game blocks under a banner carousel, with `recommendType` 1
 * selecting apps and 2 selecting games; any other value loads nothing. `loadData` reads the first
 * page from the database cache on a background task. If that page is under a day old it is shown
 * after a short delay; otherwise the server is asked for the next page. Later pages load when the
 * footer row is reached or tapped, and page 1 is saved back to the cache together with its total.
 * Broadcast receivers patch download state into the listed apps and reload when a listed package
 * is installed or removed. The tasks, the runnable and the receivers all share the `blocks`,
 * `currentApps`, `cachedData` and banner list fields.
 */
package com.teltario.zenlife.appcenter.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.adapter.BannerAdapter;
import com.teltario.zenlife.appcenter.adapter.TopAppAdapter;
import com.teltario.zenlife.appcenter.model.Block;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlHotBanners;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyViewFlipper;
import will.utils.widget.viewPager.CircleFlowIndicator;
import will.utils.widget.viewPager.ViewFlow;

public class AppTopLayout extends ZLAppHomeBaseLayout {
    /**
     * Holds the displayed blocks; the cache runnable, `loadPage` and `downloadReceiver` all change
     * its list in place and then call `notifyDataSetChanged`.
     */
    TopAppAdapter adapter;
    ListView mainListView;
    CircleFlowIndicator flowIndicator;
    private ViewFlow viewFlow;
    private TextView noDataText;
    private TextView loadingText;
    private ProgressBar progressBar;
    private MyViewFlipper footerFlipper;
    private LinearLayout headerLayout;
    private ScrollView scrollView;
    private Cache cachedData;
    private List<Block> blocks;
	private ArrayList<ZlAppInfo> currentApps;
    private ArrayList<String> bannerImageUrls;
    private ArrayList<Integer> bannerRedirectTypes;
    private ArrayList<String> bannerThemeNames;
    private ArrayList<String> bannerPackageNames;
    private ArrayList<String> bannerRedirectUrls;
    private ArrayList<String> bannerLabels;
    private ArrayList<ZlAppInfo> recentApps;
    private FrameLayout topFrame;
    private FrameLayout bottomFrame;
    /**
     * Position, counted across the wrapped list including the header row, of the last row seen by
     * `onScroll`; the idle check compares it with the footer's position.
     */
    private int lastVisibleIndex = 0;
    /**
     * The value -1 means no total is known yet, which makes `loadNextPage` request page 1. It is
     * later set from the cached "totalNum" preference or from the server's page total.
     */
    private int appTotal = -1;
    private int appPage = -1;
    /**
     * Set true in `loadPage` and cleared when a response arrives; the footer click handler checks
     * it so it doesn't start a second request.
     */
    private boolean loading = false;
    private int gameTotal = -1;
    private int gamePage = -1;
    int recommendType;
    /**
     * Both editors are created in `initialize`, so it must run before any page-1 response, which
     * writes the total through them.
     */
    private SharedPreferences.Editor appEditor;
    private SharedPreferences.Editor gameEditor;
    int pageIndex = 0;
    private boolean attached = true;
    /**
     * Created with the view, so `showCachedRunnable` runs on that thread's looper; pending posts
     * are removed on detach.
     */
    Handler uiHandler = new Handler();


    public AppTopLayout(Context context, int type) {
        super(context);
        recommendType = type;
    }

    /**
     * The header is inflated without a parent and added before `setAdapter`, which older
     * `ListView` versions require for header views.
     */
    void initViews() {
        headerLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.zl_list_header, null);

        viewFlow = (ViewFlow) headerLayout.findViewById(R.id.appviewflow);
        flowIndicator = (CircleFlowIndicator) headerLayout.findViewById(R.id.viewflowindic);

        mainListView = (ListView) findViewById(R.id.top_mainLv);
        adapter = new TopAppAdapter(mContext);
        adapter.setList(new ArrayList<Block>());

        mainListView.addHeaderView(headerLayout, null, true);
        mainListView.setAdapter(adapter);

        mainListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                // The check runs only when scrolling stops, so a fling past the footer starts at
                // most one page request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    int itemsLastIndex = adapter.getCount();
                    // One header row comes first, so the footer sits at adapter count + 1. For
                    // example, 3 blocks put the header at 0, the blocks at 1–3 and the footer at
                    // 4, so a `lastVisibleIndex` of 4 triggers the next page.
                    int lastIndex = itemsLastIndex + 1;
                    if (lastVisibleIndex == lastIndex) {
                        loadNextPage();
                    }

                    if (absListView.getLastVisiblePosition() == absListView.getCount()) {

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index of the last visible row, for example first 2 and 3 visible gives 4.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int size = adapter.getCount();

                // A tap reloads only while the footer is showing and its flipper is on child 1;
                // this file itself only ever selects children 0 and 2.
                if (footerFlipper != null && footerFlipper.getVisibility() == View.VISIBLE) {
                    if (position == size) {
                        if (footerFlipper.getDisplayedChild() == 1) {

                            if (!loading) {
                                loadNextPage();
                                // `loadNextPage` sets `loading` only when it actually sends a
                                // request, so the flip to the loading child happens only if a page
                                // was requested.
                                if (loading) {
                                    footerFlipper.setDisplayedChild(0);

                                }
                            }

                        }
                    }
                }
            }
        });

        // The footer's flipper holds the loading view as child 0 and the no-data text as child 2;
        // it starts with the first no-data message.
        footerFlipper = (MyViewFlipper) LayoutInflater.from(mContext).inflate(R.layout.zl_list_footer, null);
        noDataText = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        loadingText = (TextView) footerFlipper.findViewById(R.id._loading);
        progressBar = (ProgressBar) footerFlipper.findViewById(R.id.progressBar);
        noDataText.setText(R.string.zl_find_nodata);
        mainListView.addFooterView(footerFlipper);

    }

    void setupAdapter() {
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        // The layout must be inflated into this view before `initViews`, because `initViews` finds
        // `top_mainLv` through `findViewById`.
        inflate(context, R.layout.zl_app_top_layout, this);
        initViews();

        // Two separate preference files keep the app total under "totalNum" and the game total
        // under "gameTotalNum". The cache tasks read these so paging can resume without a server
        // call.
        SharedPreferences mySharedPreferences = mContext.getSharedPreferences("total",
                Activity.MODE_PRIVATE);
        SharedPreferences GameSharedPreferences = mContext.getSharedPreferences("gameTotal",
                Activity.MODE_PRIVATE);
        appEditor = mySharedPreferences.edit();
        gameEditor = GameSharedPreferences.edit();

        loadingText.setVisibility(VISIBLE);

    }


    @Override
    public void loadData() {
        super.loadData();
        Log.i("data", "ZLAppTopLayout");
        blocks = new ArrayList<Block>();
        bannerImageUrls = new ArrayList<String>();
        currentApps = new ArrayList<ZlAppInfo>();
        if (recommendType == 1) {
            LoadCachedAppsTask asyncTask = new LoadCachedAppsTask();
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if(recommendType == 2){
            LoadCachedGamesTask asyncTask = new LoadCachedGamesTask();
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * A negative total starts over at page 1. A positive total loads the next page only while the
     * current page is below it. A total of 0 loads nothing. For example, `appTotal` 3 with
     * `appPage` 2 requests page 3; after that no further request is made. Because `loadPage` asks
     * for one block per request, the total acts as a page count.
     */
    private void loadNextPage() {
        if (recommendType == 1) {
            if (appTotal < 0) {
                appPage = 1;
                loadPage("app", appPage);

            } else if (appTotal > 0 && appPage < appTotal) {
                appPage++;
                loadPage("app", appPage);
            }
        } else if(recommendType == 2){
            if (gameTotal < 0) {
                gamePage = 1;
                loadPage("game", gamePage);

            } else if (gameTotal > 0 && gamePage < gameTotal) {
                gamePage++;
                loadPage("game", gamePage);
                Log.i("mnb","gamepage:"+gamePage);
            }
        }

    }


    private class LoadCachedAppsTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Read in `onPreExecute` on the UI thread. It defaults to 0 when no total was ever saved,
         * and a 0 total stops further paging once the cache is applied.
         */
        int cachedTotal;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // New banner lists are created here because `setupBanners` appends to them in
            // `onPostExecute`; without them banners from an earlier load would repeat.
            bannerImageUrls = new ArrayList<String>();
            bannerRedirectTypes = new ArrayList<Integer>();
            bannerThemeNames = new ArrayList<String>();
            bannerPackageNames = new ArrayList<String>();
            bannerRedirectUrls = new ArrayList<String>();
            SharedPreferences totalPrefs = mContext.getSharedPreferences("total", Activity.MODE_PRIVATE);
            cachedTotal = totalPrefs.getInt("totalNum", 0);

        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Key 4 is the same key under which `loadPage` stores the first app page.
            cachedData = ZenLifeDatabase.getCache(AppInfoUtils.getRecommendCacheKey(4));
            if (cachedData != null && cachedData.content != null) {
                blocks = new Gson().fromJson(cachedData.content,
                            new TypeToken<ArrayList<Block>>() {
                            }.getType());
                if (blocks != null && blocks.size() > 0) {
                    // Each pass overwrites `currentApps`, so it ends up holding the apps of the
                    // last cached block.
                    for (Block bannerandApp : blocks) {
                        currentApps = bannerandApp.getZlApps();
                    }
                    // The cached content counts as page 1, so the next `loadNextPage` asks for
                    // page 2 when the cached total is above 1.
                    appTotal = cachedTotal;
                    appPage = 1;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void zlAppInfos) {
            super.onPostExecute(zlAppInfos);


            // `cachedData.time` is the `System.currentTimeMillis()` value that `loadPage` stored
            // on save; `AsyncTask` makes the fields set in `doInBackground` visible here.
            headerLayout.setVisibility(VISIBLE);

            // Cached data younger than one day is shown without reloading
            if (cachedData != null && System.currentTimeMillis() - cachedData.time <= 86400000L) {
                //stop previous task
                uiHandler.removeCallbacks(showCachedRunnable);

                // Removing before posting means two quick `loadData` calls apply the cache only
                // once, 400 ms after the last one.
                uiHandler.postDelayed(showCachedRunnable, 400);
            } else {
                // The status text only reflects the network state; the request is still sent. With
                // no parsed cache the total is still -1 and page 1 is requested. With a stale
                // cache, paging continues from page 1 using the cached total.
                if (NetworkUtils2.isNetworkAvailable(mContext)) {
                    progressBar.setVisibility(VISIBLE);
                    loadingText.setText(""+mContext.getString(R.string.zl_loading));

                } else {
                    progressBar.setVisibility(INVISIBLE);
                    loadingText.setText(""+mContext.getString(R.string.zl_load_fail));


                }
                 loadNextPage();

            }
            // Banners come from whatever blocks were parsed; with none, `setupBanners` does
            // nothing.
            setupBanners();

        }
    }

    /**
     * Shared by both cache tasks. It swaps the adapter contents for the cached blocks only when
     * they parsed and the last block has apps. It calls `notifyDataSetChanged` in every case.
     */
    private Runnable showCachedRunnable = new Runnable() {
        @Override
        public void run() {
            if (cachedData != null && cachedData.content != null) {
                if (blocks != null && blocks.size() > 0) {
                    if (currentApps.size() > 0) {
                        adapter.getList().clear();
                        AppInfoUtils.filterUpdatableApps(mContext, currentApps);
                        adapter.getList().addAll(blocks);
                    }
                }

            }

            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Mirrors `LoadCachedAppsTask` but uses the "gameTotal" preferences, cache key 5 and the game
     * page counters.
     */
    private class LoadCachedGamesTask extends AsyncTask<Integer, Void, Void> {

        int cachedTotal;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bannerImageUrls = new ArrayList<String>();
            bannerRedirectTypes = new ArrayList<Integer>();
            bannerThemeNames = new ArrayList<String>();
            bannerPackageNames = new ArrayList<String>();
            bannerRedirectUrls = new ArrayList<String>();
            SharedPreferences totalPrefs = mContext.getSharedPreferences("gameTotal", Activity.MODE_PRIVATE);
            cachedTotal = totalPrefs.getInt("gameTotalNum", 0);

        }

        @Override
        protected Void doInBackground(Integer... params) {
            cachedData = ZenLifeDatabase.getCache(AppInfoUtils.getRecommendCacheKey(5));
            if (cachedData != null && cachedData.content != null) {
                blocks = new Gson().fromJson(cachedData.content,
                        new TypeToken<ArrayList<Block>>() {
                        }.getType());
                if (blocks != null && blocks.size() > 0) {
                    for (Block bannerandApp : blocks) {
                        currentApps = bannerandApp.getZlApps();
                    }
                    // As for apps, the cache stands for page 1 and the stored total limits further
                    // pages.
                    gameTotal = cachedTotal;
                    gamePage = 1;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void zlAppInfos) {
            super.onPostExecute(zlAppInfos);


            headerLayout.setVisibility(VISIBLE);

            // Cached data younger than one day is shown without reloading
            if (cachedData != null && System.currentTimeMillis() - cachedData.time <= 86400000L) {
                //stop previous task
                uiHandler.removeCallbacks(showCachedRunnable);

                uiHandler.postDelayed(showCachedRunnable, 400);
            } else {
                if (NetworkUtils2.isNetworkAvailable(mContext)) {
                    progressBar.setVisibility(VISIBLE);
                    loadingText.setText(""+mContext.getString(R.string.zl_loading));
                } else {
                    progressBar.setVisibility(INVISIBLE);
                    loadingText.setText(""+mContext.getString(R.string.zl_load_fail));
                }
                loadNextPage();
            }

            setupBanners();
        }
    }

    /**
     * Flattens the banners of every block into five parallel lists, where index i of each list
     * describes the same banner. It appends to the lists that the cache tasks create in
     * `onPreExecute`.
     */
    private void setupBanners() {
        if (blocks != null && blocks.size() > 0) {
            for (Block bannerandApp : blocks) {
                for (ZlHotBanners bannersitem : bannerandApp.getZlAppBanners()){
                    bannerImageUrls.add(bannersitem.getImageUrl());
                    bannerRedirectTypes.add(bannersitem.getRedirectType());
                    bannerThemeNames.add(bannersitem.getThemeName());
                    bannerPackageNames.add(bannersitem.getPackageName());
                    bannerRedirectUrls.add(bannersitem.getRedirectUrl());
                }
            }

            BannerAdapter imageAdapter = new BannerAdapter(mContext);
            imageAdapter.setData(bannerImageUrls,bannerRedirectTypes,bannerThemeNames,bannerPackageNames,bannerRedirectUrls);
            viewFlow.setAdapter(imageAdapter);
            // The side buffer and the starting selection both scale with the banner count. If
            // blocks exist but carry no banners, both are 0.
            viewFlow.setmSideBuffer(bannerImageUrls.size());
            viewFlow.setFlowIndicator(flowIndicator);
            viewFlow.setTimeSpan(6000);
            // The start is a multiple of the banner count, for example 4 banners give position
            // 4000.
            viewFlow.setSelection(bannerImageUrls.size() * 1000); // 设置初始位置
            viewFlow.startAutoFlowTimer(); // 启动自动播放
        }
    }

    @Override
    public void setShowing(boolean show) {
        // `showing` is checked by `downloadReceiver`, which ignores download broadcasts while this
        // view is hidden; the carousel gets the same flag.
        showing = show;
        viewFlow.setShowing(show);
    }

    /**
     * Shows the loading child of the footer and marks a request in flight before posting. The body
     * requests one block per page: page 3 sends start (3 - 1) * 1 = 2 with limit 1.
     */
    private void loadPage(final String type, final int loadpage) {
        footerFlipper.setVisibility(VISIBLE);
        footerFlipper.setDisplayedChild(0);
        loading = true;
        Log.i("mnb","top---------"+ AppCenterUrls.blockSearchUrl(type, loadpage));

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageType", type);
        map.put("start", "" + ((loadpage - 1) * 1));
        map.put("limit", "1");

        ApiUtils.postJsonMap(AppCenterUrls.blockSearchUrl(type, loadpage), map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cleared on every response, successful or not, so scrolling can request
                        // again; a failed result changes nothing else.
                        loading = false;
                        ApiResponse<PageResult<Block>> result = new ApiResponse<PageResult<Block>>(response, new TypeToken<PageResult<Block>>() {
                        });
                        if (result.success) {
                            if (type.equalsIgnoreCase("app")) {
                                PageResult<Block> pageResult = result.getData();
                                // `blocks` is replaced by this page alone, while the adapter list
                                // accumulates pages. As a result `installReceiver` and later
                                // banner setups see only the latest page.
                                blocks = pageResult.getList();
                                appTotal = pageResult.getTotal();
                                //Save the first page to database
                                if (loadpage == 1) {
                                    // The saved time is what the cache tasks compare against their
                                    // one-day limit; only page 1 is cached, together with its
                                    // total.
                                    ZenLifeDatabase.saveCache(AppInfoUtils.getRecommendCacheKey(4), "", new Gson().toJson(blocks), System.currentTimeMillis());
                                    appEditor.putInt("totalNum", appTotal);
                                    appEditor.commit();
                                    setupBanners(); // setup banners
                                }
								for (Block bannerandApp : blocks) {
					                for(ZlAppInfo appsitem : bannerandApp.getZlApps()){}
					                    // This sits outside the empty inner loop and runs once per
					                    // block, so `currentApps` ends as the last block's apps.
					                    currentApps = bannerandApp.getZlApps();
					                }
                                if (appTotal == -1) {
                                    adapter.getList().clear();
                                }
                                // Whether the page is appended depends only on the last block's
                                // app list; an empty one shows the second no-data message instead.
                                if (currentApps.size() > 0) {
                                    AppInfoUtils.filterUpdatableApps(mContext, currentApps);
                                    adapter.getList().addAll(blocks);
                                    // A page count of 0 keeps the footer on the no-data child. Any
                                    // other count hides the footer until the next `loadPage` shows
                                    // it again.
                                    int pageCount = CommonUtils.countPages(appTotal, 12);
                                    if (pageCount == 0) {
                                        footerFlipper.setDisplayedChild(2);

                                    } else {
                                        footerFlipper.setVisibility(GONE);

                                    }

                                } else {
                                    if (noDataText != null) {
                                        noDataText.setText(R.string.zl_find_nodata_2);
                                    }
                                    footerFlipper.setDisplayedChild(2);

                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Any type other than "app" is handled here with the game cache
                                // key 5, the game editor and "gameTotalNum". The page size passed
                                // to `countPages` is 1 instead of 12.
                                PageResult<Block> pageResult = result.getData();
                                blocks = pageResult.getList();
                                gameTotal = pageResult.getTotal();
                                //Save the first page to database
                                if (loadpage == 1) {
                                    ZenLifeDatabase.saveCache(AppInfoUtils.getRecommendCacheKey(5), "", new Gson().toJson(blocks), System.currentTimeMillis());
                                    gameEditor.putInt("gameTotalNum", gameTotal);
                                    gameEditor.commit();
                                    setupBanners(); // setup banners
                                }
                                for (Block bannerandApp : blocks) {
                                    currentApps = bannerandApp.getZlApps();
                                }
                                if (gameTotal == -1) {
                                    adapter.getList().clear();
                                }
                                if (currentApps.size() > 0) {
                                    Log.i("xczxyz",""+currentApps.size());
                                    AppInfoUtils.filterUpdatableApps(mContext, currentApps);
                                    adapter.getList().addAll(blocks);
                                    int pageCount = CommonUtils.countPages(gameTotal, 1);
                                    if (pageCount == 0) {
                                        footerFlipper.setDisplayedChild(2);

                                    } else {
                                        footerFlipper.setVisibility(GONE);

                                    }

                                } else {
                                    if (noDataText != null) {
                                        noDataText.setText(R.string.zl_find_nodata_2);
                                    }
                                    footerFlipper.setDisplayedChild(2);

                                }
                                adapter.notifyDataSetChanged();
                            }



                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // Stepping the page back makes the next `loadNextPage` retry the same
                        // page: a failed page 3 sets the counter to 2, so the next request is page
                        // 3 again.
                        if (type.equalsIgnoreCase("app")) {
                            appPage--;
                        } else {
                            gamePage--;
                        }

                    }
                }, AppTopLayout.this
        );
    }

    @Override
    public void refreshData() {
        super.refreshData();
        Log.i("xczxyz", "refreshPage");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending cache display from touching the adapter after the view has left the
        // window.
        uiHandler.removeCallbacks(showCachedRunnable);
        Log.i("nb", "onDetachedFromWindow");
    }
    /**
     * Both receivers are registered on `mContext` and must be released with `unregisterReceivers`.
     * The package filter needs the "package" data scheme, because install and removal broadcasts
     * carry a package: URI and would not match without it.
     */
    public void registerReceivers() {
        Log.d("lxj123", "apptop registerBrodcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        mContext.registerReceiver(downloadReceiver, filter);

        IntentFilter installFilter = new IntentFilter();
        installFilter.addDataScheme("package");
        installFilter.addAction("android.intent.action.PACKAGE_ADDED");
        installFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        mContext.registerReceiver(installReceiver, installFilter);
    }

    public void unregisterReceivers() {
        // Unregistering a receiver that is not registered throws `IllegalArgumentException`. The
        // catch logs it, so an extra call does not crash.
        try {
            mContext.unregisterReceiver(downloadReceiver);
            mContext.unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "type" extra gives -1, which matches no case below, so nothing is updated.
            if (intent != null && intent.getAction().equals("com.teltario.zenlife.download.action") && showing) {

                int type = intent.getIntExtra("type", -1);
                List<Block> zlAppsandBannerAll = adapter.getList();
                DownloadInfo notifyInfo = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
                Log.i("####@####", notifyInfo.getFileId() + "--" + notifyInfo.getTitle() + "--" + notifyInfo.getStatus());
                Log.i("####@####type", type + "");
                Log.i("####@####size", blocks.size() + "");
                // Only for app download which was in my app home list
                if (notifyInfo.getType().equalsIgnoreCase("app")) {
                    // find the zlAppInfo position in that catgory
                    int[] appPositions = new int[zlAppsandBannerAll.size()];
                    Log.i("vvvTOP",""+zlAppsandBannerAll.size());
                    for (int i = 0; i < zlAppsandBannerAll.size(); i++) {
                            Log.i("vvv","@@@@@@@@@@@"+zlAppsandBannerAll.size());
                            Log.i("####@####appsize", zlAppsandBannerAll.get(i).getZlApps().size() + "");
                            boolean existApp = false;
                            for (int j = 0; j < zlAppsandBannerAll.get(i).getZlApps().size(); j++) {
                                String fieldID = AppInfoUtils.createFileId(zlAppsandBannerAll.get(i).getZlApps().get(j));
                                Log.i("####@####appPositions:", fieldID + "--" + notifyInfo.getFileId());
                                // File ids are built by `AppInfoUtils.createFileId` and compared
                                // ignoring case.
                                if (fieldID.equalsIgnoreCase(notifyInfo.getFileId())) {
                                    appPositions[i] = j;
                                    Log.i("####@####appPositions:", j + "");
                                    existApp = true;
                                }
                            }
                            if (!existApp) appPositions[i] = -1;

                    }
                    // Update the download info for each zlAppInfo below, and set
                    // them back to the list
                    for (int i = 0; i < appPositions.length; i++) {
                        Log.i("vvv","appPositions[i]"+appPositions[i]);
                        if (appPositions[i] > -1) {
                            DownloadInfo locInfo = zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).getDownloadInfo();
                            Log.i("vvv",""+type);
                            switch (type) {
                                // Progress copies the percent and sizes into the existing info; an
                                // app without info adopts the broadcast object itself.
                                case 0:
                                    // PROCESS
                                    if (locInfo != null) {
                                        locInfo.setDownloadPercent(notifyInfo.downloadPercent);
                                        locInfo.setDownloadSize(notifyInfo.downloadSize);
                                        locInfo.setTotalSize(notifyInfo.totalSize);
                                    } else {
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(notifyInfo);
                                    }
                                    Log.i("vvv", "PROCESS------");
                                    break;
                                case 1:
                                    // COMPLETE
                                    if (locInfo != null) {
                                        locInfo.setStatus(2);
                                    } else {
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(notifyInfo);
                                    }
                                    Log.i("vvv", "COMPLETE------");
                                    break;
                                case 3:
                                    // PAUSE
                                    if (locInfo != null) {
                                        if (!StringUtils2.isEmpty(locInfo.error)) {
                                            locInfo.setError(locInfo.error);
                                            NetworkUtils2.showToast(context, locInfo.error + "");
                                        }
                                        locInfo.setStatus(1);
                                    } else {
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(notifyInfo);
                                    }
                                    Log.i("vvv", "PAUSE------");
                                    break;
                                case 4:
                                    // DELETE
                                    if (locInfo != null) {
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(null);
                                    }
                                    Log.i("vvv", "DELETE------");
                                    break;
                                case 5:
                                    // CONTINUE
                                    if (locInfo != null) {
                                        locInfo.setStatus(0);
                                    } else {
                                        notifyInfo.setStatus(1);
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(notifyInfo);
                                    }
                                    Log.i("vvv", "CONTINUE------");
                                    break;
                                case 6:
                                    // ADD
                                    if (notifyInfo.getStatus() == 1
                                            || notifyInfo.getStatus() == 0) {
                                        zlAppsandBannerAll.get(i).getZlApps().get(appPositions[i]).setDownloadInfo(notifyInfo);
                                    }
                                    Log.i("vvv", "top::add");
                                    break;
                            }
                            Log.i("nb","downloadInfoReceiver");
                            adapter.notifyDataSetChanged();
                        }

                    }
                }

            }

        }

    };

    // Install Receiver; Refresh List if the app was installed or uninstalled
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null
                    && (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || Intent.ACTION_PACKAGE_REMOVED
                    .equals(intent.getAction()))) {
                // The package name is the scheme-specific part of the package: URI, for example
                // "package:com.example.app" gives "com.example.app".
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean bRefresh = false;
                // Only the apps in `blocks` are checked, and names are compared ignoring case. The
                // break leaves only the inner loop, which doesn't change the result.
                for (Block typeM : blocks) {
                    for (ZlAppInfo info : typeM.getZlApps()) {
                        if (info.getPackageName().equalsIgnoreCase(packageName)) {
                            bRefresh = true;
                            break;
                        }
                    }
                }
                if (bRefresh) {
                    // Reloads from the cache task, which resets the shared lists and may start a
                    // server request again.
                    loadData();
                }
            }
        }
    };

}
