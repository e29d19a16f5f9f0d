package com.teltario.launcher3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The launcher's own database, one table of favorites, served at
 * content://com.teltario.launcher3.settings/favorites for the launcher and the life-services app.
 */
public class LauncherProvider extends ContentProvider {

    public static final String AUTHORITY = "com.teltario.launcher3.settings";
    static final String DATABASE_NAME = "launcher.db";
    static final String TABLE_FAVORITES = "favorites";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_FAVORITES);

    public static final String _ID = "_id";
    public static final String TITLE = "title";
    public static final String INTENT = "intent";
    public static final String CONTAINER = "container";
    public static final String SCREEN = "screen";
    public static final String CELLX = "cellX";
    public static final String CELLY = "cellY";
    public static final String SPANX = "spanX";
    public static final String SPANY = "spanY";
    public static final String ITEM_TYPE = "itemType";
    public static final String URI = "uri";
    public static final String CATEGORY = "folderType";

    private DatabaseHelper openHelper;

    public static Uri getContentUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        openHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + TABLE_FAVORITES;
    }

    /** A row uri (favorites/ID) narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = _ID + "=" + ContentUris.parseId(uri);
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_FAVORITES, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        long rowId = db.insert(TABLE_FAVORITES, null, values);
        if (rowId < 0) {
            return null;
        }
        Uri result = getContentUri(rowId);
        getContext().getContentResolver().notifyChange(result, null);
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = db.delete(TABLE_FAVORITES, where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = db.update(TABLE_FAVORITES, values, where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (" + _ID + " INTEGER PRIMARY KEY, "
                    + TITLE + " TEXT, " + INTENT + " TEXT, " + CONTAINER + " INTEGER, "
                    + SCREEN + " INTEGER, " + CELLX + " INTEGER, " + CELLY + " INTEGER, "
                    + SPANX + " INTEGER, " + SPANY + " INTEGER, " + ITEM_TYPE + " INTEGER, "
                    + URI + " TEXT, " + CATEGORY + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
