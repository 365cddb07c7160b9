/*
 * Shows banner ads through one shared instance, in layouts passed in by the more and score
 * screens. Both interface methods build a banner view, add it centered to the given layout and
 * pass it to loadAd. The public loadAd also serves an AdView already placed in an activity's
 * layout.
 */
package com.melverio.game.donkeyjump;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.melverio.api.promptclient.more.AdInMore;
import com.melverio.api.scoreclient.AdInScore;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdController implements AdInMore, AdInScore {
	private static final long serialVersionUID = 1L;

	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Keyword set sent with every ad request, filled once in the static block.
	 */
	public static final Set<String> KEYWORDS = new HashSet<String>();

	static {
		KEYWORDS.add("sport");
	}

	public static final AdController INSTANCE = new AdController();

	@Override
	public void showAdInMore(Activity activity, LinearLayout layout) {
		showAdInLayout(activity, layout);
	}

	@Override
	public void showAdInScore(Activity activity, LinearLayout layout) {
		showAdInLayout(activity, layout);
	}

	private void showAdInLayout(Activity activity, LinearLayout layout) {
		AdView adView = new AdView(activity, AdSize.BANNER,AD_UNIT_ID);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(adView, params);
		
		loadAd(adView);

	}
	
	public static void loadAd(Activity activity){
		// The view with this id in the activity's layout must be an AdView for the cast to
		// succeed.
		AdView adView = (AdView) activity.findViewById(R.id.ad_area);
		loadAd(adView);
	}

	private static void loadAd(AdView adView) {
		// ads are not loaded on API level 16
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN) {
			// Visibility is changed only here, so on the skipped API level the view keeps whatever
			// visibility it already had.
			adView.setVisibility(android.view.View.VISIBLE);
			AdRequest request = new AdRequest();
			request.setTesting(false);
			request.setKeywords(KEYWORDS);
			adView.loadAd(request);
		}
	}

}
