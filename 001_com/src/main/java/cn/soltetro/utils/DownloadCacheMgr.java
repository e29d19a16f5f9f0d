/*
 * Buffers downloaded audio chunks in a queue between a download thread and a playback reader, with
 * waiting on both sides. The producer calls addBuffer. It appends under the waitCopyBuffer lock,
 * advances the caller's file position and wakes a reader waiting on waitGetBuffer. It then blocks
 * on waitgetPayBuffer while 200000 or more bytes are queued. The reader calls getArrayBuffer,
 * which takes whole chunks or exact byte counts from the head of the queue and wakes a blocked
 * producer; when nothing suitable is queued it waits on waitGetBuffer and returns null. Stop and
 * clearBuf wake the blocked sides.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.AudioBuffer;

import java.util.Vector;

public class DownloadCacheMgr
{		
    /**
     * Queue of chunks in arrival order; the head is the next data handed to a reader, and a partly
     * read head chunk is shortened in place.
     */
    public Vector<AudioBuffer> iPayBufs = new Vector<AudioBuffer>();
    /**
     * Byte total over all queued chunks at or above which a producer blocks after adding.
     */
    private static final int MaxBufferSize = 200000;
    private long paybufSize = 0;
    private Object waitCopyBuffer = new Object();//用于payloadbuf中buffer的copy的线程同步
    private Object waitGetBuffer = new Object(); //等待底层请求数据
    
    public DownloadCacheMgr()
    {
    	iPayBufs.clear();
        paybufSize= 0;
    }  
    
    /**
     * Sums the lengths of the data arrays, skipping chunks with null data, under waitCopyBuffer so
     * a concurrent add or clear does not change the list mid-loop.
     */
    public int getBufLenght()
    {
    	int total = 0;
    	
    	synchronized (waitCopyBuffer)
    	{
            for(int i= 0;i < iPayBufs.size();i++)
            {
            	if(iPayBufs.get(i).data != null)
            	{
            		total += iPayBufs.get(i).data.length;
            	}
            }
            return total;
    	}
    }
    
    public void NotifyGetBuffer()
    {
        ObjectUtils.NotifyAll(waitGetBuffer);
    }
    
    public void addBuffer(AudioBuffer item)
    {
    	addBuffer(item, null);
    }    
    
    /**
     * Adds a chunk and advances fileDataInfo.startPos by its size, so the next read or a retry
     * starts where this chunk ends; for example startPos 10000 plus a 5000-byte chunk gives 15000.
     * A null fileDataInfo leaves positions alone.
     */
    public void addBuffer(AudioBuffer item ,DownloadMp3Thread.FileDataInfo fileDataInfo)
    {
    	synchronized (waitCopyBuffer) 
		{
            iPayBufs.addElement(item);
		    if(null != fileDataInfo)
            {
            	fileDataInfo.startPos += item.getDataSize();
            }
            ObjectUtils.NotifyAll(waitGetBuffer);
		}
    	// The size check and wait run outside waitCopyBuffer, so a reader can take data and notify
    	// waitgetPayBuffer to release this producer.
    	if(computeBytes() >= MaxBufferSize)
        {
            //缓存超过上限时阻塞，直到数据被取走
        	ObjectUtils.Wait(waitgetPayBuffer);	
        }
    }
    

    protected Object waitgetPayBuffer = new Object(); //用于通知底层池中数据被取完
    /**
     * Wakes a reader waiting for data and a producer waiting for room, so both can see a stop and
     * return.
     */
    public void Stop()
    {    	
    	ObjectUtils.NotifyAll(waitGetBuffer);
    	ObjectUtils.NotifyAll(waitgetPayBuffer); 
    }
    
    private void sleep(long time)
    {
    }
    
    /**
     * A negative size returns the head chunk as it is. Otherwise it returns exactly size bytes
     * when more than size are queued, or all remaining bytes once the last queued chunk is marked
     * endOfStream; if neither holds it waits on waitGetBuffer and returns null.
     */
    public synchronized AudioBuffer getArrayBuffer(int size)
    {
        AudioBuffer db = null;
        boolean needWait = false;
        if(size < 0)
        {
        	needWait = true;
            if(iPayBufs.size() > 0)
            {
                db = iPayBufs.get(0);    
                needWait = false;
                paybufSize -=  db.getDataSize();
                iPayBufs.remove(0);
                synchronized (waitCopyBuffer)
                {
                	ObjectUtils.NotifyAll(waitgetPayBuffer);
                	sleep(2);
                }
            }
        }
        else
        {
        	int len = getBufLenght(); 
        	if(size < len)
        	{
        		needWait = false;
        		db = new AudioBuffer();
        		db.data = new byte[size];
        		int pos = 0;
        		// The count is taken before the loop and each pass reads index 0, because every
        		// fully copied chunk is removed and the next one shifts to the head.
        		int bufCount = iPayBufs.size();
        		for(int i  = 0;i< bufCount;i++)
        		{
        			AudioBuffer item = iPayBufs.get(0);
        			int itemSize = item.getDataSize();
        			if(itemSize == size - pos){
        				System.arraycopy(item.data, 0, db.data, pos, itemSize);
        				db.endOfStream =item.endOfStream;
                        iPayBufs.remove(0);
        				break;
        			}else if(itemSize <= size - pos){
        				System.arraycopy(item.data, 0, db.data, pos, itemSize);
        				pos += itemSize;
        				db.endOfStream =item.endOfStream;
                        iPayBufs.remove(0);
        				
        			}else if(itemSize > size - pos){
        				// The head chunk holds more than is still needed, so only the needed part
        				// is copied and the chunk keeps the rest as a new array for the next call.
        				// Example: chunks of 3000 and 5000 bytes with size 4000 copy all of the
        				// first, then 1000 of the second, leaving 4000 at the head.
        				System.arraycopy(item.data, 0, db.data, pos, size - pos);
        				byte[] buf = new byte[itemSize - (size - pos)];
        				System.arraycopy(item.data, size - pos, buf, 0, itemSize - (size - pos));
        				item.data = buf;
        				buf = null;
        				break;
        			}
        		}
        		
        		// Wakes a producer blocked on a full queue now that bytes were removed.
        		synchronized (waitCopyBuffer)
                {
                	ObjectUtils.NotifyAll(waitgetPayBuffer);
                	sleep(10);
                }
        	} 
        	else
        	{
        		// A request for size or more bytes than are queued is served only at end of
        		// stream, when the last chunk is marked endOfStream; then every queued chunk is
        		// joined into one buffer of len bytes and the queue is emptied.
        		int N = iPayBufs.size();
        		needWait = true;
        		if(N > 0 && iPayBufs.get(N - 1).endOfStream == true)//读到结尾
        		{
        			Log("getArrayBuffer last data ");
            		db = new AudioBuffer();
            		db.data = new byte[len];
            		int pos = 0;
            		for(int i  = 0;i< N;i++)
            		{
            			AudioBuffer item = iPayBufs.get(0);
            			int itemSize = item.getDataSize();
            			System.arraycopy(item.data, 0, db.data, pos, itemSize);
            			pos += itemSize;
        				db.endOfStream =item.endOfStream;
                        iPayBufs.remove(0);
            		}
            		needWait = false;
        		}
        	}
            
        }
        // This wait runs while the method's monitor is held, so other getArrayBuffer calls block
        // until it returns.
        if(needWait)//如果无数据则等待底层数据，最多1500毫秒
        	ObjectUtils.WaitForTime(waitGetBuffer, 1500);
        return db;
    }
    
    /**
     * Appends a chunk and keeps paybufSize as the running byte total for the full-queue check,
     * then blocks on waitgetPayBuffer once that total reaches MaxBufferSize.
     */
    protected void addItemPayload(AudioBuffer itemPay)
    {
        iPayBufs.addElement(itemPay);
        paybufSize += itemPay.getDataSize();  
  
        synchronized (waitCopyBuffer)
        {
        	ObjectUtils.NotifyAll(waitGetBuffer);; 
        	sleep(2);
        }
        
        if(paybufSize  >= MaxBufferSize)
        { 
        	ObjectUtils.Wait(waitgetPayBuffer);	
        }
    } 
    
    /**
     * Sums getDataSize over the queue under waitCopyBuffer; addBuffer uses the total for its
     * full-queue check.
     */
    private long computeBytes()   
    {   	
    	long total = 0;
    	synchronized (waitCopyBuffer)
    	{
            for(int i= 0;i < iPayBufs.size();i++)
            {
            	total += iPayBufs.get(i).getDataSize();
            }
            
            return total;
    	}
    }
    
    private void Log( String s )
    {
        if ( LogUtils.LOG_ON )
        {
            LogUtils.d( "soltetro", "DownloadCacheMgr " + s );
        }
    }

	/**
	 * Called from seek, so data from the old position is dropped. A producer blocked on the full
	 * queue is woken, as the queue is now empty.
	 */
	public void clearBuf() 
	{
    	synchronized (waitCopyBuffer)
    	{
            iPayBufs.clear();
    	}
		ObjectUtils.NotifyAll(waitgetPayBuffer);
	}
}
