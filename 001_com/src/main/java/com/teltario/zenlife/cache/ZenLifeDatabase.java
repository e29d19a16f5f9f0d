/*
 * Keeps the app's local SQLite store behind one static class, opened through
 * ZenLifeDatabaseHelper: cached news, card-pool headlines and news items, smart-information
 * messages, albums with their items and categories, key/value caches, tracks, category clicks,
 * logs, user guides and QA records. initialize must run before any other call, because every
 * method reaches the database through the static helper field it sets. Writes run in a transaction
 * per call, usually an insert with CONFLICT_REPLACE followed by trimTable to cap the table's row
 * count by _id. Reads open a cursor, build models either column by column or by Gson-parsing a
 * json column, and close the cursor in finally. Most failures are printed and swallowed, so
 * callers see empty lists, null or partial results instead of exceptions, and many methods are
 * synchronized on the class to serialise threads.
 */
package com.teltario.zenlife.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.MyCategoryClickRecord;
import com.teltario.zenlife.models.News;
import com.teltario.zenlife.models.ZLAlbum;
import com.teltario.zenlife.models.ZLAlbumItemCategory;
import com.teltario.zenlife.models.ZLInfo;
import com.teltario.zenlife.models.ZLItem;
import com.teltario.zenlife.models.ZLTrack;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.models.ZLUserQaRecord;
import com.teltario.zenlife.models.ZlNews;
import com.teltario.zenlife.smartinformationcenter.SmsMessageItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so all callers share one helper and one database file; nothing here
 * keeps per-instance state.
 */
public class ZenLifeDatabase {
    /**
     * Set only by initialize and read by every other method. Each method calls getWritableDatabase
     * on it, even for pure reads, so reads and writes go through the same connection.
     */
    private static ZenLifeDatabaseHelper helper;
    /**
     * One name serves both the helper that opens the file and deleteDatabase that removes it, so
     * the two always point at the same file.
     */
    public static final String DB_NAME = "zenlife.db";
    /**
     * Cap for the news table, applied by saveNews through trimTable right after each insert.
     */
    private static final int MAX_NEWS_ROWS = 360;
    /**
     * Cap shared by newsSubForCardpool (saveNewsSub) and by newsItem and newsItemForWidget
     * (insertWithTrim); headLinesForCardpool is not trimmed with it.
     */
    private static final int MAX_CARDPOOL_ROWS = 51;
    /**
     * Cap used by both key/value tables, cache (saveCache) and ptable (savePersistentCache), each
     * counted on its own.
     */
    private static final int MAX_CACHE_ROWS = 500;
    /**
     * Cap for the track table, applied in saveTrack after every insert.
     */
    private static final int MAX_TRACK_ROWS = 1000;
    /**
     * Cap for userLogs, applied by trimLogs after saveLogs has committed its batch.
     */
    private static final int MAX_LOG_ROWS = 100;

    /**
     * Replaces any earlier helper, so calling it twice swaps in a new helper object for every
     * later call.
     */
    public static void initialize(Context context) {
        helper = new ZenLifeDatabaseHelper(context, DB_NAME);
    }

