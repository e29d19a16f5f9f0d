package cn.com.xy.sms.sdk.db.entity;

/**
 * One stored record of a number: the server's answer as JSON text ("{}" when it knew nothing).
 */
public class DeviceProfile {
    public String result;
}
