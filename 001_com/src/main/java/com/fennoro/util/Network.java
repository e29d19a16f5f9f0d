package com.fennoro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.teltario.ServerSetting;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * What the player knows of the network: the player server's address, the connection type and
 * the client's public address, location and operator. The last three are kept in
 * SharedPreferences between sessions.
 */
public class Network {
    private static final String PREFS = "fennoro_net";
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /** The player server; a setting pointing at this machine. */
    private static final String SRV_ADDRESS = ServerSetting.url("http://player.example/");

    // 0 none, 1 wifi, 2 mobile
    private static int netType;
    // 0 not looked up, 1 system resolver
    private static int resolveDns;
    private static String bssid;
    private static String internetIp;
    private static String province;
    private static String city;
    private static String latitude;
    private static String longitude;
    private static int operator;
    private static String operatorName;
    private static double testSpeed;
    private static double testDrops;
    private static double testOrders;

    /**
     * Reads the connection type (and the access point on wifi) and loads the saved network info.
     */
    public static String getNetTypeStr(Context context) {
        String name = "none";
        netType = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
                name = "wifi";
                bssid = getBSSIDString(context);
            } else {
                netType = 2;
                name = "mobile";
            }
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        internetIp = sp.getString("internet_ip", null);
        province = sp.getString("province", null);
        city = sp.getString("city", null);
        latitude = sp.getString("latitude", null);
        longitude = sp.getString("longitude", null);
        operator = sp.getInt("operator", 0);
        operatorName = sp.getString("operator_name", null);
        testSpeed = sp.getFloat("speed", 0);
        testDrops = sp.getFloat("drops", 0);
        testOrders = sp.getFloat("orders", 0);
        return name;
    }

    public static String getSrvIp() {
        return Uri.parse(SRV_ADDRESS).getHost();
    }

    public static boolean isIp(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    /**
     * @return the host's IPv4 address, or "0.0.0.0" when it can't be resolved
     */
    public static String GetIpFromDns(Context context, String host) {
        resolveDns = 1;
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "0.0.0.0";
        }
    }

    /** Turns \\uXXXX escapes into the characters they stand for. */
    public static String convertUnicode(String text) {
        if (text == null) {
            return null;
        }
        java.util.regex.Matcher m = UNICODE_ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, String.valueOf((char) Integer.parseInt(m.group(1), 16)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public static String getLocalMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    public static String getBSSIDString(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    public static String randMac() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static double getTestSpeed() {
        return testSpeed;
    }

    public static double getTestDrops() {
        return testDrops;
    }

    public static double getTestOrders() {
        return testOrders;
    }

    public static int getNetType() {
        return netType;
    }

    public static String getM_Bssid() {
        return bssid;
    }

    public static int getResolveDns() {
        return resolveDns;
    }

    public static String GetInternetIp() {
        return internetIp;
    }

    public static String getM_Province() {
        return province;
    }

    public static String getM_City() {
        return city;
    }

    public static String getM_Latitude() {
        return latitude;
    }

    public static String getM_Longitude() {
        return longitude;
    }

    public static int getM_Operator() {
        return operator;
    }

    public static String getM_OperatorName() {
        return operatorName;
    }

    public static void saveNetInfoToSharedPreferences(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("internet_ip", internetIp)
                .putString("province", province)
                .putString("city", city)
                .putString("latitude", latitude)
                .putString("longitude", longitude)
                .putInt("operator", operator)
                .putString("operator_name", operatorName)
                .putFloat("speed", (float) testSpeed)
                .putFloat("drops", (float) testDrops)
                .putFloat("orders", (float) testOrders)
                .apply();
    }

    public static void clearNetInfoToSharedPreferences(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
