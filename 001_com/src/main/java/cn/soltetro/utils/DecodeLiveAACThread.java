/*
 * Decodes a live AAC stream on its own thread. Each pass pulls a compressed buffer from the
 * manager, sets up the engine's AAC decoder from the first buffer, decodes through the engine, and
 * queues the PCM as a PcmBlock. Output format and PCMLen live in shared engine fields that are
 * read right after each decode. The loop ends on stop, a null buffer, the decodeError flag or an
 * exception; the last two also call DecodeError.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;
import cn.soltetro.bean.PcmBlock;

public class DecodeLiveAACThread extends DataDecodeThread{
	public DecodeLiveAACThread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data) {
		super(playEngineManager, playbackEngine, data);
		LogUtils.DebugLog("PlayEngineManager DecodeLiveAACThread construct");
		// Releases any AAC decoder left in the engine before this thread decodes.
		playbackEngine.freeAACDecoder();

	}

	@Override
	public int getDemandWholeTime() {

		return 0;
	}
	
	@Override
	public int getSeekPos() {
		return 0;
	}
	
	/**
	 * Busy-polls getBuffer(-1) with no sleep; returns null only once stop is set, which run treats
	 * as the end.
	 */
	private AudioBuffer getData() {
		AudioBuffer hd = null;
		do {
			hd = playEngineManager.getBuffer(-1);
			if (hd != null)
				return hd;
		} while (!stop);
		LogUtils.DebugLog("PlayEngineManager DecodeLiveAACThread getdata stop ");
		return null;
	}

	@Override
	public void run() {
		LogUtils.DebugLog("PlayEngineManager DecodeLiveAACThread run begin "+this);
		CommUtils.setThreadPriorityHigh();
		AudioBuffer dbBuffer = null;
		int soucedataLen = 0;
		PcmBlock itemPcm = null;
		int aacDecodeError = 0;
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

				// The first buffer both configures the decoder and carries data. Output is fixed
				// at mono 16-bit while the decoder is given nChannels_decoder; a nonzero init
				// result ends the thread through DecodeError.
				if(playbackEngine.iInitAACDecoder == 0)
				{
					// 参数依次为 采样率索引 解码声道 源数据 源数据的长度
					playbackEngine.nSamplesPerSec = playbackEngine.getSampleRate(playbackEngine.aacSample_Index);
					playbackEngine.nChannels = 1;
					playbackEngine.wBitsPerSample = 16;
					int res = playbackEngine.InitAAcFile(playbackEngine.aacSample_Index, playbackEngine.nChannels_decoder, dbBuffer.data, dbBuffer.getDataSize());
					if(res != 0){
						DecodeError();
						return;
					}
					playbackEngine.iInitAACDecoder = 1;
				}
				if(dbBuffer.endOfStream){
					// A zero minimum buffer size is passed to the decoder for the final frame.
					m_minBufSize = 0;
					LogUtils.DebugLog("PlayEngineManager \u64ad\u653e\u6700\u540e\u4e00\u5e27 dbBuffer.itemPayload.payloadlen" + dbBuffer.getDataSize() 
							+ " m_minBufSize " + m_minBufSize);
				}
				if(decodeError)
				{
					LogUtils.DebugLog("DecodeLiveAACThread decodeError thread end");
					release();
					DecodeError();
					return;
				}
				// Cleared before each decode so the value read afterwards belongs to this frame
				// only.
				playbackEngine.aacDecodeError = 0;
				byte[] pcmBuf = playbackEngine.AnalyseAAcFrame(dbBuffer.data, dbBuffer.getDataSize(),m_minBufSize);
				
				aacDecodeError = playbackEngine.aacDecodeError;
				// Running total of compressed bytes consumed; it is attached to the block only
				// when playType_t is 1.
				soucedataLen += dbBuffer.getDataSize();
			
				if (pcmBuf != null)                                                 // 解码完毕
				{
					if( stop)
					{
						break;
					}
					itemPcm = new PcmBlock(pcmBuf, playbackEngine.PCMLen,
							0, dbBuffer.endOfStream, playbackEngine);
					if(data.playType_t == 1)
					{
						itemPcm.sourceLength = soucedataLen;
					}
					addPcmBuffer(itemPcm);
				}
				// Drops the payload array once its PCM has been queued.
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
		LogUtils.DebugLog("DecodeLiveAACThread DecodeLiveAACThread run end "+this);
	}
}
