/*
 * Decodes a live MP3 stream on its own thread. The constructor prepares the engine's MP3 decoder.
 * run then pulls each buffer from the manager, decodes it with the engine's current channel count,
 * and queues the PCM as PcmBlocks flagged with the buffer's end-of-stream state. It stops on stop,
 * a null buffer, decodeError or an exception; the last two also call DecodeError.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.PcmBlock;

/**
 * mp3 解码线程
 *
 */
public class DecodeLiveMp3Thread extends DataDecodeThread {

	public DecodeLiveMp3Thread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data) {
		super(playEngineManager, playbackEngine, data);		
		playbackEngine.FreeDecoder();
		// Initialises the decoder only when the engine flag says none is active, then sets the
		// flag so later constructions skip this step.
		if (playbackEngine.iInitMp3Decoder == 0) {
			int m_mp3Mtaint = 16000;	
			playbackEngine.InitMp3Decoder(m_mp3Mtaint);
			playbackEngine.iInitMp3Decoder = 1;
		}
		LogUtils.DebugLog("DecodeLiveMp3Thread DecodeLiveMp3Thread construct");
	}
	
	/**
	 * Busy-polls getBuffer(-1) until a buffer arrives; null means stop was set.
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
		LogUtils.DebugLog("DecodeLiveMp3Thread DecodeLiveMp3Thread run begin "+this);
		CommUtils.setThreadPriorityHigh();
		AudioBuffer dbBuffer = null;
		PcmBlock itemPcm = null;
		int mp3DecodeError = 0;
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
					// The final frame is decoded with a zero minimum buffer size.
					m_minBufSize = 0;
					LogUtils.DebugLog("DecodeLiveMp3Thread \u64ad\u653e\u6700\u540e\u4e00\u5e27 dbBuffer.itemPayload.payloadlen" + dbBuffer.getDataSize() 
							+ " m_minBufSize " + m_minBufSize);
				}
				if(decodeError)
				{
					LogUtils.DebugLog("DecodeLiveMp3Thread decodeError thread end");
					release();
					DecodeError();
					return;
				}
				// Cleared so the value read after decoding reflects only this buffer.
				playbackEngine.mp3DecodeError = 0;
				
				byte[] pcmBuf = playbackEngine.DecodeRecordMp3File(dbBuffer.data, dbBuffer.getDataSize(),m_minBufSize,playbackEngine.nChannels);
				if(dbBuffer.endOfStream)
				{
					LogUtils.DebugLog("DecodeLiveMp3Thread pcmBuf "+pcmBuf);
				}
				mp3DecodeError = playbackEngine.mp3DecodeError;
			
				if (pcmBuf != null)                                                 // 解码完毕
				{
					// Checked again after the decode so no block is queued once a stop arrives.
					if( stop)
					{
						break;
					}
					itemPcm = new PcmBlock(pcmBuf, playbackEngine.PCMLen,
							0, dbBuffer.endOfStream, playbackEngine);
					addPcmBuffer(itemPcm);
				}
				
				dbBuffer.data = null;
			}
		}
		catch (Exception e)
		{
			release();
			DecodeError();
			return;
		}
		release();
		LogUtils.DebugLog("DecodeLiveMp3Thread DecodeLiveMp3Thread run end "+this);
	}
	

	@Override
	public int getDemandWholeTime() {
		return 0;
	}
	
	@Override
	public int getSeekPos() {
		return 0;
	}
}
