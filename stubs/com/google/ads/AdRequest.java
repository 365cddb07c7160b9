// Stand-in for the old AdMob ads library (com.google.ads): an ad request that only keeps what it was given.
package com.google.ads;

import java.util.Set;

public class AdRequest {
	boolean testing;
	Set<String> keywords;

	public AdRequest() {
	}

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}
}
