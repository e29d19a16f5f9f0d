/*
 * Central table of server hosts and request paths for the app's HTTP calls. The top-level
 * constants are full base addresses, while the nested classes hold only paths with no host. A
 * static block picks one of two server layouts from AppState.isScCmcc() and sets the mutable
 * primaryHost, serviceHost, originPathPrefix and envType. Each nested class builds its final paths
 * from originPathPrefix when it is first used, and reading that field first initializes ApiUrls,
 * so the paths are built only after the static block has run.
 */
package com.teltario.zenlife.utils;

import com.teltario.zenlife.AppState;
import will.utils.NetworkUtils2;

public class ApiUrls {

    /**
     * Each host is final and goes through ServerSetting.url exactly once, at class load; whatever
     * that returns is kept for the life of the class.
     */
    public static final String IP_HOST = com.teltario.ServerSetting.url("https://203.0.113.40");

    public static final String SHENGSHIER_HOST = com.teltario.ServerSetting.url("https://portal.example");

    public static final String SHENGSHIER_SERVICE_HOST = com.teltario.ServerSetting.url("https://backend.example");

    public static final String APPCLOUD_HOST = com.teltario.ServerSetting.url("https://content.example");

    public static final String APPCLOUD_API_HOST = com.teltario.ServerSetting.url("https://content.example");

    public static final String SOGOU_SUGGEST_HOST = com.teltario.ServerSetting.url("http://api.sugg.sogou.com");

    public static final String SOGOU_WAP_HOST = com.teltario.ServerSetting.url("http://wap.sogou.com");

    public static final String SOGOU_TS_HOST = com.teltario.ServerSetting.url("http://ts.mobile.sogou.com");

    public static final String ZENLIFE_ORIGIN_HOST = com.teltario.ServerSetting.url("https://content.example/zenlife_origin");

    public static final String APPCLOUD_WEB_HOST = com.teltario.ServerSetting.url("https://content.example");

    public static final String FORM_URLENCODED_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

    public static final String MULTIPART_FORM_TYPE = "multipart/form-data";

    public static final String APPCLOUD_STATIC_HOST = com.teltario.ServerSetting.url("https://content.example");

    public static final String MIGU_VIDEO_IMAGE_URL = com.teltario.ServerSetting.url("http://content.example/zenlife_dev/data/miguvideo/image/");

    public static final String XCPLAY_HOST = com.teltario.ServerSetting.url("http://api.xcplay.cn");

    public static final String APP_KEY = "zenlife2";

    /**
     * APP_PATH and ORIGIN_PATH are the two values originPathPrefix takes in this class: APP_PATH
     * by default, ORIGIN_PATH after the static block in the isScCmcc case.
     */
    public static final String APP_PATH = "/zenlife_app";

    public static final String ORIGIN_PATH = "/zenlife_origin";

    public static final String DEV_PATH = "/zenlife_dev";

    /**
     * Read from NetworkUtils2.getUid() once, when ApiUrls is initialized, and not refreshed
     * afterwards.
     */
    public static final String deviceToken = NetworkUtils2.getUid();

    public static String baseUrl;
    /**
     * Starts at 3 and is set to 106 only in the isScCmcc branch of the static block.
     */
    public static int envType = 3;
    /**
     * These four fields are public and not final. primaryHost and serviceHost are read at each
     * use, but every nested-class path copies originPathPrefix when its class first loads, so
     * assigning originPathPrefix later leaves those paths unchanged. The static block does not
     * touch shengshierHost.
     */
    public static String shengshierHost = SHENGSHIER_HOST;
    public static String primaryHost = SHENGSHIER_HOST;
    public static String serviceHost = SHENGSHIER_SERVICE_HOST;
    public static String originPathPrefix = APP_PATH;

    static {

        if (!AppState.isRelease) {
        }

        // In the isScCmcc layout both primaryHost and serviceHost move to APPCLOUD_HOST and the
        // prefix becomes /zenlife_origin; otherwise they keep SHENGSHIER_HOST,
        // SHENGSHIER_SERVICE_HOST and /zenlife_app.
        if (AppState.isScCmcc()) {
            envType = 106;
            primaryHost = APPCLOUD_HOST;
            serviceHost = APPCLOUD_HOST;
            originPathPrefix = ORIGIN_PATH;
        }
    }

    public static String getPrimaryHttpHost() {
        return primaryHost.replace("https", "http");
    }

    public static class UserApi {

        public static final String pointIndexPagePath = "/web/point_index.html";

