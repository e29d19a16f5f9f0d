package com.daltedex.noah;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PackageActionReceiver extends BroadcastReceiver {
    public PackageActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            Log.e("PackageActionReceiver", "ACTION_PACKAGE_ADDED");
            String pkgName = intent.getData().getSchemeSpecificPart();
            if(PhoneassistClient.isInitialized()) {
                PhoneassistClient.getInstance().onPackageAdded(pkgName);
            }
        }
        else if(Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            Log.e("PackageActionReceiver", "ACTION_PACKAGE_REMOVED");
        }
    }
}
