/*
 * Defines the sound calls the game makes and the catalog of sound effects. Each Type pairs a raw
 * resource with a pool sound id that a loader fills in at run time, and that id is stored on the
 * shared enum constant, so every caller sees it.
 */
package com.melverio.game.basic.sound;

import com.dornelio.R;

public interface SoundManager {

	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public enum Type {
		Balloon(R.raw.ogg_balloon),
		Gliding(R.raw.ogg_gliding),
		Mj(R.raw.ogg_mj),
		Super(R.raw.ogg_super),
		Ufo(R.raw.ogg_ufo),
		Spring(R.raw.ogg_spring),
		
		BalloonPick(R.raw.ogg_balloon_pick),
		GlidingPick(R.raw.ogg_gliding_pick),
		MjPick(R.raw.ogg_mj_pick),
		SuperPick(R.raw.ogg_super_pick),
		UfoPick(R.raw.ogg_ufo_pick),
		
		Die(R.raw.ogg_die),
		Jump(R.raw.ogg_jump),
		BtnClick(R.raw.ogg_btn_click),
		StepBroken(R.raw.ogg_step_broken),
		
		Firework(R.raw.ogg_firecrackers),
		ReadyGo(R.raw.ogg_go),
		Ready(R.raw.ogg_321);
		
		private int _resid;		
		private int _soundId;
		
		private Type(int resid){
			_resid = resid;
		}
		
		public int getResid(){
			return _resid;
		}
		
		public void setSoundId(int id){
			_soundId = id;
		}
		
		public int getSoundId(){
			return _soundId;
		}			
	}
	
	

	void playSoundEffect(Type sound);

	void playBackground();

	void stopBackground();

	void playGameOverBg(int whichMusic);

	void stopGameOverBg();
}
