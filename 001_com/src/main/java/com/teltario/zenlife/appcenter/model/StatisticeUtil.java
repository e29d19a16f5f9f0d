package com.teltario.zenlife.appcenter.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;

import org.json.JSONObject;

/**
 * Counts clicks in the app center: each call posts one {@link ClickStatistice} (the clicked tab,
 * app, category or banner, a download flag, or entering/leaving the page) to the click counter.
 */
public class StatisticeUtil {

    /** A banner's click, by its title. */
    public static void saveClickNum(String bannerName) {
        ClickStatistice click = new ClickStatistice();
        click.setBannerName(bannerName);
        post(click);
    }

    /** A tab (bookmark), app, category, download or page enter (1) / leave (0) click. */
    public static void saveClickNum(String bookmarkName, String packageName, String categoryName,
                                    Integer downloadFlag, Integer inOutFlag) {
        ClickStatistice click = new ClickStatistice();
        click.setBookmarkName(bookmarkName);
        click.setPackageName(packageName);
        click.setCategoryName(categoryName);
        click.setDownloadFlag(downloadFlag);
        click.setInOutFlag(inOutFlag);
        post(click);
    }

    private static void post(ClickStatistice click) {
        ApiUtils.sendRequest(ApiUtils.METHOD_POST, ClientApiUrls.getAppClickUrl(),
                new Gson().toJson(click), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }
}
