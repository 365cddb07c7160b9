/*
 * Hat prop with no per-frame behaviour that plays the MjPick sound and otherwise uses the base
 * class defaults.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

public class PropMichael extends Prop {
	
	public PropMichael(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropHat);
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
		_game.getSoundMng().playSoundEffect(SoundManager.Type.MjPick);
	}

	@Override
	public void genOriginPosition() {
	}
}
