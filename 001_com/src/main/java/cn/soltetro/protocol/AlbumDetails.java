/*
 * Holds an album's shared fields plus author, chapter type and comment count, read from one JSON
 * object after the shared fields are parsed.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class AlbumDetails extends GeneralData
{
    public String author = ""; //作者，当适用于音频集时
    
    public String commentCount = "0";//评论数，当适用于音频集时
    public String chapterType = "";//章节类型，当适用于音频集时
    
    public AlbumDetails()
    {
    }
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            super.parse(json);
            // Replaces the type GeneralData.parse derived from the "type" key, so a non-null parse
            // always leaves 6.
            this.type = 6;
            author = JsonUtils.getString(json, "author");
            chapterType = JsonUtils.getString(json, "chapter_type");
            // Unlike AodData and DjData, an empty comment_count is not replaced with "0" here.
            commentCount = JsonUtils.getString(json, "comment_count");
        }
        logFields2();
    }
    
    private void logFields2()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe author: " + author);
    }
    
    public String logFields()
    {
		return null;
    }
}
