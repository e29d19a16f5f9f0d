package com.teltario.zenlife.fragment;

import android.app.Fragment;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.BaiduStockData;
import com.teltario.zenlife.models.BaiduStockDetail;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.LocLife;
import com.teltario.zenlife.models.RadioData;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLMobileLoanItem;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NearbyUrls;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.UrlHelper;
import com.teltario.zenlife.utils.ZLUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import will.utils.StrUtils;
import will.utils.ToastUtils;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocationListener;

/**
 * Fetches data for each card, fills the local caches, and tells the adapter which category id to
 * redraw. Each request uses a fixed tag, and any pending request with that tag is cancelled before
 * a new one is sent.
 */
public class ZLCardPoolFragment extends Fragment implements ZLController.CardDataUpdateListener {

    private CardAdapter mAdapter;
    /**
     * Data fetched for a card, keyed by its category id. Values can be null when a fallback cache
     * was empty.
     */
    private HashMap<String, Object> mUpdateDataMap;
    private boolean mGetingLocInfoForServcie;
    private boolean insideStockMore;

    private DownloadStockDataListener mStockListener;
    private MyLocationListener locationListener;
    private long refreshTime;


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
                    // The load time is saved on every successful response, even when the list is
                    // empty. The card is only notified when albums were returned.
                    AppState.lastAlbumLoadTime = System.currentTimeMillis();
                    ZenlifePrefs.getInstance().setUserDataUpdateTime(AppState.lastAlbumLoadTime);
                    ArrayList<ZLAlbum> myFavorAlbums = result.getData();
                    if (myFavorAlbums != null && myFavorAlbums.size() > 0) {

                        for (ZLAlbum zlAlbum : myFavorAlbums) {
                            zlAlbum.setMyFavor(true);
                            // An album without its own poster borrows the first item's poster. If
                            // it has no items, it stays without one.
                            if (StrUtils.isEmpty(zlAlbum.getPoster())) {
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
     * Returns null when no stock data has been cached yet.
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

    private boolean downloadData;
    private void getStockDataFromServer(final CategoryCard card) {

        String tag = "Stock";
        ApiUtils.cancelRequests(tag);
        // True while a stock request is outstanding. It is cleared on failure, on error, and at
        // the end of the success path.
        downloadData = true;
        String url = UrlHelper.buildPrimaryUrl();
        ApiUtils.postRequest2(url, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ApiResponse<BaiduStockData> result = new ApiResponse<>(response, new TypeToken<BaiduStockData>() {
                        });
                        if (!result.getSuccess()) {
                            downloadData = false;
                            if (mStockListener != null) {
                                mStockListener.onFail("下载数据失败");
                            }
                        } else {
                            if (mStockListener != null) {
                                mStockListener.onFinish();
                            }

                            // Set only when a stock response succeeds.
                            refreshTime = System.currentTimeMillis();

                            ArrayList<BaiduStockDetail> list = new ArrayList<>();
                            // Only the first 6 entries are kept, both for the card and for the
                            // cache. Shorter lists are kept whole.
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

                            ZenLifeDatabase.saveCache("stockCardpool",
                                    null, new Gson().toJson(result.getData()), System.currentTimeMillis());
                            if (card != null) {
                                mUpdateDataMap.put(card.getCategory().id, result.getData());
                                mAdapter.notifyItemChange(card.getCategory().id);
                                dealUpdateCard(card.getCategory().id, true);
                            }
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
                            // On failure the card falls back to the last cached stock data. If
                            // nothing was cached, null is stored in the map.
                            BaiduStockData baiduStockData = getStockDataFromCache();
                            mUpdateDataMap.put(card.getCategory().id, baiduStockData);
                            mAdapter.notifyItemChange(card.getCategory().id);
                            dealUpdateCard(card.getCategory().id, false);
                        }
                    }
                }

                , tag, 2);
    }

    private void callApiGetStockMoreUrl(CategoryCard mCard) {
        ApiUtils.postRequest(UrlHelper.buildSecondaryUrl(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // A code of 0 means success, and msg is then opened as the page address. Any
                    // other code shows the timeout toast. Network errors are ignored.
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

    private ArrayList<String> mHeadLineReadedIds;
    /**
     * Spans of headline time already fetched. Each entry is {latest, earliest}, and the list is
     * ordered newest first. It is saved to prefs as JSON after every change.
     */
    private ArrayList<long[]> mHeadLineTimeRange;
    /**
     * Returns null when no headlines have been cached under this name.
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
     * Returns the early bound of the stored span that contains l, so a follow-up request starts
     * below time already fetched. When no span contains l, l is returned unchanged. With
     * [[100,40]], l = 70 gives 40.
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
     * Records that headlines from start to end (both timestamps) have been fetched, by merging the
     * span into mHeadLineTimeRange. The list stays ordered newest first and never holds
     * overlapping spans. For example, [[100,80],[60,40]] plus start 50, end 70 becomes
     * [[100,80],[70,40]]. Adding start 110, end 120 instead inserts [120,110] at index 0.
     */
    private void addSearchTime(long start, long end) {

        int size = mHeadLineTimeRange.size();
        int changeIndedx = -1;
        int insertInexex = -1;
        for (int i = 0; i < size; i++) {
            long[] longs = mHeadLineTimeRange.get(i);
            // The new span ends inside this one. If it also starts earlier, this span's early
            // bound is pulled down. If it starts later, the span is already covered, and marking
            // changeIndedx keeps it from being inserted.
            if (end >= longs[1] && end <= longs[0]) {
                if (start <= longs[1]) {
                    longs[1] = start;
                    changeIndedx = i;
                    // Extending the early bound can reach the next, older span. In that case the
                    // two are joined under the older span's early bound. Only this one neighbour
                    // is checked.
                    if (i + 1 < size) {
                        long[] longs1 = mHeadLineTimeRange.get(i + 1);
                        if (longs[1] <= longs1[0]) {
                            longs[1] = longs1[1];
                            mHeadLineTimeRange.remove(i + 1);
                        }
                    }
                    break;
                } else {
                    changeIndedx = i;
                }
            }
            if (start >= longs[1] && start <= longs[0] && end >= longs[0]) {
                longs[0] = end;
                changeIndedx = i;
                break;
            }
            // Entries are newest first, so the first span that ends before start is where a
            // separate new span belongs.
            if (start > longs[0]) {
                insertInexex = i;
                break;
            }
        }
        if (changeIndedx == -1) {
            if (insertInexex == -1)
                insertInexex = size;
            long[] addlongs = new long[]{end, start};
            mHeadLineTimeRange.add(insertInexex, addlongs);
        }
        String json = new Gson().toJson(mHeadLineTimeRange);
        ZenlifePrefs.getInstance().setHeadLineGetTimeRangs(json);
    }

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
                // With an empty result and no forced switch, the card is not notified at all. A
                // forced switch still republishes the stored top 5.
                if (!forceSwitchNews) return;
            }
            Log.d("lxj", "doGetHeandLinesFormServer suc");
            long searchTime = 0;
            int count0 = ZenLifeDatabase.getHeadLinesCount();
            //已读和已存新闻超过200条时全部清空
            if (mHeadLineReadedIds.size() + count0 > 200) {
                ZenlifePrefs.getInstance().setHeadLineReadedIds("");
                mHeadLineReadedIds.clear();
                ZenlifePrefs.getInstance().setHeadLineGetTimeRangs("");
                mHeadLineTimeRange.clear();
                ZenLifeDatabase.clearHeadLines();
            }
            if (headLineNews != null && headLineNews.size() > 0) {
                ArrayList<ZlNews> newses0 = new ArrayList<>();
                int size = headLineNews.size();

                //过滤读过的，并且倒转
                for (int i = size - 1; i >= 0; i--) {
                    ZlNews news = headLineNews.get(i);
                    if (!mHeadLineReadedIds.contains(news.getId())) {
                        newses0.add(news);
                    }
                }
                if (newses0.size() > 0)
                    ZenLifeDatabase.saveHeadLines(newses0);
                long timeMin = 0;
                if (size > 0) {
                    // Assumes the response is ordered newest first. The span recorded runs from
                    // the last item's timestamp up to the first item's.
                    timeMin = headLineNews.get(size - 1).getTimeStamp();
                    addSearchTime(timeMin, headLineNews.get(0).getTimeStamp());
                }
                int count1 = ZenLifeDatabase.getHeadLinesCount();
                // Fewer than 5 stored headlines triggers another request starting before the
                // oldest span. This repeats until 5 are stored, the server returns nothing, or the
                // oldest timestamp is 0.
                if (count1 < 5 && timeMin > 0) {
                    searchTime = getSearchTime(timeMin);
                    Log.d("lxj", "restartHeandLinesFormServer");
                    getHeadLinesFromServer(forceSwitchNews, card, searchTime);
                    return;
                }
            }
            // The first 5 stored headlines are copied to the card cache under the same name that
            // getHeadLinesFromCache reads. The two names must stay identical.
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

    private void doGetHeandLinesFormServerFial(CategoryCard card) {
        if (card != null) {
            Log.d("lxj", "doGetHeandLinesFormServer fail1");
            mAdapter.notifyItemChange(card.getCategory().id);
            dealUpdateCard(card.getCategory().id, false);
        }
    }

    /**
     * earliestTime is unboxed by the comparison, so it must not be null. A value of 0 or below
     * requests the newest headlines with no time window.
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

    public void startLocing(final CategoryCard card) {
        mLocing = true;
        mAdapter.notifyItemChange(card.getCategory().id);
        Log.d("lxj", "start locing");
        LocationManager2.getInstance().start();
        // Removing the listener before adding it keeps repeated calls from registering it twice.
        // card must not be null.
        LocationManager2.getInstance().removeListener(locationListener);
        LocationManager2.getInstance().addListener(locationListener);
    }


    private void getLocDataFromCache() {
        // Cached entries are only loaded while the in-memory list is empty, so newer server data
        // is not overwritten.
        if (AppState.lifeApps == null || AppState.lifeApps.size() == 0) {
            Cache lifeApps = ZenLifeDatabase.getCache("lifeApps");
            if (lifeApps != null && lifeApps.content != null) {
                LocLife locs = new Gson().fromJson(lifeApps.content, LocLife.class);
                AppState.lifeApps.addAll(locs.list);
            }
        }
    }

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
                        if (result.getSuccess()) {
                            ZenLifeDatabase.saveCache("lifeApps",
                                    null, result.getRawJson(), System.currentTimeMillis());
                            AppState.lifeApps.clear();
                            AppState.lifeApps.addAll(result.getData().list);
                        }
                        // The card is reported as updated whenever a response arrives. When the
                        // success flag is false, the in-memory list and the cache are left as they
                        // were.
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

    private ArrayList<RadioData> getRadioFromCache(CategoryCard card) {
        // Returns null when the in-memory list is already filled or nothing is cached. It returns
        // the cached list only when it had to load it.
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
                        // A successful response only refreshes the list and the cache. The card is
                        // notified only from the error path.
                        if (result.getSuccess()) {
                            ZenLifeDatabase.saveCache("radios",
                                    null, result.getRawJson(), System.currentTimeMillis());
                            AppState.radioList.clear();
                            AppState.radioList.addAll(result.getData());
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

    protected void getRadioMoreUrlFromServer(final CategoryCard card) {
        // card must not be null, because its id and category id are sent in the request.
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

    private ArrayList<ZLMobileLoanItem> getMobileLoanFromCache(final CategoryCard card) {
        Cache cache = ZenLifeDatabase.getCache("mobileLoan");
        if (cache != null && cache.content != null) {
            ArrayList<ZLMobileLoanItem> zlMobileLoanItems = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZLMobileLoanItem>>() {
            }.getType());
            return zlMobileLoanItems;
        }
        return null;
    }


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
                    // card is dereferenced without a check, so callers must pass a non-null card.
                    // Failures leave the card untouched.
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
     * Returns null when nothing is cached under "globalShopping".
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

    private boolean mLocing;

}
