/*
 * Holds one alternative play address and its quality label, read from the "url" and "fluency"
 * keys; a null object leaves both empty.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PlayUrl implements Serializable
{
	public String url = "";//url地址
	public String fluency = "";//试听音质
    
    public PlayUrl()
    {
    }
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
        	url = JsonUtils.getString(json, "url");
        	fluency = JsonUtils.getString(json, "fluency");
        }
    }
    
}
