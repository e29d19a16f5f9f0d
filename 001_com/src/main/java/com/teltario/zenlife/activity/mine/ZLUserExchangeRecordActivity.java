/*
 * Builds a two-tab screen. The first tab is a WebView that loads a signed goods page, with a thin
 * progress bar laid over it in a FrameLayout; the second is a paged ListView of "spent" records
 * fetched from the server. initViews builds both tabs and then hands them to tabPager. Links the
 * page opens go through handleUrl, which acts on keyword markers in http(s) URLs, sends tel: links
 * to the dialer and hands .apk links to an external viewer. The list loads ten records per request
 * through loadRecords, which runs at startup and again when the footer is tapped; pageIndex,
 * loadedCount and loading are shared between that tap handler and the response callbacks.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.adapter.ExchangeRecordAdapter;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.mission.ZLUserPropertyRecord4Client;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.ZLSwipeViewLayout;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.GoodsUrls;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.widget.MyViewFlipper;

/* 用户钱包-兑换记录 */
public class ZLUserExchangeRecordActivity extends Activity {

    /**
     * Version appended after a fixed tag to the WebView user agent in initViews.
     */
    public static final String DUIBA_VERSION = "1.0.5";
    ZLSubTitleLayout titleLayout;
    ZLSwipeViewLayout tabPager;
    WebView webView;
    ProgressBar progressBar;
    ExchangeRecordAdapter recordAdapter;
    ListView listView;
    Button actionButton;

    /**
     * Titles pair by index with tabViews: the first is the web tab and the second the record list,
     * the order in which initViews adds them.
     */
    String[] tabTitles = new String[] { "兑换商城", "私人订制" };
    ArrayList<View> tabViews = new ArrayList<View>();
    List<ZLUserPropertyRecord4Client> records = new ArrayList<ZLUserPropertyRecord4Client>();

    private MyViewFlipper footerFlipper;

    private static int pageSize = 10;
    /**
     * Number of records held after the last successful response; -1 until then. pageIndex is
     * recomputed from it.
     */
    private int loadedCount = -1;
    /**
     * Zero-based page requested next; the request offset is pageIndex * pageSize.
     */
    private int pageIndex = 0;
    /**
     * True while a record request is in flight, so the footer tap handler sends nothing more
     * during a load.
     */
    private boolean loading = false;

    /**
     * Static, so the extended user agent is built once per process and the version tag is not
     * appended again to an already-extended string when the screen is reopened.
     */
    private static String userAgent;

    private String currentUrl = "";
    
    private void initViews() {
        // 标题
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_exchange_record),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        tabPager = (ZLSwipeViewLayout) findViewById(R.id.tabWebPager);

        initWebView();

        if (userAgent == null) {
            userAgent = webView.getSettings().getUserAgentString() + " Duiba/" + DUIBA_VERSION;
        }
        webView.getSettings().setUserAgentString(userAgent);

        // Returning true from handleUrl stops WebView from loading the URL itself.
        webView.setWebViewClient(new WebViewClient() {

            // 兑吧内部跳转
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url);
            }

