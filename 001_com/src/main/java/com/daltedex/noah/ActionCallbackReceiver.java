package com.daltedex.noah;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.eden.Activator;
import com.daltedex.utils.debug.TLog;

public class ActionCallbackReceiver extends BroadcastReceiver
{
	private static final String ACTION_PRESENTATION_START = "com.daltedex.presentation.action.START_WORK";
	private static final String ACTION_PRESENTATION_REFRESH_TOKEN = "com.daltedex.presentation.action.REFRESH_TOKEN";
	private static final String ACTION_PRESENTATION_NEED_TOKEN = "com.daltedex.presentation.action.NEED_TOKEN";
	private static final String ACTION_PRESENTATION_CHECK_STATUS_TOAST = "com.daltedex.presentation.action.CHECK_STATUS_TOAST";
	private static final String ACTION_PRESENTATION_CHECK_DUMMY_TOAST = "com.daltedex.presentation.action.CHECK_DUMMY_TOAST";
	private static final String ACTION_PRESENTATION_CHECK_SHORTCUT_TOAST = "com.daltedex.presentation.action.CHECK_DESKTOP_SHORTCUT_TOAST";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action != null)
		{
			if (action.equals(ACTION_PRESENTATION_START))
			{
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_START");
			}
			else if (action.equals(ACTION_PRESENTATION_REFRESH_TOKEN))
			{
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_REFRESH_TOKEN");
			}
			else if (action.equals(ACTION_PRESENTATION_NEED_TOKEN))
			{
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_NEED_TOKEN");
				if (PhoneassistClient.isInitialized())
				{
					PhoneassistClient.getInstance().updateAuthToken(Activator.getToken());
				}
			} 
			else if (action.equals(ACTION_PRESENTATION_CHECK_STATUS_TOAST))
			{
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_CHECK_STATUS_TOAST");
				if (PhoneassistClient.isInitialized())
				{
					PhoneassistClient.getInstance().showStatusbarToast();
				}
			}
			else if (action.equals(ACTION_PRESENTATION_CHECK_DUMMY_TOAST))
			{
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_CHECK_DUMMY_TOAST");
				if (PhoneassistClient.isInitialized())
				{
					PhoneassistClient.getInstance().performDummyToast();
				}
			}
            else if (action.equals(ACTION_PRESENTATION_CHECK_SHORTCUT_TOAST))
            {
                if(PhoneassistClient.DEBUG_MODE) TLog.e("Phoneassist", "ActionCallbackReceiver ACTION_PRESENTATION_CHECK_SHORTCUT_TOAST");
                if(PhoneassistClient.isInitialized())
                    PhoneassistClient.getInstance().showShortcutToast();
            }
		}
	}
}
