package cn.soltetro.utils;

import android.os.Handler;

import cn.soltetro.protocol.PlayUrl;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State of one play shared by the source, decode and PCM threads, in front of the decoder. Play
 * states and information go to handler as message 1000: arg1 1 a state in arg2, 2 information
 * (arg2 its kind, obj the value), 3 the on-demand times (obj {current, whole}), 4 the bytes just
 * cached (arg2).
 */
public class PlaybackEngine extends PlaybackDecoder
{
	public static final int MSG_PLAY = 1000;

	/** 心跳参数 */
	public static class HeartPara
	{
		public String playUrl = "";
		public String protocol = "";
		public String bitsPerSample = "";
		public String channels = "";
		public String sampleRate = "";
	}

	public Handler handler = null;

	public PlayEngineData para = new PlayEngineData();
	public HeartPara heartPara = new HeartPara();
	public ArrayList<PlayUrl> playUrlList = new ArrayList<PlayUrl>();
	public int playUrlIndex = 0;
	public int reconnectCount = 0;
	public int errorType = 0;

	/** 0 点播mp3, 1000 mms, 1001 rtmp, 1002 http直播, 1004 rtsp, 1005 录播文件 */
	public int m_audioMode = 0;

	public int m_limitTime = 1;						// 开始播放前缓冲的秒数
	public float coefficient = 1.0f;

	public int hls_flag = 0;
	public int hls_timeStamp = 10;					// hls剩余缓冲秒数低于此值时取新分片
	public Object waitForHls = new Object();

	public int m_shoutcastUrlIndex = 0;
	public int getAddressbyName = 0;

	public int iInitMp3Decoder = 0;
	public int iInitAACDecoder = 0;
	public int aacSample_Index = 4;
	public int nChannels_decoder = 2;

	public int m_demandNeedData = 0;
	public int m_currentTime = 0;
	public int recordFileDuration = 0;
	public String m_record_FileFullPath = "";

	public int curTime = 0;							// 界面给出的总时长，秒，0为未知
	private int minbufSize = 0;
	private Timer timeTimer;

	public PlaybackEngine()
	{
	}

	public PlaybackEngine(Handler handler)
	{
		this.handler = handler;
	}

	private void send(int arg1, int arg2, Object obj)
	{
		if (handler != null)
		{
			handler.obtainMessage(MSG_PLAY, arg1, arg2, obj).sendToTarget();
		}
	}

	public void SendPlayState(int state)
	{
		send(1, state, null);
	}

	public void SendPlayInfo(int type, int value)
	{
		send(2, type, Integer.valueOf(value));
	}

	public void DemandSendMsgToUI(int what, int cur, int whole)
	{
		send(3, what, new int[] {cur, whole});
	}

	public void sendCapacityToUI(int len)
	{
		send(4, len, null);
	}

	public void notifyForHls()
	{
		ObjectUtils.NotifyAll(waitForHls);
	}

	public int getCurTime()
	{
		return curTime;
	}

	public int getMinbufSize()
	{
		return minbufSize;
	}

	public void setMinbufSize(int size)
	{
		minbufSize = size;
	}

	// 录播计时：每秒加一
	public synchronized void beginStartTime()
	{
		CancelCurrentTimer();
		timeTimer = new Timer(true);
		timeTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				m_currentTime++;
				DemandSendMsgToUI(1001, m_currentTime, recordFileDuration);
			}
		}, 1000, 1000);
	}

	public synchronized void CancelCurrentTimer()
	{
		if (timeTimer != null)
		{
			timeTimer.cancel();
			timeTimer = null;
		}
	}
}
