/*
 * Decodes a recorded, seekable MP3 source in fixed 10000-byte chunks pulled from the manager by
 * size. On the first pass InitPlay skips any ID3 tag, builds a first chunk that starts at the
 * tag's end, finds the first frame sync, derives the byte rate and total duration, and reports
 * time and duration to the UI with message 1001. Later passes feed m_demandNeedData bytes per
 * decode and queue each PcmBlock. A short read marks the last chunk, and the engine's
 * m_demandFinish flag ends decoding. The finish flags live on the engine and in this thread.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.PcmBlock;

public class DecodeMp3Thread extends DataDecodeThread {

	private int demandWholeTime;                                            //回看时有效的总播放时长
	private int nChannels;
	private int nSamplesPerSec;
	
	/**
	 * Stays 0 until run assembles the first decode chunk; while 0, InitPlay does its full setup.
	 */
	private int iInitAudioFinish = 0;
	/**
	 * Tracks whether this thread holds an engine MP3 decoder, so it is freed at most once.
	 */
	private int iInitMp3Decoder = 0;
	
	/**
	 * Offset of the first frame sync inside m_FirstFrame; it is added to the seek position.
	 */
	private int m_firstFramePos  = 0;
	/**
	 * Set to 1 once the ID3 scan has run so the scan happens only once; getSeekPos also adds this
	 * value.
	 */
	private int get_ID3_Pos = 0;
	
	private AudioBuffer m_FirstFrame = null;
	
	/**
	 * Becomes true after a short read; getData then returns null and later chunks are sent empty.
	 */
	private boolean lastFrameData = false;
	boolean lastDecodeStarting = false;
	/**
	 * Set when the engine reports m_demandFinish == 1; the next pass then takes the finish/error
	 * branch.
	 */
	private boolean decodeError = false;
	
	public int getTotalSize()
	{
		return playEngineManager.getTotalSize();
	}
	
	@Override
	public int getSeekPos()
	{
		// Manager byte position plus the ID3 value and first-frame offset read at start-up.
		int ret = playEngineManager.getSeekPos();
		ret += get_ID3_Pos;
		ret += m_firstFramePos;
		return ret;
	}
	
	public DecodeMp3Thread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data) {
		super(playEngineManager, playbackEngine, data);
		// Each decode is fed one 10000-byte chunk until a short read shrinks it.
		this.playbackEngine.m_demandNeedData = 10000;
		iInitAudioFinish=0;
		LogUtils.DebugLog("DecodeMp3Thread iInitAudioFinish = 0;");
	}
	
	@Override
	public int getDemandWholeTime() {
		return demandWholeTime;
	}
	
	private void InitMp3()
	{
		FreeDecoder();
		if (iInitMp3Decoder == 0)
		{
			playbackEngine.InitMp3Pro(10000);
			iInitMp3Decoder = 1;
		}
	}
	
	private void FreeDecoder()
	{
		if (iInitMp3Decoder == 1)
		{
			playbackEngine.FreeMp3DecoderPro();
			iInitMp3Decoder = 0;
		}
	}
	
	/**
	 * Returns null for a non-positive size or after the last chunk. A short read, such as 4000
	 * bytes for 10000 asked, sets m_demandNeedData to 4000 and flags the last chunk.
	 */
	private AudioBuffer getData(int size) {
		AudioBuffer hd = null;
		if(size <= 0 || lastFrameData == true)
		{
			return null;
		}
		
		
		do {
			hd = playEngineManager.getBuffer(size);
			if ((hd != null) && (hd.data != null)) 
			{
				if(hd.data.length < size)
				{
					playbackEngine.m_demandNeedData = hd.data.length;
					lastFrameData = true; 
				}
				return hd;
			}
			else
			{
				LogUtils.DebugLog("DecodeMp3Thread getData: hd = null");
			}
		} while (!stop);
		return null;
	}
	
	/**
	 * Returns 0 once set up or when already done, and a distinct negative code for each failure
	 * point; run treats any negative value as fatal.
	 */
	private int InitPlay()
	{
		int id3_pos = 0;
		if(iInitAudioFinish == 0)
		{
			AudioBuffer db = getData(10000);
			if (db == null) 
			{
				LogUtils.DebugLog("DecodeMp3Thread InitPlay: " + (db ==null));
				return -1;
			}
			FreeDecoder();
			InitMp3();
			LogUtils.DebugLog("DecodeMp3Thread InitPlay InitMp3 db.data.length "+db.data.length);

			if (get_ID3_Pos == 0)
			{
				get_ID3_Pos = 1;
				id3_pos = playbackEngine.ResyncID3Pos(db.data, db.data.length) ;
			}
			
			// The tag spans more than one chunk, so the rest is read and discarded. For id3_pos
			// 25000, 15000 bytes remain: one 10000 read, then a final 5000 read, and the next
			// 10000-byte chunk becomes the first frame.
			if(id3_pos>10000)
			{
				// 跳过剩余的 ID3 数据
				int loag_id3 = id3_pos;
				loag_id3 -= 10000;
				while(!stop)
				{
					if(loag_id3<10000)
					{
						db = getData(loag_id3);
						if(db == null)
						{
							return -3;
						}
						break;
					}
					else
					{
						db = getData(10000);
						if(db == null)
						{
							return -2;
						}
						loag_id3 -= 10000;
					}
				}
				m_FirstFrame = getData(10000);
				if(m_FirstFrame == null)
				{
					return -4;
				}
			}
			else if(id3_pos > 0)
			{
				// The tag ends inside the first chunk: its tail is copied, then id3_pos more bytes
				// fill the buffer. For id3_pos 3000, bytes 3000..9999 move to 0..6999 and 3000 new
				// bytes land at 7000..9999.
				m_FirstFrame = new AudioBuffer();
				m_FirstFrame.data = new byte[10000];
				int copyLen = db.data.length - id3_pos;
				if(copyLen < 0)
					return -6;
				System.arraycopy(db.data, id3_pos, m_FirstFrame.data, 0, copyLen);
				
				db = getData(id3_pos);
				if(db == null)
				{
					return -5;
				}
				copyLen = 10000 - id3_pos;
				if(copyLen < 0)
					return -7;
				System.arraycopy(db.data, 0, m_FirstFrame.data, copyLen, id3_pos);
			}
			else
			{
				// No tag, so the chunk is used as read; a short read leaves the rest of the 10000
				// bytes zero.
				m_FirstFrame = new AudioBuffer();
				m_FirstFrame.data = new byte[10000];
				int copyLen = db.data.length;
				if(copyLen < 0)
					return -6;
				System.arraycopy(db.data, 0, m_FirstFrame.data, 0, copyLen);
			}
			
			// A negative result makes run end with DecodeError before the first copy.
			m_firstFramePos = playbackEngine.ResyncMp3Frame(m_FirstFrame.data, 10000);
			LogUtils.DebugLog("DecodeMp3Thread InitPlay id3_pos "+id3_pos+" m_firstFramePos "+m_firstFramePos);
			
			// 计算码率
			playbackEngine.bitrate_mp3 = playbackEngine.bitrate_mp3 * 1000 / 8;
			LogUtils.DebugLog("DecodeMp3Thread InitPlay playbackEngine.bitrate_mp3 "+playbackEngine.bitrate_mp3);
			// In mode 0, a known UI duration overrides the rate: 4800000 bytes over 240 s gives
			// 20000 bytes per second.
			if (playbackEngine.m_audioMode == 0 
					&& playbackEngine.getCurTime()!=0 
					&& playEngineManager.getTotalSize() / playbackEngine.bitrate_mp3 != playbackEngine.getCurTime()) {
				playbackEngine.bitrate_mp3 = playEngineManager.getTotalSize() / playbackEngine.getCurTime();
			}
			playbackEngine.wBitsPerSample = 16;
			
			if (nChannels == playbackEngine.nChannels
					&& nSamplesPerSec == playbackEngine.nSamplesPerSec 
					&& playThread != null) {
				playThread.Pause();
			}
			
			if (playbackEngine.m_audioMode == 0) 
			{
				if(playbackEngine.bitrate_mp3 == 0)
				{
					return -8;
				}
				// Duration in seconds is file size over byte rate; a nonzero UI duration takes
				// precedence, and 0 is an error.
				demandWholeTime = playEngineManager.getTotalSize() / playbackEngine.bitrate_mp3;
				
				int UIDuration = playbackEngine.getCurTime();
				LogUtils.DebugLog("DecodeMp3Thread UIDuration =" + UIDuration+"demandWholeTime "+demandWholeTime);
				if(UIDuration != 0 && UIDuration != demandWholeTime)
					demandWholeTime = UIDuration;
				if ( demandWholeTime == 0)
				{
					return -9;
				}
			}
			
			// 更新播放时间
			int curTime = playEngineManager.getSeekPos() / playbackEngine.bitrate_mp3;
			playbackEngine.DemandSendMsgToUI(1001,curTime, getDemandWholeTime());
			if(playbackEngine.m_demandNeedData == 0)
			{
				playbackEngine.m_demandNeedData = 10000;
			}
		}
		return 0;
	}
	
	@Override
	public void run() {
		LogUtils.DebugLog("DecodeMp3Thread run begin "+this);
		CommUtils.setThreadPriorityHigh();
		AudioBuffer mp3frame = null;
		byte[] pcmBuf;
		while (true)
		{
			checkPauseAndWait();
			if( stop)
			{
				break;
			}
			int ret = 0;
			// Called on every pass, but after the first chunk it only returns 0.
			if ( (ret = InitPlay()) < 0)
			{
				LogUtils.DebugLog("PlayEngineManager DecodeMp3Thread InitPlay() "+ret +" stop "+stop);
				release();
				if(!stop)
					DecodeError();
				return;
			}
			
			mp3frame = new AudioBuffer();
			try
			{
				if(playbackEngine.m_demandNeedData>0)
				{
					mp3frame.data = new byte[playbackEngine.m_demandNeedData];
					if(iInitAudioFinish == 0)
					{
						iInitAudioFinish = 1;
						
						LogUtils.DebugLog("DecodeMp3Thread m_firstFramePos "+m_firstFramePos+
								"m_demandNeedData "+playbackEngine.m_demandNeedData);
						if(playbackEngine.m_demandNeedData == 0)
						{
							playbackEngine.m_demandNeedData = 10000;
						}
						if(m_firstFramePos<0)
						{
							release();
							DecodeError();
							return;
						}
						// The first decode input starts at the frame sync. For m_firstFramePos
						// 400, 9600 bytes are copied, and 400 fresh bytes then fill 9600..9999.
						System.arraycopy(m_FirstFrame.data, m_firstFramePos, mp3frame.data, 0, 
								playbackEngine.m_demandNeedData - m_firstFramePos);
						if(m_firstFramePos>0)
						{
							if(lastFrameData == false)
							{
								AudioBuffer mp3buf = getData(m_firstFramePos);
								if(mp3buf == null)
								{
									break;
								}
								if(playbackEngine.m_demandNeedData == 0)
								{
									playbackEngine.m_demandNeedData = 10000;
								}
								System.arraycopy(mp3buf.data, 0, mp3frame.data, playbackEngine.m_demandNeedData - m_firstFramePos, m_firstFramePos);
							}
							else
							{
								// The source was already exhausted, so an empty input is sent
								// instead of topping up.
								playbackEngine.m_demandNeedData = 0;
								mp3frame.data = new byte[playbackEngine.m_demandNeedData];
							}
						}
					}
					else
					{
						if(lastFrameData == false)
						{
							mp3frame = getData(playbackEngine.m_demandNeedData);
							if(mp3frame == null)
							{
								LogUtils.DebugLog( "DecodeMp3Thread mp3frame == null");
								break;
							}
						}
						else
						{
							// After the short final read, every later pass feeds an empty buffer.
							playbackEngine.m_demandNeedData = 0;
							mp3frame.data = new byte[playbackEngine.m_demandNeedData];
						}
					}
				}
				else
				{
					playbackEngine.m_demandNeedData = 0;
					mp3frame.data = new byte[playbackEngine.m_demandNeedData];
				}
				// True when the chunk just read is the short final one.
				if((playbackEngine.m_demandNeedData>0) && (lastFrameData == true))
				{
					lastDecodeStarting = true;
				}
				
				if(decodeError == false)
				{
					// Cleared so that a 1 afterwards means this call reached the end.
					playbackEngine.m_demandFinish = 0;
					// The last argument tells the engine whether the source is exhausted.
					pcmBuf = playbackEngine.decodeMp3FrameProNewEngine(mp3frame.data, playbackEngine.m_demandNeedData, m_minBufSize, CommUtils.boolToInt(lastFrameData));
					
					if(playbackEngine.m_demandFinish == 1)
					{
						decodeError = true;
						LogUtils.DebugLog( "DecodeMp3Thread decodeError playbackEngine.m_demandFinish == 1 lastFrameData "+lastFrameData);
						// Finishing on final data marks completion, so the following pass ends
						// quietly; finishing earlier leads to DecodeError there.
						if(lastFrameData)
						{
							decodeComplete = true;
						}
						if(pcmBuf != null)
						{
							pcmBuf = new byte[0];
							playbackEngine.PCMLen = 0;
						}
					}
					// For the short final chunk the decoded result is replaced by an empty block
					// with decodeComplete set, which serves as the end marker.
					if((playbackEngine.m_demandNeedData>0) && (lastDecodeStarting == true))
					{
						decodeComplete = true;
						pcmBuf = new byte[0];
						playbackEngine.PCMLen = 0;
					}
					if(pcmBuf != null)
					{
						PcmBlock itemPcm = new PcmBlock(pcmBuf, playbackEngine.PCMLen,playbackEngine.sourceDataLen, decodeComplete, playbackEngine);
						addPcmBuffer(itemPcm);
					}
				}
				else // decodeError == true
				{
					LogUtils.DebugLog( "DecodeMp3Thread decodeError stop"+stop);
					// playType_t 2 always ends with DecodeError. Otherwise it is an error unless
					// final data was reached; then, while not stopped, the thread sleeps 500 ms
					// and returns without release().
					if(data.playType_t == 2)
					{
						release();
						DecodeError();
						return;
					}
					else
					{
						{
							// 如果是出错 就不播放 结束
							if(!lastFrameData)
							{
								release();
								DecodeError();
								return;
							}
							if(!stop)
							{
								try {
									Thread.sleep(500);
								} catch (InterruptedException e) {
									LogUtils.PST( e);
								}
								return;
							}
							break;
						}
					}
				}
				
				if(mp3frame != null)
				{
					// Drops the chunk array once it has been decoded.
					mp3frame.data = null;
				}
			}catch (Exception e)
			{
				LogUtils.DebugLog("DecodeMp3Thread run e "+e);
				release();
				DecodeError();
				return;
			}
		}//end while
		
		release();
		LogUtils.DebugLog("DecodeMp3Thread run end "+this);
	}
}
