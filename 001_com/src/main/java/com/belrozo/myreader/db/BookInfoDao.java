package com.belrozo.myreader.db;

import android.content.Context;
import android.database.Cursor;

import com.belrozo.myreader.bean.BookInfo;

/**
 * Reads the progress records that BookDao writes.
 */
public class BookInfoDao {
	private final BookDao dao;

	public BookInfoDao(Context context) {
		dao = new BookDao(context);
	}

	/**
	 * @return the record of bookId, or null if the book was never opened
	 */
	public BookInfo queryBookInfo(String bookId) {
		Cursor cursor = dao.getReadableDatabase().query(BookDao.TABLE,
				new String[] { "id", "bookid", "chapterid", "position", "bookname", "bookmark" },
				"bookid = ?", new String[] { bookId }, null, null, null);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			BookInfo book = new BookInfo();
			book.id = cursor.getInt(0);
			book.bookid = cursor.getString(1);
			book.chapterid = cursor.getString(2);
			book.position = cursor.getInt(3);
			book.bookname = cursor.getString(4);
			book.bookmark = cursor.getInt(5);
			return book;
		} finally {
			cursor.close();
			dao.close();
		}
	}
}
