/*
 * Network and link helpers for sharing: one turns a long URL into a short one through an HTTP
 * shortening service, the other builds a share link with an invite code, a fixed version code, the
 * stored channel and a template id chosen by platform.
 */
package com.daltedex.utils;

import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class URLUtil {

    /**
     * Template ids that addShareUrlParam appends as tempId, one per platform key; the share value
     * is always the same constant.
     */
    private static final String DEFAULT_WEIXIN_TEMP_ID = "weixin020";
    private static final String DEFAULT_SMS_TEMP_ID = "sms020";
    public static final String DEFAULT_WEIBO_TEMP_ID = "weibo020";
    private static final String DEFAULT_SHARE_FROM_WEIXIN = "friends";
    private static final String SHARE_DEFAULT_LINK = "http://www.share.example/mactivity/contacts/dec2/index.html";

    /**
     * URL-encodes the long URL, sends it with HttpHelper.send and returns urls[0].url_short from
     * the JSON reply, e.g. {"urls":[{"url_short":"abc"}]} yields "abc". A null response, a missing
     * field, an empty array or unparsable JSON all return null.
     */
    public static String getShortUrl(String url) {
        String encUrl = URLEncoder.encode(url);
        String targetUrl = "http://search.shorturl.example/83?source=YOUR_APP_KEY&url_long=" + encUrl;
        String response = HttpHelper.send(targetUrl);
        if (response == null) {
            Log.e("ContactService", "response null");
        } else {
            if (TLog.DBG) {
                TLog.e("ShortUrl", "http response: " + response);
            }
            try {
                JSONObject src = new JSONObject(response);
                if (src.has("urls")) {
                    JSONArray urls = src.getJSONArray("urls");
                    if (urls != null && urls.length() > 0) {
                        JSONObject urlEntry = urls.getJSONObject(0);
                        if (urlEntry != null && urlEntry.has("url_short")) {
                            String shortUrl = urlEntry.getString("url_short");
                            return shortUrl;
                        } else {
                            Log.e("ShortUrl", "url_short=null ");
                            return null;
                        }
                    } else {
                        Log.e("ShortUrl", "result Urls=null ");
                        return null;
                    }
                } else {
                    Log.e("ShortUrl", "no result code");
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String addShareUrlParam(String platform, String inviteCode) {
        // Spaces in the channel code become %20 so the query stays valid; other characters, and
        // inviteCode, are appended as given.
        String channelCode = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "%20");
        StringBuilder builder = new StringBuilder(SHARE_DEFAULT_LINK);
        builder.append("?inviteCode=");
        builder.append(inviteCode);
        builder.append("&versionCode=");
        builder.append("54030");
        builder.append("&channel=");
        builder.append(channelCode);
        builder.append("&tempId=");
        // platform must be non-null, since equals is called on it. An unmatched platform leaves
        // tempId empty, e.g. "sms" with code AB12 gives
        // ...?inviteCode=AB12&versionCode=54030&channel=...&tempId=sms020&share=friends.
        if (platform.equals("weixin")) {
            builder.append(DEFAULT_WEIXIN_TEMP_ID);
        } else if (platform.equals("sms")) {
            builder.append(DEFAULT_SMS_TEMP_ID);
        } else if ("sina".equals(platform)) {
            builder.append(DEFAULT_WEIBO_TEMP_ID);
        }
        builder.append("&share=");
        builder.append(DEFAULT_SHARE_FROM_WEIXIN);
        return builder.toString();
    }
}
