// Stand-in for the old AdMob ads library (com.google.ads): the banner size constant.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
