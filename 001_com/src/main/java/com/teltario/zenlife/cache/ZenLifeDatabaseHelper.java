/*
 * Defines the names and layout of the app's local SQLite cache, and builds its tables through the
 * Android SQLiteOpenHelper lifecycle. Table names are public string constants, and the nested
 * classes hold the column names that callers use to read and write rows. For a new database,
 * onCreate builds the full version-8 schema in one pass. For an older database, onUpgrade starts
 * at the stored version and falls through every later step, so the two paths have to end with the
 * same set of tables. Each statement uses CREATE TABLE IF NOT EXISTS, so running a create helper
 * on a table that already exists does nothing.
 */
package com.teltario.zenlife.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.teltario.zenlife.pref.ZenlifePrefs;

/**
 * Any instance opens one database file, named by the caller. The shared table and column constants
 * are static, so code can use them without a helper instance.
 */
public class ZenLifeDatabaseHelper extends SQLiteOpenHelper {
    
    /**
     * Table name constants that callers use in their queries. onCreate and onUpgrade issue CREATE
     * statements for only some of them, so a name listed here does not mean this class builds that
     * table.
     */
    public static final String CARD_POOL_HOTSPOT_TABLE = "cardPoolHOTSPOT";
    public static final String CARD_CATEGORYS_TABLE = "cardCategorys";
    public static final String APP_RECOMMENDS_TABLE = "appRecommends";
    public static final String NEWS_CHANNELS_TABLE = "newsChannels";
    public static final String NEWS_CATEGORIES_TABLE = "newsCategories";
    public static final String NEWS_SUBSCRIPTION_TABLE = "newsSubscription";
    public static final String CARDPOOL_BANNER_NEWS_TABLE = "cardpoolBannerNews";
    public static final String MORE_BANNER_NEWS_TABLE = "moreBannerNews";
    public static final String NEWS_LIST_TABLE = "newsList";

    public static final String APP_CATEGORYS_TABLE = "appCategorys";
    public static final String GAME_CATEGORYS_TABLE = "gameCategorys";
    public static final String FOLDER_APPS_TABLE = "folderApps";
    
    /**
     * Passed to SQLiteOpenHelper, which checks it against the version stored in the file. A new
     * file goes to onCreate, and a file with a lower version goes to onUpgrade. Raising this
     * number needs a matching case in onUpgrade, and the same table added to onCreate.
     */
    private static final int DATABASE_VERSION = 8;
    public static final String APP_CHECK_UPDATE_TIME_TABLE = "appCheckUpdateTime";
    public static final String CAN_BE_UPDATED_APPS_TABLE = "canBeUpdatedApps";

    public static final String FRIEND_SHARES_TABLE = "friendShares";
    public static final String USER_GUIDE_BUTTON_TABLE = "userGuideButton";
    
    public static final String MISSION_MAIN_TABLE = "missionMain";
    public static final String MISSION_MAIN_CARD_TABLE = "missionMainCard";
    public static final String MISSION_MAIN_MODULE_TABLE = "missionMainModule";

    public static final String CHINA_BROWSE_TABLE = "chinabrowse";
    
    public static final String ZL_ALBUMS_TABLE = "zlAlbums";
    public static final String ZL_ITEMS_TABLE = "zlItems";
    public static final String ALBUM_ITEM_CATEGORY_TABLE = "albumItemCategory";
    public static final String TRACK_TABLE = "track";

    public static final String CATEGORY_CLICKS_TABLE = "categoryClicks";
    public static final String USER_LOGS_TABLE = "userLogs";
    
    /**
     * onCreate still creates this table. The annotation only warns code that refers to the
     * constant at compile time.
     */
    @Deprecated
    public static final String NEWS_TABLE = "news";
    public static final String PUSH_MSG_TABLE = "pushMsg";
    
    public static final String DEEP_ANALYZE_IMAGES_TABLE = "deepAnalyzeImages";
    public static final String MY_FOLLOW_TABLE = "myFollow";
    public static final String WT_ONLINE_TABLE = "WTOnline";
    public static final String USER_GUIDE_TABLE = "userGuide";
    public static final String USER_ASK_LOG_TABLE = "userAskLog";
    
