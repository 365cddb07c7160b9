// Stand-in for the score-client library: the hook through which its high-score screen asks the app for a banner.
package com.melverio.api.scoreclient;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

public interface AdInScore extends Serializable {
	void showAdInScore(Activity activity, LinearLayout layout);
}
