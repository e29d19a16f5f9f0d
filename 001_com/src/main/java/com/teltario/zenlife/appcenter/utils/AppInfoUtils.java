/*
 * Converts app records between several models: store entries (App, cached folder JSON), ZlAppInfo,
 * download records (DownloadInfo) and list items (ZLItem). A file id of the form
 * packageName@#@versionCode links them; createFileId builds it and
 * parsePackageName/parseVersionCode split it back. Catalog entries are joined with download
 * records and with the PackageManager's install state, and a device report lists installed apps
 * with their APK and certificate MD5s. Recommendation, virtual-game and config lists are read from
 * the ZenLifeDatabase cache and refetched through ApiUtils when the cache is empty or a static
 * AppCenterConfig timestamp has aged out. Callers get the cached list at once; fresh data arrives
 * later through listener callbacks.
 */
package com.teltario.zenlife.appcenter.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.appcenter.AppCenterConfig;
import com.teltario.zenlife.appcenter.model.Apk;
import com.teltario.zenlife.appcenter.model.App;
import com.teltario.zenlife.appcenter.model.AppConfiguration;
import com.teltario.zenlife.appcenter.model.Data;
import com.teltario.zenlife.appcenter.model.UpdateApp;
import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.ZlAppTypeM;
import com.teltario.zenlife.appcenter.model.folder.app;
import com.teltario.zenlife.appcenter.model.folder.apptype;
import com.teltario.zenlife.appcenter.model.folder.icon;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.AppInfo;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLVirtualGameInfo;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.Md5Hex;
import will.utils.NetworkUtils2;
import will.utils.StringUtils2;

/**
 * Holds only static helpers; the only shared state it touches is the static fetch timestamps and
 * gameDivisionMap in AppCenterConfig and the rows in ZenLifeDatabase and DownloadDatabase.
 */
public class AppInfoUtils {

    public static String createFileId(ZlAppInfo zlAppInfo) {
        return zlAppInfo.getPackageName() + "@#@" + zlAppInfo.getVersionCode();
    }

    /**
     * String overload with the same separator; both overloads must keep the same format, or ids
     * built by one will not match records built by the other.
     */
    public static String createFileId(String packageName, String versionCode) {
        return packageName + "@#@" + versionCode;
    }

    /**
     * Returns null for null input; id, source URL and app ids are copied across, and the poster is
     * set only when an icon of type icon exists.
     */
    public static ZLItem toZLItem(ZlAppInfo zlAppInfo) {
        if (zlAppInfo == null) return null;
        ZLItem item = new ZLItem();
        item.setType("app");
        item.setSource(zlAppInfo.getDownloadUrl());
        item.setId(createFileId(zlAppInfo));
        item.setTitle(zlAppInfo.getTitle());
        item.setSubtitle(zlAppInfo.getTagline());
        item.setDesc(zlAppInfo.getDescription());
        item.setAppId(zlAppInfo.getId());
        item.setAppPackageName(zlAppInfo.getPackageName());
        item.setProxyAppId(zlAppInfo.getAppId());
        // The first icon whose type equals icon, ignoring case, wins; screenshot entries are
        // passed over and the poster stays unset when none matches.
        if (zlAppInfo.getZlAppIcons() != null && zlAppInfo.getZlAppIcons().size() > 0) {
            for (ZlAppIcon icon : zlAppInfo.getZlAppIcons()) {
                if (icon.getType().equalsIgnoreCase("icon")) {
                    item.setPoster(icon.getUrl());
                    break;
                }
            }
        }
        return item;
    }

    /**
     * Mirrors toZLItem for the download layer: the fileId built here is what later lookups split
     * and match on, and imgUrl takes the first icon-typed entry in list order.
     */
    public static DownloadInfo toDownloadInfo(ZlAppInfo zlAppInfo) {
        if (zlAppInfo == null) return null;
        DownloadInfo info = new DownloadInfo();
        info.setType("app");
        info.setDownloadUrl(zlAppInfo.getDownloadUrl());
        info.setFileId(createFileId(zlAppInfo));
        info.title = zlAppInfo.getTitle();
        info.subtitle = zlAppInfo.getTagline();
        info.setDesc(zlAppInfo.getDescription());
        if (zlAppInfo.getZlAppIcons() != null && zlAppInfo.getZlAppIcons().size() > 0) {
            for (ZlAppIcon icon : zlAppInfo.getZlAppIcons()) {
                if (icon.getType().equalsIgnoreCase("icon")) {
                    info.imgUrl = icon.getUrl();
                    break;
                }
            }
        }
        return info;
    }

