/*
 * Stores the top three scores, achievement values and the sound on/off flag in the app's default
 * shared preferences. Each static method first makes sure the preferences object exists, then
 * reads or writes one key; writes are committed synchronously.
 */
package com.melverio.game.donkeyjump;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Manage the preference data of the game
 * 
 */
public class Preference {
	private static SharedPreferences _preferences;

	public static final String FIRST_SCORE = "firstScore";
	public static final String SECOND_SCORE = "secondScore";
	public static final String THIRD_SCORE = "thirdScore";
	private static final String MUSIC = "music";
	
	public static void setScore(Context context, String key, int score) {
		ensureInit(context);
		SharedPreferences.Editor edit = _preferences.edit();
		edit.putInt(key, score);
		edit.commit();
	}
	
	public static int getScore(Context context, String key) {
		ensureInit(context);
		// A score that was never stored reads as 0.
		return _preferences.getInt(key, 0);
	}
	
	public static void setAchievement(Context context, String key, int value) {
		ensureInit(context);
		SharedPreferences.Editor edit = _preferences.edit();
		edit.putInt(key, value);
		edit.commit();
	}
	
	public static int getAchievement(Context context, String key) {
		ensureInit(context);
		return _preferences.getInt(key, 0);
	}

	/**
	 * Only the first call's context is used; later calls keep the cached preferences. That is why
	 * every accessor calls this before touching _preferences.
	 */
	private static void ensureInit(Context context) {
		if (_preferences == null) {
			_preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}
	
	
	public static boolean isSoundEffectEnable(Context context) {
		ensureInit(context);
		// Sound effects count as enabled until something is stored under the music key.
		return _preferences.getBoolean(MUSIC, true);
	}
	
	
	public static void setMusic(Context context, boolean onOff) {
		ensureInit(context);
		SharedPreferences.Editor edit = _preferences.edit();
		edit.putBoolean(MUSIC, onOff);
		edit.commit();
	}

}