            // 证书无效时不加载页面
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // 隐藏progress bar
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        // Feeds load progress to the overlay bar; onPageFinished above hides the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // Page script calls a() on the object exposed as "duiba_app". Bridge methods run off the
        // UI thread, so the callback is posted to the WebView to run on the UI thread, where
        // getUrl can be read.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void a() {
                if (null != jsCallback) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            jsCallback.onBridgeEvent(webView, webView.getUrl());
                        }
                    });
                }
            }
        }, "duiba_app");

        // Created after the clients that reference it. Their callbacks only fire once loading
        // starts, so this assignment must stay ahead of the loadUrl call below.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Six pixels tall and added after the WebView, so it draws on top along the top edge.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.web_progress));
        progressBar.setBackgroundColor(getResources().getColor(R.color.white));
        progressBar.setIndeterminate(false);

        //载入process bar和webview
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(webView);
        frameLayout.addView(progressBar);
        tabViews.add(frameLayout);

        webView.loadUrl(GoodsUrls.getPageTypeSignedUrl(2));
        
        // 列表
        listView = new ListView(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer comes after the last adapter row, so its position equals getCount().
                // A tap loads more only when the footer is visible and showing child 1, the state
                // left after a response or an error. Child 0 is the loading state and child 2 the
                // no-records state.
                if (null != footerFlipper && footerFlipper.getVisibility() == View.VISIBLE
                        && position == recordAdapter.getCount() && footerFlipper.getDisplayedChild() == 1) {
                    if (!loading) {
                        loadRecords();
                        if (loading)
                            footerFlipper.setDisplayedChild(0);
                    }
                }

            }
        });

        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recordAdapter = new ExchangeRecordAdapter(this);
        // The cast holds because records is built as an ArrayList. The adapter gets this same
        // list, so records.addAll in the response plus notifyDataSetChanged refreshes the rows.
        recordAdapter.setList((ArrayList<ZLUserPropertyRecord4Client>) records);
        listView.setAdapter(recordAdapter);
        footerFlipper = (MyViewFlipper) LayoutInflater.from(this).inflate(R.layout.zl_list_footer, null);
        TextView noDataTv = (TextView) footerFlipper.findViewById(R.id.noDataTv);
        noDataTv.setText("无记录");
        listView.addFooterView(footerFlipper);
        tabViews.add(listView);
        
        // Requests the first page (offset 0) before the tabs are handed to tabPager.
        loadRecords();

        // The web tab, at index 0, is selected first.
        tabPager.setData(tabTitles, tabViews, 0);
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_exchange_record);
        
        initViews();
        
        ZLUtils.setTitlebarStyle2(this, titleLayout);
    }

    /**
     * Assigns the webView field that initViews configures next (user agent, clients, bridge), so
     * it must run before those steps.
     */
    protected void initWebView() {
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // control display mode
        webSettings.setUseWideViewPort(true);
        // set storage
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        // set zoom
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        webSettings.setSupportMultipleWindows(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Back steps through the web tab's history first and closes the screen only when there is no
     * history left, whichever tab is showing.
     */
    protected void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void loadRecords() {
        // 取消上次查询
        ApiUtils.cancelRequests(this);
        // Shows the loading child and sets loading before sending, so footer taps during the
        // request are ignored.
        footerFlipper.setVisibility(View.VISIBLE);;
        footerFlipper.setDisplayedChild(0);
        loading = true;

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "spent");
        // Offset and limit are sent both in the URL and in the POST body; for example, pageIndex 2
        // gives start 20 and limit 10.
        params.put("start", "" + (pageIndex * pageSize));
        params.put("limit", "" + pageSize);

        ApiUtils.postRequest(ActivityUrls.getPagedUrl("spent", (pageIndex * pageSize),
                pageSize), params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loading = false;
                // Child 1 is set before parsing, so an unsuccessful result still leaves the footer
                // tappable.
                footerFlipper.setDisplayedChild(1);
            
                ApiResponse<PageResult<ZLUserPropertyRecord4Client>> res = new ApiResponse<PageResult<ZLUserPropertyRecord4Client>>(
                        response,
                        new TypeToken<PageResult<ZLUserPropertyRecord4Client>>() {});
                if (res.success) {
                    PageResult<ZLUserPropertyRecord4Client> pageResult = res.getData();
                    List<ZLUserPropertyRecord4Client> list = pageResult.getList();
                    records.addAll(list);
                    loadedCount = records.size();

                    // A server total of zero shows the no-records child instead of refreshing the
                    // list.
                    if (res.getData().getTotal() == 0) {
                        footerFlipper.setDisplayedChild(2);
                    }
                    else {
                        recordAdapter.notifyDataSetChanged();
                        // Hides the footer once the page just requested is the last one. With
                        // total 25, requests run at pageIndex 0, 1 and 2; 25 / 10 = 2 matches only
                        // on the third request.
                        if (pageResult.getTotal() / pageSize == pageIndex
                                && listView.getFooterViewsCount() > 0) {
                            footerFlipper.setVisibility(View.GONE);
                        }

                        // The next page comes from the number of records held; for example, 25
                        // loaded gives pageIndex 2.
                        pageIndex =loadedCount / pageSize;
                    }

                }
                else {
                    NetworkUtils2.showToast(ZLUserExchangeRecordActivity.this,
                            res.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns the footer to child 1 so the user can tap to retry; any exception here
                // is swallowed.
                try {
                    loading = false;
                    footerFlipper.setDisplayedChild(1);
                    NetworkUtils2.showToast(ZLUserExchangeRecordActivity.this, getString(R.string.error_network_timeout));
                }
                catch (Exception e) {
                }
            }
        },this,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消网络请求
        ApiUtils.cancelRequests(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end calls pair in onResume and onPause so analytics times this screen.
        MobclickAgent.onPageStart(AppState.PAGE_USER_EXCHANGE_RECORD);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_EXCHANGE_RECORD);
        MobclickAgent.onPause(this);
    }

    /**
     * Returns true when the URL is handled here. Every branch that navigates calls loadUrl, goBack
     * or reload itself. Schemes other than tel: and http(s) return false and are left to WebView's
     * default handling.
     */
    protected boolean handleUrl(WebView view, String url) {
        boolean handled = true;
        if (currentUrl.equals(url)) {
            view.loadUrl(url);
        }
        else if (url.startsWith("tel:")) {
            Uri parse = Uri.parse(url);
            // tel: links open the dialer with the number filled in instead of loading in the page.
            Intent telIntent = new Intent(Intent.ACTION_DIAL, parse);
            startActivity(telIntent);
        }
        else if (url.startsWith("http://") || url.startsWith("https://")) {
            // Markers are matched as substrings in this order. "dbbackrefresh" and "dbbackroot"
            // must be tested before "dbback" because both contain it.
            if (url.contains("dbnewopen")) {
                view.loadUrl(url);
            }
            //后退并且刷新上一页
            else if (url.contains("dbbackrefresh")) {
                url = url.replace("dbbackrefresh", "none");
                view.goBack();
                view.reload();
            }
            else if (url.contains("dbbackroot")) {
            	ZLActivityManager.userExchange(this);
            }
            //返回上一页
            else if (url.contains("dbback")) {
                url = url.replace("dbback", "none");
                view.goBack();
            }
            else if (url.endsWith(".apk")
                    || url.contains(".apk?")) {
                Uri parse = Uri.parse(url);
                Intent downIntent = new Intent(Intent.ACTION_VIEW, parse);
                startActivity(downIntent);
            }
            else {
                // For URLs containing "autologin", the current page is reloaded before the new URL
                // is loaded.
                if (url.contains("autologin")) {
                    view.reload();
                }
                
                view.loadUrl(url);
            }
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Static hook given the WebView and its current URL each time page script calls the bridge;
     * nothing happens while it is null.
     */
    public static JsCallback jsCallback;

    public interface JsCallback {
        void onBridgeEvent(WebView view, String url);
    }
    
    @Override
	public void onDetachedFromWindow() {
		try {
			// Forwards detachment to the footer flipper; any error it throws is ignored.
			if(footerFlipper!=null)
			footerFlipper.onDetachedFromWindow();
		} catch (Exception e) {
		}
		super.onDetachedFromWindow();
	}

}
