// Stand-in for the market's licensing service: logs the package it was asked about and always refuses it.
package com.android.vending.licensing;

import android.content.Context;
import android.util.Log;

public class LicensingService {
	public static final int LICENSED = 0, NOT_LICENSED = 1;

	public static int checkLicense(Context context) {
		Log.i("LicensingService", "checkLicense: " + context.getPackageName());
		return NOT_LICENSED;
	}
}
