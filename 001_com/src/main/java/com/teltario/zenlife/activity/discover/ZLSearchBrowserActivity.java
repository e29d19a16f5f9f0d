/*
 * Hosts a WebView browser that opens the URL passed in the launching intent, sends special link
 * schemes to other apps, and reports each finished page's keyword and URL to a search back end. A
 * chrome client and a view client, wired up in onCreate, share state with the activity. customView
 * marks in-page full-screen video, which the back key, closeBrowser, onStop and onPause all leave
 * first. uploadMessage or filePathCallback holds a pending file request until onActivityResult or
 * a cancel answers it. Long-pressing an image offers a save through the system download manager,
 * whose completion broadcast is matched by id. clickChinaBrowser uses a cached app list or runs
 * SearchTask, which queries one search endpoint, falls back to a second, caches the merged list
 * and opens the first app's detail page.
 */
package com.teltario.zenlife.activity.discover;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appcenter.AppCenterConfig;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.AppsResult;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.JsonResult;
import com.teltario.zenlife.appcenter.utils.WandoujiaUrls;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.SearchUrls;
import com.teltario.zenlife.utils.ShareHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.utils.ToastUtils;
import will.utils.location.LocationManager2;
import will.utils.widget.MyRelativeLayout;

public class ZLSearchBrowserActivity extends Activity {
    /**
     * Request codes let onActivityResult tell a document-picker result (1) from a camera capture
     * (2); both answer the same pending WebView file callback.
     */
    private static final int REQUEST_FILE_CHOOSER = 1;
    private static final int REQUEST_CAMERA = 2;
    private static String CHINA_BROWSER_PACKAGE = "com.chinabrowser";
    /**
     * True unless onConfigurationChanged last saw landscape; the resize listener uses it to choose
     * which direction of height change counts as the keyboard opening.
     */
    private boolean portrait = true;

    private WebView webView;
    FrameLayout videoContainer;
    private View videoLoadingView;
    /**
     * Single-Uri callback from the openFileChooser path; it stays set until onActivityResult or
     * resetFileCallbacks answers it, and is then nulled.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Array callback from onShowFileChooser; it is answered and nulled the same way as
     * uploadMessage.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ProgressBar progressBar;
    private String TAG = "ZLSearchBrowserActivity";
    private Handler handler = new Handler();
    /**
     * Written 100 ms after each layout resize; while it is true, the intercept listener skips its
     * scroll tracking.
     */
    private boolean keyboardVisible;
    MyRelativeLayout resizeLayout;
    private String shareUrl;
    /**
     * WebView scroll offset at the last ACTION_DOWN, compared against the offset seen on move
     * events.
     */
    private int touchDownScrollY;
    private MyRelativeLayout.OnResizeListener resizeListener = new MyRelativeLayout.OnResizeListener() {
        @Override
        public void OnResize(final int w, final int h, final int oldw, final int oldh) {
            // Defers the keyboard check by 100 ms on the main-thread handler, using the sizes
            // captured at resize time. Example in portrait: oldh 1800 and h 1000 is a drop of 800,
            // so keyboardVisible becomes true when getKeyboardThreshold returns less than 800. An
            // equal or larger height gives false.
            Runnable runn = new Runnable() {
                @Override
                public void run() {
                    // a height change larger than the threshold means the soft keyboard is shown
                    if (portrait) {
                        keyboardVisible = (h >= oldh) ? false : (oldh - h) > NetworkUtils2.getKeyboardThreshold(ZLSearchBrowserActivity.this);
                    } else {
                        // In landscape the test is mirrored: only a height increase larger than
                        // the threshold counts as the keyboard being visible.
                        keyboardVisible = (oldh >= h) ? false : (h - oldh) > NetworkUtils2.getKeyboardThreshold(ZLSearchBrowserActivity.this);
                    }
                    handler.removeCallbacks(this);
                }
            };
            handler.postDelayed(runn, 100);
        }
    };

