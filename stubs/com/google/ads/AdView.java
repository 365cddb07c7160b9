// Stand-in for the old AdMob ads library (com.google.ads): a plain, empty View of its AdSize that logs each ad request.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final AdSize _size;
	private final String _adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		_size = size;
		_adUnitId = adUnitId;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(_size.width * density), Math.round(_size.height * density));
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd: unit " + _adUnitId + ", testing " + request.testing + ", keywords " + request.keywords);
	}
}
