// Stand-in for the prompt-client library: the hook through which its "more games" screen asks the app for a banner.
package com.melverio.api.promptclient.more;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

public interface AdInMore extends Serializable {
	void showAdInMore(Activity activity, LinearLayout layout);
}
