/*
 * Static launchers that turn model objects and strings into Android Intents, attach the extras
 * each target screen reads, and start those screens from the caller's Context. Most methods build
 * one explicit Intent and call startActivity. A few instead use startActivityForResult with fixed
 * request codes, return the Intent unstarted, or show an AlertDialog first. The routing methods
 * startAction, openItem, openLifeApp, openLandmarkLifeApp and openZLCenterApp look at a model's
 * type, source, provider or download status and then call other launchers here, or download,
 * playback or package helpers. Apart from int constants, the only static field is the weixinPkg
 * package name, and login state is read from AppState or AccountManager at the moment of each
 * call.
 */
package com.teltario.zenlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.teltario.zenlife.account.AccountManager;
import com.teltario.zenlife.activity.DalteDexJumpActivity;
import com.teltario.zenlife.activity.SmartInformationCenterActivity;
import com.teltario.zenlife.activity.discover.ZLDiscoverActivity;
import com.teltario.zenlife.activity.discover.ZLDiscoverWithSearchActivity;
import com.teltario.zenlife.activity.discover.ZLFindNearActivity;
import com.teltario.zenlife.activity.discover.ZLFindUserActivity;
import com.teltario.zenlife.activity.discover.ZLLocBusiActivity;
import com.teltario.zenlife.activity.discover.ZLSearchActivity;
import com.teltario.zenlife.activity.discover.ZLSearchBrowserActivity;
import com.teltario.zenlife.activity.discover.ZLShareItemCenterActivity;
import com.teltario.zenlife.activity.discover.ZLTuangouActivity;
import com.teltario.zenlife.activity.discover.ZlSearchDetailActivity;
import com.teltario.zenlife.activity.mine.ZLAddFavorAlbumActivity;
import com.teltario.zenlife.activity.mine.ZLAlbumInfoActivity;
import com.teltario.zenlife.activity.mine.ZLAlbumItemManageActivity;
import com.teltario.zenlife.activity.mine.ZLAlbumManageActivity;
import com.teltario.zenlife.activity.mine.ZLAlbumSubscrActivity;
import com.teltario.zenlife.activity.mine.ZLDownloadInfoActivity;
import com.teltario.zenlife.activity.mine.ZLMineSubjectActivity;
import com.teltario.zenlife.activity.mine.ZLMineTracksActivity;
import com.teltario.zenlife.activity.mine.ZLMobileDetailActivity;
import com.teltario.zenlife.activity.mine.ZLMyFriendActivity;
import com.teltario.zenlife.activity.mine.ZLNewAlbumActivity;
import com.teltario.zenlife.activity.mine.ZLShareItemActivity;
import com.teltario.zenlife.activity.mine.ZLUserCenterActivity;
import com.teltario.zenlife.activity.mine.ZLUserDetailActivity;
import com.teltario.zenlife.activity.mine.ZLUserDiscountDetailActivity;
import com.teltario.zenlife.activity.mine.ZLUserDiscountShopsActivity;
import com.teltario.zenlife.activity.mine.ZLUserDiscountsActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeDetailActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeInfoActivity;
import com.teltario.zenlife.activity.mine.ZLUserExchangeRecordActivity;
import com.teltario.zenlife.activity.mine.ZLUserPointRecordActivity;
import com.teltario.zenlife.activity.mine.ZLUserShareActivity;
import com.teltario.zenlife.activity.mission.ZLMissionActivity;
import com.teltario.zenlife.activity.mission.ZLMissionAlbumActivity;
import com.teltario.zenlife.activity.mission.ZLMissionAlbumItemActivity;
import com.teltario.zenlife.activity.mission.ZLMissionAppActivity;
import com.teltario.zenlife.activity.mission.ZLMissionCheckinActivity;
import com.teltario.zenlife.activity.mission.ZLMissionNewsActivity;
import com.teltario.zenlife.activity.mission.ZLMissionZenbiActivity;
import com.teltario.zenlife.activity.mission.ZLShareInfoActivity;
import com.teltario.zenlife.activity.more.ProductIntroActivity;
import com.teltario.zenlife.activity.more.ZLFeedbackActivity;
import com.teltario.zenlife.activity.more.ZLSettingActivity;
import com.teltario.zenlife.activity.news.ZLChinaDailyNewsActivity;
import com.teltario.zenlife.activity.news.ZLChinaNewsNewsActivity;
import com.teltario.zenlife.activity.news.ZLChinaWarNewsActivity;
import com.teltario.zenlife.activity.news.ZLNewsActivity;
import com.teltario.zenlife.activity.tutorial.ZLTutorialActivity;
import com.teltario.zenlife.activity.tutorial.ZLTutorialAskActivity;
import com.teltario.zenlife.activity.tutorial.ZLTutorialBrowserActivity;
import com.teltario.zenlife.activity.tutorial.ZLTutorialQuestionActivity;
import com.teltario.zenlife.activity.tutorial.ZLTutorialSubItemActivity;
import com.teltario.zenlife.activity.tutorial.ZLUserGuideActivity;
import com.teltario.zenlife.activity.user.ZLUserBindMobileActivity;
import com.teltario.zenlife.activity.user.ZLUserInfoActivity;
import com.teltario.zenlife.activity.user.ZLUserLoginActivity;
import com.teltario.zenlife.activity.user.ZLUserModifyNameActivity;
import com.teltario.zenlife.activity.user.ZLUserModifyPwdActivity;
import com.teltario.zenlife.activity.user.ZLUserPointRuleActivity;
import com.teltario.zenlife.activity.user.ZLUserRegActivity;
import com.teltario.zenlife.activity.user.ZLUserSetPwdActivity;
import com.teltario.zenlife.activity.virtualgames.ZLVirtualGamesActivity;
import com.teltario.zenlife.activity.wallpaper.ZLThemeDetailActivity;
import com.teltario.zenlife.activity.wallpaper.ZLWallpaperDetailActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppCategoryListActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppDetailActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppDownloadMgrActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppGames;
import com.teltario.zenlife.appcenter.activity.ZLAppInstalledMgrActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppRecMoreActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppScreenPreviewActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppTopicActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppUpdateMgrActivity;
import com.teltario.zenlife.appcenter.activity.ZLSearchAppActivity;
import com.teltario.zenlife.appcenter.activity.ZLSearchAppForHomeActivity;
import com.teltario.zenlife.appcenter.activity.ZLUpgradeDetailActivity;
import com.teltario.zenlife.appcenter.activity.ZlAppShopActivity;
import com.teltario.zenlife.appcenter.model.Category;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.appwidget.IntentActivity;
import com.teltario.zenlife.appwidget.ZLCardAddActivity;
import com.teltario.zenlife.appwidget.ZLCardManagerActivity;
import com.teltario.zenlife.models.App;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.LifeApp;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLExchangeItem;
import com.teltario.zenlife.models.ZLExchangeShop;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.models.ZLUserGuideItem;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.models.mission.ZLMissionApp;
import com.teltario.zenlife.models.mission.ZLShareInfo;
import com.teltario.zenlife.models.mission.ZLUserBehaviorConfig;
import com.teltario.zenlife.models.mission.ZLUserPropertyFigure4Client;
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.share.ShareQueryActivity;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.LoginHelper;
import com.teltario.zenlife.utils.PlaybackManager;
import com.teltario.zenlife.utils.SystemUtils2;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.teltario.zenlife.video.VideoMainActivity;
import com.teltario.zenlife.video.activity.VideoFavoriteActivity;
import com.teltario.zenlife.video.activity.VideoHistoryActivity;
import com.teltario.zenlife.video.activity.VideoMineVipActivity;
import com.teltario.zenlife.video.activity.VideoMobileDataConfirmActivity;
import com.teltario.zenlife.video.activity.VideoPayActivity;
import com.teltario.zenlife.video.activity.VideoPayConfirmDialogActivity;
import com.teltario.zenlife.video.activity.VideoSettingsActivity;
import com.teltario.zenlife.video.activity.VideoVipPriceActivity;
import com.teltario.zenlife.video.data.VideoPrice;
import com.teltario.zenlife.video.data.VideoUserPackage;
import com.teltario.zenlife.zlweather.ZLWeatherActivity;
import com.example.myradioapp.activity.MainActivity;
import com.belrozo.myreader.activity.bookDetailsActivity;

