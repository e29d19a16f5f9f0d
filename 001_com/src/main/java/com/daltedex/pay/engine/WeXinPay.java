/*
 * Sends WeChat payments through the plugin service reached via PluginManager's IOemShare binder
 * interface; only the asynchronous path is supported. Results, including error text, are returned
 * as one string through PayCallBack, relayed by an IWeixinPayCallback stub.
 */
package com.daltedex.pay.engine;

import android.os.RemoteException;

import com.daltedex.pay.helper.PayCallBack;
import com.daltedex.pay.request.WeChatReq;
import com.daltedex.plugin.IOemShare;
import com.daltedex.plugin.IWeixinPayCallback;
import com.daltedex.plugin.PluginManager;
import com.daltedex.utils.debug.TLog;

public class WeXinPay implements IPay<WeChatReq> {

    @Override
    public String pay(WeChatReq orderParams) {
        // Always logs and returns null; WeChat payment is only available through asynPay.
        TLog.e(WeXinPay.class, "weixinPay is not support for sync");
        return null;
    }

    @Override
    public void asynPay(WeChatReq orderParams, final PayCallBack payCallBack) {
        if (TLog.DBG) {
            TLog.e(WeXinPay.class, "weixinPay");
        }
        IOemShare oemAIDL = PluginManager.getIns().getOemAIDL();
        // With no plugin interface the callback gets the literal text "oemAIDL is null" as its
        // result, the same channel used for real payment results.
        if (oemAIDL == null) {
            TLog.e(WeXinPay.class, "oemAIDL is null");
            if (payCallBack != null) {
                payCallBack.onFinished("oemAIDL is null");
            }
        } else {
            try {
                // The order params, the request's callBack string and a stub that forwards the
                // plugin's result to payCallBack are passed together.
                oemAIDL.weixinPay(orderParams.getParams(), orderParams.getCallBack(), new IWeixinPayCallback.Stub() {
                    @Override
                    public void onFinished(String res) throws RemoteException {
                        if (payCallBack != null) {
                            payCallBack.onFinished(res);
                        }
                    }
                });
            } catch (RemoteException e) {
                // A failed binder call is reported to the callback as text with the exception
                // message appended.
                if (payCallBack != null) {
                    payCallBack.onFinished("OemAIDL get RemoteException:" + e.getMessage());
                }
                e.printStackTrace();
            }
        }

    }
}
