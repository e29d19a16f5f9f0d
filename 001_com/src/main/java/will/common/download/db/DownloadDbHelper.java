/*
 * Defines and migrates the SQLite table that holds one row per download, with column names shared
 * through the nested Columns constants. SQLiteOpenHelper calls onCreate for a fresh database and
 * onUpgrade when the stored version is lower than DB_VERSION. onUpgrade adds the missing columns
 * one version at a time, and falls back to dropping the table and rebuilding it through onCreate.
 */
package will.common.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDbHelper extends SQLiteOpenHelper {
	public static final String TABLE_NAME = "downloads";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and the final
	 * check in onUpgrade compares against it, so each increase needs a matching migration step.
	 */
	private static final int DB_VERSION = 4;

	public DownloadDbHelper(Context context, String name) {
		super(context, name, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder buf = new StringBuilder();
		// IF NOT EXISTS lets recreateTable reuse this method right after its DROP.
		buf.append("CREATE TABLE  IF NOT EXISTS ").append(TABLE_NAME)
				.append(" (");
		buf.append("_id INTEGER PRIMARY KEY,");
		buf.append(Columns.FILE_ID).append(" TEXT,");
		buf.append(Columns.TITLE).append(" TEXT,");
		buf.append(Columns.SUBTITLE).append(" TEXT,");
		buf.append(Columns.DESC).append(" TEXT,");
		buf.append(Columns.DOWNLOAD_URL).append(" TEXT,");
		buf.append(Columns.TYPE).append(" TEXT,");
		// UNIQUE makes SQLite reject a second row with the same fileName, so one file name maps to
		// at most one download row.
		buf.append(Columns.FILE_NAME).append(" TEXT UNIQUE,");
		buf.append(Columns.IMG_URL).append(" TEXT,");
		buf.append(Columns.TIME).append(" TEXT,");
		buf.append(Columns.STATUS).append(" INTEGER,");
		buf.append(Columns.EXTRA).append(" TEXT,");
		buf.append(Columns.ERROR).append(" TEXT,");
		buf.append(Columns.DOWNLOAD_DIR).append(" TEXT,");
		// 加入下载进度支持
		buf.append(Columns.DOWNLOAD_PERCENT).append(" INTEGER,");
		buf.append(Columns.DOWNLOAD_SIZE).append(" INTEGER,");
		buf.append(Columns.TOTAL_SIZE).append(" INTEGER,");
		buf.append(Columns.PACKAGE_NAME).append(" TEXT,");
		// 扩展存储，存储单独字段无法表现的数据
		buf.append(Columns.EXTEND_DATA).append(" TEXT");
		buf.append(");");
		db.execSQL(buf.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	  // A local copy advances through each step, so a database at version 1 runs every block in
	  // turn: 1 to 2, then 3, then 4.
	  int version = oldVersion;
	  Log.i("onUpgrade", version + "");
	  if (version == 1) {
            // This call sits outside any try block, so an exception from one of its ALTER
            // statements propagates out of onUpgrade instead of being printed.
            addProgressColumns(db);
            version++;
	  }
	  // Covers a database stored at version 2 directly, and version 1 after the step above.
	  if (version < 3) {
            //增加packageName字段
            db.beginTransaction();
            try {
              db.execSQL("ALTER TABLE downloads ADD packageName TEXT;");
              db.setTransactionSuccessful();
            } catch (Exception ex) {
              ex.printStackTrace();
            } finally {
              db.endTransaction();
            }
            version = 3;
	  }
	  if (version == 3) {
            // 增加extendData字段
            db.beginTransaction();
            try {
              db.execSQL("ALTER TABLE downloads ADD extendData TEXT;");
              db.setTransactionSuccessful();
            } catch (Exception ex) {
              ex.printStackTrace();
            } finally {
              db.endTransaction();
            }
            version++;
	  }

      // If the steps did not end exactly at DB_VERSION, the table is dropped and rebuilt, and all
      // stored rows are lost.
      if (version != DB_VERSION) {
        recreateTable(db);
      }


	}

	private void recreateTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	private void addProgressColumns(SQLiteDatabase db) {
		StringBuilder buf = new StringBuilder();
		buf.append("ALTER TABLE ").append(TABLE_NAME).append(" ADD ")
				.append(Columns.DOWNLOAD_PERCENT).append(" INTEGER，").append(";");
		db.execSQL(buf.toString());
		StringBuilder buf1 = new StringBuilder();
		buf1.append("ALTER TABLE ").append(TABLE_NAME).append(" ADD ")
				.append(Columns.DOWNLOAD_SIZE).append(" INTEGER").append(";");
		db.execSQL(buf1.toString());
		StringBuilder buf2 = new StringBuilder();
		buf2.append("ALTER TABLE ").append(TABLE_NAME).append(" ADD ")
				.append(Columns.TOTAL_SIZE).append(" INTEGER").append(";");
		db.execSQL(buf2.toString());
	}

	/**
	 * These column names are used by onCreate and addProgressColumns. The literal names in the
	 * ALTER statements in onUpgrade must match them.
	 */
	public class Columns {
		public static final String FILE_ID = "fileId";
		public static final String TITLE = "title";
		public static final String SUBTITLE = "subtitle";
		public static final String DESC = "desc";
		public static final String DOWNLOAD_URL = "downloadUrl";
		public static final String FILE_NAME = "fileName";
		public static final String IMG_URL = "imgUrl";
		public static final String TIME = "time";
		public static final String STATUS = "status";
		public static final String TYPE = "type";
		public static final String EXTRA = "extra";
		public static final String ERROR = "error";
		public static final String DOWNLOAD_DIR = "downloadDir";
		public static final String DOWNLOAD_PERCENT = "downloadPercent";
		public static final String DOWNLOAD_SIZE = "downloadSize";
		public static final String TOTAL_SIZE = "totalSize";
		public static final String PACKAGE_NAME = "packageName";
		public static final String EXTEND_DATA = "extendData";
        public static final String PROXY_APP_ID = "proxyAppId";
	}
}
