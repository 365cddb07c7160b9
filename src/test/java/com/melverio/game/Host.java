package com.melverio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.donkeyjump.AchievementManager;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.GameActivity;
import com.melverio.game.donkeyjump.Preference;
import com.melverio.game.donkeyjump.R;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.player.DaoFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.gl.GLStandIn;

/**
 * The tests' host setup: the media player knows every data source, the
 * sensor manager has an accelerometer, and the GL stand-in plays the GL thread. Each test gets a
 * new application, but the game's static singletons outlive it in the test process; they are
 * cleared as a new process would have them.
 */
public class Host {

	public static GLStandIn gl;

	public static ActivityController<GameActivity> controller;

	public static void newProcess() throws Exception {
		set(GlobalSession.class, "_initedflag", false);
		set(Preference.class, "_preferences", null);
		set(DaoFactory.class, "_instance", null);
		set(SoundManagerImpl.class, "INSTANCE", null);
		AchievementManager.unlocks = null;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/**
	 * Starts GameActivity (as the cover's play button does) and gives its view a GL surface.
	 */
	public static GameActivity startGame() throws Exception {
		newProcess();
		controller = Robolectric.buildActivity(GameActivity.class, new Intent()).setup();
		GameActivity activity = controller.get();
		GL2DView view = activity.findViewById(R.id.game_view);
		gl = new GLStandIn(view, view);
		gl.createSurface();
		return activity;
	}

	/**
	 * Starts the game and draws frames until the loading is over.
	 */
	public static GameActivity startGameToCover() throws Exception {
		GameActivity activity = startGame();
		load(activity.getGame());
		return activity;
	}

	/**
	 * Draws frames until the loading is over.
	 */
	public static void load(Game game) {
		for (int i = 0; i < 1000 && game.getState() == Game.GameState.Loading; i++) {
			frame();
		}
	}

	/**
	 * Types the name into the latest dialog's name field (the first player's question) and
	 * presses its positive button.
	 */
	public static void answer(String name) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input_name)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Tilts the device to the right by the given amount (to the left when negative). The legacy
	 * SensorListener API hands the game the reading negated.
	 */
	public static void tilt(Activity activity, float right) {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { -right, 0, 9.8f }).setTimestamp(SystemClock.uptimeMillis()).build());
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/**
	 * One frame, then 20 ms on the clock.
	 */
	public static void frame() {
		gl.drawFrame();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/**
	 * Replaces the game's random source, so that a run takes the same course each time.
	 */
	public static void seed(Game game, long seed) throws Exception {
		Field field = Game.class.getDeclaredField("_random");
		field.setAccessible(true);
		field.set(game, new java.util.Random(seed));
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
