/*
 * Shows the registration agreement as a web page under a title bar with a back action. onCreate
 * sets the layout, binds the title bar and the WebView in initTitle, styles the title bar, and
 * then loads the page in initWebView. onDestroy cancels requests tagged with this activity and
 * posts an Event carrying code 14 on the default EventBus.
 */
package com.teltario.zenlife.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.Event;
import com.teltario.zenlife.ui.ZLSubTitleLayout;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZLUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import will.utils.CommonUtils;
import will.utils.NetworkUtils2;

public class ZLUserRegProtocolActivity extends Activity {

    ZLSubTitleLayout titleLayout;
    WebView webView;
    /**
     * Also binds webView, so initWebView has to run after this.
     */
    private void initTitle(){
        titleLayout = (ZLSubTitleLayout) findViewById(R.id.subTitleLayout);
        titleLayout.setTitleAndBack(getString(R.string.zl_reg_agreement_title), new View.OnClickListener(){
            public void onClick(View v) {
                CommonUtils.hideKeyboard(ZLUserRegProtocolActivity.this);
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.protocoltWebView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        NetworkUtils2.setTransparentStatusBar(getWindow());
        setContentView(R.layout.zl_activity_user_protocol);

        initTitle();
        ZLUtils.setTitlebarStyle2(this, titleLayout);
        initWebView();
    }

    /**
     * Unlike the points-rules page, JavaScript is left at the WebView default and the user agent
     * is not changed. The cache is cleared before loading, and the fixed page address goes through
     * ServerSetting.url before it is loaded.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.clearCache(true);
        webView.loadUrl(com.teltario.ServerSetting.url("http://files.example/web/reg_protocol_sc.html"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiUtils.cancelRequests(this);
        // Runs on every destroy, after the tagged requests are cancelled.
        EventBus.getDefault().post(new Event<>(14));
    }

    @Override
    public void onResume() {
        // Pairs with onPause to time this screen in Umeng analytics under
        // AppState.PAGE_USER_SET_MOBILE.
        super.onResume();
        MobclickAgent.onPageStart(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AppState.PAGE_USER_SET_MOBILE);
        MobclickAgent.onPause(this);
    }
}
