// Stand-in for the remote score server: kept in the process, it keeps every score it is sent, per game and mode,
// best first.
package com.melverio.api.scoreclient.server;

import android.util.Log;

import com.melverio.api.scoreclient.ui.ScoreClientManager.Score;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	private static final Map<String, List<Score>> _scores = new HashMap<String, List<Score>>();

	public static synchronized void submit(String game, int mode, String name, int score) {
		Log.i("ScoreServer", "submit: " + game + ", mode " + mode + ", " + name + ", " + score);
		List<Score> list = _scores.get(game + "/" + mode);
		if (list == null) {
			list = new ArrayList<Score>();
			_scores.put(game + "/" + mode, list);
		}
		int at = 0;
		while (at < list.size() && list.get(at).score >= score) {
			at++;
		}
		list.add(at, new Score(name, score));
	}

	/** A copy of the mode's list, best first. */
	public static synchronized List<Score> getScores(String game, int mode) {
		List<Score> list = _scores.get(game + "/" + mode);
		return list == null ? new ArrayList<Score>() : new ArrayList<Score>(list);
	}
}
