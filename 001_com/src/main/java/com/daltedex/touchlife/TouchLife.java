package com.daltedex.touchlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.daltedex.phoneservice.CTWebView;
import com.daltedex.phoneservice.ICTWebViewListener;
import com.daltedex.plugin.PluginManager;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.publicnumber.engine.FuWuHaoGuidePointManager;
import com.daltedex.smartdialer.voip.aidl.VoipAIDL;
import com.daltedex.smartdialer.websearch.TabbarRedPointManager;
import com.daltedex.smartdialer.websearch.listener.ActivityNotificationReceiver;
import com.daltedex.smartdialer.webview.IndexWebViewManager;
import com.daltedex.touchlife.element.CTLink;
import com.daltedex.touchlife.net.CTHttpBase;
import com.daltedex.touchlife.utils.DataProvider;
import com.daltedex.touchlife.utils.TouchLifeConst;
import com.daltedex.touchlife.view.PermissionQueryDialog;
import com.daltedex.utils.LocateManager;
import com.daltedex.utils.debug.TLog;

import java.util.ArrayList;
import java.util.HashMap;

public class TouchLife {
    private static final String TAG = "TouchLife";

    public interface ITouchLifeAssist {

        // get pkg name
        String getPkgName();

        void setNetworkAccessible(boolean isNetworkAccessible);

        String getProviderName();
    }

    private static ITouchLifeAssist sTouchLifeAssist = null;

    private static volatile TouchLife sInstance = null;

    private static boolean sInitialized = false;

    public HashMap<CTWebView, IndexWebViewManager> webviewMap = new HashMap<>();

    public static TouchLife getInstance() {
        if (sInstance == null) {
            synchronized (TouchLife.class) {
                if (sInstance == null) {
                    sInstance = new TouchLife();
                }
            }
        }

        return sInstance;
    }

