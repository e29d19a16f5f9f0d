package com.daltedex.usage;

import com.daltedex.phoneservice.net.CTHttpResponse;
import com.daltedex.phoneservice.net.HttpChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps usage records (path, action, params, time) in memory and uploads them to the usage
 * server (/statistic/usage/upload). Times are corrected by the server's clock once time
 * calibration has run.
 */
final class UsageRecorder {

    private static final String API_UPLOAD = "/statistic/usage/upload";

    static AbsUsageAssist sAssist;
    private static TimeCalibration sTimeCalibration;
    private static final List<JSONObject> sRecords = new ArrayList<JSONObject>();

    private UsageRecorder() {
    }

    static synchronized void initialize(AbsUsageAssist assist) {
        sAssist = assist;
        if (sTimeCalibration == null) {
            sTimeCalibration = new TimeCalibration(assist);
        }
    }

    static synchronized void deinitialize() {
        sRecords.clear();
        Settings.release();
        sAssist = null;
    }

    /** 1 turns time calibration on and runs it when due; 0 turns it off. */
    static void setTimeCalibration(int on) {
        if (sAssist == null) {
            return;
        }
        Settings.getInst().setTimeCalibration("timecalibration", on);
        if (on != 0) {
            sTimeCalibration.setTimeCalibration();
        }
    }

    static void record(String path, String action, Map<String, Object> params) {
        JSONObject record = new JSONObject();
        try {
            record.put("path", path);
            record.put("action", action);
            record.put("params", params == null ? new JSONObject() : new JSONObject(params));
            long correct = sAssist == null ? 0 : Settings.getInst().getCorrectTime("correcttime");
            record.put("time", System.currentTimeMillis() + correct);
        } catch (JSONException e) {
            return;
        }
        synchronized (sRecords) {
            sRecords.add(record);
        }
    }

    /** Uploads what is recorded; what the server takes is dropped here. With async the upload runs on a worker thread. */
    static void send(boolean async) {
        if (sAssist == null) {
            return;
        }
        final AbsUsageAssist assist = sAssist;
        Runnable upload = new Runnable() {
            @Override
            public void run() {
                List<JSONObject> batch;
                synchronized (sRecords) {
                    batch = new ArrayList<JSONObject>(sRecords);
                }
                if (batch.isEmpty()) {
                    return;
                }
                CTHttpResponse res = new HttpChannel().send(false, false, "POST", new JSONArray(batch).toString(),
                        assist.getServerAddress(), assist.getHttpPort(), API_UPLOAD, "?_token=" + assist.getToken());
                if (res != null && res.code == 200) {
                    synchronized (sRecords) {
                        sRecords.removeAll(batch);
                    }
                } else if (res != null && res.code == 401) {
                    assist.onTokenInvalid();
                }
            }
        };
        if (async) {
            new Thread(upload, "daltedex-usage").start();
        } else {
            upload.run();
        }
    }
}
