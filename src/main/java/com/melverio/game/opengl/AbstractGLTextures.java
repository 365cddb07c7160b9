package com.melverio.game.opengl;

import android.content.res.Resources;

import com.melverio.game.global.Constants;
import com.melverio.game.layout.Screen;
import com.melverio.game.opengl.scale.BmpScaler;

import javax.microedition.khronos.opengles.GL10;

/**
 * The texture table of one size tier, chosen from the screen: the small images are made for
 * 320x480, the medium ones for 480x800. Uploads run a few per frame on the GL thread.
 */
public abstract class AbstractGLTextures {

	private static final int LOADS_PER_FRAME = 4;

	private Texture[] _textures;

	private String _folder;

	/**
	 * Position of the next texture for loadInIdle.
	 */
	private volatile int _next;

	/**
	 * No large tier is made, so large is not used.
	 */
	protected void registerTextures(Texture[] small, Texture[] medium, Texture[] large) {
		if (Screen.CURRENT_SCREEN.getWidth() < 480) {
			_textures = small;
			_folder = "small/";
			BmpScaler.INSTANCE.setBitmapOriginal(320, 480, Constants.GAME_LANDSCAPE);
		} else {
			_textures = medium;
			_folder = "medium/";
			BmpScaler.INSTANCE.setBitmapOriginal(480, 800, Constants.GAME_LANDSCAPE);
		}
	}

	/**
	 * Hands out GL names for a new context; every texture is uploaded again.
	 */
	void initTextures(Resources res, GL10 gl) {
		int[] names = new int[_textures.length];
		gl.glGenTextures(names.length, names, 0);
		for (int i = 0; i < _textures.length; i++) {
			_textures[i].parent = this;
			_textures[i].textureId = names[i];
			_textures[i]._isLoaded = false;
		}
		_next = 0;
	}

	void loadInIdle(GL10 gl) {
		for (int loads = 0; loads < LOADS_PER_FRAME && _next < _textures.length; _next++) {
			Texture texture = _textures[_next];
			if (!texture._isLoaded) {
				texture.ensureLoad(gl);
				loads++;
			}
		}
	}

	public boolean isLoadedEverything() {
		return _next >= _textures.length;
	}

	public float getLoadProgress() {
		return _next * 1f / _textures.length;
	}

	public String getFolder() {
		return _folder;
	}

	public Texture getTexture(int index) {
		return _textures[index];
	}
}
