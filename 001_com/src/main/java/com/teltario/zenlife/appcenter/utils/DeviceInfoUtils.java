/*
 * Appends device and network facts to a download URL as query parameters, using private getters
 * for each value. The IMEI, IP address, network type, build fields and city are read fresh on
 * every buildDownloadUrl call. Resolution and DPI instead come from preferences that
 * saveResolutionAndDpi writes, and that method needs an Activity to reach the display. Call
 * saveResolutionAndDpi before building URLs; otherwise the saved defaults of 720*1280 and 320 are
 * sent. Each getter falls back to a fixed value when its source is empty, so a missing source does
 * not drop its key from the URL.
 */
package com.teltario.zenlife.appcenter.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.teltario.zenlife.AppState;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.location.LocationManager2;

public class DeviceInfoUtils {
	
	private static String getAppKey() {
		return "YOUR_TOKEN";
	}

	private static String getSecureKey() {
		return "YOUR_SECURE_KEY";
	}

	/**
	 * Returns the proxy app id from the download record, or the fixed id "11" when that field is
	 * blank.
	 */
	private static String getProxyAppId(final DownloadInfo info) {
		return NetworkUtils2.isBlank(info.proxyAppId) ? "11" : info.proxyAppId;
	}

	/**
	 * Reads the device id from AppState and replaces it with a fixed fallback IMEI when it is null
	 * or holds five zeros in a row. Shorter ids are right-padded with zeros to 15 characters, so a
	 * 13-digit id gains two trailing zeros. Ids of 15 or more characters are returned unchanged.
	 */
	private static String getImei() {
		final String imei = AppState.getDeviceId2();
		if (null == imei || imei.contains("00000")) {
			return "665689070127083";
		} else {
			// pad short IMEIs with zeros up to 15 digits
			if (imei.length() < 15) {
				String actual_imei = imei;
				// The bound uses the unchanged imei rather than the growing actual_imei, so the
				// loop runs exactly 15 minus the original length times.
				for (int i = 0; i < 15 - imei.length(); i++) {
					actual_imei += "0";
				}
				return actual_imei;
			}
			return imei;
		}
	}

	/**
	 * Tries the Wi-Fi address first, then the first non-loopback IPv4 address of any interface,
	 * then a fixed fallback address, so the result is never null.
	 */
	private static String getUserIp(final Context context) {
		String Ip = getWifiIp(context);
		if (null == Ip) {
			Ip = getLocalIpAddress();
		}
		if (null == Ip) {
			Ip = "10.68.98.53";
		}
		return Ip;
	}

	private static String getWifiIp(final Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		// WifiInfo reports 0 when there is no Wi-Fi address; returning null here lets getUserIp
		// fall through to the interface scan.
		if (ipAddress == 0) {
			return null;
		}
		// The int stores the first octet in its lowest byte, so 0x0101A8C0 prints as 192.168.1.1.
		return String.format("%d.%d.%d.%d", ipAddress & 0xFF, (ipAddress >> 8) & 0xFF,
				(ipAddress >> 16) & 0xFF, ipAddress >> 24 & 0xFF);
	}