import java.util.ArrayList;

import live.scenic.gg.com.scenicspotlive.activity.ScenicActivity;

import will.common.download.models.DownloadInfo;
import will.common.media.audio.model.Playlist;
import will.utils.CommonUtils;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;
import will.utils.ToastUtils;

/**
 * Every member is static and no instance is created in the shown code, so callers use
 * ZLActivityManager.method(context, ...) directly. Extra keys such as "url", "zlInfo" and
 * "lifeApp" are plain literals that must match what each target activity reads. Only
 * openShareQuery, openZLWallpaperDetail and openZLThemeDetail add FLAG_ACTIVITY_NEW_TASK. For
 * every other launcher the Context should be an Activity, because Android normally rejects
 * startActivity from a non-Activity Context without that flag.
 */
public class ZLActivityManager {

    /**
     * Public codes for callers' activity-result handling. The shown launchers that expect a result
     * pass their own literal request codes instead: 110, 112 and 200.
     */
    public static final int REQUESTCODE_CAPTURECODE = 0;
    public static final int RESULTCODE_KILL_PRO = 1;

    public static final int REQUESTCODE_SEARCH_RESULT = 1;    // 添加搜索界面标志
    /**
     * 启动Action
     *
     * @param context
     * @param action
     */
    public static void launchByAction(Context context, String action) {
        // Implicit Intent: Android resolves the action string to a registered activity, and
        // startActivity throws ActivityNotFoundException when nothing matches.
        Intent i = new Intent(action);
        context.startActivity(i);
    }

    public static void openSearchDetail(Context context, String query, ArrayList<String> searchHistory) {
        // The query is written to the error log under a fixed tag before it is attached, and the
        // history list goes under "searchHistory" beside it.
        Intent i = new Intent(context, ZlSearchDetailActivity.class);
        Log.e("____query", query);
        i.putExtra("query", query);
        i.putExtra("searchHistory", searchHistory);
        context.startActivity(i);
    }

