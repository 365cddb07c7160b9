/*
 * Shows a centered "ready" then "go" countdown with one frame per FRAME_TIME and one sound per
 * frame, then puts the donkey into jump mode with the super-prop fly. readyGo() arms it, update()
 * advances it by the game's last span time, and draw() renders only while it is armed. reset()
 * rearms it for another run.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class ReadyGo extends Sprite {
	// texture ids of the "ready" and "go" frames
	private static final int[] _READYGO_IDS = new int[] { GLTextures.BEING_READY, GLTextures.BEING_GO }; 
	
	private Game _game;
	private Bitmap[] _readyGoBmpList; 
	
	
	public boolean isGameStart() {
		return _gameStart;
	}

	/**
	 * Time each frame is shown, in the units of getLastSpanTime(). The whole countdown lasts two
	 * of these.
	 */
	private static final int FRAME_TIME = 1000;
	private boolean _readySoundReady;
	private boolean _readySoundGo;
	private int _frameIndex;
	private boolean _gameStart;
	
	private boolean _isBegin;

	public ReadyGo(Game game, GLTextures textures)
	{
		_game = game;
		_readyGoBmpList = new Bitmap[_READYGO_IDS.length];		
		for (int i = 0; i < _readyGoBmpList.length; i++) {
			_readyGoBmpList[i] = new Bitmap(textures, _READYGO_IDS[i], ScaleType.KeepRatio);
		}
		
		reset();
	}
	
	@Override
	public void update() {
		if(_isBegin){		
			// Runs once after the countdown ends. Clearing _isBegin also stops draw() and any
			// further updates.
			if (_gameStart) {
				_game.getDonkey().setJumpMode(true);
				_game.getDonkey().setFly(_game.getFlyFactory().getFlyByPropType(Prop.PropType.PropSuper));
				_isBegin=false;
				return;
			}else{
				_frameTime += _game.getLastSpanTime();
				// For example, a _frameTime of 1500 gives index 1 ("go"). At 2000 or more, the
				// clamp keeps it on the last frame.
				int currentIndex = (int)_frameTime / FRAME_TIME;
				if(currentIndex > _readyGoBmpList.length-1){
					currentIndex = _readyGoBmpList.length-1;
				}
				_frameIndex = currentIndex % _readyGoBmpList.length;
				
				// Recentered each frame because the two bitmaps may differ in size.
				_left = (ScaleFactory.getFullWidth() - _readyGoBmpList[_frameIndex].getWidth()) / 2;
				_bottom = (ScaleFactory.getFullHeight() - _readyGoBmpList[_frameIndex].getHeight()) / 2;
				// The flags make each sound play once per run, not on every update.
				if (_frameIndex == 0 && !_readySoundReady) {
					_readySoundReady = true;
					_game.getSoundMng().playSoundEffect(SoundManager.Type.Ready);
				} else if (_frameIndex == 1 && !_readySoundGo) {
					_readySoundGo = true;
					_game.getSoundMng().playSoundEffect(SoundManager.Type.ReadyGo);
				} 			
				if (_frameTime >= FRAME_TIME*2) {
					_gameStart = true;
				}
			}
		}
	}

	@Override
	public void draw(GL10 gl) {
		if (_isBegin) {
			gl.glPushMatrix();
			gl.glTranslatef(_left, _bottom, 0);
			_readyGoBmpList[_frameIndex].draw(gl);
			gl.glPopMatrix();
		}
	}
	
	@Override
	public void getRect(RectF rectf) {

	}


	public void reset() {		
		// Centers on the first frame so the position is valid before the first update.
		_left = (ScaleFactory.getFullWidth() - _readyGoBmpList[0].getWidth()) / 2;
		_bottom = (ScaleFactory.getFullHeight() - _readyGoBmpList[0].getHeight()) / 2;
		_frameIndex = 0;
		_frameTime = 0;
		_gameStart = false;
		_readySoundGo = false;
		_readySoundReady = false;
		_isBegin = false;
	}

	public void readyGo() {	
		_isBegin = true;		
	}

}
