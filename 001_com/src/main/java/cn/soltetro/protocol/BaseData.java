/*
 * Holds the identity, name, address and two intro fields shared by every content item, read from
 * the JSON keys id, name, url, intro and introduction.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

//电台/节目/DJ/音频
public class BaseData implements Serializable
{
    public String itemId = "";//ID
    public String itemName = "";//名称
    public String itemUrl = "";//地址
    public String intro = "";//简介
    public String introduction = "";//简介，适用于节目
    
    /**
     * Subclasses call this first through super.parse and then overwrite fields such as itemUrl. A
     * null object leaves every field unchanged but still logs them.
     */
    public void parse(JSONObject json)
    {
    	if(json != null)
    	{
	        itemId = JsonUtils.getString(json, "id");
	        itemName = JsonUtils.getString(json, "name");
	        itemUrl = JsonUtils.getString(json, "url");
	        intro = JsonUtils.getString(json, "intro");
	        introduction = JsonUtils.getString(json, "introduction");
    	}
        logFields();
    }
    
    private void logFields()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe id: " + itemId); 
        LogUtils.DebugLog("printMe name: " + itemName); 
        LogUtils.DebugLog("printMe url: " + itemUrl); 
        LogUtils.DebugLog("printMe intro: " + intro); 
        LogUtils.DebugLog("printMe introduction: " + introduction); 
    }
}
