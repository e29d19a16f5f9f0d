/*
 * Builds signed query-string URLs for the app's HTTP API and checks whether a remote resource's
 * Last-Modified time has changed. The getUrl overloads merge caller parameters with the reserved
 * _token, _v and _appkey values, and optionally add _ts and a _sign computed by getSign over the
 * sorted parameters. Because TreeMap orders the keys, the signed string and the emitted query list
 * the keys in the same order. getLastModifyTime sends a HEAD request, and checkModifiedTimeChange
 * compares its result with the time the caller already holds.
 */
package com.daltedex.touchlife.net;

import android.text.TextUtils;
import android.util.Base64;

import com.daltedex.eden.Activator;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CTHttpBase {
	public static final String mHttpAddrV2 = "http://search.api.example";
	public static final String mHttpAddrV3 = "http://life.api.example";
	public static final String mHttpOemAddrV2 = "http://search.oem.api.example";
	public static final String mHttpOemAddrV3 = "http://oem.life.api.example";

	public static final boolean NEED_APPKEY = true;

	/**
	 * Used as the message of the NullPointerException that getLastModifyTime throws when the
	 * response carries no Last-Modified header, so callers can tell that case apart.
	 */
	public static final String NO_LAST_MODIFY_TIME = "no last modify time";

	/**
	 * Digests the string's bytes in the platform default charset. Base64.DEFAULT ends its output
	 * with a newline, which getSign trims. Returns null if any exception occurs.
	 */
	public static String toBase64MD5(String strin) {
		String strout = null;
		try {
			byte[] btInput = strin.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();
			strout = Base64.encodeToString(md, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strout;

	}

	/**
	 * Chooses the OEM v3 host only when mApiVersion is exactly 3; any other version gets the OEM
	 * v2 host.
	 */
	public static String getApiUrl(Integer mApiVersion, String mApiPath, TreeMap<String, String> reqMap, boolean needLogin, boolean needSign,
			boolean isPost) {
		String url = "";
		if (mApiVersion == 3) {
			url = mHttpOemAddrV3;
		} else {
			url = mHttpOemAddrV2;
		}
		return getUrl(url, mApiPath, reqMap, needLogin, needSign, isPost);
	}

	/**
	 * Returns host + path + "?" + sorted key=value pairs; values are appended as they are, without
	 * URL encoding.
	 */
	public static String getUrl(String host, String path, TreeMap<String, String> reqMap, boolean needLogin, boolean needSign, boolean isPost) {
		TreeMap<String, String> allMap = new TreeMap<String, String>();
		if (reqMap != null) {
			allMap.putAll(reqMap);
		}
		String token = Activator.getToken();
		// The reserved keys are put after putAll, so they replace same-named keys from reqMap.
		allMap.put("_token", token);
		allMap.put("_v", String.valueOf(3));
		allMap.put("_appkey", PrefUtil.getKeyString("APP_KEY"));
		String ts = "";
		if (needSign) {
			// The timestamp is in seconds, and _sign is put after getSign runs, so _sign itself is
			// never part of the signed string.
			ts = String.valueOf(System.currentTimeMillis() / 1000);
			allMap.put("_ts", ts);
			allMap.put("_sign", getSign(allMap, isPost, needLogin, path));
		}

		StringBuffer sb = new StringBuffer();
		for (String key : allMap.keySet()) {
			sb.append(key).append("=").append(allMap.get(key)).append("&");
		}
		String reqStr = sb.toString();
		// Drops the trailing '&'; allMap always holds at least the three reserved keys, so the
		// string is never empty here.
		reqStr = reqStr.substring(0, reqStr.length() - 1);
		return host + path + "?" + reqStr;
	}

	/**
	 * Same as the overload above, but host already includes the path, which getPathByUrl extracts
	 * for signing only.
	 */
	public static String getUrl(String host, TreeMap<String, String> reqMap, boolean needLogin, boolean needSign, boolean isPost) {
		TreeMap<String, String> allMap = new TreeMap<String, String>();
		if (reqMap != null) {
			allMap.putAll(reqMap);
		}
		String path = getPathByUrl(host);
		String token = Activator.getToken();
		allMap.put("_token", token);
		allMap.put("_v", String.valueOf(3));
		allMap.put("_appkey", PrefUtil.getKeyString("APP_KEY"));
		String ts = "";
		if (needSign) {
			ts = String.valueOf(System.currentTimeMillis() / 1000);
			allMap.put("_ts", ts);
			allMap.put("_sign", getSign(allMap, isPost, needLogin, path));
		}

		StringBuffer sb = new StringBuffer();
		for (String key : allMap.keySet()) {
			sb.append(key).append("=").append(allMap.get(key)).append("&");
		}
		String reqStr = sb.toString();
		reqStr = reqStr.substring(0, reqStr.length() - 1);
		return host + "?" + reqStr;
	}

	public static String getUrl(String url, boolean needLogin, boolean needSign, boolean isPost) {
		String token = Activator.getToken();
		// An empty token is replaced by a fixed placeholder, so _token is always present in the
		// URL.
		if (TextUtils.isEmpty(token)) {
			token = "@@@@";
		}
		String res = url;
		if (url.indexOf("?") > 0) {
			res += "&_token=" + token;
		} else {
			res += "?_token=" + token;
		}
		TreeMap<String, String> allMap = new TreeMap<String, String>();
		String appkey = PrefUtil.getKeyString("APP_KEY");
		allMap.put("_appkey", appkey);
		res += "&_appkey=" + appkey;
		// With all three flags false, only _token and _appkey are appended and no signature
		// material is gathered.
		if (needLogin || needSign || isPost) {
			// Signs over the query parameters already in url plus the reserved values; res appends
			// them in call order, while the signature uses sorted order.
			allMap.putAll(parseUrl(url));
			String path = getPathByUrl(url);
			allMap.put("_token", token);
			allMap.put("_v", String.valueOf(3));
			res += "&_v=" + 3;
			String ts = "";
			if (needSign) {
				ts = String.valueOf(System.currentTimeMillis() / 1000);
				allMap.put("_ts", ts);
				res += "&_ts=" + ts;
				res += "&_sign=" + getSign(allMap, isPost, needLogin, path);
			}
		}

		return res;
	}

	/**
	 * Example: secret S, GET, path /a, map {_appkey=k,_token=t,_ts=100,_v=3,q=x} gives
	 * "S&GET&/a&_appkey=k&_token=t&_ts=100&_v=3&q=x", plus "&" and the login secret if needLogin.
	 */
	private static String getSign(TreeMap<String, String> allMap, boolean isPost, boolean needLogin, String path) {
		if (TLog.DBG) {
			TLog.e("sign", "appKey: " + PrefUtil.getKeyString("APP_KEY"));
		}
		StringBuffer sb = new StringBuffer();
		for (String key : allMap.keySet()) {
			sb.append(key).append("=").append(allMap.get(key)).append("&");
		}
		String reqStr = sb.toString();
		String loginSecret = PrefUtil.getKeyString("daltedex_secret_login");
		reqStr = reqStr.substring(0, reqStr.length() - 1);
		String signStr = PrefUtil.getKeyString("APP_SECRET") + "&" + (isPost ? "POST&" : "GET&") + path + "&" + reqStr;
		if (needLogin) {
			signStr += "&" + loginSecret;
		}
		signStr = toBase64MD5(signStr);
		// Swaps '+' and '/' for URL-safe characters; the 16-byte MD5 encodes to 24 characters plus
		// a newline, so removing 3 drops "==\n" and leaves 22.
		signStr = signStr.replace('+', '-');
		signStr = signStr.replace('/', '_');
		signStr = signStr.substring(0, signStr.length() - 3);
		return signStr;
	}

	private static String getPathByUrl(String url) {
		url = url.split("[?]")[0];
		int index = url.indexOf("/", 10);
		String path = "";
		if (index >= 0) {
			path = url.substring(index, url.length());
		}
		return path;
	}

	/**
	 * Splits on '?', '&' and '='; "a" maps to "" and "a=b=c" maps a to "b", since only the first
	 * value piece is kept.
	 */
	private static TreeMap<String, String> parseUrl(String url) {
		TreeMap<String, String> allMap = new TreeMap<String, String>();
		String[] urlParam = url.split("[?]");
		if (urlParam.length > 1) {
			if (urlParam[1] != null && urlParam[1].length() > 0) {
				String[] params = urlParam[1].split("&");

				for (String each : params) {
					String[] eachParam = each.split("=");
					if (eachParam.length > 1) {
						allMap.put(eachParam[0], eachParam[1]);
					} else {
						allMap.put(eachParam[0], "");
					}
				}
			}
		}
		return allMap;
	}

	/**
	 * Carries whether the server's Last-Modified value differs from the one sent, and the value to
	 * keep for the next check.
	 */
	public static class CheckLastModifiedTimeResult {
		boolean mChanged; // if lastModifiedTime has been changed
		String mLastModifiedTime; // if unchanged, this value is lastTime

		public CheckLastModifiedTimeResult(boolean changed, String newLastTime) {
			mChanged = changed;
			mLastModifiedTime = newLastTime;
		}
	}

	/**
	 * Sends a HEAD request with If-Modified-Since set to lastTime, using a 10 s connect timeout
	 * and a 20 s read timeout, and returns the first Last-Modified header value.
	 */
	public static String getLastModifyTime(String url, String lastTime) {
		String newLastModifiedTime = null;
		try {
			java.net.URL tUrl = new java.net.URL(com.teltario.ServerSetting.url(url));
			HttpURLConnection conn = (HttpURLConnection) tUrl.openConnection();
			conn.setRequestMethod("HEAD");
			int conn_timeout = 10000;
			int read_timeout = 20 * 1000;
			conn.setConnectTimeout(conn_timeout);
			conn.setReadTimeout(read_timeout);
			conn.setRequestProperty("If-Modified-Since", lastTime);
			conn.setRequestProperty("Accept-Encoding", "musixmatch");

			if (TLog.DBG) {
				TLog.e("HttpChannel", "[checkLastModified] begin, url: %s", url);
				TLog.e("HttpChannel", "[checkLastModified] send lastTime : %s", lastTime);
			}
			conn.connect();

			final int code = conn.getResponseCode();

			TLog.e("HttpChannel", "[checkLastModified] code : %s", code);
			// Headers are read before disconnect so they stay available after the connection
			// closes.
			Map<String, List<String>> res = conn.getHeaderFields();

			conn.disconnect();
			if (res.get("Last-Modified") == null) {
				// Only IOException is caught below, so this exception reaches the caller.
				throw new NullPointerException(NO_LAST_MODIFY_TIME);
			} else {
				newLastModifiedTime = res.get("Last-Modified").get(0);
			}
		} catch (IOException e) {
			if (TLog.DBG) {
				TLog.e("HttpChannel", "[checkLastModified] Error! %s", e);
			}
			// Any I/O failure yields null instead of a time.
			return null;
		}

		return newLastModifiedTime;
	}

	public static CheckLastModifiedTimeResult checkModifiedTimeChange(String url,
			String lastModifiedTime) {
		String newLastModifiedTime = getLastModifyTime(
				url, lastModifiedTime);
		// A plain string comparison, so any textual difference in the header counts as changed.
		boolean changed = !newLastModifiedTime.equals(lastModifiedTime);
		if (TLog.DBG) {
			TLog.e("HttpChannel", "checkModifiedTimeChangeResult = " + changed);
		}
		return new CheckLastModifiedTimeResult(changed, newLastModifiedTime);
	}
}
