/*
 * Represents one jumpable step sprite whose behaviour depends on its StepType. The constructor
 * loads day and night bitmaps, plus only the animation series that type needs. It then calls init,
 * which is public and resets every per-use field, so one object can be set up again. Each update
 * first advances the cloud spill, then hands the frame to stable falling, Brash break-up or
 * floating movement, and finally re-centres any attached Prop on top. draw subtracts the scroll
 * offset _movedHeight, and setLBPosition swaps in night art once the step sits high enough.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Step extends Sprite {

	/**
	 * Cloud puff frames played by updateSpill, each held for _SPILLTIME_PER_FRAME units of the
	 * game's span time.
	 */
	private final static int[] SPILL_IDS = { GLTextures.CLOUD01, GLTextures.CLOUD02, GLTextures.CLOUD03, GLTextures.CLOUD04 };

	/**
	 * The break-up frame count is taken from DAY_ANIMATION_IDS.length for the night series as
	 * well, so both arrays must stay the same length.
	 */
	private final static int[] DAY_ANIMATION_IDS = { GLTextures.STAIR_FRIABLE_DISAPPEAR01,
			GLTextures.STAIR_FRIABLE_DISAPPEAR02, GLTextures.STAIR_FRIABLE_DISAPPEAR03,
			GLTextures.STAIR_FRIABLE_DISAPPEAR04 };
	private final static int[] NIGHT_ANIMATION_IDS = { GLTextures.STAIR_FRIABLE_DISAPPEAR_N_01,
			GLTextures.STAIR_FRIABLE_DISAPPEAR_N_02, GLTextures.STAIR_FRIABLE_DISAPPEAR_N_03,
			GLTextures.STAIR_FRIABLE_DISAPPEAR_N_04 };
	/**
	 * changeFrame toggles between these two frames, using the day length for both series.
	 */
	private final static int[] DAY_MOVEABLE_IDS = { GLTextures.STAIR_MOVEABLE01, GLTextures.STAIR_MOVEABLE02 };
	private final static int[] NIGHT_MOVEABLE_IDS = { GLTextures.STAIR_MOVEABLE_N_01, GLTextures.STAIR_MOVEABLE_N_02 };

	public static final int _SPILLTIME_PER_FRAME = 30;
	/**
	 * Tick length for falling and floating movement, while _ANIMTIME_PER_FRAME paces each Brash
	 * break-up frame.
	 */
	private static final long _TIME_PER_FRAME = 30;
	private static final long _ANIMTIME_PER_FRAME = 50;
	private Game _game;
	private Bitmap _step;
	private Bitmap _dayStep;
	private Bitmap _nightStep;
	private BitmapSeriesDiff _animSeries;
	private BitmapSeriesDiff _dayAnimSeries;
	private BitmapSeriesDiff _nightAnimSeries;

	private BitmapSeriesDiff _moveableSeries;
	private BitmapSeriesDiff _dayMoveableSeries;
	private BitmapSeriesDiff _nightMoveableSeries;

	private StepType _type;
	private int _animateIndex;
	private int _moveableIndex;

	private long _animateTime;
	private boolean _isAnimBegin = false;
	private boolean _isStableAnimBegin = false;
	/**
	 * Signed per-tick offsets whose sign flips at each bounce or reversal.
	 */
	private float _MOVE_H_SPAN = 0f;
	private float _MOVE_V_SPAN = 0f;
	/**
	 * _MOVE_V_SCOPE is the vertical distance moved since the last reversal. _MOVE_V_MAX is zero
	 * after init, so a FloatingTB step reverses every tick until setMoveVMax is called.
	 */
	private float _MOVE_V_SCOPE = 0f;
	private float _MOVE_V_MAX = 0f;

	private Prop _prop;
	/**
	 * Scroll offset applied only when drawing and in isInScreen, so _bottom and getRect stay in
	 * world coordinates.
	 */
	private float _movedHeight;

	private float _spillX;
	private float _spillY;
	private int _spillTime;
	private int _spillIndex;
	private boolean _startSpill;
	/**
	 * Last horizontal tick offset; getMovedSpan reads it and clearMovedSpan zeroes it.
	 */
	private float _movedSpan;
	private BitmapSeriesDiff _spillSeries;
	private long _stableFallTime;

	/**
	 * Counter shared by all steps; every init call takes the next value, so a reused step gets a
	 * new id.
	 */
	private static int STEP_TOTAL_ID = 0;

	private int _id;

	/**
	 * loadResource must run before init, because init calls _spillSeries.setFrame.
	 */
	public Step(Game game, GLTextures textures, StepType type) {
		_game = game;
		_type = type;
		loadResource(textures, type);

		init();
	}

	/**
	 * Break-up series stay null except for Brash, and moveable series stay null except for the
	 * floating types.
	 */
	private void loadResource(GLTextures textures, StepType type) {

		_dayStep = new Bitmap(textures, type.getDayTextureId(), ScaleType.KeepRatio);
		_nightStep = new Bitmap(textures, type.getNightTextureId(), ScaleType.KeepRatio);

		if (type == StepType.Brash) {
			_dayAnimSeries = new BitmapSeriesDiff(textures, DAY_ANIMATION_IDS,
					ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
			_nightAnimSeries = new BitmapSeriesDiff(textures,
					NIGHT_ANIMATION_IDS, ScaleType.KeepRatio, AlignType.CENTER,
					AlignType.Bottom);
		}
		if (type == StepType.FloatingLR || type == StepType.FloatingTB) {
			_dayMoveableSeries = new BitmapSeriesDiff(textures,
					DAY_MOVEABLE_IDS, ScaleType.KeepRatio, AlignType.CENTER,
					AlignType.Bottom);
			_nightMoveableSeries = new BitmapSeriesDiff(textures,
					NIGHT_MOVEABLE_IDS, ScaleType.KeepRatio, AlignType.CENTER,
					AlignType.Bottom);
		}

		_spillSeries = new BitmapSeriesDiff(textures, SPILL_IDS,
				ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
	}

	/**
	 * The setFrame below resets the series from the previous use, before day art is reassigned; on
	 * the first call that series is still null.
	 */
	public void init() {
		_id = STEP_TOTAL_ID++;

		_MOVE_H_SPAN = Constants2._MOVE_H_SPAN;
		_MOVE_V_SPAN = Constants2._MOVE_V_SPAN;
		_MOVE_V_SCOPE = 0f;
		_MOVE_V_MAX = 0f;

		_frameTime = 0;

		_isAnimBegin = false;
		_isStableAnimBegin = false;
		_animateTime = 0;
		_animateIndex = 0;
		_animTime = 0f;

		_prop = null;

		_moveableIndex = 0;
		if (_moveableSeries != null) {
			_moveableSeries.setFrame(_moveableIndex);
		}

		_spillSeries.setFrame(0);

		_spillTime = 0;
		_spillIndex = 0;
		_startSpill = false;

		// nextInt() % 2 yields -1, 0 or 1, so any odd value of either sign flips both directions.
		if (_game.getRandom().nextInt() % 2 != 0) {
			_MOVE_H_SPAN = -_MOVE_H_SPAN;
			_MOVE_V_SPAN = -_MOVE_V_SPAN;
		}

		_step = _dayStep;
		_animSeries = _dayAnimSeries;
		_moveableSeries = _dayMoveableSeries;

		_stableFallTime = 0;
	}

	public void setMoveVMax(float moveVMax) {
		_MOVE_V_MAX = moveVMax;
	}

	public float getMoveVMax() {
		return _MOVE_V_MAX;
	}

	public void setProp(Prop prop) {
		_prop = prop;
	}

	/**
	 * Unlinks both sides, so the Prop no longer points back at this step.
	 */
	public void clearProp() {
		if (_prop != null) {
			_prop.setStep(null);
		}
		setProp(null);
	}

	/**
	 * Each sync method returns true to claim the frame, which skips the later methods and the
	 * final prop sync.
	 */
	@Override
	public void update() {

		updateSpill();

		if (syncStableSteps()) {
			return;
		}

		if (syncBrashStep()) {
			return;
		}

		if (syncFloatingPosition()) {
			return;
		}

		syncPropPosition();

	}

	/**
	 * Removal happens on the update after the index reaches the last frame, so that frame is shown
	 * at least once. With 50 per frame, a time of 150 gives index 3, and the next update removes
	 * the sprite.
	 */
	private boolean syncBrashStep() {
		if (_type == StepType.Brash && _isAnimBegin) {

			if (_animateIndex == DAY_ANIMATION_IDS.length - 1) {
				_game.removeSprite(this);
			}

			_animateTime += _game.getLastSpanTime();
			_animateIndex = (int) (_animateTime / _ANIMTIME_PER_FRAME);

			if (_animateIndex >= DAY_ANIMATION_IDS.length) {
				_animateIndex = DAY_ANIMATION_IDS.length - 1;
			}
			_animSeries.setFrame(_animateIndex);
			return true;
		}
		return false;
	}

	/**
	 * Stable types claim every update, but move only after startStableAnim. Each full tick
	 * advances _stableFallTime to t and lowers the step by calcDeltaY(20, t, t-1). At most one
	 * tick is handled per update, and the leftover time carries over.
	 */
	private boolean syncStableSteps() {
		if (_type == StepType.Stable01 || _type == StepType.Stable02
				|| _type == StepType.Stable03 || _type == StepType.Stable04
				|| _type == StepType.Stable05) {
			if (_isStableAnimBegin) {
				_frameTime += _game.getLastSpanTime();
				if (_frameTime < _TIME_PER_FRAME) {
					return true;
				} else {
					_frameTime -= _TIME_PER_FRAME;
					_stableFallTime++;
					_bottom -= _game.getPhysicsUtil().calcDeltaY(
							20.0f, _stableFallTime,
							_stableFallTime - 1);

					syncPropPosition();
				}
			}
			return true;
		}
		return false;

	}

	/**
	 * The puff stops on the update after the last frame was shown. For example, a _spillTime of 90
	 * gives index 3 at 30 per frame.
	 */
	private void updateSpill() {
		if (_startSpill) {
			if (_spillIndex == SPILL_IDS.length - 1) {
				_startSpill = false;
			}
			_spillTime += _game.getLastSpanTime();
			_spillIndex = _spillTime / _SPILLTIME_PER_FRAME;
			if (_spillIndex >= SPILL_IDS.length) {
				_spillIndex = SPILL_IDS.length - 1;
			}
			_spillSeries.setFrame(_spillIndex);
		}
	}

	/**
	 * Brash steps also pass through here before breaking, and they only accumulate time. Between
	 * ticks this returns true, so the prop is re-synced only on tick updates.
	 */
	private boolean syncFloatingPosition() {
		_frameTime += _game.getLastSpanTime();
		if (_frameTime < _TIME_PER_FRAME) {
			return true;
		}

		_frameTime -= _TIME_PER_FRAME;

		if (_isStableAnimBegin) {
			_stableFallTime++;
			_bottom -= _game.getPhysicsUtil().calcDeltaY(
					20.0f, _stableFallTime,
					_stableFallTime - 1);
		}
		if (_type == StepType.FloatingLR) {

			_movedSpan = _MOVE_H_SPAN;
			_left += _MOVE_H_SPAN;
			// Clamps to the range from 0 to the screen width minus the step width, and reverses
			// direction at either edge.
			if (_left <= 0) {
				_left = 0;
				_MOVE_H_SPAN = -_MOVE_H_SPAN;
			} else if (_left >= ScaleFactory.getFullWidth() - _step.getWidth()) {
				_left = ScaleFactory.getFullWidth() - _step.getWidth();
				_MOVE_H_SPAN = -_MOVE_H_SPAN;
			}
		}
		// _movedSpan is set to _MOVE_H_SPAN here as well, even though this type only moves
		// vertically.
		if (_type == StepType.FloatingTB) {
			_movedSpan = _MOVE_H_SPAN;
			_bottom += _MOVE_V_SPAN;
			_MOVE_V_SCOPE += _MOVE_V_SPAN;
			if (_MOVE_V_SCOPE >= _MOVE_V_MAX) {
				_MOVE_V_SCOPE = 0f;
				_MOVE_V_SPAN = -_MOVE_V_SPAN;
			} else if (_MOVE_V_SCOPE < -_MOVE_V_MAX) {
				_MOVE_V_SCOPE = 0f;
				_MOVE_V_SPAN = -_MOVE_V_SPAN;
			}
		}
		return false;
	}

	/**
	 * Centres the prop horizontally and puts its bottom at the step top, since top equals bottom
	 * plus height. A step at left 100 with width 80 and a prop of width 40 gives the prop a left
	 * of 120.
	 */
	private void syncPropPosition() {
		if (_prop != null) {
			getRect(_rect);
			_prop.getRect(_prop._rect);
			_prop.setLBPosition(_rect.left
					+ (_rect.width() - _prop._rect.width()) / 2, _rect.top);
		}
	}

	@Override
	public void draw(GL10 gl) {

		gl.glPushMatrix();
		if (_isAnimBegin)// animation
		{
			gl.glTranslatef(_left, _bottom - _movedHeight, 0);
			_animSeries.draw(gl);
		} else {
			gl.glTranslatef(_left, _bottom - _movedHeight, 0);
			if (_type == StepType.FloatingLR || _type == StepType.FloatingTB) {
				_moveableSeries.draw(gl);
			} else {
				_step.draw(gl);
			}
		}

		gl.glPopMatrix();

		// The puff is scaled by the donkey's factor relative to REAL_SIZE_FACTOR and shifted left
		// by half the extra width. A width of 40 at scale 1.5 shifts it 10 left.
		if (_startSpill) {
			float scale = _game.getDonkey().getScaleFactor() / Donkey.REAL_SIZE_FACTOR;
			gl.glPushMatrix();
			gl.glTranslatef(
					_spillX - _spillSeries.getCurrentWidth() * 0.5f
							* (scale - 1f), _spillY - _movedHeight, 0);
			if (scale != 1f) {
				gl.glScalef(scale, scale, 1);
			}
			_spillSeries.draw(gl);
			gl.glPopMatrix();
		}
	}

	@Override
	public void getRect(RectF rect) {
		float width = _step.getWidth();
		float height = _step.getHeight();
		rect.left = _left;
		rect.right = _left + width;
		rect.bottom = _bottom;
		rect.top = _bottom + height;
	}

	/**
	 * Lowers the landing top by 10% of the height for stable types and 30% for floating types,
	 * with no cut for Brash. A floating step of height 50 gets a top of bottom+35.
	 */
	public void getCollisionRect(RectF rect) {

		float width = _step.getWidth();
		float height = _step.getHeight();

		float h = 0;

		if (_type == StepType.Stable01 || _type == StepType.Stable02
				|| _type == StepType.Stable03 || _type == StepType.Stable04
				|| _type == StepType.Stable05) {
			h = height * 0.1f;
		} else if (_type == StepType.FloatingLR || _type == StepType.FloatingTB) {
			h = height * 0.3f;
		}

		rect.left = _left;
		rect.right = _left + width;
		rect.bottom = _bottom;
		rect.top = _bottom + height - h;
	}

	public void setMovedHeight(float movedHeight) {
		_movedHeight = movedHeight;
	}

	/**
	 * Only Brash steps break; any prop is detached and starts its own animation.
	 */
	public void startAnim() {
		if (_type == StepType.Brash) {
			_isAnimBegin = true;
			if (_prop != null) {

				_prop.setStep(null);
				_prop.startAnim();
				_prop = null;
			}
		}
	}

	public void startStableAnim() {
		if (_type != StepType.Brash) {
			_isStableAnimBegin = true;
		}
	}

	public StepType getType() {
		return _type;
	}

	/**
	 * Switches to night art once the bottom reaches LEVEL_HEIGHTS[5]; only init switches back to
	 * day.
	 */
	public void setLBPosition(float left, float bottom) {
		super.setLBPosition(left, bottom);
		if (bottom >= SceneUtil.LEVEL_HEIGHTS[5]) {

			_step = _nightStep;
			_animSeries = _nightAnimSeries;
			_moveableSeries = _nightMoveableSeries;
		}
	}

	public float getMovedSpan() {
		return _movedSpan;
	}

	public void changeFrame() {
		if (_moveableSeries != null
				&& (_type == StepType.FloatingLR || _type == StepType.FloatingTB)) {
			_moveableIndex = _moveableIndex == 0 ? DAY_MOVEABLE_IDS.length - 1
					: 0;
			_moveableSeries.setFrame(_moveableIndex);
		}

	}

	/**
	 * x is treated as the puff centre, so _spillX is its left edge. Floating steps use a curved
	 * top profile by band. For example, with left 0, width 100 and a left edge at 50, the puff
	 * falls in the 0.71 band and gets a height of 0.89.
	 */
	public void startSpill(float x, float y) {

		float distanceX = x - _spillSeries.getWidth() / 2;
		float distanceY = _bottom + 0.95f * _step.getHeight();
		if (_type == StepType.FloatingLR || _type == StepType.FloatingTB) {
			if (distanceX <= _left + _step.getWidth() * 0.16f) {
				distanceY = _bottom + _step.getHeight() * 0.68f;
			} else if (distanceX <= _left + _step.getWidth() * 0.42f) {
				distanceY = _bottom + _step.getHeight() * 0.82f;
			} else if (distanceX <= _left + _step.getWidth() * 0.71f) {
				distanceY = _bottom + _step.getHeight() * 0.89f;
			} else if (distanceX <= _left + _step.getWidth() * 0.87f) {
				distanceY = _bottom + _step.getHeight() * 0.82f;
			} else {
				distanceY = _bottom + _step.getHeight() * 0.62f;
			}
		}
		_spillX = distanceX;
		_spillY = distanceY;
		_startSpill = true;
		_spillTime = 0;
		_spillIndex = 0;
		_spillSeries.setFrame(_spillIndex);

	}

	public void clearMovedSpan() {
		_movedSpan = 0;
	}

	/**
	 * Visible unless the step's scrolled top is below 0 or its scrolled bottom is above the screen
	 * height.
	 */
	public boolean isInScreen() {
		if (_bottom + _step.getHeight() - _movedHeight < 0
				|| (_bottom - _movedHeight > ScaleFactory.getFullHeight())) {
			return false;
		}
		return true;
	}

	public void playMusic() {
		if (_type == StepType.Brash) {
			_game.getSoundMng().playSoundEffect(SoundManager.Type.StepBroken);
		}
	}

	public int getID() {
		return _id;
	}

	/**
	 * Both floating types share textures; their look comes from the moveable series.
	 */
	public static enum StepType {

		Stable01(GLTextures.STAIR_STABLE01, GLTextures.STAIR_STABLE_N_01),
		Stable02(GLTextures.STAIR_STABLE02, GLTextures.STAIR_STABLE_N_02),
		Stable03(GLTextures.STAIR_STABLE03, GLTextures.STAIR_STABLE_N_03),
		Stable04(GLTextures.STAIR_STABLE04, GLTextures.STAIR_STABLE_N_04),
		Stable05(GLTextures.STAIR_STABLE05, GLTextures.STAIR_STABLE_N_05),
		Brash(GLTextures.STAIR_FRIABLE, GLTextures.STAIR_FRIABLE_N),
		FloatingLR(GLTextures.STAIR_MOVEABLE01, GLTextures.STAIR_MOVEABLE_N_01),
		FloatingTB(GLTextures.STAIR_MOVEABLE01, GLTextures.STAIR_MOVEABLE_N_01);

		private final int _dayTextureId;
		private final int _nightTextureId;

		StepType(int dayTextureId, int nightTextureId) {
			_dayTextureId = dayTextureId;
			_nightTextureId = nightTextureId;
		}

		public int getDayTextureId() {
			return _dayTextureId;
		}

		public int getNightTextureId() {
			return _nightTextureId;
		}
	}

}
