package cn.com.xy.sms.sdk.db.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.xy.sms.sdk.constant.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The local store of number information: one row a number and area, with the server's answer,
 * when it was saved and when the number was last asked for.
 */
public class NumberInfoManager {

    private static final String TABLE = "tb_number_info";
    private static final String PHONE = "phone";
    private static final String AREA = "area";
    private static final String RESULT = "result";
    private static final String SAVE_TIME = "save_time";
    private static final String QUERY_TIME = "last_query_time";

    private static DBHelper sHelper = null;

    private static final class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, "sms_number_info.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + PHONE + " TEXT NOT NULL, " + AREA + " TEXT NOT NULL, "
                    + RESULT + " TEXT, " + SAVE_TIME + " INTEGER, " + QUERY_TIME + " INTEGER, PRIMARY KEY ("
                    + PHONE + ", " + AREA + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            sHelper = new DBHelper(Constant.getContext());
        }
        return sHelper.getWritableDatabase();
    }

    /** Saves the server's answer for the number in the area, replacing an earlier one. */
    public static void saveNumberInfo(String phone, String area, JSONObject info, long time) {
        ContentValues values = new ContentValues();
        values.put(PHONE, phone);
        values.put(AREA, area == null ? "" : area);
        values.put(RESULT, info == null ? "{}" : info.toString());
        values.put(SAVE_TIME, time);
        values.put(QUERY_TIME, time);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored record of the number in the area, or null. */
    public static DeviceProfile queryNumberInfo(String phone, String area) {
        Cursor c = db().query(TABLE, new String[] {RESULT}, PHONE + "=? AND " + AREA + "=?",
                new String[] {phone, area == null ? "" : area}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            DeviceProfile profile = new DeviceProfile();
            profile.result = c.getString(0);
            return profile;
        } finally {
            c.close();
        }
    }

    /**
     * The numbers of the list that are known here, by number: from the memory cache (keyed
     * "number:area") first, else from the store, which then fills the cache. Records holding
     * nothing ("{}") count as unknown.
     */
    public static Map<String, JSONObject> queryNumberInfos(List numbers, String area, Map<String, JSONObject> cache) {
        Map<String, JSONObject> found = new HashMap<String, JSONObject>();
        for (Object number : numbers) {
            String phone = String.valueOf(number);
            String cacheKey = String.format("%s:%s", phone, area);
            JSONObject info = cache == null ? null : cache.get(cacheKey);
            if (info == null) {
                DeviceProfile profile = queryNumberInfo(phone, area);
                if (profile == null || profile.result == null || profile.result.length() <= 2) {
                    continue;
                }
                try {
                    info = new JSONObject(profile.result);
                } catch (Exception e) {
                    continue;
                }
                if (cache != null) {
                    cache.put(cacheKey, info);
                }
            }
            found.put(phone, info);
        }
        return found;
    }

    /** Marks the numbers as asked for at time, in every area they are stored under. */
    public static void updateLastQueryTime(List numbers, long time) {
        ContentValues values = new ContentValues();
        values.put(QUERY_TIME, time);
        for (Object number : numbers) {
            db().update(TABLE, values, PHONE + "=?", new String[] {String.valueOf(number)});
        }
    }

    /**
     * Deletes expired records. flag 1: records nobody has asked for since before; flag -1:
     * records saved before before, however often asked for. Returns how many went.
     */
    public static int deleteNumberInfo(long before, int flag) {
        String column = flag == 1 ? QUERY_TIME : SAVE_TIME;
        return db().delete(TABLE, column + "<?", new String[] {String.valueOf(before)});
    }
}
