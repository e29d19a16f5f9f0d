/*
 * Checks a server version file and, when a newer version is offered, downloads a replacement phone
 * attribute image and swaps it into place. update is the timer entry and gates on preferences,
 * network access, strategy and interval before calling updateWithCallback. updateWithCallback runs
 * checkUpdate, which stores the new version and URL in fields, then starts the download. A
 * main-looper handler receives the downloader's messages; on success it copies the downloaded file
 * over the current one and records the version, and on failure it removes the download folder.
 * Callers learn the result through an optional callback.
 */
package com.daltedex.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.net.android.DownloadManager;
import com.daltedex.net.android.SingleFileDownloader;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneAttrUpdater implements ITimerObserver {
    private static final String TAG = "PhoneAttrUpdater";
    private static final String UPDATE_DIR = "phoneAttrUpdate";
    private static final String PHONE_ATTR_NAME = "PhoneNumberAttr.img";
    /**
     * It has the same name as the live file; the two are kept apart only by the phoneAttrUpdate
     * subfolder.
     */
    private static final String PHONE_ATTR_UPDATE_NAME = "PhoneNumberAttr.img";
    private static final String VERSION_KEY = "version";
    private static final String URL_KEY = "url";
    private Context mContext;
    private String mPhoneNumberPath;
    private IPhoneAttrUpdateCallback mCallback;
    private String mUpdateUrl;
    /**
     * mNewVersion and mUpdateUrl are set by checkUpdate and read later, when the handler calls
     * replacePhoneAttr.
     */
    private int mNewVersion;
    private File mUpdateFileDir;
    private File mUpdateFile;
    private Handler mProgressHandler;

    public PhoneAttrUpdater(Context ctx, String phoneNumberPath) {
        mContext = ctx;
        mPhoneNumberPath = phoneNumberPath;

        // msg.what carries the downloader's status: 200 means success, -1 means failure, and any
        // other value is ignored.
        mProgressHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int progress = msg.what;
                if (progress == 200) {
                    TLog.e(TAG, "download success");
                    // The replacement copies out of mUpdateFileDir, so it must finish before that
                    // folder is deleted.
                    replacePhoneAttr();
                    deleteUpdateDir(mUpdateFileDir);
                    if (mCallback != null) {
                        mCallback.onUpdateFinished(IPhoneAttrUpdateCallback.UpdateResult.Success);
                    }
                } else if (progress == -1) {
                    TLog.e(TAG, "download failed");
                    deleteUpdateDir(mUpdateFileDir);
                    if (mCallback != null) {
                        mCallback.onUpdateFinished(IPhoneAttrUpdateCallback.UpdateResult.Fail);
                    }
                }
            }
        };
    }

    /*
     * delete files under the dir then delete the dir
     *
     * @para dir target file dir
     */
    private void deleteUpdateDir(File dir) {
        // Only direct entries are removed; a non-empty subfolder makes its own delete fail, and
        // then so does the final delete of dir.
        String[] list = dir.list();
        if (list != null) {
            for (String aList : list) {
                File f = new File(dir, aList);
                f.delete();
                if (TimerReceiver.DEBUG_MODE) {
                    Log.e(TAG, "delete: " + aList);
                }
            }
        }
        dir.delete();
    }

    /*
     * check if there is any available update
     */
    private boolean checkUpdate() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "checkUpdate phone attr");
        }

        String response;
        int verisonCode = PrefUtil.getKeyInt("sdk_data_version_code");
        String channelCode = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "%20");
        String root;
        if (PrefUtil.getKeyBoolean("ENABLE_CDN")) {
            root = "http://oem.cdn.dataservice.example/data/android/default";
        } else {
            root = "http://oem.dataservice.example/data/android/default";
        }
        String url = root + "/phoneattr/v" + verisonCode + "/" + channelCode + "/phone_attr.ver"; //PhoneAttr
        String defaultChannelUrl = root + "/phoneattr/v" + verisonCode + "/default/phone_attr.ver"; //PhoneAttr
        // The channel-specific version file is tried first and the default channel second;
        // returning false means neither answered.
        response = HttpHelper.send(url);
        if (response == null) {
            response = HttpHelper.send(defaultChannelUrl);
            if (TLog.DBG) {
                TLog.e(TAG, "response(channelCode) null");
            }
            if (response == null) {
                Log.e(TAG, "response null");
                return false;
            }
        }
        try {
            JSONObject json = new JSONObject(response);
            // These fields are set before the version test, so they are overwritten even when no
            // update follows.
            mNewVersion = json.getInt(VERSION_KEY);
            mUpdateUrl = json.getString(URL_KEY);
            // An update needs a strictly newer version and a non-empty URL; for example, a stored
            // 5 with a served 5 gives false.
            if (mNewVersion > PrefUtil.getKeyInt("phone_attr_version_code")) {
                if (!TextUtils.isEmpty(mUpdateUrl)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void updateWithCallback(IPhoneAttrUpdateCallback callback) {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "check phone attr");
        }
        mCallback = callback;
        boolean needUpdate = checkUpdate();
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "check phone attr needUpdate: " + needUpdate);
        }
        if (needUpdate) {
            downloadPhoneAttr(mUpdateUrl);
        } else if (mCallback != null) {
            mCallback.onUpdateFinished(IPhoneAttrUpdateCallback.UpdateResult.NoUpdate);
        }
        // The stamp is written whatever checkUpdate returned and before the download reports back,
        // so a failed download still waits a full interval.
        PrefUtil.setKey("LAST_SUCCESS_UPDATE_PHONE_ATTR", System.currentTimeMillis());
    }

    @Override
    public void execute() {
        update();
    }

    public void update() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        if (!PrefUtil.isInitialized()) { //package data not ready
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }

        if (!NetworkAccessUtil.enableNetworkAccess()) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        int strategy = PrefUtil.getKeyInt("PHONE_ATTR_CHECK_STRATEGY");
        // Strategy 0 means wifi only and 1 means any connection; other values block every run.
        boolean canOnline = (strategy == 0 && NetUtil.isWifi()) || (strategy == 1);
        if (!canOnline) {
            Log.e(TAG, "net strategy is not qualified");
            return;
        }

        long currenttime = System.currentTimeMillis();
        long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_PHONE_ATTR");
        long checkInterval = PrefUtil.getKeyLong("PHONE_ATTR_CHECK_INTERVAL");
        // Unlike NetworkAccessChecker, no stamp is set here on the first run, so a stored 0 makes
        // pastTime the full current time and the check runs at once.
        long pastTime = currenttime - lastCheckTime;

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "currenttime: " + new Date(currenttime));
            TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
            TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / (60 * 60 * 1000) + "h");
            TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / (60 * 60 * 1000) + "h");
        }
        if (pastTime >= checkInterval) {
            updateWithCallback(null);
        } else {
            Log.e(TAG, "time is not qualified");
            return;
        }
    }

    /*
     * download phone information image by url
     *
     * @para url url of download file
     */
    private void downloadPhoneAttr(String url) {
        TLog.e(TAG, "start download: " + url);

        // mkdir creates only the last folder, so mPhoneNumberPath must already exist.
        mUpdateFileDir = new File(mPhoneNumberPath, PhoneAttrUpdater.UPDATE_DIR);
        if (!mUpdateFileDir.exists()) {
            mUpdateFileDir.mkdir();
        }
        mUpdateFile = new File(mUpdateFileDir, PhoneAttrUpdater.PHONE_ATTR_UPDATE_NAME);
        // A file left by an earlier attempt is removed so the download starts from empty.
        if (mUpdateFile.exists()) {
            mUpdateFile.delete();
        }

        if (!DownloadManager.isInitialized()) {
            DownloadManager.init(mContext);
        }

        // Progress and the final status come back through mProgressHandler on the main thread,
        // where the handler above acts on them.
        SingleFileDownloader downloader = new SingleFileDownloader(url, mUpdateFile, 0, mProgressHandler);
        downloader.download();
    }

    /*
     * replace old phone information image with the update one
     */
    void replacePhoneAttr() {
        TLog.e(TAG, "replacePhoneAttr");
        // The old file is deleted before the copy, so if the copy fails the live file stays
        // missing and the stored version is unchanged.
        File oldPhoneAttr = new File(mPhoneNumberPath, PHONE_ATTR_NAME);
        if (oldPhoneAttr.exists()) {
            boolean result = oldPhoneAttr.delete();
            if (TimerReceiver.DEBUG_MODE) {
                Log.e(TAG, "delete: " + oldPhoneAttr.getAbsolutePath() + " " + result);
            }
        }
        File updatePhoneAttr = mUpdateFile;
        boolean success = FileUtil.copyFile(updatePhoneAttr, oldPhoneAttr);
        if (!success) {
            Log.e(TAG, "copy failed");
        } else {
            // The version is recorded only after a successful copy, so a failed copy lets the next
            // check offer the same version again.
            PrefUtil.setKey("phone_attr_version_code", mNewVersion);
            if (TimerReceiver.DEBUG_MODE) {
                TLog.e(TAG, "all done");
            }
        }
    }

    /**
     * onUpdateFinished gets NoUpdate straight from updateWithCallback, while Success and Fail come
     * later from the handler.
     */
    public interface IPhoneAttrUpdateCallback {
        public enum UpdateResult {
            NoUpdate,
            Success,
            Fail
        }

        void onUpdateFinished(UpdateResult result);
    }
}
