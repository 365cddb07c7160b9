/*
 * Super prop with no per-frame behaviour that plays the SuperPick sound and otherwise uses the
 * base class defaults.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

public class PropSuper extends Prop {

	public PropSuper(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropSuper);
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
		_game.getSoundMng().playSoundEffect(SoundManager.Type.SuperPick);
	}

	@Override
	public void genOriginPosition() {
	}
	
}
