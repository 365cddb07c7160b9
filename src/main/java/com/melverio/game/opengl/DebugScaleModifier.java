package com.melverio.game.opengl;

/**
 * Multiplier on texture sizes, for trying other sprite sizes while debugging; 1 in play.
 */
public enum DebugScaleModifier {
	INSTANCE;

	public float getDebugScale(Texture texture) {
		return 1f;
	}
}
