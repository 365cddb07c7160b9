/*
 * Gliding prop that draws a looping five-frame animation in place of its base bitmap. Each update
 * adds game time and picks frame (elapsed / 50) mod 5. The base bitmap still defines the hit
 * rectangle size.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class PropGliding extends Prop {
	private BitmapSeriesDiff _glidingSeries;

	public PropGliding(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropPlane);
		// Frames are centred horizontally and aligned to the bottom.
		_glidingSeries = new BitmapSeriesDiff(glTextures, _GLIDING_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		init();
	}
	
	/**
	 * time per frame
	 */
	private static final long _TIME_PER_FRAME = 50;
	
	/**
	 * Gliding ID
	 */
	private static final int[] _GLIDING_IDS = {
		GLTextures.PROPS_GLIDING01,
		GLTextures.PROPS_GLIDING02,
		GLTextures.PROPS_GLIDING03,
		GLTextures.PROPS_GLIDING04,
		GLTextures.PROPS_GLIDING05
	};

	@Override
	public void init() {
		super.init();
		_glidingSeries.setFrame(0);
	}

	@Override
	public void update() {
		_frameTime += _game.getLastSpanTime();
		// Example: 620 ms gives index 12, and 12 mod 5 = 2, so the third frame shows; the cycle
		// repeats every 250 ms.
		int nextFrameIndex  = (int) (_frameTime/ _TIME_PER_FRAME);
		nextFrameIndex = nextFrameIndex %_GLIDING_IDS.length;
		_glidingSeries.setFrame(nextFrameIndex);
	}
	

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_left, _bottom - _movedHeight, 0.0f);
		_glidingSeries.draw(gl);
		gl.glPopMatrix();
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.GlidingPick);
	}

	@Override
	public void genOriginPosition() {
		
	}
	
}
