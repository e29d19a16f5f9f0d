package com.teltario.zenlife.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import android.graphics.Bitmap;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltario.zenlife.models.User;

/**
 * Reads and writes the shared account and the data-use consent through ZlAccountProvider.
 */
public class AccountManager {

    /** Gson for a stored user: its cached bitmaps stay out. */
    public static final Gson USER_GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return clazz == Bitmap.class;
        }
    }).create();

    private static String read(Context context, String column, String fallback) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ZlAccountProvider.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String value = cursor.getString(cursor.getColumnIndex(column));
                return value == null ? fallback : value;
            }
        } catch (RuntimeException e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return fallback;
    }

    private static void write(Context context, ContentValues values) {
        try {
            context.getContentResolver().update(ZlAccountProvider.CONTENT_URI, values, "_id=?", new String[]{"1"});
        } catch (RuntimeException e) {
        }
    }

    /** Whether the user accepted the data-use prompt. */
    public static boolean hasPermission(Context context) {
        return context != null && "1".equals(read(context, ZlAccountProvider.PERMISSION, "0"));
    }

    public static void setPermission(Context context, boolean granted) {
        ContentValues values = new ContentValues();
        values.put(ZlAccountProvider.PERMISSION, granted ? "1" : "0");
        write(context, values);
    }

    public static boolean isLoggedIn(Context context) {
        return "1".equals(read(context, ZlAccountProvider.LOGIN_FLAG, "0"));
    }

    public static AccountInfo getAccountInfo(Context context) {
        return new AccountInfo(isLoggedIn(context), read(context, ZlAccountProvider.USER_ID, ""),
                read(context, ZlAccountProvider.TOKEN, ""));
    }

    /** The signed-in account's user; none once the account is signed out. */
    public static User getUser(Context context) {
        if (!isLoggedIn(context)) {
            return null;
        }
        String json = read(context, ZlAccountProvider.USER, "");
        return json.length() == 0 ? null : USER_GSON.fromJson(json, User.class);
    }

    public static void setUser(Context context, User user) {
        ContentValues values = new ContentValues();
        values.put(ZlAccountProvider.USER, user == null ? "" : USER_GSON.toJson(user));
        write(context, values);
    }
}
