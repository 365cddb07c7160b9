/*
 * Balloon flight that lifts the donkey at a fixed scaled speed for at most 120 time steps of 30 ms
 * each, so it ends after 3600 ms. Each update advances the balloon animation. Each draw spins an
 * edge bitmap around the centre of the current balloon frame and then draws the balloon on top of
 * it through the base class.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.global.Constants;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class FlyBall extends Fly {
	/**
	 * Unscaled speed, which the constructor multiplies by Constants._GAME_Y_SCALE_FACTOR to get
	 * _flyVelocity.
	 */
	public static final float FLY_VELOCITY = 15f;
	public static final int FLY_FRAME_TIME = 30;
	public static final int FLY_FRAMES = 120;

	private Bitmap _balloonEdge;
	public float _angle;

	private static final int[] _FLY_IDS = new int[] { GLTextures.QIQIU0000, GLTextures.QIQIU0002, GLTextures.QIQIU0004,
			GLTextures.QIQIU0006, GLTextures.QIQIU0008, GLTextures.QIQIU0010, GLTextures.QIQIU0012,
			GLTextures.QIQIU0014, GLTextures.QIQIU0016, GLTextures.QIQIU0018, GLTextures.QIQIU0020,
			GLTextures.QIQIU0022, GLTextures.QIQIU0024, GLTextures.QIQIU0026, GLTextures.QIQIU0028,
			GLTextures.QIQIU0030, GLTextures.QIQIU0032, GLTextures.QIQIU0034, GLTextures.QIQIU0036,
			GLTextures.QIQIU0038, GLTextures.QIQIU0040, GLTextures.QIQIU0042, GLTextures.QIQIU0044,
			GLTextures.QIQIU0046, GLTextures.QIQIU0048, GLTextures.QIQIU0050, GLTextures.QIQIU0052,
			GLTextures.QIQIU0054, GLTextures.QIQIU0056, GLTextures.QIQIU0058, GLTextures.QIQIU0060,
			GLTextures.QIQIU0062, GLTextures.QIQIU0064, GLTextures.QIQIU0068, GLTextures.QIQIU0070,
			GLTextures.QIQIU0072, GLTextures.QIQIU0074, GLTextures.QIQIU0076, GLTextures.QIQIU0078,
			GLTextures.QIQIU0080, GLTextures.QIQIU0082, GLTextures.QIQIU0084, GLTextures.QIQIU0086,
			GLTextures.QIQIU0088, GLTextures.QIQIU0090, GLTextures.QIQIU0092, GLTextures.QIQIU0094,
			GLTextures.QIQIU0096, GLTextures.QIQIU0098 };

	public FlyBall(Game game, GLTextures textures, Donkey man) {
        super(game, textures, _FLY_IDS, null, null, man);
        this.setCanFlip(false);
        _flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
        _balloonEdge = new Bitmap(textures, GLTextures.EFFECT_QIQIU, ScaleType.KeepRatio);
    }

    public void draw(GL10 gl) {
        gl.glPushMatrix();
        // Translating to the centre of the balloon frame, rotating, then offsetting by half the
        // edge size makes the edge spin about that centre.
        gl.glTranslatef(_donkey._left + _flySeries.getCurrentWidth() / 2,
                _donkey._bottom - _donkey._movedHeight + _flySeries.getCurrentHeight() / 2,
                0f);
        // The angle grows 5 degrees per draw call, so the spin speed follows the frame rate.
        _angle += 5;
        gl.glRotatef(_angle, 0, 0, 1);
        gl.glTranslatef(-_balloonEdge.getWidth() / 2, -_balloonEdge.getHeight() / 2, 0);
        _balloonEdge.draw(gl);

        gl.glPopMatrix();
        super.draw(gl);
    }

    protected boolean updateFrame() {
		_frameTime += _game.getLastSpanTime();
		// Height is tied to elapsed time, e.g. 95 ms gives 3 steps and a height of 3 times
		// _flyVelocity. At 3600 ms _flyTime is clamped to 120 for the updateY that runs right
		// after this, and the flight ends.
		_frameCount = (int) _frameTime / FLY_FRAME_TIME;
		_flyTime = _frameCount;
		if (_frameCount >= FLY_FRAMES) {
			_flyTime = FLY_FRAMES;
			return false;
		}
		// The animation advances one image per update, independent of elapsed time, and wraps over
		// the id count.
		_flySeries.setFrame((++_frameIndex) % _FLY_IDS.length);
		return true;
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Balloon);
	}

    /**
     * Returns the unscaled constant, not the scaled _flyVelocity.
     */
    public float getVelocity(){
        return FLY_VELOCITY;
    }
}