    public static ITouchLifeAssist getTouchLifeAssist() {
        return sTouchLifeAssist;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
    
    private Context mContext = null;

    private String mDataPath = null;

    private ActivityNotificationReceiver mNotificationReceiver = null;

    private VoipRequestReceiver voipRequestReceiver;

    public static String parseUrl(CTLink ctLink) {
        String url = ctLink.mUrl;
        if (!TextUtils.isEmpty(ctLink.mParams)) {
            int pos = url.indexOf("?");
            if (pos <= 0) {
                url += "?";
            }
            url += ctLink.mParams;
        }

        int nativeParamCnt = ctLink.mNativeParams != null ? ctLink.mNativeParams.size() : 0;
        if (nativeParamCnt > 0) {
            int pos = url.indexOf("?");
            if (pos <= 0) {
                url += "?";
            }

            for (int i = 0; i < nativeParamCnt; i++) {
                String paramKey = ctLink.mNativeParams.get(i);
                String paramValue = null;
                if (TouchLifeConst.NATIVE_PARAM_MAP.containsKey(paramKey)) {
                    if (paramKey.equals("_city") || paramKey.equals("")
                            || paramKey.equals("hotel_city") || paramKey.equals("")
                            || paramKey.equals("")) {
                        paramValue = PrefUtil.getKeyString(TouchLifeConst.NATIVE_PARAM_MAP.get(paramKey));
                        if (TextUtils.isEmpty(paramValue)) {
                            paramValue = "CITY_NULL";
                        }
                    } else if (paramKey.equals("_lat") || paramKey.equals("latitude")) {
                        paramValue = PrefUtil.getKeyString(TouchLifeConst.NATIVE_PARAM_MAP.get(paramKey));
                        if (TextUtils.isEmpty(paramValue)) {
                            paramValue = "LAT_NULL";
                        }
                    } else if (paramKey.equals("_lng") || paramKey.equals("longitude")) {
                        paramValue = PrefUtil.getKeyString(TouchLifeConst.NATIVE_PARAM_MAP.get(paramKey));
                        if (TextUtils.isEmpty(paramValue)) {
                            paramValue = "LON_NULL";
                        }
                    } else if (paramKey.equals("_address")) {
                        paramValue = PrefUtil.getKeyString(TouchLifeConst.NATIVE_PARAM_MAP.get(paramKey));
                        if (TextUtils.isEmpty(paramValue)) {
                            paramValue = "ADDR_NULL";
                        }
                    } else {
                        paramValue = PrefUtil.getKeyString(TouchLifeConst.NATIVE_PARAM_MAP.get(paramKey));
                    }
                }

                TLog.i(TAG, paramKey + " = " + paramValue);
                if (i == 0 && TextUtils.isEmpty(ctLink.mParams)) {
                    url += String.format("", paramKey, paramValue);
                } else {
                    url += String.format("", paramKey, paramValue);
                }
            }
        }

        if (ctLink.mNeedWrap) {
            url = CTHttpBase.getUrl(url, ctLink.mNeedLogin, ctLink.mNeedSign, false);
        }
        return url;
    }

    public Context getContext() {
        return mContext;
    }

    public String getDataPath() {
        return mDataPath;
    }

    public void initialize(Context context, String dataPath, ITouchLifeAssist touchLifeAssist) {
        sTouchLifeAssist = touchLifeAssist;
        mContext = context;
        mDataPath = dataPath;
        DataProvider.getInst().initialize(mDataPath);

        PluginManager.getIns().bindAIDLService(context);

        // register activity notification receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_notification_click");
        filter.addAction("activity_notification_delete");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        mNotificationReceiver = new ActivityNotificationReceiver();
        mContext.getApplicationContext().registerReceiver(mNotificationReceiver, filter);

        filter = new IntentFilter();
        filter.addAction("com.daltedex.smartdialer.action.launchPersonalCenter");
        filter.addAction("com.daltedex.smartdialer.action.launchUrl");
        filter.addAction("com.daltedex.smartdialer.action.setCookie");
        filter.addAction("com.daltedex.smartdialer.action.setLoginSecret");
        filter.addAction("com.daltedex.smartdialer.action.logout");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("com.daltedex.smartdialer.VOIP_INIT");
        voipRequestReceiver = new VoipRequestReceiver();
        mContext.getApplicationContext().registerReceiver(voipRequestReceiver, filter);
        
        bindVoipAIDLService();
        sInitialized = true;
    }
    
    public void bindVoipAIDLService(){
        VoipAIDL.bindAIDLService(mContext);
    }
    
    public void unBindVoipAIDLService(){
        VoipAIDL.unbindAIDLService(mContext);
    }

    public void deinitialize() {
        if (null != mNotificationReceiver) {
            try {
                mContext.getApplicationContext().unregisterReceiver(mNotificationReceiver);
            } catch (Exception e) {
            }
        }

        if (null != voipRequestReceiver) {
            try {
                mContext.getApplicationContext().unregisterReceiver(voipRequestReceiver);
            } catch (Exception e) {
            }
        }
        PluginManager.getIns().unbindAIDLService();
        DataProvider.getInst().deinitialize();
        
        unBindVoipAIDLService();
        sTouchLifeAssist = null;
        sInstance = null;
        sInitialized = false;
    }

    public void startService(Context context, String url, String activity, String params,
            ArrayList<String> nativeParams, boolean wrap, boolean needLogin, boolean needSign, boolean external,
            String titleBar, boolean navigateBar, String quitAlert, String from) {
        CTLink link = new CTLink(url, null, params, nativeParams, wrap, external, titleBar, navigateBar,
                quitAlert, needLogin, needSign);
        startService(context, titleBar, link, from);
    }

    public void startService(Context context, String title, CTLink link, String from) {
        String url = parseUrl(link);
        if(PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER")){
            StringBuilder testYPDomain = new StringBuilder();
            testYPDomain.append("http://").append(PrefUtil.getKeyString("TEST_SERVER")).
            append(":").append(PrefUtil.getKeyInt("TEST_SERVER_PORT"));
            
            url = url.replace("http://search.oem.api-one.example", testYPDomain.toString());
            url = url.replace("http://search.api-one.example", testYPDomain.toString());
            
            StringBuilder testTLDomain = new StringBuilder();
            testTLDomain.append("http://").append(PrefUtil.getKeyString("TEST_TL_SERVER")).
            append(":").append(PrefUtil.getKeyInt("TEST_TL_SERVER_PORT"));
            url = url.replace("http://oem.portal-two.example", testTLDomain.toString());
            url = url.replace("http://portal-two.example", testTLDomain.toString());
        }
        Intent intent = new Intent();
        intent.setClassName(getTouchLifeAssist().getPkgName(), TouchLifePageActivity.class.getName());
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_TITLE", link.mTitleBar);
        intent.putExtra("EXTRA_URL_STRING", url);
        intent.putExtra("EXTRA_SERVICE_ID", link.mServiceId);
        intent.putExtra("EXTRA_EXTERNAL", link.mExternal);
        if (intent == null) {
            PermissionQueryDialog.startNetQuery(context);
        } else {
            PermissionQueryDialog.startIntentWithNetQuery(context, intent);
        }
    }

    public String getAccessToken() {
        return null;
    }

    public ITouchLifeMessage getMessage(int msgType) {
        return null;
    }

    private IndexWebViewManager wm = null;

    public CTWebView createCTWebView(Context context, Activity activity, ICTWebViewListener l) {
        wm = new IndexWebViewManager();
        CTWebView webView = wm.createCTWebView(context, activity, l);
        webviewMap.put(webView, wm);
        TabbarRedPointManager.registerTRPListener(webView);
        FuWuHaoGuidePointManager.getInst().loadFuWuHaoGuidePoints();
        FuWuHaoGuidePointManager.getInst().registerGuidePoint(webView);
        DataProvider.getInst().addWebViewListener(l);
        
        String content = TabbarRedPointManager.getWebModuleContent();
        if(TLog.DBG)
            TLog.e("dev", "onMessageReceived old content:" + content);
        if(!TextUtils.isEmpty(content)){
            RedPoint webModule = new RedPoint();
            DataProvider.getInst().receiveMessage(webModule);
        }

        return webView;
    }

    public void destroyCTWebView(CTWebView webView) {
        wm = webviewMap.get(webView);
        if (wm != null) {
            wm.destroyCTWebView(webView);
        }
        wm = null;
        webviewMap.remove(webView);
        TabbarRedPointManager.unregisterTRPListener(webView);
        FuWuHaoGuidePointManager.getInst().unregisterGuidePoint(webView);
        
        TabbarRedPointManager.setWebModuleContent("");
        DataProvider.getInst().removeWebViewListener();
        
    }

    public void locate() {
        LocateManager.getInstance().update(new LocationCallback());
    }

    private static class LocationCallback implements LocateManager.ILocationCallback {
        @Override
        public void locationUpdate(String city, String address, double latitude, double longitude) {
            if (TLog.DBG) {
                TLog.e(TAG, "locationUpdate city:" + city + " address:" + address
                        + " latitude:" + latitude + " longitude:" + longitude);
            }
            String currentCity = PrefUtil.getKeyString("city");
            if (TextUtils.isEmpty(currentCity) || currentCity.equals("")) {
                PrefUtil.setKey("city", city);
            }
        }
    }
}
