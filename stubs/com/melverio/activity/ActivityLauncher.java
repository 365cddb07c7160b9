// Stand-in for the activity launcher library (com.melverio.activity): starts the given activity.
package com.melverio.activity;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {
	public static void launch(Activity activity, Class<? extends Activity> target) {
		activity.startActivity(new Intent(activity, target));
	}
}
