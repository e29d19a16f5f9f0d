package com.daltedex.net.android;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.daltedex.utils.debug.TLog;
import com.teltario.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file on its own thread and reports to a handler: msg.what 0 when started (arg2 the
 * total size), 1..100 the progress in percent (arg1 bytes received, arg2 total), 200 when done,
 * -1 when failed; msg.obj is always the download's id. The address is a setting (ServerSetting).
 */
public class SingleFileDownloader {

    private static final String TAG = "SingleFileDownloader";

    private final String mKey;
    private final String mUrl;
    private final File mTarget;
    private final int mId;
    private final Handler mHandler;

    private volatile boolean mStarted = false;
    private volatile boolean mCancelled = false;
    private volatile boolean mIsStop = false;

    public SingleFileDownloader(String url, File target, int id, Handler handler) {
        mKey = url;
        mUrl = url;
        mTarget = target;
        mId = id;
        mHandler = handler;
    }

    /** An app's package, downloaded from the address given as its id. */
    public SingleFileDownloader(String appId, String version, File target, int id, Handler handler) {
        this(appId, target, id, handler);
    }

    public String getKey() {
        return mKey;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void download() {
        mStarted = true;
        mCancelled = false;
        mIsStop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }, "daltedex-download").start();
    }

    private void fetch() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(mUrl)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("answer " + conn.getResponseCode());
            }
            int total = conn.getContentLength();
            post(0, 0, total > 0 ? total : 1);
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(mTarget);
            int received = 0;
            int lastPercent = 0;
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    if (mCancelled || mIsStop) {
                        throw new IOException("stopped");
                    }
                    out.write(buf, 0, len);
                    received += len;
                    int percent = total > 0 ? (int) (received * 100L / total) : 0;
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        post(percent, received, total);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            post(200, received, total);
        } catch (IOException e) {
            TLog.e(TAG, "download " + mUrl + ": " + e.getMessage());
            mTarget.delete();
            if (!mCancelled) {
                post(-1, 0, 0);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(int what, int arg1, int arg2) {
        if (mHandler != null) {
            Message.obtain(mHandler, what, arg1, arg2, mId).sendToTarget();
        }
    }

    public void cancelDownload() {
        mCancelled = true;
    }

    public void setmIsStop() {
        mIsStop = true;
    }

    public void setmIsStop(boolean stop) {
        mIsStop = stop;
    }

    public boolean ismIsStop() {
        return mIsStop;
    }

    /** True when the file is written to external storage, which a removed sdcard takes away. */
    public boolean isSdcardAssociate() {
        File ext = Environment.getExternalStorageDirectory();
        return ext != null && mTarget.getAbsolutePath().startsWith(ext.getAbsolutePath());
    }

    public void forceStop() {
        mIsStop = true;
    }

    /** Ready to be downloaded again (after a failure). */
    public void reset() {
        mStarted = false;
        mCancelled = false;
        mIsStop = false;
    }
}
