/*
 * Static helpers for an Android app covering device identifiers, intents for SMS, calls, email and
 * app launch, asset and private-file bitmap I/O, manifest metadata, network state checks, styled
 * text, soft-keyboard control, installed-app queries and alert dialogs. The only shared mutable
 * state is the static deviceId and imei pair: initDeviceIds fills it, and getDeviceId, getImei and
 * getUid read it. A blurred wallpaper flows from getBlurredWallpaper to loadBitmapFile on a
 * per-size cache file in the files directory. On a miss it goes through captureBlurredWallpaper,
 * fitWallpaperToScreen and blurBitmap, and the result is stored with saveBitmap. deleteBlurCache
 * removes that same file. The dialog helpers all build an AlertDialog.Builder with the app's sure
 * or cancel labels and differ only in icon, title, theme, buttons and cancelability.
 */
package will.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.GeolocationPermissions;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.models.AppInfo;
import com.teltario.zenlife.zlweather.entity.FastBlur;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;

/**
 * Every member is static, so callers never need an instance, and the id fields are process-wide,
 * seen by every caller.
 */
public class NetworkUtils2 {
    /**
     * These are the only accepted values for the filter argument of getInstalledApps; any other
     * value makes that method return null instead of a map.
     */
    public final static int FILTER_LAUNCHABLE = 0;
    public final static int FILTER_SYSTEM = 1;
    public final static int FILTER_USER = 2;
    public final static int FILTER_UPDATED_SYSTEM = 3;
    /**
     * Both start null and are set lazily by initDeviceIds; nothing in this class clears them, so
     * once a non-null value is stored it stays for the life of the process.
     */
    private static String deviceId, imei;
    /**
     * A cache file name is this prefix, the width, "-" and the height, so 1080 by 1920 gives
     * "blur1080-1920" in the files directory; getBlurredWallpaper and deleteBlurCache must build
     * exactly the same name.
     */
    private static final String BLUR_PREFIX = "blur";
    /**
     * The telephony service is read only while imei is still null, so a null result leaves the
     * field null and the next call tries again.
     */
    private static void ensureImei(Context context) {
        if (imei == null) {
            imei = readImei(context);
        }
    }

    /**
     * The id is derived once from three device values, and the result is kept even if those values
     * later change.
     */
    private static void ensureDeviceId(Context context) {
        if (deviceId == null) {
            final TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            final String tmDevice, mac, serial;
            // Concatenating with "" turns a null telephony id into the text "null" instead of
            // throwing, so hashCode below always has a string to work on; the MAC line does the
            // same.
            tmDevice = "" + tm.getDeviceId();
            mac = "" + getMacAddress(context);
            serial = android.os.Build.SERIAL;
            // The UUID's most significant half is the serial's hash widened to long, and its least
            // significant half puts the telephony-id hash in the upper 32 bits, combined by OR
            // with the MAC hash.
            UUID deviceUuid = new UUID(serial.hashCode(),
                    ((long)tmDevice.hashCode() << 32) | mac.hashCode());
            // The UUID's text form is passed through HashUtils.md5Utf8, and that output is what
            // getDeviceId and getUid hand out.
            deviceId = HashUtils.md5Utf8(deviceUuid.toString());
        }
    }
    /**
     * getImei and getDeviceId return null until this has run.
     */
    public static void initDeviceIds(Context context) {
        // The device id is built first and the IMEI second; both read the telephony device id, and
        // only the device id also needs the Wi-Fi MAC and the build serial.
        ensureDeviceId(context);
        ensureImei(context);
    }

    /**
     * This queries the telephony service on every call and caches nothing; getImei returns the
     * cached copy instead.
     */
    public static String readImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static String getImei() {
        return imei;
    }

    /**
     * The package info is fetched only to see whether the lookup succeeds; NameNotFoundException
     * is the signal for not installed, and the returned info is discarded.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Unlike getUid, which maps a missing id to "", this hands back the raw field.
     */
    public static String getDeviceId() {
        return deviceId;
    }

    // 非ASCII字符按两个字节计算长度
    public static int getByteLength(String str) {
        // Each char outside \x00-\xff becomes "**" before counting, so "ab中" turns into "ab**" and
        // counts 4; Latin-1 chars such as é still count 1, and null counts 0.
        if(str != null)
            return str.replaceAll("[^\\x00-\\xff]", "**").length();
        else
            return 0;
    }

