package com.daltedex.smartdialer.voip.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * The connection to the VoIP app (package sPkgName, set by the host): its service is bound
 * while TouchLife runs; the full VoIP version is there when the service is connected.
 */
public final class VoipAIDL {

    public static final String ACTION_VOIP_SERVICE = "com.daltedex.smartdialer.voip.aidl.VoipService";

    public static String sPkgName;

    private static IBinder sBinder;
    private static ServiceConnection sConnection;

    private VoipAIDL() {
    }

    public static void bindAIDLService(Context context) {
        if (TextUtils.isEmpty(sPkgName) || sConnection != null) {
            return;
        }
        sConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                sBinder = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                sBinder = null;
            }
        };
        Intent intent = new Intent(ACTION_VOIP_SERVICE);
        intent.setPackage(sPkgName);
        if (!context.bindService(intent, sConnection, Context.BIND_AUTO_CREATE)) {
            sConnection = null;
        }
    }

    public static void unbindAIDLService(Context context) {
        if (sConnection != null) {
            context.unbindService(sConnection);
        }
        sConnection = null;
        sBinder = null;
    }

    public static boolean isVoipFullVersion() {
        return sBinder != null;
    }
}
