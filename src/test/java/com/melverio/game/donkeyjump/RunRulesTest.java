package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;

import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.game.Host;
import com.melverio.game.donkeyjump.jump.Fly;
import com.melverio.game.donkeyjump.jump.FlyBall;
import com.melverio.game.donkeyjump.jump.FlyDiminish;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules that runs rest on, tried on a running game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RunRulesTest {

	private GameActivity _activity;
	private Game _game;

	private void startRun(int modeButton) throws Exception {
		_activity = RunTest.runFromTheCover(modeButton);
		_game = _activity.getGame();
		Host.frame();
	}

	@Test
	public void gameOverKeepsTheThreeBestScores() throws Exception {
		startRun(R.id.endless_mode);
		for (int score : new int[] { 900, 500, 300, 700 }) {
			_game.setMovedHeight(2 * score);
			_game.finishGame();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(900, Preference.getScore(_activity, Preference.FIRST_SCORE));
		assertEquals(700, Preference.getScore(_activity, Preference.SECOND_SCORE));
		assertEquals(500, Preference.getScore(_activity, Preference.THIRD_SCORE));
	}

	@Test
	public void achievementsUnlockAtTheirThresholdsInEndlessMode() throws Exception {
		startRun(R.id.endless_mode);
		AchievementManager achievements = _game.getAchievementManager();
		achievements.checkAchievementByIndex(0, 4999, null);
		assertFalse(AchievementManager.unlocks[0]);
		achievements.checkAchievementByIndex(0, 5000, null);
		assertTrue(AchievementManager.unlocks[0]);

		// Clouds in a row start again after a prop or a step-up; clouds flown keep counting.
		for (int i = 0; i < 9; i++) {
			achievements.checkAchievementByIndex(6, 1, null);
			achievements.checkAchievementByIndex(8, 6, null);
		}
		achievements.clearJumpRecord();
		achievements.checkAchievementByIndex(6, 1, null);
		achievements.checkAchievementByIndex(8, 1, null);
		assertFalse(AchievementManager.unlocks[6]);
		assertTrue(AchievementManager.unlocks[8]);
		assertTrue(ScoreClientManagerSingleton.get().isAchievementUnlocked(8));
	}

	@Test
	public void kidRunsUnlockNoAchievement() throws Exception {
		startRun(R.id.kid_mode);
		_game.getAchievementManager().checkAchievementByIndex(0, 100000, null);
		assertFalse(AchievementManager.unlocks[0]);
	}

	/**
	 * Puts the sprite's rectangle around the donkey's feet.
	 */
	private void underFeet(com.melverio.game.sprite.Sprite sprite) {
		RectF feet = new RectF(), rect = new RectF();
		Donkey donkey = _game.getDonkey();
		donkey.getDonkeyCollidedRect(feet);
		sprite.getRect(rect);
		sprite.setLBPosition(feet.centerX() - rect.width() / 2, donkey._bottom - (rect.top - rect.bottom) / 2);
		_game.addSprite(sprite);
	}

	@Test
	public void aFallingDonkeyLandsOnAStep() throws Exception {
		startRun(R.id.endless_mode);
		Step step = _game.getGcStep(Step.StepType.Stable01);
		underFeet(step);
		_game.getPhysicsUtil().setFreeFall();
		assertSame(step, _game.getSceneUtil().detectCollision(_game.getSpriteList(), _game.getDonkey()));
		RectF top = new RectF();
		step.getCollisionRect(top);
		assertEquals(top.top, _game.getDonkey()._bottom, 0.01f);
	}

	@Test
	public void propsAreTakenOnTouchAndSpringsOnlyWhenFalling() throws Exception {
		startRun(R.id.endless_mode);
		Donkey donkey = _game.getDonkey();
		Prop spring = _game.getGcProp(Prop.PropType.PropSpring);
		underFeet(spring);
		_game.getPhysicsUtil().reset();
		assertTrue(_game.getPhysicsUtil().isUp());
		_game.getSceneUtil().detectCollision(_game.getSpriteList(), donkey);
		assertEquals(null, donkey.getFly());

		Prop balloon = _game.getGcProp(Prop.PropType.PropBall);
		underFeet(balloon);
		_game.getSceneUtil().detectCollision(_game.getSpriteList(), donkey);
		assertTrue(donkey.getFly() instanceof FlyBall);
		assertFalse(_game.getSpriteList().contains(balloon));
	}

	@Test
	public void theSmallPropShrinksTheDonkeyStepByStepAndLetsItMoveWhileGrowingBack() throws Exception {
		startRun(R.id.endless_mode);
		Donkey donkey = _game.getDonkey();
		donkey.setJumpMode(true);
		Fly small = _game.getFlyFactory().getFlyByPropType(Prop.PropType.PropDiminish);
		donkey.setFly(small);
		Host.frames(15);
		// 300 ms into the 600 ms ramp: 1.0 - 10 * 0.02 of the real size.
		assertEquals(0.8f * Donkey.REAL_SIZE_FACTOR, donkey.getScaleFactor(), 0.02f * Donkey.REAL_SIZE_FACTOR);
		assertTrue(donkey.getScaleFactor() > FlyDiminish.SCALE_FACTOR * Donkey.REAL_SIZE_FACTOR);

		small.finishFly();
		float bottom = donkey._bottom;
		Host.frames(10);
		assertSame(small, donkey.getFly());
		assertNotEquals(bottom, donkey._bottom, 0.01f);
	}

	@Test
	public void aSizeFlightProlongedWhileEndingCanStillBeEnded() throws Exception {
		startRun(R.id.endless_mode);
		Donkey donkey = _game.getDonkey();
		// After the countdown the start's flight comes; the flights below replace it.
		for (int i = 0; i < 500 && donkey.getFly() == null; i++) {
			Host.frame();
		}
		for (Prop.PropType type : new Prop.PropType[] { Prop.PropType.PropDiminish, Prop.PropType.PropLargen }) {
			Fly fly = _game.getFlyFactory().getFlyByPropType(type);
			donkey.setFly(fly);
			Host.frames(2);
			fly.finishFly();
			fly.prolongTime();
			_game.getPhysicsUtil().reset();
			Host.frames(40);
			assertSame(fly, donkey.getFly());
			fly.finishFly();
			_game.getPhysicsUtil().reset();
			Host.frames(40);
			assertEquals(null, donkey.getFly());
		}
	}

	@Test
	public void shootingStarsAreCountedAndComeHighUp() throws Exception {
		startRun(R.id.endless_mode);
		// Stars come once the sun has gone down.
		_game.getSun().setBottom(0);
		ShootingStar star = _game.getShootingStar();
		star.genShootingStar(100, 100);
		_game.addShootingStar(star);
		assertEquals(1, _game.getAliveShootingStarCount());

		// Between the two top heights, where one star in five tries comes.
		_game.getDonkey()._bottom = 120000;
		for (int i = 0; i < 100; i++) {
			_game.getSceneUtil().genShootingStar();
		}
		assertTrue(_game.getAliveShootingStarCount() > 1);
	}
}
