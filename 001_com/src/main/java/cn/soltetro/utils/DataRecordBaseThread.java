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
	private Vector<AudioBuffer> buffers = new Vector<AudioBuffer>();
	private Object waitForData = new Object();
	private boolean stop = false;

	public DataRecordBaseThread(PlaybackEngine playbackEngine)
	{
		this.playbackEngine = playbackEngine;
	}

	public void addBuffer(AudioBuffer item)
	{
		if (item.data != null)
		{
			buffers.add(item);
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
				AudioBuffer item = buffers.remove(0);
				out.write(item.data, item.offset, item.data.length - item.offset);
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
