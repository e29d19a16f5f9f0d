/*
 * Keeps the app's song lists in one SQLite database with four tables that share identical columns:
 * recently played, collected, finished downloads and in-progress downloads. onCreate builds all
 * four from the shared column constants. Each reader maps a row back into a Music by fixed column
 * position, so the column order in the create statements and the cursor indexes in the readers
 * must change together. Writers turn a Music into ContentValues keyed by the same constants. A
 * song is matched by id when its type is MusicType.LOCAL and by musicId otherwise, and lists are
 * read newest first by descending _id.
 */
package com.gg.migumusic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gg.migumusic.bean.Music;
import com.gg.migumusic.bean.MusicType;
import com.gg.migumusic.util.LogUtil;

import java.util.ArrayList;

/**
 * 音乐数据库类
 */
public class MusicDatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper opens or creates the database file under this name on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private static final String DB_NAME = "music_db";// 数据库名字
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices whose stored database
     * has a lower version.
     */
    private static final int DB_VERSION = 1;

    //音乐数据表
    public static final String TABLE_RECENTLY_MUSIC = "recently_music";    //最近播放音乐
    public static final String TABLE_COLLECT_MUSIC = "collect_music";    //收藏的音乐
    public static final String TABLE_DOWNLOADED_MUSIC = "downloaded_music";    //下载的音乐
    public static final String TABLE_DOWNLOADING_MUSIC = "downloading_music";    //正在下载的音乐

    /**
     * Autoincrement key; readers sort by it descending, so the row inserted last comes first.
     */
    public static final String COLUMN_PRIMARY_ID = "_id";// 音乐的本地数据库ID


    /**
     * Holds the Music type; the delete and de-duplication methods compare it with MusicType.LOCAL
     * to choose between matching on id and on musicId.
     */
    public static final String TYPE = "type";
    /**
     * Match key for local songs; stored at cursor index 2.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String ARTIST = "artist";
    public static final String ALBUM = "album";
    public static final String DURATION = "duration";     //长度
    public static final String URI = "uri";            //歌曲的Uri
    public static final String COVER_URI = "coverUri";    //封面地址
    public static final String FILE_NAME = "fileName";    //歌曲文件名
    public static final String FILE_SIZE = "fileSize";    //歌曲的大小
    public static final String YEAR = "year";
    public static final String SORT_LETTERS = "sortLetters"; //字母排序的标记

    /**
     * Columns from here to DURL4 hold online-song data; musicId, stored at cursor index 14, is the
     * match key for non-local songs.
     */
    public static final String LIST_NAME = "listName";     //列表的名字
    //以下是用于在线音乐的信息
    public static final String MUSIC_ID = "musicId";
    public static final String SORT_NUM = "sortNum";
    public static final String LIST_ID = "listId";
    public static final String PUBLISH = "publish";
    public static final String FLAG = "flag";
    public static final String PIC_URL = "picUrl";       //专辑图片路径
    public static final String SONGER_NAME = "songerName";
    public static final String MUSIC_NAME = "musicName";
    public static final String DURL = "durl";
    public static final String DURL2 = "durl2";
    public static final String DURL3 = "durl3";
    public static final String DURL4 = "durl4";
    /**
     * Declared as text, but the readers fetch it with getInt at index 25; SQLite converts a
     * numeric text value back to an integer on that read.
     */
    public static final String IS_DOWNLOAD = "isDownload";


    /**
     * No CursorFactory is given, so queries return the platform's default cursors.
     */
    public MusicDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; it creates all four tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建最近播放音乐表
        StringBuffer sqlCreateCountTb = new StringBuffer();
        // Column order here fixes the cursor indexes used by the readers: _id 0, type 1, id 2, up
        // to sortLetters 12, listName 13, musicId 14 … durl3 24, then isDownload 25 before durl4
        // 26.
        sqlCreateCountTb.append("create table ")
                .append(TABLE_RECENTLY_MUSIC)
                .append("(")
                .append(COLUMN_PRIMARY_ID + " integer primary key autoincrement,")
                .append(" " + TYPE + " integer,")
                .append(" " + ID + " long,")
                .append(" " + TITLE + " text,")
                .append(" " + ARTIST + " text,")
                .append(" " + ALBUM + " text,")
                .append(" " + DURATION + " long,")
                .append(" " + URI + " text,")
                .append(" " + COVER_URI + " text,")
                .append(" " + FILE_NAME + " text,")
                .append(" " + FILE_SIZE + " long,")
                .append(" " + YEAR + " text,")
                .append(" " + SORT_LETTERS + " text,")
                .append(" " + LIST_NAME + " text,")
                .append(" " + MUSIC_ID + " text,")
                .append(" " + SORT_NUM + " text,")
                .append(" " + LIST_ID + " text,")
                .append(" " + PUBLISH + " text,")
                .append(" " + FLAG + " text,")
                .append(" " + PIC_URL + " text,")
                .append(" " + SONGER_NAME + " text,")
                .append(" " + MUSIC_NAME + " text,")
                .append(" " + DURL + " text,")
                .append(" " + DURL2 + " text,")
                .append(" " + DURL3 + " text,")
                .append(" " + IS_DOWNLOAD + " text,")
                .append(" " + DURL4 + " text);");
        // execSQL runs a single statement, so each table needs its own call.
        db.execSQL(sqlCreateCountTb.toString());

        //创建收藏音乐表
        StringBuffer sqlCreateCountTb2 = new StringBuffer();
        // Same columns in the same order as the recent-play table, so the shared readers work on
        // the collection table too.
        sqlCreateCountTb2.append("create table ")
                .append(TABLE_COLLECT_MUSIC)
                .append("(")
                .append(COLUMN_PRIMARY_ID + " integer primary key autoincrement,")
                .append(" " + TYPE + " integer,")
                .append(" " + ID + " long,")
                .append(" " + TITLE + " text,")
                .append(" " + ARTIST + " text,")
                .append(" " + ALBUM + " text,")
                .append(" " + DURATION + " long,")
                .append(" " + URI + " text,")
                .append(" " + COVER_URI + " text,")
                .append(" " + FILE_NAME + " text,")
                .append(" " + FILE_SIZE + " long,")
                .append(" " + YEAR + " text,")
                .append(" " + SORT_LETTERS + " text,")
                .append(" " + LIST_NAME + " text,")
                .append(" " + MUSIC_ID + " text,")
                .append(" " + SORT_NUM + " text,")
                .append(" " + LIST_ID + " text,")
                .append(" " + PUBLISH + " text,")
                .append(" " + FLAG + " text,")
                .append(" " + PIC_URL + " text,")
                .append(" " + SONGER_NAME + " text,")
                .append(" " + MUSIC_NAME + " text,")
                .append(" " + DURL + " text,")
                .append(" " + DURL2 + " text,")
                .append(" " + DURL3 + " text,")
                .append(" " + IS_DOWNLOAD + " text,")
                .append(" " + DURL4 + " text);");
        db.execSQL(sqlCreateCountTb2.toString());

        //创建下载完成音乐表
        StringBuffer sqlCreateCountTb3 = new StringBuffer();
        // Same column layout again, for finished downloads.
        sqlCreateCountTb3.append("create table ")
                .append(TABLE_DOWNLOADED_MUSIC)
                .append("(")
                .append(COLUMN_PRIMARY_ID + " integer primary key autoincrement,")
                .append(" " + TYPE + " integer,")
                .append(" " + ID + " long,")
                .append(" " + TITLE + " text,")
                .append(" " + ARTIST + " text,")
                .append(" " + ALBUM + " text,")
                .append(" " + DURATION + " long,")
                .append(" " + URI + " text,")
                .append(" " + COVER_URI + " text,")
                .append(" " + FILE_NAME + " text,")
                .append(" " + FILE_SIZE + " long,")
                .append(" " + YEAR + " text,")
                .append(" " + SORT_LETTERS + " text,")
                .append(" " + LIST_NAME + " text,")
                .append(" " + MUSIC_ID + " text,")
                .append(" " + SORT_NUM + " text,")
                .append(" " + LIST_ID + " text,")
                .append(" " + PUBLISH + " text,")
                .append(" " + FLAG + " text,")
                .append(" " + PIC_URL + " text,")
                .append(" " + SONGER_NAME + " text,")
                .append(" " + MUSIC_NAME + " text,")
                .append(" " + DURL + " text,")
                .append(" " + DURL2 + " text,")
                .append(" " + DURL3 + " text,")
                .append(" " + IS_DOWNLOAD + " text,")
                .append(" " + DURL4 + " text);");
        db.execSQL(sqlCreateCountTb3.toString());

        //创建正在下载音乐表
        StringBuffer sqlCreateCountTb4 = new StringBuffer();
        // Same column layout again, for downloads still in progress.
        sqlCreateCountTb4.append("create table ")
                .append(TABLE_DOWNLOADING_MUSIC)
                .append("(")
                .append(COLUMN_PRIMARY_ID + " integer primary key autoincrement,")
                .append(" " + TYPE + " integer,")
                .append(" " + ID + " long,")
                .append(" " + TITLE + " text,")
                .append(" " + ARTIST + " text,")
                .append(" " + ALBUM + " text,")
                .append(" " + DURATION + " long,")
                .append(" " + URI + " text,")
                .append(" " + COVER_URI + " text,")
                .append(" " + FILE_NAME + " text,")
                .append(" " + FILE_SIZE + " long,")
                .append(" " + YEAR + " text,")
                .append(" " + SORT_LETTERS + " text,")
                .append(" " + LIST_NAME + " text,")
                .append(" " + MUSIC_ID + " text,")
                .append(" " + SORT_NUM + " text,")
                .append(" " + LIST_ID + " text,")
                .append(" " + PUBLISH + " text,")
                .append(" " + FLAG + " text,")
                .append(" " + PIC_URL + " text,")
                .append(" " + SONGER_NAME + " text,")
                .append(" " + MUSIC_NAME + " text,")
                .append(" " + DURL + " text,")
                .append(" " + DURL2 + " text,")
                .append(" " + DURL3 + " text,")
                .append(" " + IS_DOWNLOAD + " text,")
                .append(" " + DURL4 + " text);");
        db.execSQL(sqlCreateCountTb4.toString());

        // Logged once, after all four tables exist.
        LogUtil.e("", "创建数据库表");
    }

    /**
     * Receives the old and new version numbers; the body uses neither and does the same steps for
     * any upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the DROP from failing when the recent-play table is absent.
        String sql = " DROP TABLE IF EXISTS " + TABLE_RECENTLY_MUSIC;
        db.execSQL(sql);

        onCreate(db);
    }

    /**
     * 查询用户近期音乐表
     */
    public Cursor getRecentMusicCursor() {
        // The cursor is returned while the database stays open, so the caller must close it when
        // done.
        SQLiteDatabase db = this.getReadableDatabase();
        String tabName = TABLE_RECENTLY_MUSIC;
        // Descending _id puts the most recently inserted row first; addRecentMusic re-inserts a
        // replayed song so that it moves to the top.
        String sortOrder = " " + COLUMN_PRIMARY_ID + " desc";
        // A null projection returns every column in table order, which is what index-based reads
        // rely on.
        Cursor cursor = db.query(tabName, null, null, null, null, null, sortOrder);
        return cursor;
    }

    /**
     * 根据id查询用户近期音乐表，找不到时返回null
     */
    public Music getRecentMusicById(Long id) {
        Music music = new Music();
        SQLiteDatabase db = this.getReadableDatabase();
        String tabName = TABLE_RECENTLY_MUSIC;
        // The Long is concatenated into the SQL, so the query compares against its decimal text,
        // e.g. id 42 gives "id=42".
        String selection = ID + "=" + id;
        Cursor cursor = db.query(tabName, null, selection, null, null, null, null);
        // Zero matches, or a null cursor, makes the method return null, so callers must check for
        // null.
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first matching row is mapped; any further rows with the same id are
            // ignored.
            cursor.moveToPosition(0);
            // Indexes follow the onCreate column order, so index 1 is type and index 26 is durl4;
            // the same mapping repeats in the other two readers.
            music.setType(cursor.getInt(1));
            music.setId(cursor.getLong(2));
            music.setTitle(cursor.getString(3));
            music.setArtist(cursor.getString(4));
            music.setAlbum(cursor.getString(5));
            music.setDuration(cursor.getLong(6));
            music.setUri(cursor.getString(7));
            music.setCoverUri(cursor.getString(8));
            music.setFileName(cursor.getString(9));
            music.setFileSize(cursor.getLong(10));
            music.setYear(cursor.getString(11));
            music.setSortLetters(cursor.getString(12));
            music.setListName(cursor.getString(13));
            music.setMusicId(cursor.getString(14));
            music.setSortNum(cursor.getString(15));
            music.setListId(cursor.getString(16));
            music.setPublish(cursor.getString(17));
            music.setFlag(cursor.getString(18));
            music.setPicUrl(cursor.getString(19));
            music.setSongerName(cursor.getString(20));
            music.setMusicName(cursor.getString(21));
            music.setDurl(cursor.getString(22));
            music.setDurl2(cursor.getString(23));
            music.setDurl3(cursor.getString(24));
            music.setIsDownload(cursor.getInt(25));
            music.setDurl4(cursor.getString(26));
            // The database is closed only in this branch; on a miss it stays open.
            db.close();
        } else {
            music = null;
        }
        return music;
    }


    /**
     * 根据musicId查询music，找不到时返回null
     */
    public Music getMusicByMusicId(String musicId, String tableName) {
        Music music = new Music();
        SQLiteDatabase db = this.getReadableDatabase();
        // A bound ? argument is used here, so musicId is matched as text.
        String selection = MUSIC_ID + "=?";
        String[] selectionArgs = {String.valueOf(musicId)};
        // tableName is used as given; passing any of the four table constants searches that list.
        Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, null);
        // No match gives null, as in getRecentMusicById.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            music.setType(cursor.getInt(1));
            music.setId(cursor.getLong(2));
            music.setTitle(cursor.getString(3));
            music.setArtist(cursor.getString(4));
            music.setAlbum(cursor.getString(5));
            music.setDuration(cursor.getLong(6));
            music.setUri(cursor.getString(7));
            music.setCoverUri(cursor.getString(8));
            music.setFileName(cursor.getString(9));
            music.setFileSize(cursor.getLong(10));
            music.setYear(cursor.getString(11));
            music.setSortLetters(cursor.getString(12));
            music.setListName(cursor.getString(13));
            music.setMusicId(cursor.getString(14));
            music.setSortNum(cursor.getString(15));
            music.setListId(cursor.getString(16));
            music.setPublish(cursor.getString(17));
            music.setFlag(cursor.getString(18));
            music.setPicUrl(cursor.getString(19));
            music.setSongerName(cursor.getString(20));
            music.setMusicName(cursor.getString(21));
            music.setDurl(cursor.getString(22));
            music.setDurl2(cursor.getString(23));
            music.setDurl3(cursor.getString(24));
            music.setIsDownload(cursor.getInt(25));
            music.setDurl4(cursor.getString(26));
            // The cursor is closed before the database that produced it.
            cursor.close();
            db.close();
        } else {
            music = null;
        }
        return music;
    }

    /**
     * 获取音乐列表
     */
    public ArrayList<Music> getMusicList(String tableName) {
        // An empty table gives an empty list.
        ArrayList<Music> musicArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sortOrder = COLUMN_PRIMARY_ID + " desc";
        // Same newest-first order as getRecentMusicCursor, so index 0 of the list is the row
        // inserted last.
        Cursor cursor = db.query(tableName, null, null, null, null, null, " " + sortOrder);
        int recordSize = cursor.getCount();   //记录大小
        for (int i = 0; i < recordSize; i++) {
            // Rows are visited by position from 0 to getCount() minus 1, keeping the list in the
            // cursor's sort order.
            cursor.moveToPosition(i);
            Music music = new Music();
            music.setType(cursor.getInt(1));
            music.setId(cursor.getLong(2));
            music.setTitle(cursor.getString(3));
            music.setArtist(cursor.getString(4));
            music.setAlbum(cursor.getString(5));
            music.setDuration(cursor.getLong(6));
            music.setUri(cursor.getString(7));
            music.setCoverUri(cursor.getString(8));
            music.setFileName(cursor.getString(9));
            music.setFileSize(cursor.getLong(10));
            music.setYear(cursor.getString(11));
            music.setSortLetters(cursor.getString(12));
            music.setListName(cursor.getString(13));
            music.setMusicId(cursor.getString(14));
            music.setSortNum(cursor.getString(15));
            music.setListId(cursor.getString(16));
            music.setPublish(cursor.getString(17));
            music.setFlag(cursor.getString(18));
            music.setPicUrl(cursor.getString(19));
            music.setSongerName(cursor.getString(20));
            music.setMusicName(cursor.getString(21));
            music.setDurl(cursor.getString(22));
            music.setDurl2(cursor.getString(23));
            music.setDurl3(cursor.getString(24));
            music.setIsDownload(cursor.getInt(25));
            music.setDurl4(cursor.getString(26));
            musicArrayList.add(music);
        }

        // Cursor and database are both closed after every row has been copied into Music objects,
        // so the list stays usable afterwards.
        cursor.close();
        db.close();

        return musicArrayList;
    }

    /**
     * 音乐插入到用户近期音乐表 同时不新增最近播放中的重复音乐
     */
    public void addRecentMusic(Music music) {
        // The delete and insert below run on this same handle.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        String selection;
        // Local songs are de-duplicated by id and all other types by musicId, matching the keys
        // used by deleteRecentMusic.
        if (music.getType() == MusicType.LOCAL) {
            selection = ID + "=" + music.getId();
            cursor = db.query(TABLE_RECENTLY_MUSIC, null, selection, null, null, null, null);
            // Delete then re-insert: rows _id 1 (A) and 2 (B) become B (2) and A (3) when A is
            // played again, so A rises to the top of the newest-first list.
            if (cursor != null && cursor.getCount() > 0) {
                String where = ID + "=?";
                String[] whereValue = {Long.toString(music.getId())};
                // Removes every row with this id, not just the first one found.
                db.delete(TABLE_RECENTLY_MUSIC, where, whereValue);
                LogUtil.e("", "数据库删除" + music.getTitle());
            }
        } else {
            LogUtil.e("music.getMusicId()", "'" + music.getMusicId() + "'");
            selection = MUSIC_ID + "=?";
            String[] selectionArgs = {String.valueOf(music.getMusicId())};
            // Same check for online songs, with a bound musicId argument.
            cursor = db.query(TABLE_RECENTLY_MUSIC, null, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                String where = MUSIC_ID + "=?";
                String[] whereValue = {music.getMusicId()};
                db.delete(TABLE_RECENTLY_MUSIC, where, whereValue);
                LogUtil.e("", "数据库删除" + music.getMusicName());

            }
        }

        // Every column except _id is written, so the new row takes the next autoincrement key.
        ContentValues cv = new ContentValues();
        cv.put(TYPE, music.getType());
        cv.put(ID, music.getId());
        cv.put(TITLE, music.getTitle());
        cv.put(ARTIST, music.getArtist());
        cv.put(ALBUM, music.getAlbum());
        cv.put(DURATION, music.getDuration());
        cv.put(URI, music.getUri());
        cv.put(COVER_URI, music.getCoverUri());
        cv.put(FILE_NAME, music.getFileName());
        cv.put(FILE_SIZE, music.getFileSize());
        cv.put(YEAR, music.getYear());
        cv.put(SORT_LETTERS, music.getSortLetters());
        cv.put(LIST_NAME, music.getListName());
        cv.put(MUSIC_ID, music.getMusicId());
        cv.put(SORT_NUM, music.getSortNum());
        cv.put(LIST_ID, music.getListId());
        cv.put(PUBLISH, music.getPublish());
        cv.put(FLAG, music.getFlag());
        cv.put(PIC_URL, music.getPicUrl());
        cv.put(SONGER_NAME, music.getSongerName());
        cv.put(MUSIC_NAME, music.getMusicName());
        cv.put(DURL, music.getDurl());
        cv.put(DURL2, music.getDurl2());
        cv.put(DURL3, music.getDurl3());
        cv.put(IS_DOWNLOAD, music.getIsDownload());
        cv.put(DURL4, music.getDurl4());
        // The insert runs whether or not a row was deleted, so the table ends with exactly one row
        // for this song as long as it held at most one matching row before.
        db.insert(TABLE_RECENTLY_MUSIC, null, cv);

        // The cursor comes from whichever branch ran and is closed only after the insert has
        // finished.
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }

    /**
     * 向任意表中插入音乐
     *
     * @param music 需要插入的音乐
     */
    public void insertMusic(Music music, String tablename) {
        // No duplicate check is made, so calling this twice for one song stores two rows.
        SQLiteDatabase db = this.getReadableDatabase();

        // Column keys match those in addRecentMusic, so rows written here are readable by the same
        // index-based readers.
        ContentValues cv = new ContentValues();
        cv.put(TYPE, music.getType());
        cv.put(ID, music.getId());
        cv.put(TITLE, music.getTitle());
        cv.put(ARTIST, music.getArtist());
        cv.put(ALBUM, music.getAlbum());
        cv.put(DURATION, music.getDuration());
        cv.put(URI, music.getUri());
        cv.put(COVER_URI, music.getCoverUri());
        cv.put(FILE_NAME, music.getFileName());
        cv.put(FILE_SIZE, music.getFileSize());
        cv.put(YEAR, music.getYear());
        cv.put(SORT_LETTERS, music.getSortLetters());
        cv.put(LIST_NAME, music.getListName());
        cv.put(MUSIC_ID, music.getMusicId());
        cv.put(SORT_NUM, music.getSortNum());
        cv.put(LIST_ID, music.getListId());
        cv.put(PUBLISH, music.getPublish());
        cv.put(FLAG, music.getFlag());
        cv.put(PIC_URL, music.getPicUrl());
        cv.put(SONGER_NAME, music.getSongerName());
        cv.put(MUSIC_NAME, music.getMusicName());
        cv.put(DURL, music.getDurl());
        cv.put(DURL2, music.getDurl2());
        cv.put(DURL3, music.getDurl3());
        cv.put(IS_DOWNLOAD, music.getIsDownload());
        cv.put(DURL4, music.getDurl4());
        // tablename is not checked against the four table constants.
        db.insert(tablename, null, cv);

        if (db != null) {
            db.close();
        }
    }

    /**
     * 删除近期音乐表对应ID的音乐
     */
    public void deleteRecentMusicById(Long id) {
        // Matches the local key column id, so only rows stored with this id are removed.
        SQLiteDatabase db = this.getWritableDatabase();
        String where = ID + "=?";
        String[] whereValue = {Long.toString(id)};
        db.delete(TABLE_RECENTLY_MUSIC, where, whereValue);
    }

    /**
     * 删除近期音乐表对应MUSICID的音乐
     */
    public void deleteRecentMusicByMusicId(String musicid) {
        // Matches the online key column; every row with this musicId is deleted.
        SQLiteDatabase db = this.getWritableDatabase();
        String where = MUSIC_ID + "=?";
        String[] whereValue = {musicid};
        db.delete(TABLE_RECENTLY_MUSIC, where, whereValue);
    }


    /**
     * 从收藏列表删除音乐
     * 在线音乐是musicId 本地音乐是id
     */
    public void deleteCollectMusic(Music music) {
        SQLiteDatabase db = this.getWritableDatabase();
        String where;
        String[] whereValue;
        // Local songs are keyed by id and all others by musicId; the same rule is used by the two
        // delete methods below.
        if (music.getType() == MusicType.LOCAL) {
            where = ID + "=?";
            whereValue = new String[]{Long.toString(music.getId())};
        } else {
            where = MUSIC_ID + "=?";
            whereValue = new String[]{music.getMusicId()};
        }
        // Any number of matching rows are deleted, including zero, which leaves the table
        // unchanged.
        db.delete(TABLE_COLLECT_MUSIC, where, whereValue);
    }

    /**
     * 从下载完成列表删除音乐
     * 在线音乐是musicId 本地音乐是id
     */
    public void deleteDownloadedMusic(Music music) {
        // Same key choice as deleteCollectMusic, applied to the finished-downloads table.
        SQLiteDatabase db = this.getWritableDatabase();
        String where;
        String[] whereValue;
        if (music.getType() == MusicType.LOCAL) {
            where = ID + "=?";
            whereValue = new String[]{Long.toString(music.getId())};
        } else {
            where = MUSIC_ID + "=?";
            whereValue = new String[]{music.getMusicId()};
        }
        // Rows in the in-progress downloads table are not touched.
        db.delete(TABLE_DOWNLOADED_MUSIC, where, whereValue);
    }

    /**
     * 从最近列表删除音乐
     * 在线音乐是musicId 本地音乐是id
     */
    public void deleteRecentMusic(Music music) {
        // Does the same job as deleteRecentMusicById and deleteRecentMusicByMusicId, choosing the
        // key from the song's type.
        SQLiteDatabase db = this.getWritableDatabase();
        String where;
        String[] whereValue;
        if (music.getType() == MusicType.LOCAL) {
            where = ID + "=?";
            whereValue = new String[]{Long.toString(music.getId())};
        } else {
            where = MUSIC_ID + "=?";
            whereValue = new String[]{music.getMusicId()};
        }
        // Removes every matching recent-play row, so a replayed song that appears only once
        // disappears completely.
        db.delete(TABLE_RECENTLY_MUSIC, where, whereValue);
    }

    /**
     * 清空表内容
     */
    public void clearTable(String tableName) {
        // Works on any of the four tables by name.
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the table stays in place, and AUTOINCREMENT keeps
        // counting from its highest key used so far.
        db.delete(tableName, null, null);
    }

}
