/*
 * Builds the launcher's cover view tree. The constructor records the display size as the current
 * screen, and fillup paints the cover background and adds six views, each given a resource id.
 */
package com.melverio.game.layout;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.melverio.game.donkeyjump.R;
import com.melverio.game.layout.LayoutSize.Data;

/**
 * The launcher's cover: play, high scores, more games, sound, cup and share, placed on the
 * 480x800 design screen and scaled to the display.
 */
public class CoverLayoutBuilder extends LayoutFactory {

	public CoverLayoutBuilder(Activity activity) {
		super(activity, false);
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Besides storing the size, setBounds updates the scales of CoordinateMapper and
		// BmpScaler, and this happens before build runs.
		Screen.CURRENT_SCREEN.setBounds(display.getWidth(), display.getHeight());
	}

	public View build() {
		return gen();
	}

	@Override
	public void fillup(RelativeLayout layout) {
		layout.setBackgroundResource(R.drawable.cover);

		// Each pressable button takes a normal and a highlight drawable.
		addPressableImageView(R.drawable.btn_play_normal, R.drawable.btn_play_highlight, layout,
				new LayoutSize(new Data(Screen.WVGA, 250, 458, 218, 68))).setId(R.id.play_game);
		addPressableImageView(R.drawable.btn_score2_normal, R.drawable.btn_score2_highlight, layout,
				new LayoutSize(new Data(Screen.WVGA, 250, 590, 218, 68))).setId(R.id.high_scores);
		addPressableImageView(R.drawable.more_a, R.drawable.more_b, layout,
				new LayoutSize(new Data(Screen.WVGA, 5, 490, 94, 48))).setId(R.id.more_games);
		// The sound toggle is added without an image here; FIT_XY stretches any image it is given
		// over its whole box, ignoring aspect ratio.
		ImageView soundToggle = (ImageView) addImageView(layout,
				new LayoutSize(new Data(Screen.WVGA, 376, 48, 56, 56)));
		soundToggle.setScaleType(ScaleType.FIT_XY);
		soundToggle.setId(R.id.music_toggle);
		addPressableImageView(R.drawable.btn_cup_normal, R.drawable.btn_cup_highlight, layout,
				new LayoutSize(new Data(Screen.WVGA, 125, 630, 79, 79))).setId(R.id.cup);
		// Share gets a single drawable, so unlike the buttons above it has no highlight image.
		addImageView(R.drawable.btn_share, layout,
				new LayoutSize(new Data(Screen.WVGA, 0, 0, 99, 99))).setId(R.id.share);
	}
}
