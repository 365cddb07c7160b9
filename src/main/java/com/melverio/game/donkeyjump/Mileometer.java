package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.global.Constants2;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD that shows the score as digit tiles and feeds achievement or gate-goal checks on every
 * frame.
 */
public class Mileometer extends Sprite{
	
	private Bitmap _package;
	
	private BitmapTiles _nums;
	
	private Game _game;
	
	private int[] _digits = new int[10];
	
	private int _digitCount;
	
	private float _numLeft;
	
	private float _numBottom;
	
	public Mileometer(Game game,GLTextures textures)
	{
		_game = game;
		_nums = new BitmapTiles(textures,GLTextures.NUMBER_INGAME,10);
		_package = new Bitmap(textures,GLTextures.PACKAGE,ScaleType.KeepRatio);
        _left = Constants2.TIME_LEFT;
        _numLeft = Constants2.NUM_LEFT;
        // The panel sits 1.1 panel heights below the top edge. The digits keep the offset between
        // the NUM and TIME constants.
        _bottom = ScaleFactory.getFullHeight() - (float)(_package.getHeight()*1.1);
        _numBottom = _bottom + (Constants2.NUM_BOTTOM-Constants2.TIME_BOTTOM);
	}
	

	@Override
	public void draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(_left, _bottom, 0);
		_package.draw(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		gl.glTranslatef(_numLeft, _numBottom, 0);
		_nums.draw(gl);
		gl.glPopMatrix();

	}

	@Override
	public void getRect(RectF rect) {
		
	}

	@Override
	public void update() 
	{
		int distance = _game.getScore();
		int start = DigitUtil.intToDigits(distance, _digits);
		// The digits occupy _digits[start..9]; they are moved to the front because setTiles reads
		// from index 0. The array holds up to 10 digits.
		_digitCount = _digits.length - start;
		System.arraycopy(_digits, start, _digits, 0, _digitCount);
		_nums.setTiles(_digits, _digitCount);
		// In endless and kid modes the score is checked against achievements 0 to 4. In other
		// modes it is written into the current gate goal in replace mode, so the goal holds the
		// latest score rather than a sum.
		if(_game.getGameMode()==Game.GAMEMODE_ENDLESS||_game.getGameMode()==Game.GAMEMODE_KID)
		{
			_game.getAchievementManager().checkAchievementByIndex(0, distance, _game.getAchievement());
			_game.getAchievementManager().checkAchievementByIndex(1, distance, _game.getAchievement());
			_game.getAchievementManager().checkAchievementByIndex(2, distance, _game.getAchievement());
			_game.getAchievementManager().checkAchievementByIndex(3, distance, _game.getAchievement());
			_game.getAchievementManager().checkAchievementByIndex(4, distance, _game.getAchievement());
		}
		else{
			if(_game.getTollGateView()!=null)
			{
				TollGate tollGate = _game.getTollGateView().getTollGate();
				TollGate.checkGoal(tollGate,tollGate._id,100,distance,true);
				_game.getTollGateView().checkTollGate(tollGate);
			}
		}
	}
	
	public void reset()
	{
		_left = Constants2.TIME_LEFT;
        _numLeft = Constants2.NUM_LEFT;
        _bottom = ScaleFactory.getFullHeight() - (float)(_package.getHeight()*1.1);
        _numBottom = _bottom + (Constants2.NUM_BOTTOM-Constants2.TIME_BOTTOM);
	}

}