    /**
     * 进入浏览器显示搜索搜狗结果
     * @param context
     */
    public static void openBrowserSouGou(Context context, String url){
        // Same shape as openBrowser(context, url) but targets ZLSearchBrowserActivity. The url is
        // logged at error level first.
        Intent i = new Intent(context, ZLSearchBrowserActivity.class);
        Log.e("____URL", url);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    public static void appwidgetCardManager(Context context){
        Intent i = new Intent(context, ZLCardManagerActivity.class);
        context.startActivity(i);
    }

    public static void appwidgetCardAdd(Context context){
        Intent i = new Intent(context, ZLCardAddActivity.class);
        context.startActivity(i);
    }

    public static void launchDiscover(Context context) {
        Intent i = new Intent(context, ZLDiscoverActivity.class);
        context.startActivity(i);
    }
    public static void launchSearchDiscover(Context context) {
        Intent i = new Intent(context, ZLDiscoverWithSearchActivity.class);
        context.startActivity(i);
    }
    public static void userCenter(Context context) {
        Intent i = new Intent(context, ZLUserCenterActivity.class);
        context.startActivity(i);
    }

    /**
     * Chooses the activity from the card's category id. Three fixed id literals each map to a
     * dedicated news activity, and every other id falls through to ZLNewsActivity. For example, an
     * id of "AI24" opens ZLChinaWarNewsActivity. The card must have a non-null category, because
     * its id is dereferenced in each comparison. Whatever class is chosen, the whole card goes
     * under "card".
     */
    public static void newsSubject(Context context, CategoryCard card) {
        Intent i = null;
        if ( card.getCategory().id.equals("AI25") ) {
            i = new Intent(context, ZLChinaNewsNewsActivity.class);
        } else if ( card.getCategory().id.equals("AI24") ) {
            i = new Intent(context, ZLChinaWarNewsActivity.class);
        } else if ( card.getCategory().id.equals("AI29") ) {
            i = new Intent(context, ZLChinaDailyNewsActivity.class);
        } else {
            i = new Intent(context, ZLNewsActivity.class);
        }
        i.putExtra("card", card);
        context.startActivity(i);
    }

    /**
     * Overload that sends only the id under "cardId", so ZLNewsActivity has to cope with either a
     * "card" or a "cardId" extra.
     */
    public static void newsSubject(Context context, String cardId) {
        Intent i = new Intent(context, ZLNewsActivity.class);
        i.putExtra("cardId", cardId);
        context.startActivity(i);
    }

    public static void userReg(Context context) {
        Intent i = new Intent(context, ZLUserRegActivity.class);
        context.startActivity(i);
    }

    public static void userLogin(Context context) {
        Intent i = new Intent(context, ZLUserLoginActivity.class);
        context.startActivity(i);
    }

    /**
     * The mobile number goes under "mobile" so the login screen can show it. The no-argument
     * overload above sends no extra.
     */
    public static void userLogin(Context context, String mobile) {
        Intent i = new Intent(context, ZLUserLoginActivity.class);
        i.putExtra("mobile", mobile);
        context.startActivity(i);
    }

    public static void userInfo(Context context) {
        Intent i = new Intent(context, ZLUserInfoActivity.class);
        context.startActivity(i);

    }

    public static void modifyName(Context context) {
        Intent i = new Intent(context, ZLUserModifyNameActivity.class);
        context.startActivity(i);
    }

    public static void modifyPwd(Context context) {
        Intent i = new Intent(context, ZLUserModifyPwdActivity.class);
        context.startActivity(i);
    }

    public static void setPwd(Context context) {
        Intent i = new Intent(context, ZLUserSetPwdActivity.class);
        context.startActivity(i);
    }

    public static void bindMobile(Context context) {
        Intent i = new Intent(context, ZLUserBindMobileActivity.class);
        context.startActivity(i);
    }

    public static void OpenUserScoreInfo(Context context){
        Intent i = new Intent(context, ZLUserPointRuleActivity.class);
        context.startActivity(i);
    }

    /**
     * Opens the built-in browser with both the page url and a separate share url, under "url" and
     * "shareurl".
     */
    public static void openBrowserWithShareUrl(Context context, String url, String shareurl) {
        Intent i = new Intent(context, ZLBrowserActivity.class);
        i.putExtra("url", url);
        i.putExtra("shareurl", shareurl);
        context.startActivity(i);
    }

    /**
     * Basic built-in browser launch. The url is logged at error level before it is attached under
     * "url".
     */
    public static void openBrowser(Context context, String url) {
        Intent i = new Intent(context, ZLBrowserActivity.class);
        Log.e("____URL", url);
        i.putExtra("url", url);
        context.startActivity(i);
    }
    /**
     * 用第三方浏览器或内置浏览器打开链接
     * @param context
     * @param url
     * @param useThirdBrowser
     */
    public static void openBrowser(Context context, String url, boolean useThirdBrowser) {
        // With useThirdBrowser set, an implicit ACTION_VIEW Intent in the BROWSABLE category lets
        // Android pick an external app. Uri.parse needs a non-null url, and startActivity throws
        // ActivityNotFoundException if no app can view it.
        if (useThirdBrowser) {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(uri);
            context.startActivity(i);
        } else {
            // Otherwise the call behaves exactly like openBrowser(context, url).
            Intent i = new Intent(context, ZLBrowserActivity.class);
            Log.e("____URL", url);
            i.putExtra("url", url);
            context.startActivity(i);
        }
    }

    /**
     * Picks the browser class from the type string. "news" opens ZLNewsCardBrowserActivity,
     * "finance" opens ZLFinanceBrowserActivity, and anything else, including null, opens
     * ZLBrowserActivity. The constant-first equals calls keep a null type from throwing.
     */
    public static void openBrowser(Context context, String url, String type) {
        Intent i = new Intent();
        if ("news".equals(type)) {
            i.setClass(context, ZLNewsCardBrowserActivity.class);
        } else if ("finance".equals(type)) {
            i.setClass(context, ZLFinanceBrowserActivity.class);
        } else {
            i.setClass(context, ZLBrowserActivity.class);
        }
        i.putExtra("url", url);
        context.startActivity(i);
    }

    /**
     * Same routing as the three-argument overload, plus a "copy" flag. The extra is put before
     * setClass, which does not clear extras, so the order does not matter. openItem calls this
     * with type "book" and copy false; "book" matches neither literal, so it lands in
     * ZLBrowserActivity.
     */
    public static void openBrowser(Context context, String url, String type, boolean copy) {
        Intent i = new Intent();
        i.putExtra("copy", copy);
        if ("news".equals(type)) {
            i.setClass(context, ZLNewsCardBrowserActivity.class);
        } else if ("finance".equals(type)) {
            i.setClass(context, ZLFinanceBrowserActivity.class);
        } else {
            i.setClass(context, ZLBrowserActivity.class);
        }
        Log.e("____URL", url);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    /**
     * Dedicated browser for more-news pages. The url is logged and then passed under "url".
     */
    public static void openNewsMoreBrowser(Context context, String url) {
        Intent i = new Intent(context, ZLNewsMoreBrowserActivity.class);
        Log.e("____URL", url);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    /**
     * Same pattern for tutorial pages, using ZLTutorialBrowserActivity.
     */
    public static void openTutorialBrowser(Context context, String url) {
        Intent i = new Intent(context, ZLTutorialBrowserActivity.class);
        Log.e("____URL", url);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    /**
     * The operation type goes under "browserOpType" and the item under "browserOpInfo", keys
     * distinct from the plain browsers' "url".
     */
    public static void openBrowserAlbumInfo(Context context, String type, ZLItem item) {
        Intent i = new Intent(context, ZLBrowserAlbumInfoActivity.class);
        i.putExtra("browserOpType", type);
        i.putExtra("browserOpInfo", item);
        context.startActivity(i);
    }

    public static void openShareQuery(Context context, ZLInfo item) {
        // FLAG_ACTIVITY_NEW_TASK lets this launcher be started from any Context, not only an
        // Activity. startAction reaches it for the share action.
        final Intent i = new Intent(context, ShareQueryActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("zlInfo", item);
        context.startActivity(i);
    }

    public static void setting(Context context) {
        Intent i = new Intent(context, ZLSettingActivity.class);
        context.startActivity(i);
    }

    public static void albumInfo(Context context, ZLInfo zlInfo) {
        Intent i = new Intent(context, ZLAlbumInfoActivity.class);
        i.putExtra("zlInfo", zlInfo);
        context.startActivity(i);
    }

    /**
     * Sends only the ids of already-subscribed albums, not the album objects. Albums whose getId()
     * is null are skipped. An empty input list therefore sends an empty list, and a null list
     * would throw in the loop.
     */
    public static void albumSubscr(final Activity context, final ArrayList<ZLAlbum> haveSubscArr) {
        Intent i = new Intent(context, ZLAlbumSubscrActivity.class);
        final ArrayList<String> ids = new ArrayList<String>();
        for (ZLAlbum zlAlbum : haveSubscArr) {
            if (zlAlbum.getId() != null) {
                ids.add(zlAlbum.getId());
            }
        }
        // putStringArrayListExtra stores the ids so the receiver can read them with
        // getStringArrayListExtra under "subscrZLAlbum".
        i.putStringArrayListExtra("subscrZLAlbum", ids);
        context.startActivity(i);
    }

    public static void newAlbum(Context context) {
        Intent i = new Intent(context, ZLNewAlbumActivity.class);
        context.startActivity(i);
    }

    public static void findNear(Context context) {
        Intent i = new Intent(context, ZLFindNearActivity.class);
        context.startActivity(i);
    }

    /**
     * Opens the album-manage screen for a single item under "zlInfo". addFavor uses this for items
     * that are not albums.
     */
    public static void itemToManage(Context context, ZLItem zlItem) {
        Intent i = new Intent(context, ZLAlbumManageActivity.class);
        i.putExtra("zlInfo", zlItem);
        context.startActivity(i);
    }

    /**
     * Same screen as itemToManage but with an album, and started for a result under request code
     * 110, so the calling Activity's onActivityResult receives the outcome.
     */
    public static void albumItemToManage(final Activity context, ZLAlbum zlAlbum) {
        Intent i = new Intent(context, ZLAlbumManageActivity.class);
        i.putExtra("zlInfo", zlAlbum);
        context.startActivityForResult(i, 110);
    }

    public static void albumItemToShare(final Activity context) {
        Intent i = new Intent(context, ZLAlbumManageActivity.class);
        // The cast to Parcelable[] selects one putExtra overload for the null value; a bare null
        // would be ambiguous among Intent.putExtra overloads and would not compile. The
        // "shareZLInfo" flag marks this launch as a share flow, also under request code 110.
        i.putExtra("zlInfo", (Parcelable[]) null);
        i.putExtra("shareZLInfo", true);
        context.startActivityForResult(i, 110);
    }

    public static void sysSubject(final Context context, final ZLInfo zlInfo) {
        // System-subject screen. openItem reaches it for subject albums and for items where
        // isSysSubject() is true.
        final Intent i = new Intent(context, ZLSysSubjectActivity.class);
        i.putExtra("zlInfo", zlInfo);
        context.startActivity(i);
    }

    public static void mineSubject(final Context context, String categoryId, String title) {
        // The category id and title travel as separate strings, so the receiver does not need a
        // ZLInfo object.
        final Intent i = new Intent(context, ZLMineSubjectActivity.class);
        i.putExtra("categoryId", categoryId);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    public static void mineTrack(Context context) {
        final Intent i = new Intent(context, ZLMineTracksActivity.class);
        context.startActivity(i);
    }

    public static void feedback(Context context) {
        Intent i = new Intent(context, ZLFeedbackActivity.class);
        context.startActivity(i);
    }

    public static void albumItemManage(Context context, ZLAlbum zlAlbum) {
        // Management screen for one album's items. startAction calls it for the manage action only
        // when the model is a ZLAlbum.
        Intent i = new Intent(context, ZLAlbumItemManageActivity.class);
        i.putExtra("album", zlAlbum);
        context.startActivity(i);
    }

    /**
     * Private helper. It is reached only through addFavor, after startAction's login check when
     * the favor action comes from there.
     */
    private static void addAlbumFavor(Context context, ZLInfo zlInfo) {
        Intent i = new Intent(context, ZLAddFavorAlbumActivity.class);
        i.putExtra("zlInfo", zlInfo);
        context.startActivity(i);
    }

    /**
     * Does nothing unless there is a model or a non-empty item list. The action is compared
     * against string resource ids, so callers pass R.string.zl_action_* values and not arbitrary
     * ints. The delete action matches but does nothing, and unknown actions are ignored.
     */
    public static void startAction(Context context, int action, ZLInfo zlInfo, ArrayList<ZLItem> items) {
        if (zlInfo != null || (items != null && items.size() != 0)) {
            // The play, read, check, start-game and open actions all route to openItem. That call
            // does nothing when zlInfo is null, even if items is non-empty.
            if (action == R.string.zl_action_play || action == R.string.zl_action_read || action == R.string.zl_action_check || action == R.string.zl_action_start_game || action == R.string.zl_action_open) {
                openItem(context, zlInfo, items);
            } else if (action == R.string.zl_action_fav) {
                // A favor needs a logged-in user. Otherwise LoginHelper is given the action and
                // model, so the favor can be carried out after login.
                if (AppState.getCurrentUser() == null) {
                    LoginHelper.loginWithAction(context, action, zlInfo);
                } else {
                    addFavor(context, zlInfo);
                }
            } else if (action == R.string.zl_action_download) {
                // Single download only for a ZLItem with a non-null source; albums and sourceless
                // items are ignored.
                if ((zlInfo instanceof ZLItem) && (zlInfo.getSource() != null)) {
                    ZlDownloadHelper.downloadItem(((ZLItem) zlInfo), context);
                }
            } else if (action == R.string.zl_action_share) {
                openShareQuery(context, zlInfo);
            } else if (action == R.string.zl_action_delete) {
            } else if (action == R.string.zl_action_batch_download) {
                // Batch download uses the whole items list, regardless of zlInfo.
                ZlDownloadHelper.downloadItems(items, context);
            } else if (action == R.string.zl_action_manage) {
                if (zlInfo instanceof ZLAlbum) {
                    albumItemManage(context, (ZLAlbum) zlInfo);
                }
            }
        }
    }

    /**
     * Albums, and items whose type is "album", go to the add-favorite-album screen. Every other
     * item goes to the album-manage screen. Any other ZLInfo subtype is ignored. For an item,
     * getType() must be non-null because equals is called on it.
     */
    public static void addFavor(Context context, ZLInfo zlInfo) {
        if (zlInfo instanceof ZLAlbum) {
            addAlbumFavor(context, zlInfo);
        } else if (zlInfo instanceof ZLItem) {
            final ZLItem zlItem = (ZLItem) zlInfo;
            if (zlItem.getType().equals("album")) {
                addAlbumFavor(context, zlInfo);
            } else {
                itemToManage(context, (ZLItem) zlInfo);
            }
        }
    }

    public static void playMusic(ArrayList<ZLItem> musicItems, Playlist.PlaylistPlaybackMode mode){
        // Always starts playback at index 0 with the caller's mode. openItem instead starts at the
        // tapped track with NORMAL mode.
        PlaybackManager.playPlaylist(musicItems, 0, mode);
    }

    public static void openItem(Context context, ZLInfo zlInfo, ArrayList<ZLItem> items) {
        // Convenience overload that always passes log as true.
        openItem(context, zlInfo, items, true);
    }

    public static void openItem(Context context, ZLInfo zlInfo, ArrayList<ZLItem> items, boolean log) {
        if (zlInfo != null) {
            // Marks the model clicked, and for flow news items records the read state in
            // ZenlifePrefs, before any routing. These side effects happen even when no screen ends
            // up opening.
            zlInfo.setClicked(true);
            if (zlInfo.isFromFlowNewsItem()) {
                ZenlifePrefs.getInstance().setNewsItemRead(true);
            }
            // Albums are tracked as ("album", "album") and then routed in order. A flow news
            // category goes to newsSubject, a URL source to the built-in browser, a subject to
            // sysSubject, and anything else to the album-items list. Earlier checks win, so a
            // news-category flow album never reaches the URL check.
            if (zlInfo instanceof ZLAlbum) {
                SystemUtils2.trackItem("album", "album", zlInfo);
                ZLAlbum zlAlbum = (ZLAlbum) zlInfo;
                if ( zlAlbum.isFromFlow() && zlAlbum.isCategoryNews() ) {
                    newsSubject(context, zlAlbum.getCategory());
                }
                else if (zlAlbum.isSourceUrl()) {
                    openBrowser(context, zlAlbum.getSource());
                } else if (zlAlbum.isSubject()) {
                    sysSubject(context, zlAlbum);
                } else {
                    ablumItems(context, zlAlbum);
                }
            } else {
                // Every non-album ZLInfo is assumed to be a ZLItem; any other subtype would fail
                // this cast. The item's own type is used for tracking and for the checks below.
                final String type = ((ZLItem) zlInfo).getType();
                SystemUtils2.trackItem("item", type, zlInfo);
                if ("music".equals(type)) {
                    // Builds a playlist from only the music entries of items and starts it at the
                    // tapped track. For example, with items [music A, video B, music C] and zlInfo
                    // = C, the playlist is [A, C] and indexOf gives 1. If zlInfo is not in the
                    // list, indexOf returns -1 and Math.max clamps it to 0. indexOf relies on
                    // ZLItem equality.
                    if (items != null && items.size() > 0) {
                        ArrayList<ZLItem> musicItems = new ArrayList<ZLItem>();
                        for (ZLItem zlItem : items) {
                            if ("music".equals(zlItem.getType())) {
                                musicItems.add(zlItem);
                            }
                        }
                        if (musicItems.size() > 0) {
                            int index = musicItems.indexOf(zlInfo);
                            PlaybackManager.playPlaylist(musicItems, Math.max(0, index), Playlist.PlaylistPlaybackMode.NORMAL);
                        } else {
                            // Falls back to playing the single item when the list holds no music
                            // entries or when no list was given.
                            PlaybackManager.playItem((ZLItem) zlInfo);
                        }
                    } else {
                        PlaybackManager.playItem((ZLItem) zlInfo);
                    }
                } else if (zlInfo.isSysSubject()) {
                    sysSubject(context, zlInfo);
                } else if ("album".equals(type)) {
                    ablumItems(context, zlInfo);
                } else if ("book".equals(type)) {
                    openBrowser(context, zlInfo.getSource(), type, false);
                } else if (zlInfo.getSource() != null) {
                    openBrowser(context, zlInfo.getSource(), type);
                }
            }
        }
    }

    public static void news(Context context) {
        Intent i = new Intent(context, ZLNewsActivity.class);
        context.startActivity(i);
    }

    /**
     * Routes a life-service entry in a fixed order: the first name literal does nothing, the
     * second name literal opens the group-buy screen, the two provider literals open the
     * local-business screen or the category jump screen, and otherwise a non-blank url opens the
     * built-in browser. Exceptions from any branch are caught and printed, so a bad entry does not
     * crash the caller.
     */
    public static void openLifeApp(final Context context, LifeApp life) {
        try {
            String name = life.name;
            String url = life.url;
            String desc = life.description;
            if ("更多".equals(name)) {

            } else if ("团购".equals(name)) {
                openTuangou(context, life);
            } else if ("大众点评".equals(life.provider)) {
                dpLocBusi(context, life);
            } else if ("触宝".equals(life.provider)) {
                openYellowPageCategory(context, url);
            } else if (!StringUtils2.isBlank(url)) {
                // ApiUtils.fillLocationPlaceholders fills the url from location data before it is
                // opened. The landmark variant instead fills it with the caller's explicit city
                // and coordinates.
                openBrowser(context, ApiUtils.fillLocationPlaceholders(url));
                // The toast is shown after the browser is started. It fires when the description
                // is null, empty or a single "-", and formats the entry's name into the message.
                if (desc == null || "".equals(desc) || "-".equals(desc)) {
                    NetworkUtils2.showToast(context, String.format("您所在的区域没有找到‘%s’相关商家，将转移到服务首页。", name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing order as openLifeApp, but the caller's city, latitude and longitude, plus the
     * isLandmark flag, are passed on. The landmark launchers put them as extras, and the url
     * branch fills them into the template. The category-jump branch does not receive the location.
     */
    public static void openLandmarkLifeApp(final Context context, LifeApp life, Boolean isLandmark,String city,String latitude, String longitude) {
        try {
            String name = life.name;
            String url = life.url;
            String desc = life.description;
            if ("更多".equals(name)) {

            } else if ("团购".equals(name)) {
                openLandmarkTuangou(context, life, isLandmark, city, latitude, longitude);
            } else if ("大众点评".equals(life.provider)) {
                dpLandmarkLocBusi(context, life, isLandmark, city, latitude, longitude);
            } else if ("触宝".equals(life.provider)) {
                openYellowPageCategory(context, url);
            } else if (!StringUtils2.isBlank(url)) {
                openBrowser(context, ApiUtils.fillLocationTemplate(url, city, latitude, longitude));
                if (desc == null || "".equals(desc) || "-".equals(desc)) {
                    NetworkUtils2.showToast(context, String.format("您所在的区域没有找到‘%s’相关商家，将转移到服务首页。", name));
                }
            }
        } catch (Exception e) {
        }
    }

    public static void dpLocBusi(Context context, LifeApp lifeApp) {
        Intent intent = new Intent(context, ZLLocBusiActivity.class);
        intent.putExtra("lifeApp", lifeApp);
        context.startActivity(intent);
    }

    /**
     * The five values go under fixed keys. isLandmark is a boxed Boolean, so the putExtra(String,
     * Serializable) overload is used, and a null value is stored as null.
     */
    public static void dpLandmarkLocBusi(Context context, LifeApp lifeApp, Boolean isLandmark,String city,String latitude, String longitude) {
        Intent intent = new Intent(context, ZLLocBusiActivity.class);
        intent.putExtra("lifeApp", lifeApp);
        intent.putExtra("isLandmark", isLandmark);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude",longitude);
        context.startActivity(intent);
    }

    /**
     * Overload that adds a search keyword under "keyword" instead of location values.
     */
    public static void dpLocBusi(Context context, LifeApp lifeApp, String keyword) {
        Intent intent = new Intent(context, ZLLocBusiActivity.class);
        intent.putExtra("lifeApp", lifeApp);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    public static void ablumItems(Context context, ZLInfo zlInfo) {
        // Album-items list. openItem reaches it for plain albums and for items of type "album".
        Intent intent = new Intent(context, ZLAlbumItemsActivity.class);
        intent.putExtra("zlInfo", zlInfo);
        context.startActivity(intent);
    }

    public static void userFriend(final Activity context, int tabindex) {
        final Intent i = new Intent(context, ZLMyFriendActivity.class);
        // The int tab index is stored under "userIsFriend". shareFriendsCenter puts a boolean
        // under the same key for a different activity, so each receiver reads its own type.
        i.putExtra("userIsFriend", tabindex);
        context.startActivity(i);
    }

    public static void userDetailInfo(final Activity context, User user, boolean hasFocused) {
        Intent i = new Intent(context, ZLUserDetailActivity.class);
        // Puts the result of user.getClone() and not the caller's User instance, and starts for a
        // result with request code 112. user must be non-null.
        i.putExtra("userInfo", user.getClone());
        i.putExtra("userHasFocused", hasFocused);
        context.startActivityForResult(i, 112);
    }

    /**
     * Overload that sends only the id under "userId" and expects no result.
     */
    public static void userDetailInfo(final Context context, String userId) {
        Intent i = new Intent(context, ZLUserDetailActivity.class);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    public static void findUser(final Context context) {
        Intent i = new Intent(context, ZLFindUserActivity.class);
        context.startActivity(i);
    }

    public static void mydownload(final Context context) {
        Intent i = new Intent(context, ZLDownloadInfoActivity.class);
        context.startActivity(i);
    }

    public static void myshare(final Context context) {
        Intent i = new Intent(context, ZLShareItemActivity.class);
        context.startActivity(i);
    }

    public static void userShareDetail(Context context, String userId) {
        Intent i = new Intent(context, ZLUserShareActivity.class);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    /**
     * Same extras as userDetailInfo(Activity, User, boolean) but opens the share screen with plain
     * startActivity, so no result is returned.
     */
    public static void userShareDetail(Activity context, User user, boolean hasFocused) {
        Intent i = new Intent(context, ZLUserShareActivity.class);
        i.putExtra("userInfo", user.getClone());
        i.putExtra("userHasFocused", hasFocused);
        context.startActivity(i);
    }

    public static void shareFriendsCenter(final Context context) {
        Intent i = new Intent(context, ZLShareItemCenterActivity.class);
        i.putExtra("userIsFriend", true);
        context.startActivity(i);
    }

    public static void myFriendsCenter(final Context context) {
        Intent i = new Intent(context, ZLMyFriendActivity.class);
        context.startActivity(i);
    }

    public static void userGuide(final Context context) {
        Intent i = new Intent(context, ZLUserGuideActivity.class);
        context.startActivity(i);
    }

    /**
     * The three userGuide overloads open one screen with no extra, an int "id", or a whole
     * ZLUserGuide under "userGuide", so the receiver must handle whichever extra is present.
     */
    public static void userGuide(Context context, int id) {
        Intent i = new Intent(context, ZLUserGuideActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    public static void userGuide(Context context, ZLUserGuide userGuide) {
        Intent i = new Intent(context, ZLUserGuideActivity.class);
        i.putExtra("userGuide", userGuide);
        context.startActivity(i);
    }

    public static void tutorial(final Context context) {
        Intent i = new Intent(context, ZLTutorialActivity.class);
        context.startActivity(i);
    }

    public static void tutorialSubitem(final Context context) {
        Intent i = new Intent(context, ZLTutorialSubItemActivity.class);
        context.startActivity(i);
    }

    /**
     * Sub-item and question screens each have a bare overload and one carrying a ZLUserGuideItem
     * under "userGuideItem".
     */
    public static void tutorialSubitem(final Context context, ZLUserGuideItem userGuideItem) {
        Intent i = new Intent(context, ZLTutorialSubItemActivity.class);
        i.putExtra("userGuideItem", userGuideItem);
        context.startActivity(i);
    }

    public static void tutorialQuestion(final Context context) {
        Intent i = new Intent(context, ZLTutorialQuestionActivity.class);
        context.startActivity(i);
    }

    public static void tutorialQuestion(final Context context, ZLUserGuideItem userGuideItem) {
        Intent i = new Intent(context, ZLTutorialQuestionActivity.class);
        i.putExtra("userGuideItem",userGuideItem);
        context.startActivity(i);
    }

    public static void tutorialAsk(final Context context) {
        Intent i = new Intent(context, ZLTutorialAskActivity.class);
        context.startActivity(i);
    }

    public static void search(final Context context,String query) {
        // Opens search with the query text already filled in.
        Intent i = new Intent(context, ZLSearchActivity.class);
        i.putExtra("query", query);
        context.startActivity(i);
    }

    public static void searchGetKeyword(final Activity activity) {
        // Reuses the search screen in keyword-picking mode ("getKeyword" true), with request code
        // 200, so the Activity's onActivityResult receives the chosen keyword.
        Intent i = new Intent(activity, ZLSearchActivity.class);
        i.putExtra("getKeyword", true);
        activity.startActivityForResult(i, 200);
    }

    /**
     * Prefers a stored launch Intent from appInfo, then a launch by package name, then the app's
     * url in an external browser. If both appInfo and appUrl are null, nothing happens.
     */
    public static void openApp(Context context, App app) {
        if (app.appInfo != null) {
            if(app.appInfo.getIntent() != null){
                context.startActivity(app.appInfo.getIntent());
            }else{
                NetworkUtils2.launchApp(context, app.appInfo.getPkgName());
            }
        } else if (app.appUrl != null) {
            openBrowser(context, app.appUrl, true);
        }
    }

    /**
     * Package name launched by isWeixinCode's open button.
     */
    private static String weixinPkg = "com.tencent.mm";

    /**
     * Returns true only when codeContent starts with one of two fixed prefixes, and in that case
     * it also shows a dialog before returning. Otherwise it returns false without showing
     * anything. codeContent must be non-null because startsWith is called on it.
     */
    public static boolean isWeixinCode(final Context context, String codeContent,
                                       final DialogInterface.OnClickListener  pClickListenr,
                                       final DialogInterface.OnClickListener nClickListenr) {
        boolean isWeixinCode = false;
        if (codeContent.startsWith("weixin://qr/") || codeContent.startsWith("http://weixin.qq.com/r/")) {
            isWeixinCode = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The button labelled with R.string.zl_action_open runs the caller's listener first,
            // then tries to launch weixinPkg, and shows the R.string.no_wechat toast when
            // launchApp reports failure.
            builder.setNegativeButton(context.getString(R.string.zl_action_open), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (pClickListenr != null) {
                        pClickListenr.onClick(dialog, which);
                    }
                    if (!NetworkUtils2.launchApp(context, weixinPkg)) {
                        NetworkUtils2.showToast(context, context.getString(R.string.no_wechat));
                    }
                }
            });
            // The other button, labelled with zl_cancel, gets the caller's nClickListenr
            // unchanged, which may be null.
            builder.setPositiveButton(context.getString(R.string.zl_cancel), nClickListenr);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setMessage(context.getString(R.string.scan_by_wechat));
            builder.show();
        }
        return isWeixinCode;
    }

    /**
     * A null app does nothing. A "web" type opens its package name as a url in an external
     * browser. Otherwise, with no DownloadInfo yet, an installed app is launched and an
     * uninstalled one is downloaded. With a DownloadInfo, the status decides the step.
     */
    public static void openZLCenterApp(final Context context, final ZlAppInfo app) {
        if (app != null) {
            // equalsIgnoreCase is called on getAlias(), so a non-null app type must have a
            // non-null alias.
            if (app.getZlAppType() != null && app.getZlAppType().getAlias().equalsIgnoreCase("web")) {
                openBrowser(context, app.getPackageName(), true);
            } else {
                if (app.getDownloadInfo() == null) { // first time download
                    if (app.isInstalled()) {
                        NetworkUtils2.launchApp(context, app.getPackageName());
                    } else {
                        if (!StringUtils2.isBlank(app.getDownloadUrl())) {
                            final boolean logIn = AccountManager.isLoggedIn(context);
                            // Apps with positive points and no logged-in account first get a login
                            // prompt. The first listener downloads anyway and the second opens
                            // login. Every other case downloads at once, so the two remaining
                            // branches do the same thing.
                            if (app.getPoint() > 0 && !logIn) {
                                NetworkUtils2.showLoginDialog(context, context.getString(R.string.zl_app_Login), context.getString(R
                                        .string.zl_app_NOlogin), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ZlDownloadHelper.downloadItem(AppInfoUtils.toZLItem(app), context);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        userLogin(context);
                                    }
                                });
                            } else if (app.getPoint() > 0 && logIn) {
                                ZlDownloadHelper.downloadItem(AppInfoUtils.toZLItem(app), context);
                            } else {
                                ZlDownloadHelper.downloadItem(AppInfoUtils.toZLItem(app), context);
                            }
                        } else {
                            // A blank download url shows a short toast instead of downloading.
                            ToastUtils.showShort(context, context.getString(R.string.zl_app_invalid_download_url));
                        }
                    }
                } else {
                    // The status codes from the download record pick a command for
                    // ZlDownloadHelper. Status 0 sends command 3, status 1 sends command 5, and
                    // status 2 checks the finished file. Any other status does nothing.
                    switch (app.getDownloadInfo().getStatus()) {
                        case 0:
                            ZlDownloadHelper.sendDownloadCommand(app.getDownloadInfo(), context, 3);
                            break;
                        case 1:
                            ZlDownloadHelper.sendDownloadCommand(app.getDownloadInfo(), context, 5);
                            break;
                        case 2:
                            // The downloaded version code is parsed from the record's file id. For
                            // example, a downloaded code of 12 against an installed 11 installs
                            // the file, and an installed 12 launches the app. An app that is not
                            // installed always gets the file installed. The one hard-coded package
                            // name is launched whenever it is installed, whatever the version.
                            int downloadVersionCode = AppInfoUtils.parseVersionCode(app.getDownloadInfo().getFileId());
                            if (!app.isInstalled() || (downloadVersionCode != PackageUtils.getVersionCode
                                    (context.getPackageManager(), app.getPackageName())
                                    && !(app.getPackageName().equals("com.chinabrowser")))) {
                                PackageUtils.installApk(context, ZlDownloadHelper.getFilePathFromInfo(app.getDownloadInfo()));
                            } else {
                                NetworkUtils2.launchApp(context, app.getPackageName());
                            }
                            break;
                        default:
                            break;
                    }
                }

            }

        }
    }

    /**
     * Upgrade flow. With no DownloadInfo, a non-blank url is downloaded through
     * downloadItemForLink, and a blank url shows a toast. Statuses 0 and 1 send commands 3 and 5,
     * as in openZLCenterApp.
     */
    public static void openUpgradeApp(final Context context, final ZlAppInfo app) {
        if (app != null) {
            final DownloadInfo downloadInfo = app.getDownloadInfo();
            if (downloadInfo == null) { // first time download
                if (!StringUtils2.isBlank(app.getDownloadUrl())) {
                    ZlDownloadHelper.downloadItemForLink(AppInfoUtils.toZLItem(app), context);
                } else {
                    ToastUtils.showShort(context, context.getString(R.string.zl_app_invalid_download_url));
                }
            } else {
                switch (downloadInfo.getStatus()) {
                    case 0:
                        ZlDownloadHelper.sendDownloadCommand(downloadInfo, context, 3);
                        break;
                    case 1:
                        ZlDownloadHelper.sendDownloadCommand(downloadInfo, context, 5);
                        break;
                    case 2:
                        // A finished file is installed only if its parsed version code equals the
                        // app's target version code. Otherwise the download is started again
                        // through downloadItemForLink, so a stale file is replaced rather than
                        // installed.
                        if (app.getVersionCode() == AppInfoUtils.parseVersionCode(downloadInfo.fileId)) {
                            PackageUtils.installApk(context, ZlDownloadHelper.getFilePathFromInfo(app.getDownloadInfo()));
                        } else {
                            ZlDownloadHelper.downloadItemForLink(AppInfoUtils.toZLItem(app), context);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Same as openUpgradeApp except that status 0 has no case and falls to default, so a record
     * with status 0 does nothing here.
     */
    public static void UpgradeApp(final Context context, final ZlAppInfo app) {
        if (app != null) {
            final DownloadInfo downloadInfo = app.getDownloadInfo();
            if (downloadInfo == null) { // first time download
                if (!StringUtils2.isBlank(app.getDownloadUrl())) {
                    ZlDownloadHelper.downloadItemForLink(AppInfoUtils.toZLItem(app), context);
                } else {
                    ToastUtils.showShort(context, context.getString(R.string.zl_app_invalid_download_url));
                }
            } else {
                switch (downloadInfo.getStatus()) {
                    case 1:
                        ZlDownloadHelper.sendDownloadCommand(downloadInfo, context, 5);
                        break;
                    case 2:
                        if (app.getVersionCode() == AppInfoUtils.parseVersionCode(downloadInfo.fileId)) {
                            PackageUtils.installApk(context, ZlDownloadHelper.getFilePathFromInfo(app.getDownloadInfo()));
                        } else {
                            ZlDownloadHelper.downloadItemForLink(AppInfoUtils.toZLItem(app), context);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }


    public static void openZLWallpaperDetail(final Context context, final ZlWallpaperInfo dtInfo) {
        Intent i = new Intent(context, ZLWallpaperDetailActivity.class);
        // The full wallpaper goes under "wallpaper_preview_key", and its id and type are also sent
        // separately. NEW_TASK lets this start from a non-Activity Context. dtInfo must be
        // non-null.
        i.putExtra("wallpaper_preview_key", dtInfo);
        i.putExtra("id", dtInfo.getId());
        i.putExtra("type", dtInfo.getType());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void openZLThemeDetail(final Context context, final ZlThemeInfo dtInfo) {
        Intent i = new Intent(context, ZLThemeDetailActivity.class);
        // Mirror of the wallpaper launcher for themes, with the model under "theme_preview_key".
        i.putExtra("theme_preview_key", dtInfo);
        i.putExtra("id", dtInfo.getId());
        i.putExtra("type", dtInfo.getType());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Login here means AppState has a current user. openZLCenterApp uses AccountManager.isLoggedIn
     * instead.
     */
    public static boolean isLogin() {
        boolean hasLogind = false;
        User user = AppState.getCurrentUser();
        hasLogind = (user != null);
        return hasLogind;
    }

    /**
     * Asks the user to sign in. The cancel button's listener is empty, so the dialog's default
     * dismissal is its only effect, and the confirm button opens the login screen. The message
     * comes from CommonUtils.getRepeatedAppNameString with R.string.zl_sign_in_hint and a count of
     * 1.
     */
    public static void createLoginDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.zl_sign_in));
        builder.setMessage(CommonUtils.getRepeatedAppNameString(context, R.string.zl_sign_in_hint, 1));
        builder.setNegativeButton(context.getString(R.string.zl_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton(context.getString(R.string.zl_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                final Intent intent = new Intent(context, ZLUserLoginActivity.class);
                context.startActivity(intent);
            }
        });
        builder.show();
    }

    public static void openZLAppDetail(final Context context, final String packageName) {
        // Detail screen keyed only by package name, so the receiver has to load the app data
        // itself.
        Intent i = new Intent(context, ZLAppDetailActivity.class);
        i.putExtra("packageName", packageName);
        context.startActivity(i);
    }

    /**
     * Same "web" check as openZLCenterApp, then passes the whole ZlAppInfo under "app_detail_key".
     * Exceptions are caught and printed, so a failed launch does not reach the caller.
     */
    public static void openZLAppDetail(final Context context, final ZlAppInfo app) {
        if (app != null) {
            try {
                if (app.getZlAppType() != null && app.getZlAppType().getAlias().equalsIgnoreCase("web")) {
                    openBrowser(context, app.getPackageName(), true);
                } else {
                    Intent i = new Intent(context, ZLAppDetailActivity.class);
                    i.putExtra("app_detail_key", app);
                    context.startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unwraps the mission's ZlAppInfo. getZlApp() must be non-null, and a null would be caught
     * here as an exception like any other.
     */
    public static void openZLAppDetail(final Context context, final ZLMissionApp app) {
        if (app != null) {
            try {
                if (app.getZlApp().getZlAppType() != null && app.getZlApp().getZlAppType().getAlias().equalsIgnoreCase("web")) {
                    openBrowser(context, app.getZlApp().getPackageName(), true);
                } else {
                    Intent i = new Intent(context, ZLAppDetailActivity.class);
                    i.putExtra("app_detail_key", app.getZlApp());
                    Log.d("ZLActivityManager","app.getIsDownload() != 0:"+(app.getIsDownload() != 0));
                    // Any non-zero download flag becomes true. For example, 2 gives true and 0
                    // gives false.
                    i.putExtra("isDownload",app.getIsDownload() != 0 ? true : false);
                    context.startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null app does nothing; otherwise the app goes under "app_upgrade_detail_key".
     */
    public static void openZLAppUpgradeDetail(final Context context, final ZlAppInfo app) {
        if (app != null) {
            Intent i = new Intent(context, ZLUpgradeDetailActivity.class);
            i.putExtra("app_upgrade_detail_key", app);
            context.startActivity(i);
        }
    }

    public static void openZLAppImgPreView(final Context context, final ArrayList<ZlAppIcon> imgs, final int position) {
        // A null or empty list opens nothing. position is passed unchecked, so it must be a valid
        // index into imgs.
        if (imgs != null && imgs.size() > 0) {
            Intent i = new Intent(context, ZLAppScreenPreviewActivity.class);
            i.putExtra("app_preview_screens_key", imgs);
            i.putExtra("app_preview_screen_index_key", position);
            context.startActivity(i);
        }
    }

    public static void openZLAppCenter(final Context context, final int recommendtype) {
        // The recommendation type goes under "app_recommend_type_key", the same key used by
        // openZLMissionApp and openMoreRecommendList.
        Intent i = new Intent(context, ZlAppShopActivity.class);
        i.putExtra("app_recommend_type_key", recommendtype);
        context.startActivity(i);
    }

    public static void openZLGameCenter(final Context context) {
        Intent i = new Intent(context, ZLAppGames.class);
        context.startActivity(i);
    }

    public static void openZLVirtualGames(final Context context, final ArrayList<ZLVirtualGameInfo> apps) {
        // The game list is passed whole under "gamelist".
        Intent i = new Intent(context, ZLVirtualGamesActivity.class);
        i.putExtra("gamelist", apps);
        context.startActivity(i);
    }

    public static void openCloudGame(final Context context, final String packageName) {

    }

    public static void openZLMissionApp(final Context context, int recommendtype) {
        // Always opens on tab index 0 and forwards the recommendation type.
        Intent i = new Intent(context, ZLMissionAppActivity.class);
        i.putExtra("app_home_tab_index_key", 0);
        i.putExtra("app_recommend_type_key", recommendtype);
        context.startActivity(i);
    }

    public static void openMoreRecommendList(final Context context, final ZlAppTypeM appType, int recommendtype) {
        // The category and the recommendation type go under separate keys.
        Intent i = new Intent(context, ZLAppRecMoreActivity.class);
        i.putExtra("app_recommend_category_key", appType);
        i.putExtra("app_recommend_type_key", recommendtype);

        context.startActivity(i);
    }

    public static void openWDJAppList(final Context context, final Category category, final boolean isFromWDj) {
        // The flag under "is_wdj_app_category_key" tells the list screen where the category came
        // from.
        Intent i = new Intent(context, ZLAppCategoryListActivity.class);
        i.putExtra("app_category_key", category);
        i.putExtra("is_wdj_app_category_key", isFromWDj);
        context.startActivity(i);
    }

    public static void InstalledAppMgr(final Context context) {
        Intent i = new Intent(context, ZLAppInstalledMgrActivity.class);
        context.startActivity(i);
    }

    public static void DownloadAppMgr(final Context context) {
        Intent i = new Intent(context, ZLAppDownloadMgrActivity.class);
        context.startActivity(i);
    }

    public static void AppUpdateManager(final Context context) {
        Intent i = new Intent(context, ZLAppUpdateMgrActivity.class);
        context.startActivity(i);
    }

    public static void searchApp(final Context context) {
        Intent i = new Intent(context, ZLSearchAppActivity.class);
        context.startActivity(i);
    }

    public static void searchAppNew(final Context context, String keyWord) {
        // Same screen as searchApp, with the keyword under "query".
        Intent i = new Intent(context, ZLSearchAppActivity.class);
        i.putExtra("query", keyWord);
        context.startActivity(i);
    }

    public static void searchAppForHome(final Context context) {
        Intent i = new Intent(context, ZLSearchAppForHomeActivity.class);
        context.startActivity(i);
    }

    public static void openTuangou(Context context, LifeApp lifeApp) {
        // Group-buy screen with the life entry. openLifeApp reaches it for the second name
        // literal.
        Intent intent = new Intent(context, ZLTuangouActivity.class);
        intent.putExtra("lifeApp", lifeApp);
        context.startActivity(intent);
    }

    public static void openLandmarkTuangou(Context context, LifeApp lifeApp, Boolean isLandmark,String city,String latitude, String longitude) {
        // Landmark variant with the same five extras and keys as dpLandmarkLocBusi.
        Intent intent = new Intent(context, ZLTuangouActivity.class);
        intent.putExtra("lifeApp", lifeApp);
        intent.putExtra("isLandmark", isLandmark);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude",longitude);
        context.startActivity(intent);
    }

    public static void openWeather(Context context) {
        Intent intent = new Intent(context, ZLWeatherActivity.class);
        context.startActivity(intent);
    }

    public static void productIntro(Context context) {
        Intent i = new Intent(context, ProductIntroActivity.class);
        context.startActivity(i);
    }

    public static void userDiscountShops(Context context) {
        Intent i = new Intent(context, ZLUserDiscountShopsActivity.class);
        context.startActivity(i);
    }

    public static void userDiscount(Activity activity, ZLExchangeShop shop, int index) {
        // Passes the shop and the caller's index. It takes an Activity, so NEW_TASK is not needed.
        Intent i = new Intent(activity, ZLUserDiscountsActivity.class);
        i.putExtra("shop", shop);
        i.putExtra("index", index);
        activity.startActivity(i);
    }

    public static void userDiscountDetail(Activity activity, ZLExchangeItem item, String iconUrl) {
        // The icon url travels beside the exchange item, under "icon".
        Intent i = new Intent(activity, ZLUserDiscountDetailActivity.class);
        i.putExtra("icon", iconUrl);
        i.putExtra("exchangeItem", item);
        activity.startActivity(i);
    }

    public static void userExchange(Context context) {
        Intent i = new Intent(context, ZLUserExchangeActivity.class);
        context.startActivity(i);
    }

    /**
     * The three userExchange overloads open one screen with no extra, a "url" string, or an int
     * "pageType".
     */
    public static void userExchange(Context context, String url) {
        Intent i = new Intent(context, ZLUserExchangeActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    public static void userExchange(Context context, int pageType) {
        Intent i = new Intent(context, ZLUserExchangeActivity.class);
        i.putExtra("pageType", pageType);
        context.startActivity(i);
    }

    public static void userExchangeDetail(Activity activity, ZLExchangeItem item, int position) {
        // The list position is sent with the item, under "position".
        Intent i = new Intent(activity, ZLUserExchangeDetailActivity.class);
        i.putExtra("exchangeItem", item);
        i.putExtra("position", position);
        activity.startActivity(i);
    }

    public static void userExchangeRecord(Activity activity) {
        Intent i = new Intent(activity, ZLUserExchangeRecordActivity.class);
        activity.startActivity(i);
    }

    public static void userPointRecord(Activity activity) {
        Intent i = new Intent(activity, ZLUserPointRecordActivity.class);
        activity.startActivity(i);
    }

    public static void userExchangeInfo(Context context, String id, int position) {
        // The goods are identified by id under "goodsId", not by an object, plus the list
        // position.
        Intent i = new Intent(context, ZLUserExchangeInfoActivity.class);
        i.putExtra("goodsId", id);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    /**
     * Returns the Intent unstarted, so callers can wrap it, for example in a PendingIntent.
     */
    public static Intent getAgentIntent(Context context) {
        Intent receiveIntent = new Intent(context, IntentActivity.class);
        return receiveIntent;
    }

    public static Intent getAgentIntent(Context context, String action) {
        Intent receiveIntent = new Intent(context, IntentActivity.class);
        // A null action leaves the Intent's action unset rather than setting it to null.
        if (action != null) {
            receiveIntent.setAction(action);
        }
        return receiveIntent;
    }

    /**
     * Despite the name, this starts the topic screen and returns nothing. The banner url goes
     * under "banner".
     */
    public static void getTopicIntent(Context context, String url, String title) {
        Intent i = new Intent(context, ZLAppTopicActivity.class);
        i.putExtra("banner", url);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    public static void mission(Context context) {
        Intent i = new Intent(context, ZLMissionActivity.class);
        context.startActivity(i);
    }

    //任务-图币
    public static void missionZenBi(final Context context, ZLUserPropertyFigure4Client figure) {
        // Passes the user's figure data under "figure".
        Intent i = new Intent(context, ZLMissionZenbiActivity.class);
        i.putExtra("figure", figure);
        context.startActivity(i);
    }

    public static void missionCheckin(final Context context) {
        Intent i = new Intent(context, ZLMissionCheckinActivity.class);
        context.startActivity(i);
    }

    public static void missionAlbum(final Context context) {
        Intent i = new Intent(context, ZLMissionAlbumActivity.class);
        context.startActivity(i);
    }

    public static void missionAlbumItem(final Context context, ZLUserBehaviorConfig config) {
        Intent i = new Intent(context, ZLMissionAlbumItemActivity.class);
        // The behavior config goes under "item".
        i.putExtra("item", config);
        context.startActivity(i);
    }

    public static void missionNews(final Context context) {
        // Without a current user in AppState, the login screen opens instead, and nothing reopens
        // the news task afterwards.
        if (AppState.getCurrentUser() != null) {
            Intent i = new Intent(context, ZLMissionNewsActivity.class);
            context.startActivity(i);
        } else {
            //需要先登陆
            userLogin(context);
        }
    }

    public static void missionNewsContent(final Context context, ZLShareInfo shareInfo) {
        // The share data goes under "shareInfo".
        Intent i = new Intent(context, ZLShareInfoActivity.class);
        i.putExtra("shareInfo", shareInfo);
        context.startActivity(i);
    }

    public static void smartInfoCenter(Context context){
        Intent intent = new Intent(context, SmartInformationCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Private. The two life-app routers call it with the entry's url, which is sent as the
     * "category" extra.
     */
    private static void openYellowPageCategory(Context context, String category){
        Intent intent = new Intent(context, DalteDexJumpActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * 视频模块
     *
     * @param context
     */
    public static void videoMain(final Context context) {
        // Entry point of the video module, with no extras.
        final Intent intent = new Intent(context, VideoMainActivity.class);
        context.startActivity(intent);
    }


    public static void openScenicSpotLive(final Context context){
        Intent intent = new Intent(context, ScenicActivity.class);
        context.startActivity(intent);
    }

    public static void openRadioMore(Context context){
        // Starts the radio module's MainActivity.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void videoPay(Context context, VideoPrice price, VideoUserPackage videoUserPackage) {
        // videoPay and videoPayConfirm send identical extras to different screens: the price and
        // the user's package.
        final Intent i = new Intent(context, VideoPayActivity.class);
        i.putExtra("price", price);
        i.putExtra("videoUserPackage", videoUserPackage);
        context.startActivity(i);
    }

    public static void videoPayConfirm(Context context, VideoPrice price, VideoUserPackage videoUserPackage) {
        final Intent i = new Intent(context, VideoPayConfirmDialogActivity.class);
        i.putExtra("price", price);
        i.putExtra("videoUserPackage", videoUserPackage);
        context.startActivity(i);
    }

    public static void videoHistory(Context c) {
        c.startActivity(new Intent(c, VideoHistoryActivity.class));
    }

    public static void videoPrice(Context c) {
        c.startActivity(new Intent(c, VideoVipPriceActivity.class));
    }

    public static void videoPrice(Context c, VideoUserPackage videoUserPackage) {
        // putExtra returns the same Intent, so the chained call still starts the price screen with
        // "videoUserPackage" attached. The one-argument overload sends no extra.
        c.startActivity(new Intent(c, VideoVipPriceActivity.class).putExtra("videoUserPackage", videoUserPackage));
    }

    public static void videoFav(Context c) {
        final Intent i = new Intent(c, VideoFavoriteActivity.class);
        c.startActivity(i);
    }

    public static void videoSettings(Context c) {
        c.startActivity(new Intent(c, VideoSettingsActivity.class));
    }

    public static void videoMineVip(Context c) {
        c.startActivity(new Intent(c, VideoMineVipActivity.class));
    }

    public static void videoMobileDataConfirm(Context c) {
        c.startActivity(new Intent(c, VideoMobileDataConfirmActivity.class));
    }

    /**
     * 手机详情
     *
     * @param context
     */
    public static void mobileDetail(final Context context) {
        context.startActivity(new Intent(context, ZLMobileDetailActivity.class));
    }
    public static void miguReaderMain(Context context) {
        // Uses the fully qualified class, because a different MainActivity is already imported.
        context.startActivity(new Intent(context, com.belrozo.myreader.activity.MainActivity.class));
    }

    public static void miguReaderDetail(Context context, String id) {
        // The book's id goes under "contentId", with a fixed "type" string of "10".
        Intent intent = new Intent(context, bookDetailsActivity.class);
        intent.putExtra("contentId", id);
        intent.putExtra("type", "10");
        context.startActivity(intent);
    }
    public static void miguMusicMain(Context context) {
        // The music module's MainActivity is written out in full for the same reason, because of
        // the imported MainActivity.
        Intent intent = new Intent(context, com.gg.migumusic.activity.MainActivity.class);
        context.startActivity(intent);
    }

    public static void miguMusicPlay(Context context, String music) {
        // Same screen as miguMusicMain, plus a "music" string that the activity can use to start
        // playback.
        Intent intent = new Intent(context, com.gg.migumusic.activity.MainActivity.class);
        intent.putExtra("music", music);
        context.startActivity(intent);
    }
    public static void imageCloud(Context context) {

    }

}
