package com.melverio.game.stats.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's sessions and keeps the time of the last one, in the app's own preferences.
 */
public class SessionTracker {

	public static void track(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("sessions", Context.MODE_PRIVATE);
		prefs.edit().putInt("count", prefs.getInt("count", 0) + 1)
				.putLong("last", System.currentTimeMillis()).commit();
	}
}
