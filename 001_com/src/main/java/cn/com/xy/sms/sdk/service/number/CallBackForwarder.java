/*
 * Adapts an SdkCallBack reply to an XyCallBack, always passing along the same set: code 3 becomes
 * code 4 with the result converted by MessageAppRegistry.toJsonArray, and other codes pass through
 * unchanged.
 */
package cn.com.xy.sms.sdk.service.number;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;
import cn.com.xy.sms.sdk.util.XyUtil;
import cn.com.xy.sms.util.SdkCallBack;

import java.util.Set;

final class CallBackForwarder implements SdkCallBack {
    private final XyCallBack callback;
    private final Set set;

    CallBackForwarder(XyCallBack cb, Set set) {
        this.callback = cb;
        this.set = set;
    }

    @Override
    public final void execute(Object... p) {
        try {
            int resultCode = ((Integer) p[0]).intValue();
            Object result = p[1];
            if (resultCode != 3) {
                XyUtil.doXycallBackResult(this.callback, resultCode, this.set, result);
            } else {
                XyUtil.doXycallBackResult(this.callback, 4, this.set, MessageAppRegistry.toJsonArray(result));
            }
        } catch (Throwable e) {
            // Null or short arguments or a non-Integer code end here with -10 and the exception
            // message, which may be null.
            XyUtil.doXycallBackResult(this.callback, -10, this.set, e.getMessage());
        }
    }
}
