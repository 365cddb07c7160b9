/*
 * Checks each button on the launcher cover. The test builds CoverActivity, then wires its layout,
 * click listener and sound state by hand before clicking. Host.newProcess runs before each test to
 * reset the game's static singletons. Results are read from started intents, the latest dialog,
 * log entries and saved preferences.
 */
package com.melverio.game.donkeyjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.melverio.game.Host;
import com.melverio.game.layout.CoverLayoutBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;

/**
 * The launcher cover's buttons, behind the licence check: each CoverActivity is given what its
 * onCreate gives it once the check passes.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

	/**
	 * These six buttons all share one CoverClickListener.
	 */
	private static final int[] BUTTONS = { R.id.play_game, R.id.high_scores, R.id.more_games,
			R.id.music_toggle, R.id.cup, R.id.share };

	@Before
	public void setUp() throws Exception {
		Host.newProcess();
	}

	/**
	 * Repeats what onCreate gives the activity: the layout from CoverLayoutBuilder, the shared
	 * listener on each button, and a toggle drawn from the stored sound setting.
	 */
	private CoverActivity startCover() {
		CoverActivity activity = Robolectric.buildActivity(CoverActivity.class).setup().get();
		activity.setContentView(new CoverLayoutBuilder(activity).build());
		View.OnClickListener listener = new CoverClickListener(activity);
		for (int id : BUTTONS) {
			activity.findViewById(id).setOnClickListener(listener);
		}
		activity.soundEnabled = Preference.isSoundEffectEnable(activity);
		activity.updateMusicToggle(activity.soundEnabled);
		return activity;
	}

	@Test
	public void playStartsTheGameActivity() {
		CoverActivity cover = startCover();
		cover.findViewById(R.id.play_game).performClick();
		Intent started = shadowOf(cover).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void musicToggleFlipsAndKeepsTheSetting() {
		CoverActivity cover = startCover();
		ImageView toggle = cover.findViewById(R.id.music_toggle);
		assertEquals(R.drawable.btn_sound_enabled, shadowOf(toggle.getDrawable()).getCreatedFromResId());

		// One click turns sound off and swaps the icon. A second cover built afterwards reads the
		// setting back as off, so the setting is stored and not only held by the first activity.
		toggle.performClick();
		assertFalse(cover.soundEnabled);
		assertEquals(R.drawable.btn_sound_disabled, shadowOf(toggle.getDrawable()).getCreatedFromResId());

		CoverActivity restarted = startCover();
		assertFalse(restarted.soundEnabled);
		ImageView restartedToggle = restarted.findViewById(R.id.music_toggle);
		assertEquals(R.drawable.btn_sound_disabled, shadowOf(restartedToggle.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void highScoresShowsTheLocalList() {
		CoverActivity cover = startCover();
		// A score of 4321 is reported first so the list has an entry to show.
		ScoreClientManagerSingleton.get().onGamePlayEnded(4321, 0);
		cover.findViewById(R.id.high_scores).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's whole view tree is flattened into text to find the score.
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("4321"));
	}

	@Test
	public void cupOpensTheAchievementList() {
		CoverActivity cover = startCover();
		cover.findViewById(R.id.cup).performClick();
		Intent started = shadowOf(cover).getNextStartedActivity();
		assertEquals(AchievementListActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void shareOpensAChooserWithTheImage() throws Exception {
		CoverActivity cover = startCover();
		cover.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(cover).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The image Uri sits in the send intent that the chooser wraps. Reading one byte from it
		// shows that it opens.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		try (InputStream in = cover.getContentResolver().openInputStream(image)) {
			assertTrue(in.read() >= 0);
		}
	}

	@Test
	public void moreGamesReachesTheCatalog() {
		CoverActivity cover = startCover();
		cover.findViewById(R.id.more_games).performClick();
		// The catalog call can only be seen through its log line.
		assertTrue(ShadowLog.getLogsForTag("DorneLio").stream().anyMatch(log -> log.msg.contains("showCatalog")));
	}

	/**
	 * Collects text depth first. A TextView gives its text plus a newline, a group joins its
	 * children's results, and any other view gives an empty string.
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
}
