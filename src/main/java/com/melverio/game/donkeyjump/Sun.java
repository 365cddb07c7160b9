/*
 * Lifts a Hill sprite in step with texture loading. reset turns the rise on only while textures
 * are still loading. Each update then sets the bottom to SUN_RISE_BOTTOM plus _riseSpan times the
 * load progress. Once loading finishes, the sprite is pinned at SUN_BOTTOM and the rise stops.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.global.Constants2;

import javax.microedition.khronos.opengles.GL10;

public class Sun  extends Hill{

	private float _riseSpan;
	private boolean _isAnim;
	public Sun(Game game, GLTextures textures, int textureId, float left,
			float bottom, float moveRate, float slipCoverRate) {
		super(game, textures, textureId, left, bottom, moveRate, slipCoverRate);
		
	}

	
	public void update() {
		if(_isAnim)
		{
			if(_game.getGLTextures().isLoadedEverything()){
				_isAnim=false;
				_bottom = Constants2.SUN_BOTTOM;
			}else{
				final float percent = _game.getGLTextures().getLoadProgress();
				_bottom = Constants2.SUN_RISE_BOTTOM + _riseSpan * percent;
			}
		}
	}
	

	public void draw(GL10 gl) {
		super.draw(gl);
	}

	@Override
	public void reset() {
		_riseSpan = Constants2.SUN_BOTTOM - Constants2.SUN_RISE_BOTTOM;
		_isAnim = !_game.getGLTextures().isLoadedEverything();
		super.reset();
	}

}
