/*
 * Plays adventure mode end to end through the real activity. Each test starts a fresh process
 * through Host, seeds the game's random source so the run repeats, and answers the first-player
 * dialog. Play moves one frame at a time. steer reads the game's sprites and physics each frame to
 * tilt the donkey toward goals, while playAskew holds a steady tilt so the level is lost. Progress
 * is checked on screen and in the saved player row, and it outlasts a restarted process.
 */
package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.game.Host;
import com.melverio.game.global.Constants;
import com.melverio.game.player.Player;
import com.melverio.game.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Adventure mode played from the cover: the mission panel, the run, the second game-over screen
 * and its buttons, and the end of the 50 levels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AdventureTest {

	@Test
	public void aNewPlayersFirstLevelIsPassedAndNextStartsTheSecond() throws Exception {
		// Twenty frames give the level panel time to appear after the adventure button.
		GameActivity game = startWithNewPlayer();
		game.findViewById(R.id.adv_mode).performClick();
		Host.frames(20);
		View panel = game.findViewById(R.id.tollqate);
		assertEquals(View.GONE, game.findViewById(R.id.cover).getVisibility());
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("1-1", GameCoverTest.text(game, R.id.desctitle));
		assertEquals("Mr. Donkey says  \"A bad beginning makes a bad ending.\"", GameCoverTest.text(game, R.id.desccontent));
		assertEquals("Collect x2 Get x1", GameCoverTest.text(game, R.id.txtpre01) + " " + GameCoverTest.text(game, R.id.txt01) + " "
				+ GameCoverTest.text(game, R.id.txtpre02) + " " + GameCoverTest.text(game, R.id.txt02));
		assertEquals(R.drawable.balloon, imageOf(game, R.id.prop01));
		assertEquals(R.drawable.cup, imageOf(game, R.id.prop02));

		// The tap starts the run, and the panel hides.
		tap(game);
		assertEquals(View.GONE, panel.getVisibility());
		boolean marked = false;
		// The 20000-frame cap stops a run that never ends from hanging the test; if it is hit, the
		// assertions that follow fail.
		for (int i = 0; i < 20000 && !gameOverShown(game); i++) {
			steer(game);
			Host.frame();
			// The panel is visible only at times during the run, so it is checked on every frame
			// and any hit is kept.
			marked |= panel.getVisibility() == View.VISIBLE && game.findViewById(R.id.goal01).getVisibility() == View.VISIBLE;
		}
		assertTrue("the panel marks the balloons once collected", marked);
		assertEquals(View.VISIBLE, game.findViewById(R.id.goal02).getVisibility());
		View over = game.findViewById(R.id.gameover02);
		assertEquals(View.VISIBLE, over.getVisibility());
		assertEquals(R.drawable.gameover02, shadowOf(over.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, over.findViewById(R.id.next_game).getVisibility());
		assertEquals(View.GONE, over.findViewById(R.id.retry_game).getVisibility());
		// Passing the first level stores index 1, which is level 1-2.
		assertEquals(1, GameCoverTest.dao(game).findLatestPlayer()._tollGateIndex);

		over.findViewById(R.id.next_game).performClick();
		Host.frames(10);
		assertEquals(View.GONE, over.getVisibility());
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("1-2", GameCoverTest.text(game, R.id.desctitle));
		assertEquals(R.drawable.michael, imageOf(game, R.id.prop01));
		tap(game);
		assertEquals(Game.GameState.Run, game.getGame().getState());

		// Leaving through the pause menu returns to the cover. A restarted process then reads the
		// saved index and still shows 1-2.
		game.findViewById(R.id.pause).performClick();
		game.findViewById(R.id.resume_exit).performClick();
		assertEquals("1-2", GameCoverTest.text(game, R.id.covertollqate));
		GameActivity restarted = Host.startGameToCover();
		assertEquals("1-2", GameCoverTest.text(restarted, R.id.covertollqate));
	}

	@Test
	public void aFailedLevelOffersRetryInNextsPlace() throws Exception {
		GameActivity game = startWithNewPlayer();
		game.findViewById(R.id.adv_mode).performClick();
		Host.frames(20);
		tap(game);
		// After 150 frames the paused panel still counts 0 of the 2 balloons.
		Host.frames(150);
		View panel = game.findViewById(R.id.tollqate);
		game.findViewById(R.id.pause).performClick();
		Host.frame();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("(0/2)", GameCoverTest.text(game, R.id.complete01));
		game.findViewById(R.id.resume_down).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		// resume_down hides the panel with a fade.
		assertTrue(panel.getAnimation() instanceof AlphaAnimation);

		// A steady tilt loses the level, and a loss shows the plain game-over background.
		View over = playAskew(game);
		assertEquals(R.drawable.gameover, shadowOf(over.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, over.findViewById(R.id.next_game).getVisibility());
		View retry = over.findViewById(R.id.retry_game);
		assertEquals(View.VISIBLE, retry.getVisibility());
		MarginLayoutParams at = (MarginLayoutParams) retry.getLayoutParams();
		MarginLayoutParams next = (MarginLayoutParams) over.findViewById(R.id.next_game).getLayoutParams();
		// Retry takes the place of next, so their left and top margins match.
		assertEquals(next.leftMargin + "," + next.topMargin, at.leftMargin + "," + at.topMargin);
		// A failed level leaves the index at 0.
		assertEquals(0, GameCoverTest.dao(game).findLatestPlayer()._tollGateIndex);

		// Share and more games behave on the game-over screen as they do on the cover.
		over.findViewById(R.id.share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(game).getNextStartedActivity().getAction());
		over.findViewById(R.id.more_games).performClick();
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(log -> log.msg.contains("showCatalog")));

		// Retry reopens level 1-1. The second loss then leaves through the menu button to the
		// cover.
		retry.performClick();
		Host.frames(10);
		assertEquals(View.GONE, over.getVisibility());
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("1-1", GameCoverTest.text(game, R.id.desctitle));
		tap(game);
		playAskew(game).findViewById(R.id.menu_game).performClick();
		assertEquals(View.GONE, over.getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.cover).getVisibility());
		assertEquals("1-1", GameCoverTest.text(game, R.id.covertollqate));
	}

	@Test
	public void afterTheLastLevelNextSaysAllPassedAndResetStartsLevelOne() throws Exception {
		GameActivity first = startWithNewPlayer();
		Player player = GameCoverTest.dao(first).findLatestPlayer();
		// Index 49 is the last of the 50 levels. Saving it and restarting the process makes the
		// cover show 5-10.
		player._tollGateIndex = 49;
		GameCoverTest.dao(first).save(player);
		GameActivity game = Host.startGameToCover();
		// The restart built a new game with its own random source, so it is seeded again.
		Host.seed(game.getGame(), 1);
		assertEquals("5-10", GameCoverTest.text(game, R.id.covertollqate));
		game.findViewById(R.id.adv_mode).performClick();
		Host.frames(20);
		assertEquals("5-10", GameCoverTest.text(game, R.id.desctitle));
		tap(game);
		// The last level is given a larger cap of 60000 frames.
		for (int i = 0; i < 60000 && !gameOverShown(game); i++) {
			steer(game);
			Host.frame();
		}
		View over = game.findViewById(R.id.gameover02);
		assertEquals(View.VISIBLE, over.findViewById(R.id.next_game).getVisibility());
		// Passing it stores 50, one past the last index, yet the cover below still shows 5-10.
		assertEquals(50, GameCoverTest.dao(game).findLatestPlayer()._tollGateIndex);

		// After the last level, next opens the all-passed dialog instead of a level, and
		// confirming it returns to the cover.
		over.findViewById(R.id.next_game).performClick();
		AlertDialog allPassed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.pass_tip_over), ((TextView) shadowOf(allPassed).getView()).getText());
		allPassed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.frame();
		assertEquals(View.GONE, over.getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.cover).getVisibility());
		assertEquals("5-10", GameCoverTest.text(game, R.id.covertollqate));

		// Once every level is passed, the adventure button first asks to reset. Confirming sets
		// the index back to 0 and opens level 1-1.
		game.findViewById(R.id.adv_mode).performClick();
		AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.pass_tip_cover), ((TextView) shadowOf(reset).getView()).getText());
		reset.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.frames(20);
		assertEquals(0, GameCoverTest.dao(game).findLatestPlayer()._tollGateIndex);
		assertEquals(View.GONE, game.findViewById(R.id.cover).getVisibility());
		assertEquals(View.VISIBLE, game.findViewById(R.id.tollqate).getVisibility());
		assertEquals("1-1", GameCoverTest.text(game, R.id.desctitle));
	}

	/** Starts the game to its cover and answers the first-player dialog. */
	private static GameActivity startWithNewPlayer() throws Exception {
		GameActivity game = Host.startGameToCover();
		// Seeding before any run starts makes each test's first run take the same course.
		Host.seed(game.getGame(), 1);
		Host.answer("Ann");
		Host.frame();
		return game;
	}

	/** Plays with the device tilted to one side until the run ends; returns the game-over screen. */
	private static View playAskew(GameActivity game) {
		// Holds a tilt of 3 to the right each frame, without aiming, until game over or the
		// 20000-frame cap. The assertion below fails if no game-over screen came.
		for (int i = 0; i < 20000 && !gameOverShown(game); i++) {
			Host.tilt(game, 3);
			Host.frame();
		}
		View over = game.findViewById(R.id.gameover02);
		assertEquals(View.VISIBLE, over.getVisibility());
		return over;
	}

	private static boolean gameOverShown(GameActivity game) {
		// The same game-over layout appears for a pass and a fail; its background and buttons tell
		// them apart.
		return game.findViewById(R.id.gameover02).getVisibility() == View.VISIBLE;
	}

	/**
	 * Tilts the device toward the next thing worth reaching: the prop of an open goal in reach,
	 * else the highest step the donkey can land on (a fragile one while treads are asked for).
	 */
	private static void steer(GameActivity activity) {
		Game game = activity.getGame();
		Donkey donkey = game.getDonkey();
		TollGate level = game.getTollGateView().getTollGate();
		PhysicsUtil physics = game.getPhysicsUtil();
		// The rise is added only while the donkey moves up. While falling, reach is just its
		// bottom.
		boolean up = physics.isUp();
		// the rise still to come: S (v / v0)^2, with v0 = 2S / T
		float v = physics.getCurVelocity() * physics.getT();
		// Reach is the apex height lowered by 15. For example, a bottom of 100 and a scaled rise
		// of 60 give 145.
		float reach = donkey._bottom + (up ? v * v / (4 * physics.getS()) * Constants._GAME_Y_SCALE_FACTOR - 15 : 0);
		Goal tread = level.getGoalByID(TollGateConstants.TREAD_FRAGILESTEP_ID);
		// Brash steps are favoured only while a fragile-step tread goal exists and is still open.
		boolean wantBrash = tread != null && !tread._isAchieved;
		RectF rect = new RectF();
		float target = -1;
		float best = -Float.MAX_VALUE;
		for (Sprite sprite : game.getSpriteList()) {
			float worth;
			if (sprite instanceof Prop) {
				sprite.getRect(rect);
				Goal goal = level.getGoalByID(((Prop) sprite).getType().getValue());
				// A prop counts only for an open goal. Its bottom must not be above reach, and its
				// top may lie no more than 20 below the donkey while rising, or 150 while falling.
				if (goal == null || goal._isAchieved || rect.bottom > reach || rect.top < donkey._bottom - (up ? 20 : 150)) {
					continue;
				}
				// 1e6 outranks any step whose top plus bonus stays under 1e6.
				worth = 1e6f;
			} else if (sprite instanceof Step) {
				Step step = (Step) sprite;
				step.getCollisionRect(rect);
				if (rect.top > reach) {
					continue;
				}
				// A higher top scores more. While treads are wanted, the 1e5 bonus puts Brash
				// steps ahead of plain ones.
				worth = rect.top + (wantBrash && step.getType() == Step.StepType.Brash ? 1e5f : 0);
			} else {
				continue;
			}
			// Only a strictly larger worth replaces best, so on a tie the first sprite found is
			// kept.
			if (worth > best) {
				best = worth;
				target = rect.centerX();
			}
		}
		donkey.getDonkeyCollidedRect(rect);
		// The tilt is the gap to the target divided by 8, clamped to ±6. A target at 300 and a
		// donkey centre at 220 give 10, which is sent as 6. With no target (-1), no tilt is sent.
		Host.tilt(activity, target < 0 ? 0 : Math.max(-6, Math.min(6, (target - rect.centerX()) / 8)));
	}

	private static void tap(GameActivity game) {
		long now = SystemClock.uptimeMillis();
		// Touches down at 240,400, the middle of the configured 480 by 800 screen, and requires
		// the activity to consume the event.
		assertTrue(game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0)));
	}

	private static int imageOf(GameActivity game, int id) {
		// Fails unless the image is visible, then returns the resource its drawable was made from.
		ImageView image = game.findViewById(id);
		assertEquals(View.VISIBLE, image.getVisibility());
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

}