        /**
         * With isScCmcc, userPath is /zenlife_origin/zenlifeUser and passwordPath is
         * /zenlife_origin/zenlifeUser/password4Client; otherwise they are /user and
         * /user/password. passwordCodePath adds /code to either.
         */
        public static final String userPath = AppState.isScCmcc() ? originPathPrefix + "/zenlifeUser" : "/user";

        public static final String passwordPath = userPath + (AppState.isScCmcc() ? "/password4Client" : "/password");

        public static final String passwordCodePath = passwordPath + "/code";

        public static final String headImgPath = userPath + "/headImg";

        public static final String userNamePath = userPath + "/name";

        public static final String logoutPath = userPath + "/logout";

        public static final String userListPath = userPath + "/list";

        public static final String behaviorPath = userPath + "/behavior";

        public static final String mobilePath = userPath + "/mobile";

        public static final String pointListPath = userPath + "/point/list";

        /**
         * Unlike userPath, these always take originPathPrefix, so in the default layout
         * userBgImgPath is /zenlife_app/userBgImg while userPath stays /user.
         */
        public static final String userBgImgPath = originPathPrefix + "/userBgImg";

        public static final String userBgImgSavePath = userBgImgPath + "/save";

        public static final String imageUploadPath = originPathPrefix + "/imageUpload/upload";

        public static final String userBehaviorPath = originPathPrefix + "/userBehavior";

        public static final String userCheckPath = userPath + "/check";

        public static final String userBannerPath = userPath + "/banner";

        public static final String consumeInfoPath = originPathPrefix + "/vc/consumeInfo";

        public static final String freeMinQryPath = originPathPrefix + "/vc/sFreeMinQry";

        public static final String authTokenPath = originPathPrefix + "/client/auth/token";

        public static final String chinamobileUrlPath = originPathPrefix + "/chinamobile/url";

        public static enum SubscribeStatus {subscribing, subscriber}

        public static enum LoginStage {info, device, register, login}

    }

    public static class GoodsApi {

        /**
         * Plain literals with no prefix, the same in both layouts.
         */
        public static final String goodsPath = "/goods";

        public static final String goodsListPath = "/goods/list";

        public static final String goodsCodePath = "/goods/code";

        public static final String goodsCodeListPath = "/goods/code/list";

    }

    public static class DuibaApi {

        public static final String duibaPath = "/duiba";

        public static final String duibaAutoLoginPath = "/duiba/autologin";

        /**
         * The first two paths here are bare literals, while this one and productPath carry
         * originPathPrefix, e.g. /zenlife_app/duiba/getAutoLoginUrl in the default layout.
         */
        public static final String duibaAutoLoginUrlPath = originPathPrefix + "/duiba/getAutoLoginUrl";

        public static final String productPath = originPathPrefix + "/product";

    }

    public static class ZenlifeVerifyApi {

        /**
         * /zenlife_origin/zenlifeVerify in the isScCmcc layout and /verifycode otherwise;
         * VerifyCodeApi's path does not vary.
         */
        public static final String zenlifeVerifyPath = AppState.isScCmcc() ? originPathPrefix + "/zenlifeVerify" : "/verifycode";

    }

    public static class SubscribeApi {

        public static final String subscribeAlbumPath = originPathPrefix + "/albumSubscribe";

        public static final String subscribeSavePath = subscribeAlbumPath + "/save";

        public static final String aublmSubscribeSavePath = originPathPrefix + "/aublmSubscribe/save";

    }

    public static class VerifyCodeApi {

        public static final String verifyCodePath = "/sc/api/verifycode";

    }

    public static class ChinaRadioApi {

        public static final String chinaRadioChannelPath = originPathPrefix + "/chinaRadio/channel";

        public static final String chinaRadioUrlPath = originPathPrefix + "/chinaRadio/url";

    }

    public static class ScApi {

        public static final String scPath = "/sc";

        public static final String scUserPath = "/sc/api/user";

        public static final String scRdPath = "/sc/rd";

    }

    public static class AlbumApi {

        /**
         * A complete address rather than a path, passed through ServerSetting.url like the
         * top-level hosts. clientIdParam is a ready-made key=value parameter.
         */
        public static final String mediaStoreUrl = com.teltario.ServerSetting.url("https://gateway.example/org1/sb/media");

        public static final String clientIdParam = "client_id=YOUR_CLIENT_ID";

        /**
         * Prefixed only in the isScCmcc layout: /zenlife_origin/album there, /album otherwise. The
         * derived paths chain from it, so albumSearchDeletePath is /album/list/delete in the
         * default layout.
         */
        public static final String albumPath = (AppState.isScCmcc() ? originPathPrefix : "") + "/album";

        public static final String albumUpdatePath = albumPath + "/update";

