/*
 * Generates and scrolls the rows of steps and props for a vertical jumping game, and resolves the
 * donkey's contacts with them. init fills the area from a minimum height up to twice the screen
 * height; after that, generateScene turns each span of upward scroll into a new row at the top.
 * generateScene and generateOverScene both shift every step and prop by the accumulated scroll and
 * drop sprites that fall below it. Row spacing, step kinds, prop odds, edge runs and shooting
 * stars all come from per-level tables, indexed by the height of a y value. detectCollision checks
 * props, then steps while rising, then steps while falling; it swaps the donkey's fly and reports
 * achievements through the game. Shared state such as the last step position, the step count since
 * the last prop and the scroll offsets is reset by init, which must run before generation because
 * it sets the cell size.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.donkeyjump.Prop.PropType;
import com.melverio.game.donkeyjump.Step.StepType;
import com.melverio.game.donkeyjump.jump.Fly;
import com.melverio.game.donkeyjump.jump.FlyDiminish;
import com.melverio.game.donkeyjump.jump.FlyLargen;
import com.melverio.game.global.Constants;
import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.sprite.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class SceneUtil {

	/**
	 * Prop order shared by the LEVEL_PROPS_WEIGHT columns and the cumulative PROPS_1/PROPS_2
	 * tables; getPropByRandom maps a table index back to a type through this array.
	 */
	public static final Prop.PropType[] PROP_LIST = new Prop.PropType[] {
			Prop.PropType.PropSpring, Prop.PropType.PropBall,
			Prop.PropType.PropHat, Prop.PropType.PropPlane,
			Prop.PropType.PropSuper, Prop.PropType.PropUfo,
			Prop.PropType.PropLargen, Prop.PropType.PropDiminish };

	// s/10
	public static final int _V_CELL_COUNT = 10;
	public static final int _H_FACTOR = 2;

	/**
	 * Height of one vertical cell, computed in init from the physics value S. Row spans and the
	 * fillUpStep threshold are multiples of it, so it is zero until init runs.
	 */
	private int _V_INCREASE_CELL;
	/**
	 * Current row spacing, recomputed by getSPRITES_V_SPAN; generateStep skips a row whose gap
	 * from the last step is smaller than this.
	 */
	private float _SPRITES_V_SPAN;
	public static final float _X_FACTOR = 2.7f;

	public static final int MAX_LEVELS = 10;

	// vertical span between generated rows, in cells, per level
	public static final int[] LEVEL_V_SPAN_FACTOR = new int[] { 5, 5, 6, 6, 7,
			7, 8, 8, 9, 10 };

	// Level height
	public static final int[] LEVEL_HEIGHTS = new int[] { 0, 8000,
			18000, 30000, 44000, 60000, 78000, 90000, 112000, 136000 };

	// cumulative percent thresholds: stable, vertical floating,
	// horizontal floating, brash
	public static final int[][] LEVEL_STEPS_STAT = new int[][] {
			{ 90, 0, 0, 10 },
			{ 70, 0, 85, 100 },
			{ 70, 0, 80, 100 },
			{ 70, 0, 75, 100 },
			{ 50, 0, 70, 100 },
			{ 45, 0, 65, 100 },
			{ 40, 0, 60, 100 },
			{ 30, 0, 55, 100 },
			{ 20, 0, 50, 100 },
			{ 10, 0, 50, 100 } };

	/**
	 * A prop is considered only once _prop_gen_steps, counted per generated step, reaches this
	 * minimum.
	 */
	public static final int PROP_GEN_MIN_STEPS = 10;
	public static final int PROP_GEN_MAX_STEPS = 20;
	/**
	 * Used instead of PROP_GEN_MAX_STEPS while the donkey already has a fly, so the fallback
	 * full-scale draw comes later.
	 */
	public static final int PROP_GEN_MAX_STEPS_WHEN_AVATAR = 30;

	// prop weights per level, in PROP_LIST order
	public static final int[][] LEVEL_PROPS_WEIGHT = new int[][] {
			{ 10/* spring */, 10/* ball */, 0/* hat */, 0/* plane */,
			0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 30/* ball */, 0/* hat */, 0/* plane */,
					0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 25/* ball */, 10/* hat */, 0/* plane */,
					0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 35/* hat */, 0/* plane */,
					0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 30/* hat */, 10/* plane */,
					0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 5/* hat */, 40/* plane */,
					0/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 5/* hat */, 35/* plane */,
					10/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 5/* hat */, 5/* plane */,
					45/* super */, 0/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 5/* hat */, 5/* plane */,
					40/* super */, 10/* ufo */, 9/* largen */, 9/* diminish */ },
			{ 10/* spring */, 5/* ball */, 5/* hat */, 5/* plane */,
					5/* super */, 50/* ufo */, 9/* largen */, 9/* diminish */ } };
	public static final int MAX_GEN_TIMESPAN = 2000;
	// per level: percent chance to spawn shooting stars, and how many
	public static final int[][] LEVEL_GEN_SHOOTINGSTAR_STAT = new int[][] {
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 5, 1 },
			{ 7, 1 }, { 10, 1 }, { 14, 1 }, { 19, 1 } };

	// per level: percent chance to start a run of steps at the screen
	// edges, and the length of that run
	public static final int[][] LEVEL_EX_STEP_COUNT = new int[][] {
			{ 10, 2 }, { 10, 3 }, { 10, 3 }, { 10, 4 }, { 10, 5 }, { 10, 6 },
			{ 10, 7 }, { 10, 8 }, { 10, 9 }, { 10, 10 } };

	/**
	 * Cumulative prop thresholds out of 1000 per level, filled by the constructor. PROPS_1 uses a
	 * sum inflated fifteen times so most draws yield no prop; PROPS_2 is full scale.
	 */
	public int[][] PROPS_1 = new int[LEVEL_PROPS_WEIGHT.length][];
	public int[][] PROPS_2 = new int[LEVEL_PROPS_WEIGHT.length][];

	private Game _game;

	/**
	 * Steps generated since the last prop; incremented in generateStep and reset to 0 when a prop
	 * is made and by init.
	 */
	private int _prop_gen_steps = 0;

	/**
	 * y of the generation front. It rises one span per row in init and is set to scroll plus two
	 * screen heights in generateScene.
	 */
	private float _curY;
	/**
	 * Left edge and y of the most recent generated step. generateStep measures the next gap from
	 * _lastStepY, and fillUpStep starts filler steps from both.
	 */
	private float _lastStepX;
	private float _lastStepY;

	private Step _lastStep;
	/**
	 * ID of the last step landed on while falling; init sets it to -1 so the first landing always
	 * counts.
	 */
	private int _lastStepID;

	/** H+Scene=2*H **/
	private float _movedSceneHeight = 0;
	/**
	 * Scroll not yet turned into rows; generateScene subtracts one span per row made and keeps the
	 * remainder for the next call.
	 */
	private float _movedHeight = 0;

	/**
	 * Builds both cumulative prop tables once, the sparse one first and then the full-scale one.
	 */
	public SceneUtil(Game game, GLTextures textures) {
		_game = game;
		initWeightsArray(PROPS_1, false);
		initWeightsArray(PROPS_2, true);
	}

	/**
	 * Turns each level's weights into running totals out of 1000. Example, level 0 at full scale:
	 * the sum is 38, spring gives 10*1000/38 = 263, ball adds 263 to reach 526, hat to ufo add 0,
	 * and largen and diminish add 236 each to reach 762 and 998. With the fifteenfold sum of 570
	 * the same row gives 17, 34, 34, 34, 34, 34, 49, 64, so only draws 0 to 64 of 1000 find a
	 * prop. Integer division truncates each term, so the last total can fall short of 999, and
	 * higher draws return no prop.
	 */
	private void initWeightsArray(final int[][] input, boolean fullScale) {
		for (int i = 0; i < LEVEL_PROPS_WEIGHT.length; i++) {
			int[] originals = LEVEL_PROPS_WEIGHT[i];
			final int[] weights = new int[PROP_LIST.length];
			input[i] = weights;

			int sum = getSum(originals);
			if (!fullScale) // scaled down so most draws give no prop
				sum = 15 * sum;

			weights[0] = originals[0] * 1000 / sum;
			for (int j = 1; j < PROP_LIST.length; j++) {
				weights[j] = weights[j - 1] + originals[j] * 1000 / sum;
			}
		}

	}

	private int getSum(int[] originals) {
		int sum = 0;
		for (int i = 0; i < originals.length; i++) {
			sum += originals[i];
		}
		return sum;
	}

	/**
	 * Distinct prop types met since init, filled in order by addNewPropAchievement; null marks a
	 * free slot.
	 */
	private Prop.PropType[] _propTypeItems = new Prop.PropType[6];

	/**
	 * Resets all generation state and pre-fills the level. Each pass advances _curY by the span
	 * for its height and tries a step and a prop there. It stops once the remaining height,
	 * starting at two screen heights minus the start y, is not above the current span. Because the
	 * loop is do-while, at least one row is always attempted.
	 */
	public void init(ArrayList<Sprite> list) {

		// Cell height: y scale factor times S, truncated to int, then divided by 10 with integer
		// division.
		_V_INCREASE_CELL = (int) (Constants._GAME_Y_SCALE_FACTOR * _game
				.getPhysicsUtil().getS())
				/ _V_CELL_COUNT;

		for (int i = 0; i < _propTypeItems.length; i++) {
			_propTypeItems[i] = null;
		}
		_prop_gen_steps = 0;
		_curY = Constants2.SPRITE_GEN_MIN_HEIGHT;
		_lastStepY = 0;
		_lastStepX = 0;
		_lastStep = null;

		_movedSceneHeight = 0;
		_movedHeight = 0;
		float screenW = ScaleFactory.getFullWidth();
		// Two screen heights are filled, so rows exist above the visible screen before scrolling
		// begins.
		float remainingHeight = 2 * ScaleFactory.getFullHeight() - _curY;

		_isInExStepState = false;
		_levelExStepCount = 0;

		_preGenTime = 0;
		_lastStepID = -1;

		int count = 1;
		do {

			_SPRITES_V_SPAN = getSPRITES_V_SPAN(_curY);
			_curY += _SPRITES_V_SPAN;

			// generateStep returns null when the gap to _lastStepY is below the span; generateProp
			// then also returns null, since it needs a step.
			Step step = generateStep(screenW, _curY);
			if (null != step) {
				_lastStepX = step._left;
				_lastStepY = _curY;
				_lastStep = step;
				_game.addSprite(step);
			}

			Prop prop = generateProp(step, screenW, _curY);
			if (null != prop) {
				_game.addSprite(prop);
			}
			remainingHeight -= _SPRITES_V_SPAN;

		} while (remainingHeight > _SPRITES_V_SPAN);
	}

	/**
	 * With negative speed the offset decreases, and setSpriteMovedHeight moves every step and prop
	 * by the new offset, dropping any whose top is now below it.
	 */
	public void generateOverScene(ArrayList<Sprite> spriteList, float speed) {
		// Only negative speed is handled here; rows are generated only by generateScene.
		if (speed >= 0)
			return;
		_movedSceneHeight += speed;
		setSpriteMovedHeight(spriteList, _movedSceneHeight);
	}

	/**
	 * Handles upward scroll. _movedSceneHeight tracks the total offset and _movedHeight the part
	 * not yet spent on rows; each full span spent creates one row above the previous one. Example
	 * with span 100 and _movedHeight 250: the first row goes at _curY - 250, the second at _curY -
	 * 150, and 50 is carried to the next call.
	 */
	public void generateScene(ArrayList<Sprite> spriteList, float speed) {

		if (speed <= 0)
			return;

		_movedHeight += speed;

		_movedSceneHeight += speed;

		// Top of the generated region: the scroll offset plus two screen heights, truncated to
		// int.
		_curY = (int) (_movedSceneHeight + 2 * ScaleFactory.getFullHeight());

		int screenW = (int) ScaleFactory.getFullWidth();
		int count = 1;

		// The span is chosen by the height of the next row, _curY minus the leftover scroll, so a
		// level boundary changes the spacing for rows above it.
		_SPRITES_V_SPAN = getSPRITES_V_SPAN(_curY - (int) _movedHeight);
		if (_movedHeight >= _SPRITES_V_SPAN)
			do {
				_movedHeight -= _SPRITES_V_SPAN;

				if (_movedHeight >= 0) {
					count++;
					float genY = _curY - _movedHeight - _SPRITES_V_SPAN;
					Step step = generateStep(screenW, genY);
					if (null != step) {
						// fillUpStep runs before _lastStepX, _lastStepY and _lastStep are updated,
						// because it measures from the previous step.
						fillUpStep(spriteList, screenW, step, _lastStep);
						_lastStepX = step._left;
						_lastStepY = genY;
						_lastStep = step;
						_game.addSprite(step);
					}
					Prop prop = generateProp(step, screenW, genY);

					if (null != prop) {
						_game.addSprite(prop);
					}
					_SPRITES_V_SPAN = getSPRITES_V_SPAN(_curY
							- (int) _movedHeight);
				}
			} while (_movedHeight >= _SPRITES_V_SPAN);

		if (_movedHeight < 0) {
			_movedHeight += _SPRITES_V_SPAN;
		}

		// Span reset for the front height, so the next generateStep gap check uses it.
		_SPRITES_V_SPAN = getSPRITES_V_SPAN(_curY);

		// The shift comes after generation, so new steps and fillers are also repositioned and
		// off-screen sprites removed.
		setSpriteMovedHeight(spriteList, _movedSceneHeight);
	}

	private void setSpriteMovedHeight(ArrayList<Sprite> spriteList,
			float sceneHeight) {
		// i is not advanced after removeSprite, so the next element is read at the same index;
		// this assumes removal takes the sprite out of spriteList. Sprites whose top is below
		// sceneHeight are dropped.
		for (int i = 0; i < spriteList.size();) {
			Sprite sprite = spriteList.get(i);
			sprite.getRect(sprite._rect);
			if (sprite._rect.top < sceneHeight) {
				_game.removeSprite(sprite);
				continue;
			}
			// Only steps and props take the offset; other sprite kinds stay in the list unchanged
			// unless removed.
			if (sprite instanceof Step) {
				Step s = (Step) sprite;
				s.setMovedHeight(sceneHeight);
			} else if (sprite instanceof Prop) {
				Prop prop = (Prop) sprite;
				prop.setMovedHeight(sceneHeight);
			}
			i++;
		}
	}

	/**
	 * Returns true when no sprite reports being in the screen, which includes an empty list.
	 */
	public boolean isSpritesOutOfScreen(ArrayList<Sprite> spriteList) {
		for (int i = 0; i < spriteList.size(); i++) {
			if (spriteList.get(i).isInScreen())
				return false;
		}
		return true;
	}

	private void addNewPropAchievement(Prop prop) {
		// Records up to six distinct prop types, checking ID_06_INDEX each time a type is first
		// seen. Once all six slots are filled, further types are not recorded.
		boolean pass = true;
		for (int i = 0; i < _propTypeItems.length; i++) {
			if (_propTypeItems[i] != null
					&& _propTypeItems[i] == prop.getType()) {
				pass = false;
				break;
			}
		}
		if (pass) {
			for (int i = 0; i < _propTypeItems.length; i++) {
				if (_propTypeItems[i] == null) {
					_propTypeItems[i] = prop.getType();
					_game.getAchievementManager().checkAchievementByIndex(
							AchievementManager.ID_06_INDEX, 1,
							_game.getAchievement());
					break;
				}
			}
		}
	}

	/**
	 * Runs three passes in a fixed order: props first, so a picked prop's fly is already set when
	 * steps are tested, then steps while rising, then steps while falling. Only the falling pass's
	 * result is returned; the other two act through side effects on the donkey and the physics.
	 */
	public Sprite detectCollision(ArrayList<Sprite> spriteList, Donkey donkey) {
		detectCollisionWithProps(spriteList, donkey);
		detectCollisionWithStepsUp(spriteList, donkey);
		return detectCollisionWithStepsDown(spriteList, donkey);
	}

	/**
	 * Re-applies the donkey's current bottom and restarts physics with launch velocity v and
	 * acceleration g.
	 */
	private void setDonkeyScale(Donkey donkey, float scaleFactor, float v, float g) {
		donkey.setBottom(donkey._bottom);
		_game.getPhysicsUtil().reset(v, g);
	}

	/**
	 * Walks the list from the end, so later-added props are tested first, and acts on the first
	 * hit. A spring is landed on like a step, and only while falling; other props are taken by
	 * overlap. Returns the prop taken, or null; it is also null when a largen or diminish meets an
	 * existing fly.
	 */
	private Sprite detectCollisionWithProps(ArrayList<Sprite> spriteList,
			Donkey donkey) {

		Sprite sprite = null;
		Fly fly;
		for (int i = spriteList.size() - 1; i >= 0; i--) {
			sprite = spriteList.get(i);
			if (sprite instanceof Prop) {
				Prop prop = (Prop) sprite;
				prop.getRect(prop._rect);
				if (prop.getType() == PropType.PropSpring) {
					if (_game.getPhysicsUtil().isUp()) {
						continue;
					}
					// Spring hit: physics restarts, the donkey stands on the spring top and a
					// spring fly takes over. A current fly is reset and kept as the pack fly of
					// the new one.
					if (isCollidedWithStep(donkey, prop._rect)) {
						_game.getPhysicsUtil().reset();
						donkey.setBottom(prop._rect.top);
						fly = _game.getFlyFactory().getFlyByPropType(
								prop.getType());
						fly.setProp(prop);
						if (donkey.getFly() != null) {
							donkey.getFly().reset();
							fly.setPackFly(donkey.getFly());
						}
						donkey.setFly(fly);
						addNewPropAchievement(prop);

						_game.getAchievementManager().checkAchievementByIndex(
								AchievementManager.ID_11_INDEX, 1,
								_game.getAchievement());
						_game.getAchievementManager().clearJumpRecord();

						return prop;
					}
				} else {
					fly = donkey.getFly();
					// While flying, the prop is taken only if the fly allows overlay.
					if (isCollidedWithProp(donkey, prop._rect)
							&& (fly == null || fly
									.isAllowedOverlay())) {
						prop.playMusic();
						prop.startAnim();

						// is diminish
						if (prop.getType() == PropType.PropDiminish) {
							// In the sky, we put the prop as a normal thing.
							if (fly != null) {
								// A prop of the same kind extends the running fly; a different
								// kind ends it. Either way this prop's own fly is not installed.
								if (fly.getFlyType() == PropType.PropDiminish) {
									fly.prolongTime();
								} else {
									fly.finishFly();
								}
								return null;
							} else {
								setDonkeyScale(donkey, FlyDiminish.SCALE_FACTOR,
										Constants._G_DIMINISH_VELOCITY,
										Constants._G_DIMINISH_ACCELERATE);
							}

						} else if (prop.getType() == PropType.PropLargen) {
							// In the sky, we put the prop as a normal thing.
							if (fly != null) {
								if (fly.getFlyType() == PropType.PropLargen) {
									fly.prolongTime();
								} else {
									fly.finishFly();
								}
								return null;
							} else {
								setDonkeyScale(donkey, FlyLargen.SCALE_FACTOR,
										Constants._G_LARGEN_VELOCITY,
										Constants._G_LARGEN_ACCELERATE);
							}
						} else {
							// Any other prop restores normal scale and default physics before its
							// fly is installed.
							donkey.setScaleFactor(1.0f);
							_game.getPhysicsUtil().reset();
						}

						// exchange
						donkey.setBottom(donkey._bottom);

						// No pack fly is set on this path, unlike the spring path.
						donkey.setFly(_game.getFlyFactory().getFlyByPropType(
								prop.getType()));
						addNewPropAchievement(prop);

						// Per-type achievement; spring never reaches here, and largen or diminish
						// fall to default.
						switch (prop.getType()) {

						case PropBall:
							_game.getAchievementManager()
									.checkAchievementByIndex(
											AchievementManager.ID_12_INDEX, 1,
											_game.getAchievement());
							break;

						case PropHat:
							_game.getAchievementManager()
									.checkAchievementByIndex(
											AchievementManager.ID_13_INDEX, 1,
											_game.getAchievement());
							break;
						case PropPlane:
							_game.getAchievementManager()
									.checkAchievementByIndex(
											AchievementManager.ID_14_INDEX, 1,
											_game.getAchievement());
							break;

						case PropSuper:
							_game.getAchievementManager()
									.checkAchievementByIndex(
											AchievementManager.ID_15_INDEX, 1,
											_game.getAchievement());
							break;
						case PropUfo:
							_game.getAchievementManager()
									.checkAchievementByIndex(
											AchievementManager.ID_16_INDEX, 1,
											_game.getAchievement());
							break;
						default:
							break;
						}

						_game.getAchievementManager().clearJumpRecord();

						return prop;
					}
				}
			}
		}
		return null;

	}

	/**
	 * Runs only while rising with a velocity between 0 and 10, both exclusive. A step crossed then
	 * gives an upward boost: the position is re-applied without moving onto the step, the landed
	 * step is set, fly time is checked, and physics restarts upward at _DONKEY_FLOATUP_VELOCITY.
	 */
	private Sprite detectCollisionWithStepsUp(ArrayList<Sprite> spriteList,
			Donkey donkey) {
		if (_game.getPhysicsUtil().isUp()) {

			float v = _game.getPhysicsUtil().getCurVelocity();
			if (v > 0 && v < 10) {

				for (int i = spriteList.size() - 1; i >= 0; i--) {
					Sprite sprite = spriteList.get(i);
					if (sprite instanceof Step) {
						Step step = (Step) sprite;
						step.getCollisionRect(step._rect);
						if (isCollidedWithStep(donkey, step._rect)) {
							donkey.setBottom(donkey._bottom);
							donkey.setLandedStep(step);
							donkey.startAnim(Donkey.AnimType.Fly);

							checkTimeEnoughWhenJump(donkey);

							_game.getPhysicsUtil().reset();
							_game.getPhysicsUtil().setUpcastWithVelocity(Constants._DONKEY_FLOATUP_VELOCITY);

							_game.getAchievementManager().checkAchievementByIndex(
									AchievementManager.ID_09_INDEX, 1,
									_game.getAchievement());
							_game.getAchievementManager().checkAchievementByIndex(
									AchievementManager.ID_10_INDEX, 1,
									_game.getAchievement());

							_game.getAchievementManager().clearJumpRecord();
							return step;
						}
					}
				}
			}

		}
		return null;

	}

	/**
	 * Only while falling. The first step in reverse list order whose collision rect the donkey
	 * crosses stops the fall: the donkey is placed on the step top, and either its fly is reset or
	 * physics restarts. This result is what detectCollision returns.
	 */
	private Sprite detectCollisionWithStepsDown(ArrayList<Sprite> spriteList,
			Donkey donkey) {
		if (!_game.getPhysicsUtil().isUp()) {
			for (int i = spriteList.size() - 1; i >= 0; i--) {
				Sprite sprite = spriteList.get(i);
				if (sprite instanceof Step) {
					Step step = (Step) sprite;
					step.getCollisionRect(step._rect);
					if (isCollidedWithStep(donkey, step._rect)) {
						step.playMusic();
						// normal down
						donkey.setBottom(step._rect.top);

						donkey.setLandedStep(step);

						if (donkey.getFly() != null) {
							checkTimeEnoughWhenJump(donkey);
							donkey.getFly().reset();
						} else {
							_game.getPhysicsUtil().reset();
						}

						// ID_07_INDEX and ID_08_INDEX count distinct steps, so landing again on the same
						// step ID is skipped.
						if (_lastStepID != step.getID()) {
							_lastStepID = step.getID();
							_game.getAchievementManager().checkAchievementByIndex(
									AchievementManager.ID_07_INDEX, 1,
									_game.getAchievement());
							_game.getAchievementManager().checkAchievementByIndex(
									AchievementManager.ID_08_INDEX, 1,
									_game.getAchievement());
						}
						return step;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Lets the current fly check its time on a jump; nothing happens without a fly.
	 */
	private void checkTimeEnoughWhenJump(Donkey donkey) {
		Fly fly = donkey.getFly();
		if (fly != null) {
			fly.checkTimeEnoughWhenJump();
		}
	}

	/**
	 * Point test with inclusive edges on all four sides.
	 */
	public boolean isCollided(float x, float y, RectF target) {
		if (x >= target.left && x <= target.right) {
			// Y grows upward in these rects, so a hit needs target.bottom <= y <= target.top.
			if (y >= target.bottom && y <= target.top) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Landing test. Either bottom corner of the donkey's collision rect lying inside the target
	 * counts at once. Otherwise a swept test applies: the donkey's bottom must have been at or
	 * above the target top last frame and be at or below the target bottom now. At the path's x
	 * for either target edge, the collision rect's left or right edge must fall within the
	 * target's x range.
	 */
	public boolean isCollidedWithStep(Donkey donkey, RectF target) {
		donkey.getRect(donkey._rect);
		donkey.getDonkeyCollidedRect(donkey._collidedRect);

		if (isCollided(donkey._collidedRect.left,
				donkey._collidedRect.bottom, target)) {
			return true;
		}
		if (isCollided(donkey._collidedRect.right,
				donkey._collidedRect.bottom, target)) {
			return true;
		}

		// Shifts calcX's result by the gap between the collision rect's left and the sprite rect's
		// left.
		float offset = donkey._collidedRect.left - donkey._rect.left;
		// Swept test: calcX gives the donkey's x where its path crosses the given y, so a fall
		// that skips the step between frames still lands. _k equal to Float.MAX_VALUE marks a
		// vertical path, where x stays at the old left.
		float bottomX = donkey.calcX(target.bottom) + offset;
		float topX = donkey.calcX(target.top) + offset;

		if (donkey._k == Float.MAX_VALUE) {
			bottomX = donkey._oldRect.left + offset;
			topX = donkey._oldRect.left + offset;
		}

		float width = donkey._collidedRect.right - donkey._collidedRect.left;

		boolean permitted = ((topX >= target.left && topX <= target.right) || (topX
				+ width >= target.left && topX + width <= target.right))
				|| ((bottomX >= target.left && bottomX <= target.right) || (bottomX
						+ width >= target.left && bottomX + width <= target.right));

		// Example: old bottom 120, new bottom 90, step top 110 and step bottom 100. Since 120 >=
		// 110 and 90 <= 100, a fall through the whole step is caught even though no frame
		// overlapped it.
		return donkey._oldRect.bottom >= target.top
				&& donkey._rect.bottom <= target.bottom && permitted;
	}

	/**
	 * Overlap test for props: any corner of either rect inside the other counts, using the full
	 * sprite rect rather than the collision rect. Failing that, the swept checks below catch a
	 * prop passed within one frame in either direction.
	 */
	public boolean isCollidedWithProp(Donkey donkey, RectF target) {
		donkey.getRect(donkey._rect);
		if (isCollided(donkey._rect.left, donkey._rect.top, target)) {
			return true;
		}
		if (isCollided(donkey._rect.left, donkey._rect.bottom, target)) {
			return true;
		}

		if (isCollided(donkey._rect.right, donkey._rect.top, target)) {
			return true;
		}
		if (isCollided(donkey._rect.right, donkey._rect.bottom, target)) {
			return true;
		}

		if (isCollided(target.left, target.top, donkey._rect)) {
			return true;
		}

		if (isCollided(target.left, target.bottom, donkey._rect)) {
			return true;
		}

		if (isCollided(target.right, target.top, donkey._rect)) {
			return true;
		}

		if (isCollided(target.right, target.bottom, donkey._rect)) {
			return true;
		}

		float bottomX = donkey.calcX(target.bottom);
		float topX = donkey.calcX(target.top);

		if (donkey._k == Float.MAX_VALUE) {
			bottomX = donkey._oldRect.left;
			topX = donkey._oldRect.left;
		}

		boolean permitted = ((bottomX >= target.left && bottomX <= target.right)
				|| (bottomX + donkey.getDonkeyWidth() >= target.left && bottomX
						+ donkey.getDonkeyWidth() <= target.right) || (topX >= target.left && topX <= target.right) || (topX
				+ donkey.getDonkeyWidth() >= target.left && topX
				+ donkey.getDonkeyWidth() <= target.right));

		// jumpThrough covers passing upward through the prop, fallThrough passing downward. Both
		// still need the swept x range to overlap.
		boolean jumpThrough = donkey._oldRect.top <= target.bottom
				&& donkey._rect.bottom >= target.top && permitted;

		boolean fallThrough = donkey._oldRect.bottom >= target.top
				&& donkey._rect.top <= target.bottom && permitted;

		return jumpThrough || fallThrough;
	}

	/**
	 * Adds filler steps between lastStep and curStep when the gap is too wide, and does nothing if
	 * either is null. Fillers are inserted one place before the end of list, which must not be
	 * empty.
	 */
	public void fillUpStep(ArrayList<Sprite> list, float screenW, Step curStep,
			Step lastStep) {
		if (curStep == null || lastStep == null) {
			return;
		}

		float MAX_VIEW_TO_SPRITES = _V_INCREASE_CELL * _V_CELL_COUNT;

		// Gap measured from the previous step's y, which the caller updates only after this call.
		float vertical = curStep._bottom - _lastStepY;
		float brashStepAddX = _lastStepX;
		float brashStepAddY = _lastStepY;
		// When the gap exceeds _V_INCREASE_CELL * _V_CELL_COUNT, brash steps are stacked every two
		// step heights above the last step. Each is shifted half a width toward the screen center
		// and clamped to [0, screenW - width].
		if (vertical > MAX_VIEW_TO_SPRITES) { // Fill up brashStep
			// Example: gap 1000, threshold 800, step height 20. filledHeight rises 40 per step,
			// and the loop runs while the gap minus it is at least 800. Six brash steps go at 40,
			// 80, up to 240 above the last step, and the loop stops when 760 remains.
			float filledHeight = 0;
			while (vertical - filledHeight >= MAX_VIEW_TO_SPRITES) {
				Step step = _game.getGcStep(StepType.Brash);
				step.setMovedHeight(_movedSceneHeight);
				step.getRect(step._rect);
				// Math.abs because height() is negative when top lies above bottom, as in these
				// y-up rects.
				filledHeight += 2 * Math.abs(step._rect.height());

				brashStepAddX = brashStepAddX <= screenW / 2 ? brashStepAddX
						+ step._rect.width() / 2 : brashStepAddX
						- step._rect.width() / 2;
				if (brashStepAddX < 0) {
					brashStepAddX = 0;
				} else if (brashStepAddX > screenW - step._rect.width()) {
					brashStepAddX = screenW - step._rect.width();
				}

				step.setLBPosition(brashStepAddX, brashStepAddY + filledHeight);
				list.add(list.size() - 1, step);
			}
		} else { // fill up Still step
			boolean check = false;
			// needV adds each step's vertical movement range to the gap.
			float needV = curStep.getMoveVMax() + vertical
					+ lastStep.getMoveVMax();
			check = needV > MAX_VIEW_TO_SPRITES;
			// If the gap may grow too wide for moving or brash steps, add a
			// stable step.
			if (!check) {
				return;
			}
			// A stable step is added only after a brash step or between two FloatingTB steps.
			check = lastStep.getType() == StepType.Brash
					|| (curStep.getType() == StepType.FloatingTB && lastStep
							.getType() == StepType.FloatingTB);
			if (!check) {
				return;
			}
			Step step = generateStableStep();
			step.setMovedHeight(_movedSceneHeight);
			step.getRect(step._rect);
			// One stable step, moved one and a half widths toward the center from the last step's
			// x, clamped, and placed one step height above the last step.
			brashStepAddX = brashStepAddX <= screenW / 2 ? brashStepAddX
					+ step._rect.width() * 1.5f : brashStepAddX
					- step._rect.width() * 1.5f;
			if (brashStepAddX < 0) {
				brashStepAddX = 0;
			} else if (brashStepAddX > screenW - step._rect.width()) {
				brashStepAddX = screenW - step._rect.width();
			}
			step.setLBPosition(brashStepAddX,
					brashStepAddY + Math.abs(step._rect.height()));
			list.add(list.size() - 1, step);
		}
	}

	/**
	 * Creates one row step at curY, or returns null when curY is less than one span above the last
	 * step. The type comes from one draw of 0 to 99 against the level's cumulative thresholds. At
	 * level 1, 0 to 70 gives a stable step, 71 to 85 a FloatingLR step and 86 to 99 a brash one.
	 * Each step made counts toward the next prop.
	 */
	public Step generateStep(float screenW, float curY) {

		Random random = _game.getRandom();
		Step step = null;
		int level = getHeightLevel(curY);
		float v = curY - _lastStepY;
		if (v >= _SPRITES_V_SPAN) {
			int n = random.nextInt(100);

			if (n <= LEVEL_STEPS_STAT[level][0]) {
				step = generateStableStep();
			} else if (n <= LEVEL_STEPS_STAT[level][1]) {
				step = _game.getGcStep(StepType.FloatingTB);
				// A FloatingTB step's movement range is half the current span.
				step.setMoveVMax(_SPRITES_V_SPAN / 2);
			} else if (n <= LEVEL_STEPS_STAT[level][2]) {
				step = _game.getGcStep(StepType.FloatingLR);
			} else {
				step = _game.getGcStep(StepType.Brash);
			}
			step.setMovedHeight(_movedSceneHeight);
			step.getRect(step._rect);
			// x comes from randomX, which may place the step at a screen edge; y is used
			// unchanged.
			step.setLBPosition(randomX(screenW, step._rect.width()), randomY(curY));
			_prop_gen_steps++;
		}
		return step;
	}

	/**
	 * Picks one of five stable variants with equal odds; a draw of 0 keeps Stable01.
	 */
	private Step generateStableStep() {
		Random random = _game.getRandom();
		StepType type = StepType.Stable01;
		switch (random.nextInt(5)) {
		case 1:
			type = StepType.Stable02;
			break;
		case 2:
			type = StepType.Stable03;
			break;
		case 3:
			type = StepType.Stable04;
			break;
		case 4:
			type = StepType.Stable05;
			break;
		default:
			break;
		}
		return _game.getGcStep(type);
	}

	/**
	 * Returns the first prop whose running total is at least r, or null when r exceeds the last
	 * total.
	 */
	private Prop getPropByRandom(int[] weights, int r) {
		for (int i = 0; i < weights.length; i++) {
			if (r <= weights[i]) {
				return _game.getGcProp(PROP_LIST[i]);
			}
		}

		return null;
	}

	/**
	 * Tries a prop for a new step, never without one. After PROP_GEN_MIN_STEPS steps the sparse
	 * table is drawn. If that gives nothing and the count has reached 20, or 30 with a fly, the
	 * same draw is retried on the full table, which misses only draws past its last total. Any
	 * prop resets the count.
	 */
	private Prop generateProp(Step curStep, float screenW, float curY) {
		Random random = _game.getRandom();
		Prop prop = null;
		if (null != curStep) {

			int level = getHeightLevel(curY);

			if (_prop_gen_steps >= PROP_GEN_MIN_STEPS) {
				int r = random.nextInt(1000);

				prop = getPropByRandom(PROPS_1[level], r);

				if (null == prop) {
					int count = _game.getDonkey().getFly() == null ? PROP_GEN_MAX_STEPS
							: PROP_GEN_MAX_STEPS_WHEN_AVATAR;
					if (_prop_gen_steps >= count) {
						prop = getPropByRandom(PROPS_2[level], r);
					}
				}

				if (null != prop) {
					_prop_gen_steps = 0;
				}
			}

			if (null != prop) {
				curStep.getRect(curStep._rect);
				prop.getRect(prop._rect);
				prop.setMovedHeight(_movedSceneHeight);
				// The prop is centered horizontally on the step with its bottom on the step top,
				// and step and prop are then linked both ways.
				prop.setLBPosition(curStep._rect.left
						+ (curStep._rect.width() - prop._rect.width()) / 2,
						curStep._rect.top);

				prop.setStep(curStep);
				curStep.setProp(prop);
			}
		}
		return prop;
	}

	/**
	 * Game time of the previous call made with no shooting star alive; 0 means none is recorded.
	 */
	private long _preGenTime;

	/**
	 * May spawn shooting stars at the donkey. Fewer live stars raise the first gate: 3 alive gives
	 * 0, 2 gives 25, 1 gives 50 and none gives 100 percent; other counts leave it at 0. The
	 * level's percent then decides, but with none alive, a gap over MAX_GEN_TIMESPAN since the
	 * previous such call forces a spawn.
	 */
	public void genShootingStar() {
		Random random = _game.getRandom();

		float x = _game.getDonkey()._left;
		float y = _game.getDonkey()._bottom;
		int chance = 0;
		// Uses the first threshold at or above y, so y = 5000 selects row 1. A y above the top
		// threshold matches at i = 0 and is moved to the last row.
		for (int i = 0; i < LEVEL_HEIGHTS.length; i++) {
			if (y <= LEVEL_HEIGHTS[i]
					|| y > LEVEL_HEIGHTS[LEVEL_HEIGHTS.length - 1]) {
				chance = 0;
				int aliveCount = _game.getAliveShootingStarCount();
				long genTimeSpan = 0;
				if (aliveCount == 3) {
					chance = 0;
				} else if (aliveCount == 2) {
					chance = 25;
				} else if (aliveCount == 1) {
					chance = 50;
				} else if (aliveCount == 0) {
					chance = 100;
					long curGenTime = _game.getGameTime();
					// The first recorded call gives a gap of 0; each later one measures from the
					// previous call and records itself.
					if (_preGenTime == 0)
						_preGenTime = curGenTime;
					genTimeSpan = curGenTime - _preGenTime;
					_preGenTime = curGenTime;
				}
				if (random.nextInt(100) < chance) {
					if (y > LEVEL_HEIGHTS[LEVEL_HEIGHTS.length - 1]) {
						i = LEVEL_HEIGHTS.length - 1;
					}
					int r = random.nextInt(100);

					if ((r < LEVEL_GEN_SHOOTINGSTAR_STAT[i][0])
							|| (aliveCount == 0 && genTimeSpan > MAX_GEN_TIMESPAN)) {

						for (int j = 0; j < LEVEL_GEN_SHOOTINGSTAR_STAT[i][1]; j++) {
							ShootingStar sStar = _game.getShootingStar();
							sStar.genShootingStar(x, y);
							_game.addShootingStar(sStar);
						}

						// Clearing the mark after a spawn makes the next no-star call start a
						// fresh gap measurement.
						_preGenTime = 0;
					}
				}
				break;
			}
		}
	}

	private float randomX(float screenW, float w) {
		// A run starts when r <= threshold, which is 11 of 100 values for 10. Each call then
		// decrements the count and alternates edges. A run of 3 gives x = 0, screenW - w, 0, and the
		// fourth call leaves the run and returns a random x.
		if (!_isInExStepState) {
			int r = _game.getRandom().nextInt(100);
			// The level comes from the _curY field, not from the row's y; in generateScene that
			// field is the top of the generated region.
			int level = getHeightLevel(_curY);
			if (r <= LEVEL_EX_STEP_COUNT[level][0]) {
				_levelExStepCount = LEVEL_EX_STEP_COUNT[level][1];
				_isInExStepState = true;
			}
		}

		if (_isInExStepState) {
			_levelExStepCount--;
			if (_levelExStepCount >= 0) {
				return _levelExStepCount % 2 == 0 ? 0 : screenW - w;
			} else {
				_isInExStepState = false;
				_levelExStepCount = 0;
			}
		}

		// Requires screenW > w; Random.nextInt throws on a bound of zero or less.
		return _game.getRandom().nextInt((int) (screenW - w));
	}

	/**
	 * True while a run of edge-placed steps is in progress; _levelExStepCount holds the remaining
	 * count and is decremented before use.
	 */
	private boolean _isInExStepState = false;
	private int _levelExStepCount;

	private float randomY(float curY) {
		return curY;
	}

	/**
	 * Highest level whose threshold y reaches. y = 20000 gives 2, since 18000 <= 20000 < 30000,
	 * and any y below 0 gives 0.
	 */
	public int getHeightLevel(float y) {

		for (int i = LEVEL_HEIGHTS.length - 1; i >= 0; i--) {
			if (y >= LEVEL_HEIGHTS[i]) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Level cell count times cell height; with a cell of 40, level 2 gives 6 * 40 = 240.
	 */
	private int getSPRITES_V_SPAN(float curY) {
		int level = getHeightLevel(curY);
		return _V_INCREASE_CELL * LEVEL_V_SPAN_FACTOR[level];
	}

}
