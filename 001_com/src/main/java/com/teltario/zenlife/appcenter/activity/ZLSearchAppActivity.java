/*
 * Searches an app catalogue from a search bar and shows the results, suggested words, hot words
 * and the saved query history inside one view flipper. A query from the intent, a history row, a
 * hot-word button or a suggestion is passed to searchBarLayout.search, and the bar's onSearch
 * callback calls search(). search() records the word in history and then either hands the keyword
 * back to the caller or starts a SearchTask. The task posts the query, blocks a pool thread on a
 * latch until the callback arrives, and copies the merged results into the shared adapter on the
 * UI thread. Two receivers are registered in onCreate and released in onDestroy, and they keep
 * that adapter's download and install state current.
 */
package com.teltario.zenlife.appcenter.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.app.stats.AppLoader;
import com.teltario.zenlife.appcenter.adapter.AppListAdapter;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.ui.ZLCustomLinearLayout;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.AppInfo;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.HotSearch;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLBlockTitleLayout;
import com.teltario.zenlife.ui.ZLBottomLineBtnLayout;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZLSearchbarLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.contact.Contact;
import will.utils.widget.MultiListView;
import will.utils.widget.MyViewFlipper;

public class ZLSearchAppActivity extends Activity {
    ZLBlockTitleLayout hotSearchTitleLayout;
    ZLBlockTitleLayout historySearchTitleLayout;
    ZLCustomLinearLayout hotSearchLayout;
    MultiListView historySearchListView;
    ZLBottomLineBtnLayout historyClearButton;
    /**
     * Child 1 is shown for results and child 2 for suggestion words, and onRequestCancelled
     * returns the flipper to child 0.
     */
    MyViewFlipper searchViewFlipper;
    ZLSearchbarLayout searchBarLayout;
    /**
     * Holds the last query given to search(). SearchTask's worker thread reads it when it builds
     * the request, and onPostExecute passes it to the adapter through setKeyword.
     */
    private String query;

    ///////////HotSearch
    ZLLoadingLayout hotLoadingLayout;
    private LinearLayout linearLayout;
    /////////Result
    ZLLoadingLayout loadingLayout;
    private ListView resultListView;
    private AppListAdapter appAdapter;

    ////////////AssociateWords
    private MultiListView associateWordListView;
    private SearchTask searchTask;
    /**
     * Sets the number of attempts each SearchTask makes. It is copied into retriesLeft, so 2
     * allows at most one repeat after an interrupted wait.
     */
    private final int retryCount = 2;
    /**
     * Read from the getKeyword extra. When it is true, search() returns the query as the keyword
     * result and finishes instead of searching.
     */
    private boolean returnKeyword;//是否将关键字返回
    private final int maxRetries = 3;

    private Handler handler = new Handler();
    private HashMap<String, AppInfo> appInfoMap = null;
    /**
     * Shared with ZenlifePrefs: findViews loads it, saveSearchAppHistory adds to it and both clear
     * handlers empty it. refreshHistory rebuilds the history list from it.
     */
    private ArrayList<String> historyWords = new ArrayList<String>();

