/*
 * Turns an action JSON object into an event name, a numeric action code and, for detail and play
 * actions, a parsed content object. parse reads "event" and, unless it is "nothing", reads the
 * "do" key and maps that string to a code with getActionType. It then looks up the nested object
 * stored under the key named by that same string. Codes 2 to 10 each build one GeneralData
 * subclass and parse the nested object into it. Fields are logged after every call, even for a
 * null object.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ActionData implements Serializable
{
    public String event = "";
    /**
     * Code from getActionType, where 0 means no recognised action; it stays 0 until parse finds a
     * non-empty "do" value.
     */
    public int actionType = 0;
    /**
     * Parsed target for codes 2 to 10; it is reset to null only when the code is 0, and any other
     * code keeps the previous value.
     */
    public GeneralData data = null; 
    
    public void parse(JSONObject json)
    {
    	if(json != null)
    	{
    		event = JsonUtils.getString(json, "event");
    		if(!event.equals("nothing"))
    		{
	    		String _do = JsonUtils.getString(json, "do");
	    		LogUtils.DebugLog("Action do: " + _do);
	    		if(!TextUtils.isEmpty(_do))
	    		{
		    		// The nested payload is keyed by the action name itself, e.g.
		    		// {"do":"radio_play","radio_play":{...}} makes _data the inner object.
		    		JSONObject _data = JsonUtils.getJSONObject(json, _do);
		    		actionType = getActionType(_do);
		    		switch(actionType)
		    		{
		    			case 0:
		    				data = null;
		    				break;
		    			case 2:
		    				data = new RadioChannel();//电台详情        
		    				data.parse(_data);
		    				// type is set after parse, so the action code replaces whatever type
		    				// the subclass's parse stored.
		    				data.type = 2;
		    				// Detail actions copy itemUrl into detailsUrl after parse, replacing
		    				// any details_url value read during parsing.
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			case 3:
		    				data = new ProgramDetails();//节目详情                  
		    				data.parse(_data);
		    				data.type = 3;
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			case 4:
		    				data = new DjData();//DJ详情                  
		    				data.parse(_data);
		    				data.type = 4;
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			case 5:
		    				data = new AodData();//单个音频详情                  
		    				data.parse(_data);
		    				data.type = 5;
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			case 6:
		    				data = new AlbumDetails();//音频集详情                  
		    				data.parse(_data);
		    				data.type = 6;
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			case 7:
		    				data = new ChapterData();//音频详情              
		    				data.parse(_data);
		    				data.type = 7;
		    				data.detailsUrl = data.itemUrl;
		    				break;
		    			// Play actions 8 to 10 set the type but keep detailsUrl as parsed; for a
		    			// ChapterData, itemUrl already holds its play_url.
		    			case 8:     
		    				ChapterData d2 = new ChapterData();              //播放音频                
		    				d2.parse(_data);
		    				data = d2;
		    				data.type = 8;
		    				break;
		    			case 9:                                 
		    				RadioChannel d3 = new RadioChannel();              //播放电台                
		    				d3.parse(_data);
		    				data = d3;
		    				data.type = 9;
		    				break;
		    			case 10:         
		    				AodData d4 = new AodData();             //播放音频                
		    				d4.parse(_data);
		    				data = d4;
		    				data.type = 10;
		    				break;
		    			// Codes 1 and 11 to 16 are recognised but build no object, so data keeps
		    			// its previous value.
		    			default:
		    				break;
		    		}
	    		}
    		}
    	}
        logFields();
    }
    
	/**
	 * Maps a "do" string to its action code by exact, case-sensitive comparison, e.g.
	 * "album_details" yields 6. Unknown strings are logged and give 0, which parse treats the same
	 * as no action.
	 */
	private int getActionType(String s)
    {
    	int _do = 0;
    	if(s.equals("general_list"))//列表
    	{
    		_do = 1;
    	}
    	else
        if(s.equals("radio_details"))//电台详情
        {
        	_do = 2;
        } 
        else 
        if(s.equals("program_details"))//节目详情
        {
        	_do = 3;
        } 
        else 
        if(s.equals("dj_details"))//DJ详情
        {
        	_do = 4;
        } 
        else 
        if(s.equals("aod_details"))//单个音频详情
        {
        	_do = 5;
        } 
        else 
        if(s.equals("album_details"))//音频集详情
        {
        	_do = 6;
        } 
        else
        if(s.equals("chapter_details"))//音频详情
        {
        	_do = 7;
        } 
        else
        if(s.equals("chapter_play"))//播放音频
        {
        	_do = 8;
        } 
        else
        if(s.equals("radio_play"))//播放电台
        {
        	_do = 9;
        } 
        else
        if(s.equals("aod_play"))//播放音频
        {
        	_do = 10;
        } 
        else
        if(s.equals("album_play"))//播放音频集
        {
        	_do = 11;
        } 
        else
        if(s.equals("out_link"))//外链
        {
        	_do = 12;
        } 
        else
        if(s.equals("in_link"))//内链
        {
        	_do = 13;
        } 
        else
        if(s.equals("hide_link"))//隐藏内容链接
        {
        	_do = 14;
        } 
        else
        if(s.equals("auto_apk_download"))//自动下载安装包
        {
        	_do = 15;
        } 
        else
        if(s.equals("manual_apk_download"))//手动下载安装包
        {
        	_do = 16;
        } 
        else
		{
	    	LogUtils.DebugLog("getActionDo do: " + s + " is not supported.");
        	_do = 0;
		}
    	return _do;
    }

    private void logFields()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("Action printMe event: " + event); 
        LogUtils.DebugLog("Action printMe _do: " + actionType); 
    }
    
}
