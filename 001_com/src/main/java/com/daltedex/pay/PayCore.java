/*
 * Static entry point for payments: each call takes a PayType, gets a new engine from it and
 * forwards the request synchronously or asynchronously.
 */
package com.daltedex.pay;

import com.daltedex.pay.helper.PayCallBack;
import com.daltedex.pay.request.IPayReq;

public class PayCore {

    /**
     * The engine comes back as a raw IPay, so the request type is not checked at compile time; an
     * AlipayReq passed with WeChatPay fails at runtime with ClassCastException.
     */
    public static String pay(PayType payType, IPayReq params){
        return payType.getPayEngine().pay(params);
    }

    /**
     * Returns at once; the result, if any, arrives through payCallBack.
     */
    public static void asynPay(PayType payType, IPayReq params, PayCallBack payCallBack){
        payType.getPayEngine().asynPay(params, payCallBack);
    }
}
