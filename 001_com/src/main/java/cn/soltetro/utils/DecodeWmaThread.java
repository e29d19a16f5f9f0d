/*
 * Decodes WMA buffers by stepping the engine's decoder state machine. The decoder is created and
 * initialised once before the loop; an init failure ends the thread through DecodeError. For each
 * buffer pulled from the manager, state 1 takes input, state 2 decodes, and state 3 yields PCM
 * that is queued as a PcmBlock. A return to state 1 after decoding or fetching PCM moves on to the
 * next buffer. An exception releases resources but does not call DecodeError.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.PcmBlock;

/**
 * wma 解码线程
 *
 */
public class DecodeWmaThread extends DataDecodeThread {

	public DecodeWmaThread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data) {
		super(playEngineManager, playbackEngine, data);		
		LogUtils.DebugLog("PlayEngineManager DecodeWmaThread iInitAudioFinish = 0 " +
				"playbackEngine.bitrate_mp3 "+playbackEngine.bitrate_mp3);
	}
	
	/**
	 * Busy-polls getBuffer(-1); null only after stop is set.
	 */
	private AudioBuffer getData() {
		AudioBuffer hd = null;
		do {
			hd = playEngineManager.getBuffer(-1);
			if (hd != null)
				return hd;
		} while (!stop);
		return null;
	}

	@Override
	public void run() {
		LogUtils.DebugLog("DecodeWmaThread DecodeWmaThread run begin "+this);
		CommUtils.setThreadPriorityHigh();
		AudioBuffer dbBuffer = null;
		byte[] pcmBuf;
		PcmBlock itemPcm = null;
		playbackEngine.audecNew();
		int error = playbackEngine.audecInit();
		if(error != 0)
		{
			LogUtils.DebugLog( "DecodeWmaThread audecInit error "+error);
			DecodeError();
			return;
		}
		try
		{
			while (true)
			{
				checkPauseAndWait();
				if( stop)
				{
					break;
				}
				
				dbBuffer = getData();
				if (dbBuffer == null) {
					break;
				}
				
				if(dbBuffer.endOfStream){
					// The final buffer's PCM is fetched with a zero minimum size.
					m_minBufSize = 0;
					LogUtils.DebugLog("DecodeWmaThread \u64ad\u653e\u6700\u540e\u4e00\u5e27 dbBuffer.itemPayload.payloadlen" + dbBuffer.getDataSize() 
							+ " m_minBufSize " + m_minBufSize);
				}
				if(decodeError)
				{
					LogUtils.DebugLog("DecodeWmaThread decodeError ecodeMp3Thread run end");
					release();
					DecodeError();
					return;
				}
				
				// Steps run until the engine asks for input again after a decode or PCM fetch,
				// until wmaDecodeError is set, or until stop. State 1 at entry feeds this buffer
				// before decoding.
				while(!stop)
				{
					playbackEngine.wmaDecodeError = 0;
					if(playbackEngine.GetaudecState() == 1)
					{
						playbackEngine.audecInput(dbBuffer.data, dbBuffer.getDataSize());
					}
					else if(playbackEngine.GetaudecState() == 2)
					{
						playbackEngine.audecDecode();
						if(playbackEngine.GetaudecState() == 1)
							break;
					}
					else if(playbackEngine.GetaudecState() == 3)
					{
						pcmBuf = playbackEngine.audecGetPCM(m_minBufSize);
						if (pcmBuf != null)                                                 // 解码完毕
						{
							itemPcm = new PcmBlock(pcmBuf, playbackEngine.PCMLen,0, dbBuffer.endOfStream, playbackEngine);
							addPcmBuffer(itemPcm);
						}
						if(playbackEngine.GetaudecState() == 1)
							break;
					}
					// The flag is cleared before each step, so a 1 here comes from this step and
					// abandons the current buffer.
					if(playbackEngine.wmaDecodeError == 1)
					{
						break;
					}
				}
				dbBuffer.data = null;
			}
		}
		catch (Exception e)
		{
			LogUtils.DebugLog("DecodeWmaThread decodeError ecodeMp3Thread run end");
			release();
			return;
		}
		release();
		LogUtils.DebugLog("DecodeWmaThread run end "+this);
	}
	
	@Override
	public int getDemandWholeTime() {
		// A duration is reported only in audio mode 1005, taken from recordFileDuration; otherwise
		// it is 0.
		return playbackEngine.m_audioMode == 1005 ? playbackEngine.recordFileDuration : 0;
	}

	@Override
	public int getSeekPos() {
		return 0;
	}
	
}
