/*
 * Downloads one city's yellow-page archive, unpacks it next to where it was saved and reports the
 * outcome through an IDownloadCallback. startDownload finds the city's package in
 * YellowPageManager, checks free space and picks a target directory. It then hands the transfer to
 * DownloadManager, whose callback unzips the archive on a background AsyncTask before forwarding
 * progress and results. The id it returns is the one cancelDownload takes, and -1 means nothing
 * was started.
 */
package com.daltedex.smartdialer_oem_module.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.daltedex.net.android.DownloadManager;
import com.daltedex.net.android.IInnerDownloadCallback;
import com.daltedex.net.android.SingleFileDownloader;
import com.daltedex.smartdialer.utils.CheckVersionUtil;
import com.daltedex.smartdialer.yellowpage.YellowPageManager;
import com.daltedex.smartdialer.yellowpage.YellowPagePackage;
import com.daltedex.utils.SDCardUtil;
import com.daltedex.utils.ZipCompressor;
import com.daltedex.utils.debug.TLog;

import java.io.File;

public class CityDataDownloader {
    private static final String TAG = "CityDataDownloader";
    private final Context mContext;
    /**
     * Free space must exceed the package's main size times this factor, which leaves room for the
     * archive and its extracted files at the same time.
     */
    private static final float RATIO = 2.1f;
    private final String mChinaDataPath;

    public CityDataDownloader(Context context, String datapath) {
        mContext = context;
        // Data for china, taiwan and hongkong goes under this subdirectory of the given path,
        // while other cities go to the shared yellowpage directory.
        mChinaDataPath = datapath + "/city";
    }