    /**
     * The sms_body extra pre-fills the message text, and a null body leaves the composer empty;
     * startActivity is called directly, so a device with no handler throws
     * ActivityNotFoundException to the caller.
     */
    public static void sendSms(final Context context, final String phoneNumber, final String body) {
        final Intent in = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + phoneNumber));
        if (body != null)
            in.putExtra("sms_body", body);
        context.startActivity(in);
    }

    /**
     * This is the same as the three-argument form with a null body: it opens the composer for the
     * number with no text.
     */
    public static void sendSms(final Context context, final String phoneNumber) {
        final Intent in = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + phoneNumber));
        context.startActivity(in);
    }

    /**
     * The caller supplies the whole URI, so its scheme and recipient are used as given.
     */
    public static void sendSms(final Context context, final Uri uri) {
        final Intent in = new Intent(Intent.ACTION_SENDTO, uri);
        context.startActivity(in);
    }

    /**
     * ACTION_CALL starts the call at once rather than opening the dialer, and it needs the
     * CALL_PHONE permission at run time.
     */
    public static void dialPhone(final Context context, final String phoneNumber) {
        final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * This is the same direct call as above, with a URI the caller has built.
     */
    public static void dialPhone(final Context context, final Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);
    }

    /**
     * A mailto: URI with ACTION_SENDTO asks the system for an email app to compose to this
     * address.
     */
    public static void sendEmail(final Context context, final String email)  {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        context.startActivity(intent);
    }

    /**
     * The caller's URI is passed as given, so any subject or body must already be encoded in it.
     */
    public static void sendEmail(final Context context, final Uri uri)  {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        context.startActivity(intent);
    }

    /**
     * Any exception from the lookup or the launch, including one caused by a package with no
     * launch intent, is swallowed and reported as false.
     */
    public static boolean launchApp(final Context context, final String packageName) {
        boolean success = false;
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            success = true;
        } catch (final Exception ignore) {}
        return success;
    }

    /**
     * The asset is read with one read sized by available() and then decoded with the given
     * encoding; on any error the stack trace is printed and "" is returned.
     */
    public static String readAssetText(final Context context, final String name, final String encoding) {
        String Result = "";
        try {
            final InputStream in = context.getResources().getAssets().open(name);
            final int lenght = in.available();
            final byte[] buffer = new byte[lenght];
            in.read(buffer);
            Result = EncodingUtils.getString(buffer, encoding);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    /**
     * Null comes back when the asset can't be opened, and also when decodeStream can't make a
     * bitmap from its bytes.
     */
    public static Bitmap loadAssetBitmap(Context context, final String strName) {
        final AssetManager assets = context.getAssets();
        Bitmap bitmap = null;
        try {
            final InputStream istr = assets.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch(IOException e) {
        }
        return bitmap;
    }

    /**
     * The bitmap is written as PNG to the app's private files directory under fileName; a null or
     * empty name returns false without touching disk.
     */
    public static boolean saveBitmap(final Context context, final String fileName, final Bitmap clip) {
        boolean result = false;
        if (!TextUtils.isEmpty(fileName)) {
            final String path = context.getFilesDir().getPath() + "/" + fileName;
            final File file = new File(path);
            if(file.exists())
                file.delete();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                clip.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                // True is set only after compress and flush have both returned without an
                // exception; any failure leaves false.
                result = true;
            } catch (final Exception e) {
            } finally {
                // The stream is closed in finally so a failed write doesn't leak the file handle,
                // and close errors are ignored.
                if (out != null) {
                    try {
                        out.close();
                    } catch (final Exception e) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removing this file makes the next getBlurredWallpaper call with the same width and height
     * miss the cache and rebuild the image from the current wallpaper.
     */
    public static void deleteBlurCache(final Context context, final int width, final int height) {
        final String path = context.getFilesDir().getPath() + "/" + BLUR_PREFIX + width + "-" + height;
        final File file = new File(path);
        if(file.exists())
            file.delete();
    }

    /**
     * The cache is keyed by size only, so a later call with another view but the same width and
     * height gets the image made for the first view. The view is used only when the image has to
     * be rebuilt. A failed rebuild returns null and stores nothing.
     */
    public static Bitmap getBlurredWallpaper(final Context context, final View Des, final int width, final int height) {
        Bitmap blurBmp = loadBitmapFile(context, BLUR_PREFIX + width + "-" + height);
        if (blurBmp == null) {
            blurBmp = captureBlurredWallpaper(context, Des,  width,  height);
            if (blurBmp != null)
                saveBitmap(context, BLUR_PREFIX + width + "-" + height, blurBmp);
        }
        return blurBmp;
    }

    /**
     * Null is returned both when the file is absent and when opening or decoding it fails, so
     * callers can't tell these cases apart.
     */
    public static Bitmap loadBitmapFile(final Context context, final String fileName) {
        Bitmap bitmap = null;
        final String path = context.getFilesDir().getPath() + "/" + fileName;
        final File file = new File(path);
        if (!file.exists()) {
            return bitmap;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (final Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (final Exception e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * This draws the wallpaper onto a new ARGB bitmap of exactly screen size and picks one of
     * three placements from how much the wallpaper's intrinsic size exceeds the screen in each
     * direction.
     */
    public static Bitmap fitWallpaperToScreen(final Drawable wallpaperDrawable,
                                              final int screenWidth, final int screenHeight) {
        final Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        final int wallpaperWidth = wallpaperDrawable.getIntrinsicWidth();
        final int wallpaperHeight = wallpaperDrawable.getIntrinsicHeight();
        final int deltaH = wallpaperWidth - screenWidth;
        final int deltaV = wallpaperHeight - screenHeight;
        final int desWidth = screenWidth;
        final int desHeight = screenHeight;
        // The wallpaper is at least screen size both ways, so it is drawn unscaled from the
        // top-left and the excess is cropped on the right and bottom; a recycled BitmapDrawable is
        // skipped, which leaves the result transparent.
        if (deltaH >= 0 && deltaV >= 0) {
            final Rect oldBounds = wallpaperDrawable.getBounds();
            wallpaperDrawable.setBounds(0, 0, 0 + wallpaperWidth, 0 + wallpaperHeight);
            if(wallpaperDrawable instanceof BitmapDrawable) {
                final BitmapDrawable bitmapDrawable = (BitmapDrawable)wallpaperDrawable;
                if(!bitmapDrawable.getBitmap().isRecycled()) {
                    wallpaperDrawable.draw(canvas);
                    wallpaperDrawable.setBounds(oldBounds);
                }
            }
            else {
                wallpaperDrawable.draw(canvas);
                wallpaperDrawable.setBounds(oldBounds);
            }
        }
        else if (deltaV < deltaH) {
            final float heightRatio = screenHeight / (float)wallpaperHeight;
            final int desWidth0 = (int)(wallpaperWidth * heightRatio);
            final int dx = (screenWidth - desWidth0) / 2;
            final int dy = 0;
            final Rect oldBounds = wallpaperDrawable.getBounds();
            wallpaperDrawable.setBounds(dx, dy, dx + desWidth0, dy + desHeight);
            wallpaperDrawable.draw(canvas);
            // The old bounds are put back after each draw so the drawable the caller passed keeps
            // its earlier placement.
            wallpaperDrawable.setBounds(oldBounds);
        }
        else {
            final float widthRatio = screenWidth / (float)wallpaperWidth;
            final int desHeight0 = (int)(wallpaperHeight * widthRatio);
            final int dx = 0;
            final int dy = (screenHeight - desHeight0) / 2;
            final Rect oldBounds = wallpaperDrawable.getBounds();
            wallpaperDrawable.setBounds(dx, dy, dx + desWidth, dy + desHeight0);
            wallpaperDrawable.draw(canvas);
            wallpaperDrawable.setBounds(oldBounds);
        }
        return bitmap;
    }

    public static Bitmap blurBitmap(final Bitmap bkg, final View view, final int width, final int height) {
        // Shrinking by 45 before blurring keeps the blur cheap, and the small radius is enough
        // once the image is upscaled: 1080x1920 becomes a 24x42 overlay. A width or height under
        // 45 gives a 0 dimension, which createBitmap rejects with an exception.
        final float scaleFactor = 45;
        final float radius = 2;
        final Bitmap overlay = Bitmap.createBitmap((int) (width/scaleFactor), (int) (height/scaleFactor), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(overlay);
        // The translation runs before the scale, so it is in overlay pixels; dividing the view's
        // left and top by the factor moves the source by the view's full offset, and the area
        // behind the view lands at the overlay's origin.
        canvas.translate(-view.getLeft()/scaleFactor, -view.getTop()/scaleFactor);
        canvas.scale(1/scaleFactor, 1/scaleFactor);
        final Paint paint = new Paint();
        // Bitmap filtering averages neighbouring pixels while downscaling, which smooths the image
        // before the blur pass.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        if(bkg != null) {
            // The source bitmap is recycled here, so a caller must not draw bkg after this call.
            bkg.recycle();
        }
        return FastBlur.doBlur(overlay, (int)radius, true);
    }

    /**
     * Any exception from reading the wallpaper, fitting it or blurring it yields null rather than
     * propagating.
     */
    public static Bitmap captureBlurredWallpaper(final Context context, final View view, final int width, final int height) {

        Bitmap blurBitmap = null;
        Bitmap screenBitmap = null;
        try {
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            final Drawable wallpaperDrawable = wallpaperManager.getDrawable();
            screenBitmap = fitWallpaperToScreen(wallpaperDrawable, width, height);
            blurBitmap = blurBitmap(screenBitmap, view, width, height);
        } catch (Exception e) {
            return blurBitmap;
        } finally {
            // The screen-sized bitmap is recycled even when the blur step threw before it could
            // recycle it, so a failure still frees that large bitmap.
            if (screenBitmap != null)
                screenBitmap.recycle();
        }
        return blurBitmap;
    }

    public static int getStatusBarHeight(final Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no dimen by this name, and the guard then
        // keeps the result at 0.
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Bundle.getBoolean gives false for a missing key, so absent and false look the same; a failed
     * package lookup also gives false.
     */
    public static boolean getMetaBoolean(final Context context, final String meta) {
        boolean value = false;
        try {
            final ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getBoolean(meta);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getMetaString(final Context context, final String meta) {
        // "false" survives only when the package lookup throws; a missing key makes
        // Bundle.getString return null instead.
        String value = "false";
        try {
            final ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(meta);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A missing key reads as 0.0f through Bundle.getFloat, which is the same value the failure
     * path returns.
     */
    public static float getMetaFloat(final Context context, final String meta) {
        float value = 0.0f;
        try {
            final ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getFloat(meta);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 检测桌面应用包名
     *
     * @param context
     * @return
     */
    public static String getHomePackageName(Context context) {
        // This resolves the default handler for the home intent. When no default home app is set,
        // the system chooser is resolved, its package is "android", and the method returns null.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res.activityInfo == null || res.activityInfo.packageName.equals("android")) {
            return null;
        } else {
            return res.activityInfo.packageName;
        }
    }

    /**
     * 获取应用的UID
     *
     * @param context
     * @return
     */
    public static int getAppUid(Context context) {
        // 0 is returned only if the app's own package can't be found.
        int uid = 0;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), 0);
            uid = app.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    public static boolean hasCamera(final Context context) {
        final PackageManager pm = context.getPackageManager();
        // All three conditions must hold: the device reports a camera and autofocus, and its model
        // name differs, ignoring case, from the single model excluded here.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS) &&
                !"ZTE Q507T".equalsIgnoreCase(getDeviceModel());
    }

    public static String getMacAddress(Context context) {
        // Null is returned on any exception, including a missing Wi-Fi service or no connection
        // info.
        String result = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            result = wifiInfo.getMacAddress();
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * 取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getBuildSignature() {
        String result = null;
        try {
            final StringBuilder resultBuilder = new StringBuilder();
            // The string starts with the literal "35". Each following digit is one Build string's
            // length mod 10, so a field of length 12 adds "2", and the serial is appended at the
            // end. A null field throws inside the try, and the result is then null.
            resultBuilder.append("35")
            .append((Build.BOARD.length() % 10))
            .append((Build.BRAND.length() % 10))
            .append((Build.CPU_ABI.length() % 10))
            .append((Build.DEVICE.length() % 10))
            .append((Build.DISPLAY.length() % 10))
            .append((Build.HOST.length() % 10))
            .append((Build.ID.length() % 10))
            .append((Build.MANUFACTURER.length() % 10))
            .append((Build.MODEL.length() % 10))
            .append((Build.PRODUCT.length() % 10))
            .append((Build.TAGS.length() % 10))
            .append((Build.TYPE.length() % 10))
            .append((Build.USER.length() % 10)) //13 digits
            .append(Build.SERIAL);
            result = resultBuilder.toString();
        } catch (final Exception ignore) {
        }
        return result;
    }

    /**
     * This returns the first non-loopback address in the order the interfaces and addresses
     * enumerate, which may be IPv4 or IPv6; null means there was none or a SocketException
     * occurred.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * True only for an available mobile network whose extra info matches one of the three names,
     * ignoring case; Wi-Fi, no network or a null extra info all give false.
     */
    public static boolean isWapProxyNetwork(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netWrokInfo = manager.getActiveNetworkInfo();
        if (netWrokInfo != null && netWrokInfo.isAvailable() &&
                netWrokInfo.getTypeName().equalsIgnoreCase("mobile") &&
                netWrokInfo.getExtraInfo() != null &&
                (netWrokInfo.getExtraInfo().equalsIgnoreCase("cmwap") ||
                        netWrokInfo.getExtraInfo().equalsIgnoreCase("uniwap") ||
                        netWrokInfo.getExtraInfo().equalsIgnoreCase("3gwap")))
            return true;
        else
            return false;
    }

    /**
     * The same test as isWapProxyNetwork but for one other extra-info name, which that method does
     * not include.
     */
    public static boolean isCtwapNetwork(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netWrokInfo = manager.getActiveNetworkInfo();
        if (netWrokInfo != null && netWrokInfo.isAvailable() &&
                netWrokInfo.getTypeName().equalsIgnoreCase("mobile") &&
                netWrokInfo.getExtraInfo() != null &&
                (netWrokInfo.getExtraInfo().equalsIgnoreCase("ctwap")))
            return true;
        else
            return false;
    }

    /**
     * This needs isConnected, which is stricter than the isAvailable test used by the network
     * checks above, and a type name of "wifi".
     */
    public static boolean isWifiConnected(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.getTypeName().equalsIgnoreCase("wifi"));
    }

    /**
     * 判断文本框中内容是否为空
     */
    public static boolean isEmpty(final EditText et) {
        // trim strips leading and trailing whitespace and replace then removes inner spaces, so "
        // " and " \t " count as empty while " a b " does not; a non-breaking space is not
        // stripped.
        return et.getText() == null ||
                et.getText().length() == 0 ||
                et.getText().toString().trim().replace(" ", "").length() == 0;
    }

    /**
     * 判断文本框中内容是否为空
     */
    public static boolean isEmpty(final AutoCompleteTextView et) {
        // This applies the same emptiness rule as the EditText overload to an
        // AutoCompleteTextView.
        return et.getText() == null ||
                et.getText().length() == 0 ||
                et.getText().toString().trim().replace(" ", "").length() == 0;
    }


    /**
     * This applies the same rule to a plain String: null, "" and "   " are all blank.
     */
    public static boolean isBlank(final String text) {
        return text == null ||
                text.length() == 0 ||
                text.trim().replace(" ", "").length() == 0;
    }

    /**
     * The texts are joined and each segment is then styled over its own range; for {"Hi ","there"}
     * the ranges are [0,3) and [3,8). A non-null colors or sizes array must have at least
     * texts.length entries, or the index throws.
     */
    public static void setSpannableText(final Context context, final TextView tv,
                                        final String[] texts, final int[] colors, final int[] sizes) {
        StringBuffer strb = new StringBuffer();
        for (int i = 0; i < texts.length; i++)
            strb.append(texts[i]);
        SpannableStringBuilder spannable = new SpannableStringBuilder(strb.toString());
        int start = 0;
        for (int i = 0; i < texts.length; i++) {
            final int textLength = texts[i].length();
            // SPAN_EXCLUSIVE_INCLUSIVE means text typed at a segment's end takes that segment's
            // colour, whereas the size span below, being EXCLUSIVE_EXCLUSIVE, does not grow.
            if(colors != null)
                spannable.setSpan(new ForegroundColorSpan(colors[i]), start,
                        start + textLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if(sizes != null)
                spannable.setSpan(new AbsoluteSizeSpan(sizes[i], false), start,
                        start + textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += textLength;
        }
        tv.setText(spannable);
    }

    /**
     * Each colour entry must be "r,g,b" in decimal. Colours are applied per index, so the colours
     * array may not be longer than texts. Example: colours {"255,0,0","0,0,255"}, texts {"Save
     * -","now"} and replacement "5%" give "Save 5%now", red over [0,7) and blue over [7,10).
     */
    public static void setColoredTextFromResources(final Context context, final TextView tv,
            final int colorsResId, final int textsResId, final String replacement) {
        final String[] colors = context.getResources().getStringArray(colorsResId);
        final String[] texts = context.getResources().getStringArray(textsResId);
        StringBuffer strb = new StringBuffer();
        for (int i = 0; i < texts.length; i++) {
            // Every "-" in a text item is replaced, not only the first, and a null replacement
            // leaves the items as they are.
            if(replacement != null && texts[i].contains("-")) {
                texts[i] = texts[i].replace("-", replacement);
            }
            strb.append(texts[i]);
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(strb.toString());
        int start = 0;
        for (int i = 0; i < colors.length; i++) {
            final String[] c = colors[i].split(",");
            // Integer.parseInt does not trim, so an entry written with spaces such as "255, 0, 0"
            // throws NumberFormatException.
            final int color = Color.rgb(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            final int textLength = texts[i].length();
            spannable.setSpan(new ForegroundColorSpan(color), start,
                    start + textLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            start += textLength;
        }
        tv.setText(spannable);
    }

    /**
     * The colour's RGB is kept and its alpha byte is replaced: 0xFF336699 with alpha 0x80 gives
     * 0x80336699. The alpha is expected in 0..255, since it is shifted into the top byte unmasked.
     */
    public static int withAlpha(final int color, final int alpha) {
        final short r = (short) ((color >> 16) & 0xFF);
        final short g = (short) ((color >> 8) & 0xFF);
        final short b = (short) (color & 0xFF);
        return (alpha << 24) + (r << 16) + (g << 8) + b;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(final Activity activity) {
        // Without a focused view or its window token there is nothing to hide from, so the method
        // returns quietly.
        if (activity == null || activity.getCurrentFocus() == null)
            return;
        if (activity.getCurrentFocus().getWindowToken() == null)
            return;
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(final Context context, final View view) {
        if (view == null)
            return;
        final InputMethodManager inputManager = (InputMethodManager)context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, instead of letting it
        // close when the user leaves the view.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 检测输入法是否对该view激活
     *
     * @param activity
     * @param view
     * @return
     */
    public static boolean isKeyboardShown(final Activity activity, final View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The result is InputMethodManager.isActive for this view, so it says whether the input
        // method is serving the view rather than measuring the screen.
        return imm.isActive(view);

    }

    /**
     * 检测网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Any exception, such as a missing connectivity service, is reported as false; with no
        // active network the result is also false.
        boolean flag = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null) {
                flag = cm.getActiveNetworkInfo().isAvailable();
            }
        } catch (Exception ignore) {
        }
        return flag;
    }

    public static int dpToPx(final Context context, final int dip) {
        // convert the dp to physical pixel by multiply the logical density
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static String getMetaText(final Context context, final String meta) {
        String value = "";
        try {
            final ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(meta);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取应用程序版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(final Context context) {
        // -1 marks a failed lookup of the app's own package, and callers can test for it.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return
     */
    public static String getVersionName(final Context context) {
        // "" marks a failed lookup; a manifest without a version name can still give null.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }


    /**
     * This only forwards to ToastUtils, and the short or long variant is chosen by which method is
     * called.
     */
    public static void showToast(final Context context, final String msg) {
        ToastUtils.showShort(context, msg);
    }

    public static void showLongToast(final Context context, final String msg) {
        ToastUtils.showLong(context, msg);
    }

    /**
     * This is an uppercase lookup table indexed by a 4-bit value.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xf0 before the unsigned shift drops the sign extension of negative
            // bytes, so (byte)0xFF yields index 15 and not a negative one; {0x0A,(byte)0xFF}
            // becomes "0AFF".
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0xf]);
        }
        return sb.toString();
    }

    /**
     * Label, package name and ApplicationInfo are always set; if the signature lookup fails, the
     * stack trace is printed and the package info stays unset.
     */
    private static AppInfo buildAppInfo(ApplicationInfo app, PackageManager pm) {
        AppInfo appInfo = new AppInfo();
        appInfo.setApplicationInfo(app);
        appInfo.setAppLabel((String) app.loadLabel(pm));
        appInfo.setPkgName(app.packageName);
        try {
            appInfo.setPkgInfo(pm.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * This builds an entry for one launcher activity from its resolve result, setting the intent
     * target from the activity's package and class name.
     */
    private static AppInfo buildAppInfoFromResolve(ResolveInfo info, PackageManager pm) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppLabel(info.activityInfo.loadLabel(pm).toString());
        appInfo.setIntent(info.activityInfo.packageName, info.activityInfo.name);
        appInfo.setActivityInfo(info.activityInfo);
        return appInfo;
    }

    /**
     * 取已安装应用程序的信息
     *
     * @param context
     * @return
     */
    public static HashMap<String, AppInfo> getInstalledApps(Context context, int filter, boolean isSort) {
        HashMap<String, AppInfo> appMap;
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> listAppcations = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (isSort) {
            Collections.sort(listAppcations, new ApplicationInfo.DisplayNameComparator(pm));
        }
        appMap = new HashMap<String, AppInfo>();
        switch (filter) {
            case FILTER_LAUNCHABLE: {
                for (ApplicationInfo app : listAppcations) {
                    if (context.getPackageManager().getLaunchIntentForPackage(app.packageName) != null) {
                        AppInfo appl = buildAppInfo(app, pm);
                        appMap.put(appl.getPkgName(), appl);
                    }
                }
                break;
            }
            // System apps are taken whether or not they can be launched.
            case FILTER_SYSTEM: {
                for (ApplicationInfo app : listAppcations) {
                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        AppInfo appl = buildAppInfo(app, pm);
                        appMap.put(appl.getPkgName(), appl);
                    }
                }
                break;
            }
            // Only launchable apps pass, and then one of three must hold: not a system app, an
            // updated system app, or installed on external storage. A launchable system app that
            // is none of the other two is left out.
            case FILTER_USER: {
                for (ApplicationInfo app : listAppcations) {
                    if (context.getPackageManager().getLaunchIntentForPackage(app.packageName) != null) {
                        if ((app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                            AppInfo appl = buildAppInfo(app, pm);
                            appMap.put(appl.getPkgName(), appl);
                        } else if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                            AppInfo appl = buildAppInfo(app, pm);
                            appMap.put(appl.getPkgName(), appl);
                        } else if ((app.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                            AppInfo appl = buildAppInfo(app, pm);
                            appMap.put(appl.getPkgName(), appl);
                        }
                    }
                }
                break;
            }
            case FILTER_UPDATED_SYSTEM: {
                // Selects system apps that have been updated, with no launchability check.
                for (ApplicationInfo app : listAppcations) {
                    if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        AppInfo appl = buildAppInfo(app, pm);
                        appMap.put(appl.getPkgName(), appl);
                    }
                }
                break;
            }
            // An unknown filter returns null, not an empty map, so callers must check for it.
            default:
                appMap = null;
                break;
        }
        return appMap;
    }

    /**
     * 取Launcher已安装应用程序的信息
     *
     * @param context
     * @return
     */
    public static ArrayList<AppInfo> getLauncherApps(Context context) {
        // Every launcher activity becomes an entry, so a package with several launcher activities
        // appears several times; entries whose package name equals this app's own are left out.
        ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo info = apps.get(i);
            AppInfo appInfo = buildAppInfoFromResolve(info, pm);
            if (!context.getPackageName().equals(appInfo.getPkgName())) {
                appInfos.add(appInfo);
            }
        }
        return appInfos;
    }

    /**
     * 将Assets目录中的文件按名称顺序合并写入指定文件
     *
     * @param context
     * @param inFileDir
     * @param outFileDir
     * @param outFileName
     * @throws java.io.IOException
     */
    public static void copyAssetDir(Context context, String inFileDir,
                                    String outFileDir, String outFileName) throws IOException {
        String outFile = outFileDir + File.separator + outFileName;
        File outfile = new File(outFile);
        // Any existing output file, complete or not, skips the whole copy, so a changed asset
        // folder is not copied again while the old file remains.
        if (!outfile.exists()) {
            File outDirectory = new File(outFileDir);
            if (!outDirectory.exists()) {
                outDirectory.mkdirs();
            }
            AssetManager am = context.getAssets();
            byte[] b = new byte[1024];
            String[] Files = am.list(inFileDir);
            // An empty or missing asset folder writes nothing, although the output directory may
            // already have been created.
            if (Files == null || Files.length == 0) {
                return;
            }
            // The sort is plain String order, so "part10" comes before "part2"; the pieces must be
            // named so that this order is the right one.
            Arrays.sort(Files);
            // A copy that fails leaves no partial file behind, so a later call tries again.
            OutputStream os = new FileOutputStream(outFile);
            boolean done = false;
            try {
                for (int i = 0; i < Files.length; i++) {
                    InputStream is = am.open(inFileDir + "/" + Files[i]);
                    try {
                        int r;
                        while ((r = is.read(b)) != -1) {
                            os.write(b, 0, r);
                        }
                    } finally {
                        // Each asset stream is closed even when a write to the output throws.
                        is.close();
                    }
                }
                done = true;
            } finally {
                os.close();
                if (!done) {
                    outfile.delete();
                }
            }
        }
    }

    /**
     * 删除指定目录的所有文件
     *
     * @param path
     * @return
     */
    public static boolean deleteRecursive(File path) {
        // Directories are emptied depth-first before their own delete, because File.delete removes
        // only empty directories. Results of deleting children are ignored. When path lists as a
        // directory, the return value is the result of its own final delete, and a path that
        // doesn't exist gives false.
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null)
                return true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory())
                    deleteRecursive(files[i]);
                else
                    files[i].delete();
            }
        }
        return (path.delete());
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param msg
     */
    public static void showAlert(Context context, String msg) {
        // The null listener means the single button only dismisses the dialog.
        showAlert(context, msg, (OnClickListener) null);
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param msg
     */
    public static void showAlert(Context context, String msg, OnClickListener clickListener) {
        // A single positive button carries the sure label, and back or an outside touch still
        // closes the dialog because the builder's default is cancelable.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setMessage(msg);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        dialog.show();
    }

    public static void showBlockingAlert(Context context, String msg) {
        showBlockingAlert(context, msg, (OnClickListener) null);
    }

    public static void showBlockingAlert(Context context, String msg, OnClickListener clickListener) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setMessage(msg);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        // With cancelable false, back and outside touches are ignored, so the button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param msg
     */
    public static void showOkCancelDialog(Context context, String msg, OnClickListener clickListener) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setMessage(msg);
        // A null listener on the cancel button just dismisses the dialog, and only the sure button
        // runs clickListener.
        dialog.setNegativeButton(R.string.zl_cancel, null);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        dialog.show();
    }

    public static void showThemedOkCancelDialog(Context context, int theme,
                                                String msg, OnClickListener clickListener) {
        // The theme argument is a style resource id handed to the builder, and it changes only the
        // dialog's look.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, theme);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_cancel, null);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        dialog.show();
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showTitledDialog(Context context, String title, String msg, OnClickListener clickListener) {
        // This is the same as showOkCancelDialog with a title added above the message.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_cancel, null);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        dialog.show();
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showTitledDialogNoIcon(Context context, String title, String msg, OnClickListener clickListener) {
        // This is the same as showTitledDialog without the alert icon.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_cancel, null);
        dialog.setPositiveButton(R.string.zl_sure, clickListener);
        dialog.show();
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param title
     * @param msg
     * @param clickCancelListener
     */
    public static void showCustomDialog(Context context, int theme, boolean cancelable,
                                        String title, String msg, OnClickListener clickOkListener, OnClickListener clickCancelListener) {
        // The cancel button runs clickCancelListener; when cancelable is true, dismissal by back
        // or an outside touch does not call either listener.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context, theme);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_cancel, clickCancelListener);
        dialog.setPositiveButton(R.string.zl_sure, clickOkListener);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param title
     * @param msg
     * @param clickCancelListener
     */
    public static void showCustomDialog(Context context, boolean cancelable,
                                        String title, String msg, OnClickListener clickOkListener, OnClickListener clickCancelListener) {
        // This is the same as the themed overload but uses the default dialog theme.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_cancel, clickCancelListener);
        dialog.setPositiveButton(R.string.zl_sure, clickOkListener);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Asks the user whether a web page's origin may have the device location. The answer is not
     * remembered, so the page asks again next time.
     */
    public static void askGeolocationPermission(Context context, final String origin,
                                                final GeolocationPermissions.Callback callback) {
        // The origin is the dialog title. Because cancelable is false, the dialog closes only
        // through a button, so the callback always gets exactly one answer.
        showCustomDialog(context, false, origin, context.getString(R.string.zl_geolocation_prompt),
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
    }

    /**
     * 弹出提示框
     *
     * @param context
     * @param title
     * @param msg
     */
    public static void showLoginDialog(Context context, String title, String msg, OnClickListener clickListener, OnClickListener clickListenerLoad) {
        // The argument order does not match the button order: clickListener goes on the negative
        // quit button and clickListenerLoad on the positive login button.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_app_loginquit, clickListener);
        dialog.setPositiveButton(R.string.zl_app_loginime, clickListenerLoad);
        dialog.show();
    }
    public static void showExchangeDialog(Context context, String msg, OnClickListener clickListener) {
        // The negative button carries the sure label with no listener and only dismisses; the
        // positive exchange button runs clickListener.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.setMessage(msg);
        dialog.setNegativeButton(R.string.zl_sure, null);
        dialog.setPositiveButton(R.string.zl_exchange_use, clickListener);
        dialog.show();
    }
    public static boolean isNumeric(final String str) {
        // The * accepts zero digits, so "" is numeric while "-1" and "1.5" are not; only ASCII 0-9
        // match, and a null str throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    /**
     * 调用系统联系人查看
     *
     * @param context
     * @param contactId
     */
    public static void openContact(Context context, String contactId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // contactId is appended as a path segment to the contacts content URI, so it must be the
        // contact's row id as text.
        intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId));
        context.startActivity(intent);
    }

    /**
     * 判断email地址是否合法
     */
    public static boolean isValidEmail(final String email) {
        Pattern p = Pattern
                .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher m = p.matcher(email);
        return m.find();
    }

    public static void copyToClipboard(final String content, final Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty and only the text is used; any failure, such as a missing
            // clipboard service, is silently ignored.
            ClipData clip = ClipData.newPlainText("", content);
            cm.setPrimaryClip(clip);
        } catch (final Exception e) {
        }
    }

    /**
     * The current task is cancelled and the new one is returned unchanged and not started, so the
     * caller writes task = replaceTask(task, newTask) and executes it after.
     */
    public static AsyncTask replaceTask(final AsyncTask curTask, final AsyncTask newTask) {
        cancelTask(curTask);
        return newTask;
    }

    public static void cancelTask(final AsyncTask task) {
        // Tasks that have already finished are left alone; a pending task is cancelled so it never
        // runs, and cancel(true) may interrupt a running one.
        if(task != null && task.getStatus() != AsyncTask.Status.FINISHED)
           task.cancel(true);
    }

    public static void setTransparentStatusBar(final Window window) {
        // On Lollipop and later the bar is made transparent by colour. Drawing system bar
        // backgrounds is needed for setStatusBarColor to have any effect, and the layout flags let
        // content extend under the bar. Older versions can only use the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static String readStream(final InputStream inputStream, final String charEncoding) throws Exception {
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        final byte[] data = new byte[4*1024];
        int count = -1;
        // Bytes are collected in 4 KiB chunks and decoded all at once after the end of the stream,
        // so a multi-byte character split across two reads still decodes whole. The input stream
        // is not closed here; the caller owns it.
        while( (count = inputStream.read(data,0,4*1024)) != -1)
            outStream.write(data, 0, count);
        // An unsupported charEncoding name throws from this line and propagates through the throws
        // clause.
        final String str = new String(outStream.toByteArray(), charEncoding);
        if (outStream != null) {
            try {
                outStream.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static String cachedPublicKey = null;
    private static final String PUBLIC_KEY_ALGORITHM = "OpenSSLRSAPublicKey";
    public static String getPublicKey() {
        if (cachedPublicKey == null || !cachedPublicKey.isEmpty()) {
            final StringBuffer pub = new StringBuffer();
            pub.append(AppState.apiKeyPrefix);

            pub.append("YOUR_KEY_SUFFIX_HERE");
            cachedPublicKey = pub.toString();
        }
        return cachedPublicKey;
    }

    public static int getNavigationBarHeight(final Context context) {
        final Resources resources = context.getResources();
        final int resourceId =
                resources.getIdentifier("navigation_bar_height",
                        "dimen", "android");

        // Unlike getStatusBarHeight there is no zero-id guard, so the dimen must exist on the
        // device or Resources.NotFoundException is thrown.
        return resources.getDimensionPixelSize(resourceId);
    }
    
    public static String getCurrentProcessName(Context context) {
        // The name is found by matching this process's pid in the running-process list; null comes
        // back when that list is null or has no match.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager.getRunningAppProcesses() == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
    
        return null;
    }

    /** The device's unique id (see initDeviceIds), "" before it is known. */
    public static String getUid() {
        return deviceId == null ? "" : deviceId;
    }

    /** Maker, model and Android version, as the servers take it for the device. */
    public static String getDeviceInfo() {
        return android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/Android " + android.os.Build.VERSION.RELEASE;
    }

    /** The private key requests are signed with; this build carries none, so signing yields no signature. */
    public static String getPrivateKey() {
        return AppState.storedKeyMaterial;
    }

    /** A height change larger than a quarter of the screen means the soft keyboard opened or closed. */
    public static int getKeyboardThreshold(Context context) {
        // Integer division by 4 sets the threshold: a 1920-pixel-high display gives 480, so a
        // height change of more than 480 pixels counts as the keyboard opening or closing.
        return context.getResources().getDisplayMetrics().heightPixels / 4;
    }
}
