// Stand-in for the old AdMob ads library (com.google.ads): a plain, empty View that logs each ad request.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final String _adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		_adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd: unit " + _adUnitId + ", testing " + request.testing + ", keywords " + request.keywords);
	}
}
