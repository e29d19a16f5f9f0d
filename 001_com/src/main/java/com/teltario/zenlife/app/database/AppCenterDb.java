/*
 * Keeps the app-centre data in one SQLite database through static methods: the cached home-screen
 * package order, per-package show/hide settings with a manual-change marker, catalogue apps
 * grouped by category, categories, a ranking list, launch counts, keyword search and freshness
 * checks. init must run first, because every database method goes through the static helper it
 * creates and would otherwise hit a null helper. Most methods open a database handle, do their
 * work and close it in finally; writers are synchronized on the class and use one transaction, so
 * a failure rolls back the whole write. Readers that meet packages which are no longer available
 * collect them, then prune them through a separate write after the read handle is closed. The save
 * methods stamp every row of a batch with one time and drop rows older than it; the stale checks
 * compare the newest stamp with the clock, and two one-shot flags can force the next check to
 * report stale.
 */
package com.teltario.zenlife.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltario.zenlife.app.model.AppBucket;
import com.teltario.zenlife.app.model.AppGroup;
import com.teltario.zenlife.app.model.AppInfo2;
import com.teltario.zenlife.app.model.SortableApp;
import com.teltario.zenlife.app.stats.AppLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import will.utils.StringUtils2;

/**
 * App中心資料庫.
 */
public class AppCenterDb {
    /**
     * Both the helper created in init and deleteDatabase use this name, so the file they work on
     * is the same.
     */
    public static final String DB_NAME = "zenlife.app";

    /**
     * Shared by every method below and null until init runs; each method gets its own handle from
     * it and closes that handle when done.
     */
    private static AppCenterDbHelper dbHelper;
    // 設定後，下一次 isAppStale 直接回傳 true (強制更新)
    private static boolean skipAppCheck = false;
    // 設定後，下一次 isRankingStale 直接回傳 true (強制更新)
    private static boolean skipRankingCheck = false;

    /**
     * @param context
     *               Context
     */
    public static void init(Context context) {
        // Calling init again replaces the helper, and later calls use the new one.
        dbHelper = new AppCenterDbHelper(context,DB_NAME);
    }