    public static final String NEWS_ITEM_TABLE = "newsItem";
    public static final String NEWS_ITEM_FOR_WIDGET_TABLE = "newsItemForWidget";
    /**
     * This table has the same columns as CACHE_TABLE, built from CacheColumns, so one kind of row
     * can be stored in either table.
     */
    public static final String PERSISTENT_CACHE_TABLE = "ptable";
    public static final String HEAD_LINES_CARDPOOL_TABLE = "headLinesForCardpool";
    public static final String NEWS_SUB_CARDPOOL_TABLE = "newsSubForCardpool";
    public static final String MESSAGE_LIST_SMART_INFO_TABLE = "messageListForSmartInformation";
    public static final String CACHE_TABLE = "cache";
    public static final String ALBUM_FLOW_TABLE = "albumFlow";
    public static final String STOCK_CARDPOOL_TABLE = "stockCardpool";
    public static final String ALBUM_SUBJECT_TABLE = "albumSubject";
    public static final String ALBUM_ITEM_TABLE = "albumItem";
    public static final String HOT_SEARCH_TABLE = "hotSearch";
    public static final String ALBUM_TABLE = "album";
    public static final String MY_LOCATION_TABLE = "mylocation";
    public static final String LIFE_APPS_TABLE = "lifeApps";
    public static final String RADIOS_TABLE = "radios";
    public static final String MOBILE_LOAN_TABLE = "mobileLoan";
    public static final String GLOBAL_SHOPPING_TABLE = "globalShopping";
    public static final String AD_BANNER_TABLE = "adBanner";
    public static final String SCENIC_SPOT_LIVE_TABLE = "scenicSpotLive";    
    public static final String MIGU_MUSIC_TABLE = "miguMusic";
    public static final String LOC_DP_BUSINESSES_TABLE = "locDPBusinesses";
    public static final String LOC_DP_DEALS_TABLE = "locDPDeals";
    public static final String WEATHER_INFO_TABLE = "weatherInfo";
    public static final String CARD_ALBUM_TABLE = "cardAlbum";

    /**
     * Column names shared by four tables: news, newsItem, newsItemForWidget and
     * headLinesForCardpool. In each of them newsId is UNIQUE, so a second plain insert with the
     * same newsId fails instead of adding a duplicate row.
     */
    public class NewsItemColumns {       
        public static final String NEWS_ID = "newsId";
        public static final String TIME = "time";
        public static final String JSON = "json";
    }
    
    /**
     * These strings are identical to NewsItemColumns, so newsSubForCardpool rows have the same
     * layout as the news item tables.
     */
    public class NewsSubColumns {       
        public static final String NEWS_ID = "newsId";
        public static final String TIME = "time";
        public static final String JSON = "json";
    }
    
    /**
     * Column names for the message list table. Only message_id is unique there, and title_id has
     * no constraint.
     */
    public class MessageListColumns {
    	public static final String MESSAGE_ID = "message_id";
    	public static final String TIME = "time";
    	public static final String TITLE_ID = "title_id";
    	public static final String JSON = "json";
    }
    /**
     * The push message table has no unique column, so every insert adds a new row keyed only by
     * the auto-assigned _id.
     */
    public class PushMsgColumns {
        public static final String TIME = "time";
        public static final String JSON = "json";
    }

    /**
     * Column names shared by the cache table and the persistent cache table. The key column is
     * UNIQUE in both.
     */
    public class CacheColumns {       
        public static final String KEY = "key";
        public static final String CONTENT_ID = "contentId";
        public static final String CONTENT = "content";
        public static final String TIME = "time";
    }