	/**
	 * Walks the interfaces in enumeration order and returns the first IPv4 address that is not
	 * loopback. Returns null when there is none or when enumeration throws.
	 */
	private static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& (inetAddress instanceof Inet4Address)) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Wi-Fi gives "wifi". The mobile subtypes listed below give "2G" or "3G", and any other mobile
	 * subtype gives "4G". No connection, or a connected type that is neither Wi-Fi nor mobile,
	 * falls through to "2G".
	 */
	private static String getNetworkType(final Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (null != networkInfo && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				int networkType = networkInfo.getSubtype();
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					return "3G";

				default:
					return "4G";
				}
			}
		}
		return "2G";
	}

	private static String getBrand() {
		return android.os.Build.BRAND;
	}

	private static String getModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * Stores the values under the same keys that getSavedResolution and getSavedDpi read, so URLs
	 * built afterwards carry this device's values.
	 */
	public static void saveResolutionAndDpi(final Activity context) {
		Log.d("DEV_PX","getAndSaveResolution >>");
		String resolution = getResolution(context);
		Log.d("DEV_PX","getAndSaveResolution resolution>>" + resolution);
		PrefsUtils.saveString(context,"appCenter_resolute",resolution );
		String dpi = getDpi(context);
		Log.d("DEV_PX","getAndSaveResolution dpi>>" + dpi);
		PrefsUtils.saveString(context,"appCenter_dpi",dpi );
	}

	private static String getResolution(final Activity context) {
		String resolution_str;
		Display mDisplay = context.getWindowManager().getDefaultDisplay();
        // From API 17, getRealSize gives the full panel size including system bars. Older releases
        // use the deprecated width and height calls. Either way the result looks like "1080*1920".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            mDisplay.getRealSize(point);
            resolution_str = point.x + "*" + point.y;
        } else {
        	resolution_str = mDisplay.getWidth() + "*" + mDisplay.getHeight();
        }
		return resolution_str;
	}
	
	/**
	 * Returns the value written by saveResolutionAndDpi, or 720*1280 if that method has not run.
	 */
	private static String getSavedResolution(final Context context) {
		return PrefsUtils.getString(context,"appCenter_resolute","720*1280");
	}

	private static String getDpi(final Activity context) {
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// densityDpi is an int such as 480, stored as the string "480".
		return String.valueOf(metrics.densityDpi);
	}
	
	private static String getSavedDpi(final Context context) {
		return PrefsUtils.getString(context,"appCenter_dpi","320");
	}

	private static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	private static String getApiLevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * Uses the city of the current location from LocationManager2, or a fixed default city name
	 * when that city is empty.
	 */
	private static String getCity() {
		return StringUtils2.isEmpty(LocationManager2.getInstance().getMyLocation().city) ? "上海": LocationManager2.getInstance().getMyLocation().city;
	}
	
	/**
	 * Every parameter is appended only when its "key=" text does not already occur anywhere in
	 * oldUrl, so values the caller supplied are kept. The text test also matches a key that
	 * appears inside another parameter.
	 */
	public static String buildDownloadUrl(final Context context, DownloadInfo info,
			String oldUrl) {
		Log.d("DEV_PX", "getDownloadStr oldUrl>>" + oldUrl);
		
		return oldUrl
				+ (oldUrl.endsWith("&") ? "" : (oldUrl.contains("?") ? ""
						: "?"))
				+ (oldUrl.contains("token=") ? "" : "&token=" + getAppKey())
				+ (oldUrl.contains("secure_key=") ? "" : "&secure_key="
						+ getSecureKey())
				+ (oldUrl.contains("apkid=") ? "" : "&apkid="
						+ getProxyAppId(info))
				+ (oldUrl.contains("imei=") ? "" : "&imei=" + getImei())
				+ (oldUrl.contains("userip=") ? "" : "&userip="
						+ getUserIp(context))
				+ (oldUrl.contains("network=") ? "" : "&network="
						+ getNetworkType(context))
				+ (oldUrl.contains("brand=") ? "" : "&brand=" + getBrand())
				+ (oldUrl.contains("model=") ? "" : "&model=" + getModel())
				+ (oldUrl.contains("resolution=") ? "" : "&resolution=" + getSavedResolution(context))
				+ (oldUrl.contains("dpi=") ? "" : "&dpi=" + getSavedDpi(context))
				+ (oldUrl.contains("osversion=") ? "" : "&osversion="
						+ getOsVersion())
				+ (oldUrl.contains("apilevel=") ? "" : "&apilevel="
						+ getApiLevel())
				+ (oldUrl.contains("city=") ? "" : "&city=" + getCity());

	}
	
}
