package com.daltedex.smartdialer_oem_module.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.daltedex.net.android.DownloadManager;
import com.daltedex.net.android.SingleFileDownloader;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.ZipCompressor;
import com.daltedex.utils.debug.TLog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the SMS data (models, filters, service map): checkUpdate reads the server's sms.ver
 * ({version, url}) and startDownload fetches the zip, unpacks it into the SMS data folder and
 * reloads SmsManager.
 */
public class SmsDataDownloader {
    private static final String TAG = "SmsDataDownloader";
    private static final String VERSION_KEY = "sms_model_version_code";

    private final Context mContext;
    private final String mSmsDataPath;
    private int mNewVersion;
    private String mUrl;

    public SmsDataDownloader(Context context, String smsDataPath) {
        mContext = context;
        mSmsDataPath = smsDataPath;
    }

    public boolean checkUpdate() {
        String root = PrefUtil.getKeyBoolean("ENABLE_CDN")
                ? "http://oem.cdn.dataservice.example/data/android/default"
                : "http://oem.dataservice.example/data/android/default";
        String channelCode = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "%20");
        String response = HttpHelper.send(root + "/sms/v" + PrefUtil.getKeyInt("sdk_data_version_code")
                + "/" + channelCode + "/sms.ver");
        if (response == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(response);
            mNewVersion = json.getInt("version");
            mUrl = json.getString("url");
        } catch (JSONException e) {
            return false;
        }
        return mNewVersion > PrefUtil.getKeyInt(VERSION_KEY) && !TextUtils.isEmpty(mUrl);
    }

    /** Downloads what checkUpdate found; the callback, if any, hears the end on the main thread. */
    public void startDownload(final IDownloadCallback callback) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        final File dir = new File(mSmsDataPath);
        dir.mkdirs();
        final File zip = new File(dir, "sms_update.zip");
        if (!DownloadManager.isInitialized()) {
            DownloadManager.init(mContext);
        }
        new SingleFileDownloader(mUrl, zip, 0, new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    boolean ok = ZipCompressor.extract(zip, dir);
                    zip.delete();
                    if (ok) {
                        PrefUtil.setKey(VERSION_KEY, mNewVersion);
                        if (SmsManager.isInitialized()) {
                            SmsManager.getInstance().load();
                        }
                    }
                    TLog.e(TAG, "sms data update: " + ok);
                    if (callback != null) {
                        callback.onDownloadFinished(mUrl, dir.getAbsolutePath(),
                                ok ? IDownloadCallback.DownloadResult.DownloadSuccess : IDownloadCallback.DownloadResult.IOError);
                    }
                } else if (msg.what == -1) {
                    if (callback != null) {
                        callback.onDownloadFinished(mUrl, dir.getAbsolutePath(), IDownloadCallback.DownloadResult.ConnectTimeout);
                    }
                } else if (callback != null && msg.what > 0 && msg.what <= 100) {
                    callback.onDownloading(msg.what);
                }
            }
        }).download();
    }
}
