/*
 * Enlarging prop: default drawing, the balloon pickup sound, and an update that only adds elapsed
 * game time.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

public class PropLargen extends Prop {

	public PropLargen(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropLargen);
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

}
