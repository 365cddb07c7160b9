/*
 * Runs a fixed-length plane flight. Each update converts elapsed time into ticks of
 * FLY_FRAME_TIME, loops the 12 plane sprites and emits trailing particles at the donkey's
 * position. After FLY_FRAMES ticks it caps _flyTime and returns false. init resets the particle
 * emitter, and draw paints the particles after the base drawing.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.global.Constants;

import javax.microedition.khronos.opengles.GL10;

public class FlyPlane extends Fly {

	private static final int[] _FLY_IDS = new int[] { 
											 GLTextures.PLAN0000, GLTextures.PLAN0002, GLTextures.PLAN0004, 
											 GLTextures.PLAN0006, GLTextures.PLAN0008, GLTextures.PLAN0010, 
											 GLTextures.PLAN0012, GLTextures.PLAN0014, GLTextures.PLAN0016,
											 GLTextures.PLAN0018, GLTextures.PLAN0020, GLTextures.PLAN0022
											};

	private static final int[] _EFFECT_IDS = null;
	
	public static final int FLY_FRAME_TIME = 30;
	/**
	 * Flight length in ticks: 80 * 30 = 2400 units.
	 */
	public static final int FLY_FRAMES = 80;
	public static final float FLY_VELOCITY = 25f;
	
	private static final int[] TRAILING_IDS = new int[]{
		GLTextures.EFFECT_SUPER01, GLTextures.EFFECT_SUPER02, GLTextures.EFFECT_SUPER03, GLTextures.EFFECT_SUPER04,
		GLTextures.EFFECT_SUPER05, GLTextures.EFFECT_SUPER06, GLTextures.EFFECT_SUPER07, GLTextures.EFFECT_SUPER08,
		GLTextures.EFFECT_SUPER09
	};
	
	private EffectParticle _effectParticle;
	
	public FlyPlane(Game game, GLTextures textures,  Donkey man){
		super(game, textures, _FLY_IDS, null, _EFFECT_IDS, man);
		setCanFlip(false);
		// The stored velocity is scaled to the Y axis; getVelocity returns the raw constant.
		_flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
        _effectParticle = new EffectParticle(game, textures, TRAILING_IDS);
	}
	
	public void draw(GL10 gl){
		super.draw(gl);
		_effectParticle.draw(gl);
	}

	@Override
	protected boolean updateFrame() {
		boolean rt = true;
		_frameTime+=  _game.getLastSpanTime();
		_frameCount = (int)_frameTime / FLY_FRAME_TIME;
		// Progress is the raw tick count and is capped below when the flight ends.
		_flyTime = _frameCount;
		
		if(_frameCount >= FLY_FRAMES){
			_flyTime = FLY_FRAMES;
			rt =  false; 
		}else{
			// Sprites loop: _frameCount 13 shows frame 13 % 12 = 1.
			_flySeries.setFrame(_frameCount % _FLY_IDS.length);
			_effectParticle.update();
            // Particles start at the donkey's left edge and bottom, spread over the plane sprite's
            // width.
            _effectParticle.addObjects(_donkey._left, _donkey._bottom, 300, 1, _flySeries.getCurrentWidth() );
		}
		return rt;
	}

    @Override
    public void init() {
        super.init();
        _effectParticle.init();
    }

    @Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Gliding);
	}

    @Override
	public float getVelocity() {
		return FLY_VELOCITY;
	}
}
