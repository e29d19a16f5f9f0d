/*
 * Builds and tears down one CTWebView for an index page and routes its WebView events.
 * createCTWebView stores the activity, listener and a PageLoadingStat, wires in the private
 * client, chrome client and JavaScript callback classes, and may enable a proxy. destroyCTWebView
 * disables the proxy, clears that state and destroys the view. The clients forward page lifecycle,
 * errors, titles and progress to the ICTWebViewListener and PageLoadingStat. They hand each
 * non-empty link navigation to TouchLifePageActivity instead of loading it here, and serve
 * ctlocal: requests from files under the app's webpages directory.
 */
package com.daltedex.smartdialer.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.daltedex.phoneservice.CTWebView;
import com.daltedex.phoneservice.ICTWebViewListener;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.websearch.WebSearchJavascriptDialogHandler;
import com.daltedex.smartdialer.websearch.WebSearchJavascriptInterface;
import com.daltedex.smartdialer.websearch.WebSearchUrlString;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.IntentUtil;
import com.daltedex.utils.ProxyUtil;
import com.daltedex.utils.debug.TLog;
import com.daltedex.webview.BSJavascriptCallback;
import com.daltedex.webview.BSWebChromeClient;
import com.daltedex.webview.BSWebViewClient;
import com.daltedex.webview.BSWebViewManager;
import com.daltedex.webview.BSWebViewProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IndexWebViewManager extends BSWebViewManager {

    /**
     * Host activity from createCTWebView. It is null before creation and after destroyCTWebView,
     * and shouldOverrideUrlLoading then cancels every navigation.
     */
    private Activity mActivity;

    private CTWebView mWebView;

    private WebSearchJavascriptInterface mJsInterfacer;

    private ICTWebViewListener mWebViewListener;

    /**
     * Recreated on each createCTWebView and cleared on destroy. The client callbacks feed it
     * start, finish and error events only while it is non-null.
     */
    private PageLoadingStat mPageLoadingStat;

    private WebSearchJavascriptDialogHandler mJsDlgHandler;

    /**
     * URL prefix that marks requests shouldInterceptRequest may answer from local files.
     */
    private final String SCHEMA_TAG = "ctlocal:";

    public IndexWebViewManager() {
    }

    /**
     * Forwards the tab switch to the listener. It does nothing before createCTWebView or after
     * destroyCTWebView.
     */
    public void onSwtichToYPTab() {
        if (mWebViewListener != null) {
            mWebViewListener.onSwtichToYPTab();
        }
    }

    /**
     * Returns null and changes nothing when activity is null. Otherwise it replaces the stored
     * activity, view, listener and PageLoadingStat, so one manager tracks only the latest view.
     * init receives the activity and view before the clients, JavaScript interface and callback
     * are set.
     */
    public CTWebView createCTWebView(Context ctx, Activity activity, ICTWebViewListener webViewListener) {
        CTWebView webView = null;
        if (activity != null) {
            mActivity = activity;
            mWebView = new CTWebView(ctx);
            mWebViewListener = webViewListener;
            mPageLoadingStat = new PageLoadingStat();

            init(activity, mWebView);
            setWebViewClient(new CTWebViewClient());
            setWebChromeClient(new CTWebChromeClient());
            setJavaScriptInterface(new WebSearchJavascriptInterface());
            setJavascriptCallback(new CTWebSearchJavaScript());

            mJsDlgHandler = new WebSearchJavascriptDialogHandler(ctx);
            // A proxy is enabled only when ProxyUtil reports that the home page URL needs one.
            // destroyCTWebView disables it again using the same application class name.
            if (ProxyUtil.checkIfProxy(WebSearchUrlString.getHomePageUrl())) {
                BSWebViewProxy.enable(mWebView, ProxyUtil.getRandomProxy(), 8080, mActivity.getApplicationInfo().className);
            }
            webView = mWebView;
        }
        return webView;
    }

    /**
     * Needs mActivity from a successful createCTWebView, because the proxy is disabled through it
     * before the fields are cleared. Clearing the listener and stat turns later WebView callbacks
     * into no-ops. The passed view, which may be null, is emptied of child views and destroyed.
     */
    public void destroyCTWebView(CTWebView webview) {
        BSWebViewProxy.disable(mActivity, mActivity.getApplicationInfo().className);
        mActivity = null;
        mWebViewListener = null;
        mPageLoadingStat = null;

        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
        }
    }

    private class CTWebViewClient extends BSWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // After destroy there is no activity to launch from, so returning true cancels the
            // navigation.
            if (mActivity == null) {
                return true;
            }

            if (TLog.DBG) {
                TLog.i("WebViewClient", "shouldOverrideUrlLoading: " + url);
            }

            // An empty URL is left for the WebView to load. Any other URL is handed to
            // TouchLifePageActivity, and the final return true cancels the load in this WebView.
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {
                String serviceId;

                if (!PrefUtil.getKeyBoolean("HasOnResumed")) {
                    if (PrefUtil.getKeyBoolean("ENABLE_ON_RESUME")) {
                        throw new IllegalArgumentException("HasOnResumed is false!!!");
                    }
                }
                if (!PrefUtil.getKeyBoolean("HasOnSelectTab")) {
                    if (PrefUtil.getKeyBoolean("ENABLE_ON_SELECT_TAB")) {
                        throw new IllegalArgumentException("HasOnSelectTab is false!!!");
                    }
                }

                // Records at most five successful usage events in total, because the stored count
                // grows only when UsageUtil.record returns true. With count 4, one more record
                // stores 5 and later clicks skip recording. A failed record leaves 4 and retries
                // on the next click.
                if (PrefUtil.getKeyBoolean("ENABLE_DATA_SEND")) {
                    int count = PrefUtil.getKeyInt("effective_click_index_count");

                    if (count < 5) {
                        boolean isOk;
                        final Map<String, Object> statement = new HashMap<String, Object>();
                        statement.put("title", "action_click_index_item");

                        isOk = UsageUtil.record("oem_effective_activate", "yellowpage", statement);
                        if (isOk) {
                            PrefUtil.setKey("effective_click_index_count", ++count);
                        }
                    }
                }

                serviceId = PrefUtil.getKeyString("serviceId");

                // The new page gets the URL as rewritten by WebSearchUrlString.modifyUrl, plus the
                // stored serviceId and an origin of web.
                String showUrl = WebSearchUrlString.modifyUrl(url);
                Intent intent = new Intent();
                intent.setClassName(TouchLife.getTouchLifeAssist().getPkgName(), TouchLifePageActivity.class.getName());
                intent.putExtra("EXTRA_FROM", "web");
                intent.putExtra("EXTRA_URL_STRING", showUrl);
                intent.putExtra("EXTRA_SERVICE_ID", serviceId);
                IntentUtil.startIntent(mActivity, intent);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            if (TLog.DBG) {
                TLog.i("WebViewClient", "onReceivedError errorCode:%d; description:%s, failingUrl:%s", errorCode, description, failingUrl);
            }

            // The stat and the listener both hear about the error before the base client handles
            // it.
            if (mPageLoadingStat != null) {
                mPageLoadingStat.onReceiveError(errorCode, failingUrl);
            }

            if (mWebViewListener != null) {
                mWebViewListener.onReceivedError(errorCode, description, failingUrl);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (TLog.DBG) {
                TLog.i("WebViewClient", "onPageStarted url:" + url + "(" + System.currentTimeMillis() + ")");
            }

            if (mPageLoadingStat != null) {
                mPageLoadingStat.onPageStarted(url);
            }

            if (mWebViewListener != null) {
                mWebViewListener.onPageStarted(url);
            }
            // Network images stay blocked from page start until onPageFinished lifts the block, so
            // they load after the rest of the page.
            view.getSettings().setBlockNetworkImage(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onPageFinished url:" + url + "(" + System.currentTimeMillis() + ")");
            }

            if (mPageLoadingStat != null) {
                mPageLoadingStat.onPageFinished(url, "", false, false, false, 0);
            }

            if (mWebViewListener != null) {
                // From KitKat on, the listener also gets the view's current title here, just
                // before onPageFinished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String title = view.getTitle();
                    mWebViewListener.onReceivedTitle(title);
                }

                mWebViewListener.onPageFinished(url);
            }
            view.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onLoadResource url:" + url + "(" + System.currentTimeMillis() + ")");
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "doUpdateVisitedHistory url:" + url + "(" + System.currentTimeMillis() + ")");
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "shouldInterceptRequest url:" + url + "(" + System.currentTimeMillis() + ")");
            }

            // Serve local "ctlocal:" resources from the app's webpages directory
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            // Both the ctlocal: prefix and the base URL must appear, and everything after the
            // first occurrence of the base URL becomes the relative path. Example: a request
            // ending in <base>/js/app.js maps to <filesDir>/webpages/js/app.js.
            final String contentLocal = WebSearchUrlString.getBaseUrl();

            if (url != null && url.startsWith(SCHEMA_TAG) && url.contains(contentLocal)) {
                int startindex = url.indexOf(contentLocal);
                startindex += contentLocal.length();

                String file = url.substring(startindex);
                String baseDir = mActivity.getFilesDir().getAbsolutePath() + File.separator + "webpages";
                String path = baseDir + File.separator + file;
                // A path whose canonical form leaves the webpages directory, such as one built
                // with ../ segments, gets the base client's response instead of a file.
                if (!isInsideDirectory(new File(baseDir), new File(path))) {
                    return response;
                }

                try {
                    FileInputStream fileInputStream = new FileInputStream(path);
                    // Every local file is served as application/javascript with UTF8 encoding,
                    // whatever its extension.
                    WebResourceResponse web = new WebResourceResponse("application/javascript", "UTF8", fileInputStream);
                    return web;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved before the check.
     * The trailing separator keeps a sibling such as webpages2/a.js from matching webpages/, and
     * the directory itself does not count as inside. Any IOException while resolving yields false.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private class CTWebChromeClient extends BSWebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onCreateWindow:");
            }

            // Returns true without ever sending resultMsg, so a page's request for a new window
            // opens none.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onReceivedTitle:" + title);
            }

            if (mWebViewListener != null) {
                mWebViewListener.onReceivedTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onProgressChanged:" + newProgress);
            }
            if (mWebViewListener != null) {
                mWebViewListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onJsAlert: " + url);
            }

            // Returning true tells the WebView the dialog is handled. Without a handler, the
            // result is cancelled so the page's script does not keep waiting for an answer.
            if (mJsDlgHandler != null) {
                mJsDlgHandler.onJsAlert(view, url, message, result);
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onJsConfirm: " + url);
            }

            // Same rule as onJsAlert: delegate to the handler, or cancel when there is none.
            if (mJsDlgHandler != null) {
                mJsDlgHandler.onJsConfirm(view, url, message, result);
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "onJsPrompt: " + url);
            }

            // Prompts follow the same delegate-or-cancel rule as alerts and confirms.
            if (mJsDlgHandler != null) {
                mJsDlgHandler.onJsPrompt(view, url, message, defaultValue, result);
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Outside debug builds, console messages are reported as handled, which keeps them out
            // of the log. With TLog.DBG set, the base client decides.
            return TLog.DBG ? super.onConsoleMessage(consoleMessage) : true;
        }

        /**
         * Each openFileChooser overload opens a system chooser for openable image content only and
         * starts it from mActivity with request code 3. The pick therefore comes back through that
         * activity's onActivityResult.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "openFileChooser");
            }

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mActivity.startActivityForResult(Intent.createChooser(i, "选择"), 3);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "openFileChooser");
            }

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mActivity.startActivityForResult(Intent.createChooser(i, "选择"), 3);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (TLog.DBG) {
                TLog.d("WebViewClient", "openFileChooser");
            }

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mActivity.startActivityForResult(Intent.createChooser(i, "选择"), 3);
        }
    }

    /**
     * Supplies mActivity to the base manager and handles refresh requests coming from the page.
     */
    private class CTWebSearchJavaScript extends BSJavascriptCallback {
        @Override
        public Activity getActivity() {
            return mActivity;
        }

        @Override
        public void onRefresh(final int tag) {
            if (TLog.DBG) {
                TLog.i("BSWebViewManager", "onRefresh tag: " + tag);
            }

            // Posting to the main looper keeps the loadUrl call on the UI thread, whichever thread
            // onRefresh is called on.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only tag 0 runs the page's partRefresh() script; every other tag is ignored.
                    switch (tag) {
                        case 0:
                            mWebView.loadUrl("javascript:partRefresh()");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