    /**
     * Returns the download id from DownloadManager, or -1 when the manager isn't ready, no package
     * matches cityId, space is short, the URL or directory is missing, or the download can't be
     * queued. isUpdate chooses updateUrl over mainUrl.
     */
    public int startDownload(final String cityId, final IDownloadCallback callback, boolean isUpdate) {
        String url = null;
        if (!YellowPageManager.isInitialized()) {
            Log.e(TAG, "YellowPageManager not initialized");
            return -1;
        }
        YellowPagePackage[] ypackages = YellowPageManager.getInstance().getYellowPageUpdate().getYellowPagePackages(false);
        if (ypackages == null) {
            Log.e("nick", "no packglist");
            return -1;
        }
        for (YellowPagePackage pack : ypackages) {
            if (pack.cityId.equals(cityId)) {
                if (isUpdate) {
                    url = pack.updateUrl;
                } else {
                    url = pack.mainUrl;
                }
                long freesize = SDCardUtil.getFreeSize();
                if (TLog.DBG) {
                    TLog.e("nick", "url: " + url);
                    TLog.e("nick", "mainsize: " + pack.mainSize + " freesize: " + freesize);
                }

                // The check uses mainSize even when isUpdate picks updateUrl. For example,
                // mainSize 100 with free space 210 fails because 210 >= 210, while free space 211
                // passes.
                if(pack.mainSize * RATIO >= (float)freesize) {
                    Log.e("nick", "not enough space");
                    String filePath;
                    // Here the directory is chosen from the city id, while the actual target below
                    // is chosen from the downloaded file's name. The callback receives cityId
                    // where later results pass the URL.
                    if (!cityId.contains("china") && !cityId.contains("taiwan") && !cityId.contains("hongkong")) {
                        filePath = SDCardUtil.getCustomDir("yellowpage").getAbsolutePath();
                    } else {
                        filePath = mChinaDataPath;
                    }
                    if (callback != null) {
                        callback.onDownloadFinished(cityId, filePath, IDownloadCallback.DownloadResult.LimitedSpaceError);
                    }
                    return -1;
                }
                break;
            }
        }
        // An empty URL here also covers the case where no package matched cityId.
        if (TextUtils.isEmpty(url)) {
            Log.e("nick", "url invalid");
            return -1;
        }

        if (TLog.DBG) {
            TLog.e("nick", "url: " + url);
        }
        // Takes the text after the last '/', so ".../beijing.zip" gives "beijing.zip". A URL with
        // no '/' gives the whole string.
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        final File targetDir;
        if (fileName.contains("china") || fileName.contains("taiwan") || fileName.contains("hongkong")) {
            targetDir = new File(mChinaDataPath);
        } else {
            targetDir = SDCardUtil.getCustomDir("yellowpage");
        }
        if (targetDir == null) {
            Log.e("nick", "dir invalid");
            return -1;
        }
        final File target = new File(targetDir, fileName);
        // Clears any file already at the target path before the new download writes there.
        if (target.exists()) target.delete();
        if (TLog.DBG) {
            TLog.e("nick", "target: " + target.getAbsolutePath());
        }
        if (!DownloadManager.isInitialized()) {
            DownloadManager.init(mContext);
        }
        // Strips the extension ("beijing.zip" becomes "beijing") to name the download. The name
        // must contain a dot, because substring(0, -1) throws.
        fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        Pair<Integer, SingleFileDownloader> res = DownloadManager.getInstance().downloadYP(url, target.getAbsolutePath(), fileName, new IInnerDownloadCallback() {
            @Override
            public void onDownloading(int progress) {
                if (callback != null) {
                    callback.onDownloading(progress);
                }
            }

            @Override
            public void onDownloadFinished(final String url, final String filePath, final InnerDownloadResult result) {
               // Extraction is file I/O, so it runs in doInBackground. onPostExecute then delivers
               // the callback on the main thread.
               new AsyncTask<Void, Void, Boolean>(){
                   @Override
                   protected Boolean doInBackground(Void... params) {
                       if (result == InnerDownloadResult.DownloadSuccess) {
                           return unZipPkg(target);
                       }
                       return false;
                   }

                   @Override
                   protected void onPostExecute(Boolean unzip) {
                       if (result == InnerDownloadResult.DownloadSuccess) {
                           if (unzip) {
                               // Calls initAllCities before the success callback, so the extracted
                               // data is loaded by the time the listener hears of it.
                               if (YellowPageManager.isInitialized()) {
                                   YellowPageManager.getInstance().initAllCities();
                               }
                               if (callback != null) {
                                   callback.onDownloadFinished(url, filePath, IDownloadCallback.DownloadResult.DownloadSuccess);
                               }
                           } else {
                               if (callback != null) {
                                   callback.onDownloadFinished(url, filePath, IDownloadCallback.DownloadResult.IOError);
                               }
                           }
                       } else {
                           if (callback != null) {
                               // Maps a failure by ordinal, so InnerDownloadResult and
                               // DownloadResult must declare matching constants in the same order.
                               callback.onDownloadFinished(url, filePath, IDownloadCallback.DownloadResult.values()[result.ordinal()]);
                           }
                       }
                   }
               }.execute();

            }
        });
        if (res == null) {
            Log.e(TAG, "download id = -1");
            return -1;
        }
        return res.first;
    }

    public void cancelDownload(int id) {
        // Negative ids, including the -1 that startDownload returns on failure, are ignored.
        if (id < 0) {
            return;
        }
        DownloadManager.getInstance().cancelDownload(id);
    }

    /**
     * Extracts the archive into its own parent directory and runs checkVer with 0, 1 and 2 only
     * after a successful extraction. The archive is deleted whether or not extraction worked, so a
     * failed unzip leaves nothing to retry from.
     */
    private Boolean unZipPkg(File target) {
        Boolean unzip = false;
        final File targetDir = target.getParentFile();
        if (targetDir == null) {
            unzip = false;
        } else {
            unzip = ZipCompressor.extract(target, targetDir);
            if (unzip) {
                CheckVersionUtil.checkVer(target, 0);
                CheckVersionUtil.checkVer(target, 1);
                CheckVersionUtil.checkVer(target, 2);
            }
            target.delete();
        }
        return unzip;
    }
}
