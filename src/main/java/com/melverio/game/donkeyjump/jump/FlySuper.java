/*
 * Runs a fixed-length super flight like the plane one, but for 96 ticks at a higher velocity. It
 * also mirrors the sprite to match horizontal input. Each update loops the 12 sprites, sets
 * _needFlip from the sign of GameActivity's horizontal speed and emits particles at the donkey.
 * After FLY_FRAMES ticks it caps _flyTime and returns false.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.GameActivity;
import com.melverio.game.global.Constants;

import javax.microedition.khronos.opengles.GL10;

public class FlySuper extends Fly {

	private static final int[] _FLY_IDS = new int[] { 
											 GLTextures.SUPER0000, GLTextures.SUPER0002, GLTextures.SUPER0004, 
											 GLTextures.SUPER0006, GLTextures.SUPER0008, GLTextures.SUPER0010, 
											 GLTextures.SUPER0012, GLTextures.SUPER0014, GLTextures.SUPER0016,
											 GLTextures.SUPER0018, GLTextures.SUPER0020, GLTextures.SUPER0022
											};

	private static final int[] _EFFECT_IDS = null;
	
	public static final int FLY_FRAME_TIME = 30;
	/**
	 * Flight length in ticks: 96 * 30 = 2880 units.
	 */
	public static final int FLY_FRAMES = 96;
	public static final float FLY_VELOCITY = 40f;
	
	private static final int[] TRAILING_IDS = new int[]{
		GLTextures.EFFECT_SUPER01, GLTextures.EFFECT_SUPER02, GLTextures.EFFECT_SUPER03, GLTextures.EFFECT_SUPER04,
		GLTextures.EFFECT_SUPER05, GLTextures.EFFECT_SUPER06, GLTextures.EFFECT_SUPER07, GLTextures.EFFECT_SUPER08,
		GLTextures.EFFECT_SUPER09
	};
	
	private EffectParticle _effectParticle;
	

	public FlySuper(Game game, GLTextures textures,  Donkey man){
		super(game, textures, _FLY_IDS, null, _EFFECT_IDS, man);
		setCanFlip(true);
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
		_flyTime = _frameCount;
		
		if(_frameCount >= FLY_FRAMES){
			_flyTime = FLY_FRAMES;
			rt =  false; 
		}else{
			_flySeries.setFrame(_frameCount % _FLY_IDS.length);
			// Positive speed shows the sprite unflipped and negative speed flipped. A zero speed
			// keeps the previous facing.
			if(GameActivity.getHSpeed() > 0){
				_needFlip = false;
			}else if(GameActivity.getHSpeed()< 0){
				_needFlip = true;
			}
			_effectParticle.update();
            // Particles start at the donkey's left edge and bottom, spread over the sprite's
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
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Super);
	}	

	@Override
	public float getVelocity(){
		return FLY_VELOCITY;
	}
}
