/*
 * Abstract base for the donkey's flight modes, driven once per frame through update and then draw.
 * update runs updateFrame, updateX and updateY in that order and reports false when any of them
 * says the flight has ended. By default the donkey's bottom is placed at _bottomBack plus _flyTime
 * times _flyVelocity, and the scene scrolls so the donkey stays near the lower part of the screen.
 * Subclasses supply frame timing, velocity and sound, and may override the hooks that do nothing
 * here.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.Prop;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public abstract class Fly {
	protected Game _game;
	protected Donkey _donkey;
	protected int _frameCount;
	protected int _frameIndex;
	protected long _frameTime;
	/**
	 * Flight progress in subclass-defined units, multiplied by _flyVelocity to give height above
	 * _bottomBack.
	 */
	protected float _flyTime;
	protected BitmapSeriesDiff _flySeries;
	protected BitmapSeriesDiff _effectSeries;
	protected Fly _packFly;
	protected float _flyVelocity;
	protected boolean _canFlip;
	protected boolean _needFlip;

	/**
	 * Each bitmap series is built only when its id array is non-null, so _flySeries and
	 * _effectSeries may stay null and every use checks for that.
	 */
	public Fly(Game game, GLTextures textures, int[] resIDs,
			int[] hatStartResIDs, int[] effectResIDs, Donkey donkey) {
		_game = game;
		_donkey = donkey;
		_canFlip = false;
		if (resIDs != null) {
			_flySeries = new BitmapSeriesDiff(textures, resIDs,
                    ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
		}
		if (effectResIDs != null) {
			_effectSeries = new BitmapSeriesDiff(textures, effectResIDs,
                    ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
		}

	}

	public void setProp(Prop prop) {

	}

	public abstract float getVelocity();

	/**
	 * Resets progress counters, and must run before each new flight because instances are reused.
	 */
	public void init() {
		_frameCount = 0;
		_frameTime = 0;
		_frameIndex = 0;
		_flyTime = 0.0f;
		_packFly = null;
	}

	public boolean update() {
		// Each step is stored before combining, so all three run every frame even when an earlier
		// one returns false.
		boolean frameResult = updateFrame();
		boolean xResult = updateX();
		boolean yResult = updateY();
		return xResult && yResult && frameResult;
	}

	/*
	 * return false > the object is end of life
	 */
	protected abstract boolean updateFrame();

	/*
	 * return false > the object is end of life
	 */
	protected boolean updateX() {
		_donkey.updateX();
		return true;
	}

	/*
	 * return false > the object is end of life
	 */
	protected boolean updateY() {
		// Scrolls the scene so the donkey sits no higher than _MAN_HEIGHT above the screen bottom.
		// With a scene height of 800 and _MAN_HEIGHT 300, a screen offset of 500 gives a span of
		// 200, while an offset of 1900 gives 2 screens and 300 in-screen, so the span is 0 plus
		// 1600.
		_donkey._bottom = _donkey._bottomBack + _flyTime * _flyVelocity;
		int sceneHeight = (int) ScaleFactory.getFullHeight();
		int screenTimes = (int) (_donkey._bottom - _donkey._movedHeight)
				/ sceneHeight;
		int heightInScreen = (int) (_donkey._bottom - _donkey._movedHeight)
				% sceneHeight;
		if (heightInScreen > _donkey._MAN_HEIGHT) {
			_donkey._spanHeight = heightInScreen - _donkey._MAN_HEIGHT;
		} else {
			_donkey._spanHeight = 0;
		}
		_donkey._spanHeight += screenTimes * sceneHeight;
		_donkey._movedHeight += _donkey._spanHeight;
		_game.setMovedHeight((int) _donkey._movedHeight);
		_game.updateScene(_donkey._spanHeight);
		return true;
	}

	public void draw(GL10 gl) {
		gl.glPushMatrix();
		drawFly(gl);
		gl.glPopMatrix();
	}

    protected void drawFly(GL10 gl) {

		// Moves the origin to the donkey's on-screen bottom-left by subtracting the scrolled
		// height.
		gl.glTranslatef(_donkey._left, _donkey._bottom - _donkey._movedHeight,
				0f);
		if (_flySeries != null) {
			if (_needFlip) {
				// Mirroring around x=0 and then shifting by the width keeps the flipped image over
				// the same horizontal span.
				gl.glScalef(-1, 1, 1);
				gl.glTranslatef(-_flySeries.getWidth(), 0, 0);
			}

			_flySeries.draw(gl);
			// Effects are drawn only when a fly series exists, because the effect is positioned
			// from that series' width.
			drawEffect(gl);
		}
	}

	protected void drawEffect(GL10 gl) {

		if (_effectSeries != null) {
			// Centres the effect horizontally under the fly sprite and drops it by 95% of its own
			// height, then the reverse translate restores the matrix.
			float xDis = (_flySeries.getCurrentWidth() - _effectSeries
					.getCurrentWidth()) / 2;
			float yDis = 0.95f * _effectSeries.getCurrentHeight();

			gl.glTranslatef(xDis, -yDis, 0);
			_effectSeries.draw(gl);

			gl.glTranslatef(-xDis, yDis, 0);
		}

	}

	/**
	 * Same height formula as updateY, but without moving the donkey or scrolling.
	 */
	public float getMaxBottom() {
		return _donkey._bottomBack + _flyTime * _flyVelocity;
	}

	public boolean canFlip() {
		return _canFlip;
	}

	public void setCanFlip(boolean canFlip) {
		_canFlip = canFlip;
	}

	public void reset() {

	}

	public void setPackFly(Fly fly) {

	}

	public Prop.PropType getFlyType() {
		return null;
	}

	public abstract void playMusic();

	public void checkTimeEnoughWhenJump() {

	}

	public void prolongTime() {

	}

	public void finishFly() {

	}

	public boolean isAllowedOverlay() {
		return false;
	}

	public boolean isFlyNearlyFinish() {
		return false;
	}
}
