package cn.soltetro.utils;

import android.util.Log;

public class LogUtils
{
	public static boolean LOG_ON = false;

	private static final String TAG = "soltetro";

	public static void DebugLog(String msg)
	{
		if (LOG_ON)
		{
			Log.d(TAG, msg);
		}
	}

	public static void d(String tag, String msg)
	{
		if (LOG_ON)
		{
			Log.d(tag, msg);
		}
	}

	// 打印异常堆栈
	public static void PST(Throwable e)
	{
		if (LOG_ON)
		{
			Log.w(TAG, e);
		}
	}
}
