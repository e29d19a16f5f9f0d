/*
 * Builds a discover screen with four blocks: a paged grid of life apps, an auto-rotating banner of
 * nearby deals, a list of hot nearby businesses and a row of hot search words. Most blocks are
 * first filled from JSON cached in ZenLifeDatabase, then refreshed through ApiUtils, and each
 * successful response is written back to the cache. The shared AppState.lifeApps list and the
 * current LocationManager2 location gate the business and deal requests, and bindLifeApps is the
 * point that starts them once both are available. Hot businesses come from up to three parallel
 * requests issued by an AsyncTask and joined with a CountDownLatch. releaseTask and onDestroyView
 * cancel that work, the banner timer and the tagged requests when the view goes away.
 */
package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.adapter.DpBusinessAdapter;
import com.teltario.zenlife.adapter.LifeAppAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.DpDeals;
import com.teltario.zenlife.models.HotSearch;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.teltario.zenlife.utils.SearchUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.GeoUtils;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MultiListView;
import will.utils.widget.MyScrollView;
import will.utils.widget.MyViewPager;
import will.utils.widget.viewPager.LoopViewPager;

public class ZLDiscoverNewFragment extends Fragment {
    /**
     * Milliseconds between automatic banner advances; onPageSelected restarts this delay, so a
     * manual swipe also waits a full interval before the next swap.
     */
    private final int swapInterval = 4000;
    /**
     * Not a count of shown apps here: getLocBusi uses maxLifeAppShow - 1, i.e. 3, both as the
     * latch size and as the cap on hot-business requests.
     */
    private final int maxLifeAppShow = 4;
    /**
     * Caps both the deals kept from a response in getLocDeals and the banner pages built in
     * bindDeal at 3.
     */
    private final int maxDealShow = 3;
    /**
     * Request tag for the hot-business calls only. releaseTask can then cancel them without
     * touching the requests tagged with the fragment, or another discover screen's calls.
     */
    private final Object locBusQueue = new Object();

    /**
     * Latch of the hot-business load in progress, or null when none runs; releaseTask counts it
     * down and clears it.
     */
    CountDownLatch threadSignal;

    /**
     * Background task of the current getLocBusi run; releaseTask cancels it while it is not
     * FINISHED.
     */
    AsyncTask<Void, Void, Void> asyncTask;


    MyScrollView sv;
    ZLBlockTitleLayout locHotTitleLayout;
    MultiListView hotLocLv;
    ZLLoadingLayout locHotLoadingLayout;
    DpBusinessAdapter discoverLocHotLvAdapter;
    LinearLayout hotWordLv;

    ZLLoadingLayout locSaleLoadingLayout;

    LoopViewPager bannerVp;
    BannerVpAdatper bannerVpAdatper;
    LinearLayout indicatorLayout;
    /**
     * Bound to the looper of the thread that constructs the fragment; it only runs swapTask for
     * banner rotation.
     */
    private Handler mHandler = new Handler();


    MyViewPager lifeAppVp;
    LinearLayout lifeAppIndicator;
    LifeAppVpAdatper lifeAppVpAdatper;
    ZLLoadingLayout mLifeLoadingLayout;
    /**
     * True once bindDeal has filled the banner; decides whether a failed deal load shows an error
     * toast over existing pages or just the content state.
     */
    private boolean hasBindDeals;

