/*
 * Static helpers for a launcher-style screen: they read and toggle device settings (radios,
 * location, brightness, ringer, rotation), open system screens and apps with fallback intents,
 * drive the camera torch, kill background processes, fetch weather and record viewed items. All
 * state lives in static fields, so every caller shares one brightness step, one open camera and
 * one weather fetch. Weather flows from requestWeather, either straight or through the one-shot
 * location listener, into fetchWeather. There a background task fires two requests and blocks on a
 * two-count latch, and onPostExecute merges both answers and notifies the stored listener.
 * updateBrightnessView derives brightnessLevel from the system settings and toggleBrightnessMode
 * advances it, so the two must agree on its 1–4 scale.
 */
package com.teltario.zenlife.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.WeatherInfo;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLTrack;
import com.teltario.zenlife.ui.ProgressDialogHelper;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;

public class SystemUtils2 {

    private static final String TAG = "SystemFuncUntils";

    /**
     * Upper bound of the dimmest manual band on the 0–255 SCREEN_BRIGHTNESS scale: a backlight of
     * 20 or less maps to brightnessLevel 2.
     */
    private static final int BRIGHTNESS_LOW_THRESHOLD = 20;
    /**
     * Upper bound of the middle band (21–130 maps to level 3, above 130 to level 4); cleanMemory
     * also uses 130 as its process importance cutoff.
     */
    private static final int BRIGHTNESS_MID_THRESHOLD = 130;

    /**
     * Backlight written when stepping from level 3 to level 4, which updateBrightnessView reads
     * back as level 4 because it exceeds 130.
     */
    private static final int BRIGHTNESS_MAX = 255;

    /**
     * Set by each requestWeather call and read by the location callback and the fetch task, so a
     * later request replaces the listener that earlier pending work will notify.
     */
    private static WeatherListener weatherListener;

    /**
     * Last merged result of a successful fetch; it is returned instead of fetching within the hour
     * and supplies the description passed to onWeatherError.
     */
    public static WeatherInfo currentWeather;
    /**
     * Created with a count of two per fetch; each request callback counts it down once, and the
     * background task waits on it.
     */
    private static CountDownLatch weatherLatch;
    /**
     * Kept so resetWeatherRequests can cancel a fetch that has not finished.
     */
    private static AsyncTask weatherTask;
    /**
     * Volley request tags for the two weather requests, passed to ApiUtils.cancelRequests to drop
     * them.
     */
    private static final String WEATHER_INFO_KEY_1 = "weatherinfo1";
    private static final String WEATHER_INFO_KEY_2 = "weatherinfo2";

    /**
     * Taken once when the class loads; the Bluetooth methods call it directly with no null check.
     */
    private static final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * When true, toggleFlashlight launches an external flashlight app instead of opening the
     * camera, and isFlashlightOn reports false.
     */
    private static boolean flashlightAppFound = false;

    /**
     * Non-null exactly while this class holds the camera in torch mode; toggleFlashlight opens it
     * and releases it again.
     */
    public static Camera flashlightCamera;
    /**
     * Brightness step: 1 is automatic mode, and 2, 3 and 4 are the low, middle and high manual
     * bands; it starts at 1 until updateBrightnessView reads the settings.
     */
    public static int brightnessLevel = 1;

    private static boolean unusedFlag = false;
    /**
     * Set before a fetch task starts and cleared in its onPostExecute, so fetchWeather returns
     * early while a fetch is in flight.
     */
    private static boolean weatherFetching = false;
    /**
     * Carries requestWeather's isForce flag to the location callback, which fires later and has no
     * other way to get it.
     */
    private static boolean weatherForce = false;

