// Stand-in for the score-client library: the game's name and icon asset.
package com.melverio.api.scoreclient.ui;

public class GameInfo {
	public final String name;
	public final String iconAsset;

	public GameInfo(String name, String iconAsset) {
		this.name = name;
		this.iconAsset = iconAsset;
	}
}
