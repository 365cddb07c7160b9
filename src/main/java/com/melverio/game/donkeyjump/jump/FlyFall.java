/*
 * Death fall that loops the dead animation and never ends on its own through updateFrame. While
 * sprites are still on screen, the scene scrolls down each update as the donkey's bottom rises.
 * Once they have left, the donkey drops each update until it falls below twice its rect height,
 * and then updateY returns false. playMusic swaps the background for game-over music and plays the
 * death effect.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.global.Constants;

public class FlyFall extends Fly {

	public static final float FLY_VELOCITY = -30f;
	private static final float REL_VELOCITY = -10;
	public static final int FLY_FRAME_TIME = 20;

	private static final int[] _FLY_IDS = new int[] { GLTextures.DEAD0001,
			GLTextures.DEAD0002, GLTextures.DEAD0003, GLTextures.DEAD0004, GLTextures.DEAD0005, GLTextures.DEAD0006, };
	private float _relVelocity;

	public FlyFall(Game game, GLTextures textures, Donkey man) {
        super(game, textures, _FLY_IDS, null, null, man);
        this.setCanFlip(false);
        _flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
        _relVelocity = Constants._GAME_Y_SCALE_FACTOR * REL_VELOCITY;
        // init runs at construction, so the frame counters start at zero.
        this.init();
    }

	protected boolean updateY() {
		if (_game.getSceneUtil().isSpritesOutOfScreen(_game.getSpriteList())) {
			// Falls 30 scaled units per update call, not per unit of time.
			_donkey._bottomBack += _flyVelocity;
			_donkey._bottom = _donkey._bottomBack;
			if (_donkey._bottom < _donkey._rect.height() * 2f) {
				return false;
			}
		} else {
			// Scrolls the scene by -30 scaled units while the donkey's bottom rises by a net 20,
			// so the donkey sinks relative to the world.
			_donkey._bottomBack += -_flyVelocity + _relVelocity;
			_donkey._bottom = _donkey._bottomBack;
			_game.updateScene(_flyVelocity);
		}
		return true;
	}

	@Override
	protected boolean updateFrame() {
		_frameTime += _game.getLastSpanTime();
		// Loops the six frames every 120 ms, e.g. 130 ms gives 6 % 6, which is frame 0.
		_flySeries.setFrame((int) _frameTime / FLY_FRAME_TIME % _FLY_IDS.length);
		return true;
	}

	@Override
	public float getMaxBottom() {
		return 0.0f;
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().stopBackground();
		_game.getSoundMng().playGameOverBg(2);
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Die);
	}

    public float getVelocity(){
        return 0;
    }
}
