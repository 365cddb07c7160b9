/*
 * Draws one of sixteen achievement banners for a limited time. setAndShowAchievement picks the
 * frame and centers it horizontally with its bottom edge at 80% of the full height. update adds
 * the game's last span time and hides the banner through reset once the total reaches
 * MAX_SHOW_TIME, and draw renders only while the banner is shown.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;
import com.melverio.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

public class Achievement extends Sprite {
	
	private static final long MAX_SHOW_TIME = 2000;
	private BitmapSeriesDiff _achievementSeries;
	/**
	 * The position in this array is the achievement index given to setAndShowAchievement, so its
	 * sixteen entries match the 0–15 check.
	 */
	private static final int[] _ACH_IDS = new int[]{GLTextures.ACHIEVEMENT01, GLTextures.ACHIEVEMENT02,
		GLTextures.ACHIEVEMENT03, GLTextures.ACHIEVEMENT04, GLTextures.ACHIEVEMENT05, GLTextures.ACHIEVEMENT06, GLTextures.ACHIEVEMENT07,
		GLTextures.ACHIEVEMENT08, GLTextures.ACHIEVEMENT09, GLTextures.ACHIEVEMENT10, GLTextures.ACHIEVEMENT11, GLTextures.ACHIEVEMENT12,
		GLTextures.ACHIEVEMENT13, GLTextures.ACHIEVEMENT14, GLTextures.ACHIEVEMENT15, GLTextures.ACHIEVEMENT16};
	private boolean _isShow;
	private Game _game;
	
	public Achievement(Game game, GLTextures textures) {
		_game = game;
		_achievementSeries = new BitmapSeriesDiff(textures, _ACH_IDS,
				ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
		reset();
	}

	@Override
	public void getRect(RectF rect) {
		
	}

	@Override
	public void update() {
		if(_isShow){
			// Summed in the same units as getLastSpanTime; the banner hides once the total reaches
			// 2000.
			_frameTime += _game.getLastSpanTime();
			if (_frameTime >= MAX_SHOW_TIME) {
				reset();
			}
		}
	}


	@Override
	public void draw(GL10 gl) {
		if(_isShow){
			gl.glPushMatrix();
			// Moves the origin to the computed corner so the series draws relative to it.
			gl.glTranslatef(_left, _bottom, 0);
			_achievementSeries.draw(gl);
			gl.glPopMatrix();
		}
	}
	
	public void setAndShowAchievement(int achievementIndex){
		if(achievementIndex < 0 || achievementIndex>15)
			return;
		_isShow = true;
		_frameTime = 0;
		_achievementSeries.setFrame(achievementIndex);	
		// Centers the chosen frame; e.g. full width 480 and frame width 300 give left 90.
		_left = (ScaleFactory.getFullWidth() - _achievementSeries.getCurrentWidth())/2.0f;
		_bottom = ScaleFactory.getFullHeight() * 0.8f;
	}
	
	public void reset(){
		_isShow = false;
		_frameTime = 0;	
	}
}
