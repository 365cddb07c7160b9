/*
 * Draws one scrolling backdrop layer from a single bitmap, clipped by a scissor rectangle. move
 * lowers the layer by length divided by rate and factor, and counts the remaining visible travel
 * in _maxMovedHeight. Upward moves stop at the start position, and draw skips the layer once the
 * remaining travel reaches zero. reset restores the constructor's position, rate and factor.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Hill extends  Sprite{
	
	protected Game _game;
	
	protected Bitmap _hill;
	
	protected float _maxMovedHeight;
	
	protected float _moveFactor;
	
	protected float HILL_LEFT;
	
	protected float HILL_BOTTOM;
	
	protected float MAX_MOVED_HEIGHT;
	
	protected float MOVE_RATE;
	
	protected float _moveRate;
	
	protected float _slipCoverHeight;
	
	protected int _slipCoverTop;
	
	public final static float HILLFAR_RATE = 70f;
	
	public final static float HILLNEAR_RATE = 50f;
	
	public final static float SUN_RATE = 70f;
	
	public final static float FLOOR_RATE = 3f;

	public Hill(Game game,GLTextures textures,int textureId,float left,float bottom,float moveRate, float slipCoverRate)
	{
		_game = game;
		// The sun keeps its aspect ratio; every other texture is stretched to fit the screen.
		if(textureId==GLTextures.SUN)
		{
			_hill = new Bitmap(textures,textureId,ScaleType.KeepRatio);
		}
		else{
			_hill = new Bitmap(textures,textureId,ScaleType.FitScreen);
		}
		HILL_LEFT = left;
		HILL_BOTTOM = bottom;
		// Distance the layer can move down before its top passes the screen bottom: the start
		// bottom plus the bitmap height.
		MAX_MOVED_HEIGHT = HILL_BOTTOM + _hill.getHeight();
		MOVE_RATE = moveRate;
		// Part of the bitmap height that getTop adds to the bottom; for example, a rate of 0.5 on
		// a 200-high bitmap gives 100.
		_slipCoverHeight = _hill.getHeight() * slipCoverRate;

		reset();
	}

	@Override
	public void update() {
		_frameTime += _game.getLastSpanTime();
		
	}

	@Override
	public void draw(GL10 gl) {
		if(_maxMovedHeight <=0)
			return;
		gl.glPushMatrix();
		// The clip never starts below the layer's bottom.
		if(_slipCoverTop <= _bottom)
			_slipCoverTop = ((int)(_bottom));
		// Top of the clip, capped at the surface height; for example, bottom 100 plus height 300
		// on a 320-high surface gives 320.
		int bottom = ((int) (_bottom + _hill.getHeight()));
		if(bottom > _game.getSurfaceHeight())
			bottom = _game.getSurfaceHeight();
		gl.glScissor(0, _slipCoverTop, _game.getSurfaceWidth(), bottom - _slipCoverTop);
		gl.glTranslatef(_left, _bottom, 0);
		_hill.draw(gl);
		// The scissor is widened back to the full surface so that later drawing is not clipped.
		gl.glScissor(0, 0, _game.getSurfaceWidth(), _game.getSurfaceHeight());
		gl.glPopMatrix();

	}
	
	@Override
	public void getRect(RectF rect) {
	}
	
	public void move(float length)
	{
		// For example: length 140 at rate 70 with factor 1 moves the hill 2 units. Rate and factor must
		// be nonzero.
		float distance = length / (_moveRate * _moveFactor);
		_maxMovedHeight -= distance;
		_bottom -= distance;
		if(distance >= 0 && _maxMovedHeight <= 0)
		{
			// already scrolled out of view
		}
		else if(distance < 0 && _bottom >= HILL_BOTTOM)
		{
			_bottom = HILL_BOTTOM;
		}
	}
	
	public void setBottom(float bottom)
	{
		_bottom = bottom;
	}
	
	public int getTop()
	{
		return (int)(_bottom + _slipCoverHeight);
	}
	
	public void reset()
	{
		_left = HILL_LEFT;
		_bottom = HILL_BOTTOM;
		_slipCoverTop = 0;
		_maxMovedHeight = MAX_MOVED_HEIGHT;
		_moveFactor = 1;
		_moveRate = MOVE_RATE;
	}
	
	public float getHeight()
	{
		return _hill.getHeight();
	}
	
	public float getMaxMovedHeight()
	{
		return _maxMovedHeight;
	}
	
	public void setSlipCoverTop(int top)
	{
		// Negative tops are clamped to 0.
		_slipCoverTop = top<0?0:top;
	}
	
	public void setMoveFactor(float moveFactor)
	{
		_moveFactor = moveFactor;
	}
}
