package cn.soltetro.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

public class CommUtils
{
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	public static void initScreenSize(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static int getInt(Context context, String key)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	public static int boolToInt(boolean b)
	{
		return b ? 1 : 0;
	}

	// 非数字返回0
	public static int convert2int(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static boolean equalsIgnoreCase(String a, String b)
	{
		return a != null && a.equalsIgnoreCase(b);
	}

	// a里是否包含b，不区分大小写
	public static boolean existIgnoreCase(String a, String b)
	{
		return a != null && b != null && a.toLowerCase().contains(b.toLowerCase());
	}

	public static boolean isHttpAddress(String url)
	{
		return url != null && (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"));
	}

	// 本地文件：没有协议头，或file://
	public static boolean isLocalFile(String url)
	{
		return url != null && (url.indexOf("://") < 0 || url.toLowerCase().startsWith("file://"));
	}

	// 解码线程
	public static void setThreadPriorityHigh()
	{
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
	}

	// 下载线程
	public static void setThreadPrioritySecHigh()
	{
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY - 1);
	}
}
