/*
 * Builds request URLs for the video service and names the page keys that go with them. Each fixed
 * endpoint method passes a path to buildUrl: ApiUrls.originPathPrefix, then "/vc", then its own
 * suffix. buildUrl wraps that path in a Uri.Builder and lets ApiUtils.buildUrl produce the final
 * string. The two paged methods build the same kind of builder themselves, so they can append
 * query parameters before handing it over. Every method is static, and the result depends only on
 * its arguments and ApiUrls.originPathPrefix.
 */
package com.teltario.zenlife.video.util;

import android.net.Uri;

import com.teltario.ServerSetting;

import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;

public class VideoApiUrls {
    private static String BASE_URL = ServerSetting.url("https://api.example" + ApiUrls.originPathPrefix + "/vc");
    public static final String PAGE_MAIN = "Video_mainPage";
    public static final String PAGE_SUB = "Video_subPage";
    public static final String PAGE_VIP = "Video_VipPage";
    public static final String PAGE_SUB_VIP = "Video_subVipPage";
    public static final String PAGE_SUB_CHANNEL = "Video_subPage";
    public static final String PAGE_SEARCH_HOT = "Video_SearchHot";
    private static final String IMAGE_PATH = "/zenlife_origin/data/miguvideo/image/";

    /**
     * The suffix must start with "/", because it is joined to "/vc" by plain concatenation; "list"
     * would give ".../vclist".
     */
    public static String buildUrl(String url) {
        return ApiUtils.buildUrl(Uri.parse(ApiUrls.originPathPrefix + "/vc" + url).buildUpon());
    }

    public static String categoryTreeUrl() {
        return buildUrl("/categoryTree");
    }
    public static String listUrl() {
        return buildUrl("/list");
    }
    public static String vipListUrl() {
        return buildUrl("/vipList");
    }
    /**
     * A page key is the page name with the id appended, so id 12 gives "Video_subPage12".
     */
    public static String subPageKey(int id) {
        return PAGE_SUB + id;
    }
    /**
     * PAGE_SUB_CHANNEL holds the same text as PAGE_SUB, so this returns the same key as subPageKey
     * for any id.
     */
    public static String subPageKeyFor(int id) {
        return PAGE_SUB_CHANNEL + id;
    }
    public static String subVipPageKey(int id) {
        return PAGE_SUB_VIP + id;
    }
    public static String indexUrl() {
        return buildUrl("/index");
    }
    public static String vipRecommendUrl() {
        return buildUrl("/vipRecommend");
    }
    public static String vipRecommendSubjectUrl() {
        return buildUrl("/vipRecommend_subject");
    }
    public static String indexSubjectUrl() {
        return buildUrl("/index_subject");
    }
    public static String hotWordUrl() {
        return buildUrl("/hotWord");
    }
    public static String searchUrl() {
        return buildUrl("/search");
    }
    public static String indexChangeUrl() {
        return buildUrl("/index_change");
    }
    public static String vipRecommendChangeUrl() {
        return buildUrl("/vipRecommend_change");
    }
    /**
     * The first page and later pages go to different endpoints. A start above zero selects
     * "/index_subject" and sends start as given. A start of zero or below selects "/index" and
     * sends start=0. Query parameters are appended in the order start, limit, navId, type. For
     * example, start 20, limit 10, navId 0 and type 0 give
     * ".../vc/index_subject?start=20&limit=10&navId=0".
     */
    public static String indexPageUrl(int start, int limit, int navId, int type) {
        Uri.Builder builder;
        if (start > 0) {
            builder = Uri.parse(ApiUrls.originPathPrefix + "/vc" + "/index_subject").buildUpon();
            builder.appendQueryParameter("start", String.valueOf(start));
        } else {
            builder = Uri.parse(ApiUrls.originPathPrefix + "/vc" + "/index").buildUpon();
            builder.appendQueryParameter("start", "0");
        }
        // limit and type are left out when zero or negative, but navId is always sent, falling
        // back to "0".
        if (limit > 0) builder.appendQueryParameter("limit", String.valueOf(limit));
        if (navId > 0) builder.appendQueryParameter("navId", String.valueOf(navId));
        else builder.appendQueryParameter("navId", "0");
        if (type > 0) builder.appendQueryParameter("type", String.valueOf(type));
        // The path carries the same prefix that buildUrl(String) adds.
        return ApiUtils.buildUrl(builder);
    }
    /**
     * Unlike indexPageUrl, start is sent exactly as given, including zero or negative values, and
     * the path is always "/recommend_subject".
     */
    public static String recommendSubjectPageUrl(int start, int limit, int navId, int type) {
        Uri.Builder builder;
        builder = Uri.parse(ApiUrls.originPathPrefix + "/vc" + "/recommend_subject").buildUpon();
        builder.appendQueryParameter("start", String.valueOf(start));
        if (limit > 0) builder.appendQueryParameter("limit", String.valueOf(limit));
        if (navId > 0) builder.appendQueryParameter("navId", String.valueOf(navId));
        else builder.appendQueryParameter("navId", "0");
        if (type > 0) builder.appendQueryParameter("type", String.valueOf(type));
        return ApiUtils.buildUrl(builder);
    }
    public static String recommendSubjectUrl() {
        return buildUrl("/recommend_subject");
    }
    /**
     * Resolves to the same "/vipRecommend_subject" path as vipRecommendSubjectUrl.
     */
    public static String vipRecommendSubjectListUrl() {
        return buildUrl("/vipRecommend_subject");
    }
    public static String packageListUrl() {
        return buildUrl("/packageList");
    }
    public static String packageListV1Url() {
        return buildUrl("/packageListV1");
    }
    public static String packageListV2Url() {
        return buildUrl("/packageListV2");
    }
    public static String rechargeUrl() {
        return buildUrl("/recharge");
    }
    public static String rechargeV1Url() {
        return buildUrl("/rechargeV1");
    }
    public static String isValidUrl() {
        return buildUrl("/isValid");
    }
    public static String queryHistoryUrl() {
        return buildUrl("/queryHistory");
    }
    public static String deleteHistoryUrl() {
        return buildUrl("/deleteHistory");
    }
    public static String saveHistoryUrl() {
        return buildUrl("/saveHistory");
    }
    public static String queryFavoriteUrl() {
        return buildUrl("/queryFavorite");
    }
    public static String deleteFavoriteUrl() {
        return buildUrl("/deleteFavorite");
    }
    public static String saveFavoriteUrl() {
        return buildUrl("/saveFavorite");
    }
    public static String curSubscribeUrl() {
        return buildUrl("/curSubscribe");
    }
    public static String detailUrl() {
        return buildUrl("/detail");
    }
    public static String changeChannelUrl() {
        return buildUrl("/changeChannel");
    }
    /**
     * Resolves to the same "/detail" path as detailUrl.
     */
    public static String vodDetailUrl() {
        return buildUrl("/detail");
    }
    public static String deleteFavoriteDetailUrl() {
        return buildUrl("/deleteFavorite_detail");
    }
    public static String playUrl() {
        return buildUrl("/playUrl");
    }
    public static String playUrlV1() {
        return buildUrl("/playUrlV1");
    }
    public static String rerunsUrl() {
        return buildUrl("/reruns");
    }
    /**
     * Resolves to the same "/list" path as listUrl.
     */
    public static String channelListUrl() {
        return buildUrl("/list");
    }

    public static String indexActivityUrl() {
        return buildUrl("/index_avtivity");
    }

    public static String advertPicUrl() {
        return buildUrl("/advertPic");
    }
}
