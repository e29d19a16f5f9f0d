/*
 * Supplies one message's data to CardViewManager, including the parse-result JSON, which that
 * class also writes display flags into.
 */
package cn.com.xy.sms.sdk.ui.simplebubbleview;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IXYSmartMessageItemData {
	public String getContent();

	public long getMsgTime();

	public String getPhonenum();
	public String getMsgid();
	public String getTitleNo();
	public JSONObject getParseResult();
	public HashMap<String, Object> getExtend();
	public JSONArray getActionData();
}
