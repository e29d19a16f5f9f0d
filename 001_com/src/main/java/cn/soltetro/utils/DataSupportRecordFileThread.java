/*
 * Supplies recorded-file data to the decoder threads: payloads pass through downloadCacheMgr,
 * Pause/Resume/Stop set the shared pause/stop flags and drive the engine's play timer, and a seek
 * fraction becomes both a byte offset into the record file and a play time. RecordError records
 * the code on the engine and also queues it as a payload's offset, so it reaches consumers in
 * order with the data.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.io.File;

public abstract class DataSupportRecordFileThread extends DataSupportBaseThread{
	protected double seek = 0; // 当前播放点 百分比位置
	protected int limit_time = 0; // 当前播放点 播放时长
	public  DataSupportRecordFileThread(PlaybackEngine playbackEngine, PlayEngineData data )
	{
		super(playbackEngine, data);
	}
	
	public void RecordError(int error)
	{
		playbackEngine.errorType = error;
		AudioBuffer itemPay = new AudioBuffer();
		itemPay.offset = error;
		addItemPayload(itemPay);
	}
	
	public void RecordLastFrame()
	{
	}
	
	protected void addItemPayload(AudioBuffer itemPay)
	{
		downloadCacheMgr.addItemPayload(itemPay);
	}
	
	@Override
	public synchronized AudioBuffer getBuffer(int size)
	{
		return downloadCacheMgr.getArrayBuffer(size);
	}
	
	@Override
	public void Pause()
	{
		pause = true;
		playbackEngine.CancelCurrentTimer();
	}
	
	@Override
	public  void Resume()
	{
		pause = false;
		playbackEngine.beginStartTime();
	}
	
	@Override
	public void Stop()
	{
		stop = true;
		Pause();
		downloadCacheMgr.Stop();
	}
	
	public int getTotalSize(){
		File pListFile=new File(playbackEngine.m_record_FileFullPath);// 录播文件的长度
		return (int) pListFile.length();
	}
	
	public int getSeekPos()
	{
		// Byte offset is the file length scaled by the fraction: a 200000-byte file at seek 0.25
		// gives 50000.
		return (int) (getTotalSize() * seek);
	}
	
	@Override
	public void seek(double seek)
	{
		this.seek = seek;
	}
	
	public void setSeek(double seek){
		this.seek = seek;
		// Unlike seek(), this also moves the clock: a duration of 300 at 0.5 sets limit_time and
		// m_currentTime to 150.
		limit_time = (int) (playbackEngine.recordFileDuration*seek);
		LogUtils.DebugLog("PlayEngineManager seek limit_time "+limit_time);
		playbackEngine.m_currentTime = limit_time;
	}
}
