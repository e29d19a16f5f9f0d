/*
 * Runs a payment order through the payment SDK's PayTask on a background thread and hands the
 * SDK's result string to a listener on the main thread. pay is the entry point. The context must
 * be an Activity, because the constructor casts it.
 */
package com.daltedex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

public class AlipayTask extends AsyncTask<String, Void, String> {

    private Activity mActivity;
    private IAlipayListener mListener;

    public interface IAlipayListener {
        void onFinished(String s);
    }

    AlipayTask(Context context, IAlipayListener l) {
        mActivity = (Activity) context;
        mListener = l;
    }

    public static void pay(Activity activity, String order, IAlipayListener l) {
        AlipayTask task = new AlipayTask(activity, l);
        task.execute(order);
    }

    @Override
    protected String doInBackground(String... params) {
        PayTask alipay = new PayTask(mActivity);
        // PayTask.pay blocks until the payment flow finishes, which is why it runs in
        // doInBackground.
        String res = alipay.pay(params[0]);
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        // The listener is optional; with null the result is discarded.
        if (mListener != null)
            mListener.onFinished(s);
    }
}
