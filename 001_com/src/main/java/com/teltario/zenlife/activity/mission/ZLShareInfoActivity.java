/*
 * Shows one shared article in a WebView with a points badge, favourite and share buttons, and the
 * plumbing a hosted web page needs: URL-scheme dispatch, file upload, fullscreen video and saving
 * images. onCreate either fetches the record by the "id" extra through loadShareInfo or uses a
 * serialized "shareInfo" extra; on success both paths set shareInfo for the buttons and load its
 * info URL. The chrome client stores the page's upload callback in uploadMessage or
 * filePathCallback and shows a picker, and onActivityResult or cancelFileChooser later answers it
 * and clears it. Fullscreen video is tracked through customView, which the back key, exitPage,
 * onStop and onPause all tear down through onHideCustomView, while the receiver and EventBus
 * registrations made in onCreate are undone in onDestroy.
 */
package com.teltario.zenlife.activity.mission;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.mission.ZLShareInfo;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.ui.actionsheet.ListActionSheet;
import com.teltario.zenlife.utils.ZLUtils;
import com.teltario.zenlife.utils.ActivityUrls;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URISyntaxException;

import org.json.JSONObject;

import will.common.download.constants.DownloadDirectory;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;

public class ZLShareInfoActivity extends Activity {
    private WebView webView;
    /**
     * Created on the main thread, so the picker dialog posted from the chrome client callbacks
     * runs on the UI thread after the callback has returned.
     */
    private Handler handler = new Handler();
    private String fieldU;
    private String fieldV;
    private String fieldW;
    private String fieldX;
    /**
     * Upload callback used by the older openFileChooser entry points; it is answered and set back
     * to null once per request.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Upload callback used by onShowFileChooser; a request holds either this or uploadMessage, and
     * whichever is set gets one onReceiveValue before being cleared, so the page is not left
     * waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Request codes that let onActivityResult tell a file pick apart from a camera capture.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;

    /**
     * Target file for the camera capture, set before the camera is launched and cleared in the
     * camera branch of onActivityResult once the result is delivered.
     */
    private Uri cameraImageUri;
    private ProgressBar loadingProgressBar;
    FrameLayout targetView;
    RelativeLayout containerLayout;
    TextView favButton;//收藏
    TextView zenBiText;//禅币
    LinearLayout shareButton;

    LinearLayout contentLayout;
    ZLSubTitleLayout subTitleLayout;
    private View videoLoadingView;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set when a video URL was handed to an external player; onKeyUp then lets one back press fall
     * through to the default handling and resets it.
     */
    private boolean externalVideoOpened;

    /**
     * Comes either from the intent extra or from the API response; the share and favour click
     * handlers read it directly, so they rely on one of those having set it.
     */
    ZLShareInfo shareInfo;
    /**
     * Only the API path in loadShareInfo fills this; the extra path reads the URL straight from
     * shareInfo.
     */
    private String infoUrl;

    /**
     * Looks up the views and wires the buttons, so it has to run after setContentView, and before
     * setTitlebarStyle2, which needs subTitleLayout.
     */
    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        targetView = (FrameLayout) findViewById(R.id.target_view);
        containerLayout = (RelativeLayout) findViewById(R.id.container);

