/*
 * Opens a SQLite database through SQLiteOpenHelper. When the database file is first created, it
 * runs the given SQL statements in array order. Version upgrades and downgrades are passed to an
 * optional listener, so with no listener a version change is only logged. deleteDatabase removes
 * the named database through the Context.
 */
package elmero.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import elmero.util.LogUtil2;

/**
 * 创建和管理数据库
 */
public class SimpleDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "SimpleDbHelper";
    private Context context;
    private String databaseName;
    private String[] sqlStatements;
    private UpgradeListener listener;

    public SimpleDbHelper(Context context, String databaseName,
            int databaseVersion, String[] sqlStatements, UpgradeListener listener) {
        // A null factory makes SQLiteOpenHelper use its default cursor factory, and
        // databaseVersion must be 1 or more.
        super(context, databaseName, null, databaseVersion);
        this.context = context;
        this.databaseName = databaseName;
        this.sqlStatements = sqlStatements;
        this.listener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 当在数据库初次创建时执行
        executeSql(db);
    }

    /**
     * Statements run in array order, so a table must be created before any statement that uses it,
     * and an exception from execSQL leaves onCreate.
     */
    private void executeSql(SQLiteDatabase db) {
        // A null array creates the database with no tables.
        if (sqlStatements == null) {
            return;
        }

        for (String sql : sqlStatements) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 当数据库的版本号升级时执行
        LogUtil2.info(TAG, "onUpgrade update from oldVersion=" + oldVersion + " to newVersion=" + newVersion);
        // Without a listener, no migration runs, but SQLiteOpenHelper still records newVersion.
        if (listener != null) {
            listener.onUpgrade2(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding onDowngrade replaces the SQLiteOpenHelper default, which throws on a lower
        // version, so a downgrade is passed to the listener.
        LogUtil2.info(TAG, "onDowngrade downgrade from oldVersion=" + oldVersion + " to newVersion=" + newVersion);
        if (listener != null) {
            listener.onDowngrade2(db, oldVersion, newVersion);
        }
    }

    public boolean deleteDatabase() {
        // Returns the result of Context.deleteDatabase, which is true only when the database was
        // removed.
        return context.deleteDatabase(databaseName);
    }

    /**
     * 回调接口
     */
    public interface UpgradeListener {
        /**
         * 更新操作
         * 
         * @param db
         *            数据库
         * @param oldVersion
         *            原先版本号
         * @param newVersion
         *            新版本号
         */
        void onUpgrade2(SQLiteDatabase db, int oldVersion, int newVersion);
        
        /**
         * Called from onDowngrade, where oldVersion is greater than newVersion.
         */
        void onDowngrade2(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
