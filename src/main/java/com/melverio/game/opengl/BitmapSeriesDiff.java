/*
 * Draws a series whose frames differ in size inside one box as wide as the widest frame and as
 * tall as the tallest, so switching frames does not shift the series. draw rescans every frame for
 * that box on each call, then moves the current frame by its alignment offset inside a pushed
 * matrix.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

/**
 * Frames of different sizes, each placed in the box of the largest by the two alignments.
 */
public class BitmapSeriesDiff extends BitmapSeries {

	private final AlignType _hAlign, _vAlign;

	public BitmapSeriesDiff(AbstractGLTextures textures, int[] textureIndices, ScaleType scaleType,
			AlignType hAlign, AlignType vAlign) {
		super(textures, textureIndices, scaleType);
		_hAlign = hAlign;
		_vAlign = vAlign;
	}

	@Override
	public float getWidth() {
		float width = 0;
		for (Bitmap frame : _frames) {
			width = Math.max(width, frame.getWidth());
		}
		return width;
	}

	private float getHeight() {
		float height = 0;
		for (Bitmap frame : _frames) {
			height = Math.max(height, frame.getHeight());
		}
		return height;
	}

	@Override
	public void draw(GL10 gl) {
		float x = offset(_hAlign, getWidth(), getCurrentWidth());
		float y = offset(_vAlign, getHeight(), getCurrentHeight());
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		_frames[_frame].draw(gl);
		gl.glPopMatrix();
	}

	private static float offset(AlignType align, float box, float size) {
		// Only CENTER moves a frame. A 30-wide frame in a 40-wide box sits (40 - 30) / 2 = 5 in,
		// while Bottom or any other value leaves it at 0.
		return align == AlignType.CENTER ? (box - size) / 2 : 0;
	}
}
