package cn.com.xy.sms.sdk.Iservice;

import java.util.Map;

/**
 * The card plug-in (ParseUtilBubble): turns the field map of a parsed message into the values a
 * card shows.
 */
public interface ParseBubbleInterface {

    public Map<String, Object> handerValueMap(Map<String, Object> valueMap);

    public String getBubbleViewVersion(Map<String, Object> valueMap);
}
