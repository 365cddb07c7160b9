package com.melverio.game.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the game database. PlayerDao reads the player columns by position, so their order here
 * is fixed: 0 _id, 1 name, 2 time, 3 tollqateindex.
 */
public abstract class Dao extends SQLiteOpenHelper {

	public Dao(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE player (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
				+ "time INTEGER, tollqateindex INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	protected void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
}
