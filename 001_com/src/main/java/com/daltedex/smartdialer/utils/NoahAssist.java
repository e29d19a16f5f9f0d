/*
 * Bridges the assistant client's callbacks to the app: pushed messages go to XinGePushManager, and
 * launch requests open the given URL through PermissionQueryDialog, always reporting success.
 */
package com.daltedex.smartdialer.utils;

import android.content.Context;

import com.daltedex.noah.PhoneassistClient;
import com.daltedex.smartdialer.websearch.XinGePushManager;
import com.daltedex.touchlife.view.PermissionQueryDialog;

public class NoahAssist implements PhoneassistClient.INoahCallback {

	@Override
	public void onMessageReceived(String jsonString) {
		XinGePushManager.updatePushMsg(jsonString);
	}

	@Override
	public boolean launchYP(Context context, String url, String name, String event) {
		PermissionQueryDialog.startUrlWithNetQuery(context, name, url, event);
		return true;
	}

}