    /**
     * @param context
     *               Context
     */
    public static void deleteDatabase(Context context) {
        // Any exception from deleting the file is swallowed, so the caller is never told whether
        // the file was removed.
        try {
            context.deleteDatabase(DB_NAME);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 刪除 App Center 資料
     */
    public static void clearAppCenterData() {
        // Both flags are set before the delete, so they stay set even if the transaction below
        // fails. The next isAppStale and isRankingStale calls then return true once each.
        skipAppCheck = true;
        skipRankingCheck = true;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // The three tables are emptied in one transaction, so either all of them are cleared
            // or none are. The cached order, display settings and launch counts are left
            // untouched.
            db.beginTransaction();
            db.delete("app_center_apps",null,null);
            db.delete("app_center_category",null,null);
            db.delete("app_center_ranking_apps",null,null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 將首頁 App 清單 Apps 存入資料庫  (使用者 App 排列順序。)
     * @param cacheList
     */
    // 儲存至資料庫：app_center_cache_app
    //     資料表的欄位：pkgId, time, no
    public static synchronized void saveCacheApps(ArrayList<SortableApp> cacheList) {
        // Replaces the whole cached order. Every row written by one call shares the same time, and
        // the column "no" is the 1-based position in the input list.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The old rows are removed first, so a null or empty list leaves the table empty once
            // the transaction commits.
            db.delete("app_center_cache_app",null,null);
            if (cacheList != null && cacheList.size() > 0) {
                // 現在時間
                long now = System.currentTimeMillis();
                // 迭代cacheList，將其中的app存進資料庫 & 設定存取時間
                for (int i = 0; i < cacheList.size(); i++) {
                    SortableApp pkgApp = cacheList.get(i);
                    // An entry with an empty packageId is skipped but still uses up its position
                    // number. For example, [a, "", c] stores a with no=1 and c with no=3.
                    if (!StringUtils2.isEmpty(pkgApp.packageId)) {
                        ContentValues cv = new ContentValues();
                        // setting pkgApp的package name
                        cv.put("pkgId", pkgApp.packageId);
                        // setting 現在時間
                        cv.put("time", now);
                        cv.put("no", i + 1);
                        // 將package name、現在時間和no 一起存進去資料庫
                        db.insert("app_center_cache_app", null, cv);
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }
    /**
     * 從資料庫取出 App主頁 的 App 清單 Apps (使用者 App 順序)
     * 只回傳可啟動的 App
     * @return
     *         the sorted app list
     */
    public static ArrayList<SortableApp> getCacheApps(Context context) {
        // 使用者 App 清單
        ArrayList<SortableApp> cacheApps = new ArrayList<SortableApp>();

        // Rows are sorted newest time first, then by no. Since saveCacheApps clears the table and
        // gives one call's rows a single time, the result in practice follows the saved list
        // order.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // 從資料庫取出
            String sortString = String.format("%s desc, %s", "time",
                    "no");
            cursor = db.query("app_center_cache_app", null, null, null, null, null
                    , sortString);

            // 迭代取出的 Cursor 物件
            while(cursor.moveToNext()) {
                // 取出package name
                String pkgId = cursor.getString(cursor.getColumnIndex("pkgId"));
                // Packages that AppLoader.isPackageLaunchable rejects are left out of the result
                // but stay in the table. Only queryDisplaySet removes such rows, and only from its
                // own table.
                if (AppLoader.isPackageLaunchable(context, pkgId)) {
                    SortableApp pkgApp = new SortableApp();
                    pkgApp.packageId = pkgId;
                    cacheApps.add(pkgApp);
                }
            }
        } catch (Exception e) {
            // On any error, the apps collected so far are returned, which may be none.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return cacheApps;
    }

    /**
     * 從資料庫取出 App主頁 的 Package ID 清單 (使用者 App 順序)
     * @return
     *         package id list
     */
    public static ArrayList<String> getCachePkgIds(Context context) {
        // Package ID 清單
        ArrayList<String> cacheApps = new ArrayList<>();

        // Uses the same query and filter as getCacheApps but returns the bare package IDs instead
        // of SortableApp objects.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // 從資料庫取出
            String sortString = String.format("%s desc, %s", "time",
                    "no");
            cursor = db.query("app_center_cache_app", null, null, null, null, null,
                    sortString);

            // 迭代取出 Cursor 物件
            while(cursor.moveToNext()) {
                String pkgId = cursor.getString(cursor.getColumnIndex(
                        "pkgId"));
                if (AppLoader.isPackageLaunchable(context, pkgId)) {
                    cacheApps.add(pkgId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return cacheApps;
    }

    /**
     * set display state of given apps.
     * @param pkgApps apps to be set
     * @param display visible
     */
    // 設定該Packages的顯示狀態
    public static synchronized void setAppsDisplay(ArrayList<SortableApp> pkgApps, boolean display) {
        // A null list does nothing, and no manual flag is written. A non-null list, even an empty
        // one, replaces the whole set for the chosen status and writes the manual flag.
        if (pkgApps != null) {
            // 欲設定的狀態： 顯示(0)或隱藏(1)
            String status = "1";
            // The status is kept as a string here because it is passed as a selection argument to
            // the delete below.
            if (display) {
                status = "0";
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // 刪除資料庫中所有該狀態的資料
                String whereClause = String.format("%s=?","status");
                // Deleting every row that already has the target status makes the given list the
                // complete set for that status. For example, hiding [a, b] after [c] was hidden
                // leaves a and b hidden, and c loses its row.
                db.delete("app_center_app_display_set",whereClause,new String[]{status});

                // 將欲設定的狀態寫入排序資料清單
                for (SortableApp pkgApp : pkgApps) {
                    // Each package is written with CONFLICT_REPLACE. A package that already has a
                    // row under the other status is replaced rather than duplicated, wherever the
                    // table's constraints report a conflict on it.
                    insertDisplaySet(db, pkgApp.packageId, display);
                }
                // 寫入手動設定旗標
                insertManualFlag(db);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    // 寫入該package name的設定資料，已存在則取代
    private static void insertDisplaySet(SQLiteDatabase db, String packageName, boolean display) {
        // 設定資料：　pkgId   status    time
        // 套件名稱
        ContentValues cv = new ContentValues();
        // The caller owns the transaction and the handle. This method only builds and writes one
        // row with status 0 for shown or 1 for hidden, plus the current time.
        cv.put("pkgId", packageName);
        // setting package name的狀態
        if (display) {
            cv.put("status", 0);
        } else {
            cv.put("status", 1);
        }

        // The time written here becomes the sort key in queryDisplaySet, so recently changed
        // packages are listed last.
        cv.put("time", System.currentTimeMillis());

        // 將設定資料存進資料庫
        db.insertWithOnConflict("app_center_app_display_set", null, cv,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * set display state of given app.
     * @param pkgId package Id
     * @param display visible
     */
    public static synchronized void setAppDisplay(String pkgId,boolean display) {
        // An empty pkgId is ignored and no manual flag is written. Otherwise the package row and
        // the manual flag are written together in one transaction.
        if (!StringUtils2.isEmpty(pkgId)) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                insertDisplaySet(db, pkgId, display);
                // 寫入手動設定旗標
                insertManualFlag(db);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * The marker is an ordinary row in the display table, with a fixed pkgId and status 2.
     * queryDisplaySet and countDisplayed only read status 0 or 1, so the marker never shows up
     * among displayed or hidden packages. The caller must supply an open handle and transaction.
     */
    private static void insertManualFlag(SQLiteDatabase db) {
        // 設定狀態旗標的Package Name
        ContentValues cv = new ContentValues();
        cv.put("pkgId", "AppManualFlg");
        cv.put("status", 2); // 手動排序旗標
        cv.put("time", System.currentTimeMillis());
        // 將手動旗標寫入資料庫
        db.insertWithOnConflict("app_center_app_display_set", null, cv,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 寫入手動設定旗標
     */
    public static synchronized void setManualFlag() {
        // Writes only the marker, in its own transaction, without changing any package's status.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            insertManualFlag(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }
    /**
     * 是否已有手動設定旗標
     * @return true if the flag exists
     */
    public static boolean hasManualFlag() {
        // True as soon as any row with status 2 exists. On a query error it returns false.
        boolean ret = false;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The status is written into the SQL text as the literal 2 instead of being bound as
            // an argument.
            String whereClause = String.format("%s=%s","status",2);
            cursor = db.query("app_center_app_display_set", null, whereClause,
                    null,null,null,null);
            if (cursor.moveToNext()) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return ret;
    }

    /**
     * 取得有顯示的 Package IDs
     * @return
     *        Package IDs
     */
    // 取得在列表上顯示的Package 資料(table-app_center_app_display_set)
    public static ArrayList<String> getDisplayIds(Context context) {
        // Returns the launchable packages marked shown (status 0), oldest setting first. Rows for
        // packages that fail the check are deleted as a side effect.
        return queryDisplaySet(context, 0);
    }

    /**
     * 取得隱藏的 Package IDs
     * @return
     *        Package IDs
     */
    // 取得隱藏的Package 資料(table-app_center_app_display_set)
    public static ArrayList<String> getHiddenIds(Context context) {
        // Same as getDisplayIds but for hidden packages (status 1).
        return queryDisplaySet(context, 1);
    }

    // 從table取得各Package資料，其中status = 輸入狀態，例如搜尋隱藏的
    // status:0是顯示 , 1是隱藏
    private static ArrayList<String> queryDisplaySet(Context context, int status) {
        // 結果清單
        ArrayList<String> pkgIds = new ArrayList<String>();
        // The status is an int from the two callers above, so formatting it straight into the
        // condition yields only "status=0" or "status=1". Rows come back ordered by time,
        // ascending.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // 刪除App未安裝但存於資料庫的資料
        ArrayList<String> delPkgs = new ArrayList<String>();
        try {
            // 從app_center_app_display_set取出資料，status = 輸入狀態
            String condition = String.format("%s=%s","status",
                    status);
            cursor = db.query("app_center_app_display_set", null, condition, null, null,
                    null, String.format("%s","time"));

            while (cursor.moveToNext()) {
                // 從cursor取出Package name
                String pkgId = cursor.getString(cursor.getColumnIndex
                        ("pkgId"));
                // 濾出有安裝的App若存在於資料庫中
                if (!AppLoader.isPackageLaunchable(context, pkgId)) {
                    // Rejected packages are collected rather than deleted at once, because this
                    // handle is a read handle and is still walking the cursor.
                    delPkgs.add(pkgId);
                    continue;
                }
                // 將取出的Package name 放入結果清單
                pkgIds.add(pkgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // 刪除App未安裝但存於資料庫的資料
        if (!delPkgs.isEmpty()) {
            // 沒有安裝的App從Table中刪除
            deleteDisplaySets(delPkgs);
        }

        return pkgIds;
    }

    // 刪除對應的 Package Name
    private static synchronized void deleteDisplaySets(ArrayList<String> pkgIds) {
        // Each non-empty ID is deleted on its own, but all of them share one transaction, so
        // either every listed row is removed or none are.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // 迭代輸入的 Package Name 清單，刪除在資料庫中，沒有安裝的App Pkg
            for (String pkgId : pkgIds) {
                if (!StringUtils2.isEmpty(pkgId)) {
                    String whereClause = String.format("%s=?","pkgId");
                    db.delete("app_center_app_display_set", whereClause
                            , new String[]{pkgId});
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 從資料庫中刪除指定的 Package Name
     * @param pkgId : Package Name
     */
    public static synchronized void removeDisplaySet(String pkgId) {
        // Removes every display row for this package, whatever its status. An empty pkgId does
        // nothing.
        if (!StringUtils2.isEmpty(pkgId)) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // 從資料庫中刪除指定的 Package Name
                String whereClause = String.format("%s=?","pkgId");
                db.delete("app_center_app_display_set", whereClause
                        , new String[]{pkgId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * 量測有顯示的 App 數量
     * @return
     *        數量
     */
    public static int countDisplayed() {
        // 存放有顯示的 App 數量
        int count = 0;

        // Counts status-0 rows straight from the table, without checking whether the packages can
        // still be launched. The count can therefore be higher than the size of getDisplayIds
        // until that call prunes the table.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // sql：找出所有狀態顯示(status=0)的 app 數量
            String sql = String.format("select count(*) as count from %s where %s=%s ",
                    "app_center_app_display_set", "status",
                    "0");
            cursor = db.rawQuery(sql, null);
            // COUNT(*) always returns one row, and the count stays 0 only if the query throws.
            if (cursor.moveToNext()) {
                // sql中，找出所有狀態顯示(status=0)的 app 數量存入 count
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return count;
    }

    /**
     *  儲存至 資料庫：app_center_apps
     * @param appList: AppInfo2 物件
     */
    public static synchronized void saveApps(ArrayList<AppInfo2> appList) {
        // Merges a full catalogue download. Each app's time field is overwritten with this call's
        // stamp, so the caller's objects are changed too. Each app is then updated or inserted,
        // and afterwards any row not touched by this batch is deleted.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // 現在時間字串
            String timeString = String.valueOf(System.currentTimeMillis());

            // A null list throws inside the try, so the transaction ends without success and the
            // stored apps stay as they were.
            for (AppInfo2 app : appList) {
                // 將現在時間存入 app.time
                app.time = timeString;

                // Web apps are matched by appId and also store desc, icon and url. Native apps are
                // matched by package name and store pkgId instead.
                if (app.isWeb) { //（是 Web App）
                    ContentValues cv = new ContentValues();
                    cv.put("appId", app.appId);
                    cv.put("category", app.category);
                    cv.put("desc", app.description);
                    cv.put("name", app.name);
                    cv.put("icon", app.iconUrl);
                    cv.put("url", app.url);
                    cv.put("downloads", app.downloads);
                    cv.put("revision", app.revision);
                    // Booleans are stored as the strings "true" or "false". cursorToAppInfo parses
                    // them back, and searchAppsFiltered compares against 'true'.
                    cv.put("isPartner", String.valueOf(app.isPartner));
                    cv.put("isWeb", String.valueOf(app.isWeb));
                    cv.put("time", app.time);

                    // This lookup uses the same handle inside the open transaction, so it also
                    // sees rows inserted earlier in this batch.
                    if (existsByAppId(db, app.appId)) { //（若app.appId已經存在資料庫）
                        String whereClause = String.format("%s=?","appId");
                        db.update("app_center_apps", cv, whereClause
                                , new String[]{app.appId});
                    } else {
                        db.insert("app_center_apps", null, cv);
                    }
                } else { //（是 Native App）
                    ContentValues cv = new ContentValues();
                    cv.put("category", app.category);
                    cv.put("name", app.name);
                    cv.put("pkgId", app.packageName);
                    cv.put("downloads", app.downloads);
                    cv.put("revision", app.revision);
                    cv.put("isPartner", String.valueOf(app.isPartner));
                    cv.put("isWeb", String.valueOf(app.isWeb));
                    cv.put("time", app.time);

                    // An update writes only the columns put above. Columns a native row does not
                    // set, such as desc or icon, keep whatever value the row already had.
                    if (existsByPkgId(db, app.packageName)) { //（若app.pkgId已經存在資料庫）
                        String whereClause = String.format("%s=?","pkgId");
                        db.update("app_center_apps", cv, whereClause, new String[]{app.packageName});
                    } else {
                        db.insert("app_center_apps", null, cv);
                    }
                }
            }

            // 刪除舊的 Apps (time 早於本次儲存時間的資料)
            String whereClause = String.format("%s < ?", "time");
            // Every row that was updated or inserted now carries timeString, so only rows missing
            // from this batch are older and get removed. A batch that skipped an app removes that
            // app.
            db.delete("app_center_apps", whereClause, new String[]{timeString});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    // 確認資料庫中，是否有指定的 App ID
    private static boolean existsByAppId(SQLiteDatabase db, String id) {
        // Runs on the caller's handle and does not close it. The loop keeps the last matching row.
        // The result is true only if that row has a non-empty appId, and a query error is caught
        // and counts as not found.
        Cursor cursor = null;
        String queryId = null;

        try {
            String whereClause = String.format("%s=?","appId");
            cursor = db.query("app_center_apps", null, whereClause, new String[]{id}, null, null, null);

            while (cursor.moveToNext()) {
                queryId = cursor.getString(cursor.getColumnIndex("appId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryId != null && !"".equals(queryId);
    }

    /**
     * table (app_center_apps)中是否有指定id的資料
     * @param pkgId the id to be checked
     * @return true if has that pkgId; false otherwise
     */
    public static boolean hasPkg(String pkgId) {
        // Opens and closes its own read handle around existsByPkgId, and returns false on any
        // error.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean result = false;
        try {
            result = existsByPkgId(db, pkgId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return result;
    }

    // 確認資料庫中，是否有指定的 Package ID
    private static boolean existsByPkgId(SQLiteDatabase db, String pkgId) {
        // Works like existsByAppId but on the pkgId column. saveApps uses it to decide between
        // update and insert for native apps.
        Cursor cursor = null;
        String queryId = null;

        try {
            String whereClause = String.format("%s=?","pkgId");
            cursor = db.query("app_center_apps", null, whereClause, new String[]{pkgId}, null, null, null);

            while (cursor.moveToNext()) {
                queryId = cursor.getString(cursor.getColumnIndex("pkgId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return queryId != null && !"".equals(queryId);
    }

    /**
     * 從資料庫取出App清單 並依照種類區分。
     * 列舉的順序是：
     *   isWeb, downloads (遞減), name
     * 未安裝的 App 會從資料庫刪除。
     * @return
     *         app清單
     */
    public static Map<String, AppBucket> getAppsByCategory(Context context) {
        // 結果清單
        Map<String, AppBucket> categoryMap = new LinkedHashMap<String, AppBucket>();

        // Categories keep the order in which their first app appears in the sorted rows, because
        // the map is a LinkedHashMap. Apps inside a bucket keep the sort order.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // 刪除已解除安裝、但存於資料庫的 App
        ArrayList<AppInfo2> removeApps = new ArrayList<AppInfo2>();
        try {
            // 依照isWeb遞增、downloads遞減、name遞增排序
            String orderby = String.format("%s,%s DESC,%s","isWeb", 
                    "downloads", "name");
            // isWeb holds the text "false" or "true", so sorting it ascending puts native apps
            // before web apps. Each group is then sorted by downloads from high to low, then by
            // name.
            cursor = db.query("app_center_apps", null, null, null,
                    null, null, orderby);

            while (cursor.moveToNext()) {
                // 取出app
                AppInfo2 app = cursorToAppInfo(cursor);
                // 檢查該App安裝狀態，若沒安裝則將此App暫存於Array
                if (!AppLoader.isAppAvailable(context, app)) {
                    removeApps.add(app);
                    continue;
                }

                // 若Map中已經有該App的種類名稱
                AppBucket category;
                String categoryId = app.category;
                // Putting the bucket back into the map each time is harmless: for a key the map
                // already holds, put keeps its place and stores the same object again.
                if (categoryMap.containsKey(categoryId)) {
                    // 取出Map中該category的categoryInfo
                    category = categoryMap.get(categoryId);
                } else { //若Map中還沒有該App的種類名稱
                    category = new AppBucket();
                    category.id = categoryId;
                }
                // 將該App加入清單
                category.addApp(app);
                // 將該App的種類名稱與清單，加入Map
                categoryMap.put(categoryId, category);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // 刪除已解除安裝、但存於資料庫的 App
        removeApps(removeApps);

        return categoryMap;
    }

    /**
     * Same query and pruning as getAppsByCategory, but the result is a HashMap of plain lists.
     * Category order is therefore not kept, while apps within each list keep the sort order.
     */
    public static Map<String, ArrayList<AppInfo2>> getAppListsByCategory(Context context) {
        // 結果清單
        Map<String, ArrayList<AppInfo2>> categoryMap = new HashMap<String, ArrayList<AppInfo2>>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // 刪除已解除安裝、但存於資料庫的 App
        ArrayList<AppInfo2> removeApps = new ArrayList<AppInfo2>();
        try {
            // 依照isWeb遞增、downloads遞減、name遞增排序
            String orderby = String.format("%s,%s DESC,%s","isWeb",
                    "downloads", "name");
            cursor = db.query("app_center_apps",null,null,null,null,null,orderby);

            while (cursor.moveToNext()) {
                // 取出app
                AppInfo2 app = cursorToAppInfo(cursor);
                // 檢查該App安裝狀態，若沒安裝則將此App暫存於Array
                if (!AppLoader.isAppAvailable(context, app)) {
                    removeApps.add(app);
                    continue;
                }

                // 若Map中已經有該App的種類名稱
                ArrayList<AppInfo2> category;
                String categoryId = app.category;
                if (categoryMap.containsKey(categoryId)) {
                    // 取出Map中該category的清單
                    category = categoryMap.get(categoryId);
                } else { //若Map中還沒有該App的種類名稱
                    category = new ArrayList<AppInfo2>();
                    // 將該App的種類名稱與清單，加入Map
                    categoryMap.put(categoryId, category);
                }
                // 將該App加入清單
                category.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // 刪除已解除安裝、但存於資料庫的 App
        removeApps(removeApps);

        return categoryMap;
    }

    /**
     * Each app row is joined to the category whose title equals the app's category. The map is
     * keyed by that category text, and its AppGroup is built from the category columns of the
     * first row seen for it. Categories with no stored app never appear, since the join starts
     * from the apps table.
     */
    public static Map<String,AppGroup> getCategoriesWithApps(Context context) {
        // 結果清單
        Map<String, AppGroup> categoryMap = new LinkedHashMap<String, AppGroup>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // 刪除已解除安裝、但存於資料庫的 App
        ArrayList<AppInfo2> removeApps = new ArrayList<AppInfo2>();
        try {
            // 將Apps與Categories兩個table，以 category = title 做 join
            String query = String.format("select t1.*,t2.* from %s t1 left outer join %s t2 on t1" +
                            ".%s=t2.%s order by t2.%s,t1.%s,t1.%s,t1.%s DESC",
                    "app_center_apps","app_center_category",
                    "category","title",
                    "id","category",
                    "isWeb","downloads");
            // Rows are sorted by category id, then by category text, then by isWeb, then by
            // downloads from high to low. An app with no matching category gets NULL category
            // columns, which SQLite sorts before any real id.
            cursor = db.rawQuery(query, null);
            // 迭代取出的 Cursor 物件
            while (cursor.moveToNext()) {
                // The joined row holds the app columns plus the category columns, so the same
                // cursor position feeds both cursorToAppInfo and cursorToCategory.
                AppInfo2 app = cursorToAppInfo(cursor);
                // 檢查該App安裝狀態，若沒安裝則將此App暫存於Array
                if (!AppLoader.isAppAvailable(context, app)) {
                    removeApps.add(app);
                    continue;
                }

                // 若Map中已經有該App的種類名稱
                ArrayList<AppInfo2> appList;
                String categoryId = app.category;
                if (categoryMap.containsKey(categoryId)) {
                    // 取出Map中該category的categoryInfo
                    AppGroup categoryInfo = categoryMap.get(categoryId);
                    // 將Map中該category的清單取出
                    appList = categoryInfo.apps;
                } else { // 若Map中還沒有該App的種類名稱
                    // 創建AppList
                    appList = new ArrayList<AppInfo2>();
                    // 將cursor中的種類資訊，整合為categoryInfo物件
                    AppGroup categoryInfo = cursorToCategory(cursor);
                    // 將categoryInfo物件中，加入AppList
                    categoryInfo.apps = appList;
                    // 將該App的種類名稱與清單，加入Map
                    categoryMap.put(categoryId, categoryInfo);
                }
                // 將該App加入清單
                appList.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // 刪除已解除安裝、但存於資料庫的 App
        removeApps(removeApps);

        return categoryMap;
    }
    // 刪除已解除安裝、但存於資料庫的 App
    // appList: 已解除安裝的 App 清單
    public static synchronized void removeApps(ArrayList<AppInfo2> appList) {
        // Deletes by package name only, all in one transaction. A null list throws inside the try,
        // which is logged and rolls back nothing, since nothing was written yet.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (AppInfo2 app : appList) {
                removeAppRow(db, app);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    // 刪除指定的 Package Name
    private static void removeAppRow(SQLiteDatabase db, AppInfo2 app) {
        // Rows without a package name are skipped. Web rows fall into this case, because saveApps
        // stores no pkgId for them, so they are never removed here.
        if (app != null && !StringUtils2.isEmpty(app.packageName)) {
            String whereClause = String.format("%s=?","pkgId");
            db.delete("app_center_apps", whereClause, new String[]{app.packageName});
        }
    }

    /**
     * 儲存至 資料庫：app_center_ranking_apps
     * @param appList: AppInfo2 物件
     */
    public static synchronized void saveRankingApps(ArrayList<AppInfo2> appList) {
        // Uses the same batch-stamp pattern as saveApps: each app is written with CONFLICT_REPLACE
        // using one shared time, and then every older row is deleted. A null list throws inside
        // the try and leaves the table as it was.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // 時間
            String timeString = String.valueOf(System.currentTimeMillis());

            for (AppInfo2 app : appList) {
                ContentValues cv = new ContentValues();
                cv.put("appId", app.appId);
                cv.put("ranking", app.ranking);
                cv.put("desc", app.description);
                cv.put("name", app.name);
                cv.put("url", app.url);
                cv.put("icon", app.iconUrl);
                cv.put("category", app.category);
                cv.put("revision", app.revision);
                cv.put("isPartner", app.isPartner);
                cv.put("time", timeString);
                // 將此App插入對應的table (app_center_ranking_apps)
                db.insertWithOnConflict("app_center_ranking_apps", null, cv,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            // 從指定的table(app_center_ranking_apps)中，刪除不在本次儲存範圍中的資料
            String whereClause = String.format("%s < ?","time");
            // Rows written by this batch carry timeString, so only ranking entries absent from
            // this download are removed.
            db.delete("app_center_ranking_apps", whereClause, new String[]{timeString});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 儲存至 資料庫：app_center_category
     * @param categoryList: CategoryInfo物件
     */
    public static synchronized void saveCategories(ArrayList<AppGroup> categoryList) {
        // no is the 1-based position in the input list and drives the order used by getCategories
        // and getCategoryMap. For example, [Games, Tools] stores Games with no=1 and Tools with
        // no=2.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // 時間字串
            String timeString = String.valueOf(System.currentTimeMillis());
            int no = 1;
            // 迭代輸入的 categoryList
            for (AppGroup categoryInfo : categoryList) {
                ContentValues cv = new ContentValues();
                cv.put("id", categoryInfo.id);
                cv.put("title", categoryInfo.title);
                cv.put("poster", categoryInfo.poster);
                cv.put("time", timeString);
                cv.put("no", no);
                // 將該種類寫入 table(app_center_category)
                db.insertWithOnConflict("app_center_category", null, cv,
                        SQLiteDatabase.CONFLICT_REPLACE);

                no++;
            }
            // 刪除table(app_center_category)的舊資料
            String whereClause = String.format("%s < ?","time");
            // Any category missing from this batch is older than timeString and is deleted. That
            // in turn changes the rows getCategoriesWithApps can join to.
            db.delete("app_center_category",whereClause,new String[]{timeString});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 取得資料庫中種類清單 (table：app_center_category)
     * @return
     *        種類資訊清單
     */
    public static ArrayList<AppGroup> getCategories() {
        // 結果清單
        ArrayList<AppGroup> categories = new ArrayList<AppGroup>();

        // Returns the categories in saved position order, with id breaking ties. On an error it
        // returns what was read so far.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // 從table(app_center_category) 取出所有資料
            String orderby = String.format("%s,%s","no",
                    "id");
            cursor = db.query("app_center_category", null, null, null, null, null,
                    orderby);
            // 迭代取出的 Cursor Object
            while(cursor.moveToNext()) {
                AppGroup categoryInfo = new AppGroup();
                categoryInfo.id = cursor.getString(cursor.getColumnIndex(
                        "id"));
                categoryInfo.poster = cursor.getString(cursor.getColumnIndex(
                        "poster"));
                categoryInfo.title = cursor.getString(cursor.getColumnIndex(
                        "title"));
                categoryInfo.time = cursor.getString(cursor.getColumnIndex(
                        "time"));
                // 將種類資訊資料放入結果清單
                categories.add(categoryInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return categories;
    }

    /**
     * 取出 資料庫的種類表格 table(app_center_category) 內的資料
     *  (key 為種類標題)
     * @return
     *        種類資訊清單
     */
    public static Map<String, AppGroup> getCategoryMap() {
        // 結果清單
        Map<String, AppGroup> categories = new LinkedHashMap<String, AppGroup>();

        // Keyed by title, because apps refer to their category by title. If two rows share a
        // title, the later one replaces the value, but the key keeps its first position in the
        // LinkedHashMap.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // 依照的順序列舉： no,id
            // 從table(app_center_category)拿出所有的資料
            String orderby = String.format("%s,%s","no",
                                                        "id");
            cursor = db.query("app_center_category",null,null,null,null,null,orderby);

            while(cursor.moveToNext()) {
                AppGroup categoryInfo = new AppGroup();
                // Category id
                categoryInfo.id = cursor.getString(cursor.getColumnIndex(
                        "id"));
                categoryInfo.poster = cursor.getString(cursor.getColumnIndex(
                        "poster"));
                categoryInfo.title = cursor.getString(cursor.getColumnIndex(
                        "title"));
                categoryInfo.time = cursor.getString(cursor.getColumnIndex(
                        "time"));
                // 將種類資訊資料放入結果清單
                categories.put(categoryInfo.title, categoryInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return categories;
    }

    //取出 資料庫的排名表格 前 count 個 app 資料 (至少讀取一筆)
    public static ArrayList<AppInfo2> getRankingApps(int count) {
        // Reads rows in ascending ranking order and stops after count rows. Because the check
        // comes after the add, a count of 0 or less still returns the first row. For example,
        // count=3 returns the three lowest ranking values.
        ArrayList<AppInfo2> appList = new ArrayList<AppInfo2>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String orderby = String.format("%s","ranking");
            cursor = db.query("app_center_ranking_apps", null, null, null, null, null,
                    orderby);

            int n = 0;
            while(cursor.moveToNext()) {
                n++;

                AppInfo2 app = new AppInfo2();
                app.appId = cursor.getString(cursor.getColumnIndex("appId"));
                app.ranking = cursor.getInt(cursor.getColumnIndex("ranking"));
                app.description = cursor.getString(cursor.getColumnIndex("desc"));
                app.name = cursor.getString(cursor.getColumnIndex("name"));
                app.url = cursor.getString(cursor.getColumnIndex("url"));
                app.iconUrl = cursor.getString(cursor.getColumnIndex("icon"));
                app.category = cursor.getString(cursor.getColumnIndex("category"));
                // isPartner is parsed from the column's text, so any value other than "true"
                // (ignoring case) reads as false.
                app.isPartner = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isPartner")));
                app.revision = cursor.getString(cursor.getColumnIndex("revision"));
                app.time = cursor.getString(cursor.getColumnIndex("time"));
                appList.add(app);

                // 只收前 count 個 app
                if (n >= count) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return appList;
    }

    /**
     * 將Package Name 儲存至 table (app_center_app_launch_count)
     * @param pkgId
     */
    // 更新 App 啟動次數，並將此 App 的 package name 與次數存入 table(app_center_app_launch_count)
    public static synchronized void increaseLaunchCount(String pkgId) {
        // 檢查是否為空字串
        if (!StringUtils2.isEmpty(pkgId)) {
            // Reads the current count through the same writable handle before the transaction
            // starts. A package with no row reads as 0 and is stored as 1. Because the method is
            // synchronized, two calls through this class cannot both read the same old count.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // 取得輸入的App Package Name 的啟動次數
            int launchCount = getLaunchCount(db, pkgId);
            // 啟動次數+1
            launchCount++;
            try {
                db.beginTransaction();
                // 儲存此次的更新結果
                ContentValues cv = new ContentValues();
                cv.put("pkgId", pkgId);
                cv.put("launchCount", launchCount);
                // 將此App插入對應的table (app_center_app_launch_count)
                db.insertWithOnConflict("app_center_app_launch_count", null, cv
                        , SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * the app launching times.
     * @param context the context
     * @return the map: key -> pkg; value -> launch count
     */
    // 從 AppCenterDb (table = app_center_app_launch_count)  拿出各App的啟動次數，並存進 map
    public static HashMap<String, Integer> getLaunchCounts(Context context) {
        // Packages that AppLoader.isPackageLaunchable rejects are left out of the map but not
        // deleted. Their counts stay stored and show up again if the check later passes.
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        HashMap<String, Integer> countMap = new HashMap<String, Integer>();
        try {
            // 從table(app_center_app_launch_count)拿出所有資料
            cursor = db.query("app_center_app_launch_count",null,null,null,null,null,null);
            // 迭代取出的 cursor 物件
            while (cursor.moveToNext()) {
                // key是Package name
                String key = cursor.getString(cursor.getColumnIndex
                        ("pkgId"));
                // 該Package name的啟動次數
                int value = cursor.getInt(cursor.getColumnIndex
                        ("launchCount"));
                // 濾出有安裝的App若存在於資料庫中
                if (AppLoader.isPackageLaunchable(context, key)) {
                    // 將Package name與啟動次數存入countMap
                    countMap.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return countMap;
    }

    /**
     * 從資料庫取出用戶程式的啟動次數
     * @param db 資料庫
     * @param pkgName 用戶程式的Package name
     * @return
     *        用戶程式的啟動次數
     */
    private static int getLaunchCount(SQLiteDatabase db, String pkgName) {
        // Runs on the caller's handle and does not close it. It returns the last matching row's
        // count, or 0 if there is no row or the query fails.
        int launchCount = 0;
        Cursor cursor = null;

        try {
            // 從app_center_app_launch_count找出package name = pkgName 的資料
            String whereClause = String.format("%s=?","pkgId");
            cursor = db.query("app_center_app_launch_count",null,whereClause,new String[]{pkgName},null,
                              null,null);
            // 迭代取出的 cursor
            while (cursor.moveToNext()) {
                launchCount = cursor.getInt(cursor.getColumnIndex(
                        "launchCount"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return launchCount;
    }

    /**
     * search apps from database.
     * @param key the keyword, search both name and description
     * @return the search result
     */
    // 將符合輸入的關鍵字的Table Apps的資料取出
    public static ArrayList<AppInfo2> searchApps(String key) {
        // An empty key returns an empty list without opening the database. The results are not
        // checked for availability, so they may include apps whose packages are gone.
        ArrayList<AppInfo2> apps = new ArrayList<AppInfo2>();

        // 檢查輸入的 key 是否為空字串
        if (!StringUtils2.isEmpty(key)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                // sql中，第一段：從table(Apps)中拿出name包含關鍵字的資料，flg = 0
                // sql中，第二段：從table(Apps)中拿出desc包含關鍵字、同時name不包含關鍵字的資料，flg = 1
                // 接著，依序根據 flg、isWeb、name 排序
                String sql = String.format("select 0 as flg, t1.* from %s t1 where %s like ?" +
                                " UNION ALL select 1 as flg, t2.* from %s t2 where %s like ? and %s" +
                                " not like ? order by flg,%s,%s",
                        "app_center_apps","name",
                        "app_center_apps","desc",
                        "name","isWeb",
                        "name");
                // The key is wrapped as %key% and bound three times, once for each placeholder.
                // SQLite LIKE ignores case for ASCII letters, and any % or _ in the key also acts
                // as a wildcard.
                cursor = db.rawQuery(sql, new String[]{String.format("%%%s%%", key)
                        , String.format("%%%s%%", key), String.format("%%%s%%", key)});
                // 迭代取出的 cursor 物件
                while (cursor.moveToNext()) {
                    // 將cursor整合為 result (AppInfo2物件)
                    AppInfo2 result = cursorToAppInfo(cursor);
                    apps.add(result); // 結果清單中，加入此 app
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }

        return apps;
    }

    /**
     * search web apps from database.
     * @param key the keyword, search both name and description
     * @return the search result
     */
    // 將符合輸入的關鍵字的Table Apps的 Web App 資料取出；沒有關鍵字時依 name 取前 10 筆
    public static ArrayList<AppInfo2> searchAppsFiltered(String key) {
        // With an empty key, it returns the first 10 apps by name, both native and web. With a
        // key, it runs the same two-part search as searchApps but keeps only rows whose isWeb is
        // 'true'.
        ArrayList<AppInfo2> apps = new ArrayList<AppInfo2>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // 輸入沒有指定的 key
            if (StringUtils2.isEmpty(key)) {
                // 從table(Apps)中，根據name排序並取出前 10 筆資料
                String sql = String.format("select * from %s order by %s limit 10",
                        "app_center_apps","name");
                cursor = db.rawQuery(sql,null);
            } else {
                // sql中，第一段：從table(Apps)中拿出name包含關鍵字且 isWeb = true 的資料，flg = 0
                // sql中，第二段：從table(Apps)中拿出desc包含關鍵字、name不包含關鍵字且 isWeb = true 的資料，flg = 1
                // 接著，依序根據 flg、isWeb、name 排序
                String sql = String.format("select 0 as flg, t1.* from %s t1" +
                                " where %s = 'true' and %s like ?" +
                                " UNION ALL" +
                                " select 1 as flg, t2.* from %s t2" +
                                " where %s = 'true' and %s like ? and %s not like ?" +
                                " order by flg,%s,%s",
                                "app_center_apps",
                                "isWeb","name",
                                "app_center_apps",
                                "isWeb","desc",
                                "name",
                                "isWeb","name");
                cursor = db.rawQuery(sql,new String[]{String.format("%%%s%%",key)
                        ,String.format("%%%s%%",key),String.format("%%%s%%",key)});
            }
            // 迭代取出的 Cursor 物件
            while (cursor.moveToNext()) {
                // 將cursor整合為 result (AppInfo2物件)
                AppInfo2 result = cursorToAppInfo(cursor);
                apps.add(result); // 結果清單中，加入此 app
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return apps;
    }
    /**
     * check whether categories are out-dated by checking the latest update time.
     * @param datatime the lastest update time
     * @return true if out-dated
     */
    // 若沒有輸入時間，從 table(app_center_category) 取出最新更新時間，並判斷是否需要更新
    // if(currentTime - updateTime > 1 hour) true, so it's out-dated
    public static boolean isCategoryStale(String datatime) {

        // A non-empty argument is used as the last update time. Otherwise the newest time stored
        // in the category table is read. This check has no skip flag.
        String timeString = datatime;
        // 檢查 timeString 是否為空字串
        if (StringUtils2.isEmpty(timeString)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                // 從table(app_center_category)中，根據time取出排序前1筆資料
                String sql = String.format("select * from %s order by %s desc limit 1"
                                                  ,"app_center_category"
                                                  ,"time");
                cursor=db.rawQuery(sql,null);
                if (cursor.moveToNext()) {
                    // 從table(app_center_category)中，取出最新更新時間
                    timeString = cursor.getString(cursor.getColumnIndex
                            ("time"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }

        // With no time at all, such as an empty table or a failed query, the result stays true, so
        // the categories count as stale.
        boolean shouldRefresh = true;
        // shouldRefresh := if(currentTime - updateTime > 1小時) => true
        if (!StringUtils2.isEmpty(timeString)) {
            // 現在時間 - 最後更新時間 > 1 hour
            shouldRefresh = (System.currentTimeMillis() - Long.parseLong(timeString) > 60 * 60 * 1000);
        }

        return shouldRefresh;
    }
    /**
     * check whether apps are out-dated by checking the latest update time.
     * @param datatime the lastest update time
     * @return true if out-dated
     */
    // 若沒有輸入時間，從 table(app_center_apps) 取出最新更新時間，並判斷是否需要更新
    // if(currentTime - updateTime > 24 hours) true, so it's out-dated
    public static boolean isAppStale(String datatime) {

        // The flag is cleared as it is read, so only the first call after clearAppCenterData or
        // setSkipAppCheck(true) is forced to true.
        if (skipAppCheck) {
            // 旗標只作用一次，並強制更新
            skipAppCheck = false;
            return true;
        }
        // When the caller passes a time, it is used as it is and the table is not read.
        String timeString = datatime;
        // 檢查 timeString 是否為空字串
        if (StringUtils2.isEmpty(timeString)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                // 從Table(Apps)中根據time排序，並取出前 1 筆資料
                String sql = String.format("select * from %s order by %s desc limit 1",
                        "app_center_apps","time");
                cursor = db.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    // 從table(Apps)中，取出最新更新時間
                    timeString = cursor.getString(cursor.getColumnIndex
                            ("time"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }

        boolean shouldRefresh = true;
        // shouldRefresh := if((currentTime - updateTime) > 24 hours) => true
        if (!StringUtils2.isEmpty(timeString)) {
            // 現在時間 - 最後更新時間 > 24 hour
            shouldRefresh = (System.currentTimeMillis() - Long.parseLong(timeString) > 24 * 60 * 60 * 1000);
        }

        return shouldRefresh;
    }

    /**
     * check whether table Apps has data.
     * @return return true if table Apps is not empty.
     */
    // 檢查 Zenlife App Table 有沒有任何 entry
    public static boolean hasApps() {
        // LIMIT 1 makes the count either 0 or 1. Unlike the other readers, any exception is turned
        // into false without being logged.
        boolean ret = false;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = String.format("select * from %s limit 1","app_center_apps");
            cursor = db.rawQuery(sql, null);
            count=cursor.getCount();
            if (count > 0) {
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return ret;
    }
    /**
     * check whether ranking apps are out-dated by checking the latest update time.
     * @param datatime the lastest update time
     * @return true if out-dated
     */
    // 若沒有輸入時間，從 table(app_center_ranking_apps) 取出最新更新時間，並判斷是否需要更新
    // if(currentTime - updateTime > 24 hours) true, so it's out-dated
    public static boolean isRankingStale(String datatime) {
        // Uses the same one-shot flag and 24-hour rule as isAppStale, but reads the ranking
        // table's newest time.
        if (skipRankingCheck) {
            // 旗標只作用一次，並強制更新
            skipRankingCheck = false;
            return true;
        }
        String timeString = datatime;
        if (StringUtils2.isEmpty(timeString)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            try {
                // 從table(app_center_ranking_apps)中，依照time排序取出前1筆資料
                String sql = String.format("select * from %s order by %s desc limit 1"
                                                  ,"app_center_ranking_apps"
                                                  ,"time");
                cursor=db.rawQuery(sql,null);
                if (cursor.moveToNext()) {
                    // 取出最新更新時間
                    timeString = cursor.getString(cursor.getColumnIndex
                            ("time"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }

        // An empty ranking table gives no time, so the result is true and a refresh is requested.
        boolean shouldRefresh = true;
        if (!StringUtils2.isEmpty(timeString)) {
            // 現在時間 - 最後更新時間 > 24小時
            shouldRefresh = (System.currentTimeMillis() - Long.parseLong(timeString) > 24 * 60 * 60 * 1000);
        }
        return shouldRefresh;
    }

    /**
     * Passing true forces the next isAppStale call to return true. Passing false cancels a force
     * still pending from clearAppCenterData. The ranking flag is not affected.
     */
    public static void setSkipAppCheck(boolean flag) {
        skipAppCheck = flag;
    }

    // Cursor 轉換 AppInfo2
    private static AppInfo2 cursorToAppInfo(Cursor cursor) {
        // The cursor must contain every column read here. getColumnIndex returns -1 for a missing
        // column, and reading that index throws. The callers pass rows from app_center_apps, or
        // joined and search rows that include all of its columns.
        AppInfo2 app = new AppInfo2();
        app.appId = cursor.getString(cursor.getColumnIndex("appId"));
        app.category = cursor.getString(cursor.getColumnIndex("category"));
        app.description = cursor.getString(cursor.getColumnIndex("desc"));
        app.name = cursor.getString(cursor.getColumnIndex("name"));
        app.url = cursor.getString(cursor.getColumnIndex("url"));
        app.packageName = cursor.getString(cursor.getColumnIndex("pkgId"));
        app.downloads = cursor.getInt(cursor.getColumnIndex("downloads"));
        app.iconUrl = cursor.getString(cursor.getColumnIndex("icon"));
        // Both booleans come back true only for the text "true", matching the strings saveApps
        // writes. Any other value, including NULL, becomes false.
        app.isPartner = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isPartner")));
        app.isWeb = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isWeb")));
        app.downloads = cursor.getInt(cursor.getColumnIndex("downloads"));
        app.time = cursor.getString(cursor.getColumnIndex("time"));
        app.revision = cursor.getString(cursor.getColumnIndex("revision"));

        return app;
    }

    // Cursor 轉換 CategoryInfo
    private static AppGroup cursorToCategory(Cursor cursor) {
        // In getCategoriesWithApps, an app without a matching category row leaves the category
        // columns NULL. The group built from such a row then has null id, title and poster.
        AppGroup c = new AppGroup();
        c.id = cursor.getString(cursor.getColumnIndex("id"));
        c.title = cursor.getString(cursor.getColumnIndex("title"));
        c.poster = cursor.getString(cursor.getColumnIndex("poster"));
        c.time = cursor.getString(cursor.getColumnIndex("time"));
        return c;
    }
}
