/*
 * Checks GameActivity from loading to its cover, with Host driving frames and dialogs. Static
 * helpers read the latest dialog, click a dialog button and flush the main looper, read a view's
 * text, and reach the player DAO; AdventureTest uses them too. Each test begins in a fresh
 * process, while a restart inside one test keeps the saved player.
 */
package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.game.Host;
import com.melverio.game.basic.sound.MockSoundManager;
import com.melverio.game.basic.sound.SoundManagerFactory;
import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.player.DaoFactory;
import com.melverio.game.player.PlayerDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * GameActivity from its loading screen to its cover: the first player's name and the cover's
 * buttons, driven through the GL stand-in and the real views and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameCoverTest {

	static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Idling the main looper after the click runs whatever the button posted, so the checks that
	 * follow see its effect.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(GameActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Uses DaoFactory's shared instance, the same one the game reads and writes.
	 */
	static PlayerDao dao(Context context) {
		return DaoFactory.getInstance().getPlayerDao(context);
	}

	@Test
	public void loadingEndsOnTheCoverAskingForAName() throws Exception {
		GameActivity activity = Host.startGame();
		Game game = activity.getGame();
		assertTrue(activity.findViewById(R.id.game_view) instanceof GL2DView);
		// Once the game has started, the ad area stays hidden and exactly one sensor listener is
		// registered.
		assertEquals(View.GONE, activity.findViewById(R.id.ad_area).getVisibility());
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		assertEquals(1, shadowOf(sensors).getListeners().size());

		// One frame is not enough to load: the state stays Loading and the cover stays hidden.
		Host.frame();
		assertEquals(Game.GameState.Loading, game.getState());
		assertFalse(game.getProgress().isLoaded());
		assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());

		// Allows up to 200 more frames for loading. The checks below fail if it has not finished
		// by then.
		for (int i = 0; i < 200 && game.getState() == Game.GameState.Loading; i++) {
			Host.frame();
		}
		assertTrue(game.getGLTextures().isLoadedEverything());
		assertEquals(Game.GameState.Cover, game.getState());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cover).getVisibility());
		// With no player saved, the cover opens on the name dialog.
		assertTrue(latestDialog().isShowing());
		assertTrue(latestDialog().findViewById(R.id.input_name) instanceof EditText);
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void anUnsupportedScreenIsToldAndLeft() throws Exception {
		Host.newProcess();
		// Only create runs, because the activity finishes there without building a game.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, new Intent()).create();
		GameActivity activity = controller.get();
		assertEquals("DONOT SUPPORT YOUR DEVICE!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNull(activity.getGame());
		// Pause and destroy close out the activity's lifecycle for this test.
		controller.pause().destroy();
	}

	@Test
	public void theFirstNameIsAskedUntilGivenAndKept() throws Exception {
		GameActivity activity = Host.startGameToCover();
		AlertDialog asked = latestDialog();
		// An empty name closes the dialog but saves no player.
		Host.answer("");
		assertFalse(asked.isShowing());
		assertNull(dao(activity).findLatestPlayer());

		// With no player the cover's buttons only ask for the name again.
		activity.findViewById(R.id.share).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotSame(asked, latestDialog());
		assertTrue(latestDialog().isShowing());

		// A 16-letter name is saved and shown cut to its first 12 letters, and the new player
		// starts at level 1-1.
		Host.answer("Abcdefghijklmnop");
		assertEquals("Abcdefghijkl", dao(activity).findLatestPlayer()._name);
		assertEquals("Abcdefghijkl", text(activity, R.id.show_name));
		assertEquals("1-1", text(activity, R.id.covertollqate));

		// Keeps the last dialog so the restart can be checked to open none: with a player saved,
		// latestDialog is still this one.
		AlertDialog last = latestDialog();
		GameActivity restarted = Host.startGameToCover();
		assertEquals(View.VISIBLE, restarted.findViewById(R.id.cover).getVisibility());
		assertEquals("Abcdefghijkl", text(restarted, R.id.show_name));
		assertEquals("1-1", text(restarted, R.id.covertollqate));
		assertSame(last, latestDialog());
	}

	@Test
	public void theCoverButtonsDoTheirJobsWithAClick() throws Exception {
		GameActivity activity = Host.startGameToCover();
		Host.answer("Ann");
		// The sound pool is read by reflection so that its playbacks can be counted.
		Field soundPool = SoundManagerImpl.class.getDeclaredField("_soundPool");
		soundPool.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) soundPool.get(SoundManagerImpl.getInstance(activity)));

		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared image is named share.jpg and can be read back.
		assertEquals("share.jpg", image.getLastPathSegment());
		try (InputStream in = activity.getContentResolver().openInputStream(image)) {
			assertTrue(in.read() >= 0);
		}

		activity.findViewById(R.id.cup).performClick();
		assertEquals(AchievementListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.more_games).performClick();
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(log -> log.msg.contains("showCatalog")));
		// Share, cup and more games each play the click sound once, three times in all.
		assertEquals(3, pool.getResourcePlaybacks(R.raw.ogg_btn_click).size());

		ImageView toggle = activity.findViewById(R.id.music_toggle);
		assertEquals(R.drawable.btn_sound_enabled, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		// Turning sound off stores the setting, swaps the icon and makes the factory hand out
		// MockSoundManager. The toggle's own click adds no playback, so the count stays at 3.
		toggle.performClick();
		assertFalse(Preference.isSoundEffectEnable(activity));
		assertEquals(R.drawable.btn_sound_disabled, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		assertTrue(SoundManagerFactory.getInstance(activity) instanceof MockSoundManager);
		assertEquals(3, pool.getResourcePlaybacks(R.raw.ogg_btn_click).size());
	}
}
