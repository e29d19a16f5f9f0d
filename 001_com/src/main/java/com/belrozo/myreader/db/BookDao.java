package com.belrozo.myreader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reading progress, one row per book in the bookinfo table (see BookInfo): the chapter last read
 * and its index in the chapter list.
 */
public class BookDao extends SQLiteOpenHelper {
	static final String DB_NAME = "myreader.db";
	static final String TABLE = "bookinfo";

	public BookDao(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, bookid TEXT UNIQUE,"
				+ " position INTEGER, chapterid TEXT, bookname TEXT DEFAULT '', bookmark INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Saves where a book is being read, replacing its earlier record.
	 */
	public void saveRecord(String bookId, int position, String chapterId) {
		ContentValues values = new ContentValues();
		values.put("position", position);
		values.put("chapterid", chapterId);
		SQLiteDatabase db = getWritableDatabase();
		if (db.update(TABLE, values, "bookid = ?", new String[] { bookId }) == 0) {
			values.put("bookid", bookId);
			db.insert(TABLE, null, values);
		}
	}

	/**
	 * All records, oldest first: column 1 is the book id, 2 the position, 3 the chapter id.
	 */
	public Cursor queryRecords() {
		return getReadableDatabase().query(TABLE, new String[] { "id", "bookid", "position", "chapterid" },
				null, null, null, null, "id");
	}
}
