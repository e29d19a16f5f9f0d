/*
 * Shows a discover screen with a life-app grid, a list of nearby hot businesses and a row of up to
 * three deal cards. onCreateView first binds JSON cached in ZenLifeDatabase, then refetches a
 * block when it has nothing to show or its cache is older than ten minutes; the grid's refresh
 * callback refetches both blocks. Businesses are loaded by a background AsyncTask that starts up
 * to three network requests, waits for them on a CountDownLatch, caches the merged list and binds
 * it in onPostExecute. Deals come from a single request whose result is filtered, cached and
 * bound. onDestroyView cancels the task and both request tags.
 */
package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.adapter.DpBusinessAdapter;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.DpDeals;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLifeLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.NearbyUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.network.images.ImageCacheManager;
import will.utils.widget.MultiListView;

/**
 * <p/>
 * Discover fragment
 * <p/>
 */
public class ZLDiscoverFragment extends Fragment {

    /**
     * Current business-loading task; each getLocBusi call replaces it, and releaseTask cancels it
     * if it has not finished.
     */
    AsyncTask asyncTask;

    //near
    CountDownLatch threadSignal;
    /**
     * Grid size passed to loadLifeApps; getLocBusi also uses one less than it, 3, as its number of
     * business request slots, which has to equal the latch count of 3.
     */
    private final int maxLifeAppShow = 4;
    /**
     * Upper bound on deal cards; bindDeal's padding branches cover indexes 0 to 2 only, so a
     * larger value leaves later cards without padding.
     */
    private final int maxDealShow = 3;
    /**
     * Tag for business requests only, so releaseTask can cancel them without touching the deal
     * request tagged with this fragment, or another discover screen's business requests.
     */
    private final Object locBusQueue = new Object();

    /**
     * Created in onCreate rather than onCreateView, so it outlives a view rebuild and can still
     * hold its earlier list when the cache check runs.
     */
    DpBusinessAdapter discoverLocHotLvAdapter;

    ScrollView sv;

    ZLLifeLayout mLifeLayout;

    ZLBlockTitleLayout locHotTitleLayout;

    MultiListView hotLocLv;

    ZLLoadingLayout locHotLoadingLayout;

    ZLBlockTitleLayout locSaleTitleLayout;

    ZLLoadingLayout locSaleLoadingLayout;

    LinearLayout locDealsLayout;
    /**
     * True once bindDeal has shown at least one deal in the current view; it decides between an
     * error toast and plain content on failure, and whether onCreateView must load deals.
     */
    private boolean hasBindDeals;
    /**
     * Life app used for the deals URL and the sale block's more button; stays null while no entry
     * matches.
     */
    private LifeApp saleLifeApp;

