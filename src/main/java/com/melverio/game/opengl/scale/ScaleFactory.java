package com.melverio.game.opengl.scale;

import com.melverio.game.layout.Screen;

/**
 * The full drawing size in pixels, that of the current screen.
 */
public class ScaleFactory {

	public static float getFullWidth() {
		return Screen.CURRENT_SCREEN.getWidth();
	}

	public static float getFullHeight() {
		return Screen.CURRENT_SCREEN.getHeight();
	}
}
