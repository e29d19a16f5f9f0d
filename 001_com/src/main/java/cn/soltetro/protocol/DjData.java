/*
 * Parses a DJ profile: the shared fields, then sex, rank, comment count and two weibo ids, with
 * type fixed to 4.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public class DjData extends GeneralData
{
    public String sex = "";
    public String rank = "";
    public String sinaWeiboId = "";//新浪微博，当适用于DJ时
    public String tencentWeiboId = "";//腾讯微博，当适用于DJ时
    /**
     * Empty until parse, which turns an empty comment_count into "0".
     */
    public String commentCount = "";//评论数

    public DjData()
    {
       
    }
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            super.parse(json);
            // Replaces the type derived from the "type" key.
            this.type = 4;
            sex = JsonUtils.getString(json, "sex");
            rank = JsonUtils.getString(json, "rank");
            commentCount = JsonUtils.getString(json, "comment_count");
            if(TextUtils.isEmpty(commentCount))
            {
            	commentCount = "0";
            }
            sinaWeiboId = JsonUtils.getString(json, "sina_weibo_id");
            tencentWeiboId = JsonUtils.getString(json, "tencent_weibo_id");
        }
        logFields2();
    }
    
    private void logFields2()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe sex: " + sex); 
        LogUtils.DebugLog("printMe rank: " + rank); 
        LogUtils.DebugLog("printMe sina_weibo_id: " + sinaWeiboId); 
        LogUtils.DebugLog("printMe tencent_weibo_id: " + tencentWeiboId); 
    }
    
	@Override
	public String logFields() 
	{
		// Returns no key, unlike AodData and ChapterData.
		return null;
	}
    
}
