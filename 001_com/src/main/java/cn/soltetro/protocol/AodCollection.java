/*
 * Collects the audio items of a JSON object's "aod" array into the inherited list, one AodData per
 * element in array order. Two collections compare equal when their current items are equal, so
 * equality depends on each side's index.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.JsonUtils;
import cn.soltetro.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AodCollection extends DataList
{
	public String label = "";//音频专辑名
	public String note = "";//备注

    public ArrayList<DjData> djList = new ArrayList<DjData>();//DJ列表
    
    public DjData dj = new DjData();
    
    public AodCollection()
    {
    	// List kind code 3 is set at construction, not in parse.
    	type = 3;
    }
    
    public void parse(JSONObject json)
    {
    	if(json != null)
    	{
            try
            {
                JSONArray items = JsonUtils.getJSONArray(json, "aod");
                if (items != null && items.length() > 0)
                {
                    for (int i = 0; i < items.length(); i++)
                    {
                    	AodData data = new AodData();
                    	
                        // The item is added before it is filled; if items.get throws, that empty
                        // AodData stays in the list and the remaining elements are skipped.
                        items_.add(data);
                        
                        data.parse((JSONObject) items.get(i));
                    }
                }
            }
            catch(JSONException e)
            {
                LogUtils.PST(e);
            }
    	}
    	// items_ is never cleared, so parsing twice appends a second copy of every item.
    	logFields();
    }
    
    @Override
    public boolean equals(Object o)
    {
        boolean ret = false;
        if(o instanceof AodCollection && o != null)
        {
        	AodCollection collection = (AodCollection)o;
        	// getCurrent never returns null: an empty list yields a fresh RadioChannel, and an
        	// out-of-range index is reset to 0 as a side effect.
        	ret = getCurrent().equals(collection.getCurrent());
        }
        LogUtils.DebugLog(getClass().getName() + ".equals() " + ret);
        return ret;
    }
    
    private void logFields()
    {
        LogUtils.DebugLog("printMe " + this.getClass().getName());
    }
}
