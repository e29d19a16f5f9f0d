package com.gg.migumusic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The system's media library for tests: one song for each of TITLES whose file still exists in
 * folder; inserted entries get ids, deletions are accepted and a scanned file (a camera's output
 * file) gets an entry.
 */
public class MediaLibrary extends ContentProvider {
    public static File folder;
    public static final String[] TITLES = {"周末", "Apple", "123", "爱情"};

    public static void install(File songFolder) {
        folder = songFolder;
        Robolectric.buildContentProvider(MediaLibrary.class).create("media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; folder != null && i < TITLES.length; i++) {
            File file = new File(folder, TITLES[i] + ".mp3");
            if (file.exists()) {
                cursor.addRow(new Object[]{i + 1, TITLES[i], "歌手" + i, "专辑", i + 1, 180000,
                        file.getPath(), file.getName(), file.length(), "2016"});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, 100);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 100));
        return out;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
