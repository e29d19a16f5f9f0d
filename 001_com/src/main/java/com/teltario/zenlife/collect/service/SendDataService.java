package com.teltario.zenlife.collect.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;
import com.teltario.zenlife.collect.item.AppLog;
import com.teltario.zenlife.collect.item.DataFormatter;
import com.teltario.zenlife.collect.item.FileLogger;
import com.teltario.zenlife.collect.item.MultipartFileRequest;
import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import will.utils.network.RequestManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Uploads pending files one at a time: trace files first, then code files, then left files. It
 * stops itself when none remain or after MAX_RETRY failures since the last success.
 */
public class SendDataService extends Service {

    private Context context;
    /**
     * These counters are static, so they outlive an instance; onCreate resets them.
     */
    private static int failCount = 0;
    private static int sendCount = 0;
    private static final int MAX_RETRY = 5;
    private static final String INSTALL_USE_PATH = "/zenlife_origin/appInstallUse/";
    private static final String STATS_PATH = "/zenlife_origin/client/stats/ls";
    private static final String INSTALL_FILE_TYPE = "saveInstallFile";
    private static final String USE_FILE_TYPE = "saveUseFile";
    private static final String LEFT_FILE_TYPE = "leftFile";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        AppLog.logDebugTagged("SendDataService", "onBind");
        return null;
    }

    private static Uri.Builder buildInstallUseUri(String service) {
        return Uri.parse(INSTALL_USE_PATH + service).buildUpon();
    }

    private static Uri.Builder buildStatsUri() {
        return Uri.parse(STATS_PATH).buildUpon();
    }

    /**
     * LEFT_FILE_TYPE goes to STATS_PATH. Any other type is appended to INSTALL_USE_PATH, for
     * example "saveUseFile" gives "/zenlife_origin/appInstallUse/saveUseFile". The result is
     * resolved against ApiUrls.serviceHost.
     */
    public static String getUploadUrl(String service) {
        return service.equals(LEFT_FILE_TYPE)
                ? ApiUtils.resolveUrl(ApiUrls.serviceHost, buildStatsUri())
                : ApiUtils.resolveUrl(ApiUrls.serviceHost, buildInstallUseUri(service));
    }

    /**
     * Returns null when the decoded timer is null. Otherwise the timer must be epoch milliseconds
     * in decimal, or parseLong throws NumberFormatException.
     */
    private String getFormattedTime() {
        String datestr = null;
        String stime = FileLogger.getTimer(context);
        stime = DataFormatter.decode(stime);
        AppLog.logDebugTagged("getTimeDate", "timer>>" + stime);
        if (stime != null) {
            long ltime = Long.parseLong(stime);
            DateFormat format = SimpleDateFormat.getDateTimeInstance();
            datestr = format.format(new Date(ltime));
            AppLog.logDebugTagged("getTimeDate", "timer>>" + datestr);
        }
        return datestr;
    }

    private ArrayList<String> getPkgList() {
        ArrayList<String> pkgList = FileLogger.readErrorCodes(context);
        return pkgList;
    }

    private ArrayList<String> getUserList() {
        ArrayList<String> userList = FileLogger.readErrorTraces(context);
        return userList;
    }

    private void logStringList(String tag, ArrayList<String> stringList) {
        for (String str : stringList) {
            str = DataFormatter.decode(str);
            AppLog.logDebugTagged("ShowStringList", tag + ">>" + str);
        }
    }

    private void uploadFile( final File file, final String service) {
        AppLog.logError("senPkgInfo>>" + file);

        final String fileName = FileLogger.makeUpFileName(service);
        MultipartFileRequest request = new MultipartFileRequest(getUploadUrl(service),
                new Response.Listener<JSONObject>() {
                    public void handleResponse(JSONObject jsonObject) {
                        AppLog.logError("onResponse>>" + jsonObject);
                        try {
                            int jsoncode = jsonObject.getInt("code");
                            // Only code 0 resets failCount, deletes the file and moves on to the
                            // next one.
                            if (jsoncode == 0) {
                                failCount = 0;
                                boolean dCode = file.delete();
                                int dCount = 0;
                                // Deletion is tried at most 1 + MAX_RETRY = 6 times. A final
                                // failure is not reported.
                                while ((dCode == false) && (dCount < MAX_RETRY)) {
                                    dCode = file.delete();
                                    dCount++;
                                }
                                uploadNextFile();
                            }
                        } catch (Exception e) {
                            AppLog.logError("jsonObject.getInt(\"code\") Exception>>" + e);
                            if (shouldRetry()) {
                                uploadNextFile();
                            }
                        }
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        handleResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AppLog.logError("onErrorResponse>>" + volleyError);
                        if (shouldRetry()) {
                            uploadNextFile();
                        }
                    }
                },
                file,
                fileName);
        // 10 s timeout with one Volley retry. A backoff multiplier of 1 keeps the retry at 10 s as
        // well.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000, // timeout
                1, // number of retries
                1f));
        AppLog.logError("request>>" + request);
        RequestManager.getInstance().addRequest(request, this);
    }

    /**
     * Each successful or retried upload calls back into this method, so only one upload is in
     * flight at a time. The priority order is use, then install, then left.
     */
    private void uploadNextFile() {
        try {
            File LastUpUserFile = FileLogger.getErrorTraceUpFile(context);
            if (LastUpUserFile != null) {
                uploadFile( LastUpUserFile, USE_FILE_TYPE);
            } else {
                File LastUpApkFile = FileLogger.getErrorCodeUpFile(context);
                if (LastUpApkFile != null) {
                    uploadFile( LastUpApkFile, INSTALL_FILE_TYPE);
                } else {
                    File LastUpApkFile1 = FileLogger.getLeftUpFile(context);
                    if (LastUpApkFile1 != null) {
                        uploadFile(LastUpApkFile1, LEFT_FILE_TYPE);
                    } else {
                        AppLog.logError("ALL UP----");
                        stopSending();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (shouldRetry())
                uploadNextFile();
        }
    }

    /**
     * Every call counts as one failure. With MAX_RETRY 5, calls 1 to 4 return true; the fifth
     * returns false and stops the service.
     */
    private boolean shouldRetry() {
        boolean shouldRetry = true;
        failCount++;
        if (failCount >= MAX_RETRY) {
            shouldRetry = false;
            stopSending();
        }
        return shouldRetry;
    }

    private void stopSending() {
        boolean code = stopService(new Intent(this, SendDataService.class));
        AppLog.logError("STOP>>" + code);
    }

    /**
     * Each loop ends only when its getter returns null, so it depends on delete removing the file
     * from what the getter sees. Afterwards it records the update time and stops the service.
     */
    private void cleanUpSentFiles() {
        ArrayList<String> pkgList = getPkgList();
        logStringList("pkgList", pkgList);
        ArrayList<String> userList = getUserList();
        logStringList("userList", userList);
        FileLogger.listLogFiles(context);
        File LastUpApkFile = FileLogger.getErrorCodeUpFile(context);
        while (LastUpApkFile != null) {
            LastUpApkFile.delete();
            LastUpApkFile = FileLogger.getErrorCodeUpFile(context);
        }
        File LastUpUserFile = FileLogger.getErrorTraceUpFile(context);
        while (LastUpUserFile != null) {
            LastUpUserFile.delete();
            LastUpUserFile = FileLogger.getErrorTraceUpFile(context);
        }
        PrivateDataPrefs.setLong(context, AppLog.LAST_UPDATE_TIME_KEY, System.currentTimeMillis());
        context.stopService(new Intent(context, SendDataService.class));
    }


    /**
     * FileLogger lookups run on this thread rather than on the main thread that runs onCreate.
     */
    private void startSendThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    uploadNextFile();
                } catch (Exception e) {
                    AppLog.logErrorTagged("startSendThread", "Exception>>" + e);
                }
            }

        }, "SendThread").start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.logDebugTagged("SendDataService", "onCreate()>>");
        context = this;
        // Static counters survive a stop and start in the same process, so they are cleared for
        // each new instance.
        failCount = 0;
        sendCount = 0;
        startSendThread();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.logDebugTagged("SendDataService", "onStartCommand() startId>>" + startId);
        // Uploads start only in onCreate, so a start request to a running service does not begin a
        // new upload chain.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logDebugTagged("SendDataService", "onDestroy()>>");
    }
}
