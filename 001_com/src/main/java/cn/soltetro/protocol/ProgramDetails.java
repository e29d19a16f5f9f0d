/*
 * Parses a programme's detail page: the shared fields, start and end times, its radio channel,
 * weekly broadcast slots, DJs and audio items, all from the same object. After parsing,
 * introduction is rewritten into display text made of the indented original intro, a heading line
 * and one line per slot built by logFields2. The lists are appended to, so each parse adds to what
 * earlier calls left.
 */
package cn.soltetro.protocol;

import android.content.Context;
import android.text.TextUtils;

import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//节目详情页
public class ProgramDetails extends GeneralData
{
    public String startTime="";
    public String endTime="";
    public String remark = "";//备注
    public String commentCount = "";//评论数，当适用于节目时
    
    public ArrayList<PlayTime> playTimes = new ArrayList<PlayTime>();//播出时段，适用于单个节目
    
    public ArrayList<DjData> djs = new ArrayList<DjData>();//DJ列表
    
    public AodCollection aodList = new AodCollection();
    
    public RadioChannel radio = new RadioChannel();
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            super.parse(json);
            this.type = 3;
            startTime = JsonUtils.getString(json, "start_time");
            endTime = JsonUtils.getString(json, "end_time");
            commentCount = JsonUtils.getString(json, "comment_count");
            // Fills the existing radio instance rather than replacing it.
            radio.parse(JsonUtils.getJSONObject(json, "radio"));
            try
            {
                JSONArray items = JsonUtils.getJSONArray(json, "play_time");
                if (items != null && items.length() > 0)
                {
                    for (int i = 0; i < items.length(); i++)
                    {
	                	PlayTime comment = new PlayTime();
	                	// The slot is added before it is filled; if items.get throws, an empty
	                	// PlayTime stays, later slots are skipped and the exception is swallowed.
	                	playTimes.add(comment);
                        
	                	comment.parse((JSONObject) items.get(i));
                    }
                }
            }
            catch(JSONException e)
            {
            }
            
            try
            {
                JSONArray items = JsonUtils.getJSONArray(json, "dj");
                if (items != null && items.length() > 0)
                {
                    for (int i = 0; i < items.length(); i++)
                    {
	                	DjData comment = new DjData();
	                	// Same add-before-parse order as the slots; a failing element leaves an
	                	// empty DjData and stops the DJ loop silently.
	                	djs.add(comment);
                        
	                	comment.parse((JSONObject) items.get(i));
                    }
                }
            }
            catch(JSONException e)
            {
            }

            // The collection reads the "aod" array from the programme object itself, not from a
            // nested object.
            aodList.parse(json);
            
            StringBuffer sb = new StringBuffer();
            // Eight spaces indent the original intro, and the heading follows even with no slots;
            // e.g. intro "Hi" with one Monday 08:00-09:00 slot gives "        Hi\n播出时段\n周一
            // 08:00-09:00\n".
            sb.append("        ").append(introduction);
            sb.append("\n播出时段");
            String tmp = logFields2();
            if(!TextUtils.isEmpty(tmp))
            {
            	sb.append("\n" + tmp);
            }
            introduction = sb.toString();
        }
        logFields3();
    }
    
    /**
     * Formats each slot as weekday name, space, start, dash, end and newline, skipping any week of
     * 7 or more. It returns an empty string when there are no slots.
     */
    public String logFields2()
    {
    	StringBuffer sb = new StringBuffer();
    	Context context = SolteTroApplication.instance;
    	String[] weekName = {"周日","周一","周二","周三","周四","周五","周六"};
    	if(context != null)
    	{
    		weekName[0] = "周日";
    		weekName[1] = "周一";
    		weekName[2] = "周二";
    		weekName[3] = "周三";
    		weekName[4] = "周四";
    		weekName[5] = "周五";
    		weekName[6] = "周六";
    	}
    	for(int i = 0; i < playTimes.size(); i++)
    	{
    		PlayTime tmp = playTimes.get(i);
    		if(tmp.week >= weekName.length)
    		{
    			continue;
    		}
    		sb.append(weekName[tmp.week]).append(" ");
    		sb.append(tmp.startTime).append("-");
    		sb.append(tmp.endTime).append("\n");
    	}
		return sb.toString();
    }
    
    private void logFields3()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe type: " + type); 
        LogUtils.DebugLog("printMe start_time: " + startTime); 
        LogUtils.DebugLog("printMe end_time: " + endTime); 
    }
    
	@Override
	public String logFields() 
	{
		return null;
	}
    
}
