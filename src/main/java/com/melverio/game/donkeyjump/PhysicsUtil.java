package com.melverio.game.donkeyjump;

/**
 * Helper class for physics calculation.
 * Support vt , v0 , g , s0, t relation in uniformly changing speed. 
 */
public class PhysicsUtil {
	/**
	 * The starting velocity and acceleration are kept so that reset() with no arguments can
	 * restart the same throw.
	 */
	public PhysicsUtil(float v0, float a0) {
		_v0 = v0;
		_a0 = a0;
		init(_v0, _a0);
	}

	public void init(float v0, float a0) {
		_vt = v0;
		_at = a0;
		// Peak height is v0²/(2·a0). For example, v0 = 15 and a0 = 2.5 give 225/5 = 45. a0 must be
		// non-zero, or the peak and rise time become infinite or NaN.
		_s0 = (_vt * _vt) / (2 * _at);  //usual physics formula
		_time = 0;
		_isUp = true;
		_isOnTop = false;
		_sFactor = 0.0f;
		_t = _vt / _at;   //usual physics formula
	}

	public void reset() {
		reset(_v0, _a0);
	}

	public void reset(float v0) {
		reset(v0, _a0);
	}

	public void reset(float v0, float a0) {
		init(v0, a0);
	}

	/**
	 * Rises until the peak, holds there for one call, then falls from the peak with the elapsed
	 * time restarted at zero.
	 */
	public float calcOffsetY(float spanTime) {
		_time += spanTime;
		float s = _vt * _time - _at * _time * _time / 2; //usual physics formula
		//filter same position out
		if (_isOnTop) {
			_isOnTop = false;
			_isUp = false;
		}
		//filter the first when dropping
		if (!_isUp && _time == 0) {
			s = -1.0f;
		}
		// The rise time also ends the climb, in case float rounding leaves s just under the peak.
		// Zeroing _vt makes later calls use the pure drop formula -a·t²/2.
		if (_isUp && (s >= _s0 || _time >= _t)) {
			s = _s0;
			_vt = 0;
			_time = 0;
			_isOnTop = true;
		}
		
		// During the fall s is negative relative to the peak. Adding _s0 turns it back into height
		// above the start point.
		if(s < 0.0f){
			s += _s0 + _sFactor;
		}
		return s;
	}

	public float calcDeltaY(float v0, long t1, long t0) {
		// (t1 + t0)(t1 - t0) equals t1² - t0², so this is the distance covered between t0 and t1.
		return v0 * (t1 - t0) + _at * 0.5f * (t1 + t0) * (t1 - t0);
	}

	public float getCurVelocity() {
		return _vt - _at * _time;
	}
	
	public void setFreeFall() {
		_vt = 0.0f;
		// Cancels the peak offset, so falling heights are measured from the current point and go
		// below zero.
		_sFactor = -_s0;
		_isUp = false;
		_isOnTop = false;
	}

	public void setUpcastWithVelocity(float velocity) {
		reset(velocity);
	}

	public float getS() {
		return _s0;
	}

	public boolean isUp() {
		return _isUp;
	}

	public float getT() {
		return _t;
	}

	private boolean _isUp;
	private float _s0 = 0;
	//current velocity
	private float _vt = 0;
	private float _at = 0;
	private float _time = 0;
	private float _t;
	private boolean _isOnTop;
	private float _sFactor;
	private float _v0 = 0;
	private float _a0 = 0;
}