    /**
     * Must run right after inflation, before onCreateView uses any of these fields.
     */
    private void inject(View view) {
        sv = (ScrollView) view.findViewById(R.id.sv);
        mLifeLayout = (ZLLifeLayout) view.findViewById(R.id.lifeLayout);
        locHotTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.locHotTitleLayout);
        hotLocLv = (MultiListView) view.findViewById(R.id.hotLocLv);
        locHotLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.locHotLoadingLayout);
        locSaleTitleLayout = (ZLBlockTitleLayout) view.findViewById(R.id.locSaleTitleLayout);
        locSaleLoadingLayout = (ZLLoadingLayout) view.findViewById(R.id.locSaleLoadingLayout);
        locDealsLayout = (LinearLayout) view.findViewById(R.id.locDealsLayout);
    }

    public void umengPageStart() {
        MobclickAgent.onPageStart(AppState.PAGE_TAB_DISCOVER);
    }

    public void umengPageEnd() {
        MobclickAgent.onPageEnd(AppState.PAGE_TAB_DISCOVER);
    }

    /**
     * The deals request and the business task run independently, so either block can finish or
     * fail first.
     */
    private void loadLocData() {
        getLocDeals();
        getLocBusi();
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
        discoverLocHotLvAdapter = new DpBusinessAdapter(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zl_fragment_discover, container, false);
        inject(view);

        // Reset for each new view, since the deal cards of an earlier view are gone.
        hasBindDeals = false;

        //sale layout
        locSaleTitleLayout.setTitle(getString(R.string.zl_sale));
        locSaleTitleLayout.setTitleIcon(R.drawable.zl_icon_sale);
        locSaleTitleLayout.setMoreBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more button does nothing until a matching sale app has been found.
                if (saleLifeApp != null) {
                    ZLActivityManager.openLifeApp(getActivity(), saleLifeApp);
                }
            }
        });

        //near hot
        locHotTitleLayout.setTitle(getString(R.string.zl_hot));
        locHotTitleLayout.setTitleIcon(R.drawable.zl_icon_hot);
        hotLocLv.setAdapter(discoverLocHotLvAdapter);
        mLifeLayout.setTitleAction(getString(R.string.zl_refresh), R.drawable.zl_btn_ref_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLifeLayout.requestLocation();
            }
        });

        mLifeLayout.setMoreBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLActivityManager.findNear(getActivity());
            }
        });

        hotLocLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's business comes from the adapter; its business_url is opened in the
                // browser.
                DpBusiness dpBusiness = (DpBusiness) parent.getAdapter().getItem(position);
                if (dpBusiness != null) {
                    ZLActivityManager.openBrowser(getActivity(), dpBusiness.business_url);
                }
            }
        });

        //bind data
        Cache cache = ZenLifeDatabase.getCache("locDPBusinesses");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            ArrayList<DpBusiness> dpBusinesses = gson.fromJson(cache.content, new TypeToken<ArrayList<DpBusiness>>() {
            }.getType());
            // Only a non-empty cached list replaces the adapter's list; an empty one leaves the
            // decision to the reload check below.
            if (dpBusinesses.size() > 0) {
                discoverLocHotLvAdapter.setList(dpBusinesses);
            }
        }

        // Loads when the adapter has nothing to show and life apps exist, or when the cache is
        // older than 600000 ms (ten minutes); e.g. a cache saved 11 minutes ago is 660000 ms old
        // and triggers a reload even though its list is already on screen.
        boolean shouldLoadHot = (discoverLocHotLvAdapter.getList() == null || discoverLocHotLvAdapter.getCount() == 0) && AppState.lifeApps != null
                && AppState.lifeApps.size() > 0;
        if (shouldLoadHot || (cache != null && (System.currentTimeMillis() - cache.time > 600000))) {
            locHotLoadingLayout.showLoading(null);
            getLocBusi();
        }


        // The variable is reused for the deals entry, so the staleness test below is about deals
        // only.
        cache = ZenLifeDatabase.getCache("locDPDeals");
        if (cache != null && cache.content != null) {
            Gson gson = new Gson();
            ArrayList<DpDeals.Deal> dpDeals = gson.fromJson(cache.content, new TypeToken<ArrayList<DpDeals.Deal>>() {
            }.getType());
            bindDeal(dpDeals);
        }

        // The flag is reused: here it means no deal card was bound from the cache.
        shouldLoadHot = !hasBindDeals && AppState.lifeApps != null
                && AppState.lifeApps.size() > 0;
        if (shouldLoadHot || (cache != null && (System.currentTimeMillis() - cache.time > 600000))) {
            locSaleLoadingLayout.showLoading(null);
            getLocDeals();
        }

        mLifeLayout.loadLifeApps(maxLifeAppShow);
        mLifeLayout.setLifeAppListener(new ZLLifeLayout.LifeAppListener() {

            @Override
            public void refresh() {
                loadLocData();
            }
        });

        //get sale life app
        if (AppState.lifeApps != null && AppState.lifeApps.size() > 0) {
            // Finds the sale app here too, so its more button works even when no deals request is
            // made; the first match wins.
            for (LifeApp lifeApp : AppState.lifeApps) {
                // Matches by name or id, the same rule getLocDeals uses.
                if ("团购".equals(lifeApp.name) || "l_40".equals(lifeApp.id)) {
                    saleLifeApp = lifeApp;
                    break;
                }
            }

        }

        return view;
    }

    /**
     * Rebuilds the row from the first maxDealShow deals; a null or empty list returns early and
     * keeps the existing cards and hasBindDeals as they were.
     */
    private void bindDeal(List<DpDeals.Deal> deals) {
        if (deals == null || deals.size() == 0) {
            return;
        }
        hasBindDeals = true;

        locDealsLayout.removeAllViews();
        for (int i = 0; i < Math.min(maxDealShow, deals.size()); i++) {

            final DpDeals.Deal deal = deals.get(i);

            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.zl_discover_deal_item, null);
            // Width 0 with weight 1 splits the row evenly among the cards.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            itemView.setLayoutParams(lp);
            int marginSize = getActivity().getResources().getDimensionPixelOffset(R.dimen.zl_default_margin);
            int halfMarginSize = marginSize / 2;
            // With a 16 px margin, card 0 gets 16 px on the right, card 1 gets 8 px on each side
            // and card 2 gets 16 px on the left, so each gap between neighbours totals 24 px.
            if (i == 0) {
                itemView.setPadding(0, 0, marginSize, 0);
            } else if (i == 1) {
                itemView.setPadding(halfMarginSize, 0, halfMarginSize, 0);
            } else if (i == 2) {
                itemView.setPadding(marginSize, 0, 0, 0);
            }

            NetworkImageView posterIv = (NetworkImageView) itemView.findViewById(R.id.posterIv);
            // Shown until the poster image arrives from the image loader.
            posterIv.setDefaultImageResId(R.drawable.zl_bg_frame_selector);
            posterIv.setImageUrl(deal.image_url, ImageCacheManager.getInstance().getImageLoader(true));
            TextView titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            titleTv.setText(deal.title);
            TextView descTv = (TextView) itemView.findViewById(R.id.descTv);
            descTv.setText(deal.description);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZLActivityManager.openBrowser(getActivity(), deal.deal_h5_url);
                }
            });


            locDealsLayout.addView(itemView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Business requests are cancelled through releaseTask, and the deals request, tagged with
        // this fragment, by the following call.
        releaseTask();
        ApiUtils.cancelRequests(this);
    }

    /**
     * Tears down a business load: counts the latch down and clears the field, cancels an
     * unfinished task with interruption, and cancels the requests tagged with locBusQueue.
     * getLocBusi calls it before starting again, and onPostExecute calls it when a load is done.
     */
    private void releaseTask() {
        if (threadSignal != null) {
            for (int i = 0; i < threadSignal.getCount(); i++) {
                threadSignal.countDown();
            }
            threadSignal = null;
        }
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
            asyncTask = null;
        }

        ApiUtils.cancelRequests(locBusQueue);
    }

    /**
     * Deals already on screen stay, with only an error toast; with nothing bound the plain content
     * is shown instead.
     */
    private void showLoadDealsFail() {
        if (hasBindDeals) {
            locSaleLoadingLayout.showErrorToast(null);
        } else {
            locSaleLoadingLayout.showContent();
        }
    }

    //get local deals
    private void getLocDeals() {
        // Without life apps there is no URL to query, and the loading view is left as it was.
        if (AppState.lifeApps == null || AppState.lifeApps.size() <= 0) {
            return;
        }
        for (LifeApp lifeApp : AppState.lifeApps) {
            if ("团购".equals(lifeApp.name) || "l_40".equals(lifeApp.id)) {
                saleLifeApp = lifeApp;
                break;
            }
        }
        if (saleLifeApp == null) {
            showLoadDealsFail();
            return;
        }
        // A retry click on the loading view reruns this whole method.
        locSaleLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocDeals();
            }
        });
        String url = NearbyUrls.buildUrlByApi(saleLifeApp.url);
        ApiUtils.getRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    Gson gson = new Gson();
                    DpDeals dpDeals = gson.fromJson(jsonObject.toString(), DpDeals.class);

                    // The status is compared case-insensitively; a missing status fails this test
                    // and counts as a failure.
                    if ("OK".equalsIgnoreCase(dpDeals.status)) {
                        if (dpDeals.deals != null && dpDeals.deals.size() > 0) {
                            // Keeps up to maxDealShow deals and skips a deal whose title equals
                            // the one kept just before it; e.g. titles A, A, B, A, C give A, B, A,
                            // because repeats that are not adjacent are kept.
                            ArrayList<DpDeals.Deal> newList = new ArrayList<DpDeals.Deal>(maxDealShow);
                            for (DpDeals.Deal deal : dpDeals.deals) {
                                DpDeals.Deal lastDeal = null;
                                if (newList.size() > 0) {
                                    lastDeal = newList.get(newList.size() - 1);
                                }
                                // A null title throws here, and the outer catch then reports the
                                // whole load as failed.
                                if (lastDeal != null && deal.title.equals(lastDeal.title)) {
                                    //do nothing
                                } else {
                                    try {
                                        // Trims the description to start at the first occurrence
                                        // of a marker character; an index of 0 or -1 (absent)
                                        // leaves it as is, while a marker at index 5 drops the
                                        // first five characters. A null description throws, and
                                        // this catch keeps the deal unchanged.
                                        int index = deal.description.indexOf("仅");
                                        if (index > 0) {
                                            deal.description = deal.description.substring(index);
                                        }
                                    } catch (Exception e) {
                                        //do nothing 
                                    }
                                    newList.add(deal);
                                }
                                if (newList.size() == maxDealShow) {
                                    break;
                                }
                            }

                            // The filtered list is cached before binding, so the next onCreateView
                            // can show it without a request.
                            String saveData = new Gson().toJson(newList);
                            ZenLifeDatabase.saveCache("locDPDeals", null, saveData, System.currentTimeMillis());
                            bindDeal(newList);
                            locSaleLoadingLayout.hide();
                        } else {
                            showLoadDealsFail();
                        }
                    } else {
                        showLoadDealsFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadDealsFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    showLoadDealsFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, this, 2);

    }


    //get local businesses from the dianping life apps
    private void getLocBusi() {

        // Without life apps nothing is started, and the loading state is not changed.
        if (AppState.lifeApps == null || AppState.lifeApps.size() <= 0) {
            return;
        }

        // Shared result list: each response callback appends to it, doInBackground reads it only
        // after await returns, and onPostExecute reads it afterwards.
        final ArrayList<DpBusiness> dpBusinesses = new ArrayList<DpBusiness>();

        // Stops an earlier load first; every request keeps the latch it was given, so late
        // callbacks from old requests only count down the old latch.
        releaseTask();
        // One count per request slot; success and error paths each count down once, and unused
        // slots are counted down once the requests are started.
        threadSignal = new CountDownLatch(3);
        // Local copy for the task and the requests, because releaseTask sets the field to null.
        final CountDownLatch signal = threadSignal;

        locHotLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocBusi();
            }
        });
        // Runs on THREAD_POOL_EXECUTOR so its blocking await does not hold up tasks on AsyncTask's
        // default serial executor.
        asyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Starts at most three requests, one for each app whose provider equals the fixed
                // string; with a single match, one request is started, the loop below counts down
                // twice, and await waits only for that response.
                int count = 0;
                for (LifeApp app : AppState.lifeApps) {
                    if ("大众点评".equals(app.provider)) {
                        callLocBusiApi(app.url, dpBusinesses, signal);
                        count++;
                        if (count == maxLifeAppShow - 1) {
                            break;
                        }
                    }
                }
                while (count < maxLifeAppShow - 1) {
                    signal.countDown();
                    count++;
                }
                // cancel(true) in releaseTask interrupts the wait; whatever arrived is still
                // cached, and AsyncTask then calls onCancelled instead of onPostExecute.
                try {
                    signal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // An empty result is not saved, so the older cache entry stays.
                if (dpBusinesses.size() > 0) {
                    Gson gson = new Gson();
                    String saveData = gson.toJson(dpBusinesses);
                    ZenLifeDatabase.saveCache("locDPBusinesses", null, saveData, System.currentTimeMillis());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Clears this load's latch, task and request tag before binding.
                releaseTask();
                if (dpBusinesses.size() > 0) {
                    locHotLoadingLayout.hide();
                    discoverLocHotLvAdapter.setList(dpBusinesses);
                } else {
                    // With no results the adapter keeps its previous list while the empty view is
                    // shown.
                    locHotLoadingLayout.showEmpty();
                }
                discoverLocHotLvAdapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Queues one request for a life app's business list, tagged with locBusQueue; whichever
     * callback runs counts the latch down once.
     */
    private void callLocBusiApi(String lifeAppUrl, final ArrayList<DpBusiness> dpBusinesses, final CountDownLatch signal) {
        String url = NearbyUrls.buildLimitedListUrl(lifeAppUrl, 1, 5000, 1, 1, null);
        ApiUtils.getRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    String status = jsonObject.getString("status");
                    // Businesses are added only for an OK status with a positive count, each after
                    // appendUrlWithUid; if parsing fails partway, the ones already added are kept.
                    if ("OK".equalsIgnoreCase(status)) {
                        int count = jsonObject.getInt("count");
                        if (count > 0) {
                            Gson gson = new Gson();
                            JSONArray bArray = jsonObject.getJSONArray("businesses");
                            for (int i = 0; i < bArray.length(); i++) {
                                DpBusiness busi = gson.fromJson(bArray.getJSONObject(i).toString(), DpBusiness.class);
                                busi.appendUrlWithUid();
                                dpBusinesses.add(busi);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally so that an exception while parsing still counts the latch down.
                    signal.countDown();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                signal.countDown();
            }
        }, locBusQueue, 1);

    }
}
