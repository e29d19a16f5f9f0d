/*
 * WeChat payment request: the order params, a callBack string that WeXinPay passes on to the
 * plugin, and the Activity held softly.
 */
package com.daltedex.pay.request;

import android.app.Activity;

import java.lang.ref.SoftReference;

public class WeChatReq implements IPayReq {
    private String params;
    private String callBack;

    /**
     * Soft reference, so get() can return null after the Activity is collected; callers must
     * check.
     */
    private SoftReference<Activity> activity;

    public WeChatReq(Activity activity, String params, String callBack) {
        this.activity = new SoftReference<Activity>(activity);
        this.params = params;
        this.callBack = callBack;
    }

    @Override
    public String getParams() {
        return params;
    }

    public String getCallBack() {
        return callBack;
    }

    public SoftReference<Activity> getActivity(){
        return activity;
    }

}