    /**
     * TIMESTAMP maps to the column "time" and is stored as INTEGER, unlike the TEXT time columns
     * elsewhere. The three columns type, userId and originId together form a replace-on-conflict
     * unique key in the track table.
     */
    public class TrackColumns {
        public static final String ORIGIN_ID = "originId";
        public static final String TYPE = "type";
        public static final String ITEM_TYPE = "itemType";
        public static final String TITLE = "title";
        public static final String DESC = "desc";
        public static final String POSTER = "poster";
        public static final String TIMESTAMP = "time";
        public static final String USER_ID = "userId";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CONTENT = "content";
    }
    
    /**
     * Base column names that the album and item tables inherit. appendAlbumColumns writes the
     * column definitions for every name here except ID, and each table declares ID on its own with
     * its own constraint.
     */
    public class AlbumBaseColumns {
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String SUB_TITLE = "subtitle";
        public static final String DESC = "desc";
        public static final String POSTER = "poster";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CATEGORY = "category";
        public static final String CLICKS = "clicks";
        public static final String FAVORS = "favors";
        public static final String SHARES = "shares";
        public static final String DOWNLOADS = "downloads";
        public static final String SOURCE = "source";
    }
    /**
     * ID and the other base names come in through inheritance, so ZlAlbumColumns.ID is the string
     * "id".
     */
    public class ZlAlbumColumns extends AlbumBaseColumns {        
        public static final String PUB_DATE = "pubdate";
        public static final String TYPE = "type";
        public static final String OWNER_ID = "ownerId";
        public static final String OWNER = "owner";
        public static final String MY_CLICKS = "myclicks";
        public static final String LAYOUT = "layout";
    }
    
    /**
     * In the items table, ID is not unique by itself. Only the pair of ID and ALBUM_ID is unique,
     * so the same item id can appear once under each album.
     */
    public class ZlItemColumns extends AlbumBaseColumns {
        public static final String ALBUM_ID = "albumId";
        public static final String DATA = "data";
        public static final String TYPE = "type";
    }

    /**
     * These names repeat some AlbumBaseColumns strings but do not inherit them. The category table
     * has only these five columns besides _id.
     */
    public class AlbumItemCategoryColumns {
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String SUB_TITLE = "subtitle";
        public static final String DESC = "desc";
        public static final String POSTER = "poster";
    }
    
    /**
     * categoryId is UNIQUE in the clicks table, so there is at most one row per category.
     */
    public class CategoryClicksColumns {
        public static final String CATEGORY_ID = "categoryId";
        public static final String CATEGORY_NAME = "categoryName";
        public static final String CLICKS = "clicks";
    }
    
    public class UserLogColumns {
        public static final String LOG = "log";
    }
    
    /**
     * The myFollow table has no unique column, so following the same userId twice stores two rows.
     */
    public class MyFollowColumns {
        public static final String USER_ID = "userId";
        public static final String USER_NAME = "userName";
        public static final String DEVICE_ID = "deviceId";
    }
    
    /**
     * ID is INTEGER NOT NULL UNIQUE in the table, so an insert without an id is rejected. isImage
     * is stored as TEXT, not as an integer flag.
     */
    public class UserGuideColumns {       
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String MEDIA_URL = "mediaUrl";
        public static final String IS_IMAGE = "isImage";
        public static final String ICON_URL = "iconUrl";
        public static final String OUTPUT_NO = "outputNo";
        public static final String UPDATE_DATE_TIME = "updateDateTime";
        public static final String CREATE_DATE_TIME = "createDateTime";
    }
    
    /**
     * As in the user guide table, ID is INTEGER NOT NULL UNIQUE. isUser and isLast are stored as
     * TEXT.
     */
    public class UserAskLogColumns {       
        public static final String ID = "id";
        public static final String USER_ID = "userId";
        public static final String CONTEXT = "context";
        public static final String CMS_USER_ID = "cmsUserId";
        public static final String IS_USER = "isUser";
        public static final String IS_LAST = "isLast";
        public static final String CREATE_DATE_TIME = "createDateTime";
    }

