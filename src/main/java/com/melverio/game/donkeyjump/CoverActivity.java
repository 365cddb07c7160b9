/*
 * Shows the game's cover screen fullscreen, but builds it only when the license check passes;
 * otherwise the activity has no content. Once built, six buttons share one click listener that
 * holds this activity, and the music toggle image follows the saved sound setting. launchGame and
 * updateMusicToggle are package-private, so other code in the same package can call them.
 */
package com.melverio.game.donkeyjump;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melverio.activity.ActivityLauncher;
import com.melverio.game.license.LicenseChecker;
import com.melverio.game.stats.tracking.SessionTracker;
import com.melverio.game.layout.CoverLayoutBuilder;
import com.melverio.recommend.RecommendHelper;

public class CoverActivity extends Activity {

    /**
     * Package-visible, set from preferences in onCreate; nothing here changes it later.
     */
    boolean soundEnabled;
	private View.OnClickListener clickListener = new CoverClickListener(this);

    final void launchGame() {
        ActivityLauncher.launch(this, CoverSettings.gameActivity);
    }

    /**
     * Only swaps the toggle's image; it neither saves the setting nor updates soundEnabled.
     */
    final void updateMusicToggle(boolean enabled) {
        ((ImageView)findViewById(R.id.music_toggle)).setImageResource(
            enabled ? R.drawable.btn_sound_enabled : R.drawable.btn_sound_disabled);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the check fails, no layout exists, so the findViewById calls are skipped.
        if(LicenseChecker.check(this)) { // check the game license

            setContentView(new CoverLayoutBuilder(this).build());

            findViewById(R.id.play_game).setOnClickListener(clickListener);
            findViewById(R.id.high_scores).setOnClickListener(clickListener);
            findViewById(R.id.more_games).setOnClickListener(clickListener);
            findViewById(R.id.music_toggle).setOnClickListener(clickListener);
            findViewById(R.id.cup).setOnClickListener(clickListener);
            findViewById(R.id.share).setOnClickListener(clickListener);

            soundEnabled = Preference.isSoundEffectEnable(this);
            updateMusicToggle(soundEnabled);

            // track app session
            SessionTracker.track(this);

            // show recommended app
            RecommendHelper.show(this);

            // Apply custom settings
            CoverSettings.apply(this, true);
        }
	}

}
