/*
 * Turns ZLItem and app entries into DownloadInfo records and sends them to DownloadService as
 * start-service intents. An int "type" extra selects the command, and the record travels in
 * "downloadInfo". The public download entry points check connectivity first. With no network they
 * show a toast. On Wi-Fi they send at once. On a mobile connection they either show a dialog whose
 * click listener does the sending, or, in the Wi-Fi-only variant, show a toast. Each sender
 * serialises the whole item to JSON in DownloadInfo.extra, and fromDownloadInfo reverses that to
 * rebuild items from stored records. File names join title, md5 of the id and the source URL's
 * last segment. Joining such a name with the type's download directory gives the path used to
 * locate and delete files.
 */
package com.teltario.zenlife.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.teltario.zenlife.R;
import com.teltario.zenlife.appcenter.model.ZlAppInfo;
import com.teltario.zenlife.appcenter.utils.AppInfoUtils;
import com.teltario.zenlife.models.ZLItem;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import will.common.download.constants.DownloadDirectory;
import will.common.download.db.DownloadDatabase;
import will.common.download.models.DownloadInfo;
import will.common.download.services.DownloadService;
import will.utils.HashUtils;
import will.utils.NetworkUtils2;

public class ZlDownloadHelper {
    /**
     * Sends command code 11 alone, without a downloadInfo extra.
     */
    public static void startDownloadService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", 11);
        context.startService(intent);
    }

    /**
     * Rebuilds the item from the JSON the sender methods stored in extra, then flags it with
     * setDownloadItem(true). Fields whose names contain "items" were skipped when writing, so they
     * come back at their defaults. If extra is null, Gson returns null and the setDownloadItem
     * call throws.
     */
    public static ZLItem fromDownloadInfo(DownloadInfo info) {
        Gson gson = new Gson();
        ZLItem item = gson.fromJson(info.extra, ZLItem.class);
        item.setDownloadItem(true);
        return item;
    }

    /**
     * Null input returns null, and an empty list also returns null rather than an empty list.
     * Otherwise the result holds one ZLItem per record, in the same order.
     */
    public static ArrayList<ZLItem> fromDownloadInfos(ArrayList<DownloadInfo> items) {
        ArrayList<ZLItem> itemList = null;
        if(items == null) return null;
        if(items.size() != 0){
            itemList = new ArrayList<>(items.size());
            for (DownloadInfo downloadInfo : items){
                ZLItem zlItem = fromDownloadInfo(downloadInfo);
                itemList.add(zlItem);
            }
        }
        return itemList;
    }

    /**
     * On Wi-Fi the item is queued immediately. On mobile data, queueDownloadItem runs only from
     * the dialog's click listener, which is why item and context are final captures.
     */
    public static void downloadItem(final ZLItem item,final Context context) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                queueDownloadItem(item, context);
            } else {
                NetworkUtils2.showTitledDialog(context,
                        context.getString(R.string.zl_friendly_hint),
                        context.getString(R.string.zl_download_by_mobile_network),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                queueDownloadItem(item, context);
                            }
                        });
            }
        }
    }

    /**
     * Same checks as downloadItem, but a mobile connection is refused with a toast instead of
     * offering a confirmation dialog.
     */
    public static void downloadItemWifiOnly(final ZLItem item,final Context context) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                queueDownloadItem(item, context);
            } else {
                NetworkUtils2.showToast(context, context.getString(R.string.zl_restore_third_party_by_wifi));
            }
        }
    }

    /**
     * Each app is converted with AppInfoUtils.toZLItem and queued, and a null or empty list queues
     * nothing. On mobile data the list is read inside the listener, so its contents at click time
     * decide what is queued, not its contents when the dialog was shown.
     */
    public static void downloadApps(final Context context, final ArrayList<ZlAppInfo> mApps) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                if (null != mApps && mApps.size() > 0) {
                    for (ZlAppInfo app : mApps) {
                        ZLItem item = AppInfoUtils.toZLItem(app);
                        queueDownloadItem(item, context);
                    }
                }
            } else {
                NetworkUtils2.showTitledDialog(context,
                        context.getString(R.string.zl_friendly_hint),
                    context.getString(R.string.zl_download_by_mobile_network),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != mApps && mApps.size() > 0) {
                                for (ZlAppInfo app : mApps) {
                                    ZLItem item = AppInfoUtils.toZLItem(app);
                                    queueDownloadItem(item, context);
                                }
                            }
                        }
                    });
            }
        }
    }

    /**
     * Only items whose canDownload returns true are queued, and the rest are skipped without
     * notice. As in downloadApps, the list is read at click time on the mobile-data path.
     */
    public static void downloadItems(final ArrayList<ZLItem> items, final Context context) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                if (null != items && items.size() > 0) {
                    for (ZLItem item : items) {
                        if (item.canDownload())
                            queueDownloadItem(item, context);
                    }
                }
            } else {
                NetworkUtils2.showTitledDialog(context,
                    context.getString(R.string.zl_friendly_hint),
                    context.getString(R.string.zl_download_by_mobile_network),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != items && items.size() > 0) {
                                for (ZLItem item : items) {
                                    if (item.canDownload())
                                        queueDownloadItem(item, context);
                                }
                            }
                        }
                    });
            }
        }
    }


    /**
     * Shows the start hint toast, then uses startDownloadItem rather than queueDownloadItem. That
     * path sets realId and extendData and names the file with buildFileName instead of
     * buildEncodedFileName.
     */
    public static void downloadItemWithHint(ZLItem item, Context context) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                NetworkUtils2.showToast(context, context.getString(R.string.zl_download_start_hint));
                startDownloadItem(item, context);
            } else {
                NetworkUtils2.showTitledDialog(context,
                    context.getString(R.string.zl_friendly_hint),
                    context.getString(R.string.zl_download_by_mobile_network),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            NetworkUtils2.showToast(context, context.getString(R.string.zl_download_start_hint));
                            startDownloadItem(item, context);
                        }
                    });
            }
        }
    }

    /**
     * Sends command 4. The record is built like startDownloadItem's but without extendData, and
     * like it carries no appId or appPackageName. The file name comes from the unhashed
     * buildFileName.
     */
    public static void sendDownloadAction(ZLItem item, Context context) {
        DownloadInfo info = new DownloadInfo();
        info.downloadDir = item.getType();
        info.downloadUrl = item.getSource();
        info.fileId = item.getId();
        info.realId = item.getRealId();
        info.title = item.getTitle();
        info.subtitle = item.getSubtitle();
        info.desc = item.getDesc();
        info.type = item.getType();
        info.imgUrl = item.getPoster();
        info.time = System.currentTimeMillis() + "";
        info.fileName = buildFileName(item);
        info.proxyAppId = item.proxyAppId;
        // The exclusion strategy drops every field whose lower-cased name contains "items", at any
        // nesting depth, and shouldSkipClass keeps all classes. A serialisation failure is printed
        // and extra keeps its initial value, while the intent is still sent.
        try {
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getName().toLowerCase().contains("items"));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            info.extra = gson.toJson(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", 4);
        intent.putExtra("downloadInfo", info);
        context.startService(intent);
    }

    /**
     * Command 6 carrying realId and extendData from item.getData, with the file named by
     * buildFileName, so the source's own last segment, extension included, stays readable in the
     * name.
     */
    public static void startDownloadItem(ZLItem item, Context context) {
        DownloadInfo info = new DownloadInfo();
        info.downloadDir = item.getType();
        info.downloadUrl = item.getSource();
        info.fileId = item.getId();
        info.realId = item.getRealId();
        info.title = item.getTitle();
        info.subtitle = item.getSubtitle();
        info.desc = item.getDesc();
        info.type = item.getType();
        info.imgUrl = item.getPoster();
        info.time = System.currentTimeMillis() + "";
        info.fileName = buildFileName(item);
        info.realId = item.getRealId();
        info.extendData = item.getData();
        info.proxyAppId = item.proxyAppId;
        try {
            // Same exclusion rule as in sendDownloadAction, so stored JSON never includes fields
            // named like "items".
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getName().toLowerCase().contains("items"));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            info.extra = gson.toJson(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", 6);
        intent.putExtra("downloadInfo", info);
        context.startService(intent);
    }

    /**
     * Command 6 like startDownloadItem, but it carries appId and appPackageName instead of realId
     * and extendData, and names the file with buildEncodedFileName. Because downloadDir is the
     * item type and the name comes from that same builder, getFilePath(item) equals
     * getFilePathFromInfo of the record built here.
     */
    public static void queueDownloadItem(ZLItem item, Context context) {
        DownloadInfo info = new DownloadInfo();
        info.downloadDir = item.getType();
        info.downloadUrl = item.getSource();
        info.fileId = item.getId();
        info.title = item.getTitle();
        info.subtitle = item.getSubtitle();
        info.desc = item.getDesc();
        info.type = item.getType();
        info.imgUrl = item.getPoster();
        info.time = System.currentTimeMillis() + "";
        info.fileName = buildEncodedFileName(item);
        info.appId = item.getAppId();
        info.appPackageName = item.getAppPackageName();
        info.proxyAppId = item.proxyAppId;
        try {
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getName().toLowerCase().contains("items"));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            info.extra = gson.toJson(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", 6);
        intent.putExtra("downloadInfo", info);
        context.startService(intent);
    }

    /**
     * Lets callers send any command code with an existing record, using the same two extras as the
     * other senders.
     */
    public static void sendDownloadCommand(DownloadInfo info, Context context, int type) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", type);
        intent.putExtra("downloadInfo", info);
        context.startService(intent);
    }


    /**
     * Deletes the database row by _id first, then the file at the path derived from downloadDir
     * and fileName. Any exception from either step is printed and swallowed, so a throw from the
     * row delete also skips the file delete. Null info does nothing.
     */
    public static void deleteDownloadFile(DownloadInfo info) {
        if (null != info) {
            try {
                DownloadDatabase.deleteDownload(info._id);
                File file = new File(getFilePathFromInfo(info));
                if (file.exists())
                    file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces both slash kinds with underscores so a title cannot add directory levels to the
     * name. Example: "a/b\c" becomes "a_b_c".
     */
    private static String titleForFileName(String title) {
        return title.replace('/', '_').replace('\\', '_');
    }

    /**
     * Concatenates, with no separator, the sanitised title, HashUtils.md5Utf8 of the id, and the
     * last path segment of the source URL. Each part is skipped when null, so the result can be
     * empty but is never null. A source that is not a valid URL is printed and adds nothing.
     * URL.getFile keeps any query string, so a source path ending "/x/y.mp3?a=1" adds "y.mp3?a=1".
     */
    public static String buildFileName(ZLItem item) {
        StringBuilder fStrb = new StringBuilder();
        if (item.getTitle() != null) {
            fStrb.append(titleForFileName(item.getTitle()));
        }

        if (item.getId() != null) {
            fStrb.append(HashUtils.md5Utf8(item.getId()));
        }

        if(item.getSource() != null){
            try {
                URL url = new URL(item.getSource());
                String uName = new File(url.getFile()).getName();
                fStrb.append(uName);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        return fStrb.toString();
    }
    /**
     * Same parts as buildFileName, except the source segment is hashed too. The name therefore
     * drops the source's extension and any query-string characters, while title characters other
     * than slashes stay as they are.
     */
    public static String buildEncodedFileName(ZLItem item) {
        StringBuilder fStrb = new StringBuilder();
        if (item.getTitle() != null) {
            fStrb.append(titleForFileName(item.getTitle()));
        }

        if (item.getId() != null) {
            fStrb.append(HashUtils.md5Utf8(item.getId()));
        }

        if(item.getSource() != null){

            try {
                URL url = new URL(item.getSource());
                String uName = new File(url.getFile()).getName();
                fStrb.append(HashUtils.md5Utf8(uName));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        return fStrb.toString();
    }

    /**
     * Joins the item type's download directory and the encoded name with a slash, giving the same
     * path as getFilePathFromInfo for records built by queueDownloadItem or
     * downloadItemWithPostPoint.
     */
    public static String getFilePath(ZLItem item) {
        String fileName = buildEncodedFileName(item);
        if (fileName == null)
            return null;
        String base = DownloadDirectory.getDownloadDirectory(item.getType());
        String filePath = String.format("%s/%s",
            base, fileName);
        return filePath;
    }

    /**
     * Uses only the record's own downloadDir and fileName, so it resolves records from every
     * sender here, whichever name builder they used.
     */
    public static String getFilePathFromInfo(DownloadInfo info) {
        String base = DownloadDirectory.getDownloadDirectory(info.downloadDir);
        String filePath = String.format("%s/%s",
            base, info.fileName);
        return filePath;
    }

    /**
     * On Wi-Fi this goes through downloadItemWithPostPoint, whose intent adds postPoint -1. The
     * mobile-data dialog calls queueDownloadItem, whose intent has no postPoint extra.
     */
    public static void downloadItemForLink(final ZLItem item, final Context context) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                downloadItemWithPostPoint(item, context);
            } else {
                NetworkUtils2.showTitledDialog(context,
                        context.getString(R.string.zl_friendly_hint),
                        context.getString(R.string.zl_download_by_mobile_network),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                queueDownloadItem(item, context);
                            }
                        });
            }
        }
    }

    /**
     * Builds the record exactly as queueDownloadItem does. The only difference is the postPoint
     * extra of -1 on the command 6 intent.
     */
    public static void downloadItemWithPostPoint(ZLItem item, Context context) {
        DownloadInfo info = new DownloadInfo();
        info.downloadDir = item.getType();
        info.downloadUrl = item.getSource();
        info.fileId = item.getId();
        info.title = item.getTitle();
        info.subtitle = item.getSubtitle();
        info.desc = item.getDesc();
        info.type = item.getType();
        info.imgUrl = item.getPoster();
        info.time = System.currentTimeMillis() + "";
        info.fileName = buildEncodedFileName(item);
        info.appId = item.getAppId();
        info.appPackageName = item.getAppPackageName();
        info.proxyAppId = item.proxyAppId;
        try {
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getName().toLowerCase().contains("items"));
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();
            info.extra = gson.toJson(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("type", 6);
        intent.putExtra("downloadInfo", info);
        intent.putExtra("postPoint", -1);
        context.startService(intent);
    }

    /**
     * Apps variant of downloadItemWithPostPoint. Each app is converted through
     * AppInfoUtils.toZLItem and sent with postPoint -1 on both the Wi-Fi and the dialog path, and
     * a null or empty list sends nothing.
     */
    public static void downloadAppsWithPostPoint(final Context context, final ArrayList<ZlAppInfo> mApps) {
        boolean hasNetwork = NetworkUtils2.isNetworkAvailable(context);
        if (!hasNetwork) {
            NetworkUtils2.showToast(context, context.getString(R.string.zl_no_network));
        } else {
            boolean wifi = NetworkUtils2.isWifiConnected(context);
            if (wifi) {
                if (null != mApps && mApps.size() > 0) {
                    for (ZlAppInfo app : mApps) {
                        ZLItem item = AppInfoUtils.toZLItem(app);
                        downloadItemWithPostPoint(item, context);
                    }
                }
            } else {
                NetworkUtils2.showTitledDialog(context,
                        context.getString(R.string.zl_friendly_hint),
                        context.getString(R.string.zl_download_by_mobile_network),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != mApps && mApps.size() > 0) {
                                    for (ZlAppInfo app : mApps) {
                                        ZLItem item = AppInfoUtils.toZLItem(app);
                                        downloadItemWithPostPoint(item, context);
                                    }
                                }
                            }
                        });
            }
        }
    }
}
