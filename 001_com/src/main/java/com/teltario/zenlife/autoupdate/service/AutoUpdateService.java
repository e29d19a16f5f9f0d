package com.teltario.zenlife.autoupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the newer version of the app into the update folder: by itself on Wi-Fi
 * (AutoUpdateReceiver), or when the user asked for it (keyCallBy 1, with the progress in the
 * notification). Without an address it takes the pending one the update check stored; keyStop
 * ends a running download, which the next run resumes.
 */
public class AutoUpdateService extends Service {

    private volatile boolean stopped;
    private Thread worker;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra(AutoUpdateUtil.keyStop, 0) == 1) {
            stopped = true;
            stopSelf();
            return START_NOT_STICKY;
        }
        if (worker != null && worker.isAlive()) {
            return START_NOT_STICKY;
        }
        final boolean byUser = intent != null && intent.getIntExtra(AutoUpdateUtil.keyCallBy, 0) == 1;
        String name = intent == null ? null : intent.getStringExtra(AutoUpdateUtil.keyNewApkName);
        String url = intent == null ? null : intent.getStringExtra(AutoUpdateUtil.keyNewApkUrl);
        if ((url == null || url.length() == 0) && AutoUpdateUtil.hasDownloadUrlPending(this)) {
            name = PrivateDataPrefs.getStringOrEmpty(this, AutoUpdateUtil.keyNewApkName);
            url = PrivateDataPrefs.getStringOrEmpty(this, AutoUpdateUtil.keyNewApkUrl);
        }
        if (url == null || url.length() == 0 || name == null || name.length() == 0) {
            stopSelf();
            return START_NOT_STICKY;
        }
        final String apkName = name;
        final String apkUrl = url;
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download(apkName, apkUrl, byUser);
                stopSelf();
            }
        }, "AutoUpdateService");
        worker.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    private void download(String name, String url, boolean byUser) {
        AutoUpdateUtil.ensureUpdateDir();
        File apk = new File(AutoUpdateUtil.updateDirPath, name + ".apk");
        File part = new File(apk.getPath() + ".tmp");
        PrivateDataPrefs.setInt(this, AutoUpdateUtil.keyHasUnCompleteFile, 1);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            long done = part.length();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                AutoUpdateUtil.logError("AutoUpdateService", "download code>>" + code);
                return;
            }
            long total = done + connection.getContentLength();
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(part, done > 0);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (stopped) {
                        if (byUser) {
                            AutoUpdateUtil.updateNotification(this, -1);
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (byUser && total > 0 && done < total) {
                        AutoUpdateUtil.updateNotification(this, (int) (done * 100 / total));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(apk) || !AutoUpdateUtil.isApkValid(this, apk)) {
                apk.delete();
                PrivateDataPrefs.setInt(this, AutoUpdateUtil.keyHasUnCompleteFile, 0);
                return;
            }
            PrivateDataPrefs.setInt(this, AutoUpdateUtil.keyHasUnCompleteFile, 0);
            PrivateDataPrefs.setInt(this, AutoUpdateUtil.keyHasNewUrlFlag, 0);
            PrivateDataPrefs.setInt(this, AutoUpdateUtil.keyHasNewApkFlag, 1);
            PrivateDataPrefs.setString(this, AutoUpdateUtil.keyHasNewApkPath, apk.getAbsolutePath());
            AutoUpdateUtil.clearCachedFiles(apk.getName());
            if (byUser) {
                AutoUpdateUtil.updateNotification(this, 100);
            }
        } catch (Exception e) {
            AutoUpdateUtil.logError("AutoUpdateService", "download Exception>>" + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
