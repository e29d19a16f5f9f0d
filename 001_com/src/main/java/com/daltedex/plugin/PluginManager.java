/*
 * A singleton that binds to a service in another package through IOemShare, keeps the interface it
 * gets, and stores the connection state in two preference flags. bindAIDLService must run first,
 * because it stores the context and builds the main-thread handler that unbindAIDLService and
 * notifyLoadPluginFailed rely on. When the service disconnects, the interface and flags are
 * cleared and binding starts again with the stored context. Failures reported through
 * notifyLoadPluginFailed reach the registered listener on the main thread.
 */
package com.daltedex.plugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

public class PluginManager {
    private static final String TAG = PluginManager.class.getSimpleName();
    private static final String OEM_WEIXIN_PACKAGE_NAME = "com.daltedex.smartdialer_oem";
    private static final String OEM_WEIXIN_SERVICE_CLASS_NAME = "com.daltedex.smartdialer.share_aidl.OemAIDLService";

    private static final PluginManager ins = new PluginManager();
    /**
     * Null until onServiceConnected runs and again after a disconnect, so callers must check for
     * null before each use.
     */
    private IOemShare oemAIDL = null;

    public static PluginManager getIns() {
        return ins;
    }

    public IOemShare getOemAIDL() {
        return oemAIDL;
    }

    private PluginManager() {

    }

    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    private Handler handler;
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            oemAIDL = IOemShare.Stub.asInterface(service);
            if (TLog.DBG)
                TLog.e(TAG, "aidl onServiceConnected");
            // Both flags are set to true only once a connection actually arrives, not when
            // bindService is called.
            PrefUtil.setKey(PluginKeys.ENABLE_SHARESDK, true);
            PrefUtil.setKey(PluginKeys.ENABLE_WEIXINPAY, true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            oemAIDL = null;

            if (TLog.DBG)
                TLog.e(TAG, "aidl onServiceDisConnected");
            PrefUtil.setKey(PluginKeys.ENABLE_SHARESDK, false);
            PrefUtil.setKey(PluginKeys.ENABLE_WEIXINPAY, false);

            // Binding again also replaces the handler, and uses whichever context was stored by
            // the last bindAIDLService call.
            bindAIDLService(PluginManager.this.mContext);

        }
    };

    public void bindAIDLService(Context context) {
        mContext = context;
        // The listener is read when the message is handled, not when it is posted, so the listener
        // registered at that time gets the notice.
        handler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (loadPluginListener != null) {
                    loadPluginListener.onFailed();
                }
            }
        };

        try {
            // Throws NameNotFoundException when the plugin APK is not installed
            context.getPackageManager().getApplicationInfo(OEM_WEIXIN_PACKAGE_NAME, PackageManager.GET_UNINSTALLED_PACKAGES);
            Intent intent = new Intent();
            ComponentName cn = new ComponentName(OEM_WEIXIN_PACKAGE_NAME, OEM_WEIXIN_SERVICE_CLASS_NAME);
            intent.setComponent(cn);
            // BIND_AUTO_CREATE starts the service if needed; the result comes later through
            // serviceConnection, not from this call.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (PackageManager.NameNotFoundException e) {
            TLog.e(TAG, "NameNotFoundException");
            // A debug build with the crash switch on throws here; any other build turns both
            // feature flags off.
            if (TLog.DBG && PrefUtil.getKeyBoolean(PluginKeys.ENABLE_PLUGINAPK_CRASH)) {
                throw new IllegalArgumentException("pluginApk not existed");
            } else {
                e.printStackTrace();
                PrefUtil.setKey(PluginKeys.ENABLE_SHARESDK, false);
                PrefUtil.setKey(PluginKeys.ENABLE_WEIXINPAY, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure during lookup or binding, such as a SecurityException from
            // bindService, turns both flags off.
            PrefUtil.setKey(PluginKeys.ENABLE_SHARESDK, false);
            PrefUtil.setKey(PluginKeys.ENABLE_WEIXINPAY, false);
        }


    }


    /**
     * Needs an earlier bindAIDLService call; without one mContext is null and the empty catch
     * swallows the resulting exception.
     */
    public void unbindAIDLService() {
        try {
            mContext.getPackageManager().getApplicationInfo(OEM_WEIXIN_PACKAGE_NAME, PackageManager.GET_UNINSTALLED_PACKAGES);
            mContext.unbindService(serviceConnection);
        } catch (PackageManager.NameNotFoundException e) {
            TLog.e(TAG, "NameNotFoundException");
        } catch (Exception e) {
        }
    }


    private LoadPluginListener loadPluginListener = null;

    /**
     * Does nothing before the first bindAIDLService, since the handler is still null; the message
     * carries no data.
     */
    public void notifyLoadPluginFailed() {
        if (handler != null)
            handler.sendEmptyMessage(0);
    }

    /**
     * Holds a single listener, so each call replaces the previous one and null removes it.
     */
    public void registerLoadPluginListener(LoadPluginListener loadPluginListener) {
        this.loadPluginListener = loadPluginListener;
    }

    public interface LoadPluginListener {
        public void onFailed();
    }
}
