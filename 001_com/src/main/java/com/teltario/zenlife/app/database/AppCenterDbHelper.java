/*
 * Defines the SQLite schema for the app center: one full-text-searchable apps table plus plain
 * tables for rankings, categories, per-package launch counts, per-package display settings and a
 * package cache. The helper opens the named file at schema version 1. onCreate builds each CREATE
 * statement in one reused StringBuilder and runs them in turn. The nested column classes supply
 * the column names those statements use.
 */
package com.teltario.zenlife.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AppCenterDbHelper extends SQLiteOpenHelper {

	/**
	 * Changing a name here affects only newly created files, since SQLiteOpenHelper calls onCreate
	 * just once, when the file has no schema yet.
	 */
	public static final String appsTable = "app_center_apps";
	public static final String rankingAppsTable = "app_center_ranking_apps";
	public static final String categoryTable = "app_center_category";
	public static final String launchCountTable = "app_center_app_launch_count";
	public static final String displaySetTable = "app_center_app_display_set";
	public static final String cacheAppTable = "app_center_cache_app";

	/**
	 * name is the database file name, null selects the default cursor factory, and 1 is the schema
	 * version that decides whether onCreate, onUpgrade or onDowngrade runs when the file is
	 * opened.
	 */
	public AppCenterDbHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder buf = new StringBuilder();

		// An FTS3 virtual table lets the apps be searched with MATCH over their text, and FTS3
		// does not enforce the column types declared below. IF NOT EXISTS keeps a repeated run
		// from failing on an existing table.
		buf.append("CREATE VIRTUAL TABLE  IF NOT EXISTS ");
		buf.append(appsTable);
		buf.append(" USING FTS3(");
		buf.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY, ");
		buf.append(AppColumns.appIdColumn).append(" TEXT, ");
		buf.append(AppColumns.nameColumn).append(" TEXT, ");
		buf.append(AppColumns.categoryColumn).append(" TEXT, ");
		buf.append(AppColumns.pkgIdColumn).append(" TEXT, ");
		buf.append(AppColumns.descColumn).append(" TEXT, ");
		buf.append(AppColumns.urlColumn).append(" TEXT, ");
		buf.append(AppColumns.isPartnerColumn).append(" TEXT, ");
		buf.append(AppColumns.isWebColumn).append(" TEXT, ");
		buf.append(AppColumns.revisionColumn).append(" TEXT, ");
		buf.append(AppColumns.downloadsColumn).append(" INTEGER, ");
		buf.append(AppColumns.iconColumn).append(" TEXT, ");
		buf.append(AppColumns.timeColumn).append(" TEXT");
		buf.append(");");

		db.execSQL(buf.toString());
		// Emptying the builder matters, because without it the next CREATE text would follow this
		// one in the same string.
		buf.delete(0, buf.length());

		//create table ranking apps
		buf.append("CREATE TABLE  IF NOT EXISTS ");
		buf.append(rankingAppsTable);
		buf.append(" (");
		// Keying on appId allows at most one ranking row per app, so a second insert with the same
		// appId violates the key.
		buf.append(RankingAppColumns.appIdColumn).append(" TEXT PRIMARY KEY, ");
		buf.append(RankingAppColumns.nameColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.descColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.urlColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.categoryColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.iconColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.isPartnerColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.revisionColumn).append(" TEXT, ");
		buf.append(RankingAppColumns.rankingColumn).append(" INTEGER, ");
		buf.append(RankingAppColumns.timeColumn).append(" TEXT");
		buf.append(");");


		db.execSQL(buf.toString());
		buf.delete(0, buf.length());

		//create table category
		buf.append("CREATE TABLE  IF NOT EXISTS ");
		buf.append(categoryTable);
		buf.append(" (");
		// no is declared INTEGER, so it compares numerically rather than as text.
		buf.append(CategoryColumns.idColumn).append(" TEXT PRIMARY KEY, ");
		buf.append(CategoryColumns.titleColumn).append(" TEXT, ");
		buf.append(CategoryColumns.posterColumn).append(" TEXT, ");
		buf.append(CategoryColumns.timeColumn).append(" TEXT,");
		buf.append(CategoryColumns.noColumn).append(" INTEGER");
		buf.append(");");

		db.execSQL(buf.toString());
		buf.delete(0, buf.length());

		//create table launch count
		buf.append("CREATE TABLE  IF NOT EXISTS ");
		buf.append(launchCountTable);
		buf.append(" (");
		// One row per package id, with the count kept as INTEGER so SQL can add to it and order by
		// it.
		buf.append(LaunchCountColumns.pkgIdColumn).append(" TEXT PRIMARY KEY, ");
		buf.append(LaunchCountColumns.launchCountColumn).append(" INTEGER");
		buf.append(");");

		db.execSQL(buf.toString());
		buf.delete(0, buf.length());

		//create table displayset
		buf.append("CREATE TABLE  IF NOT EXISTS ");
		buf.append(displaySetTable);
		buf.append(" (");
		buf.append(DisplaySetColumns.pkgIdColumn).append(" TEXT PRIMARY KEY, ");
		buf.append(DisplaySetColumns.statusColumn).append(" INTEGER,");
		buf.append(DisplaySetColumns.timeColumn).append(" TEXT");
		buf.append(");");

		db.execSQL(buf.toString());
		buf.delete(0, buf.length());

		//create table cache
		buf.append("CREATE TABLE  IF NOT EXISTS ");
		buf.append(cacheAppTable);
		buf.append(" (");
		buf.append(CacheColumns.pkgIdColumn).append(" TEXT PRIMARY KEY, ");
		buf.append(CacheColumns.timeColumn).append(" TEXT, ");
		buf.append(CacheColumns.noColumn).append(" INTEGER");
		buf.append(");");

		db.execSQL(buf.toString());
	}

	/**
	 * The version is stepped one stage at a time from 1 toward 3, but no stage issues SQL, so an
	 * upgrade keeps the existing tables and rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		int version = oldVersion;
		if (version == 1) {
			version++;
		}
		if (version == 2) {
			version++;
		}

	}

	/**
	 * SQLiteOpenHelper's default onDowngrade throws, so without this override, opening a file
	 * stored at a higher version would fail.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// downgrades leave the schema unchanged
	}

	/**
	 * The constants are compile-time strings, so they can be read as
	 * AppCenterDbHelper.AppColumns.nameColumn without an instance even though the class is not
	 * static.
	 */
	public class AppColumns {
		public static final String appIdColumn = "appId";
		public static final String nameColumn = "name";
		public static final String categoryColumn = "category";
		public static final String pkgIdColumn = "pkgId";
		public static final String descColumn = "desc";
		public static final String urlColumn = "url";
		public static final String isPartnerColumn = "isPartner";
		public static final String isWebColumn = "isWeb";
		public static final String downloadsColumn = "downloads";
		public static final String revisionColumn = "revision";
		public static final String iconColumn = "icon";
		public static final String timeColumn = "time";
	}

	/**
	 * Names such as time and pkgId repeat across tables, so a query joining two of them must
	 * qualify each column with its table name.
	 */
	public class RankingAppColumns {
		public static final String appIdColumn = "appId";
		public static final String nameColumn = "name";
		public static final String descColumn = "desc";
		public static final String urlColumn = "url";
		public static final String iconColumn = "icon";
		public static final String categoryColumn = "category";
		public static final String isPartnerColumn = "isPartner";
		public static final String revisionColumn = "revision";
		public static final String timeColumn = "time";
		public static final String rankingColumn = "ranking";
	}

	public class CategoryColumns {
		public static final String idColumn = "id";
		public static final String titleColumn = "title";
		public static final String posterColumn = "poster";
		public static final String timeColumn = "time";
		public static final String noColumn = "no";
	}

	public class LaunchCountColumns {
		public static final String pkgIdColumn = "pkgId";
		public static final String launchCountColumn = "launchCount";
	}

	public class DisplaySetColumns {
		public static final String pkgIdColumn = "pkgId";
		public static final String statusColumn = "status";
		public static final String timeColumn = "time";
	}

	public class CacheColumns {
		public static final String pkgIdColumn = "pkgId";
		public static final String timeColumn = "time";
		public static final String noColumn = "no";
	}
}