        public static final String albumDeletePath = albumPath + "/delete";

        public static final String albumItemsPath = albumPath + "/items";

        public static final String albumItemsDeletePath = albumItemsPath + "/delete";

        public static final String albumFlowPath = albumPath + "/flow";

        public static final String albumSubjectPath = albumPath + "/subject";

        public static final String albumListPath = albumPath + "/list";

        public static final String albumSearchDeletePath = albumListPath + "/delete";

        public static final String albumCardListPath = albumPath + "/card/list";

        public static final String albumCardPath = albumPath + "/card";

        public static final String albumCategoryItemPath = (AppState.isScCmcc() ? originPathPrefix : "") + "/category/list/album/item";

        /**
         * Paths built directly from originPathPrefix carry it in both layouts, so
         * albumAutoPlayPath is /zenlife_app/albumAutoPlay by default even though albumPath has no
         * prefix there.
         */
        public static final String albumAutoPlayPath = originPathPrefix + "/albumAutoPlay";

        public static final String shoujidaiUrlPath = originPathPrefix + "/shoujidai/url";

        public static final String shoppingPath = originPathPrefix + "/shopping";

        public static final String albumMoreUrlPath = albumPath + "/moreUrl";

        public static final String expandBannerPath = originPathPrefix + "/expandBanner";

        public static final String scenicSpotBannerPath = originPathPrefix + "/scenicSpotLive/banner";

        /**
         * Built on expandBannerPath rather than albumPath, so it always includes the prefix, e.g.
         * /zenlife_origin/expandBanner/redirect in the isScCmcc layout.
         */
        public static final String albumRedirectPath = expandBannerPath + "/redirect";

        public static final String miguMusicPath = originPathPrefix + "/migu/music";

    }

    public static class StockApi {

        /**
         * Same conditional prefix rule as albumPath: /stock by default, /zenlife_origin/stock in
         * the isScCmcc layout.
         */
        public static final String stockPath = (AppState.isScCmcc() ? originPathPrefix : "") + "/stock";

        public static final String stockMorePath = stockPath + "/more";

    }

    public static class ShareApi {

        /**
         * Same rule again, so shareFriendPath is /share/friend by default.
         */
        public static final String sharePath = (AppState.isScCmcc() ? originPathPrefix : "") + "/share";

        public static final String shareMyPath = sharePath + "/my";

        public static final String shareFlowPath = sharePath + "/flow";

        public static final String shareFriendPath = sharePath + "/friend";

        public static final String shareListPath = sharePath + "/list";

        public static final String shareDeletePath = sharePath + "/delete";

    }

    public static class NewsApi {

        public static final String newsCategoryListPath = "/category/list/news";//不是/zenlife_app

        /**
         * Every news path apart from the category list builds on newsPath or takes the prefix
         * directly, e.g. newsListLbsPath is /zenlife_app/news/list/lbs in the default layout.
         */
        public static final String newsPath = originPathPrefix + "/news";

        public static final String newsListPath = newsPath + "/list";

        public static final String newsAlbumListPath = newsPath + "/album/list";

        public static final String newsListLbsPath = newsPath + "/list/lbs";

        public static final String newsItemsPath = newsPath + "/items";

        public static final String newsCategoryPath = newsPath + "/category";

        public static final String newsHotPath = newsPath + "/hot";

        public static final String newsByCategoryPath = newsPath + "/newsByCategory";

        public static final String newsBannerPath = newsPath + "/banner";

        public static final String newsSubscribePath = originPathPrefix + "/newsSubscribe";

        public static final String newsSubscribeSavePath = newsSubscribePath + "/save";

        public static final String chinaNewsPath = originPathPrefix + "/chinaNews";

        public static final String chinaNewsHotPath = chinaNewsPath + "/hot";

        public static final String chinaNewsCategoryPath = chinaNewsPath + "/category";

        public static final String chinaNewsBannerPath = chinaNewsPath + "/banner";

        public static final String chinaNewsByCategoryPath = chinaNewsPath + "/newsByCategory";

        public static final String chinaNewsSubscribePath = originPathPrefix + "/chinaNewsSubscribe";

        public static final String chinaNewsSubscribeSavePath = chinaNewsSubscribePath + "/save";

    }

    public static class FeedbackApi {

        public static final String feedbackPath = originPathPrefix + "/feedback";

        public static final String faqPath = "/web/faq.html";

    }

    public static class SearchApi {

        /**
         * All search paths are fixed literals; the two usersearch paths hard-code /zenlife_origin
         * instead of reading originPathPrefix, so they do not vary with the layout.
         */
        public static final String searchPath = "/ldapi/search";

