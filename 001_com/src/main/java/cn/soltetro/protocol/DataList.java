/*
 * Abstract base for an ordered list of content items with a cursor. index marks the current item,
 * and previous and next look one step to either side without moving it.
 */
package cn.soltetro.protocol;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class DataList implements Serializable
{
    public int type;
    public ArrayList<GeneralData> items_ = new ArrayList<GeneralData>();
    public int index = 0;
    
    /**
     * On a non-empty list an out-of-range index is reset to 0 and that item is returned, e.g.
     * index 5 with 3 items gives item 0. An empty list returns a new RadioChannel instead of null.
     */
    public GeneralData getCurrent()
    {
    	GeneralData ret = null;
    	if(index >= 0 && index < items_.size())
    	{
    		ret = items_.get(index);
    	}
    	else if(items_.size() > 0)
    	{
    		index = 0;
    		ret = items_.get(index);
    	}
    	else
    	{
    		ret = new RadioChannel();// Default
    	}
    	return ret;
    }
    
    /**
     * Returns null when there is no item before the cursor, including at index 0; getNext likewise
     * returns null at the last item.
     */
    public GeneralData getPrevious()
    {
    	GeneralData ret = null;
    	int tmp = index - 1;
    	if(tmp >= 0 && tmp < items_.size())
    	{
    		ret = items_.get(tmp);
    	}
    	return ret;
    }
    
    public GeneralData getNext()
    {
    	GeneralData ret = null;
    	int tmp = index + 1;
    	if(tmp >= 0 && tmp < items_.size())
    	{
    		ret = items_.get(tmp);
    	}
    	return ret;
    }
    
}
