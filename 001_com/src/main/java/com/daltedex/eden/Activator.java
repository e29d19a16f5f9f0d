/*
 * Runs device activation against a service and keeps the resulting cookie in preferences. activate
 * starts a background thread that initializes EdenActive with an EdenAssit and requests a token.
 * The token callback posts the string to a main-looper Handler, which stores it under the cookie
 * key. getCookie, setCookie and getToken read and write that same key, and getToken extracts the
 * auth_token field. getActivationInfo gathers app, device, locale, screen and phone-state values
 * into a JSON object, and getUniqueIdentifier builds and caches the identifier that object
 * includes.
 */
package com.daltedex.eden;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.AppUtil;
import com.daltedex.utils.DeviceUtil;
import com.daltedex.utils.PermissionUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.WifiUtil;
import com.daltedex.utils.debug.TLog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Activator {

    private static final String TAG = "Activator";
    private static final String EDEN_SERVICE_NAME = "com.daltedex.eden.EdenActivateService";

    public final static String KEY_PHONE_SERVICE_COOKIE = "phone_service_cookie";
    /**
     * This is the number of identifier sources getUniqueIdentifier tries, in order: device ID, MAC
     * address and ANDROID_ID.
     */
    private final static int IDENTIFIER_ARRAY_LENGTH = 3;
    public final static String KEY_UNIQUE_ACTIVATE_IDENTIFIER = "unique_activate_identifier";

    private Activator() {

    }

    public static void activate(final ActivateType type) {

        // The Handler is bound to the main looper, so the preference write runs on the main
        // thread; a null token is ignored, which leaves any earlier cookie in place.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String cookie = (String) msg.obj;
                if (cookie != null) {
                    PrefUtil.setKey(KEY_PHONE_SERVICE_COOKIE, cookie);
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                TLog.i(TAG, "begin init Eden");
                // initialize runs before activate and getToken on the same worker thread, so the
                // helper is set up before either call uses it.
                EdenActive.initialize(new EdenAssit());
                EdenActive.activate(type, Venus.getContext());
                EdenActive.getToken(Venus.getContext(), new ITokenRequirer() {
                    @Override
                    public void onActivateResult(boolean b) {
                        TLog.i(TAG, "Activate result: " + b);
                    }

                    @Override
                    public void onTokenAvailable(String s) {
                        TLog.i(TAG, "Token is available");
                        Message message = Message.obtain();
                        message.obj = s;
                        // Passes the token to the main thread instead of writing the preference
                        // from this worker thread.
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onRecommendAvailable(String s) {
                        TLog.i(TAG, "Recommend is: " + s);
                    }
                });
                TLog.i(TAG, "end init Eden");
            }
        }).start();
    }

    public static void maintain(final String path) {
        Map<String, Object> maintain = new HashMap<>();
        maintain.put("title", path);
        // Records the given path as the title of a "path_active" usage event.
        UsageUtil.record("path_active", maintain);
    }

    //function for eden
    //get eden value
    public static String getCookie() {
        String cookie = PrefUtil.getKeyString(Activator.KEY_PHONE_SERVICE_COOKIE);
        // A missing cookie gives an empty string rather than null.
        if (cookie == null)
            cookie = "";
        return cookie;
    }

    // set eden value
    public static void setCookie(String cookie) {
        PrefUtil.setKey(Activator.KEY_PHONE_SERVICE_COOKIE, cookie);
    }

    // get token
    public static String getToken() {
        String token;

        String cookie;
        cookie = PrefUtil.getKeyString(Activator.KEY_PHONE_SERVICE_COOKIE);
        if (cookie == null) {
            token = "";

        } else {
            // Returns the text between "auth_token=" and the next semicolon, or the end of the
            // cookie: "a=1; auth_token=xyz; b=2" gives "xyz", "auth_token=xyz" gives "xyz", and a
            // cookie without the key gives an empty string.
            String key = "auth_token=";
            int beginIndex = cookie.indexOf(key);

            if (beginIndex < 0)
                token = "";
            else {
                beginIndex += key.length();
                int endIndex = cookie.indexOf(";", beginIndex);
                if (endIndex < 0)
                    endIndex = cookie.length();
                token = cookie.substring(beginIndex, endIndex);
            }
        }
        return token;
    }

    public static JSONObject getActivationInfo() {
        String imei, mnc, locate, simId;
        // Without READ_PHONE_STATE, the device ID, SIM serial and operator become empty strings,
        // and the ternaries skip those telephony calls.
        boolean permission_granted = PermissionUtil.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tp =
                (TelephonyManager) Venus.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String app_name = Venus.getAssist().getAppName();
        String app_version = Venus.getAssist().getAppVersion();
        String release_ts = Venus.getAssist().getBuildTimestamp();
        String channel_code = Venus.getAssist().getChannelCode();
        String recommend_channel = Venus.getAssist().getChannelCode();
        String os_name = "Android";
        String os_version = Build.VERSION.RELEASE;
        String device_info = Build.MODEL;
        imei = permission_granted ? tp.getDeviceId() : "";
        simId = permission_granted ? tp.getSimSerialNumber() : "";
        Locale locale = Venus.getContext().getResources().getConfiguration().locale;
        // The locale is the language plus the lowercased country, such as "en-us"; a locale
        // without a country gives "en-".
        locate = locale.getLanguage() + "-"
                + locale.getCountry().toLowerCase(Locale.ENGLISH);
        mnc = permission_granted ? tp.getSimOperator() : "";
        String manufacturer = Build.MANUFACTURER;
        String api_level = String.valueOf(Build.VERSION.SDK_INT);
        // Resolution is written height first, then width, for example "1920*1080".
        String resolution = String.format("%d*%d", DeviceUtil.getScreenHeight(),
                DeviceUtil.getScreenWidth());
        int dpi = DeviceUtil.getScreenDpi();
        String identifier = getUniqueIdentifier(Venus.getContext());
        double screen_size = DeviceUtil.getScreenSize();
        // Screen size is formatted to two decimals, so 5.456 becomes 5.46.
        String physical_size = String.format("%.2f", screen_size);
        String package_name = Venus.getContext().getPackageName();

        JSONObject payload = new JSONObject();
        try {
            payload.put("app_name", app_name);
            payload.put("app_version", app_version);
            payload.put("package_name", package_name);
            payload.put("os_name", os_name);
            payload.put("os_version", os_version);
            payload.put("device_info", (device_info));
            payload.put("channel_code", (channel_code));
            payload.put("imei", (imei));
            payload.put("simid", (simId));
            payload.put("locale", (locate));
            payload.put("mnc", (mnc));
            payload.put("manufacturer", (manufacturer));
            payload.put("api_level", (api_level));
            payload.put("resolution", (resolution));
            payload.put("dpi", String.valueOf(dpi));
            payload.put("physical_size", physical_size);
            payload.put("recommend_channel", recommend_channel);
            payload.put("identifier", identifier);
            payload.put("sys_app", AppUtil.isSysApp(package_name));
            payload.put("release", release_ts);

        } catch (JSONException e) {
            // A failed put is printed only when TLog.DBG is set, and the method still returns the
            // partly filled object.
            if (TLog.DBG) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    public static String getUniqueIdentifier(Context context) {
        String identifier;
        // A stored identifier is returned as it is, so the value is computed once and then stays
        // fixed.
        identifier = PrefUtil.getKeyString(KEY_UNIQUE_ACTIVATE_IDENTIFIER, "");
        if (identifier.length() <= 0) {
            if (context != null) {
                String imei;
                boolean permission_granted = PermissionUtil.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = permission_granted ? tm.getDeviceId() : "";
                String arrayId[] = new String[IDENTIFIER_ARRAY_LENGTH];
                arrayId[0] = imei;
                arrayId[1] = WifiUtil.getMACAddress();
                arrayId[2] = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // Joins at most the first two non-empty sources with "##", trimming each: device
                // ID "123" and MAC " aa:bb " give "123##aa:bb", and ANDROID_ID is used only when
                // one of the first two is null or empty.
                int len = 0;
                for (int i = 0; i < IDENTIFIER_ARRAY_LENGTH; i++) {
                    if (arrayId[i] != null && arrayId[i].length() > 0) {
                        if (len > 0) {
                            identifier += ("##" + arrayId[i].trim());
                        } else {
                            identifier = arrayId[i].trim();
                        }
                        len++;
                    }

                    if (len >= 2) {
                        break;
                    }
                }
                // When every source is empty, a random UUID is used, and it is stored like any
                // other identifier.
                if (identifier.length() == 0) {
                    identifier = UUID.randomUUID().toString();
                }
                PrefUtil.setKey(KEY_UNIQUE_ACTIVATE_IDENTIFIER, identifier);
            } else {
                // A null context returns an empty string and stores nothing, so a later call tries
                // again.
                identifier = "";
                Log.e(TAG, "context is null");
            }
        }
        return identifier;
    }
}
