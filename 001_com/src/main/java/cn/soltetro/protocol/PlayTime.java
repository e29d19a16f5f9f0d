/*
 * Holds one weekly broadcast slot: a weekday number plus start and end time strings read from
 * JSON.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class PlayTime implements Serializable
{
    /**
     * ProgramDetails uses it as an index into a seven-name weekday table starting at Sunday, so 0
     * is Sunday and 6 is Saturday.
     */
    public int week = 0;//星期
    public String startTime = "";//播出时段开始时间，适用于单个节目
    public String endTime = "";//播出时段结束时间，适用于单个节目
    
    /**
     * parse fills neither entries nor radio.
     */
    public ArrayList<BaseData> entries = new ArrayList<BaseData>();
    public RadioChannel radio = new RadioChannel();
    
    public void parse(JSONObject json)
    {
        if(json != null)
        {
            week = JsonUtils.getInt(json, "week");
            startTime = JsonUtils.getString(json, "start_time");
            endTime = JsonUtils.getString(json, "end_time");
        }
        logFields();
    }
    
    private void logFields()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe week: " + week); 
        LogUtils.DebugLog("printMe start_time: " + startTime); 
        LogUtils.DebugLog("printMe end_time: " + endTime); 
    }
}
