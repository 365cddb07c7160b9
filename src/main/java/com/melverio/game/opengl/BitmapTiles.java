package com.melverio.game.opengl;

import com.melverio.game.opengl.scale.BmpScaler;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * A row of tiles cut from one texture whose columns are the tiles, e.g. the digits 0 to 9.
 */
public class BitmapTiles {

	private final AbstractGLTextures _textures;
	private final int _index;
	private final int[] _tiles;
	private int _count;

	/**
	 * maxTiles is the longest row that setTiles may set.
	 */
	public BitmapTiles(AbstractGLTextures textures, int textureIndex, int maxTiles) {
		_textures = textures;
		_index = textureIndex;
		_tiles = new int[maxTiles];
	}

	public void setTiles(int[] tiles, int count) {
		System.arraycopy(tiles, 0, _tiles, 0, count);
		_count = count;
	}

	/**
	 * Draws the tiles left to right from the origin; tile d is column d of the texture.
	 */
	public void draw(GL10 gl) {
		Texture texture = _textures.getTexture(_index);
		float height = BmpScaler.INSTANCE.scaleY(texture.height(), ScaleType.KeepRatio);
		gl.glPushMatrix();
		for (int i = 0; i < _count; i++) {
			float texLeft = texture.left;
			for (int col = 0; col < _tiles[i]; col++) {
				texLeft += texture.colWidths[col];
			}
			float colWidth = texture.colWidths[_tiles[i]];
			float width = BmpScaler.INSTANCE.scaleX(colWidth, ScaleType.KeepRatio);
			Bitmap.drawQuad(gl, texture, texLeft, texLeft + colWidth, width, height);
			gl.glTranslatef(width, 0, 0);
		}
		gl.glPopMatrix();
	}
}