    /**
     * A null cursor factory makes SQLiteOpenHelper use the default cursors. Nothing is opened
     * here: the file is created or upgraded on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public ZenLifeDatabaseHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file is new, and builds the full current schema directly
     * without running any upgrade steps. One StringBuilder is cleared and reused for the inline
     * statements. The later tables come from the same private helpers that onUpgrade calls, so
     * both paths create those tables the same way.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create news table
        StringBuilder buf = new StringBuilder();
        buf.delete(0, buf.length());
        // The buffer is already empty here. Later sections clear it before building each
        // statement, because execSQL takes exactly one statement, so leftover text would be sent
        // to SQLite as part of the next one.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(NEWS_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(NewsItemColumns.NEWS_ID).append(" TEXT UNIQUE,")
           .append(NewsItemColumns.TIME).append(" TEXT,")
           .append(NewsItemColumns.JSON).append(" TEXT")
           .append(");");

        db.execSQL(buf.toString());
        
        // create news item table
               buf.delete(0, buf.length());
               // Same layout as the deprecated news table, built from NewsItemColumns, with newsId
               // as the unique key.
               buf.append("CREATE TABLE  IF NOT EXISTS ")
                  .append(NEWS_ITEM_TABLE)
                  .append(" (")
                  .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
                  .append(NewsItemColumns.NEWS_ID).append(" TEXT UNIQUE,")
                  .append(NewsItemColumns.TIME).append(" TEXT,")
                  .append(NewsItemColumns.JSON).append(" TEXT")
                  .append(");");
       
               db.execSQL(buf.toString()); 
               
   
    // create cache table
        buf.delete(0, buf.length());
        // A generic key/value cache. key is UNIQUE, so callers that need to refresh an entry must
        // update it or use a replace conflict strategy.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(CACHE_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(CacheColumns.KEY).append(" TEXT UNIQUE,")
           .append(CacheColumns.CONTENT_ID).append(" TEXT,")
           .append(CacheColumns.CONTENT).append(" TEXT,")
           .append(CacheColumns.TIME).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());

        // create persistent cache table
        buf.delete(0, buf.length());
        // Same columns and constraints as the cache table above. Only the table name differs.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(PERSISTENT_CACHE_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(CacheColumns.KEY).append(" TEXT UNIQUE,")
           .append(CacheColumns.CONTENT_ID).append(" TEXT,")
           .append(CacheColumns.CONTENT).append(" TEXT,")
           .append(CacheColumns.TIME).append(" TEXT")
           .append(");");

        db.execSQL(buf.toString());
        
        // create ZlAlbums table
        buf.delete(0, buf.length());
        // Here id is UNIQUE by itself, so one album id maps to one row.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(ZL_ALBUMS_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(ZlAlbumColumns.ID).append(" TEXT UNIQUE,");
        // The helper leaves a trailing comma after SOURCE, so the next append must add at least
        // one more column before the closing parenthesis, or SQLite rejects the statement.
        appendAlbumColumns(buf);
        
        buf.append(ZlAlbumColumns.OWNER_ID).append(" TEXT,")
           .append(ZlAlbumColumns.OWNER).append(" TEXT,")
           .append(ZlAlbumColumns.TYPE).append(" INTEGER,")
           .append(ZlAlbumColumns.PUB_DATE).append(" TEXT,")
           .append(ZlAlbumColumns.MY_CLICKS).append(" INTEGER,")
           .append(ZlAlbumColumns.LAYOUT).append(" INTEGER")
           .append(");");
        db.execSQL(buf.toString());
        
        // Create ZlItems Table
        buf.delete(0, buf.length());
        // In this table id is plain TEXT with no uniqueness of its own, because uniqueness is
        // declared as a pair at the end.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(ZL_ITEMS_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(ZlItemColumns.ID).append(" TEXT,");
        appendAlbumColumns(buf);
        
        // With ON CONFLICT REPLACE, inserting an item whose id and albumId match an existing row
        // deletes that row and inserts the new one, which gets a new _id. SQLite treats NULLs as
        // distinct in UNIQUE, so rows with a null albumId never replace each other.
        buf.append(ZlItemColumns.DATA).append(" TEXT,")
           .append(ZlItemColumns.TYPE).append(" TEXT,")
           .append(ZlItemColumns.ALBUM_ID).append(" TEXT,")
           .append(" UNIQUE(").append(ZlItemColumns.ID).append(",").append(ZlItemColumns.ALBUM_ID).append(") ON CONFLICT REPLACE")
           .append(");");
        db.execSQL(buf.toString());
        
        // Create ZLAlbumItemCategory table;
        buf.delete(0, buf.length());
        // A single unique id per category. The column order differs from the constant order, which
        // matters only for SELECT * readers that read columns by position.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(ALBUM_ITEM_CATEGORY_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(AlbumItemCategoryColumns.ID).append(" TEXT UNIQUE,")
           .append(AlbumItemCategoryColumns.TITLE).append(" TEXT,")
           .append(AlbumItemCategoryColumns.DESC).append(" TEXT,")
           .append(AlbumItemCategoryColumns.POSTER).append(" TEXT,")
           .append(AlbumItemCategoryColumns.SUB_TITLE).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());

        //Create Track table
        buf.delete(0, buf.length());
        // A repeat of the same type, userId and originId replaces the earlier row, so each user
        // keeps one entry per item. For example, two inserts of type "a", user "u1", origin "9"
        // leave one row holding the second insert's time and content. A null userId makes rows
        // distinct, so those are never merged.
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(TRACK_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(TrackColumns.ORIGIN_ID).append(" TEXT,")
           .append(TrackColumns.TYPE).append(" TEXT,")
           .append(TrackColumns.ITEM_TYPE).append(" TEXT,")
           .append(TrackColumns.TITLE).append(" TEXT,")
           .append(TrackColumns.DESC).append(" TEXT,")
           .append(TrackColumns.POSTER).append(" TEXT,")
           .append(TrackColumns.TIMESTAMP).append(" INTEGER,")
           .append(TrackColumns.USER_ID).append(" TEXT,")
           .append(TrackColumns.CATEGORY_ID).append(" TEXT,")
           .append(TrackColumns.CONTENT).append(" TEXT,")
           .append(" UNIQUE(").append(TrackColumns.TYPE).append(",").append(TrackColumns.USER_ID).append(",").append(TrackColumns.ORIGIN_ID).append(") ON CONFLICT REPLACE")
           .append(");");
        db.execSQL(buf.toString());

        // These helpers are the same ones onUpgrade uses. Any new table should be added both here
        // and as a new case in onUpgrade.
        createCategoryClicksTable(db);

        createUserLogTable(db);
        createNewsItemForWidgetTable(db);
        createHeadLinesCardpoolTable(db);
        createMessageListTable(db);
        createNewsSubCardpoolTable(db);
        createPushMsgTable(db);
        createUserGuideTable(db);
        createUserAskLogTable(db);
    }
    
    /**
     * Appends the eleven shared album column definitions, each ending in a comma. It writes
     * nothing for _id or id, which the caller must define first, and the caller must close the
     * list itself.
     */
    private void appendAlbumColumns(StringBuilder buf) {
        buf.append(AlbumBaseColumns.TITLE).append(" TEXT,")
           .append(AlbumBaseColumns.DESC).append(" TEXT,")
           .append(AlbumBaseColumns.SUB_TITLE).append(" TEXT,")
           .append(AlbumBaseColumns.POSTER).append(" TEXT,")
           .append(AlbumBaseColumns.CATEGORY_ID).append(" TEXT,")
           .append(AlbumBaseColumns.CATEGORY).append(" TEXT,")
           .append(AlbumBaseColumns.CLICKS).append(" INTEGER,")
           .append(AlbumBaseColumns.FAVORS).append(" INTEGER,")
           .append(AlbumBaseColumns.SHARES).append(" INTEGER,")
           .append(AlbumBaseColumns.DOWNLOADS).append(" INTEGER,")
           .append(AlbumBaseColumns.SOURCE).append(" TEXT,");
    }
    
