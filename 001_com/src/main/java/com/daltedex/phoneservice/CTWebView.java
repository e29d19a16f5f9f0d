/*
 * BSWebView subclass for the in-app service pages, reacting to events from other screens. At
 * construction it hands a fixed permission list and permission-page URL to the base class. On
 * onResume it consumes one-shot flags that other code leaves in PrefUtil: a full reload, a partial
 * refresh, red-point reloads or a tab-switch notice. Each flag is reset before its action so it
 * fires once. As a red-point and public-number listener, it pushes loadRedPoint JavaScript calls
 * onto the main thread. The shared state is those pref keys plus TouchLife's webviewMap lookup by
 * this view.
 */
package com.daltedex.phoneservice;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.publicnumber.engine.IFuWuHaoGuidePointListener;
import com.daltedex.smartdialer.websearch.TabbarRedPointListener;
import com.daltedex.smartdialer.websearch.WebSearchUrlString;
import com.daltedex.smartdialer.webview.IndexWebViewManager;
import com.daltedex.touchlife.RedPoint;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.touchlife.utils.DataProvider;
import com.daltedex.utils.debug.TLog;
import com.daltedex.webview.BSWebView;

import java.util.ArrayList;
import java.util.List;

public class CTWebView extends BSWebView implements IFuWuHaoGuidePointListener, TabbarRedPointListener {

    private Context mCtx;
    private String mUrl;
    public static final String TAG = "CTWebView";

    public CTWebView(Context context) {
        super(context);
        // Keeps the application context rather than the passed one, so the view does not retain
        // the caller.
        mCtx = context.getApplicationContext();
        init();
    }

    public CTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context.getApplicationContext();
        init();
    }

    public CTWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.READ_CONTACTS);
        permissionList.add(Manifest.permission.READ_SMS);
        permissionList.add(Manifest.permission.READ_SMS);
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        // The permission list and the page URL from WebSearchUrlString go to BSWebView together.
        setPermissionParams(permissionList, WebSearchUrlString.getPermissionPageUrl());
    }

    /**
     * Overload taking the CTUrl type used by AbsAdvertisement and AbsExtraService; it loads the
     * CTUrl's toString form.
     */
    public void loadUrl(CTUrl url) {
        super.loadUrl(url.toString());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (TLog.DBG) {
            TLog.i(TAG, "onResume");
        }
        if (TLog.DBG) {
            TLog.e("WebViewManager", "onResume " + PrefUtil.getKeyBoolean("back_with_refresh"));
        }
        // The flag is set to false before reload(), so the next onResume does not reload again
        // unless someone sets it anew.
        boolean needRefresh = PrefUtil.getKeyBoolean("back_with_refresh");
        if (needRefresh) {
            PrefUtil.setKey("back_with_refresh", false);
            reload();
        }

        String backWithPartRefresh = PrefUtil.getKeyString("back_with_part_refresh");
        // This flag is stored as a string, not a boolean; only the exact text "true" triggers, so
        // "TRUE" or "1" do not. isEmpty also covers a missing value.
        if (!TextUtils.isEmpty(backWithPartRefresh) && backWithPartRefresh.equals("true")) {
            PrefUtil.setKey("back_with_part_refresh", "false");
            // Calls the page's own partRefresh function instead of reloading the whole page.
            loadUrl("javascript:partRefresh()");
        }

        boolean backwithFuwuhaoRefresh = PrefUtil.getKeyBoolean("back_with_fuwuhao_refresh");
        if (TLog.DBG) {
            TLog.e("WebViewManager", "onResume backwithFuwuhaoRefresh: " + backwithFuwuhaoRefresh);
        }
        if (backwithFuwuhaoRefresh) {
            PrefUtil.setKey("back_with_fuwuhao_refresh", false);
            // Asks the page to reload its 'fuwuhao' red point.
            loadUrl("javascript:loadRedPoint('fuwuhao')");
        }

        boolean backwithExpressRefresh = PrefUtil.getKeyBoolean("back_with_express_refresh");
        if (TLog.DBG) {
            TLog.e("WebViewManager", "onResume backwithExpressRefresh: " + backwithExpressRefresh);
        }
        if (backwithExpressRefresh) {
            PrefUtil.setKey("back_with_express_refresh", false);
            // Same pattern for the 'express' red point.
            loadUrl("javascript:loadRedPoint('express')");
        }


        boolean backWithSwitch = PrefUtil.getKeyBoolean("back_with_switch");
        // The flag is cleared even when TouchLife is not initialized or this view has no
        // IndexWebViewManager, so the switch notice is dropped rather than retried.
        if (backWithSwitch) {
            if (TouchLife.isInitialized()) {
                IndexWebViewManager indexWebViewManager = TouchLife.getInstance().webviewMap.get(this);
                if (indexWebViewManager != null) {
                    indexWebViewManager.onSwtichToYPTab();
                }
            }
            PrefUtil.setKey("back_with_switch", false);
        }

    }

    /**
     * Listener callbacks can arrive on any thread, and WebView calls must run on the UI thread, so
     * the load is posted to the main looper. msgType is placed inside a single-quoted JavaScript
     * literal; callers here pass only "express" or "fuwuhao".
     */
    public void loadJavaScript(final String msgType) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:loadRedPoint('" + msgType + "')");
            }
        });
    }

    @Override
    public void onRedPointReceive(boolean forever, String forWhat) {
        if (TLog.DBG) {
            TLog.i(TAG, "onRedPointReceive: " + forever + " " + forWhat);
        }

        // DataProvider is only notified when already initialized, so the red point is not recorded
        // otherwise; the page refresh below still runs.
        if (DataProvider.isInitialized()) {
            RedPoint r = new RedPoint();
            DataProvider.getInst().receiveMessage(r);
        }

        loadJavaScript("express");
    }

    @Override
    public void onMessageArrive(String grpid, String lastMsg, int unReadMsgCnt) {
        if (TLog.DBG) {
            TLog.i(TAG, "onPublicNumberMessageArrive: " + grpid);
        }
        loadJavaScript("fuwuhao");
    }

    @Override
    public void onMessageRead(String grpid, String lastMsg, int unReadMsgCnt) {

    }

    @Override
    public void onUserChanged(int unRead) {

    }
}
