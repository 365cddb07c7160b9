/*
 * Keeps per-achievement progress for the current run and a process-wide unlocked flag for each
 * achievement. init loads the flags from the score client the first time and clears progress.
 * checkAchievementByIndex updates progress, and when the threshold in conditions is reached it
 * unlocks through the score client and shows the banner. init must run before any check, because
 * the flags array is created there.
 */
package com.melverio.game.donkeyjump;

import com.melverio.api.scoreclient.ui.ScoreClientManager;
import com.melverio.api.scoreclient.ui.ScoreClientManagerSingleton;

/**
 * Tracks progress toward 16 achievements and unlocks them through the score client, only in game
 * mode GAMEMODE_ENDLESS.
 */
public class AchievementManager {
	public static final int A_01 = 5000;
	public static final int A_02 = 12000;
	public static final int A_03 = 40000;
	public static final int A_04 = 70000;
	public static final int A_05 = 100000;

	public static final int A_06 = 6;
	public static final int A_07 = 10;
	public static final int A_08 = 25;
	public static final int A_09 = 50;
	public static final int A_10 = 150;

	public static final int A_11 = 30;
	public static final int A_12 = 30;
	public static final int A_13 = 30;
	public static final int A_14 = 30;
	public static final int A_15 = 30;
	public static final int A_16 = 30;

	private Game _game;
	private int[] _scores;
	
	public static final int ID_01_INDEX = 0;
	public static final int ID_02_INDEX = 1;
	public static final int ID_03_INDEX = 2;
	public static final int ID_04_INDEX = 3;
	public static final int ID_05_INDEX = 4;
	public static final int ID_06_INDEX = 5;
	public static final int ID_07_INDEX = 6;
	public static final int ID_08_INDEX = 7;
	public static final int ID_09_INDEX = 8;
	public static final int ID_10_INDEX = 9;
	public static final int ID_11_INDEX = 10;
	public static final int ID_12_INDEX = 11;
	public static final int ID_13_INDEX = 12;
	public static final int ID_14_INDEX = 13;
	public static final int ID_15_INDEX = 14;
	public static final int ID_16_INDEX = 15;

	/**
	 * Thresholds indexed by the ID_xx_INDEX constants; the first five are compared to a single
	 * value, the rest to a running total.
	 */
	public static final int[] conditions = new int[] { A_01, A_02, A_03, A_04, A_05, A_06, A_07, A_08, A_09, A_10, A_11,
		A_12, A_13, A_14, A_15, A_16 };

	/**
	 * Static, so the flags outlive any one instance and init reads the score client only once per
	 * process.
	 */
	public static boolean[] unlocks;

	private ScoreClientManager _scoreClientMgr;

	public AchievementManager(Game game){
		_scores = new int[conditions.length];
		_game = game;
		_scoreClientMgr = ScoreClientManagerSingleton.get();
	}
	
	public void init(){
		if(unlocks == null){
			unlocks = new boolean[16];
			for(int i=0; i<unlocks.length; i++){
				unlocks[i] = _scoreClientMgr.isAchievementUnlocked(i);
			}
		}
		
		for (int i = 0; i < conditions.length; i++) {
			_scores[i] = 0;
		}
	}

	public void checkAchievementByIndex(int index, int score, Achievement achievement){
		// Unlocked achievements are skipped, so each one unlocks at most once and its progress
		// stops changing.
		if(_game.getGameMode() == Game.GAMEMODE_ENDLESS && !unlocks[index]){
			int progress = _scores[index];
			// the first five achievements compare the current value, the rest accumulate
			if(index == ID_01_INDEX || index == ID_02_INDEX  || index == ID_03_INDEX || index == ID_04_INDEX || index == ID_05_INDEX){
				// e.g. index 0 with score 5200 meets 5000 at once, while index 5 needs its totals
				// to reach 6, such as six calls with score 1.
				progress = score;
			}else{
				progress = progress + score;
			}

			if (progress >= AchievementManager.conditions[index]) {
				_scoreClientMgr.unlockAchievement(index);
				unlocks[index] = true;
				if(achievement != null){
					achievement.setAndShowAchievement(index);	
				}
			}
			_scores[index] = progress;
		}
	}
	
	public void clearJumpRecord(){
		// Zeroes only the running totals for indices 6 and 7 (thresholds 10 and 25), leaving other
		// progress as it is.
		_scores[ID_08_INDEX] = _scores[ID_07_INDEX] = 0;
	}
}
