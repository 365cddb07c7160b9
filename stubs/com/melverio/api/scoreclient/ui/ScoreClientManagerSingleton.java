// Stand-in for the score-client library: holds the process's one ScoreClientManager.
package com.melverio.api.scoreclient.ui;

import android.content.Context;

public class ScoreClientManagerSingleton {
	private static ScoreClientManager _instance;

	/** Creates the manager for the application; a later call (a new Application) replaces it. */
	public static synchronized ScoreClientManager init(Context context) {
		_instance = new ScoreClientManager(context.getApplicationContext());
		return _instance;
	}

	public static synchronized ScoreClientManager get() {
		return _instance;
	}
}
