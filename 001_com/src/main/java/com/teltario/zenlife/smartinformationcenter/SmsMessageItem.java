/*
 * Serializable message record that supplies the card SDK's data interface: numbers, ids, content,
 * title number, times and the raw parse JSON. The parsed object, its action array and the extend
 * map are transient caches built on first access. They are rebuilt after deserialization, and
 * changes to extend are not serialized.
 */
package com.teltario.zenlife.smartinformationcenter;

import cn.com.xy.sms.sdk.ui.simplebubbleview.IXYSmartMessageItemData;
import cn.com.xy.sms.sdk.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsMessageItem implements IXYSmartMessageItemData, Serializable {
    private Long id;
    private String phoneNum;   //电话号码
    private String msgId;
    private String content; //短信内容
    private String titleNo;
    private String parseJson;//卡片信息
    private long orderTime;
    /**
     * Milliseconds, compared against System.currentTimeMillis; 0 means no deadline.
     */
    private long deadline;    //截至日期
    private long msgTime;
    private String simIccid;
    /**
     * Stays null when parseJson fails to parse, so getParseResult tries parsing again on each call
     * until it succeeds.
     */
    private transient JSONObject parseResult = null;
    private transient JSONArray actionData = null;
    /**
     * Records that parsing was tried, so a missing or failed action list is not parsed again on
     * every call. setParseJson resets neither this flag nor the cached results.
     */
    private transient boolean actionDataParsed = false;
    private transient HashMap<String, Object> extend = null;

    public String getSimIccid() {
        return simIccid;
    }

    public void setSimIccid(String simIccid) {
        this.simIccid = simIccid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getPhonenum() {
        return phoneNum;
    }

    public void setPhoneNum(String phonenum) {
        this.phoneNum = phonenum;
    }

    @Override
    public String getMsgid() {
        return msgId;
    }

    public void setMsgId(String msgid) {
        this.msgId = msgid;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParseJson() {
        return parseJson;
    }

    public void setParseJson(String json) {
        this.parseJson = json;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    @Override
    public String getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(String titleNo) {
        this.titleNo = titleNo;
    }

    @Override
    public JSONObject getParseResult() {
        if (parseResult == null) {
            try {
                parseResult = new JSONObject(parseJson);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return parseResult;
    }

    @Override
    public JSONArray getActionData() {
        if (actionData == null && !actionDataParsed) {
            actionDataParsed = true;
            try {
                String actionDataStr = getParseResult().optString("ADACTION");
                // An "ADACTION" value that is absent or empty by StringUtils.isNull leaves
                // actionData null.
                if (!StringUtils.isNull(actionDataStr)) {
                    actionData = new JSONArray(actionDataStr);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return actionData;
    }

    @Override
    public HashMap<String, Object> getExtend() {
        // Created on demand and shared with every caller, so values put in by others, such as the
        // adapter's "cardType" marker, stay on this object.
        if (extend == null) {
            extend = new HashMap<String, Object>();
        }

        return extend;
    }

    public boolean isExpired() {
        // A deadline equal to the current time already counts as expired; none (0) never does.
        return deadline > 0 && deadline <= System.currentTimeMillis();
    }

}
