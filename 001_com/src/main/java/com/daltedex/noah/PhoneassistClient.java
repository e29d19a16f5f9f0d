package com.daltedex.noah;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.daltedex.eden.Activator;
import com.daltedex.phoneservice.net.CTHttpResponse;
import com.daltedex.phoneservice.net.HttpChannel;
import com.daltedex.pref.ConstantValue;
import com.daltedex.presentation.sdk.IActionDriver;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push ("toast") client. startWork fetches the pending toasts from the server
 * (/presentation/toasts) on a worker thread, hands each to the host's callback and shows it as a
 * notification; a click on one (NotificationActionReceiver) runs its action through
 * PhoneassistActionDriver: download (and install) an app, launch an app, open an address, send
 * a broadcast. A toast is JSON: id, title, content and action {type, url, pkg_name, app_name,
 * intent_action, data, title, need_install}.
 */
public class PhoneassistClient {

    private static final String TAG = "PhoneassistClient";
    private static final String API_TOASTS = "/presentation/toasts";
    private static final String CHANNEL_ID = "daltedex_presentation";

    public static boolean DEBUG_MODE = false;

    /** The host's part: it is told each pushed message and may open yellow-page addresses itself. */
    public interface INoahCallback {
        void onMessageReceived(String jsonString);

        boolean launchYP(Context context, String url, String name, String event);
    }

    private static volatile PhoneassistClient sInstance;

    private final Context mContext;
    private final IActionDriver mDriver;
    private INoahCallback mCallback;
    private String mAuthToken;
    private volatile boolean mWorking = false;
    private final Map<String, JSONObject> mToasts = new LinkedHashMap<String, JSONObject>();

    private PhoneassistClient(Context context, INoahCallback callback) {
        mContext = context;
        mCallback = callback;
        mDriver = new PhoneassistActionDriver(context);
    }

    /**
     * Needs Venus (the SDK's context) and the push switch (ENABLE_PRESENTATION); a later call
     * keeps the instance and takes a non-null callback.
     */
    public static synchronized void initialize(INoahCallback callback) {
        if (Venus.getContext() == null || Venus.getAssist() == null || !Venus.getAssist().enableNoah()) {
            return;
        }
        if (sInstance == null) {
            sInstance = new PhoneassistClient(Venus.getContext(), callback);
        } else if (callback != null) {
            sInstance.mCallback = callback;
        }
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }

    public static PhoneassistClient getInstance() {
        return sInstance;
    }

    public synchronized void deinitialize() {
        mToasts.clear();
        sInstance = null;
    }

    public INoahCallback getNoahCallback() {
        return mCallback;
    }

    public void updateAuthToken(String token) {
        mAuthToken = token;
    }

    /** Fetches the pending toasts once, when network access is allowed. */
    public void startWork() {
        if (mWorking || !NetworkAccessUtil.enableNetworkAccess()) {
            return;
        }
        mWorking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchToasts();
                } finally {
                    mWorking = false;
                }
            }
        }, "daltedex-presentation").start();
    }

    public void stopWork() {
        mWorking = false;
    }

    private void fetchToasts() {
        String token = mAuthToken != null ? mAuthToken : Activator.getToken();
        CTHttpResponse res = new HttpChannel().send(false, true, "GET", null, ConstantValue.HTTP_ADDRESS,
                ConstantValue.HTTP_PORT, API_TOASTS, "?_token=" + token);
        if (res == null || res.code != 200 || res.body == null) {
            return;
        }
        try {
            JSONArray toasts = new JSONObject(res.body).getJSONArray("result");
            for (int i = 0; i < toasts.length(); i++) {
                final JSONObject toast = toasts.getJSONObject(i);
                synchronized (this) {
                    if (mToasts.containsKey(toast.getString("id"))) {
                        continue;
                    }
                    mToasts.put(toast.getString("id"), toast);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onMessageReceived(toast.toString());
                        }
                        showNotification(toast);
                    }
                });
            }
        } catch (JSONException e) {
            TLog.e(TAG, "bad toasts: " + e.getMessage());
        }
    }

    private void showNotification(JSONObject toast) {
        String id = toast.optString("id");
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setSmallIcon(Venus.getAssist() != null && Venus.getAssist().getSmallIconId() != 0
                        ? Venus.getAssist().getSmallIconId() : android.R.drawable.stat_notify_more)
                .setContentTitle(toast.optString("title"))
                .setContentText(toast.optString("content"))
                .setAutoCancel(true)
                .setContentIntent(actionIntent(PhoneassistConst.ACTION_CLICK_NOTIFICATION, id))
                .setDeleteIntent(actionIntent(PhoneassistConst.ACTION_DELETE_NOTIFICATION, id));
        nm.notify(id.hashCode(), builder.build());
    }

    private PendingIntent actionIntent(String action, String toastId) {
        Intent intent = new Intent(action);
        intent.setClass(mContext, NotificationActionReceiver.class);
        intent.putExtra(PhoneassistConst.EXTRA_STRING_TOAST_ID, toastId);
        return PendingIntent.getBroadcast(mContext, (action + toastId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The toast's action, run through the action driver; then the toast is done. */
    public void clickToast(String toastId) {
        JSONObject toast;
        synchronized (this) {
            toast = mToasts.get(toastId);
        }
        if (toast == null) {
            return;
        }
        JSONObject action = toast.optJSONObject("action");
        if (action != null) {
            String type = action.optString("type");
            if ("download".equals(type)) {
                mDriver.download(toastId.hashCode(), action.optString("url"), action.optString("pkg_name"),
                        action.optString("app_name"), action.optBoolean("need_install"));
            } else if ("launch_app".equals(type)) {
                mDriver.launchApp(action.optString("pkg_name"), action.optString("intent_action"),
                        action.optString("data"), action.optString("flags"));
            } else if ("open_url".equals(type)) {
                mDriver.openUrl(action.optString("url"), action.optString("title"), action.optBoolean("request_token"));
            } else if ("broadcast".equals(type)) {
                mDriver.sendBroadcast(action.optString("pkg_name"), action.optString("intent_action"),
                        action.optString("data"), action.optString("flags"));
            }
        }
        mDriver.close(toastId);
    }

    public synchronized void closeToast(String toastId) {
        mToasts.remove(toastId);
    }

    public void cancelShowNotification(String toastId) {
        if (toastId == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(toastId.hashCode());
    }

    public void delShortcutToast(String toastId) {
    }

    public void actionConfirmed(String actionId) {
        clickToast(actionId);
    }

    public void downloadFinished(String url, String filePath) {
        if (DEBUG_MODE) TLog.e(TAG, "downloadFinished " + url + " " + filePath);
    }

    public void onPackageAdded(String pkgName) {
        if (DEBUG_MODE) TLog.e(TAG, "onPackageAdded " + pkgName);
    }

    public void showStatusbarToast() {
        startWork();
    }

    public void performDummyToast() {
    }

    public void showShortcutToast() {
    }
}
