package com.daltedex.touchlife.element;

import java.util.ArrayList;

/**
 * A link of the yellow-page index: the address with its own and native parameters (settings
 * such as the city, put in by TouchLife.parseUrl), whether it is wrapped with the token and
 * signed, and how its page shows.
 */
public class CTLink {
    public String mUrl;
    public String mServiceId;
    public String mParams;
    public ArrayList<String> mNativeParams;
    public boolean mNeedWrap;
    public boolean mExternal;
    public String mTitleBar;
    public boolean mNavigateBar;
    public String mQuitAlert;
    public boolean mNeedLogin;
    public boolean mNeedSign;

    public CTLink(String url, String serviceId, String params, ArrayList<String> nativeParams, boolean needWrap,
                  boolean external, String titleBar, boolean navigateBar, String quitAlert, boolean needLogin,
                  boolean needSign) {
        mUrl = url;
        mServiceId = serviceId;
        mParams = params;
        mNativeParams = nativeParams;
        mNeedWrap = needWrap;
        mExternal = external;
        mTitleBar = titleBar;
        mNavigateBar = navigateBar;
        mQuitAlert = quitAlert;
        mNeedLogin = needLogin;
        mNeedSign = needSign;
    }
}
