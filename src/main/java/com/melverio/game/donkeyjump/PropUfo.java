/*
 * UFO prop with no per-frame behaviour that plays the UfoPick sound and otherwise uses the base
 * class defaults.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

public class PropUfo extends Prop {

	public PropUfo(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropUfo);
		init();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void update() {
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.UfoPick);
	}

	@Override
	public void genOriginPosition() {
	}
}
