/*
 * Holds the game's tuning values and the 480x800 portrait design size that GlobalSession hands to
 * CoordinateMapper. Most fields are final and fixed at compile time, but CLIP_EXTRA_AREA and the
 * fields from _G_DIMINISH_VELOCITY down are plain statics that other code can reassign while
 * running. GlobalSession.scaleConstants leaves this class alone and rescales only Constants2.
 */
package com.melverio.game.global;

/**
 * Sizes and speeds for a 480x800 portrait design.
 */
public class Constants {
	/**
	 * Read in GlobalSession.initSession, together with the width, as the design size passed to
	 * CoordinateMapper.setDesigned.
	 */
	public static final float DESIGNED_SCREEN_HEIGHT = 800;
	public static final float DESIGNED_SCREEN_WIDTH = 480;
	public static boolean CLIP_EXTRA_AREA = false;

	public static final float XFRAME_TIME = 25;
	public static final float _DONKEY_VELOCITY = 20f;
	public static final int NO_MONSTERS_TIME = 2500;
	public static final float _AEROLITE_VELOCITY = 10;
	public static final int SLOWDOWN_TIME = 1000;
	public static final int FIRECRACKERS_START_LONGESTLAST_TIME = 1000;
	public static final int FIRECRACKERS_DRAW_TIME = 2000;
	public static final int STAR_CLIMB_ARRAY_LENGTH = 30;
	public static final int STAR_COLLISION_ARRAY_LENGTH = 200;
	public static final int STAR_CONGRA_ARRAY_LENGTH = 600;
	public static final int STAR_COLLISION_ONE = 20;
	public static final float STAR_CLIMB_SPEED_Y = -0.2f;
	public static final float STAR_COLLISION_SPEED = 0.4f;
	public static final float STAR_CLIMB_LIFE = 500;
	public static final float STAR_COLLISION_LIFE = 300;
	public static final float STAR_COLLISION_DELAY = 100;
	public static final float _SPRINT_VELOCITY = 30;
	/**
	 * 20 * 1.1 = 22.
	 */
	public static final float _DONKEY_FLOATUP_VELOCITY = _DONKEY_VELOCITY * 1.1f;
	public static final String SCORE = "score";
	/**
	 * 20 * 1.15 = 23.
	 */
	public static final float _DONKEY_KID_VELOCITY = _DONKEY_VELOCITY * 1.15f;
	public static final boolean GAME_LANDSCAPE = false;

	public static final float _G_ACCELERATE = 0.65f;
	public static final float _G_BALL_ACCELERATE = 2.5f;
	public static final float _G_BALL_VELOCITY = 15;
	public static float _G_DIMINISH_VELOCITY = 20;
	public static float _G_LARGEN_VELOCITY = 20;
	
	public static float _G_DIMINISH_ACCELERATE = 0.65f;
	public static float _G_LARGEN_ACCELERATE = 0.65f;
	
	public static float _LARGEN_SPRINT_VELOCITY = 30;
	public static float _DIMINISH_SPRINT_VELOCITY = 30;
	public static float _GAME_X_SCALE_FACTOR = 1;
	public static float _GAME_Y_SCALE_FACTOR = 1;
}
