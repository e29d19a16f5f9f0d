/*
 * Measures an offset between a server's clock and the device clock and stores it in Settings.
 * setTimeCalibration runs on the caller's thread: it checks the enable switch and a throttle
 * timestamp, then posts a message to a private HandlerThread. The worker's run() reads the HTTP
 * Date header from the calibration URL and stores server time minus local time, together with the
 * CORRECT flag. While CORRECT is 1, later runs skip the network and only log the corrected time in
 * debug mode. getUrl builds the request address when the configured one has no scheme.
 */
package com.daltedex.usage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

class TimeCalibration {

    /**
     * Settings key for the on/off switch; the same string is also the last path segment of the URL
     * built by getUrl.
     */
    private final static String TIMECALIBRATION = "timecalibration";
    private static final char PORT_SEPERARTOR = ':';
    private static final String HTTP = "http://";
    private static final String SERVER_API = "/statistic/usage/";
    /**
     * Settings key holding the time of the last accepted calibration request, which is used for
     * throttling.
     */
    private static final String BEFORE_TIME_CALIBRATION = "before";
    /**
     * Settings key for the flag that becomes 1 once an offset has been stored.
     */
    private static final String CORRECT = "correct";
    /**
     * Settings key under which the offset in milliseconds (server minus local) is stored.
     */
    private final static String TIME_DIFFERENT = "correcttime";
    private static final int WHAT_TIME_CALIBRATION = 9;
    private HandlerThread mThread;
    private Handler mWorkingHandler;
    private AbsUsageAssist mAssist;

    /**
     * The dedicated "usage" thread keeps the network call in run() off the caller's thread;
     * messages are handled there one at a time.
     */
    TimeCalibration(AbsUsageAssist assist) {
        mAssist = assist;
        mThread = new HandlerThread("usage");
        mThread.start();
        mWorkingHandler = new WorkingHandler(mThread.getLooper());
    }

    void setTimeCalibration() {
        // A stored value of 0 disables calibration completely, and no message is posted.
        if (Settings.getInst().getTimeCalibration(TIMECALIBRATION) == 0) {
            if (mAssist.isDebugMode())
                Log.i("Usage/TimeCalibration", "not TimeCalibration");
            return;
        }
        long now = System.currentTimeMillis();
        long before = Settings.getInst().getCalibrationTimeInterval(BEFORE_TIME_CALIBRATION);
        // On the first call, no timestamp is stored yet, so the current time is recorded and the
        // request goes ahead without throttling.
        if (before == 0) {
            Settings.getInst().setCalibrationTimeInterval(BEFORE_TIME_CALIBRATION, now);
        } else {
            long Differ = now - before;
            // Example: with an interval of 3600000, before = 1000 and now = 2000000, the
            // difference is 1999000, which is below the interval, so the call returns early.
            // before is not updated, so the window still counts from the last accepted request.
            if (Differ < mAssist.getCalibrationTimeInterval()) {
                return;
            }
            Settings.getInst().setCalibrationTimeInterval(BEFORE_TIME_CALIBRATION, now);
        }

        // The message is posted only after the timestamp is saved, so a request that later fails
        // still uses up the interval.
        final Message msg = mWorkingHandler.obtainMessage(WHAT_TIME_CALIBRATION);
        mWorkingHandler.sendMessage(msg);
    }

    private void run() {
        // The time is measured only while no offset has been stored, and only when the network
        // state is positive.
        if (Settings.getInst().getHasTimeCalibration(CORRECT) == 0) {
            if (NetworkUtil.getNetworkState(UsageRecorder.sAssist.getContext()) > 0) {

                long InternetTime;
                try {
                    URL url = new URL(com.teltario.ServerSetting.url(getUrl()));
                    Log.i("Usage/TimeCalibration", getUrl().toString());
                    URLConnection uc = url.openConnection();
                    uc.setReadTimeout(UsageRecorder.sAssist.getUrlReadTimeout());
                    uc.setConnectTimeout(UsageRecorder.sAssist.getUrlConnectTimeout());
                    uc.connect();
                    // getDate gives the Date header in milliseconds, or 0 when it is absent. 0
                    // counts as failure: nothing is stored and CORRECT stays 0.
                    InternetTime = uc.getDate();
                    if (InternetTime == 0) {
                        return;
                    }
                } catch (Exception e) {
                    if (UsageRecorder.sAssist.isDebugMode()) {
                        Log.i("Usage/TimeCalibration", "123" + e.toString());
                        Log.i("Usage/TimeCalibration", getUrl().toString());
                    }
                    // On any exception, CORRECT stays 0, so the next posted message tries again.
                    return;
                }

                // now is read after the response arrives. Example: server time 1000500 and now
                // 1000000 give a stored offset of 500, which is then added to local time.
                long now = System.currentTimeMillis();
                Settings.getInst().setHasTimeCalibration(CORRECT, 1);
                Settings.getInst().setCorrectTime(TIME_DIFFERENT, InternetTime - now);
                if (UsageRecorder.sAssist.isDebugMode()) {
                    String beginDate = Long.toString(InternetTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    String nowdate = sdf.format(new Date(Long.parseLong(beginDate)));
                    Log.i("Usage/TimeCalibration", nowdate);
                    Log.i("Usage/TimeCalibration", Long.toString(InternetTime));
                }
            }
        } else {
            // Debug output only: the corrected time is the local clock plus the stored offset.
            if (UsageRecorder.sAssist.isDebugMode()) {
                long Precise_time = Settings.getInst().getCorrectTime(TIME_DIFFERENT);
                long pre = System.currentTimeMillis() + Precise_time;
                String beginDate = Long.toString(pre);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                String nowdate = sdf.format(new Date(Long.parseLong(beginDate)));
                Log.i("Usage/TimeCalibration", "clicked time is " + nowdate);
                Log.i("Usage/TimeCalibration", "clicked time is " + Long.toString(pre));
            }
        }
    }

    private String getUrl() {
        String url = UsageRecorder.sAssist.getForCorrectTimeUrl();

        if (!url.contains("http")) {
            final StringBuilder uriBuilder = new StringBuilder();

            uriBuilder.append(HTTP);
            // With no slash, the whole string is used as the host.
            if (url.indexOf('/') == -1) {
                // server address only
                uriBuilder.append(url);
                // port
                uriBuilder.append(PORT_SEPERARTOR).append(mAssist.getHttpPort());
                // api
                uriBuilder.append(SERVER_API).append(TIMECALIBRATION);
            } else {
                String serviceAddress = url;
                int slash = serviceAddress.indexOf('/');
                uriBuilder.append(serviceAddress.substring(0, slash));
                // port
                uriBuilder.append(PORT_SEPERARTOR).append(mAssist.getHttpPort());
                // api
                uriBuilder.append(SERVER_API).append(TIMECALIBRATION);
            }

            uriBuilder.append('/');

            url = uriBuilder.toString();
        }
        return url;
    }

    /**
     * Bound to the worker looper, so handleMessage runs on the "usage" thread; it acts only on
     * WHAT_TIME_CALIBRATION.
     */
    class WorkingHandler extends Handler {
        public WorkingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case WHAT_TIME_CALIBRATION:
                        run();
                        break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
