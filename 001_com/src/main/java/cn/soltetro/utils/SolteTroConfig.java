/*
 * Static configuration: province support lists, user and password joined into headerString, and a
 * proxy host and ports. isSupport returns true only for a non-empty source when the supported list
 * has entries and the source is not in the non-supported list; whether the source is in
 * smSupportPro is not checked.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public class SolteTroConfig 
{
	public static ArrayList<String> smNonSupportPro = new ArrayList<String>();	//不支持的省
	public static ArrayList<String> smSupportPro = new ArrayList<String>();	//支持的省
	
	public static boolean isSupport(String source)
	{
		boolean ret = false;
		
		if (!TextUtils.isEmpty(source))
		{
			if (smSupportPro != null && smSupportPro.size() > 0)
			{
				if (smNonSupportPro != null)
				{
					if (!smNonSupportPro.contains(source))
					{
						ret = true;
					}
				}
				else
				{
					ret = true;
				}
			}
		}
		
		return ret;
	}
	public static boolean isHaveLiantong()
	{
		return true;
	}

		
	public static boolean isAllow()
	{
		return false;
	}

	public  static String user = "YOUR_USER";

	public  static String password = "YOUR_PASSWORD";
	
	public static String getNonSupoortProStr()
	{
		// Joins entries with "、", so ["A", "B"] gives "A、B" and a null or empty list gives "".
		String strNonSupport = "";
		
		if (smNonSupportPro != null && smNonSupportPro.size() > 0)
		{
			int count = smNonSupportPro.size();
			for (int i = 0; i < count; i++)
			{
				strNonSupport += smNonSupportPro.get(i);
				if (i != count - 1)
				{
					strNonSupport += "、";
				}
			}
		}
		
		return strNonSupport;
	}
	
	/**
	 * Built once when the class loads, from the initial values, so later changes to user or
	 * password do not update it.
	 */
	public static String headerString = user + ":" +password;

	public static String PROXY_HOST = "203.0.113.10";
	public static int PROXY_PORT_HTTP = 8080;
	public static int	PROXY_PORT_TCP	= 8143;
}
