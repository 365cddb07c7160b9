/*
 * Drives the player character. In run mode it shows a standing or running frame chosen from the
 * horizontal speed. In jump mode it loops through the Jump, Fly and Land animations, and its
 * height comes from the game's physics helper. Each update either lets an active Fly prop control
 * movement until the prop finishes and hands back to physics, or runs updateNoProp, which advances
 * the animation and, when allowed, moves x, then y, records the movement line and scrolls the
 * scene. _bottom is world height, _bottomBack the base that physics offsets are added to, and
 * _movedHeight the view's scroll, which drawing subtracts.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.jump.Fly;
import com.melverio.game.donkeyjump.jump.FlyFall;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeries;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.BitmapSeriesIdentical;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Donkey extends Sprite
{

	/**
	 * Each index is the animation's first frame in _JUMP_IDS and each time is how many time units
	 * one frame lasts: Jump uses frames 0 to 2, Fly 3 to 30 picked by velocity, Land 31 to 33 of
	 * the 34 ids.
	 */
	public enum AnimType
	{
		Jump(0, 10), Fly(3, 20), Land(31, 10);

		private final int _index;
		private final int _time;

		AnimType(int index, int time)
		{
			_index = index;
			_time = time;
		}

		public int getIndex()
		{
			return _index;
		}

		public int getTime()
		{
			return _time;
		}

	}

	private static final int[] _JUMP_IDS =
	{ GLTextures.JUMP0001, GLTextures.JUMP0005, GLTextures.JUMP0009, GLTextures.JUMP0013, GLTextures.JUMP0014,
			GLTextures.JUMP0015, GLTextures.JUMP0016, GLTextures.JUMP0017, GLTextures.JUMP0018, GLTextures.JUMP0019,
			GLTextures.JUMP0020, GLTextures.JUMP0021, GLTextures.JUMP0022, GLTextures.JUMP0023, GLTextures.JUMP0024,
			GLTextures.JUMP0025, GLTextures.JUMP0026, GLTextures.JUMP0027, GLTextures.JUMP0028, GLTextures.JUMP0029,
			GLTextures.JUMP0030, GLTextures.JUMP0031, GLTextures.JUMP0032, GLTextures.JUMP0033, GLTextures.JUMP0034,
			GLTextures.JUMP0035, GLTextures.JUMP0036, GLTextures.JUMP0037, GLTextures.JUMP0038, GLTextures.JUMP0039,
			GLTextures.JUMP0040, GLTextures.JUMP0041, GLTextures.JUMP0043, GLTextures.JUMP0045 };

	/**
	 * Frame 0 is the standing frame shown at zero horizontal speed; the moving frames start at 1.
	 */
	private static final int[] _RUN_IDS =
	{ GLTextures.DAIJI, GLTextures.RUN0000, GLTextures.RUN0002, GLTextures.RUN0004, GLTextures.RUN0006,
			GLTextures.RUN0008, GLTextures.RUN0010, GLTextures.RUN0012, GLTextures.RUN0014, GLTextures.RUN0016,
			GLTextures.RUN0018, GLTextures.RUN0020, GLTextures.RUN0022, GLTextures.RUN0024 };

	public static final float _UP_MIN_VELOCITY = 10.0f;

	public static final float REAL_SIZE_FACTOR = 0.59f;

	private static final int _LAND_TIME = 30;

	private static final int _JUMP_TIME = 30;

	private static final float JUMP_FOOT_RATIO = 0.6195652f;

	private static final float RUN_FOOT_RATIO = 0.625f;

	private int _frameIndex, _runFrameIndex;

	private float _scaleFactor;

	private float _x;

	private boolean _jumpMode;

	private AnimType _type;

	private Fly _fly;

	private Game _game;

	private Bitmap _show;

	private boolean _needFlip;

	/**
	 * Game time of the last horizontal move, so updateX can scale speed by the time that really
	 * passed.
	 */
	private long _preXSpeedTime;

	/**
	 * Count of whole Fly frame periods already handed to physics; updateY sends only the
	 * difference.
	 */
	private int _preTime;

	/**
	 * Base height for the physics offset; setBottom and vertically moving steps set it together
	 * with _bottom.
	 */
	public float _bottomBack;
	public float _oldX0, _oldY0;
	public float _x0, _y0;

	// slope of the movement line
	public float _k;

	// intercept of the movement line
	public float _a;
	// MAN height(Top ~ Bottom)
	public int _MAN_HEIGHT;
	public float _movedHeight;
	public RectF _oldRect = new RectF();
	public RectF _collidedRect = new RectF();

	/**
	 * Step the donkey stands on, released on take-off; it is drawn over the donkey and carries it
	 * when it moves.
	 */
	private Step _landedStep;
	public float _spanHeight;
	private BitmapSeries _jumpSeries;
	private BitmapSeries _runSeries;

	public Donkey(Game game, GLTextures textures)
	{
		_game = game;
		_jumpSeries = new BitmapSeriesIdentical(textures, _JUMP_IDS,
				ScaleType.KeepRatio);
		_runSeries = new BitmapSeriesDiff(textures, _RUN_IDS,
				ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
		_show = new Bitmap(textures, GLTextures.SHOW, ScaleType.KeepRatio);
		reset();
	}

	public void setJumpMode(boolean jumpMode)
	{
		_jumpMode = jumpMode;
	}

	/**
	 * Restarts the frame clock and the Fly tick count and shows the animation's first frame.
	 * Taking off into Fly also releases the landed step: it changes frame and spills at the foot
	 * position, a Brash step plays its animation, and any other step plays its stable animation
	 * only while the current prop is PropLargen.
	 */
	public void startAnim(AnimType type)
	{
		_type = type;
		_frameTime = 0;
		_preTime = 0;
		_frameIndex = _type.getIndex();
		_jumpSeries.setFrame(_frameIndex);
		if (type == AnimType.Fly)
		{
			if (_landedStep != null)
			{
				_landedStep.changeFrame();
				_landedStep.startSpill(_x, _bottom);
				if (_landedStep.getType() == Step.StepType.Brash)
				{
					_landedStep.startAnim();
				}
				else
				{
					if (_fly != null && _fly.getFlyType() == Prop.PropType.PropLargen)
					{
						_landedStep.startStableAnim();
					}
				}
			}

			_landedStep = null;
		}

	}

	/**
	 * _MAN_HEIGHT becomes half the screen height, the height above which updateScreen scrolls;
	 * startAnim has no step to release here because _landedStep is already null.
	 */
	public void reset()
	{
		_MAN_HEIGHT = (int) ScaleFactory.getFullHeight() / 2;
		_x = Constants2.MAN_OFFSET_X;
		_bottom = Constants2.MAN_OFFSET_Y;
		_x0 = _x;
		_y0 = _bottom;
		_bottomBack = _bottom;
		_movedHeight = 0;
		// clear every frame;
		_spanHeight = 0;
		_frameIndex = 0;
		_runFrameIndex = 0;
		_needFlip = false;
		_fly = null;
		_landedStep = null;
		_preTime = 0;
		_preXSpeedTime = _game.getGameTime();
		_jumpMode = false;

		_scaleFactor = REAL_SIZE_FACTOR;

		startAnim(AnimType.Jump);
	}

	@Override
	public void draw(GL10 gl)
	{
		if (!_jumpMode)
		{
			gl.glPushMatrix();

			// World bottom minus the scroll gives the screen position; run frames are not scaled.
			gl.glTranslatef(getLeftOfDonkey(), _bottom - _movedHeight - Constants2._BOTTOM_OFFSET,
					0f);
			if (_needFlip)
			{
				// The flip mirrors about x = 0, so shift back by the width to keep the image over
				// the same span.
				gl.glScalef(-1, 1, 1);
				gl.glTranslatef(_runSeries.getWidth() * -1, 0, 0);
			}
			_show.draw(gl);
			_runSeries.draw(gl);

			gl.glPopMatrix();

		}
		else
		{
			if (_fly != null)
			{
				_fly.draw(gl);
			}
			else
			{
				drawDonkey(gl);
				drawStep(gl);
			}
		}
	}

	public void drawStep(GL10 gl)
	{
		if (_landedStep != null)
		{
			_landedStep.draw(gl);
		}
	}

	public void drawDonkey(GL10 gl)
	{
		gl.glPushMatrix();

		gl.glTranslatef(getLeftOfDonkey(), _bottom - _movedHeight
				- Constants2._BOTTOM_OFFSET * _scaleFactor, 0f);
		if (_needFlip)
		{
			gl.glScalef(-1, 1, 1);
			// This shift comes before the glScalef below, so the width is multiplied by
			// _scaleFactor here by hand.
			gl.glTranslatef(_jumpSeries.getWidth() * -1 * _scaleFactor, 0, 0);
		}

		if(_scaleFactor != 1){
			gl.glScalef(_scaleFactor, _scaleFactor, 1);
		}

		_jumpSeries.draw(gl);

		gl.glPopMatrix();
	}

	public void setScaleFactor(float scaleFactor)
	{
		_scaleFactor = REAL_SIZE_FACTOR * scaleFactor;
	}

	public float getScaleFactor()
	{
		return _scaleFactor;
	}

	/**
	 * A narrow box for landing checks: a quarter of the frame width centred on the foot x,
	 * reaching 20% of the scaled height up from the feet; a frame 80 wide at scale 0.59 spans x ±
	 * 5.9.
	 */
	public void getDonkeyCollidedRect(RectF rect)
	{
		float collideWidth=_jumpSeries.getCurrentWidth()/8;
		float height=_jumpSeries.getCurrentHeight();
		rect.left = _x - _scaleFactor*collideWidth;
		rect.right =_x + _scaleFactor*collideWidth;
		rect.bottom = _bottom;
		rect.top =  _bottom+0.2f*height*_scaleFactor;
	}

	@Override
	public void getRect(RectF rect)
	{
		float width = _jumpSeries.getCurrentWidth();
		float height = _jumpSeries.getCurrentHeight();
		rect.left = getLeftOfDonkey();
		rect.right = rect.left + _scaleFactor * width;
		rect.bottom = _bottom;
		rect.top = _bottom + _scaleFactor * height;
	}

	@Override
	public void update()
	{

		// update the prop if exist
		if (_fly != null)
		{
			// A false result means the prop has finished; the branches below choose the next
			// motion.
			if (!_fly.update())
			{
				if (_fly instanceof FlyFall)
				{
					_game.finishGame();
				}
				else
				{
					if (_fly.getFlyType() == Prop.PropType.PropSpring)
					{
						// setBottom starts Land, but startAnim(Fly) straight after replaces it;
						// the frame then follows the current velocity and physics switch to free
						// fall from the prop's top height.
						setBottom(_fly.getMaxBottom());
						startAnim(AnimType.Fly);
						_jumpSeries
								.setFrame(getFlyFrameByVelocity(_game.getPhysicsUtil()
										.getCurVelocity()));
						_game.getPhysicsUtil().setFreeFall();
					}
					else
					{

						if (_fly.getFlyType() == Prop.PropType.PropLargen
								|| _fly.getFlyType() == Prop.PropType.PropDiminish)
						{

							// Size props keep the current height as the new base: while still
							// rising, a fresh upcast uses the float-up velocity; otherwise the
							// donkey stays in Land with a velocity-based frame and falls freely.
							setBottom(_bottom);
							if (_game.getPhysicsUtil().isUp())
							{
								startAnim(AnimType.Fly);
								_game.getPhysicsUtil().reset();
								_game.getPhysicsUtil().setUpcastWithVelocity(Constants._DONKEY_FLOATUP_VELOCITY);
							}
							else
							{
								_jumpSeries
										.setFrame(getFlyFrameByVelocity(_game
												.getPhysicsUtil()
												.getCurVelocity()));
								_game.getPhysicsUtil().reset();
								_game.getPhysicsUtil().setFreeFall();
							}

						}
						else
						{
							setBottom(_fly.getMaxBottom());
							startAnim(AnimType.Fly);
							_game.getPhysicsUtil().setUpcastWithVelocity(
									_fly.getVelocity());
						}
					}
					_fly = null;
					// Restart the horizontal clock so the time spent under the prop is not turned
					// into one large x step.
					_preXSpeedTime = _game.getGameTime();
					updateNoProp();
				}
			}
		}
		else
		{
			updateNoProp();
		}
	}

	/**
	 * During Jump and Land frames on a step, a sideways-moving step adds its travel to x and is
	 * cleared so the same span is not added twice; an up-and-down step sets both heights to its
	 * top.
	 */
	private void syncStepAndDonkey()
	{
		if (_landedStep != null)
		{
			if (_landedStep.getType() == Step.StepType.FloatingLR)
			{
				_x += _landedStep.getMovedSpan();
				_landedStep.clearMovedSpan();
			}

			else if (_landedStep.getType() == Step.StepType.FloatingTB)
			{
				_landedStep.getCollisionRect(_landedStep._rect);
				_bottomBack = _bottom = _landedStep._rect.top;
			}
		}
	}

	private void updateNoProp()
	{
		// Position changes only while updateAnim allows it, in run mode or Fly. getRect must run
		// before the moves, updateLine needs the new x and bottom, and updateScreen scrolls by the
		// new bottom.
		boolean updatable = updateAnim();
		if (updatable)
		{
			getRect(_oldRect);
			updateX();
			updateY();
			updateLine();

			updateScreen();
		}
	}

	public void updateFromExternal()
	{
		updateNoProp();
	}

	public boolean updateAnim()
	{
		boolean updatable = true;
		if (!_jumpMode)
		{
			// Standing still shows the idle frame; otherwise the run frame advances once per
			// update, whatever the elapsed time, running 1 to 12 and wrapping from 13 back to 1.
			if (GameActivity.getHSpeed() == 0)
			{
				_runSeries.setFrame(0);
			}
			else
			{
				_runFrameIndex++;
				if (_runFrameIndex >= _RUN_IDS.length - 1)
				{
					_runFrameIndex = 1;
				}
				_runSeries.setFrame(_runFrameIndex);
			}
		}
		else
		{
			_frameTime += _game.getLastSpanTime();
			if (_type == AnimType.Jump)
			{
				// Take-off comes after 30 units; startAnim restarts frameTime at zero for Fly.
				if (_frameTime >= _JUMP_TIME)
				{
					startAnim(AnimType.Fly);
					playMusic();
				}
				else
				{
					// Cycles frames 0 to 2: at 25 units it is 0 + 25 / 10 % 3 = 2.
					_frameIndex = AnimType.Jump.getIndex()
							+ (int) _frameTime / AnimType.Jump.getTime()
							% (AnimType.Fly.getIndex() - AnimType.Jump.getIndex());
					_jumpSeries.setFrame(_frameIndex);
					syncStepAndDonkey();
					updatable = false;
				}
			}
			else if (_type == AnimType.Land)
			{
				if (_frameTime >= _LAND_TIME)
				{
					startAnim(AnimType.Jump);
					updatable = false;
				}
				else
				{
					// Frames 31 to 33: at 12 units it is 31 + 12 / 10 % 3 = 32.
					_frameIndex = AnimType.Land.getIndex()
							+ (int) _frameTime / AnimType.Land.getTime()
							% (_JUMP_IDS.length - AnimType.Land.getIndex());
					_jumpSeries.setFrame(_frameIndex);
					syncStepAndDonkey();
					updatable = false;
				}
			}
		}

		return updatable;

	}

	/**
	 * Turns the foot x into the bitmap's left edge; the foot sits at a fixed fraction of the
	 * width, taken from the other side when flipped. A jump bitmap 100 wide at scale 0.59 puts the
	 * edge 59 * 0.6195652 ≈ 36.6 left of _x.
	 */
	private float getLeftOfDonkey()
	{
		float ratio;
		float bmpWidth;
		if (!_jumpMode)
		{
			ratio = RUN_FOOT_RATIO;
			bmpWidth = _runSeries.getWidth();
		}
		else
		{
			ratio = JUMP_FOOT_RATIO;
			bmpWidth = _jumpSeries.getWidth() * _scaleFactor;
		}

		if (_needFlip)
		{
			ratio = 1 - ratio;
		}

		return _x - bmpWidth * ratio;
	}

	public void updateX()
	{
		long curXSpeedTime = _game.getGameTime();
		float spanTime = (curXSpeedTime - _preXSpeedTime) / Constants.XFRAME_TIME;
		_preXSpeedTime = curXSpeedTime;
		float movedHSpan = GameActivity.getHSpeed() * spanTime;

		// Facing changes only on actual movement and only if no prop forbids flipping; zero
		// movement keeps the last facing.
		if (_fly == null || _fly.canFlip())
		{
			if (movedHSpan > 0)
			{
				_needFlip = false;
			}
			else if (movedHSpan < 0)
			{
				_needFlip = true;
			}
		}
		_x += movedHSpan;

		// Leaving one side of the screen puts the donkey on the opposite edge.
		if (_x < 0)
		{
			_x = ScaleFactory.getFullWidth();
		}
		else if (_x > ScaleFactory.getFullWidth())
		{
			_x = 0f;
		}

		_left = getLeftOfDonkey();
	}

	public void updateY()
	{
		if (_jumpMode)
		{
			float spanTime = 0;
			if (_type == AnimType.Fly)
			{
				// The clamp makes the first Fly update count at least one period; after 45 units
				// curTime is 2, and only the periods beyond the last count reach physics.
				if (_frameTime < _type.getTime())
				{
					_frameTime = _type.getTime();
				}
				int curTime = (int) _frameTime / _type.getTime();
				spanTime = curTime - _preTime;
				_preTime = curTime;
				_jumpSeries
						.setFrame(getFlyFrameByVelocity(_game.getPhysicsUtil()
								.getCurVelocity()));
			}
			_bottom = _bottomBack + Constants._GAME_Y_SCALE_FACTOR
					* _game.getPhysicsUtil()
							.calcOffsetY(spanTime);
		}
	}

	private void updateLine()
	{
		if (_jumpMode)
		{
			_oldX0 = _x0;
			_oldY0 = _y0;
			float x1 = _x;
			// Sideways motion under 1 unit is given the largest float as slope instead of dividing
			// by a tiny span. From (100, 200) to (110, 230) gives k = 3 and a = -100, so
			// calcX(215) = 105.
			if (Math.abs(x1 - _x0) < 1.0f)
			{
				_k = Float.MAX_VALUE;
			}
			else
			{
				_k = (_bottom - _y0) / (x1 - _x0);
			}
			// Line y = _k * x + _a through the previous and current foot positions, used by calcX.
			_a = _y0 - _k * _x0;
			_y0 = _bottom;
			_x0 = x1;
		}
	}

	private void updateScreen()
	{
		if (_jumpMode)
		{
			int screenHeight = (int) ScaleFactory.getFullHeight();
			// Screen position is split into whole screens and a remainder, and whatever lies above
			// half the screen is scrolled away. With an 800-high screen, a height of 1500 and no
			// scroll: 1 screen, 700 left, so 300 + 800 = 1100 scrolls and the donkey shows at 400.
			int screenHeightMultiple = (int) (_bottom - _movedHeight) / screenHeight;
			int spanToBottom = (int) (_bottom - _movedHeight) % screenHeight;
			if (spanToBottom > _MAN_HEIGHT)
			{
				_spanHeight = spanToBottom - _MAN_HEIGHT;
			}
			else
			{
				_spanHeight = 0;
			}
			_spanHeight += screenHeightMultiple * screenHeight;
			_movedHeight += _spanHeight;

			_game.setMovedHeight((int) _movedHeight);
			_game.updateScene(_spanHeight);

			// move screen
			if (spanToBottom <= -_jumpSeries.getCurrentHeight() / 3)
			{
				// Reached once the donkey sinks a third of its height below the screen bottom;
				// Java's remainder keeps the sign, so the offset stays negative. After scrolling
				// it bounces only in kid mode or past a passed toll gate outside endless mode;
				// otherwise it is lifted back to the edge and the game is told to finish unless a
				// sprite collides.
				if (_movedHeight > 0)
				{
					// Kid mode relaunches with the kid velocity. Other modes except endless continue
					// the jump once the toll is passed.
					if (_game.getGameMode() == Game.GAMEMODE_KID)
					{
						setBottom(_bottom);
						_game.getPhysicsUtil().reset(Constants._DONKEY_KID_VELOCITY);
					}
					else if (_game.getGameMode() != Game.GAMEMODE_ENDLESS
							&& _game.getTollGateView().isPassed())
					{ // continue jump
						setBottom(_bottom);
						_game.getPhysicsUtil().reset();
					}
					else
					{
						_bottom += Math.abs(spanToBottom);
						Sprite sprite = _game.getSceneUtil().detectCollision(
								_game.getSpriteList(), this);

						if (sprite == null)
						{
							_game.notifyToFinish();
						}
					}
				}
				else
				{
					// Before any scroll the screen bottom is the ground, so land at 0 and reset
					// physics.
					setBottom(0);
					_game.getPhysicsUtil().reset();
				}
			}
		}
	}

	/**
	 * convert velocity to index
	 * 
	 * @param velocity
	 */
	private int getFlyFrameByVelocity(float velocity)
	{
		// Rising frames count down toward Fly's first frame as speed grows, in steps of 1.6: a
		// velocity of 5 adds 10, giving frame 13. Zero or falling starts 14 further on and adds
		// more as falling speed grows: -10 gives 3 + 14 + 6 = 23.
		int index = AnimType.Fly.getIndex();
		if (velocity > 0)
		{
			if (velocity <= 1.5999999f)
			{
				index += 13;
			}
			else if (velocity <= 3.1999998f)
			{
				index += 12;
			}

			else if (velocity <= 4.7999997f)
			{
				index += 11;
			}
			else if (velocity <= 6.3999996f)
			{
				index += 10;
			}
			else if (velocity <= 8.0f)
			{
				index += 9;
			}
			else if (velocity <= 9.599999f)
			{
				index += 8;
			}
			else if (velocity <= 11.2f)
			{
				index += 6;
			}
			else if (velocity <= 12.799999f)
			{
				index += 5;
			}
			else if (velocity <= 14.400001f)
			{
				index += 4;
			}
			else if (velocity <= 16.0f)
			{
				index += 3;
			}
			else if (velocity <= 17.6f)
			{
				index += 2;
			}
			else if (velocity <= 19.199999f)
			{
				index += 1;
			}
		}
		else
		{
			index += 14;
			float absVelocity = -velocity;
			if (absVelocity >= 19.6f)
			{
				index += 13;
			}
			else if (absVelocity >= 19.199999f)
			{
				index += 12;
			}
			else if (absVelocity >= 17.6f)
			{
				index += 11;
			}
			else if (absVelocity >= 16.0f)
			{
				index += 10;
			}

			else if (absVelocity >= 14.400001f)
			{
				index += 9;
			}
			else if (absVelocity >= 12.799999f)
			{
				index += 8;
			}
			else if (absVelocity >= 11.2f)
			{
				index += 7;
			}
			else if (absVelocity >= 9.599999f)
			{
				index += 6;
			}
			else if (absVelocity >= 8.0f)
			{
				index += 5;
			}
			else if (absVelocity >= 6.3999996f)
			{
				index += 4;
			}
			else if (absVelocity >= 4.7999997f)
			{
				index += 3;
			}
			else if (absVelocity >= 3.1999998f)
			{
				index += 2;
			}
			else if (absVelocity >= 1.5999999f)
			{
				index += 1;
			}
		}
		return index;
	}

	/**
	 * Setting a height also makes it the physics base and starts Land; callers wanting Fly call
	 * startAnim afterwards.
	 */
	public void setBottom(float bottom)
	{
		_bottom = bottom;
		_bottomBack = bottom;
		startAnim(AnimType.Land);
	}

	@Override
	public void setMovedHeight(float movedHeight)
	{
		_movedHeight = movedHeight;
	}

	public float getSpanHeight()
	{
		return _spanHeight;
	}

	public float getMovedHeight()
	{
		return _movedHeight;
	}

	public void setFly(Fly fly)
	{
		_fly = fly;
		_fly.playMusic();
	}

	public Fly getFly()
	{
		return _fly;
	}

	public float getMaxBottom()
	{
		return _fly != null ? _fly.getMaxBottom()
				: (_bottomBack + Constants._GAME_Y_SCALE_FACTOR * _game.getPhysicsUtil()
						.getS());
	}

	public void setLandedStep(Step landStep)
	{
		_landedStep = landStep;
		if (_landedStep != null)
		{
			_landedStep.changeFrame();
		}
	}

	public float calcX(float y)
	{
		return (y - _a) / _k;
	}

	public float getDonkeyWidth()
	{
		return _jumpSeries.getCurrentWidth();
	}

	public float getDonkeyHeight()
	{
		return _jumpSeries.getCurrentHeight();
	}

	public AnimType getAnimType()
	{
		return _type;
	}

	public boolean needFlip()
	{
		return _needFlip;
	}

	public void playMusic()
	{
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Jump);
	}

	public long getJumpCycleTime()
	{
		// Jump and Land time plus twice the physics T counted in Fly frame periods; with T = 10
		// that is 30 + 30 + 2 * 10 * 20 = 460.
		return (long) ((_JUMP_TIME + _LAND_TIME + 2.0f * _game.getPhysicsUtil().getT()
				* AnimType.Fly.getTime()));
	}

}
