package com.melverio.game.license;

import android.app.Activity;

import com.android.vending.licensing.LicensingService;

/**
 * Asks the market's licensing service whether this copy of the game is licensed.
 */
public class LicenseChecker {

	public static boolean check(Activity activity) {
		return LicensingService.checkLicense(activity) == LicensingService.LICENSED;
	}
}
