package com.teltario.zenlife.account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Shares the account (login flag, user id, token, the stored user) and the data-use consent
 * between the launcher's and the app's processes: one row, kept in private preferences.
 * Observers of CONTENT_URI hear of every change.
 */
public class ZlAccountProvider extends ContentProvider {

    public static final String AUTHORITY = "com.teltario.zenlife.account";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/account");
    public static final Uri ACCOUNT_URI = CONTENT_URI;
    public static final Uri contentUri = CONTENT_URI;

    public static final String LOGIN_FLAG = "loginFlag";
    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String PERMISSION = "permission";
    public static final String USER = "user";
    private static final String[] COLUMNS = {"_id", LOGIN_FLAG, USER_ID, TOKEN, PERMISSION, USER};

    public static ContentValues buildAccountValues(String loginFlag, String userId, String token) {
        ContentValues values = new ContentValues();
        values.put(LOGIN_FLAG, loginFlag);
        values.put(USER_ID, userId);
        values.put(TOKEN, token);
        return values;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("zl_account", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SharedPreferences p = prefs();
        MatrixCursor cursor = new MatrixCursor(COLUMNS, 1);
        cursor.addRow(new Object[]{1, p.getString(LOGIN_FLAG, "0"), p.getString(USER_ID, ""),
                p.getString(TOKEN, ""), p.getString(PERMISSION, "0"), p.getString(USER, "")});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String column : COLUMNS) {
            if (values.containsKey(column) && !"_id".equals(column)) {
                editor.putString(column, values.getAsString(column));
            }
        }
        editor.commit();
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return CONTENT_URI;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.teltario.account";
    }
}
