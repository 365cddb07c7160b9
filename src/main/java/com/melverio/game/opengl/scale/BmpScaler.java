/*
 * Holds the global factors that convert sizes from a reference bitmap to the current screen.
 * setBitmapOriginal fixes the reference, and updateScale recomputes the factors from
 * Screen.CURRENT_SCREEN.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.global.Constants;
import com.melverio.game.layout.Screen;

public class BmpScaler {

	private float _originalWidth, _originalHeight;

	private float _scaleX, _scaleY;

	private float _scaleMin;

	private boolean _inited;

	public static BmpScaler INSTANCE = new BmpScaler();

	private BmpScaler() {

	}

	public void setBitmapOriginal(float bitmapWidth, float bitmapHeight,
			boolean landscape) {
		// With landscape the two dimensions are swapped.
		if (!landscape) {
			_originalWidth = bitmapWidth;
			_originalHeight = bitmapHeight;
		} else {
			_originalWidth = bitmapHeight;
			_originalHeight = bitmapWidth;
		}
		_inited = true;
		this.updateScale();
	}

	public void updateScale() {

		// Until a reference is set the sizes are zero, so the division is skipped and every scale
		// stays 0.
		if (_inited) {
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _originalWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _originalHeight;
			// Example: a 1280x720 screen over a 640x480 reference gives scaleX 2, scaleY 1.5 and
			// min 1.5.
			_scaleMin = Math.min(_scaleX, _scaleY);
		}

	}

	public float scaleX(float x, ScaleType scaleType) {
		// The shared minimum keeps the aspect ratio; only FitScreen with clipping off stretches
		// each axis separately.
		if (Constants.CLIP_EXTRA_AREA
				|| scaleType != ScaleType.FitScreen) {
			return _scaleMin * x;
		} else {
			return _scaleX * x;
		}
	}

	public float scaleY(float y, ScaleType scaleType) {
		if (Constants.CLIP_EXTRA_AREA
				|| scaleType != ScaleType.FitScreen) {
			return _scaleMin * y;
		} else {
			return _scaleY * y;
		}
	}

}
