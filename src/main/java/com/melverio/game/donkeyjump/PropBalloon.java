/*
 * Balloon prop that does nothing until startMove is called. After that it rises 10 units for every
 * 25 ms of game time and removes itself once 5 s of movement have passed.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;

public class PropBalloon extends Prop {
	/**
	 * Move up velocity pixel/frame
	 */
	private static final float MOVE_V_VELOCITY = 10 ;

	/**
	 * Over this amount of time ,balloon will disappear
	 */
	private static final float MOVE_TIME = 5000; //ms 

	/**
	 * millisecond / frame
	 */
	private static final float TIME_PER_FRAME = 25;

	public PropBalloon (Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropBall);
		init();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	public void update() {
		if(_moveable) {
			// The check runs before this update's time is added. Removal therefore happens on the
			// first update after 5000 ms, and that update still moves the balloon once more.
			if(_frameTime >= MOVE_TIME) {
				_moveable = false;
				_game.removeSprite(this);
			}
			long spanTime = _game.getLastSpanTime();
			_frameTime += spanTime;

			// Example: a 50 ms span moves the balloon up 20 units.
			_bottom += MOVE_V_VELOCITY * (spanTime / TIME_PER_FRAME );
		}
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.BalloonPick);
	}

	@Override
	public void genOriginPosition() {

	}
}