    /**
     * Orders apps by their type's output number, then by the app's own output number. If either
     * app has no type, only the app numbers are compared. For example, types numbered 1 and 3 give
     * -2, so the first app sorts earlier.
     */
    private static class AppOutputComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            ZlAppInfo app1 = (ZlAppInfo) obj1;
            ZlAppInfo app2 = (ZlAppInfo) obj2;
            return compareApps(app1, app2);
        }

        public int compareApps(ZlAppInfo app1, ZlAppInfo app2) {
            int n = 0;
            if (app1.getZlAppType() != null && app2.getZlAppType() != null) {
                n = app1.getZlAppType().getOutputNo()
                        - app2.getZlAppType().getOutputNo();
                if (n == 0) {
                    n = app1.getOutputNo() - app2.getOutputNo();
                }
            } else {
                n = app1.getOutputNo() - app2.getOutputNo();
            }
            return n;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_search_app);

        // Views must be bound before initSearchBar attaches listeners to them. The search listener
        // is installed before any initial query reaches the bar, so that query takes the normal
        // search() path.
        findViews();
        NetworkUtils2.setTransparentStatusBar(getWindow());
        initSearchBar();

        AppLoader.loadRankings(this);

        Intent i = getIntent();
        // With getKeyword set, the activity acts as a keyword picker for its caller rather than
        // showing results.
        returnKeyword = i.getBooleanExtra("getKeyword", false);

        query = i.getStringExtra("query");
        // A non-empty query extra starts a search straight away. Otherwise the cancel controls are
        // shown and the input is focused from a post 50 ms later rather than inline.
        if (!TextUtils.isEmpty(query)) {
            searchBarLayout.search(query);
        } else {
            searchBarLayout.showCancelControls();
            // Focus the search input after a short delay
            handler.postDelayed(new Runnable() {
                public void run() {
                    searchBarLayout.focusSearchInput();
                    // Removes any other pending post of this same runnable; the current run has
                    // already left the queue.
                    handler.removeCallbacks(this);
                }
            }, 50);
        }

        // Starts only after the result views and search bar are set up, since showing the hot
        // words adds buttons whose clicks go through the bar.
        loadHotSearch();

        // This action string must match the one downloadReceiver checks again before it reads any
        // extras.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.teltario.zenlife.download.action");
        registerReceiver(downloadReceiver, filter);

        final IntentFilter packageFilter = new IntentFilter();
        // Package broadcasts carry the package name in a package: URI, so the filter needs this
        // data scheme for any of the three actions to match.
        packageFilter.addDataScheme("package");
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(packageReceiver, packageFilter);
    }


    private FrameLayout frameLayout;
    private ZLBlockTitleLayout titleLayout;

    /**
     * Binds every view, puts the bar into search mode and builds the result list. It then fills
     * historyWords from preferences before the first refreshHistory, so saved history shows at
     * once.
     */
    private void findViews() {
        hotLoadingLayout = (ZLLoadingLayout) findViewById(R.id.hotloadingLayout);
        hotSearchTitleLayout = (ZLBlockTitleLayout) findViewById(R.id.hotSearchTitleLayout);
        historySearchTitleLayout = (ZLBlockTitleLayout) findViewById(R.id.historySearchTitleLayout);
        hotSearchLayout = (ZLCustomLinearLayout) findViewById(R.id.hotSearchLayout);
        historySearchListView = (MultiListView) findViewById(R.id.historySearchLv);
        historyClearButton = (ZLBottomLineBtnLayout) findViewById(R.id.historyClearBtn);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.loadingLayout);
        searchViewFlipper = (MyViewFlipper) findViewById(R.id.searchVf);
        searchBarLayout = (ZLSearchbarLayout) findViewById(R.id.searchBarLayout);
        searchBarLayout.enterSearchMode();

        initResultViews();

        hotSearchTitleLayout.setTitle(getString(R.string.zl_app_search_hot));
        historySearchTitleLayout.setTitle(getString(R.string.zl_search_history));
        hotSearchTitleLayout.setActionVisible(false);
        historySearchTitleLayout.setActionVisible(false);

        historyClearButton.setContent(getString(R.string.zl_clear_search_history), R.drawable.zl_personal_delete_selector);
        ZenlifePrefs.getInstance().loadSearchAppHistory(historyWords);
        refreshHistory();
    }

    private void initResultViews() {
        resultListView = (ListView) findViewById(R.id.resultLv);
        associateWordListView = (MultiListView) findViewById(R.id.assoWordLv);
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes the adapter's list directly. onPostExecute refills that
                // same list, so a click opens the app shown in that row.
                ZLActivityManager.openZLAppDetail(ZLSearchAppActivity.this, appAdapter.getList().get(i));
            }
        });
        appAdapter = new AppListAdapter(this);
        appAdapter.setActionListener(new AppListAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(ZlAppInfo appInfo) {
                ZLActivityManager.openZLCenterApp(ZLSearchAppActivity.this, appInfo);
            }
        });
        // An empty list is set up front, so getList() already returns a list for the receivers and
        // onPostExecute before any search finishes.
        appAdapter.setList(new ArrayList<ZlAppInfo>());
        resultListView.setAdapter(appAdapter);
    }

    private void initSearchBar() {
        searchBarLayout.clearBackground();
        searchBarLayout.disableSuggest();
        searchBarLayout.setHint(getString(R.string.zl_app_search_hint));
        searchBarLayout.setSearchIcon(R.drawable.btn_search_icon_selector);
        searchBarLayout.setOnSearchListener(new ZLSearchbarLayout.OnSearchListener() {
            @Override
            public void onSearch(String string) {
                search(string);
            }

            @Override
            public void onFocusChanged(boolean gainFocus) {
            }

            @Override
            public void onSuggestions(final ArrayList<String> words) {
                // Each batch of suggestions rebinds the click listener to its own words list, so a
                // click searches a word from the latest batch. An index outside that list is
                // swallowed by the catch.
                showAssociateWords(words.toArray(new String[words.size()]));
                searchViewFlipper.setDisplayedChild(2);
                associateWordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        try {
                            String string = words.get(i);
                            searchBarLayout.search(string);
                        } catch (Exception e) {
                        }
                    }
                });

            }

            @Override
            public void onRequestCancelled() {
                // Empties the suggestion list before returning to child 0, so old words are not
                // left in the list the next time child 2 appears.
                clearAssociateWords();
                searchViewFlipper.setDisplayedChild(0);
            }

            @Override
            public void onEmptyInput() {
            }

            @Override
            public void onContactsLoaded(ArrayList<Contact> contacts) {
            }

            @Override
            public void onAppsLoaded(ArrayList<App> nativeApps) {
            }

            @Override
            public void onCancel() {
                finish();
            }
        });

        historySearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The history adapter holds an array copied by toArray, so getItem returns the
                    // word as it stood at the last refreshHistory.
                    String string = (String) adapterView.getAdapter().getItem(i);
                    searchBarLayout.search(string);
                } catch (Exception e) {
                }
            }
        });

        historyClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored history and the in-memory list together. refreshHistory then
                // hides the whole history block because the list is empty.
                ZenlifePrefs.getInstance().clearSearchAppHistory();
                historyWords.clear();
                refreshHistory();
            }
        });
    }

    /**
     * Null input is ignored. Before branching, a query is saved to history and shown in the bar.
     * With returnKeyword set, the activity finishes with RESULT_OK and the query under keyword.
     * Otherwise any running search is replaced by a new SearchTask. The keyboard is hidden on both
     * paths.
     */
    private void search(String string) {
        if (string != null) {
            searchViewFlipper.setDisplayedChild(1);
            ZenlifePrefs.getInstance().saveSearchAppHistory(historyWords, string);
            refreshHistory();
            query = string;
            searchBarLayout.setEditText(string);
            if (returnKeyword) {
                Intent i = new Intent();
                i.putExtra("keyword", query);
                setResult(RESULT_OK, i);
                finish();
            } else {
                startSearchTask();
                searchViewFlipper.setDisplayedChild(1);
            }
            NetworkUtils2.hideKeyboard(ZLSearchAppActivity.this);
        }
    }

    /**
     * Shows or hides the history title, list and clear button together, depending on whether
     * historyWords has entries. When it has entries, clearing is offered through the title's
     * action text and the bottom button stays hidden. The adapter is rebuilt from a fresh array on
     * every call.
     */
    private void refreshHistory() {
        if (historyWords == null || historyWords.size() == 0) {
            historySearchListView.setVisibility(View.GONE);
            historySearchTitleLayout.setVisibility(View.GONE);
            historyClearButton.setVisibility(View.GONE);
        } else {
            historySearchListView.setVisibility(View.VISIBLE);
            historySearchTitleLayout.setVisibility(View.VISIBLE);
            historyClearButton.setVisibility(View.GONE);
            historySearchTitleLayout.setActionText(getString(R.string.zl_clear_search_history), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZenlifePrefs.getInstance().clearSearchAppHistory();
                    historyWords.clear();
                    refreshHistory();
                }
            });
            ArrayAdapter<String> historyAdapter = new ArrayAdapter<String>(ZLSearchAppActivity.this, R.layout.zl_text_item, historyWords.toArray(new String[historyWords.size()]));
            historySearchListView.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void showAssociateWords(String[] words) {
        // A null words array is replaced by an empty one before ArrayAdapter receives it.
        ArrayAdapter<String> associateWordAdapter = new ArrayAdapter<String>(this, R.layout.zl_text_item, (words == null) ? new String[0] : words);
        associateWordListView.setAdapter(associateWordAdapter);
        associateWordAdapter.notifyDataSetChanged();
    }

    private void clearAssociateWords() {
        ArrayAdapter<String> associateWordAdapter = new ArrayAdapter<String>(this, R.layout.zl_text_item, new String[0]);
        associateWordListView.setAdapter(associateWordAdapter);
        associateWordAdapter.notifyDataSetChanged();
    }

    /**
     * Shows any cached hot words first and locks the loading layout, then always asks the server.
     * A successful reply overwrites this same hotSearch cache key.
     */
    private void loadHotSearch() {
        Cache cache = ZenLifeDatabase.getCache("hotSearch");
        if (cache != null && cache.content != null) {
            ArrayList<HotSearch> hots = new Gson().fromJson(cache.content, new TypeToken<ArrayList<HotSearch>>() {
            }.getType());
            showHotSearch(hots);
            hotLoadingLayout.lock();
        }

        requestHotSearch();
    }

    /**
     * The loading view's click listener calls this method again, which serves as a retry. An
     * unsuccessful reply or a network error leaves the loading view showing its content state. On
     * success the raw JSON is cached, the buttons are rebuilt and the loading view is hidden.
     */
    private void requestHotSearch() {
        hotLoadingLayout.showLoading(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestHotSearch();
            }
        });
        // The activity is passed along with the listeners; it is the same object that onDestroy
        // gives to ApiUtils.cancelRequests.
        ApiUtils.getRequest(AppCenterUrls.hotSearchUrl(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        handleHotSearchResponse(jsonObject);
                    }

                    public void handleHotSearchResponse(JSONObject jsonObject) {
                        ApiResponse<ArrayList<HotSearch>> result = new ApiResponse<ArrayList<HotSearch>>(jsonObject,
                                new TypeToken<ArrayList<HotSearch>>() {
                                });
                        if (!result.getSuccess()) {
                            hotLoadingLayout.showContent();
                        } else {
                            ZenLifeDatabase.saveCache("hotSearch", null, result.getRawJson(), System.currentTimeMillis());
                            ArrayList<HotSearch> hots = result.getData();
                            showHotSearch(hots);
                            hotLoadingLayout.hide();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            hotLoadingLayout.showContent();
                        } catch (Exception e) {
                        }
                    }
                }, ZLSearchAppActivity.this, 2
        );
    }

    /**
     * A null list hides the hot block, while any list, even an empty one, shows it and rebuilds
     * one button per entry. Each word is stored as both the text and the tag, and the click
     * handler reads it back from the tag, so no index has to be captured.
     */
    private void showHotSearch(ArrayList<HotSearch> hots) {
        if (hots == null) {
            hotSearchTitleLayout.setVisibility(View.GONE);
            hotSearchLayout.setVisibility(View.GONE);
        } else {
            hotSearchTitleLayout.setVisibility(View.VISIBLE);
            hotSearchLayout.setVisibility(View.VISIBLE);
            hotSearchLayout.removeAllViewsInLayout();
            for (int i = 0; i < hots.size(); i++) {
                Button categoryBtn = new Button(ZLSearchAppActivity.this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                categoryBtn.setLayoutParams(params);
                String name = hots.get(i).getWord();
                categoryBtn.setText(name);
                categoryBtn.setTag(name);
                categoryBtn.setTextAppearance(ZLSearchAppActivity.this, R.style.zl_search_app_hot_word);
                categoryBtn.setBackgroundResource(R.drawable.zl_btn_solid_green_selector);

                categoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String string = (String) view.getTag();
                            searchBarLayout.search(string);
                        } catch (Exception e) {
                        }
                    }
                });
                hotSearchLayout.addView(categoryBtn);
            }
        }
    }


    /**
     * Runs one search. onPreExecute swaps the flipper for a loading view, doInBackground blocks a
     * pool thread until the network callback arrives, and onPostExecute copies the results into
     * the shared adapter. A new instance is created for every search, so its retry budget and
     * result list start fresh.
     */
    private class SearchTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Results build up here through mergeAppInfos across attempts. The list is read on the UI
         * thread only after doInBackground returns.
         */
        ArrayList<ZlAppInfo> resultApps = new ArrayList<ZlAppInfo>();

        /**
         * Counts down once for each failed attempt, starting from retryCount, which is 2.
         */
        private int retriesLeft = retryCount;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            searchViewFlipper.setVisibility(View.GONE);
            loadingLayout.showLoadingWithSize(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSearchTask();
                }
            });
        }

        /**
         * Each pass sends one POST asking for the first 20 matches, then waits on a latch set to
         * 2. The worker releases one count itself after the request is queued. The response
         * listener releases the other when the reply reports success, and the error listener does
         * so for a non-null error. Once await returns, download status is filled in and success
         * becomes true. Only an interrupted wait leaves success false; then retriesLeft drops from
         * 2 to 1, the thread sleeps 100 ms and the loop stops if the task was cancelled.
         */
        protected Boolean doInBackground(Void... params) {
            Boolean success = false;
            while (retriesLeft > 0 && !isCancelled()) {
                final CountDownLatch threadSignal = new CountDownLatch(2);
                Map<String, String> map = new HashMap<String, String>();
                // query is read from the activity field when the request is sent, so it holds the
                // value search() stored most recently.
                map.put("keyword", query);
                map.put("start", "0");
                map.put("limit", "20");
                ApiUtils.postRequest(AppCenterUrls.findUrl(query,1),
                        map,
                        new Response.Listener<org.json.JSONObject>() {
                            @Override
                            public void onResponse(org.json.JSONObject response) {
                                handleSearchResponse(response);
                            }

                            public void handleSearchResponse(org.json.JSONObject response) {
                                Log.w("ZLApiUtils",
                                        response.toString());
                                ApiResponse<PageResult<ZlAppInfo>> result = new ApiResponse<PageResult<ZlAppInfo>>(
                                        response, new TypeToken<PageResult<ZlAppInfo>>() {
                                });
                                if (!result.success) {
                                    System.out.println("zl search error: " + result.getMessage());
                                } else {
                                    PageResult<ZlAppInfo> pageResult = result.getData();
                                    if (pageResult != null) {
                                        ArrayList<ZlAppInfo> list = (ArrayList<ZlAppInfo>) pageResult.getList();
                                        // Results are merged into resultApps rather than assigned
                                        // to it, so entries already collected by this task stay in
                                        // the list.
                                        AppInfoUtils.mergeAppInfos(list, resultApps, false);
                                    }
                                    threadSignal.countDown();
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (error != null) {
                                    threadSignal.countDown();
                                    Log.w("ZLApiUtils", error.toString());
                                } else {
                                    Log.w("ZLApiUtils", "zl search error");
                                }
                            }
                        }, this
                );
                // One count is released here, the other by the search response
                threadSignal.countDown();
                try {
                    threadSignal.await();
                    // Runs on the worker thread after the callback has merged the results, so
                    // resultApps carries download state before onPostExecute reads it.
                    AppInfoUtils.fillDownloadStatus(ZLSearchAppActivity.this,resultApps);
                    success=true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    NetworkUtils2.showToast(ZLSearchAppActivity.this, getString(R.string.error_network_timeout));
                }
                if (success) {
                    break;
                } else {
                    retriesLeft--;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return success;
        }


        /**
         * Does nothing if the task was cancelled or the activity is finishing. On success the
         * adapter's list is cleared and refilled in place, which keeps the same list object the
         * receivers and the row click handler index into. An empty result hides the list. On
         * failure the loading view switches to its content state.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (isCancelled() || isFinishing()) return;
            try {
                if (result) {
                    searchViewFlipper.setVisibility(View.VISIBLE);
                    loadingLayout.hide();
                    if (resultApps != null && resultApps.size() > 0) {
                        resultListView.setVisibility(View.VISIBLE);
                        appAdapter.getList().clear();
                        appAdapter.setKeyword(query);
                        appAdapter.getList().addAll(resultApps);
                        appAdapter.notifyDataSetChanged();
                    } else {
                        resultListView.setVisibility(View.GONE);
                    }
                    searchViewFlipper.setDisplayedChild(1);
                } else {
                    loadingLayout.showContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels any unfinished task first, then runs the new one on the thread pool executor, so its
     * blocking wait does not hold up AsyncTasks queued on the default serial executor.
     */
    private void startSearchTask() {
        cancelSearchTask();
        searchTask = (SearchTask) new SearchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelSearchTask() {
        // cancel(true) interrupts the worker thread, which ends its latch wait with an
        // InterruptedException.
        if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);
    }

    /**
     * Applies download broadcasts for items of type app to the matching row of the result list,
     * found by file id. A broadcast is ignored if it has no matching row, its extra is missing or
     * not a DownloadInfo, or reading the extras throws.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (!"com.teltario.zenlife.download.action".equals(intent.getAction())) {
                return;
            }
            int status;
            Object extra;
            // Unparcelling a serializable extra can throw; such broadcasts are dropped.
            try {
                status = intent.getIntExtra("type", -1);
                extra = intent.getSerializableExtra("downloadInfo");
            } catch (RuntimeException e) {
                return;
            }
            if (!(extra instanceof DownloadInfo)) {
                return;
            }
            DownloadInfo downloadInfo = (DownloadInfo) extra;
            if (!"app".equalsIgnoreCase(downloadInfo.getType())) {
                //If Not App
                return;
            }
            // Negative when no row currently shown has this file id.
            int pos = appAdapter.getPositionById(downloadInfo.getFileId());
            if (pos < 0) return;

            // The type extra selects the update. 0 copies percent and sizes into the row's info. 1
            // sets status 2. 3 records any error with a toast and sets status 1. 4 removes the
            // row's info. 5 sets the existing info to status 0, or attaches the broadcast info
            // with status 1. 6 adopts the broadcast info when its status is 0 or 1. Where the row
            // has no info yet, the broadcast object is attached instead.
            switch (status) {
                case 0:
                    DownloadInfo info = appAdapter.getList().get(pos).getDownloadInfo();
                    if (info != null) {
                        info.setDownloadPercent(downloadInfo.downloadPercent);
                        info.setDownloadSize(downloadInfo.downloadSize);
                        info.setTotalSize(downloadInfo.totalSize);
                    } else {
                        appAdapter.getList().get(pos).setDownloadInfo(downloadInfo);
                    }
                    appAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    info = appAdapter.getList().get(pos).getDownloadInfo();
                    if (info != null) {
                        info.setStatus(2);
                    } else {
                        downloadInfo.setStatus(2);
                        appAdapter.getList().get(pos).setDownloadInfo(downloadInfo);
                    }
                    appAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    info = appAdapter.getList().get(pos).getDownloadInfo();
                    if (info != null) {
                        if (!StringUtils2.isEmpty(downloadInfo.error)) {
                            info.setError(downloadInfo.error);
                            NetworkUtils2.showToast(context, downloadInfo.error + "");
                        }
                        info.setStatus(1);
                    } else {
                        downloadInfo.setStatus(1);
                        appAdapter.getList().get(pos).setDownloadInfo(downloadInfo);
                    }
                    appAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    info = appAdapter.getList().get(pos).getDownloadInfo();
                    if (info != null) {
                        appAdapter.getList().get(pos).setDownloadInfo(null);
                        appAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    info = appAdapter.getList().get(pos).getDownloadInfo();
                    if (info != null) {
                        info.setStatus(0);
                    } else {
                        downloadInfo.setStatus(1);
                        appAdapter.getList().get(pos).setDownloadInfo(downloadInfo);
                    }
                    appAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    if (downloadInfo.getStatus() == 1 ||
                            downloadInfo.getStatus() == 0) {
                        appAdapter.getList().get(pos).setDownloadInfo(downloadInfo);
                        appAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Compares the package named in the broadcast URI with each result row, ignoring case, and
     * updates only the first match. Install status becomes true only for ACTION_PACKAGE_ADDED, so
     * REPLACED and REMOVED both mark the row as not installed.
     */
    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // For a package:com.example URI this gives com.example.
            String packageName = intent.getData().getSchemeSpecificPart();
            for (int i = 0; i < appAdapter.getList().size(); i++) {
                String pkgName = appAdapter.getList().get(i).getPackageName();
                if (pkgName.equalsIgnoreCase(packageName)) {
                    boolean isAdded = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
                    appAdapter.getList().get(i).setInstallStatus(isAdded);
                    appAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    };

    /**
     * Unregisters both receivers registered in onCreate and cancels the requests sent with the
     * activity before the superclass tears down.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(packageReceiver);
        ApiUtils.cancelRequests(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with onPageEnd in onPause under the same page constant.
        MobclickAgent.onPageStart(AppState.PAGE_SEARCH_APP);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground, not only after a search.
        NetworkUtils2.hideKeyboard(ZLSearchAppActivity.this);
        MobclickAgent.onPageEnd(AppState.PAGE_SEARCH_APP);
        MobclickAgent.onPause(this);
    }


}
