package com.melverio.game.layout;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.CoordinateMapper;

/**
 * A screen size in pixels. WVGA is the 480x800 portrait design screen; CURRENT_SCREEN is the
 * device's, a separate object so layouts designed for WVGA can be scaled onto it.
 */
public class Screen {

	public static final Screen WVGA = new Screen(480, 800);

	public static Screen CURRENT_SCREEN = new Screen(480, 800);

	/**
	 * The smallest screen the game has textures for, the small tier's 320x480.
	 */
	private static final int MIN_WIDTH = 320, MIN_HEIGHT = 480;

	private int _width, _height;

	private Screen(int width, int height) {
		_width = width;
		_height = height;
	}

	/**
	 * Takes the display as the current screen when it is at least 320x480 in portrait.
	 */
	public static boolean isSupported(int width, int height, boolean landscape) {
		int w = landscape ? height : width;
		int h = landscape ? width : height;
		if (w < MIN_WIDTH || h < MIN_HEIGHT) {
			return false;
		}
		CURRENT_SCREEN.setBounds(w, h);
		return true;
	}

	/**
	 * Rescales the coordinate mapper and the bitmap scaler to the new size.
	 */
	public void setBounds(int width, int height) {
		_width = width;
		_height = height;
		CoordinateMapper.INSTANCE.updateScale();
		BmpScaler.INSTANCE.updateScale();
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}
}
