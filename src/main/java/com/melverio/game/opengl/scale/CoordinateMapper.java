/*
 * Converts lengths from a designed layout size to screen pixels, using per-axis and minimum
 * factors set through setDesigned.
 */
package com.melverio.game.opengl.scale;

import com.melverio.game.layout.Screen;

public class CoordinateMapper {
	
	private float _designedWidth, _designedHeight;

	private float _scaleX, _scaleY;

	private float _scaleMin;

	private boolean _inited;

	public static CoordinateMapper INSTANCE = new CoordinateMapper();

	private CoordinateMapper() {

	}

	public void setDesigned(float width, float height) {

		_designedWidth = width;
		_designedHeight = height;
		_inited = true;
		this.updateScale();
	}
	
	public void updateScale() {

		if (_inited) {
			_scaleX = Screen.CURRENT_SCREEN.getWidth() / _designedWidth;
			_scaleY = Screen.CURRENT_SCREEN.getHeight() / _designedHeight;
			_scaleMin = Math.min(_scaleX, _scaleY);
		}
	}
	
	/**
	 * Uses the smaller factor so a length fits both axes; before setDesigned it returns 0.
	 */
	public float genGameLength(float length) {
		return _scaleMin * length;
	}
	
	/**
	 * The static getters expose the separate per-axis factors rather than the minimum.
	 */
	public static float getScaleX() {
		return INSTANCE._scaleX;
	}
	
	public static float getScaleY() {
		return INSTANCE._scaleY;
	}
	
}
