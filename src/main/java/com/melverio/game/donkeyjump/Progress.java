/*
 * Draws the loading screen (a full-screen background, a centred tip image and a ball bouncing
 * across above the tip) and tells the game once when every texture is loaded. Each update turns
 * elapsed wall-clock time into whole 50 ms ticks. It moves the ball sideways by those ticks and
 * moves it vertically through its own bounce state in init and calcOffsetY, which follow
 * PhysicsUtil's rules. reset sets the timing baseline and layout that update relies on, and reset
 * is called from the constructor. Once _isLoaded is true, whether by finishing loading or through
 * gone, the ball stops moving.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Progress extends Sprite {

	private boolean _isLoaded;

	private Game _game;

	private Bitmap _bg, _tip, _ball;
	
	private float _tipLeft, _tipBottom;
	
	private float _ballBottomOffset;

	private float _ballLeft, _ballBottom;

	private int _preTime;
	
	private long _preTimeInMil;

	private static final int TIME_PER_FRAME = 50; //millisecond
	
	private static final int X_MOVED_SPEED = 5;  //pixels per frame
	
	private float _s0 = 0.0f;
	private float _vt = 0.0f;
	private float _at = 0.0f;
	private float _time = 0.0f;
	private float _t;
	private boolean _isUp;
	private boolean _isOnTop;
	private float _sFactor;
	
	

    public Progress(Game game, GLTextures textures) {
    	_game = game;
    	_bg = new Bitmap(textures, GLTextures.LOADING_BG, ScaleType.FitScreen);
    	_tip = new Bitmap(textures, GLTextures.LOADING_TIP, ScaleType.KeepRatio);
    	_ball = new Bitmap(textures, GLTextures.LOADING_BALL, ScaleType.KeepRatio);
    	reset();
    }

	@Override
	public void update() {
		if (!_isLoaded) {
			// _isLoaded is set first, so the game is notified once only. This frame's movement still
			// runs.
			if (_game.getGLTextures().isLoadedEverything()) {
				_isLoaded = true;
				_game.notifyFinishLoading();
			}

			// _frameTime holds total milliseconds since reset, and curTime is the total whole
			// ticks. spanFrame is the ticks since the last update, and leftover milliseconds carry
			// over. Example: total 150 ms becomes 270 ms, so curTime goes from 3 to 5 and
			// spanFrame is 2.
			long currentTimeInMil = System.currentTimeMillis();
			_frameTime += currentTimeInMil - _preTimeInMil;
			_preTimeInMil = currentTimeInMil;
			int curTime = (int)_frameTime/TIME_PER_FRAME;
			int spanFrame = curTime - _preTime;
			_preTime = curTime;
			_ballLeft += X_MOVED_SPEED * spanFrame * Constants._GAME_X_SCALE_FACTOR;
			// The ball wraps back to the left edge after it passes the full screen width.
			if (_ballLeft >= ScaleFactory.getFullWidth()) {
				_ballLeft = 0;
			}
			
			_ballBottom = Constants._GAME_Y_SCALE_FACTOR * calcOffsetY(spanFrame);
			// A height of 0 or below means the ball has landed, so it is clamped to the ground and
			// relaunched with the constant velocity and acceleration.
			if (_ballBottom <=0) {
				_ballBottom = 0;
				init(Constants._G_BALL_VELOCITY,Constants._G_BALL_ACCELERATE);
			}
		}
	}
	
	/**
	 * Assume the position of platform is always <0,0>
	 * @param v0 : velocity of the departure
	 * @param acc : acceleration of gravity
	 */
	public void init(float v0 ,float acc) {
		_vt = v0;
		_at = acc;
		// The peak height is v²/(2a) and the time to the apex is v/a, both in ticks. Example: v=10
		// and a=2 give a peak of 25 reached after 5 ticks.
		_s0 = (_vt * _vt) / (2 * _at);
		_time = 0;
		_isUp = true;
		_isOnTop = false;
		_sFactor = 0.0f;
		_t = _vt / _at;
	}
	
	/**
	 * Same bounce rules as PhysicsUtil.calcOffsetY, with time measured in 50 ms ticks.
	 */
	public float calcOffsetY(float spanTime){
		// Time is counted in ticks, and s is the rise above the launch point under constant
		// deceleration.
		this._time += spanTime;
		float s = _vt * _time - _at * _time * _time / 2;

		//filter same position out
		if (_isOnTop) {
			// The call after the apex switches to the falling phase.
			_isOnTop = false;
			_isUp = false;
		}
		
		//filter the first when dropping
		if(!_isUp && _time==0){
			// Falling with zero elapsed time would give s = 0, which update would read as a
			// landing. Forcing -1 makes the adjustment below return s0 - 1 instead.
			s= -1;
		}

		// While rising, s is pinned to the peak once it reaches it or the apex time passes, and
		// velocity and time are zeroed so the fall starts from rest. Example: with v=10 and a=2,
		// tick 5 gives 50 - 25 = 25.
		if (_isUp && (s >= _s0 || _time >= _t)) {
			s = _s0;
			_vt = 0;
			_time = 0;
			_isOnTop = true;
		}
		
		if(s < 0.0f){
			// While falling, s is -a·t²/2, so adding s0 gives the height above the ground.
			// Example: with a=2, 3 ticks into the fall, s = -9 becomes 16 when s0 = 25.
			s += _s0 + _sFactor;
		}
		
		return s;
	}
	
	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_left, _bottom, 0.0f);
		_bg.draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();

		gl.glTranslatef(_tipLeft, _tipBottom, 0.0f);
		_tip.draw(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		// The ball's height is measured from _ballBottomOffset, so height 0 sits just above the
		// tip image.
		gl.glTranslatef(_ballLeft, _ballBottom + _ballBottomOffset, 0.0f);
		_ball.draw(gl);
		gl.glPopMatrix();
	}
	
	@Override
	public void getRect(RectF rect) {
	}

	public void reset() {
		init(Constants._G_BALL_VELOCITY,Constants._G_BALL_ACCELERATE);
		_isLoaded = false;
		_frameTime = 0;
	    _preTime = 0;
	    // This is the baseline, so the first update measures time from the reset instead of from
	    // an old timestamp.
	    _preTimeInMil = System.currentTimeMillis();
		_left = 0; 
		_bottom = 0;
		// Centres the tip image horizontally.
		_tipLeft = (ScaleFactory.getFullWidth() - _tip.getWidth()) / 2f;
		_tipBottom = Constants2._TIP_BOTTOM;
		_ballLeft = 0;
		_ballBottom = 0;
		_ballBottomOffset = _tipBottom * 0.9f + _tip.getHeight();
	}

	public void gone() {
		// Stops further ball movement without notifying the game.
		_isLoaded = true;
	}
	
	public boolean isLoaded(){
		return _isLoaded;
	}
}
