package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one play: a source thread (DataSupportLiveThread for live streams, DownloadMp3Thread for
 * on-demand mp3) and the decode thread that the source's data type picks, which starts the
 * PlayPcmThread. It restarts the play when no sound comes for a while or decoding fails.
 */
public class PlayEngineManager
{
	// 数据类型，由协议线程通过 notifyHaveDataType 给出
	public static final int DATA_MP3 = 1;
	public static final int DATA_AAC = 2;
	public static final int DATA_WMA = 3;
	public static final int DATA_RA = 4;

	private static final long NO_VOICE_RESTART_TIME = 10000;
	private static final int MAX_DECODE_RESTART = 3;

	public Timer checkTimer = null;			// 无声音重连计时

	private PlaybackEngine playbackEngine;
	private PlayEngineData data;
	private DataSupportBaseThread dataThread;
	private DataDecodeThread decodeThread;
	private boolean pause = false;
	private boolean stop = false;
	int decodeRestartCount = 0;

	public PlayEngineManager(PlaybackEngine playbackEngine, PlayEngineData data)
	{
		this.playbackEngine = playbackEngine;
		this.data = data;
		playbackEngine.para = data;
	}

	public synchronized void start()
	{
		ParserUrl(playbackEngine, data, data.url_t, "");
		playbackEngine.iInitMp3Decoder = 0;
		playbackEngine.iInitAACDecoder = 0;
		playbackEngine.SendPlayState(1);
		if (data.playType_t == 1)
		{
			playbackEngine.m_audioMode = 0;
			DownloadMp3Thread download = new DownloadMp3Thread(playbackEngine, data);
			download.setSeek(0);
			dataThread = download;
			startDecode(new DecodeMp3Thread(this, playbackEngine, data));
			download.start();
			return;
		}
		playbackEngine.m_audioMode = "mms".equals(data.m_protocol) ? 1000 : "rtmp".equals(data.m_protocol) ? 1001
				: "rtsp".equals(data.m_protocol) ? 1004 : 1002;
		final DataSupportLiveThread live = new DataSupportLiveThread(playbackEngine, data);
		dataThread = live;
		new Thread("PlayEngineManager")
		{
			@Override
			public void run()
			{
				int dataType;
				// The lock is held until getDataType waits, so the type can't be told before.
				synchronized (live.waitForDataType)
				{
					live.start();
					dataType = live.getDataType();
				}
				onDataType(live, dataType);
			}
		}.start();
	}

	private synchronized void onDataType(DataSupportLiveThread live, int dataType)
	{
		if (stop || live != dataThread)
		{
			return;
		}
		LogUtils.DebugLog("PlayEngineManager onDataType " + dataType);
		switch (dataType)
		{
		case DATA_MP3:
			startDecode(new DecodeLiveMp3Thread(this, playbackEngine, data));
			break;
		case DATA_AAC:
			startDecode(new DecodeLiveAACThread(this, playbackEngine, data));
			break;
		case DATA_WMA:
			startDecode(new DecodeWmaThread(this, playbackEngine, data));
			break;
		case DATA_RA:
			startDecode(new DecodeLiveRAThread(this, playbackEngine, data));
			break;
		default:
			// 地址无法播放或数据无法识别
			stopThreads();
			playbackEngine.SendPlayState(-101);
			break;
		}
	}

	private void startDecode(DataDecodeThread thread)
	{
		decodeThread = thread;
		if (pause)
		{
			thread.Pause();
		}
		thread.start();
	}

	public AudioBuffer getBuffer(int size)
	{
		DataSupportBaseThread source = dataThread;
		return source != null ? source.getBuffer(size) : null;
	}

	public int getTotalSize()
	{
		return dataThread instanceof DataSupportDemandThread ? ((DataSupportDemandThread) dataThread).getTotalSize() : 0;
	}

	public int getSeekPos()
	{
		return dataThread instanceof DataSupportDemandThread ? ((DataSupportDemandThread) dataThread).getSeekPos() : 0;
	}

	// 缓冲耗尽：一段时间仍无声音则重连
	public synchronized void noVoice_toRestart()
	{
		if (checkTimer != null || stop)
		{
			return;
		}
		checkTimer = new Timer(true);
		checkTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				restart(false);
			}
		}, NO_VOICE_RESTART_TIME);
	}

	/**
	 * Builds the play again from its address. After MAX_DECODE_RESTART decode failures in a row
	 * the play ends with -101 (can't play).
	 */
	public synchronized void restart(boolean decodeError)
	{
		if (stop)
		{
			return;
		}
		cancelCheckTimer();
		stopThreads();
		if (decodeError && ++decodeRestartCount > MAX_DECODE_RESTART)
		{
			stop = true;
			playbackEngine.SendPlayState(-101);
			return;
		}
		playbackEngine.SendPlayState(16);
		start();
	}

	public synchronized void pause()
	{
		pause = true;
		if (dataThread != null)
		{
			dataThread.Pause();
		}
		if (decodeThread != null)
		{
			decodeThread.Pause();
		}
		cancelCheckTimer();
	}

	public synchronized void resume()
	{
		pause = false;
		if (dataThread != null)
		{
			dataThread.Resume();
		}
		if (decodeThread != null)
		{
			decodeThread.Resume();
		}
	}

	public synchronized void stop()
	{
		stop = true;
		cancelCheckTimer();
		stopThreads();
		playbackEngine.CancelCurrentTimer();
	}

	public boolean isStop()
	{
		return stop;
	}

	private void stopThreads()
	{
		if (dataThread != null)
		{
			dataThread.Stop();
			ObjectUtils.NotifyAll(dataThread.waitForDataType);
			dataThread = null;
		}
		if (decodeThread != null)
		{
			decodeThread.Stop();
			decodeThread = null;
		}
	}

	private void cancelCheckTimer()
	{
		if (checkTimer != null)
		{
			checkTimer.cancel();
			checkTimer = null;
		}
	}

	/**
	 * Splits url into protocol, host and port. A non-empty host is kept as the host to use. An
	 * address without "://" is a local file; https is read by the http thread.
	 */
	public static void ParserUrl(PlaybackEngine playbackEngine, PlayEngineData data, String url, String host)
	{
		data.url_t = url;
		int index = url.indexOf("://");
		String protocol = index > 0 ? url.substring(0, index).toLowerCase() : "file";
		data.m_protocol = "https".equals(protocol) ? "http" : protocol;
		String rest = index > 0 ? url.substring(index + 3) : "";
		int end = rest.length();
		for (char c : new char[] {'/', '?', '#'})
		{
			if (rest.indexOf(c) >= 0 && rest.indexOf(c) < end)
			{
				end = rest.indexOf(c);
			}
		}
		String hostPort = rest.substring(0, end);
		int colon = hostPort.lastIndexOf(':');
		data.m_port = colon > 0 ? CommUtils.convert2int(hostPort.substring(colon + 1)) : "rtsp".equals(protocol) ? 554
				: "rtmp".equals(protocol) ? 1935 : "https".equals(protocol) ? 443 : 80;
		data.m_host = host != null && host.length() > 0 ? host : colon > 0 ? hostPort.substring(0, colon) : hostPort;
		playbackEngine.para = data;
	}
}
