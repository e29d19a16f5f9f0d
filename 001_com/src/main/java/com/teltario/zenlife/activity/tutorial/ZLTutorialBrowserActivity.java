/*
 * Hosts an in-app browser built on a WebView, opened with a "url" extra and an optional "shareurl"
 * extra; without a url the activity closes at once. The WebView clients and listeners held in
 * fields drive the chrome around the page: a progress bar and a status flipper, back and forward
 * buttons, a bottom button bar that hides while scrolling or when the keyboard is up, full-screen
 * video, file and camera uploads, and saving long-pressed images through DownloadManager. The
 * favourite and share buttons start a round trip. A script reads the page's title and meta tags,
 * calls back into the AndroidJs bridge, and that bridge opens an album-info screen built from the
 * collected fields. Share requests coming back over EventBus with request code 300 start the share
 * action.
 */
package com.teltario.zenlife.activity.tutorial;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URISyntaxException;

import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.widget.MyRelativeLayout;
import will.utils.widget.MyViewFlipper;

public class ZLTutorialBrowserActivity extends Activity {

    private ProgressBar loadingProgressBar;
    ImageButton homeButton;
    ImageButton shortcutButton;
    ImageButton stopPageButton;
    LinearLayout contentLayout;
    FrameLayout targetView;
    ImageButton backPageButton;
    ImageButton forwardPageButton;
    MyRelativeLayout container;
    LinearLayout webButtonLayout;
    MyViewFlipper webStatusFlipper;
    ImageButton favButton;
    ImageButton shareButton;

    private WebView webView;
    /**
     * Written only by the resize listener, after its 100 ms delay. While true, the touch
     * interceptor leaves the button bar alone.
     */
    private boolean keyboardVisible;
    /**
     * Request codes that tell onActivityResult whether a result came from the file picker or the
     * camera.
     */
    private static final int FILE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * A pending upload request from the page. The older openFileChooser path fills uploadMessage
     * and onShowFileChooser fills filePathCallback. Each is set to null once a result or a cancel
     * has been delivered to it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Where the camera app is told to write its photo. It is read back in onActivityResult and
     * then cleared.
     */
    private Uri cameraOutputUri;
    /**
     * Only the most recently enqueued image download is tracked. Completion broadcasts for any
     * other id are ignored by downloadReceiver.
     */
    private long downloadId;
    /**
     * title, description and poster are filled from the page by the JavaScript bridge. shareUrl
     * comes from the "shareurl" extra. pendingType holds "favor" or "share" from the button that
     * started the bridge round trip.
     */
    private String title, description, poster, shareUrl, pendingType;


    private String downloadFileName;
    private View loadingProgressView;
    /**
     * Set after a video URL has been handed to an external player. The next back key release only
     * clears it and then falls through to the default back handling.
     */
    private boolean videoLaunched;
    /**
     * Non-null exactly while a full-screen video view from the WebChromeClient is attached to
     * targetView. Several lifecycle and back-key paths check it to take full screen down.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private String logTag = "ZLTutorialBrowserActivity";
    /**
     * Scroll offset of the WebView at ACTION_DOWN. Later ACTION_MOVE events compare against it to
     * tell the scroll direction.
     */
    private int scrollYBeforeTouch;


