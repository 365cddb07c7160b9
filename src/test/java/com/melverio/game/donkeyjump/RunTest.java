package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.api.scoreclient.server.ScoreServer;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.ScoreClientManager;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.google.ads.AdView;
import com.melverio.game.Host;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Endless and kid runs as a player makes them: from the cover's buttons, steered by tilting,
 * to the game-over screen; pause, back and the game-over buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RunTest {

	private GameActivity _activity;
	private Game _game;

	/**
	 * The cover with a first player, then a tap on a mode button.
	 */
	static GameActivity runFromTheCover(int modeButton) throws Exception {
		GameActivity activity = Host.startGameToCover();
		Host.answer("Alice");
		Host.seed(activity.getGame(), 7);
		activity.findViewById(modeButton).performClick();
		idle();
		return activity;
	}

	private void startRun(int modeButton) throws Exception {
		_activity = RunTest.runFromTheCover(modeButton);
		_game = _activity.getGame();
	}

	private void click(int id) {
		_activity.findViewById(id).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		return _activity.findViewById(id);
	}

	private boolean visible(int id) {
		return view(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Steers toward the nearest step above while rising and below while falling, or, with avoid,
	 * away from the step below; draws one frame.
	 */
	private void steer(boolean avoid) {
		RectF rect = new RectF();
		_game.getDonkey().getDonkeyCollidedRect(rect);
		float x = rect.centerX(), y = _game.getDonkey()._bottom;
		boolean up = _game.getPhysicsUtil().isUp() && !avoid;
		Float target = null;
		float targetTop = 0;
		for (Sprite sprite : _game.getSpriteList()) {
			if (sprite instanceof Step) {
				sprite.getRect(rect);
				if ((up ? rect.top > y : rect.top <= y)
						&& (target == null || (up ? rect.top < targetTop : rect.top > targetTop))) {
					target = rect.centerX();
					targetTop = rect.top;
				}
			}
		}
		if (target != null && avoid) {
			target = (target + 240) % 480;
		}
		Host.tilt(_activity, target == null ? 0 : Math.max(-8, Math.min(8, (target - x) / 10)));
		Host.frame();
	}

	private void play(boolean avoid, BooleanSupplier until) {
		for (int i = 0; i < 20000 && !until.getAsBoolean(); i++) {
			steer(avoid);
		}
		assertTrue("the run got there", until.getAsBoolean());
		idle();
	}

	private void playToGameOver() {
		play(true, () -> _game.getState() == Game.GameState.Over);
	}

	private static boolean hasAdView(View view) {
		boolean found = view instanceof AdView;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found |= hasAdView(((ViewGroup) view).getChildAt(i));
		}
		return found;
	}

	private Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void endlessRunSteeredByTiltEndsOnTheGameOverScreen() throws Exception {
		startRun(R.id.endless_mode);
		play(false, () -> _game.getScore() >= 1500);
		assertFalse(visible(R.id.cover));
		assertFalse(visible(R.id.ad_area));
		assertEquals(_game.getMovedHeight() / 2, _game.getScore());
		playToGameOver();

		int score = _game.getScore();
		assertTrue(visible(R.id.gameover));
		assertEquals(String.valueOf(score), ((TextView) view(R.id.game_score)).getText().toString());
		assertEquals("Alice", ((TextView) view(R.id.game_username)).getText().toString());
		assertTrue(visible(R.id.ad_area));
		assertEquals(score, Preference.getScore(_activity, Preference.FIRST_SCORE));
		ScoreClientManager scores = ScoreClientManagerSingleton.get();
		assertEquals(score, scores.getLocalScores(0).get(0).score);
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(log -> log.msg.contains("showInterstitial")));
	}

	@Test
	public void beatingTheBestScoreCelebratesOnceARunAndUnlocksItsAchievement() throws Exception {
		startRun(R.id.endless_mode);
		Celebration celebration = (Celebration) field(_game, "_celebration");
		play(false, () -> celebration.isVisible());
		assertTrue(_game.getScore() > 5000);
		assertTrue((Boolean) field(_game.getAchievement(), "_isShow"));
		assertTrue(ScoreClientManagerSingleton.get().isAchievementUnlocked(0));
		// The fireworks hold game time for 2 s of the wall clock.
		Thread.sleep(2100);
		play(false, () -> !celebration.isVisible());
		play(false, () -> celebration.isVisible() || _game.getScore() > 7000);
		assertFalse(celebration.isVisible());

		Host.newProcess();
		new AchievementManager(_game).init();
		assertTrue(AchievementManager.unlocks[0]);
	}

	@Test
	public void kidRunSurvivesAFallAndIsLeftByPauseAndExit() throws Exception {
		startRun(R.id.kid_mode);
		Donkey donkey = _game.getDonkey();
		play(true, () -> donkey._movedHeight > 0 && donkey._bottom < donkey._movedHeight);
		play(true, () -> donkey._bottom > donkey._movedHeight + 200);
		assertEquals(Game.GameState.Run, _game.getState());

		click(R.id.pause);
		assertTrue(visible(R.id.resume));
		assertTrue(_game.isPaused());
		click(R.id.resume_exit);
		assertTrue(visible(R.id.cover));
	}

	@Test
	public void pauseAndResumeCarryOnTheRun() throws Exception {
		startRun(R.id.endless_mode);
		play(false, () -> _game.getScore() > 200);
		GL2DView glView = (GL2DView) view(R.id.game_view);
		click(R.id.pause);
		assertTrue(visible(R.id.resume));
		assertFalse(visible(R.id.pause));
		assertEquals(GL2DView.RENDERMODE_WHEN_DIRTY, glView.getRenderMode());
		long time = _game.getGameTime();
		Host.frame();
		assertEquals(time, _game.getGameTime());

		click(R.id.resume_down);
		assertFalse(visible(R.id.resume));
		assertTrue(visible(R.id.pause));
		assertEquals(GL2DView.RENDERMODE_CONTINUOUSLY, glView.getRenderMode());
		Host.frame();
		Host.frame();
		assertTrue(_game.getGameTime() > time);
	}

	@Test
	public void leavingTheActivityPausesARun() throws Exception {
		startRun(R.id.endless_mode);
		Host.frame();
		Host.controller.pause();
		assertTrue(_game.isPaused());
		assertTrue(visible(R.id.resume));
	}

	@Test
	public void aFallLeftForANewSurfaceEndsOnTheGameOverScreen() throws Exception {
		startRun(R.id.endless_mode);
		play(true, () -> _game.getState() == Game.GameState.WillOver);
		Host.controller.pause();
		Host.gl.createSurface();
		idle();
		Host.load(_game);
		Host.controller.resume();
		click(R.id.resume_down);
		playToGameOver();
		assertTrue(visible(R.id.gameover));
	}

	@Test
	public void backKeyPausesARunAndLeavesTheGameOverScreenForTheCover() throws Exception {
		startRun(R.id.endless_mode);
		Host.frame();
		assertTrue(_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(visible(R.id.resume));
		assertFalse(_activity.isFinishing());
		assertTrue(_activity.onKeyDown(KeyEvent.KEYCODE_MENU, null));
		assertTrue(_activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, null));

		click(R.id.resume_down);
		playToGameOver();
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(visible(R.id.gameover));
		assertTrue(visible(R.id.cover));
		assertFalse(_activity.isFinishing());
	}

	@Test
	public void backKeyEndsTheActivityOnceNoResultScreenShows() throws Exception {
		startRun(R.id.endless_mode);
		click(R.id.pause);
		click(R.id.resume_exit);
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(_activity.isFinishing());
	}

	@Test
	public void backKeyOnTheCoverClosesThePickerThenEndsTheActivity() throws Exception {
		_activity = Host.startGameToCover();
		Host.answer("Alice");
		click(R.id.tap_name);
		assertEquals(View.VISIBLE, _activity.getDummyCoverActivity().getDialogVisibility());
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(View.GONE, _activity.getDummyCoverActivity().getDialogVisibility());
		assertFalse(_activity.isFinishing());
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(_activity.isFinishing());
	}

	@Test
	public void backKeyWithoutAPlayerEndsTheActivity() throws Exception {
		_activity = Host.startGameToCover();
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		_activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(_activity.isFinishing());
	}

	@Test
	public void retryStartsANewRun() throws Exception {
		startRun(R.id.endless_mode);
		playToGameOver();
		click(R.id.retry_game);
		Host.frames(6);
		assertFalse(visible(R.id.gameover));
		assertFalse(visible(R.id.ad_area));
		assertEquals(Game.GameState.Run, _game.getState());
		assertEquals(0, _game.getScore());
	}

	@Test
	public void gameOverHighScoresShowTheLocalList() throws Exception {
		startRun(R.id.endless_mode);
		playToGameOver();
		view(R.id.gameover).findViewById(R.id.high_scores).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertTrue(CoverActivityTest.texts(dialog).contains("Alice   " + _game.getScore()));
		assertTrue("AdController's banner", hasAdView(dialog));
	}

	@Test
	public void submitSendsTheScoreOncePerShowing() throws Exception {
		startRun(R.id.endless_mode);
		playToGameOver();
		String game = _activity.getString(R.string.app_name);
		int before = ScoreServer.getScores(game, 0).size();
		view(R.id.rock).performClick();
		view(R.id.rock).performClick();
		assertEquals(before + 1, ScoreServer.getScores(game, 0).size());
		assertTrue(ScoreServer.getScores(game, 0).stream().anyMatch(s -> s.score == _game.getScore()));
	}

	@Test
	public void gameOverShareCarriesTheScore() throws Exception {
		startRun(R.id.endless_mode);
		playToGameOver();
		view(R.id.gameover).findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(_activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(String.valueOf(_game.getScore())));
	}

	@Test
	public void gameOverCupAndMoreGames() throws Exception {
		startRun(R.id.endless_mode);
		playToGameOver();
		view(R.id.gameover).findViewById(R.id.cup).performClick();
		assertEquals(AchievementListActivity.class.getName(),
				shadowOf(_activity).getNextStartedActivity().getComponent().getClassName());
		view(R.id.gameover).findViewById(R.id.more_games).performClick();
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(log -> log.msg.contains("showCatalog")));
	}
}
