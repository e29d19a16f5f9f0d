package cn.soltetro.bean;

import cn.soltetro.protocol.GeneralData;

/**
 * A general list item; two are the same item when id and url match.
 */
public class GeneralBean extends GeneralData
{
	@Override
	public boolean equals(Object o)
	{
		return o instanceof GeneralBean && itemId.equals(((GeneralBean) o).itemId)
				&& itemUrl.equals(((GeneralBean) o).itemUrl);
	}

	@Override
	public String logFields()
	{
		return "general_" + itemId + "_" + itemUrl;
	}
}
