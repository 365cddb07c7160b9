// Stand-in for the app recommendation service (com.melverio.recommend): only logs what it was asked.
package com.melverio.recommend;

import android.app.Activity;
import android.util.Log;

public class RecommendHelper {
	public static void show(Activity activity) {
		Log.i("RecommendHelper", "show: " + activity.getClass().getName());
	}
}
