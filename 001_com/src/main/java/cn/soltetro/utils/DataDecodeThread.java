/*
 * Base for decode threads that pass decoded PCM blocks through a shared queue, from a producer
 * (the subclass decode loop calling addPcmBuffer) to the PlayPcmThread consumer calling
 * getPcmBuffer. The producer creates the play thread and audio track once enough audio is buffered
 * (bytes per second times the engine's limit time and coefficient), on the last block, or at once
 * when the stream is not time-limited. It waits once more than ten seconds of audio is queued. The
 * consumer takes blocks in order, reports buffering states through the engine when the queue is
 * empty, waits for data, and after every wait but the first raises the limit time by two seconds,
 * up to five. Pause, Resume and Stop set flags and wake the waiting monitors.
 */
package cn.soltetro.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import cn.soltetro.bean.PcmBlock;

import java.util.Vector;

@SuppressLint("HandlerLeak")
public abstract class DataDecodeThread extends Thread
{
	/**
	 * The consumer waits here when the queue is empty; addPcmBuffer and Stop notify it.
	 */
	protected Object  waitForPcmObject;
	
	/**
	 * The producer waits here while more than ten seconds of audio is queued; getPcmBuffer
	 * notifies it after removing a block, and Stop also notifies it.
	 */
	protected Object  waitgetPcmBuffer;
	
	/**
	 * Decode loops wait here in checkPauseAndWait until Resume or Stop notifies.
	 */
	protected Object  waitForPause;

	private Object  waitAudioBufing;
	
	/**
	 * Once true, an empty queue yields a zero-length last block instead of a wait.
	 */
	protected boolean 	decodeComplete = false;
	
	protected PlaybackEngine playbackEngine;
	protected PlayEngineData data;
	
	protected PlayPcmThread playThread;
	
	protected int		gMaxPcmNums	= 20;						//pcm缓冲区的最大量，单位pcm帧
	
	protected int		m_minBufSize = 0;
	
	protected Vector<PcmBlock> iPcmBufs = new Vector<PcmBlock>();			//pcm缓冲区
	
	protected boolean	pause = false;
	protected boolean	stop	= false;
	
	protected PlayEngineManager playEngineManager = null;
	
	protected boolean decodeError = false;
	
	/**
	 * Caps the limit time that getPcmBuffer raises at 5 s; twice this value, 10 s, is the queued
	 * amount above which addPcmBuffer waits.
	 */
	private static final int Default_MAX_BUFFER_TIME = 5;
	private static final int Default_MAX_BUFFER_TIME_Default = 2*Default_MAX_BUFFER_TIME;
	/**
	 * Running byte total of queued PCM, raised in addPcmBuffer and lowered in getPcmBuffer, and
	 * compared against multiples of the per-second rate.
	 */
	private long limitPcmBuf = 0;
	/**
	 * The bytes-per-second rate last computed in addPcmBuffer; getPcmBuffer uses it for the HLS
	 * refill threshold.
	 */
	private int m_bitPerSec;
	/**
	 * The first empty-queue wait leaves m_limitTime unchanged; each later one raises it.
	 */
	private boolean firstWait = true;

	public DataDecodeThread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data)
	{
		this.playbackEngine = playbackEngine;
		this.playEngineManager = playEngineManager;
		this.data = data;
		
		waitForPcmObject = new Object();
		waitgetPcmBuffer = new Object();
		waitForPause = new Object();
		waitAudioBufing = new Object();
		
		decodeError = false;
		
		limitPcmBuf = 0;
	}
	
	public abstract int getSeekPos();
	
	public abstract int getDemandWholeTime();
	
