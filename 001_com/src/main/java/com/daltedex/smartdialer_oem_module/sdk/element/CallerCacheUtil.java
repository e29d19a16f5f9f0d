package com.daltedex.smartdialer_oem_module.sdk.element;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.daltedex.phoneservice.AbsCallerIdDetail;
import com.daltedex.phoneservice.AbsSurveyInfo;
import com.daltedex.phoneservice.PhoneService;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.attr.AttrManager;
import com.daltedex.smartdialer.model.PhoneNumber;
import com.daltedex.smartdialer.model.TEngine;
import com.daltedex.smartdialer.model.provider.TPDatabaseHelper;
import com.daltedex.smartdialer.model.provider.TPDatabaseHelper.CallerIDColumns;
import com.daltedex.smartdialer.model.provider.TPDatabaseHelper.Tables;
import com.daltedex.smartdialer.yellowpage.callerid.YellowPageCallerIdResult;
import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;
import com.daltedex.smartdialer_oem_module.sdk.IDownloadCallback;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.util.HashMap;

/**
 * Caller ids, from four sources in this order: the user's own marks, the offline engine's
 * yellow-page data, the cache of earlier server answers (caller_id table, kept
 * expired_time_calling for calls and expired_time_calllog for the call log, -1 for ever) and
 * the server itself, whose answers are cached. The strategy picks the sources: online only
 * skips the engine and the cache, offline only skips the server. Numbers are kept normalized
 * ("+86...").
 */
public final class CallerCacheUtil {

    private static final String TAG = "CallerCacheUtil";
    private static final int SOURCE_ONLINE = 1;
    private static final int SOURCE_MARKED = 2;

    /** Normalized sender number to its logo id, from yellowpage/sms_caller_map ("number id" lines). */
    public static HashMap<String, String> smsCallerIdMap = null;

    private static PhoneService sPhoneService;

    private CallerCacheUtil() {
    }

    public static void initialize(Context context, String rootPath, PhoneService phoneService) {
        sPhoneService = phoneService;
        smsCallerIdMap = new HashMap<String, String>();
        String map = FileUtil.readFromFile(rootPath + "/yellowpage", "sms_caller_map", false);
        if (map != null) {
            for (String line : map.split("\n")) {
                String[] parts = line.trim().split(" ");
                if (parts.length == 2) {
                    smsCallerIdMap.put(new PhoneNumber(parts[0], false).getNormalized(), parts[1]);
                }
            }
        }
    }

    public static void deinitialize() {
        smsCallerIdMap = null;
        sPhoneService = null;
    }

    private static SQLiteDatabase db() {
        if (!TouchLife.isInitialized() || !PrefUtil.getKeyBoolean("ENABLE_CALLERID_DB")) {
            return null;
        }
        return TPDatabaseHelper.getInstance().getWritableDatabase();
    }

    private static String normalize(int countryCode, String number) {
        return new PhoneNumber(number.startsWith("+") ? number : "+" + countryCode + number, false).getNormalized();
    }

    public static CallerIdDetail queryCallerIdDetail(int countryCode, String number, int sceneType, int strategy,
                                                     IDownloadCallback callback) {
        return query(normalize(countryCode, number), sceneType, strategy);
    }

    public static CallerIdDetailEx queryCallerIdDetailEx(int countryCode, String number, int strategy) {
        return (CallerIdDetailEx) query(normalize(countryCode, number), DalteDexPhoneService.SCENE_INOUT_CALL, strategy);
    }

    /** Always a CallerIdDetailEx, or null when no source knows the number. */
    private static CallerIdDetail query(String normalized, int sceneType, int strategy) {
        CallerIdDetailEx marked = readRow(normalized, SOURCE_MARKED, -1);
        if (marked != null) {
            return marked;
        }
        if (strategy != DalteDexPhoneService.CALLERID_QUERY_STRATEGY_ONLINE_ONLY) {
            if (TEngine.isInitialized()) {
                YellowPageCallerIdResult offline = TEngine.getInst().getCallerIdResult(normalized);
                if (offline != null && !TextUtils.isEmpty(offline.name)) {
                    return detail(normalized, offline.name, offline.classify, false, 0, false, null, null);
                }
            }
            long period = PrefUtil.getKeyLong(sceneType == DalteDexPhoneService.SCENE_CALL_LOG
                    ? "expired_time_calllog" : "expired_time_calling");
            CallerIdDetailEx cached = readRow(normalized, SOURCE_ONLINE, period);
            if (cached != null) {
                return cached;
            }
        }
        if (strategy != DalteDexPhoneService.CALLERID_QUERY_STRATEGY_OFFLINE_ONLY
                && sPhoneService != null && NetworkAccessUtil.enableNetworkAccess()) {
            AbsCallerIdDetail[] online = sPhoneService.queryCallerId(0, new String[]{normalized}, true);
            if (online != null && online.length > 0 && online[0] != null) {
                AbsCallerIdDetail d = online[0];
                AbsSurveyInfo survey = d.getSurvey();
                writeOnline(normalized, d);
                return detail(normalized, d.getName(), d.getClassify(), false, d.getMarkedCount(), d.isVerified(),
                        d.getWarningMessage(), survey);
            }
        }
        String attr = attr(normalized);
        return TextUtils.isEmpty(attr) ? null : detail(normalized, null, null, false, 0, false, null, null);
    }