    public static String parsePackageName(String packageName) {
        String realPackageName = "";
        if (!StringUtils2.isEmpty(packageName)) {
            String[] arr = packageName.split("@#@");
            if (arr != null && arr.length > 0) {
                realPackageName = arr[0];
                System.out.println("split packageName: " + realPackageName);
            }
        }
        return realPackageName;
    }

    public static int parseVersionCode(String packageName) {
        int realVersionCode = 0;
        if (!StringUtils2.isEmpty(packageName)) {
            String[] arr = packageName.split("@#@");
            if (arr != null && arr.length > 1) {
                realVersionCode = Integer.parseInt(arr[1]);
            }
        }
        return realVersionCode;
    }

    /**
     * Rebuilds a ZlAppInfo from a stored download by splitting its fileId, so only fields kept in
     * DownloadInfo survive the round trip. A single icon-typed entry is always created, even when
     * imgUrl is empty, and the install status is read from the PackageManager, so context must not
     * be null.
     */
    public static ZlAppInfo toZlAppInfo(Context context, DownloadInfo info) {
        if (info == null) return null;
        ZlAppInfo zlAppInfo = new ZlAppInfo();
        zlAppInfo.setDownloadUrl(info.getDownloadUrl());
        String packageName = parsePackageName(info.getFileId());
        zlAppInfo.setPackageName(packageName);
        zlAppInfo.setVersionCode(parseVersionCode(info.getFileId()));
        zlAppInfo.setTitle(info.getTitle());
        zlAppInfo.setTagline(info.getSubtitle());
        zlAppInfo.setDescription(info.getDesc());
        List<ZlAppIcon> icons = new ArrayList<>();
        ZlAppIcon icon = new ZlAppIcon();
        icon.setType("icon");
        icon.setUrl(info.getImgUrl());
        icons.add(icon);
        zlAppInfo.setZlAppIcons(icons);
        zlAppInfo.setDownloadInfo(info);
        zlAppInfo.setInstallStatus(PackageUtils.isPackageInstalled(context.getPackageManager(), packageName));
        return zlAppInfo;
    }

    /**
     * A null or empty input gives an empty list; every App is mapped through toZlAppInfo, so a
     * null element in appList becomes a null element in the result.
     */
    public static ArrayList<ZlAppInfo> toZlAppInfos(List<App> appList){
        ArrayList list = new ArrayList<>();
        if(appList != null && appList.size() > 0){
            for(App app : appList){
                list.add(toZlAppInfo(app));
            }
        }
        return list;
    }

