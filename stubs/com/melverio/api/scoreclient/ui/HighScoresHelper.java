// Stand-in for the score-client library: shows a mode's high-score list and submits scores to the score server.
package com.melverio.api.scoreclient.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverio.api.scoreclient.AdInScore;
import com.melverio.api.scoreclient.server.ScoreServer;
import com.melverio.api.scoreclient.ui.ScoreClientManager.Score;

import java.util.List;

public class HighScoresHelper {
	/**
	 * Shows the mode's local list (or the score server's when local is false) in a dialog, with the manager's
	 * AdInScore banner below it. userName is not used.
	 */
	public static void showHighScores(Activity activity, String userName, int mode, boolean local) {
		ScoreClientManager manager = ScoreClientManagerSingleton.get();
		Theme theme = manager.getTheme();
		List<Score> scores = local ? manager.getLocalScores(mode) : ScoreServer.getScores(gameName(manager), mode);

		LinearLayout rows = new LinearLayout(activity);
		rows.setOrientation(LinearLayout.VERTICAL);
		rows.setBackgroundColor(theme.backgroundColor);
		rows.addView(row(activity, local ? "Local scores" : "Global scores", theme.headerColor));
		if (scores.isEmpty()) {
			rows.addView(row(activity, "No scores yet", Color.TRANSPARENT));
		}
		for (Score score : scores) {
			rows.addView(row(activity, score.name + "   " + score.score, Color.TRANSPARENT));
		}
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(rows);

		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout banner = new LinearLayout(activity);
		content.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		AdInScore ad = manager.getAdInScore();
		if (ad != null) {
			ad.showAdInScore(activity, banner);
		}

		new AlertDialog.Builder(activity).setTitle(manager.getModeTitle(mode)).setView(content)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Sends the score to the score server under userName, or the local user name when it is null. */
	public static void submitHighScore(Activity activity, String userName, int mode, int score, OnSubmitListener listener) {
		ScoreClientManager manager = ScoreClientManagerSingleton.get();
		String name = userName != null ? userName : manager.getLocalUserName();
		ScoreServer.submit(gameName(manager), mode, name, score);
		if (listener != null) {
			listener.OnSubmit(name);
		}
	}

	private static String gameName(ScoreClientManager manager) {
		return manager.getGameInfo() == null ? null : manager.getGameInfo().name;
	}

	private static TextView row(Activity activity, String text, int background) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(background);
		view.setPadding(16, 8, 16, 8);
		return view;
	}
}
