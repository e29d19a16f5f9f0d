package cn.soltetro.bean;

import cn.soltetro.utils.waveFormatEx;

public class AudioBuffer
{
	//数据内容，PCM
	public byte[] data = null;
	
	// 数据在data里的开始位置						
	public int offset = 0;
	
	// 有效数据的长度						
	public int length = 0;

	// voice format						
	public waveFormatEx format = null;

	// timestamp of the buffer
	public long	timestamp = 0;	
	
	// 结束标志						
	public boolean endOfStream = false;
	
	// 编码的序列号						
	public int index = -1;
	
	/**
	 * Gives the capacity of data, not the count of valid bytes in length, and 0 when data is null.
	 */
	public int getDataSize()
	{
		return (data != null ? data.length : 0);
	}
}
