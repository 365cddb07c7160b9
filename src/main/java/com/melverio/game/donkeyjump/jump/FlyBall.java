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
	public static final float FLY_VELOCITY = 15f;
	public static final int FLY_FRAME_TIME = 30;
	public static final int FLY_FRAMES = 120;

	private Bitmap _balloonEdge;
	public float _angle;

	/**
	 * 49 frames. The animation cycles through them independently of the flight length.
	 */
	private static final int[] _FLY_IDS = new int[] { 165, 166,
			167, 168, 169, 170, 171, 172, 173,
			174, 175, 176, 177, 178, 179,
			180, 181, 182, 183, 184, 185,
			186, 187, 188, 189, 190, 191,
			192, 193, 194, 195, 196, 197,
			199, 200, 201, 202, 203, 204,
			205, 206, 207, 208, 209, 210,
			211, 212, 213, 214 };

	public FlyBall(Game game, GLTextures textures, Donkey man) {
        super(game, textures, _FLY_IDS, null, null, man);
        this.setCanFlip(false);
        // Stored velocity is scaled for the game's y axis. getVelocity returns the unscaled
        // constant.
        _flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
        _balloonEdge = new Bitmap(textures, 87, ScaleType.KeepRatio);
    }

    public void draw(GL10 gl) {
        gl.glPushMatrix();
        // The rotation pivot is the centre of the current fly frame.
        gl.glTranslatef(_donkey._left + _flySeries.getCurrentWidth() / 2,
                _donkey._bottom - _donkey._movedHeight + _flySeries.getCurrentHeight() / 2,
                0f);
        // The edge spins 5 degrees per draw call, so spin speed follows the draw rate.
        _angle += 5;
        gl.glRotatef(_angle, 0, 0, 1);
        gl.glTranslatef(-_balloonEdge.getWidth() / 2, -_balloonEdge.getHeight() / 2, 0);
        _balloonEdge.draw(gl);

        gl.glPopMatrix();
        super.draw(gl);
    }

    protected boolean updateFrame() {
		_frameTime += _game.getLastSpanTime();
		// One flight frame per 30 ms. Flight ends at 120 frames, about 3600 ms, with fly time
		// clamped to 120.
		_frameCount = (int) _frameTime / FLY_FRAME_TIME;
		_flyTime = _frameCount;
		if (_frameCount >= FLY_FRAMES) {
			_flyTime = FLY_FRAMES;
			return false;
		}
		_flySeries.setFrame((++_frameIndex) % _FLY_IDS.length);
		return true;
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Balloon);
	}

    public float getVelocity(){
        return FLY_VELOCITY;
    }
}
