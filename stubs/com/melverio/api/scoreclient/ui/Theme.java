// Stand-in for the score-client library: the ARGB colours of its list screens.
package com.melverio.api.scoreclient.ui;

public class Theme {
	public final int backgroundColor;
	public final int headerColor;

	public Theme(int backgroundColor, int headerColor) {
		this.backgroundColor = backgroundColor;
		this.headerColor = headerColor;
	}
}
