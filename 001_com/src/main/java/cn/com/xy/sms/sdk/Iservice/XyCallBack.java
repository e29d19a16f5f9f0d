package cn.com.xy.sms.sdk.Iservice;

/**
 * Callback of the SDK's card parts and services: the first value is a status code, the rest is
 * what the call reports.
 */
public interface XyCallBack {
    public void execute(Object... obj);
}