        favButton = (TextView) findViewById(R.id.favBtn);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favouriting needs a logged-in user; without one only a toast is shown and
                // nothing is opened.
                if(AppState.getCurrentUser() != null) {
                    ZLShareInfoActivity.this.openFavorInBrowser();
                } else {
                    ToastUtils.showShort(ZLShareInfoActivity.this, "您还没有登录，请登录之后再试");
                }
            }
        });

        zenBiText = (TextView) findViewById(R.id.zenBiTv);
        shareButton = (LinearLayout) findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies shareInfo into a ZLItem of type "info"; the empty-string prefix turns the
                // numeric id into text, e.g. id 42 becomes "42".
                ZLItem zlInfo = new ZLItem();
                zlInfo.setId("" + shareInfo.getId());
                zlInfo.setTitle(shareInfo.getTitle());
                zlInfo.setSubtitle(shareInfo.getDescription());
                zlInfo.setPoster(shareInfo.getImageUrl());
                zlInfo.setSource(shareInfo.getInfoUrl());
                zlInfo.setType("info");

                ZLActivityManager.openBrowserAlbumInfo(ZLShareInfoActivity.this, "share", zlInfo);
            }
        });

        subTitleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        // The title bar's back arrow finishes the activity directly, skipping the WebView history
        // that the hardware back key walks through.
        subTitleLayout.setTitleAndBack("资讯详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZLShareInfoActivity.this.finish();
            }
        });
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A result that arrives with neither callback pending has nobody to answer, so it is
            // dropped.
            if (null == uploadMessage && null == filePathCallback)
                return;
            // The legacy callback is checked first; the array form is only used when uploadMessage
            // is null.
            if (uploadMessage != null) {
                // A cancelled pick arrives with null data. The page still gets null, so it is
                // not left waiting.
                Uri result = data == null ? null : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else {
                Uri result = data == null ? null : data.getData();
                // The array callback expects an array, so a single pick is wrapped in a
                // one-element array, and null still means the pick was cancelled.
                filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathCallback = null;
            }
            uploadMessage = null;
        } else if(requestCode == CAMERA_REQUEST_CODE) {
            if (null == uploadMessage && null == filePathCallback)
                return;
            if(cameraImageUri != null) {
                if (uploadMessage != null) {
                    // The camera writes its image to the EXTRA_OUTPUT file instead of returning
                    // data, so success hands back the preset cameraImageUri and any other result
                    // code hands back null.
                    uploadMessage.onReceiveValue(resultCode == RESULT_OK ? cameraImageUri : null);
                    uploadMessage = null;
                } else {
                    filePathCallback.onReceiveValue(resultCode == RESULT_OK ? new Uri[]{cameraImageUri} : null);
                    filePathCallback = null;
                }
                cameraImageUri = null;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window styling and the shareInfo extra are handled before super.onCreate and before
        // the layout is inflated.
        NetworkUtils2.setTransparentStatusBar(getWindow());

        shareInfo = (ZLShareInfo)getIntent().getSerializableExtra("shareInfo");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_activity_share_info);
        initViews();
        ZLUtils.setTitlebarStyle2(this, subTitleLayout);

        loadingProgressBar = (ProgressBar) findViewById(R.id.loadingPb);
        webView = (WebView) findViewById(R.id.webView);
        // Page settings: scripts, DOM storage and the app cache on, zoom off, and wide viewport
        // with overview mode so pages fit the screen width.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        // Keeps the default user agent and appends the app's own token after a space, so pages can
        // recognise this client.
        settings.setUserAgentString(String.format("%s %s", settings.getUserAgentString(), getString(R.string.zl_user_agent)));
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setVerticalScrollbarOverlay(true);
        CookieManager.getInstance().setAcceptCookie(true);

        // The clients and the download listener are attached before any loadUrl below, so the
        // first navigation already goes through them.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(downloadListener);

        // An "id" extra takes priority over a passed shareInfo; -1 is the default when it is
        // absent, while any id of 0 or more, including 0, starts a fetch.
        if(getIntent().getIntExtra("id", -1) > -1) {//开始请求详细信息
            loadShareInfo(getIntent().getIntExtra("id", -1));
        } else if(shareInfo != null) {
            String url = shareInfo.getInfoUrl();
            zenBiText.setText("+" + shareInfo.getPoints());
            webView.loadUrl(url);
            webView.requestFocus();

            // An empty URL is only noticed after loadUrl was issued; the activity then shows the
            // timeout toast and finishes.
            if (StringUtils2.isEmpty(url)) {
                ToastUtils.showShort(this, getString(R.string.error_network_timeout));
                finish();
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.error_network_timeout));
            finish();
        }

        EventBus.getDefault().register(this);
        // Long-presses on the WebView go to onCreateContextMenu, which only offers items for
        // images.
        registerForContextMenu(webView);

        registerDownloadReceiver();
    }

    /**
     * Unlike the share button, the favour item carries no id, is typed "web" and opens with the
     * "favor" action.
     */
    private void openFavorInBrowser() {
        ZLItem zlInfo = new ZLItem();
        zlInfo.setTitle(shareInfo.getTitle());
        zlInfo.setSubtitle(shareInfo.getDescription());
        zlInfo.setPoster(shareInfo.getImageUrl());
        zlInfo.setSource(shareInfo.getInfoUrl());
        zlInfo.setType("web");

        ZLActivityManager.openBrowserAlbumInfo(this, "favor", zlInfo);
    }

    private String shareUrl;

    /**
     * Besides returning the "url" extra, this stores the "shareurl" extra in shareUrl as a side
     * effect.
     */
    private String getUrlFromIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareurl");
        return url;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = getUrlFromIntent(intent);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    /**
     * Offers the camera or a file browser; selection index 0 is the camera and 1 is files, and
     * cancelling the sheet answers the pending callback with null.
     */
    public void showFileChooserDialog() {
        ListActionSheet.show(this, getString(R.string.zl_select),
                new String[]{getString(R.string.zl_take_pic_from_camera), getString(R.string.zl_file)},
                null, new ListActionSheet.OnMenuSelectListener() {

                    @Override
                    public void onSelect(int which) {
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The file name is appended straight to the directory string, so
                                // that string must supply any trailing separator; every capture
                                // reuses and overwrites the same tmp.jpg.
                                cameraImageUri = Uri.fromFile(new File(String.format("%s%s", DownloadDirectory.getPath(), "tmp.jpg")));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                                startActivityForResult(intent, CAMERA_REQUEST_CODE);
                                break;
                            case 1:
                                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                i.addCategory(Intent.CATEGORY_OPENABLE);
                                i.setType("*/*");
                                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
                                break;
                            case 2:
                                cancelFileChooser();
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
     * Answers whichever upload callback is pending with null so the page sees a cancelled pick,
     * then clears it so the next request can be stored.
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
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    /**
     * Only the most recently enqueued image save is tracked, so a completion broadcast for an
     * earlier save does not match and shows no toast.
     */
    private long downloadId;
    private String downloadFileName;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if(v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null != result) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final String imageUrl = result.getExtra();
                    menu.setHeaderTitle(result.getExtra());
                    menu.add(0, 0, 0, getString(R.string.zl_save_to_gallery)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            try {
                                Uri srcUri = Uri.parse(imageUrl);
                                // The saved file is named after the URL's last path segment, e.g.
                                // a path ending in "/img/pic.jpg" is saved as "pic.jpg" in the
                                // public Downloads folder.
                                downloadFileName = srcUri.getLastPathSegment();
                                DownloadManager.Request request = new DownloadManager.Request(srcUri);
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(0x1);
                                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                downloadId = downloadManager.enqueue(request);
                            } catch (Exception e) {

                            }
                            // Returning true marks the click as handled; any failure to parse or
                            // enqueue is swallowed and no message is shown.
                            return true;
                        }
                    });
                    // Opens the image URL in whatever app handles ACTION_VIEW for it.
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

    /**
     * DOWNLOAD_COMPLETE is broadcast for every download in the system, so only the id saved by the
     * context menu triggers the toast; a missing id extra reads as -1.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long myDownloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == myDownloadID) {
                NetworkUtils2.showToast(ZLShareInfoActivity.this, String.format("%s %s", downloadFileName, getString(R.string.zl_saved_to_gallery)));
            }
        }
    };

    /**
     * File downloads started by the page are not saved here; the URL is handed to another app via
     * ACTION_VIEW, and a failure is ignored.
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself, so every special
            // scheme below is handled only by the app.
            boolean ret = true;
            // While the activity is finishing, all navigation is suppressed.
            if (isFinishing()) {
                return ret;
            }

            if (url.startsWith("intent:")) {
                try {
                    Intent intent = Intent.parseUri(url, 0);
                    if (intent != null) {
                        // Adding BROWSABLE and clearing the component and selector means the
                        // parsed intent can only reach apps that accept browsable intents, not a
                        // specific component named by the page.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    }
                } catch (URISyntaxException e) {
                    Log.e("ZlShareInfoActivity", "Error:URISyntaxException " + url);
                } catch (ActivityNotFoundException e) {
                    Log.e("ZlShareInfoActivity", "Error:ActivityNotFoundException " + url);
                }
            } else if (url.startsWith("tel:")) {
                NetworkUtils2.dialPhone(ZLShareInfoActivity.this, Uri.parse(url));
            } else if (url.startsWith("sms:")) {
                NetworkUtils2.sendSms(ZLShareInfoActivity.this, Uri.parse(url));
            } else if (url.startsWith("mailto:")) {
                NetworkUtils2.sendEmail(ZLShareInfoActivity.this, Uri.parse(url));
            } else if (url.startsWith("xgm://m.tv.sohu.com/download/video")) {
                NetworkUtils2.showToast(ZLShareInfoActivity.this, "下载功能敬请期待。");
            } else if (url.startsWith("rtsp://")||url.endsWith(".3gp")||url.endsWith(".mp4")||url.endsWith(".flv")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setDataAndType(uri, "video/*");
                    startActivity(intent);
                    // The flag is set only after startActivity succeeded, so a failed launch does
                    // not change the back-key handling.
                    externalVideoOpened = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // All other URLs go to the base class, which returns false, so the WebView loads
                // them itself.
                ret =  super.shouldOverrideUrlLoading(view, url);
            }

            return ret;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // A form re-post is always resent, without asking the user first.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar is shown from page start to page finish; onProgressChanged fills it
            // from 0 to 100 in between.
            loadingProgressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such pages are not shown.
            handler.cancel();
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            NetworkUtils2.askGeolocationPermission(ZLShareInfoActivity.this, origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            loadingProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String sTitle) {
            super.onReceivedTitle(view, sTitle);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            try {
                if (customView != null) {
                    callback.onCustomViewHidden();
                } else {
                    customViewCallback = callback;
                    targetView.addView(view);
                    customView = view;
                    // The normal content is hidden while the video view is on top, and the window
                    // goes fullscreen and keeps the screen on until onHideCustomView clears both
                    // flags.
                    contentLayout.setVisibility(View.INVISIBLE);
                    targetView.setVisibility(View.VISIBLE);
                    targetView.bringToFront();
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onHideCustomView() {

            try {
                if(customView != null && customViewCallback != null) {
                    customView.setVisibility(View.GONE);
                    targetView.removeView(customView);
                    customView = null;
                    targetView.setVisibility(View.GONE);

                    try {
                        // The WebView is told the view is gone only after it has been removed from
                        // targetView; an error from this call is swallowed so the content and
                        // window flags below are still restored.
                        customViewCallback.onCustomViewHidden();
                    } catch (Exception e) {
                    }

                    contentLayout.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } catch(Exception e) {

            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // The loading view is inflated once and reused for every later video.
            if (videoLoadingView == null) {
                LayoutInflater inflater = LayoutInflater.from(ZLShareInfoActivity.this);
                videoLoadingView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return videoLoadingView;
        }

        // These overloads are not part of the public WebChromeClient API; older WebView versions
        // call them by name. All of them funnel into the three-argument form, which ignores the
        // accept type and the capture hint.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
            // Posting defers the dialog until the WebView callback has returned.
            ZLShareInfoActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    showFileChooserDialog();
                    ZLShareInfoActivity.this.handler.removeCallbacks(this);
                }
            });
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                ZLShareInfoActivity.this.filePathCallback = filePathCallback;
                ZLShareInfoActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showFileChooserDialog();
                        ZLShareInfoActivity.this.handler.removeCallbacks(this);
                    }
                });
            return true;
        }
    };

    public void clickLoadingCloseBtn(View view) {
    }

    public void clickBtnHome(View view) {
        exitPage();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if(customView != null) {
                chromeClient.onHideCustomView();
                return true;
            } else if (!externalVideoOpened) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    exitPage();
                }
                return true;
            }
            // Back from an externally opened video: reset the flag and let the default handling run
            externalVideoOpened = false;
        }

        return super.onKeyUp(keyCode, event);
    }

    public void clickBtnBackPage(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void clickBtnForwardPage(View view) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    public void clickBtnRefresh(View view) {
        webView.reload();
    }

    public void clickBtnStopPage(View view) {
        webView.stopLoading();
    }

    /**
     * Tears down fullscreen video before finishing so the window flags are cleared.
     */
    private void exitPage() {
        if(customView != null) {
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
        EventBus.getDefault().post(new Event<>(50));

        Log.d("FTT+browser", "onDestroy");
        EventBus.getDefault().unregister(this);
        unregisterForContextMenu(webView);
        unregisterDownloadReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
        } catch (Exception e){

        }
        super.onDetachedFromWindow();
    }
    //分享命令
    public void onEvent(Event<ZLItem> event) {

        Integer requestCode = event.getRequestCode();
        if (requestCode == 300) {
            ZLItem zlItem = event.getTarget();
            if (zlItem != null) {
                ZLActivityManager.startAction(this, R.string.zl_action_share, zlItem, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's paused work and starts the browser-page analytics session, which
        // onPause ends.
        webView.onResume();

        MobclickAgent.onPageStart(AppState.PAGE_BROWSER);

        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

        // Leaving the screen always clears fullscreen and keep-screen-on and closes any video
        // view.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(customView != null && chromeClient != null) {
            chromeClient.onHideCustomView();
        }

        if(isFinishing()) {
            // When finishing, the page is replaced with about:blank so its scripts and media stop
            // before the activity goes away.
            webView.loadUrl("about:blank");
        }

        MobclickAgent.onPageEnd(AppState.PAGE_BROWSER);
        MobclickAgent.onPause(this);
    }

    private void loadShareInfo(int id) {
        // Fetches the share record for the id; a success fills shareInfo, the points badge and the
        // page, while a network error shows a toast and closes the activity.
        ApiUtils.getRequest(ActivityUrls.getIdUrl(id), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleShareInfoResponse(response);
            }

            public void handleShareInfoResponse(JSONObject response) {
                ApiResponse<ZLShareInfo> result =
                        new ApiResponse<>(response, new TypeToken<ZLShareInfo>() {
                        });

                // A failed API result only logs its message; the activity stays open, and a
                // success with null data changes nothing either.
                if (!result.success) {
                    Log.d("ZLUserFavorOrShare", result.getMessage());
                } else if(result.getData() != null) {
                    shareInfo = result.getData();
                    infoUrl = shareInfo.getInfoUrl();
                    zenBiText.setText("+" + shareInfo.getPoints());
                    webView.loadUrl(infoUrl);
                    webView.requestFocus();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(ZLShareInfoActivity.this, getString(R.string.error_network_timeout));
                ZLShareInfoActivity.this.finish();
            }
        }, this);
    }
}
