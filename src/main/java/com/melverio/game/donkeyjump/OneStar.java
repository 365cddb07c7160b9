/*
 * One particle of a fireworks burst. init records the start point, speed, delay and life, and
 * stamps the start time from the parent's clock. draw computes elapsed time and waits out the
 * delay. It then moves the star in a straight line and picks a frame sequence by phase, setting
 * _disappeared once the life has passed. isDisappeared also restarts the clock of a finished star.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.sprite.Sprite;
import com.melverio.game.util.GLBitmapRes;

import javax.microedition.khronos.opengles.GL10;

public class OneStar extends Sprite {

	/**
	 * setFrameIds swaps these id arrays, but the bitmap caches below keep the lengths 3, 1 and 3
	 * fixed here.
	 */
	private int[] STARMINI_IDS = new int[3] ;
	private int[] STAR_IDS = new int[1];
	private int[] STARMINI2_IDS = new int[3];
	private Bitmap _bmpStar[] = new Bitmap[STAR_IDS.length];
	private Bitmap _bmpStarMini[] = new Bitmap[STARMINI_IDS.length];
	private Bitmap _bmpStarMini2[] = new Bitmap[STARMINI2_IDS.length];	

	private static final int STAR_FRAME_TIME = 30;
	
	private GLTextures _textures;

	private Fireworks _parent;

	private float _x;
	private float _y;

	private float _startX;
	private float _startY;

	private float _speedX;
	private float _speedY;

	private float _delay;
	private float _life;

	private long _startMoveTime; // time the current move started
	private int _star;

	private boolean _disappeared;
	private Bitmap _curBitmap;

	public OneStar(Fireworks parent, GLTextures textures) {
		_parent = parent;
		_textures = textures;
	}

	public void init(float x, float y, float delay, float life, float speedX,
			float speedY, StarType starType) {

		_x = x;
		_startX = _x;

		_y = y;
		_startY = _y;

		_speedX = speedX;

		_speedY = speedY;

		_delay = delay;
		_life = life;

		_startMoveTime = _parent.getSysTime();

		_disappeared = false;
		if (starType != null) {
			starType.setStar(this);
		}
	}

	// swaps in new frame ids and drops the cached bitmaps
	public void setFrameIds(int[] starmini,int[] starmini2, int[]star)
	{
		STARMINI_IDS = starmini;
		STARMINI2_IDS = starmini2;
		STAR_IDS = star;
		for (int i = 0; i < _bmpStar.length; i++) {
			_bmpStar[i] = null;
		}
		for (int i = 0; i < _bmpStarMini.length; i++) {
			_bmpStarMini[i] = null;
		}
		for (int i = 0; i < _bmpStarMini2.length; i++) {
			_bmpStarMini2[i] = null;
		}

	}
	
	public boolean isDisappeared() {
		if (_disappeared) {
			// Asking about a finished star resets its start time to the parent's current time.
			_startMoveTime = _parent.getSysTime();
		}
		return _disappeared;
	}

	public float getSpeedY() {
		return _speedY;
	}

	@Override
	public void update() {

	}


	@Override
	public void draw(GL10 gl) {
		
		// A _star of -1 marks the star as gone without drawing anything.
		if(_star == -1)
		{
			_disappeared = true;
			return;
		}
		
		float curMoveTime = _parent.getSysTime() - _startMoveTime;

		// Frame counter; for example, 95 elapsed with a frame time of 30 gives frame 3.
		int frameTime = (int) curMoveTime / STAR_FRAME_TIME;

		// Until the delay has passed, nothing is drawn and the star does not count as gone.
		if (_delay < curMoveTime) {

			if (curMoveTime - _delay < _life) {

				_x = _startX + _speedX * (curMoveTime - _delay);

				_y = _startY + _speedY * (curMoveTime - _delay);

				// The first 80 time units use the mini frames, and the last 100 use the second
				// mini frames. Because this test comes first, a life under 180 lets the opening
				// phase win wherever the two overlap.
				if(curMoveTime-_delay<80.0f){
					int idx = frameTime % (STARMINI_IDS.length);
					_curBitmap = GLBitmapRes.getBitmap(_textures, _bmpStarMini, STARMINI_IDS, idx,false);
				}
				else if (curMoveTime - _delay > (_life - 100.0f)) {
					int idx = frameTime % (STARMINI2_IDS.length);
					_curBitmap = GLBitmapRes.getBitmap(_textures, _bmpStarMini2, STARMINI2_IDS, idx,false);
				}
				else{
					// The main sequence advances half as fast; with a single id, the index is
					// always 0.
					int idx = (frameTime / 2) % (STAR_IDS.length);
					_curBitmap = GLBitmapRes.getBitmap(_textures, _bmpStar, STAR_IDS, idx,true);
				}

				if (_curBitmap != null) {
					gl.glPushMatrix();
					// Centers the bitmap on the star and flips y, which counts down from the top;
					// for example, full height 800, y 100 and height 20 give 690.
					gl.glTranslatef(_x - _curBitmap.getWidth() / 2f,
							ScaleFactory.getFullHeight()
									- (_y + _curBitmap.getHeight() / 2f), 0);
					_curBitmap.draw(gl);
					gl.glPopMatrix();
				}

			} else {
				_disappeared = true;
			}
		}

	}

	@Override
	public void getRect(RectF rect) {

	}
}