    /**
     * Maps one store App into a ZlAppInfo with a fixed app type and fixed output numbers. Icons
     * come from the icon set and the normal screenshots, and version and download data come from
     * the first APK only.
     */
    public static ZlAppInfo toZlAppInfo(App app) {
        if (app == null) {
            return null;
        }
        ZlAppInfo appInfo = new ZlAppInfo();
        try {
            ZlAppTypeM zlAppTypeM = new ZlAppTypeM();
            zlAppTypeM.setAlias("maxUse");
            zlAppTypeM.setOutputNo(1001);
            appInfo.setZlAppType(zlAppTypeM);
            // Strips the em highlight tags from the title, so <em>Map</em>s becomes Maps.
            appInfo.setTitle(app.getTitle().replace("<em>", "").replace("</em>", ""));
            appInfo.setTagline(app.getTagline());
            appInfo.setPackageName(app.getPackageName());
            appInfo.setDescription(app.getDescription());
            appInfo.setDownloadCount(app.getDownloadCount());
            appInfo.setDownloadCountStr(app.getDownloadCountStr());
            appInfo.setLikesRate(app.getLikesRate());
            ArrayList<ZlAppIcon> iconList = new ArrayList<>();
            if (app.getIcons() != null) {
                ZlAppIcon appIcon48 = new ZlAppIcon();
                appIcon48.setUrl(app.getIcons().getPx48());
                appIcon48.setType("icon");
                ZlAppIcon appIcon = new ZlAppIcon();
                appIcon.setUrl(app.getIcons().getPx78());
                appIcon.setType("icon");
                iconList.add(appIcon);
                iconList.add(appIcon48);
            }
            if (app.getScreenshots() != null) {
                String[] urls = app.getScreenshots().getNormals();
                if (urls != null) {
                    for (int i = 0; i < urls.length; i++) {
                        ZlAppIcon appIcon = new ZlAppIcon();
                        appIcon.setUrl(urls[i]);
                        appIcon.setType("screenshot");
                        iconList.add(appIcon);
                    }
                }
            }
            appInfo.setZlAppIcons(iconList);
            if (app.getApks() != null && app.getApks().size() > 0) {
                // Only the first APK is used; any further APK entries are ignored.
                Apk apk = app.getApks().get(0);
                appInfo.setBytes(app.getApks().get(0).getBytes());
                if (apk.getDownloadUrl() != null) {
                    appInfo.setDownloadUrl(apk.getDownloadUrl().getUrl());
                }
                appInfo.setVersionCode(apk.getVersionCode());
                appInfo.setVersionName(apk.getVersionName());
                appInfo.setMinSdkVersion(apk.getMinSdkVersion());
            }
            appInfo.setOutputNo(10000001);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * Updates the given ZlAppInfo objects in place: each one gets the matching DownloadInfo, if
     * there is one, and a fresh install flag. Because it goes through getValidDownloadInfos, stale
     * download rows may be deleted as a side effect.
     */
    public static void fillDownloadStatus(Context context, List<ZlAppInfo> appInfos) {
        if (appInfos == null || appInfos.size() == 0)
            return;
        PackageManager pm = context.getPackageManager();
        ArrayList<DownloadInfo> downloadInfos = getValidDownloadInfos(context);
        HashMap<String, DownloadInfo> downloadInfoMap = new HashMap<>();
        for (DownloadInfo info : downloadInfos) {
            // When several records share a fileId, the first one in database order is kept and
            // later duplicates are ignored.
            if (!downloadInfoMap.containsKey(info.getFileId())) {
                downloadInfoMap.put(info.getFileId(), info);
            }
        }
        for (ZlAppInfo appInfo : appInfos) {
            String fileId = createFileId(appInfo);
            if (downloadInfoMap.containsKey(fileId)) {
                DownloadInfo downloadInfo = downloadInfoMap.get(fileId);
                appInfo.setDownloadInfo(downloadInfo);
            }
            // The install status is set for every app, matched or not, using the PackageManager
            // fetched once above.
            appInfo.setInstallStatus(PackageUtils.isPackageInstalled(pm, appInfo.getPackageName()));
        }
    }


    /**
     * Builds the device report: model, SDK level, display resolution, and one UpdateApp per
     * installed app, placed in the system or user list. One try block wraps the whole loop, so the
     * first app that fails to hash or read ends the loop, and the Data filled so far is returned.
     */
    public static Data buildUpdateData(Context context) {
        Data updateData = new Data();
        try {
            updateData.setModel(android.os.Build.MODEL);
            updateData.setSdkVersion(Build.VERSION.SDK_INT);
            DisplayMetrics dm = new DisplayMetrics();
            Point outP = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getSize(outP);
            // The resolution string is width, then x, then height, for example 1080x1920.
            updateData.setResolution(outP.x + "x" + outP.y);
            HashMap<String, AppInfo> packagesMap = NetworkUtils2.getInstalledApps(context, 0, false);
            Iterator<String> iterator = packagesMap.keySet().iterator();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                AppInfo appInfo = packagesMap.get(packageName);
                addUpdateApp(updateData, appInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return updateData;
    }

    /**
     * Reads the whole APK at sourceDir to compute its MD5, so it does file I/O for every installed
     * app. getSysApps and getUserApps must return live, non-null lists, because entries are added
     * to them directly.
     */
    private static void addUpdateApp(Data updateDate, AppInfo appInfo) throws Exception {
        PackageInfo packageInfo = appInfo.getPkgInfo();
        ApplicationInfo app = appInfo.getApplicationInfo();
        List<UpdateApp> currentList;
        UpdateApp updateApp = new UpdateApp();
        // FLAG_SYSTEM in ApplicationInfo.flags sends the app to the system list; every other app
        // goes to the user list.
        if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            currentList = updateDate.getSysApps();
        } else {
            currentList = updateDate.getUserApps();
        }
        updateApp.setPackageName(packageInfo.packageName);
        updateApp.setVersionCode(packageInfo.versionCode + "");
        updateApp.setVersionName(packageInfo.versionName);
        InputStream fileIS = new FileInputStream(packageInfo.applicationInfo.sourceDir);
        String fileMd5 = Md5Utils.hashStream(fileIS);
        fileIS.close();
        updateApp.setFileMd5(fileMd5.toLowerCase());
        // The certificate MD5 is taken from the first signature only, and only when the
        // PackageInfo carries signatures; otherwise cerStrMd5 stays unset.
        if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            String cerStrMd5 = Md5Hex.digest(packageInfo.signatures[0].toByteArray());
            updateApp.setCerStrMd5(cerStrMd5);
        }
        currentList.add(updateApp);
    }

    /**
     * Reads the app list cached under canBeUpdatedApps, keeps the apps whose installed version
     * differs, and attaches any matching download record. An absent cache or a null content field
     * results in an empty list.
     */
    public static ArrayList<ZlAppInfo> getCanBeUpdatedApps(Context context) {
        ArrayList<ZlAppInfo> downloadedApps = new ArrayList<>();
        String cacheKey = "canBeUpdatedApps";
        Cache cache = ZenLifeDatabase.getCache(cacheKey);
        if (cache != null && cache.content != null) {
            downloadedApps = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlAppInfo>>() {
            }.getType());
        }
        // filterUpdatableApps also accepts the null that Gson can return, so no separate check is
        // needed here.
        ArrayList<ZlAppInfo> updateApps = filterUpdatableApps(context, downloadedApps);
        ArrayList<DownloadInfo> downloadInfos = getValidDownloadInfos(context);
        HashMap<String, DownloadInfo> downloadInfoMap = new HashMap<>();
        for (DownloadInfo info : downloadInfos) {
            if (!downloadInfoMap.containsKey(info.getFileId())) {
                downloadInfoMap.put(info.getFileId(), info);
            }
        }
        for (ZlAppInfo appInfo : updateApps) {
            String fileId = createFileId(appInfo);
            if (downloadInfoMap.containsKey(fileId)) {
                DownloadInfo downloadInfo = downloadInfoMap.get(fileId);
                appInfo.setDownloadInfo(downloadInfo);
            }
        }
        return updateApps;
    }

    /**
     * Returns every app download record except the finished ones that can no longer be used. As it
     * scans, it deletes those rows from DownloadDatabase, so callers also prune the table.
     */
    public static ArrayList<DownloadInfo> getValidDownloadInfos(Context context) {
        ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
        ArrayList<DownloadInfo> allDownloadInfos = DownloadDatabase.getAppDownloads();
        if (allDownloadInfos != null && allDownloadInfos.size() > 0) {
            for (DownloadInfo info : allDownloadInfos) {
                File file = new File(ZlDownloadHelper.getFilePathFromInfo(info));
                boolean isInstalled = PackageUtils.isPackageInstalled(context.getPackageManager(), parsePackageName(info.getFileId()));
                // status 2: finished download whose file is gone and app not installed
                if (info.getStatus() == 2 &&
                        !isInstalled) {
                    // A record is dropped only when all three conditions hold; records in any
                    // other status are kept even if their file is missing, and a finished record
                    // is kept while its package is installed.
                    if (!file.exists()) {
                        DownloadDatabase.deleteDownload(info._id);
                        continue;
                    }
                }
                downloadInfos.add(info);
            }
        }
        return downloadInfos;
    }

    /**
     * Keeps the apps that are installed at a different versionCode. Because only equality is
     * tested, a cached 42 against an installed 41 is kept, and so is 42 against 43; 42 against 42
     * is dropped, and so is an app that is not installed.
     */
    public static ArrayList<ZlAppInfo> filterUpdatableApps(Context context, ArrayList<ZlAppInfo> downloadedApps) {
        ArrayList<ZlAppInfo> updateApps = new ArrayList<>();
        if (downloadedApps == null || downloadedApps.size() == 0) {
            return updateApps;
        }
        HashMap<String, AppInfo> allInstalledApps = NetworkUtils2.getInstalledApps(context, 0, false);
        for (ZlAppInfo appInfo : downloadedApps) {
            if (!allInstalledApps.containsKey(appInfo.getPackageName())) {
                System.out.println("no install apk: " + appInfo.getPackageName());
                continue;
            }
            AppInfo theInstalledApp = allInstalledApps.get(appInfo.getPackageName());
            PackageInfo info = theInstalledApp.getPkgInfo();
            // When the installed entry has no PackageInfo, the versions cannot be compared and the
            // app is kept.
            if (info != null && appInfo.getVersionCode() == info.versionCode) {
                continue;
            }
            updateApps.add(appInfo);
        }
        return updateApps;
    }

    /**
     * Merges srcApps into targetApps in place, matching on package name regardless of case; both
     * lists must be non-null. The class-level lock lets only one merge through this method run at
     * a time.
     */
    public static synchronized void mergeAppInfos(ArrayList<ZlAppInfo> srcApps, ArrayList<ZlAppInfo> targetApps, boolean skipIfExist) {
        if (srcApps.size() == 0) {
            return;
        }
        // An empty target takes every source app as is, duplicates included.
        if (targetApps.size() == 0) {
            targetApps.addAll(srcApps);
        } else {
            //merge apps
            if (skipIfExist) {
                //如果已经有了该App，则跳过
                for (ZlAppInfo srcApp : srcApps) {
                    // Source apps added earlier in this loop are already in targetApps, so a later
                    // source entry with the same package is skipped as well.
                    boolean isExist = false;
                    for (ZlAppInfo existApp : targetApps) {
                        if (srcApp.getPackageName().equalsIgnoreCase(existApp.getPackageName())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        targetApps.add(srcApp);
                    }
                }
            } else {

                // Replace mode removes only the first target with the same package and then
                // appends the source app, so a replaced app moves from its old position to the
                // end.
                for (ZlAppInfo srcApp : srcApps) {
                    ZlAppInfo willBeRemovedApp = null;
                    for (ZlAppInfo wdjApp : targetApps) {
                        if (srcApp.getPackageName().equalsIgnoreCase(wdjApp.getPackageName())) {
                            willBeRemovedApp = wdjApp;
                            break;
                        }
                    }
                    if (willBeRemovedApp != null) {
                        targetApps.remove(willBeRemovedApp);
                    }
                    targetApps.add(srcApp);
                }
            }
        }
    }

    /**
     * Returns the cached list for this type at once, possibly empty. A server request starts when
     * the cache is empty or, for types 0 to 2, when the fetch window has passed; other types are
     * refetched only when their cache is empty. The result of the request arrives through the
     * listeners.
     */
    public static List<ZlAppInfo> getRecommendApps(final int recommendType, final AppLoadListener appLoadListener, final AppErrorListener appErrorListener) {
        boolean needRefreshData = true;
        ArrayList<ZlAppInfo> cacheApps = new ArrayList<>();
        Cache cache = ZenLifeDatabase.getCache(getRecommendCacheKey(recommendType));
        if (cache != null && cache.content != null) {
            cacheApps = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZlAppInfo>>() {
            }.getType());
            // Gson returns null when the cached content is the JSON literal null; the cache then
            // counts as empty, and that null is what gets returned and passed to the listeners.
            if (cacheApps != null && cacheApps.size() > 0) {
                needRefreshData = false;
            }
        }
        boolean IsRecallFromServer = false;
        // refetch from server at most every 12 hours
        switch (recommendType) {
            case 0:
                // Example: if the last fetch was 11 hours ago and the cache is non-empty, the
                // cache is returned; at 13 hours the timestamp moves to now and a request goes
                // out. The stamp moves before the request, so a failed request still waits out the
                // full window.
                long time = System.currentTimeMillis() - AppCenterConfig.lastRecommendType0Fetch;
                if (time > 43200000L) {
                    AppCenterConfig.lastRecommendType0Fetch = System.currentTimeMillis();
                    IsRecallFromServer = true;
                }
                break;
            case 1:
                long time1 = System.currentTimeMillis() - AppCenterConfig.lastRecommendType1Fetch;
                if (time1 > 43200000L) {
                    AppCenterConfig.lastRecommendType1Fetch = System.currentTimeMillis();
                    IsRecallFromServer = true;
                }
                break;
            case 2:
                long time2 = System.currentTimeMillis() - AppCenterConfig.lastRecommendType2Fetch;
                if (time2 > 43200000L) {
                    AppCenterConfig.lastRecommendType2Fetch = System.currentTimeMillis();
                    IsRecallFromServer = true;
                }
                break;
            default:
                break;
        }
        if (!needRefreshData && !IsRecallFromServer) {
            return cacheApps;
        }
        final ArrayList<ZlAppInfo> cacheList = cacheApps;
        Map<String, String> param = new HashMap<>();
        param.put("appCardType", recommendType + "");
        // Sends appCardType as a POST parameter, in addition to the type already used to build the
        // URL.
        ApiUtils.postRequest(AppCenterUrls.getRecommendUrl(recommendType + ""), param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ApiResponse<ArrayList<ZlAppInfo>> apiResponse = new ApiResponse<ArrayList<ZlAppInfo>>
                        (response, new TypeToken<ArrayList<ZlAppInfo>>() {
                        });
                String errorMsg = "";
                // When the API reports failure, the load listener gets the server message together
                // with the cached list, not an error callback.
                if (!apiResponse.success) {
                    errorMsg = apiResponse.getMessage();
                    if (appLoadListener != null) {
                        appLoadListener.onLoad(errorMsg, cacheList);
                    }
                    return;
                }
                List<ZlAppInfo> apps = apiResponse.getData();
                // A successful but empty result writes nothing to the cache and calls no listener.
                if (apps != null && apps.size() > 0) {
                    String cacheKey = getRecommendCacheKey(recommendType);
                    ZenLifeDatabase.saveCache(cacheKey,
                            null, new Gson().toJson(apps), System.currentTimeMillis());
                    if (appLoadListener != null) {
                        appLoadListener.onLoad(errorMsg, apps);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (appErrorListener != null) {
                    // Transport errors reach the error listener with an empty message and the
                    // cached list.
                    appErrorListener.onError("", cacheList);
                }
            }
        });
        return cacheApps;
    }

    /**
     * Follows the same cache-then-fetch pattern as getRecommendApps, stored under cache key 9. The
     * reply is parsed by hand instead of through ApiResponse, and the list is returned at once
     * while the fresh one arrives through the listeners.
     */
    public static List<ZLVirtualGameInfo> getVirtualGames(final VirtualGameLoadListener virtualGameLoadListener, final VirtualGameErrorListener virtualGameErrorListener) {
        boolean needRefreshData = true;
        ArrayList<ZLVirtualGameInfo> cacheApps = new ArrayList<>();
        Cache cache = ZenLifeDatabase.getCache(getRecommendCacheKey(9));
        if (cache != null && cache.content != null) {
            cacheApps = new Gson().fromJson(cache.content, new TypeToken<ArrayList<ZLVirtualGameInfo>>() {
            }.getType());
            if (cacheApps != null && cacheApps.size() > 0) {
                needRefreshData = false;
            }
        }
        boolean IsRecallFromServer = false;
        // This shares lastRecommendType1Fetch with recommend type 1 in getRecommendApps, so a fetch
        // by either method restarts the 12-hour window for both.
        long time = System.currentTimeMillis() - AppCenterConfig.lastRecommendType1Fetch;
        if (time > 43200000L) {
            AppCenterConfig.lastRecommendType1Fetch = System.currentTimeMillis();
            IsRecallFromServer = true;
        }
        if (!needRefreshData && !IsRecallFromServer) {
            return cacheApps;
        }
        final ArrayList<ZLVirtualGameInfo> cacheList = cacheApps;
        ApiUtils.getRequest(AppCenterUrls.getListUrl(4, 0), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("virtual", "response:" + response);
                String errorMsg = "";
                List<ZLVirtualGameInfo> zlVirtualGameInfos = new ArrayList<>();
                if (response != null) {
                    try {
                        // A missing info array, or an entry lacking any of the five string fields,
                        // throws JSONException; it is caught and logged, and no listener is
                        // called, so the caller keeps whatever list it already has.
                        JSONArray ja = response.getJSONArray("info");
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            String name = jo.getString("name");
                            String pkgname = jo.getString("pkgname");
                            String icon = jo.getString("icon");
                            String apklink = jo.getString("apklink");
                            String desc = jo.getString("desc");
                            ZLVirtualGameInfo zlVirtualGameInfo = new ZLVirtualGameInfo(name, pkgname, icon, apklink, desc);
                            zlVirtualGameInfos.add(zlVirtualGameInfo);
                        }
                        // An empty info array calls no listener and leaves the cache unchanged.
                        if (zlVirtualGameInfos != null && zlVirtualGameInfos.size() > 0) {
                            Log.i("virtual", "" + zlVirtualGameInfos.size());
                            String cacheKey = getRecommendCacheKey(9);
                            ZenLifeDatabase.saveCache(cacheKey,
                                    null, new Gson().toJson(zlVirtualGameInfos), System.currentTimeMillis());
                            if (virtualGameLoadListener != null) {
                                virtualGameLoadListener.onLoad(errorMsg, zlVirtualGameInfos);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only a null response passes the cached list to the load listener.
                    if (virtualGameLoadListener != null) {
                        virtualGameLoadListener.onLoad(errorMsg, cacheList);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (virtualGameErrorListener != null) {
                    virtualGameErrorListener.onError("", cacheList);
                }
            }
        }, Objects.class);
        return cacheApps;
    }


    /**
     * Maps each recommend type to a cache-key suffix; 2 gives appRecommends_game, and any type
     * outside 0 to 9 shares the bare appRecommends key.
     */
    public static String getRecommendCacheKey(int recommendType) {
        String extraKey = "";
        switch (recommendType) {
            case 0:
                extraKey = "_all";
                break;
            case 1:
                extraKey = "_app";
                break;
            case 2:
                extraKey = "_game";
                break;
            case 3:
                extraKey = "_banner";
                break;
            case 4:
                extraKey = "_apply_apps";
                break;
            case 5:
                extraKey = "_apply_game";
                break;
            case 6:
                extraKey = "_rank_apps";
                break;
            case 7:
                extraKey = "_rank_game";
                break;
            case 8:
                extraKey = "_app_point";
                break;
            case 9:
                extraKey = "_game_vir";
                break;
            default:
                break;
        }
        return "appRecommends" + extraKey;
    }

    /**
     * Looks up the cache row stored under folderApps@#@ plus the folder path; the result is null
     * when no row exists.
     */
    public static Cache getFolderAppsCache(String appFolderPath) {
        String cacheKey = "folderApps@#@" + appFolderPath;
        Cache cache = ZenLifeDatabase.getCache(cacheKey);
        if (cache == null) {
            cache = null;
        }
        return cache;
    }

    /**
     * Gives an empty string when there is no row or the row has no content, so callers test for
     * emptiness, never for null.
     */
    public static String getFolderAppsContent(String appFolderPath) {
        String content = "";
        Cache cache = getFolderAppsCache(appFolderPath);
        if (cache != null && cache.content != null) {
            content = cache.content;
        }
        return content;
    }

    /**
     * Parses the cached folder JSON into app groups and returns the first app, in any group except
     * web, whose package name matches regardless of case. The match is copied into a new ZlAppInfo
     * that carries the group key and name as its type. Returns null when the cache is empty, has
     * no groups, or has no match.
     */
    public static ZlAppInfo getFolderApp(String appFolderPath, String packageName) {
        String content = getFolderAppsContent(appFolderPath);
        if (StringUtils2.isEmpty(content)) return null;
        ArrayList<apptype> apptypes = new Gson().fromJson(content, new TypeToken<ArrayList<apptype>>() {
        }.getType());
        if (apptypes == null || apptypes.size() == 0) return null;
        ZlAppInfo appInfo = null;
        for (apptype type : apptypes) {
            if (type.key.equalsIgnoreCase("web")) {
                continue;
            }
            for (app a : type.apps) {
                if (a.packageName.equalsIgnoreCase(packageName)) {
                    appInfo = new ZlAppInfo();
                    ZlAppTypeM zlAppTypeM = new ZlAppTypeM();
                    zlAppTypeM.setAlias(type.key);
                    zlAppTypeM.setName(type.name);
                    appInfo.setZlAppType(zlAppTypeM);
                    appInfo.setPackageName(a.packageName);
                    appInfo.setTitle(a.title);
                    appInfo.setTagline(a.tagline);
                    appInfo.setPublishDate(a.publishDate);
                    appInfo.setVersionCode(a.versionCode);
                    appInfo.setVersionName(a.versionName);
                    appInfo.setBytes(a.bytes);
                    appInfo.setDescription(a.description);
                    appInfo.setDownloadCount(a.downloadCount);
                    appInfo.setDownloadCountStr(a.downloadCountStr);
                    appInfo.setDownloadUrl(a.downloadUrl);
                    appInfo.setInstalledCount(a.installedCount);
                    appInfo.setInstalledCountStr(a.installedCountStr);
                    appInfo.setLikesRate(a.likesRate);
                    appInfo.setOutputNo(a.outputNo);
                    appInfo.setAppId(a.appId);
                    // Icons are copied only when the entry has some; otherwise the ZlAppInfo keeps
                    // its default icon list.
                    if (a.icons != null && a.icons.size() > 0) {
                        ArrayList<ZlAppIcon> appIcons = new ArrayList<>();
                        for (icon i : a.icons) {
                            ZlAppIcon appIcon = new ZlAppIcon();
                            appIcon.setType(i.type);
                            appIcon.setSize(i.size);
                            appIcon.setUrl(i.url);
                            appIcons.add(appIcon);
                        }
                        appInfo.setZlAppIcons(appIcons);
                    }
                    break;
                }
            }
            // Leaves the outer loop once a match is found, so the first group in cache order wins
            // when a package appears in more than one group.
            if (appInfo != null) {
                break;
            }
        }
        return appInfo;
    }

    /**
     * Zeroing a stamp makes the next call of the matching fetch go to the server.
     * lastRecommendType0Fetch is not touched, so type 0 keeps its window, and virtual games share
     * the type 1 stamp, so they refetch too.
     */
    public static void resetLastRequestTimes() {
        AppCenterConfig.lastRecommendType1Fetch = 0L;
        AppCenterConfig.lastRecommendType2Fetch = 0L;
        AppCenterConfig.lastFetchU = 0L;
        AppCenterConfig.lastFetchV = 0L;
        AppCenterConfig.lastAppConfigFetch = 0L;
    }

    /**
     * Refreshes AppCenterConfig.gameDivisionMap: once a day it is fetched from the server. Between
     * fetches it is reloaded from app_config_cache, and a fetch is forced only when that cache
     * exists but parses to nothing. If there is no cache row within the window, nothing happens
     * and the map stays as it was.
     */
    public static void refreshAppConfigs() {
        //load app configs.
        boolean IsRecallFromServer = false;
        long time = System.currentTimeMillis() - AppCenterConfig.lastAppConfigFetch;
        //过了1天之后从网络获取。
        if (time > 86400000L) {
            // The stamp moves before the request; the error listener does nothing, so a failed
            // fetch is not retried until the next day, and in that case the map is not reloaded
            // from the cache here.
            AppCenterConfig.lastAppConfigFetch = System.currentTimeMillis();
            IsRecallFromServer = true;
        } else {
            Cache cache = ZenLifeDatabase.getCache("app_config_cache");
            if (cache != null && cache.content != null) {
                if (AppCenterConfig.gameDivisionMap != null && AppCenterConfig.gameDivisionMap.size() > 0) {
                    // Clearing the old map also empties it for any code that still holds a
                    // reference to it, before the new map is assigned.
                    AppCenterConfig.gameDivisionMap.clear();
                }
                AppCenterConfig.gameDivisionMap = new Gson().fromJson(cache.content, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (AppCenterConfig.gameDivisionMap == null || AppCenterConfig.gameDivisionMap.size() == 0) {
                    IsRecallFromServer = true;
                }
            }
        }

        if (IsRecallFromServer) {
            ApiUtils.getRequest(AppCenterUrls.getAppConfigUrl(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ApiResponse<ArrayList<AppConfiguration>> apiResponse
                            = new ApiResponse<ArrayList<AppConfiguration>>(response, new TypeToken<ArrayList<AppConfiguration>>() {
                    });
                    if (apiResponse.success) {
                        ArrayList<AppConfiguration> result = apiResponse.getData();
                        if (result != null && result.size() > 0) {
                            HashMap<String, String> gameDivisionMap = new HashMap<>();
                            for (AppConfiguration configuration : result) {
                                // If a configuration name repeats, the first value is kept.
                                if (!gameDivisionMap.containsKey(configuration.name)) {
                                    gameDivisionMap.put(configuration.name, configuration.value);
                                }
                            }
                            // The map is replaced only when the server returns a non-empty list; a
                            // failure flag or an empty result keeps the previous map and cache.
                            AppCenterConfig.gameDivisionMap = gameDivisionMap;
                            ZenLifeDatabase.saveCache("app_config_cache",
                                    null, new Gson().toJson(gameDivisionMap), System.currentTimeMillis());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * Called with the fresh list and an empty message on success, or with the server message and
     * the cached list when the API reports failure.
     */
    public interface AppLoadListener {
        void onLoad(String errorMsg, List<ZlAppInfo> apps);
    }

    /**
     * Called with an empty message and the cached list when the request fails at the transport
     * level.
     */
    public interface AppErrorListener {
        void onError(String errorMsg, List<ZlAppInfo> apps);
    }


    /**
     * Gets the parsed list on success, or the cached list when the response is null.
     */
    public interface VirtualGameLoadListener {
        void onLoad(String errorMsg, List<ZLVirtualGameInfo> apps);
    }

    /**
     * Gets an empty message and the cached list on a transport error.
     */
    public interface VirtualGameErrorListener {
        void onError(String errorMsg, ArrayList<ZLVirtualGameInfo> apps);
    }

}
