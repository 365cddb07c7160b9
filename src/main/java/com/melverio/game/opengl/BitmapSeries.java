package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animation frames, one texture each; setFrame picks the one drawn.
 */
public abstract class BitmapSeries {

	protected final Bitmap[] _frames;

	protected int _frame;

	protected BitmapSeries(AbstractGLTextures textures, int[] textureIndices, ScaleType scaleType) {
		_frames = new Bitmap[textureIndices.length];
		for (int i = 0; i < textureIndices.length; i++) {
			_frames[i] = new Bitmap(textures, textureIndices[i], scaleType);
		}
	}

	public void setFrame(int frame) {
		_frame = frame;
	}

	public float getCurrentWidth() {
		return _frames[_frame].getWidth();
	}

	public float getCurrentHeight() {
		return _frames[_frame].getHeight();
	}

	/**
	 * Width of the box the frames are drawn in.
	 */
	public abstract float getWidth();

	public abstract void draw(GL10 gl);
}
