/*
 * Builds API URLs and sends Volley JSON requests through one shared RequestManager queue. The URL
 * helpers either put a host from ApiUrls in front of a relative Uri.Builder path or add device,
 * user and location query parameters to it. The template helpers substitute the {city},
 * {latitude}, {longitude}, {uid} and {v} markers. The public get, post, put and delete wrappers
 * fix the HTTP method and pass to the sendRequest, sendArrayRequest or sendBodyRequest overloads.
 * Those overloads check that the user agreed to the prompt and that the network is up, then build
 * a request through a private factory and queue it. Requests from the two createJsonRequest
 * factories carry the A-Common-Param, A-Timestamp and A-Sign headers from buildHeaders, with
 * either a form-encoded map or a raw string as the body.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.pref.ZenlifePrefs;

import will.utils.DateUtils2;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.UidCodec;
import will.utils.location.LocationManager2;
import will.utils.network.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 发送 http 请求的工具类.
 */
public class ApiUtils {
    /**
     * These values equal Volley's Request.Method.GET (0) and POST (1), so they can go wherever a
     * Volley method code is expected, alongside the Request.Method.PUT and DELETE used further
     * down.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;


    public static final String TAG = "ZLApiUtils";

    /**
     * One shared queue takes every request sent from here, and cancelRequests passes its tag to
     * this same instance.
     */
    private static RequestManager requestQueue = RequestManager.getInstance();
    //  获取 appSettings
    private static ZenlifePrefs appSettings = ZenlifePrefs.getInstance();
    private static Map<String, String> defaultHeaders = new HashMap<String, String>();

    static {
        defaultHeaders.put("Content-Type", "application/x-www-form-urlencoded");
    }

    /**
     * Resolves a relative path against ApiUrls.primaryHost without adding any parameters;
     * checkUpdate builds its url this way.
     */
    public static String buildUrl(Uri.Builder uri) {
        return resolveUrl("", uri);
    }

    /**
     * Uses the same host resolution as buildUrl, but first adds the common device, user and
     * location query parameters to the builder.
     */
    public static String buildCommonUrl(Uri.Builder uri) {
        return appendCommonParams("", uri);
    }

    /**
     * Works like buildUrl but falls back to ApiUrls.serviceHost instead of primaryHost.
     */
    public static String buildHostUrl(Uri.Builder uri) {
        return resolveAltUrl("", uri);
    }

    public static String resolveUrl(String uri, Uri.Builder path) {
        return path.toString().startsWith("http") ? path.toString() : (StringUtils2.isEmpty(uri) ? ApiUrls.primaryHost : uri) + path.toString();
    }

    /**
     * Adds paging parameters to the caller's builder and returns uri joined to the path text,
     * without the host fallback the resolve methods use, so an empty uri yields only the path.
     * ltime is Unix time in seconds, and sign is an MD5 of a fixed prefix plus that same ltime, so
     * both come from one clock read. Example: nums 20 and page 2 give perp=20&start=2; page goes
     * in unchanged, not turned into an offset.
     */
    public static String appendPagingParams(String uri, Uri.Builder path, int nums, int page) {
        String ltime = Long.toString(System.currentTimeMillis() / 1000);
        path.appendQueryParameter("mid", "YOUR_MID");
        path.appendQueryParameter("perp", nums+"");
        path.appendQueryParameter("start", page+"");
        path.appendQueryParameter("ltime", ltime+"");
        path.appendQueryParameter("sign", HashUtils.md5Utf8("YOUR_SIGN_SECRET_"+ltime));
        Log.i("ZLPaging",">>>>>>>"+uri+path.toString());
        return uri+path.toString();
    }

    /**
     * Same absolute-or-prefix rule as resolveUrl, with serviceHost as the fallback host when uri
     * is empty.
     */
    public static String resolveAltUrl(String uri, Uri.Builder path) {
        return path.toString().startsWith("http") ? path.toString() : (StringUtils2.isEmpty(uri) ? ApiUrls.serviceHost : uri) + path.toString();
    }

