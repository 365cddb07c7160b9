/*
 * Holds on-screen positions and spans given in 480x800 design units, which
 * GlobalSession.scaleConstants converts in place to game lengths through reflection. init writes
 * the design values back first, so a rescale starts from them rather than from numbers that were
 * already scaled.
 */
package com.melverio.game.global;

public class Constants2 {

	/**
	 * Every public field here must be a float, because scaleConstants casts each one to Float and
	 * any other type would make it throw.
	 */
	public static float MAN_OFFSET_X = 160;
	public static float MAN_OFFSET_Y = 170;

	public static float SPRITE_GEN_MIN_HEIGHT = 500;

	public static float TIME_LEFT = 8;
	public static float TIME_BOTTOM = 720;

	public static float NUM_LEFT = 70;
	public static float NUM_BOTTOM = 735;

	public static float SUN_LEFT = 90;
	public static float SUN_BOTTOM = 754;

	public static float SUN_RISE_BOTTOM = 400;
	
	public static float _HILLFAR_LEFT = 0;
	public static float _HILLFAR_BOTTOM = 0;

	public static float _HILLNEAR_LEFT = 0;
	public static float _HILLNEAR_BOTTOM = 0;
	
	public static float SHOOTING_SPAN = 300;

	public static float _MOVE_H_SPAN = 4;
	public static float _MOVE_V_SPAN = 4;
	public static float _BOTTOM_OFFSET = 8;
	public static float _TIP_BOTTOM = 55;
	public static float _TOUCH_BOTTOM = 55;
	
	/**
	 * Must reset every field declared above, since a field left out would be scaled again on each
	 * call to scaleConstants.
	 */
	public static void init() {

		MAN_OFFSET_X = 160;
		MAN_OFFSET_Y = 170;

		SPRITE_GEN_MIN_HEIGHT = 500;

		TIME_LEFT = 8;
		TIME_BOTTOM = 720;

		NUM_LEFT = 70;
		NUM_BOTTOM = 735;

		SUN_LEFT = 90;
		SUN_BOTTOM = 754;

		SUN_RISE_BOTTOM = 400;
		
		_HILLFAR_LEFT = 0;
		_HILLFAR_BOTTOM = 0;

		_HILLNEAR_LEFT = 0;
		_HILLNEAR_BOTTOM = 0;
		
		SHOOTING_SPAN = 300;

		_MOVE_H_SPAN = 4;
		_MOVE_V_SPAN = 4;
		_BOTTOM_OFFSET = 8;
		_TIP_BOTTOM = 55;
		_TOUCH_BOTTOM = 55;
		
	}
}
