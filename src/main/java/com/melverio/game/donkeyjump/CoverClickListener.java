/*
 * Routes clicks from the launcher cover's buttons, by view id, to the cover activity or to the
 * score, catalog, sharing and achievement screens; an id not listed does nothing.
 */
package com.melverio.game.donkeyjump;

import android.content.Intent;
import android.view.View;

import com.melverio.api.promptclient.util.ShareFileUtil;
import com.melverio.api.promptclient.util.ShareUtil;
import com.melverio.api.scoreclient.ui.AchievementListActivity;
import com.melverio.api.scoreclient.ui.HighScoresHelper;
import com.dornelio.DorneLio;

/**
 * Serves the six buttons of the launcher cover, by view id.
 */
class CoverClickListener implements View.OnClickListener {

	private final CoverActivity _activity;

	CoverClickListener(CoverActivity activity) {
		_activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_game:
			_activity.launchGame();
			break;
		case R.id.music_toggle:
			// Flips the flag on the activity itself, then saves it and redraws the toggle from the
			// new value, so the stored setting and the button stay in step.
			_activity.soundEnabled = !_activity.soundEnabled;
			Preference.setMusic(_activity, _activity.soundEnabled);
			_activity.updateMusicToggle(_activity.soundEnabled);
			break;
		case R.id.high_scores:
			HighScoresHelper.showHighScores(_activity, null, 0, true);
			break;
		case R.id.more_games:
			DorneLio.showCatalog(_activity);
			break;
		case R.id.share:
			// The asset name is first turned into a share file path, and that path is what gets
			// shared.
			String shareFile = ShareFileUtil.getShareFileFromAsset(_activity, DonkeyFlyApplication.SHARE_FILE);
			ShareUtil.share(_activity, shareFile);
			break;
		case R.id.cup:
			_activity.startActivity(new Intent(_activity, AchievementListActivity.class));
			break;
		}
	}
}
