package com.daltedex.pay.engine;

import com.daltedex.pay.helper.PayCallBack;
import com.daltedex.pay.request.IPayReq;

/**
 * T ties each engine to its own request type, and asynPay reports through the callback.
 */
public interface IPay<T extends IPayReq> {

    /**
     * reminder: please make sure this method is not under main thread
     */
    String pay(T orderParams);

    void asynPay(T orderParams, PayCallBack payCallBack);
}
