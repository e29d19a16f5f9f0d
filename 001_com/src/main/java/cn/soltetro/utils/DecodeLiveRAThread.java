/*
 * Produces PCM for a live RA stream without taking buffers from the manager. Every 10 ms it asks
 * the engine for ready PCM, wraps it in a PcmBlock and queues it only once the engine knows a
 * sample rate. Any exception just ends the loop, and release() runs on every exit.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.PcmBlock;

/**
 * RA 解码线程
 *
 */
public class DecodeLiveRAThread extends DataDecodeThread {

	public DecodeLiveRAThread(PlayEngineManager playEngineManager, PlaybackEngine playbackEngine, PlayEngineData data) {
		super(playEngineManager, playbackEngine, data);		
		LogUtils.DebugLog("PlayEngineManager DecodeLiveRAThread construct");
	}

	@Override
	public void run() {
		LogUtils.DebugLog("PlayEngineManager DecodeLiveRAThread run begin "+this);
		CommUtils.setThreadPriorityHigh();
		byte[] pcmBuf = null;
		PcmBlock itemPcm = null;
		try
		{
			while (true)
			{
				checkPauseAndWait();
				if( stop)
				{
					break;
				}
				try {
					// The 10 ms sleep paces the polling, since GetRaPCM may return null when
					// nothing is ready.
					Thread.sleep(10);
				} catch (Exception e) {
					LogUtils.PST(e);
				}
				
				pcmBuf = playbackEngine.GetRaPCM();
				if (pcmBuf != null)                                                 // 解码完毕
				{
					// Rechecked after the fetch so no block is queued after a stop.
					if( stop)
					{
						break;
					}
					itemPcm = new PcmBlock(pcmBuf, playbackEngine.PCMLen);
					if(playbackEngine.nSamplesPerSec != 0)// 采样频率不为零时才输出
						addPcmBuffer(itemPcm);
				}
			}
		}
		catch (Exception e)
		{
		}
		release();
		LogUtils.DebugLog("PlayEngineManager DecodeLiveMp3Thread run end "+this);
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
