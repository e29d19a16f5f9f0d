/*
 * Decides whether a request should go through a proxy, picks a proxy from a pool stored in
 * preferences, encrypts a host name and tags backend URLs with a client id. checkIfProxy and
 * getRandomProxy both read the space-separated "proxy_ips" preference, so checkIfProxy reports a
 * proxy as needed only when that pool has entries for getRandomProxy to pick from.
 */
package com.daltedex.utils;

import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.util.Random;

public class ProxyUtil {
    public static final String mTouchlifeUrl = "oem.touchlife.backend.example";
    public static final String mSearchUrl = "search.oem.backend.example";
    public static final String mWs2Url = "ws2.backend.example";

    public static boolean checkIfProxy(String url){
        boolean result = false;
        // On Wi-Fi no proxy is used unless the ENABLE_DEBUG_PROXY preference forces it.
        if(NetUtil.isWifi() && !com.daltedex.pref.PrefUtil.getKeyBoolean("ENABLE_DEBUG_PROXY")){
            TLog.i("ProxyUtil", "net is wifi");
            return result;
        }
        try{
            String ipPool= com.daltedex.pref.PrefUtil.getKeyString("proxy_ips");
            if (TextUtils.isEmpty(ipPool)) {
                TLog.i("ProxyUtil", "proxy ips is null");
                return result;
            }
            String[] urls = ipPool.split(" ");
            // split never returns null, but a pool of only spaces, such as "   ", splits to a
            // zero-length array and counts as empty.
            if (urls == null || urls.length == 0) {
                TLog.i("ProxyUtil", "proxy ips is null");
                return result;
            }
            if (TextUtils.isEmpty(url)) {
                TLog.i("ProxyUtil", "url is null");
                return result;
            }
            // The query is dropped before matching, so a host name that appears only in a
            // parameter does not trigger the proxy.
            url = url.split("[?]")[0];
            if(url.contains("backend.example")
                    || url.startsWith("content://local.file.provider")){
                result = true;
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        return result;
    }

    public static String getRandomProxy(){
        String result = null;
        try{
            String ipPool= com.daltedex.pref.PrefUtil.getKeyString("proxy_ips");
            if (TextUtils.isEmpty(ipPool)) {
                TLog.i("ProxyUtil", "proxy ips is null");
                return result;
            }
            String[] urls = ipPool.split(" ");
            if(urls!=null&&urls.length>0){
                Random random = new Random();
                // Each call builds a new Random and gives every entry an equal chance; for "a b
                // c", nextInt(3) picks index 0, 1 or 2.
                result = urls[random.nextInt(urls.length)];
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the AESUtil ciphertext of host, or an empty string if encryption throws.
     */
    public static String encryptHost(String host){
        String result = "";
        try {
            result = AESUtil.encrypt(host, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String appendClientId(String url){
        boolean hasParam = false;
        int i= url.indexOf("?");
        if(i>=0){
            hasParam = true;
        }
        if(url.contains("ws2.backend.example")){
            if(hasParam){
                url+="&clientid=1";
            }else{
                url+="?clientid=1";
            }
        }else if(url.contains("search.oem.backend.example")){
            if(hasParam){
                url+="&clientid=2";
            }else{
                url+="?clientid=2";
            }
        }else if(url.contains("oem.touchlife.backend.example")){
            if(hasParam){
                url+="&clientid=3";
            }else{
                url+="?clientid=3";
            }
        }
        return url;
    }
}
