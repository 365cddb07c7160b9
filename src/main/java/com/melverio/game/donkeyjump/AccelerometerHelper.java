/*
 * Smooths the accelerometer's x value with a first-order low-pass filter and exposes it with a
 * dead zone. start registers the listener and computes the filter factor, each sensor event stores
 * the raw value and calls tick to blend it in, and stop unregisters the listener.
 */
package com.melverio.game.donkeyjump;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;

public final class AccelerometerHelper implements SensorListener {
	public static final String TAG = AccelerometerHelper.class
	.getSimpleName();
	public static final int ACCELEROMETER_TYPE_NONE = 0;

	public static final int ACCELEROMETER_TYPE_H_VALUE = 1;

	private Context _context;

	private float rawAccX_ = 0;
	private float filteredAccX_ = 0;
	private float lpff_ = 0;

	public AccelerometerHelper(Context context) {
		_context = context;
	}

	private float getAccelerometerLPF() {
		return -10;
	}

	public float getAccelerationFromNeutralH() {
		float result = filteredAccX_;
		// ignore small tilts around neutral
		if (result > -0.3f && result < 0.3f) {
			result = 0;
		}
		return result;
	}

	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	public void onSensorChanged(int sensor, float[] values) {
		if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
			rawAccX_ = values[0];
			tick();
		}

	}

	public void start() {
		start(30);
	}

	public SensorManager getSensorManager() {
		return (SensorManager) _context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void stop() {
		getSensorManager().unregisterListener(this);
	}

	public void start(int tickDurationMs) {

		// The filter restarts from zero on every start.
		filteredAccX_ = 0;
		rawAccX_ = 0;

		// low-pass filter factor derived from the tick duration
		double lpfValue = getAccelerometerLPF();
		// With -10 and 30 ms: (10^-10)^0.03 = 10^-0.3 ≈ 0.50, so lpff_ ≈ 0.50 and each new sample
		// gets about half the weight.
		double expoResult = Math.pow(10, lpfValue);
		double tickSeconds = (double) tickDurationMs / 1000;
		expoResult = Math.pow(expoResult, tickSeconds);
		lpff_ = (float) (1 - expoResult);

		SensorManager sensorMgr = getSensorManager();
		sensorMgr.registerListener(this, SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void tick() {
		// Blends as lpff_·raw + (1 − lpff_)·old; it runs once per sensor event, not once per fixed
		// time step.
		float rawValue = rawAccX_ * lpff_;
		float keptValue = (1 - lpff_) * filteredAccX_;
		filteredAccX_ = rawValue + keptValue;

	}
}