    /**
     * Watches touches on the root layout without taking them. It always returns false, so every
     * event still reaches the WebView.
     */
    private MyRelativeLayout.OnInterceptTouchListener interceptTouchListener = new MyRelativeLayout.OnInterceptTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(final MotionEvent ev) {
            if (!keyboardVisible) {
                final int action = ev.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Remembers where the page was scrolled when the finger went down.
                    touchDownScrollY = webView.getScrollY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int moveEvY = webView.getScrollY();
                    int distans = Math.abs(moveEvY - touchDownScrollY);
                    if (distans <= 2 && webView.getScrollY() == 0) {
                    }
                }
            }
            return false;
        }
    };

    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;

    /**
     * Chrome client covering the progress bar, geolocation prompts, in-page full-screen video and
     * file upload requests.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(
                final String origin,
                final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // The prompt is handed to NetworkUtils2 together with the callback that grants or
            // denies the origin.
            NetworkUtils2.askGeolocationPermission(ZLSearchBrowserActivity.this, origin, callback);
        }

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            // newProgress runs from 0 to 100. The bar is shown in onPageStarted and hidden in
            // onPageFinished.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(final WebView view, final String sTitle) {
        }

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            // Only one full-screen view is allowed at a time; a request arriving while customView
            // is set is refused by telling its callback the view is hidden. Otherwise the video
            // view goes into videoContainer, the page layout is hidden, and the window is made
            // full screen and kept awake until onHideCustomView.
            try {
                if (customView != null) {
                    try {
                        callback.onCustomViewHidden();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    // The callback is kept so that onHideCustomView can tell the WebView the view
                    // was dismissed.
                    customViewCallback = callback;
                    videoContainer.addView(view);
                    customView = view;
                    contentLayout.setVisibility(View.INVISIBLE);
                    videoContainer.setVisibility(View.VISIBLE);
                    videoContainer.bringToFront();
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: it removes the view, restores the page layout and clears
            // the full-screen and keep-awake flags. It returns early when no custom view is
            // showing, so onKeyUp, closeBrowser, onStop and onPause can call it without checking
            // first.
            try {
                if (customView == null || customViewCallback == null) {
                    return;
                } else {
                    customView.setVisibility(View.GONE);
                    videoContainer.removeView(customView);
                    customView = null;
                    videoContainer.setVisibility(View.GONE);
                    try {
                        customViewCallback.onCustomViewHidden();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once, then reused for every video load.
            if (videoLoadingView == null) {
                LayoutInflater inflater = LayoutInflater.from(ZLSearchBrowserActivity.this);
                videoLoadingView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return videoLoadingView;
        }

        // The openFileChooser overloads are not overrides: older WebView releases call them by
        // name, while onShowFileChooser is the public callback from API 21 on. All of them lead
        // into the three-argument form.
        public void openFileChooser(final ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
            // The callback is stored first. The action sheet is posted to the handler, so it is
            // shown on a later main-loop pass rather than inside the WebView call.
            uploadMessage = uploadMsg;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showFileChooser();
                    handler.removeCallbacks(this);
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that this activity owns the callback and must
            // invoke it. onActivityResult or resetFileCallbacks does so, passing null on cancel.
            filePathCallback = uploadMsg;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showFileChooser();
                    handler.removeCallbacks(this);
                }
            });
            return true;
        }
    };

    /**
     * The download manager broadcasts completion for every download. Only the id saved by the
     * image context menu produces a toast, and because only the latest id is kept, an earlier
     * overlapping save completes without one.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast carries no id extra.
            long myDownloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == myDownloadID) {
                NetworkUtils2.showToast(ZLSearchBrowserActivity.this, String.format("%s %s", downloadFileName, getString(R.string.zl_saved_to_gallery)));
            }
        }
    };
    private Uri cameraImageUri;
    private long downloadId;
    private String downloadFileName;
    /**
     * Downloads started by the page are not fetched here. The URL goes to whichever app handles
     * ACTION_VIEW, and a missing handler is only logged.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                final Uri uri = Uri.parse(url);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    LinearLayout contentLayout;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Returns true for URLs handled here, so the WebView does not navigate. Any other URL
            // goes to the default handling, which lets the WebView load it.
            boolean result;
            // A finishing activity loads nothing more.
            if (isFinishing()) {
                return true;
            } else if (url.startsWith("intent:")) {
                try {
                    final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // Adding the browsable category and clearing the component and selector
                        // makes the intent resolve only to activities that accept browsable links,
                        // not to a component named in the URL.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                } catch (URISyntaxException e) {
                    // Malformed intent URLs and intents that no app handles are only logged. True
                    // is still returned, so the WebView never tries to load the intent: URL
                    // itself.
                    Log.e(TAG, "Error:URISyntaxException " + url);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "Error:ActivityNotFoundException " + url);
                }
                return true;
            }

            // open WeChat links in the WeChat app
            if (url.startsWith("weixin://")) {
                try {
                    final Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (final ActivityNotFoundException activityNotFound) {
                    // When no app handles the scheme, a short toast is shown instead.
                    ToastUtils.showShort(ZLSearchBrowserActivity.this, getString(R.string.no_wechat));
                }
            }

            if (url.startsWith("tel:")) {
                // tel:, sms: and mailto: links open the matching system apps through NetworkUtils2
                // instead of loading in the page.
                NetworkUtils2.dialPhone(ZLSearchBrowserActivity.this, Uri.parse(url));
                return true;
            } else if (url.startsWith("sms:")) {
                NetworkUtils2.sendSms(ZLSearchBrowserActivity.this, Uri.parse(url));
                return true;
            } else if (url.startsWith("mailto:")) {
                NetworkUtils2.sendEmail(ZLSearchBrowserActivity.this, Uri.parse(url));
                return true;
            } else if (url.startsWith("xgm://m.tv.sohu.com/download/video")) {
                // This single URL prefix is consumed with a fixed toast, and nothing is loaded.
                NetworkUtils2.showToast(ZLSearchBrowserActivity.this, "下载功能敬请期待。");
                return true;
            } else if (url.startsWith("rtsp://") || url.endsWith(".3gp") || url.endsWith(".mp4")
                    || url.endsWith(".flv")) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    startActivity(intent);
                    videoJustOpened = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            result = super.shouldOverrideUrlLoading(view, url);
            return result;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Re-posted form data is always sent again without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // After each page load the extracted host is compared with one fixed string. Pages on
            // that host report only the keyword through postKeywordSearch; all other pages report
            // keyword and URL through postSearchKeywordWithUrl. The keyword comes from the
            // lowercased query and is null when the page has no keyword parameter.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
            final String host = extractHost(url);
            String keywords = parseQueryParams(url).get("keyword");
            if (!host.equals("http://wap.sogou.com")) {
                postSearchKeywordWithUrl(keywords, url);
            } else {
                postKeywordSearch(keywords);
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(
                final WebView view,
                final SslErrorHandler handler,
                final SslError error) {
            // Any certificate error cancels the load, so no page with an SSL error is shown.
            handler.cancel();
        }
    };

    /**
     * App list shared by clickChinaBrowser and SearchTask. It is filled from the cache or merged
     * from search results, and element 0 is the app whose detail page opens.
     */
    private ArrayList<ZlAppInfo> apps = new ArrayList<>();
    /**
     * Fixed search term used by both searches in SearchTask.
     */
    private final String defaultKeyword = "中华浏览器";
    private SearchTask searchTask;
    /**
     * Both flags are set by clickChinaBrowser. needsRefresh stays true unless the cache holds a
     * non-empty list; cacheExpired is true once more than 12 hours have passed since the last
     * fetch.
     */
    private boolean needsRefresh = true;
    private boolean cacheExpired = false;
    /**
     * Set when a video link is handed to an external player, and consumed by the next back key in
     * onKeyUp.
     */
    private boolean videoJustOpened;

    /**
     * Looks up the views shared with the chrome client and the resize handling. It must run after
     * setContentView and before any WebView callback touches contentLayout or videoContainer.
     */
    private void initViews() {
        contentLayout = (LinearLayout)findViewById(R.id.contentsLayout);
        videoContainer = (FrameLayout)findViewById(R.id.sougou_target_view);
        resizeLayout = (MyRelativeLayout) findViewById(R.id.container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the share helper, whatever its request code.
        ShareHelper.shareApi.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }

            // With no data intent, the page receives null, meaning no file.
            Uri result = data == null ? null : data.getData();

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else if (filePathCallback != null) {
                // The array callback gets a one-element array, or null when nothing was picked.
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathCallback = null;
            }

            uploadMessage = null;
        } else if (requestCode == REQUEST_CAMERA) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            // cameraImageUri is set when the camera is launched; without it there is no file to
            // report.
            if (cameraImageUri == null) {
                return;
            } else {
                if (uploadMessage != null) {
                    // The camera app writes the photo to cameraImageUri, so only the result code
                    // decides between that Uri and null.
                    uploadMessage.onReceiveValue(resultCode == RESULT_OK ? cameraImageUri : null);
                    uploadMessage = null;
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{cameraImageUri} : null);
                    filePathCallback = null;
                }
                cameraImageUri = null;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout depends on an AppState flag, and both layouts must provide the view ids
        // looked up below.
        if (AppState.isScCmcc())
            setContentView(R.layout.zl_sougou_browser_sccmcc);
        else
            setContentView(R.layout.zl_sougou_browser);
        initViews();
        final Intent intent = getIntent();
        // The page URL comes from the url extra. Without it the activity finishes at once and none
        // of the setup below runs.
        final String url = parseUrlFromIntent(intent);
        if (url == null) {
            finish();
        } else {
            // Keyboard detection and touch observation are attached to the root layout.
            resizeLayout.setOnResizeListener(resizeListener);
            resizeLayout.setOnInterceptTouchListener(interceptTouchListener);
            progressBar = (ProgressBar) findViewById(R.id.souGouLoadingPb);

            webView = (WebView) findViewById(R.id.souGouWebView);
            final WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setGeolocationEnabled(true);
            // The app's own token is appended to the stock user agent, separated by a space.
            settings.setUserAgentString(String.format("%s %s", settings.getUserAgentString(), getString(R.string.zl_user_agent)));
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);

            webView.setHorizontalScrollBarEnabled(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollbarOverlay(true);
            webView.setVerticalScrollbarOverlay(true);

            CookieManager.getInstance().setAcceptCookie(true);
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webViewClient);
            webView.setDownloadListener(downloadListener);
            webView.loadUrl(url);
            webView.requestFocus();
            // The copy extra defaults to true. When it is false, a listener consumes every long
            // press, so neither the WebView's own long-press handling nor the image context menu
            // registered below is triggered.
            boolean copyEnabled = getIntent().getBooleanExtra("copy", true);
            if (!copyEnabled)
                webView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });

            // Registration is what lets onEvent receive posts; it is undone in onDestroy.
            EventBus.getDefault().register(this);
            // Image long presses go through onCreateContextMenu, and the download receiver lets a
            // saved image report completion. Both are released in onDestroy.
            registerForContextMenu(webView);
            registerDownloadReceiver();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup resets the configuration to Configuration defaults, whose font
        // scale is 1, so text sizes do not follow the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Also stores the optional shareurl extra, so onNewIntent refreshes it along with the page
     * URL.
     */
    private String parseUrlFromIntent(final Intent intent) {
        final String url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareurl");
        return url;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A relaunch reuses this activity: a new url replaces the current page, and a missing one
        // closes the browser.
        final String url = parseUrlFromIntent(intent);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    /**
     * Shows a two-entry action sheet. Index 0 launches the camera, writing to tmp.jpg in the
     * download directory, so each capture overwrites the last. Index 1 opens a document picker for
     * any MIME type. Index 2, beyond the listed entries, and a cancel both answer the pending
     * callback with null.
     */
    public void showFileChooser() {
        ListActionSheet.show(ZLSearchBrowserActivity.this, getString(R.string.zl_select),
                new String[]{getString(R.string.zl_take_pic_from_camera), getString(R.string.zl_file)}, null, new ListActionSheet.OnMenuSelectListener() {
                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 0: {
                                //相机拍摄
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The Uri is saved before launch because onActivityResult reads
                                // the photo's location from this field.
                                cameraImageUri = Uri.fromFile(new File(String.format("%s%s", DownloadDirectory.getDirectory(), "tmp.jpg")));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                startActivityForResult(intent, REQUEST_CAMERA);
                                break;
                            }
                            case 1: {
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
                                break;
                            }
                            case 2:
                                resetFileCallbacks();
                                break;
                        }
                    }
                },
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        resetFileCallbacks();
                    }
                });
    }

    /**
     * Answers any pending file callback with null and clears it, so the WebView is not left
     * waiting and can accept a new file request.
     */
    private void resetFileCallbacks() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Listens for download completions for the life of the activity; it is paired with
     * unregisterDownloadReceiver in onDestroy.
     */
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadCompleteReceiver, intentFilter);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof WebView) {
            // Only long presses on images get a menu. The hit test's extra holds the image URL,
            // which is also shown as the header.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result)
                return;
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                final String imageUrl = result.getExtra();
                menu.setHeaderTitle(result.getExtra());
                menu.add(0, 0, 0, getString(R.string.zl_save_to_gallery)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            Uri uri = Uri.parse(imageUrl);
                            // The last path segment names both the saved file and the toast text;
                            // a URL with no path gives null.
                            downloadFileName = uri.getLastPathSegment();
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setVisibleInDownloadsUi(true);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            // The id is kept so downloadCompleteReceiver can recognise this
                            // download. Any failure, such as a non-HTTP image URL that the
                            // download manager rejects, is swallowed and nothing is saved.
                            downloadId = downloadManager.enqueue(request);
                        } catch (Exception ignored) {
                        }
                        return true;
                    }
                });
                // The second entry opens the image URL in whichever app handles ACTION_VIEW.
                menu.add(0, 1, 1, getString(R.string.zl_check_image)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        try {
                            Uri uri = Uri.parse(imageUrl);
                            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Square or undefined orientations leave the flag unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        }
    }

    public void clickLoadingCloseBtn(View v) {
    }

    public void clickBtnHome(View v) {
        closeBrowser();
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // The back key first leaves full-screen video; otherwise it goes back in history, or
        // closes the browser when there is no history. Right after an external video launch, one
        // back press skips both, clears the flag and goes to the default Activity handling. Other
        // keys always go to the default handling.
        boolean isConsume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                chromeClient.onHideCustomView();
                return isConsume;
            } else if (!videoJustOpened) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeBrowser();
                }
                return isConsume;
            }
            videoJustOpened = false;
        }
        isConsume = super.onKeyUp(keyCode, event);
        return isConsume;
    }

    public void clickBtnBackPage(final View unused) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void clickBtnForwardPage(final View unused) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    public void clickBtnRefresh(final View unused) {
        webView.reload();
    }

    public void clickBtnStopPage(final View unused) {
        webView.stopLoading();
    }

    /**
     * Leaves full-screen video before finishing, so the window flags and the custom view callback
     * are reset.
     */
    private void closeBrowser() {
        if (customView != null) {
            chromeClient.onHideCustomView();
        }
        this.finish();
    }

    @Override
    protected void onStop() {
        // Full-screen video is closed whenever the activity stops, so it never comes back in
        // full-screen mode.
        if (customView != null)
            chromeClient.onHideCustomView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resizeLayout.setOnResizeListener(null);
        resizeLayout.setOnInterceptTouchListener(null);
        // Event code 50 tells other subscribers the browser closed. It is posted before
        // unregistering, so onEvent here receives it too and ignores it, because it acts only on
        // 300.
        EventBus.getDefault().post(new Event<>(50));
        EventBus.getDefault().unregister(this);
        unregisterForContextMenu(webView);

        try {
            if (webView != null) {
                // Loading is stopped before destroy, and errors during teardown are only logged.
                webView.stopLoading();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        unregisterDownloadReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * EventBus calls this for every Event post, since generics are erased. Only request code 300
     * with a non-null target starts the share action.
     */
    public void onEvent(final Event<ZLItem> event) {
        if (event.getRequestCode() == 300) {
            final ZLItem zlItem = event.getTarget();
            if (zlItem != null) {
                ZLActivityManager.startAction(this, R.string.zl_action_share, zlItem, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed here and paused in onPause, and the analytics page and session
        // calls are paired the same way.
        webView.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_BROWSER);
        MobclickAgent.onResume(this);
    }

    /**
     * Reports a visited page. The map is sent as form fields; keyword and city are URL-decoded and
     * added only when present; location fields read the current fix from LocationManager2 on every
     * call.
     */
    public void postSearchKeywordWithUrl(String keywords, String urlStr) {
        Map<String, String> params = new HashMap<>();

        params.put("pid", AppState.SOGOU_APP_KEY_1);
        params.put("url", urlStr);
        params.put("imei", AppState.getDeviceId2());

        params.put("device", ApiUrls.deviceToken);
        params.put("latitude", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
        params.put("longitude", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
        params.put("uid", AppState.getUserId());

        try {
            if (keywords != null) {
                // URLDecoder turns %xx escapes into UTF-8 characters and a plus sign into a space.
                params.put("keyword", URLDecoder.decode(keywords, "UTF-8"));
            }

            if (LocationManager2.getInstance().getMyLocation().city != null) {
                params.put("city", URLDecoder.decode(LocationManager2.getInstance().getMyLocation().city, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                logResponse(jsonObject);
            }

            public void logResponse(JSONObject jsonObject) {
                Log.e("postSearchKeyword", "url jsonObject:" + jsonObject);
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.w("ZLApiUtils", error.toString());
                } else {
                    Log.w("ZLApiUtils", "zl search error");
                }
            }
        };

        // Nothing waits for the reply: success is only logged, and failures are logged as
        // warnings.
        ApiUtils.postJsonMap(SearchUrls.getUserClickUrl(), params, success, error);
    }

    /**
     * Sends the same fields as postSearchKeywordWithUrl without the page URL, to the
     * keyword-history endpoint, for pages on the compared search host.
     */
    public void postKeywordSearch(String keywords) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("pid", AppState.SOGOU_APP_KEY_1);
        params.put("imei", AppState.getDeviceId2());

        params.put("device", ApiUrls.deviceToken);
        params.put("latitude", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
        params.put("longitude", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
        params.put("uid", AppState.getUserId());
        try {

            if (keywords != null) {
                params.put("keyword", URLDecoder.decode(keywords, "UTF-8"));
            }

            if (LocationManager2.getInstance().getMyLocation().city != null) {
                params.put("city", URLDecoder.decode(LocationManager2.getInstance().getMyLocation().city, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                logResponse(jsonObject);
            }

            public void logResponse(JSONObject jsonObject) {
                Log.e("postSearchKeyword", "keyword jsonObject:" + jsonObject);
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.w("ZLApiUtils", error.toString());
                } else {
                    Log.w("ZLApiUtils", "zl search error");
                }
            }
        };

        ApiUtils.postJsonMap(SearchUrls.getKeywordHistoryUrl(), params, success, error);
    }

    /**
     * Returns true when the text url appears anywhere in the string (case-sensitive), and false
     * for null or blank input. The regex find gives a non-empty match exactly when that substring
     * is present.
     */
    public static Boolean containsUrlParam(String url) {
        Boolean found = false;
        String matched = "";
        if (url != null && !url.trim().equals("")) {
            Pattern p = Pattern.compile(".*url.*");
            Matcher m = p.matcher(url);
            if (m.find()) {
                matched = m.group();
            }
            if (matched != null && matched.length() > 0) {
                found = true;
            } else {
                found = false;
            }
        }
        return found;
    }

    public static String extractHost(String url) {
        String host = "";
        if (url != null && !url.trim().equals("")) {
            Pattern p = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
            Matcher m = p.matcher(url);
            if (m.find()) {
                host = m.group();
                host = "http://" + host;
            }
        }
        return host;
    }

    /**
     * Returns the lowercased text between the first and second question marks, or null when there
     * is none. Example: Page?Keyword=Tea&x is trimmed and lowercased to page?keyword=tea&x, giving
     * keyword=tea&x. A trailing question mark also gives null, because split drops trailing empty
     * pieces.
     */
    private static String extractQueryString(String strURL) {
        String strAllParam = null;
        String url = strURL.trim().toLowerCase();
        String[] arrSplit = url.split("[?]");

        if (url.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }

    /**
     * Splits the query on ampersands and each pair on equals signs. Example:
     * keyword=tea&flag&a=b=c gives keyword to tea, flag to an empty value, and a to b, dropping
     * the part after the second equals sign. A repeated key keeps its last value, and with no
     * query the map is empty, never null.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = extractQueryString(url);
        if (strUrlParam != null) {
            String[] arrSplit = strUrlParam.split("[&]");
            for (String strSplit : arrSplit) {
                String[] arrSplitEqual = strSplit.split("[=]");

                if (arrSplitEqual.length > 1) {
                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                } else {
                    if (arrSplitEqual[0] != "") {
                        // a parameter without a value is stored with an empty value
                        mapRequest.put(arrSplitEqual[0], "");
                    }
                }
            }
        }
        return mapRequest;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // The full-screen and keep-awake flags are cleared on every pause, even when no video is
        // showing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (customView != null && chromeClient != null) {
            chromeClient.onHideCustomView();
        }

        // When the activity is finishing, loading a blank page stops the current page's scripts
        // and media before destruction.
        if (this.isFinishing()) {
            webView.loadUrl("about:blank");
        }

        MobclickAgent.onPageEnd(AppState.PAGE_BROWSER);
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the detail page of the app found by searching defaultKeyword. A cached non-empty list
     * is used directly while it is under 12 hours old (12 * 3600 * 1000 = 43,200,000 ms);
     * otherwise a search runs if the network is up, or a timeout toast is shown. Age is measured
     * from AppCenterConfig.lastFetchTime, not from the stored cache time. Example: a list fetched
     * 13 hours ago is 46,800,000 ms old, so cacheExpired is set and a new search starts.
     */
    public void clickChinaBrowser(View v) {
        Log.d(TAG, "clickChinaBrowser");
        needsRefresh = true;
        cacheExpired = false;

        final Cache cache = ZenLifeDatabase.getCache("chinabrowse");
        if (cache != null && cache.content != null) {
            apps = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlAppInfo>>() {
            }.getType());
            if (apps != null && apps.size() > 0) {
                needsRefresh = false;
            }
        }

        if (System.currentTimeMillis() - AppCenterConfig.lastFetchTime > 12 * 3600 * 1000) {
            cacheExpired = true;
        }

        if (needsRefresh || cacheExpired) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                NetworkUtils2.showToast(this, getString(R.string.error_network_timeout));
            } else {
                // The time is stamped before the search runs. A failed search with an existing
                // cache still resets the 12-hour window; with an empty cache, needsRefresh forces
                // another search on the next click anyway.
                AppCenterConfig.lastFetchTime = System.currentTimeMillis();
                startSearch();
            }
        } else {
            // This branch is reached only when the cache gave a non-empty list, so element 0
            // exists.
            AppInfoUtils.fillDownloadStatus(this, apps);
            ZLActivityManager.openZLAppDetail(this, apps.get(0));
        }
    }

    /**
     * At most one search runs at a time: an unfinished earlier task is cancelled with interruption
     * before the new one starts on the shared thread pool.
     */
    private void startSearch() {
        cancelSearch();
        searchTask = (SearchTask) new SearchTask()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelSearch() {
        if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            searchTask.cancel(true);
        }
    }

    /**
     * Background search with up to two attempts, 100 ms apart. Its result decides in onPostExecute
     * whether the detail page opens.
     */
    private class SearchTask extends AsyncTask<Void, Void, Boolean> {
        private int retryCount = 2;

        @Override
        protected Boolean doInBackground(Void... params) {
            return searchApps(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSearchFinished(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean searchApps(Void... params) {
            boolean ok = false;
            while (retryCount > 0 && !isCancelled()) {
                // Each attempt waits on a latch of two counts, and every path releases both. A
                // non-empty primary result counts down twice, as does a primary error; an empty
                // primary result counts down once, then once more when the fallback request
                // succeeds or fails.
                final CountDownLatch threadSignal = new CountDownLatch(2);
                // A one-element array lets the anonymous listeners record success while the
                // variable stays effectively final.
                final boolean[] found = {false};
                ApiUtils.getRequest(WandoujiaUrls.searchUrl(defaultKeyword, 0, 1, null, null, null),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                handleAppsResponse(response);
                            }

                            public void handleAppsResponse(JSONObject response) {
                                Log.w("ZLApiUtils", response.toString());
                                JsonResult<AppsResult> result = new JsonResult<AppsResult>(
                                        response,
                                        new TypeToken<AppsResult>() {
                                        });
                                AppsResult appsResult = result.getValue();
                                List<App> list = appsResult.getAppList();

                                if (list != null && list.size() > 0) {
                                    // Primary hits are converted and merged into the shared apps
                                    // list.
                                    AppInfoUtils.mergeAppInfos(AppInfoUtils.toZlAppInfos(list), apps, true);
                                    found[0] = true;
                                    threadSignal.countDown();
                                    threadSignal.countDown();
                                } else {
                                    // fall back to the app center search
                                    threadSignal.countDown();
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("keyword", defaultKeyword);
                                    map.put("start", "0");
                                    map.put("limit", "1");
                                    ApiUtils.postJsonMap(AppCenterUrls.searchUrl(defaultKeyword), map, new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            handleFallbackResponse(response);
                                        }

                                        public void handleFallbackResponse(JSONObject response) {
                                            Log.w("ZLApiUtils", response.toString());
                                            ApiResponse<PageResult<ZlAppInfo>> result = new ApiResponse<PageResult<ZlAppInfo>>(response,
                                                    new TypeToken<PageResult<ZlAppInfo>>() {
                                                    });
                                            // The fallback sets found only when the response
                                            // reports success; a successful but empty page still
                                            // counts as found.
                                            if (!result.success) {
                                                System.out.println("zl search error: " + result.getMessage());
                                            } else {
                                                PageResult<ZlAppInfo> pageResult = result.getData();
                                                if (pageResult != null) {
                                                    ArrayList<ZlAppInfo> list = (ArrayList<ZlAppInfo>) pageResult.getList();
                                                    AppInfoUtils.mergeAppInfos(list, apps, false);
                                                }
                                                found[0] = true;
                                            }
                                            threadSignal.countDown();
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            if (error != null) {
                                                Log.w("ZLApiUtils", error.toString());
                                            } else {
                                                Log.w("ZLApiUtils", "zl search error");
                                            }
                                            threadSignal.countDown();
                                        }
                                    }, this);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(final VolleyError volleyError) {
                                if (volleyError != null) {
                                    Log.w("ZLApiUtils", volleyError.toString());
                                } else {
                                    Log.w("ZLApiUtils", "wdj query api error");
                                }
                                threadSignal.countDown();
                                threadSignal.countDown();
                            }
                        },
                        ZLSearchBrowserActivity.class);

                try {
                    // Blocks this worker thread until both counts are released.
                    threadSignal.await();
                    if (found[0]) {
                        AppInfoUtils.fillDownloadStatus(ZLSearchBrowserActivity.this, apps);
                        // On success the merged list is stored as JSON under the same chinabrowse
                        // key that clickChinaBrowser reads.
                        ZenLifeDatabase.saveCache("chinabrowse", null, new Gson().toJson(apps), System.currentTimeMillis());
                        ok = true;
                    }
                } catch (InterruptedException e) {
                    // An interrupt, such as one from cancelSearch, ends the wait; the loop then
                    // stops because the task is cancelled.
                    e.printStackTrace();
                    NetworkUtils2.showToast(ZLSearchBrowserActivity.this, getString(R.string.error_network_timeout));
                }

                if (ok) {
                    break;
                }
                // Example: retryCount starts at 2, so a first failure leaves 1 and one more
                // attempt; a second failure leaves 0, and false is returned.
                retryCount--;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return ok;
        }

        protected void onSearchFinished(Boolean result) {
            super.onPostExecute(result);
            // Runs on the main thread. Nothing opens if the activity is finishing; with a true
            // result and a non-empty list, the first app's detail page opens.
            if (isCancelled() || isFinishing()) {
                return;
            }
            try {
                boolean ok = result;
                if (ok && apps != null && apps.size() > 0) {
                    ZLActivityManager.openZLAppDetail(ZLSearchBrowserActivity.this, apps.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
