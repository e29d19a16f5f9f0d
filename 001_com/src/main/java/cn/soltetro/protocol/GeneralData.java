/*
 * Adds a numeric content type, display mode, images, detail link and type identifiers to the
 * shared item fields, and is the common parent of the parsed content kinds. parse fills the shared
 * fields first, then maps the "type" and "show_type" strings to codes with the static helpers.
 * Equality is chosen by the runtime class of the first argument to isSameData2, which only handles
 * RadioChannel, AodData, ChapterData and GeneralBean and returns false otherwise. Subclasses
 * implement logFields to return a key string or null.
 */
package cn.soltetro.protocol;

import android.text.TextUtils;

import cn.soltetro.bean.GeneralBean;
import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import org.json.JSONObject;

public abstract class GeneralData extends BaseData
{
    /**
     * Content code from getContentType, which subclasses' parse methods overwrite with their own
     * fixed code.
     */
    public int type = 0;//类型
    public int showType = 0;
    public String logo = "";//图标
    public String icon = "";//图标，适用于分类
    public String detailsUrl = "";//详情地址
    
    public String typeId = "";
    public String resourceType = "";
    
    /**
     * Maps the "type" string by exact match: category 1, radio 2, program 3, dj 4, aod 5, album 6,
     * chapters 7, sina_weibo 17, qq_zone 18. A null object or an empty or unknown string gives 0.
     */
    public static int getContentType(JSONObject json)
    {
    	int ret = 0;
        if(json != null)
        {
            String tmp = JsonUtils.getString(json, "type");
            LogUtils.DebugLog("printMe GeneralBaseData.getType: " + tmp); 
            if(!TextUtils.isEmpty(tmp))
            {
                if(tmp.equals("category"))
                {
                    ret = 1;
                }
                else if(tmp.equals("radio"))
                {
                    ret = 2;
                }
                else if(tmp.equals("program"))
                {
                    ret = 3;
                }
                else if(tmp.equals("dj"))
                {
                    ret = 4;
                }
                else if(tmp.equals("aod"))
                {
                    ret = 5;
                }
                else if(tmp.equals("album"))
                {
                    ret = 6;
                }
                else if(tmp.equals("chapters"))
                {
                    ret = 7;
                }
                else if(tmp.equals("sina_weibo"))
                {
                    ret = 17;
                }
                else if(tmp.equals("qq_zone"))
                {
                    ret = 18;
                }
                else
                {
                    ret = 0;
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Only "1" yields 1; "0", an empty string, a null object and every other string give 0.
     */
    public static int getShowType(JSONObject json)
    {
    	int ret = 0;
        if(json != null)
        {
            String tmp = JsonUtils.getString(json, "show_type");
            LogUtils.DebugLog("printMe GeneralBaseData.getType: " + tmp); 
            if(!TextUtils.isEmpty(tmp))
            {
                if(tmp.equals("0"))
                {
                    ret = 0;
                }
                else if(tmp.equals("1"))
                {
                    ret = 1;
                }
            }
        }
        
        return ret;
    }
    
    public void parse(JSONObject json)
    {
    	if(json != null)
    	{
	        super.parse(json);
	        // Subclasses call this through super.parse and then replace type with their own code.
	        type = getContentType(json);
	        showType = getShowType(json);
	        logo = JsonUtils.getString(json, "logo");
	        icon = JsonUtils.getString(json, "icon");
	        detailsUrl = JsonUtils.getString(json, "details_url");
	        typeId = JsonUtils.getString(json, "type_id");
	        resourceType = JsonUtils.getString(json, "resource_type");
    	}
        logFields2();
    }
    
    /**
     * Dispatches on d1's class only, so swapping the arguments can change which equality runs; a
     * null for either argument gives false.
     */
    public static boolean isSameData2(GeneralData d1, GeneralData d2)
    {
        boolean ret = false;
        if(d1 != null && d2 != null)
        {
	        if(d1 instanceof RadioChannel)
	        {
	        	ret = ((RadioChannel)d1).equals(d2);
	        }
	        else if(d1 instanceof AodData)
	        {
	        	ret = ((AodData)d1).equals(d2);
	        }
	        else if(d1 instanceof ChapterData)
	        {
	        	ret = ((ChapterData)d1).equals(d2);
	        }
	        else if(d1 instanceof GeneralBean)
	        {
	        	ret = ((GeneralBean)d1).equals(d2);
	        }
        }
        LogUtils.DebugLog("isSameData() ret: " + ret + " d1: " + d1 + " d2: " + d2); 
        return ret;
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Passes the other object as d1, so the argument's class chooses which equality runs.
        return isSameData2((GeneralData)o, this);
    }
    
    private void logFields2()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
        LogUtils.DebugLog("printMe type: " + type); 
        LogUtils.DebugLog("printMe logo: " + logo); 
        LogUtils.DebugLog("printMe details_url: " + detailsUrl);
    }
    
    abstract public String logFields();
}
