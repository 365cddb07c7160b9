/*
 * Database file name and schema version, passed to PlayerDao's superclass constructor.
 */
package com.melverio.game.player;

public interface DatabaseConstants {
	
	public static final String DATABASE_NAME = "donkey.db";
	public static final int DATABASE_VERSION = 1;
	
}
