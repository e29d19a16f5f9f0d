/*
 * Parses one audio item in a fixed order: the shared fields first, then playback, download and
 * statistics fields, then the alternative play URLs from "play_list". The playable address ends up
 * in itemUrl from "play_url"; isLocal inspects it, and equals and logFields use it together with
 * itemId. A missing comment count becomes "0" and missing download points fall back to 99999.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.CommUtils;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AodData extends GeneralData
{
    public String downloadUrl = "";//下载地址
    public String duration = "";//时长
    public String playedTime = "";//已播放时长
    public String codeRate = "";//码率
    public String size = "";//大小
    public String listenedCount = "";//收听次数
    public String commentList = "";//评论列表
    public String commentCount = "0";//评论数
    /**
     * Points needed to download; 99999 is the value used whenever download_point is empty.
     */
    public int downloadPoint = 99999;//下载所需点数
    
    /**
     * Filled by parse by appending, so parsing again duplicates the entries.
     */
    public ArrayList<PlayUrl> playList = new ArrayList<PlayUrl>();
    
    public AodData()
    {
    }
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            super.parse(json);
            // Forces type 5 whatever the "type" key said.
            this.type = 5;
            // play_url replaces the "url" value that BaseData.parse stored in itemUrl.
            itemUrl = JsonUtils.getString(json, "play_url");
            downloadUrl = JsonUtils.getString(json, "download_url");
            duration = JsonUtils.getString(json, "duration");
            playedTime = JsonUtils.getString(json, "played_time");
            codeRate = JsonUtils.getString(json, "code_rate");
            size = JsonUtils.getString(json, "size");
            listenedCount = JsonUtils.getString(json, "listened_count");
            commentList = JsonUtils.getString(json, "comment_list");
            
            commentCount = JsonUtils.getString(json, "comment_count");
            if(TextUtils.isEmpty(commentCount))
            {
            	commentCount = "0";
            }
            
            // An empty download_point resets the field to 99999 rather than keeping an earlier
            // value.
            String tmp = JsonUtils.getString(json, "download_point");
            if(!TextUtils.isEmpty(tmp))
            {
                downloadPoint = CommUtils.convert2int(tmp);
            }
            else
            {
                downloadPoint = 99999;
            }
            
            try
            {
                // A JSONException from one element stops the loop but keeps the URLs already added
                // and every field set above.
                JSONArray items = JsonUtils.getJSONArray(json, "play_list");
                if (items != null && items.length() > 0)
                {
                    for (int i = 0; i < items.length(); i++)
                    {
	                	PlayUrl comment = new PlayUrl();
	                	comment.parse((JSONObject) items.get(i));
	                	playList.add(comment);
                    }
                }
            }
            catch(JSONException e)
            {
                LogUtils.PST(e);
            }
        }
        logFields2();
    }
    
    @Override
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o instanceof AodData && o != null)
        {
            AodData asd = (AodData)o;
            // Equal only when both itemUrl and itemId match exactly; type, durations and all other
            // fields are ignored.
            if(itemUrl.equals(asd.itemUrl) && itemId.equals(asd.itemId))
            {
                ret = true;
            }
        }
        LogUtils.DebugLog(getClass().getName() + ".equals() " + ret);
        return ret;
    }
    
    public void logFields2()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe play_url: " + itemUrl);
        LogUtils.DebugLog("printMe download_url: " + downloadUrl); 
        LogUtils.DebugLog("printMe duration: " + duration); 
        LogUtils.DebugLog("printMe played_time: " + playedTime); 
        LogUtils.DebugLog("printMe code_rate: " + codeRate); 
        LogUtils.DebugLog("printMe size: " + size); 
        LogUtils.DebugLog("printMe listened_count: " + listenedCount); 
        LogUtils.DebugLog("printMe comment_list: " + commentList); 
        LogUtils.DebugLog("printMe download_point: " + downloadPoint); 
    }
    
    /**
     * True for any itemUrl that CommUtils.isHttpAddress does not accept as an HTTP address.
     */
    public boolean isLocal()
    {
    	return !CommUtils.isHttpAddress(itemUrl);
    }
    
    /**
     * Builds a key from id and address, e.g. itemId "12" and itemUrl "/a.mp3" give
     * "aod_12_/a.mp3".
     */
    public String logFields()
    {
		return "aod_" + itemId + "_" + itemUrl;
    }
}
