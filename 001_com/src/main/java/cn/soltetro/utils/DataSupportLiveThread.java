/*
 * Live-stream data thread. run loops, picking a handler by playData.m_protocol (http, mms, rtsp or
 * rtmp) and calling its runTask, which fills the download cache through this thread. A negative
 * result other than -2 on a URL without "m3u8" moves to the next candidate URL, parses it again
 * and waits with backoff; -2 or an unknown protocol reports a protocol error and ends the loop.
 * Results 1003 and 1008 parse the shoutcast URL again and reconnect, while any other non-negative
 * result ends the loop. getBuffer reads from the cache, or in mode 1002 after an error returns a
 * buffer whose offset holds the error code.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.M3uUrlItem;

import java.util.Vector;

public class DataSupportLiveThread extends DataSupportBaseThread
{
	/**
	 * run waits here while paused; Resume and Stop notify it.
	 */
	private Object waitForPause = null;

	public Vector<M3uUrlItem> iM3uUrlItems;			// hls地址列表

	public int curM3U8Index = 0;
	
	protected int pls_Flag = 0;	// pls处理标志

	protected int hls_Flag = 0;	// hls处理标志

	public int m_getInitPara = 0;
	
	protected DataRecordBaseThread recordThread = null;
	
	/**
	 * 构造函数
	 */
	public DataSupportLiveThread(PlaybackEngine playbackEngine, PlayEngineData data)
	{
		super(playbackEngine, data);
		waitForPause = new Object();
		// Creates the engine's HLS monitor, which Stop and Resume notify.
		playbackEngine.waitForHls = new Object();
		m_getInitPara = 0;
		iM3uUrlItems = new Vector<M3uUrlItem>();

		// 重置播放地址的索引，重新链接则从头开始
		playbackEngine.m_shoutcastUrlIndex = 0;

		curM3U8Index = 0;
		pls_Flag = 0;
		hls_Flag = 0;
		// Each new thread starts with the engine's HLS flag cleared.
		playbackEngine.hls_flag = 0;
	}
	
	public void setRecordThread(DataRecordBaseThread recordTemp)
	{
		recordThread = recordTemp;
	}

	@Override
	public void Stop()
	{
		// run leaves at its next stop check, and errAndRepeatDelay returns at its next 500 ms
		// tick.
		stop = true;
		ObjectUtils.NotifyAll(waitForPause);
		ObjectUtils.NotifyAll(playbackEngine.waitForHls);
		downloadCacheMgr.Stop();
		
	}

	@Override
	public void Pause()
	{
		// Only sets the flag: run waits at the top of its next loop, so a runTask already in
		// progress is not interrupted here.
		pause = true;
		LogUtils.DebugLog("PlayEngineManager Pause");

	}

	@Override
	public void Resume()
	{
		pause = false;
		ObjectUtils.NotifyAll(waitForPause);
		ObjectUtils.NotifyAll(playbackEngine.waitForHls);

	}

	protected void addItemPayload(AudioBuffer itemPay)
	{
		downloadCacheMgr.addItemPayload(itemPay);
	}
	
	@Override
	public void seek(double pos)
	{
		// 直播  空实现
	}
	
	@Override
	public synchronized AudioBuffer getBuffer(int requiredSeq)
	{
		AudioBuffer payload = null;
		
		// 直播连接错误，要及时断开
		if(playbackEngine.m_audioMode == 1002 && playbackEngine.errorType < 0 && downloadCacheMgr.getBufLenght() <= requiredSeq)
		{
			LogUtils.DebugLog("DataSupportLiveThread error reconect");
			payload = new AudioBuffer();
			payload.offset = playbackEngine.errorType;
		}
		else
		{
			payload = downloadCacheMgr.getArrayBuffer(requiredSeq);
		}
		
		return payload;
	}

	public void ProtocolError(int error)
	{
		// Wakes getDataType callers with the error as the type, records it on the engine, then
		// queues an error-marked buffer (offset = error) and wakes cache readers.
		notifyHaveDataType(error);
		playbackEngine.errorType = error;				//  标记播放过程中的网络异常
		LogUtils.DebugLog("PlayEngineManager add error " + error);

		// error协议类型标记，下载缓存按这个标记进行相应处理
		AudioBuffer itemPayload = new AudioBuffer();
		itemPayload.offset = error;
		addItemPayload(itemPayload);
		downloadCacheMgr.NotifyGetBuffer();	
	}
	

	// 按协议连接，出错时重连
	@Override
	public void run()
	{
		int errorbreak = 0;
		int ret = 0;

		CommUtils.setThreadPrioritySecHigh();

		pls_Flag = 0;

		// 重置播放地址的索引，重新链接则从头开始
		playbackEngine.m_shoutcastUrlIndex = 0;

		while (true)
		{
			// 检测是否暂停，如果暂停，则等待
			if (pause)
			{
				ObjectUtils.Wait(waitForPause);
			}

			if (stop)
			{
				break;
			}
			try
			{
				// Records the URL of each connection attempt for heartbeat data.
				playbackEngine.heartPara.playUrl = playData.url_t;

				// 根据协议选择不同的协议连接（http/mms/rtsp/rtmp四种协议）
				if (CommUtils.equalsIgnoreCase(playData.m_protocol, "http"))
				{
					playbackEngine.heartPara.protocol = "http";
					// http连接
					ret = HttpProtocolThread.runTask(playbackEngine, playData, this);
					LogUtils.DebugLog("PlayEngineManager HttpProtocolThread ret " + ret);
				}
				else if (CommUtils.equalsIgnoreCase(playData.m_protocol, "mms"))
				{
					playbackEngine.heartPara.protocol = "mms";
					// mms连接
					ret = MmsProtocolThread.runTask(playbackEngine, playData, this);
					LogUtils.DebugLog("PlayEngineManager MmsProtocolThread ret " + ret);
				}
				else if (CommUtils.equalsIgnoreCase(playData.m_protocol, "rtsp"))
				{
					playbackEngine.heartPara.protocol = "rtsp";
					// rtsp连接
					ret = RtspProtocolThread.runTask(playbackEngine, playData, this);
					LogUtils.DebugLog("PlayEngineManager RtspProtocolThread ret " + ret);
				}
				else if (CommUtils.equalsIgnoreCase(playData.m_protocol, "rtmp"))
				{
					playbackEngine.heartPara.protocol = "rtmp";
					// rtmp连接
					ret = RtmpProtocolThread.runTask(playbackEngine, playData, this);
					LogUtils.DebugLog("PlayEngineManager RtmpProtocolThread ret " + ret);
				}
				else
				{
					// Unknown protocol: reported as error -2, and the loop ends with errorbreak 1.
					ProtocolError(-2);
					errorbreak = 1;
					break;
				}

				// errorbreak is 1 for an unknown protocol, 2 for a result of -2 and 3 for any
				// other non-negative result; it is logged when the loop ends.
				if (ret < 0)
				{
					if (ret == -2)
					{
						ProtocolError(-2);
						errorbreak = 2;
						break;
					}
					else
					{
						// 非hls地址出错时切换到下一个地址并延时重连
						if (playData.url_t.indexOf("m3u8") < 0)
						{
							// The order matters: deleteProtocol builds the candidates from the
							// failed URL, changeProtocol replaces url_t, ParserUrl parses it, and
							// then the backoff wait runs.
							deleteProtocol(playData.url_t);
							changeProtocol();
							pls_Flag = 0;
							hls_Flag = 0;
							playbackEngine.hls_flag = 0;

							PlayEngineManager.ParserUrl(playbackEngine, playData, playData.url_t, "");
							LogUtils.DebugLog("PlayEngineManager changeurl this.playData.url_t: " + playData.url_t
									+ "  playData.m_host: " + playData.m_host);

							errAndRepeatDelay();
						}
						// A failing m3u8 URL is retried straight away, with no URL change and no
						// delay.
						continue;
					}
				}
				else
				{
					if (ret == 1003)
					{
						// 在连接前重新获取地址
						playbackEngine.getAddressbyName = 1;
						// 1003 sets getAddressbyName and parses the shoutcast URL again keeping
						// the current host; 1008 passes an empty host instead.
						if (!TextUtils.isEmpty(playData.m_shoutcastUrl))
						{
							PlayEngineManager.ParserUrl(playbackEngine, playData, playData.m_shoutcastUrl, playData.m_host);
							LogUtils.DebugLog("hls PlayEngineManager reconnect parser end m_protocol: "
									+ playData.m_protocol);

						}
					}
					else if (ret == 1008)
					{
						// 重新获取地址
						if (!TextUtils.isEmpty(playData.m_shoutcastUrl))
						{
							// 不需要判断域名是否为空
							PlayEngineManager.ParserUrl(playbackEngine, playData, playData.m_shoutcastUrl, "");
							LogUtils.DebugLog("PlayEngineManager reconnect parser end m_protocol: " + playData.m_protocol);
						}
					}
					else
					{
						errorbreak = 3;
						break;
					}
					continue;
				}

			}
			catch (Exception e)
			{
				// Any exception is logged and the loop tries again at once unless stopped.
				LogUtils.DebugLog("PlayEngineManager e=" + e);
			}
		}
		
		LogUtils.DebugLog("PlayEngineManager DataSupportLiveThread end errorbreak " + errorbreak);
	}

	// 按重连次数延时等待，等待期间被停止则返回true
	private boolean errAndRepeatDelay()
	{
		// Delay by reconnectCount: 0–4 gives 1 s, 5–9 gives 2 s, 10–14 gives 4 s, 15–19 gives 8 s,
		// 20–24 gives 16 s, and 25 or more gives 30 s. Whole seconds are compared with a strict
		// greater-than and polled every 500 ms, so a 1 s delay ends only once the whole-second
		// difference reaches 2.
		boolean ret = false;
		
		// Resets the engine's buffer limit to 1 s; DataDecodeThread raises it again by 2 s after
		// each empty wait, up to 5.
		playbackEngine.m_limitTime = 1;

		long startTime = System.currentTimeMillis() / 1000;

		long delayTime;

		// 每大于5次重试，重试延时增加一倍
		int div = playbackEngine.reconnectCount / 5;
		if (div < 5)
		{
			delayTime = (long) Math.pow(2, div);
		}
		else
		{
			delayTime = 30;
		}
		if (delayTime > 30)
		{
			delayTime = 30;
		}

		LogUtils.DebugLog("PlayEngineManager DataSupportLiveThread errAndRepeatDelay delayTime " + delayTime + " count "
				+ div + "playbackEngine.reconnectCount " + playbackEngine.reconnectCount);
		
		// Reports the delay as info 1 and resets the play state to -1 before waiting.
		playbackEngine.SendPlayInfo(1, (int)delayTime);
		
		// 重置播放状态
		playbackEngine.SendPlayState(-1);

		while (!stop)
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				LogUtils.PST(e);
			}

			if ((System.currentTimeMillis() / 1000 - startTime) > delayTime)
			{
				return ret;
			}
		}

		// True only when stop ended the wait.
		ret = true;
		
		return ret;
	}
	


	@Override
	public boolean isStop()
	{
		return stop;
	}
}
