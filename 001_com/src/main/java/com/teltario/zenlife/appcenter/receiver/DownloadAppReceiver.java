/*
 * Handles four broadcast actions for app downloads. Start turns the JSON app entry in the "app"
 * extra into a ZlAppInfo and queues it. Pause and continue parse a JSON DownloadInfo from the
 * "download" extra and send it to ZlDownloadHelper, and differ only in the command code passed.
 * The get action builds an id from the package name and version code, looks up the stored download
 * and replies with a response broadcast carrying the result as JSON. Gson strings carry the
 * payloads both ways. Actions are compared ignoring case, so an intent matching none of the four
 * is only logged.
 */
package com.teltario.zenlife.appcenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.teltario.zenlife.appcenter.model.ZlAppIcon;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.model.folder.app;
import com.teltario.zenlife.appcenter.model.folder.icon;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.utils.StringUtils2;

public class DownloadAppReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadAppReceiver";
    private static final String ACTION_APP_DOWNLOAD_START = "com.teltario.action.app_download_start";
    private static final String ACTION_APP_DOWNLOAD_PAUSE = "com.teltario.action.app_download_pause";
    private static final String ACTION_APP_DOWNLOAD_CONTINUE = "com.teltario.action.app_download_continue";
    private static final String ACTION_GET_APP_DOWNLOAD = "com.teltario.action.get_app_download";
    /**
     * Action of the reply sent for the get action; this receiver does not handle it itself.
     */
    private static final String ACTION_APP_DOWNLOAD_RESPONSE = "com.teltario.action.app_download_response";
    public static final String EXTRA_APP = "app";
    public static final String EXTRA_DOWNLOAD = "download";
    public static final String EXTRA_PACKAGE_NAME = "packageName";
    public static final String EXTRA_VERSION_CODE = "versionCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, intent.getAction());
        if (intent.getAction().equalsIgnoreCase(ACTION_APP_DOWNLOAD_START)) {
            // queues the download of the app in the "app" extra
            ZlAppInfo appInfo = getAppInfo(intent);
            // Null when the app extra is missing or empty, in which case nothing is queued.
            if (appInfo != null) {
                ZlDownloadHelper.queueDownloadItem(AppInfoUtils.toZLItem(appInfo), context);
            }
        } else if (intent.getAction().equalsIgnoreCase(ACTION_APP_DOWNLOAD_PAUSE)) {
            //pause download app
            DownloadInfo downloadInfo = getDownloadInfo(intent);
            if (downloadInfo != null) {
                // Pause and continue take the same path and differ only in this command code.
                ZlDownloadHelper.sendDownloadCommand(downloadInfo, context, 3);
            }
        } else if (intent.getAction().equalsIgnoreCase(ACTION_APP_DOWNLOAD_CONTINUE)) {
            //continue download app
            DownloadInfo downloadInfo = getDownloadInfo(intent);
            if (downloadInfo != null) {
                ZlDownloadHelper.sendDownloadCommand(downloadInfo, context, 5);
            }
        } else if (intent.getAction().equalsIgnoreCase(ACTION_GET_APP_DOWNLOAD)) {
            //get app download info
            String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
            // Defaults to 0 when the extra is missing, giving an id built with version "0".
            int versionCode = intent.getIntExtra(EXTRA_VERSION_CODE, 0);
            // The version code is turned into text by string concatenation, for example 12 becomes
            // "12", before it is combined with the package name.
            String downloadId = AppInfoUtils.createFileId(packageName, "" + versionCode);
            Log.d(TAG, downloadId);

            // Stays empty when no download matches, so the reply always carries the extra and a
            // lookup miss shows as an empty string.
            String mCacheString = "";
            final DownloadInfo downloadInfo = DownloadDatabase.getAppDownload(downloadId);
            if (downloadInfo != null) {
                // The description, extra and address are blanked before serializing, so they are
                // left out of the reply; this changes the object returned by the database call.
                downloadInfo.setDesc("");
                downloadInfo.setExtra("");
                downloadInfo.setDownloadUrl("");
                Gson gson = new Gson();
                mCacheString = gson.toJson(downloadInfo);
            }

            // The reply is an implicit broadcast with only the response action set; receivers
            // registered for that action get the JSON in the download extra.
            Intent i = new Intent();
            i.setAction(ACTION_APP_DOWNLOAD_RESPONSE);
            i.putExtra(EXTRA_DOWNLOAD, mCacheString);
            context.sendBroadcast(i);
        }
    }


    /**
     * Returns null for a missing or empty extra; otherwise the JSON is parsed into an app entry
     * and converted.
     */
    private ZlAppInfo getAppInfo(Intent intent) {
        ZlAppInfo zlApp = null;

        String mCacheString = intent.getStringExtra(EXTRA_APP);
        Log.d(TAG, mCacheString);
        if (!StringUtils2.isEmpty(mCacheString)) {
            Gson gson = new Gson();
            app appScene = gson.fromJson(mCacheString, new TypeToken<app>() {
            }.getType());
            zlApp = convertToAppInfo(appScene);
        }

        return zlApp;
    }

    /**
     * Same pattern as getAppInfo, but the JSON maps directly onto DownloadInfo with no conversion
     * step.
     */
    private DownloadInfo getDownloadInfo(Intent intent) {
        DownloadInfo downloadInfo = null;

        String mCacheString = intent.getStringExtra(EXTRA_DOWNLOAD);
        Log.d(TAG, mCacheString);
        if (!StringUtils2.isEmpty(mCacheString)) {
            Gson gson = new Gson();
            downloadInfo = gson.fromJson(mCacheString, new TypeToken<DownloadInfo>() {
            }.getType());

        }
        return downloadInfo;
    }

    /**
     * Copies only the fields set below; categories, counts, appId, outputNo and likesRate from the
     * app entry are dropped.
     */
    private ZlAppInfo convertToAppInfo(app appScene) {
        ZlAppInfo zlApp = null;
        if (appScene != null) {
            zlApp = new ZlAppInfo();
            zlApp.setPackageName(appScene.packageName);
            zlApp.setTitle(appScene.title);
            zlApp.setTagline(appScene.tagline);
            zlApp.setPublishDate(appScene.publishDate);
            zlApp.setVersionCode(appScene.versionCode);
            zlApp.setVersionName(appScene.versionName);
            zlApp.setBytes(appScene.bytes);
            zlApp.setDownloadUrl(appScene.downloadUrl);
            zlApp.setDescription(appScene.description);

            // When icons is null or empty, setZlAppIcons is never called and the icon list keeps
            // its default.
            if (appScene.icons != null && appScene.icons.size() > 0) {
                List<ZlAppIcon> zlAppIcons = new ArrayList<>();
                for (icon i : appScene.icons) {
                    // Keeps only the first entry whose type equals "icon" ignoring case and then
                    // breaks; for example [screenshot, ICON 48, icon 96] yields one icon of size
                    // 48, and with no match an empty list is set.
                    if (i.type.equalsIgnoreCase("icon")) {
                        ZlAppIcon zalppIcon = new ZlAppIcon();
                        zalppIcon.setUrl(i.url);
                        zalppIcon.setType(i.type);
                        zalppIcon.setSize(i.size);
                        zlAppIcons.add(zalppIcon);
                        break;
                    }
                }
                zlApp.setZlAppIcons(zlAppIcons);
            }
        }
        return zlApp;
    }

}
