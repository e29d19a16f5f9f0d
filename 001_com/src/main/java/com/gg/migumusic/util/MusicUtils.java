package com.gg.migumusic.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;

import java.util.List;

public class MusicUtils {
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /**
     * 扫描媒体库中的音乐，添加到list中
     */
    public static void scanMusic(Context context, List<Music> list) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.YEAR},
                MediaStore.Audio.Media.IS_MUSIC + "=?", new String[]{"1"}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Music music = new Music();
                music.setType(MusicType.LOCAL);
                music.setId(cursor.getLong(0));
                music.setTitle(cursor.getString(1));
                music.setArtist(cursor.getString(2));
                music.setAlbum(cursor.getString(3));
                music.setCoverUri(ContentUris.withAppendedId(ALBUM_ART, cursor.getLong(4)).toString());
                music.setDuration(cursor.getLong(5));
                music.setUri(cursor.getString(6));
                music.setFileName(cursor.getString(7));
                music.setFileSize(cursor.getLong(8));
                music.setYear(cursor.getString(9));
                list.add(music);
            }
        } finally {
            cursor.close();
        }
    }
}
