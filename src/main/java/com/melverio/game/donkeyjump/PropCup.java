/*
 * Cup prop that counts elapsed game time, plays the balloon pickup sound and is drawn lowered by a
 * tenth of its height.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

import javax.microedition.khronos.opengles.GL10;

public class PropCup extends Prop {

	public PropCup(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropCup);
		init();
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.BalloonPick);
	}

	@Override
	public void genOriginPosition() {
	}
	
	@Override
	public void update() {
		_frameTime  += _game.getLastSpanTime();
	}
	
	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Only the drawing is lowered. _bottom and getRect keep the unshifted position.
		gl.glTranslatef(_left, _bottom - _movedHeight - _prop.getHeight() * 0.1f, 0.0f);
		_prop.draw(gl);
		gl.glPopMatrix();
	}

}
