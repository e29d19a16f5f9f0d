/*
 * Fetches news data from the server and keeps parts of it in ZenLifeDatabase: banner news, the top
 * subscribed news item for the card pool, the user's subscription settings and the category list,
 * and it posts subscription changes. Each fetch adds a type parameter and switches URL when
 * newsType is chinanews or chinanews_military. Results go to one of three static listeners set
 * through the setters, so only the last listener of each kind is told. Banner and subscription
 * fetches use idle flags, so a call made while the previous request is unanswered returns without
 * sending. The cached getters read back the JSON stored by the fetch callbacks.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.NewsByCategoryResult;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.models.ZlNewsSubscribe;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import will.utils.ToastUtils;
import will.utils.location.LocationManager2;

public class NewsRepository {
    /**
     * False from the moment fetchNewsSubscription sends until either of its callbacks runs; calls
     * made meanwhile are dropped, not queued.
     */
    private static boolean subscriptionIdle = true;
    /**
     * Same guard as subscriptionIdle, for fetchBannerNews.
     */
    private static boolean bannerIdle = true;

    private static NewsDataListener newsDataListener;
    private static BannerNewsListener bannerListener;
    private static SubscribeListener subscribeListener;

    public interface NewsDataListener{
        void onUpdate(ZlNews zlNews);
        void getNewsDataFail(String errorMsg);
    }

    public interface BannerNewsListener{
        void onUpdate(ArrayList<ZlNews> zlNews);
        void getBannerNewsFail(String errorMsg);
    }

    public interface SubscribeListener{
        void onUpdate(ZlNewsSubscribe zlNewsSubscribe);
        void getSubscribeFail();
    }

    // Get the cached top news
    public static ZlNews getCachedSubscription() {
        // Returns null when there is no row or no content; otherwise it parses the JSON that
        // fetchNewsSubscription writes under this key.
        Cache item = ZenLifeDatabase.getCache("newsSubscription");
        ZlNews news = null;
        if (item != null && item.content != null) {
            Type type = new TypeToken<ZlNews>() {
            }.getType();
            news = new Gson().fromJson(item.content, type);
        }
        return news;
    }

    /**
     * Replaces any earlier listener; a response goes to whichever listener is set when it arrives,
     * not when the fetch was made.
     */
    public static void setNewsDataListener(NewsDataListener newsDataListener) {
        NewsRepository.newsDataListener = newsDataListener;
    }

    public static void setBannerListener(BannerNewsListener bannerListener) {
        NewsRepository.bannerListener = bannerListener;
    }

    public static void setSubscribeListener(SubscribeListener subscribeListener){
        NewsRepository.subscribeListener = subscribeListener;
    }

    public static  ArrayList<ZlNews> getCachedBannerNews(){
        // Same as getCachedSubscription for the list fetchBannerNews writes; null means no banner
        // list has been cached yet.
        Cache item = ZenLifeDatabase.getCache("cardpoolBannerNews");
        ArrayList<ZlNews> newsDatas = null;
        if (item != null && item.content != null) {
            Type type = new TypeToken<ArrayList<ZlNews>>() {
            }.getType();
            newsDatas = new Gson().fromJson(item.content, type);
        }
        return newsDatas;
    }


    /**
     * Sends province with either category or, for the two chinanews types, type; in that case
     * category is not sent and the share URL replaces the banner URL.
     */
    public static void fetchBannerNews(final Context mContext, String newsLocation, String category, String newsType){
        if(!bannerIdle){
            return;
        }else {
            bannerIdle = false;
        }

        String bannerUrl = NewsUrls.getNewsBannerUrl();
        Map<String, String> param = new HashMap<>();
        param.put("province", newsLocation);

        if (newsType.equals("chinanews") || newsType.equals("chinanews_military")) {
            param.put("type", newsType);
            bannerUrl = NewsUrls.getShareUrl();
        }else {
            param.put("category", category);
        }
        Log.d("ZLNewsUtilsbanner", ApiUtils.toJsonString(param));
        ApiUtils.postJsonMap(bannerUrl, param,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {
                        Log.d("ZLNewsUtilsbanner", response.toString());
                        ApiResponse<ArrayList<ZlNews>> apiResponse = new ApiResponse<ArrayList<ZlNews>>(
                                response,
                                new TypeToken<ArrayList<ZlNews>>() {
                                });

                        // The flag is reset before any listener call, so a listener may start the
                        // next banner fetch from inside its callback.
                        bannerIdle = true;
                        if (!apiResponse.success) {
                            if(bannerListener != null){
                                bannerListener.getBannerNewsFail("result is not success");
                            }
                        } else {
                            ArrayList<ZlNews> cardPoolBannerNews = apiResponse
                                    .getData();

                            // The listener gets the list before it is written to the cache, so
                            // getCachedBannerNews called from onUpdate still returns the previous
                            // list.
                            if (bannerListener != null) {
                                bannerListener.onUpdate(cardPoolBannerNews);
                            }
                            ZenLifeDatabase.saveCache(
                                    "cardpoolBannerNews",
                                    null,
                                    new Gson().toJson(cardPoolBannerNews),
                                    System.currentTimeMillis());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The catch absorbs the NullPointerException thrown when no banner
                        // listener is set; bannerIdle is reset before that call, so the flag comes
                        // back either way.
                        try {
                            bannerIdle = true;
                            bannerListener.getBannerNewsFail("volley error");
                        } catch (Exception e) {
                        }
                    }
                }, mContext,
                2);
    }


    /**
     * A start or limit of 0 is sent as an empty string, not "0". For the two chinanews types, type
     * is added and the tag URL is used, while category is still sent, unlike in fetchBannerNews.
     */
    public static void fetchNewsSubscription(final Context mContext, final int start, final int limit, final String newsLocation, final String category, String newsType){
        if(!subscriptionIdle){
            return;
        }else {
            subscriptionIdle = false;
        }

        String newsUrl = NewsUrls.getTopNewsUrl();
        Map<String, String> param = new HashMap<>();
        param.put("start", (start == 0 ? "" : (start + "")));
        param.put("limit", (limit == 0 ? "" : (limit + "")));
        param.put("province", newsLocation);
        param.put("category", category);

        if (newsType.equals("chinanews") || newsType.equals("chinanews_military")) {
            param.put("type", newsType);
            newsUrl = NewsUrls.getTagUrl();
        }

        Log.d("FTT+subscribedNews", "start"+ start + ":limit:" + limit);
        ApiUtils.postJsonMap(newsUrl, param,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response) {

                        // Reset first so that every return path below, including the early failure
                        // return, leaves the guard open.
                        subscriptionIdle = true;
                        ApiResponse<NewsByCategoryResult> apiResponse = new ApiResponse<NewsByCategoryResult>(
                                response,
                                new TypeToken<NewsByCategoryResult>() {
                                });

                        Log.d("ZLNewsUtilsgetsub", response.toString());

                        if (!apiResponse.getSuccess()) {
                            if(newsDataListener != null){
                                newsDataListener.getNewsDataFail("result is not success");
                            }
                            subscriptionIdle = true;
                            return;
                        }

                        NewsByCategoryResult result = apiResponse.getData();
                        List<ZlNews> apiNewsList = result.getList();
                        // An empty or missing list calls no listener and leaves both the cache and
                        // the stored offset untouched.
                        if (apiNewsList != null && apiNewsList.size() > 0) {
                            int newsCount = 1;
                            if(newsDataListener != null){
                                // The listener receives the first fetched item directly, before
                                // the database is updated.
                                newsDataListener.onUpdate(apiNewsList.get(0));
                            }

                            // item is the top news cached by the previous run and start is the
                            // offset that run saved through ZenlifePrefs.
                            ZlNews item = getCachedSubscription();
                            int start = ZenlifePrefs.getInstance().getNewsSubGetOffset();

                            int newAddedCount = 0;
                            if (apiNewsList != null && apiNewsList.size() > 0) {
                                // With nothing cached yet, the first fetched item is treated as
                                // the current top, which also sets where the save loop below
                                // stops.
                                if (item == null) {
                                    item = apiNewsList.get(0);
                                }
                                // re-save up to 100 cached news from the stored offset, last one first
                                List<ZlNews> cachedNewsList = ZenLifeDatabase.getNewsSubForCardpool(100, start);
                                // Each cached entry is saved again under its own id with the
                                // current time, and the backward loop saves the entry at index 0
                                // last.
                                if (cachedNewsList != null && cachedNewsList.size() > 0) {
                                    for (int i = cachedNewsList.size() - 1; i >= 0; --i) {
                                        ZlNews topNews = cachedNewsList.get(i);
                                        ZenLifeDatabase.saveNewsSub(topNews.getId(), String.valueOf(System.currentTimeMillis()),
                                                new Gson().toJson(topNews));
                                    }

                                }

                                // save the fetched news, last one first, until the current top news is reached
                                for (int i = apiNewsList.size() - 1; i >= 0; --i) {
                                    ZlNews zlNews = apiNewsList.get(i);
                                    boolean condition = true;

                                    // Example: fetched [A, B, C] with B cached as top: C is saved,
                                    // then B stops the loop, so A is not saved. With nothing
                                    // cached, item is A, so C and B are saved and A stops the
                                    // loop.
                                    if (item != null && item.getId().equals(zlNews.getId())) {
                                        break;
                                    }

                                    // Ids listed in AppWidgetConstants.recentFavorItems are
                                    // neither saved nor counted.
                                    if (condition && !AppWidgetConstants.recentFavorItems.contains(zlNews.getId())) {
                                        ++newAddedCount;
                                        ZenLifeDatabase.saveNewsSub(zlNews.getId(), String.valueOf(System.currentTimeMillis()),
                                                new Gson().toJson(zlNews));
                                    }
                                }
                                // This branch only runs with a non-empty list, so the offset
                                // restarts at 0 here and the lookup below reads from the first
                                // cached entry.
                                start = 0;
                            }

                            if (item != null) {
                                // Reads one entry, since newsCount is 1, at the offset; if a
                                // positive offset yields nothing, it wraps back to 0 and reads
                                // again.
                                List<ZlNews> cachedNewsList = ZenLifeDatabase.getNewsSubForCardpool(newsCount, start);
                                if ((cachedNewsList == null || cachedNewsList.size() == 0) && start > 0) {
                                    start = 0;
                                    cachedNewsList = ZenLifeDatabase.getNewsSubForCardpool(newsCount, start);
                                }

                                if (cachedNewsList != null
                                        && cachedNewsList.size() > 0) {

                                    if (item == null) {
                                        item = new ZlNews();
                                    }


                                    String currentItemId = item.getId();
                                    String checkId = cachedNewsList.get(0).getId();

                                    // item switches to the cached entry only when the ids differ.
                                    // Either way the offset moves on by newsCount, for example
                                    // from 0 to 1, and is saved together with item as the new
                                    // cached top news.
                                    if (!currentItemId.equals(checkId)){
                                        item = cachedNewsList.get(0);
                                    }

                                    start += newsCount;
                                }

                                // Offset and top news are saved only when item is non-null, which
                                // holds here because item falls back to the first fetched news.
                                ZenlifePrefs.getInstance().setNewsSubGetOffset(start);
                                ZenLifeDatabase.saveCache("newsSubscription", null,
                                        new Gson().toJson(item),
                                        System.currentTimeMillis());

                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            subscriptionIdle = true;
                            // Same pattern as the banner error handler: the guard is reset first
                            // and a missing listener's NullPointerException is absorbed.
                            newsDataListener.getNewsDataFail("volley error");
                        } catch (Exception e) {
                        }
                    }
                }, mContext,
                2);
    }


    private static final String ZL_SUBSCRIPTION ="ZLNewsSubscription";
    /**
     * Sends no parameters unless newsType is one of the chinanews types, in which case it sends
     * type to the notice URL. Results go only to subscribeListener and nothing is cached.
     */
    public static void fetchSubscribe(String newsType) {

        // Asks ApiUtils to cancel requests tagged ZL_SUBSCRIPTION, the same tag this call passes
        // to postJsonMap below, before sending the new one.
        ApiUtils.cancelRequests(ZL_SUBSCRIPTION);
       String commentListUrl = NewsUrls.getCommentListUrl();
        Map<String, String> params = new ArrayMap<>();
        if (newsType.equals("chinanews") || newsType.equals("chinanews_military")) {
            params.put("type", newsType);
            commentListUrl = NewsUrls.getNoticeUrl();

        }

        ApiUtils.postJsonMap(commentListUrl,params,new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject jsonObject) {
                Log.d("ZLNewsUtils111", "jsonObject:" + jsonObject);
                ApiResponse<ZlNewsSubscribe> apiResopnse = new ApiResponse<ZlNewsSubscribe>(
                        jsonObject, new TypeToken<ZlNewsSubscribe>() {
                });
                if (!apiResopnse.getSuccess()) {
                    if(subscribeListener != null){
                        subscribeListener.getSubscribeFail();
                    }
                } else {

                    if(subscribeListener != null){
                        subscribeListener.onUpdate(apiResopnse.getData());
                    }
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(subscribeListener != null){
                    subscribeListener.getSubscribeFail();
                }
            }
        },ZL_SUBSCRIPTION,1);
    }

    /**
     * data must be a JSON object string. For the chinanews types, type is added to it and the
     * news-count URL is used; if data does not parse, the error is only printed and data is posted
     * unchanged to the favorite URL.
     */
    public static void postNewsSubscribe(final Context context, final String data, String newsType) {
        String newsSubsUrl = NewsUrls.getFavoriteUrl();
        String newData = data;
        try {
            JSONObject json = new JSONObject(newData);

            if (newsType.equals("chinanews") || newsType.equals("chinanews_military")) {
                json.put("type", newsType);
                newsSubsUrl = NewsUrls.getNewsCountUrl();
            }
            newData = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiUtils.postRequest(newsSubsUrl, newData, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((JSONObject) response);
                    }
                    public void handleResponse(JSONObject jsonObject) {
                        Log.d("ZLNewsUtils222", "jsonObject:" + jsonObject);
                        try {
                            // Success means code equals 0. Any other code shows a toast, records
                            // failure and stores the original data, not the version with type
                            // added. A missing or non-integer code throws, is caught and leaves
                            // the prefs untouched.
                            boolean ret = (jsonObject.getInt("code") == 0);
                            if (ret) {
                                ZenlifePrefs.getInstance().setPostNewsSubscription(true);
                            } else {
                                ToastUtils.showShort(context, "订阅失败，请重试");
                                ZenlifePrefs.getInstance().setPostNewsSubscription(false);
                                ZenlifePrefs.getInstance().setPostNewsSubscriptionData(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("FTT", "Post News Subscribe fail 1");
                        }
                    }
                }

                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network error records the same failure state and stored data as a
                        // non-zero code but shows no toast.
                        ZenlifePrefs.getInstance().setPostNewsSubscription(false);
                        ZenlifePrefs.getInstance().setPostNewsSubscriptionData(data);
                        volleyError.printStackTrace();
                        Log.d("FTT", "Post News Subscribe fail 2");
                    }
                });
    }



    /**
     * The cached list is used only to decide whether to send a request: one goes out only when the
     * cache is missing or empty. The fetched list is written to the cache and handed to no
     * listener, so callers only see it by reading the cache later.
     */
    public static void fetchCategories(Context mContext, String newsType){
        ArrayList<ZlNewsCategoryM> channels = new ArrayList<ZlNewsCategoryM>();
        Cache item = ZenLifeDatabase.getCache("newsCategoriesAI25");
        if (item != null && item.content != null) {
            Type type = new TypeToken<ArrayList<ZlNewsCategoryM>>() {
            }.getType();
            channels = new Gson().fromJson(item.content, type);
        }

        if (channels == null || channels.size() == 0) {
            // Province comes from LocationManager2's location at the moment of the call.
            String newsLocation = LocationManager2.getInstance().getMyLocation().province;
            Log.d("FTT", NewsUrls.getFeedUrl());
            String categoriesUrl = NewsUrls.getFeedUrl();
            Map<String, String> param = new HashMap<>();
            param.put("province", newsLocation);
            if (newsType.equals("chinanews") || newsType.equals("chinanews_military")) {
                param.put("type", newsType);
                categoriesUrl = NewsUrls.getNewsSearchUrl();
            }
            ApiUtils.postJsonMap(categoriesUrl, param,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            handleResponse((JSONObject) response);
                        }

                        public void handleResponse(JSONObject response) {

                            ApiResponse<ArrayList<ZlNewsCategoryM>> apiResponse = new ApiResponse<ArrayList<ZlNewsCategoryM>>(
                                    response,
                                    new TypeToken<ArrayList<ZlNewsCategoryM>>() {
                                    });

                            Log.d("ZLNewsUtilsgetchannel", response.toString());

                            // A failed answer, an empty list or a network error leaves the cache
                            // empty, so the next call sends the request again.
                            if (!apiResponse.success) {
                            } else {
                                ArrayList<ZlNewsCategoryM> categoryMs = apiResponse
                                        .getData();

                                if (categoryMs != null && categoryMs.size() > 0) {
                                    ZenLifeDatabase.saveCache(
                                            "newsCategoriesAI25",
                                            null,
                                            new Gson()
                                                    .toJson(categoryMs),
                                            System.currentTimeMillis());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }, mContext,
                    2);

        }
    }

}