    /**
     * Resolves the views of the inflated layout and wires both pagers; it must run before any
     * binding, since bindDeal, bindLifeApps and the page listeners read these fields.
     */
    private void inject(View v) {
        sv = (MyScrollView) v.findViewById(R.id.sv);

        locHotTitleLayout = (ZLBlockTitleLayout) v.findViewById(R.id.locHotTitleLayout);
        hotLocLv = (MultiListView) v.findViewById(R.id.hotLocLv);
        locHotLoadingLayout = (ZLLoadingLayout) v.findViewById(R.id.locHotLoadingLayout);

        hotWordLv = (LinearLayout) v.findViewById(R.id.hotWordLv);

        locSaleLoadingLayout = (ZLLoadingLayout) v.findViewById(R.id.locSaleLoadingLayout);


        indicatorLayout = (LinearLayout) v.findViewById(R.id.indicator);
        bannerVp = (LoopViewPager) v.findViewById(R.id.bannerVp);
        // The banner adapter starts empty; bindDeal supplies its pages later.
        bannerVpAdatper = new BannerVpAdatper(getActivity());
        bannerVp.setAdapter(bannerVpAdatper);
        // On each banner selection the dot with the same index is marked selected and the
        // auto-advance timer is restarted from this moment.
        bannerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // 设置当前的dot颜色
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    View indicatorLine = indicatorLayout.getChildAt(i);
                    indicatorLine
                            .setBackgroundResource(i == position ? R.drawable.zl_page_indicator_deal_selected
                                    : R.drawable.zl_page_indicator_deal_normal);
                }

