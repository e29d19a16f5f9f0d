package cn.com.xy.sms.sdk.smsmessage;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A recognised message as the card parts see it: the card's values (bubbleJsonObj, the parse
 * result of the message), the message itself and what the list item passed along (extend).
 */
public class BusinessSmsMessage {

    public JSONObject bubbleJsonObj = null;
    public String messageBody = null;
    /** 1 for a card shown in a list, 0 for a card shown alone. */
    public int viewType = 1;
    public HashMap<String, Object> extendParamMap = null;

    private long smsId = -1;
    private String titleNo = null;

    public BusinessSmsMessage(JSONObject bubbleJsonObj, long smsId, String messageBody) {
        this.bubbleJsonObj = bubbleJsonObj == null ? new JSONObject() : bubbleJsonObj;
        this.smsId = smsId;
        this.messageBody = messageBody;
        this.titleNo = this.bubbleJsonObj.optString("title_num", null);
    }

    /** The card's value under key, or null. */
    public Object getValue(String key) {
        if (bubbleJsonObj == null || key == null || bubbleJsonObj.isNull(key)) {
            return null;
        }
        return bubbleJsonObj.opt(key);
    }

    public void putValue(String key, Object value) {
        try {
            bubbleJsonObj.put(key, value);
        } catch (JSONException e) {
            // only a null key fails, and the parts never pass one
        }
    }

    /** The name of the image the card gives under key (a colour or drawable name), or null. */
    public String getImgNameByKey(String key) {
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    /** How many rows the table under key has: a JSON array, or its text. */
    public int getTableDataSize(String key) {
        JSONArray table = getTableData(key);
        return table == null ? 0 : table.length();
    }

    /** The table under key, or null. */
    public JSONArray getTableData(String key) {
        Object value = getValue(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            try {
                return new JSONArray((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public long getSmsId() {
        return smsId;
    }

    public String getTitleNo() {
        return titleNo;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
