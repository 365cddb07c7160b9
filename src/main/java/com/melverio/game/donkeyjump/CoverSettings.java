package com.melverio.game.donkeyjump;

import android.app.Activity;

/**
 * What the launcher cover is set up with.
 */
class CoverSettings {

	static Class<? extends Activity> gameActivity = GameActivity.class;

	/**
	 * The cover has no custom settings beyond the game activity.
	 */
	static void apply(CoverActivity activity, boolean enabled) {
	}
}
