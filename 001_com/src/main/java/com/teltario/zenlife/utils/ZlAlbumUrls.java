/*
 * Builds request URLs for the share API. Each public method starts a Uri.Builder from one
 * ApiUrls.ShareApi path constant, appends query parameters, and passes the builder to
 * ApiUtils.buildUrl for the final string. buildUri falls back to sharePath when given null, and
 * buildDefaultUri is just that call. List methods either turn a page number into an offset with
 * CommonUtils.pageOffset and a fixed limit of 10, or pass an explicit start and limit through.
 * getItemDetailUrl chooses its identifying parameters from the runtime class of the item and its
 * type string.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;

import will.utils.CommonUtils;

public class ZlAlbumUrls {
    private static Uri.Builder buildDefaultUri() {
        return buildUri(null);
    }

    /**
     * Uri.parse followed by buildUpon gives a new builder on every call, so parameters appended
     * for one URL never carry over into another.
     */
    private static Uri.Builder buildUri(String apiPath) {
        if (apiPath == null) {
            apiPath = ApiUrls.ShareApi.sharePath;
        }
        Uri.Builder builder = Uri.parse(apiPath).buildUpon();
        return builder;
    }

    /**
     * An album, or an item whose type is "album", sends albumId from its own id. Web and news
     * items send title, desc and source as url. Any other item sends its album id and its own id.
     * Input that is neither ZLAlbum nor ZLItem gets no identifying parameters. toflow, fansOnly
     * and cancelBehavior=true are added in every case. Example: item type "video", album "a1", id
     * "i9", both flags false gives
     * albumId=a1&itemId=i9&toflow=false&fansOnly=false&cancelBehavior=true. toFlow and fansOnly
     * are unboxed through toString, so they must be non-null.
     */
    public static String getItemDetailUrl(ZLInfo zlInfo, Boolean toFlow, Boolean fansOnly) {
        Uri.Builder builder = buildDefaultUri();
        if (zlInfo instanceof ZLAlbum) {
            builder.appendQueryParameter("albumId", zlInfo.getId());
        } else if (zlInfo instanceof ZLItem) {
            final ZLItem item = (ZLItem) zlInfo;
            // equals is called on getType's result, so an item reaching this branch needs a
            // non-null type.
            if (item.getType().equals("album")) {
                builder.appendQueryParameter("albumId", zlInfo.getId());
            } else if (item.getType().equals("web") || item.getType().equals("news")) {
                builder.appendQueryParameter("title", zlInfo.getTitle())
                        .appendQueryParameter("desc", zlInfo.getDesc())
                        .appendQueryParameter("url", zlInfo.getSource());
            } else {
                final ZLItem itemRef = (ZLItem) zlInfo;
                builder.appendQueryParameter("albumId", itemRef.getZlAlbumId())
                        .appendQueryParameter("itemId", zlInfo.getId());
            }
        }
        return ApiUtils.buildUrl(builder.appendQueryParameter("toflow", toFlow.toString())
                .appendQueryParameter("fansOnly", fansOnly.toString()).appendQueryParameter("cancelBehavior", "true"));
    }

    /**
     * The page number becomes a start offset through CommonUtils.pageOffset, with a fixed page
     * size of 10.
     */
    public static String getPageUrl(int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareMyPath)
                .appendQueryParameter("start", "" + CommonUtils.pageOffset(page)).appendQueryParameter("limit", "10"));
    }

    /**
     * Same endpoint as getPageUrl, but start and limit are passed through unchanged, so callers
     * can ask for a window other than a 10-entry page.
     */
    public static String getRangeUrl(int start, int limit) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareMyPath)
                .appendQueryParameter("start", "" + start).appendQueryParameter("limit", "" + limit));
    }

    /**
     * start=1 and limit=1 ask the shareMyPath list for a single entry.
     */
    public static String getFirstItemUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareMyPath)
                .appendQueryParameter("start", "1").appendQueryParameter("limit", "1"));
    }

    /**
     * Paged like getPageUrl, but against shareListPath and narrowed by userId.
     */
    public static String getUserPageUrl(String userId, int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareListPath).appendQueryParameter("userId", userId)
                .appendQueryParameter("start", "" + CommonUtils.pageOffset(page)).appendQueryParameter("limit", "10"));
    }

    public static String getUserRangeUrl(String userId, int start, int limit) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareListPath).appendQueryParameter("userId", userId)
                .appendQueryParameter("start", "" + start).appendQueryParameter("limit", "" + limit));
    }

    public static String getCommentsUrl(int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareFlowPath).appendQueryParameter("start", "" + CommonUtils.pageOffset(page))
                .appendQueryParameter("limit", "10"));
    }

    public static String getFeedUrl(int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareFriendPath).appendQueryParameter("start", "" + CommonUtils.pageOffset(page))
                .appendQueryParameter("limit", "10"));
    }

    public static String getShareUrl(String shareId) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.ShareApi.shareDeletePath));
    }
}
