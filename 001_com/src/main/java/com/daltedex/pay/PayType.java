/*
 * Maps each supported payment channel to its engine; every getPayEngine call builds a new engine
 * instance, with nothing cached.
 */
package com.daltedex.pay;

import com.daltedex.pay.engine.Alipay;
import com.daltedex.pay.engine.IPay;
import com.daltedex.pay.engine.WeXinPay;

public enum PayType {
    AliPay{
        @Override
        public IPay getPayEngine() {
            return new Alipay();
        }
    },
    WeChatPay{
        @Override
        public IPay getPayEngine() {
            return new WeXinPay();
        }
    };

    public abstract IPay getPayEngine();
}
