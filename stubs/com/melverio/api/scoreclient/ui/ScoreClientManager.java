// Stand-in for the score-client library: keeps the game's setup, its achievements (unlocked state kept in
// SharedPreferences) and a local high-score list per mode (kept in SharedPreferences).
package com.melverio.api.scoreclient.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.melverio.api.scoreclient.AdInScore;

import java.util.ArrayList;
import java.util.List;

public class ScoreClientManager {
	/** One high-score entry. */
	public static final class Score {
		public final String name;
		public final int score;

		public Score(String name, int score) {
			this.name = name;
			this.score = score;
		}
	}

	private static final String DEFAULT_USER_NAME = "Player";

	private final SharedPreferences _prefs;
	private final List<String[]> _achievements = new ArrayList<String[]>();
	private GameInfo _gameInfo;
	private String[] _modes = new String[0];
	private int _localScoreListSize = 10;
	private Theme _theme = new Theme(Color.BLACK, Color.DKGRAY);
	private AdInScore _adInScore;

	ScoreClientManager(Context context) {
		_prefs = context.getSharedPreferences("scoreclient", Context.MODE_PRIVATE);
	}

	public void setGameInfo(GameInfo gameInfo) {
		_gameInfo = gameInfo;
	}

	public GameInfo getGameInfo() {
		return _gameInfo;
	}

	public void setModes(String[] modes) {
		_modes = modes;
	}

	public String getModeTitle(int mode) {
		return mode < _modes.length ? _modes[mode] : "";
	}

	public void setLocalScoreListSize(int size) {
		_localScoreListSize = size;
	}

	/** The icons are not shown by this stand-in. */
	public void addAchievement(String title, String desc, Integer achievedIconResId, Integer unachievedIconResId) {
		_achievements.add(new String[] {title, desc});
	}

	public int getAchievementCount() {
		return _achievements.size();
	}

	public String getAchievementTitle(int index) {
		return _achievements.get(index)[0];
	}

	public String getAchievementDesc(int index) {
		return _achievements.get(index)[1];
	}

	public boolean isAchievementUnlocked(int index) {
		return _prefs.getBoolean("achievement_" + index, false);
	}

	public void unlockAchievement(int index) {
		_prefs.edit().putBoolean("achievement_" + index, true).apply();
	}

	public void setTheme(Theme theme) {
		_theme = theme;
	}

	public Theme getTheme() {
		return _theme;
	}

	public void setLocalUserName(String name) {
		_prefs.edit().putString("user_name", name).apply();
	}

	public String getLocalUserName() {
		return _prefs.getString("user_name", DEFAULT_USER_NAME);
	}

	public void setAdInScore(AdInScore adInScore) {
		_adInScore = adInScore;
	}

	public AdInScore getAdInScore() {
		return _adInScore;
	}

	/** The local list of the mode, best first. */
	public List<Score> getLocalScores(int mode) {
		List<Score> scores = new ArrayList<Score>();
		int count = _prefs.getInt("scores_" + mode + "_count", 0);
		for (int i = 0; i < count; i++) {
			scores.add(new Score(_prefs.getString("scores_" + mode + "_name_" + i, ""),
					_prefs.getInt("scores_" + mode + "_score_" + i, 0)));
		}
		return scores;
	}

	/** Adds the score under the local user name to the mode's local list, which keeps the best entries. */
	public void onGamePlayEnded(int score, int mode) {
		List<Score> scores = getLocalScores(mode);
		int at = 0;
		while (at < scores.size() && scores.get(at).score >= score) {
			at++;
		}
		scores.add(at, new Score(getLocalUserName(), score));
		while (scores.size() > _localScoreListSize) {
			scores.remove(scores.size() - 1);
		}
		SharedPreferences.Editor editor = _prefs.edit();
		editor.putInt("scores_" + mode + "_count", scores.size());
		for (int i = 0; i < scores.size(); i++) {
			editor.putString("scores_" + mode + "_name_" + i, scores.get(i).name);
			editor.putInt("scores_" + mode + "_score_" + i, scores.get(i).score);
		}
		editor.apply();
	}
}
