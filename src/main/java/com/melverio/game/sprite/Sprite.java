/*
 * Abstract base for OpenGL game sprites: subclasses supply per-frame update, drawing and bounds,
 * while the base stores the left-bottom position and timing fields.
 */
package com.melverio.game.sprite;

import android.graphics.RectF;

import javax.microedition.khronos.opengles.GL10;

public abstract class Sprite {
	protected long _frameTime = 0;
	protected float _animTime = 0;

	public float _left;
	public float _bottom;
	public RectF _rect = new RectF(); 
	
	public Sprite() {
	}

	public abstract void update();

	public abstract void draw(GL10 gl);
	
	public boolean isInScreen(){
		return true;
	}
	
	/**
	 * Writes the bounds into the caller's RectF instead of returning a new one.
	 */
	public abstract void getRect(RectF retRect);
	
	public void setLBPosition(float left, float bottom) {
		_left = left;
		_bottom = bottom;
	}
	
	public void setMovedHeight(float movedHeight){
		
	}
}
