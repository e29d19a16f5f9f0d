/*
 * Builds signature strings for API requests from a parameter map or from a single string.
 * buildSignedQuery joins the sorted key and value pairs between two copies of appSecret and runs
 * them through the pipeline. signWithCommon can first add device, user and location fields to the
 * caller's map. encryptParam runs the same pipeline on one string, and signPlain does so without
 * the encryption step.
 */
package com.teltario.zenlife.utils;

import android.os.Build;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.adapter.CipherUtils;
import com.teltario.zenlife.collect.item.DataFormatter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.location.LocationManager2;

/**
 * Signing pipeline: appSecret, payload and appSecret are joined, URL-encoded, run through
 * DataFormatter, encrypted with the private key, then URL-encoded again. Any exception returns null.
 */
public class ParamSigner {
    /**
     * Written at both ends of the signed text by every signing method in this class.
     */
    private static String appSecret = "APP_SECRET_PLACEHOLDER";
    private static String charset = "UTF-8";

    public static String signParameters(Map<String, String> parameters) {
        String privateKey = NetworkUtils2.getPrivateKey();
        return buildSignedQuery(privateKey, parameters);
    }

    /**
     * withCommon true signs params as given. false first writes the common fields into params
     * itself, so the caller's map changes, must accept put, and loses any earlier values under
     * those keys.
     */
    public static String signWithCommon(Map<String, String> params, boolean withCommon) {
        String keyInfo = NetworkUtils2.getPrivateKey();
        String queryString = null;
        if (withCommon) {
            queryString = buildSignedQuery(keyInfo, params);
        } else {
            String city = LocationManager2.getInstance().getMyLocation().city;

            params.put("theme", "zenlife2");
            params.put("token", AppState.getToken());
            params.put("device", ApiUrls.deviceToken);

            params.put("imei", AppState.getDeviceId2());

            params.put("uid", AppState.getUserId());
            // A null or empty city is sent as an empty string; lat and lng are the decimal text of
            // the current location's coordinates.
            params.put("city", (StringUtils2.isEmpty(city) ? "" : city));
            params.put("lat", String.valueOf(LocationManager2.getInstance().getMyLocation().latitude));
            params.put("lng", String.valueOf(LocationManager2.getInstance().getMyLocation().longitude));
            params.put("apiversion", String.valueOf(ApiUrls.envType));

            params.put("model", Build.MODEL);
            params.put("c_version", AppState.getAppVersionName());

            queryString = buildSignedQuery(keyInfo, params);
        }
        return queryString;
    }

    /**
     * Example: {b=2, a=1} yields "b2" and "a1", sorted to "a1" "b2", so the text is appSecret +
     * "a1b2" + appSecret. Because whole key+value strings are sorted, keys "a" and "ab" with
     * values "z" and "1" order as "ab1" before "az". A null value is joined as "null", and null or
     * empty params sign just the two appSecret copies.
     */
    public static String buildSignedQuery(String keyInfo, Map<String, String> params) {
        String queryString = null;
        try {
            StringBuffer query = new StringBuffer();
            StringBuffer tempQuery = new StringBuffer();
            query.append(appSecret);
            if (params != null && !params.isEmpty()) {
                List<String> paramNames = new ArrayList<String>();
                List<String> tempParamNames = new ArrayList<String>();
                for (String key : params.keySet()) {
                    paramNames.add(key + params.get(key));
                    tempParamNames.add(key + "=" + params.get(key) + "&");
                }

                // parameters are signed in sorted order
                Collections.sort(paramNames);
                for (String str : paramNames) {
                    query.append(str);
                }

                Collections.sort(tempParamNames);
                for (String str : tempParamNames) {
                    tempQuery.append(str);
                }

            }
            query.append(appSecret);
            if (tempQuery.length() > 0) {
                tempQuery.delete(tempQuery.length() - 1, tempQuery.length());
            }
            queryString = URLEncoder.encode(query.toString(), charset);

            queryString = DataFormatter.encode(queryString);

            // getBytes uses the platform default charset, while both URL encodings use UTF-8.
            queryString = CipherUtils.encrypt(queryString.getBytes(), keyInfo);

            queryString = URLEncoder.encode(queryString, charset);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return queryString;
    }

    /**
     * Same pipeline as buildSignedQuery, with param in place of the sorted pairs and the key taken
     * from NetworkUtils2.getPrivateKey.
     */
    public static String encryptParam(String param) {
        String queryString = null;
        try {
            StringBuffer query = new StringBuffer();
            query.append(appSecret);
            query.append(param);
            query.append(appSecret);

            queryString = URLEncoder.encode(query.toString(), charset);

            queryString = DataFormatter.encode(queryString);

            queryString = CipherUtils.encrypt(queryString.getBytes(), NetworkUtils2.getPrivateKey());

            queryString = URLEncoder.encode(queryString, charset);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return queryString;
    }

    /**
     * Like encryptParam without CipherUtils.encrypt, so the result is URL-encoded once before
     * DataFormatter and once after.
     */
    public static String signPlain(String param) {
        String queryString = null;
        try {
            StringBuffer query = new StringBuffer();
            query.append(appSecret);
            query.append(param);
            query.append(appSecret);
            queryString = URLEncoder.encode(query.toString(), charset);

            queryString = DataFormatter.encode(queryString);

            queryString = URLEncoder.encode(queryString, charset);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return queryString;
    }
}
