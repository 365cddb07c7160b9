// Stand-in for the DorneLio catalog and interstitial service: each call only logs what it was asked.
package com.dornelio;

import android.app.Activity;
import android.util.Log;

public class DorneLio {
	private static final String TAG = "DorneLio";

	public static void register(Activity activity) {
		Log.i(TAG, "register: " + activity.getClass().getName());
	}

	public static void showInterstitial(Activity activity) {
		Log.i(TAG, "showInterstitial: " + activity.getClass().getName());
	}

	public static void showCatalog(Activity activity) {
		Log.i(TAG, "showCatalog: " + activity.getClass().getName());
	}
}
