package com.melverio.game.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.Host;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.GameActivity;
import com.melverio.game.layout.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The texture tier chosen per screen, and the loading count as frames upload the textures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GLTexturesTest {

	@Test
	public void screensBelow480WideTakeTheSmallTier() {
		Screen.isSupported(320, 480, false);
		GLTextures small = new GLTextures();
		assertEquals("small/", small.getFolder());
		assertEquals(53, small.getTexture(GLTextures.MJ).width());

		Screen.isSupported(480, 800, false);
		GLTextures medium = new GLTextures();
		assertEquals("medium/", medium.getFolder());
		assertEquals(93, medium.getTexture(GLTextures.MJ).width());
	}

	/**
	 * The three loading-screen textures are uploaded when Progress first draws them; loadInIdle
	 * passes over them and uploads four others a frame, in table order.
	 */
	@Test
	public void eachFrameUploadsFourAndANewContextStartsOver() throws Exception {
		GameActivity activity = Host.startGame();
		AbstractGLTextures textures = activity.getGame().getGLTextures();
		assertEquals(0f, textures.getLoadProgress(), 0);
		for (int frame = 1; frame < 69; frame++) {
			Host.frame();
			assertEquals(3 + 4 * frame, loaded(textures));
			assertEquals(firstNotLoaded(textures) / 276f, textures.getLoadProgress(), 1e-6);
			assertFalse(textures.isLoadedEverything());
		}
		Host.frame();
		assertEquals(276, loaded(textures));
		assertEquals(1f, textures.getLoadProgress(), 0);
		assertTrue(textures.isLoadedEverything());

		Host.gl.createSurface();
		assertEquals(0, loaded(textures));
		assertEquals(0f, textures.getLoadProgress(), 0);
		assertFalse(textures.isLoadedEverything());
		Host.frame();
		assertEquals(7, loaded(textures));
	}

	private static int loaded(AbstractGLTextures textures) {
		int loaded = 0;
		for (int i = 0; i < 276; i++) {
			loaded += textures.getTexture(i)._isLoaded ? 1 : 0;
		}
		return loaded;
	}

	private static int firstNotLoaded(AbstractGLTextures textures) {
		int i = 0;
		while (i < 276 && textures.getTexture(i)._isLoaded) {
			i++;
		}
		return i;
	}
}