    /**
     * One-shot listener: after the first location or error it unregisters itself and stops
     * location updates, so requestWeather must register it again for the next relocation.
     */
    private static MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation myLocation) {
            // The fresh location goes into the normal fetch path, still subject to the one-hour
            // rule unless the stored force flag is set.
            fetchWeather(myLocation, weatherForce);
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }

        @Override
        public void onError(int errorType, String errorMsg) {
            // A location error ends the attempt without telling weatherListener, so the caller
            // gets neither onLoadStart nor an error callback.
            LocationManager2.getInstance().removeListener(this);
            LocationManager2.getInstance().stop();
        }
    };

    /**
     * Any SIM state other than SIM_STATE_ABSENT counts as present, including unknown or locked
     * states.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    public static boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }

    public static void setBluetoothEnabled(boolean isOpen) {
        if (isOpen) {
            bluetoothAdapter.enable();
        } else {
            bluetoothAdapter.disable();
        }
    }

    /**
     * Opens the system Bluetooth settings screen; if starting it throws, it retries with the
     * Settings app's Bluetooth activity named explicitly, and a failure there propagates.
     */
    public static void openBluetoothSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch(Exception e){
            // Fallback addresses the Settings app's Bluetooth screen by package and class name
            // instead of by action.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.setClassName("com.android.settings",
                    "com.android.settings.bluetooth.BluetoothSettings");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return manager.isWifiEnabled();
    }

    public static void setWifiEnabled(boolean isOpen, Context context) {
        WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(isOpen);
    }

    /**
     * Same two-step pattern as openBluetoothSettings: the Wi-Fi settings action first, then the
     * Settings app's wireless screen by explicit class name.
     */
    public static void openWifiSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch(Exception e) {
            Intent intent = new Intent();
            intent.setClassName("com.android.settings","com.android.settings.WirelessSettings");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isMobileDataEnabled(Context context) {
        boolean result = false;
        // Mobile data is reported as off whenever airplane mode is on or no SIM is present,
        // without asking the connectivity service.
        if(isAirplaneModeOn(context)) return false;
        if(!hasSimCard(context)) return false;

        // The mobile data state is only reachable through a hidden ConnectivityManager method
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Class clz = manager.getClass();
        try {
            Method method = clz.getMethod("getMobileDataEnabled");
            // Any reflection or unboxing failure is caught below and leaves the result false.
            result = (Boolean)method.invoke(manager);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls the hidden setter through reflection; only the three reflection exceptions are caught
     * and printed, and others propagate to the caller.
     */
    public static void setMobileDataEnabled(boolean isOpen, Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Class clz = manager.getClass();
            Method method = clz.getMethod("setMobileDataEnabled", boolean.class);
            method.invoke(manager, isOpen);
        } catch(IllegalAccessException e) {
            e.printStackTrace();
        } catch(InvocationTargetException e) {
            e.printStackTrace();
        } catch(NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the data roaming settings screen; any failure to start it is ignored.
     */
    public static void openDataRoamingSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch(Exception e) {
        }
    }

    /**
     * Checks only the GPS provider, so network-based location being on still yields false.
     */
    public static boolean isGpsEnabled(Context context) {
        final LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Writes LOCATION_MODE directly (sensors only when opening, off otherwise) and returns 1 on
     * success; if the write throws, it opens the location source settings for the user and returns
     * 0.
     */
    @SuppressLint("NewApi")
    public static int setLocationMode(boolean isOpen, Context context) {
        boolean ret = false;
        try {
            android.provider.Settings.Secure.putInt(context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE,
                    isOpen ? android.provider.Settings.Secure.LOCATION_MODE_SENSORS_ONLY : android.provider.Settings.Secure.LOCATION_MODE_OFF);
                    ret = true;
        } catch (Exception e) {
            // On failure the user is sent to the location source settings, falling back to the
            // main settings screen inside startSettingsActivity.
            startSettingsActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS, context);

        }
        if(ret) return 1;
        else return 0;
    }

    /**
     * Returns true only when the Settings package is installed and declares an exported receiver
     * with the settings widget provider class name; if the package is missing the result is false.
     */
    public static boolean hasSettingsWidget(Context context) {
        boolean ret = false;
        PackageManager pacman = context.getPackageManager();
        PackageInfo pacInfo = null;

        try {
            pacInfo = pacman.getPackageInfo("com.android.settings", PackageManager.GET_RECEIVERS);
            if(pacInfo == null) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        ActivityInfo[] actInfos = pacInfo.receivers;
        for(ActivityInfo actInfo : actInfos) {
            // The receiver must be both named exactly and exported; a matching but unexported
            // receiver does not count.
            if(actInfo.name.equals("com.android.settings.widget.SettingsAppWidgetProvider") && actInfo.exported) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    @SuppressLint("NewApi")
    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting defaults to 0, so airplane mode reads as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * The isOpen argument is not used: this always opens the airplane mode settings screen and
     * returns 0.
     */
    @SuppressLint("NewApi")
    public static int setAirplaneMode(boolean isOpen, Context context) {
        startSettingsActivity(Settings.ACTION_AIRPLANE_MODE_SETTINGS, context);
        return 0;
    }

    /**
     * Starts the given settings action in a new task; if no activity handles it, it retries with
     * the main settings action and ignores any second failure. Exceptions other than
     * ActivityNotFoundException from the first attempt propagate.
     */
    private static void startSettingsActivity(String settingStr, Context context) {
        Intent intent = new Intent();
        intent.setAction(settingStr);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException e)
        {
            // The same intent and flags are reused with only the action swapped to the main
            // settings screen.
            intent.setAction(Settings.ACTION_SETTINGS);
            try
            {
                context.startActivity(intent);
            }
            catch(Exception e1)
            {
            }
        }
    }

    /**
     * Resolves an explicit activity component; a null ResolveInfo means that component is not
     * installed.
     */
    private static boolean checkFlashlightApp(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.teltario.flashlight", "com.teltario.flashlight.FlashLightMainActivity");
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info != null;
    }

    /**
     * Reports on only while the torch is driven through this class's own camera; with the external
     * app in use it is always false.
     */
    public static boolean isFlashlightOn() {
        return (!flashlightAppFound && flashlightCamera != null);
    }

    /**
     * Without the external app this flips the torch: a null camera means off, so it opens and
     * lights it, and a held camera means on, so it stops and releases it.
     */
    public static void toggleFlashlight(Context context) {
        if (flashlightAppFound) {
            NetworkUtils2.launchApp(context, "com.teltario.flashlight");
        } else {
            if (flashlightCamera == null) {
                // Opens the default camera and sets torch mode, then starts a preview so the flash
                // turns on.
                flashlightCamera = Camera.open();
                flashlightCamera.lock();
                final Camera.Parameters parameter = flashlightCamera.getParameters();
                parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                flashlightCamera.setParameters(parameter);
                flashlightCamera.startPreview();
            } else {
                // Reconnect is attempted before shutdown; an IOException is printed and the
                // shutdown still continues.
                try {
                    flashlightCamera.reconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final Camera.Parameters p = flashlightCamera.getParameters();
                p.setFlashMode("off");

                flashlightCamera.stopPreview();
                flashlightCamera.unlock();
                flashlightCamera.release();
                flashlightCamera = null;
            }
        }
    }

    /**
     * Derives brightnessLevel from the system settings and shows the matching label and icon; any
     * exception, including a missing setting or a context that is not an Activity, is swallowed
     * and leaves the view unchanged.
     */
    public static void updateBrightnessView(ImageView imgBtn, TextView text, Context context) {
        ContentResolver resolver = context.getContentResolver();
        try {
            int brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            // Automatic mode maps to level 1 regardless of backlight; only manual mode reads
            // SCREEN_BRIGHTNESS into the three bands.
            if (brightness == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                brightnessLevel = 1;
            } else {
                int backlight = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
                if (backlight <= BRIGHTNESS_LOW_THRESHOLD) brightnessLevel = 2;
                if (backlight > BRIGHTNESS_LOW_THRESHOLD && backlight <= BRIGHTNESS_MID_THRESHOLD) brightnessLevel = 3;
                if (backlight > BRIGHTNESS_MID_THRESHOLD) brightnessLevel = 4;
            }
            // Index into AppState.brightnessLevels is one less than the level, wrapping 0 to 4:
            // level 1 shows entry 4, level 2 entry 1, level 3 entry 2 and level 4 entry 3. Each
            // entry holds the label at [0] and an image resource id at [1].
            int level = brightnessLevel - 1;
            if (level <= 0) level = 4;
            Object[] part = AppState.brightnessLevels.get(level);
            imgBtn.setImageResource((Integer) part[1]);
            text.setText((String)part[0]);
            Window window = ((Activity)context).getWindow();
            window.getAttributes();
        } catch (Exception e) {
        }
    }

    /**
     * Advances the brightness cycle 1→2→3→4→1 and writes the settings that updateBrightnessView
     * will map back to the new level; it needs an Activity context, and the brightness writes need
     * settings-write permission.
     */
    public static void toggleBrightnessMode(Context context) {
        ContentResolver resolver = context.getContentResolver();
        if (brightnessLevel != 4) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Window window = ((Activity)context).getWindow();
            // Backlight for the step being entered: leaving level 1 writes 0 (read back as level
            // 2), leaving 2 writes 130 (level 3), leaving 3 writes 255 (level 4).
            int backlight = 0;
            if (brightnessLevel == 2) backlight = BRIGHTNESS_MID_THRESHOLD;
            if (brightnessLevel == 3) backlight = BRIGHTNESS_MAX;
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, backlight);
            window.getAttributes();

            brightnessLevel ++;
        } else {
            // From level 4 it returns to automatic mode without touching the stored backlight
            // value.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            brightnessLevel = 1;
        }
    }

    /**
     * Clamps any ringer mode above 1 to 2, so callers only ever see 0, 1 or 2 (silent, vibrate or
     * normal).
     */
    public static int getRingerMode(Context context) {
        AudioManager manager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int ret = manager.getRingerMode();
        if (ret > 1) ret = 2;
        return ret;
    }

    /**
     * Cycles silent → vibrate → normal → silent, relying on getRingerMode having clamped the value
     * into those three cases.
     */
    public static void toggleRingerMode(Context context) {
        AudioManager manager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = getRingerMode(context);
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            manager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            manager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            manager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
    }

    /**
     * True only when ACCELEROMETER_ROTATION reads exactly 1; a missing setting is printed and
     * yields false.
     */
    public static boolean isAutoRotateEnabled(Context context) {
        boolean enable = false;
        try {
            enable = (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * Writes 1 or 0 to ACCELEROMETER_ROTATION; this needs permission to write system settings.
     */
    public static void setAutoRotateEnabled(boolean isOpen, Context context) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                isOpen ? 1 : 0);
    }

    public static void openSettings(Context context) {
        try
        {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Opens the alarm list; failures to start it are ignored.
     */
    public static void openAlarms(Context context) {
        try
        {
            Intent i = new Intent();
            i.setAction("android.intent.action.SHOW_ALARMS");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Opens the screen for creating an alarm; failures to start it are ignored.
     */
    public static void openSetAlarm(Context context) {
        try
        {
            Intent i = new Intent();
            i.setAction("android.intent.action.SET_ALARM");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
        catch(Exception e)
        {

        }
    }

    /**
     * This intent carries no FLAG_ACTIVITY_NEW_TASK, so starting it from a non-Activity context
     * can throw; any exception falls through to launching the desk clock package.
     */
    public static void openClock(Context context) {
        try
        {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SHOW_ALARMS");
            context.startActivity(intent);
        }
        catch(Exception e)
        {
            NetworkUtils2.launchApp(context, "com.android.deskclock");
        }
    }

    public static void openDateSettings(Context context) {
        try
        {
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
            context.startActivity(intent);
        }
        catch(Exception e)
        {
            // If the date settings screen cannot be started, a clock package is launched through
            // NetworkUtils2.launchApp instead.
            NetworkUtils2.launchApp(context, "com.teltario.deskclock");
        }
    }

    /**
     * Opens the calendar at the current moment by viewing the calendar provider's time path;
     * failures to start it are ignored.
     */
    public static void openCalendar(Context context) {
        try
        {
            Calendar cal = new GregorianCalendar();//获取日历实例cal
            cal.setTime(new Date());
            long time = cal.getTime().getTime();
            // Appends "time" and the epoch milliseconds to the calendar provider base URI, the
            // form calendar apps handle by showing that point in time.
            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
            builder.appendPath("time");
            builder.appendPath(Long.toString(time));
            Intent intent = new Intent(Intent.ACTION_VIEW,builder.build());
            context.startActivity(intent);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * True when the task manager package is installed; only a NameNotFoundException maps to false.
     */
    public static boolean hasTaskManager(Context context) {
        try
        {
            context.getPackageManager().getPackageInfo("com.mediatek.taskmanager", PackageManager.GET_ACTIVITIES);
        }
        catch(PackageManager.NameNotFoundException e)
        {
            return false;
        }
        return true;
    }

    /**
     * Result comes from NetworkUtils2.launchApp, which openRecentApps treats as a success flag.
     */
    public static boolean openTaskManager(Context context) {
        return NetworkUtils2.launchApp(context, "com.mediatek.taskmanager");
    }

    /**
     * No try block and no FLAG_ACTIVITY_NEW_TASK, so a failure to start propagates; openRecentApps
     * catches it and falls back to toggleRecentApps.
     */
    public static void openManageApps(Context context) {
        Intent manageAppsIntent = new Intent();
        manageAppsIntent.setAction(Intent.ACTION_MAIN);
        manageAppsIntent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
        context.startActivity(manageAppsIntent);
    }

    public static void openWeatherApp(Context context) {
        NetworkUtils2.launchApp(context, "com.teltario.weathertime");
    }

    // Calls the hidden status bar service to toggle the recent apps panel
    public static void toggleRecentApps() {
        try {
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getService = serviceManagerClass.getMethod("getService", String.class);
            IBinder retbinder = (IBinder) getService.invoke(serviceManagerClass, "statusbar");
            Class statusBarClass = Class.forName(retbinder.getInterfaceDescriptor());
            Object statusBarObject = statusBarClass.getClasses()[0].getMethod("asInterface", IBinder.class)
                    .invoke(null, retbinder);
            Method clearAll = statusBarClass.getMethod("toggleRecentApps");
            clearAll.setAccessible(true);
            clearAll.invoke(statusBarObject);
        } catch (Exception e) {
        }
    }

    /**
     * Prefers the installed task manager and falls back to the status bar's recent apps toggle if
     * it fails to launch; without it, the manage applications screen opens, and any exception also
     * ends in the toggle.
     */
    public static void openRecentApps(Context context) {
        try {
            if (hasTaskManager(context)) {
                boolean succ = openTaskManager(context);
                if (!succ) toggleRecentApps();
            } else {
                openManageApps(context);
            }
        } catch(Exception e) {
            // toggleRecentApps swallows its own failures, so this fallback never throws.
            toggleRecentApps();
        }
    }

    /**
     * Runs on the calling thread: shows a progress dialog, kills the background processes of
     * packages whose processes rank below the cutoff, then compares available memory before and
     * after. The message reports the megabytes gained, or a plain done message when the gain is 1
     * MB or less.
     */
    public static void cleanMemory(Context context) {
        ProgressDialogHelper.showProgress(context, null, context.getString(R.string.zl_cleaning), false, null);
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
        am.getRunningServices(100);

        long beforeMem = getAvailableMemory(context);
        int count = 0;

        if (infoList != null) {
            for (int i = 0; i < infoList.size(); ++i) {
                ActivityManager.RunningAppProcessInfo appProcessInfo = infoList.get(i);
                // Larger importance values mean less important processes; 130 equals
                // ActivityManager's IMPORTANCE_PERCEPTIBLE, so processes ranked above it, such as
                // service or cached ones, are targeted.
                if(appProcessInfo.importance > BRIGHTNESS_MID_THRESHOLD) {
                    String[] pkgList = appProcessInfo.pkgList;
                    for(int j = 0; j < pkgList.length; ++j) {
                        // Every package in such a process is killed, even when one process hosts
                        // several packages.
                        am.killBackgroundProcesses(pkgList[j]);
                        count++;
                    }
                }
            }
        }

        long afterMem = getAvailableMemory(context);
        ProgressDialogHelper.dismissProgress();
        // Gain in whole megabytes; for example 812 MB before and 900 MB after gives 88 and the
        // formatted message, while a gain of 1 or less, or a drop, gives the done message.
        long freeMemory = afterMem - beforeMem;
        NetworkUtils2.showToast(context, freeMemory <= 1 ?
                context.getString(R.string.zl_clean_memory_ok) :
                String.format(context.getString(R.string.zl_clean_memory),
                freeMemory));
    }

    // Available memory in MB
    private static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Bytes to whole megabytes by integer division: 1,610,612,736 bytes gives 1536, and any
        // remainder below 1 MB is dropped.
        return mi.availMem / 1048576;
    }

    /**
     * Clears any earlier fetch before a new one and after one ends: counts down the pending latch
     * and forgets it, cancels the task if it has not finished, and cancels both weather requests
     * by tag.
     */
    public static void resetWeatherRequests() {
        if (weatherLatch != null) {
            // Counting down releases a background thread blocked in await so the cancelled task
            // does not stay blocked.
            for (int i = 0; i < weatherLatch.getCount(); i++) {
                weatherLatch.countDown();
            }
            weatherLatch = null;
        }
        // cancel(true) interrupts the waiting thread; AsyncTask then calls onCancelled instead of
        // onPostExecute.
        if (weatherTask != null && weatherTask.getStatus() != AsyncTask.Status.FINISHED) {
            weatherTask.cancel(true);
            weatherTask = null;
        }
        // Cancelling by tag drops queued or in-flight requests, so their callbacks no longer fire.
        ApiUtils.cancelRequests(WEATHER_INFO_KEY_1);
        ApiUtils.cancelRequests(WEATHER_INFO_KEY_2);
    }

    public static void requestWeather(final WeatherListener listener) {
        requestWeather(listener, false);
    }

    /**
     * Does nothing unless the prompt was agreed and the network is available; getMyLocation() must
     * return a non-null location, since its timestamp is read directly.
     */
    public static void requestWeather(final WeatherListener listener, boolean isForce) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            // Age of the last known location in milliseconds; for example a fix taken 11 minutes
            // ago gives 660,000, above the 600,000 limit, so a new location is requested.
            long interval = System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp;
            weatherListener = listener;
            // Locate again when the last known location is older than ten minutes
            if (interval > 10 * 60 * 1000) {
                // Stored for the location callback, which runs later and only has the static field
                // to read.
                weatherForce = isForce;
                LocationManager2.getInstance().start();
                // Removing before adding keeps the listener registered at most once when requests
                // repeat before a fix arrives.
                LocationManager2.getInstance().removeListener(locationListener);
                LocationManager2.getInstance().addListener(locationListener);
            } else {
                // A recent fix goes straight to the fetch, with the force flag passed directly.
                fetchWeather(LocationManager2.getInstance().getMyLocation(), isForce);
            }
        }
    }

    /**
     * Skips when the last success is within the hour and not forced, or when there is no location,
     * and then replays the cached weather if any. Otherwise it maps the location to a city code
     * and runs both requests on the thread pool.
     */
    private static void fetchWeather(MyLocation location, boolean isForce) {
        // Parsed as (within one hour && !isForce) || location == null: a success 30 minutes ago
        // without force returns the cache, and a null location returns it even when forced.
        if (System.currentTimeMillis() - AppState.lastRequestTime <= 60 * 60 * 1000 && !isForce
                || location == null) {
            if (weatherListener != null && currentWeather != null) {
                weatherListener.onWeatherLoaded(currentWeather);
            }
            return;
        }
        String districtId = null;
        String cityId = null;
        // Scans every key for a substring match in the district and city names; when several keys
        // match, the last one iterated overwrites the earlier ones.
        Iterator<String> it = AppState.cityCodeMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (location.district.indexOf(key) != -1) districtId = AppState.cityCodeMap.get(key);
            if (location.city.indexOf(key) != -1) cityId = AppState.cityCodeMap.get(key);
        }
        // A district code takes priority over the city code when both are found.
        if (!StringUtils2.isNullOrEmpty(districtId)) cityId = districtId;

        // With no matching code the method returns without calling onLoadStart or any other
        // listener method.
        if (StringUtils2.isNullOrEmpty(cityId)) return;
        // While a fetch is in flight a second call returns quietly, and only the running fetch
        // notifies the listener.
        if (weatherFetching) return;
        // weatherListener is used here without a null check, so a fetch assumes requestWeather has
        // stored a listener.
        weatherListener.onLoadStart();
        weatherFetching = true;

        resetWeatherRequests();
        // One count for each of the two requests; every success, parse failure or error path
        // counts down once so await can return.
        weatherLatch = new CountDownLatch(2);
        final String locationId = cityId;

        weatherTask = (new AsyncTask<Object, String, Object>() {
            // Slot 0 holds the current-conditions answer and slot 1 the city-info answer; a slot
            // stays null when its request fails or does not parse.
            final WeatherInfo[] results = new WeatherInfo[2];
            @Override
            protected Object doInBackground(Object... params) {
                final Gson gson = new Gson();
                ApiUtils.getRequest(com.teltario.ServerSetting.url(String.format("http://www.weather.com.cn/data/sk/%s.html", locationId)), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each answer's "weatherinfo" field is parsed into WeatherInfo; a
                            // missing field or bad JSON is printed and leaves the slot null.
                            results[0] = gson.fromJson(response.getString("weatherinfo"),
                                    WeatherInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Counted down after the try so a parse failure still releases the waiting
                        // task.
                        weatherLatch.countDown();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error also counts down, leaving the slot null so onPostExecute
                        // takes the error path.
                        weatherLatch.countDown();
                    }
                }, WEATHER_INFO_KEY_1, 2);

                ApiUtils.getRequest(com.teltario.ServerSetting.url(String.format("http://www.weather.com.cn/data/cityinfo/%s.html", locationId)), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            results[1] = gson.fromJson(response.getString("weatherinfo"),
                                    WeatherInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        weatherLatch.countDown();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        weatherLatch.countDown();
                    }
                }, WEATHER_INFO_KEY_2, 2);

                // Wait until both requests have answered or failed
                try {
                    // Blocks the pool thread, not the UI thread; an interrupt from cancel(true)
                    // ends the wait early.
                    weatherLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // Cleared first so a later request can start a new fetch even if the listener call
                // below throws.
                weatherFetching = false;
                resetWeatherRequests();
                // Success needs both answers; with only one, the whole fetch is reported as an
                // error and lastRequestTime is not advanced, so the next call fetches again.
                if(results[0] != null && results[1] != null) {
                    AppState.lastRequestTime = System.currentTimeMillis();
                    // The two partial answers are combined through merge into the cached weather.
                    currentWeather = results[0].merge(results[1]);
                    if (weatherListener != null) {
                        weatherListener.onWeatherLoaded(currentWeather);
                    }
                } else if (weatherListener != null) {
                    // The listener gets the cached description, or null when no earlier fetch
                    // succeeded.
                    weatherListener.onWeatherError(currentWeather != null ? currentWeather.getWeather() : null);
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Records a viewed item only when a user is signed in; the record is built and saved to the
     * local database on a background thread. zlInfo must be non-null.
     */
    public static void trackItem(final String itemType, final String type, final ZLInfo zlInfo) {
        if (AppState.getCurrentUser() != null) {
            (new AsyncTask<Object, String, Object>() {
                @Override
                protected Object doInBackground(Object... objects) {
                    ZLTrack zlTrack = new ZLTrack();
                    zlTrack.setItemType(itemType);
                    zlTrack.setOriginId(zlInfo.getId());
                    zlTrack.setTitle(zlInfo.getTitle());
                    zlTrack.setDesc(zlInfo.getDesc());
                    zlTrack.setPoster(zlInfo.getPoster());
                    // Time is stored as epoch seconds cast to int.
                    zlTrack.setTime((int)(System.currentTimeMillis() / 1000));
                    zlTrack.setUserId(AppState.getUserId());
                    zlTrack.setCategoryId(zlInfo.getCategoryId());
                    zlTrack.setType(type);
                    // Skips any field whose lowercased name contains "items", so fields such as
                    // "subItems" or "ITEMS" are left out of the stored JSON.
                    Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                            return fieldAttributes.getName().toLowerCase().contains("items");
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> aClass) {
                            return false;
                        }
                    }).create();
                    // The serialized item, minus those fields, becomes the track's content before
                    // saving.
                    String json = gson.toJson(zlInfo);
                    zlTrack.setContent(json);
                    ZenLifeDatabase.saveTrack(zlTrack);
                    return null;
                }
            }).execute();
        }
    }

    /**
     * onLoadStart fires only when a network fetch starts. onWeatherError receives the cached
     * weather description, or null when none is cached.
     */
    public interface WeatherListener {
        void onLoadStart();
        /**
         * Called with the merged result of a fresh fetch, and also with the cached weather when a
         * fetch is skipped.
         */
        void onWeatherLoaded(WeatherInfo weatherInfo);
        void onWeatherError(String desc);
    }
}
