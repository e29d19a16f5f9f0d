package cn.soltetro.utils;

/**
 * wait/notify on an object's own monitor, with the lock taken here.
 */
public class ObjectUtils
{
	public static void Wait(Object obj)
	{
		synchronized (obj)
		{
			try
			{
				obj.wait();
			}
			catch (InterruptedException e)
			{
				LogUtils.PST(e);
			}
		}
	}

	public static void WaitForTime(Object obj, long millis)
	{
		synchronized (obj)
		{
			try
			{
				obj.wait(millis);
			}
			catch (InterruptedException e)
			{
				LogUtils.PST(e);
			}
		}
	}

	public static void NotifyAll(Object obj)
	{
		synchronized (obj)
		{
			obj.notifyAll();
		}
	}
}
