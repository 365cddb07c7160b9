/*
 * Runs a 110-tick UFO flight that loops 13 sprites, one per FLY_FRAME_TIME units. It caps _flyTime
 * at FLY_FRAMES and returns false when done, without drawing any effect or particles.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.global.Constants;

public class FlyUfo extends Fly {

	private static final int[] _FLY_IDS = new int[]{
							GLTextures.UFO0000, GLTextures.UFO0002, GLTextures.UFO0004, GLTextures.UFO0006,
							GLTextures.UFO0008, GLTextures.UFO0010, GLTextures.UFO0012, GLTextures.UFO0014,
							GLTextures.UFO0016, GLTextures.UFO0018, GLTextures.UFO0020, GLTextures.UFO0022,
							GLTextures.UFO0024
														};

	private static final int[] _EFFECT_IDS = null;
	
	public static final int FLY_FRAME_TIME = 30;
	public static final int FLY_FRAMES = 110;
	public static final float FLY_VELOCITY = 35f;


	public FlyUfo(Game game, GLTextures textures,  Donkey man){
		super(game, textures, _FLY_IDS, null, _EFFECT_IDS, man);
		setCanFlip(false);
		// The scaled velocity is stored; getVelocity returns the raw 35.
		_flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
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
			// With 13 sprites, _frameCount 15 shows frame 15 % 13 = 2.
			_flySeries.setFrame(_frameCount % _FLY_IDS.length);
		}
		return rt;
	}

    @Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Ufo);
	}	

	@Override
	public float getVelocity(){
		return FLY_VELOCITY;
	}
}
