/*
 * Builds user API URLs from ApiUrls.UserApi path constants. buildUri parses the given path, or
 * userPath when null, into a fresh Uri.Builder. Each method finishes with ApiUtils.buildUrl,
 * except getUploadUrl, which uses buildHostUrl, and getSignedUrl, which uses buildCommonUrl. Most
 * methods append no query parameters. The user lookup and list methods add name, filter, search,
 * userId and paging values, and getSignedUrl adds channel, a timestamp and a sign from
 * ParamSigner.signPlain.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.ThirdUser;
import com.teltario.zenlife.models.User;

import java.net.URLEncoder;

import will.utils.CommonUtils;
import will.utils.DateUtils2;

public class ZlUserUrls {

    private static Uri.Builder buildDefaultUri() {
        return buildUri(null);
    }

    /**
     * A null path means userPath, which is what buildDefaultUri relies on.
     */
    private static Uri.Builder buildUri(String apiPath) {
        if (apiPath == null) {
            apiPath = ApiUrls.UserApi.userPath;
        }
        Uri.Builder builder = Uri.parse(apiPath).buildUpon();
        return builder;
    }

    public static String getUserUrl(String userId) {
        return ApiUtils.buildUrl(buildDefaultUri());
    }

    public static String getLoginUrl(String userName, String password) {
        return ApiUtils.buildUrl(buildDefaultUri());
    }

    public static String getThirdPartyLoginUrl(ThirdUser thirdUser) {
        return ApiUtils.buildUrl(buildDefaultUri());
    }

    public static String getLogoutUrl() {
        return ApiUtils.buildUrl(buildDefaultUri());
    }

    public static String getRegisterUrl(String mobile, String code, String password) {
        return ApiUtils.buildUrl(buildDefaultUri());
    }

    public static String getUpdateUserUrl(User user) {
        Uri.Builder builder = buildDefaultUri();
        return ApiUtils.buildUrl(builder);
    }

    public static String getVerifyCodeUrl(String mobile, String code) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.mobilePath));
    }

    public static String getSignupUrl(String name, String password) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userNamePath));
    }

    public static String getPasswordUrl(String password) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.passwordPath));
    }

    public static String getChangePasswordUrl(String orgPwd, String newPwd) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.passwordPath));
    }

    public static String getResetPasswordUrl(String mobile, String code, String password) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.passwordCodePath));
    }

    public static String getSubscriptionUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.headImgPath));
    }

    public static String getMyFansUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userBgImgPath));
    }

    public static String getRedirectUrl(String url) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userBgImgSavePath));
    }

    public static String getFeedbackUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.imageUploadPath));
    }

    /**
     * appendQueryParameter encodes the name, so a raw user name is expected.
     */
    public static String getUserByNameUrl(String userName) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userNamePath)
                .appendQueryParameter("name", userName));
    }

    /**
     * filter is the enum constant's name, subscribing when the flag is true and subscriber
     * otherwise. It is followed by the search text, the offset from CommonUtils.pageOffset and a
     * fixed limit of 10. KEY_FILTER is declared further down, which is fine for a static constant
     * read inside a method body.
     */
    public static String getSearchUsersUrl(String searchStr, int pageNum, boolean subscribing) {

        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userListPath)
                .appendQueryParameter(KEY_FILTER, subscribing ?
                        ApiUrls.UserApi.SubscribeStatus.subscribing.name() :
                        ApiUrls.UserApi.SubscribeStatus.subscriber.name())
                .appendQueryParameter("search", searchStr)
                .appendQueryParameter("start", "" + CommonUtils.pageOffset(pageNum))
                .appendQueryParameter("limit", "10"));
    }

    /**
     * Query-parameter keys kept public so callers can use the same names.
     */
    public final static String KEY_FOR = "for";
    public final static String KEY_FILTER = "filter";

    /**
     * Uses the same filter value as getSearchUsersUrl with subscribing true, but is keyed by
     * userId with no search text or paging.
     */
    public static String getSubscribingUrl(String userId) {

        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userListPath)
                .appendQueryParameter(KEY_FILTER, ApiUrls.UserApi.SubscribeStatus.subscribing.name())
                .appendQueryParameter("userId", userId));
    }

    public static String getAvatarUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.behaviorPath));
    }

    /**
     * The only method here that finishes with buildHostUrl instead of buildUrl.
     */
    public static String getUploadUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.UserApi.userBehaviorPath));
    }

    public static String getSearchUrl(String searchStr, int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userListPath));
    }

    public static String getProfileUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.logoutPath));
    }

    public static String getPageListUrl(int page) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.pointListPath));
    }

    public static String getPointsUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userCheckPath));
    }


    public static String getBadgeUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.userBannerPath));
    }

    public static String getNoticeUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.consumeInfoPath));
    }

    public static String getMessageUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.freeMinQryPath));
    }

    public static String getRankUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.UserApi.authTokenPath));
    }

    /**
     * time is formatted once to millisecond precision and used both inside the signed string and
     * as the timestamp parameter. Both must come from this single value, or the sign would no
     * longer match the sent timestamp. Example: the signed text is "fromclient_" + version +
     * "channeltimestamp" + time.
     */
    public static String getSignedUrl() {
        String time = DateUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMddhhmmssSSS");
        // The sign covers the client version, the parameter names and the timestamp value
        String sign = ParamSigner.signPlain(new StringBuilder("fromclient_")
                .append(AppState.getAppVersionName())
                .append("channel")
                .append("timestamp")
                .append(time)
                .toString()
        );
        // channel is sent with an empty value, matching the signed string, which contains the
        // channel name but no value between it and timestamp.
        return ApiUtils.buildCommonUrl(buildUri(ApiUrls.UserApi.chinamobileUrlPath)
                .appendQueryParameter("channel", "")
                .appendQueryParameter("timestamp", time)
                .appendQueryParameter("sign", sign)
        );
    }

    /**
     * Prints the same text encoded by Uri.encode and then by URLEncoder.encode, back to back with
     * no separator. The one-argument URLEncoder.encode uses the platform default charset.
     */
    public static void main(String[] args) {
        System.out.printf(Uri.encode("上海"));
        System.out.printf(URLEncoder.encode("上海"));
    }

}
