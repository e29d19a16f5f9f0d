package cn.com.xy.sms.util;

import cn.com.xy.sms.sdk.Iservice.XyCallBack;

/**
 * Callback of the SDK's public managers: the values depend on the call (a status code and a
 * result, or the result alone); the same callback as the card parts' {@link XyCallBack}.
 */
public interface SdkCallBack extends XyCallBack {
}
