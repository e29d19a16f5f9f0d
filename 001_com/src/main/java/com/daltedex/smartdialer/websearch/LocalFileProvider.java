package com.daltedex.smartdialer.websearch;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.daltedex.pref.PrefUtil;
import com.daltedex.touchlife.TouchLife;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the life-service pages at WebSearchUrlString's addresses (content://local.file.
 * PROVIDER_NAME/...): the files of the SDK's web-pages folder, WEBPAGES_NAME under the
 * yellow-page data, which copySDK unpacks and page updates replace. Read-only.
 */
public class LocalFileProvider extends ContentProvider {

    /** The web-pages folder, or null before TouchLife has its data path. */
    public static File webPagesDir() {
        String dataPath = TouchLife.getInstance().getDataPath();
        return dataPath == null ? null : new File(dataPath, PrefUtil.getKeyString("WEBPAGES_NAME"));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File dir = webPagesDir();
        if (dir == null || !"r".equals(mode)) {
            throw new FileNotFoundException("no page " + uri + " for mode " + mode);
        }
        File file = new File(dir, uri.getPath());
        boolean inside;
        try {
            inside = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            inside = false;
        }
        if (!inside) {
            throw new FileNotFoundException("outside the pages: " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