//	 跟据要求是否是直播，并且mp3不需要限制缓存
	private boolean isLimitTime()
	{
		// The cases apply in order: play type 2 sets true, an HLS flag of 1 clears it, then play
		// type 1 with a non-local URL sets true again, so that last case wins over the HLS flag.
		boolean ret = false;
		
		if (playbackEngine.para.playType_t == 2)
		{
			ret = true;
		}
		
		if (playbackEngine.hls_flag == 1)
		{
			ret = false;
		}
		
		if (playbackEngine.para.playType_t == 1 &&
				!CommUtils.isLocalFile(playbackEngine.para.url_t))
		{
			ret = true;
		}

		return ret;
	}
	
	/**
	 * True while the consumer is in the buffering state, so states 14 and 15 are each sent once
	 * per buffering spell.
	 */
	private boolean buffer_heart = false;
	
	/**
	 * Example: 2 channels, 16 bits and 44100 Hz give 176400 bytes per second; with m_limitTime 3
	 * and coefficient 1, playback starts after 529200 bytes are queued, and the producer waits
	 * once more than 1764000 bytes are queued.
	 */
	protected void addPcmBuffer(PcmBlock itemPcm)
	{
		if (itemPcm.last)
		{
			iPcmBufs.add(itemPcm);
		}
		else
		{
			itemPcm.addTo(iPcmBufs);
		}
		
		limitPcmBuf += itemPcm.getLength();				// 增加现有的pcm缓存数量
		
		int iBitPerSecond = playbackEngine.nChannels * playbackEngine.wBitsPerSample * playbackEngine.nSamplesPerSec / 8;
		
		// A zero or negative rate falls back to 44100, so the thresholds below stay positive.
		if (iBitPerSecond <= 0)
		{
			iBitPerSecond = 44100;
		}
		
		m_bitPerSec = iBitPerSecond;
		
		int limitBuffer = iBitPerSecond * playbackEngine.m_limitTime;		
		
		// #region 音频缓冲
		if(limitPcmBuf  >= limitBuffer * playbackEngine.coefficient || itemPcm.last || !isLimitTime())
		{
			// The play thread is made only once. If the sample rate is still 0 it returns before
			// creating it, so a later block tries again. The pending pause is applied and the
			// AudioTrack is set up before start.
			if (playThread == null)
			{
				playbackEngine.SendPlayInfo(14, iBitPerSecond);
				
				if (playbackEngine.nSamplesPerSec == 0)
				{
					return;
				}
				
				playThread = new PlayPcmThread(playbackEngine, this);
				if (pause)
				{
					playThread.Pause();
				}
				InitAudioTrack();//初始化audiotrack
				
				playThread.start();
				
				LogUtils.DebugLog(	"MeidaPlay PlayPcmThread start");
			}

			// Wakes a consumer that is waiting on an empty queue.
			synchronized (waitgetPcmBuffer)
			{
				ObjectUtils.NotifyAll(waitForPcmObject);
			}
		}
		
		// pcm的缓存量超过了10s的时候，阻塞等待
		if (limitPcmBuf > iBitPerSecond * Default_MAX_BUFFER_TIME_Default)
		{
			// Wakes the consumer before this thread waits, so the consumer can drain the queue and
			// notify waitgetPcmBuffer.
			synchronized (waitgetPcmBuffer)
			{
				ObjectUtils.NotifyAll(waitForPcmObject);
			}
			
			ObjectUtils.WaitForTime(waitgetPcmBuffer, 1000);
		}
	}
	

	
	public void NotifyWaitForAudioBuffing()
	{
		synchronized (waitAudioBufing)
		{
			ObjectUtils.NotifyAll(waitAudioBufing);
		}
	}
	
	// pcm数据的取出，以及缓冲机制的处理
	public synchronized PcmBlock getPcmBuffer()
	{
		// Returns the head block, a zero-length last block once decoding is complete, or null
		// after a wait on an empty queue, so the caller must call again.
		PcmBlock itemPcm = null;
		
		if (iPcmBufs.size() > 0)
		{
			// Data is available: reset the reconnect and decode-restart counts, end the buffering
			// state once and cancel the manager's check timer.
			playbackEngine.reconnectCount = 0;
			playEngineManager.decodeRestartCount = 0;
			if (buffer_heart)
			{
				buffer_heart = false;
				playbackEngine.SendPlayState(15);
			}
			
			if (playEngineManager.checkTimer != null)
			{
				playEngineManager.checkTimer.cancel();
				playEngineManager.checkTimer = null;
			}
			
			try
			{
				itemPcm = iPcmBufs.get(0);
				iPcmBufs.remove(0);

				limitPcmBuf -= itemPcm.getLength();
				
				// For HLS, once the queued bytes fall to hls_timeStamp seconds' worth (for example
				// 176400 × 3 = 529200), the engine is asked for more data.
				if (playbackEngine.hls_flag == 1 &&
						limitPcmBuf <= m_bitPerSec * playbackEngine.hls_timeStamp)
				{
					playbackEngine.notifyForHls();
				}
			}
			catch (Exception e1)
			{
				// If get or remove throws, it returns null and skips waking the producer.
				return itemPcm;
			}
				
				// Wakes a producer blocked on the ten-second limit, now that space has been freed.
				synchronized (waitgetPcmBuffer)
				{
					waitgetPcmBuffer.notifyAll();
				}
			
			}
			else 
			{
				if (decodeComplete)
				{
					// A zero-length block flagged last tells the consumer the stream has ended.
					itemPcm	= new PcmBlock(0);
					itemPcm.last = true;
					LogUtils.DebugLog(	"DataDecodeThread getPcmBuffer " + "最后一帧数据解码完成");
				}
				else
				{
					// State 3 is sent on every empty call; state 14 is sent only when buffering
					// begins.
					playbackEngine.SendPlayState(3);
					if (!buffer_heart)
					{
						buffer_heart = true;
						playbackEngine.SendPlayState(14);
					}
					
						// 尝试重连
						if (!pause)
						{
							// Skipped while paused, so a paused queue does not trigger a restart.
							playEngineManager.noVoice_toRestart();
						}
					
					synchronized (waitForPcmObject)
					{
						// A block added since the check above would otherwise not wake this wait.
						if (iPcmBufs.size() == 0)
						{
							ObjectUtils.Wait(waitForPcmObject);
						}
					}
					// Example: m_limitTime goes 1 → 3 → 5 and then stays at 5 over successive
					// waits. The engine is told of the new value only for time-limited streams.
					if (firstWait)
					{
						firstWait = false;
					}
					else
					{
						int limitTime = playbackEngine.m_limitTime + 2;
						if (limitTime > Default_MAX_BUFFER_TIME)
						{
							limitTime = Default_MAX_BUFFER_TIME;
						}
						
						if (limitTime != playbackEngine.m_limitTime)
						{
							Log("getArrayBuffer from m_limitTime: " 
									+ playbackEngine.m_limitTime
									+ " -> "
									+ limitTime
									+ " limitSize: ");

							playbackEngine.m_limitTime = limitTime;
							if (isLimitTime() && playbackEngine != null)
							{
								playbackEngine.SendPlayInfo(2, (playbackEngine.m_limitTime));
							}
						}
					}
				}
			}
			
			return itemPcm;
		}
		
		/**
		 * Maps 1 channel to mono and anything else to stereo, and 8 bits to 8-bit PCM and anything
		 * else to 16-bit. It records the format for heartbeat data and passes the AudioTrack
		 * minimum buffer size to the play thread and the engine. playThread must already be set;
		 * addPcmBuffer calls this right after creating it.
		 */
		public void InitAudioTrack()
		{
			int channelConfig;
			switch(playbackEngine.nChannels)
			{
			case 1:
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
				break;
			default:
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
				break;
			}
			
			int audioFormat;
			switch(playbackEngine.wBitsPerSample){
			case 8:
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
				break;
			default:
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
				break;
			}
			
			int	minimumBufferSize	= AudioTrack.getMinBufferSize(playbackEngine.nSamplesPerSec, channelConfig, audioFormat);
			
			playbackEngine.heartPara.bitsPerSample = "" + playbackEngine.wBitsPerSample;
			playbackEngine.heartPara.channels = "" + playbackEngine.nChannels;
			playbackEngine.heartPara.sampleRate = "" + playbackEngine.nSamplesPerSec;
			
			m_minBufSize	= minimumBufferSize;
			playThread.setMinbufSize(m_minBufSize);
			playbackEngine.setMinbufSize(minimumBufferSize);
			
			if(playThread != null){
				playThread.initAudio(AudioManager.STREAM_MUSIC, playbackEngine.nSamplesPerSec, channelConfig, audioFormat, m_minBufSize, 1);
			}
		}
		
		/**
		 * Reflects the play thread's state, so it is false before that thread exists even if the
		 * pause flag is set.
		 */
		public boolean isPause()
		{
			if (playThread != null)
			{
				return playThread.isPause();
			}
			else
			{
				return false;
			}
		}
		
		public boolean isStop()
		{
			return stop;
		}
		
		public void Pause()
		{
			// The flag also makes a play thread created later start paused, since addPcmBuffer
			// checks it.
			pause	= true;
			if(playThread != null){
				playThread.Pause();
			}
		}
		
		public void Resume()
		{
			pause	= false;
			if(playThread != null){
				playThread.Resume();
			}
			// Also releases a decode loop waiting in checkPauseAndWait.
			ObjectUtils.NotifyAll(waitForPause);
		}
		
		/**
		 * Decode loops call this to block while paused, until Resume or Stop notifies
		 * waitForPause.
		 */
		protected void checkPauseAndWait()
		{
			if (pause)
			{
				LogUtils.DebugLog("PlayEngineManager DecodeLiveAACThread checkPauseAndWait pause " + pause);
				ObjectUtils.Wait(waitForPause);
			}
		}
		
		/**
		 * Empties the queue, then stops, interrupts and drops the play thread.
		 */
		protected void release()
		{
			iPcmBufs.clear();
			if(playThread != null){
				playThread.Stop();
				playThread.interrupt();
				playThread = null;
			}
		}
		
		/**
		 * Sets the flag before waking all three monitors, so the producer, the consumer and a
		 * paused decode loop return from their waits and can see it.
		 */
		public void Stop()
		{
			stop	= true;
			release();
			
			ObjectUtils.NotifyAll(waitForPcmObject);
			ObjectUtils.NotifyAll(waitgetPcmBuffer);
			ObjectUtils.NotifyAll(waitForPause);
		}
		
		protected void DecodeError()
		{
			// Hands recovery to the manager through restart(true).
			playEngineManager.restart(true);
		}
		
		private void Log(String log)
		{
			if (LogUtils.LOG_ON)
			{
				LogUtils.d("soltetro", "DownloadMp3Thread " + log);
			}
		}
	}
