package com.daltedex.noah;

import android.util.Log;

import com.daltedex.utils.ManifestChecker;
import com.daltedex.utils.Venus;

public final class PhoneassistCheck 
{
	private static final String TAG = "PhoneassistCheck";

	private PhoneassistCheck()
	{
	}

	private static String[] sManifestInfo = new String[] { "com.daltedex.presentation.service.ShortcutActionHandler" };
	private static String[] sXgManifestInfo = new String[] { "com.tencent.android.tpush.XGPushActivity" };
	private static String[] sReceiverInfo = new String[] { "com.daltedex.presentation.service.PresentationServiceReceiver", 
														   "com.daltedex.noah.ActionCallbackReceiver",
														   "com.daltedex.noah.NotificationActionReceiver",
														   "com.daltedex.noah.PackageActionReceiver" };
	private static String[] sXgReceiverInfo = new String[] { "com.tencent.android.tpush.XGPushReceiver",
                                                             "com.daltedex.presentation.service.XinGeServiceReceiver" };
	private static String[] sServiceInfo = new String[] { "com.daltedex.presentation.service.PresentationService" };
	private static String[] sXgServiceInfo = new String[] { "com.tencent.android.tpush.service.XGPushService",
															"com.tencent.android.tpush.rpc.XGRemoteService" };
	
	public static void check()
	{
		if (Venus.getAssist() == null)
		{
			Log.e(TAG, "assist is null");
			return;
		}
		
		checkActivitiesClass(Venus.getAssist().enableXinGe());
		checkReceiverClass(Venus.getAssist().enableXinGe());
		checkServiceClass(Venus.getAssist().enableXinGe());
	}
	
	// type 1: activities
	private static void checkActivitiesClass(boolean enableXG)
	{
		String info;
		for (int i = 0; i != sManifestInfo.length; ++i)
		{
			info = sManifestInfo[i];
			ManifestChecker.check(1, info);
		}
		if (enableXG)
		{
			for (int i = 0; i != sXgManifestInfo.length; ++i)
			{
				info = sXgManifestInfo[i];
				ManifestChecker.check(1, info);
			}
		}
	}
	
	// type 2: receivers
	private static void checkReceiverClass(boolean enableXG)
	{
		String info;
		for (int i = 0; i != sReceiverInfo.length; ++i)
		{
			info = sReceiverInfo[i];
			ManifestChecker.check(2, info);
		}
		if (enableXG)
		{
			for (int i = 0; i != sXgReceiverInfo.length; ++i)
			{
				info = sXgReceiverInfo[i];
				ManifestChecker.check(2, info);
			}
		}
	}
	
	// type 0: services
	private static void checkServiceClass(boolean enableXG)
	{
		String info;
		for (int i = 0; i != sServiceInfo.length; ++i)
		{
			info = sServiceInfo[i];
			ManifestChecker.check(0, info);
		}
		if (enableXG)
		{
			for (int i = 0; i != sXgServiceInfo.length; ++i)
			{
				info = sXgServiceInfo[i];
				ManifestChecker.check(0, info);
			}
		}
	}
}
