package com.fennoro.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fennoro.util.Network;

import java.net.Inet4Address;

public class AppPlayer {
    /**
     * Request code given to startActivityForResult; the host activity compares it in
     * onActivityResult to recognise the player's result.
     */
    public final int START_PLAYER_CODE = 2106; //启动播放界面的RequestCode
    private int m_appid;
    /**
     * Box and slot numbers default to the string "0" unless the constructors at 167 or 194 supply
     * them, and are sent as "boxno" and "slotno".
     */
    private String m_boxno;

    private String m_slotno;
    private Activity m_aActivity;
    private Context app_context;
    /**
     * Stored only to be forwarded as "envtype"; the constructors without an environment argument
     * set it to 0.
     */
    private int m_envType;
    /**
     * Filled in by StartPlay from the manifest meta-data, not by any constructor.
     */
    private String m_appKey;
    /**
     * Holds the literal string "null" unless a non-null uuid is passed to one of the uuid
     * constructors.
     */
    private String m_uuid;
    /**
     * Optional free-form parameter; StartPlay replaces null or empty with the string "null" before
     * sending it as "appparam".
     */
    private String m_AppParam;
    private String m_sevIp;
    private int m_sevPort;
    private String DnsSrv = "player.example";
    /**
     * Sent as "debug" with value 1 for true and 0 for false.
     */
    private boolean m_debugInfo = false;
    /**
     * Uses the address from Network.getSrvIp() and port 10078, with box and slot "0" and no app
     * parameter.
     */
    public AppPlayer(int appid, int enviromentType, Activity act) {
        m_appid = appid;
        m_aActivity = act;
        app_context = m_aActivity.getApplicationContext();
        m_boxno = "0";
        m_slotno = "0";//默认服务器
        m_envType = enviromentType;
        m_uuid = "null";

        // Called before the address lookup; its return value is not used here.
        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        // A value that isIp rejects is handed to GetIpFromDns, and its result replaces m_sevIp;
        // the two log lines show the value before and after.
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            // The port is set only on success and right before StartPlay, which reads it.
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Same flow as the constructor above, plus an app parameter forwarded as "appparam".
     */
    public AppPlayer(int appid, int enviromentType, Activity act, String param) {
        m_appid = appid;
        m_aActivity = act;
        app_context = m_aActivity.getApplicationContext();
        m_boxno = "0";
        m_slotno = "0";//默认服务器
        m_envType = enviromentType;
        m_uuid = "null";
        m_AppParam = param;

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Same as the first constructor, with the debug flag set from the caller.
     */
    public AppPlayer(int appid, int enviromentType, boolean debugInfo, Activity act) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_boxno = "0";
        m_slotno = "0";//默认服务器
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Uses the caller's port as given; unlike the constructors without a port, 10078 is never
     * assigned here.
     */
    public AppPlayer(int appid, int enviromentType, boolean debugInfo, Activity act, int srvPort) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        m_sevPort = srvPort;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_boxno = "0";
        m_slotno = "0";//默认服务器
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            StartPlay();
        }

    }