    /**
     * Registered on the WebView under the name AndroidJs, which must match the name the injected
     * script calls.
     */
    public class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface
        public void setInfo(String title, String desc, String poster) {
            Log.e("JavaScriptInterface", title);
            ZLTutorialBrowserActivity.this.title = title;
            ZLTutorialBrowserActivity.this.description = desc;
            ZLTutorialBrowserActivity.this.poster = poster;
            // Posting moves the screen launch onto the UI thread. pendingType is read when the
            // runnable runs, so a second button press before then changes which action is opened.
            webView.post(new Runnable() {
                public void run() {
                    Log.e("JavaScriptInterface", "run");
                    ZLActivityManager.openBrowserAlbumInfo(ZLTutorialBrowserActivity.this, pendingType, ZLTutorialBrowserActivity.this.createItem());
                }
            });
        }
    }

    /**
     * Looks up the toolbar views and wires the favourite, share and home long-click handlers. It
     * runs before the url check in onCreate, so these views exist even when the activity finishes
     * right away.
     */
    private void initViews() {
        homeButton = (ImageButton) findViewById(R.id.homeBtn);
        shortcutButton = (ImageButton) findViewById(R.id.shortcutBtn);
        stopPageButton = (ImageButton) findViewById(R.id.stopPageBtn);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        targetView = (FrameLayout) findViewById(R.id.target_view);
        backPageButton = (ImageButton) findViewById(R.id.backPageBtn);
        forwardPageButton = (ImageButton) findViewById(R.id.forwardPageBtn);
        container = (MyRelativeLayout) findViewById(R.id.container);
        webButtonLayout = (LinearLayout) findViewById(R.id.webBtnLayout);
        webStatusFlipper = (MyViewFlipper) findViewById(R.id.webStatusVf);
        favButton = (ImageButton) findViewById(R.id.favBtn);
        shareButton = (ImageButton) findViewById(R.id.shareBtn);

        // Favourite and share stay disabled and half transparent (alpha 0x7f of 0xff) until
        // onPageFinished enables them. Page info is only read from a page that has finished
        // loading.
        favButton.setEnabled(false);
        favButton.setAlpha(0x7f);
        shareButton.setEnabled(false);
        shareButton.setAlpha(0x7f);

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                injectPageInfo("favor");
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                injectPageInfo("share");
            }
        });
        homeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing home copies the current URL to the clipboard. If the copy throws,
                // false is returned so the long press is left to default handling.
                boolean handled = false;
                try {
                    NetworkUtils2.copyToClipboard(webView.getUrl(), ZLTutorialBrowserActivity.this);
                    handled = true;
                } catch (Exception e) {
                }
                return handled;
            }
        });
    }

    private void injectPageInfo(String source) {
        // pendingType must be set before the script runs, because the bridge callback that reads
        // it comes back asynchronously.
        pendingType = source;
        // The script takes the first title element's innerHTML, or an empty string, as the title.
        // It scans every meta tag, so when names repeat the last "description" and the last
        // "poster" win. It then passes the three strings to AndroidJs.setInfo.
        String scriptString = "javascript:var meta = document.getElementsByTagName('meta');" +
                "if (document.getElementsByTagName('title')[0] !== undefined && document.getElementsByTagName('title')[0].innerHTML !== null){" +
                "title=document.getElementsByTagName('title')[0].innerHTML;}" +
                " else { title=''}" +
                "desc='',poster='';" +
                "for(var i = 0;i<meta.length;i++){" +
                "   if(meta[i].name=='description'){" +
                "       desc = meta[i].content;" +
                "   }" +
                "   if(meta[i].name=='poster'){" +
                "       poster = meta[i].content;" +
                "   }" +
                "}" +
                "AndroidJs.setInfo(title,desc,poster);";

        webView.loadUrl(scriptString);
    }

    /**
     * Builds the item handed to the album-info screen, always with type "web". Its source is the
     * "shareurl" extra when that is non-empty. Otherwise it is the WebView's current URL, for
     * example a redirected page rather than the URL the activity was opened with.
     */
    private ZLItem createItem() {
        ZLItem zlItem = new ZLItem();
        zlItem.setTitle(title);
        zlItem.setDesc(description);
        zlItem.setPoster(poster);


        if (!StringUtils2.isEmpty(shareUrl)) {
            zlItem.setSource(shareUrl);
        } else {
            zlItem.setSource(webView.getUrl());
        }


        zlItem.setType("web");
        return zlItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_browser);
        initViews();

        Intent intent = getIntent();
        // Besides returning the "url" extra, this call also overwrites shareUrl from the intent.
        String url = getUrlFromIntent(intent);
        // With no url the activity finishes before webView is looked up. This leaves webView null,
        // which the later lifecycle methods have to allow for.
        if (url == null) {
            finish();
        } else {
            container.setOnResizeListener(resizeListener);
            container.setOnInterceptTouchListener(touchInterceptListener);

            loadingProgressBar = (ProgressBar) findViewById(R.id.loadingPb);
            webView = (WebView) findViewById(R.id.webView);

            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setGeolocationEnabled(true);

            // Keeps the platform user agent and appends the app's own token after a space, so
            // pages still see a normal mobile browser string.
            webSettings.setUserAgentString(String.format("%s %s", webSettings.getUserAgentString(), getString(R.string.zl_user_agent)));

            //for mobile webview display
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            //for flash&video adapter
            webSettings.setPluginState(WebSettings.PluginState.ON);

            webView.setHorizontalScrollBarEnabled(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollbarOverlay(true);
            webView.setVerticalScrollbarOverlay(true);
            webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidJs");
            CookieManager.getInstance().setAcceptCookie(true);

            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webViewClient);
            webView.setDownloadListener(downloadListener);


            webView.loadUrl(url);
            webView.requestFocus();

            // Right after the first loadUrl there is no history yet, so this normally shows both
            // navigation buttons dimmed.
            updateNavButtons();

            EventBus.getDefault().register(this);

            registerForContextMenu(webView);
            // The download-complete receiver and the context menu are registered only on this
            // path. onDestroy uses webView being non-null to decide whether to unregister them.
            registerDownloadReceiver();
        }


    }

    private String getUrlFromIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareurl");
        return url;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this activity. It replaces shareUrl, possibly with null, and loads
        // the new url, or finishes if there is none.
        String url = getUrlFromIntent(intent);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    private Handler handler = new Handler();

    /**
     * Watches touches on the container to show or hide the bottom button bar as the page scrolls.
     * It always returns false, so every event still reaches the WebView.
     */
    private MyRelativeLayout.OnInterceptTouchListener touchInterceptListener = new MyRelativeLayout.OnInterceptTouchListener() {
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!keyboardVisible) {
                int evAct = ev.getAction();
                if (evAct == MotionEvent.ACTION_DOWN) {
                    scrollYBeforeTouch = webView.getScrollY();
                } else if (evAct == MotionEvent.ACTION_MOVE) {
                    int moveEvY = webView.getScrollY();
                    int distans = Math.abs(moveEvY - scrollYBeforeTouch);

                    // Moves of 2 px or less count as jitter. At scroll position 0 such a move
                    // re-shows the bar, so it cannot stay hidden at the top of the page.
                    if (distans > 2) {
                        // pageBottom is the scrollable content left below the viewport. Example:
                        // content 3000 px at scale 1.0, bar visible at 100 px, WebView 1600 px,
                        // scrollY 500, gives 3000 - (100 + 1600 + 500) = 800. That is over 200, so
                        // scrolling down hides the bar and scrolling up shows it. At scrollY 1200
                        // the result is 100, so the bar is forced visible near the end of the
                        // page.
                        int pageBottom = (int) (webView.getContentHeight() * webView.getScale()) - (
                                (webButtonLayout.getVisibility() == View.GONE ? 0 : webButtonLayout.getHeight()) + webView.getHeight()
                                        + webView.getScrollY());
                        if (pageBottom > 200) {
                            webButtonLayout.setVisibility(moveEvY > scrollYBeforeTouch ? View.GONE : View.VISIBLE);
                        } else {
                            webButtonLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (webView.getScrollY() == 0) {
                            webButtonLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            return false;
        }
    };
    private MyRelativeLayout.OnResizeListener resizeListener = new MyRelativeLayout.OnResizeListener() {
        public void OnResize(final int w, final int h, int oldw, final int oldh) {
            // The check waits 100 ms after the resize before running, then decides whether the
            // keyboard is showing.
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The keyboard counts as shown only when the height shrank by more than the
                    // threshold. Example: with a threshold of 150, going from 1800 px to 1000 px
                    // (800 shrink) hides the button bar, while growing back to 1800 px shows it
                    // again.
                    keyboardVisible = (h < oldh && (oldh - h) > NetworkUtils2.getKeyboardThreshold(ZLTutorialBrowserActivity.this));
                    webButtonLayout.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
                    handler.removeCallbacks(this);
                }
            }, 100);
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // The prompt for a page's location request is delegated to NetworkUtils2, which
            // receives the callback that grants or denies the request.
            NetworkUtils2.askGeolocationPermission(ZLTutorialBrowserActivity.this, origin, callback);
        }

        public void onProgressChanged(WebView view, int newProgress) {
            loadingProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        public void onReceivedTitle(WebView view, String sTitle) {
            super.onReceivedTitle(view, sTitle);
        }

        // Puts the page's full-screen video view into targetView over the hidden content, and sets
        // the window to full screen with the screen kept on. If a custom view is already showing,
        // the new one is refused at once through its own callback.
        public void onShowCustomView(View view, CustomViewCallback callback) {
            try {
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customViewCallback = callback;
                targetView.addView(view);
                customView = view;
                contentLayout.setVisibility(View.INVISIBLE);
                targetView.setVisibility(View.VISIBLE);
                targetView.bringToFront();

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {

            }
        }

        // Reverses onShowCustomView. It detaches and forgets the view, tells the page it was
        // hidden, restores the content and clears both window flags. The early return makes
        // repeated calls from the back key, onStop, onPause and exitBrowser harmless.
        public void onHideCustomView() {
            try {
                if (customView == null || customViewCallback == null) return;

                customView.setVisibility(View.GONE);
                targetView.removeView(customView);
                customView = null;
                targetView.setVisibility(View.GONE);

                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }

                contentLayout.setVisibility(View.VISIBLE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
            }
        }

        // The loading view is inflated once and reused for every later video.
        public View getVideoLoadingProgressView() {
            if (loadingProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(ZLTutorialBrowserActivity.this);
                loadingProgressView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return loadingProgressView;
        }

        // Older WebView versions call these openFileChooser variants instead of onShowFileChooser.
        // The shorter ones delegate here. The callback is stored first, and the action sheet is
        // shown from a posted runnable.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;

            handler.post(new Runnable() {
                public void run() {
                    showFileChooser();
                    handler.removeCallbacks(this);
                }
            });
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        // Returning true tells the WebView that this activity now owns filePathCallback and will
        // answer it later through onActivityResult or cancelFileChooser.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            ZLTutorialBrowserActivity.this.filePathCallback = filePathCallback;

            handler.post(new Runnable() {
                public void run() {
                    showFileChooser();
                    handler.removeCallbacks(this);
                }
            });

            return true;
        }
    };

    /**
     * Offers the camera (index 0) or a file picker (index 1). Every path, cancelling included,
     * must end by answering the stored callback so the page's upload request is resolved.
     */
    public void showFileChooser() {
        ListActionSheet.show(this, getString(R.string.zl_select), new String[] {getString(R.string.zl_take_pic_from_camera), getString(R.string.zl_file)},
                null, new ListActionSheet.OnMenuSelectListener() {
                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 0: {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The photo always goes to the same "tmp.jpg" in the download
                                // directory, so each capture overwrites the last one.
                                cameraOutputUri = Uri.fromFile(new File(String.format("%s%s", DownloadDirectory.getPath(), "tmp.jpg")));
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                                ZLTutorialBrowserActivity.this.startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
                            }
                            break;
                            case 1: {
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                ZLTutorialBrowserActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_REQUEST_CODE);
                            }
                            break;
                            case 2: {
                                cancelFileChooser();
                            }
                            break;
                            default: {
                            }
                            break;
                        }
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the sheet without choosing counts as a cancel, so the page
                        // receives null.
                        cancelFileChooser();
                    }
                });
    }

    /**
     * Sends null to whichever upload callback is pending and drops it.
     */
    private void cancelFileChooser() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_REQUEST_CODE) {
            // Results that arrive with no pending callback, for example after a cancel, are
            // ignored.
            if (uploadMessage == null && filePathCallback == null)
                return;

            // A cancelled picker usually returns a null intent, which is delivered to the page as
            // null. A single picked Uri is wrapped in a one-element array for the newer callback.
            Uri result = intent == null ? null : intent.getData();

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else {
                filePathCallback.onReceiveValue(result == null ? null : new Uri[] {result});
                filePathCallback = null;
            }

            uploadMessage = null;

        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (uploadMessage == null && filePathCallback == null)
                return;

            // For the camera the returned intent is not used. The photo is the file at
            // cameraOutputUri, passed on only when resultCode is RESULT_OK, and null otherwise.
            if (cameraOutputUri != null) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(resultCode == RESULT_OK ? cameraOutputUri : null);
                    uploadMessage = null;
                } else {
                    filePathCallback.onReceiveValue(resultCode == RESULT_OK ? new Uri[] {cameraOutputUri} : null);
                    filePathCallback = null;
                }
                cameraOutputUri = null;
            }
        }
    }

    /**
     * Downloads started by the page are not fetched here. The URL is handed to any app that can
     * view it, and failures are swallowed.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // Re-posts form data without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page shows the button bar, switches the status flipper to its loading child
            // (0) and shows the progress bar. onPageFinished reverses these.
            webButtonLayout.setVisibility(View.VISIBLE);
            webStatusFlipper.setDisplayedChild(0);
            super.onPageStarted(view, url, favicon);
            loadingProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isFinishing()) {
                if (url.startsWith("intent:")) {
                    try {
                        // An "intent:" URL is parsed into an Intent. Its component and selector
                        // are cleared and BROWSABLE is added, so it resolves like a link rather
                        // than targeting a chosen component. Parse and no-app failures are only
                        // logged.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        }
                    } catch (URISyntaxException e) {
                        Log.e(logTag, "Error:URISyntaxException " + url);
                    } catch (ActivityNotFoundException e) {
                        Log.e(logTag, "Error:ActivityNotFoundException " + url);
                    }
                } else if (url.startsWith("tel:")) {
                    NetworkUtils2.dialPhone(ZLTutorialBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("sms:")) {
                    NetworkUtils2.sendSms(ZLTutorialBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("mailto:")) {
                    NetworkUtils2.sendEmail(ZLTutorialBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("xgm://m.tv.sohu.com/download/video")) {
                    NetworkUtils2.showToast(ZLTutorialBrowserActivity.this, "下载功能敬请期待。");
                } else if (url.startsWith("rtsp://") || url.endsWith(".3gp") || url.endsWith(".mp4") || url.endsWith(".flv")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "video/*");
                        startActivity(intent);
                        videoLaunched = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return true;
            }
            // Once the activity is finishing, every navigation is swallowed.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Shows the finished status (child 1), refreshes back and forward from the new
            // history, and enables favourite and share, which are disabled until the first page
            // loads.
            loadingProgressBar.setVisibility(View.GONE);
            webStatusFlipper.setDisplayedChild(1);
            updateNavButtons();

            super.onPageFinished(view, url);

            favButton.setEnabled(true);
            favButton.setAlpha(0xff);
            shareButton.setEnabled(true);
            shareButton.setAlpha(0xff);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled whenever a certificate error is reported.
            handler.cancel(); // Do not load pages with invalid certificates
        }
    };

    public void clickLoadingCloseBtn(View view) {
        // Intentionally does nothing
    }

    public void clickBtnHome(View view) {
        exitBrowser();
    }

    /**
     * The back key is handled on release, in this order: close full-screen video, go back in
     * WebView history, then exit. If videoLaunched is set, that release only clears the flag and
     * falls through to default handling.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                chromeClient.onHideCustomView();
                return true;
            }

            if (!videoLaunched) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                exitBrowser();
                return true;
            } else {
                videoLaunched = false;
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Enabled buttons are fully opaque (0xff). Disabled ones use alpha 80 of 255, dimmer than the
     * 0x7f used for favourite and share.
     */
    private void updateNavButtons() {
        backPageButton.setEnabled(webView.canGoBack());
        forwardPageButton.setEnabled(webView.canGoForward());
        backPageButton.setAlpha(backPageButton.isEnabled() ? 0xff : 80);
        forwardPageButton.setAlpha(forwardPageButton.isEnabled() ? 0xff : 80);
    }

    /**
     * The button state is refreshed right after goBack. Because the history may change again when
     * the page loads, onPageFinished refreshes it once more.
     */
    public void clickBtnBackPage(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
            updateNavButtons();
        }
    }

    public void clickBtnForwardPage(View view) {
        if (webView.canGoForward()) {
            webView.goForward();
            updateNavButtons();
        }
    }

    public void clickBtnRefresh(View view) {
        webView.reload();
    }

    public void clickBtnStopPage(View view) {
        webView.stopLoading();
        // Stopping skips onPageFinished's path, so the flipper is moved to its finished child
        // here.
        webStatusFlipper.setDisplayedChild(1);
    }

    /**
     * Takes down full-screen video before finishing so the window flags are cleared.
     */
    private void exitBrowser() {
        if (customView != null) {
            chromeClient.onHideCustomView();
        }

        finish();
    }

    @Override
    protected void onStop() {
        // Full-screen video is dismissed whenever the activity leaves the screen.
        if (customView != null) {
            chromeClient.onHideCustomView();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Listeners are detached from the container so it no longer calls back into this activity.
        super.onDestroy();
        container.setOnResizeListener(null);
        container.setOnInterceptTouchListener(null);
        EventBus.getDefault().unregister(this);
        // Only registered in onCreate when a url was given
        if (webView != null) {
            unregisterForContextMenu(webView);
            unregisterDownloadReceiver();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers Event objects to this method by its name. Only request code 300 with a
     * non-null item starts the share action.
     */
    public void onEvent(Event<ZLItem> e) {
        if (e.getRequestCode() == 300) {
            ZLItem zlItem = e.getTarget();
            if (zlItem != null) {
                ZLActivityManager.startAction(this, R.string.zl_action_share, zlItem, null);
            }
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (result != null) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final String imageUrl = result.getExtra();
                    menu.setHeaderTitle(result.getExtra());
                    menu.add(0, 0, 0, getString(R.string.zl_save_to_gallery)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            try {
                                Uri uri = Uri.parse(imageUrl);
                                // The file is saved under the public Downloads directory, named
                                // after the URL's last path segment. That name is also kept for
                                // the completion toast.
                                downloadFileName = uri.getLastPathSegment();
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                // Overwrites downloadId, so if a second save starts before the
                                // first ends, only the second gets a toast.
                                downloadId = dm.enqueue(request);
                            } catch (Exception e) {
                            }

                            return true;
                        }
                    });

                    // Opens the image URL in any app that can view it.
                    menu.add(0, 1, 1, getString(R.string.zl_check_image)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            try {
                                Uri uri = Uri.parse(imageUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {

                            }

                            return true;
                        }
                    });


                }

            }
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires for every DownloadManager completion on the device. The id check keeps the
            // toast to this activity's last save, and -1 is the fallback when the extra is
            // missing.
            long myDownloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == myDownloadID) {
                NetworkUtils2.showToast(ZLTutorialBrowserActivity.this, String.format("%s %s", downloadFileName, getString(R.string.zl_saved_to_gallery)));
            }
        }
    };

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed together with the activity, and the page is reported to the
        // analytics agent as started.
        webView.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_TUTORIAL_BROWSER);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // Full screen and keep-screen-on are cleared on every pause, and any full-screen video
        // view is dismissed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(customView != null &&  chromeClient != null) {
            chromeClient.onHideCustomView();
        }
        if (isFinishing()){
            // When the activity is finishing, loading a blank page unloads the current page's
            // scripts and media before the WebView is destroyed.
            webView.loadUrl("about:blank");
        }
        MobclickAgent.onPageEnd(AppState.PAGE_TUTORIAL_BROWSER);
        MobclickAgent.onPause(this);
    }

}
