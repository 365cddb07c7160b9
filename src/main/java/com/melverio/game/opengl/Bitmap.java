package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One texture drawn as a quad from the current origin (lower left), scaled to the screen.
 */
public class Bitmap {

	/**
	 * Filled anew for every quad; only the GL thread draws.
	 */
	private static final FloatBuffer _vertices = newBuffer();
	private static final FloatBuffer _texCoords = newBuffer();

	private final AbstractGLTextures _textures;
	private final int _index;
	private final ScaleType _scaleType;

	public Bitmap(AbstractGLTextures textures, int textureIndex, ScaleType scaleType) {
		_textures = textures;
		_index = textureIndex;
		_scaleType = scaleType;
	}

	public float getWidth() {
		return BmpScaler.INSTANCE.scaleX(_textures.getTexture(_index).width(), _scaleType);
	}

	public float getHeight() {
		return BmpScaler.INSTANCE.scaleY(_textures.getTexture(_index).height(), _scaleType);
	}

	public void draw(GL10 gl) {
		Texture texture = _textures.getTexture(_index);
		drawQuad(gl, texture, texture.left, texture.right, getWidth(), getHeight());
	}

	/**
	 * Draws the columns texLeft..texRight of the texture's rectangle as a width x height quad.
	 */
	static void drawQuad(GL10 gl, Texture texture, float texLeft, float texRight, float width,
			float height) {
		texture.ensureLoad(gl);
		float u0 = texLeft / texture.wrapWidth, u1 = texRight / texture.wrapWidth;
		float v0 = texture.bottom * 1f / texture.wrapHeight, v1 = texture.top * 1f / texture.wrapHeight;
		fill(_vertices, 0, 0, width, height);
		fill(_texCoords, u0, v0, u1, v1);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.textureId);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, _texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Corners of a triangle strip: lower left, lower right, upper left, upper right.
	 */
	private static void fill(FloatBuffer buffer, float x0, float y0, float x1, float y1) {
		buffer.put(0, x0).put(1, y0).put(2, x1).put(3, y0).put(4, x0).put(5, y1).put(6, x1).put(7, y1);
	}

	private static FloatBuffer newBuffer() {
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