    /**
     * Same layout as the news item tables, with newsId unique. onUpgrade creates it for databases
     * older than version 8.
     */
    private void createHeadLinesCardpoolTable(SQLiteDatabase db) {
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(HEAD_LINES_CARDPOOL_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(NewsItemColumns.NEWS_ID).append(" TEXT UNIQUE,")
           .append(NewsItemColumns.TIME).append(" TEXT,")
           .append(NewsItemColumns.JSON).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());
    }
    
    /**
     * onUpgrade adds this table in its last step, which runs for every old version.
     */
    private void createMessageListTable(SQLiteDatabase db) {
    	StringBuilder buf = new StringBuilder();
    	 buf.append("CREATE TABLE  IF NOT EXISTS ")
	        .append(MESSAGE_LIST_SMART_INFO_TABLE)
	        .append(" (")
	        .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
	        .append(MessageListColumns.MESSAGE_ID).append(" TEXT UNIQUE,")
	        .append(MessageListColumns.TIME).append(" TEXT,")
	        .append(MessageListColumns.TITLE_ID).append(" TEXT,")
	        .append(MessageListColumns.JSON).append(" TEXT")
	        .append(");");
    	 db.execSQL(buf.toString());
    }
    /**
     * Columns come from NewsSubColumns, whose strings match NewsItemColumns, so the layout equals
     * the headlines table.
     */
    private void createNewsSubCardpoolTable(SQLiteDatabase db) {
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(NEWS_SUB_CARDPOOL_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(NewsSubColumns.NEWS_ID).append(" TEXT UNIQUE,")
           .append(NewsSubColumns.TIME).append(" TEXT,")
           .append(NewsSubColumns.JSON).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());
    }
    
