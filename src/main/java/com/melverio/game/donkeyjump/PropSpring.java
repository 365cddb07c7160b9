/*
 * Spring prop drawn from a two-frame series. The caller drives updateSpring with a frame index,
 * which shows that frame and places the donkey on the spring's top edge. It returns false once the
 * index passes the last frame. startSpringAnim removes the spring only when its step is Brash, and
 * starts that step's animation at the same time.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class PropSpring extends Prop {
	private BitmapSeriesDiff _springSeries;

	public PropSpring(Game game, GLTextures glTextures) {
		super(game, glTextures, PropType.PropSpring);
		_springSeries = new BitmapSeriesDiff(glTextures, _SPRING_IDS, ScaleType.KeepRatio,
				AlignType.CENTER, AlignType.Bottom);
		init();
	}

	/**
	 * Frame 0 uses the same texture as the PropSpring type's default bitmap.
	 */
	private static final int[] _SPRING_IDS = {
		GLTextures.PROP_SPRING03,
		GLTextures.PROP_SPRING01
	};


	@Override
	public void init() {
		super.init();
		_springSeries.setFrame(0);
	}

	@Override
	public void update() {
		_frameTime += _game.getLastSpanTime();
	}
	

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_left, _bottom - _movedHeight, 0.0f);
		_springSeries.draw(gl);
		gl.glPopMatrix();
	}

	/**
	 * update the frame of the spring, and sets Donkey's new position.
	 */
	public boolean updateSpring(Donkey donkey, int index) {
		boolean result = true;
		if (_springSeries != null) {
			// Example: index 0 or 1 returns true, while index 2 or more is clamped to 1 and
			// returns false.
			if (index >= _SPRING_IDS.length) {
				index = _SPRING_IDS.length - 1;
				result = false;
			}
			_springSeries.setFrame(index);
			// getRect measures the base bitmap, not the current frame, and ignores the scroll
			// offset. The donkey's bottom therefore goes to _bottom plus the base height whichever
			// frame is showing.
			getRect(_rect);
			donkey.setBottom(_rect.top);
		}
		return result;
	}

	/**
	 * The animation of springboard disappears
	 */
	public void startSpringAnim() {
		// Unlike Prop.startAnim, a spring on a step that is not Brash, or on no step, stays in the
		// game.
		if (_step != null) {
			if (_step.getType() == Step.StepType.Brash) {
				_step.setProp(null);
				_step.startAnim();
				_step = null;
				_game.removeSprite(this);
			}
		}
	}

	@Override
	public void playMusic() {
		_game.getSoundMng().playSoundEffect(SoundManager.Type.Spring);
	}

	@Override
	public void genOriginPosition() {
		
	}
}
