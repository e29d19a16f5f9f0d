package cn.com.xy.sms.sdk.Iservice;

import org.json.JSONArray;

/**
 * Per-brand settings of the SDK, served by the plug-in class OnlineUpdateCycleConfig.
 */
public interface OnlineUpdateCycleConfigInterface {

    public boolean geOnOffByType(Integer type, String brand);

    public JSONArray getConfigByType(Integer type, String brand, String brand_os_version, String sdkversion,
            Integer showflag);

    public long getUpdateCycle(int updateCycleType, long defaultUpdateCycle);
}
