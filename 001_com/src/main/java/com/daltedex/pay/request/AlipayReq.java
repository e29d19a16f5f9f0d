/*
 * Alipay payment request: the order string plus the launching Activity, held through a
 * SoftReference.
 */
package com.daltedex.pay.request;

import android.app.Activity;

import java.lang.ref.SoftReference;

public class AlipayReq implements IPayReq {

    private String params;

    /**
     * Held softly so a pending request does not keep the Activity strongly reachable; Alipay
     * null-checks get() before use.
     */
    private SoftReference<Activity> activity;

    public AlipayReq(Activity activity, String params) {
        this.activity = new SoftReference<Activity>(activity);
        this.params = params;
    }

    @Override
    public String getParams() {
        return params;
    }

    public SoftReference<Activity> getActivity() {
        return activity;
    }
}
