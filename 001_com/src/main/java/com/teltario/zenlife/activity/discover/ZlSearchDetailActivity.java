/*
 * Shows search results for one keyword in two ways at once: a WebView loads a mobile web search
 * page for the keyword, and a JSON post to the app's search index fills native sections for apps
 * (a paged banner), videos, music and nearby businesses. The keyword comes from the "query" extra
 * or from the search bar. Each submitted search goes through submitSearch and requestSearch, and
 * then the web page is reloaded with the new keyword. When the caller passes "getKeyword",
 * submitting instead returns the keyword as the activity result and finishes. The keyword field is
 * shared by the click handlers, the search listener and the URL building, so each of them sees the
 * latest search.
 */
package com.teltario.zenlife.activity.discover;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.BusinessAdapter;
import com.teltario.zenlife.adapter.SearchMusicAdapter;
import com.teltario.zenlife.adapter.VideoSearchAdapter;
import com.teltario.zenlife.fragment.SearchAppFragment;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.DpBusiness;
import com.teltario.zenlife.models.Msg;
import com.teltario.zenlife.models.MyPageIndicator;
import com.teltario.zenlife.models.SearchSubject;
import com.teltario.zenlife.models.ZlAppDto;
import com.teltario.zenlife.models.ZlMusicDto;
import com.teltario.zenlife.models.ZlVideoDto;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.ui.ZLLoadingLayout;
import com.teltario.zenlife.ui.ZlDetailSearchBarLayout;
import com.teltario.zenlife.ui.ZlSearchTitleLayout;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.SearchUrls;
import com.daltedex.utils.SystemBarTintManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.contact.Contact;
import will.utils.widget.MultiListView;

/**
 * 搜索二级界面
 */