    private static String attr(String normalized) {
        return AttrManager.isInitialized() ? AttrManager.getInstance().getPhoneAttribute(normalized) : null;
    }

    private static CallerIdDetailEx detail(String number, String name, String classify, boolean marked, int markedCount,
                                           boolean verified, String warning, AbsSurveyInfo survey) {
        CallerIdDetail base = new CallerIdDetail(number, name, null, attr(number), "", classify, null, null, "", marked);
        return new CallerIdDetailEx(base, markedCount, verified, warning,
                survey == null ? null : survey.getTargetName(), survey == null ? null : survey.getTargetClassify());
    }

    /** The row of a source, when it is younger than period (any age for a negative period). */
    private static CallerIdDetailEx readRow(String normalized, int source, long period) {
        SQLiteDatabase db = db();
        if (db == null) {
            return null;
        }
        Cursor c = db.query(Tables.CALLER_ID,
                new String[]{CallerIDColumns.NAME, CallerIDColumns.CLASSIFY, CallerIDColumns.MARKEDCOUNT,
                        CallerIDColumns.VERIFIED, CallerIDColumns.WARNING, CallerIDColumns.TIMESTAMP},
                CallerIDColumns.NUMBER + "=? AND " + CallerIDColumns.SOURCE + "=?",
                new String[]{normalized, String.valueOf(source)}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            if (period >= 0 && System.currentTimeMillis() - c.getLong(5) > period) {
                return null;
            }
            String classify = c.getString(1);
            return detail(normalized, c.getString(0), TextUtils.isEmpty(classify) ? null : classify,
                    source == SOURCE_MARKED, c.getInt(2), c.getInt(3) != 0, c.getString(4), null);
        } finally {
            c.close();
        }
    }

    private static void writeOnline(String normalized, AbsCallerIdDetail d) {
        ContentValues values = new ContentValues();
        values.put(CallerIDColumns.NAME, d.getName());
        values.put(CallerIDColumns.CLASSIFY, d.getClassify() == null ? "" : d.getClassify());
        values.put(CallerIDColumns.MARKEDCOUNT, d.getMarkedCount());
        values.put(CallerIDColumns.VERIFIED, d.isVerified() ? 1 : 0);
        values.put(CallerIDColumns.WARNING, d.getWarningMessage());
        write(normalized, SOURCE_ONLINE, values);
    }

    private static boolean write(String normalized, int source, ContentValues values) {
        SQLiteDatabase db = db();
        if (db == null) {
            return false;
        }
        values.put(CallerIDColumns.NUMBER, normalized);
        values.put(CallerIDColumns.SOURCE, source);
        values.put(CallerIDColumns.TIMESTAMP, System.currentTimeMillis());
        String where = CallerIDColumns.NUMBER + "=? AND " + CallerIDColumns.SOURCE + "=?";
        String[] args = {normalized, String.valueOf(source)};
        if (db.update(Tables.CALLER_ID, values, where, args) > 0) {
            return true;
        }
        if (!values.containsKey(CallerIDColumns.CLASSIFY)) {
            values.put(CallerIDColumns.CLASSIFY, "");
        }
        return db.insert(Tables.CALLER_ID, null, values) != -1;
    }

    public static CallerIdDetail queryMarkedCallerIdDetail(String number) {
        return readRow(new PhoneNumber(number, false).getNormalized(), SOURCE_MARKED, -1);
    }

    /** The user's name for a number; a classify marked before is kept. */
    public static boolean markCallerName2Db(String number, String name) {
        ContentValues values = new ContentValues();
        values.put(CallerIDColumns.NAME, name);
        boolean ok = write(new PhoneNumber(number, false).getNormalized(), SOURCE_MARKED, values);
        if (TLog.DBG) TLog.e(TAG, "markCallerName2Db " + ok);
        return ok;
    }

    /** The user's classify for a number; a name marked before is kept. */
    public static boolean markCallerClassify2Db(String number, String classify) {
        ContentValues values = new ContentValues();
        values.put(CallerIDColumns.CLASSIFY, classify == null ? "" : classify);
        return write(new PhoneNumber(number, false).getNormalized(), SOURCE_MARKED, values);
    }

    public static void unmarkCaller(String number) {
        SQLiteDatabase db = db();
        if (db != null) {
            db.delete(Tables.CALLER_ID, CallerIDColumns.NUMBER + "=? AND " + CallerIDColumns.SOURCE + "=?",
                    new String[]{new PhoneNumber(number, false).getNormalized(), String.valueOf(SOURCE_MARKED)});
        }
    }
}
