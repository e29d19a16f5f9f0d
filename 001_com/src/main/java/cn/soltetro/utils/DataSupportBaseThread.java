/*
 * Base for threads that fetch stream data into a DownloadCacheMgr and hand it out through
 * getBuffer. getDataType blocks a caller until a subclass reports the connection type, or an error
 * code, through notifyHaveDataType. deleteProtocol and changeProtocol together pick the next URL
 * after a failure: the first builds a filtered list of candidates from the engine's URLs, and the
 * second moves the engine's playUrlIndex through it and counts a reconnect when it wraps.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.protocol.PlayUrl;

import java.util.ArrayList;

public abstract class DataSupportBaseThread extends Thread
{
	protected boolean pause	= false;
	protected boolean stop		= false;

	public Object waitForDataType;				// 等待数据类型通知

	private int dataType;

	protected PlaybackEngine playbackEngine;			// 主体

	protected PlayEngineData playData;
	
	private ArrayList<PlayUrl> mPlayUrlList = new ArrayList<PlayUrl>();
	/**
	 * 下载数据缓存管理
	 */
	protected DownloadCacheMgr	downloadCacheMgr	= null;
	
	public DataSupportBaseThread(PlaybackEngine playbackEngine, PlayEngineData data)
	{
		this.playbackEngine = playbackEngine;
		this.playData = data;
		stop = false;
		waitForDataType = new Object();
		
		downloadCacheMgr		= new DownloadCacheMgr();
	}
	
	public abstract void Stop();

	public abstract void Pause();

	public abstract void Resume();
	
	public abstract boolean isStop();
	
	public abstract AudioBuffer getBuffer(int size);
	
	
	public abstract void seek(double position);

	/**
	 * 获得连接类型，等待通知后返回
	 */
	public synchronized int getDataType()
	{
		LogUtils.DebugLog("PlayEngineManager getDataType wait begin ");
		// Blocks until notifyHaveDataType runs, then returns the type it stored.
		ObjectUtils.Wait(waitForDataType);
		LogUtils.DebugLog("PlayEngineManager getDataType end type " + dataType);
		
		return dataType;
	}

	protected void notifyHaveDataType(int connectType)
	{
		this.dataType = connectType;
		LogUtils.DebugLog("PlayEngineManager notifyHaveDataType this.dataType " + this.dataType);
		ObjectUtils.NotifyAll(waitForDataType);
	}
	
	public void deleteProtocol(String playurl){
		mPlayUrlList.clear();

		int icount = playurl.indexOf(":");
		String address = playurl.substring(icount + 3, playurl.length());
		int count = playbackEngine.playUrlList.size(); 
		for (int i = 0; i < count; i++)
		{
			PlayUrl data = playbackEngine.playUrlList.get(i);
			
			String urlString = data.url;
			icount = urlString.indexOf(":");
			String m_protocol = urlString.substring(0, icount);	
			String urladderss = urlString.substring(icount + 3,  urlString.length());
			
			if (playbackEngine.m_audioMode == 1002 ||playbackEngine.m_audioMode == 1000 ||playbackEngine.m_audioMode == 1001 )
			{   
				
				if (CommUtils.existIgnoreCase(urladderss, address))
				{
					if (CommUtils.equalsIgnoreCase(m_protocol, "http"))
					{
						mPlayUrlList.add(data);
					} 
				}else{
					mPlayUrlList.add(data);
				}
			}else if (playbackEngine.m_audioMode == 1004){
				if (CommUtils.existIgnoreCase(urladderss, address))
				{
					if (CommUtils.equalsIgnoreCase(m_protocol, "rtsp"))
					{
						mPlayUrlList.add(data);
					} 
				}else{
					mPlayUrlList.add(data);
				}
			}else{
				mPlayUrlList.add(data);
			}
		}
		
		for (int k = 0; k < mPlayUrlList.size(); k++) 
		{
			LogUtils.DebugLog("changeurl mPlayUrlList " + mPlayUrlList.get(k).url
					+ " mPlayUrlList.size() " + mPlayUrlList.size());
		}
	}
	
	public void changeProtocol() 
	{
		// Example with 2 candidates and index 0: the first call sets url 0 and index 1, the second
		// sets url 1 and index 2, and the third leaves url_t unchanged, adds one to reconnectCount
		// and resets the index to 0.
		if (playbackEngine.playUrlIndex < mPlayUrlList.size())
		{
			playData.url_t = mPlayUrlList.get(playbackEngine.playUrlIndex).url;
			playbackEngine.playUrlIndex++;
		} else
		{
			// 重试次数增加
			playbackEngine.reconnectCount++;
			playbackEngine.playUrlIndex = 0;
		}
	}

	
}
