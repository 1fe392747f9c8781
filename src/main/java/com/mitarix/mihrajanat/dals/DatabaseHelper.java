package com.mitarix.mihrajanat.dals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the DAL classes: creates the playlists and the tracks in them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	protected SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		super(context, "mihrajanat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("CREATE TABLE playlist_track (playlist_id INTEGER, raw_id INTEGER, title TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Opens the database, for the other methods; close it after.
	 */
	public void getConnect() {
		db = getWritableDatabase();
	}
}
