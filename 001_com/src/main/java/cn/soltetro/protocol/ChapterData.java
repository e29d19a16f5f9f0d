/*
 * Parses one audio chapter together with the album it belongs to. The chapter's shared fields come
 * first, then its playback and download details, the nested "album" object and the alternative
 * URLs in "play_list". itemUrl ends up holding play_url. equals compares itemUrl and itemId, while
 * logFields builds a key from the album and chapter ids.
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

//音频详情，包含所属专辑信息
public class ChapterData extends GeneralData
{
    public String duration = "";//时长
    public String size = "";//音频大小
    public String downloadUrl = "";//下载地址
    public String listenedCount = "";//收听数
    public String commentList = "";//评论列表
    public String playedTime = "";//播放时长
    /**
     * 99999 is used whenever download_point is empty.
     */
    public int downloadPoint = 99999;//下载所需点数
    public String commentCount = "0";//评论数
    /**
     * Never null; parse fills this same instance from the nested "album" object, and a null album
     * object leaves its defaults.
     */
    public AlbumDetails album = new AlbumDetails();

    public ArrayList<PlayUrl> playList = new ArrayList<PlayUrl>();
    
    public ChapterData()
    {
    }
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            super.parse(json);
            // Forces type 7; ActionData later overwrites it with 8 for play actions.
            this.type = 7;
            duration = JsonUtils.getString(json, "duration");
            size = JsonUtils.getString(json, "size");
            // Replaces the "url" value set by BaseData.parse.
            itemUrl = JsonUtils.getString(json, "play_url");
            downloadUrl = JsonUtils.getString(json, "download_url");
            listenedCount = JsonUtils.getString(json, "listened_count");
            commentList = JsonUtils.getString(json, "comment_list");
            playedTime = JsonUtils.getString(json, "played_time");
            album.parse(JsonUtils.getJSONObject(json, "album"));
            commentCount = JsonUtils.getString(json, "comment_count");
            if(TextUtils.isEmpty(commentCount))
            {
            	commentCount = "0";
            }
            String tmp = JsonUtils.getString(json, "download_point");
            if(!TextUtils.isEmpty(tmp))
            {
                this.downloadPoint = CommUtils.convert2int(tmp);
            }
            else
            {
                this.downloadPoint = 99999;
            }
            // A JSONException from one element stops the loop but keeps the URLs already appended;
            // parsing again appends duplicates.
            try
            {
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
        if(o instanceof ChapterData && o != null)
        {
            ChapterData asd = (ChapterData)o;
            // Equal only when both itemUrl and itemId match; the album and other fields are not
            // compared.
            if(itemUrl.equals(asd.itemUrl) && itemId.equals(asd.itemId))
            {
                ret = true;
            }
        }
        else
        {
            LogUtils.DebugLog(getClass().getName() + ".equals() " + ret);
        }
        return ret;
    }
    
    public void logFields2()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe duration: " + duration); 
        LogUtils.DebugLog("printMe size: " + size); 
        LogUtils.DebugLog("printMe play_url: " + itemUrl);
        LogUtils.DebugLog("printMe download_url: " + downloadUrl);
        LogUtils.DebugLog("printMe listened_count: " + listenedCount); 
        LogUtils.DebugLog("printMe comment_list: " + commentList); 
    }

    public String logFields()
    {
		// Key built from both ids, e.g. album id "3" and chapter id "12" give
		// "album_3_chapter_12".
		return "album_" + album.itemId + "_chapter_" + itemId;
    }
}
