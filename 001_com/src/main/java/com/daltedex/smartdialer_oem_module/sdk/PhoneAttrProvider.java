/*
 * Serves phone-number attribute lookups to other apps through a read-only content provider backed
 * by DalteDexPhoneService. query answers with a one-column "phone_attr" cursor, and every write
 * operation is a no-op.
 */
package com.daltedex.smartdialer_oem_module.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.daltedex.utils.debug.TLog;

public class PhoneAttrProvider extends ContentProvider {
    private final String TAG = "PhoneAttrProvider";

    private static final String AUTHORITY = "com.daltedex.smartdialer.PhoneAttrProvider";
    public static final Uri PHONEATTR_URI = Uri.parse("content://" + AUTHORITY + "/query/number");

    @Override
    public boolean onCreate() {
        // getInstance is called before isInitialized is read, and its return value is not kept.
        // Provider creation reports success only if the service is initialized at that point.
        DalteDexPhoneService.getInstance();
        boolean isPhoneServiceInitialized = DalteDexPhoneService.isInitialized();
        if (TLog.isDebug()) {
            TLog.e(TAG, "DalteDexPhoneService is not Initialized");
        }
        return isPhoneServiceInitialized;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] phoneAttr = new String[] {"phone_attr"};

        MatrixCursor stringCursor = new MatrixCursor(phoneAttr);
        for(int i = 0 ; i < selectionArgs.length ; i++) {
            stringCursor.addRow(new String[] { DalteDexPhoneService.getInstance().getPhoneAttribute(selectionArgs[i]) });
        }
        return stringCursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
