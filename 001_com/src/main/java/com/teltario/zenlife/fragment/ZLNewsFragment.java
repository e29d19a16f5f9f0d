/*
 * Shows one channel's news as a paged list, with a three-item image banner above it that rotates
 * on its own. onCreateView first fills the banner and the list from database cache rows keyed by
 * category id and channel name. callApiGetNewsList then fetches the banner and the first page from
 * the server, replacing the list and both caches on success. Scrolling to the bottom calls
 * loadMoreNewsFromServer, which uses the shared page, loading and atLast fields to request the
 * next page and merge it by id. A refresh resets those fields. Instances must come from
 * newInstance, so that channel, card and both cache keys are set before the view is created.
 */
package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.NewsAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.NewsByCategoryResult;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.SystemUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.network.images.ImageCacheManager;
import will.utils.widget.viewPager.LoopViewPager;

public class ZLNewsFragment extends Fragment {

    private ListView newsLv;
    private NewsAdapter newsAdapter;
    /**
     * Set only by newInstance; every server call in this fragment is skipped while it is null.
     */
    private ZlNewsCategoryM channel;

    private View header;
    private LinearLayout indicatorLayout;
    private LoopViewPager bannerVp;
    private TextView bannerTitleTv;
    private BannerVpAdatper bannerVpAdatper;
    /**
     * Its category id is part of both cache keys. For AI25, AI24 and AI29 it also switches the
     * endpoints and sets a type value in every request.
     */
    CategoryCard card;

    /**
     * Number of items the banner shows. bindBannerNewsesData slices exactly this many, so banner
     * input must hold at least 3; the server response is checked for that size before it is bound.
     */
    private final int bannerShowCount = 3;
    /**
     * Delay in milliseconds between automatic banner page changes, passed to postDelayed.
     */
    private final int swapInterval = 4000;

    private SwipeRefreshLayout refreshLayout;
    private LinearLayout loadingFooter;
    private LinearLayout footer;

    /**
     * Set once the adapter holds at least the total reported by the server; after that, further
     * bottom scrolls only show a toast instead of sending a request.
     */
    private boolean atLast = false;
    /**
     * One-based page counter: reset to 1 by a full reload, incremented before each load-more
     * request and decremented again if that request fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight, so repeated bottom scrolls send only one
     * request.
     */
    private boolean loading = false;

    private String bannerCacheKey;
    private String dbCacheKey;

    public ZLNewsFragment() {
    }

    public static ZLNewsFragment newInstance(Context context, ZlNewsCategoryM channel, CategoryCard card) {
        // Fragment.instantiate builds the instance through the empty constructor; channel, card
        // and the keys are then assigned directly as fields, not through an arguments Bundle.
        ZLNewsFragment fragment = (ZLNewsFragment) Fragment.instantiate(context, ZLNewsFragment.class.getName());
        fragment.channel = channel;
        fragment.card = card;

        // With category id AI25 and a channel named Sports, the keys are newsListAI25-Sports and
        // moreBannerNewsAI25-Sports.
        fragment.dbCacheKey = String.format("%s-%s", "newsList" + card.getCategory().id, channel.getChannelName());
        fragment.bannerCacheKey = String.format("%s-%s", "moreBannerNews" + card.getCategory().id, channel.getChannelName());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zl_news_lv, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        newsAdapter = new NewsAdapter(getActivity());
        newsLv = (ListView) rootView.findViewById(R.id.newsLv);

        loadingFooter = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.zl_cardpool_news_loading_footer, null);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        newsLv.addFooterView(loadingFooter);
        // The inner footer child is shown and hidden separately from the outer loadingFooter
        // container.
        footer = (LinearLayout) loadingFooter.findViewById(R.id.footer);

        newsLv.setAdapter(newsAdapter);


        // Cached banner items are shown before any network call, so the header appears at once;
        // null means nothing is cached yet.
        ArrayList<ZlNews> bannerNews = getBannerNewsFromCache();
        if (bannerNews != null) {
            bindBannerNewsesData(bannerNews);
        }


        Cache cache = ZenLifeDatabase.getCache(dbCacheKey);
        // Content of four characters or fewer, such as "null" or "{}", is not parsed, and the list
        // stays empty until the server answers.
        if (cache != null && cache.content != null && cache.content.length() > 4) {

            final NewsByCategoryResult result = (NewsByCategoryResult) new Gson().fromJson(cache.content, new TypeToken<NewsByCategoryResult>() {
            }.getType());
            if (result.getList().size() > 0) {
                newsAdapter.setList(new ArrayList<>(result.getList()));
            }
        }
        // The fresh load always runs, even when cached items are shown; the argument only says
        // whether the adapter is still empty.
        callApiGetNewsList(newsAdapter.getCount() == 0);


        newsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the banner header takes the first list position
                if (position > 0 && header != null && header.getVisibility() == View.VISIBLE) {
                    position = position - 1;
                }
                // Guards taps on the loading footer. With the header visible and 10 items, the
                // footer arrives as position 11, becomes 10 and is ignored.
                if (position >= newsAdapter.getList().size()) {
                    return;
                }
                ZlNews news = newsAdapter.getList().get(position);
                SystemUtils2.trackItem("item", "news", news.toZLInfo());
                Log.d("FTT+onItemClick", news.getId());
                ZLActivityManager.openNewsMoreBrowser(getActivity(), newsAdapter.getList().get(position).getUrl());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the full first-page load, which also resets paging; the
                // spinner is stopped in that load's callbacks.
                callApiGetNewsList(newsAdapter.getCount() == 0);
            }
        });

        newsLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && //通过这个条件来判断现在listview的状态
                        absListView.getLastVisiblePosition() == absListView.getCount() - 1) {//listview拉到最底端。然后。。
                    // The footer is shown before the request; loadMoreNewsFromServer hides the
                    // inner footer again when atLast is already set.
                    loadingFooter.setVisibility(View.VISIBLE);
                    footer.setVisibility(View.VISIBLE);
                    loadMoreNewsFromServer();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });



        return rootView;
    }


    /**
     * Parses the cached banner JSON, or returns null when there is no row or no content. The size
     * is not checked here; rows are only saved for lists of three or more.
     */
    public ArrayList<ZlNews> getBannerNewsFromCache() {
        Cache cache = ZenLifeDatabase.getCache(bannerCacheKey);
        if (cache != null && cache.content != null) {
            ArrayList<ZlNews> newses = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlNews>>() {
            }.getType());
            return newses;
        } else {
            return null;
        }
    }

    private void loadMoreNewsFromServer() {
        // Drops the call while a load-more is in flight, so page is advanced only once per
        // request.
        if (loading)
            return;
        if (!atLast) {
            // page is advanced before the request so callApiGetmoreNews asks for the next offset;
            // the error listener undoes this.
            page++;
            callApiGetmoreNews();
        } else {
            NetworkUtils2.showToast(getActivity(), getString(R.string.zl_scroll_at_last));
            footer.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the page held in page and merges it into the adapter by id. The same category-id
     * switch appears in callApiGetNewsList and, with the share URL, in the banner call.
     */
    private void callApiGetmoreNews() {
        if (channel != null) {
            loadingFooter.setVisibility(View.VISIBLE);
            footer.setVisibility(View.VISIBLE);
            loading = true;
            MyLocation location = LocationManager2.getInstance().getMyLocation();
            String province = CommonUtils.getProvince(location);
            Log.d("FTT+newsFragment:", "start:" + CommonUtils.pageOffset(page) + ":limit:10");
            String api = NewsUrls.getTopNewsUrl();
            Map<String, String> map = new HashMap<>();
            map.put("start", "" + CommonUtils.pageOffset(page));
            map.put("limit", "10");
            map.put("province", province);
            map.put("category", channel.getCategory());
            map.put("type", "");
            // For AI25, AI24 and AI29 the type value and the tag endpoint replace the empty type
            // and top-news endpoint set above; other ids keep those defaults.
            if (card.getCategory().id.equals("AI25")) {
                map.put("type", "chinanews");
                api = NewsUrls.getTagUrl();
            } else if (card.getCategory().id.equals("AI24")) {
                map.put("type", "chinanews_military");
                api = NewsUrls.getTagUrl();
            } else if (card.getCategory().id.equals("AI29")) {
                map.put("type", "chinadaily");
                api = NewsUrls.getTagUrl();
            }
            ApiUtils.postJsonMap(api, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // loading is cleared first, so a later bottom scroll can send a
                            // request again whatever the outcome.
                            loading = false;
                            newsLv.scrollTo(0, newsLv.getLastVisiblePosition());
                            final ApiResponse<NewsByCategoryResult> result = new ApiResponse<>(response, new TypeToken<NewsByCategoryResult>() {
                            });
                            if (result.success) {
                                NewsByCategoryResult newsResult = result.getData();
                                ArrayList<ZlNews> newses = newsResult.getList();
                                if (newses != null && newses.size() > 0) {
                                    ArrayList<ZlNews> currentList = newsAdapter.getList();
                                    if (newsAdapter.getCount() > 0) {
                                        // removeDuplication appends to and returns the adapter's
                                        // own list, so the existing list grows in place.
                                        // newsResult gets the merged list, so the cache stores
                                        // every loaded page and not just this one.
                                        currentList = removeDuplication(currentList, newses);
                                        newsResult.setList(currentList);
                                    }
                                    ZenLifeDatabase.saveCache(dbCacheKey, null, new Gson().toJson(newsResult), System.currentTimeMillis());
                                    newsAdapter.setList(currentList);
                                    // With a server total of 25, atLast becomes true once 25 or
                                    // more items are held; at 20, another page may still be
                                    // requested.
                                    if (newsAdapter.getList() != null && newsAdapter.getList().size() >= result.getData().getTotal()) {
                                        atLast = true;
                                    }

                                    loadingFooter.setVisibility(View.GONE);
                                    footer.setVisibility(View.GONE);
                                }
                                // The spinner is stopped only when the response reports success.
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loading = false;
                            loadingFooter.setVisibility(View.GONE);
                            footer.setVisibility(View.GONE);
                            // Undoes the increment from loadMoreNewsFromServer so the same page is
                            // asked for next time; the check keeps page from going below zero.
                            if (page > 0)
                                page--;
                            NetworkUtils2.showToast(getActivity(), getString(R.string.error_network_timeout));

                        }
                    }, this);
        }
    }


    /**
     * Inflates the banner header and adds it to the list; it is called only while the list has no
     * header views. Each page selection restarts the rotation timer, and swapTask's own
     * setCurrentItem triggers that selection. Together they form a loop that moves one page every
     * swapInterval.
     */
    private void addNewsBanner(ListView newsLv) {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.zl_news_banner, null);
        newsLv.addHeaderView(header);
        bannerVp = (LoopViewPager) header.findViewById(R.id.bannerVp);
        bannerTitleTv = (TextView) header.findViewById(R.id.titleTv);
        indicatorLayout = (LinearLayout) header.findViewById(R.id.indicator);
        bannerVpAdatper = new BannerVpAdatper(getActivity());

        bannerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                String title = CommonUtils.unescapeHtml(bannerVpAdatper.getItem(i).getTitle());
                bannerTitleTv.setText(title);

                // Indicator dots are matched to the selected page by index, so their count follows
                // the number of banner items.
                for (int v = 0; v < indicatorLayout.getChildCount(); v++) {
                    View indicator = indicatorLayout.getChildAt(v);
                    indicator.setBackgroundResource(v == i ? R.drawable.zl_page_indicator_news_selected : R.drawable.zl_page_indicator_normal);
                }
                // Removing first cancels any pending swapTask, so a manual swipe restarts the full
                // interval instead of firing early.
                header.removeCallbacks(swapTask);
                header.postDelayed(swapTask, swapInterval);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds a new list holding the banner items followed by the list items; neither source list
     * is changed.
     */
    private ArrayList<ZlNews> getCurrentAdapterList() {
        ArrayList<ZlNews> result = new ArrayList<>();
        result.addAll(bannerVpAdatper.getItems());
        result.addAll(newsAdapter.getList());
        return result;
    }

    /**
     * Shows the first bannerShowCount items in the header. It adds the header if missing, rebuilds
     * one 10 by 10 pixel dot per item, sets the adapter and starts rotation. Input with fewer than
     * three items makes subList throw.
     */
    private void bindBannerNewsesData(List<ZlNews> newses) {
        if (newsLv.getHeaderViewsCount() == 0) {
            addNewsBanner(newsLv);
        }
        // Copied into a new ArrayList so the banner keeps its own list rather than a view backed
        // by newses.
        ArrayList<ZlNews> bannerNewses = new ArrayList<>(newses.subList(0, bannerShowCount));
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerNewses.size(); i++) {
            View indicator = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_small);
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.zl_default_margin_small);
            indicator.setLayoutParams(params);
            // The dot for the pager's current item starts out selected.
            indicator.setBackgroundResource(i == bannerVp.getCurrentItem() ? R.drawable.zl_page_indicator_news_selected : R.drawable.zl_page_indicator_normal);
            indicatorLayout.addView(indicator);
        }
        bannerVpAdatper.setItems(bannerNewses);
        bannerVp.setAdapter(bannerVpAdatper);
        header.postDelayed(swapTask, swapInterval);
    }


    /**
     * Appends each item of the second list whose id is absent from the first, keeping the first
     * list's order, and returns the first list itself, changed in place. Null entries are skipped.
     * Ids are gathered only from the first list, so repeats inside the second list survive: first
     * [a, b] and second [b, c, c] give [a, b, c, c]. The caller passes the adapter's list first
     * and the new page second.
     */
    private ArrayList<ZlNews> removeDuplication(ArrayList<ZlNews> downloadedNews, ArrayList<ZlNews> currentList) {
        ArrayList<String> downloadIds = new ArrayList<>();
        for (int i = 0; i < downloadedNews.size(); i++) {
            downloadIds.add(i, downloadedNews.get(i).getId());
        }
        for (int i = 0; i < currentList.size(); i++) {
            if (null != currentList.get(i) && !downloadIds.contains(currentList.get(i).getId())) {
                downloadedNews.add(currentList.get(i));
            }
        }
        return downloadedNews;
    }


    /**
     * Fetches banner items for the given province and category. AI25, AI24 and AI29 switch to the
     * share URL and add a type; for other ids no type key is sent. A response with three or more
     * items is bound to the header and then cached under bannerCacheKey, while fewer leaves the
     * current banner as it is. A failure shows a timeout toast.
     */
    public void getBannerNewsByCategoryFromServer(Context mContext, String province, String category) {
        String url = NewsUrls.getNewsBannerUrl();
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("category", category);
        if (card.getCategory().id.equals("AI25")) {
            map.put("type", "chinanews");
            url = NewsUrls.getShareUrl();
        } else if (card.getCategory().id.equals("AI24")) {
            map.put("type", "chinanews_military");
            url = NewsUrls.getShareUrl();
        } else if (card.getCategory().id.equals("AI29")) {
            map.put("type", "chinadaily");
            url = NewsUrls.getShareUrl();
        }

        ApiUtils.postJsonMap(url, map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<ArrayList<ZlNews>> result = new ApiResponse<>(response, new TypeToken<ArrayList<ZlNews>>() {
                        });
                        ArrayList<ZlNews> bannerNews = result.getData();
                        if (result.success && bannerNews != null && bannerNews.size() >= 3) {
                            bindBannerNewsesData(bannerNews);
                            ZenLifeDatabase.saveCache(bannerCacheKey, null, new Gson().toJson(bannerNews), System.currentTimeMillis());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(getActivity(), getString(R.string.error_network_timeout));
            }
        }, mContext, 2);
    }


    /**
     * Reloads from the first page. It starts the banner fetch, resets paging state, cancels
     * pending requests for this fragment, then asks for start 0 with limit 10.
     */
    private void callApiGetNewsList(boolean showFullLoading) {
        if (channel != null) {
            String province = LocationManager2.getInstance().getMyLocation().province;
            getBannerNewsByCategoryFromServer(getActivity(), province, channel.getCategory());
            page = 1;
            atLast = false;
            // The list requests pass this fragment to ApiUtils, and it is the same object given
            // here. loading is reset alongside the cancel, so a load-more cut off by it cannot
            // leave paging blocked.
            ApiUtils.cancelRequests(this);
            loading = false;
            loadingFooter.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
            String api = NewsUrls.getTopNewsUrl();
            Map<String, String> map = new HashMap<>();
            map.put("start", "0");
            map.put("limit", "10");
            map.put("province", province);
            map.put("category", channel.getCategory());
            map.put("type", "");
            if (card.getCategory().id.equals("AI25")) {
                map.put("type", "chinanews");
                api = NewsUrls.getTagUrl();
            } else if (card.getCategory().id.equals("AI24")) {
                map.put("type", "chinanews_military");
                api = NewsUrls.getTagUrl();
            } else if (card.getCategory().id.equals("AI29")) {
                map.put("type", "chinadaily");
                api = NewsUrls.getTagUrl();
            }
            ApiUtils.postJsonMap(api, map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            final ApiResponse<NewsByCategoryResult> result = new ApiResponse<>(response, new TypeToken<NewsByCategoryResult>() {
                            });
                            if (result.success) {
                                NewsByCategoryResult newsResult = result.getData();
                                if (newsResult.getList() != null && newsResult.getList().size() > 0) {
                                    ZenLifeDatabase.saveCache(dbCacheKey, null, new Gson().toJson(newsResult), System.currentTimeMillis());
                                    // Replaces rather than merges, so any pages appended earlier
                                    // disappear from the list and from the cache row.
                                    newsAdapter.setList(newsResult.getList());
                                    newsAdapter.notifyDataSetChanged();
                                }
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the spinner is reset on failure; cached or earlier items stay
                            // on screen.
                            refreshLayout.setRefreshing(false);
                        }
                    }, this, 2);
        }
    }

    /**
     * Moves the banner one page on, wrapping from the last page to the first: with 3 items,
     * position 2 goes to 0. The onPageSelected listener posts it again, which keeps the rotation
     * going.
     */
    Runnable swapTask = new Runnable() {
        @Override
        public void run() {
            int curPosition = bannerVp.getCurrentItem();

            if (curPosition < bannerVpAdatper.getCount() - 1) {
                bannerVp.setCurrentItem(curPosition + 1);
            } else {
                bannerVp.setCurrentItem(0);
            }
        }
    };

    /**
     * Cancels requests and stops banner rotation. It also trims the cached list to its first 10
     * items, so the next visit opens with one page even after several load-mores were merged into
     * the cache: 30 cached items become 10. The row is rewritten with a new timestamp even when no
     * trim was needed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ApiUtils.cancelRequests(this);

        if (swapTask != null && header != null) {
            header.removeCallbacks(swapTask);
        }
        Cache cache = ZenLifeDatabase.getCache(dbCacheKey);
        if (cache != null && cache.content != null && cache.content.length() > 4) {

            final NewsByCategoryResult result = (NewsByCategoryResult) new Gson().fromJson(cache.content, new TypeToken<NewsByCategoryResult>() {
            }.getType());

            if (result.getList().size() > 10) {

                ArrayList<ZlNews> list = new ArrayList<>(result.getList().subList(0,
                        10));
                result.setList(list);
            }
            ZenLifeDatabase.saveCache(dbCacheKey, null, new Gson().toJson(result), System.currentTimeMillis());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing: onResume starts and onPause ends the NEWS_TAG page, so the two
        // calls stay paired.
        MobclickAgent.onPageStart(AppState.NEWS_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.NEWS_TAG);
    }

    /**
     * Pager adapter that builds one image view per banner item in setItems and reuses those same
     * views on each instantiateItem call. destroyItem does nothing, so views stay attached until
     * instantiateItem moves them.
     */
    class BannerVpAdatper extends PagerAdapter {

        private Context mContext;

        /**
         * Index for index, matches the newses list as set in setItems.
         */
        private ArrayList<View> views = new ArrayList<>();

        public ArrayList<View> getViews() {
            return views;
        }

        private ArrayList<ZlNews> newses = new ArrayList<>();

        public ArrayList<ZlNews> getItems() {
            return newses;
        }

        /**
         * Clears and rebuilds the views from newses, where clicking an image opens that item's
         * url. Null or empty input leaves no views, so getCount becomes 0. The list passed in is
         * stored, not copied.
         */
        public void setItems(ArrayList<ZlNews> newses) {
            views.clear();
            this.newses = newses;
            if (newses != null && newses.size() > 0) {
                for (final ZlNews news : newses) {
                    NetworkImageView poster = new NetworkImageView(mContext);
                    poster.setImageUrl(news.getThumbBig(), ImageCacheManager.getInstance().getImageLoader(true));
                    poster.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZLActivityManager.openNewsMoreBrowser(mContext, news.getUrl());
                        }
                    });
                    views.add(poster);
                }
            }

            notifyDataSetChanged();
        }

        public ZlNews getItem(int position) {
            // Returns null for a null list or a position past the end.
            return newses != null && position < newses.size() ? newses.get(position) : null;
        }

        public BannerVpAdatper(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // Counts views rather than items; the two stay equal because setItems builds one view
            // per item.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity check works because instantiateItem returns the view itself as the key
            // object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NetworkImageView v = null;
            if (views != null && views.size() != 0) {
                v = (NetworkImageView) views.get(position);
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // destroyItem leaves the view attached, and adding a view that already has a
                // parent throws, so it is removed from the container before being added again.
                if (v.getParent() != null) {
                    container.removeView(v);
                }
                container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }
            // Returns null when there are no views.
            return v;
        }
    }

}
