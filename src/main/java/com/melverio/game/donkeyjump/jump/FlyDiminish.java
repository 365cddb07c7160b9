/*
 * Shrink power-up that changes only the donkey's scale, not its position. The donkey shrinks in 30
 * ms steps over the first 600 ms to 0.6, holds that size, and regrows during the last 600 ms
 * before _endTime. After that the scale returns to 1.0 and the flight ends. prolongTime pushes the
 * end back, while finishFly and checkTimeEnoughWhenJump jump straight into the regrow phase.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.Prop;
import com.melverio.game.global.Constants;

import javax.microedition.khronos.opengles.GL10;

public class FlyDiminish extends Fly {

	/**
	 * 12000 ms of shrunken time per pickup.
	 */
	private static final long LIFE_TIME = 8000 * 3 / 2;
	private static final long CHANGE_PER_FRAME_TIME = 30;
	private static final long CHANGE_TOTAL_TIME = 600;
	private static final float CHANGE_PER_FRAME_FACTOR = 0.02f;

	public static final float SCALE_FACTOR = 0.6f;

	private long _endTime;
	private long _jumpCycleTime;
	private boolean _isNearlyFinish;

	public FlyDiminish(Game game, GLTextures textures, Donkey man) {
        super(game, textures, null, null, null, man);
        this.setCanFlip(true);
        // Twice the donkey's jump cycle; checkTimeEnoughWhenJump doubles it again.
        _jumpCycleTime = 2 * _donkey.getJumpCycleTime();
    }

	@Override
	public void init() {
		super.init();
		_isNearlyFinish = false;
		_endTime = LIFE_TIME;
	}

	protected boolean updateFrame() {
		boolean result = true;
		_frameTime += _game.getLastSpanTime();
		if (_frameTime >= _endTime) {
			_frameTime = 0;
			_donkey.setScaleFactor(1.0f);
			result = false;
		} else if (_frameTime >= _endTime - CHANGE_TOTAL_TIME) {
			_isNearlyFinish = true;
			// Counts 30 ms steps since the regrow phase began, e.g. 300 ms into it gives 10 steps
			// and 0.6 + 0.2 = 0.8 before the check below.
			_frameIndex = (int) ((CHANGE_TOTAL_TIME - (_endTime - _frameTime)) / CHANGE_PER_FRAME_TIME);
			_donkey.setScaleFactor(SCALE_FACTOR + _frameIndex
					* CHANGE_PER_FRAME_FACTOR);

			if(_donkey.getScaleFactor() >= 0.59f){
				_donkey.setScaleFactor(1.0f);
			}
			_donkey.updateFromExternal();
		} else {
			if (_frameTime <= CHANGE_TOTAL_TIME) {
				// At 300 ms the scale is 1.0 - 10 * 0.02 = 0.8, and by 600 ms it reaches 0.6.
				_frameIndex = (int) (_frameTime / CHANGE_PER_FRAME_TIME);
				_donkey.setScaleFactor(1.0f - _frameIndex
						* CHANGE_PER_FRAME_FACTOR);
				if(_donkey.getScaleFactor() <= SCALE_FACTOR * Donkey.REAL_SIZE_FACTOR){
					_donkey.setScaleFactor(SCALE_FACTOR);
				}
			} else {
				_donkey.setScaleFactor(SCALE_FACTOR);
			}
			_donkey.updateFromExternal();
		}

		return result;
	}

	public void checkTimeEnoughWhenJump() {
		// If the remaining time is at most four jump cycles and regrowth has not started, the
		// clock skips to the start of the regrow phase.
		if ((!_isNearlyFinish) && _endTime - _frameTime <= _jumpCycleTime * 2) {
			_frameTime = _endTime - CHANGE_TOTAL_TIME;
			_isNearlyFinish = true;
		}
	}

	protected boolean updateX() {
		return true;
	}

	@Override
	protected boolean updateY() {
		return true;
	}

	/**
	 * The donkey itself, at its current scale, is drawn in place of a fly sprite.
	 */
	public void draw(GL10 gl) {
		_donkey.drawDonkey(gl);
		_donkey.drawStep(gl);
	}

	public float getMaxBottom() {
		// The height limit comes from the physics utility's distance, scaled vertically.
		return _donkey._bottomBack + Constants._GAME_Y_SCALE_FACTOR
				* _game.getPhysicsUtil().getS();
	}

	@Override
	public void playMusic() {
	}

    public float getVelocity(){
        return 0;
    }

	public void reset() {
		// Restarts the physics with the shrink-specific start velocity and acceleration; the
		// overload below lets the caller choose them.
		_game.getPhysicsUtil().reset(Constants._G_DIMINISH_VELOCITY,
				Constants._G_DIMINISH_ACCELERATE);
		super.reset();
	}

	public void reset(float v0, float a) {
		_game.getPhysicsUtil().reset(v0, a);
		super.reset();
	}

	@Override
	public Prop.PropType getFlyType() {
		return Prop.PropType.PropDiminish;
	}

	@Override
	public boolean isFlyNearlyFinish() {
		return _isNearlyFinish;
	}

	@Override
	public void prolongTime() {
		// Adds another full life time and clears the regrow flag, so regrowth waits for the new
		// end.
		_endTime += LIFE_TIME;
		_isNearlyFinish = false;
	}

	@Override
	public void finishFly() {
		if (!_isNearlyFinish) {
			_frameTime = _endTime - CHANGE_TOTAL_TIME;
			_isNearlyFinish = true;
		}
	}

	public boolean isAllowedOverlay() {
		return true;
	}


}
