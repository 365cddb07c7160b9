package com.melverio.game.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * The game behind GL2DView, with its clock. Game time runs on SystemClock.uptimeMillis() and
 * stands still while the game is paused or frozen.
 */
public abstract class AbstractGame {

	/**
	 * The activity's UI-thread handler; game events are sent to it.
	 */
	protected Handler _handler;

	private long _gameTime;
	private long _lastSpanTime;
	private long _lastTick;
	private boolean _paused;
	private boolean _frozen;

	protected AbstractGame(Context context, Handler handler) {
		_handler = handler;
		_lastTick = SystemClock.uptimeMillis();
	}

	public abstract void initProgress();

	public abstract void drawLoading(GL10 gl);

	public abstract void drawFrame(GL10 gl);

	public abstract void updateFrameImpl();

	/**
	 * Advances the clock by the time since the last tick, then updates the game.
	 */
	protected void updateFrame() {
		synchronized (this) {
			if (_paused || _frozen) {
				_lastSpanTime = 0;
			} else {
				long now = SystemClock.uptimeMillis();
				_lastSpanTime = now - _lastTick;
				_gameTime += _lastSpanTime;
				_lastTick = now;
			}
		}
		updateFrameImpl();
	}

	public synchronized void pause() {
		_paused = true;
	}

	/**
	 * The clock restarts from now, so the paused interval is not counted.
	 */
	public synchronized void resume() {
		_paused = false;
		_lastTick = SystemClock.uptimeMillis();
	}

	public synchronized boolean isPaused() {
		return _paused;
	}

	public synchronized void timeFreeze(boolean freeze) {
		_frozen = freeze;
		_lastTick = SystemClock.uptimeMillis();
	}

	public synchronized long getGameTime() {
		return _gameTime;
	}

	/**
	 * Game time of the last tick in ms; 0 while paused or frozen.
	 */
	public synchronized long getLastSpanTime() {
		return _lastSpanTime;
	}
}
