/*
 * Claims server-side rewards for events and records the outcome in a small text file per logged-in
 * phone number and event id, placed in the "voipreward" directory from SDCardUtil.getCustomDir.
 * The file holds either a monthly claimed flag or a running completion count. giveReward sends the
 * claim through HttpCmdGiveReward. setCurmonthGived (when marking claimed) and doActivity call it
 * and write their result only after it succeeds, while isCurmonthGived and activityFinishedTimes
 * read the file back. isCurmonthGived keeps an in-memory cache per event and month, and
 * setCurmonthGived updates that cache after each write.
 */
package com.daltedex.utils;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.phoneservice.netservice.cmd.HttpCmdGiveReward;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RewardUtil {
    public static final String INVITE_EVENT_ID = "168";

    /**
     * This month key appears both in the file contents and in the cache: four digits of year
     * followed by two of month.
     */
    private final static String FORMAT = "yyyyMM";
    public static final String FILE_PATH = "voipreward";
    /**
     * Used as a suffix, so each record is named <phone number>_<event id>.txt inside FILE_PATH.
     */
    public static final String FILE_NAME = ".txt";
    /**
     * The status digit is written right after the month key: "1" means claimed this month, "0"
     * means not claimed.
     */
    public static final String CURMONTH_OPEN = "1";
    public static final String CURMONTH_CLOSE = "0";

    /**
     * The cache is keyed by event id and holds the month of the last check and its result. An
     * entry is trusted only while its month equals the current one.
     */
    private static Map<String, String> lastCheckMonthValue = new HashMap<String, String>();
    private static Map<String, Boolean> lastCheckRes = new HashMap<String, Boolean>();

    /**
     * Returns true only if the network is up and HttpCmdGiveReward reports success. The query
     * carries fixed _v and _type values of 1, the token cut from the stored cookie, the event id
     * and the URL-encoded channel code.
     */
    public static boolean giveReward(Context ctx, String eventId) {
        TLog.i("RewardUtil", "giveReward:" + eventId);
        boolean ret = false;
        if (!NetUtil.isNetworkAvailable()) {
            TLog.i("RewardUtil", "network not available");
            return ret;
        }
        String cookie = PrefUtil.getKeyString("phone_service_cookie");
        String message;
        try {
            message = "?_v=1" +
                    "&_type=1" +
                    "&_token=" + getTokenFromCookie(cookie) +
                    "&_event_id=" + eventId +
                    "&channel_code=" + URLEncoder.encode(PrefUtil.getKeyString("CHANNEL_CODE"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 encoding fails, no request is sent and false is returned.
            return ret;
        }
        HttpCmdGiveReward cmd = new HttpCmdGiveReward(message);
        cmd.execute();
        ret = cmd.getGiveRes();
        return ret;
    }
    
    /**
     * Returns the cookie text after an "auth_token=" prefix, ending no later than index prefix
     * length + 36. For "auth_token=abc", start is 11 and end is min(14, 47), giving "abc". Without
     * the prefix, start stays 0, so up to 47 leading characters come back. An empty or null cookie
     * gives an empty string.
     */
    public static String getTokenFromCookie(String cookie) {
        String authToken = "";
        if (TextUtils.isEmpty(cookie)) {
            return authToken;
        }
        TLog.i(RewardUtil.class, "initVoipCoreWithName, seattle cookie is set");
        String firstArgument = "auth_token=";
        int startPos = 0;
        int endPos = cookie.length();
        // the token takes at most 36 characters after the prefix
        int tmpEnd = firstArgument.length() + 36;
        if (cookie.startsWith(firstArgument)) {
            startPos += firstArgument.length();
        }
        if (tmpEnd < endPos) {
            endPos = tmpEnd;
        }
        authToken = cookie.substring(startPos, endPos);
        return authToken;
    }

    public static boolean isCurmonthGived(String eventId) {
        TLog.i("RewardUtil", "isCurmonthGived:" + eventId);
        boolean ret = false;
        File dir = SDCardUtil.getCustomDir(FILE_PATH);
        if (dir != null) {
            File configFile = new File(dir.getAbsolutePath() + File.separator + LoginUtil.getPhoneNumber() + "_" + eventId + FILE_NAME);
            if (configFile.exists()) {
                String date = new SimpleDateFormat(FORMAT).format(new Date());
                // A cached result from this same month skips the file read; a change of month
                // forces a fresh read.
                if (lastCheckMonthValue.containsKey(eventId) && date.equals(lastCheckMonthValue.get(eventId))) {
                    ret = lastCheckRes.get(eventId);
                } else {
                    BufferedReader config = null;
                    try {
                        config = new BufferedReader(new FileReader(configFile));

                        String str = config.readLine();
                        if(!TextUtils.isEmpty(str)) {
                            TLog.i("RewardUtil", "isCurmonthGived str:" + str);
                            // The line needs at least seven characters: six for the month and one
                            // status digit. A shorter line throws, is logged, and leaves ret false
                            // without caching anything.
                            String month = str.substring(0, 6);
                            String status = str.substring(6, 7);
                            // Both parts must match, so a record from an earlier month or with
                            // status "0" counts as not claimed and is cached as false.
                            if (date.equals(month) && CURMONTH_OPEN.equals(status)) {
                                lastCheckMonthValue.put(eventId, date);
                                lastCheckRes.put(eventId, true);
                                ret = true;
                            } else {
                                lastCheckMonthValue.put(eventId, date);
                                lastCheckRes.put(eventId, false);
                            }
                        }
                    } catch (Exception e) {
                        TLog.e("RewardUtil", "isCurrentMothOpen error:" + e.getMessage());
                    } finally {
                        if (config != null) {
                            try {
                                config.close();
                            } catch (Exception e) {
                                TLog.e("RewardUtil", "config.close error:" + e.getMessage());
                            }
                        }
                    }

                }
            }
        }
        return ret;
    }


    public static void setCurmonthGived(Context ctx, String eventId, boolean val) {
        if (TextUtils.isEmpty(LoginUtil.getPhoneNumber())) {
            return ;
        }
        String date = new SimpleDateFormat(FORMAT).format(new Date());

        // Nothing is rewritten once this month is already marked claimed, so a claimed flag cannot
        // be turned back to "0" within the month.
        if (isCurmonthGived(eventId)) {
            return ;
        }

        File dir = SDCardUtil.getCustomDir(FILE_PATH);
        if (dir != null) {
            FileOutputStream out = null;
            try {
                File configFile = new File(dir.getAbsolutePath() + File.separator + LoginUtil.getPhoneNumber() + "_" + eventId + FILE_NAME);
                if (!configFile.exists()) {
                    configFile.createNewFile();
                }
                out = new FileOutputStream(configFile, false);
                // Marking claimed requires a successful giveReward. On failure the method returns
                // before writing or touching the cache, and the finally block still closes the
                // stream.
                if (val) {
                    if (giveReward(ctx, eventId)) {
                        String str = date + CURMONTH_OPEN;
                        out.write(str.getBytes());
                    } else {
                        return ;
                    }
                } else {
                    String str = date + CURMONTH_CLOSE;
                    out.write(str.getBytes());
                }

                // The cache is refreshed only after a successful write, so the next
                // isCurmonthGived call skips the file.
                lastCheckMonthValue.put(eventId, date);
                lastCheckRes.put(eventId, val);

            } catch (Exception e) {
                TLog.e("RewardUtil", "setCurmonthEnable error:" + e.getMessage());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        TLog.e("RewardUtil", "out.close error:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Reads the completion count that doActivity stores. Missing storage, a missing file, an empty
     * line or a non-numeric line all give 0. The file name matches the monthly flag's, so both
     * schemes share one file per event id.
     */
    public static int activityFinishedTimes(String eventId) {
        TLog.i("RewardUtil", "activityFinishedTimes:" + eventId);
        int times = 0;

        File dir = SDCardUtil.getCustomDir(FILE_PATH);
        if (dir != null) {
            File configFile = new File(dir.getAbsolutePath() + File.separator + LoginUtil.getPhoneNumber() + "_" + eventId + FILE_NAME);
            if (configFile.exists()) {
                BufferedReader config = null;
                try {
                    config = new BufferedReader(new FileReader(configFile));
                    String str = config.readLine();
                    if(!TextUtils.isEmpty(str)) {
                        times = Integer.valueOf(str);
                    }
                } catch (Exception e) {
                    TLog.e("RewardUtil", "activityFinishedTimes error:" + e.getMessage());
                } finally {
                    if (config != null) {
                        try {
                            config.close();
                        } catch (Exception e) {
                            TLog.e("RewardUtil", "config.close error:" + e.getMessage());
                        }
                    }
                }

            }
        }

        return times;
    }

    /**
     * Adds one to the stored count for each successful reward. For example, a file holding "2"
     * becomes "3", and a new file starts from 0, so its first success writes "1". Without a phone
     * number nothing happens.
     */
    public static void doActivity(Context ctx, String eventId) {
        TLog.i("RewardUtil", "doActivity:" + eventId);
        if (TextUtils.isEmpty(LoginUtil.getPhoneNumber())) {
            return ;
        }
        File dir = SDCardUtil.getCustomDir(FILE_PATH);
        if (dir != null) {
            FileOutputStream out = null;
            try {
                File configFile = new File(dir.getAbsolutePath() + File.separator + LoginUtil.getPhoneNumber() + "_" + eventId + FILE_NAME);
                int val = 0;
                if (!configFile.exists()) {
                    configFile.createNewFile();
                } else {
                    BufferedReader config = null;
                    try {
                        config = new BufferedReader(new FileReader(configFile));
                        String str = config.readLine();
                        if(!TextUtils.isEmpty(str)) {
                            // A non-numeric line is logged and val stays 0, so counting restarts
                            // from 1.
                            val = Integer.valueOf(str);
                        }
                    } catch (Exception e) {
                        TLog.e("RewardUtil", "doActivity error:" + e.getMessage());
                    } finally {
                        config.close();
                    }

                }
                if (giveReward(ctx, eventId)) {
                    val++;
                    // only truncate the stored count once the reward went through
                    out = new FileOutputStream(configFile, false);
                    out.write(String.valueOf(val).getBytes());
                } else {
                    // A failed reward leaves the stored count as it was.
                    return ;
                }
            } catch (Exception e) {
                TLog.e("RewardUtil", "doActivity error:" + e.getMessage());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        TLog.e("RewardUtil", "out.close error:" + e.getMessage());
                    }
                }
            }
        }
    }
}