    /**
     * A separate copy of the news item layout. newsId is unique within this table only, so the
     * same news item can also sit in newsItem.
     */
    private void createNewsItemForWidgetTable(SQLiteDatabase db) {
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(NEWS_ITEM_FOR_WIDGET_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(NewsItemColumns.NEWS_ID).append(" TEXT UNIQUE,")
           .append(NewsItemColumns.TIME).append(" TEXT,")
           .append(NewsItemColumns.JSON).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());
    }
    
    /**
     * categoryId is the unique key, so there is one click count per category.
     */
    private void createCategoryClicksTable(SQLiteDatabase db) {
        // Create Category Clicks Table
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(CATEGORY_CLICKS_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(CategoryClicksColumns.CATEGORY_ID).append(" TEXT UNIQUE,")
           .append(CategoryClicksColumns.CATEGORY_NAME).append(" TEXT,")
           .append(CategoryClicksColumns.CLICKS).append(" INTEGER")
           .append(");");
        
        db.execSQL(buf.toString());
    }
    
    /**
     * One TEXT column per row with no constraint. Every insert adds a new log row.
     */
    private void createUserLogTable(SQLiteDatabase db) {
        // Create User Log Table
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(USER_LOGS_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(UserLogColumns.LOG).append(" TEXT")
           .append(");");
        
        db.execSQL(buf.toString());    
    }
    
    /**
     * Rows carry only a time and a JSON payload, ordered and identified by _id.
     */
    private void createPushMsgTable(SQLiteDatabase db) {
        // create push msg table
             StringBuilder buf = new StringBuilder();
             buf.append("CREATE TABLE  IF NOT EXISTS ")
                .append(PUSH_MSG_TABLE)
                .append(" (")
                .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
                .append(PushMsgColumns.TIME).append(" TEXT,")
                .append(PushMsgColumns.JSON).append(" TEXT")
                .append(");");
             db.execSQL(buf.toString());    
    }


    /**
     * Public, so a caller holding an open database can build this table itself. IF NOT EXISTS
     * makes repeated calls harmless.
     */
    public void createMyFollowTable(SQLiteDatabase db) {
        // create myFollow table
             StringBuilder buf = new StringBuilder();
             buf.append("CREATE TABLE  IF NOT EXISTS ")
                .append(MY_FOLLOW_TABLE)
                .append(" (")
                .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
                .append(MyFollowColumns.USER_ID).append(" TEXT,")
                .append(MyFollowColumns.DEVICE_ID).append(" TEXT,")
                .append(MyFollowColumns.USER_NAME).append(" TEXT")
                .append(");");
             db.execSQL(buf.toString());    
    }
    
    /**
     * Public like createMyFollowTable. onCreate also calls it, and onUpgrade calls it for old
     * versions 1 through 6.
     */
    public void createUserGuideTable(SQLiteDatabase db) {
        // create user guide table
             StringBuilder buf = new StringBuilder();
             buf.append("CREATE TABLE  IF NOT EXISTS ")
                .append(USER_GUIDE_TABLE)
                .append(" (")
                .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
                .append(UserGuideColumns.ID).append(" INTEGER NOT NULL UNIQUE,")
                .append(UserGuideColumns.TITLE).append(" TEXT,")
                .append(UserGuideColumns.MEDIA_URL).append(" TEXT,")
                .append(UserGuideColumns.IS_IMAGE).append(" TEXT,")
                .append(UserGuideColumns.ICON_URL).append(" TEXT,")
                .append(UserGuideColumns.OUTPUT_NO).append(" INTEGER,")
                .append(UserGuideColumns.CREATE_DATE_TIME).append(" TEXT,")
                .append(UserGuideColumns.UPDATE_DATE_TIME).append(" TEXT,")
                .append(UserGuideColumns.DESCRIPTION).append(" TEXT")
                .append(");");
             db.execSQL(buf.toString());    
    }
    
    
    /**
     * Public as well. It is created in the same upgrade step as the user guide table, so databases
     * from version 6 or older gain both together.
     */
    public void createUserAskLogTable(SQLiteDatabase db) {
        // create user ask log table
        StringBuilder buf = new StringBuilder();
        buf.append("CREATE TABLE  IF NOT EXISTS ")
           .append(USER_ASK_LOG_TABLE)
           .append(" (")
           .append(BaseColumns._ID).append(" INTEGER PRIMARY KEY,")
           .append(UserAskLogColumns.ID).append(" INTEGER NOT NULL UNIQUE,")
           .append(UserAskLogColumns.USER_ID).append(" TEXT,")
           .append(UserAskLogColumns.CONTEXT).append(" TEXT,")
           .append(UserAskLogColumns.CMS_USER_ID).append(" TEXT,")
           .append(UserAskLogColumns.IS_USER).append(" TEXT,")
           .append(UserAskLogColumns.IS_LAST).append(" TEXT,")
           .append(UserAskLogColumns.CREATE_DATE_TIME).append(" TEXT")
           .append(");");
        db.execSQL(buf.toString());    
    }

    /**
     * The switch has no break statements, so execution enters at oldVersion and runs every later
     * case down to the end. For example, oldVersion 4 creates pushMsg, then userGuide and
     * userAskLog, then the headlines and news-sub tables plus the preference write, then the
     * message list table. Because every statement uses IF NOT EXISTS, a step that meets an
     * existing table does nothing. newVersion is not checked, so the whole chain runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // each step falls through to the next so all later migrations run
        switch (oldVersion) {
        // A version-1 database starts here and receives every table added after it.
        case 1:
            createCategoryClicksTable(db);
        case 2:
            createUserLogTable(db);
        case 3:
            createNewsItemForWidgetTable(db);
        case 4:
            createPushMsgTable(db);
        case 5:
        case 6: 
            createUserGuideTable(db);
            createUserAskLogTable(db);
        case 7: 
            createHeadLinesCardpoolTable(db);
            createNewsSubCardpoolTable(db);
            // Writes an empty string to the widget-cards preference. It runs for any database at
            // version 7 or older, and the write happens whether or not the two tables above
            // already existed.
            ZenlifePrefs.getInstance().setWidgetCardsAdded("");
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than
        // DATABASE_VERSION, so with version 8 nothing enters at this label. Its statement runs
        // only by falling through from case 7 or an earlier case.
        case 8:
        	createMessageListTable(db);
        }   
   
    }

    /**
     * The default SQLiteOpenHelper.onDowngrade throws an exception. This empty override lets a
     * file with a higher stored version open, with its tables left as they are.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    
}
