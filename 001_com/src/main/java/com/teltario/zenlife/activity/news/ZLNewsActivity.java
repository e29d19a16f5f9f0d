/*
 * Shows a swipeable set of news channel tabs for one news card, where the card comes either as a
 * serialized "card" extra or as a bare "cardId" string. The category id picks the title, the cache
 * key and the request used to fetch the channel list. onCreate first tries the channel list cached
 * for that id and only calls loadNews when the cache gave nothing usable. Cache and network both
 * fill the shared categories list, and NewsPagerAdapter builds one ZLNewsFragment per channel from
 * that list.
 */
package com.teltario.zenlife.activity.news;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.fragment.ZLNewsFragment;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZlNewsCategoryM;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.NewsUrls;
import com.teltario.zenlife.utils.ZLUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

public class ZLNewsActivity extends Activity{

    private ViewPager newsPager;
    private TabPageIndicator tabIndicator;
    private NewsPagerAdapter pagerAdapter;

    /**
     * Null or empty until the cache or a response fills it; the adapter reads it directly, so
     * every assignment is followed by notifyDataSetChanged on both the adapter and the indicator,
     * or the tabs would not change.
     */
    private ArrayList<ZlNewsCategoryM> categories;

    /**
     * Drives the title, the cache key suffix and the request type, so it has to be set before any
     * of those steps in onCreate.
     */
    String categoryId;

    CategoryCard categoryCard;

    private ZLLoadingLayout loadingLayout;
    /**
     * Remembered so that the retry listener reloads with the same loading-size mode as the call
     * that failed.
     */
    private boolean showFullLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_news);

        // A card with a category wins over the "cardId" extra; either way categoryCard ends up
        // non-null, since the fragments receive it.
        categoryCard = (CategoryCard) getIntent().getSerializableExtra("card");
        if (categoryCard != null && categoryCard.getCategory() != null) {
            categoryId = categoryCard.getCategory().id;
        } else {
            categoryId = getIntent().getStringExtra("cardId");
            // the id-only route: the news pages read the card's category
            categoryCard = new CategoryCard();
            categoryCard.setCategory(new CategoryCard.Category(categoryId, null));
        }
        // The default title is kept for any id other than the three listed; for example "AI29"
        // gives "China Daily".
        String title = "腾讯新闻";
        if(categoryId.equals("AI25")){
            title = "中华新闻网";
        }else if(categoryId.equals("AI24")){
            title = "中华军事网";
        }else if(categoryId.equals("AI29")){
            title = "China Daily";
        }

        ZLSubTitleLayout subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);
        subTitleLayout.setTitleAndBack(title, new View.OnClickListener() {
            public void onClick(View v) {
                ZLNewsActivity.this.finish();
            }
        });
        subTitleLayout.setActionIcon(R.drawable.zl_btn_search_white_selector, new View.OnClickListener() {
            public void onClick(View v) {
                ZLActivityManager.search(ZLNewsActivity.this, null);
            }
        });

        loadingLayout = (ZLLoadingLayout) findViewById(R.id.dataloadingLayout);

        pagerAdapter = new NewsPagerAdapter(getFragmentManager());
        newsPager = (ViewPager) findViewById(R.id.newsVp);
        newsPager.setAdapter(pagerAdapter);

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(newsPager);

        // Pads only the indicator's first child, using the channel padding resource on the left
        // and right.
        if (tabIndicator.getChildCount() > 0) {
            int padding = getResources().getDimensionPixelOffset(R.dimen.zl_news_channel_layout_padding);
            tabIndicator.getChildAt(0).setPadding(padding, 0, padding, 0);
        }
        // use cached categories if younger than one hour
        Cache cache = ZenLifeDatabase.getCache("newsCategories"+categoryId);
        // Example: content saved 50 minutes ago gives 3,000,000 ms, which is under 3,600,000, so
        // it is used; after 61 minutes the code falls through to the network.
        if (cache != null && cache.content !=null && System.currentTimeMillis() - cache.time < 3600000) {
            categories = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlNewsCategoryM>>() {
            }.getType());
            pagerAdapter.notifyDataSetChanged();
            tabIndicator.notifyDataSetChanged();
        }
        // A fresh cache that decodes to an empty list still counts as nothing, so the network load
        // runs.
        if (categories == null || categories.size() == 0) {
            loadNews(true);
        }
    }

    private void loadNews(boolean showFullLoading) {
        this.showFullLoading = showFullLoading;
        // The retry listener calls loadNews again, so each failed attempt can be retried from the
        // loading layout.
        loadingLayout.showLoadingWithSize(showFullLoading, new View.OnClickListener() {
            public void onClick(View v) {
                loadNews(ZLNewsActivity.this.showFullLoading);
            }
        });
        MyLocation location = LocationManager2.getInstance().getMyLocation();
        String province = location.province;
        Log.d("FTT",NewsUrls.getFeedUrl());
        String url = NewsUrls.getFeedUrl();
        Map<String,String> map = new HashMap<String,String>();
        map.put("province", province);
        // The three special ids switch from the feed URL to the search URL with their own type
        // value; every request also carries the current province.
        if("AI25".equals(categoryId)){
            map.put("type", "chinanews");
            url = NewsUrls.getNewsSearchUrl();
        }else if("AI24".equals(categoryId)){
            map.put("type", "chinanews_military");
            url = NewsUrls.getNewsSearchUrl();
        }else if("AI29".equals(categoryId)){
            map.put("type", "chinadaily");
            url = NewsUrls.getNewsSearchUrl();
        }
        ApiUtils.postJsonMap(url, map, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }
            public void handleResponse(JSONObject response) {
                Log.d("ZLNewsActivity", "response:" + response);
                ApiResponse<ArrayList<ZlNewsCategoryM>> result =
                        new ApiResponse<>(response, new TypeToken<ArrayList<ZlNewsCategoryM>>() {
                        });
                if (!result.success) {
                    showLoadError(result.getMessage());
                } else {
                    loadingLayout.hide();
                    categories = result.getData();
                    // An empty success is not cached, but the loader is still hidden and the
                    // adapter then reports zero tabs.
                    if (categories != null && categories.size() > 0) {
                        // save to cache
                        ZenLifeDatabase.saveCache("newsCategories"+categoryId, null, new Gson().toJson(categories),
                                System.currentTimeMillis());
                    }
                    pagerAdapter.notifyDataSetChanged();
                    tabIndicator.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception thrown while showing the error state is swallowed, so a failed
                // request cannot crash the error callback.
                try {
                    showLoadError(null);
                } catch (Exception e) {
                }
            }
        }, this, 2);
    }

    /**
     * With no categories yet, the layout shows its retry state; a tap on it loads again. Once tabs
     * exist they stay and only a toast appears; errMsg is null for network errors.
     */
    private void showLoadError(String errMsg) {
        if (categories == null || categories.size() == 0) {
            loadingLayout.showRetry();
        } else {
            loadingLayout.showErrorToast(errMsg);
        }
    }

    class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // While the list is empty no fragment is built; the modulo keeps the index in range,
            // e.g. position 2 with 3 channels reads index 2.
            return categories != null && categories.size() > 0 ?
                    ZLNewsFragment
                            .newInstance(ZLNewsActivity.this, categories.get(position % categories.size()),categoryCard) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories != null && categories.size() > 0 ? categories.get(position % categories.size()).getChannelName() : null;
        }

        @Override
        public int getCount() {
            return categories != null ? categories.size() : 0;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests made with this activity, so late responses do not touch views that
        // are gone.
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can time the visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
