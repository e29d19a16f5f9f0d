/*
 * Keeps a record of each download in the "downloads" table of one SQLite database, shared through
 * a static helper that init creates once and deleteDatabase replaces. Callers insert a row with
 * insertDownload and then move it along with updateStatus or updateDownload by the _id that the
 * insert writes back onto the object. The read methods turn rows into DownloadInfo objects. They
 * filter by type and status, or pick a single row of one type for a fileId. Every public data
 * method is synchronized on the class, so reads and writes that go through this class run one at a
 * time. init must run before any of them, because each one dereferences helper outside its try
 * block.
 */
package will.common.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import will.common.download.models.DownloadInfo;

public class DownloadDatabase {
	/**
	 * File name passed to the helper and to Context.deleteDatabase; both must use the same name or
	 * the reset would remove a different file than the one in use.
	 */
	public static final String DATABASE_NAME = "zenDownloads.db";

	/**
	 * The one helper for the process. It is created lazily by init and swapped out by
	 * deleteDatabase. It stays null until init runs.
	 */
	private static DownloadDbHelper helper;

	/**
	 * Not synchronized, unlike the other methods; a later call does nothing once the helper
	 * exists, so the first context given wins.
	 */
	public static void init(Context context) {
		if (helper == null) {
			helper = new DownloadDbHelper(context, DATABASE_NAME);
		}
	}

	/**
	 * This closes the cached helper, removes the database file and opens a fresh helper, and any
	 * exception is dropped.
	 */
	public synchronized static void deleteDatabase(Context context) {
		try {
			if (helper != null)
				helper.close();
			context.deleteDatabase(DATABASE_NAME);
		} catch (Exception e) {
		}
		// Runs outside the try, so a new helper is created even when close or the file removal
		// failed; the database file itself is only reopened on the next getWritableDatabase call.
		helper = new DownloadDbHelper(context, DATABASE_NAME);
	}

