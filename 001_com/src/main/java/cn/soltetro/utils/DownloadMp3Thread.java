/*
 * Runs the download thread that fills a DownloadCacheMgr with audio bytes from a local file or an
 * HTTP URL, and serves the player's buffer requests from that cache. run loops over getData, which
 * picks the reader. Each reader returns a status: 1 restarts at once, 2 ends the thread, 3 follows
 * a stop, and anything else goes to errAndRepeatDelay, which moves to the next backup URL and
 * waits with a growing delay. fileDataInfo holds the shared read position and total size.
 * addBuffer advances startPos for each queued chunk, and seek moves it and sets seekPending so the
 * active reader breaks off and getData restarts from the new position.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.AudioBuffer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadMp3Thread extends  DataSupportDemandThread
{	
	/**
	 * Largest chunk read per step, from a file range or from the HTTP stream into readBuf.
	 */
	private static final int DefaultReadBufferSize = 5000;
	
	byte[] readBuf = new byte[DefaultReadBufferSize];
	/**
	 * Connect and read timeouts, in milliseconds, for the HTTP reader.
	 */
	private static final int ConnectTimeOut = 15000; 
	private static final int ReadTimeOut = 15000; 
	/**
	 * Upper bound, in seconds, on the retry delay in errAndRepeatDelay.
	 */
	private static final int MaxDelayTime = 30; 
	
	int errCount = 0;   //出错重试次数
	/**
	 * Requested position as a fraction of the total size; -1 until seek or setSeek sets it.
	 */
	private double seek = -1;
	private volatile boolean seekPending = false; // 有新的跳转，下载线程要从新位置重新读取
	
	private Object waitRestartObject;
    /**
     * Read position in bytes and total size in bytes, with -1 while the size is unknown;
     * DownloadCacheMgr.addBuffer advances startPos by each queued chunk.
     */
    public static class FileDataInfo
    {
    	public int startPos = 0;
    	public int totalSize = -1;
    }
    private FileDataInfo fileDataInfo = new FileDataInfo();    
	
	public DownloadMp3Thread(PlaybackEngine pbe, PlayEngineData data) 
	{
		super(pbe, data);
		fileDataInfo.startPos = 0;
		fileDataInfo.totalSize = -1;
        waitRestartObject = new Object();
        //由于加入节目成功后，可能加载不成功，需要去获取节目成功后返回的备份地址
        LogUtils.DebugLog("changeurl DownloadMp3Thread playData.playUrlList.size() "+playData.playUrlList.size());
        // With backup URLs, playback starts from the first one, and playUrlIndex moves on so
        // errAndRepeatDelay tries the next one after a failure.
        if (playData.playUrlList.size() > 0) {
            data.url_t = playData.playUrlList.get(0).url;
            pbe.playUrlIndex++;
        }
        if (pbe == null)
        {
        	this.playbackEngine = new PlaybackEngine();
        }
        else
        {
            this.playbackEngine = pbe;           
        }
        
	}
	
	public double getCurSeek() 
	{
		// Once the size is known this is the fraction of bytes queued so far, so startPos 50000 of
		// 200000 gives 0.25; before that it is the requested seek fraction.
		return fileDataInfo.totalSize > 0 ? ((double) fileDataInfo.startPos / fileDataInfo.totalSize) : seek;
	}

	@Override
	public void Pause() 
	{
		// Resetting errCount makes the next failure wait the shortest delay, 1 second.
		pause = true;   
	    errCount = 0;
	}

	@Override
	public void Resume() 
	{
        pause = false;        
        errCount = 0;      
	}

	@Override
	public int getTotalSize() 
	{	
		return fileDataInfo.totalSize;
	}

	@Override
	public int getSeekPos() 
	{
		// Byte offset of the requested fraction, so 0.25 of 200000 gives 50000.
		return (int) (fileDataInfo.totalSize * seek);
	}

	@Override
	public boolean isStop() 
	{
		return stop;
	}

	@Override
	public void Stop() 
	{
		// Wakes a producer blocked in addBuffer and a reader waiting for data, so the reading loop
		// can see stop.
		stop = true;		
		downloadCacheMgr.Stop();
    	ObjectUtils.NotifyAll(waitRestartObject);
	}

	@Override
	public void seek(double seek) 
	{	
		Log("DownloadMp3Thread setSeek " + seek + " " + this.seek + " totalSize: " + fileDataInfo.totalSize);
		this.seek = seek;
    	// startPos is set here so getCurSeek reflects the new position at once; getData sets it
    	// again when it handles seekPending.
    	fileDataInfo.startPos = (int)(getTotalSize() * seek);
    	
		errCount = 0;
		// Clearing now stops the reader from getting data from the old position at once, and
		// seekPending makes the active reader return 1; getData then clears again to drop any
		// chunk queued in between.
		downloadCacheMgr.clearBuf();
		seekPending = true;
		ObjectUtils.NotifyAll(waitRestartObject);
	}
	
    @Override
    public synchronized AudioBuffer getBuffer(int size)
    { 	    	
    	// A negative size takes one whole queued chunk; DownloadCacheMgr.getArrayBuffer handles
    	// the other cases.
    	return downloadCacheMgr.getArrayBuffer(size);    	
    }

	/**
	 * Tries the next backup URL; errCount grows and the index wraps to 0 only when the list has
	 * been gone through. Returns true if stop was set during the wait, or false once the delay has
	 * passed.
	 */
	private boolean errAndRepeatDelay()
    {    
		if (playData.playUrlList != null && playData.playUrlList.size() > 0) {
			if (playbackEngine.playUrlIndex < playData.playUrlList.size()) {
				playData.url_t = playData.playUrlList.get(playbackEngine.playUrlIndex).url;
			    playbackEngine.playUrlIndex++;
			}else {
				errCount++;
				Log("DownloadMp3Thread errCount: " + errCount);
				playbackEngine.playUrlIndex = 0;
			}            
        }
		
		long startTime = System.currentTimeMillis() / 1000;
    	boolean ret = false;
    	// Delay in seconds is 2 to the power errCount for counts 0 to 4, that is 1, 2, 4, 8 and
    	// 16, and 30 from 5 on; the clamp keeps it at MaxDelayTime.
    	long delayTime = errCount < 5 ? (long)Math.pow(2, errCount) : MaxDelayTime; //最长30秒就重试
    	delayTime = delayTime > MaxDelayTime ? MaxDelayTime : delayTime;
		// The delay and a state of -1 are reported to the playback engine before waiting.
		playbackEngine.SendPlayInfo(1, (int)delayTime);
		playbackEngine.SendPlayState(-1);
    	// Polls every 500 ms so a stop ends the wait early; time is compared in whole seconds, so
    	// a delay of 1 ends when the truncated second counts differ by 2.
    	while(!stop)
    	{
    		try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				LogUtils.PST(e);
			}
    		if(System.currentTimeMillis() / 1000 - startTime > delayTime){
    			return ret;
    		}
    	}
    	ret = true;
    	return ret;
    }
	
	@Override
	public void run() 
	{
		Log("DownloadMp3Thread run begin " + this);
		CommUtils.setThreadPrioritySecHigh();
		while(!stop)
		{
			// Refreshed on each pass because errAndRepeatDelay may have switched url_t.
			playbackEngine.heartPara.playUrl = playData.url_t;//修复读数据重连之前没有发心跳包
			int ret = getData();
			Log("DownloadMp3Thread getData ret: " + ret + " startPos: " + fileDataInfo.startPos + " totalSize: " + fileDataInfo.totalSize);
			// Status 1 means restart now after a seek or a newly learned size, 2 means all data is
			// queued, and 3 comes after a stop; 0 or any other value goes through the retry delay,
			// and the next pass resumes from startPos.
			if(ret == 1){
				continue;
			}else if(ret == 2){
				break;
			}else if(ret != 3){
				errAndRepeatDelay();
			}		
		}
		Log("DownloadMp3Thread run end " + this);
	}

	/**
	 * Sets the fraction only, without clearing the cache or setting seekPending, so a read in
	 * progress goes on; the value is used the next time a position is computed from seek.
	 */
	public void setSeek(double seek) {
		this.seek = seek;		
	}

	@Override
	public int getDataType() 
	{
		return 0;
	}

	private int getData()
	{
        // Both readers start at fileDataInfo.startPos, so a retry continues where the last queued
        // chunk ended. After a seek the download thread itself sets startPos and drops what the
        // reader in progress queued from the old position.
        if (seekPending)
        {
            // Cleared before the restart, so a seek that arrives during it sets the flag again and
            // is handled on the next pass.
            seekPending = false;
            // A reader may have queued chunks from the old position after seek cleared the cache,
            // so they are dropped again and startPos is recomputed from the current size.
            downloadCacheMgr.clearBuf();
            fileDataInfo.startPos = (int)(getTotalSize() * seek);
        }
        return CommUtils.isLocalFile(playData.url_t) ? getFileData() : GetHttpDataRange();
	}

    private int getFileData()
    {
        Log("getHttpData s: " + playData.url_t + " rangeStart: " + fileDataInfo.startPos);
        int ret = 0; //正常结束状态标识
        boolean end = false;
        int endPos = 0;
        int fileSize = DefaultReadBufferSize;//循环读取长度
        // Snapshot of the size on entry; a negative value marks the first read of this file, which
        // learns the size.
        int totalSize = fileDataInfo.totalSize;
        while (!stop)
        {
            if (seekPending)
            {
                return 1; //重新定位
            }
            // All bytes are queued, and status 2 ends the download thread.
            if (fileDataInfo.totalSize > 0 && fileDataInfo.startPos >= fileDataInfo.totalSize)
            {
                ret = 2;
                break;
            }
            end = false;
            endPos = fileDataInfo.startPos + fileSize;
            // Clamps the last step to the final byte index and marks its chunk endOfStream; with
            // totalSize 12000 and startPos 10000, endPos 15000 becomes 11999.
            if (fileDataInfo.totalSize > 0 && endPos > fileDataInfo.totalSize - 1)
            {
                end = true;
                endPos = fileDataInfo.totalSize - 1;
            }
            AudioBuffer hd = FileUtils.GetFileDataRange(playData.url_t, fileDataInfo.startPos, endPos);
            if(hd != null){
            	fileDataInfo.totalSize = hd.index; //开始去读，首次读取到的是文件总长度
            	if(totalSize < 0){ //首次读文件，检查是否需要跳转
                    totalSize = fileDataInfo.totalSize;
                    int newSeekPos = (int)(getTotalSize() * seek);
                    // If the seek target differs from where this read started, the chunk is not
                    // queued and status 1 makes run restart at the target.
                    if (newSeekPos != fileDataInfo.startPos){
                    	fileDataInfo.startPos = newSeekPos;
                    	return 1; //重新定位
                    }
            	}
            	hd.endOfStream = end;
            	// addBuffer moves startPos past this chunk and can block here while the cache is
            	// full.
            	downloadCacheMgr.addBuffer(hd, fileDataInfo);
            }
        }
        return ret;
    }

    public int GetHttpDataRange()
    {
        Log("GetHttpDataRange s: " + playData.url_t + " rangeStart: " + fileDataInfo.startPos);
        int ret = 0; //正常结束状态标识
        // State 1 is reported only while the size is still unknown, that is, before the first
        // response that gave a size.
        if (fileDataInfo.totalSize < 0)
        {
        	playbackEngine.SendPlayState(1);
        }
        
        boolean onlyGetRangeSize = false;
        // With a seek target and no known size, a two-byte request is made only to learn the size,
        // so the real range can start at the target.
        if(fileDataInfo.totalSize < 0 && seek > 0) onlyGetRangeSize = true;
        
        HttpURLConnection hc = null;
        try
        {
            URL url = new URL(playData.url_t);
            hc = (HttpURLConnection) url.openConnection();
            // bytes=0-1 asks for the first two bytes; otherwise bytes=startPos- asks for
            // everything from the current position to the end.
            hc.setRequestProperty("Range", onlyGetRangeSize ? "bytes=" + "0" + "-" + "1" : ("bytes=" + fileDataInfo.startPos + "-"));
            hc.setConnectTimeout(ConnectTimeOut);
            hc.setReadTimeout(ReadTimeOut);
            hc.setDoInput(true);
            hc.setInstanceFollowRedirects(true);
            int code = hc.getResponseCode();
            Log("code: " + code + " onlyGetRangeSize " + onlyGetRangeSize);
            if (code == HttpURLConnection.HTTP_PARTIAL || code == HttpURLConnection.HTTP_OK)
            {           	
                // Content-Range, as in bytes 0-1/123456, carries the full size after the slash;
                // without that header the Content-Length is used.
                String range = hc.getHeaderField("Content-Range");
                int rangeSize = 0;
                if(!TextUtils.isEmpty(range))
                {
                	String[] v = range.split("/");
                	if (v.length >= 2)
                    {
                        rangeSize = CommUtils.convert2int(v[1]);
                        Log("Content-Range rangeSize: " + rangeSize);
                    }
                }
                else
                {
                    rangeSize = hc.getContentLength();
                    Log("getContentLength rangeSize: " + rangeSize);
                }
                // A size of 0 or less, such as an unknown Content-Length of -1, leaves status 0,
                // so run retries after a delay.
                if(rangeSize > 0)
                {
                    fileDataInfo.totalSize = rangeSize;
                    if(onlyGetRangeSize)
                    {
                    	Log("fileDataInfo.totalSize: " + fileDataInfo.totalSize);
                    	playbackEngine.SendPlayState(3);
                    	// startPos takes the seek target, so 0.5 of 123456 gives 61728, and status
                    	// 1 reconnects from there.
                    	fileDataInfo.startPos = (int)(rangeSize * seek);
                    	return 1;
                    }
                    InputStream is = hc.getInputStream();
                    int readLen = 0;
                    // The stop, seek and end checks run before every read, so each can end the
                    // loop once the current read and addBuffer return.
                    while (true)
                    {
                        if (stop)
                        {
                            ret = 3;
                            break;
                        }
                        if (seekPending)
                        {
                            ret = 1; //重新定位，从新的位置重新连接
                            break;
                        }
                        if (fileDataInfo.totalSize > 0 && fileDataInfo.startPos >= fileDataInfo.totalSize){
                            ret = 2;
                            break;
                        }
                        readLen = is.read(readBuf, 0, readBuf.length);
                        // A stream that ends before all bytes are queued leaves status 0, so run
                        // waits and reconnects from startPos.
                        if (readLen == -1)
                        {
                            break;
                        }
                        AudioBuffer hd = new AudioBuffer();
                        if (readLen > 0)
                        {
                            hd.data = new byte[readLen];
                            System.arraycopy(readBuf, 0, hd.data, 0, readLen);
                        }
                        // Each chunk carries the total size in index.
                        hd.index = fileDataInfo.totalSize;
                        // Marks the chunk that reaches the last byte: with totalSize 100000,
                        // startPos 97000 and 3000 bytes read, 100000 >= 100000 ends the stream.
                        if (fileDataInfo.startPos + readLen >= fileDataInfo.totalSize)
                        {
                            hd.endOfStream = true;
                        }
                    	downloadCacheMgr.addBuffer(hd, fileDataInfo);
                    	playbackEngine.sendCapacityToUI(readLen); // 更新缓存进度
                    }
                    is.close();
                }
            }
    		else
    		{
    			// Any response code other than 200 or 206 leaves status 0 and leads to a retry.
    			Log("not supported code: " + code);
    		}
        }
        catch (Exception er)
        {
        	// Connect, timeout and read errors are logged and also return 0 for a retry, and the
        	// finally block disconnects in every case.
        	LogUtils.PST(er);            
        }   
        finally
        {
            if (hc != null)
            {
                hc.disconnect();
            }
        }
        return ret;
    }
    
    private void Log(String s)
    {
        if (LogUtils.LOG_ON)
        {
            LogUtils.d("soltetro", "DownloadMp3Thread " + s);
        }
    }

}
