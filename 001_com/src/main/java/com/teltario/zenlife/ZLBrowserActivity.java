/*
 * An in-app browser screen built around one WebView. Touch, resize and scroll events show or hide
 * a bottom button bar; a right swipe goes back, and fullscreen video runs through a chrome client.
 * Non-web URL schemes are handed to other apps. File inputs are answered from the camera or a
 * document picker through onActivityResult, and long-pressed images can be saved with
 * DownloadManager. Favorite and share read page metadata through a JavaScript bridge. A separate
 * button finds an app entry, using a cached list or a background server search, and opens its
 * detail screen.
 */
package com.teltario.zenlife;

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
import android.view.GestureDetector;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appcenter.AppCenterConfig;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppCenterUrls;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.PageResult;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;
import will.utils.widget.MyRelativeLayout;
import will.utils.widget.MyViewFlipper;

/**
 * The activity is its own gesture listener, used only for swipe-back in onFling, and its own touch
 * listener on the WebView, which forwards each touch to the gesture detector.
 */
public class ZLBrowserActivity extends Activity implements GestureDetector.OnGestureListener,
        View.OnTouchListener {

    /**
     * Message code handled by handler. It is sent 150 ms after a load error and replaces the page
     * body with a failure notice.
     */
    private final static int MSG_LOAD_ERROR = 1000;
    /**
     * Request codes that onActivityResult uses to tell a document-picker result from a camera
     * result.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * The poster, description and title are filled by JavaScriptInterface.setInfo from page
     * metadata; shareUrl comes from the launching intent's "shareurl" extra.
     */
    private String sharePoster;
    private String shareDesc;
    private String shareUrl;
    private String shareTitle;
    /**
     * 说明是视频播放页面
     */
    private boolean videoPlaying;
    // 视频全屏参数
    private View customView;
    /**
     * Fullscreen video state: customView is non-null from onShowCustomView until onHideCustomView,
     * and back, stop, pause and exit all check it first.
     */
    private FrameLayout videoContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Inflated on first request from getVideoLoadingProgressView and reused afterwards.
     */
    private View loadingProgressView;
    /**
     * Pending file-input callbacks. uploadMessage comes from the openFileChooser overloads and
     * filePathCallback from onShowFileChooser; each is answered once and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Either "favor" or "share". It is stored before the metadata script runs and read back when
     * setInfo replies.
     */
    private String actionType;
    /**
     * Output file given to the camera intent; it is delivered to the pending callback only when
     * the camera returns RESULT_OK.
     */
    private Uri cameraUri;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * ID and file name of the most recently enqueued image download. An earlier download is no
     * longer matched by downloadReceiver once a newer one replaces it.
     */
    private long downloadId;
    private String downloadFileName;
    private String logTag = "ZLBrowserActivity";
    private ProgressBar progressBar;
    private WebView webView;
    private String savedUrl;
    private ImageButton homeButton;
    private ImageButton shortcutButton;
    private ImageButton stopPageButton;
    private LinearLayout contentLayout;
    private ImageButton backPageButton;
    private ImageButton forwardPageButton;
    private MyRelativeLayout container;
    private LinearLayout webButtonLayout;
    private MyViewFlipper webStatusFlipper;
    /**
     * Set by resizeListener. While it is true, interceptTouchListener leaves the button bar alone.
     */
    private boolean keyboardVisible;
    /**
     * WebView scroll offset captured on ACTION_DOWN, so that later moves can tell scrolling down
     * from scrolling up.
     */
    private int touchStartScrollY;
    /**
     * App entries either loaded from the "chinabrowse" cache or merged in by SearchAppTask; its
     * first element is what gets opened.
     */
    private ArrayList<ZlAppInfo> appList = new ArrayList<ZlAppInfo>();
    /**
     * 是否需要刷新列表
     */
    private boolean needsRefresh = false;
    /**
     * 为true时表示没有缓存数据
     */
    private boolean hasCachedApps = true;
    /**
     * The running search, if any, kept so that startSearch can cancel it before starting a new
     * one.
     */
    private SearchAppTask searchTask;
    private static String chinaBrowserPackage = "com.chinabrowser";
    /**
     * Keyword sent to the app search endpoint.
     */
    private final String chinaBrowserName = "中华浏览器";
    /**
     * Created on the main thread while the activity is constructed, so every posted runnable and
     * message below runs on the UI thread.
     */
    private  Handler handler = new Handler() {

        public void handleMessage(Message message) {

            switch (message.what) {
                case MSG_LOAD_ERROR:
                    // The markup uses only single quotes, so it can sit inside the double-quoted
                    // JavaScript string built on the next line.
                    String custerHtml = "<br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/><br/> <center>  <font size='16'>加载失败，请检查网络设置</font>  </center>";
                    if (webView != null) {
                        // A javascript: URL runs in the page that failed, overwriting its body
                        // rather than loading a new document.
                        webView.loadUrl("javascript:document.body.innerHTML=\"" + custerHtml + "\"");
                    }
                    break;
                default:
                    break;
            }


        }
    };
    /**
     * Infers whether the soft keyboard is showing from the root layout's height change and hides
     * the button bar while it is.
     */
    private MyRelativeLayout.OnResizeListener resizeListener = new MyRelativeLayout.OnResizeListener() {

        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {

            // The check runs 100 ms after the resize, on the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Portrait counts a shrink larger than the threshold as the keyboard opening.
                    // For example, oldh 1800 and h 1000 is a drop of 800, which counts if the
                    // threshold is below 800. Landscape tests an increase of the same size
                    // instead.
                    if (isPortrait) {
                        keyboardVisible = h < oldh && (oldh - h > NetworkUtils2.getKeyboardThreshold(ZLBrowserActivity.this));
                    } else {
                        keyboardVisible = oldh < h && (h - oldh > NetworkUtils2.getKeyboardThreshold(ZLBrowserActivity.this));
                    }
                    webButtonLayout.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
                    // The runnable is already executing; this removes any other queued copy of it.
                    handler.removeCallbacks(this);
                }
            }, 100);

        }
    };
    /**
     * Hides the button bar while the user scrolls down and shows it on scroll up or near the end
     * of the page. It always returns false, so the WebView still receives every touch.
     */
    private MyRelativeLayout.OnInterceptTouchListener interceptTouchListener = new MyRelativeLayout.OnInterceptTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {

            if (keyboardVisible) {
                return false;
            }
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                touchStartScrollY = webView.getScrollY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int moveEvY = webView.getScrollY();
                int distans = Math.abs(moveEvY - touchStartScrollY);
                // Moves of 2 px or less are ignored, except that reaching the top of the page
                // forces the bar visible.
                if (distans > 2) {
                    int scale = (int) (webView.getContentHeight() * webView.getScale());
                    // This is the content left below the viewport. Example: content 3000 px at
                    // scale 1, a visible bar of 150, view height 1600 and scrollY 1000 give
                    // 3000-150-1600-1000 = 250. That is above 200, so the bar follows the scroll
                    // direction.
                    int scaledMinus = scale
                            - (webButtonLayout.getVisibility() == View.GONE ? 0 : webButtonLayout.getHeight()) - webView.getHeight() - webView.getScrollY();
                    if (scaledMinus > 200) {
                        webButtonLayout.setVisibility(moveEvY > touchStartScrollY ? View.GONE
                                : View.VISIBLE);
                    } else {
                        // Within 200 px of the end the bar stays visible, so it cannot hide over
                        // the last part of the page.
                        webButtonLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (webView.getScrollY() == 0) {
                        webButtonLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            return false;
        }
    };
    private ImageButton favButton;
    private ImageButton shareButton;
    private GestureDetector gestureDetector;
    /**
     * Set in onPageFinished from the URL. While true, onFling does not treat a horizontal swipe as
     * back, so a swipe can page through an image gallery.
     */
    private boolean isBigPic;
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // The decision about geolocation access is delegated to NetworkUtils2 along with the
            // WebView's callback.
            NetworkUtils2.askGeolocationPermission(ZLBrowserActivity.this, origin, callback);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // WebView reports progress from 0 to 100, which drives the bar directly.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String sTitle) {

            super.onReceivedTitle(view, sTitle);

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            try {
                // Only one fullscreen view is allowed at a time; a second request is told right
                // away that its view is hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                } else {
                    customViewCallback = callback;
                    videoContainer.addView(view);
                    customView = view;
                    // The normal content is made invisible and the video container is brought to
                    // the front with fullscreen and keep-screen-on flags; onHideCustomView undoes
                    // each of these steps.
                    contentLayout.setVisibility(View.INVISIBLE);
                    videoContainer.setVisibility(View.VISIBLE);
                    videoContainer.bringToFront();
                    getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onHideCustomView() {
            try {
                // This can be reached from back, stop, pause and exit as well as from WebView
                // itself, so calls with nothing showing return at once.
                if (customView == null || customViewCallback == null)
                    return;

                customView.setVisibility(View.GONE);
                videoContainer.removeView(customView);

                // customView is cleared before the callback is notified, so a re-entrant hide call
                // returns early at the check above.
                customView = null;
                videoContainer.setVisibility(View.GONE);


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

        @Override
        public View getVideoLoadingProgressView() {

            if (loadingProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(ZLBrowserActivity.this);
                // Inflated without a parent; WebView decides where to show it.
                loadingProgressView = inflater.inflate(
                        R.layout.video_loading_progress, null);
            }
            return loadingProgressView;

        }

        // These overloads carry no @Override and chain down to the three-argument form. Callers
        // may pass either no type or no capture hint, and both are ignored.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            // The chooser sheet is posted to the handler rather than shown inside the WebView
            // callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showFileChooser();
                    handler.removeCallbacks(this);
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            ZLBrowserActivity.this.filePathCallback = filePathCallback;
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
     * Shows the saved-file toast only when the finished download's ID matches downloadId. A
     * missing extra reads as -1 and matches nothing enqueued.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            long myDownloadID = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (downloadId == myDownloadID) {
                NetworkUtils2.showToast(ZLBrowserActivity.this, String.format("%s %s", downloadFileName, getString(R.string.zl_saved_to_gallery)));
            }
        }

    };
    /**
     * Kept current by onConfigurationChanged and read by resizeListener to choose the direction of
     * the height test.
     */
    private boolean isPortrait = true;
    /**
     * Downloads are not saved here; the URL is handed to any app that can view it, and a failure
     * to start one is ignored.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception ee) {
            }
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // While finishing, every navigation is swallowed by returning true without loading.
            if (isFinishing())
                return true;

            // true means "handled here, WebView must not load it"; only the final else branch can
            // hand the URL back to WebView.
            boolean b_return = true;

            if (url.startsWith("intent:")) {
                try {
                    // An intent: URL is parsed into an Intent and restricted before launch. The
                    // BROWSABLE category is added, component and selector are cleared so it
                    // resolves like a link, and URI grant flags are stripped.
                    Intent intent = Intent.parseUri(url, 0);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        startActivity(intent);
                    }
                } catch (URISyntaxException e) {
                    Log.e(logTag, "Error:URISyntaxException " + url);
                } catch (ActivityNotFoundException ee) {
                    Log.e(logTag, "Error:ActivityNotFoundException " + url);
                }
            } else {
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException ee) {
                        ToastUtils.showShort(ZLBrowserActivity.this, getString(R.string.no_wechat));
                    }

                } else if (url.startsWith("tel:")) {
                    NetworkUtils2.dialPhone(ZLBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("sms:")) {
                    NetworkUtils2.sendSms(ZLBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("mailto:")) {
                    NetworkUtils2.sendEmail(ZLBrowserActivity.this, Uri.parse(url));
                } else if (url.startsWith("xgm://m.tv.sohu.com/download/video")) {
                    NetworkUtils2.showToast(ZLBrowserActivity.this, "下载功能敬请期待。");
                } else if (url.startsWith("rtsp://") || url.endsWith(".3gp") || url.endsWith(".mp4") || url.endsWith(".flv")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(url), "video/*");
                        startActivity(intent);
                        // Marks that an external player was launched, which changes how the next
                        // back key is handled in onKeyUp.
                        videoPlaying = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // The default implementation lets the WebView load ordinary pages itself.
                    b_return = super.shouldOverrideUrlLoading(view, url);
                }
            }

            return b_return;

        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend,
                                       Message resend) {

            // A POST reload is always resent without asking the user.
            resend.sendToTarget();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Gallery mode is on for any URL containing "bigpic" except the first picture. For
            // example, ".../bigpic/index=3" sets it, while ".../bigpic/index=0" clears it so that
            // swipe-back still works there.
            isBigPic = url.contains("bigpic");
            if (url.contains("bigpic/index=0")) {
                isBigPic = false;
            }
            progressBar.setVisibility(View.GONE);
            // Child 1 is the same state clickBtnStopPage selects; onPageStarted switches back to
            // child 0.
            webStatusFlipper.setDisplayedChild(1);
            updateNavButtons();

            super.onPageFinished(view, url);
            // Favorite and share start disabled at half alpha in initViews and become usable once
            // any page has finished loading.
            favButton.setEnabled(true);
            favButton.setAlpha(255);
            shareButton.setEnabled(true);
            shareButton.setAlpha(255);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // The bar is forced visible on each navigation, even if scrolling had hidden it.
            webButtonLayout.setVisibility(View.VISIBLE);
            webStatusFlipper.setDisplayedChild(0);
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书无效时不加载页面
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // The name refers to the activity handler here, unlike the SslErrorHandler parameter
            // above. Removing first collapses a burst of errors into one injection 150 ms after
            // the last one.
            handler.removeMessages(MSG_LOAD_ERROR);
            handler.sendEmptyMessageDelayed(MSG_LOAD_ERROR, 150);

        }
    };

    /**
     * Must run right after setContentView, because every field it fills is used by the listeners
     * and by onCreate's later steps.
     */
    private void initViews() {
        homeButton = (ImageButton) findViewById(R.id.homeBtn);
        shortcutButton = (ImageButton) findViewById(R.id.shortcutBtn);
        stopPageButton = (ImageButton) findViewById(R.id.stopPageBtn);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        videoContainer = (FrameLayout) findViewById(R.id.target_view);
        backPageButton = (ImageButton) findViewById(R.id.backPageBtn);
        forwardPageButton = (ImageButton) findViewById(R.id.forwardPageBtn);
        container = (MyRelativeLayout) findViewById(R.id.container);
        webButtonLayout = (LinearLayout) findViewById(R.id.webBtnLayout);
        webStatusFlipper = (MyViewFlipper) findViewById(R.id.webStatusVf);
        favButton = (ImageButton) findViewById(R.id.favBtn);
        shareButton = (ImageButton) findViewById(R.id.shareBtn);
        favButton.setEnabled(false);
        favButton.setAlpha(127);
        shareButton.setEnabled(false);
        shareButton.setAlpha(127);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons go through the same metadata script; only the action string
                // differs.
                requestPageInfo("favor");
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPageInfo("share");
            }
        });

        homeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only if the current URL was copied; any exception
                // leaves it unconsumed.
                boolean b = false;
                try {
                    NetworkUtils2.copyToClipboard(webView.getUrl(), ZLBrowserActivity.this);
                    b = true;
                } catch (Exception ee) {
                }
                return b;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (null == uploadMessage && null == filePathCallback)
                return;
            // A cancelled picker usually returns a null intent, which becomes a null result.
            final Uri result = intent == null ? null : intent.getData();
            // The legacy single-Uri callback takes precedence; only one of the two callbacks is
            // answered per result.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else {
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathCallback = null;
            }
            uploadMessage = null;
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (null == uploadMessage && null == filePathCallback)
                return;
            // If cameraUri is null, nothing is delivered and both callbacks stay as they were.
            if (cameraUri != null) {
                if (uploadMessage != null) {
                    // Anything other than RESULT_OK delivers null, so the page sees the capture as
                    // cancelled.
                    uploadMessage.onReceiveValue(resultCode == RESULT_OK ? cameraUri : null);
                    uploadMessage = null;
                } else {
                    filePathCallback.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{cameraUri} : null);
                    filePathCallback = null;
                }
                cameraUri = null;
            }
        }
    }

    private void requestPageInfo(String tp) {
        // The action must be stored before the script runs, because the reply arrives later on
        // setInfo and reads actionType then.
        this.actionType = tp;
        // The script reads the title element, or '' if there is none, plus the content of meta
        // tags named description and poster. It passes all three to the bridge registered as
        // "AndroidJs" in onCreate.
        webView.loadUrl("javascript:var meta = document.getElementsByTagName('meta');if (document.getElementsByTagName('title')[0] !== undefined && document.getElementsByTagName('title')[0].innerHTML !== null){title=document.getElementsByTagName('title')[0].innerHTML;} else { title=''}desc='',poster='';for(var i = 0;i<meta.length;i++){   if(meta[i].name=='description'){       desc = meta[i].content;   }   if(meta[i].name=='poster'){       poster = meta[i].content;   }}AndroidJs.setInfo(title,desc,poster);");
    }

    private ZLItem buildShareItem() {
        ZLItem zlItem = new ZLItem();
        zlItem.setTitle(shareTitle);
        zlItem.setDesc(shareDesc);
        zlItem.setPoster(sharePoster);
        // A share URL from the intent takes precedence over the page currently shown.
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
        // The layout variant depends on AppState; both must provide every ID that initViews and
        // onCreate look up.
        if (AppState.isScCmcc()) {
            setContentView(R.layout.zl_activity_browser_sccmcc);
        } else {
            setContentView(R.layout.zl_activity_browser);
        }
        initViews();
        Intent intent = getIntent();
        String url = parseUrlFromIntent(intent);
        // Without a "url" extra the activity closes before the WebView is set up; onDestroy's null
        // check relies on that.
        if (url == null) {
            finish();
            return;
        }

        container.setOnResizeListener(resizeListener);
        container.setOnInterceptTouchListener(interceptTouchListener);

        progressBar = (ProgressBar) findViewById(R.id.loadingPb);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        // The app's own token is appended to the stock user agent, keeping the default string
        // intact.
        webSettings.setUserAgentString(String.format("%s %s", webSettings.getUserAgentString(), getString(R.string.zl_user_agent)));
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setVerticalScrollbarOverlay(true);
        // The name "AndroidJs" must match the object the script in requestPageInfo calls.
        webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidJs");
        CookieManager.getInstance().setAcceptCookie(true);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        webView.setDownloadListener(downloadListener);

        webView.loadUrl(url);

        webView.requestFocus();
        // The "copy" extra defaults to true. When it is false, long presses are consumed, which
        // also keeps the image context menu from opening.
        if (!getIntent().getBooleanExtra("copy", true)) {
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }

        // Nothing is in history yet, so back and forward start disabled and dimmed.
        updateNavButtons();
        // Registration lets EventBus deliver to onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        registerForContextMenu(webView);

        // Registered here, after the early-return check, so it is unregistered only when webView
        // was set.
        registerDownloadReceiver();

        // The detector reports gestures to this activity; only onFling acts on them.
        gestureDetector = new GestureDetector(this);
        webView.setOnTouchListener(this);
    }

    /**
     * Each call resets the resources' configuration to defaults, so values such as the font scale
     * stay at their default whatever the system setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Also overwrites shareUrl on every call, including with null when the extra is absent, so a
     * new intent clears the previous share URL.
     */
    private String parseUrlFromIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareurl");
        return url;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The existing WebView is reused for the new URL; an intent without one closes the
        // browser.
        super.onNewIntent(intent);
        String url = parseUrlFromIntent(intent);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    /**
     * Webview内选择文件
     */
    public void showFileChooser() {

        // Index 0 starts the camera and index 1 the document picker. Index 2 and a dismissed sheet
        // both cancel, so the pending callback is always answered.
        ListActionSheet.show(ZLBrowserActivity.this, getString(R.string.zl_select), new String[]{getString(R.string.zl_take_pic_from_camera), getString(R.string.zl_file)},
                null, new ListActionSheet.OnMenuSelectListener() {

                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 0:
                                Intent i_ = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The same tmp.jpg file in the download directory is reused, and
                                // overwritten, for every capture.
                                cameraUri = Uri.fromFile(new File(String.format("%s%s", DownloadDirectory.getPath(), "tmp.jpg")));
                                i_.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                                startActivityForResult(i_, REQUEST_CODE_CAMERA);
                                break;
                            case 1:
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
                                break;
                            case 2:
                                cancelFileChooser();
                                break;
                            default:
                                break;
                        }

                    }

                }, new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelFileChooser();
                    }

                });
    }

    /**
     * Delivers null to whichever callback is pending and clears it, so the page's file input
     * receives an empty result.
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

    /**
     * Listens for every DownloadManager completion; downloadReceiver filters by ID.
     */
    private void registerDownloadReceiver() {

        IntentFilter filter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    /**
     * Adds menu items only for long presses on images or image links; other hits get an empty
     * menu.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (result != null) {
                int type = result.getType();

                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final String imageUrl = result.getExtra();

                    menu.setHeaderTitle(result.getExtra());

                    menu.add(0, 0, 0, getString(R.string.zl_save_to_gallery))
                            .setOnMenuItemClickListener(
                                    new MenuItem.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(
                                                MenuItem item) {
                                            try {
                                                Uri source = Uri
                                                        .parse(imageUrl);
                                                // The file keeps the last path segment of the image
                                                // URL as its name in the public Downloads directory.
                                                // Any failure, such as an unparsable URL, is
                                                // swallowed.
                                                downloadFileName = source
                                                        .getLastPathSegment();
                                                DownloadManager.Request request = new DownloadManager.Request(
                                                        source);
                                                request.setVisibleInDownloadsUi(true);
                                                request.setDestinationInExternalPublicDir(
                                                        Environment.DIRECTORY_DOWNLOADS,
                                                        downloadFileName);
                                                request.allowScanningByMediaScanner();
                                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                                // Recorded so downloadReceiver can show the toast
                                                // for this image when it completes.
                                                downloadId = manager
                                                        .enqueue(request);
                                            } catch (Exception ee) {
                                            }
                                            return true;
                                        }
                                    });

                    // Hands the image URL to any external viewer.
                    menu.add(0, 1, 1, getString(R.string.zl_check_image))
                            .setOnMenuItemClickListener(
                                    new MenuItem.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(
                                                MenuItem item) {
                                            try {
                                                Uri uri = Uri.parse(imageUrl);
                                                Intent intent = new Intent(
                                                        Intent.ACTION_VIEW, uri);
                                                startActivity(intent);
                                            } catch (Exception ee) {
                                            }
                                            return true;
                                        }
                                    });

                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Other orientation values leave isPortrait unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
        }
    }

    public void clickLoadingCloseBtn(View view) {
    }

    /**
     * Same exit path as the back key once history is empty.
     */
    public void clickBtnHome(View view) {

        exitBrowser();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back is handled in this order: close fullscreen video, go back in history, otherwise
        // exit. Right after an external video launch, the first back only clears the flag and
        // falls through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                chromeClient.onHideCustomView();
                return true;
            }
            if (!videoPlaying) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }

                exitBrowser();

                return true;
            }

            videoPlaying = false;
        }

        return super.onKeyUp(keyCode, event);

    }

    private void updateNavButtons() {
        // Buttons that cannot act are disabled and dimmed to alpha 80.
        backPageButton.setEnabled(webView.canGoBack());
        forwardPageButton.setEnabled(webView.canGoForward());
        backPageButton.setAlpha(backPageButton.isEnabled() ? 255 : 80);
        forwardPageButton.setAlpha(forwardPageButton.isEnabled() ? 255 : 80);
    }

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

    /**
     * The stop button also puts the status flipper in the same state onPageFinished uses.
     */
    public void clickBtnStopPage(View view) {

        webView.stopLoading();
        webStatusFlipper.setDisplayedChild(1);

    }

    private void exitBrowser() {
        // The fullscreen view is closed before finishing so that its window flags are cleared.
        if (customView != null) {
            chromeClient.onHideCustomView();
        }
        finish();
    }

    @Override
    protected void onStop() {
        if (customView != null) {
            chromeClient.onHideCustomView();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        container.setOnResizeListener(null);
        container.setOnInterceptTouchListener(null);
        // Posts an Event with code 50 to other subscribers before this activity stops listening.
        EventBus.getDefault().post(new Event<>(50));
        EventBus.getDefault().unregister(this);
        // webView is null only when onCreate finished early. In that case the context menu and
        // download receiver were never registered, so skipping their teardown matches.
        if (webView == null)
            return;
        unregisterForContextMenu(webView);
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
        } catch (Exception ee) {

        }
        unregisterDownloadReceiver();

        // Drops a queued failure injection so it cannot run after the WebView is destroyed.
        handler.removeMessages(MSG_LOAD_ERROR);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called by EventBus for posted events. Only request code 300 with a non-null item triggers
     * the share action.
     */
    public void onEvent(Event<ZLItem> event) {
        if (event.getRequestCode() == 300) {
            final ZLItem targetItem = event.getTarget();
            if (targetItem != null) {
                ZLActivityManager.startAction(this, R.string.zl_action_share, targetItem, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses and resumes WebView work together with the activity.
        webView.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_BROWSER);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // Fullscreen flags are cleared on every pause, whether or not video was showing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (customView != null && chromeClient != null) {
            chromeClient.onHideCustomView();
        }
        if (isFinishing()) {
            // When finishing, the WebView is switched to a blank page before onDestroy releases
            // it.
            webView.loadUrl("about:blank");
        }
        MobclickAgent.onPageEnd(AppState.PAGE_BROWSER);
        MobclickAgent.onPause(this);
    }

    /**
     * Uses the cached app list when it is non-empty and younger than 12 hours; otherwise a network
     * search runs and opens the first result on success.
     */
    public void clickChinaBrowser(View view) {
        Log.d(logTag, "clickChinaBrowser");
        hasCachedApps = true;
        // hasCachedApps is true until a non-empty list is read from the cache, so true here means
        // a fetch is needed.
        needsRefresh = false;

        // The same key that SearchAppTask writes after a successful search.
        Cache cache = ZenLifeDatabase.getCache("chinabrowse");

        if (cache != null && cache.content != null) {
            appList = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlAppInfo>>() {
            }.getType());
            if (appList != null && appList.size() > 0) {
                hasCachedApps = false;
            }
        }


        // 缓存超过12小时需重新获取
        if (System.currentTimeMillis() - AppCenterConfig.lastFetchTime > 43200000L) {
            // The age check uses the shared AppCenterConfig.lastFetchTime, not the cache entry's
            // own timestamp.
            needsRefresh = true;
        }

        if (hasCachedApps || needsRefresh) {
            // With no network the click only shows a toast; even a stale cached list is not
            // opened.
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                NetworkUtils2.showToast(this, getString(R.string.error_network_timeout));
                return;
            }

            // The timestamp is set before the search runs, so a failed search still delays the
            // next refresh by 12 hours.
            AppCenterConfig.lastFetchTime = System.currentTimeMillis();
            startSearch();
        } else {
            // The cached list is filtered with AppInfoUtils, then its first entry is opened.
            AppInfoUtils.filterUpdatableApps(this, appList);
            ZLActivityManager.openZLAppDetail(this, appList.get(0));
        }
    }

    private void startSearch() {
        cancelSearch();
        // Runs on the thread-pool executor, so it is not serialized behind other AsyncTasks.
        searchTask = (SearchAppTask) new SearchAppTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelSearch() {

        if (searchTask != null) {
            AsyncTask.Status status = searchTask.getStatus();
            if (status != AsyncTask.Status.FINISHED) {
                // cancel(true) interrupts the worker, which also ends a latch wait in
                // doInBackground.
                searchTask.cancel(true);
            }
        }

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // Swipe-back needs a rightward fling of more than 200 px with under 100 px of vertical
        // drift. For example, a start at (100,500) and an end at (350,540) qualify. The page must
        // also be scrolled fully left and not be in gallery mode.
        int scrollx = webView.getScrollX();
        Log.d(logTag, "scrollx:" + scrollx + " isBigPicWebView:" + isBigPic);
        if (!isBigPic && scrollx == 0) {//图集滑动时不返回
            if (motionEvent2.getX() - motionEvent1.getX() > 200
                    && Math.abs(motionEvent2.getY() - motionEvent1.getY()) < 100) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    updateNavButtons();
                } else {
                    // With no history left, the same swipe closes the browser.
                    finish();
                }

            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The detector's result is always false here, so the WebView still handles every touch
        // itself.
        return gestureDetector.onTouchEvent(motionEvent);


    }

    public class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface
        public void setInfo(String title, String desc, String poster) {
            // Runs on a WebView background thread. The values are stored first, then the UI work
            // is posted to the WebView's thread, where buildShareItem reads them.
            shareTitle = title;
            shareDesc = desc;
            sharePoster = poster;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    ZLActivityManager.openBrowserAlbumInfo(ZLBrowserActivity.this, actionType, buildShareItem());
                }
            });

        }

    }

    /**
     * Searches the app store API for the keyword, making at most two attempts. Each attempt blocks
     * this worker thread until a Volley listener answers. On success it saves the merged list to
     * the cache.
     */
    private class SearchAppTask extends AsyncTask<Void, Void, Boolean> {
        private int retryCount = 2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ret = false;
            while (retryCount > 0 && !isCancelled()) {
                // A fresh latch and result holder are made for each attempt. The one-element array
                // lets the anonymous listeners write a result that this thread can read.
                final CountDownLatch threadSignal = new CountDownLatch(1);
                final boolean[] found = {false};
                Map<String, String> params = new HashMap<String, String>();
                params.put("keyword", chinaBrowserName);
                params.put("start", "0");
                // Asks for only the first match.
                params.put("limit", "1");
                ApiUtils.postJsonMap(AppCenterUrls.searchUrl(chinaBrowserName), params, new Response.Listener() {

                            @Override
                            public void onResponse(Object o) {
                                handleResponse((JSONObject) o);
                            }

                            public void handleResponse(JSONObject response) {

                                Log.w("ZLApiUtils", response.toString());
                                ApiResponse<PageResult<ZlAppInfo>> apiResponse = new ApiResponse<PageResult<ZlAppInfo>>(response, new TypeToken<PageResult<ZlAppInfo>>() {
                                });

                                if (!apiResponse.success) {
                                    System.out.println("zl search error: "
                                            + apiResponse.getMessage());
                                } else {

                                    PageResult<ZlAppInfo> ret = apiResponse
                                            .getData();

                                    if (ret != null) {
                                        ArrayList<ZlAppInfo> src = (ArrayList<ZlAppInfo>) ret
                                                .getList();
                                        // Results are merged into the shared appList, not assigned
                                        // to it.
                                        AppInfoUtils.mergeAppInfos(src, appList, false);
                                    }

                                    // A successful response counts as found even if it carries no
                                    // page data.
                                    found[0] = true;
                                }
                                // Both the success and the error path count down, so exactly one
                                // answer releases the wait below.
                                threadSignal.countDown();
                            }
                        },
                        new Response.ErrorListener() {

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
                try {
                    // Blocks until a listener answers or cancel(true) interrupts the thread.
                    threadSignal.await();
                    if (found[0]) {
                        AppInfoUtils.filterUpdatableApps(ZLBrowserActivity.this, appList);
                        // The list is cached as JSON under "chinabrowse" with the current time.
                        ZenLifeDatabase.saveCache("chinabrowse", null, new Gson().toJson(appList), System.currentTimeMillis());
                        ret = true;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    NetworkUtils2.showToast(ZLBrowserActivity.this, getString(R.string.error_network_timeout));
                }


                // Example: a failed first attempt drops retryCount from 2 to 1, sleeps 100 ms and
                // tries again. A second failure brings it to 0 and the method returns false.
                if (ret) {
                    break;
                } else {
                    --retryCount;
                }

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return ret;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            onSearchFinished(b);
        }

        /**
         * The detail screen opens only when the task was not cancelled, the activity is not
         * finishing, the search succeeded and the list is non-empty.
         */
        protected void onSearchFinished(Boolean b) {
            super.onPostExecute(b);
            if (!isCancelled() && !isFinishing()) {
                try {
                    if (b && appList != null && appList.size() > 0) {
                        ZLActivityManager.openZLAppDetail(ZLBrowserActivity.this, appList.get(0));
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }
}