        public static final String searchHotPath = "/ldapi/search/hot";

        public static final String searchAppsPath = "/ldapi/search/apps";

        public static final String searchRelevancesPath = "/ldapi/search/relevances";

        public static final String suggestPath = "/su";

        public static final String searchIndexPath = "/search/index";

        public static final String userSearchKeywordPath = "/zenlife_origin/usersearch/keyword";

        public static final String webSuggestPath = "/web/sl";

        public static final String userSearchClickPath = "/zenlife_origin/usersearch/userclick";

    }

    public static class LifeApi {

        public static final String lifeAppPath = originPathPrefix + "/lifeApp";

        public static final String lifeDaysPath = lifeAppPath + "/getDays";

        public static final String dianpingPath = lifeAppPath + "/dianping";

        public static final String tuangouPath = lifeAppPath + "/tuangou";

    }

    public static class UploadApi {

        public static final String uploadPath = "/upload";

        public static final String uploadImagePath = "/upload/image";

    }

    public static class CorticaApi {

        public static final String corticaPath = "/cortica";

        public static final String corticaImagePath = "/cortica/image";

    }

    /**
     * Package-private: visible only inside com.teltario.zenlife.utils.
     */
    static class MessageApi {

        /**
         * msgGetPath and msgReadRecordPath build on this, e.g. /zenlife_app/msg/read/record by
         * default.
         */
        static final String msgPath = originPathPrefix + "/msg";

        static final String msgGetPath = msgPath + "/get";

        static final String msgReadRecordPath = msgPath + "/read/record";

    }

    public static class PushApi {

        public static final String pushMessagePath = "/pushMessage";

    }


    public static class GuideApi {

        /**
         * A copy of originPathPrefix taken when GuideApi loads. guideIdPath, for example, comes
         * out as /zenlife_origin/guide/id in the isScCmcc layout.
         */
        public static final String basePath = originPathPrefix;

        public static final String guidePath = basePath + "/guide";

        public static final String guideIdPath = guidePath + "/id";

        public static final String guideCommentPath = basePath + "/guideComment";

        public static final String guideDatetimePath = guidePath + "/datetime";

        public static final String guideBannerPath = basePath + "/guideBanner";

        public static final String guideItemPath = basePath + "/guideItem";

        public static final String guideSubItemPath = basePath + "/guideSubItem";

        public static final String userQaPath = basePath + "/userQA";

        public static final String userQaSavePath = userQaPath + "/save";

        public static final String guideMessagePath = guidePath + "/message";

    }

    public static class MissionApi {

        /**
         * The same copy as in GuideApi. Paths nest up to two levels: rankPath is basePath +
         * /userProperty + /rank, giving /zenlife_app/userProperty/rank in the default layout.
         */
        public static final String basePath = originPathPrefix;

        public static final String moneyPlusPath = basePath + "/moneyPlus";

        public static final String missionCenterPath = basePath + "/missionCenter";

        public static final String userPropertyPath = basePath + "/userProperty";

        public static final String moneyPlusBannerPath = moneyPlusPath + "/banner";

        public static final String moneyModulePath = moneyPlusPath + "/module";

        public static final String moneyCardsPath = moneyPlusPath + "/cards";

        public static final String moneyBroadcastsPath = moneyPlusPath + "/broadcasts";

        /**
         * Sits directly under basePath, not under moneyPlus or missionCenter.
         */
        public static final String appMissionListPath = basePath + "/client/appMission/getAppList";

        public static final String missionCenterBannerPath = missionCenterPath + "/banner";

        public static final String missionAllPath = missionCenterPath + "/missionAll";

        public static final String missionAvailablePath = missionCenterPath + "/missionAvailable";

        public static final String missionDetailPath = missionCenterPath + "/missionDetail";

        public static final String rankPath = userPropertyPath + "/rank";

        public static final String figurePath = userPropertyPath + "/figure";

        public static final String recordPath = userPropertyPath + "/record";

        public static final String duibaRecordPath = userPropertyPath + "/duibaRecord";

        public static final String missionPath = basePath + "/mission";

        public static final String checkInPath = basePath + "/checkIn";

        public static final String missionDetailRootPath = basePath + "/missionDetail";

        public static final String displayPath = missionPath + "/display";

        public static final String shareInfoPath = basePath + "/shareInfo";

        public static final String shareBannerPath = shareInfoPath + "/banner";

        public static final String shareInfoDetailPath = shareInfoPath + "/info";

        public static final String userSharePath = shareInfoPath + "/userShare";

        public static final String shareGetPath = shareInfoPath + "/get";

    }

}