                // Removing before posting keeps at most one swapTask pending from here; otherwise
                // each selection would queue another swap.
                mHandler.removeCallbacks(swapTask);
                mHandler.postDelayed(swapTask, swapInterval);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });


        lifeAppVp = (MyViewPager) v.findViewById(R.id.lifeAppVp);
        lifeAppVpAdatper = new LifeAppVpAdatper(getActivity());
        lifeAppVp.setAdapter(lifeAppVpAdatper);
        mLifeLoadingLayout = (ZLLoadingLayout) v.findViewById(R.id.lifeLoadingLayout);
        lifeAppIndicator = (LinearLayout) v.findViewById(R.id.lifeAppIndicator);
        // The dot loop below runs to the adapter's page count and reads lifeAppIndicator children
        // by index, so it relies on bindLifeApps having added one dot per page.
        lifeAppVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 设置当前的dot颜色
                for (int i = 0; i < lifeAppVpAdatper.getCount(); i++) {
                    View indicatorLine = lifeAppIndicator.getChildAt(i);
                    indicatorLine
                            .setBackgroundResource(i == position ? R.drawable.zl_page_indicator_deal_selected
                                    : R.drawable.zl_page_indicator_gray);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    /**
     * sv is set in inject, so this only works after onCreateView has run.
     */
    public void setOnScrollListener(MyScrollView.OnScrollListener listener) {
        sv.setOnScrollListener(listener);
    }

    /**
     * Page-view tracking under AppState.SEARCH_PLUS; onResume and onPause pair the start and end
     * calls.
     */
    public void umengPageStart() {
        MobclickAgent.onPageStart(AppState.SEARCH_PLUS);
    }

    public void umengPageEnd() {
        MobclickAgent.onPageEnd(AppState.SEARCH_PLUS);
    }

    @Override
    public void onResume() {
        super.onResume();
        umengPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        umengPageEnd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the adapter outlives the view; onCreateView attaches it to each
        // new list and may replace its contents from cache.
        discoverLocHotLvAdapter = new DpBusinessAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are resolved, location is started, bindLifeApps may already
        // start business and deal requests, and then cached businesses, cached deals and hot words
        // are bound.
        View v = inflater.inflate(R.layout.zl_fragment_discover_new, container, false);

        inject(v);

        startLocing();

        bindLifeApps();


        // bind deal
        hasBindDeals = false;

        locHotTitleLayout.setTitle(getString(R.string.zl_hot));
        locHotTitleLayout.setTitleIcon(R.drawable.zl_icon_hot);

        hotLocLv.setAdapter(discoverLocHotLvAdapter);
        hotLocLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DpBusiness busi = (DpBusiness) parent.getAdapter().getItem(position);
                if (busi != null) {
                    ZLActivityManager.openBrowser(getActivity(), busi.business_url);
                }
            }
        });

        // Cached hot businesses are shown straight away when the stored list is non-empty.
        Cache cache = ZenLifeDatabase.getCache("locDPBusinesses");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            ArrayList<DpBusiness> locHots = gson.fromJson(cache.content, new TypeToken<ArrayList<DpBusiness>>() {
            }.getType());
            if (locHots.size() > 0) {
                discoverLocHotLvAdapter.setList(locHots);
            }
        }

        // && binds tighter than ||, so this reads (no businesses shown AND life apps known) OR
        // (cache older than 600000 ms, i.e. 10 minutes). Example: a filled list with a 700000 ms
        // old cache still refreshes; an empty list with no life apps and no stale cache starts
        // nothing.
        if ((discoverLocHotLvAdapter.getList() == null || discoverLocHotLvAdapter.getCount() == 0)
                && AppState.lifeApps != null && AppState.lifeApps.size() > 0 || cache != null
                && (System.currentTimeMillis() - cache.time) > 600000) {
            locHotLoadingLayout.showLoading(null);
            // getLocBusi begins with releaseTask, so a load that bindLifeApps already started is
            // cancelled and replaced by this one.
            getLocBusi();
        }

        //use cache data
        cache = ZenLifeDatabase.getCache("locDPDeals");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            ArrayList<DpDeals.Deal> locDeals = gson.fromJson(cache.content, new TypeToken<ArrayList<DpDeals.Deal>>() {
            }.getType());
            bindDeal(locDeals);

            hasBindDeals = true;
        }

        // Same precedence as above: (no deals bound AND life apps known) OR (deal cache older than
        // 10 minutes).
        if (!hasBindDeals && AppState.lifeApps != null && AppState.lifeApps.size() > 0
                || cache != null && (System.currentTimeMillis() - cache.time) > 600000) {
            // The plain loading state is only shown over an empty banner, so cached pages stay
            // visible while a refresh runs.
            if (!hasBindDeals) {
                locSaleLoadingLayout.showLoading(null);
            }
            getLocDeals();
        }


        // Cached hot words are shown first, then a network request always follows.
        bindHotwords();

        return v;
    }


    @Override
    public void onDestroyView() {
        // Stops location updates, banner rotation and the hot-business task, and cancels requests
        // tagged with this fragment.
        super.onDestroyView();

        LocationManager2.getInstance().removeListener(locationListener);
        LocationManager2.getInstance().stop();

        bannerVpAdatper.notifyDataSetChanged();
        mHandler.removeCallbacks(swapTask);

        releaseTask();

        // Cancels the deal, hot-word and life-app requests, which are tagged with the fragment;
        // hot-business requests carry locBusQueue and are cancelled in releaseTask.
        ApiUtils.cancelRequests(this);

    }


    /**
     * Called before each new business load, from onPostExecute and from onDestroyView; it counts
     * down the current latch, cancels an unfinished task and cancels the hot-business requests.
     */
    private void releaseTask() {

        if (threadSignal != null) {
            for (int i = 0; i < threadSignal.getCount(); i++) {
                threadSignal.countDown();
            }
            // Callbacks and doInBackground hold the latch of their own load, so responses that
            // arrive late count down only that latch.
            threadSignal = null;
        }
        // cancel(true) may interrupt the pool thread, which then lands in the catch around await;
        // a cancelled AsyncTask gets onCancelled instead of onPostExecute, so its results are not
        // bound.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
            asyncTask = null;
        }

        ApiUtils.cancelRequests(locBusQueue);
    }

    /**
     * With a banner already bound the pages are kept and an error toast is shown; otherwise the
     * loading layout switches to its content state over the empty banner.
     */
    private void showLoadDealsFail() {
        if (hasBindDeals) {
            locSaleLoadingLayout.showErrorToast(null);
        } else {
            locSaleLoadingLayout.showContent();
        }
    }

    /**
     * Needs AppState.lifeApps to find the deal provider: the first app whose name is "团购" supplies
     * the endpoint, and the request uses the current location.
     */
    private void getLocDeals() {
        if (AppState.lifeApps == null ||
                (AppState.lifeApps != null && AppState.lifeApps.size() == 0)) {
            return;
        }
        for (LifeApp a: AppState.lifeApps) {
            if ("团购".equals(a.name)) {
                saleLifeApp = a;
                break;
            }
        }
        // saleLifeApp is a field that is only set here, never cleared, so a match found by an
        // earlier call stays in use.
        if (saleLifeApp == null) {
            showLoadDealsFail();
            return;
        }
        // The retry callback re-runs the whole method, including the provider lookup.
        locSaleLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocDeals();
            }
        });
        // Runs before NearbyUrls.getDefaultUrl is read for the request below.
        NearbyUrls.buildUrlByApi(saleLifeApp.url);
        Map<String, String> params = new HashMap<String, String>();
        params.put("city", LocationManager2.getInstance().getMyLocation().city);
        params.put("latitude", "" + LocationManager2.getInstance().getMyLocation().latitude);
        params.put("longitude", "" + LocationManager2.getInstance().getMyLocation().longitude);
        params.put("radius", "5000");
        params.put("limit", "4");
        params.put("sort", "1");
        params.put("offset_type", "1");
        params.put("page", "1");

        ApiUtils.postJsonMap(
                NearbyUrls.getDefaultUrl(),
                params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jobj) {
                        try {
                            DpDeals dpDeals = new Gson().fromJson(jobj.toString(), DpDeals.class);
                            // A deal list is used only when status is OK and it holds at least one
                            // deal; anything else, including a parse exception, goes to
                            // showLoadDealsFail.
                            if ("OK".equalsIgnoreCase(dpDeals.status) && dpDeals.deals != null && dpDeals.deals.size() > 0) {
                                // 剔除相同标题的平台
                                ArrayList<DpDeals.Deal> lastDpDeals = new ArrayList<>(3);
                                // Each title is compared only with the last kept deal, so only
                                // neighbouring duplicates are dropped. Example: titles A, A, B, A
                                // are kept as A, B, A, and the loop stops there at maxDealShow.
                                for (DpDeals.Deal deal : dpDeals.deals) {
                                    DpDeals.Deal lastDepDeal = null;
                                    if (lastDpDeals.size() > 0) {
                                        lastDepDeal = lastDpDeals.get(lastDpDeals.size() - 1);
                                    }
                                    if (lastDepDeal == null || !deal.title.equals(lastDepDeal.title)) {
                                        try {
                                            // The description is cut to start at its first "仅"
                                            // when that is not already the first character; e.g.
                                            // "xx仅99" becomes "仅99". An exception such as a null
                                            // description is swallowed and the deal is still kept.
                                            int idx = deal.description.indexOf("仅");
                                            if (idx > 0) {
                                                deal.description = deal.description.substring(idx);
                                            }
                                        } catch (Exception e) {
                                        }
                                        lastDpDeals.add(deal);
                                    }
                                    if (lastDpDeals.size() == maxDealShow) {
                                        break;
                                    }
                                }

                                // save data
                                String json = new Gson().toJson(lastDpDeals);
                                // Saved before binding, so the next onCreateView can show these
                                // deals from the "locDPDeals" cache.
                                ZenLifeDatabase.saveCache("locDPDeals", null, json, System.currentTimeMillis());

                                bindDeal(lastDpDeals);
                                locSaleLoadingLayout.hide();
                            } else {
                                showLoadDealsFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadDealsFail();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // The try keeps an exception raised while updating the loading layout
                            // from escaping the error callback.
                            showLoadDealsFail();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, this, 2);

    }


    /**
     * Fans out one nearby-business request per qualifying life app on a pool thread, waits for all
     * of them on a latch, caches the merged list, then binds it on the UI thread in onPostExecute.
     */
    private void getLocBusi() {
        if (AppState.lifeApps == null ||
                (AppState.lifeApps != null && AppState.lifeApps.size() == 0)) {
            return;
        }

        // One list shared by every request callback of this run; its order follows the order in
        // which responses arrive.
        final ArrayList<DpBusiness> dpBusinesses = new ArrayList<>();
        releaseTask();
        // The count is fixed at 3, the most calls the loop below makes. Unused slots are released
        // after the loop.
        final CountDownLatch signal = new CountDownLatch(maxLifeAppShow - 1);
        // Each run keeps its own latch in the local signal; the field only lets releaseTask reach
        // the latest one.
        threadSignal = signal;
        locHotLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocBusi();
            }
        });
        asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                int index = 0;
                for (LifeApp lifeApp : AppState.lifeApps) {
                    // Only apps whose provider is "大众点评" are queried, and the loop stops after 3
                    // requests.
                    if (!"大众点评".equals(lifeApp.provider)) {
                        continue;
                    }
                    callLocBusiApi(lifeApp.url, dpBusinesses, signal);
                    index++;
                    if (index == maxLifeAppShow - 1) {
                        break;
                    }
                }
                // Example: with one matching app, index is 1, two slots are counted down here, and
                // the single response's countDown releases await.
                for (int i = index; i < maxLifeAppShow - 1; i++) {
                    signal.countDown();
                }
                try {
                    // Blocks until every issued request's success or error callback has counted
                    // down, or releaseTask releases the latch.
                    signal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // An empty round leaves the older cache in place instead of overwriting it with an
                // empty list.
                if (dpBusinesses.size() > 0) {
                    String json = new Gson().toJson(dpBusinesses);
                    ZenLifeDatabase.saveCache("locDPBusinesses", null, json, System.currentTimeMillis());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Clears the latch and task fields of this finished run and cancels any
                // hot-business requests still tagged.
                releaseTask();

                // New results replace the list; no results and no earlier list show the empty
                // state; no results but a cached list keep that list and just hide the loader.
                if (dpBusinesses.size() > 0) {
                    locHotLoadingLayout.hide();
                    discoverLocHotLvAdapter.setList(dpBusinesses);
                }else if (discoverLocHotLvAdapter.getList() == null || discoverLocHotLvAdapter.getList().size() == 0) {
                    locHotLoadingLayout.showEmpty();
                } else {
                    locHotLoadingLayout.hide();
                }

                discoverLocHotLvAdapter.notifyDataSetChanged();
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Issues one hot-business request; the app URL is URL-decoded and sent as the category, and it
     * is left out if decoding throws.
     */
    private void callLocBusiApi(String url, final ArrayList<DpBusiness> dpBusinesses, final CountDownLatch signal) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("category", URLDecoder.decode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("city", LocationManager2.getInstance().getMyLocation().city);
        params.put("latitude", "" + LocationManager2.getInstance().getMyLocation().latitude);
        params.put("longitude", "" + LocationManager2.getInstance().getMyLocation().longitude);
        params.put("radius", "5000");
        params.put("limit", "1");
        params.put("sort", "1");
        params.put("offset_type", "1");
        params.put("page", "1");
        params.put("keyword", "");

        ApiUtils.postJsonMap(
                NearbyUrls.getHotUrl(),
                params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jobj) {
                        try {
                            String status = jobj.getString("status");
                            if ("OK".equalsIgnoreCase(status)) {
                                int count = jobj.getInt("count");
                                // Every business in the array is parsed and added; a malformed
                                // entry aborts the rest of this response through the catch.
                                if (count > 0) {
                                    Gson gson = new Gson();
                                    JSONArray bArray = jobj.getJSONArray("businesses");
                                    for (int i = 0; i < bArray.length(); i++) {
                                        JSONObject jBusi = bArray.getJSONObject(i);
                                        DpBusiness busi = gson.fromJson(jBusi.toString(),
                                                DpBusiness.class);
                                        busi.appendUrlWithUid();
                                        dpBusinesses.add(busi);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // In finally, so a parse failure still releases exactly one latch
                            // slot; the error callback releases one slot too, and each request
                            // therefore counts down once.
                            signal.countDown();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        signal.countDown();
                    }
                }, locBusQueue, 1);

    }

    /**
     * Replaces the banner with up to maxDealShow deals, rebuilds one dot per page and starts the
     * rotation timer; the list must not be null.
     */
    private void bindDeal(List<DpDeals.Deal> dpDeals) {
        hasBindDeals = true;

        // Copies the first min(3, size) deals; an empty list produces no pages and no dots.
        ArrayList<DpDeals.Deal> bannerDeals = new ArrayList<>(dpDeals.subList(0, Math.min(maxDealShow, dpDeals.size())));

        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerDeals.size(); i++) {
            View indicatorLine = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.zl_dot_hor_margin);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.zl_dot_hor_margin);
            indicatorLine.setLayoutParams(params);
            // The selected dot follows the pager's current item as it stands before the adapter is
            // set again below.
            indicatorLine.setBackgroundResource(i == bannerVp.getCurrentItem() ? R.drawable.zl_page_indicator_deal_selected
                    : R.drawable.zl_page_indicator_deal_normal);
            indicatorLayout.addView(indicatorLine);
        }

        bannerVpAdatper.setItems(bannerDeals);
        // Setting the adapter again makes the pager build its pages from the freshly inflated
        // views.
        bannerVp.setAdapter(bannerVpAdatper);

        mHandler.postDelayed(swapTask, swapInterval);
    }


    /**
     * Advances the banner by one page and wraps to page 0 after the last; with 3 pages, page 2
     * goes to 0. The task does not repost itself: the next swap is scheduled by onPageSelected
     * when the page changes.
     */
    Runnable swapTask = new Runnable() {
        @Override
        public void run() {
            int curPage = bannerVp.getCurrentItem();
            if (curPage < (bannerVpAdatper.getCount() - 1)) {
                bannerVp.setCurrentItem(curPage + 1);
            } else {
                bannerVp.setCurrentItem(0);
            }
        }
    };


    /**
     * Keeps one prebuilt view per deal; setItems builds all views at once, and the page count is
     * the number of built views.
     */
    class BannerVpAdatper extends PagerAdapter {
        private ArrayList<View> views = new ArrayList<View>();
        private ArrayList<DpDeals.Deal> deals = new ArrayList<>();

        private Context mContext;

        public BannerVpAdatper(Context c) {
            mContext = c;
        }

        public ArrayList<View> getViews() {
            return views;
        }

        /**
         * Inflates one page per deal with its image, distance, title and description, and clicking
         * a page opens the deal's H5 URL.
         */
        public void setItems(ArrayList<DpDeals.Deal> deals) {
            views.clear();
            this.deals = deals;
            if (deals != null && deals.size() > 0) {
                for (final DpDeals.Deal deal : deals) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.zl_fragment_discover_deal_item, null);
                    NetworkImageView mPosterIv = (NetworkImageView) v.findViewById(R.id.posterIv);
                    mPosterIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mPosterIv.setImageUrl(deal.getImage_url(), ImageCacheManager.getInstance().getImageLoader(true));
                    TextView mDistanceTv = (TextView) v.findViewById(R.id.distanceTv);
                    mDistanceTv.setText(GeoUtils.formatDistance(deal.distance));
                    TextView nameTv = (TextView) v.findViewById(R.id.nameTv);
                    nameTv.setText(deal.title);
                    TextView descTv = (TextView) v.findViewById(R.id.descTv);
                    descTv.setText(deal.getDescription());
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZLActivityManager.openBrowser(getActivity(), deal.deal_h5_url);
                        }
                    });
                    views.add(v);
                }
            }
            notifyDataSetChanged();
        }


        /**
         * Returns null for a position past the end of the deal list.
         */
        public DpDeals.Deal getItem(int position) {
            return deals != null && position < deals.size() ? deals.get(position) : null;
        }


        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = null;
            if (views != null && (views.size() != 0)) {
                v = views.get(position);
                // A view that already has a parent is removed from the container before being
                // added again.
                if (v.getParent() != null)
                    container.removeView(v);
                container.addView(v, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return v;
        }
    }


    /**
     * Splits the life apps into pages of 8, each shown as a 4-column grid built once in setItems.
     */
    class LifeAppVpAdatper extends PagerAdapter {
        private int childCount;
        private ArrayList<View> views = new ArrayList<>();
        private ArrayList<LifeApp> lifeApps = new ArrayList<>();
        private Context mContext;

        public LifeAppVpAdatper(Context c) {
            mContext = c;
        }

        public ArrayList<View> getViews() {
            return views;
        }

        public void setItems(ArrayList<LifeApp> lifeApps) {
            views.clear();
            this.lifeApps = lifeApps;
            childCount = 0;
            if (lifeApps != null && lifeApps.size() > 0) {
                // Example: 17 apps give ceil(17 / 8f) = 3 pages holding apps 0-7, 8-15 and 16.
                childCount = (int) Math.ceil(lifeApps.size() / 8f);
                for (int i = 0; i < childCount; i++) {
                    GridView gridView = new GridView(getActivity());
                    LifeAppAdapter adapter = new LifeAppAdapter(getActivity());
                    // A copy of this page's slice, captured by the page's click handler.
                    final ArrayList<LifeApp> result = new ArrayList<LifeApp>(lifeApps.subList(i * 8,
                            Math.min(i * 8 + 8, lifeApps.size())));
                    adapter.setList(result);

                    gridView.setAdapter(adapter);
                    gridView.setNumColumns(4);
                    gridView.setVerticalSpacing(getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_lifeapp_ver_spacing));
                    gridView.setSelector(android.R.color.transparent);

                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // position is inside this page's list, not in the full app list.
                            LifeApp lifeApp = result.get(position);
                            ZLActivityManager.openLifeApp(getActivity(), lifeApp);
                        }
                    });
                    views.add(gridView);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return childCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = null;
            if (views != null && (views.size() != 0)) {
                v = views.get(position);
                if (v.getParent() != null)
                    container.removeView(v);
                container.addView(v, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return v;
        }
    }


    /**
     * Hides the row for a null or empty result; otherwise rebuilds it with one TextView per word,
     * and a tap runs a search for that word.
     */
    private void bindHotSearchWords(ArrayList<HotSearch> result) {
        if (result == null || result.size() == 0) {
            hotWordLv.setVisibility(View.GONE);
        } else {
            hotWordLv.setVisibility(View.VISIBLE);
            String[] words = new String[result.size()];
            int i = 0;
            for (HotSearch w : result) {
                words[i++] = w.getWord();
            }

            hotWordLv.removeAllViews();
            for (final String word : words) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(
                        R.layout.zl_fragment_discover_hotword_item, null);
                tv.setText(word);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ZLActivityManager.search(getActivity(), word);
                    }
                });
                hotWordLv.addView(tv);
            }
        }
    }

    private void bindHotwords() {
        Cache cache = ZenLifeDatabase.getCache("hotSearch");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            ArrayList<HotSearch> result = gson.fromJson(
                    cache.content, new TypeToken<ArrayList<HotSearch>>() {
                    }.getType());
            bindHotSearchWords(result);
        }

        callApiGetHotword();
    }

    /**
     * On success the raw JSON is cached under "hotSearch" and the words are rebound; failures are
     * ignored, so cached words stay on screen.
     */
    private void callApiGetHotword() {

        ApiUtils.getRequest(
                SearchUrls.getHotSearchUrl(),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<ArrayList<HotSearch>> apiResponse = new ApiResponse<>(response, new TypeToken<ArrayList<HotSearch>>() {
                        });
                        if (apiResponse.getSuccess()) {
                            // save data
                            ZenLifeDatabase.saveCache("hotSearch", null, apiResponse.getRawJson(), System.currentTimeMillis());

                            ArrayList<HotSearch> result = apiResponse.getData();
                            bindHotSearchWords(result);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }, this, 2);
    }


    /**
     * Called from onCreateView, from the location listener and after a successful life-app fetch.
     * With apps known it fills the pager and dots and loads hot businesses; without them it shows
     * loading and fetches apps once a location exists.
     */
    private void bindLifeApps() {

        if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            Cache cache = ZenLifeDatabase.getCache("lifeApps");
            if (cache != null && cache.content != null) {
                LocLife loclLife = new Gson().fromJson(cache.content, LocLife.class);
                // Cached apps are appended to the shared AppState list, so other readers of
                // AppState.lifeApps see them as well.
                AppState.lifeApps.addAll(loclLife.list);
            }
        }


        if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
            lifeAppVpAdatper.setItems(AppState.lifeApps);
            lifeAppIndicator.removeAllViews();

            for (int i = 0; i < lifeAppVpAdatper.getCount(); i++) {
                View indicatorLine = new View(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.zl_dot_hor_margin);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.zl_dot_hor_margin);
                indicatorLine.setLayoutParams(params);
                indicatorLine.setBackgroundResource(i == lifeAppVp.getCurrentItem() ? R.drawable.zl_page_indicator_deal_selected
                        : R.drawable.zl_page_indicator_gray);
                lifeAppIndicator.addView(indicatorLine);
            }

            // Reached only with a non-empty app list, which getLocBusi needs to pick its
            // providers.
            getLocBusi();
        } else {
            mLifeLoadingLayout.showLoading(null);
            // A timestamp above 0 is taken to mean that a location was obtained; otherwise the
            // fetch waits for the location listener.
            if (LocationManager2.getInstance().getMyLocation().timestamp > 0) {
                callApiLifeData(-1);
            }
        }

        // Deals are requested on every call once a location exists; getLocDeals itself returns
        // early while no apps are known.
        if (LocationManager2.getInstance().getMyLocation().timestamp > 0) {
            getLocDeals();
        }
    }

    /**
     * Fetches the life apps from the base nearby URL; the retry callback repeats the call with the
     * same argument.
     */
    private void callApiLifeData(final int maxShow) {
        mLifeLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiLifeData(maxShow);
            }
        });

        ApiUtils.postRequest2(
                NearbyUrls.getBaseUrl(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mLifeLoadingLayout.hide();
                        ApiResponse<LocLife> apiResponse = new ApiResponse<>(response, new TypeToken<LocLife>() {
                        });
                        // A failed response keeps the current apps and goes through showFail.
                        if (!apiResponse.getSuccess()) {
                            showFail(apiResponse.getMessage());
                        } else {
                            // save data
                            ZenLifeDatabase.saveCache("lifeApps", null, apiResponse.getRawJson(), System.currentTimeMillis());

                            // Clearing and refilling keeps the same list object that AppState
                            // shares, then bindLifeApps runs again, now with apps present, so it
                            // goes on to the business and deal loads.
                            AppState.lifeApps.clear();
                            AppState.lifeApps.addAll(apiResponse.getData().list);
                            bindLifeApps();

                            mLifeLoadingLayout.hide();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            showFail(null);
                        } catch (Exception e) {
                        }
                    }
                }, this, 2);
    }


    /**
     * With no apps known the loading layout falls back to its content state; otherwise the apps
     * stay and an error toast shows the message.
     */
    private void showFail(String msg) {
        if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            mLifeLoadingLayout.showContent();
        } else {
            mLifeLoadingLayout.showErrorToast(msg);
        }
    }


    /**
     * One-shot: after the first fix or error the listener removes itself and stops location
     * updates.
     */
    private MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation myLocation) {
            // A new fix reruns bindLifeApps, which now has a location and can fetch apps and
            // deals.
            bindLifeApps();
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }

        @Override
        public void onError(int errorCode, String msg) {
            // Even after a location error, apps are fetched when an earlier location exists.
            ZLDiscoverNewFragment.this.mLifeLoadingLayout.showLoading((View.OnClickListener) null);
            if (LocationManager2.getInstance().getMyLocation().timestamp > 0) {
                callApiLifeData(-1);
            }
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }
    };

    /**
     * Deal provider found by getLocDeals.
     */
    private LifeApp saleLifeApp;

    /**
     * Starts location only after the prompt is agreed and the network is available; removing
     * before adding keeps the listener registered once.
     */
    public void startLocing() {
        if (ZLController.isAgreedPrompt()) {
            if (NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
                LocationManager2.getInstance().start();
                LocationManager2.getInstance().removeListener(locationListener);
                LocationManager2.getInstance().addListener(locationListener);
            }
        }
    }

}
