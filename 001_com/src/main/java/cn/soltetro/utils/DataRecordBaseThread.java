package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 录音线程：把直播收到的数据原样写入 m_record_FileFullPath。
 */
public class DataRecordBaseThread extends Thread
{
	protected PlaybackEngine playbackEngine;
	private Vector<byte[]> buffers = new Vector<byte[]>();
	private Object waitForData = new Object();
	private boolean stop = false;

	public DataRecordBaseThread(PlaybackEngine playbackEngine)
	{
		this.playbackEngine = playbackEngine;
	}

	// 只保存数据本身：解码线程用完后会清空 AudioBuffer.data
	public void addBuffer(AudioBuffer item)
	{
		if (item.data != null)
		{
			buffers.add(item.data);
			ObjectUtils.NotifyAll(waitForData);
		}
	}

	public void Stop()
	{
		stop = true;
		ObjectUtils.NotifyAll(waitForData);
	}

	@Override
	public void run()
	{
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(playbackEngine.m_record_FileFullPath);
			while (!stop || buffers.size() > 0)
			{
				if (buffers.size() == 0)
				{
					ObjectUtils.WaitForTime(waitForData, 500);
					continue;
				}
				out.write(buffers.remove(0));
			}
		}
		catch (IOException e)
		{
			LogUtils.PST(e);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
}
