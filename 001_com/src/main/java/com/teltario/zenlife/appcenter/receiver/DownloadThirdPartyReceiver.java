/*
 * Forwards the "install_apps" string list from an incoming broadcast to DownloadThirdPartyService
 * by starting it with the same extra.
 */
package com.teltario.zenlife.appcenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.zenlife.appcenter.service.DownloadThirdPartyService;

import java.util.ArrayList;

public class DownloadThirdPartyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the extra is absent; it is passed on unchanged and the service is started
        // regardless.
        ArrayList<String> packageList = intent.getStringArrayListExtra("install_apps");
        Intent mIntent = new Intent(context, DownloadThirdPartyService.class);
        mIntent.putStringArrayListExtra("install_apps", packageList);
        context.startService(mIntent);
    }
}
