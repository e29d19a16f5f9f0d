/*
 * Shows two lists of store categories, one for apps and one for games, filling each from a locally
 * stored cache row and falling back to a network request. loadData uses tabIndex to start one
 * background task, and only the first time. The task reads and parses the cache in doInBackground,
 * then onPostExecute either refreshes the list or calls loadCategories to fetch from the server. A
 * successful non-empty response replaces the adapter's list, writes it back to the cache with the
 * current time, and records the fetch time in AppCenterConfig. Tapping a row opens the app list
 * for that category and records a click statistic.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.AppCenterConfig;
import com.teltario.zenlife.appcenter.adapter.CategoryListAdapter;
import com.teltario.zenlife.appcenter.model.Category;
import com.teltario.zenlife.appcenter.model.StatisticeUtil;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;

public class ZLAppCategoryLayout extends ZLAppHomeBaseLayout {

    /**
     * Tag used by the two error listeners when logging failed category requests.
     */
    final String logTag = "ZLAppCategoryLayout";

    /**
     * apps
     */
    ZLBlockTitleLayout appTitleLayout;
    ZLLoadingLayout appLoadingLayout;
    ListView appCategoryList;
    CategoryListAdapter appAdapter;

    /**
     * games
     */
    ZLBlockTitleLayout gameTitleLayout;
    ZLLoadingLayout gameLoadingLayout;
    ListView gameCategoryList;
    CategoryListAdapter gameAdapter;

    TextView retryButton;
    /**
     * Chooses what loadData loads: 1 runs the app task and 2 runs the game task. Any other value,
     * including the default 0 from the one-argument constructor, loads nothing.
     */
    int tabIndex;

    private Cache gameCache;
    private Cache appCache;
    private ArrayList<Category> gameCategories;
    private ArrayList<Category> appCategories;


    /**
     * Cleared as soon as a task starts, so later loadData calls do not start another task; nothing
     * in this class sets it back to true.
     */
    private boolean needsLoad = true;
    private FrameLayout frameLayout;



    public ZLAppCategoryLayout(Context context) {
        super(context);
    }

    public ZLAppCategoryLayout(Context context, int index) {
        super(context);
        tabIndex = index;
    }

    /**
     * Must run after the layout is inflated in initialize, because findViewById only finds
     * children that inflate has already added.
     */
    void initViews() {
        appTitleLayout = (ZLBlockTitleLayout) findViewById(R.id.appTitleLayout);
        appTitleLayout.setTitle(getResources().getString(R.string.zl_app));

        gameTitleLayout = (ZLBlockTitleLayout) findViewById(R.id.gameTitleLayout);
        gameTitleLayout.setTitle(getResources().getString(R.string.zl_game_center));


        appLoadingLayout = (ZLLoadingLayout) findViewById(R.id.appLoadingLayout);
        gameLoadingLayout = (ZLLoadingLayout) findViewById(R.id.gameLoadingLayout);

        retryButton = (TextView) findViewById(R.id.retryBtn1);

        appCategoryList = (ListView) findViewById(R.id.appCategoryLv);
        gameCategoryList = (ListView) findViewById(R.id.gameCategoryLV);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout_id);

        appCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter's own list, which is the same list the
                // tasks and response handlers clear and refill.
                Category c = appAdapter.getList().get(position);
                ZLActivityManager.openWDJAppList(mContext, c, true);
                // Only the category name is passed to the click counter; every other argument is
                // null.
                StatisticeUtil.saveClickNum(null,null, c.getName(),null,null);

            }
        });

        gameCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category c = gameAdapter.getList().get(position);
                boolean isFromWDJ = false;
                String division = AppCenterConfig.getGameDivision();
                // A division of "1" opens the list with the from-WDJ flag true; any other value
                // opens it with false.
                if (division.equalsIgnoreCase("1"))
                    isFromWDJ = true;
                else
                    isFromWDJ = false;
                ZLActivityManager.openWDJAppList(mContext, c, isFromWDJ);
                StatisticeUtil.saveClickNum(null,null, c.getName(),null,null);

            }
        });
    }

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        // Inflating comes before initViews so that all the views it looks up exist.
        inflate(context, R.layout.zl_app_home_category, this);
        initViews();

        appAdapter = new CategoryListAdapter(context);
        appCategoryList.setAdapter(appAdapter);
        // Each adapter starts with an empty list, so getList() always returns a list that the
        // tasks, response handlers and click handlers can use.
        appAdapter.setList(new ArrayList<Category>());


        gameAdapter = new CategoryListAdapter(context);
        gameCategoryList.setAdapter(gameAdapter);
        gameAdapter.setList(new ArrayList<Category>());

        Log.i("getView", "initialize----------s");
    }



    @Override
    public void loadData() {
        super.loadData();

        android.util.Log.i("data", "ZLAppCategoryLayout");

        // For example, ZLAppHomeTabLayout builds this view with index 2, so that instance takes
        // the game branch and shows frameLayout.
        if (tabIndex == 1) {
            if (needsLoad) {
                AppCategoryLoadTask loadTask = new AppCategoryLoadTask();
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The app tab hides frameLayout, while the game tab below makes it visible.
                frameLayout.setVisibility(View.GONE);
                needsLoad = false;
            }
        } else if (tabIndex == 2) {
            if(needsLoad) {
                frameLayout.setVisibility(View.VISIBLE);
                GameCategoryLoadTask LoadTask = new GameCategoryLoadTask();
                LoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                needsLoad = false;
            }
        }



    }



    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    //get categories; both types are loaded from the store API
    private void loadCategories(String type) {

        final ZLLoadingLayout loadingLayout;
        final CategoryListAdapter categaryAdapter;
        final String cacheKey;

        if (type.equalsIgnoreCase("APP")) {
            retryButton.setVisibility(View.GONE);
            loadingLayout = appLoadingLayout;
            categaryAdapter = appAdapter;
            cacheKey = "appCategorys";
            loadGameCategories(categaryAdapter, loadingLayout, type, cacheKey);
        } else {
            retryButton.setVisibility(View.GONE);
                loadingLayout = gameLoadingLayout;
                categaryAdapter = gameAdapter;
                cacheKey = "gameCategorys";
                String division = AppCenterConfig.getGameDivision();
                if (division.equalsIgnoreCase("0")) {
                    loadGameCategories(categaryAdapter, loadingLayout, type, cacheKey);
                } else
                    loadGameCategories(categaryAdapter, loadingLayout, type, cacheKey);
        }


    }

    /**
     * Shows the loading view, then requests a JSON array from WandoujiaUrls.categoriesUrl(type)
     * and applies it to the given adapter and cache key.
     */
    private void loadAppCategories(final CategoryListAdapter categaryAdapter,
            final ZLLoadingLayout loadingLayout, final String type,
            final String cacheKey) {
        // The retry click calls this same method again with the same arguments, so a retry repeats
        // the full request.
        loadingLayout.showLoading(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadAppCategories(categaryAdapter, loadingLayout, type, cacheKey);
            }
        });


        ApiUtils.getArrayRequest(WandoujiaUrls.categoriesUrl(type), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                handleAppResponse((JSONArray) response);
            }

            public void handleAppResponse(JSONArray response) {
                loadingLayout.hide();

                // JsonResult parses the array into a List<Category> through the TypeToken.
                JsonResult<List<Category>> categoriesResult = new JsonResult<List<Category>>(response,
                        new TypeToken<List<Category>>() {
                        });

                List<Category> categories = categoriesResult.getValue();
                // Only a non-empty result replaces the list and the cache. An empty result leaves
                // any earlier rows in place and shows the empty view; for example, 8 cached rows
                // with 0 fetched keeps all 8 in the adapter.
                if (categories.size() > 0) {
                    categaryAdapter.getList().clear();
                    categaryAdapter.getList().addAll(categories);
                    ZenLifeDatabase.saveCache(cacheKey, "", new Gson().toJson(categories), System.currentTimeMillis());
                }
                if (categories.size() == 0) {
                    loadingLayout.showEmpty();
                }

                // The fetch time is recorded even when the result is empty.
                if (type.equalsIgnoreCase("APP"))
                    AppCenterConfig.lastAppCategoryFetch = System.currentTimeMillis();
                else
                    AppCenterConfig.lastGameCategoryFetch = System.currentTimeMillis();


                categaryAdapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged. hide is not called, so the loading view stays as
                // showLoading left it.
                if (error != null) {
                    Log.w(logTag, "wdj category api error" + error.toString());
                } else {
                    Log.w(logTag, "wdj category api error");
                }
            }
        }, mContext);
    }

    /**
     * Shows the loading view with a retry click, then posts {"tag": type} to
     * AppCenterUrls.categoryUrl(type) and reads the reply through ApiResponse.
     */
    private void loadGameCategories(final CategoryListAdapter categaryAdapter,
            final ZLLoadingLayout loadingLayout, final String type,
            final String cacheKey) {
        loadingLayout.showLoading(new OnClickListener() {

            @Override
            public void onClick(View v) {
                loadGameCategories(categaryAdapter, loadingLayout, type, cacheKey);
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("tag", type);
        ApiUtils.postJsonMap(AppCenterUrls.categoryUrl(type), params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        handleGameResponse(response);
                    }

                    public void handleGameResponse(JSONObject response) {
                        // The loading view is hidden before the success flag is checked, so it
                        // also closes when the server reports a failure.
                        loadingLayout.hide();

                        ApiResponse<List<Category>> resp = new ApiResponse<List<Category>>(
                                response, new TypeToken<List<Category>>() {
                                });
                        // When the server reports a failure, its message is shown as a toast, and
                        // the list, cache and fetch time stay unchanged.
                        if (!resp.success) {
                            NetworkUtils2.showToast(mContext, resp.getMessage());
                        } else {
                            List<Category> categories = resp.getData();
                            // This uses the same non-empty rule as the app handler: rows are
                            // replaced and cached only when the server returned at least one
                            // category.
                            if (categories.size() > 0) {
                                categaryAdapter.getList().clear();
                                categaryAdapter.getList().addAll(categories);
                                ZenLifeDatabase.saveCache(cacheKey, "",
                                        new Gson().toJson(categories), System.currentTimeMillis());
                            }
                            if (categories.size() == 0) {
                                loadingLayout.showEmpty();
                            }
                            if (type.equalsIgnoreCase("APP"))
                                AppCenterConfig.lastAppCategoryFetch = System.currentTimeMillis();
                            else
                                AppCenterConfig.lastGameCategoryFetch = System.currentTimeMillis();
                            categaryAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.w(logTag, "store category api error" + error.toString());
                } else {
                    Log.w(logTag, "store category api error");
                }
            }
        }, mContext);
    }


    /**
     * 异步加载应用商店信息
     */
    private class GameCategoryLoadTask extends AsyncTask<Integer,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // While online, the cache row is parsed only if it is within the one-day window. An
            // older row stays unparsed, so gameCategories keeps its prior value, which is null on
            // a first run.
            if (NetworkUtils2.isNetworkAvailable(mContext)) {

                gameCache = ZenLifeDatabase.getCache("gameCategorys");
                // the cache is used for one day while online
                if (gameCache != null && (System.currentTimeMillis() - gameCache.time) <= 86400000L) {

                    if (gameCache != null && gameCache.content != null) {

                        // This parses the JSON that the response handlers stored with saveCache
                        // back into an ArrayList<Category>.
                        gameCategories = new Gson().fromJson(gameCache.content,
                                new TypeToken<ArrayList<Category>>(){}.getType()
                        );

                        if (gameCategories != null && gameCategories.size() > 0) {
                            gameAdapter.getList().clear();
                            gameAdapter.getList().addAll(gameCategories);
                        }
                    }

                }
            }else {

                // While offline, any stored row is used regardless of its age.
                gameCache = ZenLifeDatabase.getCache("gameCategorys");
                if (  gameCache != null && gameCache.content != null) {
                      gameCategories = new Gson().fromJson(gameCache.content,
                            new TypeToken<ArrayList<Category>>(){}.getType()
                    );if (gameCategories != null && gameCategories.size() > 0) {
                        gameAdapter.getList().clear();
                        gameAdapter.getList().addAll(gameCategories);
                    } }
            }

            return null;
        }

        /**
         * @see android.os.AsyncTask#onPostExecute(Object)
         */
        @Override
        protected void onPostExecute(Void zlAppInfos) {
            // Connectivity is checked again here, so this branch can differ from the one
            // doInBackground took.
            super.onPostExecute(zlAppInfos);

            if (NetworkUtils2.isNetworkAvailable(mContext)) {
                 // A missing or stale row triggers a fetch. For example, a row saved 25 hours ago
                 // is more than one day old, so loadCategories("GAME") runs.
                 if (gameCache == null || (System.currentTimeMillis() - gameCache.time) > 86400000L) {
                    loadCategories("GAME");

                }else {
                     // With a fresh row, a non-empty parse is shown, while an empty or null parse
                     // triggers a fetch. A fresh row whose content is null leads to neither.
                     if (gameCache != null && gameCache.content != null) {

                         if (gameCategories != null && gameCategories.size() > 0) {

                             gameAdapter.notifyDataSetChanged();
                         }else {
                             loadCategories("GAME");
                         }
                     }
                 }
            } else {
                 // Offline with no stored content, the retry button shows the load-fail text.
                 // Stored content that parses to nothing changes nothing on screen.
                 if (gameCache != null && gameCache.content != null){
                     if (gameCategories != null && gameCategories.size() > 0) {

                         gameAdapter.notifyDataSetChanged();
                     }
                 }  else {
                     retryButton.setVisibility(View.VISIBLE);
                     retryButton.setText("" + mContext.getString(R.string.zl_load_fail));
                 }
            }
        }
    }

    /**
     * Follows the same cache and network steps as GameCategoryLoadTask, but with the
     * "appCategorys" row, appAdapter, and loadCategories("APP").
     */
    private class AppCategoryLoadTask extends AsyncTask<Integer,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            if (NetworkUtils2.isNetworkAvailable(mContext)) {
                appCache = ZenLifeDatabase.getCache("appCategorys");
                // the cache is used for one day while online
                if (appCache != null && (System.currentTimeMillis() - appCache.time) <= 86400000L) {

                    if (appCache != null && appCache.content != null) {

                        appCategories = new Gson().fromJson(appCache.content,
                                new TypeToken<ArrayList<Category>>(){}.getType());
                        if (appCategories != null && appCategories.size() > 0) {
                            appAdapter.getList().clear();
                            appAdapter.getList().addAll(appCategories);
                        }
                    }
                }


            }else {
                // Offline, any stored row is used regardless of its age.
                appCache = ZenLifeDatabase.getCache("appCategorys");
                if (appCache != null && appCache.content != null) {
                    appCategories = new Gson().fromJson(appCache.content
                            ,new TypeToken<ArrayList<Category>>(){}.getType()
                    );
                    if (appCategories != null && appCategories.size() > 0) {
                        appAdapter.getList().clear();
                        appAdapter.getList().addAll(appCategories);
                    }
                }
            }

            return null;
        }

        /**
         * @see AsyncTask#onPostExecute(Object)
         */
        @Override
        protected void onPostExecute(Void zlAppInfos) {
            super.onPostExecute(zlAppInfos);

            if (NetworkUtils2.isNetworkAvailable(mContext)) {
                 // A missing or stale row means a network fetch; otherwise the parsed rows are
                 // shown, or fetched again if the parse produced none.
                 if (appCache == null || (System.currentTimeMillis() - appCache.time) > 86400000L) {
                    loadCategories("APP");

                }else {
                     if (appCache != null && appCache.content != null){

                         if (appCategories != null && appCategories.size() > 0) {

                             appAdapter.notifyDataSetChanged();
                         }else {
                             loadCategories("APP");
                         }
                     }
                 }
            } else {
                 if (appCache != null && appCache.content != null){
                     if (appCategories != null && appCategories.size() > 0) {

                         appAdapter.notifyDataSetChanged();
                     }
                 }  else {
                     // Offline with nothing cached, the retry button is shown carrying the
                     // load-fail message.
                     retryButton.setVisibility(View.VISIBLE);
                     retryButton.setText("" + mContext.getString(R.string.zl_load_fail));
                 }
            }
        }
    }

}
