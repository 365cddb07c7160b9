/*
 * Base class for collectible props that sit on steps. It holds a bitmap chosen by PropType, the
 * step the prop rests on and the current scroll offset, and it provides default drawing, a hit
 * rectangle and an on-screen test. generate maps each PropType to its subclass, and subclasses add
 * per-frame update, pickup sound and their own drawing. startAnim always removes the prop from the
 * game; first, if the prop sits on a Brash step, it unlinks itself and starts that step's
 * animation.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * The class for different kinds of prop. Such as Balloon, Michael jacket, ufo.
 * 
 * 
 */
public abstract class Prop extends Sprite {

	/**
	 * Each constant carries the texture id that the prop's default bitmap is built from.
	 */
	public enum PropType {
		PropUfo(GLTextures.PROPS_UFO),
		PropHat(GLTextures.PROPS_MICHAEL),
		PropBall(GLTextures.PROPS_BALLOON),
		PropSuper(GLTextures.PROPS_SUPER),
		PropPlane(GLTextures.PROPS_GLIDING01),
		PropSpring(GLTextures.PROP_SPRING03),
		PropLargen(GLTextures.PROP_BIG),
		PropDiminish(GLTextures.PROP_SMALL),
		PropCup(GLTextures.PROP_CUP);

		private final int _value;

		PropType(int value) {
			this._value = value;
		}

		public int getValue() {
			return _value;
		}
	}

	/**
	 * Create props
	 * 
	 * @param game
	 *            game object
	 * @param glTextures
	 *            bitmap storage
	 * @param propType
	 *            prop type enum object
	 */
	public static Prop generate(Game game, GLTextures glTextures,
			PropType propType) {
		Prop result;
		switch (propType) {
		case PropUfo:
			result = new PropUfo(game, glTextures);
			break;
		case PropHat:
			result = new PropMichael(game, glTextures);
			break;
		case PropBall:
			result = new PropBalloon(game, glTextures);
			break;
		case PropSuper:
			result = new PropSuper(game, glTextures);
			break;
		case PropPlane:
			result = new PropGliding(game, glTextures);
			break;
		case PropLargen:
			result = new PropLargen(game, glTextures);
			break;
		case PropDiminish:
			result = new PropDiminish(game, glTextures);
			break;
		case PropCup:
			result = new PropCup(game, glTextures);
			break;			
		case PropSpring:
		default:
			// PropSpring and any unlisted type both become a spring.
			result = new PropSpring(game, glTextures);
			break;
		}
		return result;
	}

	public Prop(Game game, GLTextures glTextures, PropType type) {
		_game = game;
		_type = type;
		// The bitmap comes from the type's texture id, so _type must be assigned first.
		_prop = new Bitmap(glTextures, _type.getValue(), ScaleType.KeepRatio);
	}

	protected Bitmap _prop;

	protected PropType _type;

	protected Step _step;

	/**
	 * records the height that the step has been moved
	 */
	protected float _movedHeight;

	protected Game _game;

	protected boolean _moveable;

	public void init() {
		// Resets elapsed time and forgets the step, without clearing the step's own link back to
		// the prop.
		_frameTime = 0L;
		_step = null;
	}

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		// Drawn shifted down by _movedHeight, the scroll amount, while _left and _bottom stay in
		// world coordinates.
		gl.glTranslatef(_left, _bottom - _movedHeight, 0.0f);
		_prop.draw(gl);
		gl.glPopMatrix();
	}

	@Override
	public void getRect(RectF out) {
		// The rectangle is in world coordinates without the scroll offset, with y growing upward,
		// so top is bottom plus height.
		float w, h;
		w = _prop.getWidth();
		h = _prop.getHeight();
		out.left = _left;
		out.right = _left + w;
		out.bottom = _bottom;
		out.top = _bottom + h;
	}

	public void setStep(Step step) {
		_step = step;
	}

	public void clearStep() {
		// Clears the step's reference to this prop before dropping the prop's own reference, so
		// neither side still points at the other.
		if (_step != null) {
			_step.setProp(null);
		}
		setStep(null);

	}

	@Override
	public void setMovedHeight(float f) {
		_movedHeight = f;
	}

	public PropType getType() {
		return _type;
	}

	public void startAnim() {
		if (_step != null) {
			// Only Brash steps are detached and animated. Props on other steps keep their link but
			// are still removed from the game.
			if (_step.getType() == Step.StepType.Brash) {
				_step.setProp(null);
				_step.startAnim();
				_step = null;
			}
		}
		_game.removeSprite(this);
	}

	public abstract void playMusic();
	
	/**
	 * Generate random position on the step.
	 */
	public abstract void genOriginPosition();

	@Override
	public boolean isInScreen() {
		// A prop counts as visible unless its top edge is below 0 or its bottom edge is above the
		// screen height, after subtracting the scroll. Example: bottom 100, height 40 and scroll
		// 150 put the top at -10, which is off screen.
		return !(_bottom + _prop.getHeight() - _movedHeight < 0) &&
				!(_bottom - _movedHeight > ScaleFactory.getFullHeight());
	}

	public void startMove() {
		// Only subclasses that test _moveable, such as the balloon, start moving after this call.
		_moveable = true;
		
	}

}
