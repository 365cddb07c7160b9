/*
 * Draws a series whose frames all share one size, so the current frame's width stands for the
 * whole series and each frame is drawn at the origin with no offset.
 */
package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * Frames that all have one size.
 */
public class BitmapSeriesIdentical extends BitmapSeries {

	public BitmapSeriesIdentical(AbstractGLTextures textures, int[] textureIndices, ScaleType scaleType) {
		super(textures, textureIndices, scaleType);
	}

	@Override
	public float getWidth() {
		return getCurrentWidth();
	}

	@Override
	public void draw(GL10 gl) {
		_frames[_frame].draw(gl);
	}
}