    /**
     * Changes the passed builder itself, so calling this twice on one builder appends every
     * parameter twice. City and province fall back to "" when empty, while latitude, longitude and
     * apiversion become text through String.valueOf. Uri.Builder percent-encodes the values
     * itself, unlike buildHeaders, which encodes city and province by hand. The final host choice
     * matches resolveUrl.
     */
    public static String appendCommonParams(String uri, Uri.Builder path) {
        String city = LocationManager2.getInstance().getMyLocation().city;
        String province = LocationManager2.getInstance().getMyLocation().province ;
        path.appendQueryParameter("theme", "zenlife2");
        path.appendQueryParameter("token", AppState.getToken());
        path.appendQueryParameter("device", ApiUrls.deviceToken);
        path.appendQueryParameter("imei", AppState.getDeviceId2());
        path.appendQueryParameter("uid", AppState.getUserId());
        path.appendQueryParameter("city", StringUtils2.isEmpty(city) ? "" : city);
        path.appendQueryParameter("lat", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
        path.appendQueryParameter("lng", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
        path.appendQueryParameter("apiversion", String.valueOf(ApiUrls.envType));
        path.appendQueryParameter("model", Build.MODEL);
        path.appendQueryParameter("c_version", AppState.getAppVersionName());
        path.appendQueryParameter("from", "client_" + AppState.getAppVersionName());
        path.appendQueryParameter("province", StringUtils2.isEmpty(province) ? "" : province);
        path.appendQueryParameter("channel", AppState.clientChannel);
        return path.toString().startsWith("http") ? path.toString() : (StringUtils2.isEmpty(uri) ? ApiUrls.primaryHost : uri) + path.toString();
    }

    /**
     * Same logic as resolveUrl: absolute paths pass through, and relative ones get uri or
     * primaryHost in front.
     */
    public static String resolveHostUrl(String uri, Uri.Builder path) {
        return path.toString().startsWith("http") ? path.toString() : (StringUtils2.isEmpty(uri) ? ApiUrls.primaryHost : uri) + path.toString();
    }

    /**
     * Replaces {uid} with the plain uid and {v} with the UidCodec-encoded uid, URL-encoded as
     * UTF-8; a null input returns null. If encoding throws, the exception is swallowed and the {v}
     * marker stays in the result. Example: "p?u={uid}&k={v}" gets both markers replaced, the
     * second one percent-escaped.
     */
    public static String replaceUidAndVersion(String raw) {
        String ret = raw;
        if (raw == null) {
            ret = null;
        } else {
            if (raw.contains("{uid}")) {
                ret = raw.replace("{uid}", NetworkUtils2.getUid());
            }

            if (ret.contains("{v}")) {
                try {
                    ret = ret.replace("{v}", URLEncoder.encode(UidCodec.encodeUid(NetworkUtils2.getUid()), "UTF-8"));
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    public static String fillLocationPlaceholders(String raw) {
        String ret = raw;
        if (raw == null) {
            ret = null;
        } else {
            // Each substitution reparses the builder's updated text into a new builder, so later
            // query edits start from the latest text and keep the appended parameters.
            Uri.Builder builder = Uri.parse(raw).buildUpon();
            if (!raw.contains("{city}")) {
                builder.appendQueryParameter("city", LocationManager2.getInstance().getMyLocation().city);
            } else {
                raw = raw.replace("{city}", LocationManager2.getInstance().getMyLocation().city);
                builder = Uri.parse(builder.toString().replace("{city}", LocationManager2.getInstance().getMyLocation().city)).buildUpon();
            }

            if (!raw.contains("{latitude}")) {
                builder.appendQueryParameter("latitude", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
            } else {
                raw = raw.replace("{latitude}", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
                builder = Uri.parse(builder.toString().replace("{latitude}", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude))).buildUpon();
            }

            if (!raw.contains("{longitude}")) {
                builder.appendQueryParameter("longitude", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
            } else {
                raw = raw.replace("{longitude}", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
                builder = Uri.parse(builder.toString().replace("{longitude}", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude))).buildUpon();
            }

            if (raw.contains("{uid}")) {
                raw = raw.replace("{uid}", NetworkUtils2.getUid());
                builder = Uri.parse(builder.toString().replace("{uid}", NetworkUtils2.getUid())).buildUpon();
            }

            // raw still holds {v} here because no step above replaces it in raw. If encoding
            // fails, the builder keeps the {v} marker and the stack trace is only printed.
            if (raw.contains("{v}")) {
                try {
                    builder = Uri.parse(builder.toString().replace("{v}", URLEncoder.encode(UidCodec.encodeUid(NetworkUtils2.getUid()), "UTF-8"))).buildUpon();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // The builder text holds both the substituted markers and any appended location
            // parameters.
            ret = builder.toString();
        }

        return ret;
    }

    /**
     * Handles markers the same way as fillLocationPlaceholders, but the caller supplies city,
     * latitude and longitude as text instead of them coming from LocationManager2. {uid} and {v}
     * still come from NetworkUtils2. A supplied value that replaces a present marker must be
     * non-null for String.replace.
     */
    public static String fillLocationTemplate(String raw, String city, String latitude, String longitude) {
        String ret = raw;
        if (raw == null) {
            ret = null;
        } else {
            Uri.Builder builder = Uri.parse(raw).buildUpon();
            if (!raw.contains("{city}")) {
                builder.appendQueryParameter("city", city);
            } else {
                raw = raw.replace("{city}", city);
                builder = Uri.parse(builder.toString().replace("{city}", city)).buildUpon();
            }

            if (!raw.contains("{latitude}")) {
                builder.appendQueryParameter("latitude", latitude);
            } else {
                raw = raw.replace("{latitude}", latitude);
                builder = Uri.parse(builder.toString().replace("{latitude}", latitude)).buildUpon();
            }

            if (!raw.contains("{longitude}")) {
                builder.appendQueryParameter("longitude", longitude);
            } else {
                raw = raw.replace("{longitude}", longitude);
                builder = Uri.parse(builder.toString().replace("{longitude}", longitude)).buildUpon();
            }

            if (raw.contains("{uid}")) {
                raw = raw.replace("{uid}", NetworkUtils2.getUid());
                builder = Uri.parse(builder.toString().replace("{uid}", NetworkUtils2.getUid())).buildUpon();
            }

            if (raw.contains("{v}")) {
                try {
                    builder = Uri.parse(builder.toString().replace("{v}", URLEncoder.encode(UidCodec.encodeUid(NetworkUtils2.getUid()), "UTF-8"))).buildUpon();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            ret = builder.toString();
        }

        return ret;
    }

    /**
     * Passes the tag to RequestManager.cancelAll; use the same tag object that was given to a send
     * overload.
     */
    public static void cancelRequests(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /**
     * Builds key=value& pairs, URL-encoding each side with the given charset, then returns the
     * bytes in that charset. Example: {a:"1 2", b:"x"} gives "a=1+2&b=x&" in the map's iteration
     * order, keeping the trailing '&'. A null key or value fails inside URLEncoder.encode, so
     * entries must be non-null. An unknown charset name is rethrown as a RuntimeException.
     */
    private static byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams;
        try {
            encodedParams = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }

            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    /**
     * The super constructor gets an empty JSONObject for any non-GET method and null for GET. The
     * overrides then decide the body: PUT or POST with at least one param sends the form-encoded
     * map under a matching form content type. Otherwise the body is null and the content type
     * falls back to Volley's JSON type. DELETE therefore sends no params in the body, so values
     * for the server have to be in the url. Headers come from buildHeaders each time Volley asks
     * for them, not at construction.
     */
    private static JsonObjectRequest createJsonRequest(final int method, String url, final Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {

        JsonObjectRequest request = new JsonObjectRequest(method,
                url, method != JsonObjectRequest.Method.GET ?
                new JSONObject(Collections.<String, String>emptyMap()) : null, listener, errorListener) {

            @Override
            public String getBodyContentType() {
                return (method == JsonObjectRequest.Method.PUT
                        || method == JsonObjectRequest.Method.POST) && params != null && params.size() > 0
                        ? "application/x-www-form-urlencoded; charset=UTF-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() {
                return params != null && params.size() > 0
                        && (method == JsonObjectRequest.Method.PUT || method == JsonObjectRequest.Method.POST)
                        ? ApiUtils.encodeParams(params, getParamsEncoding()) : null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildHeaders();
            }

        };

        // Logging of url, method and params happens only outside release builds, while
        // ZLController.addApiUsed records the url either way.
        if (!AppState.isRelease) {
            Log.d(TAG, "call url:" + url);
            Log.d(TAG, "call method:" + method);
            logParams(params);
        }
        ZLController.addApiUsed(url);
        return request;
    }

    /**
     * Builds a fresh header map on every call. A-Common-Param is a JSON object with the same
     * fields appendCommonParams puts in the query, but here city and province are URL-encoded as
     * UTF-8 by hand, and latitude, longitude and apiversion stay numeric. If building the JSON
     * throws, that header is left out and the exception is only printed.
     */
    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        JSONObject jsonObject = new JSONObject();
        try {
            String city = LocationManager2.getInstance().getMyLocation().city;
            String province = LocationManager2.getInstance().getMyLocation().province ;
            jsonObject.put("theme", "zenlife2");
            jsonObject.put("token", AppState.getToken());
            jsonObject.put("device", ApiUrls.deviceToken);
            jsonObject.put("imei", AppState.getDeviceId2());
            jsonObject.put("uid", AppState.getUserId());
            jsonObject.put("city", StringUtils2.isEmpty(city) ? "" : URLEncoder.encode(city, "UTF-8"));
            jsonObject.put("lat", LocationManager2.getInstance().getMyLocation().latitude);
            jsonObject.put("lng", LocationManager2.getInstance().getMyLocation().longitude);
            jsonObject.put("apiversion", ApiUrls.envType);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("c_version", AppState.getAppVersionName());
            jsonObject.put("from", "client_" + AppState.getAppVersionName());
            jsonObject.put("province", StringUtils2.isEmpty(province) ? "" : URLEncoder.encode(province, "UTF-8"));
            jsonObject.put("channel", AppState.clientChannel);
            headers.put("A-Common-Param", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A-Timestamp comes from DateUtils2.formatTimestamp with this pattern and is part of the
        // signed text below, so it must be set before A-Sign.
        headers.put("A-Timestamp", DateUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMddhhmmssSSS"));
        // The A-Sign input is each header name followed by its looked-up value, in the order
        // A-Common-Param, A-Channel, A-Timestamp, joined with no separators and passed to
        // ParamSigner.encryptParam. A name not present in the map looks up as null, and string
        // concatenation puts the text "null" there. Adding, renaming or reordering any of these
        // headers therefore changes the signed text.
        headers.put("A-Sign", ParamSigner.encryptParam("A-Common-Param" + headers.get("A-Common-Param") + "A-Channel" + headers.get("A-Channel") + "A-Timestamp" + headers.get("A-Timestamp")));
        if (!AppState.isRelease) {
            Log.d(TAG, "headers:" + headers);
        }
        return headers;
    }

    /**
     * Returns null, not "{}", for a null or empty map, so the body overloads then send no body.
     * Each value goes in as a JSON string, so numbers arrive quoted. An entry with a null value is
     * dropped, since JSONObject.put with a null value removes the name. A JSONException leaves
     * jsonStr null and is only printed.
     */
    public static String toJsonString(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        String jsonStr = null;
        try {
            if (map == null || map.isEmpty()) {
                return jsonStr;
            }

            for (Map.Entry<String, String> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }

            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * In this raw-string variant, postStr goes out unchanged as the body for PUT or POST, and
     * there is no body for a null postStr or any other method. getBodyContentType isn't
     * overridden, so the body carries Volley's JSON content type, which postJsonMap relies on.
     * getBytes() uses the platform default charset.
     */
    private static JsonObjectRequest createJsonRequest(final int method, String url, final String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {

        JsonObjectRequest request = new JsonObjectRequest(method,
                url, method != JsonObjectRequest.Method.GET ?
                new JSONObject(Collections.<String, String>emptyMap()) : null, listener, errorListener) {

            @Override
            public byte[] getBody() {
                byte[] bodyBytes = null;
                if (postStr != null && (method == JsonObjectRequest.Method.PUT
                        || method == JsonObjectRequest.Method.POST)) {
                    bodyBytes = postStr.getBytes();
                }
                return bodyBytes;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return buildHeaders();
            }
        };
        if (!AppState.isRelease) {
            Log.d(TAG, "call url:" + url);
            Log.d(TAG, "call method:" + method);
            Log.d(TAG, "call postStr:" + postStr);
        }
        ZLController.addApiUsed(url);
        return request;
    }

    /**
     * Array requests use the url-only JsonArrayRequest constructor, which issues GET, and don't
     * override getHeaders, so they go out without the signed A- headers.
     */
    private static JsonArrayRequest createJsonArrayRequest(final String url, Listener<JSONArray> listener, ErrorListener errorListener) {

        JsonArrayRequest request = new JsonArrayRequest(url, listener, errorListener);
        if (!AppState.isRelease) {
            Log.d(TAG, "call url:" + url);
            Log.d(TAG, "call method:" + JsonArrayRequest.Method.GET);
        }
        ZLController.addApiUsed(url);
        return request;
    }

    /**
     * Built like the map-based JSON request with the same form-encoded body rule, but neither
     * headers nor content type are overridden here, so whatever JsonBodyRequest defines applies.
     */
    private static JsonBodyRequest createBodyRequest(final int method, String url, final Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {

        JsonBodyRequest request = new JsonBodyRequest(method,
                url, method != JsonObjectRequest.Method.GET ?
                new JSONObject(Collections.<String, String>emptyMap()) : null, listener, errorListener) {

            @Override
            public byte[] getBody() {
                return params != null && params.size() > 0
                        && (method == JsonObjectRequest.Method.PUT || method == JsonObjectRequest.Method.POST)
                        ? ApiUtils.encodeParams(params, getParamsEncoding()) : null;
            }
        };
        if (!AppState.isRelease) {
            Log.d(TAG, "call url:" + url);
            Log.d(TAG, "call method:" + method);
            logParams(params);
        }
        ZLController.addApiUsed(url);
        return request;
    }

    /**
     * Prints one debug line per param; the factories call it only outside release builds.
     */
    private static void logParams(Map<String, String> params) {
        if (params != null) {
            for (String key : params.keySet()) {
                Log.d(TAG, "call key=" + key + " value=" + params.get(key));
            }
        }
    }

    /**
     * The cast selects the Map overload over the String overload, since a bare null would match
     * both and fail to compile.
     */
    private static JsonObjectRequest createJsonRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        return createJsonRequest(method, url, (Map<String, String>) null, listener, errorListener);
    }

    /**
     * Here a bare null is unambiguous because createBodyRequest has only one five-argument form,
     * which takes a Map.
     */
    private static JsonBodyRequest createBodyRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        return createBodyRequest(method, url, null, listener, errorListener);
    }

    /**
     * Every send overload follows this gate: a request is built and queued only when
     * ZLController.isAgreedPrompt() and the network check both pass. Otherwise a non-null
     * errorListener receives a new NetworkError at once on the calling thread, before this method
     * returns; with a null errorListener the call does nothing. retry is handed to
     * RequestManager.addRequest unchanged.
     */
    public static void sendRequest(int method, String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, params, listener, errorListener);
            requestQueue.addRequest(request, tag, retry);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, params, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, params, listener, errorListener);
            requestQueue.addRequest(request);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    /**
     * createJsonRequest gets null params here, so PUT and POST go out with no body.
     */
    public static void sendRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, listener, errorListener);
            requestQueue.addRequest(request, tag, retry);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, listener, errorListener);
            requestQueue.addRequest(request);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    /**
     * In the string-body path, postStr is sent as-is under the JSON content type for PUT and POST.
     */
    public static void sendRequest(int method, String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, postStr, listener, errorListener);
            requestQueue.addRequest(request);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener,
                                   Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, postStr, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendRequest(int method, String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener,
                                   Object tag, int retry) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, postStr, listener, errorListener);
            requestQueue.addRequest(request, tag, retry);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    /**
     * Array variants use the same gate and deliver to a Listener<JSONArray>.
     */
    public static void sendArrayRequest(final String url, Listener<JSONArray> listener, ErrorListener errorListener, Object tag, int retry) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonArrayRequest request = createJsonArrayRequest(url, listener, errorListener);
            requestQueue.addRequest(request, tag, retry);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendArrayRequest(final String url, Listener<JSONArray> listener, ErrorListener errorListener, Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonArrayRequest request = createJsonArrayRequest(url, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendArrayRequest(final String url, Listener<JSONArray> listener, ErrorListener errorListener) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonArrayRequest request = createJsonArrayRequest(url, listener, errorListener);
            requestQueue.addRequest(request);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    /**
     * Body-request variants go through createBodyRequest, so the queued object is a
     * JsonBodyRequest rather than a JsonObjectRequest.
     */
    public static void sendBodyRequest(int method, String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener,
                                       Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonBodyRequest request = createBodyRequest(method, url, params, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    public static void sendBodyRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonBodyRequest request = createBodyRequest(method, url, listener, errorListener);
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }

    /**
     * GET sends no body, so any query values belong in the url.
     */
    public static void getRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        sendRequest(METHOD_GET, url, listener, errorListener, tag, retry);
    }

    public static void getRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(METHOD_GET, url, listener, errorListener, tag);
    }

    public static void getRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(METHOD_GET, url, listener, errorListener);
    }

    public static void getArrayRequest(String url, Listener<JSONArray> listener, ErrorListener errorListener, Object tag, int retry) {
        sendArrayRequest(url, listener, errorListener, tag, retry);
    }

    public static void getArrayRequest(String url, Listener<JSONArray> listener, ErrorListener errorListener, Object tag) {
        sendArrayRequest(url, listener, errorListener, tag);
    }

    public static void getArrayRequest(String url, Listener<JSONArray> listener, ErrorListener errorListener) {
        sendArrayRequest(url, listener, errorListener);
    }

    /**
     * POST through the map path with null params, so no body is sent and the content type is
     * Volley's default.
     */
    public static void postRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        sendRequest(METHOD_POST, url, listener, errorListener, tag, retry);
    }

    public static void postRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        sendRequest(METHOD_POST, url, params, listener, errorListener, tag, retry);
    }

    public static void postRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(METHOD_POST, url, listener, errorListener, tag);
    }

    public static void postRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(METHOD_POST, url, params, listener, errorListener, tag);
    }

    public static void postRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(METHOD_POST, url, params, listener, errorListener);
    }

    public static void postRequest(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(METHOD_POST, url, postStr, listener, errorListener);
    }

    /**
     * The map is turned into a JSON string first; a null or empty map becomes a null body, so the
     * POST carries nothing.
     */
    public static void postJsonMap(String url, Map<String, String> map, Listener<JSONObject> listener, ErrorListener errorListener) {
        String postStr = ApiUtils.toJsonString(map);
        sendRequest(METHOD_POST, url, postStr, listener, errorListener);
    }

    public static void postJsonMap(String url, Map<String, String> map, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        String postStr = ApiUtils.toJsonString(map);
        sendRequest(METHOD_POST, url, postStr, listener, errorListener, tag);
    }

    public static void postJsonMap(String url, Map<String, String> map, Listener<JSONObject> listener, ErrorListener errorListener, Object tag,
                                   int retry) {
        String postStr = ApiUtils.toJsonString(map);
        sendRequest(METHOD_POST, url, postStr, listener, errorListener, tag, retry);
    }

    /**
     * An empty string is passed as the body, so this POST carries a zero-length body. The tag
     * variant postRequest(url, listener, errorListener, tag) goes through the map path with null
     * params and sends no body.
     */
    public static void postRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        String postStr = "";
        sendRequest(METHOD_POST, url, postStr, listener, errorListener);
    }

    /**
     * Tagged form of the empty-string-body POST.
     */
    public static void postRequest2(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        String postStr = "";
        sendRequest(METHOD_POST, url, postStr, listener, errorListener, tag);
    }

    public static void postRequest2(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retry) {
        String postStr = "";
        sendRequest(METHOD_POST, url, postStr, listener, errorListener, tag, retry);
    }

    public static void postRequest2(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(METHOD_POST, url, postStr, listener, errorListener);
    }

    /**
     * Builds and queues the request directly instead of through sendRequest, so neither the
     * agreement check nor the network check runs and no buildHeaders headers are attached. A
     * contentType of 1 with a non-null postStr labels the body as form data; any other value keeps
     * Volley's JSON type.
     */
    public static void postWithContentType(String url, final String postStr, final int contentType, Listener<JSONObject> listener,
                                           ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST,
                url, new JSONObject(Collections.<String, String>emptyMap()), listener, errorListener) {

            @Override
            public byte[] getBody() {
                byte[] bodyBytes = null;
                if (postStr != null) {
                    bodyBytes = postStr.getBytes();
                }
                return bodyBytes;
            }

            @Override
            public String getBodyContentType() {
                String result = super.getBodyContentType();
                if (postStr != null && contentType == 1) {
                    result = "application/x-www-form-urlencoded";
                }
                return result;
            }
        };
        if (!AppState.isRelease) {
            Log.d(TAG, "call url:" + url);
            Log.d(TAG, "call postStr:" + postStr);
        }
        ZLController.addApiUsed(url);
        requestQueue.addRequest(request);
    }

    /**
     * PUT with params gets a form-encoded body through createJsonRequest.
     */
    public static void putRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag,
                                  int retry) {
        sendRequest(Request.Method.PUT, url, params, listener, errorListener, tag, retry);
    }

    public static void putRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(Request.Method.PUT, url, params, listener, errorListener, tag);
    }

    public static void putRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(Request.Method.PUT, url, params, listener, errorListener);
    }

    public static void putRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(Request.Method.PUT, url, listener, errorListener, tag);
    }

    public static void putRequest(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(Request.Method.PUT, url, postStr, listener, errorListener);
    }

    public static void putJsonMap(String url, Map<String, String> map, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        String postStr = ApiUtils.toJsonString(map);
        sendRequest(Request.Method.PUT, url, postStr, listener, errorListener, tag);
    }

    public static void putJsonMap(String url, Map<String, String> map, Listener<JSONObject> listener, ErrorListener errorListener, Object tag,
                                  int retry) {
        String postStr = ApiUtils.toJsonString(map);
        sendRequest(Request.Method.PUT, url, postStr, listener, errorListener, tag, retry);
    }

    public static void postRequest(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(METHOD_POST, url, postStr, listener, errorListener, tag);
    }

    /**
     * PUT through sendBodyRequest, producing a JsonBodyRequest with the same form body rule.
     */
    public static void putRequest2(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendBodyRequest(Request.Method.PUT, url, params, listener, errorListener, tag);
    }

    public static void putRequest2(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendBodyRequest(Request.Method.PUT, url, listener, errorListener, tag);
    }

    /**
     * For DELETE the params reach only the debug log, because createJsonRequest sends no body for
     * this method.
     */
    public static void deleteRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag,
                                     int retry) {
        sendRequest(Request.Method.DELETE, url, params, listener, errorListener, tag, retry);
    }

    public static void deleteRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(Request.Method.DELETE, url, params, listener, errorListener, tag);
    }

    public static void deleteRequest(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(Request.Method.DELETE, url, listener, errorListener, tag);
    }

    public static void deleteRequest(String url, Map<String, String> params, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(Request.Method.DELETE, url, params, listener, errorListener);
    }

    /**
     * For DELETE the string is dropped by createJsonRequest's getBody, which sends postStr only
     * for PUT and POST.
     */
    public static void deleteRequest(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener) {
        sendRequest(Request.Method.DELETE, url, postStr, listener, errorListener);
    }

    public static void deleteRequest(String url, String postStr, Listener<JSONObject> listener, ErrorListener errorListener, Object tag) {
        sendRequest(Request.Method.DELETE, url, postStr, listener, errorListener, tag);
    }

    /**
     * GET with a custom retry policy; note that retryTime comes before timeoutTime in this
     * signature.
     */
    public static void getWithRetryPolicy(String url, Listener<JSONObject> listener, ErrorListener errorListener, Object tag, int retryTime,
                                          int timeoutTime) {
        sendRequestWithRetryPolicy(METHOD_GET, url, listener, errorListener, tag, retryTime, timeoutTime);
    }

    /**
     * DefaultRetryPolicy takes the timeout first, then the retry count, then a backoff multiplier
     * of 1, which doubles the timeout on each retry. For example, timeoutTime 5000 and retryTime 2
     * give attempts that wait 5000, 10000 and 20000 ms. The request goes through the tag-only
     * addRequest.
     */
    public static void sendRequestWithRetryPolicy(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener,
                                                  Object tag, int retryTime, int timeoutTime) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            JsonObjectRequest request = createJsonRequest(method, url, listener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(timeoutTime, retryTime, 1));
            requestQueue.addRequest(request, tag);
        } else if (errorListener != null) {
            errorListener.onErrorResponse(new NetworkError());
        }
    }
    /**
     * Computed once when the class loads, so later changes to primaryHost or to the isScCmcc
     * result are not reflected.
     */
    private static final String checkUpdateUrl = ApiUrls.primaryHost + (AppState.isScCmcc() ? "/zenlife_origin" :"/zenlife_app") + "/checkUpdate?";

    /**
     * v_name is sent twice: as a query parameter on the primaryHost url and as the only field of a
     * JSON body. The request is queued directly, skipping the agreement and network check, and
     * carries buildHeaders headers through createJsonRequest. The ZLUpdate log lines are written
     * in release builds too.
     */
    public static void checkUpdate(String v_name, Listener<JSONObject> listener, ErrorListener errorListener) {

        String URL = buildUrl(Uri.parse((AppState.isScCmcc() ? "/zenlife_origin" :"/zenlife_app") +"/checkUpdate").buildUpon()
                .appendQueryParameter("v_name", v_name));

        Log.d("ZLUpdate>>", "URL>>" + URL);
        Map<String, String> map = new HashMap<String, String>();
        map.put("v_name", v_name);
        JsonObjectRequest request = createJsonRequest(Request.Method.POST, URL, toJsonString(map),
                listener, errorListener);

        Log.d("ZLUpdate>>", "request>>" + request);
        requestQueue.addRequest(request);
    }
}
