/*
 * Relays an incoming broadcast as the app's REFRESH_THEME action, copying only its themeDir extra,
 * which AsusThemeActivity's receiver turns into a theme install.
 */
package com.teltario.launcher3.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AsusThemeSettingBroadcastReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// go to invoke update from theme
		Intent i = new Intent("com.teltario.launcher3.action.REFRESH_THEME");

		// set data
		i.putExtra("themeDir", intent.getStringExtra("themeDir"));

		context.sendBroadcast(i);

	}

}