    /**
     * Removes the file through the Context and leaves the static helper field as it is; any
     * failure is only printed.
     */
    public static void deleteDatabase(Context context) {
        try {
            context.deleteDatabase(DB_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A conflicting row is deleted and the new one inserted. _id is never supplied, so when SQLite
     * assigns it, a re-saved row gets a fresh _id. It then counts as the newest for trimTable and
     * for the _id DESC queries.
     */
    private static final int CONFLICT_REPLACE = SQLiteDatabase.CONFLICT_REPLACE;

    // Keeps only the newest rowCount rows (by _id) of the table
    private static void trimTable(SQLiteDatabase db,String tableName,int rowCount) {
        // Worked example with rowCount 51 and 53 rows: 53 > 51 holds, the subquery sorts _id
        // descending, skips the first 51 and, since its limit is the full row count, returns every
        // remaining _id, which is the 2 smallest, and those rows are deleted. At 51 rows or fewer
        // the outer count test is false and nothing is deleted.
        String sql = String
                .format("delete from %s where (select count(_id) from %s )> %d and _id in " +
                                "(select _id from %s order by _id desc limit (select count(_id) from %s) offset %d )",
                        tableName, tableName, rowCount, tableName, tableName, rowCount);
        // Runs inside the caller's transaction and opens none of its own. If this statement
        // throws, the caller's catch skips setTransactionSuccessful and endTransaction rolls back
        // the insert made just before it as well.
        db.execSQL(sql);
    }

    public static ArrayList<ZLAlbumItemCategory> getAllAlbumItemCategories() {
        // Reads every row with no ORDER BY, so the order is whatever SQLite returns. On an
        // exception the rows read so far are still returned.
        ArrayList<ZLAlbumItemCategory> zlAlbumItemCategories = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("albumItemCategory", null, null, null, null, null,
                    null);
            while (cursor.moveToNext()) {
                ZLAlbumItemCategory itemCategory = new ZLAlbumItemCategory();
                itemCategory.setId(cursor.getString(cursor.getColumnIndex("id")));
                itemCategory.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                itemCategory.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
                itemCategory.setPoster(cursor.getString(cursor.getColumnIndex("poster")));
                itemCategory.setSubtitle(cursor.getString(cursor.getColumnIndex("subtitle")));
                zlAlbumItemCategories.add(itemCategory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlAlbumItemCategories;
    }

    //-------------------------------------news

    @Deprecated
    public static ArrayList<News> getAllNews() {
        // Each row's json column is turned into a News by News.getInstanceFromJSON. Rows come back
        // ordered by the time column, descending, as stored by saveNews.
        ArrayList<News> newses = new ArrayList<News>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("news", null, null, null, null, null,
                    String.format("%s DESC", "time"));
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                News news = News.getInstanceFromJSON(json);
                newses.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return newses;
    }

    /**
     * Same as getAllNews, but the limit goes to SQLite as the LIMIT clause, so at most limit rows
     * come back, newest time first; a limit of 0 yields an empty list.
     */
    @Deprecated
    public static ArrayList<News> getNewsWithLimit(int limit) {
        ArrayList<News> newses = new ArrayList<News>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("news", null, null, null, null, null,
                    String.format("%s DESC", "time"),String.valueOf(limit));
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                News news = News.getInstanceFromJSON(json);
                newses.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return newses;
    }

    /**
     * Insert and trim share one transaction, so the table never stays above MAX_NEWS_ROWS (360)
     * once this commits. A re-saved row gets a new _id and is kept as the newest.
     */
    @Deprecated
    public static synchronized void saveNews(String newId,String time,String json) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("newsId", newId);
            builder.putString("time", time);
            builder.putString("json", json);
            db.insertWithOnConflict("news", null,
                    builder.values, CONFLICT_REPLACE);
            trimTable(db, "news", MAX_NEWS_ROWS);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //--------------------------------------------------messages
    private static ArrayList<SmsMessageItem> queryMessages(String tableName, int limit, int offset) {
        // A limit of 0 means no paging: every row comes back newest _id first, and offset is
        // ignored. Otherwise the LIMIT/OFFSET text is appended to the order-by string, which the
        // query puts after ORDER BY as is. Example: limit 20, offset 40 gives "_id DESC LIMIT 20
        // OFFSET 40", the 41st to 60th newest rows.
        ArrayList<SmsMessageItem> messageList = new ArrayList<SmsMessageItem>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            if (limit == 0)
            {
                cursor = db.query(tableName, null, null, null, null, null,
                        "_id DESC");
            }
            else
            {
                cursor = db.query(tableName, null, null, null, null, null,
                    String.format("_id DESC LIMIT %s OFFSET %s",
                            String.valueOf(limit), String.valueOf(offset)));
            }

            while (cursor.moveToNext()) {
                Log.d("FTT+DBManager","get data cursor has next");
                String json = cursor
                        .getString(cursor
                                .getColumnIndex("json"));
                // A new Gson is made per row. The stored json must match the fields of
                // SmsMessageItem, and a parse failure ends the loop through the catch, returning
                // the messages read up to that point.
                SmsMessageItem message = new Gson().fromJson(json,
                        SmsMessageItem.class);

                messageList.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageList;
    }

    /**
     * titleID must not be null, since startsWith is called on it before any try block. The
     * title-based delete and the insert run in two separate transactions, so the delete is already
     * committed when the insert starts.
     */
    private static synchronized void saveMessage(String tableName,String id,String mtime,String json,String titleID) {
        if (titleID.startsWith("02003")) // messages with this title prefix replace older ones with the same title id
        {
            SQLiteDatabase dbDelete = helper.getWritableDatabase();
            try {
                dbDelete.beginTransaction();
                dbDelete.execSQL("delete from " + tableName + " where "
                        + "title_id" + "=?", new Object[]{titleID});
                dbDelete.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                dbDelete.endTransaction();
            }
        }
        // The insert keeps no cap: rows in this table go away only through deleteMessage or the
        // title-based delete above.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("message_id", id);
            builder.putString("time",
                    mtime);
            builder.putString("title_id", titleID);
            builder.putString("json", json);
            Log.d("FTT+DBManage","before insert:"+json);

            db.insertWithOnConflict(tableName, null, builder.values,
                    CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d("FTT+DBManage","save exception");
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes by message_id with a bound argument, so the id text is never spliced into the SQL;
     * an unknown id deletes nothing.
     */
    private static synchronized void deleteMessage(String tableName, String id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + tableName + " where "
                    + "message_id" + "=?", new Object[]{id});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //----------------------------cardpool
    private static ArrayList<ZlNews> queryZlNews(String tableName, int limit, int offset) {
        // Unlike queryMessages, there is no special case for 0: a limit of 0 becomes "LIMIT 0" and
        // returns an empty list. Rows are newest _id first, and each json column is parsed by Gson
        // into ZlNews.
        ArrayList<ZlNews> newses = new ArrayList<ZlNews>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, null, null, null, null, null,
                    String.format("_id DESC LIMIT %s OFFSET %s",
                            String.valueOf(limit), String.valueOf(offset)));
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                ZlNews news = new Gson().fromJson(json, ZlNews.class);
                newses.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return newses;
    }

    private static ArrayList<ZLItem> queryZlItems(String tableName, int limit, int offset) {
        // Same paging and Gson parsing as queryZlNews, but builds ZLItem objects. Serves both
        // newsItem and newsItemForWidget, which hold at most MAX_CARDPOOL_ROWS rows each.
        ArrayList<ZLItem> newses = new ArrayList<ZLItem>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, null, null, null, null, null,
                    String.format("_id DESC LIMIT %s OFFSET %s",
                            String.valueOf(limit), String.valueOf(offset)));
            while (cursor.moveToNext()) {
                String json = cursor.getString(cursor.getColumnIndex("json"));
                ZLItem news = new Gson().fromJson(json, ZLItem.class);
                newses.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return newses;
    }

    public static ArrayList<ZLItem> getNewsItems(int limit, int offset) {
        // Pages newsItem newest first; limit must be above 0 to get any rows.
        return queryZlItems("newsItem",limit, offset);
    }

    public static ArrayList<ZLItem> getNewsItemsForWidget(int limit, int offset) {
        // Same paging over newsItemForWidget, which saveNewsItemForWidget fills separately from
        // newsItem.
        return queryZlItems("newsItemForWidget",limit, offset);
    }


    /**
     * Pages headLinesForCardpool newest _id first; headlines are filled by saveHeadLine and
     * saveHeadLines.
     */
    public static ArrayList<ZlNews> getHeadLines(int limit, int offset) {
        return queryZlNews("headLinesForCardpool",limit, offset);
    }

    /**
     * Pages newsSubForCardpool, which saveNewsSub keeps at MAX_CARDPOOL_ROWS rows.
     */
    public static ArrayList<ZlNews> getNewsSubForCardpool(int limit, int offset) {
        return queryZlNews("newsSubForCardpool",limit, offset);
    }

    /**
     * A limit of 0 is passed on to queryMessages, where it means every message rather than none.
     */
    public static synchronized ArrayList<SmsMessageItem> getSmartInformationMessages(
            int limit, int offset) {
        Log.d("FTT+DBManager","get all data limit:"+limit);
        return queryMessages(
                "messageListForSmartInformation",limit, offset);
    }

    /**
     * Passes 0 and 0 so queryMessages takes its no-limit branch and returns every message, newest
     * first.
     */
    public static synchronized ArrayList<SmsMessageItem>  getAllSmartInformationMessages() {
        Log.d("FTT+DBManager","get all data:");
        return queryMessages(
                "messageListForSmartInformation",0, 0);
    }

    /**
     * Saved through saveMessage, so a title id starting with the prefix checked there first
     * removes older messages with the same title id.
     */
    public static synchronized void saveSmartInformationMessage(String id,String mtime,String json,String titleid) {
        Log.d("FTT+DBManager","save one data:"+json);
        saveMessage("messageListForSmartInformation",
                id, mtime, json, titleid);
    }

    /**
     * Deletes by message id alone.
     */
    public static synchronized void deleteSmartInformationMessage(String id,
                                                                  String mtime, String json) {
        deleteMessage("messageListForSmartInformation", id);
    }


    /**
     * Returns 0 when the query throws, so a failure cannot be told apart from an empty table. The
     * table name is concatenated into the SQL, so only fixed names should be passed.
     */
    private static synchronized int countRows(String tableName) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            Cursor mCount = db.rawQuery("select count(*)from " + tableName,
                    null);
            mCount.moveToFirst();
            count = (int) mCount.getLong(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Goes through insertWithTrim, so newsItem keeps only its newest MAX_CARDPOOL_ROWS (51) rows.
     */
    public static synchronized void saveNewsItem(String newId,String time,String json) {
        insertWithTrim("newsItem", newId, time, json);
    }

    /**
     * Same as saveNewsItem, but into newsItemForWidget, which is trimmed on its own count.
     */
    public static synchronized void saveNewsItemForWidget(String newId,String time,String json) {
        insertWithTrim("newsItemForWidget", newId, time, json);
    }

    /**
     * Empties headLinesForCardpool; together with deleteHeadLine it is how rows leave that table,
     * since saving headlines never trims it.
     */
    public static synchronized void clearHeadLines() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("headLinesForCardpool",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Counts headLinesForCardpool rows; returns 0 if the count fails.
     */
    public static synchronized int getHeadLinesCount() {
        return countRows("headLinesForCardpool");
    }

    /**
     * Removes headlines by newsId, with the id bound rather than spliced into the SQL.
     */
    public static synchronized void deleteHeadLine(String id) {
        String tableName = "headLinesForCardpool";
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL("delete from " + tableName + " where "
                    + "newsId" + "=?", new Object[]{id});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * No trimTable call here, unlike the other card-pool tables, so headlines build up until
     * clearHeadLines or deleteHeadLine removes them.
     */
    public static synchronized void saveHeadLine(String newId,String time,String json) {
        String tableName = "headLinesForCardpool";
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("newsId", newId);
            builder.putString("time", time);
            builder.putString("json", json);

            db.insertWithOnConflict(tableName, null, builder.values,
                    CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Returns at once on null or empty input, before opening the database. All headlines go in one
     * transaction, so an exception on any of them rolls back the whole batch.
     */
    public static synchronized void saveHeadLines(ArrayList<ZlNews> newses) {
        if (newses == null || newses.size() <= 0)
            return;
        SQLiteDatabase db = helper.getWritableDatabase();
        String tableName = "headLinesForCardpool";
        ContentValuesBuilder builder = new ContentValuesBuilder();
        try {
            db.beginTransaction();
            for (ZlNews news : newses) {
                // The one builder is reused, so its values are cleared first; since putString
                // skips nulls, a null field would otherwise carry over the previous headline's
                // value.
                builder.values.clear();
                builder.putString("newsId",
                        news.getId());
                // The time column is the news timestamp turned into text, the same form the
                // single-row savers receive from their callers.
                builder.putString("time",
                        String.valueOf(news.getTimeStamp()));
                builder.putString("json", new Gson()
                        .toJson(news));
                db.insertWithOnConflict(tableName, null, builder.values,
                        CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inline copy of insertWithTrim for newsSubForCardpool: insert then trim to 51 rows in one
     * transaction.
     */
    public static synchronized void saveNewsSub(String newId,String time,
                                                String json) {
        String tableName = "newsSubForCardpool";
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("newsId", newId);
            builder.putString("time", time);
            builder.putString("json", json);
            db.insertWithOnConflict(tableName, null, builder.values,
                    CONFLICT_REPLACE);
            trimTable(db, tableName, MAX_CARDPOOL_ROWS);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Shared by saveNewsItem and saveNewsItemForWidget. Example: with 51 rows stored, saving a new
     * id makes 52, and the trim deletes the row with the smallest _id, leaving 51.
     */
    private static synchronized void insertWithTrim(String tableName,String newId,
                                                    String time, String json) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("newsId", newId);
            builder.putString("time", time);
            builder.putString("json", json);

            db.insertWithOnConflict(tableName, null, builder.values,
                    CONFLICT_REPLACE);
            trimTable(db, tableName, MAX_CARDPOOL_ROWS);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The trim counts rows across all keys: once 500 rows exist, each new save drops the row with
     * the smallest _id, whatever its key. A replaced row gets a new _id and so moves to the back
     * of that queue.
     */
    public static synchronized void saveCache(String key,String contentId,
                                              String content, long updateTime) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("key", key);
            builder.putString("contentId", contentId);
            builder.putString("content", content);
            builder.putLong("time", updateTime);
            db.insertWithOnConflict("cache", null,
                    builder.values, CONFLICT_REPLACE);
            trimTable(db, "cache", MAX_CACHE_ROWS);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same layout and 500-row cap as saveCache, but in ptable, which clearAllNews, clearFlowCache
     * and clearAlbumCaches leave alone; only clearPersistentCache empties it.
     */
    public static synchronized void savePersistentCache(String key,String contentId,
                                                        String content, long updateTime) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("key", key);
            builder.putString("contentId", contentId);
            builder.putString("content", content);
            builder.putLong("time", updateTime);
            db.insertWithOnConflict("ptable", null,
                    builder.values, CONFLICT_REPLACE);
            trimTable(db, "ptable", MAX_CACHE_ROWS);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns null when no row matches. If several rows match, each pass overwrites the fields, so
     * the last row read wins. A null key becomes the text "null" through String.valueOf and is
     * looked up as that text.
     */
    public static synchronized Cache getPersistentCache(String key) {
        Cache cache = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("ptable", null,
                    String.format("%s=?", "key"),
                    new String[]{String.valueOf(key)}, null, null, null);
            while (cursor.moveToNext()) {
                if (cache == null) {
                    cache = new Cache();
                }
                cache.key = cursor.getString(cursor.getColumnIndex("key"));
                cache.contentId = cursor.getString(cursor.getColumnIndex("contentId"));
                cache.content = cursor.getString(cursor.getColumnIndex("content"));
                cache.time = cursor.getLong(cursor.getColumnIndex("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cache;
    }

    /**
     * Deletes every row of ptable in one transaction; failures are only printed.
     */
    public static void clearPersistentCache() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("ptable",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes only the cache row whose key equals "albumFlow" exactly; other album keys stay.
     */
    public static void clearFlowCache() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("cache", "key=?", new String[]{"albumFlow"});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same lookup as getPersistentCache, but on the cache table: null on no match, and the last
     * matching row wins.
     */
    public static synchronized Cache getCache(String key) {
        Cache cache = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("cache", null,
                    String.format("%s=?", "key"),
                    new String[]{String.valueOf(key)}, null, null, null);
            while (cursor.moveToNext()) {
                if (cache == null) {
                    cache = new Cache();
                }
                cache.key = cursor.getString(cursor.getColumnIndex("key"));
                cache.contentId = cursor.getString(cursor.getColumnIndex("contentId"));
                cache.content = cursor.getString(cursor.getColumnIndex("content"));
                cache.time = cursor.getLong(cursor.getColumnIndex("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cache;
    }
    //--------------------------------for album

    public static void clearAllNews() {
        // Empties six tables in one transaction, so either all are cleared or none. The news,
        // headline, news-sub, ptable, track, message, log and guide tables are left as they are.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("newsItemForWidget",null,null);
            db.delete("newsItem", null, null);
            db.delete("cache", null, null);
            db.delete("zlAlbums", null, null);
            db.delete("zlItems",null,null);
            db.delete("albumItemCategory", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Null getters leave their column out, since putString skips nulls; the inserted row then
     * holds the column's default for it.
     */
    private static ContentValuesBuilder categoryValues(ZLAlbumItemCategory category) {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.putString("id",category.getId());
        builder.putString("title",category.getTitle());
        builder.putString("desc",category.getDesc());
        builder.putString("poster",category.getPoster());
        builder.putString("subtitle",category.getSubtitle());
        return builder;
    }

    /**
     * Shared base for albumValues and itemValues, writing the ZLInfo fields; readInfo reads back
     * the same column names.
     */
    private static void infoValues(ContentValuesBuilder builder,ZLInfo zlInfo) {
        builder.putString("id",zlInfo.getId());
        builder.putString("title",zlInfo.getTitle());
        builder.putString("desc",zlInfo.getDesc());
        builder.putString("poster",zlInfo.getPoster());
        builder.putString("categoryId",zlInfo.getCategoryId());
        builder.putString("category",zlInfo.getCategory());
        builder.putInt("clicks",zlInfo.getClicks());
        builder.putInt("favors",zlInfo.getFavors());
        builder.putInt("shares",zlInfo.getShares());
        builder.putInt("downloads",zlInfo.getDownloads());
        builder.putString("source",zlInfo.getSource());
    }

    /**
     * Adds the album-only columns on top of infoValues; getAlbums reads them back with the same
     * names.
     */
    private static ContentValuesBuilder albumValues(ZLAlbum zlAlbum) {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        infoValues(builder, zlAlbum);
        builder.putLong("pubdate",zlAlbum.getPubdate());
        builder.putInt("type",zlAlbum.getType());
        builder.putString("ownerId",zlAlbum.getOwnerId());
        builder.putString("owner",zlAlbum.getOwner());
        builder.putInt("myclicks",zlAlbum.getMyClicks());
        builder.putInt("layout",zlAlbum.getLayout());
        return builder;
    }

    /**
     * The albumId column comes from the parameter, not from the item, so one item can be stored
     * once per album it is saved under.
     */
    private static ContentValuesBuilder itemValues(String zlAblumId,ZLItem zlItem) {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        infoValues(builder,zlItem);
        builder.putString("albumId",zlAblumId);
        builder.putString("data",zlItem.getData());
        builder.putString("type",zlItem.getType());
        return builder;
    }

    /**
     * isImage is stored as the text "true" or "false" through string concatenation; getUserGuides
     * and getUserGuide turn it back with Boolean.parseBoolean.
     */
    private static ContentValuesBuilder userGuideValues(ZLUserGuide zlUserGuide) {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.putInt("id",zlUserGuide.getId());
        builder.putString("title",zlUserGuide.getTitle());
        builder.putString("description",zlUserGuide.getDescription());
        builder.putString("mediaUrl",zlUserGuide.getMediaUrl());
        builder.putString("isImage", "" + zlUserGuide.isImage());
        builder.putString("iconUrl", zlUserGuide.getIconUrl());
        builder.putInt("outputNo",zlUserGuide.getOutputNo());
        builder.putString("createDateTime",zlUserGuide.getCreateDateTime());
        builder.putString("updateDateTime", zlUserGuide.getUpdateDateTime());
        return builder;
    }

    /**
     * isLast and isUser are stored as "true"/"false" text; getQaRecords parses them back with
     * Boolean.parseBoolean.
     */
    private static ContentValuesBuilder qaRecordValues(ZLUserQaRecord zlUserQaRecord) {
        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.putLong("id",zlUserQaRecord.getId());
        builder.putString("userId",zlUserQaRecord.getUserId());
        builder.putString("context",zlUserQaRecord.getContext());
        builder.putLong("cmsUserId",zlUserQaRecord.getCmsUserId());
        builder.putString("isLast",""+zlUserQaRecord.isLast());
        builder.putString("isUser",""+zlUserQaRecord.isUser());
        builder.putString("createDateTime",zlUserQaRecord.getCreateDateTime());
        return builder;
    }

    /**
     * Albums and their items are written in one transaction, so a failure on any album rolls back
     * the whole list. A null list throws inside the try and is caught, leaving the tables
     * unchanged.
     */
    public static synchronized void saveAlbums(ArrayList<ZLAlbum> zlAlbums) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (ZLAlbum zlAlbum : zlAlbums) {
                ContentValuesBuilder builder = albumValues(zlAlbum);
                db.insertWithOnConflict("zlAlbums", null,
                            builder.values, CONFLICT_REPLACE);
                // Items are optional: albums with a null or empty item list are saved alone, and
                // their stored items stay.
                if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0) {
                    for (ZLItem zlItem : zlAlbum.getItems()) {
                        ContentValuesBuilder itemBuilder = itemValues(zlAlbum.getId(),zlItem);
                        db.insertWithOnConflict("zlItems",
                                null,itemBuilder.values,CONFLICT_REPLACE);
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates only the poster column of the row with the album's id; an unknown id changes
     * nothing.
     */
    public static synchronized void updateAlbumPoster(ZLAlbum zlAlbum) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            String sql = String.format("update %s set %s = ? where %s = ?",
                "zlAlbums","poster","id");
            db.execSQL(sql, new Object[]{zlAlbum.getPoster(), zlAlbum.getId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Takes any ZLInfo and sets only title and desc of the zlAlbums row with its id, leaving every
     * other column as it is.
     */
    public static synchronized void updateAlbumTitleDesc(ZLInfo zlAlbum) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            String sql = String.format("update %s set %s = ?, %s=? where %s = ?",
                    "zlAlbums","title","desc","id");
            db.execSQL(sql, new Object[]{zlAlbum.getTitle(), zlAlbum.getDesc(), zlAlbum.getId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single-album form of saveAlbums: album row plus its items in one transaction, each item
     * linked to the album's id.
     */
    public static synchronized void saveAlbum(ZLAlbum zlAlbum) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
                db.beginTransaction();
                ContentValuesBuilder builder = albumValues(zlAlbum);
                db.insertWithOnConflict("zlAlbums",null,
                        builder.values,CONFLICT_REPLACE);
                if (zlAlbum.getItems() != null && zlAlbum.getItems().size() > 0)
                {
                    for (ZLItem zlItem : zlAlbum.getItems())
                    {
                        ContentValuesBuilder itemBuilder = itemValues(zlAlbum.getId(),zlItem);
                        db.insertWithOnConflict("zlItems",
                                null,itemBuilder.values,CONFLICT_REPLACE);
                    }
                }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The cursor must carry every column named here; getColumnIndex gives -1 for a missing one,
     * and reading index -1 throws, which the callers' catch blocks swallow.
     */
    private static void readInfo(Cursor cursor,ZLInfo zlInfo) {
        zlInfo.setId(cursor.getString(cursor.getColumnIndex("id")));
        zlInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        zlInfo.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
        zlInfo.setPoster(cursor.getString(cursor.getColumnIndex("poster")));
        zlInfo.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryId")));
        zlInfo.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        zlInfo.setClicks(cursor.getInt(cursor.getColumnIndex("clicks")));
        zlInfo.setFavors(cursor.getInt(cursor.getColumnIndex("favors")));
        zlInfo.setShares(cursor.getInt(cursor.getColumnIndex("shares")));
        zlInfo.setDownloads(cursor.getInt(cursor.getColumnIndex("downloads")));
        zlInfo.setSource(cursor.getString(cursor.getColumnIndex("source")));
    }

    /**
     * Appends items only if the list does not already contain an equal one; List.contains compares
     * with ZLItem.equals and scans the list each time.
     */
    private static ArrayList<ZLItem> readItems(Cursor cursor) throws Exception {
        ArrayList<ZLItem> zlItems = new ArrayList<ZLItem>();
        while(cursor.moveToNext()) {
            ZLItem zlItem = new ZLItem();
            readInfo(cursor,zlItem);
            zlItem.setData(cursor.getString(cursor.getColumnIndex("data")));
            zlItem.setType(cursor.getString(cursor.getColumnIndex("type")));
            zlItem.setZlAlbumId(cursor.getString(cursor.getColumnIndex("albumId")));
            if (!zlItems.contains(zlItem)) {
                zlItems.add(zlItem);
            }
        }
        return zlItems;
    }

    /**
     * A null ownerId passes null as the selection, so every album is read; otherwise only that
     * owner's albums. Rows come back newest _id first.
     */
    public static synchronized ArrayList<ZLAlbum> getAlbums(String ownerId) {
        ArrayList<ZLAlbum> zlAlbums = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        ZLAlbum create_album = null;
        // Read once before the loop, so every row is compared with the same logged-in user id.
        String loginUserId = AppState.getUserId();
        try {
            cursor = db.query("zlAlbums", null,
                    ownerId == null ? ownerId : String.format("%s=?",
                            "ownerId"),
                    ownerId == null ? null : new String[]{ownerId}, null, null, "_id DESC");
            while(cursor.moveToNext()) {
                ZLAlbum zlAlbum = new ZLAlbum();
                readInfo(cursor,zlAlbum);
                zlAlbum.setPubdate(cursor.getLong(cursor.getColumnIndex("pubdate")));
                zlAlbum.setType(cursor.getInt(cursor.getColumnIndex("type")));
                zlAlbum.setOwnerId(cursor.getString(cursor.getColumnIndex("ownerId")));
                zlAlbum.setOwner(cursor.getString(cursor.getColumnIndex("owner")));
                zlAlbum.setMyClicks(cursor.getInt(cursor.getColumnIndex("myclicks")));
                zlAlbum.setLayout(cursor.getInt(cursor.getColumnIndex("layout")));
                // the logged-in user's own album of type 11 is moved to the front
                if(zlAlbum.getType() == 11 && zlAlbum.getOwnerId().equals(loginUserId))
                {
                    create_album = zlAlbum;
                }
                else
                {
                    zlAlbums.add(zlAlbum);
                }
            }
            if(null != create_album)
            {
                // Put at index 0 after the loop, so the rest keep their _id-descending order
                // behind it.
                zlAlbums.add(0,create_album);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlAlbums;
    }

    /**
     * Album row and its items are deleted in one transaction, so neither is left behind without
     * the other.
     */
    public static synchronized void deleteAlbum(ZLAlbum zlAlbum) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("zlAlbums",
                    String.format("%s=?","id")
                    , new String[]{zlAlbum.getId()});
            db.delete("zlItems",
                    String.format("%s=?","albumId")
                    , new String[]{zlAlbum.getId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every id is deleted in one transaction, so a failure on any id rolls back all of them.
     */
    public static synchronized void deleteAlbums(List<String> albumIds) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (String id : albumIds) {
                db.delete("zlAlbums",
                        String.format("%s=?", "id")
                        , new String[]{id});
                db.delete("zlItems",
                        String.format("%s=?", "albumId")
                        , new String[]{id});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties zlAlbums and zlItems together in one transaction.
     */
    public static synchronized void clearAlbums() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("zlAlbums", null, null);
            db.delete("zlItems", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the whole category table: the delete and all inserts share one transaction, so a
     * failure, including a null list, keeps the old categories.
     */
    public static void saveCategories(ArrayList<ZLAlbumItemCategory> categories) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("albumItemCategory",null,null);
            for (ZLAlbumItemCategory category : categories) {
                ContentValuesBuilder builder = categoryValues(category);
                db.insertWithOnConflict("albumItemCategory",
                        null, builder.values, CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public static void clearAlbumCaches() {
        // db stays null if getWritableDatabase throws, and the finally block then skips
        // endTransaction, since no transaction was begun.
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            StringBuilder strb = new StringBuilder();
            // The where clauses are literal text with no bound arguments. The StringBuilder is
            // emptied after each use so the next clause starts fresh.
            strb.append("key").append("='").append("albumFlow").append("'");
            db.delete("cache",strb.toString(),null);
            strb.delete(0,strb.length());

            // SQLite LIKE is case-insensitive for ASCII letters by default, so this prefix also
            // matches keys that begin with "Album".
            strb.append("key").append(" like '").append("album").append("%'");
            db.delete("cache", strb.toString(), null);
            strb.delete(0,strb.length());

            strb.append("key").append(" like '").append("albumItem").append("%'");
            db.delete("cache",strb.toString(),null);
            strb.delete(0,strb.length());

            strb.append("key").append(" like '").append("albumSubject").append("%'");
            db.delete("cache",strb.toString(),null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
    }

    //===========================================items
    public static synchronized void saveAlbumItems(ZLAlbum zlAlbum,ArrayList<ZLItem> items) {
        // Writes only item rows, each tagged with this album's id; the album row itself is not
        // touched.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (ZLItem zlItem : items) {
                ContentValuesBuilder builder = itemValues(zlAlbum.getId(),zlItem);
                db.insertWithOnConflict("zlItems",null,
                        builder.values,CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized ArrayList<ZLItem> getAlbumItems(ZLInfo album) {
        // Starts as null, so a failed query returns null rather than an empty list; callers must
        // check for both.
        ArrayList<ZLItem> zlItems = null;
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("zlItems", null,
                    String.format("%s=?","albumId"),
                    new String[]{String.valueOf(album.getId())}, null, null, null);
            zlItems = readItems(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlItems;
    }

    //=========================search by category
    public static synchronized ArrayList<ZLItem> getItemsByCategory(String categoryId) {
        // A null categoryId passes a null selection and reads every item. Returns null if the
        // query fails.
        ArrayList<ZLItem> zlItems = null;
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("zlItems", null,
                    categoryId == null ? categoryId : String.format("%s=?",
                            "categoryId")
                    , categoryId == null ? null : new String[]{categoryId}, null, null, null);
            zlItems = readItems(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlItems;
    }

    public static synchronized ArrayList<ZLItem> getItemsByType(String type) {
        // Same pattern as getItemsByCategory, filtering on type; null means all items, null return
        // on failure.
        ArrayList<ZLItem> zlItems = null;
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("zlItems", null,
                    type == null ? type : String.format("%s=?",
                            "type")
                    , type == null ? null : new String[]{type}, null, null, null);
            zlItems = readItems(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlItems;
    }

    public static synchronized HashMap<String, Integer> countCategories(HashMap<String, Integer> categoryCountMap) {
        // Clears the map before filling it. With a null map, put throws inside the try, the error
        // is printed and null is returned.
        if (categoryCountMap != null)
            categoryCountMap.clear();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            // The subquery keeps one row per distinct id and categoryId pair, so an item saved
            // under several albums counts once per category. Example: item a in two albums and
            // item b, both in category c, gives c -> 2, not 3.
            String subSql = "(select distinct "+"id"+","+
                    "categoryId" +" from "+"zlItems"+")";
            cursor = db.rawQuery(String.format("select %s, count(id) as count from %s group by %s order by " +
                            "count(id) desc",
                    "categoryId",
                    subSql, "categoryId"), null);

            while (cursor.moveToNext()) {
                String categoryID = cursor.getString(0);
                int count = cursor.getInt(1);
                categoryCountMap.put(categoryID, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categoryCountMap;
    }


    /**
     * Matches both id and albumId, so copies of the same item under other albums stay.
     */
    public static synchronized void deleteItem(ZLItem zlItem) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("zlItems",
                    String.format("%s=? AND %s=?", "id",
                            "albumId")
                    , new String[]{zlItem.getId(), zlItem.getZlAlbumId()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized void deleteItems(String albumId, String[] itemIds) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // One "?" per id. Example: itemIds {"x","y"} gives "albumId=? AND id in (?,?)" with
            // arguments [albumId, "x", "y"]; albumId fills the first slot, so it must come first
            // in whereArgs.
            String[] placeholders = new String[itemIds.length];
            Arrays.fill(placeholders, "?");
            String placeholderList = TextUtils.join(",", placeholders);
            String[] whereArgs = new String[itemIds.length + 1];
            whereArgs[0] = albumId;
            System.arraycopy(itemIds, 0, whereArgs, 1, itemIds.length);
            db.beginTransaction();
            db.delete("zlItems",
                    String.format("%s=? AND %s in (%s)", "albumId", "id",
                            placeholderList)
                    , whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //================================track
    public static synchronized void saveTrack(ZLTrack zlTrack) {
        // Builds the track row and inserts it, then trims the table to MAX_TRACK_ROWS (1000) by
        // _id in the same transaction.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValuesBuilder builder = new ContentValuesBuilder();
            builder.putString("originId", zlTrack.getOriginId());
            builder.putString("type", zlTrack.getType());
            builder.putString("itemType", zlTrack.getItemType());
            builder.putString("title", zlTrack.getTitle());
            builder.putString("desc", zlTrack.getDesc());
            builder.putString("poster", zlTrack.getPoster());
            // time is compared in getTracks with strftime('%s','now'), which counts seconds since
            // the epoch, so it must be stored in seconds.
            builder.putInt("time",zlTrack.getTime());
            builder.putString("categoryId", zlTrack.getCategoryId());
            builder.putString("userId", zlTrack.getUserId());
            builder.putString("content", zlTrack.getContent());

            db.insertWithOnConflict("track", null,
                    builder.values, CONFLICT_REPLACE);
            trimTable(db, "track", MAX_TRACK_ROWS);
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    public static synchronized ArrayList<ZLTrack> getTracks(String userId) {
        // A null userId becomes the text "null" through String.valueOf and is matched as that
        // text.
        Cursor cursor = null;
        ArrayList<ZLTrack> zlTracks = new ArrayList<>();
        try {
            String userCon = "userId"+" = ?";
            String[] userArgs = {String.valueOf(userId)};
            SQLiteDatabase db = helper.getWritableDatabase();
            // tracks of the last three days first; fall back to all tracks when there are too few
            String where = " ((strftime('%s','now')-time)/86400)<=3 and "+userCon;
            // Integer division turns age into whole days, so a track 3.9 days old gives 3 and
            // still passes <=3; one 4.0 days old is left out.
            cursor = db.query("track",
                    null, where ,  userArgs, null, null,  " time desc");
            int maxCount = 100;
            int count = readTracks(cursor, zlTracks);
            // Example: 40 tracks in the window gives 40 < 100, so the list is cleared and refilled
            // with all the user's tracks, newest first; 150 recent tracks are kept as they are.
            if(count < maxCount)
            {
                zlTracks.clear();
                // The first cursor is closed before the variable is reused; the finally block only
                // sees and closes the second.
                cursor.close();
                cursor = db.query("track",
                        null,userCon, userArgs, null,null,
                        " time desc");
                readTracks(cursor, zlTracks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlTracks;
    }

    /**
     * Appends to the caller's list and returns how many rows this cursor gave, which getTracks
     * compares against its 100-row threshold.
     */
    private static int readTracks(Cursor cursor, ArrayList<ZLTrack> zlTracks) {
        int count = 0;
        while (cursor.moveToNext()) {
            count++;
            ZLTrack zlTrack = new ZLTrack();
            zlTrack.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            zlTrack.setOriginId(cursor.getString(cursor.getColumnIndex("originId")));
            zlTrack.setItemType(cursor.getString(cursor.getColumnIndex("itemType")));
            zlTrack.setType(cursor.getString(cursor.getColumnIndex("type")));
            zlTrack.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            zlTrack.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
            zlTrack.setPoster(cursor.getString(cursor.getColumnIndex("poster")));
            zlTrack.setTime(cursor.getInt(cursor.getColumnIndex("time")));
            zlTrack.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
            zlTrack.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryId")));
            zlTrack.setContent(cursor.getString(cursor.getColumnIndex("content")));
            zlTracks.add(zlTrack);
        }
        return count;
    }

    /**
     * The id goes into the where clause through %d; a null Integer formats as "null", and
     * "_id=null" matches no row.
     */
    public static void deleteTrack(Integer id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("track",
                    String.format("_id=%d",id)
                    , null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every track of every user in one transaction.
     */
    public static void clearTracks() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("track", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    //=============================for category clicks
    public static ArrayList<MyCategoryClickRecord> getCategoryClicks() {
        // Ordered by clicks ascending, so the least-clicked category comes first.
        ArrayList<MyCategoryClickRecord> clickRecords = new ArrayList<MyCategoryClickRecord>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("categoryClicks", null, null,
                    null, null, null, String.format("%s ASC", "clicks"));
            while (cursor.moveToNext()) {
                MyCategoryClickRecord record = new MyCategoryClickRecord();
                record.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryId")));
                record.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryName")));
                record.setClicks(cursor.getInt(cursor.getColumnIndex("clicks")));
                clickRecords.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return clickRecords;
    }

    /**
     * The existence check runs before the transaction. The increment is done in SQL (clicks =
     * clicks + 1), so the stored count is raised in the database rather than read and written
     * back.
     */
    public static void recordCategoryClick(String categoryId,String categoryName) {
        boolean isExist = hasCategoryClick(categoryId);
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            if(isExist)
            {
                String sql = String.format("update %s set %s = %s + 1 where %s = ?",
                        "categoryClicks","clicks",
                        "clicks","categoryId");
                db.execSQL(sql, new Object[]{categoryId});
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put("categoryId",categoryId);
                values.put("categoryName",categoryName);
                values.put("clicks",1);
                db.insert("categoryClicks",
                        null,values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fetches only the categoryId column; any matching row is enough. Returns false when the query
     * throws.
     */
    private static boolean hasCategoryClick(String categoryId) {
        boolean hasClick = false;
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] columns = {"categoryId"};
        String selection = "categoryId" + " = ?";
        String[] selectionArgs = { categoryId };
        Cursor cursor = null;
        try {
            cursor = db.query("categoryClicks",
                    columns, selection, selectionArgs, null, null, null);
            if(cursor.moveToNext())
            {
                hasClick = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return hasClick;
    }

    /**
     * Returns at once on null or empty input. The batch commits first, then trimLogs runs in its
     * own transaction. Example: 95 stored plus 10 new make 105, and the trim deletes the 5 oldest
     * by _id.
     */
    public static void saveLogs(ArrayList<String> logs) {
        if(logs == null || logs.size() == 0) return;
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            for (String log : logs) {
                ContentValues values = new ContentValues();
                values.put("log",log);
                db.insert("userLogs",null,values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        //trim rows
        trimLogs();
    }

    /**
     * Same delete as trimTable, applied to userLogs with MAX_LOG_ROWS (100), but inside its own
     * transaction because saveLogs has already ended its transaction.
     */
    private static void trimLogs() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            String sql = String
                    .format("delete from %s where (select count(_id) from %s )> %d and _id in " +
                                    "(select _id from %s order by _id desc limit (select count(_id) from %s) offset %d )",
                            "userLogs", "userLogs", MAX_LOG_ROWS, "userLogs",
                            "userLogs", MAX_LOG_ROWS);
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * No ORDER BY, so logs come back in whatever order SQLite returns them.
     */
    public static ArrayList<String> getLogs() {
        ArrayList<String> logs = new ArrayList<String>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("userLogs", null, null,
                    null, null, null, null);
            while (cursor.moveToNext()) {
                String log = cursor.getString(cursor.getColumnIndex("log"));
                logs.add(log);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return logs;
    }

    /**
     * beginTransaction sits outside the try and there is no catch, so an exception from delete
     * reaches the caller, unlike most methods here.
     */
    public static void clearLogs() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try
        {
            db.delete("userLogs", null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A null or empty list still commits an empty transaction and changes nothing.
     */
    public static synchronized void saveUserGuides(ArrayList<ZLUserGuide> zlUserGuides) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            if (zlUserGuides != null && zlUserGuides.size() > 0) {
                for (ZLUserGuide zlUserGuide : zlUserGuides) {
                    ContentValuesBuilder builder = userGuideValues(zlUserGuide);
                    db.insertWithOnConflict("userGuide",
                            null, builder.values, CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Ordered by id ascending; isImage text is turned back into a boolean with
     * Boolean.parseBoolean.
     */
    public static synchronized ArrayList<ZLUserGuide> getUserGuides() {
        ArrayList<ZLUserGuide> zlUserGuides = new ArrayList<ZLUserGuide>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("userGuide", null, null,
                    null, null, null, String.format("%s ASC", "id"));
            while (cursor.moveToNext()) {
                ZLUserGuide zlUserGuide = new ZLUserGuide();
                zlUserGuide.setId(cursor.getInt(cursor.getColumnIndex("id")));
                zlUserGuide.setCreateDateTime(cursor.getString(cursor.getColumnIndex("createDateTime")));
                zlUserGuide.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                zlUserGuide.setIconUrl(cursor.getString(cursor.getColumnIndex("iconUrl")));
                zlUserGuide.setIsImage(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isImage"))));
                zlUserGuide.setMediaUrl(cursor.getString(cursor.getColumnIndex("mediaUrl")));
                zlUserGuide.setOutputNo(cursor.getInt(cursor.getColumnIndex("outputNo")));
                zlUserGuide.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                zlUserGuide.setUpdateDateTime(cursor.getString(cursor.getColumnIndex("updateDateTime")));
                zlUserGuides.add(zlUserGuide);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlUserGuides;
    }

    /**
     * Never returns null: with no matching row the caller gets a fresh ZLUserGuide with default
     * fields. The id is formatted into a quoted literal, e.g. id='5'. If several rows match, the
     * last one read, the highest outputNo, wins.
     */
    public static ZLUserGuide getUserGuide(int id) {
        ZLUserGuide zlUserGuide = new ZLUserGuide();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("userGuide", null,
                    String.format("%s='%s'","id",id), null, null, null,
                    String.format("%s ASC", "outputNo"));
            while (cursor.moveToNext()) {
                zlUserGuide.setId(cursor.getInt(cursor.getColumnIndex("id")));
                zlUserGuide.setCreateDateTime(cursor.getString(cursor.getColumnIndex("createDateTime")));
                zlUserGuide.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                zlUserGuide.setIconUrl(cursor.getString(cursor.getColumnIndex("iconUrl")));
                zlUserGuide.setIsImage(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isImage"))));
                zlUserGuide.setMediaUrl(cursor.getString(cursor.getColumnIndex("mediaUrl")));
                zlUserGuide.setOutputNo(cursor.getInt(cursor.getColumnIndex("outputNo")));
                zlUserGuide.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                zlUserGuide.setUpdateDateTime(cursor.getString(cursor.getColumnIndex("updateDateTime")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zlUserGuide;
    }

    /**
     * Sets userId on the caller's own record objects before building each row, so those objects
     * are changed in place.
     */
    public static synchronized void saveQaRecords(ArrayList<ZLUserQaRecord> qaRecords, String userId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            if (qaRecords != null && qaRecords.size() > 0) {
                for (ZLUserQaRecord qaRecord : qaRecords) {
                    // Kept under the user they were fetched for, whom getQaRecords asks by.
                    qaRecord.setUserId(userId);
                    ContentValuesBuilder builder = qaRecordValues(qaRecord);
                    db.insertWithOnConflict("userAskLog",
                            null, builder.values, CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Unlike saveQaRecords, stores the record's userId as it is; a null record commits an empty
     * transaction.
     */
    public static synchronized void saveQaRecord(ZLUserQaRecord qaRecord) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            if (qaRecord != null) {

                    ContentValuesBuilder builder = qaRecordValues(qaRecord);
                    db.insertWithOnConflict("userAskLog",
                            null, builder.values, CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Oldest first by createDateTime, compared as the stored text. A null userId is looked up as
     * the text "null".
     */
    public static synchronized ArrayList<ZLUserQaRecord> getQaRecords(String userId) {
        ArrayList<ZLUserQaRecord> qaRecords = new ArrayList<ZLUserQaRecord>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("userAskLog", null,
                    String.format("%s=?","userId"), new String[]{String.valueOf(userId)}, null, null,
                    String.format("%s ASC", "createDateTime"));
            while (cursor.moveToNext()) {
                ZLUserQaRecord qaRecord = new ZLUserQaRecord();
                qaRecord.setId(cursor.getLong(cursor.getColumnIndex("id")));
                qaRecord.setCreateDateTime(cursor.getString(cursor.getColumnIndex("createDateTime")));
                qaRecord.setIsUser(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isUser"))));
                qaRecord.setIsLast(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isLast"))));
                qaRecord.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                qaRecord.setContext(cursor.getString(cursor.getColumnIndex("context")));
                qaRecord.setCmsUserId(cursor.getLong(cursor.getColumnIndex("cmsUserId")));
                qaRecords.add(qaRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return qaRecords;
    }
    /**
     * Like clearLogs, lets an exception from delete reach the caller, since there is no catch.
     */
    public static void clearQaRecords() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try{
            db.delete("userAskLog", null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Collects column values for ContentValues; null strings are skipped.
     */
    private static class ContentValuesBuilder
    {
        /**
         * Read directly by the outer class as builder.values and passed to insert; the nested
         * class only offers put methods.
         */
        private ContentValues values = new ContentValues();
        public ContentValuesBuilder()
        {

	    }

        /**
         * A null value leaves the column out; for a replaced row the column then takes its default
         * instead of keeping the old value.
         */
        public void putString(String key,String value)
        {
            if(value != null)
            {
                values.put(key, value);
            }
        }

        /**
         * values.put stores the int as an Integer.
         */
        public void putInt(String key,int value)
        {
            values.put(key, value);
        }

        public void putLong(String key,long value)
        {
            values.put(key, value);
        }
    }

    /**
     * Prints the current epoch milliseconds and then a fixed long literal; it touches none of the
     * database code.
     */
    public static void main(String[] args) {
        System.out.println(System.currentTimeMillis());
        System.out.println(1416895264000L);
    }
}