public class ZlSearchDetailActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ZlSearchDetailActivity";
    /**
     * Web search address for the current keyword, rebuilt in onCreate and again on every submitted
     * search.
     */
    private String searchUrl = null;
    /**
     * Created with the activity, so posted runnables run on the thread that built it; used only
     * for the delayed input focus.
     */
    private Handler handler = new Handler();
    /**
     * Replaced by the server's app list on each successful response; after that it is the same
     * list object the pager adapter holds.
     */
    private ArrayList<ZlAppDto> appList = new ArrayList<ZlAppDto>();
    private ArrayList<ZlMusicDto> musicList = new ArrayList<ZlMusicDto>();
    private ArrayList<ZlVideoDto> videoList = new ArrayList<ZlVideoDto>();
    private LinearLayout roundLayout;
    private LinearLayout videoLayout;
    /**
     * Subjects from the last successful response; each carries a type code that selects the
     * section it fills.
     */
    private ArrayList<SearchSubject> searchSubjects;
    private LinearLayout musicLayout;
    private LinearLayout appBannerLayout;
    private ZlSearchTitleLayout roundTitleLayout;
    private ZlSearchTitleLayout videoTitleLayout;
    private ZlSearchTitleLayout musicTitleLayout;
    private ZlSearchTitleLayout appTitleLayout;
    private ViewPager appViewPager;
    private TextView webSearchButton;
    private TextView appShopSearchButton;
    private MyPageIndicator pageIndicator;
    private MultiListView roundListView;
    private VideoSearchAdapter videoAdapter;
    private ZLLoadingLayout loadingLayout;
    private MultiListView videoListView;
    private MultiListView musicListView;
    private SearchMusicAdapter musicAdapter;
    private BusinessAdapter businessAdapter;
    /**
     * Loading mode of the latest request, kept in a field so the retry button repeats that mode.
     */
    private boolean isFullLoading;
    private FragmentTransaction transaction;
    private LinearLayout pageIndicatorLayout;
    /**
     * Recreated for every non-empty app result and kept so that a later empty result can clear it.
     */
    private AppPagerAdapter pagerAdapter;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_search_home);
        // The translucent status flag exists from API 19; the tint manager then paints the bar
        // area that content now draws under.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.zl_translucency_title_bg_thin);
        }
        FragmentManager manager = getFragmentManager();
        transaction = manager.beginTransaction();
        // Becomes true only when a search response reports success.
        resultLoaded = false;
        setProgressBarIndeterminate(true);
        mContext = this;
        Intent intent = getIntent();
        // When true, the activity is acting as a keyword picker for its caller rather than showing
        // results.
        needKeyword = intent.getBooleanExtra("getKeyword", false);
        // initViews assigns searchBarLayout and webView, so it must run before the listener is
        // attached and before either view is used below.
        initViews();
        setSearchListener();
        if (intent.hasExtra("searchHistory")) {
            searchHistory = intent.getStringArrayListExtra("searchHistory");
        }
        if (intent.hasExtra("query")) {
            keyword = intent.getStringExtra("query");
        }

        // A non-empty keyword from the intent is searched at once; otherwise the bar enters its
        // action state and the input is focused 50 ms later.
        if (!TextUtils.isEmpty(keyword)) {

            searchBarLayout.search(keyword);
        } else {
            searchBarLayout.showActionState();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchBarLayout.focusInput();
                    // The runnable drops itself from the handler queue when it runs, so it fires
                    // only once.
                    handler.removeCallbacks(this);
                }
            }, 50);
        }
        // The web page is loaded whether or not a keyword arrived; Uri.encode escapes spaces and
        // non-ASCII characters in the query string.
        webView.setVisibility(View.VISIBLE);
        searchUrl = com.teltario.ServerSetting.url("http://wap.sogou.com/web/sl?keyword=" + Uri.encode(keyword) + "&bid=" + AppState.SOGOU_APP_KEY_2);
        loadPage(searchUrl);
    }


    /**
     * Sets or clears only the translucent status bit on the window attributes and then applies
     * them again; the other flags stay unchanged.
     */
    @TargetApi(19)
    private void setWindowTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Looks up every view, gives each section title its text and click handling, and binds the
     * three list adapters. Round and video titles get a "more" button; music and app titles hide
     * it.
     */
    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        loadingLayout = (ZLLoadingLayout) findViewById(R.id.loading_layout);
        roundLayout = (LinearLayout) findViewById(R.id.round_layout);
        videoLayout = (LinearLayout) findViewById(R.id.video_layout);
        musicLayout = (LinearLayout) findViewById(R.id.music_layout);
        appBannerLayout = (LinearLayout) findViewById(R.id.app_banner_layout);
        roundTitleLayout = (ZlSearchTitleLayout) findViewById(R.id.roundSearchTitleLayout);
        videoTitleLayout = (ZlSearchTitleLayout) findViewById(R.id.videoSearchTitleLayout);
        musicTitleLayout = (ZlSearchTitleLayout) findViewById(R.id.musicSearchTitleLayout);
        appTitleLayout = (ZlSearchTitleLayout) findViewById(R.id.app_search_title);
        webSearchButton = (TextView) findViewById(R.id.web_search);
        appShopSearchButton = (TextView) findViewById(R.id.app_shop_search);
        appViewPager = (ViewPager) findViewById(R.id.app_view_page);
        pageIndicatorLayout = (LinearLayout) findViewById(R.id.page_indicator);
        roundTitleLayout.setTitles(getString(R.string.zl_search_round_title));
        videoTitleLayout.setTitles(getString(R.string.zl_search_video_title));
        musicTitleLayout.setTitles(getString(R.string.zl_search_music_title));
        appTitleLayout.setTitles(getString(R.string.zl_search_app_title));
        roundTitleLayout.showMoreButton();
        videoTitleLayout.showMoreButton();
        musicTitleLayout.setMoreVisible(false);
        appTitleLayout.setMoreVisible(false);
        musicTitleLayout.setOnClickListener(this);
        videoTitleLayout.setOnClickListener(this);
        musicTitleLayout.setOnClickListener(this);
        appTitleLayout.setOnClickListener(this);
        roundTitleLayout.setOnClickListener(this);

        roundListView = (MultiListView) findViewById(R.id.roundLv);
        videoListView = (MultiListView) findViewById(R.id.videoLv);
        musicListView = (MultiListView) findViewById(R.id.musicLv);
        videoAdapter = new VideoSearchAdapter(this);
        musicAdapter = new SearchMusicAdapter(this);
        businessAdapter = new BusinessAdapter(this, keyword);
        videoListView.setAdapter(videoAdapter);
        musicListView.setAdapter(musicAdapter);
        roundListView.setAdapter(businessAdapter);
        // Tapping a business row opens that business's link; see itemClickListener.
        roundListView.setOnItemClickListener(itemClickListener);
        webSearchButton.setOnClickListener(this);
        appShopSearchButton.setOnClickListener(this);
        searchBarLayout = (ZlDetailSearchBarLayout) findViewById(R.id.searchDetailBarLayout);
        searchBarLayout.disableAutoSuggest();
        searchBarLayout.enableEditing();

    }

    /**
     * Only onSearch and onCancel act; the other callbacks are empty.
     */
    private void setSearchListener() {
        searchBarLayout.setOnSearchListener(new ZlDetailSearchBarLayout.SearchListener() {
            @Override
            public void onSearch(String query) {
                // submitSearch may call finish when needKeyword is set, but finish does not stop
                // this method, so keyword and the web page are still updated afterwards.
                submitSearch(query);
                keyword = query;
                searchUrl = com.teltario.ServerSetting.url("http://wap.sogou.com/web/sl?keyword=" + Uri.encode(keyword) + "&bid=" + AppState.SOGOU_APP_KEY_2);
                loadPage(searchUrl);
            }

            @Override
            public void onSuggestions(ArrayList<String> suggestions) {
            }

            @Override
            public void onRequestsCancelled() {

            }

            @Override
            public void onTextCleared() {

            }

            @Override
            public void onFocusChanged(boolean focused) {

            }

            @Override
            public void onContactsFound(ArrayList<Contact> contacts) {

            }

            @Override
            public void onAppsFound(ArrayList<App> apps) {

            }

            // Cancelling from the search bar closes the whole screen.
            @Override
            public void onCancel() {
                finish();
            }
        });

    }

    /**
     * The ids are checked with separate ifs, but each view has one id, so at most one branch runs.
     * Clicks on the music and app titles match no branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_search) {
            openSouGouSearch(keyword);
        }
        if (v.getId() == R.id.app_shop_search) {
            ZLActivityManager.searchAppNew(this, keyword);
        }

        if (v.getId() == R.id.roundSearchTitleLayout) {
            ZLActivityManager.findNear(mContext);

        }
        if (v.getId() == R.id.videoSearchTitleLayout) {

            ZLActivityManager.videoMain(mContext);
        }
    }



    /**
     * Builds the search address through SearchUrls and opens it in the browser screen from
     * ZLActivityManager, not in this activity's WebView.
     */
    public void openSouGouSearch(String keyword) {
        ZLActivityManager.openBrowserSouGou(this, SearchUrls.getSogouWapSearchUrl(keyword));
    }

    private WebView webView;

    /**
     * Starts loading the URL, then sets the clients, the download handling and the settings. Each
     * call replaces the clients set by earlier calls.
     */
    private void loadPage(String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setDownloadListener(downloadListener);
        WebSettings s = webView.getSettings();
        // JavaScript must be on for the javascript: URL run by hideWebHeader.
        s.setJavaScriptEnabled(true);
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // While loading (below 100) the header script runs on every progress update, so
                // the page's header is hidden as soon as it can appear; at 100 the indicator is
                // turned off.
                if (newProgress == 100) {
                    hideProgressBar();
                } else {
                    hideWebHeader();
                    updateProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Builds a javascript: URL that defines a function hiding the element with id "header" and
     * then calls it. Loading that URL runs the script in the current page rather than navigating
     * away.
     */
    private void hideWebHeader() {
        String jsPart = "javascript: ";
        String jsFuncDetail = " function hiddenHeaderNode() { var headers = document.getElementById('header');headers.style.display=\"none\";}";
        String jsFuncCall = "hiddenHeaderNode();";
        String jsFunc = jsPart + jsFuncDetail + jsFuncCall;
        webView.loadUrl(jsFunc);
    }

    /**
     * Shows the window's indeterminate progress and passes the WebView percentage to setProgress.
     */
    protected void updateProgress(int newProgress) {
        setProgressBarIndeterminateVisibility(true);
        setProgress(newProgress);

    }

    protected void hideProgressBar() {
        setProgressBarIndeterminateVisibility(false);

    }

    /**
     * 设置回退
     * 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; only when there is no page to go
        // back to does it close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //表示按返回键 时的操作
            if (webView.canGoBack()) {
                webView.goBack(); //后退 
                return true;    //已处理
            } else {
                // After finish, control still reaches super.onKeyDown with the same event.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands downloadable links to another app through a view intent instead of downloading inside
     * the WebView.
     */
    private DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            try {

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Any scheme other than http or https, including a null one, is dropped with no
                // feedback.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector keeps the intent implicit, so the system
                // picks a handler from the action, category and URI.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Shows the loading layout, posts the keyword to the search index, and on success fills or
     * hides each native section. isFullExp selects the loading layout's size mode.
     */
    private void requestSearch(final String query, boolean isFullExp) {
        isFullLoading = isFullExp;
        loadingLayout.showLoadingWithSize(isFullExp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls this method again with the same query; it reads the field, so it
                // uses the most recent loading mode.
                requestSearch(query, isFullLoading);
            }
        });
        Map<String, String> p = new HashMap<String, String>();
        // A fresh list for each request, captured by the response listener, so businesses from
        // earlier searches are never mixed in.
        ArrayList<DpBusiness> tmpBusinesses = new ArrayList<DpBusiness>();
        p.put("keyWord", query);
        p.put("source", "sichuan");
        ApiUtils.postJsonMap(SearchUrls.getSearchIndexUrl(), p, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                try {
                    // The anonymous TypeToken subclass keeps the Msg type so ApiResponse can parse
                    // the data field into it.
                    ApiResponse<Msg> result = new ApiResponse<>(jsonObject, new TypeToken<Msg>() {
                    });
                    Log.e("SearchDetail", "result " + result);
                    if (!result.success) {
                        // A failed result only swaps the loading layout back to content; the
                        // sections keep what they showed before.
                        showError(result.getMessage());

                    } else {
                        resultLoaded = true;
                        loadingLayout.hide();
                        Msg searchResult = result.getData();
                        searchSubjects = searchResult.getSearchSubjectList();
                        // Type 1 fills the app banner, 2 the video list and 3 the music list;
                        // other types are ignored. If a type appears twice, the later subject
                        // wins.
                        for (int i = 0; i < searchSubjects.size(); i++) {
                            int type = searchSubjects.get(i).getType();
                            if (type == 1) {
                                appList = searchSubjects.get(i).getAppList();
                                if (appList != null && appList.size() > 0) {
                                    appBannerLayout.setVisibility(View.VISIBLE);
                                    // Groups of four, rounded up by adding one: 6 apps give 6/4+1
                                    // = 2, 3 apps give 1, and 8 apps give 3 here, which the check
                                    // below brings back to 2.
                                    int pointSize = appList.size() / 4 + 1;
                                    pagerAdapter = new AppPagerAdapter(getFragmentManager(), appList);
                                    appViewPager.setAdapter(pagerAdapter);
                                    pageIndicator = new MyPageIndicator(getApplicationContext(), pageIndicatorLayout, appViewPager, R.drawable.indicator_circle);
                                    // pointSize is above 1 only for four or more apps; fewer than
                                    // four fit on one page and need no indicator.
                                    if (pointSize > 1) {
                                        if (appList.size() == 4) {
                                            pageIndicatorLayout.setVisibility(View.GONE);
                                        } else {
                                            pageIndicatorLayout.setVisibility(View.VISIBLE);
                                            // Exact multiples of four use size/4 pages so no empty
                                            // page is counted; this matches the page count the
                                            // adapter computes.
                                            if (appList.size() == 4 || appList.size() == 8 || appList.size() == 12) {
                                                pageIndicator.setPageCount(appList.size() / 4);
                                            } else {
                                                pageIndicator.setPageCount(pointSize);
                                            }
                                            pageIndicator.show();
                                        }
                                    } else {
                                        pageIndicatorLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The adapter's list is the earlier appList object, so
                                    // clearing it also empties that list before the banner is
                                    // hidden.
                                    if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                                        pagerAdapter.appDtos.clear();
                                        pagerAdapter.notifyDataSetChanged();
                                    }
                                    appBannerLayout.setVisibility(View.GONE);
                                }

                            } else if (type == 2) {
                                videoList = searchSubjects.get(i).getVideoList();

                                if (videoList != null && videoList.size() > 0) {

                                    videoLayout.setVisibility(View.VISIBLE);
                                    videoAdapter.setList(videoList);
                                } else {
                                    // The adapter is created in initViews, so it is present here;
                                    // its list is emptied only if something is still shown.
                                    if (videoAdapter != null && videoAdapter.getCount() > 0) {
                                        videoAdapter.getList().clear();
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                    videoLayout.setVisibility(View.GONE);
                                }
                            } else if (type == 3) {

                                musicList = searchSubjects.get(i).getMusicList();

                                if (musicList != null && musicList.size() > 0) {
                                    musicLayout.setVisibility(View.VISIBLE);
                                    musicAdapter.setList(musicList);
                                } else {
                                    if (musicAdapter != null && musicAdapter.getCount() > 0) {
                                        musicAdapter.getList().clear();
                                        musicAdapter.notifyDataSetChanged();
                                    }
                                    musicLayout.setVisibility(View.GONE);
                                }

                            }
                        }
                        Gson gson = new Gson();

                        // The sides value is parsed as a JSON array, and each element is turned
                        // into a DpBusiness by Gson.
                        JSONArray bArray = new JSONArray(result.getData().getSides());

                        for (int j = 0; j < bArray.length(); j++) {
                            JSONObject list = bArray.getJSONObject(j);
                            DpBusiness busi = gson.fromJson(list.toString(), DpBusiness.class);
                            // Each business link is adjusted by the model before it is stored.
                            busi.appendUrlWithUid();
                            tmpBusinesses.add(busi);
                        }

                        // The list is never null here, so the size alone decides whether the
                        // nearby section shows.
                        if (tmpBusinesses != null && tmpBusinesses.size() > 0) {
                            roundLayout.setVisibility(View.VISIBLE);
                            businessAdapter.setList(tmpBusinesses);
                        } else {
                            roundLayout.setVisibility(View.GONE);
                        }

                        // Keeps the web results visible under the native sections.
                        webView.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {

                    // A parse error stops the rest of the updates, but sections already filled and
                    // the hidden loading layout stay as they are.
                    e.printStackTrace();
                    Log.e("SearchDetail", "Exception " + e);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure the loading layout gives way to content and the web page
                // stays visible; the error is only logged.
                loadingLayout.showContent();
                webView.setVisibility(View.VISIBLE);
                Log.e("SearchDetail", "volleyError " + volleyError);
                if (volleyError != null) {
                    Log.w("ZLApiUtils", volleyError.toString());
                } else {
                    Log.w("ZLApiUtils", "zl search error");
                }
            }


        }, this, 2);

    }


    /**
     * Returns the loading layout to its content state; no error text is shown.
     */
    private void showError(String error) {
        loadingLayout.showContent();


    }

    /* Search History & Keyword */
    private ArrayList<String> searchHistory;
    private String keyword;
    private boolean resultLoaded;
    private boolean needKeyword;
    private ZlDetailSearchBarLayout searchBarLayout;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the tapped business's link in the browser screen.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions past the end of the adapter's list, such as extra rows of the list view,
            // are ignored.
            if (position < businessAdapter.getList().size()) {
                ZLActivityManager.openBrowser(ZlSearchDetailActivity.this, ((DpBusiness) businessAdapter.getItem(position)).business_url);
            }
        }
    };

    /**
     * Null input does nothing. Otherwise the keyword and search bar are updated and the query is
     * saved to history with searchHistory, which may still be null if the intent had none.
     */
    private void submitSearch(String searchString) {
        if (searchString != null) {
            keyword = searchString;
            searchBarLayout.setEditText(searchString);
            ZenlifePrefs.getInstance().saveSearchHistory(searchHistory, searchString);
            // In picker mode the keyword goes back to the caller with RESULT_OK and the screen
            // closes without searching.
            if (needKeyword) {
                Intent intent = new Intent();
                intent.putExtra("keyword", keyword);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // A normal search uses the full-size loading mode.
                requestSearch(keyword, true);


            }

            NetworkUtils2.isNetworkAvailable(this);
        }
    }


    /**
     * Splits the app list into pages of up to four. Since it is a state pager adapter, off-screen
     * pages can be destroyed and rebuilt through getItem, which builds a new fragment each time.
     */
    class AppPagerAdapter extends FragmentStatePagerAdapter {
        SearchAppFragment fragment;
        ArrayList<ZlAppDto> appDtos = new ArrayList<ZlAppDto>();
        int pageSizes;
        int pageIndexs;

        public AppPagerAdapter(FragmentManager fm, ArrayList<ZlAppDto> apps) {
            super(fm);
            // Page count: multiples of four up to twelve give size/4 pages; other sizes add one
            // more. For example, 10 apps give 10/4+1 = 3 pages and 4 apps give 1 page.
            pageSizes = apps.size() / 4;
            appDtos = apps;
            if (apps.size() == 4 || apps.size() == 8 || apps.size() == 12) {
                pageIndexs = pageSizes;
            } else {
                pageIndexs = pageSizes + 1;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Each branch hands the fragment a sublist of the shared list. With one page it gets
            // every app; with two or three pages the first pages take four apps each and the last
            // takes the rest.
            if (pageIndexs > 0) {
                if (pageIndexs == 1) {
                    // The pager asks only for positions below getCount, so position % pageIndexs
                    // always equals position.
                    fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(0, appDtos.size()), position % pageIndexs);
                    return fragment;
                } else if (pageIndexs == 2) {
                    if (position == 0) {
                        fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(0, 4), position % pageIndexs);
                        return fragment;
                    }
                    fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(4, appDtos.size()), position % pageIndexs);
                    return fragment;
                } else if (pageIndexs > 2) {
                    if (pageIndexs == 3) {
                        if (position == 0) {
                            fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(0, 4), position % pageIndexs);
                            return fragment;
                        }
                        if (position == 1) {
                            fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(4, 8), position % pageIndexs);
                            return fragment;
                        }
                        fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(8, appDtos.size()), position % pageIndexs);
                        return fragment;
                    } else {
                        if (position == 0) {
                            fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(0, 4), position % pageIndexs);
                            return fragment;
                        }
                        if (position == 1) {
                            fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(4, 8), position % pageIndexs);
                            return fragment;
                        }
                        fragment = SearchAppFragment.newInstance(ZlSearchDetailActivity.this, appDtos.subList(8, 12), position % pageIndexs);
                        return fragment;
                    }
                }
            } else {
                return null;
            }
            return null;
        }

        /**
         * Same page count computed in the constructor; it does not change when the list is cleared
         * later.
         */
        @Override
        public int getCount() {
            return pageIndexs;
        }
    }
}
