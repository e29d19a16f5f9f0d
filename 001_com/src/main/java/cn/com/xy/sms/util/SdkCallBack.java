package cn.com.xy.sms.util;

/**
 * Callback of the SDK's public managers: the values depend on the call (a status code and a
 * result, or the result alone).
 */
public interface SdkCallBack {
    public void execute(Object... obj);
}
