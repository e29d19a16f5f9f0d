/*
 * Sets the list type to 1 when built, and treats two items as equal when their current entries are
 * equal, logging each comparison result.
 */
package cn.soltetro.protocol;

import cn.soltetro.utils.LogUtils;

public class KeyedItem extends DataList
{
	public KeyedItem()
	{
		super();
		type = 1;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		boolean ret = false;
		if (obj instanceof KeyedItem)
		{
			KeyedItem other = (KeyedItem)obj;
			ret = getCurrent().equals(other.getCurrent());
		}
		LogUtils.DebugLog(getClass().getName() + ".equals() " + ret);
		return ret;
	}
}