	/**
	 * finished=true returns rows with status 2 whose type is none of app, theme or wallpaper;
	 * finished=false returns every row whose status is not 2, of any type. No ordering is
	 * requested, so row order is whatever SQLite yields.
	 */
	public synchronized static ArrayList<DownloadInfo> getDownloads(boolean finished) {
		ArrayList<DownloadInfo> data = new ArrayList<DownloadInfo>();

		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;

		try {
			if(finished){
				cursor = db.query("downloads", null, "type != 'app' and type != 'theme' and type != 'wallpaper' and status = 2", null, null, null, null);
			} else {
				cursor = db.query("downloads", null, "status != 2", null, null, null, null);
			}
			// Each column index is looked up by name on every row; a column absent from the table
			// makes the lookup fail, the catch prints it, and the rows mapped so far are still
			// returned.
			while (cursor.moveToNext()) {
				DownloadInfo m = new DownloadInfo();
				m._id = cursor.getLong(cursor.getColumnIndex("_id"));
				m.type = cursor.getString(cursor.getColumnIndex("type"));
				m.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
				m.title = cursor.getString(cursor.getColumnIndex("title"));
				m.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
				m.desc = cursor.getString(cursor.getColumnIndex("desc"));
				m.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
				m.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				m.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				m.time = cursor.getString(cursor.getColumnIndex("time"));
				m.extra = cursor.getString(cursor.getColumnIndex("extra"));
				m.status = cursor.getInt(cursor.getColumnIndex("status"));
				m.error = cursor.getString(cursor.getColumnIndex("error"));
				m.downloadDir = cursor.getString(cursor.getColumnIndex("downloadDir"));
				m.downloadSize = cursor.getInt(cursor.getColumnIndex("downloadSize"));
				m.totalSize = cursor.getInt(cursor.getColumnIndex("totalSize"));
				m.downloadPercent = cursor.getInt(cursor.getColumnIndex("downloadPercent"));
				m.extendData = cursor.getString(cursor.getColumnIndex("extendData"));

				data.add(m);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		// Never null: on any query failure the list is simply empty or partial.
		return data;
	}

	/**
	 * Returns every app row, newest first by the "time" column. This is the only reader that also
	 * fills appPackageName from the packageName column.
	 */
	public synchronized static ArrayList<DownloadInfo> getAppDownloads() {
		ArrayList<DownloadInfo> data = new ArrayList<DownloadInfo>();

		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;

		try {
			// "time" is read with getString, so the descending order compares the stored values as
			// SQLite sorts them, not as parsed dates.
			cursor = db.query("downloads", null, "type = 'app'", null, null, null,
					"time desc");
			while (cursor.moveToNext()) {
				DownloadInfo m = new DownloadInfo();
				m._id = cursor.getLong(cursor.getColumnIndex("_id"));
				m.type = cursor.getString(cursor.getColumnIndex("type"));
				m.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
				m.title = cursor.getString(cursor.getColumnIndex("title"));
				m.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
				m.desc = cursor.getString(cursor.getColumnIndex("desc"));
				m.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
				m.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				m.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				m.time = cursor.getString(cursor.getColumnIndex("time"));
				m.extra = cursor.getString(cursor.getColumnIndex("extra"));
				m.status = cursor.getInt(cursor.getColumnIndex("status"));
				m.error = cursor.getString(cursor.getColumnIndex("error"));
				m.downloadDir = cursor.getString(cursor.getColumnIndex("downloadDir"));
				m.downloadSize = cursor.getInt(cursor.getColumnIndex("downloadSize"));
				m.totalSize = cursor.getInt(cursor.getColumnIndex("totalSize"));
				m.downloadPercent = cursor.getInt(cursor.getColumnIndex("downloadPercent"));
				m.appPackageName = cursor.getString(cursor.getColumnIndex("packageName"));
				m.extendData = cursor.getString(cursor.getColumnIndex("extendData"));
				
				data.add(m);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return data;
	}

	/**
	 * Looks up the app row for one fileId and returns the newest by time, or null when none
	 * matches or the query fails. Unlike getAppDownloads it does not fill appPackageName or
	 * extendData.
	 */
	public synchronized static DownloadInfo getAppDownload(String fieldID) {
		ArrayList<DownloadInfo> data = new ArrayList<DownloadInfo>();

		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;

		try {
			int index=0;
			cursor = db.query("downloads", null, "type = 'app' and fileId= ?", new String[] { fieldID }, null, null,
					"time desc");
			// index starts at 0 and the test runs before each row, so at most two rows are mapped:
			// for matches at times t3 > t2 > t1, only t3 and t2 are read and t3 is returned.
			while (cursor.moveToNext() && index<=1) {
				DownloadInfo m = new DownloadInfo();
				m._id = cursor.getLong(cursor.getColumnIndex("_id"));
				m.type = cursor.getString(cursor.getColumnIndex("type"));
				m.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
				m.title = cursor.getString(cursor.getColumnIndex("title"));
				m.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
				m.desc = cursor.getString(cursor.getColumnIndex("desc"));
				m.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
				m.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				m.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				m.time = cursor.getString(cursor.getColumnIndex("time"));
				m.extra = cursor.getString(cursor.getColumnIndex("extra"));
				m.status = cursor.getInt(cursor.getColumnIndex("status"));
				m.error = cursor.getString(cursor.getColumnIndex("error"));
				m.downloadDir = cursor.getString(cursor.getColumnIndex("downloadDir"));
				m.downloadSize = cursor.getInt(cursor.getColumnIndex("downloadSize"));
				m.totalSize = cursor.getInt(cursor.getColumnIndex("totalSize"));
				m.downloadPercent = cursor.getInt(cursor.getColumnIndex("downloadPercent"));
				
				data.add(m);
				index++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		// The query sorts newest first, so element 0 is the most recent matching row.
		return data.size()>0?data.get(0):null;
	}
	
	/**
	 * Same lookup as getAppDownload but for type 'wallpaper', and it also fills extendData; it
	 * returns the newest match or null.
	 */
	public synchronized static DownloadInfo getWallpaperDownload(String fieldID) {
		ArrayList<DownloadInfo> data = new ArrayList<DownloadInfo>();

		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;

		try {
			int index=0;
			cursor = db.query("downloads", null, "type = 'wallpaper' and fileId= ?", new String[] { fieldID }, null, null,
					"time desc");
			while (cursor.moveToNext() && index<=1) {
				DownloadInfo m = new DownloadInfo();
				m._id = cursor.getLong(cursor.getColumnIndex("_id"));
				m.type = cursor.getString(cursor.getColumnIndex("type"));
				m.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
				m.title = cursor.getString(cursor.getColumnIndex("title"));
				m.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
				m.desc = cursor.getString(cursor.getColumnIndex("desc"));
				m.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
				m.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				m.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				m.time = cursor.getString(cursor.getColumnIndex("time"));
				m.extra = cursor.getString(cursor.getColumnIndex("extra"));
				m.status = cursor.getInt(cursor.getColumnIndex("status"));
				m.error = cursor.getString(cursor.getColumnIndex("error"));
				m.downloadDir = cursor.getString(cursor.getColumnIndex("downloadDir"));
				m.downloadSize = cursor.getInt(cursor.getColumnIndex("downloadSize"));
				m.totalSize = cursor.getInt(cursor.getColumnIndex("totalSize"));
				m.downloadPercent = cursor.getInt(cursor.getColumnIndex("downloadPercent"));
				m.extendData = cursor.getString(cursor.getColumnIndex("extendData"));
				
				data.add(m);
				index++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return data.size()>0?data.get(0):null;
	}
	
	/**
	 * Same lookup for type 'theme', filling extendData; it returns the newest match or null.
	 */
	public synchronized static DownloadInfo getThemeDownload(String fieldID) {
		ArrayList<DownloadInfo> data = new ArrayList<DownloadInfo>();

		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;

		try {
			int index=0;
			cursor = db.query("downloads", null, "type = 'theme' and fileId= ?", new String[] { fieldID }, null, null,
					"time desc");
			while (cursor.moveToNext() && index<=1) {
				DownloadInfo m = new DownloadInfo();
				m._id = cursor.getLong(cursor.getColumnIndex("_id"));
				m.type = cursor.getString(cursor.getColumnIndex("type"));
				m.fileId = cursor.getString(cursor.getColumnIndex("fileId"));
				m.title = cursor.getString(cursor.getColumnIndex("title"));
				m.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
				m.desc = cursor.getString(cursor.getColumnIndex("desc"));
				m.downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
				m.fileName = cursor.getString(cursor.getColumnIndex("fileName"));
				m.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
				m.time = cursor.getString(cursor.getColumnIndex("time"));
				m.extra = cursor.getString(cursor.getColumnIndex("extra"));
				m.status = cursor.getInt(cursor.getColumnIndex("status"));
				m.error = cursor.getString(cursor.getColumnIndex("error"));
				m.downloadDir = cursor.getString(cursor.getColumnIndex("downloadDir"));
				m.downloadSize = cursor.getInt(cursor.getColumnIndex("downloadSize"));
				m.totalSize = cursor.getInt(cursor.getColumnIndex("totalSize"));
				m.downloadPercent = cursor.getInt(cursor.getColumnIndex("downloadPercent"));
				m.extendData = cursor.getString(cursor.getColumnIndex("extendData"));
				
				data.add(m);
				index++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		
		return data.size()>0?data.get(0):null;
	}

	/**
	 * Stores one download row and writes the new row id back into download._id, which the update
	 * and delete methods later key on. Failures are swallowed without a trace, so the caller
	 * cannot tell whether the row was written.
	 */
	public synchronized static void insertDownload(DownloadInfo download) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction();

			ContentValues contentValues = new ContentValues();
			// Null fields are left out of the values so the table's column defaults apply instead
			// of an explicit NULL.
			if (download.fileId != null)
				contentValues.put("fileId", download.fileId);
			if (download.downloadDir != null)
				contentValues.put("downloadDir", download.downloadDir);
			if (download.type != null)
				contentValues.put("type", download.type);
			if (download.title != null)
				contentValues.put("title", download.title);
			if (download.subtitle != null)
				contentValues.put("subtitle", download.subtitle);
			if (download.desc != null)
				contentValues.put("desc", download.desc);
			// downloadUrl and status are always put, even when downloadUrl is null.
			contentValues.put("downloadUrl", download.downloadUrl);
			if (download.fileName != null)
				contentValues.put("fileName", download.fileName);
			if (download.imgUrl != null)
				contentValues.put("imgUrl", download.imgUrl);
			if (download.time != null)
				contentValues.put("time", download.time);
			contentValues.put("status", download.status);
				if (download.extra != null)
					contentValues.put("extra", download.extra);
			if (download.appPackageName != null)
				contentValues.put("packageName", download.appPackageName);
			if (download.extendData != null)
				contentValues.put("extendData", download.extendData);

			// With CONFLICT_REPLACE, a row that clashes with a uniqueness constraint of the table
			// is deleted and the new one inserted, so _id then differs from the old row's id;
			// insertWithOnConflict returns -1 on failure, and that value lands in _id.
			download._id = db.insertWithOnConflict("downloads", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
			if (download.proxyAppId != null)
				contentValues.put("proxyAppId", download.proxyAppId);
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			// Without setTransactionSuccessful having run, endTransaction rolls back, so an
			// exception before it leaves the table untouched.
			db.endTransaction();
		}
	}

	/**
	 * Sets status, and error only when it is non-null, for the row with this _id; a null error
	 * keeps whatever error text is already stored.
	 */
	public synchronized static void updateStatus(long _id, int status, String error) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction();

			// Numbers go straight into the SQL through %d; for _id 7 and status 2 it runs "update
			// downloads set status = 2 where _id = 7".
			db.execSQL(String.format("update %s set %s = %d where _id = %d", "downloads", "status",
					status, _id));

			// The error text goes in as a bound argument rather than being formatted into the SQL,
			// so quotes in the message cannot break the statement.
			if (error != null)
				db.execSQL(String.format("update %s set %s = ? where _id = %d", "downloads", "error",
						_id), new Object[] { error });

			// Both updates share one transaction, so the status and error change commit together
			// or not at all.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Copies status and the progress counters from the object onto the row identified by
	 * download._id; a null download does nothing. The _id must come from a prior insert or read,
	 * or no row matches.
	 */
	public synchronized static void updateDownload(DownloadInfo download, int status, String error) {
		if(download!=null){
			SQLiteDatabase db = helper.getWritableDatabase();
			try {
				db.beginTransaction();

				// Percent, downloaded size and total size come from the object's getters and are
				// formatted as integers; e.g. status 1, percent 40, size 400 and total 1000 for
				// _id 7 set all four columns of row 7 in one statement.
				db.execSQL(String.format("update %s set %s = %d, %s = %d, %s = %d, %s = %d where _id = %d", "downloads",
						"status", status, "downloadPercent", download.getDownloadPercent(), "downloadSize",
						download.getDownloadSize(), "totalSize", download.getTotalSize(), download._id));

				// As in updateStatus, a null error leaves the stored error as it is.
				if (error != null)
					db.execSQL(String.format("update %s set %s = ? where _id = %d", "downloads", "error",
							download._id), new Object[] { error });

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Removes the row with this _id; an id with no row deletes nothing and raises no error.
	 */
	public synchronized static void deleteDownload(long _id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction();

		// The id is formatted into the where clause, so for _id 7 the clause is "_id=7".
		db.delete("downloads", String.format("_id=%d", _id), null);

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
