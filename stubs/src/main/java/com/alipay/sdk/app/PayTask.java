// Stand-in for the Alipay payment SDK's PayTask, called members only: there is no payment
// service here, so every payment answers unpaid (the caller's order is never charged).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** What pay answers: the payment did not happen. */
    public static final String RESULT_UNPAID = "resultStatus={unpaid};memo={no payment service};result={}";

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** Blocks like the real call would, and answers unpaid. */
    public String pay(String orderInfo) {
        return RESULT_UNPAID;
    }
}
