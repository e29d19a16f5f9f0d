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
import com.daltedex.touchlife.TouchLifePageActivity;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.ResUtil;
import com.daltedex.utils.ShortcutUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push ("toast") client. startWork fetches the pending toasts from the server
 * (/presentation/toasts) on a worker thread and hands each to the host's callback. A toast is
 * shown as its display says: "statusbar" (the default) as a notification at once, "dummy" not at
 * all (performDummyToast runs its action), "shortcut" as a desktop shortcut to its address
 * (showShortcutToast). A click on a notification (NotificationActionReceiver) runs the toast's
 * action through PhoneassistActionDriver: download (and install) an app, launch an app, open an
 * address, send a broadcast. A download's toast stays until its app is installed; the download
 * and the install are reported to usage (path_noah_ararat_noti). A toast is JSON: id, title,
 * content, display and action {type, url, pkg_name, app_name, intent_action, data, title,
 * need_install}.
 */
public class PhoneassistClient {

    private static final String TAG = "PhoneassistClient";
    private static final String API_TOASTS = "/presentation/toasts";
    private static final String CHANNEL_ID = "daltedex_presentation";
    private static final String USAGE_PATH = "path_noah_ararat_noti";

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
    private final Object mFetching = new Object();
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

    /**
     * Fetches the pending toasts, when network access is allowed. A fetch asked for while another
     * runs follows it, so a check made while an earlier fetch is under way is not lost.
     */
    public void startWork() {
        if (!NetworkAccessUtil.enableNetworkAccess()) {
            return;
        }
        mWorking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mFetching) {
                    if (mWorking) {
                        fetchToasts();
                    }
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
        if (res == null || res.code != HttpURLConnection.HTTP_OK || res.body == null) {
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
                        if ("statusbar".equals(display(toast))) {
                            showNotification(toast);
                        }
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        String type = action == null ? "" : action.optString("type");
        if (action != null) {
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
        if (!"download".equals(type)) {
            mDriver.close(toastId);
        }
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

    /** A closed shortcut toast takes its desktop shortcut with it. */
    public void delShortcutToast(String toastId) {
        JSONObject toast;
        synchronized (this) {
            toast = mToasts.get(toastId);
        }
        if (toast != null && "shortcut".equals(display(toast))) {
            ShortcutUtil.deleteShortcut(mContext, shortcutIntent(toast), toast.optString("title"));
        }
    }

    public void actionConfirmed(String actionId) {
        clickToast(actionId);
    }

    public void downloadFinished(String url, String filePath) {
        if (DEBUG_MODE) TLog.e(TAG, "downloadFinished " + url + " " + filePath);
        JSONObject toast = pushedApp("url", url);
        if (toast != null) {
            report("downloaded", toast);
        }
    }

    /** The app a download toast pushes is installed: that is reported and the toast closes. */
    public void onPackageAdded(String pkgName) {
        if (DEBUG_MODE) TLog.e(TAG, "onPackageAdded " + pkgName);
        JSONObject toast = pushedApp("pkg_name", pkgName);
        if (toast != null) {
            report("installed", toast);
            mDriver.close(toast.optString("id"));
        }
    }

    public void showStatusbarToast() {
        startWork();
    }

    /** Dummy toasts are not shown: their actions run now, and they close. */
    public void performDummyToast() {
        for (JSONObject toast : pending("dummy")) {
            clickToast(toast.optString("id"));
        }
    }

    public void showShortcutToast() {
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(mContext,
                ResUtil.getDrawableId(mContext, "daltedex_shortcut_icon"));
        for (JSONObject toast : pending("shortcut")) {
            ShortcutUtil.createShortcut(mContext, shortcutIntent(toast), toast.optString("title"), icon);
        }
    }

    private static String display(JSONObject toast) {
        return toast.optString("display", "statusbar");
    }

    private synchronized List<JSONObject> pending(String display) {
        List<JSONObject> toasts = new ArrayList<JSONObject>();
        for (JSONObject toast : mToasts.values()) {
            if (display.equals(display(toast))) {
                toasts.add(toast);
            }
        }
        return toasts;
    }

    /** The pending download toast whose action's field (url, pkg_name) has this value. */
    private synchronized JSONObject pushedApp(String field, String value) {
        for (JSONObject toast : mToasts.values()) {
            JSONObject action = toast.optJSONObject("action");
            if (action != null && "download".equals(action.optString("type")) && action.optString(field).equals(value)) {
                return toast;
            }
        }
        return null;
    }

    private void report(String event, JSONObject toast) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("toast_id", toast.optString("id"));
        params.put("pkg_name", toast.optJSONObject("action").optString("pkg_name"));
        UsageUtil.record(USAGE_PATH, event, params);
    }

    /** A shortcut opens the toast's address in the SDK's page, as the SDK's own shortcut does. */
    private Intent shortcutIntent(JSONObject toast) {
        JSONObject action = toast.optJSONObject("action");
        Intent intent = new Intent(mContext, TouchLifePageActivity.class);
        intent.putExtra("EXTRA_URL_STRING", action == null ? "" : action.optString("url"));
        intent.putExtra("EXTRA_TITLE", toast.optString("title"));
        intent.putExtra("EXTRA_FROM", "shortcut");
        intent.setPackage(mContext.getPackageName());
        return intent;
    }
}
