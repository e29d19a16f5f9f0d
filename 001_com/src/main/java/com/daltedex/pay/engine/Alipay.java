/*
 * Runs an Alipay order through the Alipay SDK PayTask, either blocking on the calling thread or on
 * an AsyncTask. Both paths first resolve the Activity held softly by AlipayReq. When that Activity
 * has been collected, the path stops without a payment. The order string from getParams goes
 * unchanged to PayTask.pay.
 */
package com.daltedex.pay.engine;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.daltedex.pay.helper.PayCallBack;
import com.daltedex.pay.request.AlipayReq;
import com.daltedex.utils.debug.TLog;

public class Alipay implements IPay<AlipayReq> {

    private final String TAG = Alipay.class.getSimpleName();

    @Override
    public String pay(AlipayReq params) {
        TLog.i(Alipay.class.getSimpleName(), "please ensure this method is not under main thread");
        String result;
        // get() yields null once the Activity has been collected; then no PayTask is created and
        // the method returns null.
        Activity aliPayOpenActivity = params.getActivity().get();
        if (aliPayOpenActivity == null) {
            if (TLog.isDebug()) {
                TLog.e(TAG, "alipay`s activity is relesed");
            }
            result = null;
        } else {
            PayTask payTask = new PayTask(aliPayOpenActivity);
            // PayTask.pay blocks until the Alipay flow ends, so this call is only suitable off the
            // main thread.
            result = payTask.pay(params.getParams());
        }
        return result;
    }

    @Override
    public void asynPay(AlipayReq params, PayCallBack payCallBack) {
        // If the Activity is gone, only a debug log is written and payCallBack is never called, so
        // callers get no result at all.
        Activity aliPayOpenActivity = params.getActivity().get();
        if (aliPayOpenActivity == null) {
            if (TLog.isDebug()) {
                TLog.e(TAG, "alipay`s activity is relesed");
            }
        } else {
            // The string is passed as the single varargs element read as params[0] below.
            new AliPayTask(aliPayOpenActivity, payCallBack).execute(params.getParams());
        }
    }

    /**
     * Moves the blocking PayTask.pay onto AsyncTask's background thread and hands the result
     * string to the listener from onPostExecute on the main thread.
     */
    private class AliPayTask extends AsyncTask<String, Void, String> {

        private Activity mActivity;
        private PayCallBack mListener;

        public AliPayTask(Context context, PayCallBack listener) {
            // The cast holds for the only caller shown, which passes the resolved Activity.
            mActivity = (Activity) context;
            mListener = listener;
        }

        @Override
        protected String doInBackground(String... params) {
            PayTask alipay = new PayTask(mActivity);
            // 调用支付接口
            String result = alipay.pay(params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String ret) {
            // A null listener is allowed; the result is then dropped.
            if (mListener != null) {
                mListener.onFinished(ret);
            }
        }
    }
}