    public AppPlayer(int appid, int enviromentType, boolean debugInfo, Activity act, int srvPort, String server_ip ) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        m_sevPort = srvPort;
        m_sevIp = server_ip;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_boxno = "0";
        m_slotno = "0";//默认服务器
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"服务器地址缺失",Toast.LENGTH_SHORT).show();
        }else{
            StartPlay();
        }

    }

    /**
     * As above, but box and slot numbers also come from the caller instead of defaulting to "0".
     */
    public AppPlayer(int appid, int enviromentType, boolean debugInfo, Activity act, int srvPort, String server_ip, String box_no, String slot_no) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        m_sevPort = srvPort;
        m_sevIp = server_ip;
        m_boxno = box_no;
        m_slotno = slot_no;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"服务器地址缺失",Toast.LENGTH_SHORT).show();
        }else{
            StartPlay();
        }

    }

    /**
     * Takes every forwarded value from the caller, including the app parameter.
     */
    public AppPlayer(int appid, int enviromentType, boolean debugInfo, Activity act, int srvPort, String server_ip, String box_no, String slot_no, String param) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        m_sevPort = srvPort;
        m_sevIp = server_ip;
        m_boxno = box_no;
        m_slotno = slot_no;
        m_AppParam = param;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"服务器地址缺失",Toast.LENGTH_SHORT).show();
        }else{
            StartPlay();
        }

    }

    /**
     * Sets the environment type to 0 and turns debug off, and otherwise follows the first
     * constructor.
     */
    public AppPlayer(int appid, Activity act) {
        m_appid = appid;
        m_debugInfo = false;
        m_envType = 0;
        m_aActivity = act;
        m_boxno = "0";
        m_slotno = "0";
        m_uuid = "null";

        app_context = m_aActivity.getApplicationContext();
        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Like the constructor above, but with a caller-supplied debug flag.
     */
    public AppPlayer(int appid, boolean debugInfo, Activity act) {
        m_appid = appid;
        m_debugInfo = debugInfo;
        m_envType = 0;
        m_aActivity = act;
        app_context = m_aActivity.getApplicationContext();
        m_boxno = "0";
        m_slotno = "0";
        m_uuid = "null";

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    public AppPlayer(String uuid, int appid, int enviromentType, boolean debugInfo, Activity act) {
        m_debugInfo = debugInfo;
        m_appid = appid;
        m_aActivity = act;
        app_context = m_aActivity.getApplicationContext();
        m_envType = enviromentType;
        m_uuid = "null";
        m_boxno = "0";
        m_slotno = "0";
        if(uuid != null) {
            m_uuid = uuid;
        }

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Sets the environment type to 0, uses the default server address and port, and takes the uuid
     * when it is non-null.
     */
    public AppPlayer(String uuid, int appid, boolean debugInfo, Activity act) {
        m_appid = appid;
        m_debugInfo = debugInfo;
        m_envType = 0;
        m_aActivity = act;
        m_boxno = "0";
        m_slotno = "0";
        m_uuid = "null";

        app_context = m_aActivity.getApplicationContext();
        if(uuid != null) {
            m_uuid = uuid;
        }

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * Same as the constructor above, plus an app parameter.
     */
    public AppPlayer(String uuid, int appid, boolean debugInfo, Activity act, String param) {
        m_appid = appid;
        m_debugInfo = debugInfo;
        m_envType = 0;
        m_aActivity = act;
        m_boxno = "0";
        m_slotno = "0";
        m_uuid = "null";
        m_AppParam = param;

        app_context = m_aActivity.getApplicationContext();
        if(uuid != null) {
            m_uuid = uuid;
        }

        Network.getNetTypeStr(app_context);
        m_sevIp = Network.getSrvIp();
        if(!Network.isIp(m_sevIp)) {
            Log.v("dns", m_sevIp+" is not IP");
            m_sevIp = Network.GetIpFromDns(app_context, m_sevIp);
            Log.v("dns", "resolve result: "+m_sevIp);
        }

        if (m_sevIp == null || m_sevIp.equals("0.0.0.0")){
            Toast.makeText(app_context,"域名解析失败",Toast.LENGTH_SHORT).show();
        }else{
            m_sevPort = 10078;
            StartPlay();
        }

    }

    /**
     * StartPlay
     *   启动视频的观看
     */
    public void StartPlay() {
        // Reads the app key from the manifest, then sends every field to KudouPlayer. It relies on
        // the constructor having set the address, port and ids first.
        try {
            // The app key is the FENNORO_APPKEY meta-data entry of the host app's manifest.
            ApplicationInfo appInfo = app_context.getPackageManager().getApplicationInfo(app_context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; a missing entry
            // becomes "fennoro_appkey_none".
            m_appKey = appInfo.metaData != null ? appInfo.metaData.getString("FENNORO_APPKEY") : null;
            if(m_appKey == null) {
                m_appKey = "fennoro_appkey_none";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.v("login", "m_appKey is "+m_appKey);
        Log.v("login", "boxno is "+m_boxno);
        Log.v("login", "slotno is "+m_slotno);

        Intent intent = new Intent();
        // The bundle keys are what KudouPlayer receives: "sevip", "sevport", "appid", "envtype",
        // "appkey", "boxno", "slotno", "debug", "packname", "uuid" and "appparam".
        Bundle bundle = new Bundle();
        bundle.putString("sevip", m_sevIp);
        bundle.putInt("sevport", m_sevPort);
        bundle.putInt("appid", m_appid);
        bundle.putInt("envtype", m_envType);
        bundle.putString("appkey", m_appKey);
        bundle.putString("boxno", m_boxno);
        bundle.putString("slotno", m_slotno);
        if(m_debugInfo) {
            bundle.putInt("debug", 1);
        }else {
            bundle.putInt("debug", 0);
        }
        bundle.putString("packname", app_context.getPackageName());
        bundle.putString("uuid", m_uuid);
        // Null and "" both become the literal "null", so "appparam" is never missing or empty in
        // the bundle.
        if((m_AppParam == null) || (m_AppParam.length() == 0)){
            m_AppParam = "null";
        }
        bundle.putString("appparam", m_AppParam);
        intent.putExtras(bundle);
        // The application context only names the target class; the launch itself goes through the
        // stored activity so the result returns to it.
        intent.setClass(app_context, KudouPlayer.class);
        m_aActivity.startActivityForResult(intent, START_PLAYER_CODE);

    }

    private static String GetMswDns(String dns) {
        String hostAddress;
        if(dns.isEmpty() || dns.equals("0.0.0.0")) {
            dns = "player.example";
        }
        try {
            Inet4Address address = (Inet4Address) Inet4Address.getByName(dns);
            hostAddress = address.getHostAddress();
        } catch (Exception e) {
             e.printStackTrace();
             hostAddress = null;
        }
        return hostAddress;
    }
}
