/*
 * Fetches the remote list of yellow-page city packages and parses it into YellowPagePackage
 * objects. The static method builds a URL from PrefUtil settings, fetches it with one
 * HttpHelper.send call, and maps each JSON array element to one package.
 */
package com.daltedex.smartdialer.update;

import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.yellowpage.YellowPagePackage;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackageListGetter {
    /**
     * Private constructor; the class only offers a static method.
     */
    private PackageListGetter(){
    }
    private final static String TAG = "PackageListGetter";

    /**
     * Returns null when network access is disabled, when the response is null, or when the text is
     * not a JSON array.
     */
    public static YellowPagePackage[] getYellowPagePackageList() {
        //if network in not updateable, return null
        if (!NetworkAccessUtil.enableNetworkAccess())
            return null;

        int versionCode = PrefUtil.getKeyInt("sdk_data_version_code");
        // The CDN flag picks the host and the debug-server flag picks the "test" or "tag" segment.
        // For example, version code 3 without debug gives root +
        // "/yellowpage/v3/default/tag/packagelist".
        String root = PrefUtil.getKeyBoolean("ENABLE_CDN") ?
                "http://oem.cdn.service.example/data/android/default" :
                "http://oem.service.example/data/android/default";

        String url = null;
        if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER")) {
            url = root + "/yellowpage/v" + versionCode + "/" + "default" + "/test" + "/packagelist";
        } else {
            url = root + "/yellowpage/v" + versionCode + "/" + "default" + "/tag" + "/packagelist";
        }

        if (TLog.DBG) {
            TLog.e(TAG, "url: " + url);
        }
        String resStr = HttpHelper.send(url);
        YellowPagePackage[] YellowPagePackageList = null;
        if (resStr == null) {
            Log.e("ContactService", "response null");
            return null;
        }

        try {
            JSONArray jsonArray = new JSONArray(resStr);

            int n = jsonArray.length();
            // The array is allocated before the loop. If element i is missing a field or has the
            // wrong type, the catch returns the array with entries from i onward left null.
            YellowPagePackageList = new YellowPagePackage[n];
            for (int i = 0; i < n; i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // All eight fields are required; getInt and getString throw JSONException when one
                // is absent.
                int mainSize = obj.getInt("main_size");
                int updateSize = obj.getInt("update_size");
                String mainUrl = obj.getString("main_url");
                String updateUrl = obj.getString("update_url");
                String city_id = obj.getString("city_id");
                String city_name = obj.getString("city_name");
                String mainVersion = obj.getString("main_version");
                String updateVersion = obj.getString("update_version");
                YellowPagePackageList[i] = new YellowPagePackage(city_id, city_name,
                        mainVersion, mainUrl, mainSize, updateVersion, updateUrl,
                        updateSize);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return YellowPagePackageList;
    }

}
