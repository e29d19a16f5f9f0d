/*
 * Defines and evolves the local SQLite schema behind the dialer: call logs, caller identity
 * records, caller history, tags, slots, promotions, advertisements, C2C history, recommendations
 * and public-number messages and info. SQLiteOpenHelper compares DATABASE_VERSION with the stored
 * version and calls onCreate, onUpgrade or onDowngrade. Every table definition is passed as
 * name/type pairs through generateCreateTableSqlCause, so all create statements use IF NOT EXISTS
 * and can be rerun. onUpgrade applies ordered `oldVersion < N` steps, and some steps depend on
 * tables or columns made by earlier ones. One helper is shared process-wide through getInstance,
 * and the nested interfaces hold the table names, type strings and column names that queries must
 * use.
 */
package com.daltedex.smartdialer.model.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.touchlife.TouchLife;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.security.InvalidParameterException;
import java.util.Date;
import java.util.HashMap;

/**
 * Column constants live in the nested interfaces, so callers name columns through them rather than
 * through raw strings.
 */
public class TPDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * backupDatabase spells out this same file name in its own path, so a rename must change both
	 * places.
	 */
	private static final String DATABASE_NAME = "touchpaldialer.db";
	
	
	/**
	 * When the stored version is lower this triggers onUpgrade, when higher onDowngrade, and when
	 * no database exists onCreate.
	 */
	static final int DATABASE_VERSION = 16;
	
	
	/**
	 * Written only inside the synchronized getInstance, so at most one helper is built even when
	 * threads race.
	 */
	private static TPDatabaseHelper sSingleton = null;
	
	
	/**
	 * The cursor factory is null, so the default cursors are used; SQLiteOpenHelper opens the file
	 * lazily, on the first readable or writable request, not here.
	 */
	protected TPDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		TLog.d(TPDatabaseHelper.class, "create datebase helper");
	}
	/**
	 * Copies the app's database file to a new timestamped file under a tpdata folder on external
	 * storage; any failure is printed and swallowed, so callers get no signal that the backup
	 * failed.
	 */
	public static void backupDatabase(){
		 FileChannel srcChannel = null;
		 FileChannel dstChannel = null;
		 try {
	            File sd = Environment.getExternalStorageDirectory();
	            File data = Environment.getDataDirectory();
	 
	            // Without write access to external storage nothing is copied and the method
	            // returns quietly.
	            if (sd.canWrite()) {
	                File backupfolder = new File(sd, "//tpdata//");
	                if(!backupfolder.exists()){
	                	backupfolder.mkdirs();
	                }
	                String currentDBPath = "//data//com.daltedex.smartdialer//databases//touchpaldialer.db";
	                // The name is the current time in milliseconds, for example
	                // 1500000000000.sqlite, so each backup gets a new file as long as two backups
	                // do not start in the same millisecond.
	                String backupDBPath = new Date().getTime() +".sqlite";
	                File currentDB = new File(data, currentDBPath);
	                File backupDB = new File(backupfolder, backupDBPath);
	 
	                // When no database file exists yet, for example before the first open, no
	                // backup file is created.
	                if (currentDB.exists()) {
	                	srcChannel = new FileInputStream(currentDB).getChannel();
	                	dstChannel = new FileOutputStream(backupDB).getChannel();
	                	// Asks for the whole source file, starting at destination position 0, in
	                	// one transfer.
	                	dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
	                }
	            }
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }finally{
	        	// Both channels are closed even after an earlier failure, and an error while
	        	// closing is ignored so it cannot hide the original outcome.
	        	try{
		        	if(srcChannel != null && srcChannel.isOpen()){
		        		srcChannel.close();
		        	}
		        	if(dstChannel != null && dstChannel.isOpen()){
		        		dstChannel.close();
		        	}
	        	}catch(Exception e){
	        		
	        	}
	        }
	}
	

	/**
	 * Lazily builds the shared helper from the context returned by TouchLife.getInstance();
	 * synchronized so concurrent first calls still share one instance.
	 */
	public static synchronized TPDatabaseHelper getInstance(){
	    if(sSingleton == null){
	        sSingleton = new TPDatabaseHelper(TouchLife.getInstance().getContext());
	    }

		return sSingleton;
	}
	
	
	/**
	 * Builds a CREATE TABLE IF NOT EXISTS statement from alternating column names and type
	 * strings; a null or empty table name, or a null, empty or odd-length array, throws
	 * InvalidParameterException before any SQL is built.
	 */
	private static String generateCreateTableSqlCause(final String table, final String[] coulmnAndTypes) {
		if(table == null || table.length() == 0 ||
				coulmnAndTypes == null || coulmnAndTypes.length == 0 ||
				coulmnAndTypes.length % 2 != 0)
			throw new InvalidParameterException();
		
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
		// Steps two entries at a time, taking a column name at i and its type at i+1.
		for (int i = 0; i < coulmnAndTypes.length; i += 2) {
			sb.append(coulmnAndTypes[i]).append(" ").append(coulmnAndTypes[i+1]);
			
			// A comma follows every pair but the last: for {"a","TEXT","b","INTEGER"} and table t,
			// i=0 adds a comma and i=2 does not, giving "CREATE TABLE IF NOT EXISTS t (a TEXT,b
			// INTEGER);".
			if(i < coulmnAndTypes.length - 2) {
				sb.append(",");
			}
		}
		sb.append(");");
		
		TLog.d("execute sql", sb.toString());
		
		return sb.toString();
	}
	
	
	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil; null or empty input gives an empty string.
	 */
	public static String escapedValue(String value) {
		if (TextUtils.isEmpty(value))
			return "";
		
		return value.replace("'", "''");
	}
	
	
	/**
	 * while adding new columns, you must add it to function defination
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// The call log table is built straight at the current schema, including the system row id
		// and category columns that onUpgrade adds in its later steps.
		String createCalllogSql = 
	    		generateCreateTableSqlCause(
	    				Tables.CALLLOGS,
	    				new String[] {
	    						CalllogColumns._ID, ColumnTypes.INTEGER_PRIMARY,
	    						CalllogColumns.SYSTEM_ROW_ID, ColumnTypes.LONG,
	    						CalllogColumns.NUMBER, ColumnTypes.TEXT,
	    						CalllogColumns.NORMALIZED_NUMBER, ColumnTypes.TEXT,
	    						CalllogColumns.DATE, ColumnTypes.LONG,
	    						CalllogColumns.DURATION, ColumnTypes.LONG,
	    						CalllogColumns.TYPE, ColumnTypes.INTEGER,
	    						CalllogColumns.BLOCK_TYPE, ColumnTypes.INTEGER,
	    						CalllogColumns.DUAL_SIM_CARD_NAME, ColumnTypes.TEXT,
	    						CalllogColumns.CONTACT_ID, ColumnTypes.LONG,
	    						CalllogColumns.CONTACT_NAME, ColumnTypes.TEXT,
	    						CalllogColumns.CONTACT_NUMBER_LABEL, ColumnTypes.TEXT,
	    						CalllogColumns.CONTACT_NUMBER_TYPE, ColumnTypes.INTEGER,
	    						CalllogColumns.CALLOG_CATEGORY,	ColumnTypes.INTEGER
	    				});
		
		db.execSQL(createCalllogSql);
		
		// Each helper below uses IF NOT EXISTS, so this sequence can also run over a database that
		// still has some tables, as onDowngrade does.
		createCallerIDTable(db);
		
		createCallerHistoryTable(db);
		
		createCallerTagTable(db);
		
		createCallerSlotsTable(db);
		
		createCallerPromotionTable(db);
		
		createCallerAdvertisementsTable(db);
		
		createC2CHistoryTable(db);
		
		createCallerRecommendationsTable(db);
		
		createPublicNumberMessageTable(db);
		
		createPublicNumberInfoTable(db);
		
		addCallerTagDefaultValue(db);
	}
	
	
	/**
	 * Steps run in ascending order, so a database at version 1 passes through every block.
	 * SQLiteOpenHelper runs this in one transaction, so an uncaught exception rolls back all steps
	 * and keeps the stored version.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		TLog.d("FREECALLLOG", "calllog DBversion onUpgrade start");
		
		// Rebuilds the call log table through rename, create, copy and drop, so its rows carry
		// over into the new column layout.
		if (oldVersion < 2) {
			String tempTable = Tables.CALLLOGS + "_old";
			
			StringBuilder alterTableSql = new StringBuilder();
			alterTableSql.append("ALTER TABLE ")
				.append(Tables.CALLLOGS)
				.append(" RENAME TO ")
				.append(tempTable);
			// The rename must come first: with the old name still taken, the IF NOT EXISTS create
			// below would do nothing.
			db.execSQL(alterTableSql.toString());
			
			String createNewTable = 
					generateCreateTableSqlCause(
				    		Tables.CALLLOGS,
				    		new String[] {
				    				CalllogColumns._ID, ColumnTypes.INTEGER_PRIMARY,
				    				CalllogColumns.NUMBER, ColumnTypes.TEXT,
				    				CalllogColumns.NORMALIZED_NUMBER, ColumnTypes.TEXT,
				    				CalllogColumns.DATE, ColumnTypes.LONG,
				    				CalllogColumns.DURATION, ColumnTypes.LONG,
				    				CalllogColumns.TYPE, ColumnTypes.INTEGER,
				    				CalllogColumns.BLOCK_TYPE, ColumnTypes.INTEGER,
				    				CalllogColumns.DUAL_SIM_CARD_NAME, ColumnTypes.TEXT,
				    				CalllogColumns.CONTACT_ID, ColumnTypes.LONG,
				    				CalllogColumns.CONTACT_NAME, ColumnTypes.TEXT,
				    				CalllogColumns.CONTACT_NUMBER_LABEL, ColumnTypes.TEXT,
				    				CalllogColumns.CONTACT_NUMBER_TYPE, ColumnTypes.INTEGER
				    		});
			db.execSQL(createNewTable);
			
			// Copy runs before the drop so rows are read from the renamed table while it still
			// exists.
			String copyDataSql = createCopyDataSql(tempTable);
			db.execSQL(copyDataSql);
			
			StringBuilder deleteOldTable = new StringBuilder();
			deleteOldTable.append("DROP TABLE ")
				.append(tempTable);
			db.execSQL(deleteOldTable.toString());
		}
		
		// add caller tag table, used with callerid 
		if (oldVersion < 3) {
			// add tag id
			try {
				// A failed ALTER, for example when the column already exists, is caught so the
				// upgrade goes on; onUpgradeError only logs the table's current columns.
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.TAG_ID + " " + ColumnTypes.INTEGER);
			} catch (SQLiteException e1) {
				e1.printStackTrace();
				onUpgradeError(db, oldVersion);
			}
			// add shop icon id column
			try {
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.SHOP_LOGO_ID + " " + ColumnTypes.TEXT);
			} catch (SQLiteException e1) {
				onUpgradeError(db, oldVersion);
			}
			// add shop url column
			try {
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.SHOP_URL + " " + ColumnTypes.TEXT);
			} catch (SQLiteException e1) {
				onUpgradeError(db, oldVersion);
			}
			// Databases below version 3 get the tag and slots tables here at their current layout,
			// which already includes the promote and source title columns.
			createCallerTagTable(db);
			createCallerSlotsTable(db);
		}
		if (oldVersion < 4) {
			try {
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.AUTH_TYPE + " " + ColumnTypes.TEXT);
			} catch (SQLiteException e) {
				onUpgradeError(db, oldVersion);
			}
			try {
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.WARNING + " " + ColumnTypes.TEXT);
			} catch (SQLException e) {
				onUpgradeError(db, oldVersion);
			}
			// Only a version-3 database needs PROMOTE added, since for anything older the slots
			// table was just created above with it.
			if (oldVersion == 3) {
				db.execSQL("ALTER TABLE " + Tables.CALLER_SLOTS + " ADD COLUMN " + CallerSlotsColumns.PROMOTE + " " + ColumnTypes.TEXT);
			}
		}
		if (oldVersion < 5) {
			addCallerTagDefaultValue(db);
		}
		// The same reasoning applies to SOURCE_TITLE: version 3, 4 or 5 adds it, while version 1
		// or 2 already got it from createCallerSlotsTable. From version 3 both PROMOTE and
		// SOURCE_TITLE are added; from 5 only SOURCE_TITLE.
		if (oldVersion > 2 && oldVersion < 6) {
			db.execSQL("ALTER TABLE " + Tables.CALLER_SLOTS + " ADD COLUMN " + CallerSlotsColumns.SOURCE_TITLE + " " + ColumnTypes.TEXT);
		}
		if (oldVersion < 7) {
			// Both tables are new at version 7; IF NOT EXISTS keeps this harmless if they already
			// exist.
			createCallerPromotionTable(db);
			createCallerAdvertisementsTable(db);
			
		}
        if (oldVersion < 8) {
            try{
                // If the column already exists the ALTER fails and only a log line is written; the
                // backfill in finally runs either way.
                db.execSQL("ALTER TABLE " + Tables.CALLLOGS + " ADD COLUMN " + CalllogColumns.SYSTEM_ROW_ID + " " + ColumnTypes.LONG);
            }catch(SQLException e){
                TLog.d(TPDatabaseHelper.class, "column " + CalllogColumns.SYSTEM_ROW_ID + " exist");
            }finally{
                try{
                    // Rows without a system row id take their own _id, so older rows get a
                    // non-null value before the category step reads it.
                    db.execSQL("UPDATE " + Tables.CALLLOGS + " SET " + CalllogColumns.SYSTEM_ROW_ID + " = "+ CalllogColumns._ID + "\nwhere " + CalllogColumns.SYSTEM_ROW_ID + " is null");
                }catch(SQLException e){
                    e.printStackTrace();
                }
            }
        }

        if (oldVersion < 9) {
        	try{
        		// Repeats the backfill for databases at version 8 whose rows still have a null
        		// system row id.
        		db.execSQL("UPDATE " + Tables.CALLLOGS + " SET " + CalllogColumns.SYSTEM_ROW_ID + " = "+ CalllogColumns._ID + "\nwhere " + CalllogColumns.SYSTEM_ROW_ID + " is null");
        	}catch(SQLException e){
        		e.printStackTrace();
        	}
        }

		if (oldVersion < 10) {
			try{
				// An error adding the column is printed and ignored; the finally updates still
				// run, and an exception from them is not caught.
				db.execSQL("ALTER TABLE " + Tables.CALLLOGS + " ADD COLUMN " + CalllogColumns.CALLOG_CATEGORY + " " + ColumnTypes.INTEGER);
			}catch (SQLException e){
				e.printStackTrace();
			}finally {
				// Rows with system row id 0 get category 1 and all others get 0, e.g. a row with
				// id 57 gets 0. Rows with a null system row id match neither comparison in SQL and
				// keep a null category.
				db.execSQL("UPDATE " + Tables.CALLLOGS + " SET " + CalllogColumns.CALLOG_CATEGORY + " = 1 " + " where " + CalllogColumns.SYSTEM_ROW_ID + " = 0");
				db.execSQL("UPDATE " + Tables.CALLLOGS + " SET " + CalllogColumns.CALLOG_CATEGORY + " = 0 " + " where " + CalllogColumns.SYSTEM_ROW_ID + " <> 0");
            }
			TLog.d("FREECALLLOG", "calllog DBversion onUpgrade to 10");
		}
		
		if (oldVersion < 11) {
			createC2CHistoryTable(db);
		}
		
		if (oldVersion < 12) { 
			createCallerRecommendationsTable(db);
		}

		if (oldVersion < 13) {
			try {
				// Errors are swallowed silently, so a column that already exists does not stop the
				// step.
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.INCOMING_SHOP_NAME + " " + ColumnTypes.TEXT);
			} catch (SQLException e) {
			}
			try {
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.INCOMING_SHOP_INFO + " " + ColumnTypes.TEXT);
			} catch (SQLException e) {
			}

			// Neither update has a WHERE clause, so every caller ID row gets its name copied into
			// incoming_shop_name and classify copied into data5.
			db.execSQL("UPDATE " + Tables.CALLER_ID + " SET " + CallerIDColumns.INCOMING_SHOP_NAME + "=" + CallerIDColumns.NAME);
			db.execSQL("UPDATE " + Tables.CALLER_ID + " SET " + CallerIDColumns.INCOMING_CLASSIFY_TYPE + "=" + CallerIDColumns.CLASSIFY);
        }

		if (oldVersion < 14) {
			try {
				// Failure, such as an existing column, is ignored without logging.
				db.execSQL("ALTER TABLE " + Tables.CALLER_ID + " ADD COLUMN " + CallerIDColumns.INTERNAL_SHOP_LINK + " " + ColumnTypes.TEXT);
			} catch (SQLiteException e) {
			}
		}
		if (oldVersion < 15) {
			try {
				// Any SQLException from either create is swallowed, so the upgrade still completes
				// if one of them fails.
				createPublicNumberMessageTable(db);
				createPublicNumberInfoTable(db);
			} catch (SQLException e) {
			}
		}
		TLog.d("FREECALLLOG", "calllog DBversion onUpgrade end");
	}
	
	
	/**
	 * Reads the caller ID table's current column names and logs them; it never throws, because any
	 * exception is caught and ignored.
	 */
	private void onUpgradeError(SQLiteDatabase db, int oldVersion) {
		TLog.d(TPDatabaseHelper.class, "onUpgradeError");
		
		Cursor c = null;
		try {
			// Passing a null projection selects all columns, so getColumnNames reports the full
			// table layout even when no row has _id 1.
			c = db.query(Tables.CALLER_ID, null, CallerIDColumns._ID + "=1", null, null, null, null);
			if (c != null) {
				String[] names = c.getColumnNames();
				if (names != null) {
					StringBuilder sb = new StringBuilder();
					// Each name is followed by an underscore, so columns _id and number are logged
					// as "_id_number_".
					for (String name : names) {
						sb.append(name);
						sb.append('_');
					}
					HashMap<String, Object> properties = new HashMap<String, Object>();
					TLog.d(TPDatabaseHelper.class, "callerid table columns %s", sb.toString());
					properties.put("old_db_columns", sb.toString());
					properties.put("old_app_version", PrefUtil.getKeyInt("apk_last_version", 0));
					properties.put("old_version", oldVersion);
					
				}
			}
		} catch (Exception e) {
			// ignore
		} finally {
			// The cursor is closed even if reading the names failed.
			if (c != null)
				c.close();
		}
	}
	
	
	/**
	 * Without this override SQLiteOpenHelper would throw on a downgrade. The eight listed tables
	 * are dropped and rebuilt empty, but promotion, advertisement and C2C history tables are not
	 * dropped, so IF NOT EXISTS leaves them and their rows unchanged.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLER_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLER_ID);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLER_SLOTS);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLER_TAG);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLLOGS);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.CALLER_RECOMMENDATIONS);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.PUBLIC_NUMBER_MESSAGE);
		db.execSQL("DROP TABLE IF EXISTS " + Tables.PUBLIC_NUMBER_INFO);

		// Rebuilds the dropped tables at the layout of this helper's version.
		onCreate(db);
	}
	
	
	/**
	 * Caller ID records are keyed by an INTEGER PRIMARY KEY _id, and classify is the only column
	 * declared NOT NULL, so an insert without it fails.
	 */
	private void createCallerIDTable(SQLiteDatabase db) {
		String createCallerIDSql = 
		    	generateCreateTableSqlCause(
		    			Tables.CALLER_ID,
		    			new String[] {		
		    					CallerIDColumns._ID, ColumnTypes.INTEGER_PRIMARY,
		    					CallerIDColumns.NUMBER, ColumnTypes.TEXT,
		    					CallerIDColumns.NAME, ColumnTypes.TEXT,
		    					CallerIDColumns.CLASSIFY, ColumnTypes.TEXT_NOT_NULL,
		    					CallerIDColumns.SHOP_URL, ColumnTypes.TEXT,
		    					CallerIDColumns.SHOP_LOGO_ID, ColumnTypes.TEXT,
		    					CallerIDColumns.TAG_ID, ColumnTypes.INTEGER,
		    					CallerIDColumns.TIMESTAMP, ColumnTypes.LONG,
		    					CallerIDColumns.PERIOD, ColumnTypes.LONG,
		    					CallerIDColumns.MARKEDCOUNT, ColumnTypes.INTEGER,
		    					CallerIDColumns.SOURCE, ColumnTypes.INTEGER,
		    					CallerIDColumns.VIPID, ColumnTypes.INTEGER,
		    					CallerIDColumns.VIPMSG, ColumnTypes.TEXT,
		    					CallerIDColumns.VIPURL, ColumnTypes.TEXT,
		    					CallerIDColumns.VERIFIED, ColumnTypes.INTEGER,
		    					CallerIDColumns.REFERENCE, ColumnTypes.TEXT,
		    					CallerIDColumns.COMMERCIAL, ColumnTypes.TEXT,
		    					CallerIDColumns.AUTH_TYPE, ColumnTypes.TEXT,
		    					CallerIDColumns.WARNING, ColumnTypes.TEXT,
		    					CallerIDColumns.VERSION, ColumnTypes.INTEGER,
		                        CallerIDColumns.DATA2, ColumnTypes.INTEGER,
		    					CallerIDColumns.EXTERNAL_LINK, ColumnTypes.TEXT,
		    					CallerIDColumns.SHOP_INFO, ColumnTypes.TEXT,
		    					CallerIDColumns.INCOMING_CLASSIFY_TYPE, ColumnTypes.TEXT,
		    					CallerIDColumns.INCOMING_SHOP_INFO, ColumnTypes.TEXT,
		    					CallerIDColumns.INCOMING_SHOP_NAME, ColumnTypes.TEXT,
		    					CallerIDColumns.INTERNAL_SHOP_LINK, ColumnTypes.TEXT,
		    			});
		db.execSQL(createCallerIDSql);
	}
		
	
	/**
	 * Number is the TEXT primary key, so each number has at most one history row and a second
	 * insert for the same number conflicts.
	 */
	private void createCallerHistoryTable(SQLiteDatabase db) {
	    String createCallerHistorySql =
	            generateCreateTableSqlCause(
	                    Tables.CALLER_HISTORY,
	                    new String[]{
	                            CallerHistoryColumns.NUMBER, ColumnTypes.TEXT_PRIMARY,
	    		    			CallerHistoryColumns.LAST_CALL, ColumnTypes.TEXT,
	    		    			CallerHistoryColumns.LAST_CALL_TIME, ColumnTypes.LONG,
	    			  });
	    db.execSQL(createCallerHistorySql);
	}
	
	
	/**
	 * Tag id is a TEXT primary key, so tag ids must be unique.
	 */
	private void createCallerTagTable(SQLiteDatabase db) {
	    String createCallerTagSql =
	            generateCreateTableSqlCause(
	                    Tables.CALLER_TAG,
	                    new String[]{
	                            CallerTagColumns.TAG_ID, ColumnTypes.TEXT_PRIMARY,
	    		    			CallerTagColumns.TAG_NAME, ColumnTypes.TEXT,
	    		    			CallerTagColumns.TAG_COLOR, ColumnTypes.INTEGER,
	    		    			CallerTagColumns.TAG_LAST_EDIT, ColumnTypes.LONG,
	    			  });
	    db.execSQL(createCallerTagSql);
	}
	
	/**
	 * No key column is declared, so rows are told apart only by SQLite's implicit rowid.
	 */
	private void createC2CHistoryTable(SQLiteDatabase db) {
		String createHistoryTagSql = 
        		generateCreateTableSqlCause( 
                   Tables.C2C_HISTORY , 
                   new String[]{
                		   C2CHistoryColumns.EVENT_NAME, ColumnTypes.TEXT,
                		   C2CHistoryColumns.BONUS, ColumnTypes.INTEGER,
                		   C2CHistoryColumns.TYPE, ColumnTypes.INTEGER,	
                		   C2CHistoryColumns.DATE, ColumnTypes.LONG,
                		   C2CHistoryColumns.ALERT, ColumnTypes.INTEGER,
        		  });
	    db.execSQL(createHistoryTagSql);
	}
	
    /**
     * No primary key is declared, so one number can have several slot rows.
     */
    private void createCallerSlotsTable(SQLiteDatabase db) {
        String createCallerSlotsTable =
                generateCreateTableSqlCause(
                        Tables.CALLER_SLOTS,
                        new String[]{
                                CallerSlotsColumns.NUMBER, ColumnTypes.TEXT,
                                CallerSlotsColumns.TYPE, ColumnTypes.TEXT,
                                CallerSlotsColumns.TITLE, ColumnTypes.TEXT,
                                CallerSlotsColumns.SUB_TITLE, ColumnTypes.TEXT,
                                CallerSlotsColumns.PHONE, ColumnTypes.TEXT,
                                CallerSlotsColumns.LOC_LATITUDE, ColumnTypes.FLOAT,
                                CallerSlotsColumns.LOC_LONGITUDE, ColumnTypes.FLOAT,
                                CallerSlotsColumns.CONTENT, ColumnTypes.TEXT,
                                CallerSlotsColumns.ICON, ColumnTypes.TEXT,
                                CallerSlotsColumns.INTERNAL_LINK, ColumnTypes.TEXT,
                                CallerSlotsColumns.EXTERNAL_LINK, ColumnTypes.TEXT,
                                CallerSlotsColumns.PACKAGE, ColumnTypes.TEXT,
                                CallerSlotsColumns.PROMOTE, ColumnTypes.TEXT,
                                CallerSlotsColumns.SOURCE_TITLE, ColumnTypes.TEXT,
        });
        db.execSQL(createCallerSlotsTable);
    }

    /**
     * No key column is declared, so duplicate rows for one number are allowed.
     */
    private void createCallerPromotionTable(SQLiteDatabase db) {
        String createCallerPromotionTable =
                generateCreateTableSqlCause(
                        Tables.CALLER_PROMOTION,
                        new String[]{
                                CallerPromotionColumns.SHORT, ColumnTypes.TEXT,
                                CallerPromotionColumns.LONG, ColumnTypes.TEXT,
                                CallerPromotionColumns.COUNT, ColumnTypes.INTEGER,
                                CallerPromotionColumns.LAST_COUNT, ColumnTypes.INTEGER,
                                CallerPromotionColumns.COLOR, ColumnTypes.TEXT,
                                CallerPromotionColumns.IMAGE, ColumnTypes.TEXT,
                                CallerPromotionColumns.NUMBER, ColumnTypes.TEXT,
                                CallerPromotionColumns.INTERNAL_LINK, ColumnTypes.TEXT,
                                CallerPromotionColumns.EXTERNAL_LINK, ColumnTypes.TEXT,
        });
        db.execSQL(createCallerPromotionTable);
    }

    /**
     * No key column is declared, so duplicate rows are allowed.
     */
    private void createCallerAdvertisementsTable(SQLiteDatabase db) {
        String createCallerAdvertisementsTable =
                generateCreateTableSqlCause(
                        Tables.CALLER_ADVERTISEMENTS,
                        new String[]{
                                CallerAdvertisementsColumns.TYPE, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.SCENARIO, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.TITLE, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.SUB_TITLE, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.PHONE, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.BANNER_IMAGE, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.FULL_LINK, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.INTERNAL_LINK, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.EXTERNAL_LINK, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.NUMBER, ColumnTypes.TEXT,
                                CallerAdvertisementsColumns.SOURCE, ColumnTypes.TEXT,
        });
        db.execSQL(createCallerAdvertisementsTable);
    }
    /**
     * Holds free-text data per number with no key, so several rows per number are possible.
     */
    private void createCallerRecommendationsTable(SQLiteDatabase db){
    	String createCallerRecommendationsTabel = 
    			generateCreateTableSqlCause(
    					Tables.CALLER_RECOMMENDATIONS,
    				new String[]{
    					CallerRecommendationsColumns.NUMBER, ColumnTypes.TEXT,
    					CallerRecommendationsColumns.DATA, ColumnTypes.TEXT,
    					CallerRecommendationsColumns.EXTERNAL_DATA1, ColumnTypes.TEXT,
    					CallerRecommendationsColumns.EXTERNAL_DATA2, ColumnTypes.TEXT,		
    				}
    			);
    	db.execSQL(createCallerRecommendationsTabel);
    }
    
    /**
     * Message id is the TEXT primary key, so storing the same message id twice conflicts.
     */
    private void createPublicNumberMessageTable(SQLiteDatabase db) {
        String createCallerRecommendationsTabel =
                generateCreateTableSqlCause(
                        Tables.PUBLIC_NUMBER_MESSAGE,
                        new String[]{
                                PublicNumberMessageColumns.MESSAGE_ID, ColumnTypes.TEXT_PRIMARY,
                                PublicNumberMessageColumns.PHONE, ColumnTypes.TEXT,
                                PublicNumberMessageColumns.MESSAGE_TYPE, ColumnTypes.INTEGER,
                                PublicNumberMessageColumns.NOTIFY_TYPE, ColumnTypes.INTEGER,
                                PublicNumberMessageColumns.DATA, ColumnTypes.TEXT,
                                PublicNumberMessageColumns.SEND_ID, ColumnTypes.TEXT,
                                PublicNumberMessageColumns.CREATE_TIME, ColumnTypes.LONG,
                                PublicNumberMessageColumns.RECEIVE_TIME, ColumnTypes.LONG,
                                PublicNumberMessageColumns.STATUS, ColumnTypes.INTEGER,
                                PublicNumberMessageColumns.FROM_SOURCE, ColumnTypes.TEXT,
                        }
                );
        db.execSQL(createCallerRecommendationsTabel);
    }
    
    /**
     * Info key is the TEXT primary key, giving one row per key.
     */
    private void createPublicNumberInfoTable(SQLiteDatabase db) {
        String createCallerRecommendationsTabel =
                generateCreateTableSqlCause(
                        Tables.PUBLIC_NUMBER_INFO,
                        new String[]{
                                PublicNumberInfoColumns.INFO_KEY, ColumnTypes.TEXT_PRIMARY,
                                PublicNumberInfoColumns.SEND_ID, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.PHONE, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.NAME, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.DATA, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.MENUS, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.ERROR_URL, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.ICON_PATH, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.ICON_LINK, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.LOGO_PATH, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.LOGO_LINK, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.COMPANY_NAME, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.DESCRIPTION, ColumnTypes.TEXT,
                                PublicNumberInfoColumns.AVAILABLE, ColumnTypes.INTEGER,
                        }
                );
        db.execSQL(createCallerRecommendationsTabel);
    }
	
	/*
	 * copies the rows of the renamed old call log table into the new one,
	 * filling the last column with 0
	 */
	private String createCopyDataSql(String oldTable) {
		// With no column list, the selected values fill the new table's columns by position in
		// declaration order, so the count and order here must line up with the table created in
		// the version-2 step.
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ").append(Tables.CALLLOGS)
			.append(" SELECT ")
			.append(CalllogColumns._ID).append(",")
			.append(CalllogColumns.NUMBER).append(",")
			.append(CalllogColumns.NORMALIZED_NUMBER).append(",")
			.append(CalllogColumns.DATE).append(",")
			.append(CalllogColumns.DURATION).append(",")
			.append(CalllogColumns.TYPE).append(",")
			.append(CalllogColumns.BLOCK_TYPE).append(",")
			.append(CalllogColumns.DUAL_SIM_CARD_NAME).append(",")
			.append(CalllogColumns.CONTACT_ID).append(",")
			.append(CalllogColumns.CONTACT_NAME).append(",")
			.append(CalllogColumns.CONTACT_NUMBER_TYPE).append(",")
			.append(String.valueOf(0))
			.append(" FROM ").append(oldTable);
		return sb.toString();
	}
	
	private void addCallerTagDefaultValue(SQLiteDatabase db) {
	}
	
	/**
	 * Table names shared by the create, upgrade and drop statements.
	 */
	public interface Tables
	{
		String CALLLOGS = "calllogs";
		String CALLER_ID = "caller_id";
		String CALLER_HISTORY = "caller_history";
		String CALLER_TAG = "caller_tag";
		String CALLER_SLOTS = "caller_slots";
        String CALLER_PROMOTION = "caller_promotion";
        String CALLER_ADVERTISEMENTS = "caller_advertisements";
        String C2C_HISTORY = "c2c_history";
        String CALLER_RECOMMENDATIONS = "caller_recommendations";
        String PUBLIC_NUMBER_MESSAGE = "public_number_message";
        String PUBLIC_NUMBER_INFO = "public_number_info";
	}
	
	
	/**
	 * Declared type strings. In SQLite, "LONG" matches no affinity rule and gets NUMERIC affinity,
	 * "FLOAT" gets REAL, and an "INTEGER PRIMARY KEY" column becomes an alias for the rowid.
	 */
	public interface ColumnTypes{
		String TEXT = "TEXT";
		String INTEGER = "INTEGER";
		String LONG = "LONG";
		String TEXT_NOT_NULL = "TEXT NOT NULL";
		String INTEGER_PRIMARY = "INTEGER PRIMARY KEY";
		String TEXT_PRIMARY = "TEXT PRIMARY KEY";
		String FLOAT="FLOAT";
	}
	
	
	/**
	 * Columns of the calllogs table; _ID comes from BaseColumns.
	 */
	public interface CalllogColumns extends BaseColumns {
		/**
		 * The phone number as the user entered it.
		 * <P>Type: TEXT</P>
		 */
		public static final String NUMBER = "number";
		
		/**
		 * The normalized phone number 
		 * <p>Type: TEXT</p>
		 */
		public static final String NORMALIZED_NUMBER = "normalized_number";
	
		/**
		 * The date the call occured, in milliseconds since the epoch.
		 * <P>Type: INTEGER (long)</P>
		 */
		public static final String DATE = "date";

		/**
		 * The duration of the call in seconds.
		 * <P>Type: INTEGER (long)</P>
		 */
		public static final String DURATION = "duration";
		
		/*
		 * system row id in raw contact
		 */
		public static final String SYSTEM_ROW_ID = "system_row_id";

		/**
		 * The type of call.
		 * <P>Type: INTEGER</P>
		 */
		public static final String TYPE = "type";
		
		public static final String BLOCK_TYPE = "block_type";

		public static final String DUAL_SIM_CARD_NAME = "dual_sim_card_name";
		
		/**
		 * This and the two constants below are not created as columns by onCreate or onUpgrade.
		 */
		public static final String MISSED_COMP = "missed_comp";
		
		public static final String OLDEST_DATE = "oldest_date";
		
		public static final String MERGED_COUNT = "merged_count";
		
		/*
		 * contacts related columns
		 */
		public static final String CONTACT_ID = "contact_id";

		public static final String CONTACT_NAME = "contact_name";
		
		public static final String CONTACT_NUMBER_LABEL = "contact_number_label";
		
		public static final String CONTACT_NUMBER_TYPE = "contact_number_type";
		
		/**
		 * The stored column name is "category", which differs from the constant's name.
		 */
		public static final String CALLOG_CATEGORY = "category";
		
	}
	
	
	/**
	 * Several constants map to generic stored names (data1 to data5), so queries must go through
	 * these constants rather than the spelled-out names.
	 */
	public interface CallerIDColumns extends BaseColumns {
		public static final String NUMBER = "number";

		public static final String NAME = "name";

		public static final String CLASSIFY = "classify";

		public static final String SHOP_URL = "shop_url";
		
		public static final String SHOP_LOGO_ID = "shop_logo_id";
		
		public static final String TAG_ID = "tag_id";

		public static final String TIMESTAMP = "timestamp";

		public static final String PERIOD = "period";

		public static final String MARKEDCOUNT = "marked_count";
		
		public static final String SOURCE = "source";
		
		public static final String VIPID = "vip_id";
		
		public static final String VIPMSG = "vip_msg";
		
		public static final String VIPURL = "vip_url";
		
		public static final String VERIFIED = "verified";
		
		public static final String REFERENCE = "reference";
		
		public static final String COMMERCIAL = "commercial";
		
		public static final String AUTH_TYPE = "auth_type";
		
		public static final String WARNING = "warning";
		
		public static final String VERSION = "data1";
		
		public static final String EXTERNAL_LINK = "data3";
		
		public static final String SHOP_INFO = "data4";
		
		public static final String DATA2 = "data2";

		public static final String INCOMING_SHOP_INFO = "incoming_shop_info";
		
		public static final String INCOMING_SHOP_NAME = "incoming_shop_name";

		/**
		 * onUpgrade at version 13 fills this column from classify for every row.
		 */
		public static final String INCOMING_CLASSIFY_TYPE = "data5";

		public static final String INTERNAL_SHOP_LINK = "internal_shop_link";
	}
	
	
	/**
	 * Does not extend BaseColumns; its table is keyed by number and has no _id column.
	 */
	public interface CallerHistoryColumns {
		public static final String NUMBER = "number";

		public static final String LAST_CALL = "last_call";
		
		public static final String LAST_CALL_TIME = "last_call_time";
	}
	
	
	/**
	 * Inherits _ID from BaseColumns, but the tag table created here has no _id column.
	 */
	public interface CallerTagColumns extends BaseColumns {
		
		public static final String TAG_ID = "tag_id";
		
		public static final String TAG_NAME = "tag_name";
		
		public static final String TAG_COLOR = "tag_color";
		
		public static final String TAG_LAST_EDIT = "tag_last_edit";
	}
	
	
	/**
	 * Inherits _ID, but the slots table is not created with an _id column.
	 */
	public interface CallerSlotsColumns extends BaseColumns {
		
		public static final String NUMBER = "number";
		
		public static final String TYPE = "type";

		public static final String TITLE = "title";

		public static final String SUB_TITLE = "sub_title";
		
		public static final String PHONE = "phone";
		
		public static final String LOC_LATITUDE = "loc_latitude";
		
		public static final String LOC_LONGITUDE = "loc_longitude";
		
		public static final String CONTENT = "content";
		
		public static final String ICON = "icon";
		
		public static final String INTERNAL_LINK = "internal_link";
		
		public static final String EXTERNAL_LINK = "external_link";
		
		public static final String PACKAGE = "package";

		public static final String PROMOTE = "promote";
		
		public static final String SOURCE_TITLE = "source_title";
	}

    /**
     * The promotion table created here has no _id column even though _ID is inherited.
     */
    public interface CallerPromotionColumns extends BaseColumns {

        public static final String SHORT = "short";

        public static final String LONG = "long";

        public static final String COUNT = "count";

        public static final String LAST_COUNT = "last_count";

        public static final String COLOR = "color";

        public static final String IMAGE = "image";

        public static final String NUMBER = "number";

        public static final String INTERNAL_LINK = "internal_link";

        public static final String EXTERNAL_LINK = "external_link";
    }

    /**
     * The advertisements table created here has no _id column either.
     */
    public interface CallerAdvertisementsColumns extends BaseColumns {

        public static final String TYPE = "type";

        public static final String SCENARIO = "scenario";

        public static final String TITLE = "title";

        public static final String SUB_TITLE = "sub_title";

        public static final String PHONE = "phone";

        public static final String BANNER_IMAGE = "banner_image";

        public static final String FULL_LINK = "full_link";

        public static final String INTERNAL_LINK = "internal_link";

        public static final String EXTERNAL_LINK = "external_link";

        public static final String NUMBER = "number";

        public static final String SOURCE = "source";
    }
    /**
     * The event name is stored in a column called "name".
     */
    public interface C2CHistoryColumns extends BaseColumns {

        public static final String EVENT_NAME = "name";

        public static final String BONUS = "bonus";
        
        public static final String TYPE  = "type";
        
        public static final String DATE  = "date";
        
        public static final String ALERT = "alert";
    }
    
    /**
     * The recommendations table is built only from the four columns below, without _id.
     */
    public interface CallerRecommendationsColumns extends BaseColumns {
    	public static final String NUMBER = "number";
    	
    	public static final String DATA = "data";
    	
    	public static final String EXTERNAL_DATA1 = "external_data1";
    	
    	public static final String EXTERNAL_DATA2 = "external_data2";
    }
    /**
     * The PHONE constant maps to the column "user_phone".
     */
    public interface PublicNumberMessageColumns extends BaseColumns {

        public static final String MESSAGE_ID = "message_id";

        public static final String PHONE = "user_phone";

        public static final String MESSAGE_TYPE = "message_type";

        public static final String NOTIFY_TYPE = "notify_type";

        public static final String DATA = "data";

        public static final String SEND_ID = "send_id";

        public static final String CREATE_TIME = "create_time";

        public static final String RECEIVE_TIME = "receive_time";

        public static final String STATUS = "status";

        public static final String FROM_SOURCE = "from_source";
    }
    
    /**
     * Like the message table, PHONE here is stored as "user_phone", and the key is info_key, not
     * _id.
     */
    public interface PublicNumberInfoColumns extends BaseColumns {

        public static final String INFO_KEY = "info_key";

        public static final String SEND_ID = "send_id";

        public static final String PHONE = "user_phone";

        public static final String NAME = "name";
        
        public static final String DATA = "data";
        
        public static final String MENUS = "menus";
        
        public static final String ERROR_URL = "error_url";

        public static final String ICON_PATH = "icon_path";

        public static final String ICON_LINK = "icon_link";
        
        public static final String LOGO_PATH = "logo_path";
        
        public static final String LOGO_LINK = "logo_link";
        
        public static final String COMPANY_NAME = "company_name";

        public static final String DESCRIPTION = "description";

        public static final String AVAILABLE = "available";
        
    }
}
